/*
 * A text view that sets a custom typeface named by a fontName layout attribute, obtained from the
 * FontsManager singleton. The font is applied once, from the attribute-taking constructors. A
 * missing name or a null typeface keeps the default, and exceptions are logged through ErrorLogger
 * rather than thrown, so inflation goes on. The one-argument constructor applies no font.
 */
package com.seltatix.NomNomUISDK.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.seltatix.NomNomUISDK.R;
import com.seltatix.NomNomUISDK.Utils.FontsManager;

import logging.ErrorLogger;

public class NomNomTextView extends AppCompatTextView {
    String fontName;

    public NomNomTextView(Context context) {
        super(context);
    }

    private void applyFont(Context context, AttributeSet attrs) {

        // In the layout editor preview the attribute read and FontsManager are skipped entirely.
        if (isInEditMode()) {
            return;
        }

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.textFontName, 0, 0);
        try {
        fontName = a.getString(R.styleable.textFontName_fontName);
        // A null or empty name keeps the inherited typeface.
        if(fontName!=null && !fontName.isEmpty())
        {
            Typeface customFont = FontsManager.getInstance().getFont(context, fontName);
            if (customFont != null) {
                setTypeface(customFont);
            }
        }
        } catch (Exception e) {
            // Any failure while reading or loading the font is logged and swallowed, so the view
            // is still built with its default typeface.
            ErrorLogger.logException(e);
        } finally {
            a.recycle();
        }

    }

    public NomNomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public NomNomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }
}
