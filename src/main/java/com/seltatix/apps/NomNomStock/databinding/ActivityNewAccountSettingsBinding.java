/*
 * Typed holder for the twenty views of the new-account-settings layout, whose root is a
 * ScrollView. inflate builds the layout and passes its root to bind. bind resolves each required
 * view in the same order as the fields are declared, and the first missing id ends the search with
 * a NullPointerException naming that id. A finished binding exposes every view as a public final
 * field, so callers read them directly after a single bind.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;

public final class ActivityNewAccountSettingsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the type to ScrollView for callers.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomField birthdayTextInputLayout;

  /**
   * Typed as plain View, so any view class at this id satisfies bind, and only View methods are
   * available through this field.
   */
  @NonNull
  public final View changePasswordBottomBarrier;

  /**
   * Typed as a ConstraintLayout, so this button is a container of other views rather than a Button
   * widget.
   */
  @NonNull
  public final ConstraintLayout changePasswordButton;

  @NonNull
  public final ImageView checkOffers;

  @NonNull
  public final CustomField emailTextInputLayout;

  @NonNull
  public final CustomField firstTextInputLayout;

  @NonNull
  public final TextView freeCoins;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final CustomField lastTextInputLayout;

  @NonNull
  public final CustomField mobileTextInputLayout;

  @NonNull
  public final View orderBarrier;

  @NonNull
  public final TextView payday;

  @NonNull
  public final NomNomButton saveButton;

  @NonNull
  public final TextView signUpOffers;

  @NonNull
  public final ImageView stackCoins;

  /**
   * Declared as AppCompatImageView, narrower than the plain ImageView used for the close button,
   * so the view at this id must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView updateInfoBackBtn;

  @NonNull
  public final ImageView updateInfoCloseButton;

  @NonNull
  public final TextView updateInfoHeader;

  @NonNull
  public final TextView updateInfoSubHeader;

  @NonNull
  public final CustomField zipCodeTextInputLayout;

  /**
   * Private, and bind is its only caller. bind passes the arguments in the same order as the
   * parameters, so any reordering must change both.
   */
  private ActivityNewAccountSettingsBinding(@NonNull ScrollView rootView,
      @NonNull CustomField birthdayTextInputLayout, @NonNull View changePasswordBottomBarrier,
      @NonNull ConstraintLayout changePasswordButton, @NonNull ImageView checkOffers,
      @NonNull CustomField emailTextInputLayout, @NonNull CustomField firstTextInputLayout,
      @NonNull TextView freeCoins, @NonNull ImageView imgArrowRight,
      @NonNull CustomField lastTextInputLayout, @NonNull CustomField mobileTextInputLayout,
      @NonNull View orderBarrier, @NonNull TextView payday, @NonNull NomNomButton saveButton,
      @NonNull TextView signUpOffers, @NonNull ImageView stackCoins,
      @NonNull AppCompatImageView updateInfoBackBtn, @NonNull ImageView updateInfoCloseButton,
      @NonNull TextView updateInfoHeader, @NonNull TextView updateInfoSubHeader,
      @NonNull CustomField zipCodeTextInputLayout) {
    this.rootView = rootView;
    this.birthdayTextInputLayout = birthdayTextInputLayout;
    this.changePasswordBottomBarrier = changePasswordBottomBarrier;
    this.changePasswordButton = changePasswordButton;
    this.checkOffers = checkOffers;
    this.emailTextInputLayout = emailTextInputLayout;
    this.firstTextInputLayout = firstTextInputLayout;
    this.freeCoins = freeCoins;
    this.imgArrowRight = imgArrowRight;
    this.lastTextInputLayout = lastTextInputLayout;
    this.mobileTextInputLayout = mobileTextInputLayout;
    this.orderBarrier = orderBarrier;
    this.payday = payday;
    this.saveButton = saveButton;
    this.signUpOffers = signUpOffers;
    this.stackCoins = stackCoins;
    this.updateInfoBackBtn = updateInfoBackBtn;
    this.updateInfoCloseButton = updateInfoCloseButton;
    this.updateInfoHeader = updateInfoHeader;
    this.updateInfoSubHeader = updateInfoSubHeader;
    this.zipCodeTextInputLayout = zipCodeTextInputLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, whose return value would then be the parent. Adding
    // the root separately keeps bind working on the ScrollView itself.
    View root = inflater.inflate(R.layout.activity_new_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAccountSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup leave early with break. That skips the constructor
    // call and lands on the error path with id set.
    missingId: {
      id = R.id.birthdayTextInputLayout;
      // findChildViewById searches the root's children rather than matching the root itself. The
      // result is cast to the declared type, so a view of another class at this id fails with
      // ClassCastException.
      CustomField birthdayTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTextInputLayout == null) {
        break missingId;
      }

      id = R.id.changePasswordBottomBarrier;
      View changePasswordBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordBottomBarrier == null) {
        break missingId;
      }

      id = R.id.changePasswordButton;
      ConstraintLayout changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.checkOffers;
      ImageView checkOffers = ViewBindings.findChildViewById(rootView, id);
      if (checkOffers == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      CustomField emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.firstTextInputLayout;
      CustomField firstTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstTextInputLayout == null) {
        break missingId;
      }

      id = R.id.freeCoins;
      TextView freeCoins = ViewBindings.findChildViewById(rootView, id);
      if (freeCoins == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase, so searching the layout for
      // imgArrowRight will not find this view.
      id = R.id.img_arrow_right;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.lastTextInputLayout;
      CustomField lastTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastTextInputLayout == null) {
        break missingId;
      }

      id = R.id.mobileTextInputLayout;
      CustomField mobileTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileTextInputLayout == null) {
        break missingId;
      }

      id = R.id.orderBarrier;
      View orderBarrier = ViewBindings.findChildViewById(rootView, id);
      if (orderBarrier == null) {
        break missingId;
      }

      id = R.id.payday;
      TextView payday = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if the layout has every view up to orderBarrier but no payday, eleven lookups
      // succeed and this one returns null. The break then leaves id equal to R.id.payday, so the
      // message names payday.
      if (payday == null) {
        break missingId;
      }

      id = R.id.saveButton;
      NomNomButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The same naming split applies here: the layout id is sign_up_offers and the field is
      // signUpOffers.
      id = R.id.sign_up_offers;
      TextView signUpOffers = ViewBindings.findChildViewById(rootView, id);
      if (signUpOffers == null) {
        break missingId;
      }

      id = R.id.stackCoins;
      ImageView stackCoins = ViewBindings.findChildViewById(rootView, id);
      if (stackCoins == null) {
        break missingId;
      }

      id = R.id.updateInfoBackBtn;
      AppCompatImageView updateInfoBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoBackBtn == null) {
        break missingId;
      }

      id = R.id.updateInfoCloseButton;
      ImageView updateInfoCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoCloseButton == null) {
        break missingId;
      }

      id = R.id.updateInfoHeader;
      TextView updateInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoHeader == null) {
        break missingId;
      }

      id = R.id.updateInfoSubHeader;
      TextView updateInfoSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoSubHeader == null) {
        break missingId;
      }

      id = R.id.zipCodeTextInputLayout;
      CustomField zipCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeTextInputLayout == null) {
        break missingId;
      }

      // The top element must be a ScrollView or the cast throws. The argument order here mirrors
      // the constructor's parameter list.
      return new ActivityNewAccountSettingsBinding((ScrollView) rootView, birthdayTextInputLayout,
          changePasswordBottomBarrier, changePasswordButton, checkOffers, emailTextInputLayout,
          firstTextInputLayout, freeCoins, imgArrowRight, lastTextInputLayout, mobileTextInputLayout,
          orderBarrier, payday, saveButton, signUpOffers, stackCoins, updateInfoBackBtn,
          updateInfoCloseButton, updateInfoHeader, updateInfoSubHeader, zipCodeTextInputLayout);
    }
    // Only reached through a break, so id is the first lookup that returned null. getResourceName
    // converts it to a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning a partial binding, so no
    // binding is ever created with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
