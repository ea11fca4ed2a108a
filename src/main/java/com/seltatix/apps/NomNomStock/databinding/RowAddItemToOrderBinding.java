/*
 * Binds the row_add_item_to_order layout, whose RelativeLayout root also serves as rlAddItem,
 * alongside an ImageView and a NomNomTextView. inflate creates the tree and passes it to bind.
 * bind finds the two children by id and throws a NullPointerException naming the first one absent.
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
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowAddItemToOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final NomNomTextView addProductText;

  /**
   * Refers to the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout rlAddItem;

  private RowAddItemToOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addImage,
      @NonNull NomNomTextView addProductText, @NonNull RelativeLayout rlAddItem) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.addProductText = addProductText;
    this.rlAddItem = rlAddItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddItemToOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddItemToOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means the returned root is always
    // the inflated view itself, whichever flag is passed.
    View root = inflater.inflate(R.layout.row_add_item_to_order, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddItemToOrderBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.addImage;
      ImageView addImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.addProductText;
      NomNomTextView addProductText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (addProductText == null) {
        break missingId;
      }

      // Taken from the root rather than by lookup, so it cannot be the missing view. id still
      // holds R.id.addProductText at this point but is no longer read.
      RelativeLayout rlAddItem = (RelativeLayout) rootView;

      return new RowAddItemToOrderBinding((RelativeLayout) rootView, addImage, addProductText,
          rlAddItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
