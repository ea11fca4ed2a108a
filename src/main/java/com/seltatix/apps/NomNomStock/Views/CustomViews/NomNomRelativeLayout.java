/*
 * A RelativeLayout that can force its height from its width using a ratio read from layout XML.
 * Callers can switch the ratio off at runtime through a public flag. Without a ratio, or with the
 * flag set, it measures like a plain RelativeLayout.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.seltatix.apps.NomNomStock.R;

public class NomNomRelativeLayout extends RelativeLayout {

    /**
     * Set by callers to bypass the ratio on the next measure pass. It is false by default.
     */
    public boolean ignoreAspectRatio;
    public  Float mAspectRatio = null;

    public NomNomRelativeLayout(Context context) {
        super(context);
    }

    public NomNomRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        readAttributes(context,attributeSet);
    }

    public NomNomRelativeLayout(Context context,AttributeSet attributeSet,int thing) {
        super(context,attributeSet,thing);
        readAttributes(context,attributeSet);
    }

    private void readAttributes( Context context, AttributeSet attrs) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs,R.styleable.layout,0,0);

        try {
            // When the attribute is missing, the -9 fallback is turned into null, which means "no
            // ratio".
            float aspectRatioFloat = array.getFloat(0,-9);
            mAspectRatio = Float.valueOf(aspectRatioFloat);
            if (mAspectRatio == -9) {
                mAspectRatio = null;
            }
        }
        finally {
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAspectRatio == null || ignoreAspectRatio) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only the height spec is replaced and the parent's width spec passes through. Example:
        // width 400 with ratio 2 gives an exact height of 200.
        int newHeightSpec = MeasureSpec.makeMeasureSpec((int)(width/mAspectRatio),MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec,newHeightSpec);
    }
}
