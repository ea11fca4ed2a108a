/*
 * Builds the row_no_store_alternative row and holds its location button, icon, message and root
 * layout. Either inflate call creates the views and then calls bind; callers that already hold an
 * inflated root can call bind directly. bind checks each required child in turn and, once all are
 * found, passes them with the root into the private constructor. Each field is final and set once,
 * so the binding only caches references and keeps no other state.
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

public final class RowNoStoreAlternativeBinding implements ViewBinding {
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

  private RowNoStoreAlternativeBinding(@NonNull RelativeLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static RowNoStoreAlternativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's root gets no container layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNoStoreAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_no_store_alternative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNoStoreAlternativeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    missingId: {
      id = R.id.enableLocationServiceButton;
      // findChildViewById searches beneath rootView and returns null when no view carries the id;
      // a view of another type under the id fails the assignment with ClassCastException.
      NomNomButton enableLocationServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (enableLocationServiceButton == null) {
        break missingId;
      }

      id = R.id.noStoreIcon;
      ImageView noStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (noStoreIcon == null) {
        break missingId;
      }

      // The root serves as noStoreLayout, so the layout field and getRoot return the same object.
      RelativeLayout noStoreLayout = (RelativeLayout) rootView;

      id = R.id.noStoreMessage;
      NomNomTextView noStoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (noStoreMessage == null) {
        break missingId;
      }

      return new RowNoStoreAlternativeBinding((RelativeLayout) rootView,
          enableLocationServiceButton, noStoreIcon, noStoreLayout, noStoreMessage);
    }
    // If the button is missing, id still holds R.id.enableLocationServiceButton, because that
    // lookup is the first and the break skips the later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
