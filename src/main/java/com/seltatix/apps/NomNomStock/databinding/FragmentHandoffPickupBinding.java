/*
 * Gives typed access to the views of the fragment_handoff_pickup layout. inflate builds the view
 * tree and hands its root to bind, and bind resolves 23 required ids before it constructs the
 * object. If any id has no matching descendant, bind stops at the first one in its fixed lookup
 * order and throws a NullPointerException that names it, so a binding that exists has every field
 * set. The root must be a NestedScrollView, and getRoot returns it unchanged.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class
 */
public final class FragmentHandoffPickupBinding {
  /**
   * Private root, reached only through getRoot; bind casts its argument to the AndroidX
   * NestedScrollView rather than to the platform ScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View favoriteDivider;

  @NonNull
  public final TextView favoriteStores;

  /**
   * favoriteStoresList and pickUpStoreLocations are two separate RecyclerViews. The binding only
   * finds them, so the caller must set their adapters and layout managers before they show any
   * items.
   */
  @NonNull
  public final RecyclerView favoriteStoresList;

  @NonNull
  public final View nearbyDivider;

  @NonNull
  public final TextView nearbyLocations;

  @NonNull
  public final ImageView pickUpBackButton;

  @NonNull
  public final ImageView pickUpCloseButton;

  @NonNull
  public final ConstraintLayout pickUpContainer;

  @NonNull
  public final View pickUpDivider1;

  @NonNull
  public final View pickUpDivider2;

  /**
   * pickUpErrorView and pickUpLocationView are ConstraintLayout Group helpers, which reference
   * other views by id instead of containing them, so changing a Group's visibility affects the
   * views it lists.
   */
  @NonNull
  public final Group pickUpErrorView;

  @NonNull
  public final ImageView pickUpIcon;

  @NonNull
  public final NomNomButton pickUpLocationButton;

  @NonNull
  public final ImageView pickUpLocationErrorIcon;

  @NonNull
  public final TextView pickUpLocationRequest;

  @NonNull
  public final Group pickUpLocationView;

  @NonNull
  public final TextView pickUpLocationWarning;

  @NonNull
  public final TextView pickUpOr;

  /**
   * pickUpSearchBar is an AutoCompleteTextView; it shows suggestions only after an adapter is
   * supplied, which this class does not do.
   */
  @NonNull
  public final AutoCompleteTextView pickUpSearchBar;

  @NonNull
  public final ImageView pickUpSearchBarClearIcon;

  @NonNull
  public final TextView pickUpSearchText;

  @NonNull
  public final RecyclerView pickUpStoreLocations;

  /**
   * pickupTitle is spelled with a lowercase u, unlike the other pickUp fields; field names follow
   * the layout ids exactly, so references must use this spelling.
   */
  @NonNull
  public final TextView pickupTitle;

  /**
   * Stores the root and the 23 views in declaration order with no checks of its own; because it is
   * private, no binding can be built without passing bind's checks.
   */
  private FragmentHandoffPickupBinding(@NonNull NestedScrollView rootView,
      @NonNull View favoriteDivider, @NonNull TextView favoriteStores,
      @NonNull RecyclerView favoriteStoresList, @NonNull View nearbyDivider,
      @NonNull TextView nearbyLocations, @NonNull ImageView pickUpBackButton,
      @NonNull ImageView pickUpCloseButton, @NonNull ConstraintLayout pickUpContainer,
      @NonNull View pickUpDivider1, @NonNull View pickUpDivider2, @NonNull Group pickUpErrorView,
      @NonNull ImageView pickUpIcon, @NonNull NomNomButton pickUpLocationButton,
      @NonNull ImageView pickUpLocationErrorIcon, @NonNull TextView pickUpLocationRequest,
      @NonNull Group pickUpLocationView, @NonNull TextView pickUpLocationWarning,
      @NonNull TextView pickUpOr, @NonNull AutoCompleteTextView pickUpSearchBar,
      @NonNull ImageView pickUpSearchBarClearIcon, @NonNull TextView pickUpSearchText,
      @NonNull RecyclerView pickUpStoreLocations, @NonNull TextView pickupTitle) {
    this.rootView = rootView;
    this.favoriteDivider = favoriteDivider;
    this.favoriteStores = favoriteStores;
    this.favoriteStoresList = favoriteStoresList;
    this.nearbyDivider = nearbyDivider;
    this.nearbyLocations = nearbyLocations;
    this.pickUpBackButton = pickUpBackButton;
    this.pickUpCloseButton = pickUpCloseButton;
    this.pickUpContainer = pickUpContainer;
    this.pickUpDivider1 = pickUpDivider1;
    this.pickUpDivider2 = pickUpDivider2;
    this.pickUpErrorView = pickUpErrorView;
    this.pickUpIcon = pickUpIcon;
    this.pickUpLocationButton = pickUpLocationButton;
    this.pickUpLocationErrorIcon = pickUpLocationErrorIcon;
    this.pickUpLocationRequest = pickUpLocationRequest;
    this.pickUpLocationView = pickUpLocationView;
    this.pickUpLocationWarning = pickUpLocationWarning;
    this.pickUpOr = pickUpOr;
    this.pickUpSearchBar = pickUpSearchBar;
    this.pickUpSearchBarClearIcon = pickUpSearchBarClearIcon;
    this.pickUpSearchText = pickUpSearchText;
    this.pickUpStoreLocations = pickUpStoreLocations;
    this.pickupTitle = pickupTitle;
  }

