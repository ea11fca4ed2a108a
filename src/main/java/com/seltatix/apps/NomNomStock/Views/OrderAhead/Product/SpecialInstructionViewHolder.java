/*
 * Holds the special-instruction field and remove-from-order link for the product screen, keeping
 * the field and ProductActivity.specialInstruction in step: each edit writes the text to the
 * activity, and invalidate copies the activity's value back into the field.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.TextViewUtils;

public class SpecialInstructionViewHolder extends RecyclerView.ViewHolder implements TextWatcher, View.OnClickListener {
    EditText specialInstructionEditText;
    ProductActivity productActivity;

    public SpecialInstructionViewHolder(ProductActivity activity, View view) {
        super(view);
        this.productActivity = activity;
        specialInstructionEditText = view.findViewById(R.id.specialInstruction);
        specialInstructionEditText.addTextChangedListener(this);
        TextView removeFromOrderTextView = view.findViewById(R.id.removeFromOrder);
        // The remove link is only shown and wired when the activity has a basket product;
        // otherwise it is hidden with no listener, so onClick only fires for an existing basket
        // entry.
        if (activity.getBasketProduct() == null) {
            removeFromOrderTextView.setVisibility(View.GONE);
        } else {
            TextViewUtils.underlineTextView(removeFromOrderTextView);
            removeFromOrderTextView.setOnClickListener(this);
        }
    }

    /**
     * setText here fires afterTextChanged, which writes the same value back to the activity.
     */
    public void invalidate() {
        specialInstructionEditText.clearFocus();
        specialInstructionEditText.setText(productActivity.specialInstruction);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        Editable text = specialInstructionEditText.getText();
        String value;
        if (text != null) {
            value = text.toString();
        } else {
            value = "";
        }
        this.productActivity.specialInstruction = value;
    }

    @Override
    public void onClick(View view) {
        this.productActivity.showDeleteConfirmationDialog();
    }
}
