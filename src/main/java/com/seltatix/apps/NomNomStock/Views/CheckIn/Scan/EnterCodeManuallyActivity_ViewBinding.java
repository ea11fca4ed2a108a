/*
 * Attaches a click handler to the done button of the manual code entry screen that calls the
 * activity's onViewClicked, and removes it on unbind. The button is kept in doneButtonView only so
 * unbind can detach the listener; no activity field is bound.
 */
package com.seltatix.apps.NomNomStock.Views.CheckIn.Scan;

import android.view.View;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnterCodeManuallyActivity_ViewBinding implements Unbinder {
  private EnterCodeManuallyActivity target;

  private View doneButtonView;

  public EnterCodeManuallyActivity_ViewBinding(EnterCodeManuallyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterCodeManuallyActivity_ViewBinding(final EnterCodeManuallyActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.doneBtn, "method 'onViewClicked'");
    doneButtonView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
