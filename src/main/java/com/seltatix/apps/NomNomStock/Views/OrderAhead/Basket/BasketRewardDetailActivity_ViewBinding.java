/*
 * Binds the reward detail screen's image, date, name and message views and its apply and remove
 * buttons from a view tree. Each button gets a debounced listener that passes the tapped view to
 * onAddClick or onRemoveClick. unbind nulls the seven fields, detaches both listeners and throws
 * if called again.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BasketRewardDetailActivity_ViewBinding implements Unbinder {
  private BasketRewardDetailActivity target;

  private View applyButtonView;

  private View removeButtonView;

  public BasketRewardDetailActivity_ViewBinding(BasketRewardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BasketRewardDetailActivity_ViewBinding(final BasketRewardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCode'", ImageView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.bckImage, "field 'backgroundImage'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.rewardDate, "field 'date'", TextView.class);
    // Each button is found once and used twice: cast into its typed field and kept as a plain View
    // so unbind can reach its listener.
    view = Utils.findRequiredView(source, R.id.applyButton, "field 'applyButton' and method 'onAddClick'");
    target.applyButton = Utils.castView(view, R.id.applyButton, "field 'applyButton'", Button.class);
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on to match the View parameter of the activity's handlers.
        target.onAddClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.removeButton, "field 'removeButton' and method 'onRemoveClick'");
    target.removeButton = Utils.castView(view, R.id.removeButton, "field 'removeButton'", Button.class);
    removeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveClick(v);
      }
    });
    // The name and message are bound after the buttons; order matters only in that a failing id
    // leaves the fields bound before it set.
    target.rewardName = Utils.findRequiredViewAsType(source, R.id.rewardName, "field 'rewardName'", TextView.class);
    target.rewardMessage = Utils.findRequiredViewAsType(source, R.id.rewardMessage, "field 'rewardMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    BasketRewardDetailActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCode = null;
    target.backgroundImage = null;
    target.date = null;
    target.applyButton = null;
    target.removeButton = null;
    target.rewardName = null;
    target.rewardMessage = null;

    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    removeButtonView.setOnClickListener(null);
    removeButtonView = null;
  }
}
