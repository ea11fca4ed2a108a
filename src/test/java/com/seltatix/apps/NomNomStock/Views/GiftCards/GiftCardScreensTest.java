package com.seltatix.apps.NomNomStock.Views.GiftCards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhGiftCardsService;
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

    private String token;
    private StoreValueCard card;

    /** A new member with one card of $25 added to the account. */
    @Before
    public void memberWithACard() throws Exception {
        token = signUp("gift" + System.nanoTime() + "@example.com", "Secret!123").getPunchhAuthToken();
        PunchhGiftCardsService.importGiftCard(token, 1, "6006491234567890", "1234", "Gift Card");
        card = StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.OriginalData).get(0);
    }

    @Test
    public void theCardScreenShowsTheBalanceAndRefreshesItFromTheServer() throws Exception {
        ReloadGiftCardActivity screen = open(ReloadGiftCardActivity.class, host -> ReloadGiftCardActivity.show(host, card, false));
        TextView amount = screen.findViewById(R.id.cardAmount);
        assertEquals("$25.00", amount.getText().toString());

        // $10 of it sent from another device
        PunchhGiftCardsService.transferGiftCard(token, card.getCardId(), "friend@example.com", null, 10.0);
        screen.findViewById(R.id.refreshBalance).performClick();
        waitFor(() -> amount.getText().toString().equals("$15.00"));
    }

    @Test
    public void aCardSentToAnEmailOpensTheSuccessScreenAndLeavesNothingOnTheCard() throws Exception {
        TransferGiftCardActivity screen = open(TransferGiftCardActivity.class, host -> TransferGiftCardActivity.show(host, card));
        ((EditText) screen.findViewById(R.id.recipientEmailOrNumber)).setText("friend@example.com");
        screen.findViewById(R.id.transferNow).performClick();
        waitFor(screen::isFinishing);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GiftCardTransferSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0.0, PunchhGiftCardsService.fetchGiftCardBalance(token, card.getCardId()).getLastFetchedAmount(), 0.001);
    }

    @Test
    public void aRecipientThatIsNeitherAnEmailNorAPhoneNumberIsRefused() throws Exception {
        TransferGiftCardActivity screen = open(TransferGiftCardActivity.class, host -> TransferGiftCardActivity.show(host, card));
        ((EditText) screen.findViewById(R.id.recipientEmailOrNumber)).setText("my friend");
        screen.findViewById(R.id.transferNow).performClick();

        Dialog alert = ShadowDialog.getLatestDialog();
        TextView message = alert.findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.giftCardTransferNeedRecipient), message.getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(25.0, PunchhGiftCardsService.fetchGiftCardBalance(token, card.getCardId()).getLastFetchedAmount(), 0.001);
    }

    /** Lets the screen's own show() start it from a host screen, then builds what it started. */
    private static <T extends Activity> T open(Class<T> type, java.util.function.Consumer<Activity> show) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        show.accept(host);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(type, started).setup().get();
    }
}
