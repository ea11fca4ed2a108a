/*
 * Binds an activity's viewRules text view and its submit button. The button's debounced listener
 * forwards taps to submitBtnClicked, and unbind reverses both bindings. The one-argument
 * constructor looks up views under the decor view, so it belongs after the content view is set.
 */
package com.seltatix.apps.NomNomStock.Views.Passport;

import android.view.View;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubmitPassportConfirmationActivity_ViewBinding implements Unbinder {
  private SubmitPassportConfirmationActivity target;

  private View viewSubmitBtn;

  public SubmitPassportConfirmationActivity_ViewBinding(SubmitPassportConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitPassportConfirmationActivity_ViewBinding(final SubmitPassportConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewRules = Utils.findRequiredViewAsType(source, R.id.viewRules, "field 'viewRules'", NomNomTextView.class);
    // The submit button is required but has no target field, so it is stored here only so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'submitBtnClicked'");
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubmitPassportConfirmationActivity target = this.target;
    // Clearing target before the other steps makes any second unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRules = null;

    // Without this line the listener would keep a reference to the activity through the button
    // after unbind.
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
  }
}
