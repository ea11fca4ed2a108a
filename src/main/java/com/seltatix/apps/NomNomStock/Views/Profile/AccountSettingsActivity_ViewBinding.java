/*
 * Connects AccountSettingsActivity to its layout: the constructor looks up each required view by
 * id, stores it in the matching activity field and installs debounced click listeners that send
 * the save button to onClick() and the change-password and notification-preference views to
 * onClick(View). The clicked views are also kept here so unbind can remove their listeners and
 * release every field.
 */
package com.seltatix.apps.NomNomStock.Views.Profile;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class AccountSettingsActivity_ViewBinding implements Unbinder {
    private AccountSettingsActivity target;
    private View saveButtonView;
	  private View changePasswordView;
	  private View notificationPrefView;


	public AccountSettingsActivity_ViewBinding(AccountSettingsActivity target, View source) {
		this.target = target;
		// Utils.findRequiredViewAsType throws with the quoted description when the id is missing
		// or the view has another type, so a layout change fails at bind time rather than as a
		// later NullPointerException.
		target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", MaterialEditText.class);
		target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", MaterialEditText.class);
		target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", MaterialEditText.class);
		target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", MaterialEditText.class);
        View view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClick'");
		target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
        this.saveButtonView = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, which
        // together with onClick() disabling save keeps a double tap from starting two updates.
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onClick(); } });
        target.questionsContainer = Utils.findRequiredViewAsType(source, R.id.questionsContainer, "field 'questionsContainer'", LinearLayout.class);
		target.emailLayout = Utils.findRequiredView(source, R.id.emailLayout, "field 'emailLayout'");

      View change=Utils.findRequiredView(source,R.id.changePassword,"method 'onClick'");
      this.changePasswordView=change;
      change.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onClick(v); } });
			View notification=Utils.findRequiredView(source,R.id.notificationPref,"method 'onClick'");
      this.notificationPrefView=notification;
      notification.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onClick(v); } });
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a second call returns early instead of failing on
        // listener views already set to null.
        AccountSettingsActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.firstName = null;
        target.lastName = null;
        target.emailAddress = null;
        target.phoneNumber = null;
        target.saveButton = null;
        target.questionsContainer = null;
        target.emailLayout = null;

        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
        changePasswordView.setOnClickListener(null);
        changePasswordView = null;
        notificationPrefView.setOnClickListener(null);
        notificationPrefView = null;
    }
}
