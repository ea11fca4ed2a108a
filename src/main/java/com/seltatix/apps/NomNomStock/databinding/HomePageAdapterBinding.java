/*
 * Binds the home_page_adapter layout: a ConstraintLayout root with a ViewPager, an
 * AppCompatTextView title and a LinearLayout field named SliderDots. inflate builds the tree and
 * delegates to bind. bind checks the three children in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class HomePageAdapterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Capitalized because the layout id is SliderDots. R.id.SliderDots is used as written.
   */
  @NonNull
  public final LinearLayout SliderDots;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ViewPager viewPager;

  private HomePageAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout SliderDots, @NonNull AppCompatTextView title,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.SliderDots = SliderDots;
    this.title = title;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so attachToParent is false and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects. Adding it to
    // parent, when asked, happens next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.home_page_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageAdapterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.SliderDots;
      LinearLayout SliderDots = ViewBindings.findChildViewById(rootView, id);
      if (SliderDots == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only type check on rootView itself, and it runs after the
      // lookups.
      return new HomePageAdapterBinding((ConstraintLayout) rootView, SliderDots, title, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
