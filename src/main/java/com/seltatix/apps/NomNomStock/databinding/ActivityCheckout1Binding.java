/*
 * Gives typed, final references to the views of the activity_checkout1 layout, so callers reach
 * those views without making findViewById calls of their own. Control enters through one of the
 * two inflate overloads, which inflate the layout and pass its root to bind, or goes straight to
 * bind when the view tree already exists. bind looks up each id under the root in a fixed order
 * and stops with an exception naming the first id it cannot find. It wraps two included
 * sub-layouts in their own binding objects and passes everything to the private constructor. An
 * instance holds only these references and never queries the view tree again after construction.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.PaymentWebView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomRelativeLayout;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

/**
 * Instances come only from bind, through the private constructor. The public fields are final, so
 * callers can read them but cannot reassign them. Each instance refers to the views of a single
 * inflated tree, and a later inflate or bind call returns a separate instance with its own set of
 * views.
 */
public final class ActivityCheckout1Binding {
  /**
   * Field names come from the resource ids in camel case, as bind's lookups show.
   * CardImageContainer_gpay becomes CardImageContainerGpay, add_card_titile becomes addCardTitile,
   * and a leading capital such as the one in LayoutContainer_new_cc is kept in
   * LayoutContainerNewCc.
   */
  @NonNull
  public final FrameLayout CardImageContainer;

  @NonNull
  public final FrameLayout CardImageContainerGpay;

  @NonNull
  public final ConstraintLayout LayoutContainerNewCc;

  @NonNull
  public final ConstraintLayout LayoutContainerNewGpay;

  @NonNull
  public final NomNomTextView addCardText;

  @NonNull
  public final NomNomTextView addCardTextGpay;

  @NonNull
  public final NomNomTextView addCardTitile;

  @NonNull
  public final NomNomTextView addCouponCardTitile;

  @NonNull
  public final NomNomTextView addGiftCardTitile;

  @NonNull
  public final NomNomButton addLoyaltReward;

  @NonNull
  public final NomNomTextView address1;

  @NonNull
  public final NomNomTextView address2;

  @NonNull
  public final NomNomButton applyCoupon;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final NomNomTextView building;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final RecyclerView cardRecycler;

  @NonNull
  public final ImageView ccCheck;

  @NonNull
  public final ProgressBar ccProgress;

  /**
   * Declared as PaymentWebView, so bind only succeeds if the view found at R.id.cc_webview is of
   * that class. Any other class throws a ClassCastException during binding rather than the
   * missing-view exception.
   */
  @NonNull
  public final PaymentWebView ccWebview;

  /**
   * A nested binding object, not a view. bind builds it from the view found at
   * R.id.checkout_row_total, so the views of that sub-layout are reached through this object's own
   * fields rather than through fields of this class.
   */
  @NonNull
  public final RowCheckoutTotalBinding checkoutRowTotal;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final ConstraintLayout conCoupon;

  @NonNull
  public final ConstraintLayout conGratutity;

  @NonNull
  public final ConstraintLayout conPayment;

  @NonNull
  public final ConstraintLayout conTotals;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout couponFrame;

  @NonNull
  public final ImageView couponIm;

  @NonNull
  public final NomNomTextView deleveryTitle;

  @NonNull
  public final LinearLayout deliveryDetailContainer;

  @NonNull
  public final NomNomTextView deliveryPhone;

  @NonNull
  public final NomNomTextView disclaimer1;

  @NonNull
  public final RecyclerView disclaimerRecycler;

  @NonNull
  public final NomNomTextView disclaimerTitle;

  @NonNull
  public final CustomField edCouponNo;

  @NonNull
  public final FrameLayout fragmentFrame;

  @NonNull
  public final FrameLayout fragmentGift;

  @NonNull
  public final RecyclerView giftCardRecycler;

  @NonNull
  public final ImageView giftIm;

  @NonNull
  public final ImageView gpayCheck;

  @NonNull
  public final NomNomTextView gratuityTitle;

  @NonNull
  public final NomNomRelativeLayout image;

  @NonNull
  public final NomNomRelativeLayout imageGpay;

  @NonNull
  public final ConstraintLayout layoutCc;

  @NonNull
  public final ConstraintLayout layoutGiftCard;

  @NonNull
  public final NomNomTextView listCouponAmount;

