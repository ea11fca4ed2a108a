/*
 * Shows one payment card as a two-sided view, a front and a back that the flip button toggles
 * between with an animation. invalidate binds a store value card, or null for the loyalty card,
 * loads its image with Picasso, builds the QR code from the logged-in user, refreshes the flip
 * icon and turns the card back to its front. isFrontShowing is the state that flipCard,
 * updateFlipButton and forcefullyShowFrontView share.
 */
package com.seltatix.apps.NomNomStock.Views.CheckIn;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;

public class CheckInCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Null means the holder shows the loyalty card instead of a store value card.
     */
    public StoreValueCard storeValueCard;
    ImageView flipButton;
    ImageView cardImage;
    View qrCodeImageContainer;
    ImageView qrCodeImage;
    /**
     * Starts true and is toggled by every flipCard call. It must match the side on screen, or the
     * icon and the flip direction come out wrong.
     */
    boolean isFrontShowing = true;
    private View backCardView;
    private View frontCardView;

    public CheckInCardViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        cardImage = itemView.findViewById(R.id.cardImage);
        qrCodeImage = (ImageView) itemView.findViewById(R.id.qrCodeImage);
        qrCodeImageContainer = itemView.findViewById(R.id.qrCodeImageContainer);
        flipButton = (ImageView) itemView.findViewById(R.id.flipButton);
        flipButton.setOnClickListener(this);
        backCardView = itemView.findViewById(R.id.backCardView);
        frontCardView = itemView.findViewById(R.id.frontCardView);
    }

    /**
     * Leaves the existing QR image unchanged when no user is logged in. For example, with card
     * number N and user code C the payload is N|C|, and without a card it is |C|.
     */
    private void generateQrCode() {
        User loggedInUser = UserService.sharedInstance().getLoggedInUser();
        if (loggedInUser != null) {
            // the user's code is wrapped in pipes; a store value card number is prefixed when present
            String userPayCodePayload = "|" + loggedInUser.getQrCode() + "|";
            if (storeValueCard != null) {
                String sValCardPayload = storeValueCard.getCardNumber() + userPayCodePayload;
                NomNomUtils.generateQRCode(qrCodeImage, sValCardPayload);
            } else {
                NomNomUtils.generateQRCode(qrCodeImage, userPayCodePayload);
            }
        }
    }

    private void loadCardImage() {
        // A null card falls back to the bundled loyalty card drawable. Both paths show the loading
        // drawable until Picasso has loaded the image.
        if (storeValueCard != null) {
            Picasso.get().load(storeValueCard.getImage()).placeholder(R.drawable.card_loading).into(cardImage);
        } else {
            Picasso.get().load(R.drawable.loyalty_card).placeholder(R.drawable.card_loading).into(cardImage);
        }
    }

    private void updateFlipButton() {
        if (isFrontShowing == true) {
            flipButton.setImageResource(R.drawable.flip_front);
        } else {
            flipButton.setImageResource(R.drawable.flip_back);
        }
    }

    /**
     * The animation is always built from front to back and is reversed when the back is showing,
     * so the same two views serve both directions. Passing false for smoothFlip sets a zero
     * duration, which makes the switch instant. The flag is toggled right after the animation
     * starts, and the icon is then refreshed from the new value.
     */
    public void flipCard(boolean smoothFlip) {

        View rootLayout = itemView.findViewById(R.id.cardImageContainerRoot);

        View visibleView;
        View inVisibleView;

        visibleView = frontCardView;
        inVisibleView = backCardView;

        FlipAnimation flipAnimation = new FlipAnimation(visibleView, inVisibleView);

        if (!smoothFlip) {
            flipAnimation.setDuration(0);
        }

        if (isFrontShowing == false) {
            flipAnimation.reverse();
        }

        rootLayout.startAnimation(flipAnimation);

        isFrontShowing = !isFrontShowing;

        updateFlipButton();
    }

    /**
     * Called on rebind so that a recycled holder left on its back side starts on its front,
     * flipping instantly.
     */
    public void forcefullyShowFrontView() {
        if (isFrontShowing == false) {
            flipCard(false);
        }
    }

    public void invalidate(StoreValueCard card) {
        storeValueCard = card;
        loadCardImage();
        generateQrCode();
        updateFlipButton();
        forcefullyShowFrontView();
    }


    @Override
    public void onClick(View v) {
        // Only the flip button registers this listener, so any click here runs an animated flip.
        flipCard(true);
    }

}
