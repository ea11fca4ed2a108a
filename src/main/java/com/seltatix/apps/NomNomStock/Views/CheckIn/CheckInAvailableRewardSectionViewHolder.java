/*
 * Holds a section header row in the check-in reward list and sets its one text view to the title
 * it is given.
 */
package com.seltatix.apps.NomNomStock.Views.CheckIn;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;

public class CheckInAvailableRewardSectionViewHolder extends RecyclerView.ViewHolder {

    TextView headerText;

    public CheckInAvailableRewardSectionViewHolder(View itemView) {
        super(itemView);
        // Looked up once here, so each later invalidate call only sets the text.
        headerText = (TextView) itemView.findViewById(R.id.sectionHeaderText);
    }

    public void invalidate(String title) {
        headerText.setText(title);
    }
}
