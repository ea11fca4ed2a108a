/*
 * Gives typed access to every required view of the sign-up layout: input fields, check boxes,
 * banner images and texts, an error group and a submit button. Both inflate overloads inflate that
 * layout and pass its root to bind. bind resolves each child by id, casts it, and hands root and
 * children to the private constructor. If any single child is absent, bind throws instead of
 * returning, so an existing binding holds non-null references in all thirty-six public fields. A
 * successful inflate or bind call creates a new object tied only to its own view tree, and
 * instances share no state.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputLayout;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;
import com.seltatix.apps.NomNomStock.Views.CustomViews.PasswordField;
import com.seltatix.apps.NomNomStock.Views.CustomViews.StoreAutoComplete;

import androidx.viewbinding.ViewBindings;

public final class FragmentSignUpBinding {
  /**
   * Typed as ScrollView because bind casts its argument to that class before storing it; other
   * code reaches it only through getRoot.
   */
  private final ScrollView rootView;

  public final ImageView backButtonSignUp;

  /**
   * Six of the input views share the CustomField type while the password input is a PasswordField,
   * so code that treats every input alike has to handle both classes.
   */
  public final CustomField birthdayTextInputLayout;

  public final CheckBox checkOffers;

  public final CheckBox checkPolicy;

  public final CustomField emailTextInputLayout;

  public final CustomField firstTextInputLayout;

  public final TextView freeCoins;

  public final AppCompatTextView internationalText;

  public final AppCompatTextView joinMyHop;

  public final CustomField lastTextInputLayout;

  public final ImageView lowerBanner;

  public final CustomField mobileTextInputLayout;

  public final ImageView pancakeBank;

  public final PasswordField passwordTextInputLayout;

  public final TextView payday;

  public final TextView policyText;

  /**
   * As a ConstraintLayout Group, visibility set on it is applied to the views it references rather
   * than drawn by the group itself.
   */
  public final Group preferredErrorContainer;

  public final ImageView preferredErrorIcon;

  public final TextView preferredErrorText;

  public final StoreAutoComplete preferredIHOP;

  /**
   * Unlike the other input views, this one is a plain Material TextInputLayout, so hint and error
   * calls on it go through that class's API.
   */
  public final TextInputLayout preferredIHOPTextInputLayout;

  public final TextView required;

  public final ImageView signInCoin;

  public final TextView signInDescription;

  public final ImageView signInOffers;

  public final AppCompatTextView signInOffersDescription;

  public final ImageView signInPancake;

  public final ImageView signInPayNGo;

  public final ImageView signInSecretMenu;

  public final AppCompatTextView signInSecretMenuDescription;

  public final ConstraintLayout signUpBannerCell;

  public final TextView signUpStack;

  public final AppCompatButton signupButton;

  public final ImageView stackCoins;

  public final TextView stackHolderText;

  public final CustomField zipCodeTextInputLayout;

  /**
   * Only bind calls this. Many parameters share ImageView, TextView or CustomField, so a swapped
   * pair compiles yet stores views in the wrong fields; keep this order aligned with the call at
   * the end of bind.
   */
  private FragmentSignUpBinding(ScrollView rootView, ImageView backButtonSignUp,
      CustomField birthdayTextInputLayout, CheckBox checkOffers,
      CheckBox checkPolicy, CustomField emailTextInputLayout,
      CustomField firstTextInputLayout, TextView freeCoins,
      AppCompatTextView internationalText, AppCompatTextView joinMyHop,
      CustomField lastTextInputLayout, ImageView lowerBanner,
      CustomField mobileTextInputLayout, ImageView pancakeBank,
      PasswordField passwordTextInputLayout, TextView payday,
      TextView policyText, Group preferredErrorContainer,
      ImageView preferredErrorIcon, TextView preferredErrorText,
      StoreAutoComplete preferredIHOP,
      TextInputLayout preferredIHOPTextInputLayout, TextView required,
      ImageView signInCoin, TextView signInDescription,
      ImageView signInOffers, AppCompatTextView signInOffersDescription,
      ImageView signInPancake, ImageView signInPayNGo,
      ImageView signInSecretMenu,
      AppCompatTextView signInSecretMenuDescription,
      ConstraintLayout signUpBannerCell, TextView signUpStack,
      AppCompatButton signupButton, ImageView stackCoins,
      TextView stackHolderText, CustomField zipCodeTextInputLayout) {
    this.rootView = rootView;
    this.backButtonSignUp = backButtonSignUp;
    this.birthdayTextInputLayout = birthdayTextInputLayout;
    this.checkOffers = checkOffers;
    this.checkPolicy = checkPolicy;
    this.emailTextInputLayout = emailTextInputLayout;
    this.firstTextInputLayout = firstTextInputLayout;
    this.freeCoins = freeCoins;
    this.internationalText = internationalText;
    this.joinMyHop = joinMyHop;
    this.lastTextInputLayout = lastTextInputLayout;
    this.lowerBanner = lowerBanner;
    this.mobileTextInputLayout = mobileTextInputLayout;
    this.pancakeBank = pancakeBank;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.payday = payday;
    this.policyText = policyText;
    this.preferredErrorContainer = preferredErrorContainer;
    this.preferredErrorIcon = preferredErrorIcon;
    this.preferredErrorText = preferredErrorText;
    this.preferredIHOP = preferredIHOP;
    this.preferredIHOPTextInputLayout = preferredIHOPTextInputLayout;
    this.required = required;
    this.signInCoin = signInCoin;
    this.signInDescription = signInDescription;
    this.signInOffers = signInOffers;
    this.signInOffersDescription = signInOffersDescription;
    this.signInPancake = signInPancake;
    this.signInPayNGo = signInPayNGo;
    this.signInSecretMenu = signInSecretMenu;
    this.signInSecretMenuDescription = signInSecretMenuDescription;
    this.signUpBannerCell = signUpBannerCell;
    this.signUpStack = signUpStack;
    this.signupButton = signupButton;
    this.stackCoins = stackCoins;
    this.stackHolderText = stackHolderText;
    this.zipCodeTextInputLayout = zipCodeTextInputLayout;
  }

  /**
   * Returns the ScrollView that bind received; every public field of this binding was found among
   * its descendants.
   */
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to a null parent with no attach: the root gets no layout params from a container,
   * and the caller must add it to a hierarchy itself.
   */
  public static FragmentSignUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSignUpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the inflater returns the layout root, not the parent; bind
    // needs that root for its ScrollView cast. Attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it; when
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ScrollView root. Another root class throws ClassCastException
   * at the final cast, and a child whose class differs from its field type throws at its own cast.
   */
  public static FragmentSignUpBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.backButtonSignUp;
      // findChildViewById looks through the descendants of rootView, not rootView itself, and
      // yields null for a root that is not a ViewGroup, which would end at this first break.
      ImageView backButtonSignUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButtonSignUp == null) {
        break missingId;
      }

      id = R.id.birthdayTextInputLayout;
      CustomField birthdayTextInputLayout = (CustomField) ViewBindings.findChildViewById(rootView, id);
      if (birthdayTextInputLayout == null) {
        break missingId;
      }

      id = R.id.checkOffers;
      CheckBox checkOffers = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkOffers == null) {
        break missingId;
      }

      id = R.id.checkPolicy;
      CheckBox checkPolicy = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkPolicy == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      CustomField emailTextInputLayout = (CustomField) ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.firstTextInputLayout;
      CustomField firstTextInputLayout = (CustomField) ViewBindings.findChildViewById(rootView, id);
      if (firstTextInputLayout == null) {
        break missingId;
      }

      id = R.id.freeCoins;
      TextView freeCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freeCoins == null) {
        break missingId;
      }

      id = R.id.internationalText;
      AppCompatTextView internationalText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (internationalText == null) {
        break missingId;
      }

      id = R.id.joinMyHop;
      AppCompatTextView joinMyHop = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (joinMyHop == null) {
        break missingId;
      }

      id = R.id.lastTextInputLayout;
      CustomField lastTextInputLayout = (CustomField) ViewBindings.findChildViewById(rootView, id);
      if (lastTextInputLayout == null) {
        break missingId;
      }

      id = R.id.lowerBanner;
      ImageView lowerBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lowerBanner == null) {
        break missingId;
      }

      id = R.id.mobileTextInputLayout;
      CustomField mobileTextInputLayout = (CustomField) ViewBindings.findChildViewById(rootView, id);
      if (mobileTextInputLayout == null) {
        break missingId;
      }

      id = R.id.pancakeBank;
      ImageView pancakeBank = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pancakeBank == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      PasswordField passwordTextInputLayout = (PasswordField) ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.payday;
      TextView payday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payday == null) {
        break missingId;
      }

      id = R.id.policyText;
      TextView policyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.preferredErrorContainer;
      // A Group is itself a View, so it is found and null-checked like any other child.
      Group preferredErrorContainer = (Group) ViewBindings.findChildViewById(rootView, id);
      if (preferredErrorContainer == null) {
        break missingId;
      }

      id = R.id.preferredErrorIcon;
      ImageView preferredErrorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (preferredErrorIcon == null) {
        break missingId;
      }

      id = R.id.preferredErrorText;
      TextView preferredErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (preferredErrorText == null) {
        break missingId;
      }

      id = R.id.preferredIHOP;
      StoreAutoComplete preferredIHOP = (StoreAutoComplete) ViewBindings.findChildViewById(rootView, id);
      if (preferredIHOP == null) {
        break missingId;
      }

      // The autocomplete and its input layout are resolved by separate ids, so both must exist in
      // the layout for bind to succeed.
      id = R.id.preferredIHOPTextInputLayout;
      TextInputLayout preferredIHOPTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (preferredIHOPTextInputLayout == null) {
        break missingId;
      }

      id = R.id.required;
      TextView required = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.signInCoin;
      ImageView signInCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (signInCoin == null) {
        break missingId;
      }

      id = R.id.signInDescription;
      TextView signInDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signInDescription == null) {
        break missingId;
      }

      id = R.id.signInOffers;
      ImageView signInOffers = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (signInOffers == null) {
        break missingId;
      }

      id = R.id.signInOffersDescription;
      AppCompatTextView signInOffersDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (signInOffersDescription == null) {
        break missingId;
      }

      id = R.id.signInPancake;
      ImageView signInPancake = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (signInPancake == null) {
        break missingId;
      }

      id = R.id.signInPayNGo;
      ImageView signInPayNGo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (signInPayNGo == null) {
        break missingId;
      }

      id = R.id.signInSecretMenu;
      ImageView signInSecretMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (signInSecretMenu == null) {
        break missingId;
      }

      id = R.id.signInSecretMenuDescription;
      AppCompatTextView signInSecretMenuDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (signInSecretMenuDescription == null) {
        break missingId;
      }

      // The id uses underscores while the field is camel case; on failure the message uses the
      // resource form, ending in id/sign_up_banner_cell.
      id = R.id.sign_up_banner_cell;
      ConstraintLayout signUpBannerCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (signUpBannerCell == null) {
        break missingId;
      }

      id = R.id.signUpStack;
      TextView signUpStack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signUpStack == null) {
        break missingId;
      }

      id = R.id.signupButton;
      AppCompatButton signupButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.stackCoins;
      ImageView stackCoins = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stackCoins == null) {
        break missingId;
      }

      id = R.id.stackHolderText;
      TextView stackHolderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stackHolderText == null) {
        break missingId;
      }

      id = R.id.zipCodeTextInputLayout;
      // Last check: reaching it means the thirty-five lookups before it all found their views.
      CustomField zipCodeTextInputLayout = (CustomField) ViewBindings.findChildViewById(rootView, id);
      if (zipCodeTextInputLayout == null) {
        break missingId;
      }

      // Every lookup succeeded by here, so no field of the new binding is null; the argument order
      // must match the constructor's parameter order.
      return new FragmentSignUpBinding((ScrollView) rootView, backButtonSignUp,
          birthdayTextInputLayout, checkOffers, checkPolicy, emailTextInputLayout,
          firstTextInputLayout, freeCoins, internationalText, joinMyHop, lastTextInputLayout,
          lowerBanner, mobileTextInputLayout, pancakeBank, passwordTextInputLayout, payday,
          policyText, preferredErrorContainer, preferredErrorIcon, preferredErrorText,
          preferredIHOP, preferredIHOPTextInputLayout, required, signInCoin, signInDescription,
          signInOffers, signInOffersDescription, signInPancake, signInPayNGo, signInSecretMenu,
          signInSecretMenuDescription, signUpBannerCell, signUpStack, signupButton, stackCoins,
          stackHolderText, zipCodeTextInputLayout);
    }
    // id holds the value assigned just before the failing check. For example, if backButtonSignUp,
    // birthdayTextInputLayout and checkOffers are found but checkPolicy is not, the name ends in
    // id/checkPolicy.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failing one never ran, so with several missing views only the first in
    // this order is reported, and restoring it may expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
