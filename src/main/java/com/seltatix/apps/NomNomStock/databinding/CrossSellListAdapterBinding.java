/*
 * Exposes the views of the cross_sell_list_adapter layout under a ConstraintLayout root: a header
 * RelativeLayout with its text, a divider view and a RecyclerView. inflate only creates the
 * hierarchy and forwards its root to bind. bind resolves the four ids in turn, stops at the first
 * one that is absent and throws with its name.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class CrossSellListAdapterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout layHeader;

  @NonNull
  public final RecyclerView recycleviewSelectionItem;

  @NonNull
  public final NomNomTextView sectionHeaderText;

  /**
   * Typed as plain View, so bind accepts any view class carrying the view_line id.
   */
  @NonNull
  public final View viewLine;

  private CrossSellListAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layHeader, @NonNull RecyclerView recycleviewSelectionItem,
      @NonNull NomNomTextView sectionHeaderText, @NonNull View viewLine) {
    this.rootView = rootView;
    this.layHeader = layHeader;
    this.recycleviewSelectionItem = recycleviewSelectionItem;
    this.sectionHeaderText = sectionHeaderText;
    this.viewLine = viewLine;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossSellListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossSellListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the list's own root for bind, while a given parent
    // still sets its layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cross_sell_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossSellListAdapterBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the code after the block can report whichever id failed.
    int id;
    missingId: {
      id = R.id.lay_header;
      RelativeLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.recycleview_selection_item;
      RecyclerView recycleviewSelectionItem = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewSelectionItem == null) {
        break missingId;
      }

      id = R.id.sectionHeaderText;
      NomNomTextView sectionHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root class.
      return new CrossSellListAdapterBinding((ConstraintLayout) rootView, layHeader,
          recycleviewSelectionItem, sectionHeaderText, viewLine);
    }
    // Reached only through a break: if lay_header is found but recycleview_selection_item is not,
    // the message names recycleview_selection_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
