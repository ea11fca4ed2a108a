/*
 * Binds the views of the fragment_home_page_new layout, whose root is a ConstraintLayout, to typed
 * public fields. The inflate overloads inflate that layout and delegate to bind. bind looks up
 * seventeen child views by ID one after another and builds an instance only once all of them are
 * present. If any lookup comes back null, the remaining ones are skipped and a
 * NullPointerException reports the resource name of the first missing ID.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomePageNewBinding {
    /**
     * Private root of the hierarchy, returned by getRoot; bind obtains it by casting the view it
     * was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView badge;

    @NonNull
    public final RelativeLayout blankConstraint;

    @NonNull
    public final ConstraintLayout clInbox;

    @NonNull
    public final RecyclerView favRecyclerView;

    @NonNull
    public final FrameLayout iconContainer;

    @NonNull
    public final ImageView iconInbox;

    @NonNull
    public final ImageView offerBanner;

    /**
     * Typed as a LinearLayout in this layout, while the same pancoinView ID is bound as a
     * ConstraintLayout in FragmentHomePageBinding, so code shared between the two screens cannot
     * assume one type.
     */
    @NonNull
    public final LinearLayout pancoinView;

    @NonNull
    public final TextView pancoins;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlFavOrder;

    @NonNull
    public final RelativeLayout rlFavSection;

    @NonNull
    public final TextView textInbox;

    @NonNull
    public final NomNomTextView titleFav;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final NomNomTextView tvSeeAll;

    @NonNull
    public final View view;

    /**
     * Only bind calls this, after checking each argument, so all eighteen fields of an instance
     * are non-null; the references are stored as passed.
     */
    private FragmentHomePageNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
            @NonNull RelativeLayout blankConstraint, @NonNull ConstraintLayout clInbox,
            @NonNull RecyclerView favRecyclerView, @NonNull FrameLayout iconContainer, @NonNull ImageView iconInbox,
            @NonNull ImageView offerBanner, @NonNull LinearLayout pancoinView, @NonNull TextView pancoins,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlFavOrder,
            @NonNull RelativeLayout rlFavSection, @NonNull TextView textInbox, @NonNull NomNomTextView titleFav,
            @NonNull Toolbar toolbar, @NonNull NomNomTextView tvSeeAll, @NonNull View view) {
        this.rootView = rootView;
        this.badge = badge;
        this.blankConstraint = blankConstraint;
        this.clInbox = clInbox;
        this.favRecyclerView = favRecyclerView;
        this.iconContainer = iconContainer;
        this.iconInbox = iconInbox;
        this.offerBanner = offerBanner;
        this.pancoinView = pancoinView;
        this.pancoins = pancoins;
        this.recyclerView = recyclerView;
        this.rlFavOrder = rlFavOrder;
        this.rlFavSection = rlFavSection;
        this.textInbox = textInbox;
        this.titleFav = titleFav;
        this.toolbar = toolbar;
        this.tvSeeAll = tvSeeAll;
        this.view = view;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomePageNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no layout parameters
        // from a parent and must be added by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomePageNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the call returns the inflated root itself; a true flag
        // would make inflate return the parent instead, and bind could not rely on casting that.
        View root = inflater.inflate(R.layout.fragment_home_page_new, parent, false);
        if (attachToParent) {
            // Adding the root by hand requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomePageNewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the fixed order below, and the first null breaks out with id set to that
        // view's ID; a layout lacking both toolbar and badge reports badge, because badge is
        // checked first.
        missingId: {
            id = R.id.badge;
            TextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.blank_constraint;
            RelativeLayout blankConstraint = ViewBindings.findChildViewById(rootView, id);
            if (blankConstraint == null) {
                break missingId;
            }

            id = R.id.cl_inbox;
            ConstraintLayout clInbox = ViewBindings.findChildViewById(rootView, id);
            if (clInbox == null) {
                break missingId;
            }

            id = R.id.fav_recycler_view;
            RecyclerView favRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (favRecyclerView == null) {
                break missingId;
            }

            id = R.id.iconContainer;
            FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = R.id.iconInbox;
            ImageView iconInbox = ViewBindings.findChildViewById(rootView, id);
            if (iconInbox == null) {
                break missingId;
            }

            id = R.id.offer_banner;
            ImageView offerBanner = ViewBindings.findChildViewById(rootView, id);
            if (offerBanner == null) {
                break missingId;
            }

            id = R.id.pancoinView;
            LinearLayout pancoinView = ViewBindings.findChildViewById(rootView, id);
            if (pancoinView == null) {
                break missingId;
            }

            id = R.id.pancoins;
            TextView pancoins = ViewBindings.findChildViewById(rootView, id);
            if (pancoins == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_fav_order;
            RelativeLayout rlFavOrder = ViewBindings.findChildViewById(rootView, id);
            if (rlFavOrder == null) {
                break missingId;
            }

            id = R.id.rl_fav_section;
            RelativeLayout rlFavSection = ViewBindings.findChildViewById(rootView, id);
            if (rlFavSection == null) {
                break missingId;
            }

            id = R.id.textInbox;
            TextView textInbox = ViewBindings.findChildViewById(rootView, id);
            if (textInbox == null) {
                break missingId;
            }

            id = R.id.title_fav;
            NomNomTextView titleFav = ViewBindings.findChildViewById(rootView, id);
            if (titleFav == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_see_all;
            NomNomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeAll == null) {
                break missingId;
            }

            id = R.id.view;
            // Typed as View, so any widget with this ID satisfies the lookup; for the other
            // fields, a widget of an unrelated class under the expected ID would throw
            // ClassCastException at the assignment instead of taking the missing-ID path.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root cast happens only after all seventeen lookups pass, so a root of the wrong
            // type surfaces as ClassCastException rather than as a missing ID.
            return new FragmentHomePageNewBinding((ConstraintLayout) rootView, badge, blankConstraint, clInbox,
                    favRecyclerView, iconContainer, iconInbox, offerBanner, pancoinView, pancoins, recyclerView,
                    rlFavOrder, rlFavSection, textInbox, titleFav, toolbar, tvSeeAll, view);
        }
        // The message carries the resource name of the ID left in id, in package:type/entry form,
        // ending in id/badge when the badge lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
