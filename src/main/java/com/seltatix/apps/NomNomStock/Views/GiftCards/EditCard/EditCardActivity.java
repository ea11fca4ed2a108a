/*
 * Edits a gift card's name and design. The card arrives through the transition bundle, and
 * populateFromCard loads its name and design into the adapter. Every later name or design change
 * flows back through the adapter into setSelected, which enables the done button only when the
 * adapter reports a complete choice and hasChanges finds a difference from the card. Tapping done
 * sends the card, the chosen design and the typed name to the store-value card service, and the
 * screen returns to the previous one on success.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.EditCard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardDesign;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.BaseSelectCardDesignActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.SelectCardAdapter;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivityEditCardBinding;

import logging.ErrorLogger;
import org.parceler.Parcels;

/**
 * Lets the user change the name and the design of a gift card.
 */
public class EditCardActivity extends BaseSelectCardDesignActivity implements SelectCardAdapter.CardSelectionCallback {

    /**
     * View binding inflated in onCreate; setSelected writes to binding.doneBtn, so it must be set
     * before populateFromCard triggers the first selection callback.
     */
    private ActivityEditCardBinding binding;

// region Helpers

    private EditCardAdapter getAdapter() {
        return (EditCardAdapter) adapter;
    }

    private StoreValueCard getCard() {
        // Reads the card from the same "card" key that show writes, unwrapping it anew on each
        // call.
        return Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("card"));
    }

    /**
     * True when a design with a different id is selected, or when the adapter's name differs from
     * the name shown for the card when the screen opened.
     */
    private boolean hasChanges() {
        StoreValueCard card = getCard();

        // A null or empty stored name counts as the default label, which is also what
        // populateFromCard puts in the field, so opening an unnamed card does not look like an
        // edit: name "" shows the default label, the adapter holds that label, and the comparison
        // yields no change.
        String shownName = (card.getCardName() != null && !card.getCardName().isEmpty()) ? card.getCardName() : getString(R.string.giftCardDefault);
        boolean name = (getAdapter().getCardName() != null && !shownName.equals(getAdapter().getCardName()));

        // Designs compare by id only, and a null selection never counts as a change; a card with
        // design 3 and design 5 selected gives true.
        boolean design = (adapter.getSelectedDesign() != null && card.getDesignId() != adapter.getSelectedDesign().getDesignId());

        return (name || design);
    }

// endregion

// region Listeners

    public void onClick() {
        StoreValueCard card = getCard();
        // The completion block closes this loading dialog whether or not the update failed.
        LoadingDialog.show(this, getString(R.string.pleaseWait));

        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                 StoreValueCardDesign design = adapter.getSelectedDesign();
                // The card's current preferred flag is passed through unchanged, so editing here
                // never alters which card is preferred.
                StoreValueCardService.sharedInstance().updateCard(card, design, getAdapter().getCardName(), card.isPreferred());

            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                LoadingDialog.dismiss();
                // On failure the screen stays open with the user's edits intact; on success it
                // leaves via onBackPressed.
                if (error != null) {
                    NomNomUtils.showErrorAlert(EditCardActivity.this, error);
                } else {
                    onBackPressed();
                }
            }
        });
    }

    private void onDoneClicked(View view) { onClick(); }

// endregion

// region Initializations

    private void populateFromCard(){
        StoreValueCard card = getCard();

        if (card == null) finish();

        String cardName = (card.getCardName() != null && !card.getCardName().isEmpty()) ? card.getCardName() : getString(R.string.giftCardDefault);
        // setName also runs the adapter's enableSelectButton and so reaches setSelected, with the
        // field holding the same label that hasChanges compares against.
        getAdapter().setName(cardName);
        int designId = card.getDesignId();

        StoreValueCardDesign design = null;
        try {
            // The design is looked up in cached data only; if the lookup throws, the error is
            // logged and no selection is set from the card.
            design = StoreValueCardService.sharedInstance().getCardDesign(designId, DataOrigin.CachedData);
            adapter.setSelectedDesign(design);
        } catch (Exception e) { ErrorLogger.logException(e); }

        // Rebinding makes the header pick up the stored name and the design list reflect the
        // selection.
        adapter.notifyDataSetChanged();
    }

// endregion

// region Callbacks
    @Override
    public void setSelected(boolean selected) {
        // The adapter's verdict is overridden to false when nothing differs, so the button enables
        // only for a complete and actual change.
        if (!hasChanges()) {
            selected = false;
        }

        binding.doneBtn.setClickable(selected);
        binding.doneBtn.setEnabled(selected);
    }
// endregion

// region AppCompatActivity

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitle(getString(R.string.giftCardEditTitle));

        setupRecyclerView();
        binding.doneBtn.setActivated(true);
        binding.doneBtn.setOnClickListener(this::onDoneClicked);

        // This call dereferences the adapter and fires setSelected, which touches binding.doneBtn,
        // so it must stay after inflation and the recycler setup.
        populateFromCard();
    }

// endregion

    @Override
    protected void createAdapter() {
        // Registering the activity as the selection callback is what lets the adapter's
        // enableSelectButton reach setSelected.
        adapter = new EditCardAdapter(this, cards);
        ((EditCardAdapter) adapter).setCardSelectionCallback(this);
    }

    public static void show(Activity activity, StoreValueCard card) {
        Bundle b = new Bundle();
        // This key must match the one getCard reads from the transition bundle.
        b.putParcelable("card", Parcels.wrap(card));
        TransitionManager.startActivity(activity, EditCardActivity.class, b);
    }

}
