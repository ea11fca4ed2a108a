/*
 * Holds a default section header view and exposes its root, cast to a TextView, so the adapter can
 * set the section title on it.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class DefaultSectionHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleTextView;

    public DefaultSectionHeaderViewHolder(View itemView) {
        super(itemView);
        // The header layout's root view is the title TextView.
        titleTextView = (TextView)itemView;
    }
}
