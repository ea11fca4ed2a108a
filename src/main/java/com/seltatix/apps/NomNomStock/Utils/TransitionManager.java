/*
 * Wraps Activity launching so callers need only a target class and an optional Bundle. Each
 * starter builds an explicit Intent for the target class, copies the Bundle into its extras when
 * one is given, sets flags for one of three launch styles and starts it from the given activity.
 * The styles are: reuse an existing instance on the back stack, always stack a fresh instance, or
 * replace the whole task. getBundle is the receiving side, reading those extras back.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class TransitionManager {
    /**
     * Never returns null: a missing intent or an intent without extras yields an empty Bundle, so
     * callers can read keys without null checks.
     */
    public static Bundle getBundle(Activity activity) {
        Intent intent = activity.getIntent();
        Bundle bundle = null;

        if (intent != null) {
            bundle = intent.getExtras();
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void startActivity(Activity activity, Class className) {
        startActivity(activity, className, null);
    }

    public static void startActivityForResult(Activity activity, Class className, Bundle bundle, int requestTage) {
        Intent intent = new Intent(activity, className);
        // CLEAR_TOP with SINGLE_TOP: if the target is already on the back stack, the activities
        // above it are finished and the existing instance gets the intent through onNewIntent
        // instead of being recreated.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestTage);
    }

    /**
     * No flags are added, so with the default launch mode a new instance is pushed even when one
     * already exists on the stack.
     */
    public static void startActivityForResultNewInstance(Activity activity, Class className, Bundle bundle, int requestTage) {
        Intent intent = new Intent(activity, className);


        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestTage);
    }

    public static void startActivityInNewTask(Activity activity, Class className) {
        // Passes no extras and asks for the transition animation to be removed.
        startActivityInNewTask(activity, className, null, true);
    }

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void startActivityInNewTask(Activity activity, Class className, Bundle bundle, boolean removeAnimation) {
        Intent intent = new Intent(activity, className);
        // setFlags replaces any earlier flags; NEW_TASK with CLEAR_TASK clears the current task,
        // so the target becomes its root and Back does not return to the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        // Passing 0 for both animations suppresses the transition; this only takes effect when
        // called right after startActivity.
        if (removeAnimation) {
            activity.overridePendingTransition(0, 0);
        }
    }

    public static void startActivity(Activity activity, Class className, Bundle bundle) {
        Intent intent = new Intent(activity, className);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
