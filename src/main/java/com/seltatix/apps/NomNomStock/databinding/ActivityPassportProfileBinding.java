/*
 * Gives typed access to the views of the activity_passport_profile layout. Both inflate overloads
 * load the layout and hand its root to bind. bind looks up four required child views by id and
 * builds the holder only when all of them are found. The holder keeps the root and those views in
 * final fields, so a caller sets content from getRoot() and then works with the views through the
 * fields.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.viewpagerindicator.CirclePageIndicator;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.Passport.PassportViewPager;

import androidx.viewbinding.ViewBindings;

public final class ActivityPassportProfileBinding {
  /**
   * Root of the layout; bind casts it to RelativeLayout, so a layout whose root is another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomButton button;

  @NonNull
  public final NomNomTextView completedText;

  @NonNull
  public final CirclePageIndicator indicators;

  @NonNull
  public final PassportViewPager viewpager;

  private ActivityPassportProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomButton button, @NonNull NomNomTextView completedText,
      @NonNull CirclePageIndicator indicators, @NonNull PassportViewPager viewpager) {
    this.rootView = rootView;
    this.button = button;
    this.completedText = completedText;
    this.indicators = indicators;
    this.viewpager = viewpager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassportProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassportProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root still gets layout params from it,
    // while adding it is left to the flag below; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_passport_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassportProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup sets id first, so a break leaves id at the first view not found and skips the
    // lookups after it.
    missingId: {
      id = R.id.button;
      NomNomButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.completedText;
      NomNomTextView completedText = ViewBindings.findChildViewById(rootView, id);
      if (completedText == null) {
        break missingId;
      }

      id = R.id.indicators;
      CirclePageIndicator indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.viewpager;
      PassportViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityPassportProfileBinding((RelativeLayout) rootView, button, completedText,
          indicators, viewpager);
    }
    // getResourceName gives the full name of the id, such as one ending in id/viewpager, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
