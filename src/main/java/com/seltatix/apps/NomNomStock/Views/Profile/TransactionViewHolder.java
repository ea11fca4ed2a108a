/*
 * Binds one transaction to a history row and opens a detail screen when the row is tapped.
 * invalidate sets the title and date, shows a dollar amount only when it is positive, shows a
 * points or item badge from the event value, and sets an event label from the event type. The tap
 * handler wraps the bound transaction into a bundle and picks the screen by exact event type:
 * reload details for "reloaded", store details for either check-in spelling, and nothing for any
 * other type. invalidate must run before any tap, since onClick reads the transaction it stores.
 */
package com.seltatix.apps.NomNomStock.Views.Profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;

import org.parceler.Parcels;

public class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView titleView;
    private TextView dateView;
    private TextView descriptionView;
    private TextView amountView;
    private TextView pointsView;
    private TextView eventView;
    private ImageView rewardIcon;
    private View scoreView;

    /**
     * Set by invalidate and read by onClick; recycling replaces it with the newly bound
     * transaction.
     */
    private LoyaltyTransaction transaction;
    private final Activity activity;
    /**
     * Matched case-sensitively in onClick, while invalidate compares checkinType ignoring case.
     */
    private final String reloadedType = "reloaded";
    private final String checkinType = "Checkin";
    private final String checkInType = "Check In";

    public TransactionViewHolder(View itemView, Activity activity) {
        super(itemView);
        bindViews(itemView);
        this.activity = activity;
        itemView.setOnClickListener(this);
    }

    private void bindViews(View parent) {
        titleView = (TextView) parent.findViewById(R.id.transactionTitle);
        dateView = (TextView) parent.findViewById(R.id.transactionDate);
        descriptionView = (TextView) parent.findViewById(R.id.transactionDescription);
        // The description is hidden once per holder, and invalidate never shows it again.
        descriptionView.setVisibility(View.GONE);
        amountView = (TextView) parent.findViewById(R.id.transactionAmount);
        pointsView = (TextView) parent.findViewById(R.id.transactionPoints);
        eventView = (TextView) parent.findViewById(R.id.transactionEvent);
        rewardIcon = (ImageView) parent.findViewById(R.id.rewardIcon);
        scoreView = parent.findViewById(R.id.score);
    }

    public void invalidate(LoyaltyTransaction transaction) {
        this.transaction = transaction;
        titleView.setText(transaction.getEventTitle());
        dateView.setText(FormatterMap.getFormattedDate(transaction.getDate(), FormatterMap.FormattingType.ShortMonthShortDayFullYear));
        // A zero or negative amount hides the amount field.
        if (transaction.getEventAmount() > 0) {
            amountView.setText("$" + FormatterMap.getStringWithMinFractionDigits(transaction.getEventAmount(), 2));
            amountView.setVisibility(View.VISIBLE);
        } else {
            amountView.setVisibility(View.GONE);
        }

        String eventValue = transaction.getEventValue();
        if (eventValue != null && !eventValue.isEmpty()) {
            // For example, "25 points" shows "25". This check runs before the item check, so a
            // value containing both goes down this branch.
            if (eventValue.contains("points")){
                String points = eventValue.replace(" points", "");
                pointsView.setText(points);
                scoreView.setVisibility(View.VISIBLE);
                rewardIcon.setVisibility(View.GONE);
                pointsView.setVisibility(View.VISIBLE);
            }        
            else if (eventValue.contains("+Item")){
                pointsView.setText("+");
                scoreView.setVisibility(View.VISIBLE);
                rewardIcon.setVisibility(View.VISIBLE);
                pointsView.setVisibility(View.VISIBLE);
            }
            else{
                scoreView.setVisibility(View.GONE);
            }
        } else {
            pointsView.setVisibility(View.GONE);
            scoreView.setVisibility(View.GONE);
            rewardIcon.setVisibility(View.GONE);
        }

        String eventType = transaction.getEventType();
        if (eventType != null && !eventType.isEmpty()) {
            eventView.setVisibility(View.VISIBLE);
            // Only the "Checkin" spelling, in any case, shows the label "Points"; "Check In" has a
            // space, so it goes through toCamelCase like any other type.
            if (eventType.equalsIgnoreCase(checkinType)){
                eventView.setText("Points");
            } else {
                eventView.setText(NomNomCoreUtils.toCamelCase(eventType));
            }

        } else {
            eventView.setVisibility(View.GONE);
        }
    }

    /**
     * A null type becomes an empty string, because a switch on a null String throws; unmatched
     * types open nothing.
     */
    @Override
    public void onClick(View v) {
        String eventType = transaction.getEventType();
        Bundle bundle = new Bundle();
        // Both detail activities read this back under the same "transaction" key.
        bundle.putParcelable("transaction", Parcels.wrap(transaction));

        switch (eventType == null ? "" : eventType){
            case reloadedType:{
                TransitionManager.startActivity(activity, ReloadTransactionDetailActivity.class, bundle);
                break;
            }
            case checkinType:{
                TransitionManager.startActivity(activity, StoreTransactionDetailActivity.class, bundle);
                break;
            }
            case checkInType:{
                TransitionManager.startActivity(activity, StoreTransactionDetailActivity.class, bundle);
                break;
            }
        }
    }
}
