/*
 * Shows the passport landing screen, inflating its view binding and wiring three buttons. One
 * opens the profile screen after logging an analytics event, and the other two open legal pages in
 * a web view.
 */
package com.seltatix.apps.NomNomStock.Views.Passport;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.ShowWebView;
import com.seltatix.apps.NomNomStock.Utils.TextViewUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityPassportBinding;

public class PassportActivity extends BaseActivity {

    private ActivityPassportBinding binding;
    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }


    /**
     * Needs binding to be set, so onCreate calls it only after inflation. Side margins scale with
     * screen width: at 1080 px the left margin is 149 and the right 216, with a 40 dp bottom
     * margin.
     */
    void setupViews() {
        Point point = NomNomUIUtils.getScreenDimension(this);
        int width = point.x;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rules.getLayoutParams();
        int leftMargin = (int)(width * 0.138f);
        int rightMargin = (int)(width * 0.200f);
        layoutParams.setMargins(leftMargin, 0, rightMargin, NomNomUIUtils.dpToPx(40));
        TextViewUtils.underlineTextView(binding.rules);
        // Method references route each click to the public methods below.
        binding.createPassportBtn.setOnClickListener(this::onCreatePassportClick);
        binding.termsAndConditions.setOnClickListener(this::onTermsClick);
        binding.rules.setOnClickListener(this::onRulesClick);
    }

    private void onCreatePassportClick(View view){
        onClick();
    }

    private void onTermsClick(View view){
        termsAndConditions();
    }

    private void onRulesClick(View view){
        rules();
    }

    /**
     * Logs the landing event before starting PassportProfileActivity.
     */
    public void onClick(){
        Analytics.trackPassportLanding();
        TransitionManager.startActivity(this, PassportProfileActivity.class);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPassportBinding.inflate(getLayoutInflater());
        // setupViews below depends on this binding being attached.
        setContentView(binding.getRoot());
        setTitle(getString(R.string.passportLandingScreenTitle));
        setupViews();
    }

    public void rules(){
        ShowWebView.showPassportLegal(this);
    }

    public void termsAndConditions(){
        ShowWebView.termsAndConditionsPage(this);
    }
}
