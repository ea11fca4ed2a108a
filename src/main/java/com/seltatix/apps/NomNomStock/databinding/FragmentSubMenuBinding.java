/*
 * Holds the views of the sub menu layout, whose root is a NestedScrollView, along with three
 * RecyclerViews and two TextViews. inflate builds the tree and passes it to bind. bind resolves
 * the children in a fixed order and throws, naming the first id it does not find. The root is kept
 * twice, privately as root for getRoot and publicly as nestedScrollView, and both refer to one
 * object.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSubMenuBinding {
  @NonNull
  private final NestedScrollView root;

  /**
   * One of three RecyclerViews here; only the field names tell them apart, so code must pick the
   * field that matches the intended list.
   */
  @NonNull
  public final RecyclerView disclaimerRecycler;

  @NonNull
  public final TextView menuDetails;

  /**
   * Same object as root, exposed under a public name.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView tradmarkDisclaimerRecycler;

  @NonNull
  public final TextView tramarkTitle;

  private FragmentSubMenuBinding(@NonNull NestedScrollView root,
      @NonNull RecyclerView disclaimerRecycler, @NonNull TextView menuDetails,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView tradmarkDisclaimerRecycler, @NonNull TextView tramarkTitle) {
    this.root = root;
    this.disclaimerRecycler = disclaimerRecycler;
    this.menuDetails = menuDetails;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tradmarkDisclaimerRecycler = tradmarkDisclaimerRecycler;
    this.tramarkTitle = tramarkTitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root must be a NestedScrollView, since bind casts it to that type.
    View root = inflater.inflate(R.layout.fragment_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.disclaimerRecycler;
      RecyclerView disclaimerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerRecycler == null) {
        break missingId;
      }

      // The resource id is menu_details while the field is menuDetails, so searching the layout by
      // the field name will not find this id.
      id = R.id.menu_details;
      TextView menuDetails = ViewBindings.findChildViewById(rootView, id);
      if (menuDetails == null) {
        break missingId;
      }

      // Cast rather than looked up because it is the root. A root of another type throws
      // ClassCastException here, after the two earlier lookups have already succeeded.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tradmarkDisclaimerRecycler;
      RecyclerView tradmarkDisclaimerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tradmarkDisclaimerRecycler == null) {
        break missingId;
      }

      id = R.id.tramarkTitle;
      TextView tramarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tramarkTitle == null) {
        break missingId;
      }

      return new FragmentSubMenuBinding((NestedScrollView) rootView, disclaimerRecycler,
          menuDetails, nestedScrollView, recyclerView, tradmarkDisclaimerRecycler, tramarkTitle);
    }
    // For example, if only tradmarkDisclaimerRecycler is absent, id equals
    // R.id.tradmarkDisclaimerRecycler at the break, so the message names that id.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
