/*
 * Binds the views of layout_favorite to typed public fields. Its ConstraintLayout root holds two
 * nested ConstraintLayouts, a done NomNomButton, a close image, two AppCompatTextView labels, and
 * the same entryField, entryFieldLayout and error ids as LayoutCustomFieldBinding. Both inflate
 * overloads build the tree unattached and hand it to bind. bind searches for eleven children by id
 * in field order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

public final class LayoutFavoriteBinding implements ViewBinding {
  /**
   * The root itself; it is cast in bind rather than searched for, unlike clMain and
   * clTransparentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NomNomButton btnDone;

  /**
   * A nested ConstraintLayout found by id below the root; it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clTransparentView;

  @NonNull
  public final TextInputEditText entryField;

  @NonNull
  public final TextInputLayout entryFieldLayout;

  /**
   * A ConstraintLayout Group, found and checked for null like the other children.
   */
  @NonNull
  public final Group errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AppCompatTextView textLab;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Private: instances come only from bind, after every one of the eleven lookups has returned a
   * view.
   */
  private LayoutFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull NomNomButton btnDone,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clTransparentView,
      @NonNull TextInputEditText entryField, @NonNull TextInputLayout entryFieldLayout,
      @NonNull Group errorContainer, @NonNull ImageView errorIcon, @NonNull TextView errorText,
      @NonNull ImageView imgClose, @NonNull AppCompatTextView textLab,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.clMain = clMain;
    this.clTransparentView = clTransparentView;
    this.entryField = entryField;
    this.entryFieldLayout = entryFieldLayout;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.imgClose = imgClose;
    this.textLab = textLab;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent. The
    // attach happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Each lookup first stores its id. If btn_done, cl_main and cl_transparent_view are found
      // but entryField is not, the break leaves id at R.id.entryField and the later seven ids are
      // never searched.
      id = R.id.btn_done;
      NomNomButton btnDone = ViewBindings.findChildViewById(rootView, R.id.btn_done);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, R.id.cl_main);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cl_transparent_view;
      ConstraintLayout clTransparentView = ViewBindings.findChildViewById(rootView, R.id.cl_transparent_view);
      if (clTransparentView == null) {
        break missingId;
      }

      id = R.id.entryField;
      TextInputEditText entryField = ViewBindings.findChildViewById(rootView, R.id.entryField);
      if (entryField == null) {
        break missingId;
      }

      // The entryField and error lookups use the same ids and types as in
      // LayoutCustomFieldBinding, so both bindings expose these five views under the same field
      // names.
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

      // Ids such as img_close, text_lab and text_title are snake_case; their fields are the
      // camelCase forms.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.text_lab;
      AppCompatTextView textLab = ViewBindings.findChildViewById(rootView, R.id.text_lab);
      if (textLab == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Otherwise ClassCastException
      // is thrown only after all eleven lookups succeed.
      return new LayoutFavoriteBinding((ConstraintLayout) rootView, btnDone, clMain,
          clTransparentView, entryField, entryFieldLayout, errorContainer, errorIcon, errorText,
          imgClose, textLab, textTitle);
    }
    // getResourceName gives the full package:type/name of the failed id, so the message points at
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
