/*
 * Connects LogInActivity's view fields and click handlers to the inflated layout, and undoes this
 * in unbind. The constructor looks up each required view by id and stores it on the activity. It
 * then attaches debounced click listeners that call onClick, forgotPassword, connectWithFb and
 * connectWithGoogle. The clicked views are also kept in this class so unbind can detach those
 * listeners later.
 */
package com.seltatix.apps.NomNomStock.Views.LogIn;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LogInActivity_ViewBinding implements Unbinder {
  private LogInActivity target;

  private View loginButtonView;

  private View forgotPasswordView;

  private View facebookButtonView;

  private View googleButtonView;

  public LogInActivity_ViewBinding(LogInActivity target, View view) {
    this.target = target;

    View view1;
    // A missing id makes the lookup throw, and the quoted description names the field or method in
    // that message.
    target.emailAddress = Utils.findRequiredViewAsType(view, R.id.emailAddress, "field 'emailAddress'", MaterialEditText.class);
    target.password = Utils.findRequiredViewAsType(view, R.id.password, "field 'password'", MaterialEditText.class);
    view1 = Utils.findRequiredView(view, R.id.loginButton, "field 'logInButton' and method 'onClick'");
    target.logInButton = Utils.castView(view1, R.id.loginButton, "field 'logInButton'", Button.class);
    loginButtonView = view1;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so a double tap
    // does not call onClick twice in a row.
    loginButtonView.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onClick(); } });
    target.fbLoginText = Utils.findRequiredViewAsType(view, R.id.fbLoginText, "field 'fbLoginText'", TextView.class);
    target.googleLoginText = Utils.findRequiredViewAsType(view, R.id.googleLoginText, "field 'googleLoginText'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.forgotPassword, "method 'forgotPassword'");
    forgotPasswordView = view1;
    forgotPasswordView.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.forgotPassword(); } });
    view1 = Utils.findRequiredView(view, R.id.facebook_button, "method 'connectWithFb'");
    facebookButtonView = view1;
    facebookButtonView.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.connectWithFb(); } });
    view1 = Utils.findRequiredView(view, R.id.google_button, "method 'connectWithGoogle'");
    googleButtonView = view1;
    googleButtonView.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.connectWithGoogle(); } });
  }

  @Override
  public void unbind() {
    LogInActivity target = this.target;
    // Nulling target first makes a second unbind call fail at once instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailAddress = null;
    target.password = null;
    target.logInButton = null;
    target.fbLoginText = null;
    target.googleLoginText = null;

    // Listeners are removed so the views stop referencing the activity after unbinding.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
    googleButtonView.setOnClickListener(null);
    googleButtonView = null;
  }
}
