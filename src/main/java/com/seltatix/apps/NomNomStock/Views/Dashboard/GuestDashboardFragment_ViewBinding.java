/*
 * Binds the guest dashboard fragment's description text, nav drawer icon and learn-more button
 * fields. Clicks on learn-more go to learnMorePressed and clicks on createAccount go to signUp.
 * Only the two-argument constructor exists, so the caller passes the fragment's inflated view as
 * the root. Unbind nulls the three fields, then detaches both listeners; a second unbind throws.
 */
package com.seltatix.apps.NomNomStock.Views.Dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;

public class GuestDashboardFragment_ViewBinding implements Unbinder {
  private GuestDashboardFragment target;

  private View learnMoreView;

  private View createAccountView;

  public GuestDashboardFragment_ViewBinding(final GuestDashboardFragment target, View source) {
    this.target = target;

    View view;
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.descriptionText, "field 'descriptionText'", TextView.class);
    // The field navIcon is filled from id navDrawerIcon. The description uses the field name, so a
    // missing view is reported by field.
    target.navIcon = Utils.findRequiredViewAsType(source, R.id.navDrawerIcon, "field 'navIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.learnMore, "field 'learnMoreBtn' and method 'learnMorePressed'");
    target.learnMoreBtn = Utils.castView(view, R.id.learnMore, "field 'learnMoreBtn'", Button.class);
    learnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.learnMorePressed();
      }
    });
    // createAccount has no field, only a listener, so its view is kept solely in createAccountView
    // for use in unbind.
    view = Utils.findRequiredView(source, R.id.createAccount, "method 'signUp'");
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
  }

  @Override
  public void unbind() {
    GuestDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionText = null;
    target.navIcon = null;
    target.learnMoreBtn = null;

    learnMoreView.setOnClickListener(null);
    learnMoreView = null;
    createAccountView.setOnClickListener(null);
    createAccountView = null;
  }
}
