/*
 * Shows an empty-products message and icon in a row whose views are found by the noStore ids.
 * invalidate reads the message through activity, which only the two-argument constructor sets, so
 * it needs an instance built that way.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.ViewHolders;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;

public class NoProductViewHolder extends RecyclerView.ViewHolder {
    Activity activity;

    TextView messageView;
    ImageView iconView;

    public NoProductViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    public NoProductViewHolder(Activity activity, View itemView) {
        super(itemView);
        bindViews(itemView);

        this.activity = activity;
    }

    /**
     * Both constructors share this lookup, so either one gives a holder with both views bound.
     */
    private void bindViews(View itemView) {
        messageView = (TextView)itemView.findViewById(R.id.noStoreMessage);
        iconView = (ImageView)itemView.findViewById(R.id.noStoreIcon);
    }

    public void invalidate(){
        String msg = activity.getString(R.string.productNoneMessage);
        messageView.setText(msg);
        iconView.setImageResource(R.drawable.location_favorite_no);
    }
}
