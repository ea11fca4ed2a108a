/*
 * RecyclerView decoration that reserves space for divider drawables and draws them between
 * neighbouring items. getItemOffsets adds room on each child's right and bottom edges, sized from
 * the drawables' intrinsic sizes, unless skipDividers is set. onDrawOver then paints over the
 * children, drawing dividers for each adjacent pair that is visible, close enough together and at
 * the same depth. Divider position and alpha follow the children's translation and alpha, so
 * dividers move and fade with animated items.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws dividers between adjacent visible children of a RecyclerView.
 */
public class SimpleListDividerDecorator extends RecyclerView.ItemDecoration {

    private final Drawable horizontalDivider;
    private final Drawable verticalDivider;

    private final int horizontalDividerHeight;
    private final int verticalDividerWidth;

    private final boolean skipDividers;

    /**
     * Convenience constructor that creates a new simple divider decorator with only a
     * horizontal divider.
     *
     * @param divider Drawable to use as horizontal divider.
     * @param skipDividers When <code>true</code>, no item offsets are reserved and dividers are
     *                     drawn over the bottom/right edge of the cells.
     */
    public SimpleListDividerDecorator(Drawable divider, boolean skipDividers) {
        this(divider, null, skipDividers);
    }

    /**
     * Creates a new simple divider decorator for horizontal and vertical dividers.
     *
     * @param horizontalDivider Drawable used for horizontal dividers.
     * @param verticalDivider Drawable used for vertical dividers.
     * @param skipDividers When <code>true</code>, no item offsets are reserved and dividers are
     *                     drawn over the bottom/right edge of the cells.
     */
    public SimpleListDividerDecorator(Drawable horizontalDivider, Drawable verticalDivider,
                                      boolean skipDividers) {
        this.horizontalDivider = horizontalDivider;
        this.verticalDivider = verticalDivider;

        // A null drawable gets size 0, and a size of 0 turns that divider off in both offsets and
        // drawing.
        this.horizontalDividerHeight = horizontalDivider != null
                ? horizontalDivider.getIntrinsicHeight() : 0;
        this.verticalDividerWidth = verticalDivider != null
                ? verticalDivider.getIntrinsicWidth() : 0;

        this.skipDividers = skipDividers;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
                               final RecyclerView.State state) {
        if (skipDividers) {
            outRect.set(0, 0, 0, 0);
        } else {
            // Space is reserved only on the right and bottom, so the first item gets no leading
            // gap.
            outRect.set(0, 0, verticalDividerWidth, horizontalDividerHeight);
        }
    }

    @Override
    public void onDrawOver(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        final int count = parent.getChildCount();

        if (count == 0) return;

        // The adjacency tolerance is 1 px, plus the reserved divider gap when offsets are used.
        // With a 2 px horizontal divider and no skipping, vDividerHeight is 3, so a next top of
        // 102 after a current bottom of 100 counts as adjacent.
        final float hDividerWidth = skipDividers ? 1 : 1 + verticalDividerWidth;
        final float vDividerHeight = skipDividers ? 1 : 1 + horizontalDividerHeight;

        // Pairs are taken in child order. Each divider is drawn from the earlier child of the
        // pair, and the last child gets none.
        for (int i = 0; i < count - 1; ++i) {
            final View current = parent.getChildAt(i);
            final View next = parent.getChildAt(i + 1);
            if (current.getVisibility() != View.VISIBLE || next.getVisibility() != View.VISIBLE) {
                continue;
            }

            final float currentTop = current.getBottom() + ViewCompat.getTranslationY(current);
            final float nextTop = next.getTop() + ViewCompat.getTranslationY(next);
            final float currentRight = current.getRight() + ViewCompat.getTranslationX(current);
            final float nextRight = next.getLeft() + ViewCompat.getTranslationX(next);

            // Being adjacent in either direction is enough, and each configured divider is then
            // drawn for the pair.
            if ((horizontalDividerHeight != 0 && Math.abs(nextTop - currentTop) < vDividerHeight)
                    || (verticalDividerWidth != 0
                    && Math.abs(nextRight - currentRight) < hDividerWidth)) {
                // Requiring translationZ plus elevation to match within 1 keeps dividers off a
                // pair where one item is lifted above the other.
                final float currentBottom = ViewCompat.getTranslationZ(current) + ViewCompat.getElevation(current);
                final float nextBottom = ViewCompat.getTranslationZ(next) + ViewCompat.getElevation(next);
                if (Math.abs(nextBottom - currentBottom) < 1) {
                    final float currentAlpha =  ViewCompat.getAlpha(current);
                    final float nextAlpha = ViewCompat.getAlpha(next);

                    // The current child's translation, rounded to whole pixels, moves the divider
                    // with it during item animations.
                    final int dividerTranslationX = (int) (ViewCompat.getTranslationX(current) + 0.5f);
                    final int dividerTranslationY = (int) (ViewCompat.getTranslationY(current) + 0.5f);

                    if (horizontalDividerHeight != 0) {
                        final int left = current.getLeft();
                        final int right = current.getRight();
                        // With skipDividers no gap is reserved, so the divider overlaps the bottom
                        // strip of the current child instead of filling a gap below it.
                        final int top = current.getBottom() - (skipDividers ? horizontalDividerHeight : 0);
                        final int bottom = top + horizontalDividerHeight;

                        // Alpha is the mean of both children's alpha, scaled to 0-255 and rounded.
                        // Both at 1.0 give 255. Values of 1.0 and 0.5 give 191.
                        horizontalDivider.setAlpha((int) (0.5f + 255 * (currentAlpha + nextAlpha) / 2));
                        horizontalDivider.setBounds(left + dividerTranslationX, top + dividerTranslationY,
                                right + dividerTranslationX, bottom + dividerTranslationY);
                        horizontalDivider.draw(c);
                    }

                    if (verticalDividerWidth != 0) {
                        // The vertical divider follows the same overlap rule on the right edge.
                        final int left = current.getRight() - (skipDividers ? verticalDividerWidth : 0);
                        final int right = left + verticalDividerWidth;
                        final int top = current.getTop();
                        final int bottom = current.getBottom();

                        verticalDivider.setAlpha((int) (0.5f + 255 * (currentAlpha + nextAlpha) / 2));
                        verticalDivider.setBounds(left + dividerTranslationX, top + dividerTranslationY,
                                right + dividerTranslationX, bottom + dividerTranslationY);
                        verticalDivider.draw(c);
                    }
                }
            }
        }
    }

}
