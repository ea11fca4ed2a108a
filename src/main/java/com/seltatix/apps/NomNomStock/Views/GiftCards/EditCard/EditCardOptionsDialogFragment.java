/*
 * Bottom sheet offering cancel, edit, mark as preferred, delete, transfer and merge for one gift
 * card, which show passes in the fragment arguments. setupDialog inflates the layout, takes the
 * sheet's BottomSheetBehavior, sets the delete and preferred visibility from the card, and routes
 * all buttons to onClick. Each option closes the sheet by hiding it, and the behavior callback
 * then dismisses the fragment. Marking as preferred and deleting run through AsyncLoader with a
 * loading dialog on the host activity, captured before the sheet goes away.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.EditCard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardDesign;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.GiftCards.MergeCards.SelectMergeCardActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard.TransferGiftCardActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.EditCardOptionBottomSheetBinding;

import logging.ErrorLogger;
import org.parceler.Parcels;

import java.util.List;

/**
 * Bottom sheet with the actions for a gift card: edit, delete, mark as
 * preferred, transfer and merge. The delete and preferred options are
 * shown depending on the card details.
 */
public class EditCardOptionsDialogFragment extends BottomSheetDialogFragment {

    private EditCardOptionBottomSheetBinding binding;

    /**
     * Behavior of the sheet container, set in setupDialog only when that container's behavior is a
     * BottomSheetBehavior; while null, dismissView does nothing.
     */
    BottomSheetBehavior bottomSheet;

// region Helpers

    private void updateDeleteVisibility(View rootView) {
        StoreValueCard card = getCard();
        if (card != null) {
            try {
                View deleteBtn = rootView.findViewById(R.id.deleteCard);
                List<StoreValueCard> cards = StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.CachedData);
                // Delete shows only for an empty card while more than one card is cached: balance
                // 0 with 2 cards shows it, and balance 0 with 1 card or balance 5 with any count
                // hides it. If the cache fetch throws, the error is logged and the button keeps
                // its layout visibility.
                if (card.getBalance() == 0 && cards.size() > 1) {
                    deleteBtn.setVisibility(View.VISIBLE);
                } else {
                    deleteBtn.setVisibility(View.GONE);
                }
            } catch (Exception e) { ErrorLogger.logException(e); }
        }
    }

    private void updatePreferredVisibility(View rootView) {
        View preferredBtn = rootView.findViewById(R.id.setAsPreferred);
        StoreValueCard card = getCard();
        if (card != null) {
            // Shown only for a card not yet preferred; with no card the layout visibility is kept.
            if (card.isPreferred()) {
                preferredBtn.setVisibility(View.GONE);
            } else {
                preferredBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    private void markAsPreferred(StoreValueCard card) {
        // The activity is captured before the sheet is hidden, so the loading dialog and any error
        // alert still have a host once the fragment is dismissed.
        FragmentActivity host = getActivity();
        dismissView();

        LoadingDialog.show(host, getString(R.string.pleaseWait));

        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // The design is read from cache so updateCard receives the card's existing design
                // and name, and only the preferred flag is set to true.
                StoreValueCardDesign design = StoreValueCardService.sharedInstance().getCardDesign(card.getDesignId(), DataOrigin.CachedData);
                StoreValueCardService.sharedInstance().updateCard(card, design, card.getCardName(), true);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                LoadingDialog.dismiss();
                // Success needs no further step here; only a failure is reported.
                if (error != null) {
                    NomNomUtils.showErrorAlert(host, error);
                }
            }
        });
    }

// endregion

