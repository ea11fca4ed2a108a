/*
 * Holds typed references to the views of the order tracker layout so callers can reach each one
 * without looking it up themselves. A caller gets an instance from one of the two inflate methods,
 * which build the view tree from R.layout.fragment_order_tracker and pass it on to bind, or calls
 * bind directly when the tree already exists. bind resolves every required ID below the root,
 * stops at the first one it cannot find, and only when all are present hands them to the private
 * constructor. Every field is final and non-null, so a binding object never holds a partly bound
 * layout.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentOrderTrackerBinding {
  /**
   * The layout's top view, returned by both getRoot and getRootView; bind casts the passed view to
   * ConstraintLayout, so the layout must have that type at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found as a descendant of the root by its own ID, so it is a different view from rootView even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout orderTrackerContainer;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so one call shows or hides all of them together; trackerDriverInfo and
   * trackerStoreInfo work the same way.
   */
  @NonNull
  public final Group trackerArrivalInfo;

  @NonNull
  public final ImageView trackerBackButton;

  /**
   * The four bar images are declared and looked up in alphabetical name order (First, Fourth,
   * Second, Third), so code that walks them in sequence must pick them by name, not by the order
   * they appear here.
   */
  @NonNull
  public final ImageView trackerBarFirst;

  @NonNull
  public final ImageView trackerBarFourth;

  @NonNull
  public final ImageView trackerBarSecond;

  @NonNull
  public final ImageView trackerBarThird;

  @NonNull
  public final TextView trackerCallDriver;

  @NonNull
  public final TextView trackerDeliveryAddress;

  /**
   * Declared as a plain FrameLayout; the binding only finds this container and puts nothing inside
   * it.
   */
  @NonNull
  public final FrameLayout trackerDeliveryMap;

  @NonNull
  public final TextView trackerDeliveryStoreCity;

  @NonNull
  public final TextView trackerDeliveryStoreName;

  @NonNull
  public final TextView trackerDeliveryStorePhone;

  @NonNull
  public final TextView trackerDeliveryStoreStreet;

  @NonNull
  public final TextView trackerDeliveryTo;

  @NonNull
  public final TextView trackerDescription;

  @NonNull
  public final TextView trackerDriverDescription;

  @NonNull
  public final Group trackerDriverInfo;

  @NonNull
  public final TextView trackerEstimatedText;

  @NonNull
  public final TextView trackerEstimatedTime;

  @NonNull
  public final ImageView trackerImage;

  /**
   * A FragmentContainerView hosts a fragment; this class only finds the container and does not
   * choose or add the fragment shown in it.
   */
  @NonNull
  public final FragmentContainerView trackerOrderDetails;

  @NonNull
  public final TextView trackerOrderStatus;

  @NonNull
  public final Group trackerStoreInfo;

  @NonNull
  public final ImageView trackingOrderDetailsButton;

  @NonNull
  public final TextView trackingOrderDetailsText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View trackingOrderDetailsView;

  /**
   * Private so that bind is the only way to build an instance; its parameter order must match the
   * argument order in bind's return statement, since many parameters share a type and a swap would
   * still compile.
   */
  private FragmentOrderTrackerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout orderTrackerContainer, @NonNull Group trackerArrivalInfo,
      @NonNull ImageView trackerBackButton, @NonNull ImageView trackerBarFirst,
      @NonNull ImageView trackerBarFourth, @NonNull ImageView trackerBarSecond,
      @NonNull ImageView trackerBarThird, @NonNull TextView trackerCallDriver,
      @NonNull TextView trackerDeliveryAddress, @NonNull FrameLayout trackerDeliveryMap,
      @NonNull TextView trackerDeliveryStoreCity, @NonNull TextView trackerDeliveryStoreName,
      @NonNull TextView trackerDeliveryStorePhone, @NonNull TextView trackerDeliveryStoreStreet,
      @NonNull TextView trackerDeliveryTo, @NonNull TextView trackerDescription,
      @NonNull TextView trackerDriverDescription, @NonNull Group trackerDriverInfo,
      @NonNull TextView trackerEstimatedText, @NonNull TextView trackerEstimatedTime,
      @NonNull ImageView trackerImage, @NonNull FragmentContainerView trackerOrderDetails,
      @NonNull TextView trackerOrderStatus, @NonNull Group trackerStoreInfo,
      @NonNull ImageView trackingOrderDetailsButton, @NonNull TextView trackingOrderDetailsText,
      @NonNull View trackingOrderDetailsView) {
    this.rootView = rootView;
    this.orderTrackerContainer = orderTrackerContainer;
    this.trackerArrivalInfo = trackerArrivalInfo;
    this.trackerBackButton = trackerBackButton;
    this.trackerBarFirst = trackerBarFirst;
    this.trackerBarFourth = trackerBarFourth;
    this.trackerBarSecond = trackerBarSecond;
    this.trackerBarThird = trackerBarThird;
    this.trackerCallDriver = trackerCallDriver;
    this.trackerDeliveryAddress = trackerDeliveryAddress;
    this.trackerDeliveryMap = trackerDeliveryMap;
    this.trackerDeliveryStoreCity = trackerDeliveryStoreCity;
    this.trackerDeliveryStoreName = trackerDeliveryStoreName;
    this.trackerDeliveryStorePhone = trackerDeliveryStorePhone;
    this.trackerDeliveryStoreStreet = trackerDeliveryStoreStreet;
    this.trackerDeliveryTo = trackerDeliveryTo;
    this.trackerDescription = trackerDescription;
    this.trackerDriverDescription = trackerDriverDescription;
    this.trackerDriverInfo = trackerDriverInfo;
    this.trackerEstimatedText = trackerEstimatedText;
    this.trackerEstimatedTime = trackerEstimatedTime;
    this.trackerImage = trackerImage;
    this.trackerOrderDetails = trackerOrderDetails;
    this.trackerOrderStatus = trackerOrderStatus;
    this.trackerStoreInfo = trackerStoreInfo;
    this.trackingOrderDetailsButton = trackingOrderDetailsButton;
    this.trackingOrderDetailsText = trackingOrderDetailsText;
    this.trackingOrderDetailsView = trackingOrderDetailsView;
  }

  /**
   * Returns the same object as getRootView, widened to View for callers that only need a generic
   * root.
   */
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static FragmentOrderTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * itself; with a null parent and true it throws a NullPointerException.
   */
  @NonNull
  public static FragmentOrderTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, while
    // still letting parent supply layout params; attaching is done by hand just below so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_order_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView in a fixed order and builds the binding only if
   * all are found; the first missing ID ends the search and is reported in the exception, so with
   * several views missing only the earliest in this order is named.
   */
  @NonNull
  public static FragmentOrderTrackerBinding bind(@NonNull View rootView) {
    // Always holds the ID most recently tried, so after a break it names the view that was not
    // found.
    int id;
    // Any break leaves this labeled block and skips the return, falling through to the exception
    // below.
    missingId: {
      id = R.id.orderTrackerContainer;
      ConstraintLayout orderTrackerContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerContainer == null) {
        break missingId;
      }

      id = R.id.trackerArrivalInfo;
      Group trackerArrivalInfo = ViewBindings.findChildViewById(rootView, id);
      if (trackerArrivalInfo == null) {
        break missingId;
      }

      id = R.id.trackerBackButton;
      ImageView trackerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (trackerBackButton == null) {
        break missingId;
      }

      // Example of the fixed order: if trackerBarSecond and trackerBarFourth were both absent, the
      // lookup of trackerBarFourth happens first and its ID is the one reported.
      id = R.id.trackerBarFirst;
      ImageView trackerBarFirst = ViewBindings.findChildViewById(rootView, id);
      if (trackerBarFirst == null) {
        break missingId;
      }

      id = R.id.trackerBarFourth;
      ImageView trackerBarFourth = ViewBindings.findChildViewById(rootView, id);
      if (trackerBarFourth == null) {
        break missingId;
      }

      id = R.id.trackerBarSecond;
      ImageView trackerBarSecond = ViewBindings.findChildViewById(rootView, id);
      if (trackerBarSecond == null) {
        break missingId;
      }

      id = R.id.trackerBarThird;
      ImageView trackerBarThird = ViewBindings.findChildViewById(rootView, id);
      if (trackerBarThird == null) {
        break missingId;
      }

      id = R.id.trackerCallDriver;
      TextView trackerCallDriver = ViewBindings.findChildViewById(rootView, id);
      if (trackerCallDriver == null) {
        break missingId;
      }

      id = R.id.trackerDeliveryAddress;
      TextView trackerDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (trackerDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.trackerDeliveryMap;
      FrameLayout trackerDeliveryMap = ViewBindings.findChildViewById(rootView, id);
      if (trackerDeliveryMap == null) {
        break missingId;
      }

      id = R.id.trackerDeliveryStoreCity;
      TextView trackerDeliveryStoreCity = ViewBindings.findChildViewById(rootView, id);
      if (trackerDeliveryStoreCity == null) {
        break missingId;
      }

      id = R.id.trackerDeliveryStoreName;
      TextView trackerDeliveryStoreName = ViewBindings.findChildViewById(rootView, id);
      if (trackerDeliveryStoreName == null) {
        break missingId;
      }

      id = R.id.trackerDeliveryStorePhone;
      TextView trackerDeliveryStorePhone = ViewBindings.findChildViewById(rootView, id);
      if (trackerDeliveryStorePhone == null) {
        break missingId;
      }

      id = R.id.trackerDeliveryStoreStreet;
      TextView trackerDeliveryStoreStreet = ViewBindings.findChildViewById(rootView, id);
      if (trackerDeliveryStoreStreet == null) {
        break missingId;
      }

      id = R.id.trackerDeliveryTo;
      TextView trackerDeliveryTo = ViewBindings.findChildViewById(rootView, id);
      if (trackerDeliveryTo == null) {
        break missingId;
      }

      id = R.id.trackerDescription;
      TextView trackerDescription = ViewBindings.findChildViewById(rootView, id);
      if (trackerDescription == null) {
        break missingId;
      }

      id = R.id.trackerDriverDescription;
      TextView trackerDriverDescription = ViewBindings.findChildViewById(rootView, id);
      if (trackerDriverDescription == null) {
        break missingId;
      }

      id = R.id.trackerDriverInfo;
      Group trackerDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (trackerDriverInfo == null) {
        break missingId;
      }

      id = R.id.trackerEstimatedText;
      TextView trackerEstimatedText = ViewBindings.findChildViewById(rootView, id);
      if (trackerEstimatedText == null) {
        break missingId;
      }

      id = R.id.trackerEstimatedTime;
      TextView trackerEstimatedTime = ViewBindings.findChildViewById(rootView, id);
      if (trackerEstimatedTime == null) {
        break missingId;
      }

      id = R.id.trackerImage;
      ImageView trackerImage = ViewBindings.findChildViewById(rootView, id);
      if (trackerImage == null) {
        break missingId;
      }

      id = R.id.trackerOrderDetails;
      FragmentContainerView trackerOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (trackerOrderDetails == null) {
        break missingId;
      }

      id = R.id.trackerOrderStatus;
      TextView trackerOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (trackerOrderStatus == null) {
        break missingId;
      }

      id = R.id.trackerStoreInfo;
      Group trackerStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (trackerStoreInfo == null) {
        break missingId;
      }

      id = R.id.trackingOrderDetailsButton;
      ImageView trackingOrderDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (trackingOrderDetailsButton == null) {
        break missingId;
      }

      id = R.id.trackingOrderDetailsText;
      TextView trackingOrderDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (trackingOrderDetailsText == null) {
        break missingId;
      }

      id = R.id.trackingOrderDetailsView;
      View trackingOrderDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (trackingOrderDetailsView == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root of another type gets past every check
      // and then fails here with a ClassCastException rather than the missing-view message.
      return new FragmentOrderTrackerBinding((ConstraintLayout) rootView, orderTrackerContainer,
          trackerArrivalInfo, trackerBackButton, trackerBarFirst, trackerBarFourth,
          trackerBarSecond, trackerBarThird, trackerCallDriver, trackerDeliveryAddress,
          trackerDeliveryMap, trackerDeliveryStoreCity, trackerDeliveryStoreName,
          trackerDeliveryStorePhone, trackerDeliveryStoreStreet, trackerDeliveryTo,
          trackerDescription, trackerDriverDescription, trackerDriverInfo, trackerEstimatedText,
          trackerEstimatedTime, trackerImage, trackerOrderDetails, trackerOrderStatus,
          trackerStoreInfo, trackingOrderDetailsButton, trackingOrderDetailsText,
          trackingOrderDetailsView);
    }
    // A missing trackerImage, for example, gives
    // "com.seltatix.apps.NomNomStock:id/trackerImage", in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The String local shares its name with the block label, which Java allows because labels have
    // their own namespace; the failure surfaces as a NullPointerException carrying the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
