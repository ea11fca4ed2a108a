/*
 * Binds a dialog layout whose only required child is the breakdownList RecyclerView, under a
 * ConstraintLayout root. bind looks up that one child and throws a NullPointerException naming its
 * ID if it is absent. Any adapter or layout manager for the list is left to the caller.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ThirdpartyCostViewDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView breakdownList;

  private ThirdpartyCostViewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView breakdownList) {
    this.rootView = rootView;
    this.breakdownList = breakdownList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdpartyCostViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdpartyCostViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. With attachToParent true, the manual addView
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.thirdparty_cost_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdpartyCostViewDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required, so when the error path runs, id can only hold breakdownList.
      id = R.id.breakdownList;
      RecyclerView breakdownList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (breakdownList == null) {
        break missingId;
      }

      return new ThirdpartyCostViewDialogBinding((ConstraintLayout) rootView, breakdownList);
    }
    // The ID integer is turned back into its resource name through the root's Resources, so the
    // message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
