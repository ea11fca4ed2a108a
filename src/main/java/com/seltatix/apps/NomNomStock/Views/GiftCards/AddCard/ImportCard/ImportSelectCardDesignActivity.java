/*
 * Lets the user pick a design and name for a gift card and then imports it. It uses the number and
 * security code from the intent extras that the previous screen sent. The adapter reports
 * selection through setSelected, which toggles the done button. On done, the import runs through
 * AsyncLoader while a loading dialog is shown, and the result is handled back on the UI thread. A
 * transfer sends the card back at once; otherwise the import is logged for a signed-in user and a
 * success alert sends the card back. The completion block dismisses the dialog and shows any
 * error.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.ImportCard;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardDesign;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.PunchhException;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.BaseSelectCardDesignActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.SelectCardAdapter;
import com.seltatix.apps.NomNomStock.Views.GiftCards.EditCard.EditCardAdapter;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivityChooseDesignBinding;

import org.parceler.Parcels;

public class ImportSelectCardDesignActivity extends BaseSelectCardDesignActivity implements SelectCardAdapter.CardSelectionCallback {
    private ActivityChooseDesignBinding binding;

    /**
     * Reads the "transferringCard" flag from the bundle that TransitionManager returns for this
     * activity, not from getIntent().
     */
    private boolean isTransferringCard() {
        Bundle bundle = TransitionManager.getBundle(this);
        return bundle.getBoolean("transferringCard");
    }

    private void onDoneClick(View v) {
        onClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseDesignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.giftCardDesignTitle));
        setupRecyclerView();
        binding.doneBtn.setText(R.string.giftCardImportDone);
        binding.doneBtn.setOnClickListener(this::onDoneClick);
    }

    /**
     * Replaces the base adapter with an EditCardAdapter, which also holds the card name and
     * reports design selection back here.
     */
    @Override
    protected void createAdapter() {
        adapter = new EditCardAdapter(this, cards);
        ((EditCardAdapter) adapter).setCardSelectionCallback(this);
    }

    /**
     * Selection callback from the adapter; clickable, enabled and activated are set together, so
     * the done button only responds while a design is chosen.
     */
    @Override
    public void setSelected(boolean value) {
        binding.doneBtn.setClickable(value);
        binding.doneBtn.setEnabled(value);
        binding.doneBtn.setActivated(value);
    }

    /**
     * Does nothing when there are no intent extras or no design is selected yet.
     */
    public void onClick() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            final String cardNumber = bundle.getString("CARD_NUM");
            final String securityCode = bundle.getString("SECURITY_CODE");
            StoreValueCardDesign design = adapter.getSelectedDesign();
            if (design != null) {
                LoadingDialog.show(ImportSelectCardDesignActivity.this, getString(R.string.pleaseWait));
                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        // The card name is read in the sync block when the import starts, so it
                        // holds whatever the user typed in the adapter up to that tap.
                        String cardName = ((EditCardAdapter) adapter).getCardName();
                        // Runs in the SyncBlock, off the code that shows the loading dialog; an
                        // exception thrown here ends the block before the UI-thread step below is
                        // queued.
                        final StoreValueCard card = StoreValueCardService.sharedInstance().importCard(design, cardNumber, securityCode, cardName, DataOrigin.CachedData);
                        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                            @Override
                            public void run(Exception error) {
                                final Intent intent = new Intent();
                                // The imported card is wrapped with Parceler under "card", the key
                                // the caller reads.
                                intent.putExtra("card", Parcels.wrap(card));

                                // A transfer returns the card straight to the caller with no alert
                                // and no analytics.
                                if (isTransferring(ImportSelectCardDesignActivity.this)) {
                                    setResult(RESULT_OK, intent);
                                    onBackPressed();
                                } else {
                                    // Analytics are only sent when a user is logged in, and the
                                    // email is passed through NomNomUtils.encodedUserID.
                                    User user = UserService.sharedInstance().getLoggedInUser();
                                    if (user != null) {
                                        Analytics.getInstance().trackImportCard(card.getCardId(), NomNomUtils.encodedUserID(user.getEmailAddress()), card.getBalance());
                                    }
                                    String message = String.format(getString(R.string.giftCardImport), FormatterMap.getStringWithMinFractionDigits(card.getBalance(), 2));
                                    // The result is only set and the screen closed when the alert
                                    // button is tapped.
                                    NomNomAlertViewUtils.showAlert(ImportSelectCardDesignActivity.this, message, getString(R.string.resultSuccess), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            setResult(RESULT_OK, intent);
                                            onBackPressed();
                                        }
                                    }, false);
                                }
                            }
                        });
                    }
                }, new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception error) {
                        LoadingDialog.dismiss();
                        if (error != null) {
                            // A PunchhException is replaced by a generic validation message; any
                            // other exception is shown as it is.
                            if (error instanceof PunchhException) {
                                NomNomUtils.showErrorAlert(ImportSelectCardDesignActivity.this, new Exception(getString(R.string.giftCardValidateError)));
                                return;
                            }
                            NomNomUtils.showErrorAlert(ImportSelectCardDesignActivity.this, error);
                        }
                    }
                });
            }
        }
    }

    /**
     * Static wrapper that the anonymous callbacks use to reach the private isTransferringCard on
     * the enclosing activity.
     */
    static boolean isTransferring(ImportSelectCardDesignActivity activity) {
        return activity.isTransferringCard();
    }
}
