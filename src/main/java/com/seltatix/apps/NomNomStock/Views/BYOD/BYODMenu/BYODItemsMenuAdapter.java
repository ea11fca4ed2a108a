/*
 * Adapts a name-ordered map of item groups to the sectioned list. Each map key is one section and
 * each Item in its list is one row, in the map's insertion order. getSectionTitle turns a section
 * index into a key, and getItemsForSection looks the rows up by that key. Every row count and bind
 * therefore follows the key order of the map.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODMenu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.Item;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODMenu.ViewHolders.BYODItemsMenuViewHolder;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.NomNomStock.Views.Store.ViewHolders.SectionViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

class BYODItemsMenuAdapter extends SectionRecyclerViewAdapter {
    /**
     * The caller's map is kept as given, and its key order sets the section order.
     */
    LinkedHashMap itemsByName;
    Activity activity;
    public BYODItemsMenuAdapter(Activity activity, LinkedHashMap<String, List<Item>> itemsByName) {
        super();
        this.activity = activity;
        this.itemsByName = itemsByName;
    }

    /**
     * Resolves a section index to its key and then to that key's group. An index past the last key
     * yields the "" key, which finds the empty-name group when there is one.
     */
    private List getItemsForSection(int section){
        return (List)this.itemsByName.get(this.getSectionTitle(section));
    }

    @Override
    protected void onBindCustomSectionHeader(RecyclerView.ViewHolder holder, int sectionIndex) {
        SectionViewHolder viewHolder = (SectionViewHolder) holder;
        viewHolder.invalidate(this.getSectionTitle(sectionIndex));
    }

    @Override
    protected void onBindRowViewHolder(RecyclerView.ViewHolder holder, IndexPath indexPath) {
        // Holders built by the other branch of createRowViewHolder are left unbound.
        if(!(holder instanceof BYODItemsMenuViewHolder))
        {
            return;
        }

        BYODItemsMenuViewHolder viewHolder = (BYODItemsMenuViewHolder) holder;
        List rowsForSection = this.getItemsForSection(indexPath.sectionIndex);
        viewHolder.invalidate((Item) rowsForSection.get(indexPath.rowIndex));
    }

    @Override
    protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int rvRowViewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // view type 2: item row
        if(rvRowViewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_category, parent, false);
            viewHolder = new BYODItemsMenuViewHolder(activity,view);
        }else{
            // getRowViewType returns 2 for every row, so this branch serves only other view types
            // the base adapter asks for. It builds a section cell padded 10 dp on the top and
            // left.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_store_section, parent, false);
            int padding = NomNomUIUtils.dpToPx(10);
            view.setPadding(padding,padding,0,0);
            viewHolder = new SectionViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    protected int getRowViewType(IndexPath indexPath) {
        return 2;
    }

    @Override
    protected int getSectionHeaderViewType(int sectionIndex) {
        // Every section reports the no-header type, so this adapter never asks for a custom header
        // type.
        return SRVNoSectionHeaderViewType;
    }

    @Override
    protected int getNumberOfRows(int section) {
        List rowsForSection = this.getItemsForSection(section);
        return rowsForSection.size();
    }

    @Override
    protected int getNumberOfSections() {
        // size() is never negative, so this is simply the group count.
        int count = itemsByName.size();
        return count>0?count:0;
    }

    @Override
    protected String getSectionTitle(int sectionIndex) {

        if(itemsByName.size() > 0){
            // Copies the keys into a list on each call so they can be indexed. For example, keys
            // ["", "Pizza"] give "Pizza" for sectionIndex 1 and "" for sectionIndex 2.
            ArrayList itemKeys = new ArrayList();
            itemKeys.addAll(itemsByName.keySet());
            return sectionIndex < itemKeys.size()?(String)itemKeys.get(sectionIndex):"";
        }else{
            return "";
        }
    }
}
