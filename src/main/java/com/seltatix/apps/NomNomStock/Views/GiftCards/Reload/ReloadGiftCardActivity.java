/*
 * Shows one stored-value card taken from the launch bundle and offers three actions, each ending
 * with a redraw by showCard. A quick load checks the cached program maximum, takes payment through
 * BrainTreeManager, reloads the card on a background thread and shows the returned card. Another
 * amount is chosen on SelectLoadAmountActivity, whose OK result comes back through
 * onActivityResult and starts a refresh. The refresh reads every card from the server and picks
 * this one by id. The card field is the shared state, and it is replaced only by a non-null server
 * result.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.Reload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.BrainTreeManager;
import com.seltatix.apps.NomNomStock.Model.LoyaltyProgram;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.MetaDataService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivityGiftCardDetailBinding;

import org.parceler.Parcels;

import java.util.Date;

/**
 * One gift card with its balance: a quick load of a fixed amount, a load of another amount on the
 * amount screen, and a refresh of the balance from the server. Every payment goes through
 * BrainTreeManager's drop-in.
 */
public class ReloadGiftCardActivity extends BaseActivity {

    /**
     * The amount of a quick load.
     */
    static final double QuickLoadAmount = 25;

    /**
     * Protected so GiftCardDetailActivity can reach the views after super.onCreate.
     */
    protected ActivityGiftCardDetailBinding binding;
    /**
     * This is null when the bundle holds no card; showCard, quick load and refresh then return
     * early, but loadAnotherAmountPressed passes it on as it is.
     */
    protected StoreValueCard card;

    /**
     * merged is true when the card was just merged with another, so its balance is read again
     * from the server on opening.
     */
    public static void show(Activity activity, StoreValueCard card, boolean merged) {
        if (activity == null || activity.isFinishing() || card == null) return;
        Bundle bundle = new Bundle();
        bundle.putParcelable("card", Parcels.wrap(card));
        bundle.putBoolean("merged", merged);
        TransitionManager.startActivity(activity, ReloadGiftCardActivity.class, bundle);
    }

