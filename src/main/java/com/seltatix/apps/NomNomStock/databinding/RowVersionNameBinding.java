/*
 * Binds the row_version_name layout: a RelativeLayout root holding a NomNomButton logoutButton and
 * a NomNomTextView versionText. inflate builds the tree and hands the root to bind. bind finds
 * both children by id, in that order, and throws a NullPointerException naming the first one
 * absent.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowVersionNameBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as NomNomButton, so the view with this id must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final NomNomButton logoutButton;

  @NonNull
  public final NomNomTextView versionText;

  private RowVersionNameBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomButton logoutButton, @NonNull NomNomTextView versionText) {
    this.rootView = rootView;
    this.logoutButton = logoutButton;
    this.versionText = versionText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVersionNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVersionNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this row's own root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_version_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVersionNameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // logoutButton is checked first; if both views were missing, the error names logoutButton.
      id = R.id.logoutButton;
      NomNomButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.versionText;
      NomNomTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new RowVersionNameBinding((RelativeLayout) rootView, logoutButton, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
