/*
 * Looks up four required views under a root view and stores them into the activity's fields.
 * Unbind nulls those fields so the activity no longer holds the views. The one-argument
 * constructor searches the window's decor view, so it must run after the content view is set.
 */
package com.seltatix.apps.NomNomStock.Views.CrossSell;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.apps.NomNomStock.R;

public class ActivityCrossSell_ViewBinding implements Unbinder {
  private ActivityCrossSell target;

  public ActivityCrossSell_ViewBinding(ActivityCrossSell target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCrossSell_ViewBinding(ActivityCrossSell target, View source) {
    this.target = target;

    // This field is filled from the view with id productModifiersLayout. If that view is missing
    // or is not a CrossSellLayout, the lookup throws with this description in its message.
    target.crossSellLayout = Utils.findRequiredViewAsType(source, R.id.productModifiersLayout, "field 'crossSellLayout'", CrossSellLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", AppCompatImageView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", AppCompatImageView.class);
    target.processOrder = Utils.findRequiredViewAsType(source, R.id.processOrder, "field 'processOrder'", NomNomButton.class);
  }

  @Override
  public void unbind() {
    ActivityCrossSell target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crossSellLayout = null;
    target.backBtn = null;
    target.closeBtn = null;
    target.processOrder = null;
  }
}
