/*
 * Holds typed references to the five required child views of the long_menu_categories_adapter
 * layout, so callers reach them without their own id lookups. Both inflate overloads end in bind,
 * which searches under the root for each child by id and builds an instance only once all five are
 * found; otherwise it throws a NullPointerException naming the first absent id. The root must be a
 * ConstraintLayout, because bind casts it. Every field is set once in the private constructor and
 * never changes.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;

public final class LongMenuCategoriesAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView categoryDescription;

  @NonNull
  public final AppCompatTextView categoryName;

  @NonNull
  public final LinearLayout disclaimersView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view;

  private LongMenuCategoriesAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView categoryDescription, @NonNull AppCompatTextView categoryName,
      @NonNull LinearLayout disclaimersView, @NonNull RecyclerView recyclerView,
      @NonNull View view) {
    this.rootView = rootView;
    this.categoryDescription = categoryDescription;
    this.categoryName = categoryName;
    this.disclaimersView = disclaimersView;
    this.recyclerView = recyclerView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongMenuCategoriesAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout parameters from, and the root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongMenuCategoriesAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false: with true the inflater would return parent instead of the
    // new root, and bind would then search and cast the wrong view. Parent is still passed so the
    // root gets layout parameters that suit it.
    View root = inflater.inflate(R.layout.long_menu_categories_adapter, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so that case needs a non-null parent or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongMenuCategoriesAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.categoryDescription;
      AppCompatTextView categoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (categoryDescription == null) {
        break missingId;
      }

      id = R.id.categoryName;
      AppCompatTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.disclaimersView;
      LinearLayout disclaimersView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimersView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LongMenuCategoriesAdapterBinding((ConstraintLayout) rootView, categoryDescription,
          categoryName, disclaimersView, recyclerView, view);
    }
    // id still holds the value set just before the failed lookup, e.g. if categoryDescription is
    // found but categoryName is not, the message ends with the full package:type/entry name of
    // R.id.categoryName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
