package com.seltatix.apps.NomNomStock.Views.GiftCards.Reload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.CreateCard.CreateCardActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.ImportCard.AddExistingCardActivity;
import com.seltatix.apps.NomNomStock.databinding.AddCardOptionBottomSheetBinding;

/**
 * Bottom sheet offered when the wallet has no card yet: add an existing card or buy a new one.
 * The arguments (the transferringCard flag) are handed on to the chosen screen.
 */
public class AddCardOptionsDialogFragment extends BottomSheetDialogFragment {

    private AddCardOptionBottomSheetBinding binding;

    /**
     * Every option closes the sheet.
     */
    public void onClick(View v) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing())
            return;

        switch (v.getId()) {
            case R.id.addExistingCard:
                AddExistingCardActivity.show(activity, getArguments());
                break;
            case R.id.getNewCard:
                CreateCardActivity.show(activity, getArguments());
                break;
        }
        dismissAllowingStateLoss();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        binding = AddCardOptionBottomSheetBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        binding.addExistingCard.setOnClickListener(this::onClick);
        binding.getNewCard.setOnClickListener(this::onClick);
        binding.cancel.setOnClickListener(this::onClick);
    }
}
