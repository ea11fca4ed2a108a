/*
 * Binds the row_order_amount_details layout, which pairs labels with amounts for discount,
 * subtotal, tax and total, along with a dot-line image. inflate produces the views and forwards
 * the root to bind. bind looks up nine children in a fixed order and treats the root itself as
 * productDetail. It returns a binding only when all nine are found. Any missing child ends bind
 * with an exception that names it, so callers can use every field without null checks.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowOrderAmountDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomTextView discount;

  @NonNull
  public final NomNomTextView discountAmount;

  @NonNull
  public final ImageView dotLine;

  /**
   * Refers to the root RelativeLayout itself, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout productDetail;

  @NonNull
  public final NomNomTextView subtotal;

  @NonNull
  public final NomNomTextView subtotalAmount;

  @NonNull
  public final NomNomTextView tax;

  @NonNull
  public final NomNomTextView taxAmount;

  @NonNull
  public final NomNomTextView total;

  @NonNull
  public final NomNomTextView totalAmount;

  private RowOrderAmountDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomTextView discount, @NonNull NomNomTextView discountAmount,
      @NonNull ImageView dotLine, @NonNull RelativeLayout productDetail,
      @NonNull NomNomTextView subtotal, @NonNull NomNomTextView subtotalAmount,
      @NonNull NomNomTextView tax, @NonNull NomNomTextView taxAmount,
      @NonNull NomNomTextView total, @NonNull NomNomTextView totalAmount) {
    this.rootView = rootView;
    this.discount = discount;
    this.discountAmount = discountAmount;
    this.dotLine = dotLine;
    this.productDetail = productDetail;
    this.subtotal = subtotal;
    this.subtotalAmount = subtotalAmount;
    this.tax = tax;
    this.taxAmount = taxAmount;
    this.total = total;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderAmountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderAmountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the row root, so bind can look up the
    // children beneath it; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.row_order_amount_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderAmountDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: the first failed
      // search breaks out, and the later ones never run.
      id = R.id.discount;
      NomNomTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountAmount;
      NomNomTextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.dotLine;
      // The lookup is generic, so a view with this id that is not an ImageView fails with
      // ClassCastException here rather than returning null.
      ImageView dotLine = ViewBindings.findChildViewById(rootView, id);
      if (dotLine == null) {
        break missingId;
      }

      // No search is done for productDetail, so id still holds R.id.dotLine; a root that is not a
      // RelativeLayout throws ClassCastException at this line.
      RelativeLayout productDetail = (RelativeLayout) rootView;

      id = R.id.subtotal;
      NomNomTextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.subtotalAmount;
      NomNomTextView subtotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (subtotalAmount == null) {
        break missingId;
      }

      id = R.id.tax;
      NomNomTextView tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.taxAmount;
      NomNomTextView taxAmount = ViewBindings.findChildViewById(rootView, id);
      if (taxAmount == null) {
        break missingId;
      }

      id = R.id.total;
      NomNomTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      NomNomTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameter order exactly; several arguments
      // share the NomNomTextView type, so swapping two of them would still compile.
      return new RowOrderAmountDetailsBinding((RelativeLayout) rootView, discount, discountAmount,
          dotLine, productDetail, subtotal, subtotalAmount, tax, taxAmount, total, totalAmount);
    }
    // For example, if taxAmount is the first missing view, every earlier lookup has passed, id
    // equals R.id.taxAmount, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
