/*
 * Hides the edit text's system cursor while a cursor animator runs, so the drawn cursor line shows
 * instead, then shows it again at the end with the selection at the stored target position.
 */
package com.seltatix.NomNomUISDK.Views;

import android.animation.Animator;

class CursorVisibilityListener extends AnimatedEditText.AnimationListenerAdapter {
    final AnimatedEditText editText;

    CursorVisibilityListener(AnimatedEditText editText) {
        // editText.super() binds the inner adapter to this AnimatedEditText instance.
        editText.super();
        this.editText = editText;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        editText.setCursorVisible(true);
        editText.setSelection(editText.getTargetCursorPosition());
    }

    @Override
    public void onAnimationStart(Animator animation) {
        editText.setCursorVisible(false);
    }
}
