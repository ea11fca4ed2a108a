/*
 * Serves as the header row in earn mode of the check-in list. It shows an embedded loyalty card
 * and sends its scan and load-and-manage buttons to the receipt-scanning and card-management
 * screens through TransitionManager.
 */
package com.seltatix.apps.NomNomStock.Views.CheckIn;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.CheckIn.Scan.ScanReceiptActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.ManageCards.ManageCardsActivity;

public class CheckInEarnViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    Activity activity;

    public CheckInEarnViewHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        itemView.findViewById(R.id.scanButton).setOnClickListener(this);
        itemView.findViewById(R.id.loadAndManage).setOnClickListener(this);

        View cardImageContainer = itemView.findViewById(R.id.cardImageContainer);
        // This card holder is not kept in a field, so the embedded card is bound to the loyalty
        // card only here, at construction, and is never rebound.
        CheckInCardViewHolder cardViewHolder = new CheckInCardViewHolder(cardImageContainer);
        cardViewHolder.invalidate(null);
    }

    @Override
    public void onClick(View v) {
        // Only the two registered button ids reach this method; any other id does nothing.
        switch (v.getId()) {
            case R.id.scanButton:
                TransitionManager.startActivity(activity, ScanReceiptActivity.class);
                break;
            case R.id.loadAndManage:
                TransitionManager.startActivity(activity, ManageCardsActivity.class);
                break;
        }
    }

}
