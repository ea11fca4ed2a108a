/*
 * ViewHolder for the name header row. It wraps the EditText, registers a capitalizing watcher and
 * then itself, and after each change forwards the field's full text to the listener, so the
 * adapter's stored name tracks what the field shows.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.EditCard;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.CapitalizeTextWatcher;

public class EditCardHeaderView extends RecyclerView.ViewHolder implements TextWatcher {

    EditCardNameListener listener;
    EditText cardNameField;

    public EditCardHeaderView(View itemView, EditCardNameListener listener) {
        super(itemView);

        this.listener = listener;
        setupCardNameField();
    }

    private void setupCardNameField() {
        this.cardNameField = (EditText) itemView.findViewById(R.id.cardName);
        // Registered before this holder, so the capitalizing watcher is notified first on each
        // change.
        cardNameField.addTextChangedListener(new CapitalizeTextWatcher(cardNameField));
        cardNameField.addTextChangedListener(this);
    }

    public void invalidate(String name) {
        // setText fires the registered text watchers, so invalidating also reports the name back
        // to the listener.
        this.cardNameField.setText(name);
    }

// region TextChangeListener

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}


    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) listener.setName(s.toString());
    }

// endregion
}
