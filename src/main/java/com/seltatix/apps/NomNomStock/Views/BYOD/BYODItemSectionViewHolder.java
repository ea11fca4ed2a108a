/*
 * Binds a modifier group's header row: the group name, plus a label shown only when the group is
 * required.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.Modifiers;
import com.seltatix.apps.NomNomStock.R;

import java.util.ArrayList;

public class BYODItemSectionViewHolder extends RecyclerView.ViewHolder {
    TextView headerText;
    TextView requiredLabel;

    public BYODItemSectionViewHolder(View itemView) {
        super(itemView);
        headerText = itemView.findViewById(R.id.sectionHeaderText);
        requiredLabel = itemView.findViewById(R.id.required);
    }

    /**
     * For a required group, the label's selected state is true when selectedModifiers contains the
     * group's id and false otherwise, so its drawable state can show whether the requirement is
     * met. For a group that is not required, GONE removes the label from the layout entirely.
     */
    public void invalidate(ArrayList<String> selectedModifiers, Modifiers modifiers) {
        headerText.setText(modifiers.name);
        if (modifiers.isRequired) {
            if (selectedModifiers.contains(modifiers.id)) {
                requiredLabel.setSelected(true);
                requiredLabel.setVisibility(View.VISIBLE);
            }else{
                requiredLabel.setSelected(false);
                requiredLabel.setVisibility(View.VISIBLE);
            }
        } else {
            requiredLabel.setVisibility(View.GONE);
        }
    }
}
