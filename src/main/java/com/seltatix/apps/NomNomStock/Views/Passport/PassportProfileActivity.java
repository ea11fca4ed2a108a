/*
 * Hosts the passport pager: an intro page, a directions page and one page per image model, drawn
 * with a page-curl transformer. It listens for the PassportUpdated broadcast, which is sent when
 * an image is saved, the user opts in or the passport is uploaded, and it refreshes the submit
 * button and completion count each time. Fragments move the pager forward by calling showNextItem,
 * and opening the activity marks the user as opted in.
 */
package com.seltatix.apps.NomNomStock.Views.Passport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityPassportProfileBinding;

/**
 * Activity with a view pager to hold all the fragments to be displayed in the Passport flow
 */

public class PassportProfileActivity extends BaseActivity {

    private ActivityPassportProfileBinding binding;

    /**
     * Static entry point used by the receiver, so the refresh always targets the activity instance
     * that registered it.
     */
    static void onPassportUpdated(final PassportProfileActivity activity) {
        activity.updateSubmitButton();
    }

    /**
     * This is the broadcast receiver that is invoked in NomNomNotificationManager
     * on an update
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onPassportUpdated(PassportProfileActivity.this);
        }
    };

    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    /**
     * Submit the Passport images
     */
    private void onSubmitClicked(View view) {
        submitPassport();
    }

    private void registerPassportReceiver() {
        // Registered on the application context for the PassportUpdated action. onDestroy
        // unregisters this same receiver so it does not outlive the activity.
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), receiver, PassportService.PassportUpdated);
    }

    /**
     * This essentially enables the Submit button once the user has added
     * all the images. It also sets the text.
     */
    private void updateSubmitButton() {
        Button submitButton = findViewById(R.id.button);
        boolean shouldEnableButton = PassportService.areAllImagesAdded();

        // A submitted passport shows the submit text and is disabled. Otherwise the button stays
        // enabled and only its selected state shows whether all images exist, which is why
        // submitPassport repeats that check.
        if (PassportService.isPassportSubmitted()) {
            submitButton.setText(R.string.passport_submit);
            submitButton.setSelected(false);
            submitButton.setEnabled(false);
        } else {
            submitButton.setSelected(shouldEnableButton);
        }

        // The count comes from the files on disk; for example, two stored photos fill the format
        // with 2.
        binding.completedText.setText(String.format(getString(R.string.total_completed), PassportService.totalImagesAdded()));
        binding.button.setOnClickListener(this::onSubmitClicked);
    }

    void submitPassport() {
        // Guards taps on the button while it is enabled but not yet complete.
        if (PassportService.areAllImagesAdded()) {
            TransitionManager.startActivity(this, SubmitPassportConfirmationActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPassportProfileBinding.inflate(getLayoutInflater());

        View view = binding.getRoot();
        setContentView(view);
        setUpViewPager();

        setTitle(getResources().getString(R.string.passport));
        updateSubmitButton();

        registerPassportReceiver();

        // Runs after registration, so the PassportUpdated broadcast it sends can reach this
        // activity's receiver.
        PassportService.setOptedIn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), receiver);
    }

    public void setUpViewPager() {
        final ViewPager viewPager = (ViewPager)findViewById(R.id.viewpager);
        // Clipping is turned off so page content and the curl effect are not cut to child bounds
        // or padding.
        viewPager.setClipChildren(false);
        viewPager.setClipToPadding(false);
        // The model list is built fresh by getViewModels, and the adapter puts two fixed pages
        // ahead of it.
        adapter = new PassportProfileAdapter(this.getSupportFragmentManager(), PassportService.getViewModels());
        viewPager.setAdapter(adapter);
        binding.indicators.setViewPager(viewPager);

        PageCurlPageTransformer transformer = new PageCurlPageTransformer();
        viewPager.setPageTransformer(false, transformer);
    }

    PassportProfileAdapter adapter;

    public void showNextItem() {
        final ViewPager viewPager =(ViewPager)findViewById(R.id.viewpager);
        int newPage = viewPager.getCurrentItem() + 1;
        // Stops at the last page: with 5 pages, index 4 has no next item.
        if (newPage < adapter.getCount()) {
            viewPager.setCurrentItem(newPage);
        }
    }

}
