/*
 * Binds the row_pick_up_info layout, whose root is a RelativeLayout, to three text views found by
 * id. inflate builds the tree and hands it to bind, and bind can also wrap a tree that is already
 * inflated. bind either returns a binding with all three references set or throws, naming the
 * first id it could not find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class RowPickUpInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomTextView orderReadyDate;

  @NonNull
  public final NomNomTextView orderReadyTime;

  @NonNull
  public final NomNomTextView pickUpOrderHeader;

  private RowPickUpInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomTextView orderReadyDate, @NonNull NomNomTextView orderReadyTime,
      @NonNull NomNomTextView pickUpOrderHeader) {
    this.rootView = rootView;
    this.orderReadyDate = orderReadyDate;
    this.orderReadyTime = orderReadyTime;
    this.pickUpOrderHeader = pickUpOrderHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPickUpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPickUpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.row_pick_up_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPickUpInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.orderReadyDate;
      // Views are checked in the order date, time, header; if both date and header are missing,
      // only the date id is reported.
      NomNomTextView orderReadyDate = ViewBindings.findChildViewById(rootView, id);
      if (orderReadyDate == null) {
        break missingId;
      }

      id = R.id.orderReadyTime;
      NomNomTextView orderReadyTime = ViewBindings.findChildViewById(rootView, id);
      if (orderReadyTime == null) {
        break missingId;
      }

      id = R.id.pickUpOrderHeader;
      NomNomTextView pickUpOrderHeader = ViewBindings.findChildViewById(rootView, id);
      if (pickUpOrderHeader == null) {
        break missingId;
      }

      return new RowPickUpInfoBinding((RelativeLayout) rootView, orderReadyDate, orderReadyTime,
          pickUpOrderHeader);
    }
    // This is reached only through a break, never after the return above, so id names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
