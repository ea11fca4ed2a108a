/*
 * Binds the fragment_delete_account layout to typed, final fields. inflate produces the view tree,
 * and bind looks up each of the five required ids in a fixed order. bind hands the results to the
 * private constructor only when all five are present. If any id is missing, bind throws a
 * NullPointerException that names the first missing id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView crossBtn;

  @NonNull
  public final NomNomButton deleteButton;

  @NonNull
  public final NomNomTextView deleteText;

  @NonNull
  public final NomNomTextView title;

  /**
   * Private, so each instance comes from bind after its checks have passed.
   */
  private FragmentDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView crossBtn,
      @NonNull NomNomButton deleteButton, @NonNull NomNomTextView deleteText,
      @NonNull NomNomTextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.crossBtn = crossBtn;
    this.deleteButton = deleteButton;
    this.deleteText = deleteText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. addView below attaches it, and that call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // A missing view jumps past the return to the error path below. For example, if cross_btn is
    // absent, backBtn is found first, id is left at R.id.cross_btn, and that name ends up in the
    // message.
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cross_btn;
      AppCompatImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      // The lookup is generic and casts on assignment, so a view under deleteButton that is not a
      // NomNomButton throws ClassCastException.
      NomNomButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_text;
      NomNomTextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.title;
      NomNomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException for any other root
      // class.
      return new FragmentDeleteAccountBinding((ConstraintLayout) rootView, backBtn, crossBtn,
          deleteButton, deleteText, title);
    }
    // Reads the resource name of the id that failed, for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