  /**
   * Returns the NestedScrollView that bind received; every public field was found beneath it.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is inflated unattached and without parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentHandoffPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandoffPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent for layout params but never lets it attach; attaching is done
    // separately by addView when it is requested.
    View root = inflater.inflate(R.layout.fragment_handoff_pickup, parent, false);
    // attachToParent true with a null parent reaches parent.addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the root already sits in parent.
    return bind(root);
  }

  /**
   * Uses a labeled block as a single exit for every lookup failure: each null result breaks out,
   * leaving id set to the resource that was not found.
   */
  @NonNull
  public static FragmentHandoffPickupBinding bind(@NonNull View rootView) {
    int id;
    // A successful pass through all 23 lookups ends in the return inside the block, so the code
    // after the block runs only on failure.
    missingId: {
      // Checks follow field declaration order. For example, with both pickUpOr and pickupTitle
      // absent, pickUpOr is reported because it is checked first.
      id = R.id.favoriteDivider;
      View favoriteDivider = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDivider == null) {
        break missingId;
      }

      id = R.id.favoriteStores;
      TextView favoriteStores = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStores == null) {
        break missingId;
      }

      id = R.id.favoriteStoresList;
      RecyclerView favoriteStoresList = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStoresList == null) {
        break missingId;
      }

      id = R.id.nearbyDivider;
      View nearbyDivider = ViewBindings.findChildViewById(rootView, id);
      if (nearbyDivider == null) {
        break missingId;
      }

      id = R.id.nearbyLocations;
      TextView nearbyLocations = ViewBindings.findChildViewById(rootView, id);
      if (nearbyLocations == null) {
        break missingId;
      }

      id = R.id.pickUpBackButton;
      ImageView pickUpBackButton = ViewBindings.findChildViewById(rootView, id);
      if (pickUpBackButton == null) {
        break missingId;
      }

      id = R.id.pickUpCloseButton;
      ImageView pickUpCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (pickUpCloseButton == null) {
        break missingId;
      }

      id = R.id.pickUpContainer;
      ConstraintLayout pickUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickUpContainer == null) {
        break missingId;
      }

      id = R.id.pickUpDivider1;
      View pickUpDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (pickUpDivider1 == null) {
        break missingId;
      }

      id = R.id.pickUpDivider2;
      View pickUpDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (pickUpDivider2 == null) {
        break missingId;
      }

      id = R.id.pickUpErrorView;
      Group pickUpErrorView = ViewBindings.findChildViewById(rootView, id);
      if (pickUpErrorView == null) {
        break missingId;
      }

      id = R.id.pickUpIcon;
      ImageView pickUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickUpIcon == null) {
        break missingId;
      }

      id = R.id.pickUpLocationButton;
      NomNomButton pickUpLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (pickUpLocationButton == null) {
        break missingId;
      }

      id = R.id.pickUpLocationErrorIcon;
      ImageView pickUpLocationErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickUpLocationErrorIcon == null) {
        break missingId;
      }

      id = R.id.pickUpLocationRequest;
      TextView pickUpLocationRequest = ViewBindings.findChildViewById(rootView, id);
      if (pickUpLocationRequest == null) {
        break missingId;
      }

      id = R.id.pickUpLocationView;
      Group pickUpLocationView = ViewBindings.findChildViewById(rootView, id);
      if (pickUpLocationView == null) {
        break missingId;
      }

      id = R.id.pickUpLocationWarning;
      TextView pickUpLocationWarning = ViewBindings.findChildViewById(rootView, id);
      if (pickUpLocationWarning == null) {
        break missingId;
      }

      id = R.id.pickUpOr;
      TextView pickUpOr = ViewBindings.findChildViewById(rootView, id);
      if (pickUpOr == null) {
        break missingId;
      }

      id = R.id.pickUpSearchBar;
      // Typed lookups cast to the variable's type, so a view of the wrong class under this id
      // fails with ClassCastException instead of giving the missing-id message.
      AutoCompleteTextView pickUpSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (pickUpSearchBar == null) {
        break missingId;
      }

      id = R.id.pickUpSearchBarClearIcon;
      ImageView pickUpSearchBarClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickUpSearchBarClearIcon == null) {
        break missingId;
      }

      id = R.id.pickUpSearchText;
      TextView pickUpSearchText = ViewBindings.findChildViewById(rootView, id);
      if (pickUpSearchText == null) {
        break missingId;
      }

      id = R.id.pickUpStoreLocations;
      RecyclerView pickUpStoreLocations = ViewBindings.findChildViewById(rootView, id);
      if (pickUpStoreLocations == null) {
        break missingId;
      }

      id = R.id.pickupTitle;
      TextView pickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupTitle == null) {
        break missingId;
      }

      // Reached only when all 23 lookups have succeeded; the cast throws ClassCastException if the
      // root is some view other than a NestedScrollView.
      return new FragmentHandoffPickupBinding((NestedScrollView) rootView, favoriteDivider,
          favoriteStores, favoriteStoresList, nearbyDivider, nearbyLocations, pickUpBackButton,
          pickUpCloseButton, pickUpContainer, pickUpDivider1, pickUpDivider2, pickUpErrorView,
          pickUpIcon, pickUpLocationButton, pickUpLocationErrorIcon, pickUpLocationRequest,
          pickUpLocationView, pickUpLocationWarning, pickUpOr, pickUpSearchBar,
          pickUpSearchBarClearIcon, pickUpSearchText, pickUpStoreLocations, pickupTitle);
    }
    // Reached only by a break; getResourceName turns the stored int id into its package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Produces a message such as "Missing required view with ID: <package>:id/pickUpSearchBar",
    // with the full resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
