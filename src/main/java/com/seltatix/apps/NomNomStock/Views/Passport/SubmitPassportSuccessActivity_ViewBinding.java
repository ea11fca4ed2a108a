/*
 * Binds a single close button on an activity to closeBtnClicked through a debounced listener. No
 * views are written into the activity's fields, so unbind only detaches the listener.
 */
package com.seltatix.apps.NomNomStock.Views.Passport;

import android.view.View;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubmitPassportSuccessActivity_ViewBinding implements Unbinder {
  private SubmitPassportSuccessActivity target;

  private View viewCloseBtn;

  public SubmitPassportSuccessActivity_ViewBinding(SubmitPassportSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitPassportSuccessActivity_ViewBinding(final SubmitPassportSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout under source has no closeBtn id, with the quoted description in the
    // message.
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'closeBtnClicked'");
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubmitPassportSuccessActivity target = this.target;
    // Works once: the first call nulls target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
  }
}
