/*
 * Draws a nine-patch shadow behind each qualifying child of a RecyclerView. onDraw runs before the
 * children are drawn, so the shadow sits under them, and the drawable's padding, read once in the
 * constructor, pushes its bounds past each child's edges. shouldDrawShadow filters by visibility,
 * alpha and background.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ItemShadowDecorator extends RecyclerView.ItemDecoration {
    private final NinePatchDrawable drawable;
    private final Rect padding = new Rect();
    private final boolean allowTransparent;

    public ItemShadowDecorator(NinePatchDrawable drawable) {
        this(drawable, true);
    }

    public ItemShadowDecorator(NinePatchDrawable drawable, boolean allowTransparent) {
        this.drawable = drawable;
        // The nine-patch padding gives how far the shadow reaches beyond the item on each side.
        drawable.getPadding(padding);
        this.allowTransparent = allowTransparent;
    }

    private boolean shouldDrawShadow(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Only children whose alpha is exactly 1.0 get a shadow.
        if (ViewCompat.getAlpha(view) != 1.0f) {
            return false;
        }

        Drawable background = view.getBackground();
        if (background == null) {
            return false;
        }
        // Only a ColorDrawable with alpha 0 counts as transparent, and this matters only when
        // allowTransparent is false.
        final boolean backgroundHasTransparent = background instanceof ColorDrawable &&
                ((ColorDrawable) background).getAlpha() == 0;
        if (!allowTransparent && backgroundHasTransparent) {
            return false;
        }
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The shadow is drawn into space around items without adding layout spacing.
        outRect.set(0, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        final int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            if (!shouldDrawShadow(view)) {
                continue;
            }
            // Adding 0.5 before the int cast rounds non-negative translations to nearest, so
            // shadows follow animated items; e.g. padding.left 8, left 100 and translationX 3.6
            // give a left bound of 96.
            final int translationX = (int) (ViewCompat.getTranslationX(view) + 0.5f);
            final int translationY = (int) (ViewCompat.getTranslationY(view) + 0.5f);


            int left = view.getLeft() - padding.left;
            int right = view.getRight() + padding.right;
            int top = view.getTop() - padding.top;
            int bottom = view.getBottom() + padding.bottom;
            drawable.setBounds(
                    left + translationX,
                    top + translationY,
                    right + translationX,
                    bottom + translationY
            );
            drawable.draw(canvas);
        }
    }
}
