/*
 * Shows the About Us screen: onCreate inflates the view binding, makes it the content view, then
 * sets the title and the hero image. The hero image step reads the binding, so it must run after
 * inflation. The screen is reported to analytics on every resume.
 */
package com.seltatix.apps.NomNomStock.Views.More.AboutUs;

import android.os.Bundle;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends BaseActivity {

    private ActivityAboutUsBinding binding;

    private void setupHeroImage() {
        binding.homeImg.setImageResource(R.drawable.about_hero);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitle(getString(R.string.aboutUsTitle));
        setupHeroImage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including a return from another screen, not just on first
        // creation.
        Analytics.getInstance().trackScreen("about_screen");
    }
}
