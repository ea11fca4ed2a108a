/*
 * Binds the fragment_checkout_wallet layout, whose root is a ConstraintLayout, to typed, final
 * fields. The two inflate overloads create the view tree from the layout resource and hand its
 * root to bind. bind resolves each required id in turn and calls the private constructor only once
 * all of them are found. The first id that cannot be found ends the lookups and is reported in a
 * NullPointerException that carries its resource name.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class FragmentCheckoutWalletBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayoutCompat llNoCardView;

  @NonNull
  public final NestedScrollView scrollViewWallet;

  @NonNull
  public final NomNomTextView textSubTitle;

  @NonNull
  public final NomNomTextView textTitle;

  /**
   * Only the RecyclerView reference is stored. No adapter or layout manager is set in this class,
   * so those must be supplied by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView walletCardView;

  private FragmentCheckoutWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayoutCompat llNoCardView, @NonNull NestedScrollView scrollViewWallet,
      @NonNull NomNomTextView textSubTitle, @NonNull NomNomTextView textTitle,
      @NonNull RecyclerView walletCardView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.frameContainer = frameContainer;
    this.llNoCardView = llNoCardView;
    this.scrollViewWallet = scrollViewWallet;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
    this.walletCardView = walletCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root gets no parent-derived layout params and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentCheckoutWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through the addView below,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_checkout_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutWalletBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the code after this block, with id still set to the id that
    // was being searched. For example, if ll_no_card_view is absent, backBtn and frame_container
    // pass, and the message reports ll_no_card_view.
    missingId: {
      id = R.id.backBtn;
      // The generic lookup casts to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than returning null.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ll_no_card_view;
      LinearLayoutCompat llNoCardView = ViewBindings.findChildViewById(rootView, id);
      if (llNoCardView == null) {
        break missingId;
      }

      id = R.id.scrollViewWallet;
      NestedScrollView scrollViewWallet = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWallet == null) {
        break missingId;
      }

      id = R.id.textSubTitle;
      NomNomTextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      NomNomTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.wallet_card_view;
      RecyclerView walletCardView = ViewBindings.findChildViewById(rootView, id);
      if (walletCardView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentCheckoutWalletBinding((ConstraintLayout) rootView, backBtn, frameContainer,
          llNoCardView, scrollViewWallet, textSubTitle, textTitle, walletCardView);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
