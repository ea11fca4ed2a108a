/*
 * Holds a section header row in a store list and sets its text; inside BasketActivity the header
 * is hidden but still receives text.
 */
package com.seltatix.apps.NomNomStock.Views.Store.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket.BasketActivity;

public class SectionViewHolder extends RecyclerView.ViewHolder{

    TextView headerText;

    public SectionViewHolder(View view) {
        super(view);
        headerText = view.findViewById(R.id.sectionHeaderText);
        // Decided once, at construction, from the view's context.
        if (view.getContext() instanceof BasketActivity){
            headerText.setVisibility(View.GONE);
        }

    }

    public void invalidate(String text){
        headerText.setText(text);
    }
}