  @NonNull
  public final NomNomTextView listCouponName;

  @NonNull
  public final LinearLayout listyRemoveLay;

  @NonNull
  public final NomNomTextView logTextMore;

  @NonNull
  public final ImageView moreIm;

  @NonNull
  public final NomNomTextView orderReadyTime;

  @NonNull
  public final NomNomTextView orderStoreAddress;

  @NonNull
  public final NomNomTextView orderStoreName;

  @NonNull
  public final NomNomTextView orderTypeDelivaryText;

  @NonNull
  public final LinearLayout orderTypeLayout;

  @NonNull
  public final AppCompatImageView orderTypeLogo;

  @NonNull
  public final NomNomTextView orderTypeName;

  @NonNull
  public final NomNomTextView orderTypeReady;

  @NonNull
  public final ImageView paymentIm;

  @NonNull
  public final NomNomTextView paymentTitle;

  @NonNull
  public final NomNomButton processOrder;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final NomNomTextView productTitle;

  @NonNull
  public final RelativeLayout relCoupon;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final RelativeLayout relativeLayoutContainerGpay;

  @NonNull
  public final NomNomTextView remove;

  @NonNull
  public final LinearLayout saveCardLay;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout storeCon;

  @NonNull
  public final SwitchCompat switchSaveCard;

  /**
   * Typed as a plain TextView, unlike most text fields here. Only TextView methods are available
   * on it without a cast.
   */
  @NonNull
  public final TextView textClosingSoon;

  @NonNull
  public final NomNomTextView textDualBrandCoupon;

  @NonNull
  public final AppCompatImageView timeIcon;

  /**
   * Another nested binding object, built in bind from the view at R.id.tipSelection. Its inner
   * views are read through its fields, in the same way as checkoutRowTotal.
   */
  @NonNull
  public final TipSelectionViewBinding tipSelection;

  @NonNull
  public final NomNomTextView totalsTitle;

  @NonNull
  public final NomNomTextView txDistance;

  @NonNull
  public final NomNomTextView txIntruction;

  @NonNull
  public final NomNomTextView txPhone;

