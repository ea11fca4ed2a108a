/*
 * Adapts a map of section title to Category list to the sectioned list, with one section per key
 * and one row per Category. When featuredItems holds items, a Featured section sits at index 0
 * with a single row. Every later index is then shifted down by one before it is used as a key.
 * Otherwise indexes map straight to keys in the map's key order.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODMenu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.Category;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODMenu.ViewHolders.BYODMenuViewHolder;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.NomNomStock.Views.Store.ViewHolders.SectionViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BYODMenuAdapter extends SectionRecyclerViewAdapter {
    /**
     * The caller's map is read directly, and its key order sets the section order. A LinkedHashMap
     * keeps the order it was filled in.
     */
    HashMap categoriesByTitle;
    /**
     * Null or empty means there is no Featured section. Section counts, titles, row types and
     * header types all check this first.
     */
    List featuredItems;
    boolean showSectionHeaders;
    Activity activity;

    public BYODMenuAdapter(Activity activity, HashMap<String, List<Category>> sections, boolean showSectionHeaders) {
        super();
        this.activity = activity;
        this.categoriesByTitle = sections;
        this.showSectionHeaders = showSectionHeaders;
    }

    private boolean hasFeaturedItems(){
        return (featuredItems != null  && featuredItems.size() > 0);

    }

    private List getRowsForSection(int section){
        return (List)this.categoriesByTitle
                .get(this.getSectionTitle(section));
    }

    @Override
    protected void onBindCustomSectionHeader(RecyclerView.ViewHolder holder, int sectionIndex) {
        SectionViewHolder viewHolder = (SectionViewHolder) holder;
        viewHolder.invalidate(this.getSectionTitle(sectionIndex));
    }

    @Override
    protected void onBindRowViewHolder(RecyclerView.ViewHolder holder, IndexPath indexPath) {
        // Other holders, such as section cells, are left unbound.
        if(!(holder instanceof BYODMenuViewHolder))
        {
            return;
        }

        BYODMenuViewHolder viewHolder = (BYODMenuViewHolder) holder;
        List rowsForSection = this.getRowsForSection(indexPath.sectionIndex);
        viewHolder.invalidate((Category)rowsForSection.get(indexPath.rowIndex));
    }

    @Override
    protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int rvRowViewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // view type 2: category row
        if(rvRowViewType == 2) {
            // Grid mode uses the cell layout and any other mode the row layout, matching the
            // layout manager BYODMenu picks.
            int layoutID=Constants.menuLayoutType== Constants.MenuLayoutType.Grid?R.layout.cell_product_category:R.layout.row_product_category;
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutID, parent, false);
            viewHolder = new BYODMenuViewHolder(activity,view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_store_section, parent, false);
            int padding = NomNomUIUtils.dpToPx(10);
            view.setPadding(padding,padding,0,0);
            viewHolder = new SectionViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    protected int getRowViewType(IndexPath indexPath) {
        // Row type 3 marks the single Featured row, and every category row is type 2.
        if(hasFeaturedItems() && indexPath.sectionIndex == 0)
        {
            return 3;
        }else {
            return 2;
        }
    }

    @Override
    protected int getSectionHeaderViewType(int sectionIndex) {
        // With headers turned off, no section gets a header, the Featured section included.
        if(!this.showSectionHeaders)
        {
            return SRVNoSectionHeaderViewType;
        }

        // Only the Featured section asks for header type 1; category sections have none.
        if(hasFeaturedItems() && sectionIndex == 0)
        {
            return 1;
        }
        return SRVNoSectionHeaderViewType;
    }

    @Override
    protected int getNumberOfRows(int section) {
        if(hasFeaturedItems() && section == 0)
        {
            // All featured products share this one row instead of one row each.
            return 1; // return featured item holder that contains all featured product cell
        }
        List rowsForSection = this.getRowsForSection(section);
        return rowsForSection.size();
    }

    @Override
    protected int getNumberOfSections() {
        if(hasFeaturedItems())
        {
            // The Featured section adds one section in front; for example, 4 categories give 5
            // sections.
            return categoriesByTitle.size() + 1;
        }
        return categoriesByTitle.size();
    }

    @Override
    protected String getSectionTitle(int sectionIndex) {

        if(hasFeaturedItems())
        {
            if(sectionIndex == 0)
            {
                return activity.getString(R.string.menuFeaturedHeader);
            }else{
                // Removes the Featured slot from the index. With featured items present,
                // sectionIndex 3 reads key 2.
                sectionIndex--;
            }
        }

        if(this.categoriesByTitle.size() > 0){
            // Copies the keys on each call so they can be indexed in map order.
            ArrayList sectionList=new ArrayList<>();
            sectionList.addAll(this.categoriesByTitle.keySet());
            return (String) sectionList.get(sectionIndex);
        }else{
            return "";
        }
    }
}
