/*
 * Runs the loyalty and gift card services against a local loyalty server started for each test.
 * Before each test, PunchhService is pointed at that server and a new member signs up, and the
 * member's access token is kept in a field for every call. The tests check the balance a new
 * member starts with, points earned from a scanned receipt, and a gift card purchase that succeeds
 * only after the server approves payments.
 */
package com.seltatix.apps.NomNomStock.Network.Services.Punch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhAccountBalance;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhGiftCard;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhUser;
import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;
import com.seltatix.apps.NomNomStock.Utils.PunchhException;

import localservers.LocalServers;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The loyalty and gift card jobs through the app's loyalty services, against the local loyalty server. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyJobsTest {

    private LocalServers servers;
    private String token;

    @Before
    public void signUp() throws Exception {
        servers = LocalServers.start();
        PunchhService.initialize(RuntimeEnvironment.getApplication(), "1.0", 1, servers.baseUrl("loyalty-mobile"),
                "client", "signing-key", "app", "device-1", false);
        PunchhUser user = new PunchhUser();
        user.setEmailId("ada@example.com");
        user.setPassword("secret-1");
        user.setFirstName("Ada");
        // Every test uses this token, which belongs to a member created just now.
        token = PunchhUserService.signUpUser(user).getAccessToken();
    }

    @After
    public void stopServers() {
        servers.stop();
    }

    @Test
    public void aNewMemberHasTheSignUpPointsAndTheWelcomeReward() throws Exception {
        PunchhAccountBalance balance = PunchhRewardService.getAccountBalance(token);
        // A new member has 100 redeemable points and exactly one reward.
        assertEquals(100, balance.getAccountBalanceDetail().redeemablePoints);
        assertEquals(1, balance.getRewards().size());
    }

    @Test
    public void aScannedReceiptEarnsPointsOnce() throws Exception {
        // The receipt is posted straight to the check-ins endpoint through sendPost.
        JSONObject receipt = new JSONObject().put("barcode", "1101000001001");
        PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.checkins, receipt, token);
        // 150 is the new member's 100 points plus what this receipt earned.
        assertEquals(150, PunchhRewardService.getAccountBalance(token).getAccountBalanceDetail().redeemablePoints);
        try {
            // Posting the same barcode again must be refused, with error code 422.
            PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.checkins, receipt, token);
            fail("a receipt earned twice");
        } catch (PunchhException expected) {
            assertEquals(422, expected.errorCode);
        }
    }

    @Test
    public void aGiftCardPurchaseIsDeclinedUntilPaidThenItsBalanceReads() throws Exception {
        try {
            PunchhGiftCardsService.purchaseGiftCard(token, "device", 1, 25.0, "nonce");
            fail("an unpaid gift card was issued");
        } catch (PunchhException expected) {
            // Before payments are approved on the server, the purchase is refused with 422.
            assertEquals(422, expected.errorCode);
        }
        // Turns payment approval on in the local loyalty server, so the same call now succeeds.
        servers.loyaltyMobile.setPaymentsApproved(true);
        PunchhGiftCard card = PunchhGiftCardsService.purchaseGiftCard(token, "device", 1, 25.0, "nonce");
        // The balance of the new card, fetched by its uuid, equals the 25.0 purchase amount.
        assertEquals(25.0, PunchhGiftCardsService.fetchGiftCardBalance(token, card.getUuid()).getLastFetchedAmount(), 0.001);
    }
}
