/*
 * Typed holder for the delivery-address search layout, whose root is a RelativeLayout. Either
 * inflate method creates the tree and calls bind. Bind looks up fourteen child views by id in a
 * fixed order and passes them, with the root, to the private constructor. An absent view ends
 * binding with a NullPointerException naming the first id in that order that was not found, so
 * callers get either a complete binding or none.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.Store.StoreSearch.CustomMaterialSearch;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the resource layout/activity_search_delivery_address.xml.
 */
public final class ActivitySearchDeliveryAddressBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MaterialEditText addr1;

  @NonNull
  public final MaterialEditText addr2;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final MaterialEditText deliveryInstruction;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final MaterialEditText emailAddress;

  @NonNull
  public final MaterialEditText extension;

  @NonNull
  public final MaterialEditText firstName;

  @NonNull
  public final MaterialEditText lastname;

  @NonNull
  public final MaterialEditText phoneNumber;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomMaterialSearch searchView;

  @NonNull
  public final FrameLayout storeFragmentPlaceholder;

  /**
   * Takes the root plus the fourteen children in the same order bind finds them; only bind calls
   * it.
   */
  private ActivitySearchDeliveryAddressBinding(@NonNull RelativeLayout root,
      @NonNull MaterialEditText addr1, @NonNull MaterialEditText addr2,
      @NonNull RelativeLayout container, @NonNull MaterialEditText deliveryInstruction,
      @NonNull Button doneButton, @NonNull MaterialEditText emailAddress,
      @NonNull MaterialEditText extension, @NonNull MaterialEditText firstName,
      @NonNull MaterialEditText lastname, @NonNull MaterialEditText phoneNumber,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull CustomMaterialSearch searchView, @NonNull FrameLayout storeFragmentPlaceholder) {
    this.root = root;
    this.addr1 = addr1;
    this.addr2 = addr2;
    this.container = container;
    this.deliveryInstruction = deliveryInstruction;
    this.doneButton = doneButton;
    this.emailAddress = emailAddress;
    this.extension = extension;
    this.firstName = firstName;
    this.lastname = lastname;
    this.phoneNumber = phoneNumber;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchView = searchView;
    this.storeFragmentPlaceholder = storeFragmentPlaceholder;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySearchDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the returned root is not in any hierarchy and the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, is used only for layout params here. Attaching is done by addView
    // below, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_search_delivery_address, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDeliveryAddressBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last attempted id after a break.
    int id;
    missingId: {
      // Lookups run in this order. If addr1 is found but addr2 is not, id stays R.id.addr2 and the
      // error names that view, even if later views are missing too.
      id = R.id.addr1;
      MaterialEditText addr1 = ViewBindings.findChildViewById(rootView, id);
      if (addr1 == null) {
        break missingId;
      }

      id = R.id.addr2;
      MaterialEditText addr2 = ViewBindings.findChildViewById(rootView, id);
      if (addr2 == null) {
        break missingId;
      }

      // Unlike in the order-search binding, container here is a separate child found by id, not
      // the root.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.deliveryInstruction;
      MaterialEditText deliveryInstruction = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstruction == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.emailAddress;
      MaterialEditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.extension;
      MaterialEditText extension = ViewBindings.findChildViewById(rootView, id);
      if (extension == null) {
        break missingId;
      }

      id = R.id.firstName;
      MaterialEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.lastname;
      MaterialEditText lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      MaterialEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // The root is cast only here, after every lookup has succeeded; a root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new ActivitySearchDeliveryAddressBinding((RelativeLayout) rootView, addr1, addr2,
          container, deliveryInstruction, doneButton, emailAddress, extension, firstName, lastname,
          phoneNumber, recyclerView, scrollView, searchView, storeFragmentPlaceholder);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException instead of returning null, so a layout lacking any of these
    // ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
