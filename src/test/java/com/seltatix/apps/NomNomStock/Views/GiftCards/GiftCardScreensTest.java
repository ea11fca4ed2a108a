/*
 * Drives the gift card screens under Robolectric and checks each against server state as well as
 * the UI. Each test starts from a newly signed-up member holding one imported card. It opens a
 * screen through that screen's own show() method, works its views, and then looks at the screen
 * started next. It also reads balances or card counts back through the gift card service with the
 * member's token. Settings for approved payments and a preset drop-in result are shared across
 * tests, so the one test that turns them on turns them off again in a finally block.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards;

import static com.seltatix.apps.NomNomStock.AppJobs.assertShownWithSize;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.api.DropInActivity;
import com.braintreepayments.api.DropInResult;
import com.braintreepayments.api.PaymentMethodNonce;
import com.seltatix.apps.NomNomStock.StartRunner;
import com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.CreateCard.CreateCardActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.ImportCard.AddExistingCardActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.ImportCard.ImportSelectCardDesignActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.EditCard.EditCardActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.GiftCards.GiftCardView;
import com.seltatix.apps.NomNomStock.Views.GiftCards.ManageCards.ManageCardsActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.MergeCards.SelectMergeCardActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.Reload.SelectLoadAmountActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard.GiftCardPurchaseSuccessActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard.GiftCardTransferFailureActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard.SendGiftCardActivity;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowActivity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhGiftCardsService;
import com.seltatix.apps.NomNomStock.Network.Services.MetaDataService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Views.GiftCards.Reload.ReloadGiftCardActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard.GiftCardTransferSuccessActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard.TransferGiftCardActivity;
import com.seltatix.apps.NomNomStock.Views.AccountScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A member's gift card on its own screen and on the transfer screen, each opened the way the
 * card list opens it, against the local loyalty server.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCardScreensTest extends AccountScreenTest {

    /**
     * Auth token of the member signed up for the current test; every direct call to the gift card
     * service passes it so reads and writes hit this member's account.
     */
    private String token;
    /**
     * The member's only card as the app's card service returns it, so screens receive the same
     * model object the card list would hand them.
     */
    private StoreValueCard card;

    /** A new member with one card of $25 added to the account, and the card designs the start downloads. */
    @Before
    public void memberWithACard() throws Exception {
        // The nanoTime suffix gives each test its own email, so repeated sign-ups never collide
        // with a member from an earlier test.
        token = signUp("gift" + System.nanoTime() + "@example.com", "Secret!123").getPunchhAuthToken();
        // Fetches the metadata that, per the setup's doc, holds the card designs, so the design
        // screens later have choices to list.
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        PunchhGiftCardsService.importGiftCard(token, 1, "6006491234567890", "1234", "Gift Card");
        // Index 0 is the imported card, since the new member has no other card at this point.
        card = StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.OriginalData).get(0);
    }

    @Test
    public void theCardScreenShowsTheBalanceAndRefreshesItFromTheServer() throws Exception {
        // The false argument is passed through show() unchanged; the screen must first show the
        // $25.00 the card was imported with.
        ReloadGiftCardActivity screen = open(ReloadGiftCardActivity.class, host -> ReloadGiftCardActivity.show(host, card, false));
        TextView amount = screen.findViewById(R.id.cardAmount);
        assertEquals("$25.00", amount.getText().toString());

        // $10 of it sent from another device
        PunchhGiftCardsService.transferGiftCard(token, card.getCardId(), "friend@example.com", null, 10.0);
        screen.findViewById(R.id.refreshBalance).performClick();
        // Polls rather than asserting at once, because the refresh answer arrives asynchronously
        // after the click.
        waitFor(() -> amount.getText().toString().equals("$15.00"));
    }

    @Test
    public void aCardSentToAnEmailOpensTheSuccessScreenAndLeavesNothingOnTheCard() throws Exception {
        TransferGiftCardActivity screen = open(TransferGiftCardActivity.class, host -> TransferGiftCardActivity.show(host, card));
        ((EditText) screen.findViewById(R.id.recipientEmailOrNumber)).setText("friend@example.com");
        screen.findViewById(R.id.transferNow).performClick();
        // The transfer screen finishes only after the server call completes, so waiting on
        // isFinishing orders the checks below after the transfer.
        waitFor(screen::isFinishing);

        // getNextStartedActivity consumes the recorded intent; it is then reused to build the
        // success screen with the extras the transfer screen put in.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GiftCardTransferSuccessActivity.class.getName(), next.getComponent().getClassName());
        GiftCardTransferSuccessActivity success = Robolectric.buildActivity(GiftCardTransferSuccessActivity.class, next).setup().get();
        // The success text is the format string filled with "the recipient" and the email typed
        // above, so a change to either extra would show here.
        assertEquals(String.format(success.getString(R.string.giftCardTransferWeNotifyUser), "the recipient", "friend@example.com"),
                ((TextView) success.findViewById(R.id.successText)).getText().toString());
        // The whole $25 leaves the card, so the server balance must read 0 within the 0.001
        // tolerance.
        assertEquals(0.0, PunchhGiftCardsService.fetchGiftCardBalance(token, card.getCardId()).getLastFetchedAmount(), 0.001);
    }

    @Test
    public void aRecipientThatIsNeitherAnEmailNorAPhoneNumberIsRefused() throws Exception {
        TransferGiftCardActivity screen = open(TransferGiftCardActivity.class, host -> TransferGiftCardActivity.show(host, card));
        ((EditText) screen.findViewById(R.id.recipientEmailOrNumber)).setText("my friend");
        screen.findViewById(R.id.transferNow).performClick();

        // The refusal is a dialog shown synchronously on click, so no wait is needed before
        // reading it.
        Dialog alert = ShadowDialog.getLatestDialog();
        TextView message = alert.findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.giftCardTransferNeedRecipient), message.getText().toString());
        // Null means the click started no screen at all, neither success nor failure.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The balance is still the imported 25.0, showing nothing reached the server.
        assertEquals(25.0, PunchhGiftCardsService.fetchGiftCardBalance(token, card.getCardId()).getLastFetchedAmount(), 0.001);
    }

    @Test
    public void theWalletListsTheCardAndATapOpensIt() throws Exception {
        // The wallet is built directly rather than through open(), since it takes no card extra.
        ManageCardsActivity wallet = Robolectric.buildActivity(ManageCardsActivity.class).setup().get();
        // Rows fill in only after the card list loads, so the test waits for the member's card row
        // before touching it.
        waitFor(() -> cardRow(wallet.findViewById(R.id.cardsContainer), card.getCardId()) != null);
        assertEquals(wallet.getString(R.string.action_add_gift_card), ((TextView) wallet.findViewById(R.id.addCardText)).getText().toString());
        cardRow(wallet.findViewById(R.id.cardsContainer), card.getCardId()).performClick();
        // Tapping a row must lead to the card's own screen, the same one the first test opens by
        // hand.
        assertEquals(ReloadGiftCardActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewCardIsNotIssuedWhileTheDropInIsUnpaid() throws Exception {
        // Payments are left unapproved and no drop-in result is preset here, so the payment step
        // cannot succeed.
        SelectLoadAmountActivity load = loadScreenForANewCard();
        // Only requires the backspace key on the amount pad to be shown with a size.
        assertShownWithSize(load.findViewById(R.id.backspace));
        payWithTheDropIn(load);
        // The load screen stays open because the payment did not go through.
        assertEquals(false, load.isFinishing());
        // The count stays at the single card from setup, so no card was issued.
        assertEquals(1, PunchhGiftCardsService.fetchAllGiftCards(token).size());
    }

    @Test
    public void aNewCardPaidThroughTheDropInIsIssuedWithTheChosenAmount() throws Exception {
        // Both settings are shared by every test, so the finally block below restores them.
        StartRunner.servers().loyaltyMobile.setPaymentsApproved(true);
        // Presets the result the drop-in screen returns, standing for a completed payment with
        // this nonce.
        DropInActivity.setResultForTests(new DropInResult(new PaymentMethodNonce("nonce-1"), "device"));
        try {
            SelectLoadAmountActivity load = loadScreenForANewCard();
            payWithTheDropIn(load);
            waitFor(load::isFinishing);
        } finally {
            DropInActivity.setResultForTests(null);
            StartRunner.servers().loyaltyMobile.setPaymentsApproved(false);
        }
        // Setup's card plus the new one gives 2; the new card is second, at index 1.
        assertEquals(2, PunchhGiftCardsService.fetchAllGiftCards(token).size());
        // 25.0 is what the amount chosen in loadScreenForANewCard produces.
        assertEquals(25.0, PunchhGiftCardsService.fetchAllGiftCards(token).get(1).getLastFetchedAmount(), 0.001);
    }

    @Test
    public void anExistingCardIsImportedWithTheChosenDesign() throws Exception {
        // The number and PIN 4321 are a pair the local server accepts.
        ImportSelectCardDesignActivity design = importOnScreen("6006499999999999", "4321");
        // A confirmation dialog appears before the import goes ahead; its positive button accepts
        // it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(design::isFinishing);
        // The imported card follows setup's card at index 1, carrying the number typed on the add
        // screen.
        assertEquals("6006499999999999", PunchhGiftCardsService.fetchAllGiftCards(token).get(1).getCardNumber());
        // The server reports 12.5 for this card, so the asserted amount checks the balance was
        // read from the server.
        assertEquals(12.5, PunchhGiftCardsService.fetchAllGiftCards(token).get(1).getLastFetchedAmount(), 0.001);
    }

    @Test
    public void aCardWithTheWrongPinIsRefused() throws Exception {
        // Same number as the import test but PIN 1234, which does not match it.
        ImportSelectCardDesignActivity design = importOnScreen("6006499999999999", "1234");
        // Matches on the message text, not just any dialog, since other dialogs may show first.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && design.getString(R.string.giftCardValidateError).equals(dialogMessage(ShadowDialog.getLatestDialog())));
        // Only setup's card remains, so nothing was imported.
        assertEquals(1, PunchhGiftCardsService.fetchAllGiftCards(token).size());
    }

    @Test
    public void anEditedCardKeepsItsNewNameAndIsListedOnce() throws Exception {
        EditCardActivity edit = open(EditCardActivity.class, host -> EditCardActivity.show(host, card));
        nameTheCard(edit, "Lunch money");
        edit.findViewById(R.id.doneBtn).performClick();
        waitFor(edit::isFinishing);
        // Reads the name back from the server, proving the edit was saved rather than kept only on
        // screen.
        assertEquals("Lunch money", PunchhGiftCardsService.fetchAllGiftCards(token).get(0).getName());
        // the wallet lists the edited card once
        ManageCardsActivity wallet = Robolectric.buildActivity(ManageCardsActivity.class).setup().get();
        ViewGroup cards = wallet.findViewById(R.id.cardsContainer);
        waitFor(() -> cardRow(cards, card.getCardId()) != null);
        // Counts every row holding this card id, so a duplicate row from the edit would make the
        // count 2 instead of 1.
        int rows = 0;
        for (int i = 0; i < cards.getChildCount(); i++) {
            View row = cards.getChildAt(i);
            rows += row instanceof GiftCardView && ((GiftCardView) row).getCard() != null
                    && card.getCardId().equals(((GiftCardView) row).getCard().getCardId()) ? 1 : 0;
        }
        assertEquals(1, rows);
    }

    @Test
    public void twoMergedCardsLeaveOneCardWithBothBalances() throws Exception {
        PunchhGiftCardsService.importGiftCard(token, 1, "6006493333333333", "3333", "Blue");
        PunchhGiftCardsService.importGiftCard(token, 1, "6006492222222222", "2222", "Red");
        StoreValueCard blue = null, red = null;
        // Picks the two new cards out by the names they were imported with; list order is not
        // relied on.
        for (StoreValueCard c : StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.OriginalData)) {
            blue = "Blue".equals(c.getCardName()) ? c : blue;
            red = "Red".equals(c.getCardName()) ? c : red;
        }
        // Copied into effectively-final locals so the lambdas below can capture them.
        StoreValueCard source = blue, target = red;
        SelectMergeCardActivity merge = open(SelectMergeCardActivity.class, host -> SelectMergeCardActivity.show(host, source));
        waitFor(() -> cardRow(merge.findViewById(R.id.cardsContainer), target.getCardId()) != null);
        cardRow(merge.findViewById(R.id.cardsContainer), target.getCardId()).performClick();
        merge.findViewById(R.id.doneButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(merge::isFinishing);
        assertEquals(ReloadGiftCardActivity.class.getName(), shadowOf(merge).getNextStartedActivity().getComponent().getClassName());
        // The target ends with 65.0, the sum of the two imported balances on the local server.
        assertEquals(65.0, PunchhGiftCardsService.fetchGiftCardBalance(token, target.getCardId()).getLastFetchedAmount(), 0.001);
        // Three cards (setup's plus blue and red) become 2, since the merge removes the source
        // card.
        assertEquals(2, PunchhGiftCardsService.fetchAllGiftCards(token).size());
    }

    @Test
    public void sendingABoughtCardOpensThePurchaseSuccessScreen() throws Exception {
        SendGiftCardActivity send = Robolectric.buildActivity(SendGiftCardActivity.class).setup().get();
        send.findViewById(R.id.buyNewCardBtn).performClick();
        // The buy button starts the create screen for a result, so the test can answer it in place
        // of the purchase flow.
        ShadowActivity.IntentForResult buy = shadowOf(send).getNextStartedActivityForResult();
        assertEquals(CreateCardActivity.class.getName(), buy.intent.getComponent().getClassName());
        // the purchase flow answers with the bought card
        shadowOf(send).receiveResult(buy.intent, Activity.RESULT_OK, new Intent().putExtra("card", Parcels.wrap(card)));
        assertEquals(GiftCardPurchaseSuccessActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTransferTheServerRefusesOpensTheFailureScreen() throws Exception {
        TransferGiftCardActivity screen = open(TransferGiftCardActivity.class, host -> TransferGiftCardActivity.show(host, card));
        // the card was removed from another device
        PunchhGiftCardsService.deleteGiftCard(token, card.getCardId());
        ((EditText) screen.findViewById(R.id.recipientEmailOrNumber)).setText("friend@example.com");
        screen.findViewById(R.id.transferNow).performClick();
        // peek leaves the intent queued, so the next line can still take it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GiftCardTransferFailureActivity.class.getName(), next.getComponent().getClassName());
        // Building the failure screen from the real intent checks it sets up with the extras the
        // transfer screen sent.
        Robolectric.buildActivity(GiftCardTransferFailureActivity.class, next).setup();
    }

    /** Opens the load screen the way the design screen of a new card does, with the first preset amount chosen. */
    private SelectLoadAmountActivity loadScreenForANewCard() throws Exception {
        // Goes through open() so the create screen gets the intent its own show() builds.
        CreateCardActivity create = open(CreateCardActivity.class, CreateCardActivity::show);
        nameTheCard(create, "For Sam");
        // Done on the create screen starts the load screen; its recorded intent is taken next.
        create.findViewById(R.id.doneBtn).performClick();
        SelectLoadAmountActivity load = Robolectric.buildActivity(SelectLoadAmountActivity.class,
                shadowOf(create).getNextStartedActivity()).setup().get();
        // Picks the preset under constantAmount2, the one that yields the 25.0 the purchase test
        // asserts.
        load.findViewById(R.id.constantAmount2).performClick();
        return load;
    }

    /** Types a card's number and PIN on the add screen, names it on the design screen it opens, and presses done. */
    private static ImportSelectCardDesignActivity importOnScreen(String number, String pin) throws Exception {
        // A null second argument opens the add screen with no card passed in.
        AddExistingCardActivity add = open(AddExistingCardActivity.class, host -> AddExistingCardActivity.show(host, null));
        ((EditText) add.findViewById(R.id.cardNumber)).setText(number);
        ((EditText) add.findViewById(R.id.securityCode)).setText(pin);
        // The add button starts the design screen, which is built from that recorded intent so it
        // receives the number and PIN.
        add.findViewById(R.id.addCard).performClick();
        ImportSelectCardDesignActivity design = Robolectric.buildActivity(ImportSelectCardDesignActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        nameTheCard(design, "Spare");
        design.findViewById(R.id.doneBtn).performClick();
        return design;
    }

    /** The message text of a dialog, or null. */
    private static String dialogMessage(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        // Returns null when the dialog has no standard message view, so waits can call this on any
        // dialog.
        return message == null ? null : message.getText().toString();
    }

    /** Types a name into the design screen's name row once its designs show (the first one is chosen). */
    private static void nameTheCard(Activity screen, String name) throws Exception {
        RecyclerView rows = screen.findViewById(R.id.chooseRecyclerView);
        // Waits for more than one design in the adapter and at least one row laid out, since row 0
        // holds the name field.
        waitFor(() -> rows.getAdapter().getItemCount() > 1 && rows.getChildCount() > 0);
        ((EditText) rows.getChildAt(0).findViewById(R.id.cardName)).setText(name);
        // Done becomes enabled only once the screen accepts the name, so callers may click it
        // straight after.
        waitFor(() -> screen.findViewById(R.id.doneBtn).isEnabled());
    }

    /** Presses done on the load screen and hands the drop-in's answer back to it. */
    private static void payWithTheDropIn(SelectLoadAmountActivity load) throws Exception {
        load.findViewById(R.id.doneBtn).performClick();
        // The drop-in is started asynchronously after done, so the test waits until some activity
        // has been recorded.
        waitFor(() -> shadowOf(load).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult dropIn;
        // Each call takes one recorded start off the queue, discarding any screen started before
        // the drop-in.
        do {
            dropIn = shadowOf(load).getNextStartedActivityForResult();
        } while (!dropIn.intent.getComponent().getClassName().equals(DropInActivity.class.getName()));
        // Building the drop-in runs it with its intent, and it sets its own result code and data.
        DropInActivity payment = Robolectric.buildActivity(DropInActivity.class, dropIn.intent).setup().get();
        // Hands that result back to the load screen as onActivityResult would.
        shadowOf(load).receiveResult(dropIn.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        // Runs work the load screen posted while handling the result, so its state is settled on
        // return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the card with this id in a card list, or null. */
    private static View cardRow(ViewGroup list, String cardId) {
        // Scans only direct children and returns the first row whose card has this id; rows
        // without a card are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof GiftCardView && ((GiftCardView) row).getCard() != null
                    && cardId.equals(((GiftCardView) row).getCard().getCardId())) {
                return row;
            }
        }
        return null;
    }

    /** Lets the screen's own show() start it from a host screen, then builds what it started. */
    private static <T extends Activity> T open(Class<T> type, java.util.function.Consumer<Activity> show) {
        // A bare AppCompatActivity serves as the caller, since show() needs an activity to start
        // from.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        show.accept(host);
        // Robolectric records started activities on the application too, so the intent is read
        // there whichever context show() used.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Builds the target with that exact intent, so it sees the extras show() put in.
        return Robolectric.buildActivity(type, started).setup().get();
    }
}
