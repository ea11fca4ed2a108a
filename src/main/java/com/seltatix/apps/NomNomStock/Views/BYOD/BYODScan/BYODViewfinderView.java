/*
 * Draws the library viewfinder first, then overlays four white L-shaped corner brackets that hug
 * the outside of the camera framing rectangle.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODScan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.ViewfinderView;
import com.seltatix.apps.NomNomStock.R;

public class BYODViewfinderView extends ViewfinderView {
    Paint paint;

    public BYODViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The anti-aliased white paint is built once here, so onDraw allocates nothing per frame.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect frame = cameraPreview.getFramingRect();
        // Corners are drawn only while framingRect is non-null.
        if (framingRect != null) {
            // Each bracket arm is a tenth of the frame height; a 500 px tall frame gives 50 px
            // arms that are 6 px thick.
            int length = (frame.bottom - frame.top) / 10;
            int borderWidth = 6;
            // top left
            canvas.drawRect(frame.left - borderWidth, frame.top - borderWidth, frame.left + length, frame.top, paint);
            canvas.drawRect(frame.left - borderWidth, frame.top, frame.left, frame.top + length, paint);
            // top right
            canvas.drawRect(frame.right - length, frame.top - borderWidth, frame.right + borderWidth, frame.top, paint);
            canvas.drawRect(frame.right, frame.top, frame.right + borderWidth, frame.top + length, paint);

            // bottom left
            canvas.drawRect(frame.left - borderWidth, frame.bottom, frame.left + length, frame.bottom + borderWidth, paint);
            canvas.drawRect(frame.left - borderWidth, frame.bottom - length, frame.left, frame.bottom, paint);
            // bottom right
            canvas.drawRect(frame.right - length, frame.bottom, frame.right + borderWidth, frame.bottom + borderWidth, paint);
            canvas.drawRect(frame.right, frame.bottom - length, frame.right + borderWidth, frame.bottom, paint);
        }
    }

}
