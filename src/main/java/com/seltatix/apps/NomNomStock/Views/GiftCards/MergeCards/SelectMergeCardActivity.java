/*
 * Reuses the manage-cards screen to choose one target card into which a source card, passed in the
 * launch bundle, is merged. It replaces the base adapter with a selectable card adapter and keeps
 * the source card out of the shared cards list. It also keeps at most one card in selectedCards.
 * The done button is relabelled for merging and asks for confirmation first. The merge then runs
 * on a background thread, records an analytics event and opens the reload screen for the merged
 * card before this screen finishes.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.MergeCards;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.View;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.GiftCards.ManageCards.ManageCardsActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.Reload.ReloadGiftCardActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutSelectPaymentCardAdapter;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class SelectMergeCardActivity extends ManageCardsActivity implements CardSelectedInterface {

    /**
     * Holds zero or one card, because selecting always clears the list before adding.
     */
    List selectedCards = new ArrayList<>();

    /**
     * Reads back the Parceler-wrapped card that show stored under the key sourceCard.
     */
    private StoreValueCard getSourceCard() {
        Bundle bundle = TransitionManager.getBundle(this);
        return Parcels.unwrap(bundle.getParcelable("sourceCard"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    private void onDoneClicked(View view) {
        onMergeClicked();
    }

    private void removeSelectedCard(StoreValueCard card) {

        selectedCards.remove(card);

        refreshView();

    }

    private void setupDoneButton() {

        binding.doneButton.setText(getString(R.string.giftCardMergeButton));
        binding.doneButton.setVisibility(View.VISIBLE);
        binding.doneButton.setActivated(true);
        // The base screen's done button is reused here, with its text and click handler replaced
        // for merging.
        binding.doneButton.setOnClickListener(view -> onDoneClicked(view));
    }

    /**
     * A new selection replaces any earlier one; for example, selecting B while A is selected
     * leaves only B.
     */
    private void selectOnlyCard(StoreValueCard card) {

        selectedCards.clear();

        selectedCards.add(card);

        refreshView();

    }

    private void refreshView() {

        refreshAdapter();

    }

    /**
     * The card is wrapped with Parceler so that it can travel in the bundle that getSourceCard
     * later unwraps.
     */
    public static void show(Activity activity, StoreValueCard
            selectedCard) {
        Bundle bundle = new Bundle();
        Parcelable wrap = Parcels.wrap(selectedCard);
        bundle.putParcelable("sourceCard", wrap);
        TransitionManager.startActivity(activity, SelectMergeCardActivity.class, bundle);
    }

    /**
     * Removes the element equal to the source card from the shared list on every call. It runs
     * again on each refresh, because loadCards refills the list with all cards, including the
     * source.
     */
    @Override
    protected List getCards() {
        if (cards != null && !cards.isEmpty()) {
            cards.remove(getSourceCard());
        }
        return cards;
    }

    @Override
    protected void refreshAdapter() {
        // Called only for its side effect of dropping the source card, before the adapter is told
        // that the data changed.
        getCards();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (cards.size() > 0) {
                binding.doneButton.setVisibility(View.VISIBLE);
                binding.doneButton.setEnabled(true);
                binding.doneButton.setActivated(true);
            } else {
                binding.doneButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called from the base onCreate after loadCards has started. No poor-connection holder is
     * created here, so the null checks in onDownloadFinished skip the banner.
     */
    @Override
    protected void initViews() {

        setTitle(getString(R.string.giftCardMergeTitle));
        // The header includes the source card's balance, formatted with at least two fraction
        // digits.
        String header = String.format(getString(R.string.giftCardMergeHeader), FormatterMap.getStringWithMinFractionDigits(getSourceCard().getBalance(), 2));
        setupDoneButton();
        // getCards has already removed the source card, so the new adapter never lists it.
        adapter = new CheckoutSelectPaymentCardAdapter(this, this, getCards(), header);
    }


    void onMergeClicked() {
        // Does nothing when nothing is selected; otherwise the single selected card becomes the
        // merge target.
        if (!selectedCards.isEmpty()) {
            StoreValueCard selectedCard = (StoreValueCard) selectedCards.get(0);
            showMergeAlert(selectedCard);
        }
    }

    @Override
    public void cardSelected(StoreValueCard card) {
        // Tapping the selected card clears the selection, and tapping any other card replaces it.
        if (isCardSelected(card)) {
            removeSelectedCard(card);
        } else {
            selectOnlyCard(card);
        }
    }

    @Override
    public boolean isCardSelected(StoreValueCard card) {
        return selectedCards.contains(card);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void refreshSelectCardListState(List<StoreValueCard>
                                                   selectedCards) {
    }

    public void showMergeAlert(StoreValueCard targetCard) {

        StoreValueCard sourceCard = getSourceCard();
        // A card without a name is shown with the default gift-card name.
        String sourceCardName = sourceCard.getCardName() == null ?
                getString(R.string.giftCardDefaultName) : sourceCard.getCardName();
        String targetCardName = targetCard.getCardName() == null ?
                getString(R.string.giftCardDefaultName) : targetCard.getCardName();
        // The prompt fills in the source name with its last three digits in parentheses, then the
        // source balance, then the target name in the same form.
        String msg = String.format(getString(R.string.giftCardMergePrompt),
                sourceCardName + String.format(getString(R.string.giftCardMergeParens), sourceCard.lastThreeDigits()),
                sourceCard.getBalance(),
                targetCardName + String.format(getString(R.string.giftCardMergeParens), targetCard.lastThreeDigits()));
        NomNomAlertViewUtils.showAlert(this, msg, getString(R.string.giftCardMergeQuestion), getString(R.string.giftCardMergeConfirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The merge starts only on confirm; the cancel button has no listener.
                        mergeCards(sourceCard, targetCard);
                    }
                }, getString(R.string.confirmationCancel), null, true);
    }

    public void mergeCards(StoreValueCard sourceCard, StoreValueCard targetCard) {
        // The loading dialog is dismissed in both the success block and the error block.
        LoadingDialog.show(this, getString(R.string.pleaseWait));

        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // If this call throws, the UI success block never runs, and the second completion
                // block receives the exception instead.
                final StoreValueCard mergedCard = StoreValueCardService.sharedInstance().mergeCards(sourceCard, targetCard);
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception e) {
                        LoadingDialog.dismiss();
                        User user = UserService.sharedInstance().getLoggedInUser();
                        if (user != null) {
                            // Tracked only when a user is logged in. The email address is passed
                            // through NomNomUtils.encodedUserID before it is sent.
                            Analytics.getInstance().trackMergeCard(sourceCard.getCardId(), targetCard.getCardId(), NomNomUtils.encodedUserID(user.getEmailAddress()), sourceCard.getBalance());
                        }
                        ReloadGiftCardActivity.show(SelectMergeCardActivity.this, mergedCard, true);
                        // Finishing after starting the reload screen keeps the merge picker out of
                        // the back stack.
                        SelectMergeCardActivity.this.finish();

                    }
                });
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                LoadingDialog.dismiss();
                // The dialog is always dismissed, but an error alert appears only when an
                // exception was passed in.
                if( e != null) {
                    NomNomUtils.showErrorAlert(SelectMergeCardActivity.this, e);
                }
            }
        });
    }

}
