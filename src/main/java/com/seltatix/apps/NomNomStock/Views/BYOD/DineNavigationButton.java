/*
 * NomNomButton subclass whose three-argument constructor passes R.style.DineCTAFullButton to the
 * parent in place of the given defStyleAttr; the other constructors use the parent's defaults.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD;

import android.content.Context;
import android.util.AttributeSet;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

public class DineNavigationButton extends NomNomButton {

    public DineNavigationButton(Context context) {
        super(context);
    }

    public void setColor(String color) {
        if (color.equals("APPB")) {

        }
    }

    public DineNavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DineNavigationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, R.style.DineCTAFullButton);
    }
}
