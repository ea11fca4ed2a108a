/*
 * Binds the add-payment layout, including one nested binding. bind finds the addCreditCard view
 * and wraps it with RowAddMoreCardsBinding.bind, then fetches the gift card row, its text, the
 * image layout and the section header. Each id is checked in turn, and the first absent one aborts
 * with a NullPointerException carrying its resource name. inflate only creates the tree from
 * R.layout.activity_add_payment and hands it to bind.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomRelativeLayout;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityAddPaymentBinding {
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included row rather than a view, so the row's children are reached
   * through it.
   */
  public final RowAddMoreCardsBinding addCreditCard;

  public final NomNomTextView addGCardText;

  public final RelativeLayout addGiftCard;

  public final NomNomRelativeLayout image;

  public final NomNomTextView sectionHeaderText;

  private ActivityAddPaymentBinding(LinearLayout rootView,
      RowAddMoreCardsBinding addCreditCard, NomNomTextView addGCardText,
      RelativeLayout addGiftCard, NomNomRelativeLayout image,
      NomNomTextView sectionHeaderText) {
    this.rootView = rootView;
    this.addCreditCard = addCreditCard;
    this.addGCardText = addGCardText;
    this.addGiftCard = addGiftCard;
    this.image = image;
    this.sectionHeaderText = sectionHeaderText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAddPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so a true attachToParent with a null parent fails at addView
    // rather than here.
    View root = inflater.inflate(R.layout.activity_add_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddPaymentBinding bind(View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.addCreditCard;
      // Fetched as a plain View because it is the root handed to the nested binding, not a typed
      // widget.
      View addCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCard == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises surfaces
      // ahead of a missing later view.
      RowAddMoreCardsBinding binding_addCreditCard = RowAddMoreCardsBinding.bind(addCreditCard);

      id = R.id.addGCardText;
      NomNomTextView addGCardText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (addGCardText == null) {
        break missingId;
      }

      id = R.id.addGiftCard;
      // From here on, each lookup follows the same pattern: assign id first so that a break
      // reports the right name.
      RelativeLayout addGiftCard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (addGiftCard == null) {
        break missingId;
      }

      id = R.id.image;
      NomNomRelativeLayout image = (NomNomRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sectionHeaderText;
      NomNomTextView sectionHeaderText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the nested binding is stored in place of the
      // included view.
      return new ActivityAddPaymentBinding((LinearLayout) rootView, binding_addCreditCard,
          addGCardText, addGiftCard, image, sectionHeaderText);
    }
    // id holds the id of whichever lookup broke out, and it is turned into its resource name for
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
