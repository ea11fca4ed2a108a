/*
 * Binds the views of layout_custom_field to typed fields: a ConstraintLayout root holding a
 * TextInputEditText, its TextInputLayout, and an error Group with an icon and a text view. Both
 * inflate overloads build the view tree without letting the inflater attach it, then pass the root
 * to bind. bind looks up each child by id and is the only caller of the private constructor. A
 * missing child makes bind throw NullPointerException naming the first absent id, so a returned
 * binding never holds a null view.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCustomFieldBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the ViewBinding accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText entryField;

  @NonNull
  public final TextInputLayout entryFieldLayout;

  @NonNull
  public final Group errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  /**
   * Only bind calls this, and only after all five lookups have succeeded.
   */
  private LayoutCustomFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText entryField, @NonNull TextInputLayout entryFieldLayout,
      @NonNull Group errorContainer, @NonNull ImageView errorIcon, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.entryField = entryField;
    this.entryFieldLayout = entryFieldLayout;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and the caller must add
    // it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Passing parent still lets it build layout params
    // suited to that parent. When attachToParent is true, parent must be non-null, because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.layout_custom_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFieldBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view just searched. If
      // entryField is found but entryFieldLayout is not, the message reports entryFieldLayout.
      id = R.id.entryField;
      TextInputEditText entryField = ViewBindings.findChildViewById(rootView, R.id.entryField);
      if (entryField == null) {
        break missingId;
      }

      id = R.id.entryFieldLayout;
      TextInputLayout entryFieldLayout = ViewBindings.findChildViewById(rootView, R.id.entryFieldLayout);
      if (entryFieldLayout == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      Group errorContainer = ViewBindings.findChildViewById(rootView, R.id.errorContainer);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, R.id.errorIcon);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, R.id.errorText);
      if (errorText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root fails here with
      // ClassCastException.
      return new LayoutCustomFieldBinding((ConstraintLayout) rootView, entryField, entryFieldLayout,
          errorContainer, errorIcon, errorText);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
