/*
 * Draws a nine-patch shadow behind each RecyclerView child during onDraw, which runs before the
 * children themselves are drawn, so the shadow sits underneath them. Each shadow is enlarged by
 * the nine-patch's own padding and shifted by the child's current translation, so it follows items
 * that are animating. shouldDrawShadow skips items that are hidden, translucent or have no
 * background. The decoration adds no space between items.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ItemShadowDecorator extends RecyclerView.ItemDecoration {
    private final NinePatchDrawable shadow;
private final Rect padding;
private final boolean clipToBackground;

    public ItemShadowDecorator(@NonNull NinePatchDrawable shadow) {
        this(shadow, true);
    }

    /**
     * The padding is read from the nine-patch once, here, and reused for every child in every
     * frame. Changing the drawable's padding later has no effect.
     */
    public ItemShadowDecorator(@NonNull NinePatchDrawable shadow, boolean clipToBackground) {
        padding = new Rect();
        this.shadow = shadow;
        shadow.getPadding(padding);
        this.clipToBackground = clipToBackground;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Zero offsets mean the shadow spreads into neighbouring space instead of changing the
        // item layout.
        outRect.set(0, 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if(childCount != 0) {
            for(int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                if(this.shouldDrawShadow(child)) {
                    // Adding 0.5 before the int cast rounds non-negative translations half up. For
                    // example, 2.5 becomes 3.0 and is cast to 3.
                    float tx = ViewCompat.getTranslationX(child) + 0.5F;
                    float ty = ViewCompat.getTranslationY(child) + 0.5F;
                    int transX = (int)tx;
                    int transY = (int)ty;
                    // Example: for a child spanning left 10 to right 110, with shadow padding of 4
                    // on the left and 6 on the right, the bounds run from 6 to 116 before the
                    // translation is added.
                    int left = child.getLeft() - this.padding.left;
                    int right = child.getRight() + this.padding.right;
                    int top = child.getTop() - this.padding.top;
                    int bottom = child.getBottom() + this.padding.bottom;
                    this.shadow.setBounds(left + transX, top + transY, right + transX, bottom + transY);
                    this.shadow.draw(c);
                }
            }

        }
    }

    /**
     * A visibility of 0 is View.VISIBLE, and only a fully opaque alpha of 1.0 passes. When
     * clipToBackground is true, any non-null background gets a shadow. When it is false, a
     * ColorDrawable background with alpha 0 is skipped, and any other background is still
     * shadowed.
     */
    private boolean shouldDrawShadow(View view) {
        if(view.getVisibility() != 0) {
            return false;
        } else if(ViewCompat.getAlpha(view) != 1.0F) {
            return false;
        } else {
            Drawable background = view.getBackground();
            if(background == null) {
                return false;
            } else {
                return !this.clipToBackground && background instanceof ColorDrawable ?((ColorDrawable)background).getAlpha() != 0:true;
            }
        }
    }
}
