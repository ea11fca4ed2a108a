/*
 * Binds a ScrollView-rooted settings layout holding twenty-four named child views: six CustomField
 * views, seven TextViews, four ImageViews, three ConstraintLayouts, one NomNomButton, one
 * AppCompatImageView and two plain View references. inflate builds the tree from
 * R.layout.fragment_account_settings, attaches it only when asked, and passes the root to bind.
 * bind looks up every child by ID in one fixed sequence and builds the binding only when all are
 * found, so a constructed instance never holds a null field. Callers use the public final fields
 * for the children and getRoot() for the ScrollView.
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

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

/**
 * Provides direct access to all the views for a single view binding.
 */
@SuppressWarnings("all")
public final class FragmentAccountSettingsBinding {
  /**
   * Kept private and exposed through getRoot(). It is the same object bind received, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomField birthdayTextInputLayout;

  /**
   * Typed as plain View because bind stores the lookup result without a cast, so any view type
   * under this ID is accepted; deleteBottomBarrier is handled the same way.
   */
  @NonNull
  public final View changePasswordBottomBarrier;

  @NonNull
  public final ConstraintLayout changePasswordButton;

  @NonNull
  public final ImageView checkOffers;

  @NonNull
  public final ConstraintLayout conCheckOffers;

  @NonNull
  public final View deleteBottomBarrier;

  @NonNull
  public final ConstraintLayout deleteButton;

  @NonNull
  public final ImageView deleteImgArrowRight;

  @NonNull
  public final CustomField emailTextInputLayout;

  @NonNull
  public final CustomField firstTextInputLayout;

  @NonNull
  public final TextView freeCoins;

  @NonNull
  public final CustomField lastTextInputLayout;

  @NonNull
  public final CustomField mobileTextInputLayout;

  @NonNull
  public final TextView payday;

  @NonNull
  public final NomNomButton saveButton;

  @NonNull
  public final TextView signUpOffers;

  @NonNull
  public final ImageView stackCoins;

  @NonNull
  public final TextView txtChangePassword;

  @NonNull
  public final TextView txtInfoChangePassword;

