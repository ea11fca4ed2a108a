/*
 * Holds typed references to the ConstraintLayout root of the row_recent_order layout and its child
 * views, among them a NomNomButton, a product RecyclerView and several NomNomTextViews. Both
 * inflate overloads inflate the layout and delegate to bind. bind resolves each child id in turn
 * and throws a NullPointerException naming the first absent id, so a constructed holder never has
 * a null view field.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binds the views of the {@code row_recent_order} layout.
 */
public final class RowRecentOrderBinding {
  private final ConstraintLayout rootLayout;

  public final NomNomButton buttonReorder;

  public final LinearLayout llImageStack;

  public final LinearLayoutCompat llOrderDetails;

  public final LinearLayoutCompat llOrderValues;

  /**
   * Same object as rootLayout; both hold the layout's ConstraintLayout root.
   */
  public final ConstraintLayout relativeLayout5;

  public final RelativeLayout rlMain;

  public final RecyclerView rvProducts;

  public final NomNomTextView tvDate;

  public final NomNomTextView tvDescription;

  public final NomNomTextView tvOrderAddressDesc;

  public final NomNomTextView tvOrderTotal;

  public final NomNomTextView tvSeeDetails;

  /**
   * Private and called only from bind, which passes root twice: once as rootLayout and once as
   * relativeLayout5.
   */
  private RowRecentOrderBinding(ConstraintLayout rootLayout,
      NomNomButton buttonReorder, LinearLayout llImageStack,
      LinearLayoutCompat llOrderDetails, LinearLayoutCompat llOrderValues,
      ConstraintLayout relativeLayout5, RelativeLayout rlMain,
      RecyclerView rvProducts, NomNomTextView tvDate,
      NomNomTextView tvDescription, NomNomTextView tvOrderAddressDesc,
      NomNomTextView tvOrderTotal, NomNomTextView tvSeeDetails) {
    this.rootLayout = rootLayout;
    this.buttonReorder = buttonReorder;
    this.llImageStack = llImageStack;
    this.llOrderDetails = llOrderDetails;
    this.llOrderValues = llOrderValues;
    this.relativeLayout5 = relativeLayout5;
    this.rlMain = rlMain;
    this.rvProducts = rvProducts;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvOrderAddressDesc = tvOrderAddressDesc;
    this.tvOrderTotal = tvOrderTotal;
    this.tvSeeDetails = tvSeeDetails;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Overload with no parent; the view is returned detached, and the root's layout_ attributes get
   * no parent to turn into LayoutParams.
   */
  public static RowRecentOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so parent serves only to build LayoutParams; attachToParent true
   * then adds the view explicitly, which needs a non-null parent.
   */
  public static RowRecentOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_recent_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves eleven child ids in statement order, and reassigns id before each lookup so that
   * after a break it names the first view not found. For example, if tv_date is missing,
   * button_reorder through rv_products resolve, id becomes R.id.tv_date, the break skips
   * tv_description onward, and the exception reports tv_date.
   */
  public static RowRecentOrderBinding bind(View root) {
    int id;
    missingId: {
      id = R.id.button_reorder;
      NomNomButton buttonReorder = (NomNomButton) ViewBindings.findChildViewById(root, id);
      if (buttonReorder == null) {
        break missingId;
      }

      id = R.id.ll_image_stack;
      LinearLayout llImageStack = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llImageStack == null) {
        break missingId;
      }

      id = R.id.ll_order_details;
      LinearLayoutCompat llOrderDetails = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
      if (llOrderDetails == null) {
        break missingId;
      }

      id = R.id.ll_order_values;
      LinearLayoutCompat llOrderValues = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
      if (llOrderValues == null) {
        break missingId;
      }

      // The root view itself is bound as relativeLayout5.
      ConstraintLayout relativeLayout5 = (ConstraintLayout) root;

      // The root cast just above runs before rl_main is searched, so a root that is not a
      // ConstraintLayout fails with ClassCastException even when later children are also missing.
      id = R.id.rl_main;
      RelativeLayout rlMain = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_date;
      NomNomTextView tvDate = (NomNomTextView) ViewBindings.findChildViewById(root, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      NomNomTextView tvDescription = (NomNomTextView) ViewBindings.findChildViewById(root, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_order_address_desc;
      NomNomTextView tvOrderAddressDesc = (NomNomTextView) ViewBindings.findChildViewById(root, id);
      if (tvOrderAddressDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_total;
      NomNomTextView tvOrderTotal = (NomNomTextView) ViewBindings.findChildViewById(root, id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      id = R.id.tv_see_details;
      NomNomTextView tvSeeDetails = (NomNomTextView) ViewBindings.findChildViewById(root, id);
      if (tvSeeDetails == null) {
        break missingId;
      }

      // Casting root for rootLayout cannot fail here, because the same cast already succeeded when
      // relativeLayout5 was assigned.
      return new RowRecentOrderBinding((ConstraintLayout) root, buttonReorder, llImageStack,
          llOrderDetails, llOrderValues, relativeLayout5, rlMain, rvProducts, tvDate, tvDescription,
          tvOrderAddressDesc, tvOrderTotal, tvSeeDetails);
    }
    // Reached only through a break, with id holding the missing view's id; getResourceName makes
    // it readable for the message.
    String name = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
