/*
 * Robolectric tests for the older rewards, catalog and check-in screens, each run against a
 * freshly signed-up member. Before each test, the service calls download metadata, account status,
 * rewards, rich messages and cards, so fragments hosted afterwards start from that data. host
 * attaches one fragment to a bare BaseActivity. row, rowTitled and lastRow pick list rows by a
 * contained view, by title or by adapter position. The refresh tests call onRefresh directly; one
 * of them stops the loyalty mobile server and restarts it on its default port in a finally block.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards;

import static com.seltatix.apps.NomNomStock.AppJobs.assertShownWithSize;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.Network.Services.MetaDataService;
import com.seltatix.apps.NomNomStock.Network.Services.NewsService;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhRewardService;
import com.seltatix.apps.NomNomStock.Network.Services.RewardService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.StartRunner;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Views.AccountScreenTest;
import com.seltatix.apps.NomNomStock.Views.CheckIn.CheckInHomeFragment;
import com.seltatix.apps.NomNomStock.Views.CheckIn.GuestCheckinFragment;
import com.seltatix.apps.NomNomStock.Views.CheckIn.PayAndEarnHelpActivity;
import com.seltatix.apps.NomNomStock.Views.CheckIn.Scan.EnterCodeManuallyActivity;
import com.seltatix.apps.NomNomStock.Views.CheckIn.Scan.ScanReceiptActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.Rewards.RewardCatalog.RedeemableRewardDetailActivity;
import com.seltatix.apps.NomNomStock.Views.Rewards.RewardCatalog.RewardsCatalogActivity;

import localservers.LocalServers;
import localservers.LoyaltyMobileServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older rewards and check-in screens for a new member (100 points, one reward, one message),
 * against the local loyalty server, with the data the start downloads already cached.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsScreensTest extends AccountScreenTest {

    /**
     * The new member's auth token, set before each test, used to read the balance from the server
     * after a redemption or check-in.
     */
    private String token;

    @Before
    public void memberWithDownloadedData() throws Exception {
        // The nanoTime suffix gives every test its own account, so balances spent or earned in one
        // test do not carry into the next.
        token = signUp("rewards" + System.nanoTime() + "@example.com", "Secret!123").getPunchhAuthToken();
        // These fetches run before any screen is built, in this order, each with the OriginalData
        // origin.
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        RewardService.sharedInstance().accountStatus(DataOrigin.OriginalData);
        RewardService.sharedInstance().getAvailableRewards(DataOrigin.OriginalData);
        NewsService.sharedInstance().getRichMessages(DataOrigin.OriginalData);
        StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.OriginalData);
    }

    @Test
    public void theRewardsHomeListsTheMessagesAndOneOpensItsDetail() throws Exception {
        BaseActivity host = host(new RewardsHomeFragment());
        RecyclerView list = host.findViewById(R.id.recyclerView);
        // lastRow binds the last item by itself, so the message row can be reached without
        // scrolling; the wait lasts until that item is the rich message.
        waitFor(() -> lastRow(list).findViewById(R.id.richMessageLayout) != null);
        // the header's menu and order shortcuts show their placeholders
        for (int id : new int[] {R.id.navDrawerIcon, R.id.dashboardNewOrder, R.id.dashboardRecent, R.id.dashboardFavorite}) {
            // Each of the four header images must have a drawable set, not just exist.
            assertNotNull(((ImageView) host.findViewById(id)).getDrawable());
        }
        lastRow(list).findViewById(R.id.richMessageLayout).performClick();
        // The detail screen is built from the intent the home list started, so it receives the
        // same extras the tap supplied.
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(RichMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        RichMessageDetailActivity screen = Robolectric.buildActivity(RichMessageDetailActivity.class, detail).setup().get();
        assertEquals("Welcome", ((TextView) screen.findViewById(R.id.offerName)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.button).getVisibility()); // nothing handles it
    }

    @Test
    public void aCatalogRewardThePointsCoverIsRedeemed() throws Exception {
        // After redeeming this reward the balance reads 0, so its cost equals the member's 100
        // points.
        RedeemableRewardDetailActivity detail = openCatalogReward("Free Coffee");
        AppJobs.assertShownWithSize(detail.findViewById(R.id.backBtn));
        detail.findViewById(R.id.purchaseBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // On a successful redemption the detail screen finishes itself; the wait ends when
        // isFinishing turns true.
        waitFor(detail::isFinishing);
        assertEquals(0, PunchhRewardService.getAccountBalance(token).getAccountBalanceDetail().redeemablePoints);
    }

    @Test
    public void aCatalogRewardThePointsCannotCoverIsLockedAndRefused() throws Exception {
        RedeemableRewardDetailActivity detail = openCatalogReward("Free Short Stack");
        // This reward is shown locked, and the refusal below leaves 100 points, so its cost is
        // above the member's balance.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lockedImage).getVisibility());
        detail.findViewById(R.id.purchaseBtn).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The refusal is a second AlertDialog, distinct from the confirmation; the wait ends only
        // when one like that appears.
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(false, detail.isFinishing());
        // The balance is unchanged at 100 and the screen stays open, so no redemption happened.
        assertEquals(100, PunchhRewardService.getAccountBalance(token).getAccountBalanceDetail().redeemablePoints);
    }

    @Test
    public void aReceiptCodeTypedFromThePayTabEarnsPoints() throws Exception {
        BaseActivity host = host(new CheckInHomeFragment());
        RecyclerView list = host.findViewById(R.id.recyclerView);
        // with no gift card the pay tab's load button scans a receipt
        waitFor(() -> row(list, R.id.quickLoad) != null);
        AppJobs.assertShownWithSize(host.findViewById(R.id.navDrawerIcon));
        // row returns the whole list row; the click goes to the quickLoad view inside it, where
        // the listener is.
        row(list, R.id.quickLoad).findViewById(R.id.quickLoad).performClick();
        // Each screen in the chain is built from the intent its predecessor started: pay tab, then
        // scanner, then manual entry.
        ScanReceiptActivity scan = Robolectric.buildActivity(ScanReceiptActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertShownWithSize(scan.findViewById(R.id.closeBtn));
        scan.findViewById(R.id.enterManually).performClick();
        EnterCodeManuallyActivity manual = Robolectric.buildActivity(EnterCodeManuallyActivity.class, shadowOf(scan).getNextStartedActivity()).setup().get();
        ((EditText) manual.findViewById(R.id.editText)).setText("1101000001003");
        manual.findViewById(R.id.doneBtn).performClick();
        // Submitting the code shows a dialog, and confirming it finishes the manual entry screen.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(manual::isFinishing);
        // The typed receipt raises the 100 sign-up points to 150 on the server.
        assertEquals(150, PunchhRewardService.getAccountBalance(token).getAccountBalanceDetail().redeemablePoints);
    }

    @Test
    public void aRewardOnTheCheckInTabOpensItsDetail() throws Exception {
        BaseActivity host = host(new CheckInHomeFragment());
        RecyclerView list = host.findViewById(R.id.recyclerView);
        waitFor(() -> lastRow(list).findViewById(R.id.rewardDetailContainer) != null);
        lastRow(list).findViewById(R.id.rewardDetailContainer).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(RewardDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Only setup runs: the test passes when the reward detail screen starts without throwing
        // for that intent.
        Robolectric.buildActivity(RewardDetailActivity.class, detail).setup();
    }

    /** Pulling the pay tab down while the loyalty server can't be reached shows the poor-connection notice. */
    @Test
    public void aRefreshOfThePayTabThatFailsShowsThePoorConnectionNotice() throws Exception {
        CheckInHomeFragment payTab = new CheckInHomeFragment();
        BaseActivity host = host(payTab);
        // StartRunner.servers() exposes the local servers; stopping the loyalty mobile one makes
        // the refresh fail.
        LoyaltyMobileServer loyalty = StartRunner.servers().loyaltyMobile;
        loyalty.stop();
        try {
            payTab.onRefresh(); // what pulling the list down calls
            waitFor(() -> host.findViewById(R.id.recyclerViewHeaderText) != null && host.findViewById(R.id.poorConnectionViewContainer).isShown());
        } finally {
            // Restarting in finally, on the default port, returns the server to later tests even
            // if the wait above fails.
            loyalty.start(LocalServers.DEFAULT_PORTS.get("loyalty-mobile"));
        }
        // followed by the last-updated time when an earlier download of the tab succeeded
        assertTrue(((TextView) host.findViewById(R.id.recyclerViewHeaderText)).getText().toString().startsWith("Poor Connection."));
    }

    /** Pulling the pay tab down with the servers up stops the spinner without the poor-connection notice. */
    @Test
    public void aRefreshOfThePayTabThatSucceedsShowsNoPoorConnectionNotice() throws Exception {
        CheckInHomeFragment payTab = new CheckInHomeFragment();
        BaseActivity host = host(payTab);
        SwipeRefreshLayout spinner = host.findViewById(R.id.swipeRefreshLayout);
        payTab.onRefresh(); // what pulling the list down calls
        // The spinner stopping marks the end of the refresh; idling the main looper then runs any
        // work posted after it before the notice is checked.
        waitFor(() -> !spinner.isRefreshing());
        shadowOf(Looper.getMainLooper()).idle();
        // With the servers up, the refresh must not leave the poor-connection notice shown.
        assertFalse(host.findViewById(R.id.poorConnectionViewContainer).isShown());
    }

    @Test
    public void aGuestOnThePayTabReadsHowToPayAndEarn() throws Exception {
        BaseActivity host = host(new GuestCheckinFragment());
        shadowOf(Looper.getMainLooper()).idle();
        AppJobs.assertShownWithSize(host.findViewById(R.id.navDrawerIcon));
        assertEquals(View.GONE, host.findViewById(R.id.orderAsGuest).getVisibility()); // nothing handles it
        assertEquals(host.getString(R.string.checkInGuestDescription),
                ((TextView) host.findViewById(R.id.descriptionText)).getText().toString());
        // Both screens are built only to confirm they start without throwing.
        Robolectric.buildActivity(PayAndEarnHelpActivity.class).setup();
        Robolectric.buildActivity(RewardsProgDescriptionActivity.class).setup();
    }

    @Test
    public void theProgramDescriptionShowsTheHigherTiersMinimumPoints() throws Exception {
        // The tier list needs no member data beyond the cached downloads, so the screen is built
        // directly.
        RewardsProgDescriptionActivity screen = Robolectric.buildActivity(RewardsProgDescriptionActivity.class).setup().get();
        LinearLayout tiers = screen.findViewById(R.id.tierDescriptionContainer);
        // the seed's Gold tier starts at 1000 points
        assertEquals(String.format(screen.getString(R.string.rewardTierReached), "Gold", 1000),
                ((TextView) tiers.getChildAt(1).findViewById(R.id.tierTitle)).getText().toString());
    }

    /** Opens the catalog, waits for its rewards and taps the one with this name. */
    private static RedeemableRewardDetailActivity openCatalogReward(String name) throws Exception {
        RewardsCatalogActivity catalog = Robolectric.buildActivity(RewardsCatalogActivity.class).setup().get();
        // The header shows rewardCatalogPoints formatted with 100, the new member's balance,
        // before any row is tapped.
        assertEquals(String.format(catalog.getString(R.string.rewardCatalogPoints), 100),
                ((TextView) catalog.findViewById(R.id.redeemablePoints)).getText().toString());
        RecyclerView grid = catalog.findViewById(R.id.recyclerView);
        waitFor(() -> rowTitled(grid, name) != null);
        rowTitled(grid, name).performClick();
        // The detail screen is built from the intent the catalog started, so it opens on the
        // tapped reward.
        return Robolectric.buildActivity(RedeemableRewardDetailActivity.class, shadowOf(catalog).getNextStartedActivity()).setup().get();
    }

    /** Hosts a dashboard fragment in a plain screen of the app. */
    private static BaseActivity host(Fragment fragment) {
        // setup() takes the activity through create, start and resume, so the fragment added next
        // is resumed as well.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist as soon as host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The list row holding a view with this id, or null. */
    private static View row(RecyclerView list, int id) {
        // Only laid-out children are searched, in order, and the first holding the id wins; rows
        // not yet laid out give null, which waitFor keeps retrying.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The last row of the list, made and bound by its adapter as the list does when it scrolls there. */
    @SuppressWarnings("unchecked")
    private static View lastRow(RecyclerView list) {
        // Requires an adapter with at least one item; for 5 items, last is 4.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        int last = adapter.getItemCount() - 1;
        // The holder is created and bound apart from the list, so its views are never attached,
        // but the listeners the adapter sets on them still run on click.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(last));
        adapter.bindViewHolder(holder, last);
        return holder.itemView;
    }

    private static View rowTitled(RecyclerView list, String title) {
        // As with row, only laid-out children are searched; the first row whose title matches
        // exactly is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.title);
            // Rows without a title view are skipped; contentEquals compares the CharSequence
            // without converting it to a String.
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
