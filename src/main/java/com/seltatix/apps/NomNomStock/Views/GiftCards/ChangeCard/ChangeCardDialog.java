/*
 * Dialog that lists gift cards so the user can choose one, marking the preferred card with a tick.
 * The static show method packs the card list and the optional preferred card into the fragment
 * arguments with Parceler, then shows the dialog. onCreateView loads the preferred card before
 * building the adapter, so the rows can compare against it. Choosing a row sends the card in an
 * Intent straight to the target fragment's onActivityResult, then closes the dialog.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.ChangeCard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomBaseDialogFragment;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class ChangeCardDialog extends NomNomBaseDialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    View rootView;
    /**
     * Public so ChangeCardDialogAdapter can read it to place the tick; stays null when no
     * preferred card was passed.
     */
    public StoreValueCard preferredCard;
    ChangeCardDialogAdapter adapter;

    /**
     * The target fragment gets request code 0, and getTargetRequestCode returns it when a row is
     * chosen.
     */
    public static ChangeCardDialog show(BaseActivity activity, Fragment requestFragment, List<StoreValueCard> cardList, StoreValueCard preferredCard) {
        ChangeCardDialog dialog = new ChangeCardDialog();
        dialog.setTargetFragment(requestFragment, 0);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", Parcels.wrap(cardList));
        if (preferredCard != null) {
            bundle.putParcelable("preferredCard", Parcels.wrap(preferredCard));
        }
        dialog.setArguments(bundle);
        String tag = "ChangeCardDialog";
        dialog.show(activity.getSupportFragmentManager(), tag);
        return dialog;
    }

    /**
     * The list is unwrapped from the arguments each time it is called; with no arguments it
     * returns a new empty list.
     */
    private List getCardList() {
        List cardList;
        Bundle bundle = getArguments();

        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable("data");
            cardList = Parcels.unwrap(parcelable);
        } else {
            cardList = new ArrayList<StoreValueCard>();
        }

        return cardList;
    }

    private void setupCloseButton() {
        Button button = rootView.findViewById(R.id.closeBtn);
        button.setOnClickListener(this);
    }

    private void setupListView() {
        ListView listView = rootView.findViewById(R.id.listView);
        List cardList = getCardList();
        adapter = new ChangeCardDialogAdapter(this, cardList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void loadPreferredCard() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            preferredCard = Parcels.unwrap(bundle.getParcelable("preferredCard"));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.closeBtn:
                // Allowing state loss lets the dialog close even after the host has saved its
                // state.
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_change_card, container);
        loadPreferredCard();
        setupListView();
        setupCloseButton();
        return rootView;
    }

    /**
     * The list is unwrapped again, in the same order the adapter was given, so rowIndex picks the
     * card that was tapped.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View listItem, int rowIndex, long l) {
        List<StoreValueCard> cardList = getCardList();
        StoreValueCard selectedCard = cardList.get(rowIndex);
        Intent intent = new Intent();
        intent.putExtra("selectedCard", Parcels.wrap(selectedCard));
        Fragment fragment = getTargetFragment();
        // The result goes only to a target fragment that is still added; the dialog closes in
        // either case.
        if (fragment != null && fragment.isAdded()) {
            // The Intent is passed by calling the fragment's onActivityResult directly with result
            // code 0, under the key "selectedCard".
            fragment.onActivityResult(getTargetRequestCode(), 0, intent);
        }
        ChangeCardDialog.this.dismissAllowingStateLoss();
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogWidth() {
        // 80% of the base dialog width.
        return (int) (super.getDialogWidth() * 0.8);
    }
}
