/*
 * A NomNomButton whose updateButtonStyle can put a drawable before or after the label, replace the
 * text and swap the background in one call. Its three-argument constructor always applies
 * R.style.DineCTAButton.
 */
package com.seltatix.NomNomUISDK.Views.BYOD;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.seltatix.NomNomUISDK.R;
import com.seltatix.NomNomUISDK.Views.NomNomButton;

public class DineButton extends NomNomButton {
    public DineButton(Context context) {
        super(context);
    }



    public void updateButtonStyle(String title, int textColor, int drawable, boolean leftAligned) {

        Drawable drawLeft=null;
        // A drawable id of 0 means no icon, and any compound drawables already set stay in place.
        if (drawable != 0) {
            Drawable d  = getContext().getResources().getDrawable(drawable);
            drawLeft = d;
            if(leftAligned) {
                d.setBounds(d.getIntrinsicWidth(), d.getIntrinsicHeight(), 0, 0);
                setCompoundDrawablesWithIntrinsicBounds(drawLeft, null ,null, null);
            }else {
                if(d!=null) {
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    this.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
                }
            }
        }
        // A blank or whitespace-only title keeps the current text; a null title throws
        // NullPointerException.
        this.setText(title.trim().equals("")?getText():title);
        // The textColor argument is used as a background resource id, and 0 removes the
        // background.
        setBackgroundResource(textColor==0?0:textColor);
    }

    public DineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not forwarded; R.style.DineCTAButton is passed in its place.
        super(context, attrs, R.style.DineCTAButton);
    }
}
