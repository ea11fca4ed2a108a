/*
 * Row holder for the pay-in-restaurant option. The constructor sets the row's label once, and
 * invalidate switches the row between its selected and unselected look, including the deduction
 * amount and the accessibility description.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public class PayInRestaurantViewHolder extends RecyclerView.ViewHolder {

    Activity activity;

    public PayInRestaurantViewHolder(Activity activity, View itemView, String viewKey){
        super(itemView);

        this.activity = activity;

        ((NomNomTextView) itemView.findViewById(R.id.addCardText)).setText(viewKey);
    }

    /**
     * The views are looked up on every call. The deduction text is written only when the row is
     * selected and is shown with a leading "-$". When the row is unselected, the text is hidden
     * but keeps its last value, and the content description switches between the selected and
     * button strings so screen readers announce the current state.
     */
    public  void invalidate(boolean isSelected, double swageAmount){
        View checkMarkView = itemView.findViewById(R.id.check);
        NomNomTextView deductionAmount = ((NomNomTextView) itemView.findViewById(R.id.deductionAmount));

        RelativeLayout main_row = (RelativeLayout)itemView.findViewById(R.id.relativeLayoutContainer);
        if (isSelected){
            checkMarkView.setVisibility(View.VISIBLE);
            deductionAmount.setText("-$" + FormatterMap.getStringWithMinFractionDigits(swageAmount,2));
            deductionAmount.setVisibility(View.VISIBLE);
            main_row.setContentDescription(activity.getString(R.string.payAtRestaurantSelected));
        }else {
            checkMarkView.setVisibility(View.GONE);
            deductionAmount.setVisibility(View.GONE);
            main_row.setContentDescription(activity.getString(R.string.payAtRestaurantButton));
        }
    }
}
