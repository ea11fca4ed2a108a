/*
 * Forces the system screen brightness to full by saving the current level, switching automatic
 * brightness to manual and writing 255, the top of the setting's range. All of this goes through
 * system settings with the application context. Writing needs the write-settings permission;
 * without it, the app opens the system screen where the user can grant it, and the brightness is
 * not changed.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.seltatix.apps.NomNomStock.NomNomApplication;

import logging.ErrorLogger;

public class BrightnessHandler {

    /**
     * Stays -1 until showFullBrightness reads the current setting.
     */
    private static int savedBrightness = -1;
    public static void showFullBrightness() {
        try {
            // If reading a setting throws, the catch logs it and no later step runs.
            savedBrightness =  Settings.System.getInt(NomNomApplication.getAppContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            disableAutoBrightness();
            setBrightness(255);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    public static  void resetBrightness() {
    }

    public static  void toggleBrightness() {
    }

    private static void disableAutoBrightness() throws Settings.SettingNotFoundException {
        // Changes the mode only when it is automatic and writing is allowed; otherwise the mode is
        // left as it is.
        if (Settings.System.getInt(NomNomApplication.getAppContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            if (Settings.System.canWrite(NomNomApplication.getAppContext())) {
                Settings.System.putInt(NomNomApplication.getAppContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            }
        }
    }

    private static void setBrightness(int brightness) {
        if (Settings.System.canWrite(NomNomApplication.getAppContext())) {
            Settings.System.putInt(NomNomApplication.getAppContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
        } else {
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an activity.
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).setData(Uri.parse("package:" + NomNomApplication.getAppContext().getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NomNomApplication.getAppContext().startActivity(intent);
        }
    }
}
