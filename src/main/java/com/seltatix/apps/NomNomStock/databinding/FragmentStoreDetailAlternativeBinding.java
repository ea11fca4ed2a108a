/*
 * Gives typed access to the views of the fragment_store_detail_alternative layout, so callers can
 * use them without looking each one up by ID. A caller either calls inflate, which inflates the
 * layout and then calls bind, or calls bind directly on a root that is already inflated. bind
 * finds each required child by ID, casts it to its declared type and passes them all to the
 * private constructor. If a child is missing, bind throws a NullPointerException that names that
 * child's resource. The storeDetailContainer child is passed to StoreViewBinding.bind, and the
 * binding it returns is stored in place of the raw view.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding keeps pointing at the same view objects for its whole life.
 */
public final class FragmentStoreDetailAlternativeBinding implements ViewBinding {
  /**
   * This is the same object as the public container field, because bind passes the root for both.
   * It is exposed only through getRoot.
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
  public final RelativeLayout callButtonContainer;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final NomNomTextView callTag;

  @NonNull
  public final NomNomImageView caretImage;

  @NonNull
  public final NomNomTextView closedNow;

  /**
   * This field holds the layout root itself, not a child found by ID.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout directionsButtonContainer;

  @NonNull
  public final ImageView directionsIcon;

  @NonNull
  public final NomNomTextView directionsTag;

  @NonNull
  public final LinearLayout hoursContainer;

  @NonNull
  public final NomNomTextView hoursDetails;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final RelativeLayout openAndCaretLayout;

  @NonNull
  public final NomNomTextView opensIn;

  @NonNull
  public final NomNomButton startNewOrder;

  /**
   * Unlike the other fields, this holds a nested binding for the included store view rather than a
   * View, so its children are reached through this object.
   */
  @NonNull
  public final StoreViewBinding storeDetailContainer;

  @NonNull
  public final RelativeLayout storeScheduleContainer;

  @NonNull
  public final NomNomTextView timeNotAvailableMessage;

  @NonNull
  public final RelativeLayout uberButtonContainer;

  @NonNull
  public final ImageView uberIcon;

  @NonNull
  public final NomNomTextView uberTag;

  private FragmentStoreDetailAlternativeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amenitiesContainer, @NonNull NomNomTextView amenitiesText,
      @NonNull ImageView background, @NonNull RelativeLayout callButtonContainer,
      @NonNull ImageView callIcon, @NonNull NomNomTextView callTag,
      @NonNull NomNomImageView caretImage, @NonNull NomNomTextView closedNow,
      @NonNull RelativeLayout container, @NonNull RelativeLayout directionsButtonContainer,
      @NonNull ImageView directionsIcon, @NonNull NomNomTextView directionsTag,
      @NonNull LinearLayout hoursContainer, @NonNull NomNomTextView hoursDetails,
      @NonNull FrameLayout mapFragmentContainer, @NonNull RelativeLayout openAndCaretLayout,
      @NonNull NomNomTextView opensIn, @NonNull NomNomButton startNewOrder,
      @NonNull StoreViewBinding storeDetailContainer,
      @NonNull RelativeLayout storeScheduleContainer,
      @NonNull NomNomTextView timeNotAvailableMessage,
      @NonNull RelativeLayout uberButtonContainer, @NonNull ImageView uberIcon,
      @NonNull NomNomTextView uberTag) {
    this.rootView = rootView;
    this.amenitiesContainer = amenitiesContainer;
    this.amenitiesText = amenitiesText;
    this.background = background;
    this.callButtonContainer = callButtonContainer;
    this.callIcon = callIcon;
    this.callTag = callTag;
    this.caretImage = caretImage;
    this.closedNow = closedNow;
    this.container = container;
    this.directionsButtonContainer = directionsButtonContainer;
    this.directionsIcon = directionsIcon;
    this.directionsTag = directionsTag;
    this.hoursContainer = hoursContainer;
    this.hoursDetails = hoursDetails;
    this.mapFragmentContainer = mapFragmentContainer;
    this.openAndCaretLayout = openAndCaretLayout;
    this.opensIn = opensIn;
    this.startNewOrder = startNewOrder;
    this.storeDetailContainer = storeDetailContainer;
    this.storeScheduleContainer = storeScheduleContainer;
    this.timeNotAvailableMessage = timeNotAvailableMessage;
    this.uberButtonContainer = uberButtonContainer;
    this.uberIcon = uberIcon;
    this.uberTag = uberTag;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers get the root's real type without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams, so
   * whoever adds the returned root to a container must supply them.
   */
  @NonNull
  public static FragmentStoreDetailAlternativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDetailAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that suit it, but attaching is
    // left to the explicit addView below. That way the returned View is always the inflated root
    // and never the parent.
    View root = inflater.inflate(R.layout.fragment_store_detail_alternative, parent, false);
    // A null parent with attachToParent set to true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order below decides which ID is reported when several views are missing: only the
   * first one in this order appears in the exception.
   */
  @NonNull
  public static FragmentStoreDetailAlternativeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // A break leaves this labeled block and jumps to the throw at the end of the method, with id
    // still holding the ID that failed. The success path returns from inside the block and never
    // reaches the throw.
    missingId: {
      // id is set before each lookup, so that the error message names this view if the lookup
      // fails.
      id = R.id.amenitiesContainer;
      // findChildViewById searches the root's descendants. If a view with this ID exists but has
      // another class, the cast throws ClassCastException instead of the missing-view error.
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

      id = R.id.callButtonContainer;
      RelativeLayout callButtonContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (callButtonContainer == null) {
        break missingId;
      }

      id = R.id.callIcon;
      ImageView callIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.callTag;
      NomNomTextView callTag = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (callTag == null) {
        break missingId;
      }

      id = R.id.caretImage;
      NomNomImageView caretImage = (NomNomImageView) ViewBindings.findChildViewById(rootView, id);
      if (caretImage == null) {
        break missingId;
      }

      id = R.id.closedNow;
      NomNomTextView closedNow = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (closedNow == null) {
        break missingId;
      }

      // No lookup is done here: the root is cast directly, so a root that is not a RelativeLayout
      // throws ClassCastException. That only happens after the eight lookups above have succeeded.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.directionsButtonContainer;
      RelativeLayout directionsButtonContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (directionsButtonContainer == null) {
        break missingId;
      }

      id = R.id.directionsIcon;
      ImageView directionsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (directionsIcon == null) {
        break missingId;
      }

      id = R.id.directionsTag;
      NomNomTextView directionsTag = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (directionsTag == null) {
        break missingId;
      }

      id = R.id.hoursContainer;
      LinearLayout hoursContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hoursContainer == null) {
        break missingId;
      }

      id = R.id.hoursDetails;
      NomNomTextView hoursDetails = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (hoursDetails == null) {
        break missingId;
      }

      id = R.id.mapFragmentContainer;
      FrameLayout mapFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.openAndCaretLayout;
      RelativeLayout openAndCaretLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (openAndCaretLayout == null) {
        break missingId;
      }

      id = R.id.opensIn;
      NomNomTextView opensIn = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (opensIn == null) {
        break missingId;
      }

      id = R.id.startNewOrder;
      NomNomButton startNewOrder = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (startNewOrder == null) {
        break missingId;
      }

      id = R.id.storeDetailContainer;
      // This child is fetched as a plain View because it is only handed to StoreViewBinding.bind,
      // not stored.
      View storeDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailContainer == null) {
        break missingId;
      }
      // The nested bind runs as soon as the container is found, before the remaining lookups, so
      // anything it throws comes ahead of a missing storeScheduleContainer or any later view.
      StoreViewBinding binding_storeDetailContainer = StoreViewBinding.bind(storeDetailContainer);

      id = R.id.storeScheduleContainer;
      RelativeLayout storeScheduleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (storeScheduleContainer == null) {
        break missingId;
      }

      id = R.id.timeNotAvailableMessage;
      NomNomTextView timeNotAvailableMessage = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeNotAvailableMessage == null) {
        break missingId;
      }

      id = R.id.uberButtonContainer;
      RelativeLayout uberButtonContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (uberButtonContainer == null) {
        break missingId;
      }

      id = R.id.uberIcon;
      ImageView uberIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (uberIcon == null) {
        break missingId;
      }

      id = R.id.uberTag;
      NomNomTextView uberTag = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (uberTag == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field, so rootView and container end up as
      // the same object.
      return new FragmentStoreDetailAlternativeBinding((RelativeLayout) rootView, amenitiesContainer,
          amenitiesText, background, callButtonContainer, callIcon, callTag, caretImage, closedNow,
          container, directionsButtonContainer, directionsIcon, directionsTag, hoursContainer,
          hoursDetails, mapFragmentContainer, openAndCaretLayout, opensIn, startNewOrder,
          binding_storeDetailContainer, storeScheduleContainer, timeNotAvailableMessage,
          uberButtonContainer, uberIcon, uberTag);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing opensIn is
    // reported as the app package followed by ":id/opensIn".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message is the fixed prefix followed by the
    // resource name, so it can be caught the same way as any other NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
