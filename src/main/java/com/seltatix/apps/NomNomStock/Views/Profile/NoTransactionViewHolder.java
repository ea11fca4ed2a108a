/*
 * Holds the placeholder row shown in the transaction history list when there are no transactions,
 * and fills its single text view from a string resource.
 */
package com.seltatix.apps.NomNomStock.Views.Profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;

public class NoTransactionViewHolder  extends RecyclerView.ViewHolder {
    TextView messageView;
    public NoTransactionViewHolder(View itemView) {
        super(itemView);
        messageView = (TextView) itemView.findViewById(R.id.noTransactionMessage);
    }

    /**
     * Called on each bind; the message is read from resources every time and is not stored in a
     * field.
     */
    public void invalidate(){
        String message = itemView.getResources().getString(R.string.transactionHistoryEmpty);
        messageView.setText(message);
    }
}
