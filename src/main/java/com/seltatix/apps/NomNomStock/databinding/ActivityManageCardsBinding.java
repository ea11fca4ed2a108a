/*
 * Wraps the manage-cards layout. inflate turns R.layout.activity_manage_cards into a view tree and
 * hands its root to bind, which finds each required child by id and stores it in a final field.
 * Callers reach the tree through getRoot and the children through the public fields, which never
 * change after construction. The poor-connection row is held as its own RowPoorConnectionBinding,
 * so its inner views are reached through that nested object. If a required child is missing, bind
 * throws instead of returning a partly filled binding.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class ActivityManageCardsBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout cardsContainer;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Button doneButton;

  /**
   * Nested binding for the included poor-connection row, built by RowPoorConnectionBinding.bind
   * while this binding is bound.
   */
  @NonNull
  public final RowPoorConnectionBinding poorConnectionViewContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final NomNomTextView sectionHeaderText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private ActivityManageCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull LinearLayout cardsContainer,
      @NonNull RelativeLayout container, @NonNull Button doneButton,
      @NonNull RowPoorConnectionBinding poorConnectionViewContainer,
      @NonNull ScrollView scrollView, @NonNull NomNomTextView sectionHeaderText,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.background = background;
    this.cardsContainer = cardsContainer;
    this.container = container;
    this.doneButton = doneButton;
    this.poorConnectionViewContainer = poorConnectionViewContainer;
    this.scrollView = scrollView;
    this.sectionHeaderText = sectionHeaderText;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done
    // separately below, so calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_manage_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageCardsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so only that one id is
    // reported even if several are absent.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cardsContainer;
      LinearLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.poorConnectionViewContainer;
      View poorConnectionViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (poorConnectionViewContainer == null) {
        break missingId;
      }
      // The nested bind finds the row's own children and can throw its own exception if one of
      // them is missing.
      RowPoorConnectionBinding binding_poorConnectionViewContainer = RowPoorConnectionBinding.bind(poorConnectionViewContainer);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sectionHeaderText;
      NomNomTextView sectionHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderText == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type raises
      // ClassCastException here.
      return new ActivityManageCardsBinding((RelativeLayout) rootView, background, cardsContainer,
          container, doneButton, binding_poorConnectionViewContainer, scrollView, sectionHeaderText,
          swipeRefreshLayout);
    }
    // Turns the numeric id into its full resource name, of the form package:id/doneButton, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
