/*
 * Binds the views of the fragment_menu_category layout, whose root is a ConstraintLayout, to typed
 * final fields. inflate builds the layout and passes it to bind, which looks up the seven required
 * children. The private constructor then stores those children together with the root. A missing
 * child makes bind throw, naming the ID that was not found, so any instance that exists has all of
 * its fields set.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentMenuCategoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NomNomTextView deliverFeeNote;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayoutCompat llTabLayout;

  @NonNull
  public final TabLayout menuTabLayout;

  @NonNull
  public final NomNomTextView tvAll;

  /**
   * Kept as plain View, so no cast is applied and a view of any class with R.id.vie_under_line
   * satisfies the lookup.
   */
  @NonNull
  public final View vieUnderLine;

  @NonNull
  public final ViewPager viewPagerMenu;

  private FragmentMenuCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull NomNomTextView deliverFeeNote, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayoutCompat llTabLayout, @NonNull TabLayout menuTabLayout,
      @NonNull NomNomTextView tvAll, @NonNull View vieUnderLine,
      @NonNull ViewPager viewPagerMenu) {
    this.rootView = rootView;
    this.deliverFeeNote = deliverFeeNote;
    this.frameContainer = frameContainer;
    this.llTabLayout = llTabLayout;
    this.menuTabLayout = menuTabLayout;
    this.tvAll = tvAll;
    this.vieUnderLine = vieUnderLine;
    this.viewPagerMenu = viewPagerMenu;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own ConstraintLayout; parent only supplies
    // LayoutParams, and attaching happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order written and the first failure breaks out with id still set. A
    // layout missing both tv_all and view_pager_menu is reported only as missing tv_all.
    missingId: {
      id = R.id.deliverFeeNote;
      NomNomTextView deliverFeeNote = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (deliverFeeNote == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayoutCompat llTabLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.menu_tab_layout;
      TabLayout menuTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      NomNomTextView tvAll = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.vie_under_line;
      View vieUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (vieUnderLine == null) {
        break missingId;
      }

      id = R.id.view_pager_menu;
      ViewPager viewPagerMenu = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMenu == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout, even when every child was found.
      return new FragmentMenuCategoryBinding((ConstraintLayout) rootView, deliverFeeNote,
          frameContainer, llTabLayout, menuTabLayout, tvAll, vieUnderLine, viewPagerMenu);
    }
    // Converts the numeric ID left by the failed lookup into its "package:id/name" form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
