/*
 * Base activity for the app's screens: it brands the recents entry, wires a toolbar whenever a
 * layout is set, and tracks whether the activity sits between resume and pause. setContentView
 * drives setup by inflating the layout, applying the status-bar flags, then calling setupToolbar,
 * which turns on the back arrow, the optional cross icon, toolbar visibility and title-over-logo
 * display. Subclasses change behaviour through the useLightStatusBar and isCrossButtonRequired
 * hooks. Back presses and the toolbar home button both end in navigateToParent, which finishes
 * this activity.
 */
package com.seltatix.apps.NomNomStock.Views.Generic;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.TextViewUtils;

import androidx.core.content.res.ResourcesCompat;
import logging.ErrorLogger;

public class BaseActivity extends AppCompatActivity {

    protected Toolbar toolbar;
    /**
     * True only between onResume and onPause, so callers can skip UI work while the activity is
     * paused or stopped.
     */
    private boolean activityActive;

    /**
     * Returns a colour resource id, not a resolved colour; setTitle resolves it through
     * ContextCompat.getColor.
     */
    private int getSecondaryColor() {
        return R.color.colorGrey3;
    }

    private int getToolbarTitleColor() {
        return R.color.toolbarTitle;
    }

    private void checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        // The availability result is not read here.
        apiAvailability.isGooglePlayServicesAvailable(getApplicationContext());
    }

    /**
     * Only subclasses that return true from useLightStatusBar lay their content out behind the
     * status bar; everyone else keeps the default window layout.
     */
    private void applyStatusBarStyle() {
        if (useLightStatusBar()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Maps the basket's delivery mode to a handoff label: Pickup gives the in-store text, Delivery
     * the delivery text, and Curbside the pickup text. Any other value falls back to the nav
     * overlay title.
     */
    protected static void setHandoffText(Activity activity, Basket basket, TextView textView) {
        DeliveryMode modeEnum = DeliveryMode.fromString(basket.deliveryMode);
        if (modeEnum == DeliveryMode.Pickup) {
            textView.setText(activity.getString(R.string.handoffInStore));
        } else if (modeEnum == DeliveryMode.Delivery) {
            textView.setText(activity.getString(R.string.handoffDelivery));
        } else if (modeEnum == DeliveryMode.Curbside) {
            textView.setText(activity.getString(R.string.handoffPickup));
        } else {
            textView.setText(activity.getString(R.string.navOverlayTitle));
        }
    }

    /**
     * Hook for subclasses; returning true makes applyStatusBarStyle lay the content out behind the
     * status bar.
     */
    protected boolean useLightStatusBar() {
        return false;
    }

    /**
     * Brings back the declared parent activity, if there is one, and always finishes this
     * activity.
     */
    protected void navigateToParent() {
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent != null) {
            // CLEAR_TOP with SINGLE_TOP reuses a parent that is already in the task and drops the
            // activities above it, rather than stacking a new parent instance.
            upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(upIntent);
        }

        // Hides the keyboard before finish so it does not stay open over the screen that is shown
        // next.
        NomNomUIUtils.hideSoftKeyboard(this);
        finish();
    }

    /**
     * Does nothing when the inflated layout has no R.id.toolbar, leaving the toolbar field null;
     * every toolbar helper below checks for that null.
     */
    protected void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            // Must come before enableBackButton, which reads getSupportActionBar and would find no
            // action bar without this call.
            setSupportActionBar(toolbar);
            enableBackButton(true);
            setCrossButtonIfRequired();
            setToolbarVisibility(View.VISIBLE);
            // false shows the title container and hides the logo.
            setLogoVisibility(false);
        }
    }

    protected boolean isCrossButtonRequired() {
        return false;
    }

    /**
     * Returns the decoded middle (payload) segment of a three-part dot-separated token, or null
     * for null input or any other segment count. For example, "h.p.s" gives the decoded bytes of
     * "p" as a String. A payload that is not valid base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    public String decodeJws(String jws) {
        if (jws == null) return null;
        String[] parts = jws.split("\\.");
        if (parts.length == 3) {
            // JWS segments are base64url encoded
            return new String(Base64.decode(parts[1], Base64.URL_SAFE));
        }
        return null;
    }

    public void enableBackButton(boolean show) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(show);
            actionBar.setDisplayShowHomeEnabled(show);
        }
    }

    public boolean isActivityActive() {
        return activityActive;
    }

    /**
     * Overridden by FragmentManagerActivity, which pops fragments before falling back to this.
     */
    @Override
    public void onBackPressed() {
        navigateToParent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorLogger.log("BA %s", "Inside onCreate");
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.nomnom_launcher);
        // Gives the recents entry the app name, the launcher icon and the navbarRecent colour.
        setTaskDescription(new ActivityManager.TaskDescription(getString(R.string.app_name), icon, ResourcesCompat.getColor(getResources(), R.color.navbarRecent, null)));

        checkPlayServices();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, so subclass back handling also applies
        // to it.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        activityActive = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityActive = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Empties the bundle after super has written to it, so nothing saved by super reaches a
        // recreated activity.
        outState.clear();
    }

    /**
     * Every subclass that sets its layout by resource id gets status-bar styling and toolbar setup
     * here. The toolbar must be looked up after inflation, which is why setupToolbar runs after
     * super.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ErrorLogger.log("CSA %s", "Inside setContentView");
        applyStatusBarStyle();
        setupToolbar();
    }

    // TOOLBAR RELATED* \\
    public void setCrossButtonIfRequired() {
        if (isCrossButtonRequired()) {
            setNavigationIcon(R.drawable.cancel_button_grey);
        }
    }

    /**
     * The logo and the title container are shown exclusively: visible=true shows only the logo,
     * and false shows only the title. Either view may be absent.
     */
    public void setLogoVisibility(boolean visible) {
        View logo = findViewById(R.id.nomnom_logo);
        View title = findViewById(R.id.titleContainer);
        if (logo != null) {
            logo.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (title != null) {
            title.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    public void setNavigationIcon(int resId) {
        if (toolbar != null) toolbar.setNavigationIcon(resId);
    }

    /**
     * titleColor and secondaryColor are colour resource ids. A null title or a missing toolbar
     * makes the call a no-op. The secondary line and the chevron are shown only when both views
     * exist and secondary is non-null, and the chevron is tinted with the title colour. Text goes
     * through TextViewUtils.setHtml.
     */
    public void setTitle(String title, String secondary, int titleColor, int secondaryColor) {
        if (toolbar != null && title != null) {
            TextView titleView = (TextView) toolbar.findViewById(R.id.title);
            if (titleView != null) {
                TextViewUtils.setHtml(titleView, title);
                titleView.setTextColor(ContextCompat.getColor(this, titleColor));
            }
            TextView secondaryTitleView = (TextView) toolbar.findViewById(R.id.secondaryTitle);
            ImageView imageView = (ImageView) toolbar.findViewById(R.id.chevronDown);
            if (secondaryTitleView != null && imageView != null) {
                if (secondary != null) {
                    TextViewUtils.setHtml(secondaryTitleView, secondary);
                    secondaryTitleView.setTextColor(ContextCompat.getColor(this, secondaryColor));
                    secondaryTitleView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setColorFilter(ContextCompat.getColor(this, titleColor));
                } else {
                    secondaryTitleView.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setTitleListener(View.OnClickListener listener) {
        if (toolbar != null) {
            View titleContainer = toolbar.findViewById(R.id.titleContainer);
            if (titleContainer != null) titleContainer.setOnClickListener(listener);
        }
    }

    public void setToolbarVisibility(int visibility) {
        View container = findViewById(R.id.toolbarContainer);
        if (container != null) container.setVisibility(visibility);
    }

    public void setNavigationIcon(int resId, String description) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(resId);
            toolbar.setNavigationContentDescription(description);
        }
    }

    public void setTitle(String title) {
        // A null secondary hides the secondary line and the chevron.
        setTitle(title, null, getToolbarTitleColor(), getSecondaryColor());
    }

    public void setTitle(String title, String secondary) {
        setTitle(title, secondary, getToolbarTitleColor(), getSecondaryColor());
    }
}
