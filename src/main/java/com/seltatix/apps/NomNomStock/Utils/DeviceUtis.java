package com.seltatix.apps.NomNomStock.Utils;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Device checks made at start-up.
 */
public class DeviceUtis {

    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su"
    };

    /**
     * True when the system image is signed with test keys or an su binary is present.
     */
    public static boolean isDeviceRooted(Context context) {
        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
