/*
 * Binds the row_no_store layout, with the same set of views as the alternative no-store row: a
 * location button, an icon, a message and the root layout. inflate creates the views and forwards
 * the root to bind. bind resolves each child by id and builds the binding only when every one is
 * present. Otherwise it throws an exception naming the first id it could not find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowNoStoreBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; it is the same RelativeLayout that noStoreLayout holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomButton enableLocationServiceButton;

  @NonNull
  public final ImageView noStoreIcon;

  @NonNull
  public final RelativeLayout noStoreLayout;

  @NonNull
  public final NomNomTextView noStoreMessage;

  private RowNoStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomButton enableLocationServiceButton, @NonNull ImageView noStoreIcon,
      @NonNull RelativeLayout noStoreLayout, @NonNull NomNomTextView noStoreMessage) {
    this.rootView = rootView;
    this.enableLocationServiceButton = enableLocationServiceButton;
    this.noStoreIcon = noStoreIcon;
    this.noStoreLayout = noStoreLayout;
    this.noStoreMessage = noStoreMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, so callers can add it to a container or hand it to a list
    // row.
    return rootView;
  }

  @NonNull
  public static RowNoStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNoStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the returned view the row root,
    // since an attached inflate returns the parent instead.
    View root = inflater.inflate(R.layout.row_no_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNoStoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    missingId: {
      id = R.id.enableLocationServiceButton;
      NomNomButton enableLocationServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (enableLocationServiceButton == null) {
        break missingId;
      }

      // Each id is assigned before its lookup, so the value left in id always matches the most
      // recent failed search.
      id = R.id.noStoreIcon;
      ImageView noStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (noStoreIcon == null) {
        break missingId;
      }

      RelativeLayout noStoreLayout = (RelativeLayout) rootView;

      id = R.id.noStoreMessage;
      NomNomTextView noStoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (noStoreMessage == null) {
        break missingId;
      }

      return new RowNoStoreBinding((RelativeLayout) rootView, enableLocationServiceButton,
          noStoreIcon, noStoreLayout, noStoreMessage);
    }
    // getResourceName turns the int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
