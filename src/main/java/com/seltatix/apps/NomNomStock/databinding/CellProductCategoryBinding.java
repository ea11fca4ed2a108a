/*
 * Gives typed access to the cell_product_category layout, a CardView root holding an arrow
 * ImageView, a RoundedImageView for the product image and two NomNomTextViews for the name and
 * description. Both inflate overloads inflate that layout and then call bind. bind looks up the
 * four children in the order arrow, productDescription, productImage, productName, and stops at
 * the first one that is absent with a NullPointerException naming it. Only when all four are found
 * does it cast the root to CardView and build the binding.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class CellProductCategoryBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final NomNomTextView productDescription;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final NomNomTextView productName;

  private CellProductCategoryBinding(@NonNull CardView rootView, @NonNull ImageView arrow,
      @NonNull NomNomTextView productDescription, @NonNull RoundedImageView productImage,
      @NonNull NomNomTextView productName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productName = productName;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProductCategoryBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up. If arrow and productDescription are found but
    // productImage is not, the exception names productImage.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, R.id.arrow);
      if (arrow != null) {
        id = R.id.productDescription;
        NomNomTextView productDescription = ViewBindings.findChildViewById(rootView, R.id.productDescription);
        if (productDescription != null) {
          id = R.id.productImage;
          // The RoundedImageView type is fixed by this assignment, so a view with this id of
          // another type causes a ClassCastException.
          RoundedImageView productImage = ViewBindings.findChildViewById(rootView, R.id.productImage);
          if (productImage != null) {
            id = R.id.productName;
            NomNomTextView productName = ViewBindings.findChildViewById(rootView, R.id.productName);
            if (productName != null) {
              // A root that is not a CardView fails here with ClassCastException, but only after
              // every child lookup has succeeded.
              return new CellProductCategoryBinding((CardView) rootView, arrow,
                  productDescription, productImage, productName);
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // Converts the failing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CellProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.cell_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
