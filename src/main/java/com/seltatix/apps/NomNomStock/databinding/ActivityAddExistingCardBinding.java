/*
 * Binds the add-existing-card layout. inflate builds R.layout.activity_add_existing_card and
 * passes the root to bind. bind fetches the add button, the card number and security code edit
 * fields, and the choose text by id, then keeps them with the RelativeLayout root. A missing view
 * ends binding with a NullPointerException that names its id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityAddExistingCardBinding {
  private final RelativeLayout rootView;

  /**
   * The public fields are set once in the constructor and keep the views found in bind for the
   * life of the holder.
   */
  public final Button addCard;

  public final AppCompatEditText cardNumber;

  public final NomNomTextView chooseText;

  public final AppCompatEditText securityCode;

  private ActivityAddExistingCardBinding(RelativeLayout rootView,
      Button addCard, AppCompatEditText cardNumber,
      NomNomTextView chooseText, AppCompatEditText securityCode) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.cardNumber = cardNumber;
    this.chooseText = chooseText;
    this.securityCode = securityCode;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityAddExistingCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddExistingCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards means the returned root is always the
    // layout itself and never the parent.
    View root = inflater.inflate(R.layout.activity_add_existing_card, parent, false);
    // When true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddExistingCardBinding bind(View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, and the first null skips the rest.
      id = R.id.addCard;
      Button addCard = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      AppCompatEditText cardNumber = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.chooseText;
      NomNomTextView chooseText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (chooseText == null) {
        break missingId;
      }

      id = R.id.securityCode;
      AppCompatEditText securityCode = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (securityCode == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws a
      // ClassCastException.
      return new ActivityAddExistingCardBinding((RelativeLayout) rootView, addCard, cardNumber,
          chooseText, securityCode);
    }
    // The message uses the resource name of the id that failed, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
