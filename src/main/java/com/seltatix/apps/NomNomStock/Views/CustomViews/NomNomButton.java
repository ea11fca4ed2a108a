/*
 * Button that applies a custom typeface named by the textFontName styleable attribute, loading it
 * through FontsManager when the button is inflated from XML.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FontsManager;

import logging.ErrorLogger;

public class NomNomButton extends androidx.appcompat.widget.AppCompatButton {
    /**
     * Holds the font name read from XML; it stays null for buttons built from code.
     */
    String fontName;

    /**
     * Built from code there are no attributes, so no custom font is applied.
     */
    public NomNomButton(Context context) {
        super(context);
    }

    private void applyFont(Context context, AttributeSet attrs) {
        // Skipped in the layout editor preview, where FontsManager font loading is not used.
        if (isInEditMode()) {
            return;
        }
        // Reads the first attribute of the textFontName styleable; an empty or missing name keeps
        // the default typeface.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.textFontName, 0, 0);
        try {
            fontName = a.getString(0);
            if (fontName != null && !fontName.isEmpty()) {
                Typeface typeface = FontsManager.getInstance().getFont(context, fontName);
                setTypeface(typeface);
            }
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        } finally {
            // The TypedArray is recycled in every case, including after an exception.
            a.recycle();
        }
    }

    public NomNomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public NomNomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context, attrs);
    }
}
