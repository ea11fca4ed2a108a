/*
 * Binds the location permission layout, a ConstraintLayout root with two image views, two
 * AppCompatTextView buttons and two TextViews. inflate loads R.layout.layout_location_permission
 * and delegates to bind, which resolves the six children by id and fails with a
 * NullPointerException naming the first one it cannot find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;

public final class LayoutLocationPermissionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView btnAllow;

  @NonNull
  public final AppCompatTextView btnDeny;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtLocationRequired;

  /**
   * Reached only from bind after every lookup has succeeded, so none of these arguments is null.
   */
  private LayoutLocationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView btnAllow,
      @NonNull AppCompatTextView btnDeny, @NonNull AppCompatImageView imgLocation,
      @NonNull TextView title, @NonNull TextView txtLocationRequired) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.btnAllow = btnAllow;
    this.btnDeny = btnDeny;
    this.imgLocation = imgLocation;
    this.title = title;
    this.txtLocationRequired = txtLocationRequired;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller adds getRoot() to a
    // hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so the returned root is this layout's
    // ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.layout_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in field order, and the first null skips the remaining lookups and goes
    // straight to the error below.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.btnAllow;
      AppCompatTextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnDeny;
      AppCompatTextView btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      // The field name is camel case but the layout id is img_location; renaming the id in the XML
      // without changing it here would make this lookup fail.
      id = R.id.img_location;
      AppCompatImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Also snake case in the layout: txt_location_required.
      id = R.id.txt_location_required;
      TextView txtLocationRequired = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationRequired == null) {
        break missingId;
      }

      // Throws a ClassCastException if bind is given a tree whose root is not a ConstraintLayout.
      return new LayoutLocationPermissionBinding((ConstraintLayout) rootView, appCompatImageView,
          btnAllow, btnDeny, imgLocation, title, txtLocationRequired);
    }
    // id still holds the value from the failed check, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
