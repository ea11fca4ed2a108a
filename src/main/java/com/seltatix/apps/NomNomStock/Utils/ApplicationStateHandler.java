/*
 * Tracks whether the app is in the foreground by listening to every activity's lifecycle and
 * notifies registered listeners on each foreground or background transition. It also keeps a weak
 * reference to the most recently resumed AppCompatActivity. A pause schedules a check CHECK_DELAY
 * later and a resume cancels it, so moving between activities, where the next resume quickly
 * follows the pause, does not count as going to the background. It carries the basket, the
 * logged-in user and the notification flag through saved-instance bundles so they survive activity
 * recreation. init must be called once with the Application before get returns anything but null.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;

import logging.ErrorLogger;

import org.parceler.Parcels;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApplicationStateHandler implements Application.ActivityLifecycleCallbacks {

    /**
     * Mirrors the "isNotificationAllow" preference across the save, create and resume callbacks.
     */
    public static boolean isPushAllow = false;

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    /**
     * Window in milliseconds within which a resume must cancel the pending background check.
     */
    public final long /* milliseconds */ CHECK_DELAY = 500;
    private static ApplicationStateHandler instance;
    /**
     * foreground starts false, so the first resume counts as a transition to the foreground and
     * notifies listeners.
     */
    private boolean foreground = false, paused = true;
    private Runnable backgroundCheck;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * instance, which is the thread calling init.
     */
    private final Handler handler = new Handler();
    /**
     * Copy-on-write, so listeners can be added or removed while a notification loop is iterating.
     */
    private final List listeners = new CopyOnWriteArrayList();
    /**
     * Weak, so this handler does not keep a finished activity in memory; it is cleared when a
     * non-AppCompat activity resumes.
     */
    private WeakReference activityRef;

    public ApplicationStateHandler() {
    }

    private void updateCurrentActivity(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            this.activityRef = new WeakReference((AppCompatActivity) activity);
        } else {
            this.activityRef = null;
        }
    }

    public static ApplicationStateHandler get() {
        return instance;
    }

    /**
     * Registers only on the first call; later calls return the same instance and ignore the
     * argument.
     */
    public static ApplicationStateHandler init(Application application) {
        if (instance == null) {
            instance = new ApplicationStateHandler();
            application.registerActivityLifecycleCallbacks(instance);
        }

        return instance;
    }

    public void addListener(ApplicationStateHandler.Listener listener) {
        this.listeners.add(listener);
    }

    public AppCompatActivity getCurrentActivity() {
        return this.activityRef != null ? (AppCompatActivity) this.activityRef.get() : null;
    }

    public boolean isBackground() {
        return !this.foreground;
    }

    public boolean isForeground() {
        return this.foreground;
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d("BackApp", "ActivityCreated");
        // A non-null bundle means the activity is being recreated. Values are restored only where
        // the services currently hold nothing, so live state is never overwritten by a saved copy.
        if (savedInstanceState != null) {
            com.seltatix.apps.NomNomStock.Model.Basket basket = (Basket) Parcels.unwrap(savedInstanceState.getParcelable("basket"));
            if (basket != null && CheckoutService.sharedInstance().getBasket() == null) {
                CheckoutService.sharedInstance().setBasket(basket);
                ErrorLogger.log("Basket restored");
            }

            User user = (User) Parcels.unwrap(savedInstanceState.getParcelable("user"));
            if (user != null && UserService.sharedInstance().getLoggedInUser() == null) {
                UserService.sharedInstance().setLoggedInUser(user);
                ErrorLogger.log("BYODUser restored");
            }

            Log.d("BackAppOnActivityCreated", String.valueOf(savedInstanceState.getBoolean("Notification")));
            // Writes the saved flag back to preferences and to isPushAllow; a missing entry reads
            // as false.
            NomNomSharedPreferenceHandler.put("isNotificationAllow", savedInstanceState.getBoolean("Notification"));
            isPushAllow = savedInstanceState.getBoolean("Notification");
        }

    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
        this.updateCurrentActivity(activity);
        Log.d("BackApp", "ActivityResumed");
        NomNomSharedPreferenceHandler.put("isNotificationAllow", isPushAllow);
        Log.d("BackAppOnResumed", String.valueOf(isPushAllow));
        this.paused = false;
        // Captured before foreground is set, so listeners fire only on the change from background.
        boolean wasBackground = !this.foreground;
        this.foreground = true;
        // Cancels the check posted by the preceding pause, which keeps an activity switch from
        // reporting background.
        if (this.backgroundCheck != null) {
            this.handler.removeCallbacks(this.backgroundCheck);
        }

        if (wasBackground) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                ApplicationStateHandler.Listener l = (ApplicationStateHandler.Listener) iterator.next();

                // Each listener is called in its own try, so one that throws is logged and the
                // rest are still notified.
                try {
                    l.onBecameForeground();
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }
        }

    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.d("BackApp", "OnSavedInstate");
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null) {
            outState.putParcelable("basket", Parcels.wrap(basket));
        }

        User user = UserService.sharedInstance().getLoggedInUser();
        if (user != null) {
            outState.putParcelable("user", Parcels.wrap(user));
        }

        Log.d("BackApp", "OnSavedInstate");
        // Copies the preference into the bundle so onActivityCreated can restore it after
        // recreation.
        outState.putBoolean("Notification", NomNomSharedPreferenceHandler.getBoolean("isNotificationAllow", false));
        isPushAllow = NomNomSharedPreferenceHandler.getBoolean("isNotificationAllow", false);
        Log.d("BackAppPushAllowOnSavedInstnt", String.valueOf(isPushAllow));
    }

    public void onActivityPaused(Activity activity) {
        this.paused = true;
        if (this.backgroundCheck != null) {
            this.handler.removeCallbacks(this.backgroundCheck);
        }

        // The previous check was removed just above, so at most one check is pending at a time.
        this.handler.postDelayed(this.backgroundCheck = new Runnable() {
            public void run() {
                // Both flags are read when the check runs. A resume in the meantime sets paused to
                // false, and an earlier check may already have cleared foreground, so listeners
                // hear about background at most once per transition.
                if (ApplicationStateHandler.this.foreground && ApplicationStateHandler.this.paused) {
                    ApplicationStateHandler.this.foreground = false;
                    Iterator iterator = ApplicationStateHandler.this.listeners.iterator();

                    while (iterator.hasNext()) {
                        ApplicationStateHandler.Listener l = (ApplicationStateHandler.Listener) iterator.next();

                        try {
                            l.onBecameBackground();
                        } catch (Exception e) {
                            ErrorLogger.logException(e);
                        }
                    }
                }

            }
        }, CHECK_DELAY);
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void removeListener(ApplicationStateHandler.Listener listener) {
        this.listeners.remove(listener);
    }
}