  /**
   * These separators are typed as plain View, so they expose only base View methods such as
   * visibility and layout parameters.
   */
  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  /**
   * Holds the exact view that bind received, cast to ConstraintLayout. It is private, so callers
   * reach it only through getRoot and cannot swap it out.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  private ActivityCheckout1Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout CardImageContainer, @NonNull FrameLayout CardImageContainerGpay,
      @NonNull ConstraintLayout LayoutContainerNewCc,
      @NonNull ConstraintLayout LayoutContainerNewGpay, @NonNull NomNomTextView addCardText,
      @NonNull NomNomTextView addCardTextGpay, @NonNull NomNomTextView addCardTitile,
      @NonNull NomNomTextView addCouponCardTitile, @NonNull NomNomTextView addGiftCardTitile,
      @NonNull NomNomButton addLoyaltReward, @NonNull NomNomTextView address1,
      @NonNull NomNomTextView address2, @NonNull NomNomButton applyCoupon,
      @NonNull AppCompatImageView backBtn, @NonNull NomNomTextView building,
      @NonNull ImageView cardImage, @NonNull RecyclerView cardRecycler, @NonNull ImageView ccCheck,
      @NonNull ProgressBar ccProgress, @NonNull PaymentWebView ccWebview,
      @NonNull RowCheckoutTotalBinding checkoutRowTotal, @NonNull AppCompatImageView closeBtn,
      @NonNull ConstraintLayout conCoupon, @NonNull ConstraintLayout conGratutity,
      @NonNull ConstraintLayout conPayment, @NonNull ConstraintLayout conTotals,
      @NonNull FrameLayout container, @NonNull ConstraintLayout couponFrame,
      @NonNull ImageView couponIm, @NonNull NomNomTextView deleveryTitle,
      @NonNull LinearLayout deliveryDetailContainer, @NonNull NomNomTextView deliveryPhone,
      @NonNull NomNomTextView disclaimer1, @NonNull RecyclerView disclaimerRecycler,
      @NonNull NomNomTextView disclaimerTitle, @NonNull CustomField edCouponNo,
      @NonNull FrameLayout fragmentFrame, @NonNull FrameLayout fragmentGift,
      @NonNull RecyclerView giftCardRecycler, @NonNull ImageView giftIm,
      @NonNull ImageView gpayCheck, @NonNull NomNomTextView gratuityTitle,
      @NonNull NomNomRelativeLayout image, @NonNull NomNomRelativeLayout imageGpay,
      @NonNull ConstraintLayout layoutCc, @NonNull ConstraintLayout layoutGiftCard,
      @NonNull NomNomTextView listCouponAmount, @NonNull NomNomTextView listCouponName,
      @NonNull LinearLayout listyRemoveLay, @NonNull NomNomTextView logTextMore,
      @NonNull ImageView moreIm, @NonNull NomNomTextView orderReadyTime,
      @NonNull NomNomTextView orderStoreAddress, @NonNull NomNomTextView orderStoreName,
      @NonNull NomNomTextView orderTypeDelivaryText, @NonNull LinearLayout orderTypeLayout,
      @NonNull AppCompatImageView orderTypeLogo, @NonNull NomNomTextView orderTypeName,
      @NonNull NomNomTextView orderTypeReady, @NonNull ImageView paymentIm,
      @NonNull NomNomTextView paymentTitle, @NonNull NomNomButton processOrder,
      @NonNull LinearLayout productLayout, @NonNull NomNomTextView productTitle,
      @NonNull RelativeLayout relCoupon, @NonNull RelativeLayout relativeLayoutContainer,
      @NonNull RelativeLayout relativeLayoutContainerGpay, @NonNull NomNomTextView remove,
      @NonNull LinearLayout saveCardLay, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout storeCon, @NonNull SwitchCompat switchSaveCard,
      @NonNull TextView textClosingSoon, @NonNull NomNomTextView textDualBrandCoupon,
      @NonNull AppCompatImageView timeIcon, @NonNull TipSelectionViewBinding tipSelection,
      @NonNull NomNomTextView totalsTitle, @NonNull NomNomTextView txDistance,
      @NonNull NomNomTextView txIntruction, @NonNull NomNomTextView txPhone,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewLine5) {
    this.rootLayout = rootLayout;
    this.CardImageContainer = CardImageContainer;
    this.CardImageContainerGpay = CardImageContainerGpay;
    this.LayoutContainerNewCc = LayoutContainerNewCc;
    this.LayoutContainerNewGpay = LayoutContainerNewGpay;
    this.addCardText = addCardText;
    this.addCardTextGpay = addCardTextGpay;
    this.addCardTitile = addCardTitile;
    this.addCouponCardTitile = addCouponCardTitile;
    this.addGiftCardTitile = addGiftCardTitile;
    this.addLoyaltReward = addLoyaltReward;
    this.address1 = address1;
    this.address2 = address2;
    this.applyCoupon = applyCoupon;
    this.backBtn = backBtn;
    this.building = building;
    this.cardImage = cardImage;
    this.cardRecycler = cardRecycler;
    this.ccCheck = ccCheck;
    this.ccProgress = ccProgress;
    this.ccWebview = ccWebview;
    this.checkoutRowTotal = checkoutRowTotal;
    this.closeBtn = closeBtn;
    this.conCoupon = conCoupon;
    this.conGratutity = conGratutity;
    this.conPayment = conPayment;
    this.conTotals = conTotals;
    this.container = container;
    this.couponFrame = couponFrame;
    this.couponIm = couponIm;
    this.deleveryTitle = deleveryTitle;
    this.deliveryDetailContainer = deliveryDetailContainer;
    this.deliveryPhone = deliveryPhone;
    this.disclaimer1 = disclaimer1;
    this.disclaimerRecycler = disclaimerRecycler;
    this.disclaimerTitle = disclaimerTitle;
    this.edCouponNo = edCouponNo;
    this.fragmentFrame = fragmentFrame;
    this.fragmentGift = fragmentGift;
    this.giftCardRecycler = giftCardRecycler;
    this.giftIm = giftIm;
    this.gpayCheck = gpayCheck;
    this.gratuityTitle = gratuityTitle;
    this.image = image;
    this.imageGpay = imageGpay;
    this.layoutCc = layoutCc;
    this.layoutGiftCard = layoutGiftCard;
    this.listCouponAmount = listCouponAmount;
    this.listCouponName = listCouponName;
    this.listyRemoveLay = listyRemoveLay;
    this.logTextMore = logTextMore;
    this.moreIm = moreIm;
    this.orderReadyTime = orderReadyTime;
    this.orderStoreAddress = orderStoreAddress;
    this.orderStoreName = orderStoreName;
    this.orderTypeDelivaryText = orderTypeDelivaryText;
    this.orderTypeLayout = orderTypeLayout;
    this.orderTypeLogo = orderTypeLogo;
    this.orderTypeName = orderTypeName;
    this.orderTypeReady = orderTypeReady;
    this.paymentIm = paymentIm;
    this.paymentTitle = paymentTitle;
    this.processOrder = processOrder;
    this.productLayout = productLayout;
    this.productTitle = productTitle;
    this.relCoupon = relCoupon;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.relativeLayoutContainerGpay = relativeLayoutContainerGpay;
    this.remove = remove;
    this.saveCardLay = saveCardLay;
    this.scrollView = scrollView;
    this.storeCon = storeCon;
    this.switchSaveCard = switchSaveCard;
    this.textClosingSoon = textClosingSoon;
    this.textDualBrandCoupon = textDualBrandCoupon;
    this.timeIcon = timeIcon;
    this.tipSelection = tipSelection;
    this.totalsTitle = totalsTitle;
    this.txDistance = txDistance;
    this.txIntruction = txIntruction;
    this.txPhone = txPhone;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
  }

  /**
   * Returns the same root object on every call. When inflate was given a parent, this is the
   * inflated child that was added to that parent, not the parent itself.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against a container.
   * The returned root is detached, and the caller is responsible for placing it in a hierarchy.
   */
  @NonNull
  public static ActivityCheckout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. When
   * attachToParent is false, parent may be null; a non-null parent is then used only to build the
   * root's layout parameters.
   */
  @NonNull
  public static ActivityCheckout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root rather
    // than parent. That keeps the value passed to bind correct in both cases, since binding parent
    // itself would search the wrong tree and fail the ConstraintLayout cast.
    View root = inflater.inflate(R.layout.activity_checkout1, parent, false);
    // Adding the root by hand here gives the same attached result as letting the inflater attach
    // it, while root still refers to the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required id is missing, the exception is thrown when root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a ConstraintLayout, because of the cast at the end, and every
   * listed id must resolve beneath it to a view of the declared type. A missing id throws
   * NullPointerException, and a view or root of the wrong class throws ClassCastException. On
   * success, every field of the result is non-null.
   */
  @NonNull
  public static ActivityCheckout1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception code
    // below. The view locals are scoped inside the block, so only id survives. For example, if
    // add_card_titile is absent, the six lookups before it succeed, id is left at
    // R.id.add_card_titile, and the message names that id. Lookups after the first failure never
    // run, so only one missing id is reported per call.
    missingId: {
      id = R.id.CardImageContainer;
      // findChildViewById is generic, so its result is cast to the declared local type at this
      // assignment. A view of another class under this id fails here with ClassCastException
      // before the null check is reached.
      FrameLayout CardImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (CardImageContainer == null) {
        break missingId;
      }

      id = R.id.CardImageContainer_gpay;
      FrameLayout CardImageContainerGpay = ViewBindings.findChildViewById(rootView, id);
      if (CardImageContainerGpay == null) {
        break missingId;
      }

      id = R.id.LayoutContainer_new_cc;
      ConstraintLayout LayoutContainerNewCc = ViewBindings.findChildViewById(rootView, id);
      if (LayoutContainerNewCc == null) {
        break missingId;
      }

      id = R.id.LayoutContainer_new_gpay;
      ConstraintLayout LayoutContainerNewGpay = ViewBindings.findChildViewById(rootView, id);
      if (LayoutContainerNewGpay == null) {
        break missingId;
      }

      id = R.id.addCardText;
      NomNomTextView addCardText = ViewBindings.findChildViewById(rootView, id);
      if (addCardText == null) {
        break missingId;
      }

      id = R.id.addCardText_gpay;
      NomNomTextView addCardTextGpay = ViewBindings.findChildViewById(rootView, id);
      if (addCardTextGpay == null) {
        break missingId;
      }

      id = R.id.add_card_titile;
      NomNomTextView addCardTitile = ViewBindings.findChildViewById(rootView, id);
      if (addCardTitile == null) {
        break missingId;
      }

      id = R.id.add_coupon_card_titile;
      NomNomTextView addCouponCardTitile = ViewBindings.findChildViewById(rootView, id);
      if (addCouponCardTitile == null) {
        break missingId;
      }

      id = R.id.add_gift_card_titile;
      NomNomTextView addGiftCardTitile = ViewBindings.findChildViewById(rootView, id);
      if (addGiftCardTitile == null) {
        break missingId;
      }

      id = R.id.add_loyalt_reward;
      NomNomButton addLoyaltReward = ViewBindings.findChildViewById(rootView, id);
      if (addLoyaltReward == null) {
        break missingId;
      }

      id = R.id.address1;
      NomNomTextView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      NomNomTextView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.apply_coupon;
      NomNomButton applyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (applyCoupon == null) {
        break missingId;
      }

      id = R.id.backBtn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.building;
      NomNomTextView building = ViewBindings.findChildViewById(rootView, id);
      if (building == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardRecycler;
      RecyclerView cardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardRecycler == null) {
        break missingId;
      }

      id = R.id.cc_check;
      ImageView ccCheck = ViewBindings.findChildViewById(rootView, id);
      if (ccCheck == null) {
        break missingId;
      }

      id = R.id.cc_progress;
      ProgressBar ccProgress = ViewBindings.findChildViewById(rootView, id);
      if (ccProgress == null) {
        break missingId;
      }

      id = R.id.cc_webview;
      PaymentWebView ccWebview = ViewBindings.findChildViewById(rootView, id);
      if (ccWebview == null) {
        break missingId;
      }

      id = R.id.checkout_row_total;
      // Looked up as a plain View because the nested binding, not this class, fixes its type. It
      // is null-checked first so that a missing include reports its id in the same way as any
      // other view.
      View checkoutRowTotal = ViewBindings.findChildViewById(rootView, id);
      if (checkoutRowTotal == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind. Anything that call throws propagates out of
      // this method unchanged. The labeled block only handles break, not exceptions, so such a
      // failure skips the message built below.
      RowCheckoutTotalBinding checkoutRowTotalBinding = RowCheckoutTotalBinding.bind(checkoutRowTotal);

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.con_coupon;
      ConstraintLayout conCoupon = ViewBindings.findChildViewById(rootView, id);
      if (conCoupon == null) {
        break missingId;
      }

      id = R.id.con_gratutity;
      ConstraintLayout conGratutity = ViewBindings.findChildViewById(rootView, id);
      if (conGratutity == null) {
        break missingId;
      }

      id = R.id.con_payment;
      ConstraintLayout conPayment = ViewBindings.findChildViewById(rootView, id);
      if (conPayment == null) {
        break missingId;
      }

      id = R.id.con_totals;
      ConstraintLayout conTotals = ViewBindings.findChildViewById(rootView, id);
      if (conTotals == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coupon_frame;
      ConstraintLayout couponFrame = ViewBindings.findChildViewById(rootView, id);
      if (couponFrame == null) {
        break missingId;
      }

      id = R.id.coupon_im;
      ImageView couponIm = ViewBindings.findChildViewById(rootView, id);
      if (couponIm == null) {
        break missingId;
      }

      id = R.id.delevery_title;
      NomNomTextView deleveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleveryTitle == null) {
        break missingId;
      }

      id = R.id.deliveryDetailContainer;
      LinearLayout deliveryDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailContainer == null) {
        break missingId;
      }

      id = R.id.delivery_phone;
      NomNomTextView deliveryPhone = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPhone == null) {
        break missingId;
      }

