/*
 * Holds typed references to the views of the checkout screen layout, so callers reach them without
 * looking each one up by id. inflate builds R.layout.activity_checkout and hands its root to bind.
 * bind finds every required view under that root, wraps the tipSelection subtree in its own
 * TipSelectionViewBinding, and only then constructs the object. The constructor is private and
 * bind throws on the first missing id, so any instance that exists has every field filled. The
 * binding keeps no state beyond these final references, and the layout's top element must be a
 * RelativeLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

/**
 * Instances come only from bind, called directly or through inflate; each field is final and set
 * once, so the views a binding refers to never change.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field mirrors one R.id entry looked up in bind under the same name, including
   * LinearLayout01 and orderTypeDelivaryText as they are spelled.
   */
  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RecyclerView cardRecycler;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NomNomTextView deliveryAddress;

  @NonNull
  public final LinearLayout deliveryDetailContainer;

  @NonNull
  public final RecyclerView disclaimerRecycler;

  @NonNull
  public final NomNomTextView orderStoreAddress;

  @NonNull
  public final NomNomTextView orderStoreName;

  @NonNull
  public final NomNomTextView orderTypeDelivaryText;

  @NonNull
  public final LinearLayout orderTypeLayout;

  @NonNull
  public final NomNomTextView orderTypeName;

  @NonNull
  public final NomNomTextView orderTypeReady;

  @NonNull
  public final NomNomButton processOrder;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NomNomTextView tipHeaderText;

  /**
   * Unlike the other fields this is a nested binding rather than a View, so views inside the tip
   * selection subtree are reached through it.
   */
  @NonNull
  public final TipSelectionViewBinding tipSelection;

  @NonNull
  public final LinearLayout tipSelectionContainer;

  /**
   * Stores the views bind has already resolved without checking them, so the non-null guarantee
   * rests entirely on bind rejecting missing views first.
   */
  private ActivityCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull ImageView background,
      @NonNull RecyclerView cardRecycler, @NonNull FrameLayout container,
      @NonNull NomNomTextView deliveryAddress, @NonNull LinearLayout deliveryDetailContainer,
      @NonNull RecyclerView disclaimerRecycler, @NonNull NomNomTextView orderStoreAddress,
      @NonNull NomNomTextView orderStoreName, @NonNull NomNomTextView orderTypeDelivaryText,
      @NonNull LinearLayout orderTypeLayout, @NonNull NomNomTextView orderTypeName,
      @NonNull NomNomTextView orderTypeReady, @NonNull NomNomButton processOrder,
      @NonNull LinearLayout productLayout, @NonNull NestedScrollView scrollView,
      @NonNull NomNomTextView tipHeaderText, @NonNull TipSelectionViewBinding tipSelection,
      @NonNull LinearLayout tipSelectionContainer) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.background = background;
    this.cardRecycler = cardRecycler;
    this.container = container;
    this.deliveryAddress = deliveryAddress;
    this.deliveryDetailContainer = deliveryDetailContainer;
    this.disclaimerRecycler = disclaimerRecycler;
    this.orderStoreAddress = orderStoreAddress;
    this.orderStoreName = orderStoreName;
    this.orderTypeDelivaryText = orderTypeDelivaryText;
    this.orderTypeLayout = orderTypeLayout;
    this.orderTypeName = orderTypeName;
    this.orderTypeReady = orderTypeReady;
    this.processOrder = processOrder;
    this.productLayout = productLayout;
    this.scrollView = scrollView;
    this.tipHeaderText = tipHeaderText;
    this.tipSelection = tipSelection;
    this.tipSelectionContainer = tipSelectionContainer;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
   * against any parent.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly for addView.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false here even when requested, because inflating with attach true would
    // return the parent instead of the layout root, and bind needs the root; the parent is still
    // passed so layout attributes are resolved against it.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required ids in a fixed order and stops at the first one not found under
   * rootView; if all are present it returns a binding, otherwise it throws.
   */
  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The method returns from inside this block when every lookup succeeds, so the code after it
    // runs only after a break, with id still holding the failing id; if both cardRecycler and
    // container are absent, the message names cardRecycler because it is checked first.
    missingId: {
      id = R.id.LinearLayout01;
      LinearLayout LinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout01 == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cardRecycler;
      RecyclerView cardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardRecycler == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.deliveryAddress;
      NomNomTextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.deliveryDetailContainer;
      LinearLayout deliveryDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailContainer == null) {
        break missingId;
      }

      id = R.id.disclaimerRecycler;
      RecyclerView disclaimerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerRecycler == null) {
        break missingId;
      }

      id = R.id.orderStoreAddress;
      NomNomTextView orderStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderStoreAddress == null) {
        break missingId;
      }

      id = R.id.orderStoreName;
      NomNomTextView orderStoreName = ViewBindings.findChildViewById(rootView, id);
      if (orderStoreName == null) {
        break missingId;
      }

      id = R.id.orderTypeDelivaryText;
      NomNomTextView orderTypeDelivaryText = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeDelivaryText == null) {
        break missingId;
      }

      id = R.id.orderTypeLayout;
      LinearLayout orderTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLayout == null) {
        break missingId;
      }

      id = R.id.orderTypeName;
      NomNomTextView orderTypeName = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeName == null) {
        break missingId;
      }

      id = R.id.orderTypeReady;
      NomNomTextView orderTypeReady = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeReady == null) {
        break missingId;
      }

      id = R.id.processOrder;
      NomNomButton processOrder = ViewBindings.findChildViewById(rootView, id);
      if (processOrder == null) {
        break missingId;
      }

      id = R.id.productLayout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tipHeaderText;
      NomNomTextView tipHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tipHeaderText == null) {
        break missingId;
      }

      // Looked up as a plain View because it is wrapped in a binding of its own in the next step
      // rather than stored directly.
      id = R.id.tipSelection;
      View tipSelection = ViewBindings.findChildViewById(rootView, id);
      if (tipSelection == null) {
        break missingId;
      }
      // The tip selection subtree is bound before tipSelectionContainer is checked, so a missing
      // container is reported only after this nested bind has run.
      TipSelectionViewBinding binding_tipSelection = TipSelectionViewBinding.bind(tipSelection);

      id = R.id.tipSelectionContainer;
      LinearLayout tipSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipSelectionContainer == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityCheckoutBinding((RelativeLayout) rootView, LinearLayout01, background,
          cardRecycler, container, deliveryAddress, deliveryDetailContainer, disclaimerRecycler,
          orderStoreAddress, orderStoreName, orderTypeDelivaryText, orderTypeLayout, orderTypeName,
          orderTypeReady, processOrder, productLayout, scrollView, tipHeaderText, binding_tipSelection,
          tipSelectionContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller ever holds a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
