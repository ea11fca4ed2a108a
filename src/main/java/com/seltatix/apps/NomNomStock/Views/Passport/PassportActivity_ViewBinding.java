/*
 * Connects an activity's layout to its fields and click handlers. The constructor looks up each
 * required view under a root view, stores typed references on the target, and installs debounced
 * listeners that call the target's handlers; unbind undoes all of it. The one-argument constructor
 * searches the window's decor view, so it must run after the content view is set. Each view with a
 * listener is also kept in a private field, because unbind needs it to detach the listener even
 * when the target has no field for that view.
 */
package com.seltatix.apps.NomNomStock.Views.Passport;

import android.view.View;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PassportActivity_ViewBinding implements Unbinder {
  private PassportActivity target;

  private View viewCreatePassportBtn;

  private View viewRules;

  private View viewTermsAndConditions;

  public PassportActivity_ViewBinding(PassportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PassportActivity_ViewBinding(final PassportActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the takePhoto field and the click listener. A missing id throws with
    // the quoted description, and castView throws if the view is not a NomNomButton.
    view = Utils.findRequiredView(source, R.id.createPassportBtn, "field 'takePhoto' and method 'onClick'");
    target.takePhoto = Utils.castView(view, R.id.createPassportBtn, "field 'takePhoto'", NomNomButton.class);
    viewCreatePassportBtn = view;
    // A click arriving before click handling is re-enabled on the main thread after the previous
    // one is dropped, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", NomNomImageView.class);
    view = Utils.findRequiredView(source, R.id.rules, "field 'rules' and method 'rules'");
    target.rules = Utils.castView(view, R.id.rules, "field 'rules'", NomNomTextView.class);
    viewRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rules();
      }
    });
    // The terms view gets only a listener and no target field, so this private reference is the
    // only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.termsAndConditions, "method 'termsAndConditions'");
    viewTermsAndConditions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.termsAndConditions();
      }
    });
  }

  @Override
  public void unbind() {
    PassportActivity target = this.target;
    // A second unbind call throws instead of returning quietly. Clearing target first marks this
    // binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takePhoto = null;
    target.imageView = null;
    target.rules = null;

    viewCreatePassportBtn.setOnClickListener(null);
    viewCreatePassportBtn = null;
    viewRules.setOnClickListener(null);
    viewRules = null;
    viewTermsAndConditions.setOnClickListener(null);
    viewTermsAndConditions = null;
  }
}
