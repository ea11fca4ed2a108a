/*
 * Binds CompleteRegistrationActivity's reqText field and routes create-account taps to its
 * createAccount method, layered on SignUpActivity_ViewBinding. The parent binds first and is
 * released last.
 */
package com.seltatix.apps.NomNomStock.Views.SignUp;

import android.view.View;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompleteRegistrationActivity_ViewBinding extends SignUpActivity_ViewBinding {
  private CompleteRegistrationActivity target;

  private View createAccountView;

  public CompleteRegistrationActivity_ViewBinding(CompleteRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompleteRegistrationActivity_ViewBinding(final CompleteRegistrationActivity target,
      View source) {
    // Shared sign-up fields are bound by the parent before this class's own views.
    super(target, source);

    this.target = target;

    View view;
    target.reqText = Utils.findRequiredViewAsType(source, R.id.reqText, "field 'reqText'", TextView.class);
    // Only the click is wired here; no field in this activity holds the button.
    view = Utils.findRequiredView(source, R.id.createAccount, "method 'createAccount'");
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createAccount();
      }
    });
  }

  @Override
  public void unbind() {
    CompleteRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reqText = null;

    createAccountView.setOnClickListener(null);
    createAccountView = null;

    // Parent bindings are released after this class clears its own field and listener.
    super.unbind();
  }
}
