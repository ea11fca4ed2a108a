/*
 * Binds the basket toolbar layout, whose root is a material AppBarLayout, to ten child views found
 * by id and to the root under a second name. Both inflate methods lead into bind, which looks up
 * the children in a fixed order and stops at the first one absent. If all are present, it builds a
 * holder whose fields never change. The root appears twice, through getRoot and the public
 * toolbarContainer field, so both refer to the same object.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind can create instances, so every field is checked as non-null before it is stored.
 */
public final class ByodBasketToolbarBinding {
  @NonNull
  private final com.google.android.material.appbar.AppBarLayout rootView;

  /**
   * The field keeps the capitalised name of its layout id, so code that uses it must write Edit.
   */
  @NonNull
  public final TextView Edit;

  @NonNull
  public final ImageView basketFAB;

  @NonNull
  public final FrameLayout basketFABContainer;

  @NonNull
  public final NomNomTextView basketFABText;

  @NonNull
  public final ImageView chevronDown;

  @NonNull
  public final ImageView nomnomLogo;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final NomNomTextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is not a child lookup. bind sets it to the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout toolbarContainer;

  private ByodBasketToolbarBinding(
      @NonNull com.google.android.material.appbar.AppBarLayout rootView, @NonNull TextView Edit,
      @NonNull ImageView basketFAB, @NonNull FrameLayout basketFABContainer,
      @NonNull NomNomTextView basketFABText, @NonNull ImageView chevronDown,
      @NonNull ImageView nomnomLogo, @NonNull TextView secondaryTitle,
      @NonNull NomNomTextView title, @NonNull RelativeLayout titleContainer,
      @NonNull Toolbar toolbar,
      @NonNull com.google.android.material.appbar.AppBarLayout toolbarContainer) {
    this.rootView = rootView;
    this.Edit = Edit;
    this.basketFAB = basketFAB;
    this.basketFABContainer = basketFABContainer;
    this.basketFABText = basketFABText;
    this.chevronDown = chevronDown;
    this.nomnomLogo = nomnomLogo;
    this.secondaryTitle = secondaryTitle;
    this.title = title;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public com.google.android.material.appbar.AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ByodBasketToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the toolbar detached and without container layout params. The caller must add getRoot
    // to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ByodBasketToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching happens below and only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.byod_basket_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ByodBasketToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported.
    int id;
    // id is updated before each search, so after a break it names the first missing child. For
    // example, if chevronDown is absent, the four earlier views were found and the error reports
    // chevronDown.
    missingId: {
      id = R.id.Edit;
      TextView Edit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (Edit == null) {
        break missingId;
      }

      id = R.id.basketFAB;
      ImageView basketFAB = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (basketFAB == null) {
        break missingId;
      }

      id = R.id.basketFABContainer;
      FrameLayout basketFABContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (basketFABContainer == null) {
        break missingId;
      }

      id = R.id.basketFABText;
      NomNomTextView basketFABText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (basketFABText == null) {
        break missingId;
      }

      id = R.id.chevronDown;
      ImageView chevronDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevronDown == null) {
        break missingId;
      }

      // The layout id nomnom_logo differs from the field name nomnomLogo. An error at this step
      // reports the layout name.
      id = R.id.nomnom_logo;
      ImageView nomnomLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nomnomLogo == null) {
        break missingId;
      }

      id = R.id.secondaryTitle;
      TextView secondaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitle == null) {
        break missingId;
      }

      id = R.id.title;
      NomNomTextView title = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // No search happens here, so this step cannot hit the missing-id path. It throws
      // ClassCastException only when the root is not an AppBarLayout.
      com.google.android.material.appbar.AppBarLayout toolbarContainer = (com.google.android.material.appbar.AppBarLayout) rootView;

      // The same root is passed twice, once as rootView and once as toolbarContainer.
      return new ByodBasketToolbarBinding((com.google.android.material.appbar.AppBarLayout) rootView, Edit,
          basketFAB, basketFABContainer, basketFABText, chevronDown, nomnomLogo, secondaryTitle,
          title, titleContainer, toolbar, toolbarContainer);
    }
    // getResourceName gives the full resource name for the id left by the failed step, and that
    // name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
