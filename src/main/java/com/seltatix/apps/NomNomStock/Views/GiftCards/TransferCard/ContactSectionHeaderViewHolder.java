/*
 * Holds a section header row and writes the section title into its contactType text view.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;

public class ContactSectionHeaderViewHolder extends RecyclerView.ViewHolder {

    TextView headerText;

    public ContactSectionHeaderViewHolder(View itemView) {

        super(itemView);
        headerText = itemView.findViewById(R.id.contactType);
    }

    public void invalidate(String title) {
        headerText.setText(title);

    }
}
