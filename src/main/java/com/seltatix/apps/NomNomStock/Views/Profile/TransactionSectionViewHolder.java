/*
 * Wraps a row view that must itself be a TextView and sets the month section title on it.
 */
package com.seltatix.apps.NomNomStock.Views.Profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class TransactionSectionViewHolder extends RecyclerView.ViewHolder {
    TextView sectionTitle;

    public TransactionSectionViewHolder(View itemView) {
        super(itemView);
        // Casts the root view, so the section layout's root element must be a TextView.
        sectionTitle = (TextView) itemView;
    }

    public void invalidate(String title){

        sectionTitle.setText(title);
    }
}
