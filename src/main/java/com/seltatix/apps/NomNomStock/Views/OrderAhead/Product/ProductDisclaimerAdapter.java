/*
 * Adapts a flat disclaimer list to the sectioned SectionRecyclerViewAdapter: one section, no
 * header, and one row per disclaimer, each bound by ProductDisclaimerViewHolder.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.Disclaimer;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter;

import java.util.List;

public class ProductDisclaimerAdapter extends SectionRecyclerViewAdapter {
    /**
     * Serves as the row view type. getRowViewType returns it and createRowViewHolder builds a
     * holder only when the type equals it, so the two stay in step.
     */
    public static int Disclaimer;
    Activity activity;
    List<Disclaimer> disclaimers;

    public ProductDisclaimerAdapter(Activity activity, List<Disclaimer> disclaimers){
        this.activity=activity;
        this.disclaimers = disclaimers;
    }

    @Override
    protected int getNumberOfSections() {
        return 1;
    }

    @Override
    protected int getNumberOfRows(int section) {
        // The single section holds every disclaimer, so the list must not be null here.
        return  disclaimers.size();
    }

    @Override
    protected String getSectionTitle(int section) {
        return "";
    }

    @Override
    protected int getRowViewType(IndexPath indexPath) {
        return Disclaimer;
    }

    @Override
    protected int getSectionHeaderViewType(int sectionIndex) {
        // The only section asks for the no-header type; its title is empty and the header binder
        // does nothing.
        return SectionRecyclerViewAdapter.SRVNoSectionHeaderViewType;
    }

    @Override
    protected void onBindCustomSectionHeader(RecyclerView.ViewHolder holder, int sectionIndex) {

    }

    @Override
    protected void onBindRowViewHolder(RecyclerView.ViewHolder holder, IndexPath indexPath) {
        // Only ProductDisclaimerViewHolder rows are bound. rowIndex alone picks the disclaimer
        // because there is a single section.
        if (holder instanceof ProductDisclaimerViewHolder) {
            ((ProductDisclaimerViewHolder) holder).invalidate(disclaimers.get(indexPath.rowIndex));
        }
    }

    @Override
    protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int viewType) {
        // For any other view type this returns null.
        RecyclerView.ViewHolder holder = null;
        if (viewType == Disclaimer) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_disclaimer, parent, false);
            holder = new ProductDisclaimerViewHolder(activity,v);
        }
        return holder;
    }
}
