/*
 * Binds the fragment_order_guest layout, whose root is a RelativeLayout, to typed fields for a
 * background image, a message text and a start button. The inflate overloads build the view tree
 * and forward its root to bind. bind looks up three ids below the root and throws on the first one
 * that is missing. The container field is not looked up: it is the root itself cast to
 * RelativeLayout, so container and getRoot return the same view.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentOrderGuestBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final NomNomTextView orderMessage;

  @NonNull
  public final Button startOrder;

  /**
   * Called only from bind once every lookup has succeeded. rootView and container receive the same
   * object.
   */
  private FragmentOrderGuestBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull RelativeLayout container,
      @NonNull NomNomTextView orderMessage, @NonNull Button startOrder) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.orderMessage = orderMessage;
    this.startOrder = startOrder;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout params during inflation. The root is attached by
   * hand afterwards, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentOrderGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderGuestBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, leaving id set to the missing view's id for the
    // throw below.
    missingId: {
      // R.id.background
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // container is the root view itself, not a child looked up by id. If the root is not a
      // RelativeLayout, this cast throws ClassCastException before orderMessage is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      // R.id.orderMessage
      id = R.id.orderMessage;
      NomNomTextView orderMessage = ViewBindings.findChildViewById(rootView, id);
      if (orderMessage == null) {
        break missingId;
      }

      // R.id.startOrder
      id = R.id.startOrder;
      Button startOrder = ViewBindings.findChildViewById(rootView, id);
      if (startOrder == null) {
        break missingId;
      }

      return new FragmentOrderGuestBinding((RelativeLayout) rootView, background, container,
          orderMessage, startOrder);
    }
    // Converts the failed id into its resource name, so the exception names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
