/*
 * Binds the activity_enter_code_manually layout, rooted at a ConstraintLayout, to a button, an
 * edit text, an image, a text view and a nested ToolbarBinding for the included toolbar. bind
 * checks each id in order. The include is first found as a plain View and then wrapped by
 * ToolbarBinding.bind, so the outer binding holds the inner binding rather than the raw view.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityEnterCodeManuallyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button doneBtn;

  public final EditText editText;

  public final ImageView imageView2;

  /**
   * Nested binding whose root is the view found under R.id.include, giving access to the toolbar's
   * own child views.
   */
  public final ToolbarBinding include;

  public final TextView textView2;

  private ActivityEnterCodeManuallyBinding(ConstraintLayout rootView, Button doneBtn,
      EditText editText, ImageView imageView2, ToolbarBinding include, TextView textView2) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.editText = editText;
    this.imageView2 = imageView2;
    this.include = include;
    this.textView2 = textView2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityEnterCodeManuallyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEnterCodeManuallyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout parameters without adding it yet.
    View root = inflater.inflate(R.layout.activity_enter_code_manually, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEnterCodeManuallyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.doneBtn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.include;
      // Typed as a plain View because only its presence is checked here. ToolbarBinding.bind
      // receives it in the next step, and afterwards textView2 is still searched from the outer
      // root.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ActivityEnterCodeManuallyBinding((ConstraintLayout) rootView, doneBtn, editText,
          imageView2, binding_include, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
