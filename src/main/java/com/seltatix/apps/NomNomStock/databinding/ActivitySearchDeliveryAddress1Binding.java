/*
 * Gives typed access to the delivery address form in R.layout.activity_search_delivery_address1,
 * whose root is a ScrollView. The form holds NomNomTextView labels, AppCompatImageView buttons,
 * two CustomField inputs, a Material TextInputLayout with a TextInputEditText, a FrameLayout and
 * two plain Views. inflate builds the tree and forwards the root to bind. bind looks up seventeen
 * children by ID in field order, then either constructs the binding or throws with the name of the
 * first absent ID.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySearchDeliveryAddress1Binding {
  /**
   * The ScrollView returned by getRoot; it is the view the caller places on screen, and all
   * seventeen fields are its descendants.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NomNomTextView address1;

  @NonNull
  public final NomNomTextView address2;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final NomNomButton change;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatImageView deleveryLogo;

  @NonNull
  public final NomNomTextView deleveryTitle;

  @NonNull
  public final NomNomTextView deliveryDetails;

  @NonNull
  public final NomNomTextView deliveryLocation;

  @NonNull
  public final NomNomButton doneButton;

  /**
   * findChildViewById casts to the declared type, so a view with this ID that is not a CustomField
   * fails with ClassCastException in bind rather than returning null.
   */
  @NonNull
  public final CustomField floorTextInputLayout;

  @NonNull
  public final CustomField mobileTextInputLayout;

  @NonNull
  public final FrameLayout storeFragmentPlaceholder;

  /**
   * Bound separately from txIntruction: each is found by its own ID, and nothing here links the
   * edit text to this layout.
   */
  @NonNull
  public final TextInputLayout textLayout;

  @NonNull
  public final TextInputEditText txIntruction;

  /**
   * Declared as a plain View, so any view class with this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Eighteen views are taken by position, with many sharing a type (seven NomNomTextViews, three
   * AppCompatImageViews). Reordering same-typed arguments compiles but misassigns fields.
   */
  private ActivitySearchDeliveryAddress1Binding(@NonNull ScrollView rootView,
      @NonNull NomNomTextView address1, @NonNull NomNomTextView address2,
      @NonNull AppCompatImageView backBtn, @NonNull NomNomButton change,
      @NonNull AppCompatImageView closeBtn, @NonNull AppCompatImageView deleveryLogo,
      @NonNull NomNomTextView deleveryTitle, @NonNull NomNomTextView deliveryDetails,
      @NonNull NomNomTextView deliveryLocation, @NonNull NomNomButton doneButton,
      @NonNull CustomField floorTextInputLayout, @NonNull CustomField mobileTextInputLayout,
      @NonNull FrameLayout storeFragmentPlaceholder, @NonNull TextInputLayout textLayout,
      @NonNull TextInputEditText txIntruction, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.backBtn = backBtn;
    this.change = change;
    this.closeBtn = closeBtn;
    this.deleveryLogo = deleveryLogo;
    this.deleveryTitle = deleveryTitle;
    this.deliveryDetails = deliveryDetails;
    this.deliveryLocation = deliveryLocation;
    this.doneButton = doneButton;
    this.floorTextInputLayout = floorTextInputLayout;
    this.mobileTextInputLayout = mobileTextInputLayout;
    this.storeFragmentPlaceholder = storeFragmentPlaceholder;
    this.textLayout = textLayout;
    this.txIntruction = txIntruction;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDeliveryAddress1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDeliveryAddress1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater only borrows parent for layout params;
    // attaching is done below, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_delivery_address1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDeliveryAddress1Binding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break leaves it at the first failing ID. For example,
    // with address1 through closeBtn present but the logo missing, the thrown message names
    // delevery_logo.
    missingId: {
      id = R.id.address1;
      NomNomTextView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      NomNomTextView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.backBtn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.change;
      NomNomButton change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // Resource IDs use underscores while fields use camelCase, e.g. R.id.delevery_logo feeds
      // deleveryLogo; search the layout by the underscore spelling as it stands.
      id = R.id.delevery_logo;
      AppCompatImageView deleveryLogo = ViewBindings.findChildViewById(rootView, id);
      if (deleveryLogo == null) {
        break missingId;
      }

      id = R.id.delevery_title;
      NomNomTextView deleveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleveryTitle == null) {
        break missingId;
      }

      id = R.id.delivery_details;
      NomNomTextView deliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetails == null) {
        break missingId;
      }

      id = R.id.delivery_location;
      NomNomTextView deliveryLocation = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLocation == null) {
        break missingId;
      }

      id = R.id.doneButton;
      NomNomButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.floorTextInputLayout;
      // A CustomField lookup; the same ClassCastException rule as for the field applies if the
      // layout declares another class here.
      CustomField floorTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (floorTextInputLayout == null) {
        break missingId;
      }

      id = R.id.mobileTextInputLayout;
      CustomField mobileTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileTextInputLayout == null) {
        break missingId;
      }

      id = R.id.storeFragmentPlaceholder;
      FrameLayout storeFragmentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (storeFragmentPlaceholder == null) {
        break missingId;
      }

      id = R.id.text_layout;
      TextInputLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The edit text is found by its own ID, tx_intruction, anywhere under the root, not taken
      // from text_layout.
      id = R.id.tx_intruction;
      TextInputEditText txIntruction = ViewBindings.findChildViewById(rootView, id);
      if (txIntruction == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ScrollView.
      return new ActivitySearchDeliveryAddress1Binding((ScrollView) rootView, address1, address2,
          backBtn, change, closeBtn, deleveryLogo, deleveryTitle, deliveryDetails, deliveryLocation,
          doneButton, floorTextInputLayout, mobileTextInputLayout, storeFragmentPlaceholder,
          textLayout, txIntruction, viewLine1, viewLine2);
    }
    // The resource name, such as package:id/view_line2, identifies which layout entry is missing;
    // throwing prevents a partly bound instance from reaching callers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
