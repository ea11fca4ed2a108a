/*
 * Rotates a card about its vertical center axis over 700 ms to swap a front view for a back view.
 * The rotation reaches edge-on at the halfway point, where the front starts fading out and the
 * back is made fully visible, and then returns to flat so the back face shows. initialize has to
 * run before applyTransformation, because it creates the camera and sets the pivot. reverse swaps
 * the two views and the turning direction for flipping back.
 */
package com.seltatix.apps.NomNomStock.Views.CheckIn;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import logging.ErrorLogger;

public class FlipAnimation extends Animation {
    private View frontView;
    private View backView;
    private boolean forward = true;
    private float pivotX;
    private float pivotY;
    private Camera camera;

    public FlipAnimation(View frontView, View backView) {
        this.frontView = frontView;
        this.backView = backView;

        setDuration(700);
        setFillAfter(false);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Works out to interpolatedTime times 180: 0.25 gives 45 degrees, and 0.75 gives 135,
        // which the shift below turns into -45.
        float degree = (float) (interpolatedTime * Math.PI * 180.0 / Math.PI);

        ErrorLogger.tag("FlipAnimation");
        ErrorLogger.log("interpolatedTime: %s", interpolatedTime);

        // From the midpoint on, subtracting 180 makes the angle climb back toward 0, so the card
        // turns back to flat with the back view now showing.
        if (interpolatedTime >= 0.5f) {
            degree -= 180.f;
            frontView.setAlpha(1.f - interpolatedTime);
            backView.setAlpha(1.f);
            if (interpolatedTime == 1.f) {
                frontView.setAlpha(0.f);
            }
        }

        if (forward) {
            degree = -degree;
        }

        final Matrix matrix = transformation.getMatrix();
        camera.save();
        camera.rotateY(degree);
        camera.getMatrix(matrix);
        camera.restore();

        // Moves the pivot to the origin before the rotation and back afterwards, so the card turns
        // about its own center instead of its top-left corner.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Uses integer division, so a 301-pixel width gives a pivot of 150.
        pivotX = width / 2;
        pivotY = height / 2;
        camera = new Camera();
    }

    /**
     * Has to be called before the animation starts; the original back view then fades out and the
     * original front is shown.
     */
    public void reverse() {
        forward = false;
        View swap = backView;
        backView = frontView;
        frontView = swap;
    }
}
