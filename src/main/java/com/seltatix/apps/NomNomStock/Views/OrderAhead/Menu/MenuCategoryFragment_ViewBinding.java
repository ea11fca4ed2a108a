/*
 * Looks up the menu category screen's text label, tab layout, pager, underline view and frame
 * container in the given root view and stores them on the fragment, then clears the same fields in
 * unbind. Each lookup is required, so a layout missing any of these ids makes construction throw
 * instead of leaving a null field.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class MenuCategoryFragment_ViewBinding implements Unbinder {
  private MenuCategoryFragment target;

  public MenuCategoryFragment_ViewBinding(MenuCategoryFragment target, View source) {
    this.target = target;

    target.textViewAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'textViewAll'", NomNomTextView.class);
    target.menuTabLayout = Utils.findRequiredViewAsType(source, R.id.menu_tab_layout, "field 'menuTabLayout'", TabLayout.class);
    target.viewPagerMenu = Utils.findRequiredViewAsType(source, R.id.view_pager_menu, "field 'viewPagerMenu'", ViewPager.class);
    target.underLineView = Utils.findRequiredView(source, R.id.vie_under_line, "field 'underLineView'");
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'frameContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MenuCategoryFragment target = this.target;
    // A null target marks bindings already released, so unbind may be called only once for each
    // binding object; a second call throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAll = null;
    target.menuTabLayout = null;
    target.viewPagerMenu = null;
    target.underLineView = null;
    target.frameContainer = null;
  }
}
