/*
 * Holds typed references to the credit-card checkout layout's views, so callers read fields
 * instead of looking views up by ID. An instance comes from inflate, which builds the view tree
 * and passes its root to bind, or from bind called directly on a tree that already exists. bind
 * checks each required view by ID in a fixed order and stops with an exception at the first one
 * missing, so the private constructor only ever receives non-null views. The binding keeps no
 * state besides these final references.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.stripe.android.view.CardInputWidget;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.StoreAutoComplete;

/**
 * Final and with a private constructor, so instances come only from the static inflate and bind
 * methods below.
 */
public final class FragmentCheckoutCreditCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout before storing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field name matches its view ID in camel case, e.g. card_info_lay in bind becomes
   * cardInfoLay, and IDs such as fistName or statespinne appear unchanged.
   */
  @NonNull
  public final LinearLayout cardInfoLay;

  /**
   * Card entry widget from the Stripe Android library, bound like any other view.
   */
  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final NomNomButton deleteButton;

  @NonNull
  public final LinearLayout deleteDialog;

  @NonNull
  public final CustomField edAddress1;

  @NonNull
  public final CustomField edAddress2;

  @NonNull
  public final CustomField edCardname;

  @NonNull
  public final CustomField edCity;

  @NonNull
  public final CustomField edCvc;

  @NonNull
  public final CustomField edExpiryDate;

  @NonNull
  public final CustomField edZip;

  @NonNull
  public final TextInputLayout entryFieldState;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final MaterialEditText fistName;

  @NonNull
  public final ScrollView fullAddressParent;

  @NonNull
  public final NomNomButton keep;

  @NonNull
  public final MaterialEditText lastName;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final NomNomButton remove;

  @NonNull
  public final NomNomButton saveButton;

  @NonNull
  public final LinearLayout saveCardLay;

  @NonNull
  public final CheckBox saveOnFileCheck;

  @NonNull
  public final NomNomButton scanCardButton;

  /**
   * A ConstraintLayout Group, which is a View with an ID but lays out nothing itself; changing its
   * visibility applies to the views it references.
   */
  @NonNull
  public final Group stateErrorContainer;

  @NonNull
  public final StoreAutoComplete statespinne;

  @NonNull
  public final LinearLayout stripeCardParent;

  @NonNull
  public final SwitchCompat switchSaveCard;

  @NonNull
  public final TextView titleBillingInfo;

  @NonNull
  public final TextView titleCardInfo;

  @NonNull
  public final MaterialEditText zipCode;

  /**
   * Called only from bind, which passes views already checked for null in the same order as the
   * fields are declared.
   */
  private FragmentCheckoutCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardInfoLay, @NonNull CardInputWidget cardInputWidget,
      @NonNull ConstraintLayout constraintLayout, @NonNull NomNomButton deleteButton,
      @NonNull LinearLayout deleteDialog, @NonNull CustomField edAddress1,
      @NonNull CustomField edAddress2, @NonNull CustomField edCardname, @NonNull CustomField edCity,
      @NonNull CustomField edCvc, @NonNull CustomField edExpiryDate, @NonNull CustomField edZip,
      @NonNull TextInputLayout entryFieldState, @NonNull ImageView errorIcon,
      @NonNull TextView errorText, @NonNull MaterialEditText fistName,
      @NonNull ScrollView fullAddressParent, @NonNull NomNomButton keep,
      @NonNull MaterialEditText lastName, @NonNull LinearLayout linearLayout3,
      @NonNull NomNomButton remove, @NonNull NomNomButton saveButton,
      @NonNull LinearLayout saveCardLay, @NonNull CheckBox saveOnFileCheck,
      @NonNull NomNomButton scanCardButton, @NonNull Group stateErrorContainer,
      @NonNull StoreAutoComplete statespinne, @NonNull LinearLayout stripeCardParent,
      @NonNull SwitchCompat switchSaveCard, @NonNull TextView titleBillingInfo,
      @NonNull TextView titleCardInfo, @NonNull MaterialEditText zipCode) {
    this.rootView = rootView;
    this.cardInfoLay = cardInfoLay;
    this.cardInputWidget = cardInputWidget;
    this.constraintLayout = constraintLayout;
    this.deleteButton = deleteButton;
    this.deleteDialog = deleteDialog;
    this.edAddress1 = edAddress1;
    this.edAddress2 = edAddress2;
    this.edCardname = edCardname;
    this.edCity = edCity;
    this.edCvc = edCvc;
    this.edExpiryDate = edExpiryDate;
    this.edZip = edZip;
    this.entryFieldState = entryFieldState;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.fistName = fistName;
    this.fullAddressParent = fullAddressParent;
    this.keep = keep;
    this.lastName = lastName;
    this.linearLayout3 = linearLayout3;
    this.remove = remove;
    this.saveButton = saveButton;
    this.saveCardLay = saveCardLay;
    this.saveOnFileCheck = saveOnFileCheck;
    this.scanCardButton = scanCardButton;
    this.stateErrorContainer = stateErrorContainer;
    this.statespinne = statespinne;
    this.stripeCardParent = stripeCardParent;
    this.switchSaveCard = switchSaveCard;
    this.titleBillingInfo = titleBillingInfo;
    this.titleCardInfo = titleCardInfo;
    this.zipCode = zipCode;
  }

  /**
   * Returns the same view bind received, already typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is neither attached nor given layout params derived from a
   * container.
   */
  @NonNull
  public static FragmentCheckoutCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this form when the view will live inside parent; passing parent lets the root's XML layout
   * attributes be resolved against it.
   */
  @NonNull
  public static FragmentCheckoutCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would then return parent
    // instead of the inflated view; parent is still passed so the root gets matching layout
    // params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_checkout_credit_card, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on root in both cases, so the lookups see the inflated tree whether or not it
    // was attached.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView by ID in declaration order and returns a fully
   * populated binding, or throws on the first view not found.
   */
  @NonNull
  public static FragmentCheckoutCreditCardBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Labeled block used as an early exit: each failed lookup breaks to the error code after the
    // block, and only if all 32 lookups succeed is the return inside reached.
    missingId: {
      id = R.id.card_info_lay;
      // findChildViewById is generic and typed by the variable, so a view that exists under this
      // ID but has another class fails with ClassCastException here rather than reaching the
      // missing-view error.
      LinearLayout cardInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoLay == null) {
        break missingId;
      }

      id = R.id.cardInputWidget;
      CardInputWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      NomNomButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_dialog;
      LinearLayout deleteDialog = ViewBindings.findChildViewById(rootView, id);
      if (deleteDialog == null) {
        break missingId;
      }

      id = R.id.ed_address1;
      CustomField edAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (edAddress1 == null) {
        break missingId;
      }

      id = R.id.ed_address2;
      CustomField edAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (edAddress2 == null) {
        break missingId;
      }

      id = R.id.ed_cardname;
      CustomField edCardname = ViewBindings.findChildViewById(rootView, id);
      if (edCardname == null) {
        break missingId;
      }

      id = R.id.ed_city;
      CustomField edCity = ViewBindings.findChildViewById(rootView, id);
      if (edCity == null) {
        break missingId;
      }

      id = R.id.ed_cvc;
      CustomField edCvc = ViewBindings.findChildViewById(rootView, id);
      if (edCvc == null) {
        break missingId;
      }

      id = R.id.ed_expiryDate;
      CustomField edExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (edExpiryDate == null) {
        break missingId;
      }

      id = R.id.ed_zip;
      CustomField edZip = ViewBindings.findChildViewById(rootView, id);
      if (edZip == null) {
        break missingId;
      }

      id = R.id.entryField_state;
      TextInputLayout entryFieldState = ViewBindings.findChildViewById(rootView, id);
      if (entryFieldState == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.fistName;
      MaterialEditText fistName = ViewBindings.findChildViewById(rootView, id);
      if (fistName == null) {
        break missingId;
      }

      id = R.id.full_address_parent;
      ScrollView fullAddressParent = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressParent == null) {
        break missingId;
      }

      id = R.id.keep;
      NomNomButton keep = ViewBindings.findChildViewById(rootView, id);
      if (keep == null) {
        break missingId;
      }

      id = R.id.lastName;
      MaterialEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.remove;
      NomNomButton remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.saveButton;
      NomNomButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.save_card_lay;
      LinearLayout saveCardLay = ViewBindings.findChildViewById(rootView, id);
      if (saveCardLay == null) {
        break missingId;
      }

      id = R.id.saveOnFileCheck;
      CheckBox saveOnFileCheck = ViewBindings.findChildViewById(rootView, id);
      if (saveOnFileCheck == null) {
        break missingId;
      }

      id = R.id.scanCardButton;
      NomNomButton scanCardButton = ViewBindings.findChildViewById(rootView, id);
      if (scanCardButton == null) {
        break missingId;
      }

      id = R.id.state_errorContainer;
      Group stateErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorContainer == null) {
        break missingId;
      }

      // The ID itself is spelled statespinne, so the lookup uses that exact name.
      id = R.id.statespinne;
      StoreAutoComplete statespinne = ViewBindings.findChildViewById(rootView, id);
      if (statespinne == null) {
        break missingId;
      }

      id = R.id.stripeCardParent;
      LinearLayout stripeCardParent = ViewBindings.findChildViewById(rootView, id);
      if (stripeCardParent == null) {
        break missingId;
      }

      id = R.id.switch_save_card;
      SwitchCompat switchSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (switchSaveCard == null) {
        break missingId;
      }

      id = R.id.title_billing_info;
      TextView titleBillingInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleBillingInfo == null) {
        break missingId;
      }

      id = R.id.title_card_info;
      TextView titleCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleCardInfo == null) {
        break missingId;
      }

      id = R.id.zipCode;
      MaterialEditText zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all 32 lookups have passed.
      return new FragmentCheckoutCreditCardBinding((ConstraintLayout) rootView, cardInfoLay,
          cardInputWidget, constraintLayout, deleteButton, deleteDialog, edAddress1, edAddress2,
          edCardname, edCity, edCvc, edExpiryDate, edZip, entryFieldState, errorIcon, errorText,
          fistName, fullAddressParent, keep, lastName, linearLayout3, remove, saveButton, saveCardLay,
          saveOnFileCheck, scanCardButton, stateErrorContainer, statespinne, stripeCardParent,
          switchSaveCard, titleBillingInfo, titleCardInfo, zipCode);
    }
    // Reached only by a break; turns the stored ID into its full package:type/name string, e.g. if
    // ed_cvc were absent the message would end in id/ed_cvc.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here makes a layout that lacks a required view fail as soon as it is
    // bound, before any null field could be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
