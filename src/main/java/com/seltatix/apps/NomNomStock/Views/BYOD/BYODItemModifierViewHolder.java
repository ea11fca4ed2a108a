/*
 * Shows one option of a modifier category as a row and turns taps on it into selection changes.
 * invalidate copies the category, the option and its current selection into fields, then picks a
 * radio button or a checkbox, fills the price and calorie line, lists the names of nested choices
 * and sets whether the edit control shows. The plus and minus controls change the quantity here
 * and push it to the owning BYODItemModifiersLayout through updateModifierQuantity, and other taps
 * go to its productModifierSelected. invalidate must run before any click is handled, because the
 * click paths read the modifiers and option fields it sets.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.BYODItemModifierSelected;
import com.seltatix.apps.NomNomStock.Model.Modifiers;
import com.seltatix.apps.NomNomStock.Model.Option;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BYODItemModifierViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    Modifiers modifiers;
    Option option;
    /**
     * Quantity of this option in the layout's selection, 0 when unselected; increment and
     * decrement keep the layout in step with it.
     */
    int quantity;

    TextView nameView;
    TextView costView;
    TextView editButton;
    TextView selectedView;

    BYODItemModifiersLayout listView;

    AppCompatCheckBox checkBox;
    AppCompatRadioButton radioButton;

    View quantityContainer;

    TextView quantityView;
    /**
     * Limits read by the quantity controls: maxSelection caps the category total, minQuantity and
     * maxQuantity bound this option, and step is how far each tap moves the quantity.
     */
    int maxSelection;
    int minQuantity;
    int maxQuantity;
    int step;

    public BYODItemModifierViewHolder(BYODItemModifiersLayout aListView, View itemView) {
        super(itemView);
        listView = aListView;

        nameView = itemView.findViewById(R.id.productModifierName);
        costView = itemView.findViewById(R.id.productModifierCost);

        itemView.findViewById(R.id.decreaseQuantity).setOnClickListener(this);
        itemView.findViewById(R.id.increaseQuantity).setOnClickListener(this);

        itemView.setOnClickListener(this);

        quantityView = itemView.findViewById(R.id.modifierQuantity);

        quantityContainer = itemView.findViewById(R.id.quantityContainer);

        costView = itemView.findViewById(R.id.productModifierCost);
        selectedView = itemView.findViewById(R.id.productModifierSelected);

        checkBox = itemView.findViewById(R.id.checkBox);
        radioButton = itemView.findViewById(R.id.radioButton);

        editButton = itemView.findViewById(R.id.editModifier);
        editButton.setOnClickListener(this);

        checkBox.setOnClickListener(this);
        radioButton.setOnClickListener(this);
    }

    private void decrement() {
        // Lowers the quantity only while at least one whole step remains above the minimum; with
        // minQuantity 0 and step 1, a quantity of 1 drops to 0 and the layout then removes the
        // option's selection entry.
        if ((quantity) >= minQuantity + step) {
            quantity -= step;
        } else {
            return;
        }
        quantityView.setText("" + quantity);
        listView.updateModifierQuantity(option, quantity);
    }

    private void increment() {
        // Refuses when one more step would pass maxQuantity or the category total has already
        // reached maxSelection; with maxQuantity 3 and step 1, a quantity of 3 is refused because
        // 3 > 2.
        if (quantity > maxQuantity - step || !canSelectMore()) {
            NomNomAlertViewUtils.showAlert(listView.activity,String.format(listView.getContext().getString(R.string.productSelectAmount), maxSelection));
            return;
        } else {
            quantity += step;
        }
        quantityView.setText("" + quantity);
        listView.updateModifierQuantity(option, quantity);
    }

    private boolean canSelectMore() {
        // Compares the summed quantities of every option in the category, not the number of
        // selected options.
        return getTotalSelectedQuantity() < maxSelection;
    }

    private void bindRadioView() {
        quantityContainer.setVisibility(View.GONE);
        radioButton.setVisibility(View.VISIBLE);
        checkBox.setVisibility(View.GONE);
        // A row counts as checked whenever its quantity is above zero.
        boolean checked = quantity > 0;
        radioButton.setChecked(checked);

        // Spoken label made of the option name and its checked state.
        String contentDescription = nameView.getText() + " " + (checked ? "checked" : "not checked");
        this.itemView.setContentDescription(contentDescription);
    }

    private void bindCheckBoxView() {
        quantityContainer.setVisibility(View.GONE);
        radioButton.setVisibility(View.GONE);
        checkBox.setVisibility(View.VISIBLE);
        boolean checked = quantity > 0;
        checkBox.setChecked(checked);

        String contentDescription = nameView.getText() + " " + (checked ? "checked" : "not checked");
        this.itemView.setContentDescription(contentDescription);
    }

    private void bindQuantityView() {
        quantityContainer.setVisibility(View.VISIBLE);
        radioButton.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);

        // Only sets the quantity text; the radio or checkbox bind that follows in invalidate
        // decides which control stays visible.
        quantityView.setText( quantity + "" );
    }

    private int getTotalSelectedQuantity() {
        int total = 0;
        for (Option p : modifiers.options) {
            // Options with no entry in the layout's selection add nothing to the total.
            BYODItemModifierSelected selected = listView.getSelectedModifierWithId(p.id);
            if (selected == null)
                continue;
            total += selected.quantity;
        }
        return total;
    }
    /**
     * Walks the nested choices depth first, adding each name before its own children, so a child A
     * holding B, followed by a child C, yields A, B, C.
     */
    public void appendNestedModifierNames(BYODItemModifierSelected selected, List<String> combinedNames) {
        if (selected == null || selected.getModifiers() == null)
            return;

        for (BYODItemModifierSelected child : selected.getModifiers()) {
            combinedNames.add(child.productModifier.name);
            appendNestedModifierNames(child, combinedNames);
        }
    }
    public void invalidate(final Modifiers modifiers, final Option option, BYODItemModifierSelected selected) {
        this.modifiers = modifiers;
        this.option = option;
        // A missing selection means quantity 0, which the binds show as unchecked.
        this.quantity = selected != null ? selected.quantity : 0;

        nameView.setText(option.name);

        bindQuantityView();
        // A single choice among several options, or any required category, shows a radio button;
        // every other category shows a checkbox.
        if ((modifiers.maxSelection == 1 && modifiers.options.size() > 1) || modifiers.isRequired) {
            bindRadioView();
        } else {
            bindCheckBoxView();
        }

        List<String> combinedNames = new ArrayList<>();
        appendNestedModifierNames(selected, combinedNames);

        String selectedText = "";
        if (combinedNames.size() > 0)
        {
            selectedText = TextUtils.join(", ", combinedNames);
        }

        String costText = "";

        // Price and calories share one line, joined by " • " when both are positive; calories are
        // a double, so a value of 120 prints as 120.0.
        if(option.price > 0)
        {
            costText = "$"+FormatterMap.getStringWithMinFractionDigits(option.price,2);
        }

        double calorieValue = option.getCalories();
        if (!costText.isEmpty())
            costText += "";

        if (calorieValue > 0) {
            costText += costText.isEmpty() ? calorieValue : " • " + calorieValue;
        }

        // The cost line and the nested-names line are each hidden when they have no text.
        if (costText.isEmpty()) {
            costView.setVisibility(View.GONE);
        } else {
            costView.setVisibility(View.VISIBLE);
            costView.setText(costText);
        }

        if (selectedText.isEmpty()) {
            selectedView.setVisibility(View.GONE);
        } else {
            selectedView.setVisibility(View.VISIBLE);
            selectedView.setText(selectedText);
        }

        // Edit is offered only for an option that is selected and has nested categories of its
        // own.
        if (selected != null && option.modifiers.size() != 0) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.increaseQuantity) {
            increment();
        } else if (id == R.id.decreaseQuantity) {
            decrement();
        } else {
            // The row itself, the checkbox, the radio button and the edit control all arrive here;
            // the last argument is true only for the edit control.
            listView.productModifierSelected(v,modifiers, option, id == R.id.editModifier);
        }
    }
}
