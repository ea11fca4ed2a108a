/*
 * Gives typed access to the seven child views of the cell_product_combo_selection layout, whose
 * root is a ConstraintLayout. The children are calorie, cost, description and name
 * NomNomTextViews, a RoundedImageView, the rlMain RelativeLayout and a LinearLayoutCompat for
 * combo details. Both inflate overloads inflate that layout and then call bind. bind looks the
 * children up in declaration order and throws a NullPointerException naming the first id that has
 * no view. It builds the binding only once every lookup has succeeded.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class CellProductComboSelectionBinding {
  /**
   * The inflated root, exposed through getRoot. It is the object that bind searches for every
   * child id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NomNomTextView comboCalorie;

  @NonNull
  public final NomNomTextView comboCost;

  @NonNull
  public final NomNomTextView productDescription;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final NomNomTextView productName;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Declared as a LinearLayoutCompat despite the rl prefix on its id, so callers get linear layout
   * methods, not RelativeLayout ones.
   */
  @NonNull
  public final LinearLayoutCompat rlProductComboDetails;

  private CellProductComboSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NomNomTextView comboCalorie, @NonNull NomNomTextView comboCost,
      @NonNull NomNomTextView productDescription, @NonNull RoundedImageView productImage,
      @NonNull NomNomTextView productName, @NonNull RelativeLayout rlMain,
      @NonNull LinearLayoutCompat rlProductComboDetails) {
    this.rootView = rootView;
    this.comboCalorie = comboCalorie;
    this.comboCost = comboCost;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productName = productName;
    this.rlMain = rlMain;
    this.rlProductComboDetails = rlProductComboDetails;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProductComboSelectionBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a failure reports the right view. For example, if
    // combo_calorie through productName are found but rl_main is not, the message names rl_main.
    int id;
    missingId: {
      id = R.id.combo_calorie;
      // The type comes from this assignment, so a view with this id that is not a NomNomTextView
      // causes a ClassCastException instead of a null.
      NomNomTextView comboCalorie = ViewBindings.findChildViewById(rootView, R.id.combo_calorie);
      if (comboCalorie != null) {
        id = R.id.combo_cost;
        NomNomTextView comboCost = ViewBindings.findChildViewById(rootView, R.id.combo_cost);
        if (comboCost != null) {
          id = R.id.productDescription;
          NomNomTextView productDescription = ViewBindings.findChildViewById(rootView, R.id.productDescription);
          if (productDescription != null) {
            id = R.id.productImage;
            RoundedImageView productImage = ViewBindings.findChildViewById(rootView, R.id.productImage);
            if (productImage != null) {
              id = R.id.productName;
              NomNomTextView productName = ViewBindings.findChildViewById(rootView, R.id.productName);
              if (productName != null) {
                id = R.id.rl_main;
                RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, R.id.rl_main);
                if (rlMain != null) {
                  id = R.id.rl_product_combo_details;
                  LinearLayoutCompat rlProductComboDetails = ViewBindings.findChildViewById(rootView, R.id.rl_product_combo_details);
                  if (rlProductComboDetails != null) {
                    // The ConstraintLayout cast on the root happens only after all seven lookups
                    // succeed, and throws ClassCastException for any other root type.
                    return new CellProductComboSelectionBinding((ConstraintLayout) rootView,
                        comboCalorie, comboCost, productDescription, productImage, productName,
                        rlMain, rlProductComboDetails);
                  }
                  break missingId;
                }
                break missingId;
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CellProductComboSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellProductComboSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the explicit addView does the attaching. That step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_product_combo_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
