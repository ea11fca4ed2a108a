package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

/**
 * The type Row dashboard section binding.
 */
public final class RowDashboardSectionBinding {
  /**
   * The layout has a single view. rootView and sectionHeaderText are the same NomNomTextView
   * object.
   */
  private final NomNomTextView rootView;

  public final NomNomTextView sectionHeaderText;

  private RowDashboardSectionBinding(NomNomTextView rootView,
      NomNomTextView sectionHeaderText) {
    this.rootView = rootView;
    this.sectionHeaderText = sectionHeaderText;
  }

  public NomNomTextView getRoot() {
    return rootView;
  }

  /**
   * Inflate row dashboard section binding.
   *
   * @param inflater the inflater
   * @return the row dashboard section binding
   */
  public static RowDashboardSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate row dashboard section binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the row dashboard section binding
   */
  public static RowDashboardSectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the NomNomTextView itself and not parent.
    View root = inflater.inflate(R.layout.row_dashboard_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind row dashboard section binding.
   *
   * @param rootView the root view
   * @return the row dashboard section binding
   */
  public static RowDashboardSectionBinding bind(View rootView) {
    // No child lookup happens here, so a null root is rejected explicitly. The message names the
    // argument, not a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a NomNomTextView throws ClassCastException. Both fields receive the same
    // object.
    return new RowDashboardSectionBinding((NomNomTextView) rootView,
        (NomNomTextView) rootView
    );
  }
}
