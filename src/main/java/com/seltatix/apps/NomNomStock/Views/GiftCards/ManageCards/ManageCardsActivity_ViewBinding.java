/*
 * Fills five fields of a ManageCardsActivity from its layout: scroll view, background image,
 * pull-to-refresh layout, a poor-connection container kept as a plain View, and the done button.
 * No click handlers are attached here. SelectMergeCardActivity_ViewBinding extends this class and
 * adds one to the same done button.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.ManageCards;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class ManageCardsActivity_ViewBinding implements Unbinder {
  private ManageCardsActivity target;

  public ManageCardsActivity_ViewBinding(ManageCardsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing or the view is not the requested
   * class, so any layout used here must contain all five ids.
   */
  public ManageCardsActivity_ViewBinding(ManageCardsActivity target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.poorConnectionViewContainer = Utils.findRequiredView(source, R.id.poorConnectionViewContainer, "field 'poorConnectionViewContainer'");
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.doneButton, "field 'doneButton'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the activity's fields be cleared after the binding itself is
    // marked released.
    ManageCardsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.background = null;
    target.swipeRefreshLayout = null;
    target.poorConnectionViewContainer = null;
    target.doneButton = null;
  }
}
