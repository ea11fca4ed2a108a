/*
 * Holds typed references to the views of the toolbar layout, whose root is an AppBarLayout, so
 * callers reach the basket button, title texts, logo, wallet button and inner Toolbar without
 * repeated lookups. A caller either inflates the layout through inflate, which hands the new root
 * to bind, or passes an existing root straight to bind. bind resolves each required child by id
 * and builds the holder, or throws naming the first id it could not find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {
  /**
   * Root of the layout; bind passes the same object as toolbarContainer, so both refer to one
   * view.
   */
  private final AppBarLayout rootAppBar;

  public final ImageButton basketFAB;

  public final FrameLayout basketFABContainer;

  public final NomNomTextView basketFABText;

  public final ImageView chevronDown;

  public final ImageView nomnomLogo;

  public final TextView secondaryTitle;

  public final NomNomTextView title;

  public final RelativeLayout titleContainer;

  public final Toolbar toolbar;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is never null once binding
   * succeeds.
   */
  public final AppBarLayout toolbarContainer;

  public final NomNomTextView tvEdit;

  public final ImageButton wallet;

  private ToolbarBinding(AppBarLayout rootAppBar, ImageButton basketFAB,
      FrameLayout basketFABContainer, NomNomTextView basketFABText,
      ImageView chevronDown, ImageView nomnomLogo,
      TextView secondaryTitle, NomNomTextView title,
      RelativeLayout titleContainer, Toolbar toolbar,
      AppBarLayout toolbarContainer, NomNomTextView tvEdit,
      ImageButton wallet) {
    this.rootAppBar = rootAppBar;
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
    this.tvEdit = tvEdit;
    this.wallet = wallet;
  }

  public AppBarLayout getRoot() {
    return rootAppBar;
  }

  /**
   * Uses no parent, so the root gets no parent-supplied layout params and stays detached.
   */
  public static ToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is then done by hand below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarBinding bind(View rootView) {
    // Set before each lookup, so when a lookup fails and breaks out of the block it still holds
    // the id of the missing view.
    int id;
    // Each failed lookup jumps past the return to the exception code; checks run in the order
    // listed, so only the first missing view is reported.
    missingId: {
      id = R.id.basketFAB;
      ImageButton basketFAB = (ImageButton) ViewBindings.findChildViewById(rootView, id);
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

      // The root itself serves as this container, so it needs no lookup or null check; a root that
      // is not an AppBarLayout fails here with ClassCastException.
      AppBarLayout toolbarContainer = (AppBarLayout) rootView;

      id = R.id.tvEdit;
      NomNomTextView tvEdit = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.wallet;
      ImageButton wallet = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      return new ToolbarBinding((AppBarLayout) rootView, basketFAB, basketFABContainer,
          basketFABText, chevronDown, nomnomLogo, secondaryTitle, title, titleContainer, toolbar,
          toolbarContainer, tvEdit, wallet);
    }
    // getResourceName gives the full name in the form package:id/wallet, so the message is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
