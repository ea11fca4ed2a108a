/*
 * Adds extra space above a RecyclerView's first item and below its last item, leaving every other
 * item's offsets untouched.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int topSpace, bottomSpace;

    public VerticalSpaceItemDecoration(int topSpace, int bottomSpace) {
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Because of the else-if, a one-item list with topSpace > 0 gets only top space. A value
        // of 0 disables that side; for example, topSpace 16 gives the first item top 16 and bottom
        // 0.
        if (topSpace > 0 && (parent.getChildAdapterPosition(view) == 0)) {
            outRect.top = topSpace;
        } else if (bottomSpace > 0 && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = bottomSpace;
        }
    }
}
