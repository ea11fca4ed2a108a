/*
 * Binds CompleteMigrationActivity's create-account button on top of the fields bound by
 * SignUpActivity_ViewBinding, and routes its taps to createAccount. The parent binding runs first
 * in the constructor and is released last in unbind.
 */
package com.seltatix.apps.NomNomStock.Views.SignUp;

import android.view.View;
import android.widget.Button;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompleteMigrationActivity_ViewBinding extends SignUpActivity_ViewBinding {
  private CompleteMigrationActivity target;

  private View createAccountView;

  public CompleteMigrationActivity_ViewBinding(CompleteMigrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompleteMigrationActivity_ViewBinding(final CompleteMigrationActivity target, View source) {
    // The parent constructor binds the shared sign-up fields before this button is bound.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.createAccount, "field 'createAccount' and method 'createAccount'");
    target.createAccount = Utils.castView(view, R.id.createAccount, "field 'createAccount'", Button.class);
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
    CompleteMigrationActivity target = this.target;
    // A second unbind throws here, before the parent's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createAccount = null;

    createAccountView.setOnClickListener(null);
    createAccountView = null;

    // Parent fields are cleared only after this class's own button and listener are released.
    super.unbind();
  }
}
