/*
 * Gives typed references to the views of the fragment_change_order_type layout, so calling code
 * does not need its own lookups. Callers start with one of the inflate methods, or call bind on a
 * view that is already inflated. Inflate builds the layout and passes its root to bind. Bind finds
 * each of the twenty-seven child views by ID and throws at the first one that is absent. Otherwise
 * it hands them all, with the ScrollView root, to the private constructor, and the object then
 * only exposes those references.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, so every view in one was found
 * and a caller can use each public field without a null check.
 */
public final class FragmentChangeOrderTypeBinding {
  /**
   * This is the same object bind received, cast to ScrollView; getRoot returns it, and every
   * public field is a view found beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final View handoffTimeDivider;

  @NonNull
  public final AppCompatTextView handoffTimeTitle;

  @NonNull
  public final RadioGroup layoutPickupDeivery;

  @NonNull
  public final View listDivider;

  @NonNull
  public final TextView orderAsapText;

  @NonNull
  public final AppCompatTextView orderHandOffType;

  @NonNull
  public final View orderHandOffTypeDivider;

  @NonNull
  public final TextView orderLaterText;

  @NonNull
  public final NomNomTextView orderStore;

  @NonNull
  public final NomNomTextView orderStoreChange;

  @NonNull
  public final NomNomTextView orderStoreDescription;

  @NonNull
  public final NomNomButton orderUpdateButton;

  @NonNull
  public final RadioButton radioAsap;

  @NonNull
  public final RadioButton radioCurbside;

  @NonNull
  public final RadioButton radioDelivery;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioPickup;

  @NonNull
  public final RadioButton radioWhen;

  @NonNull
  public final NomNomTextView storeDistance;

  @NonNull
  public final TextView textClosingSoon;

  @NonNull
  public final NomNomTextView title;

  @NonNull
  public final AppCompatTextView titleHandoffLocation;

  @NonNull
  public final View titleHandoffLocationDivider;

  @NonNull
  public final NomNomTextView tvClosingSoonLocation;

  @NonNull
  public final NomNomTextView txtCity;

  @NonNull
  public final NomNomTextView txtPhone;

  /**
   * Stores the checked references as given, in parameter order. Bind must pass them in exactly
   * this order because several parameters share a type: five are RadioButtons, two are RadioGroups
   * and four are plain Views. A swapped argument would still compile and would attach the wrong
   * view to a field.
   */
  private FragmentChangeOrderTypeBinding(@NonNull ScrollView rootView, @NonNull ImageView btnClose,
      @NonNull View handoffTimeDivider, @NonNull AppCompatTextView handoffTimeTitle,
      @NonNull RadioGroup layoutPickupDeivery, @NonNull View listDivider,
      @NonNull TextView orderAsapText, @NonNull AppCompatTextView orderHandOffType,
      @NonNull View orderHandOffTypeDivider, @NonNull TextView orderLaterText,
      @NonNull NomNomTextView orderStore, @NonNull NomNomTextView orderStoreChange,
      @NonNull NomNomTextView orderStoreDescription, @NonNull NomNomButton orderUpdateButton,
      @NonNull RadioButton radioAsap, @NonNull RadioButton radioCurbside,
      @NonNull RadioButton radioDelivery, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioPickup, @NonNull RadioButton radioWhen,
      @NonNull NomNomTextView storeDistance, @NonNull TextView textClosingSoon,
      @NonNull NomNomTextView title, @NonNull AppCompatTextView titleHandoffLocation,
      @NonNull View titleHandoffLocationDivider, @NonNull NomNomTextView tvClosingSoonLocation,
      @NonNull NomNomTextView txtCity, @NonNull NomNomTextView txtPhone) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.handoffTimeDivider = handoffTimeDivider;
    this.handoffTimeTitle = handoffTimeTitle;
    this.layoutPickupDeivery = layoutPickupDeivery;
    this.listDivider = listDivider;
    this.orderAsapText = orderAsapText;
    this.orderHandOffType = orderHandOffType;
    this.orderHandOffTypeDivider = orderHandOffTypeDivider;
    this.orderLaterText = orderLaterText;
    this.orderStore = orderStore;
    this.orderStoreChange = orderStoreChange;
    this.orderStoreDescription = orderStoreDescription;
    this.orderUpdateButton = orderUpdateButton;
    this.radioAsap = radioAsap;
    this.radioCurbside = radioCurbside;
    this.radioDelivery = radioDelivery;
    this.radioGroup = radioGroup;
    this.radioPickup = radioPickup;
    this.radioWhen = radioWhen;
    this.storeDistance = storeDistance;
    this.textClosingSoon = textClosingSoon;
    this.title = title;
    this.titleHandoffLocation = titleHandoffLocation;
    this.titleHandoffLocationDivider = titleHandoffLocationDivider;
    this.tvClosingSoonLocation = tvClosingSoonLocation;
    this.txtCity = txtCity;
    this.txtPhone = txtPhone;
  }

  /**
   * Returns the view to place in a hierarchy; the public fields are only usable as part of the
   * screen once this root is shown.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent
   * until a caller adds it somewhere.
   */
  @NonNull
  public static FragmentChangeOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout parameters
    // for the root from the parent. It still returns the root itself rather than the parent, which
    // bind needs because it casts that root to ScrollView.
    View root = inflater.inflate(R.layout.fragment_change_order_type, parent, false);
    // Attaching is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView, but that cast happens only after all twenty-seven lookups
   * succeed. A root of another type therefore fails with ClassCastException, and only when no view
   * is missing.
   */
  @NonNull
  public static FragmentChangeOrderTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every successful path ends in the return inside this block, so control reaches the code
    // after the block only through a break, and id then names a view that was not found.
    missingId: {
      // Lookups run in this fixed order, and the first missing one ends the search. If btn_close
      // and handoff_time_divider are found but handoff_time_title is not, id holds
      // R.id.handoff_time_title and no later view is checked.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.handoff_time_divider;
      View handoffTimeDivider = ViewBindings.findChildViewById(rootView, R.id.handoff_time_divider);
      if (handoffTimeDivider == null) {
        break missingId;
      }

      id = R.id.handoff_time_title;
      AppCompatTextView handoffTimeTitle = ViewBindings.findChildViewById(rootView, R.id.handoff_time_title);
      if (handoffTimeTitle == null) {
        break missingId;
      }

      id = R.id.layout_pickup_deivery;
      RadioGroup layoutPickupDeivery = ViewBindings.findChildViewById(rootView, R.id.layout_pickup_deivery);
      if (layoutPickupDeivery == null) {
        break missingId;
      }

      id = R.id.listDivider;
      View listDivider = ViewBindings.findChildViewById(rootView, R.id.listDivider);
      if (listDivider == null) {
        break missingId;
      }

      id = R.id.order_asap_text;
      TextView orderAsapText = ViewBindings.findChildViewById(rootView, R.id.order_asap_text);
      if (orderAsapText == null) {
        break missingId;
      }

      id = R.id.order_hand_off_type;
      AppCompatTextView orderHandOffType = ViewBindings.findChildViewById(rootView, R.id.order_hand_off_type);
      if (orderHandOffType == null) {
        break missingId;
      }

      id = R.id.order_hand_off_type_divider;
      View orderHandOffTypeDivider = ViewBindings.findChildViewById(rootView, R.id.order_hand_off_type_divider);
      if (orderHandOffTypeDivider == null) {
        break missingId;
      }

      id = R.id.order_later_text;
      TextView orderLaterText = ViewBindings.findChildViewById(rootView, R.id.order_later_text);
      if (orderLaterText == null) {
        break missingId;
      }

      id = R.id.orderStore;
      NomNomTextView orderStore = ViewBindings.findChildViewById(rootView, R.id.orderStore);
      if (orderStore == null) {
        break missingId;
      }

      id = R.id.orderStoreChange;
      NomNomTextView orderStoreChange = ViewBindings.findChildViewById(rootView, R.id.orderStoreChange);
      if (orderStoreChange == null) {
        break missingId;
      }

      id = R.id.orderStoreDescription;
      NomNomTextView orderStoreDescription = ViewBindings.findChildViewById(rootView, R.id.orderStoreDescription);
      if (orderStoreDescription == null) {
        break missingId;
      }

      id = R.id.orderUpdateButton;
      NomNomButton orderUpdateButton = ViewBindings.findChildViewById(rootView, R.id.orderUpdateButton);
      if (orderUpdateButton == null) {
        break missingId;
      }

      id = R.id.radio_asap;
      RadioButton radioAsap = ViewBindings.findChildViewById(rootView, R.id.radio_asap);
      if (radioAsap == null) {
        break missingId;
      }

      id = R.id.radioCurbside;
      RadioButton radioCurbside = ViewBindings.findChildViewById(rootView, R.id.radioCurbside);
      if (radioCurbside == null) {
        break missingId;
      }

      id = R.id.radioDelivery;
      RadioButton radioDelivery = ViewBindings.findChildViewById(rootView, R.id.radioDelivery);
      if (radioDelivery == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, R.id.radioGroup);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioPickup;
      RadioButton radioPickup = ViewBindings.findChildViewById(rootView, R.id.radioPickup);
      if (radioPickup == null) {
        break missingId;
      }

      id = R.id.radio_when;
      RadioButton radioWhen = ViewBindings.findChildViewById(rootView, R.id.radio_when);
      if (radioWhen == null) {
        break missingId;
      }

      id = R.id.store_distance;
      NomNomTextView storeDistance = ViewBindings.findChildViewById(rootView, R.id.store_distance);
      if (storeDistance == null) {
        break missingId;
      }

      id = R.id.textClosingSoon;
      TextView textClosingSoon = ViewBindings.findChildViewById(rootView, R.id.textClosingSoon);
      if (textClosingSoon == null) {
        break missingId;
      }

      id = R.id.title;
      NomNomTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_handoff_location;
      AppCompatTextView titleHandoffLocation = ViewBindings.findChildViewById(rootView, R.id.title_handoff_location);
      if (titleHandoffLocation == null) {
        break missingId;
      }

      id = R.id.title_handoff_location_divider;
      View titleHandoffLocationDivider = ViewBindings.findChildViewById(rootView, R.id.title_handoff_location_divider);
      if (titleHandoffLocationDivider == null) {
        break missingId;
      }

      id = R.id.tv_closing_soon_location;
      NomNomTextView tvClosingSoonLocation = ViewBindings.findChildViewById(rootView, R.id.tv_closing_soon_location);
      if (tvClosingSoonLocation == null) {
        break missingId;
      }

      id = R.id.txt_city;
      NomNomTextView txtCity = ViewBindings.findChildViewById(rootView, R.id.txt_city);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      NomNomTextView txtPhone = ViewBindings.findChildViewById(rootView, R.id.txt_phone);
      if (txtPhone == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null.
      return new FragmentChangeOrderTypeBinding((ScrollView) rootView, btnClose, handoffTimeDivider,
          handoffTimeTitle, layoutPickupDeivery, listDivider, orderAsapText, orderHandOffType,
          orderHandOffTypeDivider, orderLaterText, orderStore, orderStoreChange,
          orderStoreDescription, orderUpdateButton, radioAsap, radioCurbside, radioDelivery,
          radioGroup, radioPickup, radioWhen, storeDistance, textClosingSoon, title,
          titleHandoffLocation, titleHandoffLocationDivider, tvClosingSoonLocation, txtCity, txtPhone);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, so
    // the handoff_time_title case above reports an entry of id/handoff_time_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
