/*
 * Loads a JSON object from an app asset file and looks up keys in JSON objects. Failures are
 * logged through ErrorLogger, and the caller gets null or a supplied default instead of an
 * exception.
 */
package com.seltatix.NomNomCoreSDK.Core;

import android.content.Context;

import logging.ErrorLogger;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONDataLoader {

    public static JSONObject loadJSONFromAsset(Context context, String jsonFileName) {
        JSONObject obj = null;
        try {
            InputStream is = context.getAssets().open(jsonFileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // Asset bytes are decoded as UTF-8. Any failure while opening, reading or parsing is
            // logged and leaves obj null, so callers must check for null.
            String json = new String(buffer, "UTF-8");

            obj = new JSONObject(json);

        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
        return obj;
    }

    /**
     * A missing key makes json.get throw JSONException, which is logged before defaultValue is
     * returned.
     */
    public static Object get(JSONObject json, String key, Object defaultValue) {
        try {
            return json.get(key);
        } catch (JSONException exception) {
            ErrorLogger.log(exception);
        }
        return defaultValue;
    }
}
