/*
 * Gives typed access to the seven child views of the cell_product_combo_multiple_selection layout,
 * whose root is a ConstraintLayout. The children are three NomNomTextViews for calorie, cost and
 * description, a RoundedImageView, a name NomNomTextView, a RelativeLayout and a
 * LinearLayoutCompat. Both inflate overloads inflate that layout and then call bind. bind walks
 * the ids in a fixed order and throws a NullPointerException naming the first id without a view.
 * It builds the binding only when all seven lookups succeed.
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

public final class CellProductComboMultipleSelectionBinding {
  /**
   * The inflated root, returned by getRoot. It is the object every lookup in bind searches under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NomNomTextView comboMultiCalorie;

  @NonNull
  public final NomNomTextView comboMultiCost;

  @NonNull
  public final NomNomTextView productDescription;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final NomNomTextView productName;

  @NonNull
  public final RelativeLayout rlMainMultipleSelection;

  /**
   * Typed as LinearLayoutCompat even though its id begins with rl, so code that uses it should
   * treat it as a linear layout.
   */
  @NonNull
  public final LinearLayoutCompat rlProductComboDetails;

  private CellProductComboMultipleSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NomNomTextView comboMultiCalorie, @NonNull NomNomTextView comboMultiCost,
      @NonNull NomNomTextView productDescription, @NonNull RoundedImageView productImage,
      @NonNull NomNomTextView productName, @NonNull RelativeLayout rlMainMultipleSelection,
      @NonNull LinearLayoutCompat rlProductComboDetails) {
    this.rootView = rootView;
    this.comboMultiCalorie = comboMultiCalorie;
    this.comboMultiCost = comboMultiCost;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productName = productName;
    this.rlMainMultipleSelection = rlMainMultipleSelection;
    this.rlProductComboDetails = rlProductComboDetails;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProductComboMultipleSelectionBinding bind(@NonNull View rootView) {
    // id records which lookup is in progress. For example, if the first five views are found but
    // rl_main_multiple_selection is missing, id equals R.id.rl_main_multiple_selection when
    // control breaks out.
    int id;
    missingId: {
      id = R.id.combo_multi_calorie;
      // The generic lookup takes its type from this assignment, so a view with this id of another
      // type causes a ClassCastException instead of returning null.
      NomNomTextView comboMultiCalorie = ViewBindings.findChildViewById(rootView, R.id.combo_multi_calorie);
      if (comboMultiCalorie != null) {
        id = R.id.combo_multi_cost;
        NomNomTextView comboMultiCost = ViewBindings.findChildViewById(rootView, R.id.combo_multi_cost);
        if (comboMultiCost != null) {
          id = R.id.productDescription;
          // productDescription, productImage and productName are searched only under this root, so
          // the same id names used in other layouts do not clash here.
          NomNomTextView productDescription = ViewBindings.findChildViewById(rootView, R.id.productDescription);
          if (productDescription != null) {
            id = R.id.productImage;
            RoundedImageView productImage = ViewBindings.findChildViewById(rootView, R.id.productImage);
            if (productImage != null) {
              id = R.id.productName;
              NomNomTextView productName = ViewBindings.findChildViewById(rootView, R.id.productName);
              if (productName != null) {
                id = R.id.rl_main_multiple_selection;
                RelativeLayout rlMainMultipleSelection = ViewBindings.findChildViewById(rootView, R.id.rl_main_multiple_selection);
                if (rlMainMultipleSelection != null) {
                  id = R.id.rl_product_combo_details;
                  LinearLayoutCompat rlProductComboDetails = ViewBindings.findChildViewById(rootView, R.id.rl_product_combo_details);
                  if (rlProductComboDetails != null) {
                    // The root is cast to ConstraintLayout only after all seven children have been
                    // found. A root of another type throws ClassCastException here.
                    return new CellProductComboMultipleSelectionBinding((ConstraintLayout) rootView,
                        comboMultiCalorie, comboMultiCost, productDescription, productImage,
                        productName, rlMainMultipleSelection, rlProductComboDetails);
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
    // Turns the failing id into its resource name, so the message shows which of the seven views
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CellProductComboMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellProductComboMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView below attaches the root, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_product_combo_multiple_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
