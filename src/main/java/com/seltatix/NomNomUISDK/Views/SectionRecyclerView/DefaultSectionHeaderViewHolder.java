/*
 * Holds a section header row whose entire item view is the title label, so the inflated header
 * layout's root must be a TextView or the cast throws.
 */
package com.seltatix.NomNomUISDK.Views.SectionRecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class DefaultSectionHeaderViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleTextView;

    public DefaultSectionHeaderViewHolder(View itemView) {
        super(itemView);

        titleTextView = (TextView) itemView;
    }
}
