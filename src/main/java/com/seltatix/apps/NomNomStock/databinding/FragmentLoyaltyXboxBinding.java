/*
 * Binds the fragment_loyalty_xbox layout: a ScrollView root holding a RecyclerView, a LinearLayout
 * and a ViewPager, which bind looks up by id and stores in public fields. Either inflate overload
 * ends in bind, which throws with the name of the first missing id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoyaltyXboxBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView XBOXrecyclerView;

  @NonNull
  public final LinearLayout XBOXsliderDots;

  @NonNull
  public final ViewPager XBOXviewPager;

  private FragmentLoyaltyXboxBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView XBOXrecyclerView, @NonNull LinearLayout XBOXsliderDots,
      @NonNull ViewPager XBOXviewPager) {
    this.rootView = rootView;
    this.XBOXrecyclerView = XBOXrecyclerView;
    this.XBOXsliderDots = XBOXsliderDots;
    this.XBOXviewPager = XBOXviewPager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyXboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyXboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the layout root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_loyalty_xbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyXboxBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in order, and the first null exits with id naming that view.
    missingId: {
      id = R.id.XBOXrecyclerView;
      RecyclerView XBOXrecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (XBOXrecyclerView == null) {
        break missingId;
      }

      id = R.id.XBOXsliderDots;
      LinearLayout XBOXsliderDots = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (XBOXsliderDots == null) {
        break missingId;
      }

      id = R.id.XBOXviewPager;
      ViewPager XBOXviewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (XBOXviewPager == null) {
        break missingId;
      }

      // The ScrollView cast of the root runs only after all three children are found.
      return new FragmentLoyaltyXboxBinding((ScrollView) rootView, XBOXrecyclerView, XBOXsliderDots,
          XBOXviewPager);
    }
    // Example: XBOXrecyclerView resolves but XBOXsliderDots does not, so id is R.id.XBOXsliderDots
    // and the message names it. XBOXviewPager is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
