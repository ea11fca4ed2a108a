/*
 * Connects a SignUpActivity's view fields to the views in its layout, and later releases them. The
 * constructor looks up each id under the source view and casts it to the field's type. Required
 * lookups throw when the id is absent, while the two social buttons and socialLogin use optional
 * lookups that leave the field null instead. The create-account view also gets a click listener
 * that calls createAccount on the activity. unbind undoes all of this and may run only once per
 * binding.
 */
package com.seltatix.apps.NomNomStock.Views.SignUp;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a null here marks a binding that has already been released.
   */
  private SignUpActivity target;

  /**
   * Held separately because unbind nulls the activity's createAccountButton field but still needs
   * the view to remove its click listener.
   */
  private View createAccountView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", MaterialEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", MaterialEditText.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", MaterialEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", MaterialEditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", MaterialEditText.class);
    target.validationAlert = Utils.findRequiredViewAsType(source, R.id.validationAlert, "field 'validationAlert'", LinearLayout.class);
    // An optional lookup returns null rather than throwing when the layout lacks the id, so
    // facebookButton, googleButton and socialLogin must be null-checked before use.
    target.facebookButton = Utils.findOptionalViewAsType(source, R.id.facebook_button, "field 'facebookButton'", RelativeLayout.class);
    target.googleButton = Utils.findOptionalViewAsType(source, R.id.google_button, "field 'googleButton'", RelativeLayout.class);
    target.socialLogin = Utils.findOptionalViewAsType(source, R.id.socialLogin, "field 'socialLogin'", LinearLayout.class);
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing-view error points to each use.
    View view = Utils.findRequiredView(source, R.id.createAccount, "field 'createAccountButton' and method 'createAccount'");
    target.createAccountButton = Utils.castView(view, R.id.createAccount, "field 'createAccountButton'", Button.class);
    createAccountView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick burst of taps does not call
    // createAccount several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createAccount();
      }
    });
    target.disclaimer = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimer'", NomNomTextView.class);
    target.disclaimerCheck = Utils.findRequiredViewAsType(source, R.id.disclaimerCheck, "field 'disclaimerCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // Calling unbind a second time throws here, so callers must unbind each binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstName = null;
    target.lastName = null;
    target.emailAddress = null;
    target.password = null;
    target.phoneNumber = null;
    target.validationAlert = null;
    target.facebookButton = null;
    target.googleButton = null;
    target.socialLogin = null;
    target.createAccountButton = null;
    target.disclaimer = null;
    target.disclaimerCheck = null;

    // The listener is removed before the reference is dropped, so later clicks on the view no
    // longer reach the released activity.
    createAccountView.setOnClickListener(null);
    createAccountView = null;
  }
}
