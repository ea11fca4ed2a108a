/*
 * Binds a list row whose learnMore view, when tapped, opens PayAndEarnHelpActivity from the given
 * activity through TransitionManager.
 */
package com.seltatix.apps.NomNomStock.Views.CheckIn;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;

public class CheckInNoRewardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Activity activity;

    public CheckInNoRewardViewHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        // Attached once at construction, so recycled rows keep the listener without rebinding.
        itemView.findViewById(R.id.learnMore).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        TransitionManager.startActivity(activity, PayAndEarnHelpActivity.class);
    }
}
