/*
 * Binds the row_checkout_total layout: a ConstraintLayout root whose descendants include a
 * RecyclerView, a LinearLayout, RelativeLayouts, and many NomNomTextViews, most grouped by a
 * shared prefix into container, label and amount. The inflate overloads pass the new view to bind,
 * which looks up all 39 children in a fixed order and stops at the first missing one, throwing
 * with that id's resource name. Otherwise every field is set once in the private constructor and
 * stays final, so holders of a binding can use each view without null checks.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class RowCheckoutTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.appbThirdPartyCostList. This binding sets no adapter or layout manager on it; it
   * only hands the view over.
   */
  @NonNull
  public final RecyclerView appbThirdPartyCostList;

  /**
   * This field and the next two form the bag fee group, each found by an id of the same name. The
   * container is a RelativeLayout and the other two are NomNomTextViews.
   */
  @NonNull
  public final NomNomTextView bagFeeAmount;

  @NonNull
  public final RelativeLayout bagFeeContainer;

  @NonNull
  public final NomNomTextView bagFeeLabel;

  @NonNull
  public final NomNomTextView caDeliverySurchargeAmount;

  @NonNull
  public final RelativeLayout caDeliverySurchargeContainer;

  /**
   * This member of the group ends in Text rather than Label, and its id is
   * caDeliverySurchargeText, so code written against the Label pattern of the other groups will
   * not find it.
   */
  @NonNull
  public final NomNomTextView caDeliverySurchargeText;

  @NonNull
  public final NomNomTextView couponAmount;

  @NonNull
  public final RelativeLayout couponContainer;

  @NonNull
  public final NomNomTextView couponLabel;

  @NonNull
  public final NomNomTextView deliveryFeeAmount;

  @NonNull
  public final RelativeLayout deliveryFeeContainer;

  @NonNull
  public final NomNomTextView deliveryFeeLabel;

  @NonNull
  public final NomNomTextView deliveryTaxAmount;

  @NonNull
  public final RelativeLayout deliveryTaxContainer;

  @NonNull
  public final NomNomTextView deliveryTaxLabel;

  @NonNull
  public final NomNomTextView discountAmount;

  @NonNull
  public final RelativeLayout discountContainer;

  /**
   * The discount group has four members, not three; discountItem is a separate NomNomTextView
   * looked up by its own id.
   */
  @NonNull
  public final NomNomTextView discountItem;

  @NonNull
  public final NomNomTextView discountLabel;

  /**
   * Found by R.id.ll_bg; the field name drops the underscore, as rlChages and rlCustomfees do for
   * rl_chages and rl_customfees.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RelativeLayout rlChages;

  @NonNull
  public final RelativeLayout rlCustomfees;

  @NonNull
  public final NomNomTextView serviceFeeAmount;

  @NonNull
  public final RelativeLayout serviceFeeContainer;

  @NonNull
  public final NomNomTextView serviceFeeLabel;

  /**
   * The sub total and total pairs have only a label and an amount; no container is looked up for
   * either.
   */
  @NonNull
  public final NomNomTextView subTotalAmount;

  @NonNull
  public final NomNomTextView subTotalLabel;

  @NonNull
  public final NomNomTextView taxAmount;

  @NonNull
  public final RelativeLayout taxContainer;

  @NonNull
  public final NomNomTextView taxLabel;

  @NonNull
  public final NomNomTextView thirdPartyAmount;

  @NonNull
  public final RelativeLayout thirdPartyContainer;

  @NonNull
  public final NomNomTextView thirdPartyLabel;

  @NonNull
  public final NomNomTextView tipAmount;

  @NonNull
  public final RelativeLayout tipContainer;

  @NonNull
  public final NomNomTextView tipLabel;

  @NonNull
  public final NomNomTextView totalAmount;

  @NonNull
  public final NomNomTextView totalLabel;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   * The parameters follow the same order as the arguments in that call, one to one.
   */
  private RowCheckoutTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appbThirdPartyCostList, @NonNull NomNomTextView bagFeeAmount,
      @NonNull RelativeLayout bagFeeContainer, @NonNull NomNomTextView bagFeeLabel,
      @NonNull NomNomTextView caDeliverySurchargeAmount,
      @NonNull RelativeLayout caDeliverySurchargeContainer,
      @NonNull NomNomTextView caDeliverySurchargeText, @NonNull NomNomTextView couponAmount,
      @NonNull RelativeLayout couponContainer, @NonNull NomNomTextView couponLabel,
      @NonNull NomNomTextView deliveryFeeAmount, @NonNull RelativeLayout deliveryFeeContainer,
      @NonNull NomNomTextView deliveryFeeLabel, @NonNull NomNomTextView deliveryTaxAmount,
      @NonNull RelativeLayout deliveryTaxContainer, @NonNull NomNomTextView deliveryTaxLabel,
      @NonNull NomNomTextView discountAmount, @NonNull RelativeLayout discountContainer,
      @NonNull NomNomTextView discountItem, @NonNull NomNomTextView discountLabel,
      @NonNull LinearLayout llBg, @NonNull RelativeLayout rlChages,
      @NonNull RelativeLayout rlCustomfees, @NonNull NomNomTextView serviceFeeAmount,
      @NonNull RelativeLayout serviceFeeContainer, @NonNull NomNomTextView serviceFeeLabel,
      @NonNull NomNomTextView subTotalAmount, @NonNull NomNomTextView subTotalLabel,
      @NonNull NomNomTextView taxAmount, @NonNull RelativeLayout taxContainer,
      @NonNull NomNomTextView taxLabel, @NonNull NomNomTextView thirdPartyAmount,
      @NonNull RelativeLayout thirdPartyContainer, @NonNull NomNomTextView thirdPartyLabel,
      @NonNull NomNomTextView tipAmount, @NonNull RelativeLayout tipContainer,
      @NonNull NomNomTextView tipLabel, @NonNull NomNomTextView totalAmount,
      @NonNull NomNomTextView totalLabel) {
    this.rootView = rootView;
    this.appbThirdPartyCostList = appbThirdPartyCostList;
    this.bagFeeAmount = bagFeeAmount;
    this.bagFeeContainer = bagFeeContainer;
    this.bagFeeLabel = bagFeeLabel;
    this.caDeliverySurchargeAmount = caDeliverySurchargeAmount;
    this.caDeliverySurchargeContainer = caDeliverySurchargeContainer;
    this.caDeliverySurchargeText = caDeliverySurchargeText;
    this.couponAmount = couponAmount;
    this.couponContainer = couponContainer;
    this.couponLabel = couponLabel;
    this.deliveryFeeAmount = deliveryFeeAmount;
    this.deliveryFeeContainer = deliveryFeeContainer;
    this.deliveryFeeLabel = deliveryFeeLabel;
    this.deliveryTaxAmount = deliveryTaxAmount;
    this.deliveryTaxContainer = deliveryTaxContainer;
    this.deliveryTaxLabel = deliveryTaxLabel;
    this.discountAmount = discountAmount;
    this.discountContainer = discountContainer;
    this.discountItem = discountItem;
    this.discountLabel = discountLabel;
    this.llBg = llBg;
    this.rlChages = rlChages;
    this.rlCustomfees = rlCustomfees;
    this.serviceFeeAmount = serviceFeeAmount;
    this.serviceFeeContainer = serviceFeeContainer;
    this.serviceFeeLabel = serviceFeeLabel;
    this.subTotalAmount = subTotalAmount;
    this.subTotalLabel = subTotalLabel;
    this.taxAmount = taxAmount;
    this.taxContainer = taxContainer;
    this.taxLabel = taxLabel;
    this.thirdPartyAmount = thirdPartyAmount;
    this.thirdPartyContainer = thirdPartyContainer;
    this.thirdPartyLabel = thirdPartyLabel;
    this.tipAmount = tipAmount;
    this.tipContainer = tipContainer;
    this.tipLabel = tipLabel;
    this.totalAmount = totalAmount;
    this.totalLabel = totalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout given to the constructor: the view inflate produced, or the view passed
    // to bind.
    return rootView;
  }

  @NonNull
  public static RowCheckoutTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckoutTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses the parent for layout params. The addView
    // below then attaches only on request, so a null parent is acceptable only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.row_checkout_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckoutTotalBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so it names the missing view on failure
    int id;
    // The labeled block lets any failed lookup jump straight to the throw after it with id still
    // set. Only the return at the block's end leaves bind normally.
    missingId: {
      // Lookups run in the same order as the fields. If several ids are absent, the error names
      // whichever comes first here; a layout lacking both bagFeeLabel and tipLabel reports
      // bagFeeLabel.
      id = R.id.appbThirdPartyCostList;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id. Its result is cast to the variable's type at assignment, so a view of another class
      // with this id throws ClassCastException instead of reaching missingId.
      RecyclerView appbThirdPartyCostList = ViewBindings.findChildViewById(rootView, id);
      if (appbThirdPartyCostList == null) {
        break missingId;
      }

      id = R.id.bagFeeAmount;
      NomNomTextView bagFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (bagFeeAmount == null) {
        break missingId;
      }

      id = R.id.bagFeeContainer;
      RelativeLayout bagFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (bagFeeContainer == null) {
        break missingId;
      }

      id = R.id.bagFeeLabel;
      NomNomTextView bagFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (bagFeeLabel == null) {
        break missingId;
      }

      id = R.id.caDeliverySurchargeAmount;
      NomNomTextView caDeliverySurchargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (caDeliverySurchargeAmount == null) {
        break missingId;
      }

      id = R.id.caDeliverySurchargeContainer;
      RelativeLayout caDeliverySurchargeContainer = ViewBindings.findChildViewById(rootView, id);
      if (caDeliverySurchargeContainer == null) {
        break missingId;
      }

      id = R.id.caDeliverySurchargeText;
      NomNomTextView caDeliverySurchargeText = ViewBindings.findChildViewById(rootView, id);
      if (caDeliverySurchargeText == null) {
        break missingId;
      }

      id = R.id.couponAmount;
      NomNomTextView couponAmount = ViewBindings.findChildViewById(rootView, id);
      if (couponAmount == null) {
        break missingId;
      }

      id = R.id.couponContainer;
      RelativeLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.couponLabel;
      NomNomTextView couponLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponLabel == null) {
        break missingId;
      }

      id = R.id.deliveryFeeAmount;
      NomNomTextView deliveryFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeAmount == null) {
        break missingId;
      }

      id = R.id.deliveryFeeContainer;
      RelativeLayout deliveryFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeContainer == null) {
        break missingId;
      }

      id = R.id.deliveryFeeLabel;
      NomNomTextView deliveryFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeLabel == null) {
        break missingId;
      }

      id = R.id.deliveryTaxAmount;
      NomNomTextView deliveryTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTaxAmount == null) {
        break missingId;
      }

      id = R.id.deliveryTaxContainer;
      RelativeLayout deliveryTaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTaxContainer == null) {
        break missingId;
      }

      id = R.id.deliveryTaxLabel;
      NomNomTextView deliveryTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTaxLabel == null) {
        break missingId;
      }

      id = R.id.discountAmount;
      NomNomTextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.discountContainer;
      RelativeLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.discountItem;
      NomNomTextView discountItem = ViewBindings.findChildViewById(rootView, id);
      if (discountItem == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      NomNomTextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      // From here through rl_customfees the layout ids use underscores while the variables use
      // camelCase. When matching a variable to the layout, search for the id, not the field name.
      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.rl_chages;
      RelativeLayout rlChages = ViewBindings.findChildViewById(rootView, id);
      if (rlChages == null) {
        break missingId;
      }

      id = R.id.rl_customfees;
      RelativeLayout rlCustomfees = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomfees == null) {
        break missingId;
      }

      // Lookups for the service fee, sub total, tax, third party, tip and total views follow, each
      // checked for null before the next id is assigned.
      id = R.id.serviceFeeAmount;
      NomNomTextView serviceFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeAmount == null) {
        break missingId;
      }

      id = R.id.serviceFeeContainer;
      RelativeLayout serviceFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeContainer == null) {
        break missingId;
      }

      id = R.id.serviceFeeLabel;
      NomNomTextView serviceFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeLabel == null) {
        break missingId;
      }

      id = R.id.subTotalAmount;
      NomNomTextView subTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (subTotalAmount == null) {
        break missingId;
      }

      id = R.id.subTotalLabel;
      NomNomTextView subTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (subTotalLabel == null) {
        break missingId;
      }

      id = R.id.taxAmount;
      NomNomTextView taxAmount = ViewBindings.findChildViewById(rootView, id);
      if (taxAmount == null) {
        break missingId;
      }

      id = R.id.taxContainer;
      RelativeLayout taxContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxContainer == null) {
        break missingId;
      }

      id = R.id.taxLabel;
      NomNomTextView taxLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxLabel == null) {
        break missingId;
      }

      id = R.id.thirdPartyAmount;
      NomNomTextView thirdPartyAmount = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyAmount == null) {
        break missingId;
      }

      id = R.id.thirdPartyContainer;
      RelativeLayout thirdPartyContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyContainer == null) {
        break missingId;
      }

      id = R.id.thirdPartyLabel;
      NomNomTextView thirdPartyLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyLabel == null) {
        break missingId;
      }

      id = R.id.tipAmount;
      NomNomTextView tipAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipAmount == null) {
        break missingId;
      }

      id = R.id.tipContainer;
      RelativeLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.tipLabel;
      NomNomTextView tipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipLabel == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      NomNomTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      NomNomTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned non-null. The root cast requires the layout's
      // top element to be a ConstraintLayout, and any other type throws ClassCastException.
      return new RowCheckoutTotalBinding((ConstraintLayout) rootView, appbThirdPartyCostList,
          bagFeeAmount, bagFeeContainer, bagFeeLabel, caDeliverySurchargeAmount,
          caDeliverySurchargeContainer, caDeliverySurchargeText, couponAmount, couponContainer,
          couponLabel, deliveryFeeAmount, deliveryFeeContainer, deliveryFeeLabel, deliveryTaxAmount,
          deliveryTaxContainer, deliveryTaxLabel, discountAmount, discountContainer, discountItem,
          discountLabel, llBg, rlChages, rlCustomfees, serviceFeeAmount, serviceFeeContainer,
          serviceFeeLabel, subTotalAmount, subTotalLabel, taxAmount, taxContainer, taxLabel,
          thirdPartyAmount, thirdPartyContainer, thirdPartyLabel, tipAmount, tipContainer, tipLabel,
          totalAmount, totalLabel);
    }
    // getResourceName turns the int id into package:type/entry form, so the message shows the
    // layout's id name rather than a number. For example, a missing totalLabel gives a message
    // ending in id/totalLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
