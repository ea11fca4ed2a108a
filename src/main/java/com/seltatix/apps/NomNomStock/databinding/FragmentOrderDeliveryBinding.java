/*
 * Wraps the inflated fragment_order_delivery layout and gives callers typed references to 22 of
 * its views, so they need neither findViewById calls nor casts. Every instance comes from bind.
 * The inflate overloads build the view tree, attach it to a parent if asked, and pass the root to
 * bind. bind looks up each required id beneath the root in a fixed order and throws on the first
 * one that is absent; otherwise it builds the object through the private constructor. The object
 * holds nothing but final view references, and getRoot returns the ScrollView at the top of the
 * layout.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable holders. Every field is final and assigned once in the private
 * constructor, so callers can get an instance only through bind or one of the inflate methods.
 */
public final class FragmentOrderDeliveryBinding {
  /**
   * The top view of the layout. It is kept private and exposed through getRoot, whose return type
   * fixes it as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is non-null once the object exists, because bind refuses to call the
   * constructor unless every lookup returned a view.
   */
  @NonNull
  public final NomNomTextView addressErrorSubTitle;

  @NonNull
  public final NomNomTextView addressErrorTitle;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final NomNomTextView checkingAvailability;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final ConstraintLayout conSearch;

  @NonNull
  public final AppCompatImageView deleveryLogo;

  @NonNull
  public final NomNomTextView deleveryTitle;

  /**
   * Typed as LottieAnimationView, so callers can start, stop or swap its animation without
   * casting.
   */
  @NonNull
  public final LottieAnimationView dliveryTick;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout layAddressCheck;

  @NonNull
  public final ConstraintLayout layAddressError;

  /**
   * A second LottieAnimationView with its own id, driven independently of dliveryTick.
   */
  @NonNull
  public final LottieAnimationView progressBarNew;

  /**
   * Two RecyclerView ids are bound, recyclerView and recyclerView_search, so each list gets its
   * own field and can hold its own adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final NomNomTextView savedAddress;

  /**
   * Typed as AutoCompleteTextView, so the suggestion adapter and dropdown methods are reachable
   * without a cast.
   */
  @NonNull
  public final AutoCompleteTextView searchView;

  @NonNull
  public final ImageView searchViewClearIcon;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it applies to the views it
   * references, which lets one call show or hide a whole set.
   */
  @NonNull
  public final Group stateErrorContainer;

  @NonNull
  public final FrameLayout storeFragmentPlaceholder;

  @NonNull
  public final NomNomTextView subTitle;

  /**
   * Only bind calls this constructor, after checking that every argument is non-null. The
   * parameter order must match the argument order in bind exactly, since several neighbours share
   * a type and a swap would still compile.
   */
  private FragmentOrderDeliveryBinding(@NonNull ScrollView rootView,
      @NonNull NomNomTextView addressErrorSubTitle, @NonNull NomNomTextView addressErrorTitle,
      @NonNull AppCompatImageView backBtn, @NonNull NomNomTextView checkingAvailability,
      @NonNull AppCompatImageView closeBtn, @NonNull ConstraintLayout conSearch,
      @NonNull AppCompatImageView deleveryLogo, @NonNull NomNomTextView deleveryTitle,
      @NonNull LottieAnimationView dliveryTick, @NonNull ImageView errorIcon,
      @NonNull TextView errorText, @NonNull ConstraintLayout layAddressCheck,
      @NonNull ConstraintLayout layAddressError, @NonNull LottieAnimationView progressBarNew,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSearch,
      @NonNull NomNomTextView savedAddress, @NonNull AutoCompleteTextView searchView,
      @NonNull ImageView searchViewClearIcon, @NonNull Group stateErrorContainer,
      @NonNull FrameLayout storeFragmentPlaceholder, @NonNull NomNomTextView subTitle) {
    this.rootView = rootView;
    this.addressErrorSubTitle = addressErrorSubTitle;
    this.addressErrorTitle = addressErrorTitle;
    this.backBtn = backBtn;
    this.checkingAvailability = checkingAvailability;
    this.closeBtn = closeBtn;
    this.conSearch = conSearch;
    this.deleveryLogo = deleveryLogo;
    this.deleveryTitle = deleveryTitle;
    this.dliveryTick = dliveryTick;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.layAddressCheck = layAddressCheck;
    this.layAddressError = layAddressError;
    this.progressBarNew = progressBarNew;
    this.recyclerView = recyclerView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.savedAddress = savedAddress;
    this.searchView = searchView;
    this.searchViewClearIcon = searchViewClearIcon;
    this.stateErrorContainer = stateErrorContainer;
    this.storeFragmentPlaceholder = storeFragmentPlaceholder;
    this.subTitle = subTitle;
  }

