/*
 * Screen for choosing a design for a new digital gift card. It inflates its view binding, sets the
 * title, runs the base class's grid setup and wires the done button; the base class supplies the
 * design list and an EditCardAdapter supplies the card name. Selection changes reach setSelected
 * through the adapter callback and enable the done button. A tap on done opens the load-amount
 * screen with the name and design, and a RESULT_OK coming back is passed on to this screen's
 * caller before it closes.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.CreateCard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seltatix.apps.NomNomStock.Model.StoreValueCardDesign;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.BaseSelectCardDesignActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.SelectCardAdapter;
import com.seltatix.apps.NomNomStock.Views.GiftCards.EditCard.EditCardAdapter;
import com.seltatix.apps.NomNomStock.Views.GiftCards.Reload.SelectLoadAmountActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityChooseDesignBinding;

public class CreateCardActivity extends BaseSelectCardDesignActivity implements SelectCardAdapter.CardSelectionCallback {
    private ActivityChooseDesignBinding binding;

    public static void show(Activity source) {
        show(source, null);
    }

    public static void show(Activity source, Bundle bundle) {
        TransitionManager.startActivityForResult(source, CreateCardActivity.class, bundle, 123);
    }

    @Override
    protected void createAdapter() {
        // The cast in onClick relies on this adapter being an EditCardAdapter.
        adapter = new EditCardAdapter(this, cards);
        adapter.setCardSelectionCallback(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code leaves this screen open so the user can pick again.
        if (resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }

    public void onClick() {
        StoreValueCardDesign design = adapter.getSelectedDesign();

        if (design != null) {
            SelectLoadAmountActivity.show(this, ((EditCardAdapter) adapter).getCardName(), design);
        }
    }

    private void onDoneClicked(View v) {
        onClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityChooseDesignBinding.inflate(getLayoutInflater());
        // The content view must be set before setupRecyclerView, because its ButterKnife binding
        // looks up the recycler view in that view.
        setContentView(binding.getRoot());

        setTitle(getString(R.string.giftCardNewDigitalTitle));

        setupRecyclerView();

        binding.doneBtn.setText(R.string.giftCardCreateDone);
        binding.doneBtn.setOnClickListener(v -> onDoneClicked(v));
    }

    @Override
    public void setSelected(boolean selected) {
        binding.doneBtn.setClickable(selected);
        binding.doneBtn.setEnabled(selected);
        binding.doneBtn.setActivated(selected);
    }
}
