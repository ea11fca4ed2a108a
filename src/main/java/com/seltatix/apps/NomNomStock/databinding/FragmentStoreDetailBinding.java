/*
 * Gives typed access to the views of the fragment_store_detail layout, so callers can use them
 * without looking each one up by ID. The inflate methods inflate the layout and then delegate to
 * bind, and bind can also be called on a root that is already inflated. bind finds each required
 * child by ID in a fixed order, casts it and hands all of them to the private constructor. The
 * first missing child ends binding with a NullPointerException that names its resource. The root
 * must be a RelativeLayout, because it is cast for both rootView and container.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only way to create an instance. All fields are final
 * and are set once.
 */
public final class FragmentStoreDetailBinding implements ViewBinding {
  /**
   * This is the same object as the public container field. It is returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amenitiesContainer;

  @NonNull
  public final NomNomTextView amenitiesText;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RelativeLayout callContainer;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final NomNomTextView closedNow;

  /**
   * This field holds the root itself, not a child found by ID.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout directionContainer;

  @NonNull
  public final NomNomTextView distance;

  @NonNull
  public final LinearLayout distanceContainer;

  @NonNull
  public final LinearLayout hoursContainer;

  @NonNull
  public final RelativeLayout hoursLayout;

  @NonNull
  public final NomNomTextView hoursText;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final NomNomTextView opensIn;

  /**
   * Typed as a plain Button, so only Button methods are available on it without a cast.
   */
  @NonNull
  public final Button startNewOrder;

  @NonNull
  public final TextView storeAddress;

  /**
   * Here the store detail area is a plain RelativeLayout, and its children such as storeAddress
   * and storePhoneNumber are bound directly as fields of this class.
   */
  @NonNull
  public final RelativeLayout storeDetailContainer;

  @NonNull
  public final ImageView storeLocationIcon;

  @NonNull
  public final TextView storePhoneNumber;

  @NonNull
  public final TextView timeNotAvailableMessage;

  @NonNull
  public final RelativeLayout uberContainer;

  @NonNull
  public final ImageView uberIcon;

  @NonNull
  public final TextView uberMessage;

