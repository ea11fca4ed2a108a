/*
 * Binds the fragment_loyalty_wallet layout, exposing fourteen required views of a ConstraintLayout
 * root as public final fields. inflate builds the view tree from the layout resource and passes
 * its root to bind. bind finds every child by id, casts it to the type declared for its field, and
 * builds the instance. The first id with no matching view ends the search and throws with that
 * id's resource name, so the object exists only once all fourteen are present.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoyaltyWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatButton, so the matching layout element must be that class or a subclass, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnAddReward;

  @NonNull
  public final AppCompatButton btnGetReward;

  @NonNull
  public final LinearLayout dotContainer;

  @NonNull
  public final LinearLayout llAddOfferSection;

  /**
   * llFooterBg and llNoCardView use LinearLayoutCompat, while dotContainer and llAddOfferSection
   * use plain LinearLayout. Each cast in bind must match its own element.
   */
  @NonNull
  public final LinearLayoutCompat llFooterBg;

  @NonNull
  public final LinearLayoutCompat llNoCardView;

  /**
   * This is ViewPager2 from androidx.viewpager2, not the androidx.viewpager ViewPager, and the
   * cast requires that exact widget.
   */
  @NonNull
  public final ViewPager2 offersViewPager;

  /**
   * Found by id under the root, not the root itself. The root is still the ConstraintLayout
   * returned by getRoot.
   */
  @NonNull
  public final NestedScrollView scrollViewWallet;

  @NonNull
  public final NomNomTextView textRewardsMessage;

  @NonNull
  public final NomNomTextView textSubTitle;

  @NonNull
  public final NomNomTextView textSubTitleOffer;

  @NonNull
  public final NomNomTextView textTitle;

  @NonNull
  public final NomNomTextView textTitleOffer;

  @NonNull
  public final RecyclerView walletCardView;

  private FragmentLoyaltyWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddReward, @NonNull AppCompatButton btnGetReward,
      @NonNull LinearLayout dotContainer, @NonNull LinearLayout llAddOfferSection,
      @NonNull LinearLayoutCompat llFooterBg, @NonNull LinearLayoutCompat llNoCardView,
      @NonNull ViewPager2 offersViewPager, @NonNull NestedScrollView scrollViewWallet,
      @NonNull NomNomTextView textRewardsMessage, @NonNull NomNomTextView textSubTitle,
      @NonNull NomNomTextView textSubTitleOffer, @NonNull NomNomTextView textTitle,
      @NonNull NomNomTextView textTitleOffer, @NonNull RecyclerView walletCardView) {
    this.rootView = rootView;
    this.btnAddReward = btnAddReward;
    this.btnGetReward = btnGetReward;
    this.dotContainer = dotContainer;
    this.llAddOfferSection = llAddOfferSection;
    this.llFooterBg = llFooterBg;
    this.llNoCardView = llNoCardView;
    this.offersViewPager = offersViewPager;
    this.scrollViewWallet = scrollViewWallet;
    this.textRewardsMessage = textRewardsMessage;
    this.textSubTitle = textSubTitle;
    this.textSubTitleOffer = textSubTitleOffer;
    this.textTitle = textTitle;
    this.textTitleOffer = textTitleOffer;
    this.walletCardView = walletCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root. Attaching, when asked for,
    // is done by addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_loyalty_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyWalletBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups in field order. Any null exits the block with id set to that lookup's id
    // and skips the rest.
    missingId: {
      id = R.id.btn_add_reward;
      AppCompatButton btnAddReward = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddReward == null) {
        break missingId;
      }

      id = R.id.btn_get_reward;
      AppCompatButton btnGetReward = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGetReward == null) {
        break missingId;
      }

      id = R.id.dotContainer;
      LinearLayout dotContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dotContainer == null) {
        break missingId;
      }

      id = R.id.ll_add_offer_section;
      LinearLayout llAddOfferSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddOfferSection == null) {
        break missingId;
      }

      id = R.id.llFooterBg;
      LinearLayoutCompat llFooterBg = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llFooterBg == null) {
        break missingId;
      }

      id = R.id.ll_no_card_view;
      LinearLayoutCompat llNoCardView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llNoCardView == null) {
        break missingId;
      }

      id = R.id.offersViewPager;
      ViewPager2 offersViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (offersViewPager == null) {
        break missingId;
      }

      id = R.id.scrollViewWallet;
      NestedScrollView scrollViewWallet = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWallet == null) {
        break missingId;
      }

      // The ids mix naming styles, such as text_rewards_message beside textSubTitle. Each lookup
      // must use the exact R.id name the layout declares.
      id = R.id.text_rewards_message;
      NomNomTextView textRewardsMessage = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (textRewardsMessage == null) {
        break missingId;
      }

      id = R.id.textSubTitle;
      NomNomTextView textSubTitle = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.textSubTitleOffer;
      NomNomTextView textSubTitleOffer = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubTitleOffer == null) {
        break missingId;
      }

      id = R.id.textTitle;
      NomNomTextView textTitle = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textTitleOffer;
      NomNomTextView textTitleOffer = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitleOffer == null) {
        break missingId;
      }

      id = R.id.wallet_card_view;
      RecyclerView walletCardView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (walletCardView == null) {
        break missingId;
      }

      // Reached only when all fourteen views are found. The root cast here is the last check and
      // throws ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentLoyaltyWalletBinding((ConstraintLayout) rootView, btnAddReward,
          btnGetReward, dotContainer, llAddOfferSection, llFooterBg, llNoCardView, offersViewPager,
          scrollViewWallet, textRewardsMessage, textSubTitle, textSubTitleOffer, textTitle,
          textTitleOffer, walletCardView);
    }
    // Example: the first twelve views are present and textTitleOffer is missing, so id is
    // R.id.textTitleOffer and the message ends with that resource's full name. wallet_card_view is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
