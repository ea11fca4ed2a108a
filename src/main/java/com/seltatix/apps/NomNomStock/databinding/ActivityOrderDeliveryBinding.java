/*
 * Wraps the delivery-order layout. inflate builds R.layout.activity_order_delivery and passes its
 * root to bind, which finds two buttons, a RecyclerView and a text view and stores them in final
 * fields. Callers reach the root through getRoot and the children through the public fields. bind
 * throws on the first missing child, so a returned binding always holds all four views.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class ActivityOrderDeliveryBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button enterNewAddress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NomNomTextView savedAddress;

  /**
   * Private, so instances come only from bind after all four children are found.
   */
  private ActivityOrderDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button continueButton, @NonNull Button enterNewAddress,
      @NonNull RecyclerView recyclerView, @NonNull NomNomTextView savedAddress) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.enterNewAddress = enterNewAddress;
    this.recyclerView = recyclerView;
    this.savedAddress = savedAddress;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_order_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDeliveryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The four lookups run in a fixed order, and the first missing view ends the search and is the
    // only one reported.
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.enterNewAddress;
      Button enterNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (enterNewAddress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.savedAddress;
      NomNomTextView savedAddress = ViewBindings.findChildViewById(rootView, id);
      if (savedAddress == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new ActivityOrderDeliveryBinding((RelativeLayout) rootView, continueButton,
          enterNewAddress, recyclerView, savedAddress);
    }
    // The failing id becomes its resource name, such as package:id/recyclerView, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
