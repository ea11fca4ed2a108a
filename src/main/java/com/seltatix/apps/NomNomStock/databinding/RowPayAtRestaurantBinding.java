/*
 * Ties the row_pay_at_restaurant layout to typed references for its seven named descendant views.
 * Either inflate overload creates the view tree and passes it to bind, and bind can also wrap a
 * tree that already exists. bind resolves each view once and stores it in a final field, so a
 * binding reflects only the tree it was built from. The root must be a RelativeLayout and every
 * listed id must be present; otherwise bind throws rather than returning a partial binding.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomRelativeLayout;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

/**
 * All fields are assigned once in the private constructor, which is called only from bind after
 * every lookup has passed, so each reference is non-null.
 */
public final class RowPayAtRestaurantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout CardImageContainer;

  @NonNull
  public final NomNomTextView addCardText;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView check;

  @NonNull
  public final NomNomTextView deductionAmount;

  @NonNull
  public final NomNomRelativeLayout image;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  private RowPayAtRestaurantBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout CardImageContainer, @NonNull NomNomTextView addCardText,
      @NonNull ImageView cardImage, @NonNull ImageView check, @NonNull NomNomTextView deductionAmount,
      @NonNull NomNomRelativeLayout image, @NonNull RelativeLayout relativeLayoutContainer) {
    this.rootView = rootView;
    this.CardImageContainer = CardImageContainer;
    this.addCardText = addCardText;
    this.cardImage = cardImage;
    this.check = check;
    this.deductionAmount = deductionAmount;
    this.image = image;
    this.relativeLayoutContainer = relativeLayoutContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPayAtRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPayAtRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build the root's layout params, and
    // makes it return the new root rather than parent; attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_pay_at_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPayAtRestaurantBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.CardImageContainer;
      // Lookups run in a fixed order, so when several views are absent, the first one in this
      // order is the one reported.
      FrameLayout CardImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (CardImageContainer == null) {
        break missingId;
      }

      id = R.id.addCardText;
      NomNomTextView addCardText = ViewBindings.findChildViewById(rootView, id);
      if (addCardText == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.deductionAmount;
      NomNomTextView deductionAmount = ViewBindings.findChildViewById(rootView, id);
      if (deductionAmount == null) {
        break missingId;
      }

      id = R.id.image;
      NomNomRelativeLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.relativeLayoutContainer;
      RelativeLayout relativeLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutContainer == null) {
        break missingId;
      }

      // This return is reached only after all seven lookups succeed; the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new RowPayAtRestaurantBinding((RelativeLayout) rootView, CardImageContainer,
          addCardText, cardImage, check, deductionAmount, image, relativeLayoutContainer);
    }
    // This line is reached only through break, so id holds the first missing view's id; for
    // example, a layout lacking check gives a message ending in id/check, because getResourceName
    // returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
