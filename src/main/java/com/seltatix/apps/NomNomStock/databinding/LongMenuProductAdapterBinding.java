/*
 * Holds typed references to the seven required views of the long_menu_product_adapter layout:
 * three NomNomTextView, a NomNomImageView, a RoundedImageView and two layouts. Callers create it
 * through either inflate overload, or by passing an already inflated root to bind, which finds
 * each child by id and throws if any is absent. The root is cast to ConstraintLayout, so the
 * layout's top view must be one.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class LongMenuProductAdapterBinding implements ViewBinding {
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

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final NomNomTextView productName;

  @NonNull
  public final RelativeLayout relView;

  /**
   * Arguments are positional and calorie, cost and productName share a type, so swapping two of
   * them still compiles but binds each field to the wrong view; this order must match the call in
   * bind.
   */
  private LongMenuProductAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull NomNomTextView calorie, @NonNull NomNomTextView cost,
      @NonNull NomNomImageView labelImage, @NonNull LinearLayout layout,
      @NonNull RoundedImageView productImage, @NonNull NomNomTextView productName,
      @NonNull RelativeLayout relView) {
    this.rootView = rootView;
    this.calorie = calorie;
    this.cost = cost;
    this.labelImage = labelImage;
    this.layout = layout;
    this.productImage = productImage;
    this.productName = productName;
    this.relView = relView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongMenuProductAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongMenuProductAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that inflate returns the layout's own root, which
    // bind needs; passing parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.long_menu_product_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongMenuProductAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in field order; if both calorie and productImage are missing, id stops at
    // R.id.calorie and only that one is reported.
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

      // The layout id is rel_view while the field is relView; the lookup uses the id as the layout
      // spells it.
      id = R.id.rel_view;
      RelativeLayout relView = ViewBindings.findChildViewById(rootView, id);
      if (relView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so every public field is non-null; a root
      // that is not a ConstraintLayout throws ClassCastException at this cast.
      return new LongMenuProductAdapterBinding((ConstraintLayout) rootView, calorie, cost,
          labelImage, layout, productImage, productName, relView);
    }
    // Converts the numeric id left by the break into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
