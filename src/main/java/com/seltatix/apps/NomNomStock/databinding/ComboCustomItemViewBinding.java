/*
 * Binds the combo item row whose root is a BYODBasketProductView, exposing its nine child views as
 * typed fields. Both inflate overloads create the tree from the combo item layout and pass it to
 * bind. bind checks the nine ids in turn and fails on the first one that is absent. The resulting
 * binding is then a fixed handle to those views, with no lookups after construction.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODBasket.ViewHolders.BYODBasketProductView;
import com.seltatix.apps.NomNomStock.Views.BYOD.DineButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ComboCustomItemViewBinding {
  /**
   * Held privately and returned by getRoot; the cast in bind ties it to BYODBasketProductView.
   */
  @NonNull
  private final BYODBasketProductView rootView;

  @NonNull
  public final DineButton btnCustomize;

  @NonNull
  public final NomNomTextView cost;

  /**
   * The typed local in bind casts whatever view findChildViewById returns, so a view of another
   * class carrying this id makes bind throw ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final LinearLayoutCompat llRemoveMultipleSection;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final NomNomTextView productModifierSelected;

  @NonNull
  public final NomNomTextView productName;

  @NonNull
  public final NomNomTextView productOptions;

  @NonNull
  public final AppCompatTextView textRemoved;

  /**
   * Private, so every instance comes through bind, which passes the views in the order of this
   * parameter list.
   */
  private ComboCustomItemViewBinding(@NonNull BYODBasketProductView rootView,
      @NonNull DineButton btnCustomize, @NonNull NomNomTextView cost,
      @NonNull LinearLayoutCompat llMain, @NonNull LinearLayoutCompat llRemoveMultipleSection,
      @NonNull RoundedImageView productImage, @NonNull NomNomTextView productModifierSelected,
      @NonNull NomNomTextView productName, @NonNull NomNomTextView productOptions,
      @NonNull AppCompatTextView textRemoved) {
    this.rootView = rootView;
    this.btnCustomize = btnCustomize;
    this.cost = cost;
    this.llMain = llMain;
    this.llRemoveMultipleSection = llRemoveMultipleSection;
    this.productImage = productImage;
    this.productModifierSelected = productModifierSelected;
    this.productName = productName;
    this.productOptions = productOptions;
    this.textRemoved = textRemoved;
  }

  @NonNull
  public BYODBasketProductView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComboCustomItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComboCustomItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so layout params can be built; the add happens below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.combo_custom_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComboCustomItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Nine ids are checked in this order and only the first absent one is reported; if both
    // product_name and text_removed are missing, the break happens at product_name and only that
    // name appears in the message.
    missingId: {
      id = R.id.btn_customize;
      DineButton btnCustomize = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomize == null) {
        break missingId;
      }

      id = R.id.cost;
      NomNomTextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayoutCompat llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_remove_multiple_section;
      LinearLayoutCompat llRemoveMultipleSection = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveMultipleSection == null) {
        break missingId;
      }

      id = R.id.product_image;
      RoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // This id is camelCase while its neighbours use underscores, so the layout must use exactly
      // this spelling for the lookup to succeed.
      id = R.id.productModifierSelected;
      NomNomTextView productModifierSelected = ViewBindings.findChildViewById(rootView, id);
      if (productModifierSelected == null) {
        break missingId;
      }

      id = R.id.product_name;
      NomNomTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_options;
      NomNomTextView productOptions = ViewBindings.findChildViewById(rootView, id);
      if (productOptions == null) {
        break missingId;
      }

      id = R.id.text_removed;
      AppCompatTextView textRemoved = ViewBindings.findChildViewById(rootView, id);
      if (textRemoved == null) {
        break missingId;
      }

      return new ComboCustomItemViewBinding((BYODBasketProductView) rootView, btnCustomize,
          cost, llMain, llRemoveMultipleSection, productImage, productModifierSelected,
          productName, productOptions, textRemoved);
    }
    // getResourceName turns the numeric id into its resource name for the message; the exception
    // type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
