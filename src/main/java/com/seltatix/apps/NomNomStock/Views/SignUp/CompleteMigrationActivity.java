/*
 * Finishes sign-up for a user migrated from elsewhere: their name and email come from a
 * MigrationUser passed in the launch bundle, and the screen only collects password, phone and
 * birthday. show wraps the MigrationUser into the bundle, and getMigrationUser reads it back on
 * each use. createAccount validates the form, builds a User and runs createUserAndFinish through
 * AsyncLoader. handleCreateError then dismisses the loading dialog and shows any error.
 */
package com.seltatix.apps.NomNomStock.Views.SignUp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.apps.NomNomStock.Model.MigrationUser;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

import org.parceler.Parcels;

public class CompleteMigrationActivity extends SignUpActivity {

  @BindView(R.id.createAccount)
  Button createAccount;


  /**
   * Leaves the phone field untouched when the migrated phone is null or empty.
   */
  private void prefillPhone()
  {
    MigrationUser migrationUser = getMigrationUser();
    String phone = migrationUser.phone;
    if (phone != null && !phone.isEmpty())
      phoneNumber.setText(migrationUser.phone);
  }

  /**
   * Reads the "user" extra written by show and unwraps it with Parceler, so it depends on the
   * activity having been started through show.
   */
  private MigrationUser getMigrationUser() {
    Bundle extras = TransitionManager.getBundle(this);
    Parcelable parcelableUser = extras.getParcelable("user");
    return Parcels.unwrap(parcelableUser);
  }

  private void hideNameAndEmailFields() {
    firstName.setVisibility(View.GONE);
    lastName.setVisibility(View.GONE);
    emailAddress.setVisibility(View.GONE);
  }

  /**
   * Takes an Exception so it fits the callback passed to AsyncLoader.loadOnUIThread; it routes the
   * user to the right start screen and closes this one.
   */
  private void proceedAndFinish(Exception exception) {
    NomNomUtils.proceedUserToCorrectStartScreen(this);
    finish();
  }


  /**
   * A createUser failure throws out of this block and reaches handleCreateError. Only on success
   * is navigation posted to the UI thread.
   */
  private void createUserAndFinish(User user) throws Exception {
    UserService.sharedInstance().createUser(user);
    AsyncLoader.loadOnUIThread(this::proceedAndFinish);
  }

  /**
   * Called with null on success and with the exception on failure; the dialog is dismissed in both
   * cases.
   */
  private void handleCreateError(Exception error) {
    LoadingDialog.dismiss();
    if (error != null) {
      NomNomUtils.showErrorAlert(this, error);
    }
  }

  /**
   * The "user" key must match the one read in getMigrationUser.
   */
  public static void show(Activity activity, MigrationUser user) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("user", Parcels.wrap(user));
    TransitionManager.startActivity(activity, CompleteMigrationActivity.class, bundle);
  }

  @Override
  protected boolean validateForm() {
    // Both checks run before the results are combined, so a failing password does not skip the
    // phone check.
    boolean passwordValid = validatePasswordField();
    boolean phoneValid = validatePhoneField();
    return passwordValid && phoneValid;
  }

  @OnClick
  @Override
  public void createAccount() {
    if (validateForm()) {
      MigrationUser migrationUser = getMigrationUser();
      validationAlert.setVisibility(View.GONE);

      // Name and email come from the migration data because those fields are hidden on this
      // screen.
      User user = new User();
      user.setFirstName(migrationUser.firstName);
      user.setLastName(migrationUser.lastName);
      user.setEmailAddress(migrationUser.email);
      user.setEmailSubscription(true);
      user.setPushNotificationSubscription(true);

        user.setPassword(password.getText().toString());
        // Keeps digits only, for example "(555) 123-4567" becomes "5551234567".
        user.setContactNumber(phoneNumber.getText().toString().replaceAll("[^\\d]+", ""));
        user.setBirthday(formatBirthday());
        user.setEmailSubscription(true);
        user.setPushNotificationSubscription(true);

        // The dialog stays up until handleCreateError dismisses it after the background work ends.
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(() -> this.createUserAndFinish(user), this::handleCreateError);
      } else {
        validationAlert.setVisibility(View.VISIBLE);
      }
    }

  @Override
  protected void setUpView() {
    setContentView(R.layout.activity_complete_migration);
    // Binding must come before the steps below, which all use bound fields.
    ButterKnife.bind(this);
    setTitle(getString(R.string.signUpCompleteTitle));
    initBirthdayDefaults();
    setupPhoneWatcher();
    hideNameAndEmailFields();
    createAccount.setText(R.string.signUpCreateAccount);
    prefillPhone();
  }

  @Override
  protected boolean isNavigationEnabled() {
    return true;
  }
}
