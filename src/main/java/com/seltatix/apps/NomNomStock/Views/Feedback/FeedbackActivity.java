/*
 * Collects a star rating and a message and sends them through FeedbackService on a background
 * thread. The rating maximum comes from cached metadata and sets the threshold that decides what
 * follows a successful send. Ratings above it open FeedbackDialog to suggest a Play Store review,
 * and others get a thank-you alert that closes the screen. A failed send shows an error alert.
 */
package com.seltatix.apps.NomNomStock.Views.Feedback;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Model.Feedback;
import com.seltatix.apps.NomNomStock.Network.Services.FeedbackService;
import com.seltatix.apps.NomNomStock.Network.Services.MetaDataService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.Dialog.FeedbackDialog;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivityFeedbackBinding;

import logging.ErrorLogger;

public class FeedbackActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener {

    private final int defaultProgress = 0;
    private ActivityFeedbackBinding binding;
    /**
     * Overwritten in initRatingBar with half of maxRating, so this initial value is not what
     * decides the follow-up.
     */
    private float ratingThreshold = 3.0f;
    /**
     * Stays as the rating bar's maximum when cached metadata cannot be read.
     */
    private int maxRating = 5;

    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.feedbackTitle));
        initRatingBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.getInstance().trackScreen("feedback_screen");
    }

    private int currentRating() {
        // Reads the bar's progress rather than its float rating, so the value sent is an int.
        return binding.feedbackSeekBar.seekBar.getProgress();
    }

    private void initRatingBar() {
        try {
            // Reads metadata from cache on the calling thread; if it throws, the error is logged
            // and the default maxRating of 5 stays.
            maxRating = MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData).getMaximumRatingInFeedback();
        } catch (Exception exception) {
            ErrorLogger.logException(exception);
        }
        binding.sendFeedback.setActivated(true);
        binding.sendFeedback.setOnClickListener(this::onSendClicked);
        setRatingListener();
        binding.feedbackSeekBar.seekBar.setMax(maxRating);
        binding.feedbackSeekBar.seekBar.setProgress(defaultProgress);
        // maxRating / 2 is integer division before widening to float: for 5 it gives 2.0, so
        // progress 3 to 5 counts as positive.
        ratingThreshold = maxRating / 2;
    }

    private void onSendClicked(View view) {
        sendFeedback();
    }

    private void setRatingListener() {
        binding.feedbackSeekBar.seekBar.setOnRatingBarChangeListener(this);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

    }

    public void sendFeedback() {
        NomNomUIUtils.hideSoftKeyboard(this);
        Feedback feedback = new Feedback();
        // The message is read here, on the main thread, before the background send starts.
        feedback.setRating(currentRating());
        feedback.setFeedbackMsg(binding.feedbackMessage.getText().toString());
        LoadingDialog.show(this, getString(R.string.feedbackStatus));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                FeedbackService.sharedInstance().sendFeedback(feedback);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                LoadingDialog.dismiss();
                if (exception == null) {
                    takeToPlayStoreForFeedBack();
                } else {
                    NomNomUtils.showErrorAlert(FeedbackActivity.this, exception);
                }
            }
        });
    }

    public void takeToPlayStoreForFeedBack() {
        // Compares raw progress to the threshold; with maxRating 5, progress 2 is not above 2.0
        // and takes the thank-you branch.
        if (binding.feedbackSeekBar.seekBar.getProgress() > ratingThreshold) {
            FeedbackDialog alertDialog = new FeedbackDialog(this);
            alertDialog.show();
        } else {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Closing the alert also leaves this screen through the normal back handling.
                    onBackPressed();
                }
            };
            NomNomAlertViewUtils.showAlert(this,
                    getString(R.string.feedbackNeutralThanks),
                    getString(R.string.feedbackThanks),
                    listener,
                    false);
        }
    }
}
