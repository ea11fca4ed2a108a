/*
 * A text view that applies a custom typeface named by a layout attribute. The name is looked up
 * through the FontsManager singleton. The typeface is set only when a non-empty name yields a
 * font, and any exception during lookup is logged instead of thrown, so inflation carries on with
 * the default font.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FontsManager;

import logging.ErrorLogger;

public class NomNomTextView  extends AppCompatTextView {
    String fontName;
    public NomNomTextView(Context context) {
        super(context);
    }

    public NomNomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public NomNomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        // In the layout editor preview the font lookup is skipped entirely.
        if (isInEditMode())
            return;

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs,R.styleable.textFontName,0,0);
        try {
            fontName = array.getString(0);
            // Returning here still runs the finally block, so the typed array is recycled on every
            // path.
            if (fontName == null || fontName.isEmpty())
                return;
            Typeface customFont = FontsManager.getInstance().getFont(context,fontName);
            if (customFont != null)
                setTypeface(customFont);

        } catch (Exception e) {
            ErrorLogger.logException(e);
        }  finally {
            array.recycle();
        }
    }
}