  /**
   * The constructor copies the arguments into the fields without any null or type checks; bind has
   * already checked for null and cast each one.
   */
  private FragmentStoreDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amenitiesContainer, @NonNull NomNomTextView amenitiesText,
      @NonNull ImageView background, @NonNull RelativeLayout callContainer,
      @NonNull ImageView callIcon, @NonNull NomNomTextView closedNow,
      @NonNull RelativeLayout container, @NonNull CoordinatorLayout coordinator,
      @NonNull RelativeLayout directionContainer, @NonNull NomNomTextView distance,
      @NonNull LinearLayout distanceContainer, @NonNull LinearLayout hoursContainer,
      @NonNull RelativeLayout hoursLayout, @NonNull NomNomTextView hoursText,
      @NonNull FrameLayout mapFragmentContainer, @NonNull NomNomTextView opensIn,
      @NonNull Button startNewOrder, @NonNull TextView storeAddress,
      @NonNull RelativeLayout storeDetailContainer, @NonNull ImageView storeLocationIcon,
      @NonNull TextView storePhoneNumber, @NonNull TextView timeNotAvailableMessage,
      @NonNull RelativeLayout uberContainer, @NonNull ImageView uberIcon,
      @NonNull TextView uberMessage) {
    this.rootView = rootView;
    this.amenitiesContainer = amenitiesContainer;
    this.amenitiesText = amenitiesText;
    this.background = background;
    this.callContainer = callContainer;
    this.callIcon = callIcon;
    this.closedNow = closedNow;
    this.container = container;
    this.coordinator = coordinator;
    this.directionContainer = directionContainer;
    this.distance = distance;
    this.distanceContainer = distanceContainer;
    this.hoursContainer = hoursContainer;
    this.hoursLayout = hoursLayout;
    this.hoursText = hoursText;
    this.mapFragmentContainer = mapFragmentContainer;
    this.opensIn = opensIn;
    this.startNewOrder = startNewOrder;
    this.storeAddress = storeAddress;
    this.storeDetailContainer = storeDetailContainer;
    this.storeLocationIcon = storeLocationIcon;
    this.storePhoneNumber = storePhoneNumber;
    this.timeNotAvailableMessage = timeNotAvailableMessage;
    this.uberContainer = uberContainer;
    this.uberIcon = uberIcon;
    this.uberMessage = uberMessage;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. The root's layout_ attributes are then not turned
   * into LayoutParams, so the caller must supply them when it adds the root.
   */
  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build LayoutParams that suit the parent
    // while attaching is left to the addView below. As a result the returned root is always the
    // inflated view.
    View root = inflater.inflate(R.layout.fragment_store_detail, parent, false);
    // attachToParent set to true requires a non-null parent; a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If several views are missing, only the first one in the lookup order below is reported.
   */
  @NonNull
  public static FragmentStoreDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the failing ID. A complete binding returns from inside the block.
    missingId: {
      // id is assigned before each lookup so the error message can name the view that was not
      // found.
      id = R.id.amenitiesContainer;
      // findChildViewById searches below the root. A view that has this ID but another class
      // causes ClassCastException here rather than the missing-view error.
      LinearLayout amenitiesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (amenitiesContainer == null) {
        break missingId;
      }

      id = R.id.amenitiesText;
      NomNomTextView amenitiesText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (amenitiesText == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.callContainer;
      RelativeLayout callContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (callContainer == null) {
        break missingId;
      }

      id = R.id.callIcon;
      ImageView callIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.closedNow;
      NomNomTextView closedNow = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (closedNow == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException here, once the six lookups above have succeeded.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.coordinator;
      // The CoordinatorLayout comes from the androidx coordinatorlayout library, so that
      // dependency has to be present for this class to compile.
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.directionContainer;
      RelativeLayout directionContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (directionContainer == null) {
        break missingId;
      }

      id = R.id.distance;
      NomNomTextView distance = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceContainer;
      LinearLayout distanceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (distanceContainer == null) {
        break missingId;
      }

      id = R.id.hoursContainer;
      LinearLayout hoursContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hoursContainer == null) {
        break missingId;
      }

      id = R.id.hoursLayout;
      RelativeLayout hoursLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (hoursLayout == null) {
        break missingId;
      }

      id = R.id.hoursText;
      NomNomTextView hoursText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      id = R.id.mapFragmentContainer;
      FrameLayout mapFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.opensIn;
      NomNomTextView opensIn = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (opensIn == null) {
        break missingId;
      }

      id = R.id.startNewOrder;
      // A view with this ID that is not a Button fails the cast here with ClassCastException.
      Button startNewOrder = (Button) ViewBindings.findChildViewById(rootView, id);
      if (startNewOrder == null) {
        break missingId;
      }

      id = R.id.storeAddress;
      TextView storeAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.storeDetailContainer;
      RelativeLayout storeDetailContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (storeDetailContainer == null) {
        break missingId;
      }

      id = R.id.storeLocationIcon;
      ImageView storeLocationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (storeLocationIcon == null) {
        break missingId;
      }

      id = R.id.storePhoneNumber;
      TextView storePhoneNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storePhoneNumber == null) {
        break missingId;
      }

      id = R.id.timeNotAvailableMessage;
      TextView timeNotAvailableMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeNotAvailableMessage == null) {
        break missingId;
      }

      id = R.id.uberContainer;
      RelativeLayout uberContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (uberContainer == null) {
        break missingId;
      }

      id = R.id.uberIcon;
      ImageView uberIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (uberIcon == null) {
        break missingId;
      }

      id = R.id.uberMessage;
      TextView uberMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uberMessage == null) {
        break missingId;
      }

      // The root is cast once more for rootView, so rootView and container refer to the same
      // object.
      return new FragmentStoreDetailBinding((RelativeLayout) rootView, amenitiesContainer,
          amenitiesText, background, callContainer, callIcon, closedNow, container, coordinator,
          directionContainer, distance, distanceContainer, hoursContainer, hoursLayout, hoursText,
          mapFragmentContainer, opensIn, startNewOrder, storeAddress, storeDetailContainer,
          storeLocationIcon, storePhoneNumber, timeNotAvailableMessage, uberContainer, uberIcon,
          uberMessage);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing distance
    // view is reported as the app package followed by ":id/distance".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the fixed prefix and the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