// region Helpers

    private void dismissView() {
        // Hiding the sheet leads bottomSheetCallback to dismiss the fragment, which is how each
        // option closes the dialog.
        if (bottomSheet != null) { bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN); }
    }

    public static void show(FragmentActivity activity, StoreValueCard card) {

        // With a null activity or card nothing is shown.
        if (activity != null && card != null) {
            EditCardOptionsDialogFragment editCardOptionsDialogFragment = new EditCardOptionsDialogFragment();

            Bundle bundle = new Bundle();
            // The card travels in the fragment arguments under the key getCard reads, so it
            // survives fragment recreation.
            bundle.putParcelable("storeValueCard", Parcels.wrap(card));
            editCardOptionsDialogFragment.setArguments(bundle);

            editCardOptionsDialogFragment.show(activity.getSupportFragmentManager(), editCardOptionsDialogFragment.getTag());
        }
    }

    private void deleteCard(StoreValueCard card) {
        FragmentActivity host = getActivity();
        LoadingDialog.show(host, getString(R.string.pleaseWait));

        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                StoreValueCardService.sharedInstance().deleteCard(card);
                // On success, the block run through loadOnUIThread closes the loading dialog and
                // leaves the host screen, unless the host is gone or finishing; the completion
                // block below reports any exception thrown by the delete.
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception error) {
                        LoadingDialog.dismiss();
                        if (host != null && !host.isFinishing()) host.onBackPressed();
                    }
                });
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                LoadingDialog.dismiss();
                if (error != null) {
                    NomNomUtils.showErrorAlert(host, error);
                }
            }
        });
    }

    private StoreValueCard getCard() {
        // Unwraps the card that show stored; this needs the arguments bundle that show sets.
        return Parcels.unwrap(getArguments().getParcelable("storeValueCard"));
    }

// endregion

    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Only the hidden state matters: dismissAllowingStateLoss removes the fragment even if
            // the host has already saved its state.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss();
            }
        }
    };

    // region Listeners

    public void onClick(View view) {
        Activity activity = getActivity();
        StoreValueCard card = getCard();

        // Every option needs a live activity and the card, so a tap after the host finishes, or
        // without a card, does nothing.
        if (activity == null || activity.isFinishing() || card == null) return;

        switch (view.getId()) {
            case R.id.cancel:
                dismissView();
                break;

            case R.id.editCard:
                // Navigation options start their screen first and then hide the sheet.
                EditCardActivity.show(getActivity(), card);
                dismissView();
                break;

            case R.id.setAsPreferred:
                // markAsPreferred hides the sheet itself after capturing the host.
                markAsPreferred(card);
                break;

            case R.id.deleteCard:
                // Deletion waits for confirmation, and cancelling the alert leaves the sheet open.
                NomNomAlertViewUtils.showAlert(
                        getActivity(),
                        getString(R.string.giftCardDeletePrompt),
                        getString(R.string.giftCardDeleteText),
                        getString(R.string.giftCardDeleteText),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The sheet is hidden first. deleteCard then shows its own
                                // loading dialog on the captured host.
                                dismissView();
                                deleteCard(card);
                            }
                        },
                        getString(R.string.confirmationCancel),
                        null,
                        true);
                break;

            case R.id.transferCard:
                TransferGiftCardActivity.show(getActivity(), card);
                dismissView();
                break;

            case R.id.mergeCard:
                 SelectMergeCardActivity.show(getActivity(), card);
                 dismissView();
                 break;
        }
    }
    // endregion

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        binding = EditCardOptionBottomSheetBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        // Setup bottom sheet
        CoordinatorLayout.Behavior params = ((CoordinatorLayout.LayoutParams) ((View) binding.getRoot().getParent()).getLayoutParams()).getBehavior();
        if (params != null && params instanceof BottomSheetBehavior) {
            bottomSheet = (BottomSheetBehavior) params;
            bottomSheet.addBottomSheetCallback(bottomSheetCallback);
        }

        View rootView = (View)binding.getRoot().getParent();
        // Visibility is set through the container, so findViewById searches the whole sheet; both
        // checks run once, when the dialog is set up.
        updateDeleteVisibility(rootView);
        updatePreferredVisibility(rootView);

        // All six buttons share onClick, which dispatches on the view id.
        binding.editCard.setOnClickListener(this::onClick);
        binding.deleteCard.setOnClickListener(this::onClick);
        binding.cancel.setOnClickListener(this::onClick);
        binding.setAsPreferred.setOnClickListener(this::onClick);
        binding.transferCard.setOnClickListener(this::onClick);
        binding.mergeCard.setOnClickListener(this::onClick);
    }

}
