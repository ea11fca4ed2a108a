/*
 * Holds typed references to the views of the activity_byod_basket layout, so callers can reach its
 * buttons, list and empty-cart text without repeated id lookups. A caller either inflates the
 * layout through one of the inflate methods, which always end in bind, or passes an already
 * inflated root straight to bind. bind looks up every required child by id and stops at the first
 * one that is absent. Otherwise it builds an instance whose fields never change afterwards. The
 * root must be a RelativeLayout.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityByodBasketBinding {
  /**
   * The inflated layout root. It is kept private and exposed through getRootView and getRoot,
   * which both return this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomButton addMoreToOrderButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NomNomTextView itemsHeader;

  @NonNull
  public final NomNomButton placeOrderButton;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NomNomButton startOrderingButton;

  @NonNull
  public final NomNomTextView tvEmptyCart;

  /**
   * Private, so instances come only from bind, after every reference has been found non-null.
   */
  private ActivityByodBasketBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomButton addMoreToOrderButton, @NonNull LinearLayout buttonContainer,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout container,
      @NonNull NomNomTextView itemsHeader, @NonNull NomNomButton placeOrderButton,
      @NonNull RecyclerView productRecyclerView, @NonNull NestedScrollView scrollView,
      @NonNull NomNomButton startOrderingButton, @NonNull NomNomTextView tvEmptyCart) {
    this.rootView = rootView;
    this.addMoreToOrderButton = addMoreToOrderButton;
    this.buttonContainer = buttonContainer;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.itemsHeader = itemsHeader;
    this.placeOrderButton = placeOrderButton;
    this.productRecyclerView = productRecyclerView;
    this.scrollView = scrollView;
    this.startOrderingButton = startOrderingButton;
    this.tvEmptyCart = tvEmptyCart;
  }
  
  /**
   * Form for a root with no parent: the root takes no layout params from a container and is not
   * attached anywhere.
   */
  public static ActivityByodBasketBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * Same object as getRootView, typed as a plain View for callers that only need to place it in a
   * window or container.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityByodBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given. The parent still supplies
    // layout params, but attaching is done by hand below, so the value handed to bind is the
    // layout root rather than the parent. When attachToParent is true the parent must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_byod_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityByodBasketBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the view that
    // was not found.
    int id;
    // Labeled block. A missing view breaks out to the error path after the block instead of
    // returning, and reaching the return inside means all ten lookups succeeded. Lookups run in
    // field order, so when several ids are absent only the first one is reported.
    missingId: {
      id = R.id.addMoreToOrderButton;
      // The cast applies to whatever view carries this id. A view of another class fails here with
      // a ClassCastException rather than the missing-view error.
      NomNomButton addMoreToOrderButton = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (addMoreToOrderButton == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.itemsHeader;
      NomNomTextView itemsHeader = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemsHeader == null) {
        break missingId;
      }

      id = R.id.placeOrderButton;
      NomNomButton placeOrderButton = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (placeOrderButton == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startOrderingButton;
      NomNomButton startOrderingButton = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (startOrderingButton == null) {
        break missingId;
      }

      id = R.id.tvEmptyCart;
      NomNomTextView tvEmptyCart = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCart == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a RelativeLayout
      // throws ClassCastException at this point.
      return new ActivityByodBasketBinding((RelativeLayout) rootView, addMoreToOrderButton,
          buttonContainer, constraintLayout, container, itemsHeader, placeOrderButton,
          productRecyclerView, scrollView, startOrderingButton, tvEmptyCart);
    }
    // getResourceName gives a name of the form package:id/entry. For example, if placeOrderButton
    // is absent but the five lookups before it succeeded, the message ends in id/placeOrderButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
