/*
 * Holds one contact detail row; a tap passes the shown text to the selection listener, then asks
 * the owning bottom sheet to hide itself.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;

public class ContactDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    GiftCardTransferContactBottomSheet bottomSheet;
    ContactSelectionInterface selectionListener;
    TextView detailText;

    public ContactDetailViewHolder(GiftCardTransferContactBottomSheet view, ContactSelectionInterface listener, View itemView) {

        super(itemView);
        bottomSheet = view;
        selectionListener = listener;
        detailText = itemView.findViewById(R.id.contactDetail);
        itemView.setOnClickListener(this);
    }

    public void invalidate(String detail) {
        detailText.setText(detail);
    }

    @Override
    public void onClick(View v) {
        // The value is read back from the TextView, so it is whatever invalidate last set; the
        // listener runs before the sheet starts hiding.
        selectionListener.onContactSelected(detailText.getText().toString());
        bottomSheet.dismissView();
    }
}
