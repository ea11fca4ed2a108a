/*
 * Inflates or wraps the gift card detail layout and holds typed references to its ten named views,
 * including a nested RowGiftCardImageBinding for the card image row. Both inflate overloads end in
 * bind. bind looks each view up by id in a fixed order and constructs the binding only once all of
 * them are found, so every public field is non-null afterwards. The first missing view stops
 * binding with a NullPointerException that names its resource.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class ActivityGiftCardDetailBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final NomNomTextView cardAmount;

    @NonNull
    public final NomNomTextView cardBalanceUpdatedAt;

    @NonNull
    public final LinearLayout cardDetailContainer;

    /**
     * Holds the nested binding built from the included card image view, not the raw View, so that
     * row's child views are reached through this object.
     */
    @NonNull
    public final RowGiftCardImageBinding cardImageContainer;

    @NonNull
    public final NomNomTextView cardName;

    @NonNull
    public final Button loadAnotherAmount;

    @NonNull
    public final NomNomTextView preferredText;

    @NonNull
    public final Button quickLoad;

    @NonNull
    public final Button refreshBalance;

    private ActivityGiftCardDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background,
            @NonNull NomNomTextView cardAmount, @NonNull NomNomTextView cardBalanceUpdatedAt,
            @NonNull LinearLayout cardDetailContainer, @NonNull RowGiftCardImageBinding cardImageContainer,
            @NonNull NomNomTextView cardName, @NonNull Button loadAnotherAmount,
            @NonNull NomNomTextView preferredText, @NonNull Button quickLoad, @NonNull Button refreshBalance) {
        this.rootView = rootView;
        this.background = background;
        this.cardAmount = cardAmount;
        this.cardBalanceUpdatedAt = cardBalanceUpdatedAt;
        this.cardDetailContainer = cardDetailContainer;
        this.cardImageContainer = cardImageContainer;
        this.cardName = cardName;
        this.loadAnotherAmount = loadAnotherAmount;
        this.preferredText = preferredText;
        this.quickLoad = quickLoad;
        this.refreshBalance = refreshBalance;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGiftCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // hierarchy or set it as content itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGiftCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed but attaching is always false here, so the inflated layout root comes
        // back rather than parent, and bind receives the right root. When attachToParent is true,
        // parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_gift_card_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGiftCardDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, and any miss breaks out of this labeled block past
        // the return to the throw below, so id still holds the missing view's id. For example, if
        // cardAmount is absent after background was found, the message names cardAmount.
        missingId:
        {
            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.cardAmount;
            NomNomTextView cardAmount = ViewBindings.findChildViewById(rootView, id);
            if (cardAmount == null) {
                break missingId;
            }

            id = R.id.cardBalanceUpdatedAt;
            NomNomTextView cardBalanceUpdatedAt = ViewBindings.findChildViewById(rootView, id);
            if (cardBalanceUpdatedAt == null) {
                break missingId;
            }

            id = R.id.cardDetailContainer;
            LinearLayout cardDetailContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardDetailContainer == null) {
                break missingId;
            }

            id = R.id.cardImageContainer;
            View cardImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardImageContainer == null) {
                break missingId;
            }
            // The included row is wrapped in its own binding only after its null check, so a
            // missing include is reported by this method under the cardImageContainer id.
            RowGiftCardImageBinding binding_cardImageContainer = RowGiftCardImageBinding.bind(cardImageContainer);

            id = R.id.cardName;
            NomNomTextView cardName = ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) {
                break missingId;
            }

            id = R.id.loadAnotherAmount;
            Button loadAnotherAmount = ViewBindings.findChildViewById(rootView, id);
            if (loadAnotherAmount == null) {
                break missingId;
            }

            id = R.id.preferredText;
            NomNomTextView preferredText = ViewBindings.findChildViewById(rootView, id);
            if (preferredText == null) {
                break missingId;
            }

            id = R.id.quickLoad;
            Button quickLoad = ViewBindings.findChildViewById(rootView, id);
            if (quickLoad == null) {
                break missingId;
            }

            id = R.id.refreshBalance;
            Button refreshBalance = ViewBindings.findChildViewById(rootView, id);
            if (refreshBalance == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; a root of another type
            // passed to bind throws ClassCastException here.
            return new ActivityGiftCardDetailBinding((RelativeLayout) rootView, background, cardAmount,
                    cardBalanceUpdatedAt, cardDetailContainer, binding_cardImageContainer, cardName, loadAnotherAmount,
                    preferredText, quickLoad, refreshBalance);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
