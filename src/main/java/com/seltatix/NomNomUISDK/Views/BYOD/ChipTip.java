/*
 * Wraps one inflated tip chip layout and keeps its selected state in the views themselves:
 * activated flag, amount row visibility, label colour and content description. The label is the
 * only store of the chip's percentage. getPercentage parses it back from the label, with "Other"
 * meaning 0. setAmount keeps the tip value and writes it as a dollar string. A focus listener
 * speaks the selection again whenever an activated chip gains focus.
 */
package com.seltatix.NomNomUISDK.Views.BYOD;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltatix.NomNomUISDK.R;

import java.text.DecimalFormat;
import java.util.List;

public class ChipTip {
    public RelativeLayout layout;
    private int selectedColor = Color.parseColor("#AB192D");
    public TextView amountView;
    public TextView percentageView;
    private LinearLayout tipAmountLayout;
    private double tip;
    /**
     * The %1$s slot gets the label and amount text joined with no space, so "15%" and "$3.00" give
     * "15%$3.00 tip amount selected".
     */
    private String selectedAnnouncement = "%1$s tip amount selected";
    /**
     * "#0.00" keeps a leading zero: 12.5 becomes "12.50", 0.5 becomes "0.50".
     */
    DecimalFormat amountFormat = new DecimalFormat("#0.00");

    public ChipTip(RelativeLayout layout, int percentage) {
        this.layout = layout;
        amountView = (TextView) layout.findViewById(R.id.amount);
        tipAmountLayout = (LinearLayout) layout.findViewById(R.id.tipAmount);
        percentageView = (TextView) layout.findViewById(R.id.percentage);
        // Zero marks the custom-amount chip; getPercentage maps the "Other" label back to 0.
        if(percentage==0) {
            percentageView.setText("Other");
        }else {
            percentageView.setText(percentage + "%");
        }
        installFocusListener(layout);
    }

    private void installFocusListener(RelativeLayout layout) {
        layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only a chip activated by select() speaks, so moving focus across unselected
                // chips stays silent.
                if(hasFocus&& v.isActivated()) {
                    v.announceForAccessibility(String.format(selectedAnnouncement, percentageView.getText().toString()+amountView.getText()));
                }
            }
        });
    }

    public static void deSelectAll(List<ChipTip> chipTips) {
        for(ChipTip chipTip:chipTips) {
            chipTip.deSelect();
        }
    }

    public void deSelect() {
        tipAmountLayout.setVisibility(View.GONE);
        layout.setActivated(false);
        tipAmountLayout.setVisibility(View.GONE);
        percentageView.setTextColor(Color.BLACK);
        layout.setContentDescription(percentageView.getText().toString());
    }

    public RelativeLayout getLayout() {
        return layout;
    }

    public int getPercentage() {
        // Strips "%" and parses, so "15%" gives 15 and "Other" gives 0; any other label text makes
        // parseInt throw NumberFormatException.
        return Integer.parseInt(percentageView.getText().toString().replace("%","").equals("Other")?"0":percentageView.getText().toString().replace("%",""));
    }

    public double getTip() {
        return tip;
    }

    public boolean hasPercentage(int percentage) {
        return getPercentage() == percentage;
    }

    public void select() {
        tipAmountLayout.setVisibility(View.VISIBLE);
        layout.setActivated(true);
        percentageView.setTextColor(selectedColor);
        // Uses the same text as the focus announcement, so TalkBack reads one phrase for a
        // selected chip.
        layout.setContentDescription(String.format(selectedAnnouncement, percentageView.getText().toString()+amountView.getText()));
    }

    public void setAmount(double amount) {
        this.tip = amount;
        if(getPercentage()==0) {
            // Zero is written out directly as "$0.00".
            amountView.setText(amount!=0?"$"+ amountFormat.format(amount):"$0.00");
        }else {
            amountView.setText(amount!=0?"$"+amountFormat.format(amount):"$0.00");
            // Only percentage chips force the amount view visible here; the "Other" chip leaves
            // its visibility as it was.
            amountView.setVisibility(View.VISIBLE);
        }
    }
}
