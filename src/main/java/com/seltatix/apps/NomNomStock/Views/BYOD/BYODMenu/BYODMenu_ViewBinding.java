/*
 * Links six views of the BYOD menu screen's layout to fields on the menu activity, including its
 * toolbar and checkout button, and releases them on unbind. Construction looks up every view at
 * once under the given root. Unbind may run only once and nulls each bound field, so the activity
 * no longer holds the views.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODMenu;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class BYODMenu_ViewBinding implements Unbinder {
  private BYODMenu target;

  public BYODMenu_ViewBinding(BYODMenu target) {
    this(target, target.getWindow().getDecorView());
  }

  public BYODMenu_ViewBinding(BYODMenu target, View source) {
    this.target = target;

    // The field is filled from the id recyclerView1, not recyclerView, so renaming either the id
    // or the field means updating this line.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView'", RecyclerView.class);
    target.basketIconTextLayout = Utils.findRequiredViewAsType(source, R.id.basketFABContainer, "field 'basketIconTextLayout'", FrameLayout.class);
    target.basketFABText = Utils.findRequiredViewAsType(source, R.id.basketFABText, "field 'basketFABText'", NomNomTextView.class);
    // Here the basket button is cast to ImageButton, so the view at basketFAB in this layout must
    // have that type or the lookup fails.
    target.basketFAB = Utils.findRequiredViewAsType(source, R.id.basketFAB, "field 'basketFAB'", ImageButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewCheckBtn = Utils.findRequiredViewAsType(source, R.id.checkoutButton, "field 'viewCheckBtn'", Button.class);
  }

  @Override
  public void unbind() {
    BYODMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.basketIconTextLayout = null;
    target.basketFABText = null;
    target.basketFAB = null;
    target.toolbar = null;
    target.viewCheckBtn = null;
  }
}
