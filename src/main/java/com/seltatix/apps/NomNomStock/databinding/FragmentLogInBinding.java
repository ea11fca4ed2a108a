/*
 * Binds the fragment_log_in layout, rooted in a ScrollView, to typed fields, including one nested
 * binding for an included cell. Inflation goes through bind, which looks up eight child views by
 * ID in order. For the createAccountCell view it also runs CreateAccountCellBinding.bind on the
 * found view and stores that binding instead of the raw view. A missing view ends the lookups and
 * throws a NullPointerException naming the first absent ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.PasswordField;

import androidx.viewbinding.ViewBindings;

public final class FragmentLogInBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final NomNomButton OKTALoginButton;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ConstraintLayout clInAppLoginLayout;

    /**
     * Holds the nested binding that CreateAccountCellBinding.bind built over the view found under
     * the createAccountCell ID, not that view itself.
     */
    @NonNull
    public final CreateAccountCellBinding createAccountCell;

    @NonNull
    public final CustomField emailTextInputLayout;

    @NonNull
    public final NomNomButton loginButton;

    @NonNull
    public final PasswordField passwordTextInputLayout;

    @NonNull
    public final TextView signInText;

    /**
     * Only bind creates instances, so each field is non-null, and createAccountCell arrives
     * already bound.
     */
    private FragmentLogInBinding(@NonNull ScrollView rootView, @NonNull NomNomButton OKTALoginButton,
            @NonNull ImageView background, @NonNull ConstraintLayout clInAppLoginLayout,
            @NonNull CreateAccountCellBinding createAccountCell, @NonNull CustomField emailTextInputLayout,
            @NonNull NomNomButton loginButton, @NonNull PasswordField passwordTextInputLayout,
            @NonNull TextView signInText) {
        this.rootView = rootView;
        this.OKTALoginButton = OKTALoginButton;
        this.background = background;
        this.clInAppLoginLayout = clInAppLoginLayout;
        this.createAccountCell = createAccountCell;
        this.emailTextInputLayout = emailTextInputLayout;
        this.loginButton = loginButton;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.signInText = signInText;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached even when a parent is passed, so the returned root is the layout's own
        // ScrollView that bind casts; attaching, if asked, follows by hand and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_log_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLogInBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order listed, and the first null breaks out with id still holding its
        // ID; an absent loginButton is reported even if signInText is also absent.
        missingId: {
            id = R.id.OKTA_loginButton;
            NomNomButton OKTALoginButton = ViewBindings.findChildViewById(rootView, id);
            if (OKTALoginButton == null) {
                break missingId;
            }

            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.cl_in_app_login_layout;
            ConstraintLayout clInAppLoginLayout = ViewBindings.findChildViewById(rootView, id);
            if (clInAppLoginLayout == null) {
                break missingId;
            }

            id = R.id.createAccountCell;
            // Found as a plain View because only its nested binding is kept; the null check comes
            // first, so the nested bind never receives null.
            View createAccountCell = ViewBindings.findChildViewById(rootView, id);
            if (createAccountCell == null) {
                break missingId;
            }
            // Runs the nested bind before the remaining lookups, so any exception it throws
            // escapes directly and takes priority over later missing IDs such as
            // emailTextInputLayout.
            CreateAccountCellBinding binding_createAccountCell = CreateAccountCellBinding.bind(createAccountCell);

            id = R.id.emailTextInputLayout;
            CustomField emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailTextInputLayout == null) {
                break missingId;
            }

            id = R.id.loginButton;
            NomNomButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.passwordTextInputLayout;
            PasswordField passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordTextInputLayout == null) {
                break missingId;
            }

            id = R.id.sign_in_text;
            TextView signInText = ViewBindings.findChildViewById(rootView, id);
            if (signInText == null) {
                break missingId;
            }

            // Reached after all eight lookups and the nested bind succeed; a root that is not a
            // ScrollView throws ClassCastException here.
            return new FragmentLogInBinding((ScrollView) rootView, OKTALoginButton, background, clInAppLoginLayout,
                    binding_createAccountCell, emailTextInputLayout, loginButton, passwordTextInputLayout, signInText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
