/*
 * Wraps the order-success layout. inflate builds R.layout.activity_order_success and passes its
 * root to bind, which finds images, text views and a container and stores them in final fields.
 * Three included layouts become nested bindings: delivery details, pickup details and the rating
 * view held as ratingDailog. Each is bound by its own bind from the view found under its id.
 * checkoutSuccessRoot is the root view itself, so it and getRoot return the same object. bind
 * throws on the first required child it cannot find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class ActivityOrderSuccessBinding {
  /**
   * Root of the inflated tree. The same object is also held in checkoutSuccessRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  /**
   * Same view as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout checkoutSuccessRoot;

  @NonNull
  public final FrameLayout container;

  /**
   * Nested binding for the included delivery-details layout.
   */
  @NonNull
  public final LayoutDeliveryOrderDetailsBinding deliveryOrderLayout;

  @NonNull
  public final LinearLayout headerImage;

  @NonNull
  public final ImageView headlineImage;

  @NonNull
  public final NomNomTextView orderSuccessText;

  /**
   * Nested binding for the included pickup-details layout. It is bound alongside the delivery one,
   * so both must exist in the layout.
   */
  @NonNull
  public final LayoutPickupOrderDetailsBinding pickUpOrderLayout;

  /**
   * Nested binding for the included rating layout, built by SurveyRatingBarBinding.bind.
   */
  @NonNull
  public final SurveyRatingBarBinding ratingDailog;

  @NonNull
  public final NomNomTextView thankYouText;

  /**
   * Private, so instances come only from bind once every child and nested binding is built.
   */
  private ActivityOrderSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull RelativeLayout checkoutSuccessRoot,
      @NonNull FrameLayout container, @NonNull LayoutDeliveryOrderDetailsBinding deliveryOrderLayout,
      @NonNull LinearLayout headerImage, @NonNull ImageView headlineImage,
      @NonNull NomNomTextView orderSuccessText, @NonNull LayoutPickupOrderDetailsBinding pickUpOrderLayout,
      @NonNull SurveyRatingBarBinding ratingDailog, @NonNull NomNomTextView thankYouText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.checkoutSuccessRoot = checkoutSuccessRoot;
    this.container = container;
    this.deliveryOrderLayout = deliveryOrderLayout;
    this.headerImage = headerImage;
    this.headlineImage = headlineImage;
    this.orderSuccessText = orderSuccessText;
    this.pickUpOrderLayout = pickUpOrderLayout;
    this.ratingDailog = ratingDailog;
    this.thankYouText = thankYouText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSuccessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, and the first missing view ends the search, so only that id
    // appears in the exception.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for among the children, so it needs no id
      // check. A non-RelativeLayout root throws ClassCastException here, before any later lookup.
      RelativeLayout checkoutSuccessRoot = (RelativeLayout) rootView;

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.deliveryOrderLayout;
      View deliveryOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw its own exception
      // if one is missing.
      LayoutDeliveryOrderDetailsBinding binding_deliveryOrderLayout = LayoutDeliveryOrderDetailsBinding.bind(deliveryOrderLayout);

      id = R.id.headerImage;
      LinearLayout headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headlineImage;
      ImageView headlineImage = ViewBindings.findChildViewById(rootView, id);
      if (headlineImage == null) {
        break missingId;
      }

      id = R.id.orderSuccessText;
      NomNomTextView orderSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (orderSuccessText == null) {
        break missingId;
      }

      id = R.id.pickUpOrderLayout;
      View pickUpOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickUpOrderLayout == null) {
        break missingId;
      }
      // Bound from the view under pickUpOrderLayout, so it is separate from the delivery binding
      // above even if the two layouts share view names.
      LayoutPickupOrderDetailsBinding binding_pickUpOrderLayout = LayoutPickupOrderDetailsBinding.bind(pickUpOrderLayout);

      id = R.id.ratingDailog;
      View ratingDailog = ViewBindings.findChildViewById(rootView, id);
      if (ratingDailog == null) {
        break missingId;
      }
      // Like the other nested bindings, this can fail inside SurveyRatingBarBinding.bind when the
      // included rating layout lacks one of its own children.
      SurveyRatingBarBinding binding_ratingDailog = SurveyRatingBarBinding.bind(ratingDailog);

      id = R.id.thankYouText;
      NomNomTextView thankYouText = ViewBindings.findChildViewById(rootView, id);
      if (thankYouText == null) {
        break missingId;
      }

      // rootView and checkoutSuccessRoot are passed as two arguments but refer to the same view.
      return new ActivityOrderSuccessBinding((RelativeLayout) rootView, cancelBtn,
          checkoutSuccessRoot, container, binding_deliveryOrderLayout, headerImage, headlineImage,
          orderSuccessText, binding_pickUpOrderLayout, binding_ratingDailog, thankYouText);
    }
    // Converts the failing id into a readable resource name, such as package:id/thankYouText, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
