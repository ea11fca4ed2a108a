/*
 * Help screen whose four rows each open a web page through ShowWebView: terms and conditions,
 * privacy policy, FAQs and reward program terms. The reward program row's text is set from an HTML
 * string resource before the click handlers are attached.
 */
package com.seltatix.apps.NomNomStock.Views.Feedback;

import android.os.Bundle;
import android.view.View;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.ShowWebView;
import com.seltatix.apps.NomNomStock.Utils.TextViewUtils;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityHelpFeedbackBinding;

public class HelpAndFeedbackActivity extends BaseActivity {

    private ActivityHelpFeedbackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.setupToolbar();
        setTitle(getString(R.string.helpAndFAQTitle));
        setRewardProgramText();
        binding.termsAndConditions.setOnClickListener(this::onClick);
        binding.privacyPolicy.setOnClickListener(this::onClick);
        binding.faqs.setOnClickListener(this::onClick);
        binding.rewardProgram.setOnClickListener(this::onClick);
    }

    private void setRewardProgramText() {
        // Rendered as HTML through TextViewUtils, so markup in the termsAndConditionsDescription
        // string shows as formatted text.
        TextViewUtils.setHtml(binding.rewardProgram,
                getString(R.string.termsAndConditionsDescription));
    }

    /**
     * Shared by all four rows; a view with any other id falls through the switch and nothing
     * happens.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.termsAndConditions:
                ShowWebView.termsAndConditionsPage(this);
                break;
            case R.id.privacyPolicy:
                ShowWebView.privacyPolicy(this);
                break;
            case R.id.faqs:
                ShowWebView.faqs(this);
                break;
            case R.id.rewardProgram:
                ShowWebView.rewardProgramTermsAndConditionsPage(this);
                break;
        }

    }
}
