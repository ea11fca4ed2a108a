/*
 * Wraps one tip option (a percentage, or "Other" for 0) and its dollar amount, and switches it
 * between a selected look and a plain one. Part of the state lives in the views themselves:
 * getPercentage parses the label text back, and the activated flag drives both the selected look
 * and the focus announcement. select leaves the other chips untouched, so single choice across a
 * group relies on deSelectAll.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.R;

import java.text.DecimalFormat;
import java.util.List;

public class ChipTip {
    public TextView percentageView;
    public TextView amountView;
    public RelativeLayout layout;
    /**
     * Example: 4.5 formats as "4.50" and 0.5 as "0.50". Zero is
     * written out as "$0.00" in setAmount.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
    private final LinearLayout tipAmountLayout;
    private double tip;
    private final int selectedColor = Color.parseColor("#AB192D");
    /**
     * Example: the label "15%" and the amount "$4.50" give "15%$4.50 tip amount selected", with no
     * space between the parts.
     */
    private final String selectedDescriptionFormat = "%1$s tip amount selected";

    public ChipTip(RelativeLayout layout, int percentage){
        this.layout = layout;
        amountView = (TextView)layout.findViewById(R.id.amount);
        tipAmountLayout = (LinearLayout)layout.findViewById(R.id.tipAmount);
        percentageView = (TextView)layout.findViewById(R.id.percentage);
        if(percentage==0){
            percentageView.setText("Other");
        }else {
            percentageView.setText(percentage + "%");
        }
        setupFocusListener(layout);
    }

    private void setupFocusListener(RelativeLayout layout) {
        layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // Only an activated chip announces itself when it gains focus.
                    if(v.isActivated()) {
                        v.announceForAccessibility(String.format(selectedDescriptionFormat,
                                (percentageView.getText().toString()+amountView.getText())));
                    }
                }
            }
        });
    }

    public static void deSelectAll(List<ChipTip> chipTipList) {
        for(ChipTip chipTip: chipTipList){
            chipTip.deSelect();
        }
    }

    public void deSelect(){
        tipAmountLayout.setVisibility(View.GONE);
        layout.setActivated(false);
        tipAmountLayout.setVisibility(View.GONE);
        this.percentageView.setTextColor(Color.BLACK);
        this.layout.setContentDescription(this.percentageView.getText().toString());
    }
    public RelativeLayout getLayout() {
        return layout;
    }

    /**
     * Parses the label back: "15%" gives 15 and "Other" gives 0. Any other label text makes
     * parseInt throw NumberFormatException.
     */
    public int getPercentage() {
        return Integer.parseInt((this.percentageView.getText().toString()
                .replace("%","")).equals("Other")?"0":(this.percentageView.getText().toString()
                .replace("%","")));
    }

    public double getTip() {
        return tip;
    }

    public boolean hasPercentage(int percentage){
        return this.getPercentage() == percentage;
    }

    public void select(){
        tipAmountLayout.setVisibility(View.VISIBLE);
        layout.setActivated(true);
        percentageView.setTextColor(selectedColor);
        this.layout.setContentDescription(String.format(selectedDescriptionFormat,
                (this.percentageView.getText().toString()+this.amountView.getText())));

    }
    /**
     * Stores the raw amount for getTip and shows it as "$" plus the two-decimal format, so 4.5
     * becomes "$4.50". Only percentage chips force the amount view to be visible; the "Other" chip
     * keeps its current visibility.
     */
    public void setAmount(double amount) {
        this.tip = amount;
        if(getPercentage()==0){
            amountView.setText(amount!=0.0? "$"+decimalFormat.format(amount):"$0.00");
        }else {
            amountView.setText(amount!=0.0? "$"+decimalFormat.format(amount):"$0.00");
            amountView.setVisibility(View.VISIBLE);
        }
    }
}
