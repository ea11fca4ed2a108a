/*
 * Loads a JSON object from an asset file and reads single values from a JSONObject with a
 * fallback. Failures are logged through ErrorLogger instead of being thrown.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.content.Context;

import logging.ErrorLogger;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONDataLoader {

    public static JSONObject loadJSONFromAsset(Context context, String fileName) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(fileName);

            // The buffer is sized from available() and filled with a single read. The bytes are
            // then decoded as UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);
            return new JSONObject(json);

        } catch (Exception e) {
            ErrorLogger.logException(e);
            return null;
        }
    }

    /**
     * jsonPath is passed straight to JSONObject.get, so it is treated as one top-level key. A
     * missing key throws JSONException, which is logged, and defaultValue is returned.
     */
    public static Object get(JSONObject jsonObject, String jsonPath, Object defaultValue)
    {
        Object value = defaultValue;
        try {
            value = jsonObject.get(jsonPath);
        } catch (JSONException e) {
            ErrorLogger.logException(e);
        }
        return value;
    }
}