    private StoreValueCard readCard() {
        // The card travels as a Parceler-wrapped parcelable under "card", the key both show
        // methods use.
        return Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("card"));
    }

    private boolean isMerged() {
        return TransitionManager.getBundle(this).getBoolean("merged");
    }

    protected void showCard() {
        if (card == null) return;
        binding.cardAmount.setText("$" + FormatterMap.getStringWithMinFractionDigits(card.getBalance(), 2));
        // The default name is written into the card object itself, so later redraws and
        // nameAndLastThreeDigits see it too.
        if (card.getCardName() == null || card.getCardName().isEmpty()) {
            card.setCardName(getString(R.string.giftCardDefault));
        }
        binding.cardName.setText(card.nameAndLastThreeDigits());
        binding.preferredText.setVisibility(card.isPreferred() ? View.VISIBLE : View.GONE);
        Date updatedAt = card.getUpdatedAt();
        // Without an update time the label is blanked, so no text from an earlier redraw is left
        // behind.
        binding.cardBalanceUpdatedAt.setText(updatedAt == null ? "" : String.format(getString(R.string.giftCardUpdatedAt), FormatterMap.getFormattedDate(updatedAt, FormatterMap.FormattingType.DateTime)));
        binding.quickLoad.setText(R.string.giftCardQuickLoad);
        String imageUrl = card.getImage();
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Picasso.get().load(imageUrl).placeholder(R.drawable.card_loading).into(binding.cardImageContainer.cardImage);
        }
    }

    //
    // Actions
    //

    /**
     * Loads the fixed quick amount, unless that would take the card over the program's maximum.
     */
    public void loadButtonPressed(View view) {
        if (card == null) return;
        // 250 stays the limit when the cached program cannot be read or reports a maximum of 0.
        double maximumGiftCardAmount = 250;
        try {
            LoyaltyProgram program = MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData);
            if (program.getMaximumGiftCardAmount() != 0) {
                maximumGiftCardAmount = program.getMaximumGiftCardAmount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A balance of 230 plus 25 is 255, over the default 250, so the alert shows and nothing is
        // charged. A balance of 225 reaches exactly 250 and passes.
        if (card.getBalance() + QuickLoadAmount > maximumGiftCardAmount) {
            NomNomAlertViewUtils.showAlert(this, String.format(getString(R.string.giftCardMax), FormatterMap.getStringWithMinFractionDigits(maximumGiftCardAmount, 2)), getString(R.string.giftCardTooMuch), null, false);
            return;
        }
        // This local keeps the card that was paid for, even if a refresh replaces card before the
        // payment callback runs.
        final StoreValueCard loadedCard = card;
        BrainTreeManager.getInstance().checkout(this, new BrainTreeManager.BrainTreeCompletionCallback() {
            @Override
            public void onCompletionCallback(final String nonce, final String deviceData) {
                // No nonce: nothing was paid, so nothing is loaded.
                if (nonce == null) return;
                LoadingDialog.show(ReloadGiftCardActivity.this, getString(R.string.giftCardReloadStatus));
                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        // This runs on the background thread; if reloadCard throws, the second
                        // block shows the error and no success alert appears.
                        final StoreValueCard reloaded = StoreValueCardService.sharedInstance().reloadCard(loadedCard, deviceData, QuickLoadAmount, nonce);
                        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                            @Override
                            public void run(Exception error) {
                                LoadingDialog.dismiss();
                                // Analytics are recorded only when a user is logged in, and use
                                // the id of the card that was paid for.
                                User user = UserService.sharedInstance().getLoggedInUser();
                                if (user != null) {
                                    Analytics.getInstance().trackQuickLoad(loadedCard.getCardId(), NomNomUtils.encodedUserID(user.getEmailAddress()), QuickLoadAmount);
                                }
                                // A null answer keeps the old card, so the shown balance is stale
                                // until a refresh, although the success alert still appears.
                                if (reloaded != null) {
                                    card = reloaded;
                                }
                                showCard();
                                NomNomAlertViewUtils.showAlert(ReloadGiftCardActivity.this, String.format(getString(R.string.giftCardSuccessLoad), FormatterMap.getStringWithMinFractionDigits(QuickLoadAmount, 2)));
                            }
                        });
                    }
                }, new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception error) {
                        LoadingDialog.dismiss();
                        // No error alert is shown on an activity that is already closing.
                        if (error != null && !isFinishing()) {
                            NomNomUtils.showErrorAlert(ReloadGiftCardActivity.this, error);
                        }
                    }
                });
            }
        }, QuickLoadAmount, BrainTreeManager.CardOperation.Reload, card);
    }

    public void loadAnotherAmountPressed() {
        SelectLoadAmountActivity.show(this, card);
    }

    /**
     * Reads the card list from the server and shows this card's fresh balance.
     */
    public void reloadButtonPressed() {
        if (card == null) return;
        // The id is read on the UI thread before the work starts, because the loop below runs on
        // another thread.
        final String cardId = card.getCardId();
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                StoreValueCard fresh = null;
                // The loop has no break, so with duplicate ids the last match wins; if nothing
                // matches, the current card stays.
                for (StoreValueCard c : StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.OriginalData)) {
                    if (c.getCardId() != null && c.getCardId().equals(cardId)) {
                        fresh = c;
                    }
                }
                final StoreValueCard found = fresh;
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception error) {
                        LoadingDialog.dismiss();
                        if (found != null) {
                            card = found;
                        }
                        showCard();
                    }
                });
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                LoadingDialog.dismiss();
                if (error != null && !isFinishing()) {
                    NomNomUtils.showErrorAlert(ReloadGiftCardActivity.this, error);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The drop-in answers here first; the amount screen answers with the loaded message.
        BrainTreeManager.getInstance().onActivityResult(requestCode, resultCode, data);
        // A refresh follows only an OK result from the amount screen; the optional message extra
        // is shown first.
        if (requestCode == SelectLoadAmountActivity.SelectLoadAmountRequestCode && resultCode == RESULT_OK) {
            String message = data == null ? null : data.getStringExtra("message");
            if (message != null && !message.isEmpty()) {
                NomNomAlertViewUtils.showAlert(this, message);
            }
            // The result carries only a message, not the updated card, so the balance is read
            // again from the server.
            reloadButtonPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGiftCardDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.giftCardLoadTitle));

        card = readCard();
        showCard();

        binding.quickLoad.setOnClickListener(this::loadButtonPressed);
        binding.loadAnotherAmount.setOnClickListener(v -> loadAnotherAmountPressed());
        binding.refreshBalance.setOnClickListener(v -> reloadButtonPressed());

        // A merged card's balance from the bundle may be out of date, so it is fetched once on
        // opening.
        if (isMerged()) {
            reloadButtonPressed();
        }
    }
}
