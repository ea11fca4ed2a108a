/*
 * Binds the views of the cross_sell_activity layout, rooted at a ConstraintLayout, into typed
 * fields. bind looks up the views by id and hands the cross_sell_layout child to
 * CrossSellLayoutBinding.bind, so that included section is exposed as its own nested binding. Any
 * missing view stops the lookups and throws with its resource name.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class CrossSellActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final FrameLayout container;

  /**
   * A nested binding, not a View; its root is reached through crossSellLayout.getRoot().
   */
  @NonNull
  public final CrossSellLayoutBinding crossSellLayout;

  @NonNull
  public final NomNomTextView deleveryTitle;

  @NonNull
  public final NomNomButton processOrder;

  private CrossSellActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView closeBtn,
      @NonNull FrameLayout container, @NonNull CrossSellLayoutBinding crossSellLayout,
      @NonNull NomNomTextView deleveryTitle, @NonNull NomNomButton processOrder) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.closeBtn = closeBtn;
    this.container = container;
    this.crossSellLayout = crossSellLayout;
    this.deleveryTitle = deleveryTitle;
    this.processOrder = processOrder;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossSellActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossSellActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own view for bind; attachToParent true with a null parent
    // throws when addView is called.
    View root = inflater.inflate(R.layout.cross_sell_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossSellActivityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cross_sell_layout;
      View crossSellLayout = ViewBindings.findChildViewById(rootView, id);
      if (crossSellLayout == null) {
        break missingId;
      }
      // Runs only after the null check. If the nested bind throws because its recyclerView is
      // absent, that exception leaves this method directly and names the nested id, not
      // cross_sell_layout.
      CrossSellLayoutBinding binding_crossSellLayout = CrossSellLayoutBinding.bind(crossSellLayout);

      id = R.id.delevery_title;
      NomNomTextView deleveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleveryTitle == null) {
        break missingId;
      }

      id = R.id.processOrder;
      NomNomButton processOrder = ViewBindings.findChildViewById(rootView, id);
      if (processOrder == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException when bind receives a root of
      // another class.
      return new CrossSellActivityBinding((ConstraintLayout) rootView, backBtn, closeBtn,
          container, binding_crossSellLayout, deleveryTitle, processOrder);
    }
    // Reached only by a break, so id names the first view, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
