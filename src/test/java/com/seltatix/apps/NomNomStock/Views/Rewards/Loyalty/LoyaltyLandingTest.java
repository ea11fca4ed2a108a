/*
 * Robolectric tests that drive the dashboard's rewards tab against the local loyalty servers. Each
 * test signs up a fresh member, sometimes seeds points or redemptions through the service classes,
 * and then opens the screens. Screens fill in asynchronously, so each step polls with waitFor
 * until a view or fragment is present or gone, rather than asserting right away. Fragments are
 * located by type with find, which scans a fragment manager's list; the landing fragment sits
 * under the dashboard's primary navigation fragment, and its pages and sheets sit under the
 * landing's own child manager. The recreation tests call ActivityController.recreate and look the
 * restored fragments up again, because references taken before recreation belong to destroyed
 * instances.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty;

import static com.seltatix.apps.NomNomStock.AppJobs.assertShownWithSize;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhRewardService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.AccountScreenTest;
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket.LoyaltyStackMarketFragment;
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket.LoyaltyXBOXFragment;
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket.RewardDetailFragment;
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket.RewardSuccessFragment;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhService;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;

import com.seltatix.apps.NomNomStock.Views.Loyalty.CustomReceiptScannerActivity;
import com.seltatix.apps.NomNomStock.Views.Splash.LoyaltySplashScreenBottomSheetFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.json.JSONObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The loyalty tab of the dashboard for a new member, against the local loyalty servers. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyLandingTest extends AccountScreenTest {

    /**
     * A new member holds the 100 sign-up points; the stack market lists both rewards by their
     * titles, the first (150 points) locked, and a locked reward's sheet offers earning points instead of a trade,
     * which closes the sheet and spends nothing.
     */
    @Test
    public void theTabShowsTheBalanceAndLocksRewardsItCannotCover() throws Exception {
        // The auth token of the new account is kept so the end of the test can read the balance
        // from the server, separately from what the screen shows.
        String token = signUp("lee@example.com", "Secret!123").getPunchhAuthToken();
        // openStackMarket returns only once the header reads "100" and the list holds two items
        // with a row laid out, so the first row below exists.
        DashboardActivity dashboard = openStackMarket("100");
        // The landing fragment owns the pages and sheets, so later lookups for the market, detail
        // and success fragments go through its child fragment manager.
        Fragment landing = landing(dashboard);
        RecyclerView list = find(landing.getChildFragmentManager().getFragments(), LoyaltyStackMarketFragment.class).requireView().findViewById(R.id.recyclerView);
        // getChildAt indexes laid-out rows, not adapter positions; row 0 is the first reward here
        // because the list has just loaded at its top.
        View first = list.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_locked).getVisibility());
        assertEquals("Hash Browns", ((TextView) first.findViewById(R.id.product_title)).getText().toString());

        // The tap adds the detail sheet as a child of the landing fragment, which is why the wait
        // checks landing's child manager and not the activity's.
        first.performClick();
        waitFor(() -> find(landing.getChildFragmentManager().getFragments(), RewardDetailFragment.class) != null);
        View sheet = find(landing.getChildFragmentManager().getFragments(), RewardDetailFragment.class).requireView();
        AppJobs.assertShownWithSize(sheet.findViewById(R.id.btn_close), sheet.findViewById(R.id.ll_reward));
        assertEquals(dashboard.getString(R.string.signUpTermsClick), ((TextView) sheet.findViewById(R.id.tv_terms_and_conditions)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.iv_reward_locked).getVisibility());
        // A locked reward's button shows the earn-points text, formatted with the trademark sign,
        // in place of the trade label that the recreation test expects for an unlocked reward.
        assertEquals(String.format(dashboard.getString(R.string.txt_earn_pancoins), dashboard.getString(R.string.trademark_unicode)),
                ((TextView) sheet.findViewById(R.id.txt_reward_btn)).getText().toString());
        // On a locked reward this action dismisses the sheet; the wait for the detail fragment to
        // leave the child manager confirms that it closed.
        sheet.findViewById(R.id.ll_reward).performClick();
        waitFor(() -> find(landing.getChildFragmentManager().getFragments(), RewardDetailFragment.class) == null);
        // The server still reports the 100 sign-up points, so closing the locked sheet created no
        // redemption.
        assertEquals(100, PunchhRewardService.getAccountBalance(token).getAccountBalanceDetail().redeemablePoints);
    }

    /**
     * With a scanned receipt the member holds 150 points, so the first reward is unlocked: its
     * sheet trades the points for it, the success sheet follows, and the balance is spent.
     */
    @Test
    public void aRewardTheBalanceCoversIsTradedForItsPoints() throws Exception {
        // The nanoTime suffix gives each run an address of its own, so sign-up creates a new
        // account rather than meeting one the local server already holds.
        String token = signUp("sam" + System.nanoTime() + "@example.com", "Secret!123").getPunchhAuthToken();
        // The barcode is checked in straight through the service before any screen opens;
        // openStackMarket then waits for the header to read "150".
        PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.checkins,
                new JSONObject().put("barcode", "1101000001001"), token);
        Fragment landing = landing(openStackMarket("150"));
        RecyclerView list = find(landing.getChildFragmentManager().getFragments(), LoyaltyStackMarketFragment.class).requireView().findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        waitFor(() -> find(landing.getChildFragmentManager().getFragments(), RewardDetailFragment.class) != null);
        // With 150 points the same action trades for the reward, and the success sheet is added to
        // the same child manager.
        find(landing.getChildFragmentManager().getFragments(), RewardDetailFragment.class).requireView().findViewById(R.id.ll_reward).performClick();
        waitFor(() -> find(landing.getChildFragmentManager().getFragments(), RewardSuccessFragment.class) != null);
        AppJobs.assertShownWithSize(find(landing.getChildFragmentManager().getFragments(), RewardSuccessFragment.class).requireView().findViewById(R.id.btn_close));
        // The 150-point reward spends the whole balance: 150 − 150 = 0 on the server.
        assertEquals(0, PunchhRewardService.getAccountBalance(token).getAccountBalanceDetail().redeemablePoints);
    }

    /**
     * A reward's sheet that a member has open when its screen is recreated (as on a rotation)
     * is recreated by the fragment manager, with that reward and the balance that covers it.
     */
    @Test
    public void aRewardSheetShowingComesBackWhenItsScreenIsRecreated() throws Exception {
        String token = signUp("ren" + System.nanoTime() + "@example.com", "Secret!123").getPunchhAuthToken();
        // A different barcode from the other tests, checked in to raise this member's balance to
        // 150 as the wait below expects.
        PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.checkins,
                new JSONObject().put("barcode", "1101000001004"), token);
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the intro flag is stored as false before the landing
        // fragment starts and reads it; without it the intro sheet would be shown on this first
        // visit.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("LOYALTY_INTRO_CAROUSEL_KEY", false).commit();
        // A bare AppCompatActivity hosts the landing fragment on its own, so recreate() rebuilds
        // only this fragment tree, without the dashboard.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Fragment landing = new LoyaltyMainLandingFragment();
        // commitNow attaches the fragment synchronously, so its view hierarchy exists before the
        // balance wait starts.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, landing).commitNow();
        // The header must read "150" before the pager moves, so the rewards are listed against the
        // raised balance.
        waitFor(() -> controller.get().findViewById(R.id.tv_pan_coins_balance) != null
                && "150".contentEquals(((TextView) controller.get().findViewById(R.id.tv_pan_coins_balance)).getText()));
        ((ViewPager) controller.get().findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView list = find(landing.getChildFragmentManager().getFragments(), LoyaltyStackMarketFragment.class).requireView().findViewById(R.id.recyclerView);
        // Two items means both rewards have loaded; a child count above zero means a row has been
        // laid out and can be clicked.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        waitFor(() -> find(landing.getChildFragmentManager().getFragments(), RewardDetailFragment.class) != null);

        // recreate destroys and rebuilds the activity; the fragment manager restores the landing
        // fragment and its open detail sheet from saved state, so the old landing reference no
        // longer applies.
        controller.recreate();
        Fragment recreated = find(controller.get().getSupportFragmentManager().getFragments(), LoyaltyMainLandingFragment.class);
        // The restored sheet can be in the manager before its view is created, so the wait also
        // requires getView to be non-null before requireView is called.
        waitFor(() -> find(recreated.getChildFragmentManager().getFragments(), RewardDetailFragment.class) != null
                && find(recreated.getChildFragmentManager().getFragments(), RewardDetailFragment.class).getView() != null);
        View sheet = find(recreated.getChildFragmentManager().getFragments(), RewardDetailFragment.class).requireView();
        assertEquals("Hash Browns", ((TextView) sheet.findViewById(R.id.tv_title)).getText().toString());
        // The button reads the trade label, showing the restored sheet has the 150-point balance
        // that unlocks this reward.
        assertEquals(controller.get().getString(R.string.txt_trade_now), ((TextView) sheet.findViewById(R.id.txt_reward_btn)).getText().toString());
    }

    /**
     * The account tab's scan button opens the receipt scanner; the code it reads comes back
     * through the dashboard to the account tab, which checks it in for the receipt's points.
     */
    @Test
    public void aScannedReceiptFromTheAccountTabEarnsPoints() throws Exception {
        String token = signUp("kim" + System.nanoTime() + "@example.com", "Secret!123").getPunchhAuthToken();
        // The balance wait below still expects 100, so this redemption spends none of the sign-up
        // points.
        PunchhRewardService.createRedemptionUsingRewardId(token, 501); // an offer, which the account tab's banner points to
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("LOYALTY_INTRO_CAROUSEL_KEY", false).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The dashboard is built directly here, not through openStackMarket, because this test
        // stays on the account page rather than moving to the stack market.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitFor(() -> dashboard.findViewById(R.id.material_bottom_navigation) != null);
        ((BottomNavigationView) dashboard.findViewById(R.id.material_bottom_navigation)).setSelectedItemId(R.id.reward_option);
        // Both the scan button and a "100" balance must be present before checking the banner, so
        // the account page has loaded this member's data.
        waitFor(() -> dashboard.findViewById(R.id.pancoinCollectionScanBarcodeBtn) != null
                && "100".contentEquals(((TextView) dashboard.findViewById(R.id.tv_pan_coins_balance)).getText()));
        waitFor(() -> dashboard.findViewById(R.id.offer_banner).isShown());
        AppJobs.assertShownWithSize(dashboard.findViewById(R.id.loyaltyAccountProgramDetailsBtn), dashboard.findViewById(R.id.offer_banner));
        assertEquals(dashboard.getString(R.string.see_all), ((TextView) dashboard.findViewById(R.id.seeAllHeaderText)).getText().toString());
        assertEquals(dashboard.getString(R.string.see_all), ((TextView) dashboard.findViewById(R.id.transactionSeeAllHeaderText)).getText().toString());

        dashboard.findViewById(R.id.pancoinCollectionScanBarcodeBtn).performClick();
        // The scanner is started for a result; the shadow returns the intent and request code the
        // dashboard used, which receiveResult needs below.
        ShadowActivity.IntentForResult scan = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(CustomReceiptScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner is built separately from the same intent only to check its back button; the
        // code is delivered through receiveResult, not by this instance.
        assertShownWithSize(Robolectric.buildActivity(CustomReceiptScannerActivity.class, scan.intent).setup().get().findViewById(R.id.back_btn));
        // receiveResult hands the result to the dashboard for the intent it started, as the
        // scanner would; the extras carry the code, which the account tab checks in, raising 100
        // to 150.
        shadowOf(dashboard).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "1101000001002").putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        waitFor(() -> "150".contentEquals(((TextView) dashboard.findViewById(R.id.tv_pan_coins_balance)).getText()));
        assertEquals(150, PunchhRewardService.getAccountBalance(token).getAccountBalanceDetail().redeemablePoints);
    }

    /** A receipt already checked in is refused on the account tab, with the whole refusal in the receipt box. */
    @Test
    public void aRepeatedReceiptShowsTheWholeRefusal() throws Exception {
        String token = signUp("ivy" + System.nanoTime() + "@example.com", "Secret!123").getPunchhAuthToken();
        PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.checkins,
                new JSONObject().put("barcode", "1101000001003"), token);
        // openStackMarket leaves the pager on page 1; page 0 is the account page that holds the
        // receipt entry field and its button.
        DashboardActivity dashboard = openStackMarket("150");
        ((ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(0);
        TextView entry = dashboard.findViewById(R.id.pancoinCollectionEntryEditText);
        // This is the barcode already checked in above, so the server refuses it as a repeat.
        entry.setText("1101000001003");
        dashboard.findViewById(R.id.pancoinCollectionDefaultButton).performClick();
        // The refusal replaces the field's text, prefixed with the loyaltyError string; the wait
        // keys on that prefix and the assertion then compares the full text.
        waitFor(() -> entry.getText().toString().startsWith(dashboard.getString(R.string.loyaltyError)));
        assertEquals(dashboard.getString(R.string.loyaltyError) + " Receipt unknown or already scanned.", entry.getText().toString());
    }

    /**
     * A member's first visit to the tab opens the intro pages; closing them records that they
     * were seen. The transactions tab then lists the member's scanned receipt with its points.
     */
    @Test
    public void theFirstVisitShowsTheIntroOnceAndTheTransactionsListAReceipt() throws Exception {
        String token = signUp("lou" + System.nanoTime() + "@example.com", "Secret!123").getPunchhAuthToken();
        PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.checkins,
                new JSONObject().put("barcode", "1101000001005"), token);
        Context app = RuntimeEnvironment.getApplication();
        // Unlike the other dashboard tests, the intro flag is not cleared here, so this visit
        // counts as the member's first and opens the intro sheet.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitFor(() -> dashboard.findViewById(R.id.material_bottom_navigation) != null);
        ((BottomNavigationView) dashboard.findViewById(R.id.material_bottom_navigation)).setSelectedItemId(R.id.reward_option);
        waitFor(() -> dashboard.findViewById(R.id.viewpager) != null);
        // The landing fragment is a child of the dashboard's primary navigation fragment, the same
        // path landing() takes.
        Fragment landing = find(dashboard.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments(),
                LoyaltyMainLandingFragment.class);
        waitFor(() -> find(landing.getChildFragmentManager().getFragments(), LoyaltySplashScreenBottomSheetFragment.class) != null);
        LoyaltySplashScreenBottomSheetFragment intro = find(landing.getChildFragmentManager().getFragments(), LoyaltySplashScreenBottomSheetFragment.class);
        // The intro is a dialog fragment; its views live in the dialog, so the wait needs both the
        // dialog and the close icon inside it.
        waitFor(() -> intro.getDialog() != null && intro.getDialog().findViewById(R.id.loyalty_close_icon) != null);
        // More than one page confirms the intro is the multi-page carousel rather than a single
        // page.
        assertEquals(true, ((ViewPager) intro.getDialog().findViewById(R.id.main_view_pager)).getAdapter().getCount() > 1);
        AppJobs.assertShownWithSize(intro.getDialog().findViewById(R.id.loyalty_close_icon));
        intro.getDialog().findViewById(R.id.loyalty_close_icon).performClick();
        waitFor(() -> find(landing.getChildFragmentManager().getFragments(), LoyaltySplashScreenBottomSheetFragment.class) == null);
        // getBoolean defaults to true, so reading false proves the close wrote the flag, not that
        // it was absent.
        assertEquals(false, app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getBoolean("LOYALTY_INTRO_CAROUSEL_KEY", true));

        ((ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Page 3 is the transactions page when the feed is off;
        // theFeedTabShowsTheContentServicesItem turns the feed flag on and finds the feed at that
        // index.
        LoyaltyTransactionFragment transactions = find(landing.getChildFragmentManager().getFragments(), LoyaltyTransactionFragment.class);
        RecyclerView history = transactions.requireView().findViewById(R.id.transaction_Recycler);
        // Exactly one item and one laid-out row: the single check-in made above.
        waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1 && history.getChildCount() == 1);
        // the receipt of $12.40 earned 124 points
        assertEquals("124", ((TextView) history.getChildAt(0).findViewById(R.id.number_of_pancoins)).getText().toString());
    }

    /**
     * The program details sheet that a member has open when its screen is recreated (as on a
     * rotation) is recreated by the fragment manager, with the program details' three pages.
     */
    @Test
    public void theProgramDetailsSheetShowingComesBackWhenItsScreenIsRecreated() throws Exception {
        signUp("pat" + System.nanoTime() + "@example.com", "Secret!123");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        LoyaltySplashScreenBottomSheetFragment.Companion.newInstance(Constants.LoyaltySplashFlowType.PROGRAM_DETAILS)
                .show(controller.get().getSupportFragmentManager(), LoyaltySplashScreenBottomSheetFragment.class.getSimpleName());
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag(LoyaltySplashScreenBottomSheetFragment.class.getSimpleName()) != null);

        controller.recreate();
        LoyaltySplashScreenBottomSheetFragment sheet = (LoyaltySplashScreenBottomSheetFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag(LoyaltySplashScreenBottomSheetFragment.class.getSimpleName());
        waitFor(() -> sheet.getDialog() != null && sheet.getDialog().findViewById(R.id.main_view_pager) != null);
        assertEquals(3, ((ViewPager) sheet.getDialog().findViewById(R.id.main_view_pager)).getAdapter().getCount());
    }

    /** A reward the member has redeemed waits in the wallet tab, with its code to show; an offer waits on the offer pages. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the offer pages are laid out (ViewPager2 needs a visible window)
    public void theWalletTabHoldsARedeemedReward() throws Exception {
        String token = signUp("max" + System.nanoTime() + "@example.com", "Secret!123").getPunchhAuthToken();
        // This redemption fills the wallet's card list; the offer created next goes to the offer
        // pages, so the card list below counts exactly 1.
        PunchhRewardService.createRedemptionUsingRedeemableId(token, 601);
        PunchhRewardService.createRedemptionUsingRewardId(token, 501); // an offer, on the wallet's offer pages
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("LOYALTY_INTRO_CAROUSEL_KEY", false).commit();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitFor(() -> dashboard.findViewById(R.id.material_bottom_navigation) != null);
        ((BottomNavigationView) dashboard.findViewById(R.id.material_bottom_navigation)).setSelectedItemId(R.id.reward_option);
        waitFor(() -> dashboard.findViewById(R.id.viewpager) != null);
        ((ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(2);
        // The landing is looked up after moving to page 2, so the wallet fragment it holds has
        // already been created.
        Fragment landing = find(dashboard.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments(),
                LoyaltyMainLandingFragment.class);
        LoyaltyWalletFragment wallet = find(landing.getChildFragmentManager().getFragments(), LoyaltyWalletFragment.class);
        RecyclerView cards = wallet.requireView().findViewById(R.id.wallet_card_view);
        // Waiting for visibility as well as the count ensures the list has replaced whatever the
        // wallet shows while empty or loading.
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1 && cards.getVisibility() == View.VISIBLE);
        waitFor(() -> wallet.requireView().findViewById(R.id.img_copy) != null);
        // The reward's expiry (fifteen minutes from now, UTC) shows its own date.
        SimpleDateFormat expiry = new SimpleDateFormat(dashboard.getString(R.string.formatNewWalletDate));
        expiry.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The expected date is now plus 15 × 60000 ms = 900000 ms, formatted as the card formats
        // the reward's expiry, after an "Exp " prefix.
        assertEquals("Exp " + expiry.format(new Date(System.currentTimeMillis() + 15 * 60000L)),
                ((TextView) cards.getChildAt(0).findViewById(R.id.text_date)).getText().toString());
        AppJobs.assertShownWithSize(wallet.requireView().findViewById(R.id.img_copy));
        cards.getChildAt(0).performClick();
        // Tapping the card opens the reward's code in a dialog; getLatestDialog returns the one
        // just shown.
        Dialog code = ShadowDialog.getLatestDialog();
        // The dialog must be laid out, with a decor view height above zero, before its views can
        // be checked as shown with a size.
        waitFor(() -> code.getWindow().getDecorView().getHeight() > 0);
        AppJobs.assertShownWithSize(code.findViewById(R.id.img_close), code.findViewById(R.id.cl_text_copy));
        assertEquals(dashboard.getString(R.string.signUpTermsClick), ((TextView) code.findViewById(R.id.text_term_condition)).getText().toString());
    }

    /**
     * With the feed switched on (the flag the start stores from remote config), the tab after the
     * wallet is the feed, which shows the content service's feed item.
     */
    @Test
    public void theFeedTabShowsTheContentServicesItem() throws Exception {
        signUp("fay" + System.nanoTime() + "@example.com", "Secret!123");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("LOYALTY_INTRO_CAROUSEL_KEY", false).commit();
        // The feed flag is stored before the dashboard is built, so the landing fragment's pages
        // include the feed when it creates them.
        NomNomSharedPreferenceHandler.put(app.getString(R.string.IsActiveXBOX), true);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitFor(() -> dashboard.findViewById(R.id.material_bottom_navigation) != null);
        ((BottomNavigationView) dashboard.findViewById(R.id.material_bottom_navigation)).setSelectedItemId(R.id.reward_option);
        waitFor(() -> dashboard.findViewById(R.id.viewpager) != null);
        ((ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(3);
        // With the feed on, page 3 holds the feed fragment, where the transactions test finds the
        // transactions fragment with the flag left off.
        LoyaltyXBOXFragment feed = find(landing(dashboard).getChildFragmentManager().getFragments(), LoyaltyXBOXFragment.class);
        ViewPager items = feed.requireView().findViewById(R.id.XBOXviewPager);

        // One item, visible: the single feed item the content service returns.
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getCount() == 1 && items.getVisibility() == View.VISIBLE);
    }

    /**
     * Returns the first fragment in list order that is an instance of the type, cast to it, or
     * null; callers use the null to wait for a sheet to appear or to be gone.
     */
    private static <T> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Past the intro pages, the Dashboard's rewards tab once it shows this balance, on its stack
     * market page with both rewards listed.
     */
    private static DashboardActivity openStackMarket(String balance) throws Exception {
        // Clearing the intro flag first keeps the intro sheet from covering the pages; commit()
        // stores it before the dashboard reads it.
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("LOYALTY_INTRO_CAROUSEL_KEY", false).commit();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The bottom navigation exists only once the dashboard's layout is in place, so the tab is
        // selected after this wait.
        waitFor(() -> dashboard.findViewById(R.id.material_bottom_navigation) != null);
        ((BottomNavigationView) dashboard.findViewById(R.id.material_bottom_navigation)).setSelectedItemId(R.id.reward_option);
        // The caller's balance string, e.g. "100" or "150", must match the header exactly; this
        // also confirms the account data has loaded before the pager moves.
        waitFor(() -> dashboard.findViewById(R.id.tv_pan_coins_balance) != null
                && balance.contentEquals(((TextView) dashboard.findViewById(R.id.tv_pan_coins_balance)).getText()));

        ((ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The market fragment is looked up after setCurrentItem(1), when the pager has created it
        // under the landing's child manager.
        RecyclerView list = find(landing(dashboard).getChildFragmentManager().getFragments(), LoyaltyStackMarketFragment.class)
                .requireView().findViewById(R.id.recyclerView);
        // Two adapter items means both rewards are listed; a child count above zero means callers
        // can click row 0 at once.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        return dashboard;
    }

    /**
     * Returns the LoyaltyMainLandingFragment found under the primary navigation fragment, or null
     * before the rewards tab has created it.
     */
    private static Fragment landing(DashboardActivity dashboard) {
        return find(dashboard.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments(),
                LoyaltyMainLandingFragment.class);
    }
}
