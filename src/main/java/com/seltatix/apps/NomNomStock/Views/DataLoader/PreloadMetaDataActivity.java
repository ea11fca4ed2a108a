/*
 * Splash screen that, for an authenticated user, fetches fresh metadata in the background while
 * greeting them by time of day, then opens DashboardActivity. Every path ends on
 * DashboardActivity. What differs is whether resetToDashboard clears the session first, which
 * happens when no user is authenticated, when no logged-in user exists, or when the metadata fetch
 * throws.
 */
package com.seltatix.apps.NomNomStock.Views.DataLoader;

import android.os.Bundle;
import android.view.View;

import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.MetaDataService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivitySplashBinding;

import java.util.Calendar;

public class PreloadMetaDataActivity extends BaseActivity {

    private ActivitySplashBinding binding;

    @Override
    protected boolean useLightStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.progressSpinner.setVisibility(View.VISIBLE);
        if (!UserService.sharedInstance().isUserAuthenticated()) {
            resetToDashboard();
        } else {
            loadData();
            // Called after loadData has only started the fetch, so the greeting is visible while
            // it runs.
            showGreeting();
        }
    }

    private void showGreeting() {
        binding.fetchingInfoText.setVisibility(View.VISIBLE);
        binding.welcomeText.setVisibility(View.VISIBLE);
        String greetingStr = "";
        User user = UserService.sharedInstance().getLoggedInUser();
        if (user != null) {
            Calendar c = Calendar.getInstance();
            long currentTimeInMillis = c.getTimeInMillis();

            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);

            long midnight = c.getTimeInMillis();

            // seconds elapsed since midnight
            double diff = ((currentTimeInMillis - midnight) / 1000);
            double secondsInaday = 24 * 60 * 60;
            // Readings taken on the same day are already below 86400, so this modulo leaves them
            // unchanged.
            diff = diff % secondsInaday;

            // Boundaries are exclusive. 52200 (14:30) is past 43200 but not past 64800, so it
            // reads afternoon. Exactly 18:00:00 gives 64800 and still reads afternoon. Anything
            // from midnight to noon reads morning.
            if (diff > (18 * 60 * 60))
                greetingStr = "Good evening, " + user.getFirstName();
            else if (diff > (12 * 60 * 60))
                greetingStr = "Good afternoon, " + user.getFirstName();
            else
                greetingStr = "Good morning, " + user.getFirstName();
        }

        binding.welcomeText.setText(greetingStr);
    }

    private void loadData() {
        User user = UserService.sharedInstance().getLoggedInUser();
        if (user == null) {
            resetToDashboard();
        } else {
            loadInBackground(() -> MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData));
        }
    }

    /**
     * Turns AsyncLoader's single completion callback into success or failure: any non-null
     * exception counts as failure.
     */
    private void loadInBackground(AsyncLoader.SyncBlock operation) {
        AsyncLoader.load(operation, exception -> {
            if (exception != null) {
                onLoadFailed();
            } else {
                onLoadSucceeded();
            }
        });
    }

    private void onLoadSucceeded() {
        routeAfterLoad();
    }

    private void onLoadFailed() {
        resetToDashboard();
    }

    private void resetToDashboard() {
        UserService.sharedInstance().clearUserSession();
        TransitionManager.startActivity(this, DashboardActivity.class);
        finish();
    }

    private void routeAfterLoad() {
        // Authentication is checked again after the fetch; if it no longer holds, the session is
        // cleared before going to the dashboard.
        if (UserService.sharedInstance().isUserAuthenticated()) {
            TransitionManager.startActivity(this, DashboardActivity.class);
            finish();
        } else {
            resetToDashboard();
        }
    }
}
