/*
 * An image view that can hold a fixed width-to-height ratio read from layout XML. The constructors
 * that take attributes store the ratio, and measuring then derives an exact height from the
 * offered width, or measures normally when no ratio was set.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.seltatix.apps.NomNomStock.R;

public class NomNomImageView extends AppCompatImageView {
    /**
     * Null means no ratio. The context-only constructor never sets it, so such views always
     * measure normally.
     */
    private Float aspectRatio = null;
    public NomNomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);

    }

    public NomNomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public NomNomImageView(Context context) {
        super(context);
    }

    private void readAttributes( Context context, AttributeSet attrs) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs,R.styleable.layout,0,0);
        try {
            // -9 is the fallback when the attribute is absent. It is mapped back to null below, so
            // measuring is left unchanged.
            float aspectRatioFloat = array.getFloat(0,-9);
            aspectRatio = Float.valueOf(aspectRatioFloat);
            if (aspectRatio == -9) {
                aspectRatio = null;
            }
        }
        finally {
            array.recycle();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (aspectRatio == null) {
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 300 and ratio 1.5 give an exact height of 200, and the int cast drops any
        // fraction.
        int newHeightSpec = MeasureSpec.makeMeasureSpec((int)(width/aspectRatio),MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec,newHeightSpec);
    }
}
