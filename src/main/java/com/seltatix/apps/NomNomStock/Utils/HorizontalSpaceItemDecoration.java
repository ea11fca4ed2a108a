package com.seltatix.apps.NomNomStock.Utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int leftSpace;
    private final int rightSpace;

    public HorizontalSpaceItemDecoration(int leftSpace, int rightSpace) {
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Left space applies only to the first item and right space only to the last; a value of 0
        // leaves the offset untouched. A single item gets both. The adapter must be attached.
        if (leftSpace > 0 && parent.getChildAdapterPosition(view) == 0)
            outRect.left = leftSpace;
        if (rightSpace > 0 && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1)
            outRect.right = rightSpace;
    }
}
