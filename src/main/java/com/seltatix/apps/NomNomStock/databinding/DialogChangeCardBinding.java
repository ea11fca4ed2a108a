/*
 * Binds the change-card dialog layout: a CardView root that contains a close Button and a
 * ListView. inflate builds R.layout.dialog_change_card and passes the root to bind, which requires
 * both children and otherwise throws, naming the first child that is absent.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class DialogChangeCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final ListView listView;

  private DialogChangeCardBinding(@NonNull CardView rootView, @NonNull Button closeBtn,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.listView = listView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path, attached or not, ends in bind, so a layout missing either child fails here
    // rather than later at a field access.
    return bind(root);
  }

  @NonNull
  public static DialogChangeCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.closeBtn;
      Button closeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Both lookups returned non-null; the root cast throws ClassCastException if bind is given a
      // view that is not a CardView.
      return new DialogChangeCardBinding((CardView) rootView, closeBtn, listView);
    }
    // If closeBtn is found but listView is not, id is R.id.listView and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
