/*
 * Binds the fragment_checkout_pickup layout to typed, final fields. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up each required id under that
 * root and wraps the two included sub-views in their own binding objects. Only after every lookup
 * succeeds does bind call the private constructor, so a returned instance never holds a null
 * field. A missing id stops the lookups at that point and is reported by its resource name.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class FragmentCheckoutPickupBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. It is typed as RelativeLayout because bind
   * casts the root view to that type, so a layout with any other root class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final ImageView background;

  /**
   * Holds a binding for the included view rather than the view itself. bind builds it by passing
   * the view found under checkout_store_view to StoreViewBinding.bind.
   */
  @NonNull
  public final StoreViewBinding checkoutStoreView;

  @NonNull
  public final TimeSelectorViewBinding checkoutTimeSelectorView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final NomNomTextView storeHeaderText;

  @NonNull
  public final NomNomTextView timeHeaderText;

  /**
   * Private, so instances come only from bind, and only after all eight lookups have returned
   * non-null views.
   */
  private FragmentCheckoutPickupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull ImageView background,
      @NonNull StoreViewBinding checkoutStoreView,
      @NonNull TimeSelectorViewBinding checkoutTimeSelectorView, @NonNull Button saveButton,
      @NonNull ScrollView scrollView, @NonNull NomNomTextView storeHeaderText,
      @NonNull NomNomTextView timeHeaderText) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.background = background;
    this.checkoutStoreView = checkoutStoreView;
    this.checkoutTimeSelectorView = checkoutTimeSelectorView;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.storeHeaderText = storeHeaderText;
    this.timeHeaderText = timeHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root receive layout params generated for that parent. Attaching
    // is always false here and is done instead by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_checkout_pickup, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutPickupBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned before each search, so it still names
    // the failing view when a break leaves the block.
    int id;
    // Each missing view breaks out of this labelled block to the error path after it; reaching the
    // return means every lookup succeeded. Lookups run in a fixed order and only the first missing
    // one is reported. For example, if saveButton is absent, the four earlier lookups pass, id is
    // left at R.id.saveButton, and the message names that id.
    missingId: {
      id = R.id.LinearLayout01;
      // findChildViewById searches beneath rootView and yields null when no view there has the id.
      LinearLayout LinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout01 == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.checkout_store_view;
      View checkoutStoreView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutStoreView == null) {
        break missingId;
      }
      // The constructor receives this binding, not the raw view found above.
      StoreViewBinding binding_checkoutStoreView = StoreViewBinding.bind(checkoutStoreView);

      id = R.id.checkout_time_selector_view;
      View checkoutTimeSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTimeSelectorView == null) {
        break missingId;
      }
      TimeSelectorViewBinding binding_checkoutTimeSelectorView = TimeSelectorViewBinding.bind(checkoutTimeSelectorView);

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.storeHeaderText;
      NomNomTextView storeHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (storeHeaderText == null) {
        break missingId;
      }

      id = R.id.timeHeaderText;
      NomNomTextView timeHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (timeHeaderText == null) {
        break missingId;
      }

      return new FragmentCheckoutPickupBinding((RelativeLayout) rootView, LinearLayout01,
          background, binding_checkoutStoreView, binding_checkoutTimeSelectorView, saveButton,
          scrollView, storeHeaderText, timeHeaderText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message carries a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
