/*
 * Dialog offering to rate the app on Google Play. The okay button opens the store page for this
 * app's package name. Either button then dismisses the dialog and finishes the host activity.
 */
package com.seltatix.apps.NomNomStock.Views.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.databinding.DialogFeedbackBinding;

public class FeedbackDialog extends Dialog {

    private DialogFeedbackBinding binding;
    Activity activity;

    public FeedbackDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With outside touches ignored, the buttons or the back key are the only ways to close it;
        // back dismisses without finishing the activity.
        setCanceledOnTouchOutside(false);
        binding.rejectButton.setOnClickListener(this::onClick);
        binding.okayButton.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.okayButton:
                // Uses the application's package name, so the store page matches whatever package
                // the build installs as.
                NomNomUIUtils.showGooglePlayPage(activity, activity.getApplication().getPackageName());
                dismiss();
                activity.finish();
                break;
            case R.id.rejectButton:
                dismiss();
                activity.finish();
                break;
        }
    }
}
