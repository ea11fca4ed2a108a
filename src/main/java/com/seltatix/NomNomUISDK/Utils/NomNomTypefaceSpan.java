/*
 * TypefaceSpan that applies a given Typeface both when measuring and when drawing, so laid-out
 * widths match the painted text. Any bold or italic the previous paint asked for that the new face
 * lacks is faked.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class NomNomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    public NomNomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // Example: old style BOLD_ITALIC (3) with a NORMAL face gives fake 3, so both bold and
        // skew are faked. With a BOLD face, fake is 2, so only italic is faked.
        int fake = oldStyle & ~tf.getStyle();

        if ((fake & Typeface.BOLD) != 0)
            paint.setFakeBoldText(true);

        if ((fake & Typeface.ITALIC) != 0)
            paint.setTextSkewX(-0.25f);

        paint.setTypeface(tf);
    }
}
