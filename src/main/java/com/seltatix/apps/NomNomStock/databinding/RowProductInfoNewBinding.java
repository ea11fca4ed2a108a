/*
 * Binds the row_product_info_new layout to typed fields so callers can reach its thirteen child
 * views and its ConstraintLayout root without repeated lookups. Both inflate overloads inflate the
 * layout and hand the root to bind. bind looks up each child by ID, casts it to its declared type
 * and passes them all to the private constructor. Because bind rejects any missing child, every
 * field of a returned instance is non-null.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomRelativeLayout;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowProductInfoNewBinding {
  /**
   * getRoot returns this view. bind casts the view it is given to ConstraintLayout, so a root of
   * any other type cannot produce an instance.
   */
  private final ConstraintLayout rootView;

  public final NomNomTextView deliverFeeNote;

  public final NomNomImageView labelImage;

  public final RelativeLayout nameContainer;

  public final NomNomTextView productCalories;

  public final NomNomTextView productCost;

  public final NomNomTextView productDescription;

  public final NomNomImageView productImage;

  public final NomNomRelativeLayout productImageLayout;

  public final RelativeLayout productInfoContainer;

  public final NomNomRelativeLayout productLable;

  public final TextView productLableText;

  public final NomNomTextView productName;

  public final ConstraintLayout productNameAndImage;

  /**
   * The constructor is private, so instances come only from bind and only after every view has
   * been found. Each field is assigned once here and never changes.
   */
  private RowProductInfoNewBinding(ConstraintLayout rootView,
      NomNomTextView deliverFeeNote, NomNomImageView labelImage,
      RelativeLayout nameContainer, NomNomTextView productCalories,
      NomNomTextView productCost, NomNomTextView productDescription,
      NomNomImageView productImage, NomNomRelativeLayout productImageLayout,
      RelativeLayout productInfoContainer, NomNomRelativeLayout productLable,
      TextView productLableText, NomNomTextView productName,
      ConstraintLayout productNameAndImage) {
    this.rootView = rootView;
    this.deliverFeeNote = deliverFeeNote;
    this.labelImage = labelImage;
    this.nameContainer = nameContainer;
    this.productCalories = productCalories;
    this.productCost = productCost;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productImageLayout = productImageLayout;
    this.productInfoContainer = productInfoContainer;
    this.productLable = productLable;
    this.productLableText = productLableText;
    this.productName = productName;
    this.productNameAndImage = productNameAndImage;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the root's layout_
   * attributes from the XML are dropped.
   */
  public static RowProductInfoNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowProductInfoNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout params, but attach stays false
    // and is done explicitly below. That way the inflater returns the inflated root, not the
    // parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.row_product_info_new, parent, false);
    // If attachToParent is true and parent is null, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowProductInfoNewBinding bind(View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    // Any break leaves this block and skips the return, falling through to the exception code. The
    // block only ends normally when every lookup succeeded.
    missingId: {
      id = R.id.deliverFeeNote;
      NomNomTextView deliverFeeNote = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (deliverFeeNote == null) {
        break missingId;
      }

      id = R.id.labelImage;
      NomNomImageView labelImage = (NomNomImageView) ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      RelativeLayout nameContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.productCalories;
      NomNomTextView productCalories = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (productCalories == null) {
        break missingId;
      }

      // The layout ID is product_cost while the field is productCost, so renaming the ID in the
      // layout means changing this line too.
      id = R.id.product_cost;
      NomNomTextView productCost = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (productCost == null) {
        break missingId;
      }

      id = R.id.productDescription;
      NomNomTextView productDescription = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.productImage;
      NomNomImageView productImage = (NomNomImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImageLayout;
      NomNomRelativeLayout productImageLayout = (NomNomRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (productImageLayout == null) {
        break missingId;
      }

      id = R.id.productInfoContainer;
      RelativeLayout productInfoContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (productInfoContainer == null) {
        break missingId;
      }

      id = R.id.productLable;
      NomNomRelativeLayout productLable = (NomNomRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (productLable == null) {
        break missingId;
      }

      id = R.id.productLableText;
      TextView productLableText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productLableText == null) {
        break missingId;
      }

      id = R.id.productName;
      NomNomTextView productName = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productNameAndImage;
      ConstraintLayout productNameAndImage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (productNameAndImage == null) {
        break missingId;
      }

      // This root cast runs only after every child is found. A root that is not a ConstraintLayout
      // therefore raises ClassCastException instead of the missing-view exception.
      return new RowProductInfoNewBinding((ConstraintLayout) rootView, deliverFeeNote, labelImage,
          nameContainer, productCalories, productCost, productDescription, productImage,
          productImageLayout, productInfoContainer, productLable, productLableText, productName,
          productNameAndImage);
    }
    // id still holds the ID whose lookup failed. For example, if productCalories is absent, the
    // deliverFeeNote, labelImage and nameContainer lookups pass, id is R.id.productCalories, and
    // the message names it in package:type/entry form. Later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
