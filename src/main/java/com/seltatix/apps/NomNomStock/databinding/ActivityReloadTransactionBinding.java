/*
 * Gathers the six child views of the activity_reload_transaction layout (four text views and two
 * linear layouts) into a holder whose root is a LinearLayout. inflate builds the tree and passes
 * it to bind. bind checks amount, amountAdded, cardName, cardReloaded, score and
 * transactionDetailContainer in that order and stops at the first one that is absent.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityReloadTransactionBinding {
  /**
   * bind casts the view it is given to LinearLayout before storing it here, so a root of any other
   * class ends in ClassCastException once all lookups pass.
   */
  private final LinearLayout root;

  public final TextView amount;

  public final TextView amountAdded;

  public final TextView cardName;

  public final TextView cardReloaded;

  public final LinearLayout score;

  public final LinearLayout transactionDetailContainer;

  private ActivityReloadTransactionBinding(LinearLayout root, TextView amount, TextView amountAdded,
      TextView cardName, TextView cardReloaded, LinearLayout score,
      LinearLayout transactionDetailContainer) {
    this.root = root;
    this.amount = amount;
    this.amountAdded = amountAdded;
    this.cardName = cardName;
    this.cardReloaded = cardReloaded;
    this.score = score;
    this.transactionDetailContainer = transactionDetailContainer;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static ActivityReloadTransactionBinding inflate(LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes are not turned into params
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  public static ActivityReloadTransactionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout params
    // while still returning the layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_reload_transaction, parent, false);
    // Attaching here needs a non-null parent; when attachToParent is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityReloadTransactionBinding bind(View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, R.id.amount);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountAdded;
      TextView amountAdded = ViewBindings.findChildViewById(rootView, R.id.amountAdded);
      if (amountAdded == null) {
        break missingId;
      }

      id = R.id.cardName;
      TextView cardName = ViewBindings.findChildViewById(rootView, R.id.cardName);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.cardReloaded;
      TextView cardReloaded = ViewBindings.findChildViewById(rootView, R.id.cardReloaded);
      if (cardReloaded == null) {
        break missingId;
      }

      id = R.id.score;
      LinearLayout score = ViewBindings.findChildViewById(rootView, R.id.score);
      if (score == null) {
        break missingId;
      }

      id = R.id.transactionDetailContainer;
      LinearLayout transactionDetailContainer = ViewBindings.findChildViewById(rootView, R.id.transactionDetailContainer);
      if (transactionDetailContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so no public field of the result is null.
      return new ActivityReloadTransactionBinding((LinearLayout) rootView, amount, amountAdded,
          cardName, cardReloaded, score, transactionDetailContainer);
    }
    // A missing score view, for example, leaves id at R.id.score and gives an exception naming
    // <package>:id/score. transactionDetailContainer, listed after it, is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
