/*
 * Wraps the activity_pay_and_earn_help layout, which exposes no child views by id, so the holder
 * carries only its LinearLayout root; inflate loads the layout and bind wraps the root.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;

public final class ActivityPayAndEarnHelpBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPayAndEarnHelpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayAndEarnHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayAndEarnHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_and_earn_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayAndEarnHelpBinding bind(@NonNull View rootView) {
    // No lookup touches rootView here, so a null root is caught by this explicit check rather than
    // later; the cast below needs a LinearLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPayAndEarnHelpBinding((LinearLayout) rootView);
  }
}
