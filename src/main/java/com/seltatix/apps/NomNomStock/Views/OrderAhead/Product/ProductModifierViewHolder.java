/*
 * Binds one modifier row: its name, a price and calorie line, the names of its nested picks, and a
 * control chosen from the category's rules. That control is a quantity stepper when the category
 * supports choice quantities, and otherwise a radio button or a checkbox. invalidate has to run
 * before any click is handled, because it copies the category limits and the current quantity into
 * the fields the stepper methods read. Stepper presses change selectedQuantity locally and report
 * it through modifiersLayout.updateModifierQuantity. Every other click, including the row,
 * checkbox, radio button and edit button, goes to modifiersLayout.productModifierSelected.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductModifierViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
	ProductModifiersLayout modifiersLayout;
	TextView nameView;
	TextView quantityView;
	TextView costView;
	TextView selectedView;
	AppCompatCheckBox checkBox;
	AppCompatRadioButton radioButton;
	TextView editButton;
	View quantityContainer;
	ProductModifier modifier;
	ProductModifierCategory category;
	/**
	 * Local copy of this row's quantity, set from the selection in invalidate and changed in steps
	 * by the stepper.
	 */
	int selectedQuantity;
	int minQuantity;
	int maxQuantity;
	/**
	 * Upper bound on the sum of the quantities of every modifier in the category, checked by
	 * canSelectMore.
	 */
	int maxAggregateQuantity;
	int choiceQuantityIncrement;

	public ProductModifierViewHolder(ProductModifiersLayout modifiersLayout, View v)
	{
		super(v);
		this.modifiersLayout = modifiersLayout;
		nameView = (TextView)v.findViewById(R.id.productModifierName);
		costView = (TextView)v.findViewById(R.id.productModifierCost);
		v.findViewById(R.id.decreaseQuantity).setOnClickListener(this);
		v.findViewById(R.id.increaseQuantity).setOnClickListener(this);
		v.setOnClickListener(this);

		quantityView = (TextView)v.findViewById(R.id.modifierQuantity);
		quantityContainer = v.findViewById(R.id.quantityContainer);
		costView = (TextView)v.findViewById(R.id.productModifierCost);
		selectedView = (TextView)v.findViewById(R.id.productModifierSelected);
		checkBox = (AppCompatCheckBox)v.findViewById(R.id.checkBox);
		radioButton = (AppCompatRadioButton)v.findViewById(R.id.radioButton);
		editButton = (TextView)v.findViewById(R.id.editModifier);
		editButton.setOnClickListener(this);
		checkBox.setOnClickListener(this);
		radioButton.setOnClickListener(this);
	}

	/**
	 * Steps down only when a full step keeps the quantity at or above minQuantity. With min 0 and
	 * step 2, quantity 2 goes to 0, but quantity 1 stays unchanged.
	 */
	private void decreaseQuantity()
	{
		if (this.selectedQuantity >= minQuantity + choiceQuantityIncrement)
		{
			selectedQuantity -= choiceQuantityIncrement;
			quantityView.setText(selectedQuantity + "");
			modifiersLayout.updateModifierQuantity(modifier, selectedQuantity);
		}
	}

	/**
	 * With maxQuantity 6 and step 2, quantity 4 passes the first check (4 <= 4) and becomes 6; at
	 * 6 that check fails and the alert appears.
	 */
	private void increaseQuantity()
	{
		// Both checks must pass: the step keeps this choice within maxQuantity, and it keeps the
		// category total within maxAggregateQuantity. When either fails, the alert quotes the
		// aggregate limit.
		if (selectedQuantity <= maxQuantity - choiceQuantityIncrement && canSelectMore())
		{
			selectedQuantity += choiceQuantityIncrement;
			quantityView.setText(selectedQuantity + "");
			modifiersLayout.updateModifierQuantity(modifier, selectedQuantity);
		}
		else
		{
			NomNomAlertViewUtils.showAlert(modifiersLayout.activity, String.format(modifiersLayout.getContext().getString(R.string.productSelectAmount), maxAggregateQuantity));
		}
	}

	/**
	 * Allows a step only if it fits in the category total. With total 5, step 1 and limit 6, 6 <=
	 * 6 gives true; with total 6 the result is false.
	 */
	private boolean canSelectMore()
	{
		int totalSelectedQuantity = getTotalSelectedQuantity();
		return (totalSelectedQuantity + choiceQuantityIncrement <= maxAggregateQuantity);
	}

	/**
	 * The radio and checkbox states hide the stepper and treat any quantity above 0 as checked;
	 * the checked state is added to the row's content description, because the row itself is
	 * clickable.
	 */
	private void showRadioButtonState()
	{
		quantityContainer.setVisibility(View.GONE);
		radioButton.setVisibility(View.VISIBLE);
		checkBox.setVisibility(View.GONE);
		boolean isSelected = (selectedQuantity > 0);
		radioButton.setChecked(isSelected);
		String description = nameView.getText() +" ";
		itemView.setContentDescription(description + (isSelected ? "checked" : "not checked"));
	}

	private void showCheckBoxState()
	{
		quantityContainer.setVisibility(View.GONE);
		radioButton.setVisibility(View.GONE);
		checkBox.setVisibility(View.VISIBLE);
		boolean isSelected = (selectedQuantity > 0);
		checkBox.setChecked(isSelected);
		String description = nameView.getText() +" ";
		itemView.setContentDescription(description + (isSelected ? "checked" : "not checked"));
	}

	/**
	 * The stepper state shows the number but leaves the row's content description as it was.
	 */
	private void showQuantityState()
	{
		quantityContainer.setVisibility(View.VISIBLE);
		radioButton.setVisibility(View.GONE);
		checkBox.setVisibility(View.GONE);
		quantityView.setText(selectedQuantity + "");
	}

	/**
	 * Reads each modifier's stored quantity from modifiersLayout rather than from row holders;
	 * modifiers with no selection add nothing.
	 */
	private int getTotalSelectedQuantity()
	{
		int totalSelectedQuantity = 0;
		for(ProductModifier modifier: category.modifiers)
		{
			ProductModifierSelected selectedModifier = modifiersLayout.getSelectedModifierWithId(modifier.modifierId);
			if (selectedModifier != null)
				totalSelectedQuantity += selectedModifier.quantity;
		}
		return totalSelectedQuantity;
	}

	/**
	 * Depth-first walk that adds each nested pick's name before the names of its own children. A
	 * holding B (which holds C) and D yields B, C, D. The top-level modifier's own name is not
	 * added.
	 */
	public void appendNestedModifierNames(ProductModifierSelected modifier, List<String> productModifierNestedSelectedNames)
	{
		if (modifier != null && modifier.getModifiers() != null)
		{

			for (ProductModifierSelected subModifier : modifier.getModifiers())
			{
				productModifierNestedSelectedNames.add(subModifier.productModifier.name);
				appendNestedModifierNames(subModifier, productModifierNestedSelectedNames);
			}
		}
	}

	public void invalidate(ProductModifierCategory category, ProductModifier modifier, ProductModifierSelected selectedModifier)
	{
		this.category = category;
		this.modifier = modifier;
		// No selection means quantity 0, which the radio and checkbox states show as unchecked.
		this.selectedQuantity = (selectedModifier != null ? selectedModifier.quantity : 0);
		this.minQuantity = category.minChoiceQuantity;
		this.maxQuantity = category.maxChoiceQuantity;
		this.maxAggregateQuantity = category.maxAggregateQuantity;
		nameView.setText(modifier.name);

		if (category.supportsChoiceQuantities)
		{
			// A zero increment becomes 1 so the stepper always moves. The increment is set only in
			// this branch, and the other branches hide the stepper.
			choiceQuantityIncrement = category.choiceQuantityIncrement;
			if (choiceQuantityIncrement == 0)
				choiceQuantityIncrement = 1;
			showQuantityState();
		}
		else
		{
			// Single-choice categories with more than one option, and all mandatory categories,
			// show a radio button; every other category shows a checkbox.
			if((category.maxSelects == 1 && category.modifiers.size() > 1) || category.isMandatory)
				showRadioButtonState();
			else
				showCheckBoxState();
		}

		List<String> productModifierNestedSelectedNames = new ArrayList<>();
		appendNestedModifierNames(selectedModifier, productModifierNestedSelectedNames);

		String extraInfo = "";
		String nestedSelectedModifierNamesText = "";
		if (productModifierNestedSelectedNames.size() > 0)
			nestedSelectedModifierNamesText = TextUtils.join(", ", productModifierNestedSelectedNames);

		// Builds the secondary line: an optional "+" when the price adds to the parent's, then the
		// dollar cost, then " • " and the calorie text. A cost of 0 or less shows no price, and
		// when both parts are empty the line is hidden.
		String costText = "";
		if (modifier.cost > 0)
			costText =  "$"+ FormatterMap.getStringWithMinFractionDigits(modifier.cost, 2);
		String calories = modifier.getCalories();
		//If modifier adjusts the parent's calories then prefix the calorie text with Adds/Removes
		if (modifier.adjustsParentCalories())
		{
			calories =  (modifier.addCaloriesToParent() ? "Adds ": "Removes ") + calories;
		}

		if (!costText.isEmpty())
		{
			if(modifier.adjustsParentPrice)
				extraInfo += "+";
			extraInfo += costText;
		}

		if (!calories.isEmpty())
		{
			String separator = (extraInfo.isEmpty()) ? "" : " \u2022 ";  //Add separator if cost text is present
			extraInfo += separator + calories;
		}

		if (extraInfo.isEmpty())
			costView.setVisibility(View.GONE);
		else
		{
			costView.setVisibility(View.VISIBLE);
			costView.setText(extraInfo);
		}

		if (nestedSelectedModifierNamesText.isEmpty())
		{
			selectedView.setVisibility(View.GONE);
		}
		else
		{
			selectedView.setVisibility(View.VISIBLE);
			selectedView.setText(nestedSelectedModifierNamesText);
		}

		// Edit is offered only for a selected modifier that has its own nested categories.
		if(selectedModifier != null && modifier.modifierCategories != null)
			editButton.setVisibility(View.VISIBLE);
		else
			editButton.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view)
	{
		int viewId = view.getId();
		if (viewId == R.id.increaseQuantity)
		{
			increaseQuantity();
		}
		else if (viewId == R.id.decreaseQuantity)
		{
			decreaseQuantity();
		}
		else
		{
			// Clicks that are not on the two stepper buttons go to the layout; the last argument
			// is true only for the edit button.
			modifiersLayout.productModifierSelected(view, category, modifier, viewId == R.id.editModifier);
		}
	}
}
