/*
 * Holds the views of the activity_cross_sell layout in typed final fields, one of which is itself
 * a binding for a nested part of the tree. Either inflate overload builds the tree and passes its
 * root to bind. bind looks up twelve children by id in a fixed order, casting each to its declared
 * type. It wraps one of them with CrossSellModifierLayoutBinding.bind and gives everything to the
 * private constructor. A missing child makes bind throw a NullPointerException naming that id, so
 * every field of a returned instance is non-null.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityCrossSellBinding implements ViewBinding {
  /**
   * The outermost view; bind casts whatever view it receives to RelativeLayout, so the layout's
   * top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final RelativeLayout crossSellModifierContainer;

  /**
   * Not a view but a CrossSellModifierLayoutBinding built over the child with this id, so that
   * child's own views are reached through this field's fields.
   */
  @NonNull
  public final CrossSellModifierLayoutBinding crossSellModifierLayoutDisplay;

  @NonNull
  public final RelativeLayout crossellMenuItemsContainer;

  /**
   * Declared as the app's NomNomButton, so the element with this id must be that class or bind
   * fails with ClassCastException; doneModSelectionButton follows the same rule.
   */
  @NonNull
  public final NomNomButton csCheckoutButton;

  @NonNull
  public final RecyclerView csProductRecycler;

  @NonNull
  public final NestedScrollView csScrollView;

  @NonNull
  public final NomNomButton doneModSelectionButton;

  @NonNull
  public final TextView guestsText;

  @NonNull
  public final RelativeLayout headingContainer;

  @NonNull
  public final TextView skipButton;

  /**
   * Only reached through bind, after all twelve lookups have succeeded.
   */
  private ActivityCrossSellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull RelativeLayout buttonContainer,
      @NonNull RelativeLayout crossSellModifierContainer,
      @NonNull CrossSellModifierLayoutBinding crossSellModifierLayoutDisplay,
      @NonNull RelativeLayout crossellMenuItemsContainer, @NonNull NomNomButton csCheckoutButton,
      @NonNull RecyclerView csProductRecycler, @NonNull NestedScrollView csScrollView,
      @NonNull NomNomButton doneModSelectionButton, @NonNull TextView guestsText,
      @NonNull RelativeLayout headingContainer, @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.background = background;
    this.buttonContainer = buttonContainer;
    this.crossSellModifierContainer = crossSellModifierContainer;
    this.crossSellModifierLayoutDisplay = crossSellModifierLayoutDisplay;
    this.crossellMenuItemsContainer = crossellMenuItemsContainer;
    this.csCheckoutButton = csCheckoutButton;
    this.csProductRecycler = csProductRecycler;
    this.csScrollView = csScrollView;
    this.doneModSelectionButton = doneModSelectionButton;
    this.guestsText = guestsText;
    this.headingContainer = headingContainer;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrossSellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrossSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root, which bind needs;
    // attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.activity_cross_sell, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrossSellBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the throw below with its id.
    int id;
    missingId: {
      // Each lookup stores its id in id first, so the exception reports the first missing child in
      // this order; if background and skipButton are both absent, only background is named.
      id = R.id.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      RelativeLayout buttonContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.crossSellModifierContainer;
      RelativeLayout crossSellModifierContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (crossSellModifierContainer == null) {
        break missingId;
      }

      id = R.id.crossSellModifierLayoutDisplay;
      // Kept as a plain View because it is passed to CrossSellModifierLayoutBinding.bind rather
      // than cast here.
      View crossSellModifierLayoutDisplay = ViewBindings.findChildViewById(rootView, id);
      if (crossSellModifierLayoutDisplay == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws leaves bind first, even
      // when a later child such as skipButton is also missing.
      CrossSellModifierLayoutBinding binding_crossSellModifierLayoutDisplay = CrossSellModifierLayoutBinding.bind(crossSellModifierLayoutDisplay);

      id = R.id.crossellMenuItemsContainer;
      RelativeLayout crossellMenuItemsContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (crossellMenuItemsContainer == null) {
        break missingId;
      }

      id = R.id.csCheckoutButton;
      NomNomButton csCheckoutButton = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (csCheckoutButton == null) {
        break missingId;
      }

      id = R.id.csProductRecycler;
      RecyclerView csProductRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (csProductRecycler == null) {
        break missingId;
      }

      id = R.id.csScrollView;
      NestedScrollView csScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (csScrollView == null) {
        break missingId;
      }

      id = R.id.doneModSelectionButton;
      NomNomButton doneModSelectionButton = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (doneModSelectionButton == null) {
        break missingId;
      }

      id = R.id.guestsText;
      TextView guestsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (guestsText == null) {
        break missingId;
      }

      id = R.id.headingContainer;
      RelativeLayout headingContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headingContainer == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Reached only when all lookups returned views; the nested binding is passed in place of its
      // raw view.
      return new ActivityCrossSellBinding((RelativeLayout) rootView, background, buttonContainer,
          crossSellModifierContainer, binding_crossSellModifierLayoutDisplay,
          crossellMenuItemsContainer, csCheckoutButton, csProductRecycler, csScrollView,
          doneModSelectionButton, guestsText, headingContainer, skipButton);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
