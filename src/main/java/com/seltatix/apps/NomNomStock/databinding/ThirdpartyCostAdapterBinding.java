/*
 * Binds the row layout for one third-party cost entry, exposing its amount, description and title
 * TextViews. Either inflate overload creates the row and passes it to bind. bind finds the three
 * children by ID in the order amount, description, title, and builds the binding only when all
 * three exist. Callers then fill the TextViews through the public fields and place getRoot in a
 * container.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ThirdpartyCostAdapterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feesAmount;

  @NonNull
  public final TextView feesDescription;

  @NonNull
  public final TextView feesTitle;

  private ThirdpartyCostAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feesAmount, @NonNull TextView feesDescription,
      @NonNull TextView feesTitle) {
    this.rootView = rootView;
    this.feesAmount = feesAmount;
    this.feesDescription = feesDescription;
    this.feesTitle = feesTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdpartyCostAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdpartyCostAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, the view is added by
    // hand, so a null parent is then not allowed.
    View root = inflater.inflate(R.layout.thirdparty_cost_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdpartyCostAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path, with id
    // holding the view that was not found. For example, if feesAmount is found but feesDescription
    // is not, the error names feesDescription and feesTitle is never searched.
    missingId: {
      id = R.id.feesAmount;
      TextView feesAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feesAmount == null) {
        break missingId;
      }

      id = R.id.feesDescription;
      TextView feesDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feesDescription == null) {
        break missingId;
      }

      id = R.id.feesTitle;
      TextView feesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feesTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Another root type throws ClassCastException only
      // after all three lookups succeed.
      return new ThirdpartyCostAdapterBinding((ConstraintLayout) rootView, feesAmount,
          feesDescription, feesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
