/*
 * Holds typed references to the views of a recent_product_list_item row: a RoundedImageView and
 * three NomNomTextViews under a ConstraintLayout root. The inflate overloads create the view tree
 * and hand it to bind. bind resolves the four children by id in the order image, calorie, other
 * details, name. It then either returns a fully populated holder or throws for the first missing
 * child.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RecentProductListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final NomNomTextView tvCalorie;

  @NonNull
  public final NomNomTextView tvOtherDetails;

  @NonNull
  public final NomNomTextView tvProductName;

  private RecentProductListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView productImage, @NonNull NomNomTextView tvCalorie,
      @NonNull NomNomTextView tvOtherDetails, @NonNull NomNomTextView tvProductName) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.tvCalorie = tvCalorie;
    this.tvOtherDetails = tvOtherDetails;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the returned root is detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only guides the root's layout params, and
    // attachment is done explicitly below when requested.
    View root = inflater.inflate(R.layout.recent_product_list_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentProductListItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.product_image;
      RoundedImageView productImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      NomNomTextView tvCalorie = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_other_details;
      NomNomTextView tvOtherDetails = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDetails == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      NomNomTextView tvProductName = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reaching here means all four lookups returned non-null. The cast to ConstraintLayout still
      // throws if the inflated or supplied root has another type.
      return new RecentProductListItemBinding((ConstraintLayout) rootView, productImage, tvCalorie,
          tvOtherDetails, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
