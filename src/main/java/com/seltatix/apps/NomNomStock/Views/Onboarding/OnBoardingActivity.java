/*
 * Runs the onboarding screen: a ViewPager of model-driven pages, links to the privacy policy and
 * terms, and login and guest buttons that open the dashboard. onCreate builds the pager and its
 * adapter first. populatePages then fills the shared pages list that the adapter holds. Next it
 * registers a receiver that closes the screen when a session-created broadcast arrives, and
 * onDestroy unregisters that receiver. Location permission results come back through
 * OnBoardingPermissionHelper, which calls onLocationPermissionGranted or
 * onLocationPermissionDenied. Page-change callbacks keep the accessibility descriptions in step
 * with the current page.
 */
package com.seltatix.apps.NomNomStock.Views.Onboarding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.viewpager.widget.ViewPager;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomLocationServices;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.ShowWebView;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Utils.UserLocation;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityOnboardingBinding;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingActivity extends BaseActivity {
    /**
     * Created in setUpViewPager and null until then, which is why onLocationPermissionGranted
     * checks it.
     */
    OnBoardingViewPagerAdapter pagerAdapter;
    private ActivityOnboardingBinding binding;


    /**
     * Spoken texts indexed by pager position. onPageSelected reads pageTexts[i], so this array
     * needs at least as many entries as pages has (three now).
     */
    String[] pageTexts = new String[]{" Welcome to IHOP.", " Start your order. We'll have it ready when you are.", " Restaurants. Search nearby, recents and favorites"};

    /**
     * Page identifiers whose val is the pager position and the fragment index. Notifications (3)
     * has no matching page in populatePages.
     */
    public enum PAGE {
        Welcome(0),
        OrderAhead(1),
        Restaurants(2),
        Notifications(3);
        public int val;

        /**
         * Linear search by val. It returns null for a value no constant carries, e.g. getItem(4).
         */
        public static PAGE getItem(int val) {
            for (PAGE item : PAGE.values()) {
                if (item.val == val) return item;
            }
            return null;
        }

        private PAGE(int val) {
            this.val = val;
        }

        public int getValue() {
            return this.val;
        }
    }


    /**
     * The adapter receives this same list instance, so clearing and refilling it and then calling
     * notifyDataSetChanged is how pages reach the pager.
     */
    List pages = new ArrayList<>();

    /**
     * True only when the permission is granted and location is switched on. If either is missing,
     * onLocationPermissionGranted opens settings instead of advancing.
     */
    private boolean isLocationAvailable() {
        return UserLocation.isLocationPermissionGranted(NomNomApplication.getAppContext()) && UserLocation.isLocationEnabled(NomNomApplication.getAppContext());
    }

    private void onPrivacyPolicyClicked(View view) {
        showPrivacyPolicy();
    }

    private void onTermsClicked(View view) {
        showTerms();
    }

    private void onLoginClicked(View view) {
        loginPressed();
    }

    private void onGuestClicked(View view) {
        continueAsGuest();
    }

    /**
     * The broadcast name comes from a string resource. The receiver is registered on the
     * application context, and onDestroy unregisters it with the same context.
     */
    private void registerSessionReceiver() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), sessionReceiver, getString(R.string.BRSessionCreated));
    }

    /**
     * Finishes onboarding once a session-created broadcast arrives, so the user does not land back
     * on it.
     */
    BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            OnBoardingActivity.this.finish();
        }
    };

    /**
     * Clears first so a repeat call does not append duplicates. The Welcome page passes empty
     * texts and image id 0, which OnBoardingFragment treats as no foreground image.
     */
    private void populatePages() {
        pages.clear();
        pages.add(new OnBoardingViewPagerModel(PAGE.Welcome.getValue(), "", "", 0, R.drawable.onboarding_background_1, getString(R.string.confirmationContinue)));
        pages.add(new OnBoardingViewPagerModel(PAGE.OrderAhead.getValue(), getString(R.string.onboardingOrderAheadTitle), getString(R.string.onboardingOrderAheadDescription), R.drawable.onboarding_order, R.drawable.onboarding_background_2, getString(R.string.confirmationContinue)));
        pages.add(new OnBoardingViewPagerModel(PAGE.Restaurants.getValue(), getString(R.string.onboardingStoreTitle), getString(R.string.onboardingStoreDescription), R.drawable.onboarding_store, R.drawable.onboarding_background_3, getString(R.string.onboardingStart)));
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * page is the target position, computed before the move. From position 0 it is 1, which tracks
     * onboarding begin. With three pages, moving from 1 makes it 2, which tracks onboarding end.
     * From the last page it is 3, and nothing is tracked.
     */
    private void moveToNextPage() {
        int page = binding.viewpager.getCurrentItem() + 1;
        binding.viewpager.setCurrentItem(binding.viewpager.getCurrentItem() + 1);

        if (page == 1) {
            Analytics.getInstance().trackOnBoardingBegin();
        }
        if (page == pages.size() - 1) {
            Analytics.getInstance().trackOnBoardingEnd();
        }
    }

    /**
     * Must run before populatePages, which calls notifyDataSetChanged on the adapter created here.
     */
    private void setUpViewPager() {
        binding.circlePageIndicator.setSnap(true);
        pagerAdapter = new OnBoardingViewPagerAdapter(getSupportFragmentManager(), pages);
        binding.viewpager.setAdapter(pagerAdapter);
        binding.viewpager.setFocusable(true);
        binding.viewpager.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        binding.circlePageIndicator.setViewPager(binding.viewpager);
        // The starting description is set for page one because onPageSelected fires only after a
        // change.
        binding.circlePageIndicator.setContentDescription("Page1 of 3 Multi Page View " + pageTexts[0] + ".Swipe with two fingers to switch pages");
        binding.viewpager.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        binding.viewpager.setFocusableInTouchMode(true);
        binding.viewpager.requestFocus(); //here used to focus the first item for Viewpager
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the leftmost visible position during a swipe, so the description follows
                // the pages as they move.
                binding.viewpager.setContentDescription("Page" + (i + 1) + " of " + pages.size());

            }

            @Override
            public void onPageSelected(int i) {
                // Announces only when the pager or the indicator has accessibility focus. The
                // indicator description below is updated either way.
                if (binding.viewpager.isAccessibilityFocused() || binding.circlePageIndicator.isAccessibilityFocused()) {
                    binding.viewpager.announceForAccessibility("Page" + (i + 1) + " of " + pages.size() + " Multi Page View " + pageTexts[i] + ".Swipe with two fingers to switch pages");

                }
                binding.circlePageIndicator.setContentDescription("Page" + (i + 1) + " of " + pages.size() + " Multi Page View " + pageTexts[i] + ".Swipe with two fingers to switch pages");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Refreshes the pages if the adapter exists. It then advances only when location is actually
     * usable, so a granted permission with location services off still opens settings.
     */
    void onLocationPermissionGranted() {
        if (pagerAdapter != null)
            pagerAdapter.notifyDataSetChanged();
        if (!isLocationAvailable()) {
            NomNomLocationServices.openSettingsScreenWithMessage(this);
        } else {
            moveToNextPage();
        }
    }

    void onLocationPermissionDenied() {
        NomNomLocationServices.openSettingsScreenWithMessage(this);
    }

    public void buttonClickedAtIndex(PAGE page) {

    }

    /**
     * Unlike loginPressed, this records a guest login with the current pager position and finishes
     * onboarding at once. Login leaves the screen open until the session receiver closes it.
     */
    public void continueAsGuest() {
        TransitionManager.startActivity(this, DashboardActivity.class);
        Analytics.getInstance().trackGuestLogin(binding.viewpager.getCurrentItem(), false);
        finish();
    }

    public void loginPressed() {
        TransitionManager.startActivity(this, DashboardActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hides the keyboard after every result, whatever the request code.
        NomNomUtils.hideKeyboardForcefully(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnboardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpViewPager();
        populatePages();
        registerSessionReceiver();
        binding.privacyPolicy.setOnClickListener(this::onPrivacyPolicyClicked);
        binding.termsAndConditions.setOnClickListener(this::onTermsClicked);
        binding.onboardingLayoutAuthentication.logIn.setOnClickListener(this::onLoginClicked);
        binding.onboardingLayoutAuthentication.continueAsGuest.setOnClickListener(this::onGuestClicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), sessionReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request-code filtering and the grant and deny decisions live in the helper.
        OnBoardingPermissionHelper.handlePermissionResult(OnBoardingActivity.this, requestCode, grantResults);
    }

    public void showPrivacyPolicy() {
        ShowWebView.privacyPolicy(this);
    }

    public void showTerms() {
        ShowWebView.termsAndConditionsPage(this);
    }
}
