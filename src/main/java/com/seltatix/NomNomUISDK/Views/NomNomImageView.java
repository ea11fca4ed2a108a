/*
 * An image view that can fix its height from its width using an aspectRatio layout attribute. The
 * constructors that take attributes read the ratio, and a missing attribute leaves it null.
 * onMeasure then either measures normally or forces an exact height of width divided by the ratio,
 * so a 300 width and 1.5 ratio give 200. The one-argument constructor never reads attributes, so
 * its ratio stays null.
 */
package com.seltatix.NomNomUISDK.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.seltatix.NomNomUISDK.R;

public class NomNomImageView extends AppCompatImageView {
    private Float aspectRatio = null;

    public NomNomImageView(Context context) {
        super(context);
    }




    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a =  context.getTheme().obtainStyledAttributes(attrs, R.styleable.layout, 0, 0);
        try {
            // -9 is the marker for an absent attribute, so a declared ratio of exactly -9 is also
            // treated as absent.
            aspectRatio = a.getFloat(R.styleable.layout_aspectRatio, -9);
            if (aspectRatio == -9) {
                aspectRatio = null;
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading fails.
            a.recycle();
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            final int width = View.MeasureSpec.getSize(widthMeasureSpec);

            // The cast truncates: a 100 width with ratio 3 gives 33.
            final int height = (int) (width / aspectRatio);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public NomNomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context,attrs);
    }

    public NomNomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context,attrs);
    }
}
