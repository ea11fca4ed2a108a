/*
 * Exposes the three views of the activity_choose_design layout: a background image, a RecyclerView
 * and a done button. Callers either inflate the layout through this class or bind a tree they
 * already have. Both paths end in bind, which returns a binding only when every view is found.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityChooseDesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RecyclerView chooseRecyclerView;

  @NonNull
  public final Button doneBtn;

  private ActivityChooseDesignBinding(@NonNull RelativeLayout root, @NonNull ImageView background,
      @NonNull RecyclerView chooseRecyclerView, @NonNull Button doneBtn) {
    this.root = root;
    this.background = background;
    this.chooseRecyclerView = chooseRecyclerView;
    this.doneBtn = doneBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChooseDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The flag below decides whether the root is added to
    // parent.
    View root = inflater.inflate(R.layout.activity_choose_design, parent, false);
    // Throws a NullPointerException at addView when true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseDesignBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if chooseRecyclerView is missing, background is
    // found, id becomes R.id.chooseRecyclerView, and the break skips the lookup of doneBtn.
    missingId: {
      id = R.id.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.chooseRecyclerView;
      RecyclerView chooseRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.chooseRecyclerView);
      if (chooseRecyclerView == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      // doneBtn is typed as a plain Button, so any Button subclass with this id also passes the
      // cast.
      Button doneBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.doneBtn);
      if (doneBtn == null) {
        break missingId;
      }

      return new ActivityChooseDesignBinding((RelativeLayout) rootView, background,
          chooseRecyclerView, doneBtn);
    }
    // Reports only the first missing id, since the block stops at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
