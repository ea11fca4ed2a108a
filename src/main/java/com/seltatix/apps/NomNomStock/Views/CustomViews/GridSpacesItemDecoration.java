/*
 * Gives every grid item half the configured spacing on each side and pads the RecyclerView by the
 * same half, so gaps between items and at the edges come out equal: spacing 16 gives 8+8 between
 * items and 8 padding plus 8 offset at each edge.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacesItemDecoration  extends RecyclerView.ItemDecoration {
    private final int spacing;

    public GridSpacesItemDecoration(int spacing ) {
        this.spacing = spacing /2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // The padding is set from getItemOffsets only when it differs, and clipping is turned off
        // so items scroll through the padded edge.
        if (parent.getPaddingLeft() != spacing)
        {
            parent.setPadding(spacing, spacing, spacing,spacing );
            parent.setClipToPadding(false);
        }

        outRect.top = spacing;
        outRect.bottom = spacing;
        outRect.left =  spacing;
        outRect.right= spacing;
    }
}
