/*
 * Binds the fragment_handoff_choice layout, whose root is a ScrollView, to typed, final fields.
 * inflate builds the tree from the layout resource and passes its root to bind. bind looks up
 * fourteen ids in a fixed order and constructs the binding through the private constructor only
 * when all are found. Several ids are bound only as plain View, so the layout can use any class
 * for them. A missing id stops the lookups and is reported by its resource name in a
 * NullPointerException.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;

public final class FragmentHandoffChoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to ScrollView before storing it here.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A ConstraintLayout Group helper, which applies visibility changes to the views it references.
   * bind still requires it to exist under its own id.
   */
  @NonNull
  public final Group choseDelivery;

  @NonNull
  public final TextView deliverDescription;

  @NonNull
  public final TextView deliverFeeNote;

  @NonNull
  public final TextView deliverTitle;

  @NonNull
  public final ImageView deliveryImage;

  /**
   * Typed as plain View, so any view class under this id is accepted without a narrower cast. The
   * divider fields and inStoreView are bound the same way.
   */
  @NonNull
  public final View deliveryView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView handoffChoiceCloseButton;

  @NonNull
  public final TextView handoffTitle;

  @NonNull
  public final TextView inStoreDescription;

  @NonNull
  public final TextView inStoreTitle;

  @NonNull
  public final View inStoreView;

  /**
   * Private, so instances exist only after bind has verified all fourteen views.
   */
  private FragmentHandoffChoiceBinding(@NonNull ScrollView rootView, @NonNull Group choseDelivery,
      @NonNull TextView deliverDescription, @NonNull TextView deliverFeeNote,
      @NonNull TextView deliverTitle, @NonNull ImageView deliveryImage,
      @NonNull View deliveryView, @NonNull View divider1, @NonNull View divider3,
      @NonNull View divider4, @NonNull ImageView handoffChoiceCloseButton,
      @NonNull TextView handoffTitle, @NonNull TextView inStoreDescription,
      @NonNull TextView inStoreTitle, @NonNull View inStoreView) {
    this.rootView = rootView;
    this.choseDelivery = choseDelivery;
    this.deliverDescription = deliverDescription;
    this.deliverFeeNote = deliverFeeNote;
    this.deliverTitle = deliverTitle;
    this.deliveryImage = deliveryImage;
    this.deliveryView = deliveryView;
    this.divider1 = divider1;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.handoffChoiceCloseButton = handoffChoiceCloseButton;
    this.handoffTitle = handoffTitle;
    this.inStoreDescription = inStoreDescription;
    this.inStoreTitle = inStoreTitle;
    this.inStoreView = inStoreView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandoffChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandoffChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call. The addView below does it instead, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_handoff_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandoffChoiceBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A null lookup breaks to the error path after this block, and only the first missing id is
    // reported. For example, if divider3 is absent, the six lookups before it pass, and the
    // message names divider3 even if later ids are also missing.
    missingId: {
      id = R.id.choseDelivery;
      // The generic lookup casts on assignment, so a view under this id that is not a Group throws
      // ClassCastException instead of breaking.
      Group choseDelivery = ViewBindings.findChildViewById(rootView, id);
      if (choseDelivery == null) {
        break missingId;
      }

      id = R.id.deliverDescription;
      TextView deliverDescription = ViewBindings.findChildViewById(rootView, id);
      if (deliverDescription == null) {
        break missingId;
      }

      id = R.id.deliverFeeNote;
      TextView deliverFeeNote = ViewBindings.findChildViewById(rootView, id);
      if (deliverFeeNote == null) {
        break missingId;
      }

      id = R.id.deliverTitle;
      TextView deliverTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliverTitle == null) {
        break missingId;
      }

      id = R.id.deliveryImage;
      ImageView deliveryImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryImage == null) {
        break missingId;
      }

      id = R.id.deliveryView;
      // Only null is checked here; with the View type, no class mismatch can occur.
      View deliveryView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryView == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.handoffChoiceCloseButton;
      ImageView handoffChoiceCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (handoffChoiceCloseButton == null) {
        break missingId;
      }

      id = R.id.handoffTitle;
      TextView handoffTitle = ViewBindings.findChildViewById(rootView, id);
      if (handoffTitle == null) {
        break missingId;
      }

      id = R.id.inStoreDescription;
      TextView inStoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (inStoreDescription == null) {
        break missingId;
      }

      id = R.id.inStoreTitle;
      TextView inStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (inStoreTitle == null) {
        break missingId;
      }

      id = R.id.inStoreView;
      View inStoreView = ViewBindings.findChildViewById(rootView, id);
      if (inStoreView == null) {
        break missingId;
      }

      // Casting the root to ScrollView throws ClassCastException if the layout uses another root
      // class.
      return new FragmentHandoffChoiceBinding((ScrollView) rootView, choseDelivery,
          deliverDescription, deliverFeeNote, deliverTitle, deliveryImage, deliveryView, divider1,
          divider3, divider4, handoffChoiceCloseButton, handoffTitle, inStoreDescription,
          inStoreTitle, inStoreView);
    }
    // Converts the id left by the break into its resource name, so the exception shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
