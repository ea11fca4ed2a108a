/*
 * Adapter for the design grid, built on the section adapter: the designs form a single section
 * with one row each, and no section headers are drawn. It holds the one selected design. Each
 * change through setSelectedDesign rebinds all rows and tells the registered CardSelectionCallback
 * to enable its select button. Rows are inflated as CardDesignViewHolder cells, which read the
 * selection back from this adapter and call setSelectedDesign when tapped.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.StoreValueCardDesign;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter;

import java.util.List;

public class SelectCardAdapter extends SectionRecyclerViewAdapter {
    Activity activity;

    /**
     * Each constant's value is the int RecyclerView view type, so the values must stay distinct
     * for createRowViewHolder to tell them apart.
     */
    public enum ViewType {
        SelectCardItemView(0),
        NoCardItemView(1),
        CustomSectionHeaderItemView(2);

        public final int value;

        ViewType(int value) {
            this.value = value;
        }
    }

    /**
     * Held by reference rather than copied, so changes the activity makes to its list show up
     * after the next notifyDataSetChanged.
     */
    List designs;
    private StoreValueCardDesign selectedDesign = null;

    public SelectCardAdapter(Activity activity, List<StoreValueCardDesign> designs) {
        this.activity = activity;
        this.designs = designs;
    }

    @Override
    protected String getSectionTitle(int section) {
        return "";
    }

    @Override
    protected int getSectionHeaderViewType(int section) {
        // We are not using the default headers
        return SRVNoSectionHeaderViewType;
    }

    @Override
    protected int getRowViewType(IndexPath indexPath) {
        if (designs.isEmpty()) {
            return ViewType.NoCardItemView.value;
        }

        return ViewType.SelectCardItemView.value;
    }

    @Override
    protected int getNumberOfSections() {
        // An empty or null list gives zero sections, so no rows are requested.
        if (designs != null && designs.size() > 0) {
            return 1;
        }

        return 0;
    }

    @Override
    protected int getNumberOfRows(int section) {
        int items = designs.size();

        // With an empty list this still reports one row, which getRowViewType types as
        // NoCardItemView.
        if (items > 0) {
            return items;
        }

        return 1;
    }

    @Override
    protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == ViewType.SelectCardItemView.value) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_choose_design, parent, false);
            holder = new CardDesignViewHolder(activity, view, this);
        }

        return holder;
    }

    @Override
    protected void onBindCustomSectionHeader(RecyclerView.ViewHolder viewHolder, int section) {
    }

    @Override
    protected void onBindRowViewHolder(RecyclerView.ViewHolder holder, IndexPath indexPath) {
        int row = indexPath.rowIndex;

        // The cast holds because a non-empty list makes every row SelectCardItemView, the type
        // createRowViewHolder builds as a CardDesignViewHolder.
        if (!designs.isEmpty()) {
            CardDesignViewHolder viewHolder = (CardDesignViewHolder) holder;

            viewHolder.invalidate((StoreValueCardDesign) designs.get(row));
        }
    }

    protected CardSelectionCallback callback = null;

    public void setCardSelectionCallback(CardSelectionCallback callback) {
        this.callback = callback;
    }

    public interface CardSelectionCallback {
        void setSelected(boolean selected);
    }

    public void enableSelectButton() {
        if (callback != null) {
            callback.setSelected(true);
        }
    }

    public StoreValueCardDesign getSelectedDesign() {
        return selectedDesign;
    }

    public void setSelectedDesign(StoreValueCardDesign design) {
        this.selectedDesign = design;
        notifyDataSetChanged();

        enableSelectButton();
    }
}
