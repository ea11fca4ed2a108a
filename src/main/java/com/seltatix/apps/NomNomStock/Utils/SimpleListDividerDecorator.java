/*
 * Draws divider drawables between adjacent RecyclerView children, below each item and optionally
 * to its right. getItemOffsets either reserves room for the dividers or, in overlay mode, reserves
 * none so the dividers paint over the item's own bottom and right edges. onDrawOver paints after
 * the children for each adjacent visible pair that touches. It follows each view's translation and
 * alpha, so dividers move and fade with animated items.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleListDividerDecorator extends RecyclerView.ItemDecoration {

    private final Drawable horizontalDivider;
    private final Drawable verticalDivider;

    /**
     * When true, dividers take no layout space and are drawn inside the item's edge. When false,
     * each item is padded by the divider size at its right and bottom.
     */
    private final boolean overlay;

    private final int horizontalDividerHeight;
    private final int verticalDividerWidth;

    public SimpleListDividerDecorator(Drawable horizontal, boolean overlay) {
        this(horizontal, null, overlay);
    }

    public SimpleListDividerDecorator(Drawable horizontal, Drawable vertical, boolean overlay) {
        horizontalDivider = horizontal;
        verticalDivider = vertical;
        // A null drawable gives size 0, which turns that divider off in both getItemOffsets and
        // onDrawOver.
        horizontalDividerHeight = horizontal != null ? horizontal.getIntrinsicHeight() : 0;
        verticalDividerWidth = vertical != null ? vertical.getIntrinsicWidth() : 0;
        this.overlay = overlay;
    }

    @Override
    public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
        if (overlay) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, verticalDividerWidth, horizontalDividerHeight);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }

        // Two children count as touching when their gap is below this threshold. For example,
        // without overlay and with a 2px divider, the threshold is 3: the reserved 2px gap passes,
        // while a 40px gap during an animation does not.
        float horizontalDeltaThreshold = overlay ? 1 : verticalDividerWidth + 1;
        float verticalDeltaThreshold = overlay ? 1 : horizontalDividerHeight + 1;

        // Stops one short of the end because each pass pairs child i with child i+1, so the last
        // child gets no divider.
        for (int i = 0; i < childCount - 1; ++i) {

            View currentView = parent.getChildAt(i);
            View nextView = parent.getChildAt(i + 1);

            if ((currentView.getVisibility() != View.VISIBLE) || (nextView.getVisibility() != View.VISIBLE)) {
                continue;
            }

            float viewBottom = currentView.getBottom() + ViewCompat.getTranslationY(currentView);
            float nextViewTop = nextView.getTop() + ViewCompat.getTranslationY(nextView);
            float viewRight = currentView.getRight() + ViewCompat.getTranslationX(currentView);
            float nextViewLeft = nextView.getLeft() + ViewCompat.getTranslationX(nextView);

            boolean shouldHorizontalDraw =
                    (horizontalDividerHeight != 0) && (Math.abs(nextViewTop - viewBottom) < verticalDeltaThreshold);
            boolean shouldVerticalDraw =
                    (verticalDividerWidth != 0) && (Math.abs(nextViewLeft - viewRight) < horizontalDeltaThreshold);
            // These two tests only decide whether to skip the pair. Once either passes, each
            // divider with a non-zero size is drawn below.
            if (!shouldHorizontalDraw && !shouldVerticalDraw) {
                continue;
            }

            // only draw between views lying at the same depth
            float viewScaledBottom =
                    ViewCompat.getTranslationZ(currentView) + ViewCompat.getElevation(currentView);
            float nextViewScaledTop =
                    ViewCompat.getTranslationZ(nextView) + ViewCompat.getElevation(nextView);
            // Views whose translationZ plus elevation differ by 1 or more, such as an item lifted
            // during a drag, are skipped so no divider is drawn across two depths.
            if (Math.abs(nextViewScaledTop - viewScaledBottom) >= 1) {
                continue;
            }

            float viewAlpha = ViewCompat.getAlpha(currentView);
            float nextViewAlpha = ViewCompat.getAlpha(nextView);

            // Adding 0.5 before the int cast rounds non-negative translations to the nearest
            // pixel.
            int translationX = (int) (ViewCompat.getTranslationX(currentView) + 0.5f);
            int translationY = (int) (ViewCompat.getTranslationY(currentView) + 0.5f);

            if (horizontalDividerHeight != 0) {
                int left = currentView.getLeft();
                int right = currentView.getRight();
                int top = currentView.getBottom() - (overlay ? horizontalDividerHeight : 0);
                int bottom = top + horizontalDividerHeight;

                // Averages both alphas and scales to 0–255. For example, 1.0 and 0.5 give (1.5 ×
                // 255 / 2) + 0.5 = 191.75, cast to 191.
                horizontalDivider.setAlpha((int) ((viewAlpha + nextViewAlpha) * 255f / 2f + 0.5f));
                horizontalDivider.setBounds(left + translationX, top + translationY, right + translationX, bottom + translationY);
                horizontalDivider.draw(c);
            }

            if (verticalDividerWidth != 0) {
                int left = currentView.getRight() - (overlay ? verticalDividerWidth : 0);
                int right = left + verticalDividerWidth;
                int top = currentView.getTop();
                int bottom = currentView.getBottom();

                verticalDivider.setAlpha((int) ((viewAlpha + nextViewAlpha) * 255f / 2f + 0.5f));
                verticalDivider.setBounds(left + translationX, top + translationY, right + translationX, bottom + translationY);
                verticalDivider.draw(c);
            }
        }

    }

}
