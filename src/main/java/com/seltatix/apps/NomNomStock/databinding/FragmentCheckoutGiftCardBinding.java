/*
 * Holds typed references to the gift-card checkout layout's number field, PIN field and save
 * button. inflate builds the tree and passes it to bind, which finds the three views by ID and
 * throws a NullPointerException naming the first one absent; the root must be a ConstraintLayout.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

public final class FragmentCheckoutGiftCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomField edGiftcardNo;

  @NonNull
  public final CustomField edGiftcardPin;

  @NonNull
  public final NomNomButton saveButton;

  /**
   * Called only by bind, with all three views already found.
   */
  private FragmentCheckoutGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomField edGiftcardNo, @NonNull CustomField edGiftcardPin,
      @NonNull NomNomButton saveButton) {
    this.rootView = rootView;
    this.edGiftcardNo = edGiftcardNo;
    this.edGiftcardPin = edGiftcardPin;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and attached by addView afterwards, so root is the layout's own top view
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_checkout_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutGiftCardBinding bind(@NonNull View rootView) {
    int id;
    // The first of the three lookups to return null breaks here to the error path, leaving id set
    // to its ID.
    missingId: {
      id = R.id.ed_giftcard_no;
      CustomField edGiftcardNo = ViewBindings.findChildViewById(rootView, id);
      if (edGiftcardNo == null) {
        break missingId;
      }

      id = R.id.ed_giftcard_pin;
      CustomField edGiftcardPin = ViewBindings.findChildViewById(rootView, id);
      if (edGiftcardPin == null) {
        break missingId;
      }

      id = R.id.saveButton;
      NomNomButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new FragmentCheckoutGiftCardBinding((ConstraintLayout) rootView, edGiftcardNo,
          edGiftcardPin, saveButton);
    }
    // E.g. a layout without ed_giftcard_pin gives a message ending in id/ed_giftcard_pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
