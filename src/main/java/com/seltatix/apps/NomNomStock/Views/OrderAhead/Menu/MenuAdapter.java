/*
 * Lays out the menu as sections for a sectioned RecyclerView adapter. When featured products
 * exist, section 0 is a featured section with a single row (type 3) that holds the whole featured
 * list, and every category section shifts down by one; otherwise sections map straight onto the
 * map's keys. Each category section's rows are the ProductCategory items stored under its title
 * (type 2). A header (type 1) is produced only for the featured section and only when headers are
 * enabled; all other sections report no header.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.ViewHolders.FeaturedProductListViewHolder;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.ViewHolders.MenuItemViewHolder;
import com.seltatix.apps.NomNomStock.Views.Store.ViewHolders.SectionViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuAdapter extends SectionRecyclerViewAdapter {
    Activity activity;
    /**
     * Keyed by section title; a section's position is its key's position in the key set, and its
     * value is read as a list of ProductCategory rows.
     */
    HashMap productsByCategory;
    List featuredProducts;

    boolean showSectionHeaders;

    //region Custom Methods
    public MenuAdapter(Activity activity, HashMap<String, List<ProductCategory>> productsByCategory, List<Product> featuredProducts,
                       boolean showSectionHeaders) {
        this.activity = activity;
        this.productsByCategory = productsByCategory;
        this.featuredProducts = featuredProducts;
        this.showSectionHeaders = showSectionHeaders;
    }

    /**
     * Only this constructor sets menuFragment; with the other one it is still null when handed to
     * MenuItemViewHolder.
     */
    public MenuAdapter(Activity activity, HashMap<String, List<ProductCategory>> productsByCategory, List<Product> featuredProducts,
                       boolean showSectionHeaders,MenuFragment menuFragment) {
        this.activity = activity;
        this.productsByCategory = productsByCategory;
        this.featuredProducts = featuredProducts;
        this.showSectionHeaders = showSectionHeaders;
        this.menuFragment = menuFragment;
    }

    private boolean hasFeaturedProducts() {
        return featuredProducts != null && featuredProducts.size() > 0;
    }

    /**
     * Goes through getSectionTitle, so the featured-section offset is already applied to the
     * index.
     */
    private List getCategoryProducts(int sectionIndex) {
        return (List) productsByCategory.get(getSectionTitle(sectionIndex));
    }
    //endregion

    //region Recycler view
    @Override
    protected void onBindCustomSectionHeader(RecyclerView.ViewHolder holder, int sectionIndex) {
        SectionViewHolder sectionHeader = (SectionViewHolder) holder;
        String sectionTitle = getSectionTitle(sectionIndex);
        sectionHeader.invalidate(sectionTitle);
    }


    @Override
    protected void onBindRowViewHolder(RecyclerView.ViewHolder holder, IndexPath indexPath) {
        var isHolderPresent = holder instanceof MenuItemViewHolder;

        if (isHolderPresent) {
            List list = getCategoryProducts(indexPath.sectionIndex);
            MenuItemViewHolder rowItem = (MenuItemViewHolder) holder;
            // getNumberOfRows reports this same list's size for the section.
            ProductCategory category = (ProductCategory) list.get(indexPath.rowIndex);
            rowItem.invalidate(category);
        } else if (holder instanceof FeaturedProductListViewHolder) {
            FeaturedProductListViewHolder featuredProductListViewHolder = (FeaturedProductListViewHolder) holder;
            featuredProductListViewHolder.invalidate();
        }
    }

    private MenuFragment menuFragment;
    @Override
    protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Type 2 is a category row whose layout follows the global menu layout setting: List mode
        // uses the cell layout, any other mode the row layout.
        if (viewType == 2) {
            var layoutId = Constants.menuLayoutType == Constants.MenuLayoutType.List ? R.layout.cell_product_category : R.layout.row_product_category_menu;
            view = inflater.inflate(layoutId, parent, false);
            holder = new MenuItemViewHolder(activity, view,menuFragment);
        } else if (viewType == 3) {
            int layoutId = R.layout.featured_product_list_view;
            view = inflater.inflate(layoutId, parent, false);
            holder = new FeaturedProductListViewHolder(activity, view, featuredProducts);
        } else {
            int layoutId = R.layout.row_store_section;
            view = inflater.inflate(layoutId, parent, false);
            var padding = NomNomUIUtils.dpToPx(10);
            view.setPadding(padding, padding, 0, 0);
            holder = new SectionViewHolder(view);
        }

        return holder;
    }

    @Override
    protected int getRowViewType(IndexPath indexPath) {
        int type = 2;
        // Only section 0, and only while featured products exist, becomes the featured-list row.
        if (hasFeaturedProducts() && indexPath.sectionIndex == 0) {
            type = 3;
        }
        return type;
    }

    @Override
    protected int getSectionHeaderViewType(int sectionIndex) {
        if (showSectionHeaders == false) {
            return SectionRecyclerViewAdapter.SRVNoSectionHeaderViewType;
        }
        int type = SectionRecyclerViewAdapter.SRVNoSectionHeaderViewType;
        if (hasFeaturedProducts() && sectionIndex == 0) {
            type = 1;
        }
        return type;
    }


    @Override
    protected int getNumberOfRows(int sectionIndex) {
        // Starts at 1 so the featured section counts one row; a category section uses its list
        // size, e.g. 4 categories under a title give 4 rows.
        int rowCount = 1;
        if (hasFeaturedProducts() && sectionIndex == 0) {
            // the featured section holds a single row with the product list
        } else {
            List list = getCategoryProducts(sectionIndex);
            rowCount = list.size();
        }
        return rowCount;
    }

    @Override
    protected int getNumberOfSections() {
        // The extra section is the featured one: 3 category titles plus featured products give 4
        // sections.
        if (hasFeaturedProducts()) {
            return productsByCategory.size() + 1;
        }
        return productsByCategory.size();

    }

    @Override
    protected String getSectionTitle(int sectionIndex) {
        String title = "";
        if (hasFeaturedProducts()) {
            if (sectionIndex == 0) {
                title = activity.getString(R.string.menuFeaturedHeader);
                return title;
            }
            // Shift past the featured section so category indexes line up with keys: with featured
            // products, section 2 reads key index 1.
            sectionIndex--;
        }
        // With no categories the title stays empty rather than indexing an empty key list.
        if (productsByCategory.size() > 0) {
            // Keys are copied into a list on every call so a section index can pick a key by
            // position.
            ArrayList keys = new ArrayList();
            keys.addAll(productsByCategory.keySet());
            title = (String) keys.get(sectionIndex);
        }
        return title;
    }
    //endregion
}
