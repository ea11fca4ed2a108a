package com.seltatix.apps.NomNomStock.Views.Onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The intro pages as Android starts the onboarding screen: the pager's pages, the location
 * permission answer moving on a page, and leaving as a guest for the dashboard.
 */
public class OnBoardingJobsTest extends AppJobs {
    @Test
    public void pagesThenLocationThenGuest() throws Exception {
        AppJobs.startApp();
        OnBoardingActivity screen = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        // The user grants location (the helper's request) with location on: the next page shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager location = screen.getSystemService(LocationManager.class);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        screen.onRequestPermissionsResult(3, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        screen.findViewById(R.id.continueAsGuest).performClick();
        AppJobs.follow(DashboardActivity.class);
        assertTrue(screen.isFinishing());
    }
}
