/*
 * Holds the activity_cross_sell_product_nested_modifier layout's root and its single required
 * child, addOrUpdateProductButton. Either inflate overload builds the tree and passes its root to
 * bind. bind finds the button by id, casts it and the root, and throws a NullPointerException
 * naming the id if the button is absent.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityCrossSellProductNestedModifierBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomButton addOrUpdateProductButton;

  private ActivityCrossSellProductNestedModifierBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomButton addOrUpdateProductButton) {
    this.rootView = rootView;
    this.addOrUpdateProductButton = addOrUpdateProductButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrossSellProductNestedModifierBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrossSellProductNestedModifierBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root; attaching happens
    // separately, and only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_cross_sell_product_nested_modifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrossSellProductNestedModifierBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the throw below with its id.
    int id;
    missingId: {
      id = R.id.addOrUpdateProductButton;
      // The element with this id must be the app's NomNomButton, or the cast fails with
      // ClassCastException.
      NomNomButton addOrUpdateProductButton = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (addOrUpdateProductButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one.
      return new ActivityCrossSellProductNestedModifierBinding((RelativeLayout) rootView,
          addOrUpdateProductButton);
    }
    // With only one lookup, id here always holds the button's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
