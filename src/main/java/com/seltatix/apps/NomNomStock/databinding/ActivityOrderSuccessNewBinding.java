/*
 * Binds the views of the activity_order_success_new layout to typed, final fields, so screen code
 * can reach them without repeated lookups. A caller either inflates the layout through an inflate
 * overload, which hands the new root to bind, or passes an existing root straight to bind. bind
 * looks up each required child by id in a fixed order and wraps four included sub-layouts in their
 * own binding objects. It then returns a fully populated instance, or throws naming the first id
 * it could not find. Each instance holds references into one view tree and shares nothing with
 * other instances.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mparticle.rokt.RoktEmbeddedView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, because the constructor is private, so every public field is
 * non-null once an instance is obtained.
 */
public final class ActivityOrderSuccessNewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NomNomButton btnFavoriteOrder;

  /**
   * Not found by id: bind assigns the root view itself to this field, so it and getRoot() return
   * one and the same layout.
   */
  @NonNull
  public final ConstraintLayout checkoutSuccessRoot;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView dateTimeAddress;

  @NonNull
  public final TextView dateTimeDistance;

  /**
   * Declared as a plain View because bind only checks that the divider exists and never casts it.
   */
  @NonNull
  public final View dateTimeDivider1;

  @NonNull
  public final TextView dateTimeLocationText;

  @NonNull
  public final TextView dateTimePhone;

  @NonNull
  public final TextView dateTimeStoreName;

  @NonNull
  public final TextView deliveryInstruction;

  @NonNull
  public final ImageView deliveryModeIcon;

  /**
   * Holds a nested binding for an included layout rather than the raw view; bind finds the
   * include's root by id and passes it to that binding's own bind, and the same pattern holds for
   * pickUpOrderLayout, ratingBarADA and ratingDailog.
   */
  @NonNull
  public final LayoutDeliveryOrderDetailsBinding deliveryOrderLayout;

  @NonNull
  public final LinearLayoutCompat linEarnedPancoins;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llTimeZone;

  @NonNull
  public final AppCompatTextView orderTiming;

  @NonNull
  public final LayoutPickupOrderDetailsBinding pickUpOrderLayout;

  @NonNull
  public final AdaRatingBarBinding ratingBarADA;

  @NonNull
  public final ByodRatingBarBinding ratingDailog;

  @NonNull
  public final RoktEmbeddedView roktEmbeddedView;

  @NonNull
  public final TextView textThankYouSubTitle;

  @NonNull
  public final TextView textThankYouTitle;

  @NonNull
  public final NomNomButton trackOrderBtn;

  /**
   * Only stores references; it does no checks of its own and relies on bind having rejected every
   * null before calling it.
   */
  private ActivityOrderSuccessNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NomNomButton btnFavoriteOrder, @NonNull ConstraintLayout checkoutSuccessRoot,
      @NonNull ImageView closeButton, @NonNull FrameLayout container,
      @NonNull TextView dateTimeAddress, @NonNull TextView dateTimeDistance,
      @NonNull View dateTimeDivider1, @NonNull TextView dateTimeLocationText,
      @NonNull TextView dateTimePhone, @NonNull TextView dateTimeStoreName,
      @NonNull TextView deliveryInstruction, @NonNull ImageView deliveryModeIcon,
      @NonNull LayoutDeliveryOrderDetailsBinding deliveryOrderLayout,
      @NonNull LinearLayoutCompat linEarnedPancoins, @NonNull LinearLayout llFavorite,
      @NonNull LinearLayout llTimeZone, @NonNull AppCompatTextView orderTiming,
      @NonNull LayoutPickupOrderDetailsBinding pickUpOrderLayout,
      @NonNull AdaRatingBarBinding ratingBarADA, @NonNull ByodRatingBarBinding ratingDailog,
      @NonNull RoktEmbeddedView roktEmbeddedView, @NonNull TextView textThankYouSubTitle,
      @NonNull TextView textThankYouTitle, @NonNull NomNomButton trackOrderBtn) {
    this.rootView = rootView;
    this.btnFavoriteOrder = btnFavoriteOrder;
    this.checkoutSuccessRoot = checkoutSuccessRoot;
    this.closeButton = closeButton;
    this.container = container;
    this.dateTimeAddress = dateTimeAddress;
    this.dateTimeDistance = dateTimeDistance;
    this.dateTimeDivider1 = dateTimeDivider1;
    this.dateTimeLocationText = dateTimeLocationText;
    this.dateTimePhone = dateTimePhone;
    this.dateTimeStoreName = dateTimeStoreName;
    this.deliveryInstruction = deliveryInstruction;
    this.deliveryModeIcon = deliveryModeIcon;
    this.deliveryOrderLayout = deliveryOrderLayout;
    this.linEarnedPancoins = linEarnedPancoins;
    this.llFavorite = llFavorite;
    this.llTimeZone = llTimeZone;
    this.orderTiming = orderTiming;
    this.pickUpOrderLayout = pickUpOrderLayout;
    this.ratingBarADA = ratingBarADA;
    this.ratingDailog = ratingDailog;
    this.roktEmbeddedView = roktEmbeddedView;
    this.textThankYouSubTitle = textThankYouSubTitle;
    this.textThankYouTitle = textThankYouTitle;
    this.trackOrderBtn = trackOrderBtn;
  }

  /**
   * Returns the view that was passed to bind, which after inflate is the freshly inflated root;
   * when attachToParent was false the caller still has to place it, for example with
   * setContentView.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root's own layout attributes have no
   * container to be resolved against.
   */
  @NonNull
  public static ActivityOrderSuccessNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSuccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit the
    // parent while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.activity_order_success_new, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent id; a child found with the wrong
   * type fails its cast with ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public static ActivityOrderSuccessNewBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names exactly the view that was not
    // found.
    int id;
    // Any null lookup breaks out of this labelled block, skipping the return and falling through
    // to the throw below; the later String shares the name only because labels and variables live
    // in separate namespaces.
    missingId: {
      id = R.id.btn_favorite_order;
      // findChildViewById searches the views below rootView for the id; the root itself is taken
      // directly a few lines later.
      NomNomButton btnFavoriteOrder = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteOrder == null) {
        break missingId;
      }

      // The root needs no search; this cast fails with ClassCastException if the layout's root is
      // not a ConstraintLayout.
      ConstraintLayout checkoutSuccessRoot = (ConstraintLayout) rootView;

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dateTimeAddress;
      TextView dateTimeAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTimeAddress == null) {
        break missingId;
      }

      id = R.id.dateTimeDistance;
      TextView dateTimeDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTimeDistance == null) {
        break missingId;
      }

      id = R.id.dateTimeDivider1;
      View dateTimeDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeDivider1 == null) {
        break missingId;
      }

      id = R.id.dateTimeLocationText;
      TextView dateTimeLocationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLocationText == null) {
        break missingId;
      }

      id = R.id.dateTimePhone;
      TextView dateTimePhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTimePhone == null) {
        break missingId;
      }

      id = R.id.dateTimeStoreName;
      TextView dateTimeStoreName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTimeStoreName == null) {
        break missingId;
      }

      id = R.id.deliveryInstruction;
      TextView deliveryInstruction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstruction == null) {
        break missingId;
      }

      id = R.id.deliveryModeIcon;
      ImageView deliveryModeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryModeIcon == null) {
        break missingId;
      }

      id = R.id.deliveryOrderLayout;
      View deliveryOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderLayout == null) {
        break missingId;
      }
      // Built right after the include is found, so anything that goes wrong inside the nested bind
      // surfaces before the later ids are looked up.
      LayoutDeliveryOrderDetailsBinding binding_deliveryOrderLayout = LayoutDeliveryOrderDetailsBinding.bind(deliveryOrderLayout);

      id = R.id.lin_earned_pancoins;
      LinearLayoutCompat linEarnedPancoins = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linEarnedPancoins == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      LinearLayout llFavorite = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.ll_time_zone;
      LinearLayout llTimeZone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTimeZone == null) {
        break missingId;
      }

      id = R.id.orderTiming;
      AppCompatTextView orderTiming = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderTiming == null) {
        break missingId;
      }

      id = R.id.pickUpOrderLayout;
      View pickUpOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickUpOrderLayout == null) {
        break missingId;
      }
      LayoutPickupOrderDetailsBinding binding_pickUpOrderLayout = LayoutPickupOrderDetailsBinding.bind(pickUpOrderLayout);

      id = R.id.ratingBarADA;
      View ratingBarADA = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarADA == null) {
        break missingId;
      }
      AdaRatingBarBinding binding_ratingBarADA = AdaRatingBarBinding.bind(ratingBarADA);

      id = R.id.ratingDailog;
      View ratingDailog = ViewBindings.findChildViewById(rootView, id);
      if (ratingDailog == null) {
        break missingId;
      }
      ByodRatingBarBinding binding_ratingDailog = ByodRatingBarBinding.bind(ratingDailog);

      id = R.id.roktEmbeddedView;
      RoktEmbeddedView roktEmbeddedView = (RoktEmbeddedView) ViewBindings.findChildViewById(rootView, id);
      if (roktEmbeddedView == null) {
        break missingId;
      }

      id = R.id.text_thank_you_sub_title;
      TextView textThankYouSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThankYouSubTitle == null) {
        break missingId;
      }

      id = R.id.text_thank_you_title;
      TextView textThankYouTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThankYouTitle == null) {
        break missingId;
      }

      id = R.id.trackOrderBtn;
      NomNomButton trackOrderBtn = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (trackOrderBtn == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView is cast again here for the
      // private field, matching checkoutSuccessRoot.
      return new ActivityOrderSuccessNewBinding((ConstraintLayout) rootView, btnFavoriteOrder,
          checkoutSuccessRoot, closeButton, container, dateTimeAddress, dateTimeDistance,
          dateTimeDivider1, dateTimeLocationText, dateTimePhone, dateTimeStoreName,
          deliveryInstruction, deliveryModeIcon, binding_deliveryOrderLayout, linEarnedPancoins,
          llFavorite, llTimeZone, orderTiming, binding_pickUpOrderLayout, binding_ratingBarADA,
          binding_ratingDailog, roktEmbeddedView, textThankYouSubTitle, textThankYouTitle,
          trackOrderBtn);
    }
    // getResourceName turns the numeric id into a readable name; if closeButton were absent, the
    // message would end with a name of the form package:id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it, and a layout
    // mismatch stops the screen at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