  /**
   * Declared as AppCompatImageView while the other image fields are ImageView, so the view under
   * R.id.updateInfoBackBtn must be an AppCompatImageView or subclass for the cast in bind to
   * succeed.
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
   * Private, so an instance can only come from bind, which supplies all twenty-four non-null
   * children. The parameter order here must match the argument order in bind, since several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentAccountSettingsBinding(@NonNull ScrollView rootView,
      @NonNull CustomField birthdayTextInputLayout, @NonNull View changePasswordBottomBarrier,
      @NonNull ConstraintLayout changePasswordButton, @NonNull ImageView checkOffers,
      @NonNull ConstraintLayout conCheckOffers, @NonNull View deleteBottomBarrier,
      @NonNull ConstraintLayout deleteButton, @NonNull ImageView deleteImgArrowRight,
      @NonNull CustomField emailTextInputLayout, @NonNull CustomField firstTextInputLayout,
      @NonNull TextView freeCoins, @NonNull CustomField lastTextInputLayout,
      @NonNull CustomField mobileTextInputLayout, @NonNull TextView payday,
      @NonNull NomNomButton saveButton, @NonNull TextView signUpOffers, @NonNull ImageView stackCoins,
      @NonNull TextView txtChangePassword, @NonNull TextView txtInfoChangePassword,
      @NonNull AppCompatImageView updateInfoBackBtn, @NonNull ImageView updateInfoCloseButton,
      @NonNull TextView updateInfoHeader, @NonNull TextView updateInfoSubHeader,
      @NonNull CustomField zipCodeTextInputLayout) {
    this.rootView = rootView;
    this.birthdayTextInputLayout = birthdayTextInputLayout;
    this.changePasswordBottomBarrier = changePasswordBottomBarrier;
    this.changePasswordButton = changePasswordButton;
    this.checkOffers = checkOffers;
    this.conCheckOffers = conCheckOffers;
    this.deleteBottomBarrier = deleteBottomBarrier;
    this.deleteButton = deleteButton;
    this.deleteImgArrowRight = deleteImgArrowRight;
    this.emailTextInputLayout = emailTextInputLayout;
    this.firstTextInputLayout = firstTextInputLayout;
    this.freeCoins = freeCoins;
    this.lastTextInputLayout = lastTextInputLayout;
    this.mobileTextInputLayout = mobileTextInputLayout;
    this.payday = payday;
    this.saveButton = saveButton;
    this.signUpOffers = signUpOffers;
    this.stackCoins = stackCoins;
    this.txtChangePassword = txtChangePassword;
    this.txtInfoChangePassword = txtInfoChangePassword;
    this.updateInfoBackBtn = updateInfoBackBtn;
    this.updateInfoCloseButton = updateInfoCloseButton;
    this.updateInfoHeader = updateInfoHeader;
    this.updateInfoSubHeader = updateInfoSubHeader;
    this.zipCodeTextInputLayout = zipCodeTextInputLayout;
  }

  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, so changes made through it affect the
    // inflated tree directly.
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and attachToParent false; with no parent, root layout attributes
    // that depend on a parent's layout parameters are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root;
    // The inflater is asked not to attach so it returns the ScrollView itself rather than the
    // parent. addView below does the attaching when requested, and that path requires parent to be
    // non-null.
    root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View view) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id naming the lookup that
    // returned null. The checks follow the field order and stop at the first absent view.
    missingId: {
      id = R.id.birthdayTextInputLayout;
      CustomField birthdayTextInputLayout = (CustomField) ViewBindings.findChildViewById(view, id);
      if (birthdayTextInputLayout == null) {
        break missingId;
      }

      id = R.id.changePasswordBottomBarrier;
      // No cast is applied here, so this lookup fails only when the ID is absent, never because of
      // the view's type.
      View changePasswordBottomBarrier = ViewBindings.findChildViewById(view, id);
      if (changePasswordBottomBarrier == null) {
        break missingId;
      }

      id = R.id.changePasswordButton;
      // This cast and every later one throws ClassCastException, not the missing-view
      // NullPointerException, when a view exists under the ID but has a different type.
      ConstraintLayout changePasswordButton = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.checkOffers;
      ImageView checkOffers = (ImageView) ViewBindings.findChildViewById(view, id);
      if (checkOffers == null) {
        break missingId;
      }

      // The resource ID here uses underscores while the field does not. The same split applies to
      // delete_img_arrow_right, sign_up_offers, txt_change_password and txt_info_change_password,
      // so renaming an ID in the layout changes which constant is looked up.
      id = R.id.con_checkOffers;
      ConstraintLayout conCheckOffers = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (conCheckOffers == null) {
        break missingId;
      }

      id = R.id.deleteBottomBarrier;
      View deleteBottomBarrier = ViewBindings.findChildViewById(view, id);
      if (deleteBottomBarrier == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ConstraintLayout deleteButton = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_img_arrow_right;
      ImageView deleteImgArrowRight = (ImageView) ViewBindings.findChildViewById(view, id);
      if (deleteImgArrowRight == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      CustomField emailTextInputLayout = (CustomField) ViewBindings.findChildViewById(view, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.firstTextInputLayout;
      CustomField firstTextInputLayout = (CustomField) ViewBindings.findChildViewById(view, id);
      if (firstTextInputLayout == null) {
        break missingId;
      }

      id = R.id.freeCoins;
      TextView freeCoins = (TextView) ViewBindings.findChildViewById(view, id);
      if (freeCoins == null) {
        break missingId;
      }

      id = R.id.lastTextInputLayout;
      CustomField lastTextInputLayout = (CustomField) ViewBindings.findChildViewById(view, id);
      if (lastTextInputLayout == null) {
        break missingId;
      }

      id = R.id.mobileTextInputLayout;
      CustomField mobileTextInputLayout = (CustomField) ViewBindings.findChildViewById(view, id);
      if (mobileTextInputLayout == null) {
        break missingId;
      }

      id = R.id.payday;
      TextView payday = (TextView) ViewBindings.findChildViewById(view, id);
      if (payday == null) {
        break missingId;
      }

      id = R.id.saveButton;
      NomNomButton saveButton = (NomNomButton) ViewBindings.findChildViewById(view, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sign_up_offers;
      TextView signUpOffers = (TextView) ViewBindings.findChildViewById(view, id);
      if (signUpOffers == null) {
        break missingId;
      }

      id = R.id.stackCoins;
      ImageView stackCoins = (ImageView) ViewBindings.findChildViewById(view, id);
      if (stackCoins == null) {
        break missingId;
      }

      id = R.id.txt_change_password;
      TextView txtChangePassword = (TextView) ViewBindings.findChildViewById(view, id);
      if (txtChangePassword == null) {
        break missingId;
      }

      id = R.id.txt_info_change_password;
      TextView txtInfoChangePassword = (TextView) ViewBindings.findChildViewById(view, id);
      if (txtInfoChangePassword == null) {
        break missingId;
      }

      id = R.id.updateInfoBackBtn;
      AppCompatImageView updateInfoBackBtn = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (updateInfoBackBtn == null) {
        break missingId;
      }

      id = R.id.updateInfoCloseButton;
      ImageView updateInfoCloseButton = (ImageView) ViewBindings.findChildViewById(view, id);
      if (updateInfoCloseButton == null) {
        break missingId;
      }

      id = R.id.updateInfoHeader;
      TextView updateInfoHeader = (TextView) ViewBindings.findChildViewById(view, id);
      if (updateInfoHeader == null) {
        break missingId;
      }

      id = R.id.updateInfoSubHeader;
      TextView updateInfoSubHeader = (TextView) ViewBindings.findChildViewById(view, id);
      if (updateInfoSubHeader == null) {
        break missingId;
      }

      id = R.id.zipCodeTextInputLayout;
      CustomField zipCodeTextInputLayout = (CustomField) ViewBindings.findChildViewById(view, id);
      if (zipCodeTextInputLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeeded. The ScrollView cast on the root
      // throws ClassCastException if bind was handed a view of another type.
      return new FragmentAccountSettingsBinding((ScrollView) view, birthdayTextInputLayout,
          changePasswordBottomBarrier, changePasswordButton, checkOffers, conCheckOffers,
          deleteBottomBarrier, deleteButton, deleteImgArrowRight, emailTextInputLayout,
          firstTextInputLayout, freeCoins, lastTextInputLayout, mobileTextInputLayout, payday,
          saveButton, signUpOffers, stackCoins, txtChangePassword, txtInfoChangePassword,
          updateInfoBackBtn, updateInfoCloseButton, updateInfoHeader, updateInfoSubHeader,
          zipCodeTextInputLayout);
    }
    // For example, if saveButton is the first missing view, id equals R.id.saveButton and its
    // resource name is appended to the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
