package com.seltatix.NomNomUISDK.Views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpacesGridItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    int edgeSpacing;
    private boolean leftFirst;
    boolean includeTopEdge;

    /**
     * Defaults to no edge spacing and to a top gap on the first item.
     */
    public VerticalSpacesGridItemDecoration(int spacing, boolean leftFirst) {
        this(spacing, 0, leftFirst, true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With leftFirst, the view for which parent.getChildAdapterPosition gives 0 gets only a top gap (if
        // includeTopEdge) and no side or bottom spacing.
        if(leftFirst&&parent.getChildAdapterPosition(view) == 0) {
            if (includeTopEdge) {
                outRect.top = spacing;
            }
        } else {
            outRect.bottom = spacing;
            outRect.top = spacing;
            // Even and odd adapter positions get mirrored sides; leftFirst decides which of them takes
            // spacing on the left and edgeSpacing on the right.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                if(leftFirst) {
                    outRect.left = spacing;
                    outRect.right = edgeSpacing;
                } else {
                    outRect.right = spacing;
                    outRect.left = edgeSpacing;
                }
            } else {
                if(leftFirst) {
                    outRect.right = spacing;
                    outRect.left = edgeSpacing;
                } else {
                    outRect.left = spacing;
                    outRect.right = edgeSpacing;
                }
            }
        }
    }

    public VerticalSpacesGridItemDecoration(int spacing, int edgeSpacing, boolean leftFirst, boolean includeTopEdge) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.leftFirst = leftFirst;
        this.includeTopEdge = includeTopEdge;
    }
}
