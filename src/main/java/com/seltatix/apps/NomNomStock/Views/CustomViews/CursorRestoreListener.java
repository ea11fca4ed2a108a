/*
 * Hides the view's own cursor while a cursor animator runs, so AnimatedEditText draws its line
 * instead, then shows it again and moves the selection to the target position.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews;

import android.animation.Animator;

class CursorRestoreListener extends AnimatedEditText.AnimationListenerAdapter {
    final AnimatedEditText that;

    CursorRestoreListener(AnimatedEditText animatedEditText) {
        animatedEditText.super();
        that = animatedEditText;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        that.setCursorVisible(true);
        that.setSelection(that.getTargetCursorPosition());
    }

    @Override
    public void onAnimationStart(Animator animation) {
        that.setCursorVisible(false);
    }
}
