/*
 * Binds the views of the fragment_onboarding_view_pager layout, a RelativeLayout root with six
 * required children, to typed final fields. inflate builds the layout and hands it to bind, which
 * looks up each child and either constructs the binding or throws, naming the first ID it could
 * not find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentOnboardingViewPagerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final Button button;

  @NonNull
  public final NomNomTextView descriptionText;

  @NonNull
  public final NomNomTextView headingText;

  @NonNull
  public final ImageView headlineImage;

  @NonNull
  public final ImageView imageView;

  /**
   * Private, so a binding is created only by bind after all six children have been found.
   */
  private FragmentOnboardingViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull Button button,
      @NonNull NomNomTextView descriptionText, @NonNull NomNomTextView headingText,
      @NonNull ImageView headlineImage, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.button = button;
    this.descriptionText = descriptionText;
    this.headingText = headingText;
    this.headlineImage = headlineImage;
    this.imageView = imageView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the RelativeLayout itself; parent only provides
    // LayoutParams, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_onboarding_view_pager, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break leaves the block with id holding that view's ID; the lookups run
    // in the order written, so only the earliest missing view is reported.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      NomNomTextView descriptionText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.headingText;
      NomNomTextView headingText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.headlineImage;
      ImageView headlineImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headlineImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new FragmentOnboardingViewPagerBinding((RelativeLayout) rootView, backgroundImage,
          button, descriptionText, headingText, headlineImage, imageView);
    }
    // Builds the message from the ID left by the failed lookup, e.g. a missing headingText yields
    // a name ending in "id/headingText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
