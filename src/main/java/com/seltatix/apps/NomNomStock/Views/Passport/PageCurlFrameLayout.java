/*
 * Draws a page-curl effect for a passport page inside a ViewPager. A page transformer calls
 * setCurlFactor with the page offset, which computes the curl point and a clip rectangle and
 * requests a redraw. dispatchDraw then clips the children to that rectangle and, for a page being
 * pushed back, draws a slice of a back-page bitmap with a shadow along its edge. setBackPageBmp
 * must supply the bitmap before that part appears.
 */
package com.seltatix.apps.NomNomStock.Views.Passport;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.seltatix.apps.NomNomStock.R;

import logging.ErrorLogger;

public class PageCurlFrameLayout extends FrameLayout implements CurlFactorListener
{
    private float curlFactor;       // -1 < page < 1, 0 means that page is currently in view;

    private final PointF curlPoint = new PointF();  // a corner point to be used for curling
    private Bitmap backPageBmp;     // A bitmap representing the back page

    private RectF curlRect;         // A curl rectangle using which the view will be clipped to produce a sharp edge
    private Path curlPath;

    private View bgImage;

    /**
     * Every constructor calls this, so curlRect exists before setCurlFactor or dispatchDraw use
     * it.
     */
    private void initShapes() {
        curlPath = new Path();
        curlRect = new RectF();
    }

    public PageCurlFrameLayout(Context context) {
        super(context);
        initShapes();
    }

    public PageCurlFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShapes();
    }

    public PageCurlFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initShapes();
    }

    @TargetApi(21)
    public PageCurlFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initShapes();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // At 0 and ±1 the page is either fully in place or fully off, so no clipping is applied.
        if(this.curlFactor != 0 && this.curlFactor != 1f && this.curlFactor != -1f) {
            canvas.clipRect(this.curlRect);
        }
        super.dispatchDraw(canvas);
        canvas.restore();

        // Draw the back page and a gradient shadow along its right edge

        if(this.curlFactor < 0 && this.backPageBmp != null){
            int w = this.getWidth(), h = this.getHeight();

            RectF curlRectDraw;

            float topY = 0;
            float bottomY = h;
            if(bgImage != null) {
                // Centers the back page vertically on bgImage. Example: a height of 1200 with a
                // 1000-tall bgImage gives topY 100 and bottomY 1100.
                topY = (h - bgImage.getHeight()) / 2f;
                bottomY = topY + bgImage.getHeight();
            }

            // Fraction of the width right of the curl point. Example: width 1000 and curlPoint.x
            // 700 give p 0.3, so the left 30 percent of the bitmap is drawn into a rect from 400
            // to 700, mirroring the hidden part across the curl line.
            float p = (w - this.curlPoint.x) / w;

            int cutByX =(int) (p * backPageBmp.getWidth());
            Rect src = new Rect(0, 0, cutByX, backPageBmp.getHeight());

            curlRectDraw = new RectF(this.curlPoint.x - (this.getWidth() - this.curlPoint.x), topY, this.curlPoint.x, bottomY);

            canvas.drawBitmap(this.backPageBmp, src, curlRectDraw, null);

            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);

            Shader shader;

            float size = 0f;

            // The shadow band is 10 percent of the drawn width, or nothing when that width is 60
            // px or less; a width of 300 gives a 30 px band.
            if (curlRectDraw.width() > 60) {
                size = curlRectDraw.width() * 0.1f;
            }

            // Fades from transparent on the left to a translucent grey at the curl edge.
            shader = new LinearGradient(
                    curlRectDraw.right - size, 0,
                    curlRectDraw.right, 0,
                    0, Color.argb(55, 55, 55, 55),
                    Shader.TileMode.CLAMP);

            RectF shadowRect = new RectF(curlRectDraw.right - size, topY, curlRectDraw.right, bottomY);

            paint.setShader(shader);

            canvas.drawRect(shadowRect, paint);


        }
    }

    public void setBackPageBmp(Bitmap backPageBmp) {
        this.backPageBmp = backPageBmp;
    }

    @Override
    public void setCurlFactor(float curlFactor) {
        ErrorLogger.log("setCurlFactor, curl = " + curlFactor + ", page = " + this.getTag(R.id.viewpager));
        this.curlFactor = curlFactor;
        // A negative factor means the page is leaving toward the back; adding 1 maps it into 0..1
        // so one formula places the curl point. Example: width 1000 and factor -0.3 give
        // curlPoint.x 700 and a clip rect of 0..700, while factor 0.3 gives x 300 and a clip rect
        // of 300..1000.
        boolean isPageBeingPushedBack = curlFactor < 0;
        curlFactor = curlFactor < 0 ? curlFactor + 1 : curlFactor;
        final int w = this.getWidth(), h = this.getHeight();
        this.curlPoint.x = w * curlFactor;
        this.curlPoint.y = h;
        // Below 120 px the curl snaps to the left edge.
        if (this.curlPoint.x < 120){
            this.curlPoint.x = 0;
        }

        this.curlPath.reset();

        if(isPageBeingPushedBack){
            this.curlRect.left = 0;
            this.curlRect.right = this.curlPoint.x;
            this.curlRect.top = 0;
            this.curlRect.bottom = this.getHeight();
        }else {
            this.curlRect.left = this.curlPoint.x;
            this.curlRect.right = this.getWidth();
            this.curlRect.top = 0;
            this.curlRect.bottom = this.getHeight();
        }

        this.curlPath.close();

        // Looked up on every call so dispatchDraw can take the back page's vertical bounds from
        // bgImage's height.
        bgImage = findViewById(R.id.bgImage);

        // Schedules dispatchDraw with the new clip rect and curl point.
        this.invalidate();
    }
}
