/*
 * Gives typed access to the ten child views of the row_customize_add_some_item_view layout, whose
 * root is a BYODBasketProductView. The inflate overloads create the view and pass it to bind. bind
 * resolves each ID in turn and stops at the first one absent; otherwise it builds the holder,
 * whose fields are all final. Snake-case layout IDs such as img_arrow_right appear here as
 * camel-case fields such as imgArrowRight.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODBasket.ViewHolders.BYODBasketProductView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * The type Row customize add some item view binding.
 */
public final class RowCustomizeAddSomeItemViewBinding {
  /**
   * Typed as the custom root class, so getRoot() hands callers a BYODBasketProductView without a
   * cast.
   */
  private final BYODBasketProductView rootView;

  public final ImageView imgArrowRight;

  public final ImageView imgCheck;

  public final ImageView imgNestedCheck;

  public final ConstraintLayout llMainAddOn;

  public final NomNomTextView productCost;

  public final RoundedImageView productImage;

  /**
   * Unlike the other text fields, this one is an AppCompatTextView; the layout's element must
   * match, because the lookup result is cast to this type on assignment.
   */
  public final AppCompatTextView productModifierSelected;

  public final NomNomTextView productName;

  public final NomNomTextView productOptions;

  public final RelativeLayout rlViewDetails;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private RowCustomizeAddSomeItemViewBinding(BYODBasketProductView rootView,
      ImageView imgArrowRight, ImageView imgCheck,
      ImageView imgNestedCheck, ConstraintLayout llMainAddOn,
      NomNomTextView productCost, RoundedImageView productImage,
      AppCompatTextView productModifierSelected, NomNomTextView productName,
      NomNomTextView productOptions, RelativeLayout rlViewDetails) {
    this.rootView = rootView;
    this.imgArrowRight = imgArrowRight;
    this.imgCheck = imgCheck;
    this.imgNestedCheck = imgNestedCheck;
    this.llMainAddOn = llMainAddOn;
    this.productCost = productCost;
    this.productImage = productImage;
    this.productModifierSelected = productModifierSelected;
    this.productName = productName;
    this.productOptions = productOptions;
    this.rlViewDetails = rlViewDetails;
  }

  public BYODBasketProductView getRoot() {
    return rootView;
  }

  /**
   * Inflate row customize add some item view binding.
   *
   * @param inflater the inflater
   * @return the row customize add some item view binding
   */
  public static RowCustomizeAddSomeItemViewBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate row customize add some item view binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the row customize add some item view binding
   */
  public static RowCustomizeAddSomeItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens by hand below when
    // attachToParent is true, and a null parent in that case cannot be added to.
    View root = inflater.inflate(R.layout.row_customize_add_some_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind row customize add some item view binding.
   *
   * @param rootView the root view
   * @return the row customize add some item view binding
   */
  public static RowCustomizeAddSomeItemViewBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id first. A null result breaks out of the block with id still
    // naming that view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.img_arrow_right;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_nested_check;
      ImageView imgNestedCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgNestedCheck == null) {
        break missingId;
      }

      id = R.id.llMainAddOn;
      ConstraintLayout llMainAddOn = ViewBindings.findChildViewById(rootView, id);
      if (llMainAddOn == null) {
        break missingId;
      }

      id = R.id.product_cost;
      NomNomTextView productCost = ViewBindings.findChildViewById(rootView, id);
      if (productCost == null) {
        break missingId;
      }

      // RoundedImageView comes from the rounded image view library, so the layout must use that
      // class for this ID or the assignment fails with ClassCastException.
      id = R.id.product_image;
      RoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productModifierSelected;
      AppCompatTextView productModifierSelected = ViewBindings.findChildViewById(rootView, id);
      if (productModifierSelected == null) {
        break missingId;
      }

      id = R.id.product_name;
      NomNomTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_options;
      NomNomTextView productOptions = ViewBindings.findChildViewById(rootView, id);
      if (productOptions == null) {
        break missingId;
      }

      id = R.id.rl_view_details;
      RelativeLayout rlViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlViewDetails == null) {
        break missingId;
      }

      // All ten views exist at this point; the final cast requires the inflated root to be a
      // BYODBasketProductView, otherwise it throws ClassCastException.
      return new RowCustomizeAddSomeItemViewBinding((BYODBasketProductView) rootView, imgArrowRight,
          imgCheck, imgNestedCheck, llMainAddOn, productCost, productImage, productModifierSelected,
          productName, productOptions, rlViewDetails);
    }
    // If, say, product_cost is absent, the first four lookups pass, id holds R.id.product_cost,
    // and getResourceName yields a name ending in id/product_cost for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
