/*
 * Binds the fragment_loyalty_stackmarket layout. inflate creates the view tree, and bind resolves
 * four required children under a ScrollView root into public fields. A missing child stops bind
 * with an exception that names it, and a root that is not a ScrollView fails the cast at
 * construction.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoyaltyStackmarketBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed ConstraintLayout despite its name, because bind casts the found view to that class.
   */
  @NonNull
  public final ConstraintLayout nestedScrollView;

  @NonNull
  public final NomNomTextView nomNomTextView5;

  @NonNull
  public final NomNomTextView nomNomTextView6;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLoyaltyStackmarketBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout nestedScrollView, @NonNull NomNomTextView nomNomTextView5,
      @NonNull NomNomTextView nomNomTextView6, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.nomNomTextView5 = nomNomTextView5;
    this.nomNomTextView6 = nomNomTextView6;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyStackmarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyStackmarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_loyalty_stackmarket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyStackmarketBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order. The first null breaks out with id still set to that view's
    // id.
    missingId: {
      id = R.id.nestedScrollView;
      ConstraintLayout nestedScrollView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nomNomTextView5;
      NomNomTextView nomNomTextView5 = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (nomNomTextView5 == null) {
        break missingId;
      }

      id = R.id.nomNomTextView6;
      NomNomTextView nomNomTextView6 = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (nomNomTextView6 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found. A wrong root type therefore
      // shows up as a ClassCastException, not as the missing-view message.
      return new FragmentLoyaltyStackmarketBinding((ScrollView) rootView, nestedScrollView,
          nomNomTextView5, nomNomTextView6, recyclerView);
    }
    // Example: if only recyclerView is absent, id is R.id.recyclerView here and the exception text
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
