/*
 * Binds the toolbar action bar layout, a LinearLayout root with a NomNomTextView title. bind
 * treats the root itself as actionBar and looks up only actionBarTitle by ID, so getRoot and
 * actionBar return the same LinearLayout.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ToolbarActionbarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final NomNomTextView actionBarTitle;

  private ToolbarActionbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionBar,
      @NonNull NomNomTextView actionBarTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarTitle = actionBarTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves for layout params only. The addView below runs only when attachToParent is
    // true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarActionbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // actionBar is taken by a cast rather than a lookup. A root that is not a LinearLayout fails
      // with ClassCastException before the title is searched.
      LinearLayout actionBar = (LinearLayout) rootView;

      // The title is the only lookup, so the error path below can only name actionBarTitle.
      id = R.id.actionBarTitle;
      NomNomTextView actionBarTitle =
          (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      return new ToolbarActionbarBinding((LinearLayout) rootView, actionBar, actionBarTitle);
    }
    // Resolving the name needs the root's Resources, so the message shows the package:type/entry
    // name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
