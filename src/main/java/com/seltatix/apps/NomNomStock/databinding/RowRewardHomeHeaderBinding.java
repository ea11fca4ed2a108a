/*
 * Gives typed access to the views of the row_reward_home_header layout. inflate builds the view
 * tree and hands it to bind. bind finds seven child views and wraps them, together with the root,
 * in one holder whose fields never change. bind can also be called on a tree that was inflated
 * elsewhere. The root must be a RelativeLayout, and each child must exist with the expected type;
 * otherwise bind throws before any holder is made.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;

import androidx.viewbinding.ViewBindings;

public final class RowRewardHomeHeaderBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appTitle;

  @NonNull
  public final NomNomImageView dashboardFavorite;

  @NonNull
  public final NomNomImageView dashboardNewOrder;

  @NonNull
  public final NomNomImageView dashboardRecent;

  @NonNull
  public final NomNomImageView headerImage;

  /**
   * This is the same object as rootView, so this field and getRoot() always refer to one view.
   */
  @NonNull
  public final RelativeLayout homeHeader;

  @NonNull
  public final ImageView navDrawerIcon;

  @NonNull
  public final RelativeLayout navIconContainer;

  private RowRewardHomeHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appTitle, @NonNull NomNomImageView dashboardFavorite,
      @NonNull NomNomImageView dashboardNewOrder, @NonNull NomNomImageView dashboardRecent,
      @NonNull NomNomImageView headerImage, @NonNull RelativeLayout homeHeader,
      @NonNull ImageView navDrawerIcon, @NonNull RelativeLayout navIconContainer) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.dashboardFavorite = dashboardFavorite;
    this.dashboardNewOrder = dashboardNewOrder;
    this.dashboardRecent = dashboardRecent;
    this.headerImage = headerImage;
    this.homeHeader = homeHeader;
    this.navDrawerIcon = navDrawerIcon;
    this.navIconContainer = navIconContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRewardHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRewardHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, because attaching is always false here.
    // When attachToParent is true, the root is added by the addView call below instead.
    View root = inflater.inflate(R.layout.row_reward_home_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRewardHomeHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before it searches, and a null result leaves the block at once. So the
    // exception names the first missing view in lookup order: if appTitle and headerImage are both
    // absent, only appTitle is named. A view that has the id but the wrong class fails its cast
    // with ClassCastException instead.
    missingId: {
      id = R.id.appTitle;
      ImageView appTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.dashboardFavorite;
      NomNomImageView dashboardFavorite = (NomNomImageView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardFavorite == null) {
        break missingId;
      }

      id = R.id.dashboardNewOrder;
      NomNomImageView dashboardNewOrder = (NomNomImageView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardNewOrder == null) {
        break missingId;
      }

      id = R.id.dashboardRecent;
      NomNomImageView dashboardRecent = (NomNomImageView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardRecent == null) {
        break missingId;
      }

      id = R.id.headerImage;
      NomNomImageView headerImage = (NomNomImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // Taken straight from the root rather than searched, so it needs no null check and leaves id
      // unchanged.
      RelativeLayout homeHeader = (RelativeLayout) rootView;

      id = R.id.navDrawerIcon;
      ImageView navDrawerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navDrawerIcon == null) {
        break missingId;
      }

      id = R.id.navIconContainer;
      RelativeLayout navIconContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (navIconContainer == null) {
        break missingId;
      }

      return new RowRewardHomeHeaderBinding((RelativeLayout) rootView, appTitle, dashboardFavorite,
          dashboardNewOrder, dashboardRecent, headerImage, homeHeader, navDrawerIcon,
          navIconContainer);
    }
    // getResourceName turns the int id into its full resource name, package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
