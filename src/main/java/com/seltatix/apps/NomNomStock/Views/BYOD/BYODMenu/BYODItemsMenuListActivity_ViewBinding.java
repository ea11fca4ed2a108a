/*
 * Binds four views of the BYOD item-list activity's layout to the activity's fields and clears
 * them again. A binding is built against a view tree, either the window's decor view or a given
 * root, and fills every target field at once. Unbind must then be called exactly once; it drops
 * the link to the activity and nulls each field it filled.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODMenu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class BYODItemsMenuListActivity_ViewBinding implements Unbinder {
  private BYODItemsMenuListActivity target;

  public BYODItemsMenuListActivity_ViewBinding(BYODItemsMenuListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BYODItemsMenuListActivity_ViewBinding(BYODItemsMenuListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.basketIconTextLayout = Utils.findRequiredViewAsType(source, R.id.basketFABContainer, "field 'basketIconTextLayout'", FrameLayout.class);
    target.basketFABText = Utils.findRequiredViewAsType(source, R.id.basketFABText, "field 'basketFABText'", NomNomTextView.class);
    target.basketFAB = Utils.findRequiredViewAsType(source, R.id.basketFAB, "field 'basketFAB'", ImageView.class);
  }

  @Override
  public void unbind() {
    BYODItemsMenuListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.basketIconTextLayout = null;
    target.basketFABText = null;
    target.basketFAB = null;
  }
}
