/*
 * Binds the views of the fragment_tracker_order_details layout to typed final fields, so callers
 * can reach each cost row, list and header without repeated lookups. Control enters through one of
 * the inflate overloads or directly through bind. inflate builds the view tree and hands its root
 * to bind, which looks up every required child in a fixed order and, only if all are found, passes
 * them to the private constructor. The resulting object only holds references and does no work of
 * its own. A missing child stops bind with an exception naming that ID, so no partly filled
 * binding is ever produced.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;

public final class FragmentTrackerOrderDetailsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the root it receives to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appbThirdPartyCostList;

  /**
   * Not a view but a nested binding, built by LayoutStorePickupBinding.bind from the included view
   * with ID orderDetailsRestaurantInfo. Children of that include are reached through this object,
   * not through fields here.
   */
  @NonNull
  public final LayoutStorePickupBinding orderDetailsRestaurantInfo;

  @NonNull
  public final TextView orderDetailsTotalHeader;

  /**
   * Each charge row (bag, coupon, subtotal, tax, tip and the thirdParty row) follows one pattern:
   * a label TextView, a cost or amount TextView, a divider View and a Group.
   */
  @NonNull
  public final TextView orderTrackerBag;

  @NonNull
  public final TextView orderTrackerBagCost;

  @NonNull
  public final View orderTrackerBagDivider;

  /**
   * Like the other Group fields, this is a ConstraintLayout helper. Changing its visibility
   * changes the visibility of every view it references, so a whole row can be shown or hidden with
   * one call.
   */
  @NonNull
  public final Group orderTrackerBagView;

  @NonNull
  public final TextView orderTrackerCoupon;

  @NonNull
  public final TextView orderTrackerCouponCost;

  @NonNull
  public final View orderTrackerCouponDivider;

  @NonNull
  public final Group orderTrackerCouponView;

  @NonNull
  public final TextView orderTrackerOrderTotal;

  @NonNull
  public final TextView orderTrackerOrderTotalCost;

  @NonNull
  public final TextView orderTrackerRestaurant;

  @NonNull
  public final TextView orderTrackerSubtotal;

  @NonNull
  public final TextView orderTrackerSubtotalCost;

  @NonNull
  public final View orderTrackerSubtotalDivider;

  @NonNull
  public final Group orderTrackerSubtotalView;

  @NonNull
  public final TextView orderTrackerTax;

  @NonNull
  public final TextView orderTrackerTaxCost;

  @NonNull
  public final View orderTrackerTaxDivider;

  @NonNull
  public final Group orderTrackerTaxView;

  @NonNull
  public final TextView orderTrackerTip;

  @NonNull
  public final TextView orderTrackerTipCost;

  @NonNull
  public final View orderTrackerTipDivider;

  @NonNull
  public final Group orderTrackerTipView;

  @NonNull
  public final TextView thirdPartyAmount;

  @NonNull
  public final View thirdPartyDivider;

  @NonNull
  public final TextView thirdPartyLabel;

  @NonNull
  public final Group thirdPartyView;

  /**
   * Typed as plain View, so bind accepts a view of any type under this ID. The same holds for
   * every divider field.
   */
  @NonNull
  public final View trackerOrderDetailsHeader;

  @NonNull
  public final TextView trackerOrderDetailsText;

  @NonNull
  public final RecyclerView trackerProductList;

  @NonNull
  public final View trackerRestaurantInfoDivider;

  @NonNull
  public final View trackerTopDivider;

  @NonNull
  public final View trackerTotalDivider;

  /**
   * The layout element with this ID must be an ImageView or a subclass, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ImageView trackingOrderDetailsButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. Most parameters share the types TextView, View and Group, so two swapped arguments in
   * the call at the end of bind would still compile; the order here and there must match.
   */
  private FragmentTrackerOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appbThirdPartyCostList,
      @NonNull LayoutStorePickupBinding orderDetailsRestaurantInfo,
      @NonNull TextView orderDetailsTotalHeader, @NonNull TextView orderTrackerBag,
      @NonNull TextView orderTrackerBagCost, @NonNull View orderTrackerBagDivider,
      @NonNull Group orderTrackerBagView, @NonNull TextView orderTrackerCoupon,
      @NonNull TextView orderTrackerCouponCost, @NonNull View orderTrackerCouponDivider,
      @NonNull Group orderTrackerCouponView, @NonNull TextView orderTrackerOrderTotal,
      @NonNull TextView orderTrackerOrderTotalCost, @NonNull TextView orderTrackerRestaurant,
      @NonNull TextView orderTrackerSubtotal, @NonNull TextView orderTrackerSubtotalCost,
      @NonNull View orderTrackerSubtotalDivider, @NonNull Group orderTrackerSubtotalView,
      @NonNull TextView orderTrackerTax, @NonNull TextView orderTrackerTaxCost,
      @NonNull View orderTrackerTaxDivider, @NonNull Group orderTrackerTaxView,
      @NonNull TextView orderTrackerTip, @NonNull TextView orderTrackerTipCost,
      @NonNull View orderTrackerTipDivider, @NonNull Group orderTrackerTipView,
      @NonNull TextView thirdPartyAmount, @NonNull View thirdPartyDivider,
      @NonNull TextView thirdPartyLabel, @NonNull Group thirdPartyView,
      @NonNull View trackerOrderDetailsHeader, @NonNull TextView trackerOrderDetailsText,
      @NonNull RecyclerView trackerProductList, @NonNull View trackerRestaurantInfoDivider,
      @NonNull View trackerTopDivider, @NonNull View trackerTotalDivider,
      @NonNull ImageView trackingOrderDetailsButton) {
    this.rootView = rootView;
    this.appbThirdPartyCostList = appbThirdPartyCostList;
    this.orderDetailsRestaurantInfo = orderDetailsRestaurantInfo;
    this.orderDetailsTotalHeader = orderDetailsTotalHeader;
    this.orderTrackerBag = orderTrackerBag;
    this.orderTrackerBagCost = orderTrackerBagCost;
    this.orderTrackerBagDivider = orderTrackerBagDivider;
    this.orderTrackerBagView = orderTrackerBagView;
    this.orderTrackerCoupon = orderTrackerCoupon;
    this.orderTrackerCouponCost = orderTrackerCouponCost;
    this.orderTrackerCouponDivider = orderTrackerCouponDivider;
    this.orderTrackerCouponView = orderTrackerCouponView;
    this.orderTrackerOrderTotal = orderTrackerOrderTotal;
    this.orderTrackerOrderTotalCost = orderTrackerOrderTotalCost;
    this.orderTrackerRestaurant = orderTrackerRestaurant;
    this.orderTrackerSubtotal = orderTrackerSubtotal;
    this.orderTrackerSubtotalCost = orderTrackerSubtotalCost;
    this.orderTrackerSubtotalDivider = orderTrackerSubtotalDivider;
    this.orderTrackerSubtotalView = orderTrackerSubtotalView;
    this.orderTrackerTax = orderTrackerTax;
    this.orderTrackerTaxCost = orderTrackerTaxCost;
    this.orderTrackerTaxDivider = orderTrackerTaxDivider;
    this.orderTrackerTaxView = orderTrackerTaxView;
    this.orderTrackerTip = orderTrackerTip;
    this.orderTrackerTipCost = orderTrackerTipCost;
    this.orderTrackerTipDivider = orderTrackerTipDivider;
    this.orderTrackerTipView = orderTrackerTipView;
    this.thirdPartyAmount = thirdPartyAmount;
    this.thirdPartyDivider = thirdPartyDivider;
    this.thirdPartyLabel = thirdPartyLabel;
    this.thirdPartyView = thirdPartyView;
    this.trackerOrderDetailsHeader = trackerOrderDetailsHeader;
    this.trackerOrderDetailsText = trackerOrderDetailsText;
    this.trackerProductList = trackerProductList;
    this.trackerRestaurantInfoDivider = trackerRestaurantInfoDivider;
    this.trackerTopDivider = trackerTopDivider;
    this.trackerTotalDivider = trackerTotalDivider;
    this.trackingOrderDetailsButton = trackingOrderDetailsButton;
  }

  /**
   * Satisfies ViewBinding by returning the exact root view that bind received, typed as
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackerOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the one combination in which the attach branch below
    // cannot run. The caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the root is
   * added to it directly.
   */
  @NonNull
  public static FragmentTrackerOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params suited to it, but always passes false
    // for attachToRoot. The returned view is therefore the layout root rather than parent, and
    // attaching stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_tracker_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, not only on one made by inflate.
   * Lookups run in the declared order, and the first ID not found ends the search.
   */
  @NonNull
  public static FragmentTrackerOrderDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the ID of the failed lookup survives the break
    // and can be named in the error.
    int id;
    // A labelled block used instead of nested ifs. Any break jumps past the return to the throw at
    // the end, and the block can only be left by a break or by that return.
    missingId: {
      // Each step sets id before looking it up. For example, if only orderTrackerTax is absent,
      // the eighteen lookups before it succeed, id holds R.id.orderTrackerTax when the break
      // happens, and the message names that ID.
      id = R.id.appbThirdPartyCostList;
      // findChildViewById is generic, so its result is cast to RecyclerView at this assignment. A
      // view of another type under this ID throws ClassCastException instead of taking the break.
      RecyclerView appbThirdPartyCostList = ViewBindings.findChildViewById(rootView, id);
      if (appbThirdPartyCostList == null) {
        break missingId;
      }

      id = R.id.orderDetailsRestaurantInfo;
      // Looked up as a plain View because it is wrapped in its own binding in the next step.
      View orderDetailsRestaurantInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsRestaurantInfo == null) {
        break missingId;
      }
      // Built before the later lookups, so it runs even if a later ID turns out to be missing. Its
      // result is kept only if every remaining lookup succeeds.
      LayoutStorePickupBinding binding_orderDetailsRestaurantInfo = LayoutStorePickupBinding.bind(orderDetailsRestaurantInfo);

      id = R.id.orderDetailsTotalHeader;
      TextView orderDetailsTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTotalHeader == null) {
        break missingId;
      }

      id = R.id.orderTrackerBag;
      TextView orderTrackerBag = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerBag == null) {
        break missingId;
      }

      id = R.id.orderTrackerBagCost;
      TextView orderTrackerBagCost = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerBagCost == null) {
        break missingId;
      }

      id = R.id.orderTrackerBagDivider;
      View orderTrackerBagDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerBagDivider == null) {
        break missingId;
      }

      // Groups are found like any other child, so the layout must carry a Group with this ID for
      // bind to succeed.
      id = R.id.orderTrackerBagView;
      Group orderTrackerBagView = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerBagView == null) {
        break missingId;
      }

      id = R.id.orderTrackerCoupon;
      TextView orderTrackerCoupon = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerCoupon == null) {
        break missingId;
      }

      id = R.id.orderTrackerCouponCost;
      TextView orderTrackerCouponCost = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerCouponCost == null) {
        break missingId;
      }

      id = R.id.orderTrackerCouponDivider;
      View orderTrackerCouponDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerCouponDivider == null) {
        break missingId;
      }

      id = R.id.orderTrackerCouponView;
      Group orderTrackerCouponView = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerCouponView == null) {
        break missingId;
      }

      id = R.id.orderTrackerOrderTotal;
      TextView orderTrackerOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerOrderTotal == null) {
        break missingId;
      }

      id = R.id.orderTrackerOrderTotalCost;
      TextView orderTrackerOrderTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerOrderTotalCost == null) {
        break missingId;
      }

      id = R.id.orderTrackerRestaurant;
      TextView orderTrackerRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerRestaurant == null) {
        break missingId;
      }

      id = R.id.orderTrackerSubtotal;
      TextView orderTrackerSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerSubtotal == null) {
        break missingId;
      }

      id = R.id.orderTrackerSubtotalCost;
      TextView orderTrackerSubtotalCost = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerSubtotalCost == null) {
        break missingId;
      }

      id = R.id.orderTrackerSubtotalDivider;
      View orderTrackerSubtotalDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerSubtotalDivider == null) {
        break missingId;
      }

      id = R.id.orderTrackerSubtotalView;
      Group orderTrackerSubtotalView = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerSubtotalView == null) {
        break missingId;
      }

      id = R.id.orderTrackerTax;
      TextView orderTrackerTax = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerTax == null) {
        break missingId;
      }

      id = R.id.orderTrackerTaxCost;
      TextView orderTrackerTaxCost = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerTaxCost == null) {
        break missingId;
      }

      id = R.id.orderTrackerTaxDivider;
      View orderTrackerTaxDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerTaxDivider == null) {
        break missingId;
      }

      id = R.id.orderTrackerTaxView;
      Group orderTrackerTaxView = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerTaxView == null) {
        break missingId;
      }

      id = R.id.orderTrackerTip;
      TextView orderTrackerTip = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerTip == null) {
        break missingId;
      }

      id = R.id.orderTrackerTipCost;
      TextView orderTrackerTipCost = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerTipCost == null) {
        break missingId;
      }

      id = R.id.orderTrackerTipDivider;
      View orderTrackerTipDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerTipDivider == null) {
        break missingId;
      }

      id = R.id.orderTrackerTipView;
      Group orderTrackerTipView = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerTipView == null) {
        break missingId;
      }

      id = R.id.thirdPartyAmount;
      TextView thirdPartyAmount = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyAmount == null) {
        break missingId;
      }

      id = R.id.thirdPartyDivider;
      View thirdPartyDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyDivider == null) {
        break missingId;
      }

      id = R.id.thirdPartyLabel;
      TextView thirdPartyLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyLabel == null) {
        break missingId;
      }

      id = R.id.thirdPartyView;
      Group thirdPartyView = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyView == null) {
        break missingId;
      }

      id = R.id.trackerOrderDetailsHeader;
      View trackerOrderDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (trackerOrderDetailsHeader == null) {
        break missingId;
      }

      id = R.id.trackerOrderDetailsText;
      TextView trackerOrderDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (trackerOrderDetailsText == null) {
        break missingId;
      }

      // The second RecyclerView. Like appbThirdPartyCostList, it is only located here; bind
      // attaches no adapter or layout manager.
      id = R.id.trackerProductList;
      RecyclerView trackerProductList = ViewBindings.findChildViewById(rootView, id);
      if (trackerProductList == null) {
        break missingId;
      }

      id = R.id.trackerRestaurantInfoDivider;
      View trackerRestaurantInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (trackerRestaurantInfoDivider == null) {
        break missingId;
      }

      id = R.id.trackerTopDivider;
      View trackerTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (trackerTopDivider == null) {
        break missingId;
      }

      id = R.id.trackerTotalDivider;
      View trackerTotalDivider = ViewBindings.findChildViewById(rootView, id);
      if (trackerTotalDivider == null) {
        break missingId;
      }

      id = R.id.trackingOrderDetailsButton;
      ImageView trackingOrderDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (trackingOrderDetailsButton == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups succeeded. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentTrackerOrderDetailsBinding((ConstraintLayout) rootView,
          appbThirdPartyCostList, binding_orderDetailsRestaurantInfo, orderDetailsTotalHeader,
          orderTrackerBag, orderTrackerBagCost, orderTrackerBagDivider, orderTrackerBagView,
          orderTrackerCoupon, orderTrackerCouponCost, orderTrackerCouponDivider,
          orderTrackerCouponView, orderTrackerOrderTotal, orderTrackerOrderTotalCost,
          orderTrackerRestaurant, orderTrackerSubtotal, orderTrackerSubtotalCost,
          orderTrackerSubtotalDivider, orderTrackerSubtotalView, orderTrackerTax, orderTrackerTaxCost,
          orderTrackerTaxDivider, orderTrackerTaxView, orderTrackerTip, orderTrackerTipCost,
          orderTrackerTipDivider, orderTrackerTipView, thirdPartyAmount, thirdPartyDivider,
          thirdPartyLabel, thirdPartyView, trackerOrderDetailsHeader, trackerOrderDetailsText,
          trackerProductList, trackerRestaurantInfoDivider, trackerTopDivider, trackerTotalDivider,
          trackingOrderDetailsButton);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // points to the layout element. If the ID has no name, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout lacks a required view. The caller receives no binding at all in this
    // case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
