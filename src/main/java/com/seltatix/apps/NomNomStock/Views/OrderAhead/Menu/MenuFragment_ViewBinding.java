/*
 * Connects the menu fragment to its layout: it finds the lists, the basket button and its count,
 * the favourites section, the disclaimer lists, the title and the scroll view. It also wires two
 * clicks, the basket button to showBasket and the search button to openSearchActivity. The two
 * clickable views are kept in fields of this binding, not only on the fragment, so unbind can
 * detach their listeners after nulling the fragment's fields. unbind must follow construction and
 * runs once.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  /**
   * Kept here because the fragment's basketFAB field is nulled in unbind before the listener is
   * removed, and the search button has no fragment field at all.
   */
  private View basketFabView;

  private View searchButtonView;

  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The basket view is fetched once as a plain View and then cast, so the same instance both
    // fills basketFAB and receives the click listener; the description names both uses for the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.basketFAB, "field 'basketFAB' and method 'showBasket'");
    target.basketFAB = Utils.castView(view, R.id.basketFAB, "field 'basketFAB'", FloatingActionButton.class);
    basketFabView = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled, so a
    // quick double tap calls showBasket once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.showBasket();
      }
    });
    target.basketFabCount = Utils.findRequiredViewAsType(source, R.id.basketFABText, "field 'basketFabCount'", NomNomTextView.class);
    target.basketFABContainer = Utils.findRequiredViewAsType(source, R.id.basketFABContainer, "field 'basketFABContainer'", FrameLayout.class);
    target.favoriteRecyclerView = Utils.findRequiredViewAsType(source, R.id.fav_recycler_view, "field 'favoriteRecyclerView'", RecyclerView.class);
    target.disclaimerRecycler = Utils.findRequiredViewAsType(source, R.id.disclaimerRecycler, "field 'disclaimerRecycler'", RecyclerView.class);
    target.tradmarkDisclaimerRecycler = Utils.findRequiredViewAsType(source, R.id.tradmarkDisclaimerRecycler, "field 'tradmarkDisclaimerRecycler'", RecyclerView.class);
    target.tramarkTitle = Utils.findRequiredViewAsType(source, R.id.tramarkTitle, "field 'tramarkTitle'", TextView.class);
    target.relativeLayoutFavSection = Utils.findRequiredViewAsType(source, R.id.rl_fav_section, "field 'relativeLayoutFavSection'", RelativeLayout.class);
    target.tvSeeAll = Utils.findRequiredViewAsType(source, R.id.tv_see_all, "field 'tvSeeAll'", NomNomTextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The search button is only a click source, so it is looked up without a type cast and is not
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.searchButton, "method 'openSearchActivity'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.openSearchActivity();
      }
    });
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.basketFAB = null;
    target.basketFabCount = null;
    target.basketFABContainer = null;
    target.favoriteRecyclerView = null;
    target.disclaimerRecycler = null;
    target.tradmarkDisclaimerRecycler = null;
    target.tramarkTitle = null;
    target.relativeLayoutFavSection = null;
    target.tvSeeAll = null;
    target.nestedScrollView = null;

    // Removing the listeners releases the anonymous click handlers, which capture the fragment,
    // from views that may outlive this binding.
    basketFabView.setOnClickListener(null);
    basketFabView = null;

    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
