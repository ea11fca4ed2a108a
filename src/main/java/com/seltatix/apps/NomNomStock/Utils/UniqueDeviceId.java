/*
 * Provides an identifier that stays the same across calls and across process restarts of one
 * installation. The first call builds a UUID from the device's ANDROID_ID (or a serial or random
 * fallback) and the package name, and writes it to a file in the app's files directory. It then
 * reads that file back into a static cache, which later calls return. getId is synchronized so
 * concurrent first calls do not race on the cache and the file.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import logging.ErrorLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Random;
import java.util.UUID;

public class UniqueDeviceId {
    /**
     * Stays null until getId assigns a value; once set, getId returns it without touching disk.
     */
    private static String cachedId;
    /**
     * Some devices return this fixed ANDROID_ID; when it is found,
     * the build serial or a random ID is used instead.
     */
    public final static String FIXED_ANDROID_ID = "9774d56d682e549c";

    private static String resolveAndroidId(final Context context) {
        String id;
        id = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        if (id == null || id.equalsIgnoreCase(FIXED_ANDROID_ID)) {
            id = getSerialOrRandomId();
        }

        return id;
    }

    private static String generateRandomId() {

        String id;
        Random rnd = new Random();
        id = String.valueOf(rnd.nextLong());
        return id;
    }

    /**
     * An empty or null serial falls through to a random long, for example "-4962768465676381896",
     * which is unique only by chance.
     */
    private static String getSerialOrRandomId() {
        String id;

        id = Build.SERIAL;
        if (!TextUtils.isEmpty(id)) {
            return id;
        }

        return generateRandomId();

    }


    private static String readIdFile(File file) throws IOException {
        RandomAccessFile f = new RandomAccessFile(file, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        // Bytes are decoded with the platform default charset, matching getBytes in writeIdFile,
        // so the stored text round-trips unchanged.
        return new String(bytes);
    }

    private static void writeIdFile(File file, String id) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(id.getBytes());
        } finally {
            out.close();
        }
    }

    public static synchronized String getId(Context context) {

        if (cachedId == null) {
            File installation = new File(context.getFilesDir(), "GENERATED_ID");
            try {

                if (!installation.exists()) {

                    String androidId = resolveAndroidId(context);

                    // The high 64 bits come from the ID's int hashCode, sign-extended, and the low
                    // 64 bits from the package name's hashCode, so different packages on one
                    // device get different UUIDs.
                    cachedId = new UUID(androidId.hashCode(), ((long) context
                            .getApplicationContext().getPackageName().hashCode())
                    ).toString();

                    writeIdFile(installation, cachedId);

                }

                // Read back even right after writing, so the cached value is exactly the file's
                // content.
                cachedId = readIdFile(installation);
            } catch (Exception e) {
                // Failures are logged rather than thrown; cachedId keeps whatever was set before
                // the failure, and if it is still null the next call tries again.
                ErrorLogger.logException(e);
            }
        }

        return cachedId == null ? "" : cachedId;
    }

}
