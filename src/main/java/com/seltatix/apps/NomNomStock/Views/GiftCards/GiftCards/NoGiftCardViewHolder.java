/*
 * Shows the empty-state row when there are no stored-value cards, offering import, create and a
 * pay-and-earn help link. The constructor wires all click handlers and sets up a first-time
 * tooltip anchored on the create button. A preference flag stored under PrefCreateCardClicked
 * records that the user has dealt with the tooltip. It is set by tapping the tooltip or pressing
 * create, and once it is set no later row shows the tooltip.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.GiftCards;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.TextViewUtils;
import com.seltatix.apps.NomNomStock.Views.CheckIn.PayAndEarnHelpActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.CreateCard.CreateCardActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.ImportCard.AddExistingCardActivity;

import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipView;

public class NoGiftCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    Activity activity;
    /**
     * Stays null when the preference says the tooltip was already dealt with, which is the case
     * removeToolTip checks for.
     */
    ToolTipView tooltip = null;

    public NoGiftCardViewHolder(Activity activity, View itemView)
    {
        super(itemView);
        this.activity = activity;
        itemView.findViewById(R.id.importGiftCard).setOnClickListener(this);
        Button createButton = (Button) itemView.findViewById(R.id.createNewCard);
        createButton.setOnClickListener(this);
        setupPayAndEarn(itemView);
        // Runs after the create button is found because that button is the tooltip's anchor.
        setupTooltip(itemView, createButton);
    }

    private void setupPayAndEarn(View itemView)
    {
        TextView tv = (TextView) itemView.findViewById(R.id.payAndEarn);
        TextViewUtils.underlineTextView(tv);
        tv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PayAndEarnHelpActivity.show(activity);
            }
        });
    }

    // Shows the first-time tooltip on the create button until the user has clicked it once
    private void setupTooltip(View itemView, View createButton)
    {
        // The row layout must contain this tooltip container view, since showToolTipForView is
        // called on it directly.
        ToolTipRelativeLayout toolTipRelativeLayout = itemView.findViewById(R.id.activity_main_tooltipRelativeLayout);
        boolean clicked = NomNomSharedPreferenceHandler.getBoolean("PrefCreateCardClicked", false);
        if (!clicked)
        {
            ToolTip toolTip = new ToolTip()
                    .withText(activity.getString(R.string.firstTimeTooltip))
                    .withColor(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.textColorPrimary))
                    .withTextColor(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.toolTipText))
                    .withShadow()
                    .withAnimationType(ToolTip.AnimationType.FROM_TOP);
            tooltip = toolTipRelativeLayout.showToolTipForView(toolTip, createButton);
            tooltip.setOnToolTipViewClickedListener(new ToolTipView.OnToolTipViewClickedListener()
            {
                @Override
                public void onToolTipViewClicked(ToolTipView toolTipView)
                {
                    NomNomSharedPreferenceHandler.put("PrefCreateCardClicked", true);
                }
            });
            // Looked up inside the tooltip that was just shown, so that its text can be centered.
            TextView tv = tooltip.findViewById(com.seltatix.apps.NomNomStock.R.id.tooltip_contenttv);
            tv.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onClick(View v)
    {
        // No screen is started from an activity that is already finishing.
        if (activity.isFinishing())
        {
            return;
        }
        int id = v.getId();
        if (id == R.id.createNewCard)
        {
            // The tooltip is removed before the create screen opens, and removing it also stores
            // the flag so it does not come back.
            removeToolTip();
            CreateCardActivity.show(activity);
        }
        else if (id == R.id.importGiftCard)
        {
            AddExistingCardActivity.show(activity, null);
        }
    }

    public void removeToolTip()
    {
        // Does nothing when no tooltip was shown in this row, leaving the preference untouched.
        if (tooltip != null)
        {
            tooltip.remove();
            NomNomSharedPreferenceHandler.put("PrefCreateCardClicked", true);
        }
    }
}
