/*
 * Binds item_modifiers_layout, whose root is a BYODItemModifiersLayout containing a RecyclerView.
 * bind exposes the root twice, through getRoot and as itemModifiersLayout. It requires a child
 * with the id recyclerView and throws a NullPointerException with that resource name when the
 * child is missing.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODItemModifiersLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemModifiersLayoutBinding {
  @NonNull
  private final BYODItemModifiersLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the one argument.
   */
  @NonNull
  public final BYODItemModifiersLayout itemModifiersLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemModifiersLayoutBinding(@NonNull BYODItemModifiersLayout rootView,
      @NonNull BYODItemModifiersLayout itemModifiersLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.itemModifiersLayout = itemModifiersLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public BYODItemModifiersLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModifiersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModifiersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_modifiers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModifiersLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      BYODItemModifiersLayout itemModifiersLayout = (BYODItemModifiersLayout) rootView;

      // The only required child. id is set before the search so the error path can name it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemModifiersLayoutBinding((BYODItemModifiersLayout) rootView, itemModifiersLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
