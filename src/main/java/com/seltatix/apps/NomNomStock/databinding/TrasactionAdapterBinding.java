/*
 * Caches the six child views of the trasaction_adapter layout, a ConstraintLayout row with icons,
 * a date, a type label and a pancoin count, so code that fills a row can set them directly.
 * inflate builds the row and delegates to bind; bind looks up each child in order and either
 * returns the holder or throws for the first absent id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class TrasactionAdapterBinding {
  private final ConstraintLayout rootLayout;

  public final ImageView arrow;

  public final TextView date;

  public final ImageView logo;

  public final TextView numberOfPancoins;

  public final ImageView pancoinIcon;

  public final TextView type;

  private TrasactionAdapterBinding(ConstraintLayout rootLayout, ImageView arrow,
      TextView date, ImageView logo, TextView numberOfPancoins,
      ImageView pancoinIcon, TextView type) {
    this.rootLayout = rootLayout;
    this.arrow = arrow;
    this.date = date;
    this.logo = logo;
    this.numberOfPancoins = numberOfPancoins;
    this.pancoinIcon = pancoinIcon;
    this.type = type;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static TrasactionAdapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TrasactionAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the row keeps the parent's layout params but stays detached, which
    // leaves attaching to whoever owns the parent.
    View root = inflater.inflate(R.layout.trasaction_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrasactionAdapterBinding bind(View rootView) {
    // Tracks the id being looked up so the exception below can name it; for example, if only the
    // date view is absent, id is R.id.date when the block is left.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.number_of_pancoins;
      TextView numberOfPancoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numberOfPancoins == null) {
        break missingId;
      }

      id = R.id.pancoin_icon;
      ImageView pancoinIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pancoinIcon == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // All six lookups succeeded here, so every public field is non-null; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new TrasactionAdapterBinding((ConstraintLayout) rootView, arrow, date, logo,
          numberOfPancoins, pancoinIcon, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
