/*
 * Binds the row_checkout_ready_time layout to typed fields: a LinearLayout root and two
 * NomNomTextView children found by the ids readyInTime and storeName. Both inflate overloads end
 * in bind, which looks up the children in turn and either builds the binding or throws, naming the
 * first id it could not find. Callers read the two text views through the public fields and the
 * whole row through getRoot.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class RowCheckoutReadyTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NomNomTextView readyInTime;

  @NonNull
  public final NomNomTextView storeName;

  private RowCheckoutReadyTimeBinding(@NonNull LinearLayout rootView,
      @NonNull NomNomTextView readyInTime, @NonNull NomNomTextView storeName) {
    this.rootView = rootView;
    this.readyInTime = readyInTime;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckoutReadyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckoutReadyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. A null parent with attachToParent true therefore fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_checkout_ready_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckoutReadyTimeBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so it names the missing view on failure
    int id;
    missingId: {
      id = R.id.readyInTime;
      NomNomTextView readyInTime = ViewBindings.findChildViewById(rootView, id);
      if (readyInTime == null) {
        break missingId;
      }

      id = R.id.storeName;
      NomNomTextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null. The cast requires the layout's top
      // element to be a LinearLayout and throws ClassCastException for any other root type.
      return new RowCheckoutReadyTimeBinding((LinearLayout) rootView, readyInTime, storeName);
    }
    // getResourceName turns the int id into package:type/entry form. For example, a layout lacking
    // storeName leaves id at R.id.storeName and the message ends in id/storeName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
