/*
 * Binds the row_indicator_selector layout, whose whole tree is a single TextView that serves as
 * the root, so bind has no children to look up and only rejects a null view.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;

public final class RowIndicatorSelectorBinding implements ViewBinding {
  private final TextView rootView;

  private RowIndicatorSelectorBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static RowIndicatorSelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowIndicatorSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the TextView itself comes back; addView attaches it when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_indicator_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowIndicatorSelectorBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowIndicatorSelectorBinding((TextView) rootView);
  }
}
