/*
 * Binds the delete options bottom sheet layout, a LinearLayout holding three NomNomButton views:
 * cancel, delBasket and delFavOrder. inflate creates
 * R.layout.delete_basket_fav_order_option_bottom_sheet and always routes through bind. bind looks
 * up the three buttons in a fixed order and either returns a binding with all of them set or
 * throws.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

public final class DeleteBasketFavOrderOptionBottomSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NomNomButton cancel;

  @NonNull
  public final NomNomButton delBasket;

  @NonNull
  public final NomNomButton delFavOrder;

  private DeleteBasketFavOrderOptionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull NomNomButton cancel, @NonNull NomNomButton delBasket,
      @NonNull NomNomButton delFavOrder) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delBasket = delBasket;
    this.delFavOrder = delFavOrder;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteBasketFavOrderOptionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteBasketFavOrderOptionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params; the explicit
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.delete_basket_fav_order_option_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteBasketFavOrderOptionBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Lookups run cancel, then delBasket, then delFavOrder; if both cancel and delFavOrder are
    // absent, the error names only cancel, because the first break ends the block.
    missingId: {
      id = R.id.cancel;
      NomNomButton cancel = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delBasket;
      NomNomButton delBasket = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (delBasket == null) {
        break missingId;
      }

      id = R.id.delFavOrder;
      NomNomButton delFavOrder = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (delFavOrder == null) {
        break missingId;
      }

      return new DeleteBasketFavOrderOptionBottomSheetBinding((LinearLayout) rootView, cancel,
          delBasket, delFavOrder);
    }
    // id is the value set just before the failed lookup, for example R.id.delBasket when only that
    // button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
