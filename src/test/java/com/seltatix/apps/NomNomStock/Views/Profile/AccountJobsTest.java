/*
 * Drives the account screens against the local services: each test signs up or stays signed out
 * through the shared base class, seeds server state through the service singletons, builds the
 * screen with Robolectric, taps its controls, and polls with waitFor until a dialog, a list or the
 * stored data shows the outcome. Dialog text is read through ShadowDialog's latest dialog, so each
 * check depends on which dialog was shown last.
 */
package com.seltatix.apps.NomNomStock.Views.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloDeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.MetaDataService;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloBasketService;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhGiftCardsService;
import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhService;
import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Views.AccountScreenTest;
import com.seltatix.apps.NomNomStock.Views.Feedback.FeedbackActivity;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Views.LogIn.ForgotPasswordActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.parceler.Parcels;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The account jobs a member opens from the account menu, against the local servers. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AccountScreenTest {

    /** Turning the email offers on and leaving the screen saves the choice at the ordering service. */
    @Test
    public void notificationPreferencesSaveTheEmailChoiceOnLeaving() throws Exception {
        signUp("noa@example.com", "Secret!123");
        // A fresh sign-up starts opted out, so a true value at the end can only come from the tap.
        assertFalse(UserService.sharedInstance().getContactOptions().optin);
        NotificationPreferencesActivity screen = Robolectric.buildActivity(NotificationPreferencesActivity.class).setup().get();
        CompoundButton email = screen.findViewById(R.id.emailSubscription);
        // The options load behind the loading dialog.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // One tap flips the switch from off to on; a second tap would turn it back off.
        email.performClick();
        // The save runs on leaving the screen, so nothing is sent until back is pressed.
        screen.onBackPressed();

        waitFor(screen::isFinishing);
        // Read back from the shared UserService after the screen has finished, not from the
        // switch.
        assertTrue(UserService.sharedInstance().getContactOptions().optin);
    }

    /** A member's email gets the reset mail from the identity service; the screen says so. */
    @Test
    public void forgotPasswordAsksTheIdentityServiceForTheResetMail() throws Exception {
        signUp("ann@example.com", "Secret!123");
        // Signs the member out while the account stays at the identity service, so the reset is
        // asked for as a signed-out user.
        UserService.sharedInstance().clearUserSession();
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.emailAddress)).setText("ann@example.com");
        screen.findViewById(R.id.submitButton).performClick();

        // The dialog opens only once the request has answered, so both a non-null dialog and its
        // showing state are needed before its text is read.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // android.R.id.message is the platform's message view inside an alert dialog.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.forgotPasswordWillEmail), message.getText().toString());
    }

    /** An email without an account is refused by the identity service, whose message the screen shows. */
    @Test
    public void forgotPasswordShowsTheRefusalForAnUnknownEmail() throws Exception {
        // No sign-up happens here, so the typed address has no account behind it.
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.emailAddress)).setText("nobody@example.com");
        screen.findViewById(R.id.submitButton).performClick();

        // The refusal text comes from the service, so it is matched literally rather than through
        // a string resource.
        waitFor(() -> AppJobs.dialogShows("No account for this email address."));
        // The success text must not appear alongside the refusal.
        assertFalse(AppJobs.dialogShows(screen.getString(R.string.forgotPasswordWillEmail)));
    }

    /** A malformed email is flagged on the field and no request goes out. */
    @Test
    public void forgotPasswordFlagsAMalformedEmail() throws Exception {
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        EditText field = screen.findViewById(R.id.emailAddress);
        // "ann@" has nothing after the @, so the local check rejects it before any request is
        // made.
        field.setText("ann@");
        screen.findViewById(R.id.submitButton).performClick();

        // String.valueOf turns a missing error into the text "null", so the comparison fails
        // instead of throwing.
        assertEquals(screen.getString(R.string.validateNeedEmail), String.valueOf(field.getError()));
        // No dialog at all means neither a loading dialog nor a reply was shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * A signed-in member's rating and message reach the loyalty service (with the token in the
     * body, as the app sends it), and a rating at the threshold is thanked.
     */
    @Test
    public void feedbackIsSentAndThanked() throws Exception {
        // System.nanoTime makes the address unique, so repeated runs against the same server never
        // collide on an existing account.
        signUp("fay" + System.nanoTime() + "@example.com", "Secret!123");
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((RatingBar) screen.findViewById(R.id.feedbackSeekBar)).setProgress(2);
        ((EditText) screen.findViewById(R.id.feedbackMessage)).setText("The coffee was cold.");
        screen.findViewById(R.id.sendFeedback).performClick();
        // The null checks let the wait go on while no dialog, or a dialog without a message view,
        // is on screen; the wait ends only when the message equals the neutral thanks.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && screen.getString(R.string.feedbackNeutralThanks).contentEquals(
                        ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
    }

    /** A card-holding member's visit shows in the history as a row under its month, with its points. */
    @Test
    public void transactionHistoryListsTheVisit() throws Exception {
        // The loyalty token returned by sign-up authorizes the check-in and the card import below.
        String token = signUp("tia" + System.nanoTime() + "@example.com", "Secret!123").getPunchhAuthToken();
        // A check-in with this barcode records the visit that the history should list.
        PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.checkins,
                new JSONObject().put("barcode", "1101000001001"), token);
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        // Importing a card adds a second transaction, so the history holds two items.
        PunchhGiftCardsService.importGiftCard(token, 1, "6006491234567890", "1234", "Gift Card");
        TransactionHistoryActivity screen = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);

        // The wait ends either on two items or on any dialog, so a server error fails fast at the
        // next assertion instead of running until a timeout.
        waitFor(() -> list.getAdapter().getItemCount() == 2 || ShadowDialog.getLatestDialog() != null);
        assertNull(ShadowDialog.getLatestDialog());
        // The RecyclerView creates no child rows until it is measured and laid out; 4000 pixels of
        // height leaves room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // the visit and the card's purchase can fall in the same second, so either may come last
        View row = null;
        // The loop keeps the last row titled Visit; rows without a title or with another title
        // leave row unchanged.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.transactionTitle);
            row = title != null && "Visit".contentEquals(title.getText()) ? list.getChildAt(i) : row;
        }
        assertNotNull(row);
        // 50 is the point count the local loyalty service gives this visit.
        assertEquals("50", ((TextView) row.findViewById(R.id.transactionPoints)).getText().toString());

        // Tapping the row starts the detail screen, which Robolectric records rather than
        // launches.
        row.performClick();
        Intent detail = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(StoreTransactionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The transaction travels as a Parceler-wrapped extra named "transaction", so it is
        // unwrapped before its title is read.
        assertEquals("Visit", ((LoyaltyTransaction) Parcels.unwrap(detail.getParcelableExtra("transaction"))).getEventTitle());
    }

    /** An address the member delivered to shows in the saved addresses list. */
    @Test
    public void savedAddressesListTheAddressAnOrderWasDeliveredTo() throws Exception {
        User user = signUp("abe" + System.nanoTime() + "@example.com", "Secret!123");
        // The basket is opened at store 101 with the ordering token from sign-up.
        String basketId = OloBasketService.createBasket(101, user.getOloAuthToken()).basketId;
        // Setting a delivery address on the basket is what gives the member a saved address.
        OloBasketService.setDeliveryAddress(basketId, new OloDeliveryAddress(0, "", "1 Elm St", "Springfield", "62701", "2175550100", "Ring twice"));
        ManageAddressesActivity screen = Robolectric.buildActivity(ManageAddressesActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.address_list_view);

        // The row read next sits at index 1, so the wait needs more than one child as well as a
        // visible list.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 1);
        TextView row = list.getChildAt(1).findViewById(R.id.addrDescription);
        // The row's text doubles as the failure message, so a mismatch shows what was listed.
        assertTrue(row.getText().toString(), row.getText().toString().contains("1 Elm St"));
    }
}
