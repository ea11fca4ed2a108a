/*
 * Wraps the activity_checkout_guest layout: a RelativeLayout root plus seven children, namely a
 * continue button, four MaterialEditText fields for name, email and phone, a header text view and
 * a LinearLayout used as a validation alert. inflate only adds creating the tree, and optionally
 * attaching it, before calling bind. bind looks up the children one after another in field order
 * and stops at the first absent id with a NullPointerException that names it. Fields are public
 * and final, so callers read views straight off the binding.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityCheckoutGuestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final NomNomButton continueButton;

  @NonNull
  public final MaterialEditText emailAddress;

  @NonNull
  public final MaterialEditText firstName;

  @NonNull
  public final NomNomTextView guestHeader;

  @NonNull
  public final MaterialEditText lastName;

  @NonNull
  public final MaterialEditText phoneNumber;

  @NonNull
  public final LinearLayout validationAlert;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ActivityCheckoutGuestBinding(@NonNull RelativeLayout root,
      @NonNull NomNomButton continueButton, @NonNull MaterialEditText emailAddress,
      @NonNull MaterialEditText firstName, @NonNull NomNomTextView guestHeader,
      @NonNull MaterialEditText lastName, @NonNull MaterialEditText phoneNumber,
      @NonNull LinearLayout validationAlert) {
    this.root = root;
    this.continueButton = continueButton;
    this.emailAddress = emailAddress;
    this.firstName = firstName;
    this.guestHeader = guestHeader;
    this.lastName = lastName;
    this.phoneNumber = phoneNumber;
    this.validationAlert = validationAlert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCheckoutGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching the root. Attaching, if asked for, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.activity_checkout_guest, parent, false);
    // Needs a non-null parent when true. With a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutGuestBinding bind(@NonNull View rootView) {
    // Set to each id before its lookup, so after a break it identifies the absent view.
    int id;
    // Labeled block used as an early exit. Falling off its end is impossible because the last
    // statement returns, so control reaches the exception only through a break.
    missingId: {
      id = R.id.continueButton;
      NomNomButton continueButton = (NomNomButton) ViewBindings.findChildViewById(rootView, R.id.continueButton);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.emailAddress;
      MaterialEditText emailAddress = (MaterialEditText) ViewBindings.findChildViewById(rootView, R.id.emailAddress);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.firstName;
      MaterialEditText firstName = (MaterialEditText) ViewBindings.findChildViewById(rootView, R.id.firstName);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.guestHeader;
      // The header is cast to the app's own NomNomTextView type. A plain TextView with this id
      // would be found but would fail the cast with a ClassCastException.
      NomNomTextView guestHeader = (NomNomTextView) ViewBindings.findChildViewById(rootView, R.id.guestHeader);
      if (guestHeader == null) {
        break missingId;
      }

      id = R.id.lastName;
      MaterialEditText lastName = (MaterialEditText) ViewBindings.findChildViewById(rootView, R.id.lastName);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      MaterialEditText phoneNumber = (MaterialEditText) ViewBindings.findChildViewById(rootView, R.id.phoneNumber);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.validationAlert;
      LinearLayout validationAlert = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.validationAlert);
      if (validationAlert == null) {
        break missingId;
      }

      // Reaching this point means all seven lookups returned non-null views, so the constructor's
      // @NonNull parameters hold.
      return new ActivityCheckoutGuestBinding((RelativeLayout) rootView, continueButton,
          emailAddress, firstName, guestHeader, lastName, phoneNumber, validationAlert);
    }
    // For example, a layout lacking phoneNumber leaves id at R.id.phoneNumber, and the message
    // becomes "Missing required view with ID: " followed by the package:id/phoneNumber name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
