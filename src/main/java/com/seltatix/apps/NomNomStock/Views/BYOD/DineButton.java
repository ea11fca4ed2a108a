/*
 * NomNomButton subclass that can swap its text, background and a single compound icon at runtime.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

public class DineButton extends NomNomButton {
    public DineButton(Context context) {
        super(context);
    }

    /**
     * A drawable id of 0 leaves the icons as they are, and a non-zero id puts the icon on the left
     * or the right. Blank or whitespace-only text keeps the current label, so a caller can change
     * only the style.
     */
    public void updateButtonStyle(String text, int backgroundResource, int drawable, boolean isDrawableOnleft) {
        if (drawable != 0) {
            Drawable d = this.getContext().getResources().getDrawable(drawable);
            if (isDrawableOnleft) {
                d.setBounds(d.getIntrinsicWidth(), d.getIntrinsicHeight(), 0, 0);
                this.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
            } else if (d != null) {
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                this.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
            }
        }
        this.setText(text.trim().equals("") ? this.getText() : text);
        this.setBackgroundResource(backgroundResource);
    }

    public DineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes R.style.DineCTAButton to the parent in place of the given defStyleAttr.
     */
    public DineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, R.style.DineCTAButton);
    }
}
