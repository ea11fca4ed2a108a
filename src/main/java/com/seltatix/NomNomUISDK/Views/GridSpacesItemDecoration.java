/*
 * Spaces grid items evenly: each item gets half the spacing on every side and the RecyclerView is
 * padded by the same half. Neighbours therefore end up one spacing apart and edge items one
 * spacing from the border; a spacing of 16 gives 8 per side.
 */
package com.seltatix.NomNomUISDK.Views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public GridSpacesItemDecoration(int spacing) {
        this.spacing = spacing/2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        // Padding is set only when it differs; clipToPadding false lets items scroll through the
        // padding.
        if (parent.getPaddingLeft() != spacing) {
            parent.setPadding(spacing, spacing, spacing, spacing);
            parent.setClipToPadding(false);
        }

        outRect.top = spacing;
        outRect.bottom = spacing;
        outRect.left = spacing;
        outRect.right = spacing;

    }
}
