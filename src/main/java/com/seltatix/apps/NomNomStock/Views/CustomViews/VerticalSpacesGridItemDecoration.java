package com.seltatix.apps.NomNomStock.Views.CustomViews;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing around items laid out in pairs, alternating by the parity of parent.getChildAdapterPosition(view).
 * leftFirst swaps which parity gets the full spacing on the left.
 */
public class VerticalSpacesGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean leftFirst;
    int sideSpacing;
    boolean includeTop;

    public VerticalSpacesGridItemDecoration(int spacing, boolean leftFirst) {
        // No side spacing, and top spacing for the first item.
        this(spacing, 0,leftFirst,true);
    }

    public VerticalSpacesGridItemDecoration(int spacing, int sideSpacing, boolean leftFirst,boolean includeTop) {
        this.spacing = spacing;
        this.sideSpacing = sideSpacing;
        this.leftFirst=leftFirst;
        this.includeTop = includeTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // With leftFirst, the item at adapter position 0 gets at most a top offset and no side or bottom
        // offsets.
        if(leftFirst && parent.getChildAdapterPosition(view) == 0){
            if(includeTop)
            outRect.top = spacing;
            return;
        }
        // Example: spacing 16, sideSpacing 8, leftFirst true and an even position give top 16, bottom
        // 16, left 16, right 8. An odd position mirrors this: right 16, left 8.
        outRect.top=outRect.bottom=spacing;
        if(parent.getChildAdapterPosition(view) % 2 == 0) {
            if(leftFirst) {
                outRect.left = spacing;
                outRect.right = sideSpacing;
            }else{
                outRect.right = spacing;
                outRect.left = sideSpacing;
            }
        } else{
            if(leftFirst) {
                outRect.right = spacing;
                outRect.left = sideSpacing;
            }else {
                outRect.left = spacing;
                outRect.right = sideSpacing;
            }
        }
    }
}
