/*
 * Binds the views of the password-field layout: a ConstraintLayout root holding an EditText, a
 * TextInputLayout, a Group, two text views and several image/text pairs. Callers get an instance
 * from one of the inflate methods, which load R.layout.layout_passwordfield and hand the root to
 * bind, or they call bind on a root they already have. bind looks up every child by id in a fixed
 * order and throws on the first one it cannot find. The instance then only holds final references
 * to the views it found.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.seltatix.apps.NomNomStock.R;

/**
 * Every field is final and is set once in the private constructor, so instances come only from
 * bind, directly or through inflate.
 */
public final class LayoutPasswordfieldBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout. Callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final TextView forgotPassword;

    @NonNull
    public final EditText password;

    @NonNull
    public final ImageView passwordCharIcon;

    @NonNull
    public final TextView passwordCharText;

    /**
     * A ConstraintLayout Group holds no children of its own. It applies its visibility and
     * elevation to the views it references by id, so changing its visibility changes all of those
     * views together.
     */
    @NonNull
    public final Group passwordErrorContainer;

    /**
     * Found by its own id, independently of password. The EditText is not taken from this layout's
     * getEditText, so each reference depends only on its id existing under the root.
     */
    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final ImageView passwordNumberIcon;

    @NonNull
    public final TextView passwordNumberText;

    @NonNull
    public final ImageView passwordRequiredIcon;

    @NonNull
    public final TextView passwordRequiredText;

    @NonNull
    public final ImageView passwordSpecialIcon;

    @NonNull
    public final TextView passwordSpecialText;

    @NonNull
    public final ImageView passwordToggle;

    @NonNull
    public final ImageView passwordUpperIcon;

    @NonNull
    public final TextView passwordUpperText;

    /**
     * Private, so every argument comes from bind after each lookup has returned non-null.
     */
    private LayoutPasswordfieldBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView errorIcon,
            @NonNull TextView forgotPassword, @NonNull EditText password, @NonNull ImageView passwordCharIcon,
            @NonNull TextView passwordCharText, @NonNull Group passwordErrorContainer,
            @NonNull TextInputLayout passwordLayout, @NonNull ImageView passwordNumberIcon,
            @NonNull TextView passwordNumberText, @NonNull ImageView passwordRequiredIcon,
            @NonNull TextView passwordRequiredText, @NonNull ImageView passwordSpecialIcon,
            @NonNull TextView passwordSpecialText, @NonNull ImageView passwordToggle,
            @NonNull ImageView passwordUpperIcon, @NonNull TextView passwordUpperText) {
        this.rootView = rootView;
        this.errorIcon = errorIcon;
        this.forgotPassword = forgotPassword;
        this.password = password;
        this.passwordCharIcon = passwordCharIcon;
        this.passwordCharText = passwordCharText;
        this.passwordErrorContainer = passwordErrorContainer;
        this.passwordLayout = passwordLayout;
        this.passwordNumberIcon = passwordNumberIcon;
        this.passwordNumberText = passwordNumberText;
        this.passwordRequiredIcon = passwordRequiredIcon;
        this.passwordRequiredText = passwordRequiredText;
        this.passwordSpecialIcon = passwordSpecialIcon;
        this.passwordSpecialText = passwordSpecialText;
        this.passwordToggle = passwordToggle;
        this.passwordUpperIcon = passwordUpperIcon;
        this.passwordUpperText = passwordUpperText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object bind received, already typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static LayoutPasswordfieldBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment. LayoutInflater then has no parent to build layout
        // params from, so the root tag's layout_ attributes go unused until the caller adds
        // getRoot() to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPasswordfieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the inflated root itself, not
        // the parent. When a parent is given, it only supplies the layout params, and the addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.layout_passwordfield, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this calls addView on null and throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        // bind runs after the optional addView. If a required child is missing, the root has
        // already been added to parent when the exception is thrown.
        return bind(root);
    }

    /**
     * The generic lookup casts each result to the field's declared type. A view of the wrong class
     * under a required id therefore fails with ClassCastException, not with the missing-view error
     * below.
     */
    @NonNull
    public static LayoutPasswordfieldBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still in 'id'.
        int id;
        missingId: {
            // The id is stored before each lookup so the code after the block can name it. For
            // example, if errorIcon and forgotPassword are found but password is not, id holds
            // R.id.password when the break leaves the block.
            id = R.id.errorIcon;
            ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) {
                break missingId;
            }

            id = R.id.forgotPassword;
            TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgotPassword == null) {
                break missingId;
            }

            id = R.id.password;
            EditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.passwordCharIcon;
            ImageView passwordCharIcon = ViewBindings.findChildViewById(rootView, id);
            if (passwordCharIcon == null) {
                break missingId;
            }

            id = R.id.passwordCharText;
            TextView passwordCharText = ViewBindings.findChildViewById(rootView, id);
            if (passwordCharText == null) {
                break missingId;
            }

            id = R.id.passwordErrorContainer;
            Group passwordErrorContainer = ViewBindings.findChildViewById(rootView, id);
            if (passwordErrorContainer == null) {
                break missingId;
            }

            id = R.id.passwordLayout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.passwordNumberIcon;
            ImageView passwordNumberIcon = ViewBindings.findChildViewById(rootView, id);
            if (passwordNumberIcon == null) {
                break missingId;
            }

            id = R.id.passwordNumberText;
            TextView passwordNumberText = ViewBindings.findChildViewById(rootView, id);
            if (passwordNumberText == null) {
                break missingId;
            }

            id = R.id.passwordRequiredIcon;
            ImageView passwordRequiredIcon = ViewBindings.findChildViewById(rootView, id);
            if (passwordRequiredIcon == null) {
                break missingId;
            }

            id = R.id.passwordRequiredText;
            TextView passwordRequiredText = ViewBindings.findChildViewById(rootView, id);
            if (passwordRequiredText == null) {
                break missingId;
            }

            id = R.id.passwordSpecialIcon;
            ImageView passwordSpecialIcon = ViewBindings.findChildViewById(rootView, id);
            if (passwordSpecialIcon == null) {
                break missingId;
            }

            id = R.id.passwordSpecialText;
            TextView passwordSpecialText = ViewBindings.findChildViewById(rootView, id);
            if (passwordSpecialText == null) {
                break missingId;
            }

            id = R.id.passwordToggle;
            ImageView passwordToggle = ViewBindings.findChildViewById(rootView, id);
            if (passwordToggle == null) {
                break missingId;
            }

            id = R.id.passwordUpperIcon;
            ImageView passwordUpperIcon = ViewBindings.findChildViewById(rootView, id);
            if (passwordUpperIcon == null) {
                break missingId;
            }

            id = R.id.passwordUpperText;
            TextView passwordUpperText = ViewBindings.findChildViewById(rootView, id);
            if (passwordUpperText == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups have succeeded. The cast to ConstraintLayout
            // happens here, so a root of another type throws ClassCastException only after every
            // child was found.
            return new LayoutPasswordfieldBinding((ConstraintLayout) rootView, errorIcon, forgotPassword,
                password, passwordCharIcon, passwordCharText, passwordErrorContainer, passwordLayout,
                passwordNumberIcon, passwordNumberText, passwordRequiredIcon, passwordRequiredText,
                passwordSpecialIcon, passwordSpecialText, passwordToggle, passwordUpperIcon,
                passwordUpperText);
        }
        // Turns the numeric id into its full resource name (package, type and entry), so the
        // message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown although no null was dereferenced, so code that handles
        // a missing view must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
