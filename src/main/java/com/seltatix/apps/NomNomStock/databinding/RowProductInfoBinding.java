/*
 * Binds the row_product_info layout, rooted at a RelativeLayout, to eight named descendants for
 * the product's name, description, calories, images and their containers, and also exposes the
 * root under the name productInfoContainer. inflate builds the tree and forwards it to bind. bind
 * walks the ids in a fixed order, casting the root instead of searching for it, and returns only
 * when every lookup succeeds. A missing id ends the walk and is reported by name in a
 * NullPointerException, so bind never returns a binding with a null field.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomRelativeLayout;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

/**
 * Fields are final and filled once by the private constructor, so each binding stays tied to the
 * tree it was created from.
 */
public final class RowProductInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomImageView labelImage;

  @NonNull
  public final RelativeLayout nameContainer;

  @NonNull
  public final NomNomTextView productCalories;

  @NonNull
  public final NomNomTextView productDescription;

  @NonNull
  public final NomNomImageView productImage;

  @NonNull
  public final NomNomRelativeLayout productImageLayout;

  /**
   * This is not a child lookup: it is the root itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout productInfoContainer;

  @NonNull
  public final NomNomTextView productName;

  @NonNull
  public final RelativeLayout productNameAndImage;

  private RowProductInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomImageView labelImage, @NonNull RelativeLayout nameContainer,
      @NonNull NomNomTextView productCalories, @NonNull NomNomTextView productDescription,
      @NonNull NomNomImageView productImage, @NonNull NomNomRelativeLayout productImageLayout,
      @NonNull RelativeLayout productInfoContainer, @NonNull NomNomTextView productName,
      @NonNull RelativeLayout productNameAndImage) {
    this.rootView = rootView;
    this.labelImage = labelImage;
    this.nameContainer = nameContainer;
    this.productCalories = productCalories;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productImageLayout = productImageLayout;
    this.productInfoContainer = productInfoContainer;
    this.productName = productName;
    this.productNameAndImage = productNameAndImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root rather than parent, so bind
    // receives the layout's own root; a parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.row_product_info, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.labelImage;
      NomNomImageView labelImage = ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      // Each result is assigned to its declared type, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      RelativeLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.productCalories;
      NomNomTextView productCalories = ViewBindings.findChildViewById(rootView, id);
      if (productCalories == null) {
        break missingId;
      }

      id = R.id.productDescription;
      NomNomTextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.productImage;
      NomNomImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImageLayout;
      NomNomRelativeLayout productImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (productImageLayout == null) {
        break missingId;
      }

      // The root is taken by cast, so id keeps productImageLayout's value and this step cannot
      // trigger the missing-view path.
      RelativeLayout productInfoContainer = (RelativeLayout) rootView;

      id = R.id.productName;
      NomNomTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productNameAndImage;
      RelativeLayout productNameAndImage = ViewBindings.findChildViewById(rootView, id);
      if (productNameAndImage == null) {
        break missingId;
      }

      return new RowProductInfoBinding((RelativeLayout) rootView, labelImage, nameContainer,
          productCalories, productDescription, productImage, productImageLayout,
          productInfoContainer, productName, productNameAndImage);
    }
    // For example, with productCalories and productName both absent, the walk stops at
    // productCalories, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
