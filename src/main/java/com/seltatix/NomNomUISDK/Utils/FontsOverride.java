/*
 * Replaces a static Typeface field, named by key, with a font loaded through FontsManager using
 * reflection; exceptions are logged rather than thrown.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.content.Context;
import android.graphics.Typeface;

import logging.ErrorLogger;

import java.lang.reflect.Field;

public class FontsOverride {
   protected static void setDefaultTypefaceField(String key, Typeface mTypeface) {

        try {
            Field field = Typeface.class.getDeclaredField(key);
            field.setAccessible(true);
            // The null target means key must name a static field declared on Typeface itself.
            field.set(null, mTypeface);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    public static void setDefaultFont(Context mContext, final String key, final String fontPath) {
        try {
            Typeface mTypeface = FontsManager.getInstance().getFont(mContext,fontPath);
            setDefaultTypefaceField(key,mTypeface);

        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }
}
