/*
 * Loads typefaces from the app's fonts asset folder through one lazily created shared instance.
 * Each typeface is cached as a weak reference, so it can be collected and is loaded again on a
 * later request.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class FontsManager {

    static FontsManager instance;

    private FontsManager() {
    }

    public static FontsManager getInstance() {
        if (instance == null) {
            instance = new FontsManager();
        }
        return instance;
    }

    private final HashMap fontCache = new HashMap();

    public Typeface getFont(Context c, String name) {
        Typeface tf = null;
        WeakReference weak = (WeakReference) fontCache.get(name);
        if (weak != null) {
            tf = (Typeface) weak.get();
        }

        if (tf == null) {
            // Strips everything up to the last slash, so "a/b/Roboto.ttf" loads "fonts/Roboto.ttf"
            // and is cached under "Roboto.ttf".
            name = name.replaceAll(".+/", "");
            tf = Typeface.createFromAsset(c.getAssets(), "fonts/" + name);
            fontCache.put(name, new WeakReference(tf));
        }

        return tf;
    }
}
