/*
 * Uses reflection to replace one of Typeface's static fields, chosen by name, with a font loaded
 * through FontsManager. A failure, such as an unknown field name or a missing asset, is logged
 * instead of thrown.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.content.Context;
import android.graphics.Typeface;

import logging.ErrorLogger;

import java.lang.reflect.Field;

public class FontsOverride {

    protected static void setStaticTypefaceField(String fieldName, Typeface typeface) {
        try {
            Field field = Typeface.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }


    public static void setDefaultFont(Context c, String staticName, String fontAssetName) {
        try {
            setStaticTypefaceField(staticName, FontsManager.getInstance().getFont(c, fontAssetName));
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }
}
