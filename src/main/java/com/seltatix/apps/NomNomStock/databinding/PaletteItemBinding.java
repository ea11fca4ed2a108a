/*
 * Binds the palette_item layout: a LinearLayout root exposed both as rootView and as linearLayout,
 * an inner border LinearLayout, a color button and a colorName TextView. inflate builds the tree
 * and passes it to bind. bind finds the three children by id and throws, naming the first missing
 * one, when any is absent.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class PaletteItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout border;

  @NonNull
  public final AppCompatButton color;

  @NonNull
  public final TextView colorName;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private PaletteItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout border,
      @NonNull AppCompatButton color, @NonNull TextView colorName,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.border = border;
    this.color = color;
    this.colorName = colorName;
    this.linearLayout = linearLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaletteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaletteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.palette_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaletteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // border, color and colorName are checked in that order, so the first absent one is the one
      // reported.
      id = R.id.border;
      LinearLayout border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.color;
      AppCompatButton color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.colorName;
      TextView colorName = ViewBindings.findChildViewById(rootView, id);
      if (colorName == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type would surface as ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new PaletteItemBinding((LinearLayout) rootView, border, color, colorName,
          linearLayout);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
