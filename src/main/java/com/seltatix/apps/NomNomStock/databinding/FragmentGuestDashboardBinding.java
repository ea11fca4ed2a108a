/*
 * Binds the fragment_guest_dashboard layout, whose root is a RelativeLayout, to typed, final
 * fields. The fields include both individual views and the RelativeLayout containers that group
 * them. inflate creates the tree from the layout resource and passes its root to bind. bind
 * resolves ten ids in a fixed order and builds the binding through the private constructor only
 * when every one is present. The first id it cannot find is turned into a resource name and thrown
 * in a NullPointerException.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class FragmentGuestDashboardBinding implements ViewBinding {
  /**
   * Returned by getRoot, after bind has cast the inflated root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appTitle;

  @NonNull
  public final ImageView background;

  /**
   * Container layouts are exposed as fields as well as their child views, so a whole group can be
   * handled through one reference.
   */
  @NonNull
  public final RelativeLayout buttonlayout;

  @NonNull
  public final NomNomButton createAccount;

  @NonNull
  public final NomNomTextView descriptionText;

  @NonNull
  public final Button learnMore;

  @NonNull
  public final RelativeLayout logoContainer;

  @NonNull
  public final ImageView navDrawerIcon;

  @NonNull
  public final RelativeLayout navIconContainer;

  @NonNull
  public final NomNomButton orderAsGuest;

  /**
   * Private, and reached only from bind once all ten lookups have succeeded.
   */
  private FragmentGuestDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appTitle, @NonNull ImageView background,
      @NonNull RelativeLayout buttonlayout, @NonNull NomNomButton createAccount,
      @NonNull NomNomTextView descriptionText, @NonNull Button learnMore,
      @NonNull RelativeLayout logoContainer, @NonNull ImageView navDrawerIcon,
      @NonNull RelativeLayout navIconContainer, @NonNull NomNomButton orderAsGuest) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.background = background;
    this.buttonlayout = buttonlayout;
    this.createAccount = createAccount;
    this.descriptionText = descriptionText;
    this.learnMore = learnMore;
    this.logoContainer = logoContainer;
    this.navDrawerIcon = navDrawerIcon;
    this.navIconContainer = navIconContainer;
    this.orderAsGuest = orderAsGuest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params, while attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_guest_dashboard, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestDashboardBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    // Any null lookup breaks to the error path after this block. For example, if learnMore is
    // absent, the first five lookups pass, id stays at R.id.learnMore, and the exception names
    // learnMore.
    missingId: {
      id = R.id.appTitle;
      ImageView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buttonlayout;
      RelativeLayout buttonlayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonlayout == null) {
        break missingId;
      }

      id = R.id.createAccount;
      // The generic lookup casts on assignment, so a view under createAccount that is not a
      // NomNomButton throws ClassCastException.
      NomNomButton createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      NomNomTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.learnMore;
      Button learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      RelativeLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.navDrawerIcon;
      ImageView navDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (navDrawerIcon == null) {
        break missingId;
      }

      id = R.id.navIconContainer;
      RelativeLayout navIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (navIconContainer == null) {
        break missingId;
      }

      id = R.id.orderAsGuest;
      NomNomButton orderAsGuest = ViewBindings.findChildViewById(rootView, id);
      if (orderAsGuest == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so any other root class fails with
      // ClassCastException.
      return new FragmentGuestDashboardBinding((RelativeLayout) rootView, appTitle, background,
          buttonlayout, createAccount, descriptionText, learnMore, logoContainer, navDrawerIcon,
          navIconContainer, orderAsGuest);
    }
    // Maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
