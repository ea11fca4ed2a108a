/*
 * Typed holder for the first order-delivery layout, rooted at a ConstraintLayout. Inflate creates
 * the tree and calls bind, which looks up thirteen children by id in a fixed order. Only when all
 * of them exist does bind pass them, with the root, to the private constructor. Snake-case ids map
 * to camel-case fields, for example address_error_sub_title to addressErrorSubTitle. A missing
 * child throws a NullPointerException naming that id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.Store.StoreSearch.CustomMaterialSearch;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the resource layout/fragment_order_delivery1.xml.
 */
public final class FragmentOrderDelivery1Binding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final NomNomTextView addressErrorSubTitle;

  @NonNull
  public final NomNomTextView addressErrorTitle;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatImageView deleveryLogo;

  @NonNull
  public final NomNomTextView deleveryTitle;

  @NonNull
  public final ConstraintLayout layAddressCheck;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final NomNomTextView savedAddress;

  @NonNull
  public final NomNomTextView searchRoundDesign;

  @NonNull
  public final CustomMaterialSearch searchView;

  @NonNull
  public final FrameLayout storeFragmentPlaceholder;

  /**
   * Parameter order matches the lookup order in bind; only bind calls this.
   */
  private FragmentOrderDelivery1Binding(@NonNull ConstraintLayout root,
      @NonNull NomNomTextView addressErrorSubTitle, @NonNull NomNomTextView addressErrorTitle,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView closeBtn,
      @NonNull AppCompatImageView deleveryLogo, @NonNull NomNomTextView deleveryTitle,
      @NonNull ConstraintLayout layAddressCheck, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewSearch, @NonNull NomNomTextView savedAddress,
      @NonNull NomNomTextView searchRoundDesign, @NonNull CustomMaterialSearch searchView,
      @NonNull FrameLayout storeFragmentPlaceholder) {
    this.root = root;
    this.addressErrorSubTitle = addressErrorSubTitle;
    this.addressErrorTitle = addressErrorTitle;
    this.backBtn = backBtn;
    this.closeBtn = closeBtn;
    this.deleveryLogo = deleveryLogo;
    this.deleveryTitle = deleveryTitle;
    this.layAddressCheck = layAddressCheck;
    this.recyclerView = recyclerView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.savedAddress = savedAddress;
    this.searchRoundDesign = searchRoundDesign;
    this.searchView = searchView;
    this.storeFragmentPlaceholder = storeFragmentPlaceholder;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOrderDelivery1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached, and the caller must place it in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDelivery1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens below through addView, so the value
    // handed to bind is the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_order_delivery1, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDelivery1Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the exception code below can read which lookup failed.
    int id;
    missingId: {
      // First lookup. If it fails, id is R.id.address_error_sub_title and the message names that
      // view, even if later views are missing too.
      id = R.id.address_error_sub_title;
      NomNomTextView addressErrorSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressErrorSubTitle == null) {
        break missingId;
      }

      id = R.id.address_error_title;
      NomNomTextView addressErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressErrorTitle == null) {
        break missingId;
      }

      id = R.id.backBtn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.delevery_logo;
      AppCompatImageView deleveryLogo = ViewBindings.findChildViewById(rootView, id);
      if (deleveryLogo == null) {
        break missingId;
      }

      id = R.id.delevery_title;
      NomNomTextView deleveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleveryTitle == null) {
        break missingId;
      }

      // layAddressCheck is a ConstraintLayout nested inside the root ConstraintLayout, found by id
      // rather than taken from the root.
      id = R.id.lay_address_check;
      ConstraintLayout layAddressCheck = ViewBindings.findChildViewById(rootView, id);
      if (layAddressCheck == null) {
        break missingId;
      }

      // Two recycler views are bound separately, from recyclerView and recyclerView_search. Their
      // ids differ, so each field gets its own view.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.savedAddress;
      NomNomTextView savedAddress = ViewBindings.findChildViewById(rootView, id);
      if (savedAddress == null) {
        break missingId;
      }

      id = R.id.search_round_design;
      NomNomTextView searchRoundDesign = ViewBindings.findChildViewById(rootView, id);
      if (searchRoundDesign == null) {
        break missingId;
      }

      id = R.id.searchView;
      CustomMaterialSearch searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.storeFragmentPlaceholder;
      FrameLayout storeFragmentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (storeFragmentPlaceholder == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups; a root of another type throws
      // ClassCastException here rather than earlier.
      return new FragmentOrderDelivery1Binding((ConstraintLayout) rootView, addressErrorSubTitle,
          addressErrorTitle, backBtn, closeBtn, deleveryLogo, deleveryTitle, layAddressCheck,
          recyclerView, recyclerViewSearch, savedAddress, searchRoundDesign, searchView,
          storeFragmentPlaceholder);
    }
    // Converts the failing id to its resource name, so a missing R.id.closeBtn shows up as a name
    // ending in id/closeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
