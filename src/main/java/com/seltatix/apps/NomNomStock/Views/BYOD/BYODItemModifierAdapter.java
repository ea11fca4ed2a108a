/*
 * Adapter for the modifier picker's sectioned list: each category is a section with a header, and
 * each of its options is a row. Headers are bound with the layout's missing-required ids together
 * with their category. Rows are bound with the selection the layout holds for that option's id.
 * Counts, titles and bindings read the category list on every call, so they follow its current
 * contents.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.Modifiers;
import com.seltatix.apps.NomNomStock.Model.Option;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter;

import java.util.List;

public class BYODItemModifierAdapter extends SectionRecyclerViewAdapter {
    /**
     * Indexed by section, and within a section by row through the category's options list.
     */
    public List<Modifiers> productModifierCategories;
    BYODItemModifiersLayout layout;

    public BYODItemModifierAdapter(BYODItemModifiersLayout layout, List<Modifiers> productModifierCategories) {
        super(true);
        this.layout = layout;
        this.productModifierCategories = productModifierCategories;
    }

    @Override
    protected void onBindCustomSectionHeader(RecyclerView.ViewHolder holder, int sectionIndex) {
        // Header holders of any other type are left unbound.
        if (holder instanceof BYODItemSectionViewHolder) {
            Modifiers category = this.productModifierCategories.get(sectionIndex);
            BYODItemSectionViewHolder sectionViewHolder = (BYODItemSectionViewHolder) holder;
            sectionViewHolder.invalidate(layout.missingRequiredIds, category);
        }
    }

    @Override
    protected void onBindRowViewHolder(RecyclerView.ViewHolder holder, IndexPath indexPath) {
        if (holder instanceof BYODItemModifierViewHolder) {
            Modifiers category = this.productModifierCategories.get(indexPath.sectionIndex);
            Option productModifier = category.options.get(indexPath.rowIndex);
            BYODItemModifierViewHolder modifierHolder = (BYODItemModifierViewHolder) holder;
            // The selection is looked up by option id rather than by Option object.
            modifierHolder.invalidate(category, productModifier, layout.getSelectedModifierWithId(productModifier.id));
        }
    }

    @Override
    protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup group, int rowViewType) {
        // Inflates with the layout's activity as context; an unknown view type returns null.
        LayoutInflater inflater = LayoutInflater.from(layout.activity);
        if (rowViewType == BYODItemModifierAdapter.ViewType.Section.val) {
            View sectionView = inflater.inflate(R.layout.row_product_section, group, false);
            return new BYODItemSectionViewHolder(sectionView);
        } else if (rowViewType == BYODItemModifierAdapter.ViewType.Modifier.val) {
            View modifierView = inflater.inflate(R.layout.row_product_modifier, group, false);
            return new BYODItemModifierViewHolder(layout, modifierView);
        }
        return null;
    }

    @Override
    protected int getRowViewType(IndexPath indexPath) {
        // Every row is a modifier and every header a section, so only view types 1 and 0 are ever
        // requested.
        return BYODItemModifierAdapter.ViewType.Modifier.val;
    }

    @Override
    protected int getSectionHeaderViewType(int section) {
        return BYODItemModifierAdapter.ViewType.Section.val;
    }

    @Override
    protected int getNumberOfRows(int section) {
        // Example: a category with four options gives four rows in its section.
        return productModifierCategories.get(section).options.size();
    }

    @Override
    protected int getNumberOfSections() {
        return productModifierCategories.size();
    }

    @Override
    protected String getSectionTitle(int section) {
        return productModifierCategories.get(section).name;
    }

    /**
     * val is the integer view type code compared in createRowViewHolder.
     */
    private enum ViewType {
        Section(0), Modifier(1);
        public int val;
        ViewType(int value) {
            this.val = value;
        }
    }
}
