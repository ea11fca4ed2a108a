/*
 * Holds typed references to the views of the fragment_menu layout so callers need not look each
 * one up by ID. An instance comes either from inflate, which builds R.layout.fragment_menu and
 * then delegates to bind, or from passing an already-inflated root straight to bind. bind resolves
 * each required child, stops at the first one that is absent, and otherwise hands them all to the
 * private constructor, after which the fields never change. The root must be a NestedScrollView,
 * since bind casts it to that type twice.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentMenuBinding {
  @NonNull
  public final FloatingActionButton basketFAB;

  @NonNull
  public final FrameLayout basketFABContainer;

  @NonNull
  public final NomNomTextView basketFABText;

  @NonNull
  public final RecyclerView disclaimerRecycler;

  @NonNull
  public final RecyclerView favRecyclerView;

  /**
   * Not a separate child: bind assigns this from the cast root rather than from a lookup, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFavOrder;

  @NonNull
  public final RelativeLayout rlFavSection;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final NomNomTextView titleFav;

  @NonNull
  public final RecyclerView tradmarkDisclaimerRecycler;

  @NonNull
  public final TextView tramarkTitle;

  @NonNull
  public final NomNomTextView tvSeeAll;

  /**
   * Typed as plain View, so bind applies no cast and any view class carrying R.id.view is
   * accepted.
   */
  @NonNull
  public final View view;

  private FragmentMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull FloatingActionButton basketFAB, @NonNull FrameLayout basketFABContainer,
      @NonNull NomNomTextView basketFABText, @NonNull RecyclerView disclaimerRecycler,
      @NonNull RecyclerView favRecyclerView, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlFavOrder,
      @NonNull RelativeLayout rlFavSection, @NonNull Button searchButton,
      @NonNull NomNomTextView titleFav, @NonNull RecyclerView tradmarkDisclaimerRecycler,
      @NonNull TextView tramarkTitle, @NonNull NomNomTextView tvSeeAll, @NonNull View view) {
    this.rootView = rootView;
    this.basketFAB = basketFAB;
    this.basketFABContainer = basketFABContainer;
    this.basketFABText = basketFABText;
    this.disclaimerRecycler = disclaimerRecycler;
    this.favRecyclerView = favRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.rlFavOrder = rlFavOrder;
    this.rlFavSection = rlFavSection;
    this.searchButton = searchButton;
    this.titleFav = titleFav;
    this.tradmarkDisclaimerRecycler = tradmarkDisclaimerRecycler;
    this.tramarkTitle = tramarkTitle;
    this.tvSeeAll = tvSeeAll;
    this.view = view;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Set once by the constructor from the view passed to bind and exposed through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no LayoutParams from a container, so the layout_*
    // attributes on its top element are not applied until whoever adds it supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own top element, which
    // bind expects; with true, inflate would return the parent instead. Passing parent still lets
    // it generate LayoutParams for the root, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing view's ID for the code after the block. A successful return from inside the block
    // skips the throw.
    missingId: {
      id = R.id.basketFAB;
      // If a view with this ID exists but is of another class, the cast throws ClassCastException
      // before the null check is reached.
      FloatingActionButton basketFAB = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (basketFAB == null) {
        break missingId;
      }

      id = R.id.basketFABContainer;
      FrameLayout basketFABContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (basketFABContainer == null) {
        break missingId;
      }

      id = R.id.basketFABText;
      NomNomTextView basketFABText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (basketFABText == null) {
        break missingId;
      }

      id = R.id.disclaimerRecycler;
      RecyclerView disclaimerRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (disclaimerRecycler == null) {
        break missingId;
      }

      id = R.id.fav_recycler_view;
      RecyclerView favRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (favRecyclerView == null) {
        break missingId;
      }

      // Reuses the root without a lookup; a root of any other type fails here with
      // ClassCastException.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_fav_order;
      RelativeLayout rlFavOrder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFavOrder == null) {
        break missingId;
      }

      id = R.id.rl_fav_section;
      RelativeLayout rlFavSection = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFavSection == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.title_fav;
      NomNomTextView titleFav = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleFav == null) {
        break missingId;
      }

      id = R.id.tradmarkDisclaimerRecycler;
      RecyclerView tradmarkDisclaimerRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tradmarkDisclaimerRecycler == null) {
        break missingId;
      }

      id = R.id.tramarkTitle;
      TextView tramarkTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tramarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      NomNomTextView tvSeeAll = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups found a view.
      return new FragmentMenuBinding((NestedScrollView) rootView, basketFAB, basketFABContainer,
          basketFABText, disclaimerRecycler, favRecyclerView, nestedScrollView, recyclerView,
          rlFavOrder, rlFavSection, searchButton, titleFav, tradmarkDisclaimerRecycler, tramarkTitle,
          tvSeeAll, view);
    }
    // getResourceName gives the full "package:id/name" form, so a missing searchButton is reported
    // with a name ending in "id/searchButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
