/*
 * Inflates or wraps the sign-up form layout and exposes its root LinearLayout and nine typed child
 * views as final fields. inflate passes the root to bind, which looks up each child by id in a
 * fixed order and casts it. bind builds the binding only when all nine are found, and otherwise
 * throws naming the first missing id. Unlike some other bindings, no field here is taken from the
 * root cast, so every field except rootView comes from a lookup.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.Password.ShowAndHidePassword;

import androidx.viewbinding.ViewBindings;

public final class SignUpFormBinding {
    private final LinearLayout rootView;

    public final NomNomButton createAccount;

    public final NomNomTextView disclaimer;

    public final CheckBox disclaimerCheck;

    public final MaterialEditText emailAddress;

    public final MaterialEditText firstName;

    public final MaterialEditText lastName;

    /**
     * Typed as ShowAndHidePassword, so the view with id password must be that class or a subclass,
     * or bind fails with ClassCastException before reaching the constructor.
     */
    public final ShowAndHidePassword password;

    public final MaterialEditText phoneNumber;

    public final LinearLayout validationAlert;

    /**
     * Private, so bind is the only way to create an instance, and by the time it calls this
     * constructor every argument has passed a null check.
     */
    private SignUpFormBinding(LinearLayout rootView, NomNomButton createAccount,
            NomNomTextView disclaimer, CheckBox disclaimerCheck, MaterialEditText emailAddress,
            MaterialEditText firstName, MaterialEditText lastName, ShowAndHidePassword password,
            MaterialEditText phoneNumber, LinearLayout validationAlert) {
        this.rootView = rootView;
        this.createAccount = createAccount;
        this.disclaimer = disclaimer;
        this.disclaimerCheck = disclaimerCheck;
        this.emailAddress = emailAddress;
        this.firstName = firstName;
        this.lastName = lastName;
        this.password = password;
        this.phoneNumber = phoneNumber;
        this.validationAlert = validationAlert;
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static SignUpFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it directly;
     * with false, parent only supplies layout params and the caller attaches the view later.
     */
    public static SignUpFormBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sign_up_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SignUpFormBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Example: if phoneNumber is missing, the seven earlier lookups succeed, id is left at
        // R.id.phoneNumber, and validationAlert is never searched for.
        missingId: {
            id = R.id.createAccount;
            NomNomButton createAccount = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
            if (createAccount == null) {
                break missingId;
            }

            id = R.id.disclaimer;
            NomNomTextView disclaimer = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
            if (disclaimer == null) {
                break missingId;
            }

            id = R.id.disclaimerCheck;
            CheckBox disclaimerCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (disclaimerCheck == null) {
                break missingId;
            }

            id = R.id.emailAddress;
            MaterialEditText emailAddress = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
            if (emailAddress == null) {
                break missingId;
            }

            id = R.id.firstName;
            MaterialEditText firstName = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.lastName;
            MaterialEditText lastName = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }

            id = R.id.password;
            ShowAndHidePassword password = (ShowAndHidePassword) ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.phoneNumber;
            MaterialEditText phoneNumber = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            id = R.id.validationAlert;
            LinearLayout validationAlert = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (validationAlert == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a LinearLayout fails with
            // ClassCastException only after all nine lookups succeed.
            return new SignUpFormBinding((LinearLayout) rootView, createAccount, disclaimer,
                    disclaimerCheck, emailAddress, firstName, lastName, password, phoneNumber,
                    validationAlert);
        }
        // getResourceName returns a name of the form package:id/entry, such as one ending in
        // id/phoneNumber; it throws Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
