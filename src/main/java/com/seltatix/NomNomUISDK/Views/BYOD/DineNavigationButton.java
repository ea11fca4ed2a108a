/*
 * A NomNomButton whose three-argument constructor applies R.style.DineCTAFullButton instead of the
 * caller's defStyleAttr.
 */
package com.seltatix.NomNomUISDK.Views.BYOD;

import android.content.Context;
import android.util.AttributeSet;

import com.seltatix.NomNomUISDK.R;
import com.seltatix.NomNomUISDK.Views.NomNomButton;

public class DineNavigationButton extends NomNomButton {
    public DineNavigationButton(Context context) {
        super(context);
    }

    public void setColor(String color) {
        if(color.equals("APPB")) {

        }
    }

    public DineNavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DineNavigationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // The defStyleAttr argument is ignored here.
        super(context, attrs, R.style.DineCTAFullButton);
    }
}
