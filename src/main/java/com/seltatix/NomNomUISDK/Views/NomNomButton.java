/*
 * Sets the button's typeface from the fontName XML attribute, loading it through FontsManager.
 * Only the constructors that take an AttributeSet apply it, and nothing is applied in the layout
 * editor.
 */
package com.seltatix.NomNomUISDK.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.seltatix.NomNomUISDK.R;
import com.seltatix.NomNomUISDK.Utils.FontsManager;

import logging.ErrorLogger;

public class NomNomButton extends AppCompatButton {
    String fontName;

    public NomNomButton(Context context) {
        super(context);
    }

    public NomNomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }

    public NomNomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    private void applyFont(Context context, AttributeSet attrs) {
        if (!isInEditMode()) {
            TypedArray customFont = context.getTheme().obtainStyledAttributes(attrs, R.styleable.textFontName, 0, 0);
            // Any failure while reading the attribute or loading the font is logged and the
            // current typeface stays; the typed array is recycled either way. A missing or empty
            // name leaves the typeface unchanged.
            try {
                fontName = customFont.getString(R.styleable.textFontName_fontName);
                if (fontName != null && !fontName.isEmpty())
                    setTypeface(FontsManager.getInstance().getFont(context, fontName));
            } catch (Exception e) {
                ErrorLogger.logException(e);
            } finally {
                customFont.recycle();
            }
        }
    }

}
