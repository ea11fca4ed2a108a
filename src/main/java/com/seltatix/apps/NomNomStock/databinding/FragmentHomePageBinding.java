/*
 * Holds typed references to the views of the fragment_home_page layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind looks up twelve child views by ID in a fixed order and passes them, with the ScrollView
 * root, to the private constructor. Any absent view stops the lookups and raises an exception
 * naming that ID, so a returned instance always has every field set.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomePageBinding {
    /**
     * Kept private and reached through getRoot; it holds the view that bind casts to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView homePageMessageText;

    @NonNull
    public final TextView homePageQuestion;

    @NonNull
    public final ImageView imageMask;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final NomNomButton orderButton;

    @NonNull
    public final Barrier pancoinGuideline;

    @NonNull
    public final ImageView pancoinImage;

    @NonNull
    public final ImageView pancoinStack;

    @NonNull
    public final ConstraintLayout pancoinView;

    @NonNull
    public final TextView pancoins;

    @NonNull
    public final TextView rewardsBlurb;

    @NonNull
    public final NomNomButton viewRewardsButton;

    /**
     * Private, so bind is the only way to build an instance; it stores the references it is given
     * and does no checks of its own, relying on bind having rejected every null.
     */
    private FragmentHomePageBinding(@NonNull ScrollView rootView, @NonNull TextView homePageMessageText,
            @NonNull TextView homePageQuestion, @NonNull ImageView imageMask, @NonNull ImageView logo,
            @NonNull NomNomButton orderButton, @NonNull Barrier pancoinGuideline, @NonNull ImageView pancoinImage,
            @NonNull ImageView pancoinStack, @NonNull ConstraintLayout pancoinView, @NonNull TextView pancoins,
            @NonNull TextView rewardsBlurb, @NonNull NomNomButton viewRewardsButton) {
        this.rootView = rootView;
        this.homePageMessageText = homePageMessageText;
        this.homePageQuestion = homePageQuestion;
        this.imageMask = imageMask;
        this.logo = logo;
        this.orderButton = orderButton;
        this.pancoinGuideline = pancoinGuideline;
        this.pancoinImage = pancoinImage;
        this.pancoinStack = pancoinStack;
        this.pancoinView = pancoinView;
        this.pancoins = pancoins;
        this.rewardsBlurb = rewardsBlurb;
        this.viewRewardsButton = viewRewardsButton;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the hierarchy is built detached and the caller
        // must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so this returns the inflated root
        // rather than the parent; parent, when given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomePageBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the first view that
        // was missing.
        int id;
        // Each break leaves this block early and skips the return; checks run in declaration
        // order, so if both logo and pancoins were absent the error would name logo, which is
        // checked fourth.
        missingId: {
            id = R.id.homePageMessageText;
            // findChildViewById searches the views below rootView and returns null when nothing
            // matches; a root that is not a ViewGroup yields null here and fails on this first ID.
            TextView homePageMessageText = ViewBindings.findChildViewById(rootView, id);
            if (homePageMessageText == null) {
                break missingId;
            }

            id = R.id.home_page_question;
            TextView homePageQuestion = ViewBindings.findChildViewById(rootView, id);
            if (homePageQuestion == null) {
                break missingId;
            }

            id = R.id.imageMask;
            ImageView imageMask = ViewBindings.findChildViewById(rootView, id);
            if (imageMask == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.orderButton;
            NomNomButton orderButton = ViewBindings.findChildViewById(rootView, id);
            if (orderButton == null) {
                break missingId;
            }

            id = R.id.pancoinGuideline;
            Barrier pancoinGuideline = ViewBindings.findChildViewById(rootView, id);
            if (pancoinGuideline == null) {
                break missingId;
            }

            id = R.id.pancoinImage;
            ImageView pancoinImage = ViewBindings.findChildViewById(rootView, id);
            if (pancoinImage == null) {
                break missingId;
            }

            id = R.id.pancoin_stack;
            ImageView pancoinStack = ViewBindings.findChildViewById(rootView, id);
            if (pancoinStack == null) {
                break missingId;
            }

            id = R.id.pancoinView;
            ConstraintLayout pancoinView = ViewBindings.findChildViewById(rootView, id);
            if (pancoinView == null) {
                break missingId;
            }

            id = R.id.pancoins;
            TextView pancoins = ViewBindings.findChildViewById(rootView, id);
            if (pancoins == null) {
                break missingId;
            }

            id = R.id.rewards_blurb;
            TextView rewardsBlurb = ViewBindings.findChildViewById(rootView, id);
            if (rewardsBlurb == null) {
                break missingId;
            }

            id = R.id.view_rewards_button;
            NomNomButton viewRewardsButton = ViewBindings.findChildViewById(rootView, id);
            if (viewRewardsButton == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the cast throws ClassCastException
            // if the root passed to bind is some other view type.
            return new FragmentHomePageBinding((ScrollView) rootView, homePageMessageText, homePageQuestion,
                    imageMask, logo, orderButton, pancoinGuideline, pancoinImage, pancoinStack, pancoinView, pancoins,
                    rewardsBlurb, viewRewardsButton);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
