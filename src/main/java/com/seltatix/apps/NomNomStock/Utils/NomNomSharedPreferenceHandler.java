/*
 * Wraps one private SharedPreferences file behind static getters and setters, and stores a list of
 * Store objects as a single JSON string using Gson. Every method reaches the file through
 * getInstance. getInstance opens the file from NomNomCore.context on first use, so that context
 * must be set before any call here. The scalar put methods and delete write with commit, while
 * saveArrayList writes with apply. getArrayList reverses saveArrayList and returns an empty list
 * when the key has never been written.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltatix.apps.NomNomStock.Model.Store;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NomNomSharedPreferenceHandler {
    /**
     * Cached handle that every method shares; it is null until the first getInstance call and is
     * reused after that.
     */
    static SharedPreferences preferences;
    static String preferencesFileName = "UserDefaults";


    /**
     * Opens the file only once. Later calls return the cached object and do not read
     * NomNomCore.context again.
     */
    public static SharedPreferences getInstance() {
        if(preferences == null) {
            preferences = NomNomCore.context.getSharedPreferences(preferencesFileName, NomNomCore.context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static String getString(String key, String defValue) {
        return getInstance().getString(key, defValue);
    }

    /**
     * SharedPreferences.getLong takes a primitive default, so a null defValue is unboxed and
     * throws NullPointerException.
     */
    public static Long getLong(String key, Long defValue) { return getInstance().getLong(key, defValue); }

    public static boolean getBoolean(String key, boolean defValue) {
        return getInstance().getBoolean(key, defValue);
    }

    public static void put(String key, String value) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(key, value);
        // commit writes to disk before returning, so the value survives even if the process dies
        // right after this call.
        editor.commit();
    }

    public static void put(String key, boolean value) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void put(String key, int value) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void put(String key, long value) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void delete(String key) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Serialises the whole list into one string under key, which replaces any list stored there
     * before.
     */
    public static void saveArrayList(ArrayList<Store> list, String key){
        SharedPreferences.Editor editor = getInstance().edit();
        Gson gson = new Gson();
        String jsonEntities = gson.toJson(list);
        editor.putString(key, jsonEntities);
        // apply writes in the background but updates the in-memory map at once, so a following
        // getArrayList already sees the new list.
        editor.apply();
    }

    public static ArrayList<Store> getArrayList(String key){
        Gson gson = new Gson();
        ArrayList<Store> historybasket;
        String string = getInstance().getString(key, null);
        // The TypeToken subclass keeps the generic element type, which erasure would otherwise
        // lose. Without it Gson would not build Store objects for the elements.
        java.lang.reflect.Type type = new TypeToken<ArrayList<Store>>(){}.getType();
        // A missing key gives null here, which becomes an empty list. A stored JSON "null" would
        // instead reach fromJson.
        if (string != null) {
            historybasket = gson.fromJson(string, type);
        }else{
            historybasket = new ArrayList<>();
        }
        return historybasket;
    }

}
