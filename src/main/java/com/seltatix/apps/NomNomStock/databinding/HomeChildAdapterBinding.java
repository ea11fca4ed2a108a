/*
 * Binds the home_child_adapter layout: a ConstraintLayout root holding a CardView, an ImageView, a
 * NomNomButton and three AppCompatTextViews. Either inflate overload builds the tree and passes it
 * to bind. bind looks up the six children in a fixed order and builds the binding only when all
 * are present. The first absent child ends in a NullPointerException carrying its resource name.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

public final class HomeChildAdapterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id card_view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NomNomButton orderButton;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Looked up under the id tv_disclaimer.
   */
  @NonNull
  public final AppCompatTextView tvDisclaimer;

  private HomeChildAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull NomNomButton orderButton,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvDisclaimer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.orderButton = orderButton;
    this.subTitle = subTitle;
    this.title = title;
    this.tvDisclaimer = tvDisclaimer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeChildAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeChildAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that bind gets the inflated root. When attachToParent is true,
    // the root is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.home_child_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeChildAdapterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // On a break, id still holds the last id tried, which is the one whose view was not found.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.orderButton;
      NomNomButton orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      AppCompatTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      return new HomeChildAdapterBinding((ConstraintLayout) rootView, cardView, imageView,
          orderButton, subTitle, title, tvDisclaimer);
    }
    // Resources.getResourceName converts the int id into a readable name, so the error names the
    // missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
