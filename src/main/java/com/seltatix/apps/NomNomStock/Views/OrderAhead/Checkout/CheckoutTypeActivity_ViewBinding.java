/*
 * Binds the checkout-type activity's TabLayout and ViewPager into its fields, looking both up by
 * id, and nulls them again on a single call to unbind.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.NomNomStock.R;

public class CheckoutTypeActivity_ViewBinding implements Unbinder {
  private CheckoutTypeActivity target;

  public CheckoutTypeActivity_ViewBinding(CheckoutTypeActivity target) {
    // Searches from the window's decor view, so the content view must be set first or a required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CheckoutTypeActivity_ViewBinding(CheckoutTypeActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CheckoutTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
