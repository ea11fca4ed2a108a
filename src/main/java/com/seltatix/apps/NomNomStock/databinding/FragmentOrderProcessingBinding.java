/*
 * Binds the fragment_order_processing layout, whose root is a RelativeLayout, to typed fields for
 * a background image, a header image, a welcome text and a progress spinner. The inflate overloads
 * build the view tree and give its root to bind. bind looks up four child ids in order and throws
 * on the first one absent. container is not looked up: it is the root cast to RelativeLayout, so
 * it and getRoot return the same view.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentOrderProcessingBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView nomNomHeader;

  @NonNull
  public final NomNomTextView nomNomWelcomeText;

  /**
   * Typed as ProgressBar, so callers can toggle its visibility or progress without casting.
   */
  @NonNull
  public final ProgressBar progressSpinner;

  /**
   * Called only from bind after all lookups succeed. rootView and container are the same object.
   */
  private FragmentOrderProcessingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull RelativeLayout container,
      @NonNull ImageView nomNomHeader, @NonNull NomNomTextView nomNomWelcomeText,
      @NonNull ProgressBar progressSpinner) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.nomNomHeader = nomNomHeader;
    this.nomNomWelcomeText = nomNomWelcomeText;
    this.progressSpinner = progressSpinner;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only shapes the layout params, then adds the
   * root by hand when asked. That path needs a non-null parent.
   */
  @NonNull
  public static FragmentOrderProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderProcessingBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here, leaving id at the missing view's id.
    missingId: {
      // R.id.background
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // container is the root view itself. This cast runs after background is found, so a wrong
      // root type is reported only once that lookup has passed.
      RelativeLayout container = (RelativeLayout) rootView;

      // R.id.nomNomHeader
      id = R.id.nomNomHeader;
      ImageView nomNomHeader = ViewBindings.findChildViewById(rootView, id);
      if (nomNomHeader == null) {
        break missingId;
      }

      // R.id.nomNomWelcomeText
      id = R.id.nomNomWelcomeText;
      NomNomTextView nomNomWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (nomNomWelcomeText == null) {
        break missingId;
      }

      // R.id.progressSpinner
      id = R.id.progressSpinner;
      // The last lookup. If it returns null, id is R.id.progressSpinner, and the exception names
      // that view.
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root is passed once as rootView and
      // once as container.
      return new FragmentOrderProcessingBinding((RelativeLayout) rootView, background, container,
          nomNomHeader, nomNomWelcomeText, progressSpinner);
    }
    // getResourceName gives the readable package:id/entry form of the failed id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
