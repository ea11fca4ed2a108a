/*
 * Lays out a category's products as titled sections, one per group name, followed by one final
 * section that holds disclaimers. The base SectionRecyclerViewAdapter asks for section counts, row
 * counts, view types and bindings through the overridden hooks, and they all look up sections by
 * position in the map's key order. Disclaimers are either rows in that last section or, when a
 * disclaimer RecyclerView is passed in, are shown there instead, filtered by the sodium labels
 * found on the products.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.Disclaimer;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.ViewHolders.ProductCategoryViewHolder;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.ProductDisclaimerAdapter;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.ProductDisclaimerViewHolder;
import com.seltatix.apps.NomNomStock.Views.Store.ViewHolders.SectionViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class ProductListAdapter extends SectionRecyclerViewAdapter {

    Activity activity;
    LinkedHashMap sectionProducts;
    List disclaimers;
    RecyclerView disclaimerRecycler;

    /**
     * Without a disclaimer RecyclerView, disclaimers are shown as rows of the last section,
     * unfiltered.
     */
    public ProductListAdapter(Activity activity, LinkedHashMap<String, List<Product>> sectionProducts, List<Disclaimer> disclaimers) {
        this.activity = activity;
        this.sectionProducts = sectionProducts;
        this.disclaimers = disclaimers;
    }

    /**
     * Section headers use type 1 and these row types differ from it; the base adapter's
     * SRVNoSectionHeaderViewType marks sections with no header.
     */
    private static final int ProductCategoryRowViewType = 2;
    private static final int DisclaimerRowViewType = 3;

    ProductDisclaimerAdapter disclaimerAdapter;

    /**
     * With a disclaimer RecyclerView, the last section has no rows and the filtered disclaimers go
     * to that view instead.
     */
    public ProductListAdapter(Activity activity, LinkedHashMap<String, List<Product>> sectionProducts, List<Disclaimer> disclaimers, RecyclerView disclaimerRecycler) {
        this.activity = activity;
        this.sectionProducts = sectionProducts;
        this.disclaimers = disclaimers;
        this.disclaimerRecycler = disclaimerRecycler;
    }

    /**
     * Shows the sodium warnings only when a product carries the matching label;
     * all other disclaimers are always shown.
     */
    private void setupDisclaimers(List products) {
        List productDisclaimers = new ArrayList();
        boolean phlEnabled = false;
        boolean nycEnabled = false;
        for (int i = 0; i < products.size(); i++) {
            if ((((Product) products.get(i)).menuLabelsHash != null) && !(((Product) products.get(i)).menuLabelsHash.isEmpty())) {
                Iterator iterator = (((Product) products.get(i)).menuLabelsHash.keySet()).iterator();
                // Every label key of each product is checked. A sodium key in any position
                // enables its warning.
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    if (key.equalsIgnoreCase(activity.getString(R.string.phl_sodium_warning_key))) {
                        phlEnabled = true;
                    } else if (key.equalsIgnoreCase(activity.getString(R.string.nyc_high_sodium_key))) {
                        nycEnabled = true;
                    }
                }
            }
        }

        // A null disclaimer list yields an empty filtered list. For example, if any product has
        // the PHL sodium label key but none has the NYC key, the PHL warning is kept, the NYC
        // warning is dropped, and every other disclaimer is kept.
        for (int i = 0; disclaimers != null && i < disclaimers.size(); i++) {
            if (((Disclaimer)disclaimers.get(i)).name.equalsIgnoreCase(activity.getString(R.string.phl_warning_name))) {
                if (phlEnabled)
                    productDisclaimers.add(disclaimers.get(i));
            } else if(((Disclaimer) disclaimers.get(i)).name.equalsIgnoreCase(activity.getString(R.string.nyc_warning_name))){
                if(nycEnabled)
                    productDisclaimers.add(disclaimers.get(i));
            }else {
                productDisclaimers.add(disclaimers.get(i));
            }
        }
        disclaimerAdapter = new ProductDisclaimerAdapter(activity, productDisclaimers);
        // The filtered list is shown only when a disclaimer RecyclerView was supplied; otherwise
        // the new adapter is just kept in the field.
        if (disclaimerRecycler != null) {
            disclaimerRecycler.setLayoutManager(new LinearLayoutManager(activity));
            disclaimerRecycler.setAdapter(disclaimerAdapter);
            disclaimerRecycler.setNestedScrollingEnabled(false);
            disclaimerRecycler.setFocusable(false);
        }
    }

    /**
     * Looks up by section title, which is a key of the map, so an index past the groups gets the
     * empty title.
     */
    private List getProductsInSection(int sectionIndex) {
        return (List) sectionProducts.get(getSectionTitle(sectionIndex));
    }

    private List getAllProducts() {
        List allProducts = new ArrayList();
        for (Object sectionList : sectionProducts.values()) {
            allProducts.addAll((List) sectionList);
        }
        return allProducts;
    }

    /**
     * The disclaimer section is always the last one, one past the final product group.
     */
    private boolean isLastSection(int sectionIndex) {
        return (sectionIndex == getNumberOfSections() - 1);
    }

    @Override
    protected void onBindCustomSectionHeader(RecyclerView.ViewHolder viewHolder, int sectionIndex) {
        ((SectionViewHolder) viewHolder).invalidate(getSectionTitle(sectionIndex));
    }

    @Override
    protected void onBindRowViewHolder(RecyclerView.ViewHolder viewHolder, IndexPath indexPath) {
        // Disclaimer rows index straight into the full disclaimers list, not the filtered one.
        if (viewHolder instanceof ProductCategoryViewHolder) {
            List products = getProductsInSection(indexPath.sectionIndex);
            ((ProductCategoryViewHolder)viewHolder).invalidate((Product) products.get(indexPath.rowIndex));
        } else if (viewHolder instanceof ProductDisclaimerViewHolder) {
            ((ProductDisclaimerViewHolder) viewHolder).invalidate((Disclaimer)disclaimers.get(indexPath.rowIndex));
        }
    }

    @Override
    protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int rowViewType) {
        // Any other type (the group headers) gets a section-style row with 10dp left and top
        // padding.
        if (rowViewType == ProductCategoryRowViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_category, parent, false);
            return new ProductCategoryViewHolder(activity, view);
        } else if (rowViewType == DisclaimerRowViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_disclaimer, parent, false);
            return new ProductDisclaimerViewHolder(activity, view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_store_section, parent, false);
            int padding = NomNomUIUtils.dpToPx(10);
            view.setPadding(padding, padding, 0, 0);
            return new SectionViewHolder(view);
        }
    }

    @Override
    protected int getRowViewType(IndexPath indexPath) {
        int rowViewType;
        // Every row of the last section is a disclaimer row and every other row is a product row.
        if (isLastSection(indexPath.sectionIndex)) {
            rowViewType = DisclaimerRowViewType;
        } else {
            rowViewType = ProductCategoryRowViewType;
        }
        return rowViewType;
    }

    @Override
    protected int getSectionHeaderViewType(int section) {
        int viewType;
        // Group names are the titles, so the empty group and the disclaimer section, whose title
        // is also empty, show no header. For example, groups "" and "Drinks" give three sections:
        // no header, a "Drinks" header, then the disclaimers with no header.
        if (getSectionTitle(section).isEmpty()) {
            viewType = SRVNoSectionHeaderViewType;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    protected int getNumberOfRows(int sectionIndex) {
        int count = 0;
        // Row counts depend on which constructor was used, since only the one taking a disclaimer
        // RecyclerView sets disclaimerRecycler.
        if (isLastSection(sectionIndex)) {
            // A host that passes its own disclaimer list shows them there, not in this section.
            count = (disclaimers != null && disclaimerRecycler == null) ? disclaimers.size() : 0;
        } else {
            List products = getProductsInSection(sectionIndex);
            // Called every time rows are counted for a product section, so the disclaimer adapter
            // is rebuilt from the products of all sections each time.
            setupDisclaimers(getAllProducts());
            count = products.size();
        }
        return count;
    }

    // One extra section at the end holds the disclaimers.
    @Override
    protected int getNumberOfSections() {
        // No groups give zero sections, so the disclaimer section is also left out; two groups
        // give three sections.
        int retVal = sectionProducts.size();
        return (retVal > 0) ? retVal + 1 : 0;
    }

    @Override
    protected String getSectionTitle(int sectionIndex) {
        // The key list is rebuilt on every call so a section's index maps to the map's insertion
        // order; indexes past the keys get an empty title.
        List sectionKeys = new ArrayList<String>();
        sectionKeys.addAll(sectionProducts.keySet());
        if (sectionIndex < sectionKeys.size()) {
            return (String) sectionKeys.get(sectionIndex);
        } else {
            return "";
        }
    }
}