      id = R.id.disclaimer1;
      NomNomTextView disclaimer1 = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer1 == null) {
        break missingId;
      }

      id = R.id.disclaimerRecycler;
      RecyclerView disclaimerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerRecycler == null) {
        break missingId;
      }

      id = R.id.disclaimer_title;
      NomNomTextView disclaimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTitle == null) {
        break missingId;
      }

      id = R.id.ed_coupon_no;
      CustomField edCouponNo = ViewBindings.findChildViewById(rootView, id);
      if (edCouponNo == null) {
        break missingId;
      }

      id = R.id.fragment_frame;
      FrameLayout fragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrame == null) {
        break missingId;
      }

      id = R.id.fragment_gift;
      FrameLayout fragmentGift = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGift == null) {
        break missingId;
      }

      id = R.id.gift_cardRecycler;
      RecyclerView giftCardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (giftCardRecycler == null) {
        break missingId;
      }

      id = R.id.gift_im;
      ImageView giftIm = ViewBindings.findChildViewById(rootView, id);
      if (giftIm == null) {
        break missingId;
      }

      id = R.id.gpay_check;
      ImageView gpayCheck = ViewBindings.findChildViewById(rootView, id);
      if (gpayCheck == null) {
        break missingId;
      }

      id = R.id.gratuity_title;
      NomNomTextView gratuityTitle = ViewBindings.findChildViewById(rootView, id);
      if (gratuityTitle == null) {
        break missingId;
      }

      id = R.id.image;
      NomNomRelativeLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_gpay;
      NomNomRelativeLayout imageGpay = ViewBindings.findChildViewById(rootView, id);
      if (imageGpay == null) {
        break missingId;
      }

      id = R.id.layout_cc;
      ConstraintLayout layoutCc = ViewBindings.findChildViewById(rootView, id);
      if (layoutCc == null) {
        break missingId;
      }

      id = R.id.layout_gift_card;
      ConstraintLayout layoutGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftCard == null) {
        break missingId;
      }

      id = R.id.list_coupon_amount;
      NomNomTextView listCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (listCouponAmount == null) {
        break missingId;
      }

      id = R.id.list_coupon_name;
      NomNomTextView listCouponName = ViewBindings.findChildViewById(rootView, id);
      if (listCouponName == null) {
        break missingId;
      }

      id = R.id.listy_remove_lay;
      LinearLayout listyRemoveLay = ViewBindings.findChildViewById(rootView, id);
      if (listyRemoveLay == null) {
        break missingId;
      }

      id = R.id.log_text_more;
      NomNomTextView logTextMore = ViewBindings.findChildViewById(rootView, id);
      if (logTextMore == null) {
        break missingId;
      }

      id = R.id.more_im;
      ImageView moreIm = ViewBindings.findChildViewById(rootView, id);
      if (moreIm == null) {
        break missingId;
      }

      id = R.id.order_ready_time;
      NomNomTextView orderReadyTime = ViewBindings.findChildViewById(rootView, id);
      if (orderReadyTime == null) {
        break missingId;
      }

      id = R.id.orderStoreAddress;
      NomNomTextView orderStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderStoreAddress == null) {
        break missingId;
      }

      id = R.id.orderStoreName;
      NomNomTextView orderStoreName = ViewBindings.findChildViewById(rootView, id);
      if (orderStoreName == null) {
        break missingId;
      }

      id = R.id.orderTypeDelivaryText;
      NomNomTextView orderTypeDelivaryText = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeDelivaryText == null) {
        break missingId;
      }

      id = R.id.orderTypeLayout;
      LinearLayout orderTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLayout == null) {
        break missingId;
      }

      id = R.id.order_type_logo;
      AppCompatImageView orderTypeLogo = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLogo == null) {
        break missingId;
      }

      id = R.id.orderTypeName;
      NomNomTextView orderTypeName = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeName == null) {
        break missingId;
      }

      id = R.id.orderTypeReady;
      NomNomTextView orderTypeReady = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeReady == null) {
        break missingId;
      }

      id = R.id.payment_im;
      ImageView paymentIm = ViewBindings.findChildViewById(rootView, id);
      if (paymentIm == null) {
        break missingId;
      }

      id = R.id.payment_title;
      NomNomTextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.processOrder;
      NomNomButton processOrder = ViewBindings.findChildViewById(rootView, id);
      if (processOrder == null) {
        break missingId;
      }

      id = R.id.productLayout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.product_title;
      NomNomTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.rel_coupon;
      RelativeLayout relCoupon = ViewBindings.findChildViewById(rootView, id);
      if (relCoupon == null) {
        break missingId;
      }

      id = R.id.relativeLayoutContainer;
      RelativeLayout relativeLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutContainer == null) {
        break missingId;
      }

      id = R.id.relativeLayoutContainer_gpay;
      RelativeLayout relativeLayoutContainerGpay = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutContainerGpay == null) {
        break missingId;
      }

      id = R.id.remove;
      NomNomTextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.save_card_lay;
      LinearLayout saveCardLay = ViewBindings.findChildViewById(rootView, id);
      if (saveCardLay == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.store_con;
      ConstraintLayout storeCon = ViewBindings.findChildViewById(rootView, id);
      if (storeCon == null) {
        break missingId;
      }

      id = R.id.switch_save_card;
      SwitchCompat switchSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (switchSaveCard == null) {
        break missingId;
      }

      id = R.id.textClosingSoon;
      TextView textClosingSoon = ViewBindings.findChildViewById(rootView, id);
      if (textClosingSoon == null) {
        break missingId;
      }

      id = R.id.text_dual_brand_coupon;
      NomNomTextView textDualBrandCoupon = ViewBindings.findChildViewById(rootView, id);
      if (textDualBrandCoupon == null) {
        break missingId;
      }

      id = R.id.time_icon;
      AppCompatImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.tipSelection;
      // Same pattern as checkout_row_total: a plain View lookup and a null check come first, then
      // the nested binding is built from it.
      View tipSelection = ViewBindings.findChildViewById(rootView, id);
      if (tipSelection == null) {
        break missingId;
      }
      // As with the row-total binding, a failure inside this nested bind leaves this method
      // directly and does not reach the missing-id message.
      TipSelectionViewBinding tipSelectionBinding = TipSelectionViewBinding.bind(tipSelection);

      id = R.id.totals_title;
      NomNomTextView totalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalsTitle == null) {
        break missingId;
      }

      id = R.id.tx_distance;
      NomNomTextView txDistance = ViewBindings.findChildViewById(rootView, id);
      if (txDistance == null) {
        break missingId;
      }

      id = R.id.tx_intruction;
      NomNomTextView txIntruction = ViewBindings.findChildViewById(rootView, id);
      if (txIntruction == null) {
        break missingId;
      }

      id = R.id.tx_phone;
      NomNomTextView txPhone = ViewBindings.findChildViewById(rootView, id);
      if (txPhone == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order exactly. Many
      // neighbours share a type, such as the NomNomTextView and ConstraintLayout runs, so two
      // swapped arguments would still compile and would connect fields to the wrong views. The two
      // nested bindings are passed here, not their raw views.
      return new ActivityCheckout1Binding((ConstraintLayout) rootView, CardImageContainer,
          CardImageContainerGpay, LayoutContainerNewCc, LayoutContainerNewGpay, addCardText,
          addCardTextGpay, addCardTitile, addCouponCardTitile, addGiftCardTitile, addLoyaltReward,
          address1, address2, applyCoupon, backBtn, building, cardImage, cardRecycler, ccCheck,
          ccProgress, ccWebview, checkoutRowTotalBinding, closeBtn, conCoupon, conGratutity,
          conPayment, conTotals, container, couponFrame, couponIm, deleveryTitle,
          deliveryDetailContainer, deliveryPhone, disclaimer1, disclaimerRecycler, disclaimerTitle,
          edCouponNo, fragmentFrame, fragmentGift, giftCardRecycler, giftIm, gpayCheck,
          gratuityTitle, image, imageGpay, layoutCc, layoutGiftCard, listCouponAmount,
          listCouponName, listyRemoveLay, logTextMore, moreIm, orderReadyTime, orderStoreAddress,
          orderStoreName, orderTypeDelivaryText, orderTypeLayout, orderTypeLogo, orderTypeName,
          orderTypeReady, paymentIm, paymentTitle, processOrder, productLayout, productTitle,
          relCoupon, relativeLayoutContainer, relativeLayoutContainerGpay, remove, saveCardLay,
          scrollView, storeCon, switchSaveCard, textClosingSoon, textDualBrandCoupon, timeIcon,
          tipSelectionBinding, totalsTitle, txDistance, txIntruction, txPhone, viewLine2,
          viewLine3, viewLine4, viewLine5);
    }
    // This turns the numeric id into its full resource name for the message. For example, a
    // missing cc_webview gives "com.seltatix.apps.NomNomStock:id/cc_webview". The id always
    // comes from R, so the name lookup matches a declared resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the labeled block otherwise ends in a return. A
    // missing view therefore surfaces as an exception at bind time rather than as a null field
    // found later by a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
