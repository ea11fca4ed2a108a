/*
 * Wraps the notification-preferences layout. inflate builds R.layout.activity_notification_prefs
 * and passes its root to bind, which checks each required child in turn and stores it in a final
 * field. Two switches and their labels are exposed as plain views. The two dividers are exposed as
 * separate DividerBinding objects, each bound to its own included view. Callers use getRoot for
 * the tree and the public fields for the children, and bind throws on the first child it cannot
 * find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;

public final class ActivityNotificationPrefsBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * The two divider fields are distinct DividerBinding objects of the same type, one for each
   * included divider view.
   */
  @NonNull
  public final DividerBinding divPrefOne;

  @NonNull
  public final DividerBinding divPrefTwo;

  @NonNull
  public final SwitchCompat emailSubscription;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView notText;

  @NonNull
  public final SwitchCompat pushNotifications;

  @NonNull
  public final RelativeLayout relPrefOne;

  @NonNull
  public final RelativeLayout relPrefTwo;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ActivityNotificationPrefsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull DividerBinding divPrefOne,
      @NonNull DividerBinding divPrefTwo, @NonNull SwitchCompat emailSubscription,
      @NonNull TextView emailText, @NonNull TextView notText,
      @NonNull SwitchCompat pushNotifications, @NonNull RelativeLayout relPrefOne,
      @NonNull RelativeLayout relPrefTwo) {
    this.rootView = rootView;
    this.background = background;
    this.divPrefOne = divPrefOne;
    this.divPrefTwo = divPrefTwo;
    this.emailSubscription = emailSubscription;
    this.emailText = emailText;
    this.notText = notText;
    this.pushNotifications = pushNotifications;
    this.relPrefOne = relPrefOne;
    this.relPrefTwo = relPrefTwo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationPrefsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationPrefsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification_prefs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationPrefsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Children are checked in a fixed order, and the first missing one ends the search, so later
    // absent views go unreported.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.divPrefOne;
      View divPrefOne = ViewBindings.findChildViewById(rootView, id);
      if (divPrefOne == null) {
        break missingId;
      }
      // Binding the included divider checks its own children too, so a problem inside it can throw
      // from DividerBinding.bind rather than from here.
      DividerBinding binding_divPrefOne = DividerBinding.bind(divPrefOne);

      id = R.id.divPrefTwo;
      View divPrefTwo = ViewBindings.findChildViewById(rootView, id);
      if (divPrefTwo == null) {
        break missingId;
      }
      // Same as the first divider, but bound from its own id, so each DividerBinding wraps a
      // different view.
      DividerBinding binding_divPrefTwo = DividerBinding.bind(divPrefTwo);

      id = R.id.emailSubscription;
      SwitchCompat emailSubscription = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscription == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.notText;
      TextView notText = ViewBindings.findChildViewById(rootView, id);
      if (notText == null) {
        break missingId;
      }

      id = R.id.pushNotifications;
      SwitchCompat pushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (pushNotifications == null) {
        break missingId;
      }

      id = R.id.relPrefOne;
      RelativeLayout relPrefOne = ViewBindings.findChildViewById(rootView, id);
      if (relPrefOne == null) {
        break missingId;
      }

      id = R.id.relPrefTwo;
      RelativeLayout relPrefTwo = ViewBindings.findChildViewById(rootView, id);
      if (relPrefTwo == null) {
        break missingId;
      }

      // Casting assumes a RelativeLayout root. A layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityNotificationPrefsBinding((RelativeLayout) rootView, background,
          binding_divPrefOne, binding_divPrefTwo, emailSubscription, emailText, notText,
          pushNotifications, relPrefOne, relPrefTwo);
    }
    // getResourceName converts the failing id into a readable name such as package:id/emailText
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
