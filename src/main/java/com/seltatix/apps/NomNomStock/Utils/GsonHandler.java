/*
 * Lazily builds one shared Gson that reads and writes dates with a numeric time-zone offset, then
 * reuses it.
 */
package com.seltatix.apps.NomNomStock.Utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonHandler {

    public static Gson gson;

    public static Gson sharedInstance() {
        if (gson == null) {
            gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ").create();
        }
        return gson;
    }
}
