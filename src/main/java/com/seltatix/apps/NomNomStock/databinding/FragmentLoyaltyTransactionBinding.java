/*
 * Gives typed access to the ten views of the fragment_loyalty_transaction layout under a
 * ConstraintLayout root. Callers get an instance from either inflate overload, which inflates the
 * layout and delegates to bind, or they call bind directly on a view tree they already have. bind
 * resolves each id in turn under the root and fails fast with an exception naming the first id it
 * cannot find. Only when all ten resolve does it build the object.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoyaltyTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NomNomTextView accountActivity;

  @NonNull
  public final FrameLayout fram;

  @NonNull
  public final ImageView ihopLogo;

  @NonNull
  public final LinearLayout layoutNoHistory;

  @NonNull
  public final NomNomTextView notYet;

  @NonNull
  public final NomNomButton orderNow;

  /**
   * Typed LinearLayout although named relativeLayout2. bind casts to LinearLayout, so the layout
   * element must be one.
   */
  @NonNull
  public final LinearLayout relativeLayout2;

  @NonNull
  public final RecyclerView transactionRecycler;

  @NonNull
  public final NomNomTextView transactionSubtitle;

  @NonNull
  public final NomNomTextView transactiontitle;

  private FragmentLoyaltyTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NomNomTextView accountActivity, @NonNull FrameLayout fram,
      @NonNull ImageView ihopLogo, @NonNull LinearLayout layoutNoHistory,
      @NonNull NomNomTextView notYet, @NonNull NomNomButton orderNow,
      @NonNull LinearLayout relativeLayout2, @NonNull RecyclerView transactionRecycler,
      @NonNull NomNomTextView transactionSubtitle, @NonNull NomNomTextView transactiontitle) {
    this.rootView = rootView;
    this.accountActivity = accountActivity;
    this.fram = fram;
    this.ihopLogo = ihopLogo;
    this.layoutNoHistory = layoutNoHistory;
    this.notYet = notYet;
    this.orderNow = orderNow;
    this.relativeLayout2 = relativeLayout2;
    this.transactionRecycler = transactionRecycler;
    this.transactionSubtitle = transactionSubtitle;
    this.transactiontitle = transactiontitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result gets no parent layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false, so bind always receives the inflated layout root, not the parent
    // that inflate would return when attaching. The optional attach is done just below.
    View root = inflater.inflate(R.layout.fragment_loyalty_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyTransactionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.account_activity;
      NomNomTextView accountActivity = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (accountActivity == null) {
        break missingId;
      }

      id = R.id.fram;
      FrameLayout fram = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fram == null) {
        break missingId;
      }

      id = R.id.ihop_logo;
      ImageView ihopLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ihopLogo == null) {
        break missingId;
      }

      id = R.id.layout_no_history;
      LinearLayout layoutNoHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNoHistory == null) {
        break missingId;
      }

      id = R.id.not_yet;
      NomNomTextView notYet = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (notYet == null) {
        break missingId;
      }

      id = R.id.order_now;
      NomNomButton orderNow = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (orderNow == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      LinearLayout relativeLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.transaction_Recycler;
      RecyclerView transactionRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (transactionRecycler == null) {
        break missingId;
      }

      id = R.id.transaction_subtitle;
      NomNomTextView transactionSubtitle = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionSubtitle == null) {
        break missingId;
      }

      id = R.id.transactiontitle;
      NomNomTextView transactiontitle = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (transactiontitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child is found. A root of
      // another type throws ClassCastException instead of the missing-view exception.
      return new FragmentLoyaltyTransactionBinding((ConstraintLayout) rootView, accountActivity,
          fram, ihopLogo, layoutNoHistory, notYet, orderNow, relativeLayout2, transactionRecycler,
          transactionSubtitle, transactiontitle);
    }
    // Reached only by a break. Example: account_activity through order_now are present but
    // relativeLayout2 is missing, so id is R.id.relativeLayout2 and the message names that
    // resource. The later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
