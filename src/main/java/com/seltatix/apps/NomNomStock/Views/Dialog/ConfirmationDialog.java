/*
 * Full-screen dialog with one okay button that, when pressed, dismisses itself and finishes its
 * owner activity if one is set.
 */
package com.seltatix.apps.NomNomStock.Views.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.seltatix.apps.NomNomStock.databinding.DialogConfirmationBinding;

public class ConfirmationDialog extends Dialog {
    private DialogConfirmationBinding binding;

    public ConfirmationDialog(Activity activity) {
        super(activity, android.R.style.Theme_Light);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView, because Android rejects window features once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogConfirmationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.okayButton.setActivated(true);
        binding.okayButton.setOnClickListener(this::onOkayButtonClick);
    }

    private void onOkayButtonClick(View view) {
        okayBtnClick();
    }

    /**
     * Public so callers can trigger the same close-and-finish as the button; with no owner
     * activity only the dialog is dismissed.
     */
    public void okayBtnClick() {
        dismiss();
        Activity activity = getOwnerActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
