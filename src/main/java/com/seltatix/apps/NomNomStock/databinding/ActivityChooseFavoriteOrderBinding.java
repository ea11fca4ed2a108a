/*
 * Typed holder for the views of the choose-favorite-order layout. inflate creates the layout and
 * hands its root to bind. bind resolves five required child views in a fixed order, stops at the
 * first one missing and throws with that view's resource name. A successful bind returns an object
 * whose public final fields reference the found views, and whose getRoot returns the top
 * RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

public final class ActivityChooseFavoriteOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView dividerLay;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final NomNomTextView label;

  @NonNull
  public final MaterialEditText orderName;

  /**
   * Private so that every instance comes from bind, which means all five views are always present.
   */
  private ActivityChooseFavoriteOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull ImageView dividerLay, @NonNull Button doneBtn,
      @NonNull NomNomTextView label, @NonNull MaterialEditText orderName) {
    this.rootView = rootView;
    this.background = background;
    this.dividerLay = dividerLay;
    this.doneBtn = doneBtn;
    this.label = label;
    this.orderName = orderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseFavoriteOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseFavoriteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done separately by addView. This
    // keeps the returned view the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_choose_favorite_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseFavoriteOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break jumps out of this block to the error path below, with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.dividerLay;
      ImageView dividerLay = ViewBindings.findChildViewById(rootView, id);
      if (dividerLay == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.label;
      NomNomTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.orderName;
      MaterialEditText orderName = ViewBindings.findChildViewById(rootView, id);
      if (orderName == null) {
        break missingId;
      }

      // Assumes the layout's top element is a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityChooseFavoriteOrderBinding((RelativeLayout) rootView, background,
          dividerLay, doneBtn, label, orderName);
    }
    // getResourceName turns the numeric id into a readable name for the message, such as one
    // ending in id/doneBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
