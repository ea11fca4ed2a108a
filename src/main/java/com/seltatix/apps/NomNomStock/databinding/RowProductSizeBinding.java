/*
 * Holds typed references to the RelativeLayout root of the row_product_size layout, four
 * NomNomButton children and the selectedSize text view. Both inflate overloads inflate the layout
 * and pass the root to bind. bind finds each child by id and either builds the holder or throws a
 * NullPointerException naming the first id not found.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binds the views of the {@code row_product_size} layout.
 */
public final class RowProductSizeBinding {
  private final RelativeLayout rootLayout;

  public final NomNomButton largeButton;

  public final NomNomButton mediumButton;

  /**
   * Same object as rootLayout, so any change made through either field affects one and the same
   * view.
   */
  public final RelativeLayout productSizeContainer;

  public final NomNomTextView selectedSize;

  public final NomNomButton smallButton;

  public final NomNomButton xlargeButton;

  private RowProductSizeBinding(RelativeLayout rootLayout,
      NomNomButton largeButton, NomNomButton mediumButton,
      RelativeLayout productSizeContainer, NomNomTextView selectedSize,
      NomNomButton smallButton, NomNomButton xlargeButton) {
    this.rootLayout = rootLayout;
    this.largeButton = largeButton;
    this.mediumButton = mediumButton;
    this.productSizeContainer = productSizeContainer;
    this.selectedSize = selectedSize;
    this.smallButton = smallButton;
    this.xlargeButton = xlargeButton;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  public static RowProductSizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation; when attachToParent is true, parent must
   * be non-null, as addView is called on it.
   */
  public static RowProductSizeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_product_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order largeButton, mediumButton, selectedSize, smallButton, xlargeButton.
   * id is set before each lookup, so a break leaves it on the first missing view: with smallButton
   * absent, id is R.id.smallButton and xlargeButton is never searched. productSizeContainer needs
   * no lookup and so cannot cause a break.
   */
  public static RowProductSizeBinding bind(View root) {
    int id;
    missingId: {
      id = R.id.largeButton;
      NomNomButton largeButton = (NomNomButton) ViewBindings.findChildViewById(root, id);
      if (largeButton == null) {
        break missingId;
      }

      id = R.id.mediumButton;
      NomNomButton mediumButton = (NomNomButton) ViewBindings.findChildViewById(root, id);
      if (mediumButton == null) {
        break missingId;
      }

      // The root view itself serves as the size container.
      RelativeLayout productSizeContainer = (RelativeLayout) root;

      id = R.id.selectedSize;
      NomNomTextView selectedSize = (NomNomTextView) ViewBindings.findChildViewById(root, id);
      if (selectedSize == null) {
        break missingId;
      }

      id = R.id.smallButton;
      NomNomButton smallButton = (NomNomButton) ViewBindings.findChildViewById(root, id);
      if (smallButton == null) {
        break missingId;
      }

      id = R.id.xlargeButton;
      NomNomButton xlargeButton = (NomNomButton) ViewBindings.findChildViewById(root, id);
      if (xlargeButton == null) {
        break missingId;
      }

      // Both rootLayout and productSizeContainer receive root; a root that is not a RelativeLayout
      // already threw ClassCastException at the productSizeContainer cast, right after the
      // mediumButton lookup.
      return new RowProductSizeBinding((RelativeLayout) root, largeButton, mediumButton,
          productSizeContainer, selectedSize, smallButton, xlargeButton);
    }
    // Reached only through a break; turns the failing id into its resource name for the message.
    String name = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