  /**
   * Returns the same ScrollView object that was passed to bind.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls the inflater with attachToRoot false even when attaching. The inflater still uses parent
   * to build the root's layout params, and the root is then added by hand before binding. With
   * attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only when all 22 ids are present under rootView. rootView itself must be a
   * ScrollView, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentOrderDeliveryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for the error message below.
    int id;
    // A failed lookup breaks out of this block, which skips the constructor call and falls through
    // to the throw. Only the first absent id in this order is reported, even if several are
    // missing.
    missingId: {
      // R.id.address_error_sub_title
      id = R.id.address_error_sub_title;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. The result type comes from the variable, so a view of another class carrying this id
      // fails here with ClassCastException rather than yielding null.
      NomNomTextView addressErrorSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressErrorSubTitle == null) {
        break missingId;
      }

      // R.id.address_error_title
      id = R.id.address_error_title;
      NomNomTextView addressErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressErrorTitle == null) {
        break missingId;
      }

      // R.id.backBtn
      id = R.id.backBtn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // R.id.checking_availability
      id = R.id.checking_availability;
      NomNomTextView checkingAvailability = ViewBindings.findChildViewById(rootView, id);
      if (checkingAvailability == null) {
        break missingId;
      }

      // R.id.closeBtn
      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // R.id.con_search
      id = R.id.con_search;
      ConstraintLayout conSearch = ViewBindings.findChildViewById(rootView, id);
      if (conSearch == null) {
        break missingId;
      }

      // R.id.delevery_logo
      id = R.id.delevery_logo;
      AppCompatImageView deleveryLogo = ViewBindings.findChildViewById(rootView, id);
      if (deleveryLogo == null) {
        break missingId;
      }

      // R.id.delevery_title
      id = R.id.delevery_title;
      NomNomTextView deleveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleveryTitle == null) {
        break missingId;
      }

      // R.id.dlivery_tick
      id = R.id.dlivery_tick;
      LottieAnimationView dliveryTick = ViewBindings.findChildViewById(rootView, id);
      if (dliveryTick == null) {
        break missingId;
      }

      // R.id.errorIcon
      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      // R.id.errorText
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // R.id.lay_address_check
      id = R.id.lay_address_check;
      ConstraintLayout layAddressCheck = ViewBindings.findChildViewById(rootView, id);
      if (layAddressCheck == null) {
        break missingId;
      }

      // R.id.lay_address_error
      id = R.id.lay_address_error;
      ConstraintLayout layAddressError = ViewBindings.findChildViewById(rootView, id);
      if (layAddressError == null) {
        break missingId;
      }

      // R.id.progress_bar_new
      id = R.id.progress_bar_new;
      LottieAnimationView progressBarNew = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNew == null) {
        break missingId;
      }

      // R.id.recyclerView
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.recyclerView_search
      id = R.id.recyclerView_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      // R.id.savedAddress
      id = R.id.savedAddress;
      NomNomTextView savedAddress = ViewBindings.findChildViewById(rootView, id);
      if (savedAddress == null) {
        break missingId;
      }

      // R.id.searchView
      id = R.id.searchView;
      AutoCompleteTextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // R.id.searchViewClearIcon
      id = R.id.searchViewClearIcon;
      ImageView searchViewClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchViewClearIcon == null) {
        break missingId;
      }

      // R.id.state_errorContainer
      id = R.id.state_errorContainer;
      // Looked up like any other view, since a Group is itself a View placed inside the
      // ConstraintLayout.
      Group stateErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorContainer == null) {
        break missingId;
      }

      // R.id.storeFragmentPlaceholder
      id = R.id.storeFragmentPlaceholder;
      FrameLayout storeFragmentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (storeFragmentPlaceholder == null) {
        break missingId;
      }

      // R.id.sub_title
      id = R.id.sub_title;
      NomNomTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. The root's type is checked only by
      // this cast, so a non-ScrollView root fails after every child lookup has already succeeded.
      return new FragmentOrderDeliveryBinding((ScrollView) rootView, addressErrorSubTitle,
          addressErrorTitle, backBtn, checkingAvailability, closeBtn, conSearch, deleveryLogo,
          deleveryTitle, dliveryTick, errorIcon, errorText, layAddressCheck, layAddressError,
          progressBarNew, recyclerView, recyclerViewSearch, savedAddress, searchView,
          searchViewClearIcon, stateErrorContainer, storeFragmentPlaceholder, subTitle);
    }
    // getResourceName turns the numeric id left in id into its readable name, in the form
    // package:id/entry. For example, if the sub_title view is absent, the name ends in
    // id/sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here at bind time, instead of as a null dereference later. The
    // message is "Missing required view with ID: " followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
