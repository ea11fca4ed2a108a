package com.seltatix.apps.NomNomStock.Views.CustomViews;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;

/**
 * Base of the app's dialogs: no title bar, a see-through window background so the layout draws
 * its own card, and a window sized by getDialogWidth and getDialogHeight when shown.
 */
public class NomNomBaseDialogFragment extends DialogFragment {

    public NomNomBaseDialogFragment() {
        super();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(getDialogWidth(), getDialogHeight());
        }
    }

    /**
     * The full screen width in pixels; subclasses may narrow it.
     */
    protected int getDialogWidth() {
        return NomNomUIUtils.getScreenDimension(requireContext()).x;
    }

    /**
     * The full height; subclasses may return WRAP_CONTENT or a pixel size.
     */
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }
}
