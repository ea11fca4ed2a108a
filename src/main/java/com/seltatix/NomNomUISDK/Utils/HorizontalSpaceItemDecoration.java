package com.seltatix.NomNomUISDK.Utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds leftSpacing to the child for which parent.getChildAdapterPosition returns 0, and rightSpacing to the one
 * returning itemCount - 1. A spacing of zero or less disables that side.
 */
public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int leftSpacing;
    private int rightSpacing;

    public HorizontalSpaceItemDecoration(int leftSpacing, int rightSpacing) {
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (leftSpacing > 0 && parent.getChildAdapterPosition(view) == 0) {
            outRect.left = leftSpacing;
        }
        if(rightSpacing > 0 && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1){
            outRect.right = rightSpacing;
        }
    }
}
