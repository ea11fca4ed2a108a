/*
 * Binds the row_product_category layout, rooted at a ConstraintLayout, to six typed descendants:
 * three text views, two image views and a LinearLayout. Inflation and binding are separate steps,
 * so a tree can be wrapped whether or not this class inflated it. Both paths end in bind, which
 * resolves every view once and throws a NullPointerException naming the first missing id rather
 * than leaving any field null.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

/**
 * Every field is final and assigned only in the private constructor, which is reached only from
 * bind after all lookups pass.
 */
public final class RowProductCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NomNomTextView calorie;

  @NonNull
  public final NomNomTextView cost;

  @NonNull
  public final NomNomImageView labelImage;

  @NonNull
  public final LinearLayout layout;

  /**
   * bind assigns the lookup result to this type, so a different view class under the productImage
   * id throws ClassCastException in bind.
   */
  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final NomNomTextView productName;

  private RowProductCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull NomNomTextView calorie, @NonNull NomNomTextView cost,
      @NonNull NomNomImageView labelImage, @NonNull LinearLayout layout,
      @NonNull RoundedImageView productImage, @NonNull NomNomTextView productName) {
    this.rootView = rootView;
    this.calorie = calorie;
    this.cost = cost;
    this.labelImage = labelImage;
    this.layout = layout;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does no attachment, so the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the call returns the inflated root itself rather than parent,
    // and bind needs that root as its starting point.
    View root = inflater.inflate(R.layout.row_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductCategoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.calorie;
      NomNomTextView calorie = ViewBindings.findChildViewById(rootView, id);
      if (calorie == null) {
        break missingId;
      }

      id = R.id.cost;
      NomNomTextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.labelImage;
      NomNomImageView labelImage = ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.productImage;
      RoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      NomNomTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The ConstraintLayout cast checks the root's type only here, after all six children have
      // been found.
      return new RowProductCategoryBinding((ConstraintLayout) rootView, calorie, cost, labelImage,
          layout, productImage, productName);
    }
    // This is reached only when a lookup breaks out; for example, a missing cost reports the
    // id/cost name even if productName is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
