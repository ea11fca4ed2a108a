/*
 * Holds the views of the activity_dashboard layout in typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the tree and passes its root to bind.
 * bind casts the root to ConstraintLayout and finds eleven children by id in a fixed order,
 * casting each to its declared type. If a child is absent, it throws a NullPointerException naming
 * that id. One field, dashboardRoot, is the root itself rather than a looked-up child.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * The outermost view; bind casts whatever it receives to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bagCount;

  @NonNull
  public final ImageView bagIcon;

  @NonNull
  public final ConstraintLayout bagView;

  /**
   * Set in bind to the same object as rootView, so it and getRoot() always refer to one view.
   */
  @NonNull
  public final ConstraintLayout dashboardRoot;

  /**
   * A tooltip container type from the supertooltips library, so the element with this id must be
   * that class or the cast in bind fails.
   */
  @NonNull
  public final ToolTipRelativeLayout dashboardToolTip;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final AppCompatTextView locationAddress;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ConstraintLayout locationOverlay;

  @NonNull
  public final ConstraintLayout locationView;

  /**
   * A Material Components view; its resource id is material_bottom_navigation, which is where the
   * lookup in bind differs from the field name.
   */
  @NonNull
  public final BottomNavigationView materialBottomNavigation;

  @NonNull
  public final AppCompatTextView overlayTitle;

  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bagCount, @NonNull ImageView bagIcon,
      @NonNull ConstraintLayout bagView, @NonNull ConstraintLayout dashboardRoot,
      @NonNull ToolTipRelativeLayout dashboardToolTip, @NonNull ImageView imgArrow,
      @NonNull AppCompatTextView locationAddress, @NonNull ImageView locationIcon,
      @NonNull ConstraintLayout locationOverlay, @NonNull ConstraintLayout locationView,
      @NonNull BottomNavigationView materialBottomNavigation,
      @NonNull AppCompatTextView overlayTitle) {
    this.rootView = rootView;
    this.bagCount = bagCount;
    this.bagIcon = bagIcon;
    this.bagView = bagView;
    this.dashboardRoot = dashboardRoot;
    this.dashboardToolTip = dashboardToolTip;
    this.imgArrow = imgArrow;
    this.locationAddress = locationAddress;
    this.locationIcon = locationIcon;
    this.locationOverlay = locationOverlay;
    this.locationView = locationView;
    this.materialBottomNavigation = materialBottomNavigation;
    this.overlayTitle = overlayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the throw below with its id.
    int id;
    missingId: {
      // id is set before each lookup, so the exception names the first missing child in this
      // order; with bagCount and overlayTitle both absent, bagCount is reported.
      id = R.id.bagCount;
      AppCompatTextView bagCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bagCount == null) {
        break missingId;
      }

      id = R.id.bagIcon;
      ImageView bagIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bagIcon == null) {
        break missingId;
      }

      id = R.id.bagView;
      ConstraintLayout bagView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bagView == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup and no null check, so this step never leads to
      // the throw below; a non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout dashboardRoot = (ConstraintLayout) rootView;

      id = R.id.dashboardToolTip;
      ToolTipRelativeLayout dashboardToolTip = (ToolTipRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dashboardToolTip == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.locationAddress;
      AppCompatTextView locationAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.locationOverlay;
      ConstraintLayout locationOverlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationOverlay == null) {
        break missingId;
      }

      id = R.id.locationView;
      ConstraintLayout locationView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      // The only snake_case id in this lookup sequence; renaming it in the layout means changing
      // this reference.
      id = R.id.material_bottom_navigation;
      BottomNavigationView materialBottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (materialBottomNavigation == null) {
        break missingId;
      }

      id = R.id.overlayTitle;
      AppCompatTextView overlayTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (overlayTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as dashboardRoot.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, bagCount, bagIcon, bagView,
          dashboardRoot, dashboardToolTip, imgArrow, locationAddress, locationIcon, locationOverlay,
          locationView, materialBottomNavigation, overlayTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
