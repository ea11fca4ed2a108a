/*
 * Shows the legal screen with two tappable rows. The privacy row opens the privacy policy and the
 * terms row opens the terms and conditions, both through ShowWebView with this activity.
 */
package com.seltatix.apps.NomNomStock.Views.More;

import android.os.Bundle;
import android.view.View;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.ShowWebView;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityLegalBinding;

public class LegalActivity extends BaseActivity {
    private ActivityLegalBinding binding;

    private void onPrivacyClicked(View view) {
        openPrivacyPolicy();
    }

    private void onTermsClicked(View view) {
        openTermsAndConditions();
    }

    /**
     * Protected, so a subclass can change where each row leads while the click wiring in onCreate
     * stays the same.
     */
    protected void openPrivacyPolicy() {
        ShowWebView.privacyPolicy(this);
    }

    protected void openTermsAndConditions() {
        ShowWebView.termsAndConditionsPage(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLegalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.setupToolbar();
        setTitle(getString(R.string.legalTitle));

        // Method references to the private handlers drop the clicked View and call the protected
        // open methods.
        binding.privacyContainer.setOnClickListener(this::onPrivacyClicked);
        binding.termsContainer.setOnClickListener(this::onTermsClicked);
    }
}
