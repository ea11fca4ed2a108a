/*
 * Wraps a row_add_more_cards tree: the RelativeLayout root, also exposed as rlMain, holds a
 * NomNomTextView and a NomNomRelativeLayout field named image. bind resolves those two children by
 * id, text first, and returns the holder only if both exist. Otherwise it puts the name of the
 * first missing id into a NullPointerException.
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
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomRelativeLayout;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowAddMoreCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomTextView addCardText;

  @NonNull
  public final NomNomRelativeLayout image;

  /**
   * Same object as rootView; bind takes it from the root, so there is no separate view to look up.
   */
  @NonNull
  public final RelativeLayout rlMain;

  private RowAddMoreCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomTextView addCardText, @NonNull NomNomRelativeLayout image,
      @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.addCardText = addCardText;
    this.image = image;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddMoreCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddMoreCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params suited to that
    // parent, while this method, not the inflater, decides on attachment.
    View root = inflater.inflate(R.layout.row_add_more_cards, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddMoreCardsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.addCardText;
      NomNomTextView addCardText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (addCardText == null) {
        break missingId;
      }

      id = R.id.image;
      NomNomRelativeLayout image = (NomNomRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Both lookups have succeeded by now; a root that is not a RelativeLayout throws
      // ClassCastException on this cast.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      return new RowAddMoreCardsBinding((RelativeLayout) rootView, addCardText, image, rlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
