/*
 * Binds the activity_edit_card layout, whose root is a RelativeLayout, to three typed view fields:
 * an image, a RecyclerView and a button. bind resolves them in declaration order and throws a
 * NullPointerException naming the first id it cannot find, so a returned instance has no null
 * fields.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityEditCardBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView background;

  public final RecyclerView chooseRecyclerView;

  public final Button doneBtn;

  private ActivityEditCardBinding(RelativeLayout rootView, ImageView background,
      RecyclerView chooseRecyclerView, Button doneBtn) {
    this.rootView = rootView;
    this.background = background;
    this.chooseRecyclerView = chooseRecyclerView;
    this.doneBtn = doneBtn;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityEditCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEditCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so its layout parameters can be generated for the root, and
    // attaching is left to the check that follows.
    View root = inflater.inflate(R.layout.activity_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEditCardBinding bind(View rootView) {
    int id;
    // On a missing view the break jumps past the constructor call with id still holding that
    // view's id. For example, id is R.id.chooseRecyclerView when background is found but the list
    // is not.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.chooseRecyclerView;
      RecyclerView chooseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chooseRecyclerView == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityEditCardBinding((RelativeLayout) rootView, background, chooseRecyclerView,
          doneBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
