/*
 * Binds an activity's two SwitchCompat toggles, background image and two text labels. Each view is
 * required, so the constructor throws if the layout lacks one or holds a view of another type. No
 * listeners are attached, so any switch handling is set up outside this class. unbind nulls all
 * five fields and may run only once.
 */
package com.seltatix.apps.NomNomStock.Views.Profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class NotificationPreferencesActivity_ViewBinding implements Unbinder {
  private NotificationPreferencesActivity target;

  public NotificationPreferencesActivity_ViewBinding(NotificationPreferencesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationPreferencesActivity_ViewBinding(NotificationPreferencesActivity target,
      View source) {
    this.target = target;

    // SwitchCompat comes from androidx appcompat. Declaring any other widget under this id would
    // fail the type check in findRequiredViewAsType.
    target.pushNotifications = Utils.findRequiredViewAsType(source, R.id.pushNotifications, "field 'pushNotifications'", SwitchCompat.class);
    target.emailSubscription = Utils.findRequiredViewAsType(source, R.id.emailSubscription, "field 'emailSubscription'", SwitchCompat.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.emailText, "field 'emailText'", TextView.class);
    target.notText = Utils.findRequiredViewAsType(source, R.id.notText, "field 'notText'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationPreferencesActivity target = this.target;
    // Clearing target first makes a second unbind call fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushNotifications = null;
    target.emailSubscription = null;
    target.background = null;
    target.emailText = null;
    target.notText = null;
  }
}
