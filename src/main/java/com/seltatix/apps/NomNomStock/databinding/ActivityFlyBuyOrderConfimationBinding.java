/*
 * Binds the activity_fly_buy_order_confimation layout under a RelativeLayout root: two images, a
 * LinearLayout, two custom text views and three nested bindings for the delivery details, pickup
 * details and rating sections. bind looks up all eight ids in declaration order. Each included
 * section is found as a plain View and passed to its own binding's bind before the next id is
 * searched. Both the delivery and pickup sections must be present for bind to succeed.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityFlyBuyOrderConfimationBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView cancelBtn;

  /**
   * This field and the two other nested bindings hold the included sections' child views. Each
   * one's root is the view found under the matching id in bind.
   */
  public final LayoutDeliveryOrderDetailsBinding deliveryOrderLayout;

  public final LinearLayout headerImage;

  public final ImageView headlineImage;

  public final NomNomTextView orderSuccessText;

  public final LayoutFlybuyPickupOrderDetailsBinding pickUpOrderLayout;

  public final SurveyRatingBarBinding ratingDailog;

  public final NomNomTextView thankYouText;

  private ActivityFlyBuyOrderConfimationBinding(RelativeLayout rootView, ImageView cancelBtn,
      LayoutDeliveryOrderDetailsBinding deliveryOrderLayout, LinearLayout headerImage,
      ImageView headlineImage, NomNomTextView orderSuccessText,
      LayoutFlybuyPickupOrderDetailsBinding pickUpOrderLayout, SurveyRatingBarBinding ratingDailog,
      NomNomTextView thankYouText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.deliveryOrderLayout = deliveryOrderLayout;
    this.headerImage = headerImage;
    this.headlineImage = headlineImage;
    this.orderSuccessText = orderSuccessText;
    this.pickUpOrderLayout = pickUpOrderLayout;
    this.ratingDailog = ratingDailog;
    this.thankYouText = thankYouText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityFlyBuyOrderConfimationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFlyBuyOrderConfimationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters, and attachToParent below decides whether the root
    // joins parent.
    View root = inflater.inflate(R.layout.activity_fly_buy_order_confimation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFlyBuyOrderConfimationBinding bind(View rootView) {
    int id;
    // The three nested lookups follow the same pattern: a null check on the included view, then
    // the nested bind. If ratingDailog is missing, for example, the delivery and pickup bindings
    // have already been built but are dropped when control breaks out, and the message names
    // R.id.ratingDailog.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.deliveryOrderLayout;
      View deliveryOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderLayout == null) {
        break missingId;
      }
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
      LayoutFlybuyPickupOrderDetailsBinding binding_pickUpOrderLayout = LayoutFlybuyPickupOrderDetailsBinding.bind(pickUpOrderLayout);

      id = R.id.ratingDailog;
      View ratingDailog = ViewBindings.findChildViewById(rootView, id);
      if (ratingDailog == null) {
        break missingId;
      }
      SurveyRatingBarBinding binding_ratingDailog = SurveyRatingBarBinding.bind(ratingDailog);

      id = R.id.thankYouText;
      NomNomTextView thankYouText = ViewBindings.findChildViewById(rootView, id);
      if (thankYouText == null) {
        break missingId;
      }

      // Receives the nested bindings, not the raw included views, in the same order as the
      // constructor's parameters.
      return new ActivityFlyBuyOrderConfimationBinding((RelativeLayout) rootView, cancelBtn,
          binding_deliveryOrderLayout, headerImage, headlineImage, orderSuccessText,
          binding_pickUpOrderLayout, binding_ratingDailog, thankYouText);
    }
    // id cannot be stale here, because every break follows an assignment of id to the view just
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
