/*
 * Feeds a sectioned list where each section is one modifier category and each row is one modifier
 * in it, all read from productModifierCategories. Section counts, row counts, titles and view
 * types come straight from that list. Binding reads the current selection and the missing-category
 * set from the shared ProductModifiersLayout, so rows show whatever that layout holds at bind
 * time. Headers are built as ProductSectionViewHolder and rows as ProductModifierViewHolder, both
 * inflated with the layout's activity.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter;

import java.util.List;

public class ProductModifierAdapter extends SectionRecyclerViewAdapter
{
	ProductModifiersLayout modifiersLayout;
	public List<ProductModifierCategory> productModifierCategories;

	/**
	 * Integer view types passed to the base adapter: headers use 0 and rows use 1, and
	 * createRowViewHolder branches on these values.
	 */
	private enum ViewType
	{
		Section(0),
		Modifier(1);

		public int val;

		ViewType(int v)
		{
			val = v;
		}
	}

	public ProductModifierAdapter(ProductModifiersLayout modifiersLayout, List<ProductModifierCategory> productModifierCategories)
	{
		super(true);
		this.modifiersLayout = modifiersLayout;
		this.productModifierCategories = productModifierCategories;
	}

	@Override
	protected int getNumberOfSections()
	{
		return productModifierCategories.size();
	}

	@Override
	protected int getNumberOfRows(int section)
	{
		// A section's row count is that category's modifier count, so an empty modifier list gives
		// a header with no rows.
		return productModifierCategories.get(section).modifiers.size();
	}

	@Override
	protected int getSectionHeaderViewType(int section)
	{
		return ViewType.Section.val;
	}

	@Override
	protected void onBindCustomSectionHeader(RecyclerView.ViewHolder holder, int sectionIndex)
	{
		if (holder instanceof ProductSectionViewHolder)
		{
			ProductModifierCategory category = productModifierCategories.get(sectionIndex);
			ProductSectionViewHolder sectionViewHolder = (ProductSectionViewHolder)holder;
			// Gives the header the layout's current missingCategoryIds together with its category.
			sectionViewHolder.invalidate(modifiersLayout.missingCategoryIds, category);
		}
	}

	@Override
	protected String getSectionTitle(int sectionIndex)
	{
		return productModifierCategories.get(sectionIndex).name;
	}

	@Override
	protected int getRowViewType(IndexPath indexPath)
	{
		return ViewType.Modifier.val;
	}

	@Override
	protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int viewType)
	{
		LayoutInflater inflater = LayoutInflater.from(modifiersLayout.activity);

		// Header holders are also built here, because getSectionHeaderViewType returns
		// Section.val; any other type falls through to null.
		if (viewType == ViewType.Section.val)
		{
			View view = inflater.inflate(R.layout.row_product_section, parent, false);
			return new ProductSectionViewHolder(view);
		}
		else if (viewType == ViewType.Modifier.val)
		{
			View view = inflater.inflate(R.layout.row_product_modifier, parent, false);
			return new ProductModifierViewHolder(modifiersLayout, view);
		}

		return null;
	}

	@Override
	protected void onBindRowViewHolder(RecyclerView.ViewHolder holder, IndexPath indexPath)
	{
		if (holder instanceof ProductModifierViewHolder)
		{
			ProductModifierCategory category = productModifierCategories.get(indexPath.sectionIndex);
			ProductModifier modifier = category.modifiers.get(indexPath.rowIndex);
			ProductModifierViewHolder modifierViewHolder = (ProductModifierViewHolder)holder;
			// The selection is looked up on the layout by modifierId; null means the modifier is
			// not selected, and the row then shows quantity 0.
			ProductModifierSelected selectedModifier = modifiersLayout.getSelectedModifierWithId(modifier.modifierId);
			modifierViewHolder.invalidate(category, modifier, selectedModifier);
		}
	}
}
