/*
 * Binds the create-account cell layout: a ConstraintLayout root with a header, a description, a
 * logo image, a create-account button and five icon and text pairs. inflate builds the tree and
 * passes it to bind, which looks up fourteen child ids in turn and throws on the first missing
 * one. The root is exposed twice, through getRoot and the createAccountCell field, which refer to
 * the same object. Callers then fill the views or listen on them through the final fields.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

public final class CreateAccountCellBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each icon field pairs with the text field after it (birthday, offers, payGo, rewards, secret);
   * bind looks up each icon before its text, so a missing icon is reported before its label.
   */
  @NonNull
  public final ImageView birthdayIcon;

  @NonNull
  public final TextView birthdayIconText;

  /**
   * Holds the root itself, the same object as rootView; bind sets it by cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout createAccountCell;

  @NonNull
  public final NomNomButton createFreeAccountButton;

  @NonNull
  public final ImageView ihopLogo;

  @NonNull
  public final TextView loginMainDescription;

  @NonNull
  public final TextView loginTextHeader;

  @NonNull
  public final ImageView offersIcon;

  @NonNull
  public final TextView offersIconText;

  @NonNull
  public final ImageView payGoIcon;

  @NonNull
  public final TextView payGoIconText;

  @NonNull
  public final ImageView rewardsIcon;

  @NonNull
  public final TextView rewardsIconText;

  @NonNull
  public final ImageView secretIcon;

  @NonNull
  public final TextView secretIconText;

  /**
   * Sixteen parameters in a fixed order that bind's constructor call must match; createAccountCell
   * and rootView receive the same view.
   */
  private CreateAccountCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView birthdayIcon, @NonNull TextView birthdayIconText,
      @NonNull ConstraintLayout createAccountCell,
      @NonNull NomNomButton createFreeAccountButton, @NonNull ImageView ihopLogo,
      @NonNull TextView loginMainDescription, @NonNull TextView loginTextHeader,
      @NonNull ImageView offersIcon, @NonNull TextView offersIconText,
      @NonNull ImageView payGoIcon, @NonNull TextView payGoIconText,
      @NonNull ImageView rewardsIcon, @NonNull TextView rewardsIconText,
      @NonNull ImageView secretIcon, @NonNull TextView secretIconText) {
    this.rootView = rootView;
    this.birthdayIcon = birthdayIcon;
    this.birthdayIconText = birthdayIconText;
    this.createAccountCell = createAccountCell;
    this.createFreeAccountButton = createFreeAccountButton;
    this.ihopLogo = ihopLogo;
    this.loginMainDescription = loginMainDescription;
    this.loginTextHeader = loginTextHeader;
    this.offersIcon = offersIcon;
    this.offersIconText = offersIconText;
    this.payGoIcon = payGoIcon;
    this.payGoIconText = payGoIconText;
    this.rewardsIcon = rewardsIcon;
    this.rewardsIconText = rewardsIconText;
    this.secretIcon = secretIcon;
    this.secretIconText = secretIconText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAccountCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAccountCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent below rather than by the inflater; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.create_account_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAccountCellBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Fourteen lookups run in field order, and a break leaves id at the missing one; if only
    // rewardsIconText is absent, the eleven lookups before it succeed and the message names
    // rewardsIconText.
    missingId: {
      id = R.id.birthdayIcon;
      ImageView birthdayIcon = ViewBindings.findChildViewById(rootView, id);
      if (birthdayIcon == null) {
        break missingId;
      }

      id = R.id.birthdayIconText;
      TextView birthdayIconText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayIconText == null) {
        break missingId;
      }

      // The cell is the root, so it is taken by cast with no id to check; the cast throws
      // ClassCastException if the root is not a ConstraintLayout, before the remaining lookups
      // run.
      ConstraintLayout createAccountCell = (ConstraintLayout) rootView;

      id = R.id.createFreeAccountButton;
      NomNomButton createFreeAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createFreeAccountButton == null) {
        break missingId;
      }

      // This id uses underscores, like the two login ids below, while the icon ids are camelCase;
      // each must match the layout spelling exactly.
      id = R.id.ihop_logo;
      ImageView ihopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ihopLogo == null) {
        break missingId;
      }

      id = R.id.login_main_description;
      TextView loginMainDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginMainDescription == null) {
        break missingId;
      }

      id = R.id.login_text_header;
      TextView loginTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginTextHeader == null) {
        break missingId;
      }

      id = R.id.offersIcon;
      ImageView offersIcon = ViewBindings.findChildViewById(rootView, id);
      if (offersIcon == null) {
        break missingId;
      }

      id = R.id.offersIconText;
      TextView offersIconText = ViewBindings.findChildViewById(rootView, id);
      if (offersIconText == null) {
        break missingId;
      }

      id = R.id.payGoIcon;
      ImageView payGoIcon = ViewBindings.findChildViewById(rootView, id);
      if (payGoIcon == null) {
        break missingId;
      }

      id = R.id.payGoIconText;
      TextView payGoIconText = ViewBindings.findChildViewById(rootView, id);
      if (payGoIconText == null) {
        break missingId;
      }

      id = R.id.rewardsIcon;
      ImageView rewardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardsIcon == null) {
        break missingId;
      }

      id = R.id.rewardsIconText;
      TextView rewardsIconText = ViewBindings.findChildViewById(rootView, id);
      if (rewardsIconText == null) {
        break missingId;
      }

      id = R.id.secretIcon;
      ImageView secretIcon = ViewBindings.findChildViewById(rootView, id);
      if (secretIcon == null) {
        break missingId;
      }

      id = R.id.secretIconText;
      TextView secretIconText = ViewBindings.findChildViewById(rootView, id);
      if (secretIconText == null) {
        break missingId;
      }

      // rootView is cast again here; the same cast already succeeded above, so this one cannot
      // fail.
      return new CreateAccountCellBinding((ConstraintLayout) rootView, birthdayIcon,
          birthdayIconText, createAccountCell, createFreeAccountButton, ihopLogo,
          loginMainDescription, loginTextHeader, offersIcon, offersIconText, payGoIcon,
          payGoIconText, rewardsIcon, rewardsIconText, secretIcon, secretIconText);
    }
    // Reached only by a break; getResourceName gives the id's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
