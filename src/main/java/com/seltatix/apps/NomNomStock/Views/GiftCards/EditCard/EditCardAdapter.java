/*
 * Design-selection adapter that adds a header row with an editable card name. Header rows get a
 * custom view type, and createRowViewHolder builds an EditCardHeaderView with this adapter as its
 * name listener. Each typed name lands in setName, which stores it and re-evaluates the done
 * button through the selection callback.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.EditCard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.StoreValueCardDesign;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.SelectCardAdapter;

import java.util.List;

/**
 * Extends from {@link SelectCardAdapter} with a header view holding an
 * editable field for changing the card name.
 */
public class EditCardAdapter extends SelectCardAdapter implements EditCardNameListener {

    /**
     * Starts empty, so until a name is supplied enableSelectButton reports false.
     */
    private String cardName = "";

    public EditCardAdapter(Activity activity, List<StoreValueCardDesign> cards) {
        super(activity, cards);

    }

    protected int getHeaderLayoutId() {
        return R.layout.row_edit_card_header;
    }

    public String getCardName() { return cardName; }

// region SelectCardAdapter

    @Override
    protected int getSectionHeaderViewType(int section) {
        return ViewType.CustomSectionHeaderItemView.value;
    }

    /**
     * Binding pushes the stored name into the field; the resulting text-change event calls setName
     * with the same value, which only re-runs the button check.
     */
    @Override
    protected void onBindCustomSectionHeader(RecyclerView.ViewHolder holder, int position) {
        ((EditCardHeaderView) holder).invalidate(this.cardName);
    }

    @Override
    protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType.CustomSectionHeaderItemView.value) { // must be header
            View headerView = LayoutInflater.from(parent.getContext()).inflate(getHeaderLayoutId(), parent, false);
            return new EditCardHeaderView(headerView, this);
        }

        // Any type other than the custom header uses the base adapter's rows.
        return super.createRowViewHolder(parent, viewType);
    }

    @Override
    public void enableSelectButton() {
        // Enabling needs a non-empty name and a selected design; the name "Lunch" with no design
        // selected gives false.
        boolean enabled = (callback != null && cardName != null && !cardName.isEmpty() && getSelectedDesign() != null);

        callback.setSelected(enabled);
    }

// endregion

// region EditCardNameListener

    @Override
    public void setName(String name) {
        this.cardName = name;
        enableSelectButton();
    }

// endregion

}
