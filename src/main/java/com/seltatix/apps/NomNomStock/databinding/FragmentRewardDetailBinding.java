/*
 * Binds the fragment_reward_detail layout, whose root is a ScrollView, to one typed field per
 * required child view. inflate builds the view tree and passes the root to bind. bind looks each
 * child up by id in a fixed order, stops at the first one that is absent, and then throws an
 * exception naming that id instead of returning. Because the constructor is private and only bind
 * calls it, every instance has all fields set, and callers can read them without null checks.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds references only: nothing here sets text, images or visibility, so each field shows
 * whatever state the layout or the caller gives that view.
 */
public final class FragmentRewardDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Declared as the library RoundedImageView type, so the lookup of iv_product works only if the
   * layout uses that class there. Any other view type fails the implicit cast in bind with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RoundedImageView ivProduct;

  @NonNull
  public final ImageView ivRewardLocked;

  @NonNull
  public final ConstraintLayout layoutSteps;

  @NonNull
  public final LinearLayout llCurrentBalance;

  @NonNull
  public final LinearLayout llPanCountNearTitle;

  @NonNull
  public final LinearLayout llPancount;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LinearLayout llRewardBalance;

  /**
   * Declared as a plain TextView, unlike the NomNomTextView fields next to it, so only TextView
   * members are reachable through it. The same holds for textView7 and tvStep1.
   */
  @NonNull
  public final TextView nomNomTextView11;

  @NonNull
  public final NomNomTextView nomNomTextView12;

  @NonNull
  public final NomNomTextView nomNomTextView8;

  @NonNull
  public final NomNomTextView nomNomTextView9;

  @NonNull
  public final NomNomTextView rewardBtnPanCount;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final NomNomTextView tvBalanceAfterTrade;

  @NonNull
  public final NomNomTextView tvCurrentBalance;

  @NonNull
  public final NomNomTextView tvDesc;

  @NonNull
  public final NomNomTextView tvGetThisNow;

  @NonNull
  public final NomNomTextView tvPanCountRequired;

  @NonNull
  public final NomNomTextView tvProductDescription;

  @NonNull
  public final NomNomTextView tvRewardCost;

  @NonNull
  public final NomNomTextView tvRewardCostTitle;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final NomNomTextView tvTermsAndConditions;

  @NonNull
  public final NomNomTextView tvTitle;

  @NonNull
  public final NomNomTextView tvTitle2;

  @NonNull
  public final NomNomTextView tvUserBalanceAfterTrade;

  @NonNull
  public final NomNomTextView tvUserPanBalance;

  @NonNull
  public final NomNomTextView txtRewardBtn;

  /**
   * Typed as a plain View, so any view class carrying the id view satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private: bind is the only caller, and it passes a non-null view for every parameter, in the
   * same order as the fields.
   */
  private FragmentRewardDetailBinding(@NonNull ScrollView rootView, @NonNull ImageView btnClose,
      @NonNull RoundedImageView ivProduct, @NonNull ImageView ivRewardLocked,
      @NonNull ConstraintLayout layoutSteps, @NonNull LinearLayout llCurrentBalance,
      @NonNull LinearLayout llPanCountNearTitle, @NonNull LinearLayout llPancount,
      @NonNull LinearLayout llReward, @NonNull LinearLayout llRewardBalance,
      @NonNull TextView nomNomTextView11, @NonNull NomNomTextView nomNomTextView12,
      @NonNull NomNomTextView nomNomTextView8, @NonNull NomNomTextView nomNomTextView9,
      @NonNull NomNomTextView rewardBtnPanCount, @NonNull RelativeLayout rlBalance,
      @NonNull RelativeLayout rlImage, @NonNull TextView textView7,
      @NonNull NomNomTextView tvBalanceAfterTrade, @NonNull NomNomTextView tvCurrentBalance,
      @NonNull NomNomTextView tvDesc, @NonNull NomNomTextView tvGetThisNow,
      @NonNull NomNomTextView tvPanCountRequired, @NonNull NomNomTextView tvProductDescription,
      @NonNull NomNomTextView tvRewardCost, @NonNull NomNomTextView tvRewardCostTitle,
      @NonNull TextView tvStep1, @NonNull NomNomTextView tvTermsAndConditions,
      @NonNull NomNomTextView tvTitle, @NonNull NomNomTextView tvTitle2,
      @NonNull NomNomTextView tvUserBalanceAfterTrade, @NonNull NomNomTextView tvUserPanBalance,
      @NonNull NomNomTextView txtRewardBtn, @NonNull View view) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivProduct = ivProduct;
    this.ivRewardLocked = ivRewardLocked;
    this.layoutSteps = layoutSteps;
    this.llCurrentBalance = llCurrentBalance;
    this.llPanCountNearTitle = llPanCountNearTitle;
    this.llPancount = llPancount;
    this.llReward = llReward;
    this.llRewardBalance = llRewardBalance;
    this.nomNomTextView11 = nomNomTextView11;
    this.nomNomTextView12 = nomNomTextView12;
    this.nomNomTextView8 = nomNomTextView8;
    this.nomNomTextView9 = nomNomTextView9;
    this.rewardBtnPanCount = rewardBtnPanCount;
    this.rlBalance = rlBalance;
    this.rlImage = rlImage;
    this.textView7 = textView7;
    this.tvBalanceAfterTrade = tvBalanceAfterTrade;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvDesc = tvDesc;
    this.tvGetThisNow = tvGetThisNow;
    this.tvPanCountRequired = tvPanCountRequired;
    this.tvProductDescription = tvProductDescription;
    this.tvRewardCost = tvRewardCost;
    this.tvRewardCostTitle = tvRewardCostTitle;
    this.tvStep1 = tvStep1;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvUserBalanceAfterTrade = tvUserBalanceAfterTrade;
    this.tvUserPanBalance = tvUserPanBalance;
    this.txtRewardBtn = txtRewardBtn;
    this.view = view;
  }

  /**
   * Narrows the return type to ScrollView, so callers get the scroll container without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. With no parent to build
   * layout params from, the root's layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the value is the layout root itself. Attaching is done
    // by the addView below only when asked, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRewardDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with one
    // break. The only normal exit from the block is the return.
    missingId: {
      // id is assigned before each lookup so that, when a lookup returns null and breaks out, id
      // still holds that lookup's id for the error message. A new view must follow the same
      // assign, find and check pattern, or the error will name the wrong id.
      id = R.id.btn_close;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view with that id is found.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_product;
      RoundedImageView ivProduct = ViewBindings.findChildViewById(rootView, R.id.iv_product);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_reward_locked;
      ImageView ivRewardLocked = ViewBindings.findChildViewById(rootView, R.id.iv_reward_locked);
      if (ivRewardLocked == null) {
        break missingId;
      }

      id = R.id.layout_steps;
      ConstraintLayout layoutSteps = ViewBindings.findChildViewById(rootView, R.id.layout_steps);
      if (layoutSteps == null) {
        break missingId;
      }

      id = R.id.ll_current_balance;
      LinearLayout llCurrentBalance = ViewBindings.findChildViewById(rootView, R.id.ll_current_balance);
      if (llCurrentBalance == null) {
        break missingId;
      }

      id = R.id.ll_pan_count_near_title;
      LinearLayout llPanCountNearTitle = ViewBindings.findChildViewById(rootView, R.id.ll_pan_count_near_title);
      if (llPanCountNearTitle == null) {
        break missingId;
      }

      id = R.id.ll_pancount;
      LinearLayout llPancount = ViewBindings.findChildViewById(rootView, R.id.ll_pancount);
      if (llPancount == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, R.id.ll_reward);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.ll_reward_balance;
      LinearLayout llRewardBalance = ViewBindings.findChildViewById(rootView, R.id.ll_reward_balance);
      if (llRewardBalance == null) {
        break missingId;
      }

      // Lookups stop at the first null. If both nomNomTextView11 and tv_desc are missing, only
      // nomNomTextView11 is reported, because it is checked first.
      id = R.id.nomNomTextView11;
      TextView nomNomTextView11 = ViewBindings.findChildViewById(rootView, R.id.nomNomTextView11);
      if (nomNomTextView11 == null) {
        break missingId;
      }

      id = R.id.nomNomTextView12;
      NomNomTextView nomNomTextView12 = ViewBindings.findChildViewById(rootView, R.id.nomNomTextView12);
      if (nomNomTextView12 == null) {
        break missingId;
      }

      id = R.id.nomNomTextView8;
      NomNomTextView nomNomTextView8 = ViewBindings.findChildViewById(rootView, R.id.nomNomTextView8);
      if (nomNomTextView8 == null) {
        break missingId;
      }

      id = R.id.nomNomTextView9;
      NomNomTextView nomNomTextView9 = ViewBindings.findChildViewById(rootView, R.id.nomNomTextView9);
      if (nomNomTextView9 == null) {
        break missingId;
      }

      id = R.id.reward_btn_pan_count;
      NomNomTextView rewardBtnPanCount = ViewBindings.findChildViewById(rootView, R.id.reward_btn_pan_count);
      if (rewardBtnPanCount == null) {
        break missingId;
      }

      id = R.id.rl_balance;
      RelativeLayout rlBalance = ViewBindings.findChildViewById(rootView, R.id.rl_balance);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, R.id.rl_image);
      if (rlImage == null) {
        break missingId;
      }

      // The lookup order follows the field order above, and that order alone decides which missing
      // id gets reported.
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.textView7);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_balance_after_trade;
      NomNomTextView tvBalanceAfterTrade = ViewBindings.findChildViewById(rootView, R.id.tv_balance_after_trade);
      if (tvBalanceAfterTrade == null) {
        break missingId;
      }

      id = R.id.tv_current_balance;
      NomNomTextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, R.id.tv_current_balance);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      NomNomTextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_get_this_now;
      NomNomTextView tvGetThisNow = ViewBindings.findChildViewById(rootView, R.id.tv_get_this_now);
      if (tvGetThisNow == null) {
        break missingId;
      }

      id = R.id.tv_pan_count_required;
      NomNomTextView tvPanCountRequired = ViewBindings.findChildViewById(rootView, R.id.tv_pan_count_required);
      if (tvPanCountRequired == null) {
        break missingId;
      }

      id = R.id.tv_product_description;
      NomNomTextView tvProductDescription = ViewBindings.findChildViewById(rootView, R.id.tv_product_description);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_reward_cost;
      NomNomTextView tvRewardCost = ViewBindings.findChildViewById(rootView, R.id.tv_reward_cost);
      if (tvRewardCost == null) {
        break missingId;
      }

      id = R.id.tv_reward_cost_title;
      NomNomTextView tvRewardCostTitle = ViewBindings.findChildViewById(rootView, R.id.tv_reward_cost_title);
      if (tvRewardCostTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, R.id.tv_step_1);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions;
      NomNomTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, R.id.tv_terms_and_conditions);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      NomNomTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      NomNomTextView tvTitle2 = ViewBindings.findChildViewById(rootView, R.id.tv_title_2);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_user_balance_after_trade;
      NomNomTextView tvUserBalanceAfterTrade = ViewBindings.findChildViewById(rootView, R.id.tv_user_balance_after_trade);
      if (tvUserBalanceAfterTrade == null) {
        break missingId;
      }

      id = R.id.tv_user_pan_balance;
      NomNomTextView tvUserPanBalance = ViewBindings.findChildViewById(rootView, R.id.tv_user_pan_balance);
      if (tvUserPanBalance == null) {
        break missingId;
      }

      id = R.id.txt_reward_btn;
      NomNomTextView txtRewardBtn = ViewBindings.findChildViewById(rootView, R.id.txt_reward_btn);
      if (txtRewardBtn == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required child was found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, even after all
      // children were found; this case does not go through the missing-id path.
      return new FragmentRewardDetailBinding((ScrollView) rootView, btnClose, ivProduct,
          ivRewardLocked, layoutSteps, llCurrentBalance, llPanCountNearTitle, llPancount, llReward,
          llRewardBalance, nomNomTextView11, nomNomTextView12, nomNomTextView8, nomNomTextView9,
          rewardBtnPanCount, rlBalance, rlImage, textView7, tvBalanceAfterTrade, tvCurrentBalance,
          tvDesc, tvGetThisNow, tvPanCountRequired, tvProductDescription, tvRewardCost,
          tvRewardCostTitle, tvStep1, tvTermsAndConditions, tvTitle, tvTitle2,
          tvUserBalanceAfterTrade, tvUserPanBalance, txtRewardBtn, view);
    }
    // Converts the numeric id into its resource name, in package:type/entry form. For example, if
    // tv_desc was the first lookup to return null, the message ends with id/tv_desc.
    // getResourceName throws Resources.NotFoundException if rootView's resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to handle it must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
