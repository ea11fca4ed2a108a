/*
 * Binds the row_product_category_menu layout, rooted at a LinearLayout, to a category image, two
 * text views and a plain View, and also exposes the root itself under the name productItemLayout.
 * inflate produces the tree and forwards it to bind. bind looks up four children by id in a fixed
 * order and throws on the first missing one, while the root is cast rather than searched for.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class RowProductCategoryMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is found under the resource id iv_category, so the field name differs from the id.
   */
  @NonNull
  public final AppCompatImageView ivCategory;

  @NonNull
  public final NomNomTextView productDescription;

  @NonNull
  public final LinearLayout productItemLayout;

  @NonNull
  public final NomNomTextView productName;

  /**
   * The field is typed as a plain View, so any view class under the view id binds without a cast
   * failure.
   */
  @NonNull
  public final View view;

  private RowProductCategoryMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCategory, @NonNull NomNomTextView productDescription,
      @NonNull LinearLayout productItemLayout, @NonNull NomNomTextView productName,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.productDescription = productDescription;
    this.productItemLayout = productItemLayout;
    this.productName = productName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductCategoryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductCategoryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the new root rather than parent, so bind always
    // starts from the layout's own root.
    View root = inflater.inflate(R.layout.row_product_category_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductCategoryMenuBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_category;
      AppCompatImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.productDescription;
      NomNomTextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      // This is the same object getRoot returns; taking it by cast means this step cannot fail on
      // a missing id and leaves id unchanged.
      LinearLayout productItemLayout = (LinearLayout) rootView;

      id = R.id.productName;
      NomNomTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new RowProductCategoryMenuBinding((LinearLayout) rootView, ivCategory,
          productDescription, productItemLayout, productName, view);
    }
    // id names the first of iv_category, productDescription, productName and view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
