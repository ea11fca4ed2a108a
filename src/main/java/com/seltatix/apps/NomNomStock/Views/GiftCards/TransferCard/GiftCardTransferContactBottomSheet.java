/*
 * Bottom-sheet dialog that lists a contact's details, grouped by type, for the user to pick a
 * transfer recipient. show puts the detail map and a try-again flag into the fragment arguments
 * and shows the sheet only when the map has entries. setupDialog inflates the layout, finds the
 * BottomSheetBehavior on the content's parent, registers a state callback, then builds the list
 * with the host activity as listener. Hiding goes in two steps: dismissView moves the behavior to
 * the hidden state, and the callback dismisses the fragment once that state is reached.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.databinding.ContactDetailBottomSheetBinding;

import java.util.HashMap;
import java.util.List;

public class GiftCardTransferContactBottomSheet extends BottomSheetDialogFragment {

    /**
     * Set in setupDialog only when the parent's layout params carry a BottomSheetBehavior; while
     * null, dismissView does nothing.
     */
    BottomSheetBehavior behavior;
    private ContactDetailBottomSheetBinding binding;

    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Setting the state to hidden only slides the sheet away; this is where the fragment
            // itself is dismissed, allowing state loss so it still works after the activity's
            // state has been saved.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss();
            }
        }

    };

    public static void show(FragmentManager fragmentManager, HashMap<String, List<String>> details, boolean isTryAgain) {

        final Bundle arguments = new Bundle();
        arguments.putSerializable("data", details);
        arguments.putBoolean("isTryAgain", isTryAgain);
        // An empty map shows no sheet at all, and callers get no signal of it.
        if(details.isEmpty()){
            return;
        }
        GiftCardTransferContactBottomSheet bottomSheetView = new GiftCardTransferContactBottomSheet();
        bottomSheetView.setArguments(arguments);
        bottomSheetView.show(fragmentManager, bottomSheetView.getTag());
    }

    private void setUpContactList() {
        Activity context = getActivity();
        // The list and the cancel button are wired only when the activity is attached, not
        // finishing, and implements ContactSelectionInterface; otherwise the sheet opens with an
        // empty list and a cancel button with no handler.
        boolean isValid = (context != null && !context.isFinishing() && (context instanceof ContactSelectionInterface));
        if (isValid) {
            HashMap details = getContactData();
            ContactSelectionInterface listener = (ContactSelectionInterface)context;
            // The adapter gets this sheet so its rows can call dismissView after a selection.
            ContactDetailAdapter adapter = new ContactDetailAdapter(this, listener, details);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
            // Retry flows pass true, which swaps the heading text to the tryAgain string.
            if(isTryAgain()){
                binding.transferHeading.setText(R.string.tryAgain);
            }
            binding.cancel.setOnClickListener(this::onCancelClicked);
        }
    }

    private HashMap getContactData(){
        // Relies on show having set the arguments; the map comes back through the Bundle's
        // serializable storage.
        return (HashMap) getArguments().getSerializable("data");
    }

    private boolean isTryAgain(){
        Bundle bundle = getArguments();
        // With no arguments bundle this returns false instead of failing.
        return bundle != null && bundle.getBoolean("isTryAgain") ;
    }

    private void onCancelClicked(View view) {
        onClick();
    }

    public void dismissView() {
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Hides the sheet only while the host activity is alive and not finishing.
     */
    public void onClick(){
        Activity context = getActivity();
        if (context != null && !context.isFinishing()) {
            dismissView();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        binding = ContactDetailBottomSheetBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // The root's parent is the container the dialog uses for the sheet, and its
        // CoordinatorLayout params hold the behavior; this needs the content set on the dialog on
        // the line above.
        final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) binding.getRoot().getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && (behavior instanceof BottomSheetBehavior)) {
            this.behavior = (BottomSheetBehavior) behavior;
            this.behavior.addBottomSheetCallback(bottomSheetCallback);
        }

        // Runs last, so the binding exists and the behavior is already found before the rows that
        // call dismissView are created.
        setUpContactList();
    }

}
