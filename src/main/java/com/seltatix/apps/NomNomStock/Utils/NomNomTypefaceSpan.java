/*
 * Text span that draws with a given Typeface object instead of a family name. When the surrounding
 * text asks for bold or italic and the new typeface lacks that style, it imitates the style on the
 * Paint.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class NomNomTypefaceSpan extends TypefaceSpan {

    /**
     * Typeface applied for both drawing and measuring. The family string passed to super is not
     * used by this class's overrides.
     */
    private final Typeface typeface;

    public NomNomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    /**
     * Drawing and measuring apply the same change, which keeps the measured width equal to the
     * drawn width.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    /**
     * Gets the styles the old paint wanted that tf cannot supply itself, fakes them, and only then
     * swaps in tf.
     */
    private static void applyTypeface(Paint paint, Typeface tf) {
        Typeface oldTf = paint.getTypeface();
        int oldStyle = oldTf == null ? 0 : oldTf.getStyle();
        // Example: old style BOLD_ITALIC (3) and tf style BOLD (1) give 3 & ~1 = 2, so only italic
        // has to be faked. A null old typeface counts as style 0, so nothing is faked.
        int fakeStyle = oldStyle & ~tf.getStyle();

        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fakeStyle & Typeface.ITALIC) != 0) {
            // A negative horizontal skew slants the glyphs to the right, which imitates italic.
            paint.setTextSkewX(-0.25f);
        }
        // Set last, so the style bits above were read from the previous typeface, not from tf.
        paint.setTypeface(tf);
    }


}
