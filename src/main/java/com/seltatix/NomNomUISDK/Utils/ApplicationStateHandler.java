/*
 * Tracks whether the app is in the foreground through activity lifecycle callbacks, on an instance
 * normally created and registered once by init. A resume marks the app foreground at once and
 * notifies listeners only on a background-to-foreground change. A pause schedules a check
 * CHECK_DELAY milliseconds later that marks it background only if no resume came in between, so
 * moving from one activity to the next raises no event pair. It also keeps a weak reference to the
 * latest resumed AppCompatActivity.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import logging.ErrorLogger;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApplicationStateHandler implements android.app.Application.ActivityLifecycleCallbacks {
    public final long CHECK_DELAY = 500;

    public static interface Listener {
        void onBecameForeground();
        void onBecameBackground();
    }

    private boolean foreground = false, paused = true;
    /**
     * The no-argument Handler binds to the Looper of the thread building this object, so that
     * thread needs a Looper, normally the main thread; the delayed check runs there.
     */
    private Handler handler = new Handler();
    /**
     * Copy-on-write lets listeners add or remove themselves during a notification loop, which
     * iterates a snapshot.
     */
    private List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

    private static ApplicationStateHandler instance;
    private WeakReference<AppCompatActivity> activityRef;
    private Runnable checkRunnable;

    private void setCurrentActivity(Activity activity) {
        // Resuming an activity that is not an AppCompatActivity clears the reference, so
        // getCurrentActivity then returns null.
        if (activity instanceof AppCompatActivity)
            activityRef = new WeakReference<>((AppCompatActivity) activity);
        else
            activityRef = null;
    }

    public static ApplicationStateHandler get() {
        return instance;
    }

    /**
     * Only the first call creates and registers the instance; later calls return it unchanged, and
     * get returns null before any call.
     */
    public static ApplicationStateHandler init(Application application) {
        if (instance == null) {
            instance = new ApplicationStateHandler();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public ApplicationStateHandler() {
    }

    public AppCompatActivity getCurrentActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public boolean isBackground() {
        return !foreground;
    }

    public boolean isForeground() {
        return foreground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        if (checkRunnable != null)
            handler.removeCallbacks(checkRunnable);

        // Example: activity A pauses at 0 ms and B resumes at 200 ms; the resume removes this
        // runnable, so no background event fires. With no resume by 500 ms, foreground becomes
        // false and each listener gets onBecameBackground, with any exception logged.
        handler.postDelayed(checkRunnable = new Runnable(){
            @Override
            public void run() {
                if (foreground && paused) {
                    foreground = false;

                    for (Listener l : listeners) {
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

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
        paused = false;
        // Captured before foreground is set, so only a real transition notifies listeners.
        boolean wasBackground = !foreground;
        foreground = true;
        if (checkRunnable != null)
            handler.removeCallbacks(checkRunnable);
        if (wasBackground) {
            for (Listener l : listeners) {
                try {
                    l.onBecameForeground();
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
