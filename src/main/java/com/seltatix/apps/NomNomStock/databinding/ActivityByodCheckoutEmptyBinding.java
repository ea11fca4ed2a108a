/*
 * Holds typed references to the views of the activity_byod_checkout_empty layout: a toolbar, the
 * product list inside a scroll view, the order buttons and the empty-cart texts. inflate creates
 * the layout and always passes it to bind. bind resolves each required id beneath the root in
 * field order and either builds a complete instance or throws naming the first absent id. The root
 * must be a RelativeLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityByodCheckoutEmptyBinding {
  /**
   * Root of the inflated layout. getRootView and getRoot both return this object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the id's own casing, BYODtoolbar, so it reads like a constant even though it
   * holds a view.
   */
  @NonNull
  public final RelativeLayout BYODtoolbar;

  @NonNull
  public final NomNomButton addMoreToOrderButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NomNomButton placeOrderButton;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NomNomButton startOrderingButton;

  @NonNull
  public final NomNomTextView textView5;

  @NonNull
  public final NomNomTextView tvEmptyCart;

  /**
   * Reachable only from bind, so every field is non-null once an instance exists.
   */
  private ActivityByodCheckoutEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout BYODtoolbar, @NonNull NomNomButton addMoreToOrderButton,
      @NonNull LinearLayout buttonContainer, @NonNull FrameLayout container,
      @NonNull NomNomButton placeOrderButton, @NonNull RecyclerView productRecyclerView,
      @NonNull NestedScrollView scrollView, @NonNull NomNomButton startOrderingButton,
      @NonNull NomNomTextView textView5, @NonNull NomNomTextView tvEmptyCart) {
    this.rootView = rootView;
    this.BYODtoolbar = BYODtoolbar;
    this.addMoreToOrderButton = addMoreToOrderButton;
    this.buttonContainer = buttonContainer;
    this.container = container;
    this.placeOrderButton = placeOrderButton;
    this.productRecyclerView = productRecyclerView;
    this.scrollView = scrollView;
    this.startOrderingButton = startOrderingButton;
    this.textView5 = textView5;
    this.tvEmptyCart = tvEmptyCart;
  }
  
  /**
   * Inflates without a parent, so the root has no container layout params and is not attached.
   */
  public static ActivityByodCheckoutEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityByodCheckoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root, not the parent.
    // The manual addView below does the attaching and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_byod_checkout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityByodCheckoutEmptyBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup, so the error path can name the view that was missing.
    int id;
    // Labeled block. A null lookup breaks to the throw after it, and the return inside is reached
    // only when all ten ids are found. With several ids absent, only the earliest in this order is
    // reported.
    missingId: {
      id = R.id.BYODtoolbar;
      // The cast checks the view's class. A view of another type at this id throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout BYODtoolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (BYODtoolbar == null) {
        break missingId;
      }

      id = R.id.addMoreToOrderButton;
      NomNomButton addMoreToOrderButton = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (addMoreToOrderButton == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.textView5;
      NomNomTextView textView5 = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvEmptyCart;
      NomNomTextView tvEmptyCart = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCart == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new ActivityByodCheckoutEmptyBinding((RelativeLayout) rootView, BYODtoolbar,
          addMoreToOrderButton, buttonContainer, container, placeOrderButton, productRecyclerView,
          scrollView, startOrderingButton, textView5, tvEmptyCart);
    }
    // getResourceName yields package:id/entry. For example, if textView5 is missing while the
    // eight lookups before it succeed, the message ends in id/textView5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
