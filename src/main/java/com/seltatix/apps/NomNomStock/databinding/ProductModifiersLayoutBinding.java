/*
 * Binds the product_modifiers_layout layout, whose root is a ProductModifiersLayout view, exposed
 * both as rootView and as productModifiersLayout. It also holds a clYourSide ConstraintLayout,
 * three RecyclerViews, a section header text and a view_line view. inflate builds the tree and
 * passes it to bind. bind checks each child id in a fixed order and throws with the resource name
 * of the first one that is absent, so an instance always carries all eight references non-null.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.ProductModifiersLayout;

import androidx.viewbinding.ViewBindings;

public final class ProductModifiersLayoutBinding {
  @NonNull
  private final ProductModifiersLayout rootView;

  @NonNull
  public final ConstraintLayout clYourSide;

  /**
   * Same object as rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final ProductModifiersLayout productModifiersLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewMultipleSector;

  @NonNull
  public final RecyclerView recyclerviewYourSide;

  @NonNull
  public final NomNomTextView sectionHeaderText;

  /**
   * Typed as plain View, so any view type carrying the view_line id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ProductModifiersLayoutBinding(@NonNull ProductModifiersLayout rootView,
      @NonNull ConstraintLayout clYourSide, @NonNull ProductModifiersLayout productModifiersLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewMultipleSector,
      @NonNull RecyclerView recyclerviewYourSide, @NonNull NomNomTextView sectionHeaderText,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clYourSide = clYourSide;
    this.productModifiersLayout = productModifiersLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewMultipleSector = recyclerViewMultipleSector;
    this.recyclerviewYourSide = recyclerviewYourSide;
    this.sectionHeaderText = sectionHeaderText;
    this.viewLine = viewLine;
  }

  @NonNull
  public ProductModifiersLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductModifiersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductModifiersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout parameters; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.product_modifiers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductModifiersLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, when the block is left early, it names the child that
    // was not found.
    int id;
    missingId: {
      // cl_your_side is checked before the root cast, so its absence is reported even when the
      // root has the wrong type.
      id = R.id.cl_your_side;
      ConstraintLayout clYourSide = ViewBindings.findChildViewById(rootView, id);
      if (clYourSide == null) {
        break missingId;
      }

      // A root that is not a ProductModifiersLayout raises ClassCastException here, before the
      // remaining ids are checked.
      ProductModifiersLayout productModifiersLayout = (ProductModifiersLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // recyclerView is checked before recyclerViewMultipleSector and recyclerview_your_side, so
      // with several missing, the earliest in this sequence is the one named.
      id = R.id.recyclerViewMultipleSector;
      RecyclerView recyclerViewMultipleSector = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMultipleSector == null) {
        break missingId;
      }

      id = R.id.recyclerview_your_side;
      RecyclerView recyclerviewYourSide = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewYourSide == null) {
        break missingId;
      }

      id = R.id.sectionHeaderText;
      NomNomTextView sectionHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all five child lookups returned views and the root cast succeeded.
      return new ProductModifiersLayoutBinding((ProductModifiersLayout) rootView, clYourSide,
          productModifiersLayout, recyclerView, recyclerViewMultipleSector, recyclerviewYourSide,
          sectionHeaderText, viewLine);
    }
    // Runs only after a break; getResourceName turns the failed id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
