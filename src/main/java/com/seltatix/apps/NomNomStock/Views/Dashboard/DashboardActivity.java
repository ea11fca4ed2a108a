/*
 * Runs the app's main screen: a navigation host whose destinations are switched by a bottom
 * navigation bar, a top bar showing the bag count and the pickup or delivery location, and a
 * broadcast receiver that turns app-wide notifications into navigation, refreshes or logout.
 * onCreate sets up the Okta and handoff view models and a session check, then initializeScreen
 * registers receivers, configures the bar and applies any launch link. Results from child screens
 * such as order start, account settings, barcode scan and GPS return through onActivityResult and
 * become navigation steps. Each logout path shows a loading dialog, clears stored credentials and
 * user state through AsyncLoader, and falls back to the login destination.
 */
package com.seltatix.apps.NomNomStock.Views.Dashboard;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavOptions;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.ui.NavigationUI;

import com.auth0.android.Auth0;
import com.auth0.android.provider.WebAuthProvider;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.BadgeManager;
import com.seltatix.apps.NomNomStock.Managers.BrainTreeManager;
import com.seltatix.apps.NomNomStock.Managers.DataDownloadManager;
import com.seltatix.apps.NomNomStock.Managers.DeepLinkManager;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.BYODStore;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketTimeWanted;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Sitecore.SiteCoreData;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.BYODPayment.BYODPaymentController;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.OrderStarter;
import com.seltatix.apps.NomNomStock.Network.Services.Sitecore.SitecoreNewHostService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.OktaManager;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NetworkManager;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.ShowWebView;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.ViewModel.FavoriteRecentViewMode;
import com.seltatix.apps.NomNomStock.ViewModel.OktaViewModel;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.Feedback.FeedbackActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.ManageCards.ManageCardsActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard.SendGiftCardActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.More.LegalActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket.BasketActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffPickupViewModel;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.OrderTimingActivity;
import com.seltatix.apps.NomNomStock.Views.Profile.NewAccountSettingsActivity;
import com.seltatix.apps.NomNomStock.Views.Profile.ManageAddressesActivity;
import com.seltatix.apps.NomNomStock.Views.Profile.TransactionHistoryActivity;
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.LoyaltyAccountFragment;
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.LoyaltyMainLandingFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeFragment;
import com.seltatix.apps.NomNomStock.databinding.ActivityDashboardBinding;

import org.parceler.Parcels;

import java.util.regex.Pattern;

/**
 * Receives MaterialDrawer item clicks through onItemClick; the bottom navigation bar and the
 * broadcasts are wired separately in initializeScreen.
 */
public class DashboardActivity extends BaseActivity implements Drawer.OnDrawerItemClickListener
{
    /**
     * Request code used when HandoffActivity is started from the menu tab; a RESULT_OK under this
     * code makes onActivityResult move from the current destination to the menu through the
     * matching action.
     */
    public static final int START_ORDER_REQUEST_CODE = 5301;
    /**
     * Request code whose RESULT_OK makes onActivityResult subscribe to FavoriteRecentViewMode, so
     * that the chosen favorite or recent order is loaded into a basket.
     */
    public static final int START_ORDER_FROM_RECENT_ORDER = 5302;

    /**
     * Inflated in onCreate before any other setup; almost every method that touches the bottom bar
     * reads it, so none of them can run before onCreate.
     */
    private ActivityDashboardBinding dashboardBinding;

    /**
     * Set by initializeBYODSetup from the "enabledinein" value fetched from Sitecore and read by
     * storeByodStatusAsPreference; while it is false, that method always records BYOD as disabled.
     */
    boolean isDineInEnabled;

    private OktaViewModel oktaViewModel;
    private HandoffPickupViewModel handoffPickupViewModel;

    /**
     * Set to true in onCreate and replaced by the "loginWithOKTA" preference in
     * showLogoutConfirmation before logoutUser runs; it decides whether logoutUser also performs
     * the Auth0 web logout and clears the Okta tokens.
     */
    private boolean loginWithOkta;

    /**
     * Picks between the two numbering schemes that initNavigationBarItems writes into the shared
     * enum; it starts false.
     */
    boolean navOrderSwapped = false;
    String deepLinkHint = "";
    boolean pendingFragmentReset = false;
    /**
     * Set when an order-timing result arrives while the activity is not active; onResumeFragments
     * consumes it and sends the "NewBasketUpdate" broadcast once the screen is back.
     */
    boolean pendingBasketBroadcast = false;

    /**
     * Matches paths that start with "/en/r/" and have at least one more character, e.g. "/en/r/42"
     * but not "/en/r/"; initializeScreen uses it to decide whether the launch URI goes to
     * handleDeepLinkIntent.
     */
    Pattern rewardPathPattern = Pattern.compile("/en/r/.+");
    boolean pendingFlag = false;
    String deepLinkPath;


    /**
     * Exactly seven ASCII digits and nothing else, since matches() must cover the whole input;
     * used by validateOutput.
     */
    Pattern numericIdPattern = Pattern.compile("[0-9]{7}");
    Pattern goLinkPattern = Pattern.compile("(https|http)://go.sample\\.example/.*");
    /**
     * Requires https, one of the listed host prefixes, an alphanumeric id that may be empty, and a
     * rewardcode of exactly 13 digits that ends the URL.
     */
    Pattern dineInLinkPattern = Pattern.compile("https://((www|wwwqat2017|wwwqaa|wwwdev2017|qa)\\.)(sample)\\.example/en/dine-in/initiate\\?id=[a-zA-Z0-9]*&rewardcode=[0-9]{13}$");
    Pattern dineInVersionedLinkPattern = Pattern.compile("https://((www|wwwqat2017|wwwqaa|wwwdev2017|qa)\\.)(sample)\\.example/en/dine-in/initiate\\?id=[a-zA-Z0-9]*&rewardcode=[0-9]{13}$*&version=[0-9]$");

    PendingIntent pendingIntent;

    /**
     * Filled by loadDeliveryAddress on the background path of updateLocationBar and read by
     * updateLocationText when that load completes.
     */
    DeliveryAddress deliveryAddress;
    /**
     * Loaded near the end of initializeScreen and attached to the bag count label by
     * updateBagIcon.
     */
    private Animation bounceAnimation;

    /**
     * Boolean extra that moveToNextPage sets to true in the bundle it sends to BasketActivity.
     */
    public static final String FROM_LOCATION_VIEW_KEY = "from_location";
    /**
     * Intent extra checked by initializeScreen; any non-null value triggers the delayed move to
     * the menu.
     */
    public static final String FROM_BASKET_ACTIVITY = "From_basket_Activity";
    /**
     * Starts as an empty BYODStore, so storeByodStatusAsPreference always receives a non-null
     * object even when the lookup in initializeBYODSetup throws.
     */
    BYODStore byodStore = new BYODStore();
    /**
     * Shares the zxing request code so that IntentIntegrator.parseActivityResult recognises scan
     * results routed through onActivityResult; setupPendingIntent also reuses the value as its
     * PendingIntent request code.
     */
    public static final int SCAN_REQUEST_CODE = com.google.zxing.integration.android.IntentIntegrator.REQUEST_CODE;
    /**
     * Obtained once per activity instance from the OktaManager singleton and used by all three
     * Auth0 logout paths.
     */
    private final Auth0 auth0 = OktaManager.getInstance().getOktaAuth0Instance();


    /**
     * Drawer entries tagged with these constants are dispatched by onItemClick. val is a public
     * mutable field, so what initNavigationBarItems writes is shared by every user of the enum for
     * the life of the process.
     */
    public enum NavigationBarItem
    {
        Home(0), Pay(2), Store(3), Order(1), AboutUs(4), HelpAndFeedback(5), ShopOnline(10), Facebook(11), Twitter(12), Instagram(13), EditProfile(14), ManageCards(15), Notification(16), ResetPassword(17), TransactionHistory(18), LogOut(19), GiftCard(20), Feedback(21), SignUpLogin(22), ManageAddresses(23), ContactUs(24), Legal(25), AllergenAndNutritionInfo(26), GiftCards(27);
        public int val;

        NavigationBarItem(int val)
        {
            this.val = val;
        }

        /**
         * Linear scan in declaration order that returns the first constant whose val equals
         * itemId, or null when none does. After initNavigationBarItems with navOrderSwapped false,
         * Pay holds 2000 and Store holds 2, so getItem(2) reaches Store and getItem(3) returns
         * null.
         */
        public static NavigationBarItem getItem(int itemId)
        {
            for (NavigationBarItem e : NavigationBarItem.values())
            {
                if (e.val == itemId) return e;
            }
            return null;
        }
    }

    // Nav host fragment used by the dashboard
    public static class NavHostChild extends NavHostFragment
    {
    }

    // Checks that the first value is a 7 digit id
    public boolean validateOutput(long[] numbers)
    {
        //Return false if the output is null or empty
        if (numbers == null || numbers.length == 0) return false;

        // Only the first element is checked; its decimal text must be exactly seven digits, so
        // 1234567 passes while 123456, 12345678 and -123456 fail.
        return numericIdPattern.matcher("" + numbers[0]).matches();
    }

