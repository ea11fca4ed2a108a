/*
 * Lays out modifier categories as a sectioned list: each category is a section whose header is
 * bound with that category and the layout's required ids, and each of its modifiers is a row. The
 * section base class asks this adapter for counts, view types and holders by section and row
 * index, and each row is bound with the matching selection looked up on the layout by modifier id.
 */
package com.seltatix.apps.NomNomStock.Views.CrossSell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter;

import java.util.List;

public class CrossSellModifierAdapter extends SectionRecyclerViewAdapter {

  /**
   * Section headers use type 0 and modifier rows type 1; createRowViewHolder inflates by these
   * values.
   */
  private enum ViewType {
    Section(0),
    Modifier(1);

    ViewType(int value) {
      val = value;
    }

    public int val;
  }

  /**
   * Section indexes are positions in this list, and row indexes are positions in each category's
   * modifiers list.
   */
  public List<ProductModifierCategory> crossSellProductModifierCategories;

  CrossSellModifierLayout layout;

  public CrossSellModifierAdapter(CrossSellModifierLayout layout, List<ProductModifierCategory> productModifierCategories) {
    super(true);

    this.crossSellProductModifierCategories = productModifierCategories;
    this.layout = layout;
  }

  @Override
  protected void onBindCustomSectionHeader(RecyclerView.ViewHolder holder, int sectionIndex) {
    if (holder instanceof CrossSellSectionViewHolder) {
      ProductModifierCategory category = crossSellProductModifierCategories.get(sectionIndex);
      CrossSellSectionViewHolder viewHolder = (CrossSellSectionViewHolder) holder;
      // The header receives the layout's required category ids together with its category.
      viewHolder.invalidate(layout.requiredCategoryIds, category);
    }
  }

  @Override
  protected void onBindRowViewHolder(RecyclerView.ViewHolder holder, IndexPath indexPath) {
    if (holder instanceof CrossSellModifierViewHolder) {
      ProductModifierCategory categoryForThisSection = crossSellProductModifierCategories.get(indexPath.sectionIndex);
      ProductModifier modifier = categoryForThisSection.modifiers.get(indexPath.rowIndex);
      CrossSellModifierViewHolder viewHolder = (CrossSellModifierViewHolder) holder;
      // The layout supplies the current selection for this modifier id, which is passed alongside
      // the category and modifier.
      viewHolder.invalidate(categoryForThisSection, modifier, layout.getSelectedModifierWithId(modifier.modifierId));
    }
  }

  @Override
  protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(layout.activity);
    if (viewType == ViewType.Section.val) {
      View itemView = layoutInflater.inflate(R.layout.row_product_section, parent, false);
      return new CrossSellSectionViewHolder(itemView);
    } else if (viewType == ViewType.Modifier.val) {
      View itemView = layoutInflater.inflate(R.layout.row_cross_sell_modifier, parent, false);
      return new CrossSellModifierViewHolder(layout, itemView);
    }
    // Any other view type gets no holder; this adapter only produces the two ViewType values.
    return null;
  }

  @Override
  protected int getRowViewType(IndexPath indexPath) {
    return ViewType.Modifier.val;
  }

  @Override
  protected int getSectionHeaderViewType(int sectionIndex) {
    return ViewType.Section.val;
  }

  @Override
  protected int getNumberOfRows(int sectionIndex) {
    // A category with no modifiers gives zero rows for its section.
    return crossSellProductModifierCategories.get(sectionIndex).modifiers.size();
  }

  @Override
  protected int getNumberOfSections() {
    return crossSellProductModifierCategories.size();
  }

  @Override
  protected String getSectionTitle(int section) {
    return crossSellProductModifierCategories.get(section).name;
  }

}