    /**
     * Broadcast receiver to receive broadcasts from Nom Nom notification manager
     */
    BroadcastReceiver notificationReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Branches are tested in order and only the first matching action is handled. A
            // session-created event only moves the screen for an authenticated user: from login or
            // sign-up it uses that destination's own action to home, from anywhere else it goes
            // through navigateToHomePageDeepLink.
            if (NomNomNotificationManager.isIntentActionEqual(intent, getString(R.string.BRSessionCreated)))
            {
                // When the container lookup gives null, the session event is ignored.
                NavHostFragment ho = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
                if (ho != null)
                {
                    if (UserService.sharedInstance().isUserAuthenticated())
                    {
                        NavController ho2 = ho.getNavController();
                        if (ho2.getCurrentDestination() != null && ho2.getCurrentDestination().getId() == R.id.logInFragment)
                        {
                            ho.getNavController().navigate(R.id.action_logInFragment_to_homePageFragment);
                        }
                        else if (ho2.getCurrentDestination() != null && ho2.getCurrentDestination().getId() == R.id.signUpFragment)
                        {
                            ho.getNavController().navigate(R.id.action_signInFragment_to_homePageFragment);

                        }
                        else
                        {
                            navigateToHomePageDeepLink(ho);
                        }
                    }

                }

            }
            else if (NomNomNotificationManager.isIntentActionEqual(intent, getString(R.string.broadcastAccountUpdated)))
            {
                onAccountUpdated();
            }
            else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketCreated.val))
            {
                // Basket creation and store updates only rewrite the location bar; the bag count
                // is left to the basket events handled below.
                updateLocationBar();
            }
            else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketSubmitted.val) ||
                    NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketDeleted.val))
            {
                // Fragments are cleared only while the activity is active and not finishing, but
                // the bag icon is refreshed in every case so an emptied basket shows at once.
                if (isActivityActive() && !isFinishing())
                {
                    clearChildFragments();
                }
                updateBagIcon();
            }
            else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.StoresUpdated.val))
            {
                updateLocationBar();
            }
            else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.EarnRewardFromMenu.val))
            {
                // Selecting the menu tab programmatically runs the same item-selected listener as
                // a tap, including its basket and Handoff checks.
                dashboardBinding.materialBottomNavigation.setSelectedItemId(R.id.menu_option);
            }
            else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.SwitchToDashBoardFromSettings.val))
            {
                dashboardBinding.materialBottomNavigation.setSelectedItemId(R.id.menu_option);
            }
            else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.SwitchToMenuFromLoyalty.val))
            {
                // Goes through the delayed path of moveToMenu, which only navigates when the
                // current destination is rewards or homePageFragmentNew.
                moveToMenu(false);
                return;
            }
            else if (NomNomNotificationManager.isIntentActionEqual(intent, getString(R.string.braodcast_reward)))
            {
                moveToReward();
            }
            else if (NomNomNotificationManager.isIntentActionEqual(intent, "switchToMenu"))
            {
                dashboardBinding.materialBottomNavigation.setSelectedItemId(R.id.menu_option);
                // Selecting the tab runs the item-selected listener first; SwitchToMenuCategory is
                // then sent so the menu screen can react.
                NomNomNotificationManager.sendBroadcast(context, NomNomNotificationTypes.SwitchToMenuCategory);
                return;
            }
            else if (NomNomNotificationManager.isIntentActionEqual(intent, "performForceLogout"))
            {
                // checkForForceLogout returns at once unless force logout is enabled in
                // preferences and has not been recorded as performed.
                checkForForceLogout();
            }
            else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.SwitchToLogOut.val))
            {
                showLogoutConfirmation();
            }
            else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.SwitchToLogIn.val))
            {
                navigateToLogin();
            }
            else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.SwitchToDashBoard.val))
            {
                // Reuses the activity's own back handling, so the outcome depends on the current
                // destination as laid out in onBackPressed.
                onBackPressed();
            }
            else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.SwitchToRecentOrderCategory.val))
            {
                navigateToFavoriteRecentFragment();
            }
            else if (NomNomNotificationManager.isIntentActionEqual(intent,NomNomNotificationTypes.SwitchToDashBoardFromSuccessActivity.val)){
                navigateToHomePageNew();
            }
            else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.SwitchToAuth0ExceptionForceLogOut.val)) {
                authOExceptionForceLogout();
            }
            else
            {
                // Reached by registered actions that have no branch of their own, such as
                // BrBadgeUpdate and BasketUpdated; both top-bar views are refreshed.
                updateBagIcon();
                updateLocationBar();
            }
        }
    };

    /**
     * Handles the SwitchToAuth0ExceptionForceLogOut broadcast: shows the logout dialog and runs
     * logoutFromAuth0 through AsyncLoader, with onAuth0LogoutError as the completion handler.
     */
    public void authOExceptionForceLogout() {
        LoadingDialog.show(DashboardActivity.this, getString(R.string.logoutStatus));
        AsyncLoader.load(() -> logoutFromAuth0(), this::onAuth0LogoutError);
    }


    /**
     * The per-email preference entry is deleted before UserService.logout so getLoggedInUser still
     * returns the user. WebAuthProvider.logout(...).start only launches the browser logout; the
     * local credentials, Okta token, session and badges are cleared right after, without waiting
     * for ForceLogoutFallbackCallback.
     */
    private void logoutFromAuth0() throws Exception {
        User loggedInUser = UserService.sharedInstance().getLoggedInUser();

        if (loggedInUser != null) {

            NomNomSharedPreferenceHandler.delete(loggedInUser.getEmailAddress());

        }
        // The package name is given as the callback scheme so the browser can return to this app
        // once logout completes.
        WebAuthProvider.logout(auth0)
                .withScheme(NomNomApplication.getAppContext().getPackageName())
                .start(DashboardActivity.this, new ForceLogoutFallbackCallback(DashboardActivity.this));
        oktaViewModel.clearCredentialsManager();
        NomNomApplication.getAppContext().clearOktaToken();
        UserService.sharedInstance().logout();
        BadgeManager.getInstance().clearItems();
    }


    /**
     * Ignores the exception it is given: it always dismisses the loading dialog and pops back to
     * the login destination.
     */
    private void onAuth0LogoutError(Exception error) {
        LoadingDialog.dismiss();
        navigateToLogin();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding must exist before initializeScreen and the click listeners use it, and both
        // view models must exist before observeRenewAccessToken and tryToLoadSession, which read
        // oktaViewModel.
        dashboardBinding = ActivityDashboardBinding.inflate(getLayoutInflater());
        View rootView = dashboardBinding.getRoot();
        setContentView(rootView);
        NomNomSharedPreferenceHandler.getString("storeExtRef", null);


        oktaViewModel = OktaViewModel.Companion.create(DashboardActivity.this,getApplicationContext());
        handoffPickupViewModel = HandoffPickupViewModel.Companion.create(DashboardActivity.this);
        loginWithOkta = true;

        observeRenewAccessToken();
        // Exceptions inside tryToLoadSession are caught and printed there, so onCreate always goes
        // on to initializeScreen.
        tryToLoadSession();

        if (!NomNomSharedPreferenceHandler.getBoolean("AppKillSwitchChecked", false))
        {
            NomNomSharedPreferenceHandler.put("AppKillSwitchChecked", true);
        }

        //Initialize the screen
        initializeScreen(savedInstanceState);

        //Setup listener to respond to onClick event on bag icon
        dashboardBinding.bagView.setOnClickListener(view -> onBagClicked(view));

        //Setup listener to respond to onClick event on location icon and text for pickup and delivery
        dashboardBinding.locationView.setOnClickListener(view -> onLocationClicked(view));
    }

    /**
     * The LiveData observer is bound to this activity's lifecycle and is removed when it is
     * destroyed. A true result rebuilds the user session through UserService, with any exception
     * only printed; a false result is only logged.
     */
    private void observeRenewAccessToken() {
        oktaViewModel.getRenewTokenSuccess().observe(DashboardActivity.this, result -> {
        if (result) {
            try {
                UserService.sharedInstance().initializeUserSession();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            logging.ErrorLogger.logError("Renew token creation failed");
        }
    });
    }


    /**
     * Both preference conditions must allow it: the "performedForceLogout" key must be absent and
     * the is_ForceLogoutEnabled flag true; if either fails, no dialog is shown and nothing is
     * cleared.
     */
    public void checkForForceLogout() {
        if (NomNomSharedPreferenceHandler.getInstance().contains("performedForceLogout") || !NomNomSharedPreferenceHandler.getBoolean(getResources().getString(R.string.is_ForceLogoutEnabled), false))
            return;

        LoadingDialog.show(DashboardActivity.this, getString(R.string.logoutStatus));
        AsyncLoader.load(() -> forceLogoutWithAuth0(), this::onForceLogoutError);

    }
    /**
     * Same steps and order as logoutFromAuth0, but with ForceLogoutCallback as the Auth0 callback
     * and onForceLogoutError as the completion handler passed with it.
     */
    private void forceLogoutWithAuth0() throws Exception {

        User loggedInUser = UserService.sharedInstance().getLoggedInUser();
        if (loggedInUser != null) {
            NomNomSharedPreferenceHandler.delete(loggedInUser.getEmailAddress());
        }
        WebAuthProvider.logout(auth0)
                .withScheme(NomNomApplication.getAppContext().getPackageName())
                .start(DashboardActivity.this, new ForceLogoutCallback(DashboardActivity.this));

        oktaViewModel.clearCredentialsManager();
        NomNomApplication.getAppContext().clearOktaToken();
        UserService.sharedInstance().logout();
        BadgeManager.getInstance().clearItems();
    }

    private void onForceLogoutError(Exception error) {
        LoadingDialog.dismiss();
        navigateToLogin();
    }



    /**
     * setIntent comes first because handleDeepLinkIntent reads getIntent(); otherwise it would see
     * the URI that created the activity. Unlike the launch path in initializeScreen, any URI with
     * data is passed on here without the rewardPathPattern check.
     */
    @Override protected void onNewIntent(final Intent intent)
    {
        super.onNewIntent(intent);
        setIntent(intent);
        handleDeepLinkIntent();
    }

    /**
     * Treats the last path segment as a store external reference, saved under "storeExtRef" and
     * handed to DeepLinkManager with type "store_detail". For "/en/r/abc123" the split gives "",
     * "en", "r", "abc123", so "abc123" is used; a trailing slash changes nothing because
     * String.split drops trailing empty strings.
     */
    private void handleDeepLinkIntent() {
        Intent appLinkIntent = getIntent();
        if (appLinkIntent != null) {
            Uri appLinkData = appLinkIntent.getData();
            if (appLinkData != null) {
                Bundle bundle = new Bundle();
                String[] segments = appLinkData.getPath().split("\\/");
                String lastSegment = segments[segments.length - 1];
                NomNomSharedPreferenceHandler.put("storeExtRef", lastSegment);
                bundle.putString("type", "store_detail");
                bundle.putString("id",lastSegment );
                DeepLinkManager deepLinkManager = new DeepLinkManager();
                deepLinkManager.checkForDeepLink(DashboardActivity.this, bundle);
            }
        }
    }


    /**
     * Without a user location from StoreHomeFragment it routes onBYODLocationError through
     * AsyncLoader.loadOnUIThread and stops. Otherwise it reads the dine-in switch and the geofence
     * result; if a call throws, the catch only dismisses the dialog, and the status stored below
     * comes from whatever isDineInEnabled and byodStore held before that call.
     */
    public void initializeBYODSetup()
    {
        if (StoreHomeFragment.userLocation == null)
        {
            AsyncLoader.loadOnUIThread(this::onBYODLocationError);
            return;
        }
        try
        {
            SitecoreNewHostService sitecoreNewHostService = SitecoreNewHostService.sharedInstance();

            SitecoreNewHostService.setUpOkHttpClient(null, null);

            //Get Prefs from sitecore
            isDineInEnabled = sitecoreNewHostService.sendGet(SitecoreNewHostService.SitecoreEndpoint.appversion, null).getBoolean("enabledinein");

            //Checking geo fence and radius
            this.byodStore =
                    BYODPaymentController.sharedInstance().restaurantExists(StoreHomeFragment.userLocation.getLatitude(),
                            StoreHomeFragment.userLocation.getLongitude(), "SAMPLE");
        }
        catch (Exception ex)
        {
            LoadingDialog.dismiss();
        }

        //Store Byod status in preferences
        storeByodStatusAsPreference(byodStore);
        // The dialog is dismissed on this path as well, so it closes whether the lookups succeeded
        // or failed.
        LoadingDialog.dismiss();
    }

    /**
     * Behaves like onDineInLocationError: it closes the loading dialog and shows the GPS location
     * alert.
     */
    private void onBYODLocationError(Exception error)
    {
        LoadingDialog.dismiss();
        NomNomAlertViewUtils.showAlert(DashboardActivity.this, getString(R.string.locationGPSError));
    }


    public void isDineInAvailable() throws Exception
    {
        //Checking user location first
        if (StoreHomeFragment.userLocation == null)
        {
            AsyncLoader.loadOnUIThread(this::onDineInLocationError);
        }
    }


    private void onDineInLocationError(Exception error)
    {
        LoadingDialog.dismiss();
        NomNomAlertViewUtils.showAlert(DashboardActivity.this, getString(R.string.locationGPSError));
    }

    /**
     * Enabled and inside the geofence sets sharedPreferenceBYODEnabled true and saves the
     * restaurant name, and, if also inside the in-store radius, raises the pay-from-table prompt
     * flag and broadcasts ShouldDisplayPayFromTableAlert. Any other combination only writes false
     * to the enabled flag, leaving the earlier name and prompt flag as they were. E.g. enabled,
     * geofence true, radius false gives enabled=true and the name saved, with no broadcast.
     */
    public void storeByodStatusAsPreference(BYODStore byodStore)
    {
        if (this.isDineInEnabled && byodStore.isWithinGeoFence)
        {
            //Storing to preference
            NomNomSharedPreferenceHandler.put(getString(R.string.sharedPreferenceBYODEnabled), true);

            //Within in-store radius
            if ((byodStore.isWithinRadius))
            {
                NomNomSharedPreferenceHandler.put(getString(R.string.sharedPreferencePayFromTablePromptDisplayable), true);
                NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), NomNomNotificationTypes.ShouldDisplayPayFromTableAlert);
            }

            NomNomSharedPreferenceHandler.put(getString(R.string.sharedPreferenceBYODRestaurantName), byodStore.restaurantName);
        }
        else
        {
            NomNomSharedPreferenceHandler.put(getString(R.string.sharedPreferenceBYODEnabled), false);
        }
    }


    /**
     * All registrations use the application context and the same notificationReceiver, matching
     * the single unRegisterReceiver call in onDestroy. Actions registered here without a branch in
     * onReceive fall to its final else.
     */
    private void registerBroadcastReceivers()
    {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, getString(R.string.BrBadgeUpdate));
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, getString(R.string.BRSessionCreated));
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, "accountUpdated");
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.StoresUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.BasketCreated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.BasketUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.BasketDeleted);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.BasketSubmitted);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.EarnRewardFromMenu);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.SwitchToMenuFromLoyalty);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, getString(R.string.braodcast_reward));
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, "switchToMenu");
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, "performForceLogout");
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.SwitchToLogOut);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.SwitchToAuth0ExceptionForceLogOut);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.SwitchToLogIn);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.SwitchToDashBoard);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.SwitchToDashBoardFromSettings);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.SwitchToRecentOrderCategory);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.SwitchToDashBoardFromSuccessActivity);


    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        // The receiver is an inner object of this activity registered on the application context,
        // so unregistering here keeps the destroyed activity from staying reachable through it.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), notificationReceiver);
    }


    @Override protected void onResume()
    {
        super.onResume();
        Analytics.getInstance().trackScreen("dashboard_screen");
        // addMoreItemClicked is a static flag shared through NomNomCoreUtils; it is reset before
        // moveToMenu so the redirect to the menu happens once per click.
        if (NomNomCoreUtils.addMoreItemClicked)
        {
            NomNomCoreUtils.addMoreItemClicked = false;
            moveToMenu(false);
        }
    }



    private void onBagClicked(View view)
    {
        clickBag();
    }

    private void onLocationClicked(View view)
    {
        clickLocation();
    }

    /**
     * Sets the start destination of the nested graph from getNavGraph to homePageFragmentNew, adds
     * a destination listener and ties the bar to the NavController. The custom selected and
     * reselected listeners are set after NavigationUI.setupWithNavController because setting them
     * replaces the listener that call installs.
     */
    private void setupBottomNavigation()
    {
        //Setup Bottom navigation view using navigation view
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
        NavController navController = navHostFragment.getNavController();

        NavGraph graph = getNavGraph(navController);
        graph.setStartDestination(R.id.homePageFragmentNew);


        // Passing null removes tinting, so the icons are drawn in their own colours.
        dashboardBinding.materialBottomNavigation.setItemIconTintList(null);
        com.google.android.material.bottomnavigation.BottomNavigationMenuView menuView = (com.google.android.material.bottomnavigation.BottomNavigationMenuView) dashboardBinding.materialBottomNavigation.getChildAt(0);
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener()
        {
            @Override
            public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments)
            {
                // Home, login and sign-up destinations all keep the home tab checked.
                if (destination.getId() == R.id.homePageFragment || destination.getId() == R.id.homePageFragmentNew  || destination.getId() == R.id.logInFragment ||destination.getId() == R.id.signUpFragment)
                {
                    dashboardBinding.materialBottomNavigation.getMenu().findItem(R.id.homepage_option).setChecked(true);
                }

                boolean isAuthenticated = UserService.sharedInstance().isUserAuthenticated();
                CheckoutService.sharedInstance().getBasket();

                View locationOverlay = findViewById(R.id.locationOverlay);
                // The overlay is the location bar: hidden on the listed home, locations, more,
                // settings, delete-account and favorites destinations and on rewards, and
                // otherwise shown only for an authenticated user. For example, arriving at
                // menu_option shows it when signed in and hides it when not.
                if (destination.getId() == R.id.homePageFragment || destination.getId() == R.id.homePageFragmentNew || destination.getId() == R.id.locations_option || destination.getId() == R.id.locations_option_from_more_menu || destination.getId() == R.id.moreFragment || destination.getId() == R.id.accountSettingsFragment||destination.getId() == R.id.homepage_option||destination.getId()== R.id.deleteAccount || destination.getId() == R.id.favoriteRecentFragment)
                {
                    locationOverlay.setVisibility(View.GONE);
                }
                else
                {
                    if (destination.getId() == R.id.reward_option)
                    {
                        locationOverlay.setVisibility(View.GONE);
                    }
                    else
                    {
                        locationOverlay.setVisibility(isAuthenticated ? View.VISIBLE : View.GONE);
                    }
                }

                // Both tabs are enabled or disabled on every destination change, so they follow
                // the login state as it is at that moment.
                dashboardBinding.materialBottomNavigation.getMenu().findItem(R.id.menu_option).setEnabled(isAuthenticated);
                dashboardBinding.materialBottomNavigation.getMenu().findItem(R.id.reward_option).setEnabled(isAuthenticated);
            }
        });
        NavigationUI.setupWithNavController(dashboardBinding.materialBottomNavigation, navController);
        dashboardBinding.materialBottomNavigation.setOnNavigationItemSelectedListener(menuItem -> onNavigationItemSelected(navHostFragment, navController, menuItem));
        dashboardBinding.materialBottomNavigation.setOnNavigationItemReselectedListener(menuItem -> onNavigationItemReselected(navHostFragment, navController, menuItem));
    }

    /**
     * The returned boolean tells the bar whether to show the tapped item as selected. A menu tap
     * with a basket in Curbside, Delivery, Pickup or Dispatch mode navigates normally; without
     * one, the code below either starts HandoffActivity under START_ORDER_REQUEST_CODE, whose
     * RESULT_OK onActivityResult maps to the menu, or navigates straight to the menu, and then
     * checks the home tab again.
     */
    private boolean onNavigationItemSelected(NavHostFragment navHostFragment, NavController navController, MenuItem menuItem)
    {
        if (menuItem.getItemId() == R.id.menu_option)
        {
            Basket basket = CheckoutService.sharedInstance().getBasket();
            if (basket != null && (basket.deliveryMode.equals(DeliveryMode.Curbside.val) || basket.deliveryMode.equals(DeliveryMode.Delivery.val) || basket.deliveryMode.equals(DeliveryMode.Pickup.val) || basket.deliveryMode.equals(DeliveryMode.Dispatch.val)))
            {
                return NavigationUI.onNavDestinationSelected(menuItem, navController);
            }
            if (navHostFragment.getNavController().getCurrentDestination() != null && (navHostFragment.getNavController().getCurrentDestination().getId() != R.id.homePageFragment || navHostFragment.getNavController().getCurrentDestination().getId() != R.id.homePageFragmentNew))
            {
                dashboardBinding.materialBottomNavigation.getMenu().findItem(R.id.menu_option).setChecked(true);
                TransitionManager.startActivityForResult(DashboardActivity.this, HandoffActivity.class, null, START_ORDER_REQUEST_CODE);
            }
            else
            {
                navHostFragment.getNavController().navigate(R.id.action_homePageFragment_to_menu_option);
            }
            dashboardBinding.materialBottomNavigation.getMenu().findItem(R.id.homepage_option).setChecked(true);
            return true;
        }
        else if (menuItem.getItemId() == R.id.homepage_option)
        {
            dashboardBinding.materialBottomNavigation.getMenu().findItem(R.id.homepage_option).setChecked(true);
            // Signed-out users are not sent home; the SwitchToLogIn broadcast reaches the
            // receiver, which calls navigateToLogin.
            if (UserService.sharedInstance().isUserAuthenticated())
            {
                navigateToHomePageDeepLink(navHostFragment);
            }
            else
            {
                NomNomNotificationManager.sendBroadcast(DashboardActivity.this, NomNomNotificationTypes.SwitchToLogIn);
            }
            return true;
        }
        else if (menuItem.getItemId() == R.id.locations_option)
        {
            // Signed-out users get the separate locations_no_auth destination instead of the tab's
            // own one; the more tab below splits the same way with moreFragment_without_login.
            if (UserService.sharedInstance().isUserAuthenticated())
            {
                return NavigationUI.onNavDestinationSelected(menuItem, navController);
            }
            else
            {
                navHostFragment.getNavController().navigate(R.id.locations_no_auth);
                return true;
            }
        }

        else if (menuItem.getItemId() == R.id.moreFragment)
        {
            if (UserService.sharedInstance().isUserAuthenticated())
            {
                return NavigationUI.onNavDestinationSelected(menuItem, navController);
            }
            else
            {
                navHostFragment.getNavController().navigate(R.id.moreFragment_without_login);
                return true;
            }
        }
        else
        {
            return NavigationUI.onNavDestinationSelected(menuItem, navController);
        }
    }

    /**
     * Handles a tap on the tab that is already selected. Only menu, when on a home destination,
     * and more react; here the basket check also guards against a null deliveryMode, and without
     * an order-ahead mode the Handoff screen is started instead of the menu.
     */
    private void onNavigationItemReselected(NavHostFragment navHostFragment, NavController navController, MenuItem menuItem)
    {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        NavDestination destination = navHostFragment.getNavController().getCurrentDestination();
        if (menuItem.getItemId() == R.id.menu_option && destination != null && (destination.getId() == R.id.homePageFragment || destination.getId() == R.id.homePageFragmentNew))
        {
            if (!(basket != null && basket.deliveryMode != null && (basket.deliveryMode.equals(DeliveryMode.Curbside.val) || basket.deliveryMode.equals(DeliveryMode.Pickup.val) || basket.deliveryMode.equals(DeliveryMode.Delivery.val) || basket.deliveryMode.equals(DeliveryMode.Dispatch.val))))
                TransitionManager.startActivityForResult(DashboardActivity.this, HandoffActivity.class, null, START_ORDER_REQUEST_CODE);
            else
                navHostFragment.getNavController().navigate(R.id.action_homePageFragment_to_menu_option);

        }
        else if (menuItem.getItemId() == R.id.moreFragment)
        {
            if (UserService.sharedInstance().isUserAuthenticated())
            {
                NavigationUI.onNavDestinationSelected(menuItem, navController);
            }
            else
            {
                navHostFragment.getNavController().navigate(R.id.moreFragment_without_login);
            }
        }
    }

    /**
     * Runs the service calls through AsyncLoader behind a "please wait" dialog. Pickup and Unknown
     * are not sent to CheckoutService, so only the other modes change the basket's mode, and the
     * time is set only when one is given. The completion handler always dismisses the dialog and
     * alerts and logs only when error is non-null.
     */
    protected void applyDeliveryModeAndTime(final DeliveryMode deliveryMode, final BasketTimeWanted asap)
    {
        LoadingDialog.show(DashboardActivity.this, getString(R.string.pleaseWait));
        AsyncLoader.load(() ->
        {
            if (deliveryMode != DeliveryMode.Pickup && deliveryMode != DeliveryMode.Unknown)
            {
                CheckoutService.sharedInstance().setDeliveryMode(deliveryMode);
            }

            if (asap != null)
            {
                CheckoutService.sharedInstance().setTimeWanted(asap);
            }

        } , error ->
        {
            LoadingDialog.dismiss();
            if (error != null)
            {
                NomNomAlertViewUtils.showAlert(DashboardActivity.this, error.getMessage());
                logging.ErrorLogger.logException(error);
            }
        });


    }




    /**
     * Branches are checked in order and only the first that matches runs; any result none of them
     * claims falls to the final else, which hands it to BrainTreeManager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 123 with RESULT_OK shows the returned message as a success alert, but only
        // when the message is present and non-empty.
        if (data != null && requestCode == 123 && resultCode == RESULT_OK)
        {
            String resultMessage = data.getStringExtra(getString(R.string.resultMessage));
            if (resultMessage != null && !resultMessage.isEmpty())
            {
                NomNomAlertViewUtils.showAlert(DashboardActivity.this, resultMessage, getString(R.string.resultSuccess));
            }
        }
        else if (data != null && requestCode == NewAccountSettingsActivity.AccountSettingsRequestCode && resultCode == RESULT_OK)
        {
            // A logout reported by account settings sends the user to the login destination unless
            // the activity is already finishing.
            boolean isLogout = data.getBooleanExtra(getString(R.string.resultLogout), false);
            if (isLogout && !isFinishing())
            {
                navigateToLogin();
            }
        }
        else if (data != null && requestCode == NewAccountSettingsActivity.AccountSettingsRequestCode && resultCode == RESULT_CANCELED)
        {
            // A cancelled result acts as a back press only when the "fromUpdateAccountScreen"
            // extra equals the resource string of the same name; any other cancellation is
            // ignored.
            String fromUpdateAccountScreen = getString(R.string.fromUpdateAccountScreen);
            if (fromUpdateAccountScreen.equals(data.getStringExtra("fromUpdateAccountScreen")))
            {
                onBackPressed();
            }
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == OrderTimingActivity.OrderTimingResultCode)
        {
            Bundle extras = data.getExtras();
            if (extras != null)
            {
                // The extras carry the order type as a string, converted by
                // DeliveryMode.fromString, and a Parceler-wrapped BasketTimeWanted that
                // Parcels.unwrap restores.
                applyDeliveryModeAndTime(DeliveryMode.fromString(extras.getString("orderType")), (BasketTimeWanted) Parcels.unwrap(extras.getParcelable("timeWanted")
                ));
                // If the activity is not active at this point, the basket broadcast is deferred to
                // onResumeFragments through pendingBasketBroadcast.
                if (!isActivityActive())
                {
                    pendingBasketBroadcast = true;
                }
            }

        }
        else if (requestCode == SCAN_REQUEST_CODE)
        {
            com.google.zxing.integration.android.IntentResult scanResult =
                    com.google.zxing.integration.android.IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

            // The barcode is forwarded only when the foreground child is
            // LoyaltyMainLandingFragment, by calling its onActivityResult with a fresh intent
            // holding the code under "BarcodeResultKey"; other foreground fragments never receive
            // it.
            if (scanResult != null && scanResult.getContents() != null)
            {
                String barcode = scanResult.getContents();
                Fragment foreGroundFragment =
                        getForegroundFragment();

                if (foreGroundFragment instanceof LoyaltyMainLandingFragment)
                {
                    Intent intent =
                            new Intent();
                    intent.putExtra("BarcodeResultKey",
                            barcode);
                    foreGroundFragment.onActivityResult(requestCode, resultCode, intent);
                }
            }
            else
            {
                Log.d("DashboardActivity",
                        "Scan cancelled or empty result.");
            }


        }
        else if (requestCode == START_ORDER_REQUEST_CODE && resultCode == Activity.RESULT_OK)
        {
            // Each supported destination has its own action to the menu: from rewards, home,
            // either locations entry or favorites it navigates there, and from any other
            // destination the result is ignored. Coming from home also re-checks the home tab.
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
            NavController navController = navHostFragment.getNavController();
            int currentDesId = navController.getCurrentDestination() != null ? navController.getCurrentDestination().getId() : -1;
            if (currentDesId == R.id.reward_option)
            {
                navController.navigate(R.id.action_reward_option_to_menu_option);
            }
            else if (currentDesId == R.id.homePageFragment || currentDesId == R.id.homePageFragmentNew)
            {
                navController.navigate(R.id.action_homePageFragment_to_menu_option);
                dashboardBinding.materialBottomNavigation.getMenu().findItem(R.id.homepage_option).setChecked(true);
            }
            else if (currentDesId == R.id.locations_option)
            {
                navController.navigate(R.id.action_locations_option_to_menu_option);
            }
            else if (currentDesId == R.id.locations_option_from_more_menu)
            {
                navController.navigate(R.id.action_locations_option_to_menu_option);
            }
            else if (currentDesId == R.id.favoriteRecentFragment)
            {
                navController.navigate(R.id.action_favoriteRecentFragment_to_menu_option);
            }
        }
        else if (requestCode == START_ORDER_FROM_RECENT_ORDER && resultCode == Activity.RESULT_OK)
        {
            // The view model is scoped to this activity, so repeated results reach the same
            // instance; observers are removed before observing again so a second result does not
            // leave two observers that would each start an order.
            FavoriteRecentViewMode favoriteRecentViewMode = new ViewModelProvider(DashboardActivity.this).get(FavoriteRecentViewMode.class);
            favoriteRecentViewMode.getIsfavoriteOrder().removeObservers(DashboardActivity.this);
            favoriteRecentViewMode.getIsfavoriteOrder().observe(DashboardActivity.this, isFavoriteOrder -> observeFavoriteOrRecent(favoriteRecentViewMode, isFavoriteOrder));
        }
        else if (requestCode == 100)
        {
            if (resultCode == RESULT_OK)
            {
                // The GPS prompt result is posted to the handoff view model as true for RESULT_OK
                // and false for anything else.
                handoffPickupViewModel.get_isGPSTurnON().postValue(true);
            }
            else
            {
                handoffPickupViewModel.get_isGPSTurnON().postValue(false);
            }
        }
        else
        {
            // forward request to active manager
            BrainTreeManager.getInstance().onActivityResult(requestCode, resultCode, data);
            // Unless the rewards tab is checked, the bar is reset to the home tab, which also runs
            // the item-selected listener for home.
            if (!dashboardBinding.materialBottomNavigation.getMenu().findItem(R.id.reward_option).isChecked())
            {
                dashboardBinding.materialBottomNavigation.setSelectedItemId(R.id.homepage_option);
                dashboardBinding.materialBottomNavigation.getMenu().findItem(R.id.homepage_option).setChecked(true);
            }
        }
    }

    /**
     * Both wrappers pass the store currently held by CheckoutService, so with no current store
     * startOrderFromFavoriteOrRecent returns without opening a dialog.
     */
    private void addFavoriteOrderToBasket(FavoriteRecentViewMode favoriteRecentViewMode, FavoriteOrder order)
    {
        startOrderFromFavoriteOrRecent(CheckoutService.sharedInstance().getStore(), order, null, favoriteRecentViewMode);
    }

    /**
     * Only updates the view when the load succeeded and produced an address; on an error or a null
     * address the previous text and content description stay.
     */
    private void updateLocationText(TextView view, View locationContainer, Exception error)
    {
        if (error == null && deliveryAddress != null)
        {
            view.setText(deliveryAddress.getStreetAddress());
            locationContainer.setContentDescription(getString(R.string.storeCurrentLocation, deliveryAddress.getStreetAddress()));
        }
    }

    private void addRecentOrderToBasket(FavoriteRecentViewMode favoriteRecentViewMode, RecentOrder order)
    {
        startOrderFromFavoriteOrRecent(CheckoutService.sharedInstance().getStore(), null, order, favoriteRecentViewMode);
    }

    /**
     * Clears both order observers first so that only the kind chosen by isfavoriteOrder stays
     * subscribed; each emission then starts an order from the current store.
     */
    private void observeFavoriteOrRecent(FavoriteRecentViewMode favoriteRecentViewMode, Boolean isfavoriteOrder)
    {
        favoriteRecentViewMode.getFavoriteOrder().removeObservers(DashboardActivity.this);
        favoriteRecentViewMode.getRecentOrder().removeObservers(DashboardActivity.this);
        if (isfavoriteOrder)
        {
            favoriteRecentViewMode.getFavoriteOrder().observe(DashboardActivity.this, order -> addFavoriteOrderToBasket(favoriteRecentViewMode, order));
        }
        else
        {
            favoriteRecentViewMode.getRecentOrder().observe(DashboardActivity.this, recentOrder -> addRecentOrderToBasket(favoriteRecentViewMode, recentOrder));
        }
    }

    private void startOrderFromFavoriteOrRecent(Store store, FavoriteOrder favoriteOrder, RecentOrder recentOrder, FavoriteRecentViewMode favoriteRecentViewMode)
    {
        // A null store ends the call before the loading dialog is shown, so no dialog is left
        // open.
        if (store == null)
        {
            return;
        }
        LoadingDialog.show(DashboardActivity.this, getString(R.string.menuStatus));
        AsyncLoader.load(new OrderAheadSyncBlock(DashboardActivity.this, store, favoriteRecentViewMode, favoriteOrder, recentOrder), error ->
        {
            // On success OrderAheadCompletionBlock has already run and taken this dialog over; its
            // start callbacks dismiss it.
            if (error != null)
            {
                LoadingDialog.dismiss();
                NomNomUtils.showErrorAlert(DashboardActivity.this, error);
            }
        });
    }

    /**
     * Runs through AsyncLoader from updateLocationBar; an exception thrown here reaches
     * updateLocationText as its error argument.
     */
    private void loadDeliveryAddress() throws Exception
    {
        deliveryAddress = CheckoutService.sharedInstance().getDeliveryAddress();
    }

    /**
     * The order type comes from the delivery_mode preference, empty when unset, and is passed
     * under the pickup_type key with FROM_LOCATION_VIEW_KEY set to true; isfrom_delivery_details
     * is cleared before BasketActivity starts.
     */
    public void moveToNextPage()
    {
        String orderType = NomNomSharedPreferenceHandler.getString(getString(R.string.delivery_mode), "");
        Bundle bundle = new Bundle();
        bundle.putString(getResources().getString(R.string.pickup_type), orderType);
        bundle.putBoolean(FROM_LOCATION_VIEW_KEY, true);
        NomNomSharedPreferenceHandler.put(getResources().getString(R.string.isfrom_delivery_details), false);
        TransitionManager.startActivity(DashboardActivity.this, BasketActivity.class, bundle);
    }

    /**
     * The basket is read and tracked when this is called, and that same basket is later passed to
     * OrderStarter.changeStore with each selected basket the view model emits; it is not read
     * again at emission time.
     */
    void switchToFavoriteRecentOrder(Activity activity, String orderSource)
    {
        Basket currentBasket = CheckoutService.sharedInstance().getBasket();
        Analytics.getInstance().trackAddToBasketFromFavoriteRecentOrders(currentBasket, orderSource);
        FavoriteRecentViewMode favoriteRecentViewMode = new ViewModelProvider(DashboardActivity.this).get(FavoriteRecentViewMode.class);
        favoriteRecentViewMode.getSelectedBasket().observe(DashboardActivity.this, basket -> OrderStarter.changeStore(activity, basket, currentBasket));
    }

    /**
     * Both basket broadcasts go out first; the basket screen opens only when the current basket
     * exists and holds at least one product, so a count of 0 leaves the user here.
     */
    public void onfavOrRecentOrder()
    {
        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), "NewBasketUpdate");
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null && basket.getTotalProductsCount() > 0)
        {
            TransitionManager.startActivity(DashboardActivity.this, BasketActivity.class);
        }
    }

    private void onAccountUpdated()
    {
    }

    /**
     * Uses the count without extra items for both the empty test and the label: 0 shows the empty
     * bag and makes the count INVISIBLE, which keeps its space in the layout, while 3 shows the
     * filled bag and "3". Nothing changes when the views are missing, the basket is null or the
     * activity is finishing.
     */
    private void updateBagIcon()
    {
        ImageView bagIcon = (ImageView) findViewById(R.id.bagIcon);
        TextView bagCount = (TextView) findViewById(R.id.bagCount);
        Basket basket = CheckoutService.sharedInstance().getBasket();

        if (!isFinishing() && bagIcon != null && basket != null && bagCount != null)
        {
            boolean isEmpty = basket.getTotalProductsCountExcludeExtraItem() == 0;
            bagIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(DashboardActivity.this, isEmpty ? R.drawable.nav_bagempty_ihopblue : R.drawable.nav_bagfilled_ihopblue));
            bagCount.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
            bagCount.setText(Integer.toString(basket.getTotalProductsCountExcludeExtraItem()));
            bagCount.setContentDescription(getResources().getString(R.string.fullBag, Integer.toString(basket.getTotalProductsCountExcludeExtraItem())));
            bagIcon.setContentDescription(getResources().getString(isEmpty ? R.string.emptyBag : R.string.bag_with));
            bagCount.setAnimation(bounceAnimation);
        }
    }

    /**
     * Runs only when the activity is not finishing, the address view exists and the basket has a
     * store. Delivery is detected by comparing the delivery_mode preference case-insensitively
     * with the string form of DeliveryMode.Delivery; then the address loads in the background and
     * the title set by setHandoffText is replaced. Otherwise the store's street is shown at once
     * on one line.
     */
    private void updateLocationBar()
    {
        View locationContainer = findViewById(R.id.locationView);
        View locationOverlay = findViewById(R.id.locationOverlay);
        TextView locationView = (TextView) findViewById(R.id.locationAddress);
        TextView textView = (TextView) findViewById(R.id.overlayTitle);
        Basket basket = CheckoutService.sharedInstance().getBasket();

        if (!isFinishing() && locationView != null && basket != null && basket.store != null)
        {
            setHandoffText(this, basket, textView);
            if (NomNomSharedPreferenceHandler.getString(getString(R.string.delivery_mode), "").equalsIgnoreCase(String.valueOf(DeliveryMode.Delivery)))
            {
                AsyncLoader.load(this::loadDeliveryAddress, error -> updateLocationText(locationView, locationContainer, error));
                textView.setText(getString(R.string.handoffDelivery));
            }
            else
            {
                String abc = basket.store.getAddress().getStreet();
                locationView.setMaxLines(1);
                locationView.setText(abc);
                locationContainer.setContentDescription(getString(R.string.storeCurrentLocation, abc));

            }

            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
            NavDestination destination = navHostFragment.getNavController().getCurrentDestination();
            // A hidden overlay is shown again on the home destinations and the menu; elsewhere its
            // visibility stays as the destination listener left it.
            if (locationOverlay.getVisibility() == View.GONE && (destination.getId() == R.id.homePageFragment || destination.getId() == R.id.homePageFragmentNew || destination.getId() == R.id.menu_option))
            {
                locationOverlay.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * The note shows only for Dispatch or Delivery baskets, compared case-insensitively, whose
     * stored SiteCore data has a non-blank standard text; every other path ends at GONE. A Pickup
     * basket, or a Delivery basket whose text is "  ", hides the view.
     */
    public static void setDeliveryFeeNote(Context context, NomNomTextView tv)
    {
        if (context == null || tv == null)
            return;

        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null)
        {
            String deliveryMode = basket.deliveryMode;
            if (deliveryMode != null)
            {
                if (deliveryMode.equalsIgnoreCase(DeliveryMode.Dispatch.val) || deliveryMode.equalsIgnoreCase(DeliveryMode.Delivery.val))
                {
                    SiteCoreData siteCoreData = getSiteCoreData(context);
                    if (siteCoreData != null)
                    {
                        String standard = siteCoreData.getStandard();

                        if (standard != null && !standard.trim().isEmpty())
                        {
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(standard);
                            return;
                        }
                    }
                }
            }
        }
        tv.setVisibility(View.GONE);
    }

    /**
     * Parses the JSON kept under the DeliveryFeeNote preference with Gson; an empty or absent
     * value gives null, and malformed JSON makes Gson throw.
     */
    public static SiteCoreData getSiteCoreData(Context context)
    {
        String siteCoreJson = NomNomSharedPreferenceHandler.getString(context.getString(R.string.DeliveryFeeNote), "");
        return siteCoreJson.equals("") ? null : new com.google.gson.Gson().fromJson(siteCoreJson, SiteCoreData.class);
    }

    @Override
    public void enableBackButton(boolean enable)
    {
    }

    /**
     * Handles only the view whose content description equals the navigateUp string, treating it as
     * a back press; for any other view it returns false.
     */
    public boolean onNavigationClickListener(View v)
    {
        if (v.getContentDescription().equals(getString(R.string.navigateUp)))
        {
            onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Dispatches drawer taps by the NavigationBarItem in the item's tag; a missing tag or a
     * constant without a case does nothing, and the method returns false whichever branch runs.
     */
    public boolean onItemClick(View itemView, int position, IDrawerItem drawerItem)
    {
        boolean result = false;
        // perform click event
        NavigationBarItem item = (NavigationBarItem) drawerItem.getTag();
        if (item != null)
        {
            switch (item)
            {
                case AboutUs:
                    ShowWebView.openAboutUs(DashboardActivity.this);
                    break;
                case HelpAndFeedback:
                    ShowWebView.faqs(DashboardActivity.this);
                    break;
                case ShopOnline:
                    ShowWebView.openOnlineShop(DashboardActivity.this);
                    break;
                case EditProfile:
                    TransitionManager.startActivityForResult(DashboardActivity.this, NewAccountSettingsActivity.class, null, NewAccountSettingsActivity.AccountSettingsRequestCode);
                    break;
                case ManageCards:
                    TransitionManager.startActivity(DashboardActivity.this, ManageCardsActivity.class);
                    break;
                case TransactionHistory:
                    TransitionManager.startActivity(DashboardActivity.this, TransactionHistoryActivity.class);
                    break;
                case GiftCard:
                    TransitionManager.startActivity(DashboardActivity.this, SendGiftCardActivity.class);
                    break;
                case Feedback:
                    openFeedback();
                    break;
                case SignUpLogin:
                    navigateToLogin();
                    break;
                case ManageAddresses:
                    TransitionManager.startActivity(DashboardActivity.this, ManageAddressesActivity.class);
                    break;
                case ContactUs:
                    ShowWebView.contactUs(DashboardActivity.this);
                    break;
                case Legal:
                    TransitionManager.startActivity(DashboardActivity.this, LegalActivity.class);
                    break;
                case AllergenAndNutritionInfo:
                    ShowWebView.allergenAndNutritionInfo(DashboardActivity.this);
                    break;
                case GiftCards:
                    ShowWebView.giftCards(DashboardActivity.this);
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    public boolean onProfileChanged(View view, IProfile drawerProfile, boolean openAccountsList)
    {
        return false;
    }

    public void connectWithFb()
    {
    }

    /**
     * Without a network connection no dialog is shown. The Okta preference is read into
     * loginWithOkta here, before the background logout reads it.
     */
    private void showLogoutConfirmation()
    {
        if (!NetworkManager.isConnected(NomNomApplication.getAppContext(), getString(R.string.networkNoConnection)))
        {
            return;
        }

        loginWithOkta = NomNomSharedPreferenceHandler.getBoolean("loginWithOKTA", false);
        showLogoutDialog(DashboardActivity.this, (dialog, which) -> onLogoutConfirmed(dialog, which), (dialog, which) -> dialog.dismiss());
    }

    private void showLogoutDialog(Activity activity, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener)
    {
        NomNomAlertViewUtils.showAlert(activity, getString(R.string.logoutConfirmation), "", getString(R.string.confirmationYES), positiveListener, getString(R.string.confirmationNO), negativeListener, false);
    }

    /**
     * Runs logoutUser through AsyncLoader; onLogoutError is its completion handler and always ends
     * at the login destination.
     */
    private void onLogoutConfirmed(DialogInterface dialog, int which)
    {
        LoadingDialog.show(DashboardActivity.this, getString(R.string.logoutStatus));
        AsyncLoader.load(() -> logoutUser(), this::onLogoutError);
    }

    /**
     * The per-email entry and "favoriteList" are deleted and the logout tracked with the encoded
     * address while the user is still available. UserService.logout and the badge reset run in
     * every case, while the Auth0 web logout and token clearing run only when loginWithOkta is
     * true.
     */
    private void logoutUser() throws Exception
    {
        User loggedInUser = UserService.sharedInstance().getLoggedInUser();

        if (loggedInUser != null)
        {

            NomNomSharedPreferenceHandler.delete(loggedInUser.getEmailAddress());
            NomNomSharedPreferenceHandler.delete("favoriteList");
            //send the encoded email address only
            Analytics.getInstance().trackLogout(NomNomUtils.encodedUserID(loggedInUser.getEmailAddress()), "");

        }

        if (loginWithOkta)
        {
            WebAuthProvider.logout(auth0)
                    .withScheme(NomNomApplication.getAppContext().getPackageName())
                    .start(DashboardActivity.this, new LogoutNavigateCallback(DashboardActivity.this));
            oktaViewModel.clearCredentialsManager();
            NomNomApplication.getAppContext().clearOktaToken();
        }
        UserService.sharedInstance().logout();
        BadgeManager.getInstance().clearItems();
    }



    private void onLogoutError(Exception error)
    {
        LoadingDialog.dismiss();
        navigateToLogin();
    }

    /**
     * Removes each child fragment in its own committed transaction and then pops one back-stack
     * entry; any exception, such as an absent container, is logged and swallowed so the caller
     * carries on.
     */
    private void clearChildFragments()
    {
        try
        {
            NavHostFragment navHostFragment = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.dashboard_container));
            FragmentManager childFragmentManager = navHostFragment.getChildFragmentManager();
            for (Fragment object : childFragmentManager.getFragments())
            {
                if (object != null)
                {
                    childFragmentManager.beginTransaction().remove(object).commit();
                }
            }

            navHostFragment.getNavController().popBackStack();
        }
        catch (Exception ex)
        {
            logging.ErrorLogger.logException(ex);
        }
    }

    private void navigateToFavoriteRecentFragment()
    {
        NavHostFragment navHostFragment = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.dashboard_container));
        navHostFragment.getNavController().getCurrentDestination();

        // setSelectedItemId runs the item-selected listener first, which for a signed-in user
        // navigates to moreFragment, so the action below starts from there.
        dashboardBinding.materialBottomNavigation.setSelectedItemId(R.id.moreFragment);
        Bundle moreFragmentBundle = new Bundle();
        moreFragmentBundle.putBoolean("isItFromMore",false);
        navHostFragment.getNavController().navigate(R.id.action_moreFragment_to_favoriteRecentFragment, moreFragmentBundle);
    }

    private void checkMenuTab()
    {
        dashboardBinding.materialBottomNavigation.getMenu().findItem(R.id.menu_option).setChecked(true);
    }

    /**
     * Does nothing while finishing. It checks the menu tab and pops the back stack down to
     * logInFragment, keeping it; when logInFragment is not on the back stack, popBackStack leaves
     * the stack unchanged.
     */
    public void navigateToLogin()
    {
        if (isFinishing())
        {
            return;
        }
        checkMenuTab();
        NavHostFragment hostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
        hostFragment.getNavController().popBackStack(R.id.logInFragment, false);

    }

    /**
     * NavController resolves this action from the current destination, so it applies while the
     * menu is showing.
     */
    private void navigateToHomePageNew()
    {
        NavHostFragment dashboardContainer
                = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.dashboard_container);

        NavController navController = dashboardContainer.getNavController();
        navController.navigate(R.id.action_menu_option_to_homePageFragmentNew);
    }

    private void navigateToHomePageDeepLink(NavHostFragment navHostFragment)
    {
        Uri navigation = Uri.parse("sample://home_page_New");
        NavController navController = navHostFragment.getNavController();

        NavDeepLinkRequest request =
                NavDeepLinkRequest.Builder
                        .fromUri(navigation)
                        .build();

        NavOptions navOptions = null;

        if (navController.getCurrentDestination() != null)
        {
            navOptions =
                    new NavOptions.Builder()
                            .setPopUpTo(navController.getCurrentDestination().getId(), false)
                            .build();
        }

        if (navController.getGraph().hasDeepLink(request))
        {
            navController.navigate(request, navOptions);
        }
        else
        {
            NavGraph graph = navController.getGraph();
            NavDestination currentDestination = navController.getCurrentDestination();

            logging.ErrorLogger.warn("Deep link %s not found in current NavGraph; falling back to homePageFragmentNew. graphId=%s, startDestinationId=%s, currentDestinationId=%s", navigation, graph != null ? graph.getId() : null, graph != null ? graph.getStartDestinationId() : null, currentDestination != null ? currentDestination.getId() : null);

            navController.navigate(R.id.homePageFragmentNew, null, navOptions);
        }
    }

    /**
     * Looks up the nested graph with id navigation inside the root graph and casts it;
     * setupBottomNavigation changes that nested graph's start destination.
     */
    private NavGraph getNavGraph(NavController navController)
    {
        return (NavGraph) navController.getGraph().findNode(R.id.navigation);
    }

    /**
     * With no basket the menu tab is checked and the user lands on home; with a basket it goes
     * straight to the menu destination.
     */
    private void navigateToMenuOrHome(NavHostFragment navHostFragment)
    {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket == null)
        {
            dashboardBinding.materialBottomNavigation.getMenu().findItem(R.id.menu_option).setChecked(true);
            navigateToHomePageDeepLink(navHostFragment);
        }
        else
        {
            navHostFragment.getNavController().navigate(R.id.menu_option);
        }
    }

    /**
     * Marks in_loyalty_Section true when the basket is opened from either loyalty fragment; this
     * method never sets it back to false.
     */
    public void clickBag()
    {
        if (getForegroundFragment() instanceof LoyaltyAccountFragment ||
                getForegroundFragment() instanceof LoyaltyMainLandingFragment)
        {
            NomNomSharedPreferenceHandler.put(getResources().getString(R.string.in_loyalty_Section), true);
        }


        TransitionManager.startActivity(DashboardActivity.this, BasketActivity.class);
    }

    /**
     * The location bar only acts when a basket exists; it then opens BasketActivity through
     * moveToNextPage.
     */
    public void clickLocation()
    {
        if (CheckoutService.sharedInstance().getBasket() != null)
        {
            moveToNextPage();
        }
    }



    /**
     * With skipDelay the tab is selected at once and the item-selected listener decides the rest.
     * Otherwise navigation is posted 500 ms later on a Handler for the calling thread's looper and
     * only acts from rewards or homePageFragmentNew; from any other destination, including
     * homePageFragment, nothing happens.
     */
    public void moveToMenu(boolean skipDelay)
    {
        if (skipDelay)
        {
            dashboardBinding.materialBottomNavigation.setSelectedItemId(R.id.menu_option);
        }
        else
        {
            new Handler().postDelayed(new Runnable()
            {
                @Override public void run()
                {
                    NavHostFragment navHostFragment = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.dashboard_container));

                    NavController navController = navHostFragment.getNavController();
                    int currentDesId = navController.getCurrentDestination() != null ? navController.getCurrentDestination().getId() : -1;
                    if (currentDesId == R.id.reward_option)
                    {
                        navController.navigate(R.id.action_reward_option_to_menu_option);
                    }
                    else if (currentDesId == R.id.homePageFragmentNew)
                    {
                        navController.navigate(R.id.action_homePageFragment_to_menu_option);
                    }
                }
            } , 500);
        }
    }

    /**
     * Moves to rewards only from either home destination; from anywhere else the call is ignored.
     */
    public void moveToReward()
    {
        final NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
        NavController navController = navHostFragment.getNavController();
        int currentDesId = navController.getCurrentDestination() != null ? navController.getCurrentDestination().getId() : -1;
        if (currentDesId == R.id.homePageFragment || currentDesId == R.id.homePageFragmentNew)
        {
            navController.navigate(R.id.action_homePageFragment_to_reward_option);
        }
    }

    /**
     * Same rule as moveToReward, using the homePageFragmentNew action to locations from either
     * home destination.
     */
    public void moveToLocation()
    {
        final NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
        NavController navController = navHostFragment.getNavController();
        int currentDesId = navController.getCurrentDestination() != null ? navController.getCurrentDestination().getId() : -1;
        if (currentDesId == R.id.homePageFragment || currentDesId == R.id.homePageFragmentNew)
        {
            navController.navigate(R.id.action_homePageFragmentNew_to_locations_option);
        }
    }

    /**
     * Rewrites the shared enum values: Home 0 and Store 2 in both cases; Order 1 and Pay 2000 when
     * navOrderSwapped is false, Pay 1 and Order 2000 when true. 2000 matches no other constant, so
     * getItem(2000) returns whichever item was moved there.
     */
    private void initNavigationBarItems()
    {
        NavigationBarItem.Home.val = 0;
        if (navOrderSwapped)
        {
            NavigationBarItem.Order.val = 2000;
            NavigationBarItem.Pay.val = 1;
            NavigationBarItem.Store.val = 2;
        }
        else
        {
            NavigationBarItem.Order.val = 1;
            NavigationBarItem.Pay.val = 2000;
            NavigationBarItem.Store.val = 2;
        }
    }

    private void initializeScreen(Bundle bundle)
    {
        // An intent without data gives an empty path, which rewardPathPattern does not match.
        final String path = getIntent().getData() != null ? getIntent().getData().getPath() : "";
        // Opens store details for matching links
        if (path != null && rewardPathPattern.matcher(path).matches())
        {
            handleDeepLinkIntent();
        }

        //Init navigation bar items
        initNavigationBarItems();

        //Registering for required broadcast receivers
        registerBroadcastReceivers();

        //Setting bottom navigation bar and associated listeners
        setupBottomNavigation();

        //Update bag icon
        updateBagIcon();

        //Update Location views on top section of dash board
        updateLocationBar();

        //Starts downloading data
        DataDownloadManager.startDownloadingData(true);

        //Set up the pending intent and handle the dine-in link
        setupPendingIntent();

        //Animation for badge icon
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.text_bounce_animation);

        // Check redirection from Basket Activity
        if (getIntent().getStringExtra(FROM_BASKET_ACTIVITY) != null)
        {
            // Only the presence of FROM_BASKET_ACTIVITY matters, and it is checked first, so the
            // rewards extra is ignored when both are set.
            moveToMenu(false);
        }
        // A push tapped by a signed-in user comes through SplashActivity with openRewards set
        else if (getIntent().getBooleanExtra("openRewards", false))
        {
            dashboardBinding.materialBottomNavigation.setSelectedItemId(R.id.reward_option);
        }
    }


    /**
     * Home and login destinations use the default back handling. On the menu, the all-product
     * preference picks between going home and broadcasting SwitchToMenuCategory. A signed-out user
     * on locations goes to login; rewards, locations and more go through navigateToMenuOrHome;
     * anything else pops one entry. The signed-out locations check must stay before the general
     * locations case to take effect.
     */
    @Override
    public void onBackPressed()
    {
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
        NavDestination currentDestination = navHostFragment.getNavController().getCurrentDestination();
        int currentDestId = currentDestination != null ? currentDestination.getId() : -1;
        if (currentDestId == R.id.homePageFragment || currentDestId == R.id.logInFragment || currentDestId == R.id.homePageFragmentNew)
        {
            super.onBackPressed();
        }
        else if (currentDestId == R.id.menu_option)
        {
            if (NomNomSharedPreferenceHandler.getBoolean(getString(R.string.sharedPreferenceAllproductEnable), false))
            {
                navHostFragment.getNavController().navigate(R.id.action_menu_option_to_homePageFragmentNew);
            }
            else
            {
                NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), NomNomNotificationTypes.SwitchToMenuCategory);
            }
        }
        else if (!UserService.sharedInstance().isUserAuthenticated() && (currentDestId == R.id.locations_option))
        {
            navigateToLogin();
        }
        else if (currentDestId == R.id.reward_option ||
                currentDestId == R.id.locations_option || currentDestId == R.id.moreFragment)
        {
            navigateToMenuOrHome(navHostFragment);
        }
        else
        {
            navHostFragment.getNavController().popBackStack();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }


    @Override
    protected void onResumeFragments()
    {
        super.onResumeFragments();

        // Each pending flag is cleared before its action runs, so each deferred action runs once.
        // The feedback prompt is checked on every resume.
        if (pendingFragmentReset)
        {
            pendingFragmentReset = false;
            clearChildFragments();
        }
        if (pendingBasketBroadcast)
        {
            pendingBasketBroadcast = false;
            NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), "NewBasketUpdate");
        }

        showFeedbackPrompt();
    }

    /**
     * Shown only while PrefShowFeedback is true; it is set false and PrefHasSeenFeedback true
     * right after, so the prompt appears once each time PrefShowFeedback is raised. The
     * affirmative button opens this package's Google Play page and the negative one opens
     * contact-us.
     */
    void showFeedbackPrompt()
    {
        if (!isFinishing() && NomNomSharedPreferenceHandler.getBoolean("PrefShowFeedback", false))
        {
            NomNomAlertViewUtils.showAlert(DashboardActivity.this, getString(R.string.feedbackPrompt), null, getString(R.string.feedbackAffirmative), (dialog, which) -> onFeedbackAffirmative(DashboardActivity.this, dialog, which), getString(R.string.feedbackNegative), (dialog, which) -> ShowWebView.contactUs(DashboardActivity.this), true);

            NomNomSharedPreferenceHandler.put("PrefShowFeedback", false);
            NomNomSharedPreferenceHandler.put("PrefHasSeenFeedback", true);
        }
    }

    private void onFeedbackAffirmative(Activity activity, DialogInterface dialog, int which)
    {
        NomNomUIUtils.showGooglePlayPage(activity, getPackageName());
    }

    private void openFeedback()
    {
        TransitionManager.startActivity(DashboardActivity.this, FeedbackActivity.class);
    }

    private void setupPendingIntent()
    {
        Intent intent = new Intent(this, DashboardActivity.this.getClass());
        // With FLAG_ACTIVITY_SINGLE_TOP, an instance already on top receives the intent in
        // onNewIntent instead of a new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        int pendingFlags;

        pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE is combined with FLAG_UPDATE_CURRENT because Android requires apps
        // targeting newer platform levels to declare a PendingIntent's mutability.
        pendingFlags |= PendingIntent.FLAG_IMMUTABLE;

        pendingIntent = PendingIntent.getActivity(DashboardActivity.this, SCAN_REQUEST_CODE, intent, pendingFlags);
        deepLinkPath = (getIntent().getData() != null) ? getIntent().getData().getPath() : "";
        handleDineInDeepLink();
    }

    /**
     * Acts only on the exact path "/en/dine-in/initiate"; getPath excludes the query, so a link
     * carrying "?id=..." still matches. Signed-in users get the home tab checked and others are
     * sent to login.
     */
    private void handleDineInDeepLink()
    {
        if (deepLinkPath != null && deepLinkPath.equals("/en/dine-in/initiate"))
        {
            if (UserService.sharedInstance().isUserAuthenticated())
            {
                dashboardBinding.materialBottomNavigation.getMenu().findItem(R.id.homepage_option).setChecked(true);
            }
            else
            {
                navigateToLogin();
            }
        }
    }

    /**
     * Returns null only when the container fragment is missing; otherwise the first fragment in
     * the nav host's child manager, which clickBag and the scan result compare against the loyalty
     * fragment types.
     */
    public Fragment getForegroundFragment()
    {
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
        if (navHostFragment == null) return null;

        // Returns the first child fragment of the nav host
        return navHostFragment.getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Acts only for an authenticated user, reading the stored refresh token and expiry with
     * defaults "" and 0; any exception here is printed and swallowed so onCreate continues.
     */
    public void tryToLoadSession()
    {

        try
        {
            if (UserService.sharedInstance().isUserAuthenticated())
            {
                String refreshToken = NomNomSharedPreferenceHandler.getString("auth0 refresh token", "");
                long expiresAt = NomNomSharedPreferenceHandler.getLong("auth0 expires at", 0L);
                long currentTimeMillis = System.currentTimeMillis();
                // 20 hours
                long renewThresholdMillis = 72000000L;
                if (currentTimeMillis - expiresAt > renewThresholdMillis) {
                    logging.ErrorLogger.log( "Proactively renewing refresh token before expiry");
                    oktaViewModel.renewAuthAccessToken(refreshToken);
                } else  {
                    NomNomNotificationManager.sendBroadcast(DashboardActivity.this,NomNomNotificationTypes.SwitchToAuth0ExceptionForceLogOut);
                    logging.ErrorLogger.log( "Refresh token still valid");
                }
            }

        }

        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
