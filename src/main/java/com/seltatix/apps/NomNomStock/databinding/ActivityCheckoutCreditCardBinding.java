/*
 * Holds typed references to the views of the credit card checkout layout. These include text
 * fields named for address, card number, expiry and CVV, a Stripe CardInputWidget, save options
 * and scan and save buttons. inflate builds R.layout.activity_checkout_credit_card and passes the
 * root to bind. bind looks up all twenty-eight required views in a fixed order and constructs the
 * binding only when every one is found. No view is optional, so the layout must contain each id,
 * and its top element must be a RelativeLayout for the final cast.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.stripe.android.view.CardInputWidget;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

/**
 * Created only through bind; every field is final and non-null once the constructor returns.
 */
public final class ActivityCheckoutCreditCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both this SwitchCompat and the saveOnFileCheck CheckBox must be present in the layout; bind
   * treats neither as optional.
   */
  @NonNull
  public final SwitchCompat SwitchSaveOnFile;

  @NonNull
  public final MaterialEditText addressLine1;

  @NonNull
  public final MaterialEditText addressLine2;

  @NonNull
  public final CardView cardInfoCardView;

  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final CardView cardNameInfo;

  @NonNull
  public final MaterialEditText cardNumber;

  @NonNull
  public final MaterialEditText city;

  @NonNull
  public final MaterialEditText country;

  @NonNull
  public final MaterialEditText cvv;

  @NonNull
  public final MaterialEditText expiryDate;

  @NonNull
  public final MaterialEditText fistName;

  @NonNull
  public final ScrollView fullAddressParent;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final MaterialEditText lastName;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RelativeLayout optionsParent;

  @NonNull
  public final NomNomButton saveButton;

  @NonNull
  public final TextView saveCard;

  @NonNull
  public final CheckBox saveOnFileCheck;

  @NonNull
  public final NomNomButton scanCardButton;

  @NonNull
  public final AppCompatSpinner stateSpinner;

  @NonNull
  public final LinearLayout stripeCardParent;

  @NonNull
  public final TextView titleBillingInfo;

  @NonNull
  public final TextView titleCardInfo;

  @NonNull
  public final TextView titleOption;

  /**
   * zip and zipCode are separate required views with distinct ids, and bind checks zip first.
   */
  @NonNull
  public final MaterialEditText zip;

  @NonNull
  public final MaterialEditText zipCode;

  /**
   * Receives the root plus twenty-eight views in the order bind resolves them, and stores them
   * without checking, relying on bind.
   */
  private ActivityCheckoutCreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat SwitchSaveOnFile, @NonNull MaterialEditText addressLine1,
      @NonNull MaterialEditText addressLine2, @NonNull CardView cardInfoCardView,
      @NonNull CardInputWidget cardInputWidget, @NonNull CardView cardNameInfo,
      @NonNull MaterialEditText cardNumber, @NonNull MaterialEditText city,
      @NonNull MaterialEditText country, @NonNull MaterialEditText cvv,
      @NonNull MaterialEditText expiryDate, @NonNull MaterialEditText fistName,
      @NonNull ScrollView fullAddressParent, @NonNull TextView infoText,
      @NonNull MaterialEditText lastName, @NonNull LinearLayout linearLayout3,
      @NonNull RelativeLayout optionsParent, @NonNull NomNomButton saveButton,
      @NonNull TextView saveCard, @NonNull CheckBox saveOnFileCheck,
      @NonNull NomNomButton scanCardButton, @NonNull AppCompatSpinner stateSpinner,
      @NonNull LinearLayout stripeCardParent, @NonNull TextView titleBillingInfo,
      @NonNull TextView titleCardInfo, @NonNull TextView titleOption, @NonNull MaterialEditText zip,
      @NonNull MaterialEditText zipCode) {
    this.rootView = rootView;
    this.SwitchSaveOnFile = SwitchSaveOnFile;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.cardInfoCardView = cardInfoCardView;
    this.cardInputWidget = cardInputWidget;
    this.cardNameInfo = cardNameInfo;
    this.cardNumber = cardNumber;
    this.city = city;
    this.country = country;
    this.cvv = cvv;
    this.expiryDate = expiryDate;
    this.fistName = fistName;
    this.fullAddressParent = fullAddressParent;
    this.infoText = infoText;
    this.lastName = lastName;
    this.linearLayout3 = linearLayout3;
    this.optionsParent = optionsParent;
    this.saveButton = saveButton;
    this.saveCard = saveCard;
    this.saveOnFileCheck = saveOnFileCheck;
    this.scanCardButton = scanCardButton;
    this.stateSpinner = stateSpinner;
    this.stripeCardParent = stripeCardParent;
    this.titleBillingInfo = titleBillingInfo;
    this.titleCardInfo = titleCardInfo;
    this.titleOption = titleOption;
    this.zip = zip;
    this.zipCode = zipCode;
  }

  /**
   * Returns the root that bind cast to RelativeLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any parent.
   */
  @NonNull
  public static ActivityCheckoutCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, which is used directly for addView.
   */
  @NonNull
  public static ActivityCheckoutCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false even when requested, because inflating with attach true would
    // return the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_checkout_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id; otherwise returns a binding with
   * every field set. Each lookup result is assigned to a typed local, so a view of the wrong class
   * under an id fails with ClassCastException rather than with a missing-view error.
   */
  @NonNull
  public static ActivityCheckoutCreditCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The method returns from inside the block only when no break occurs, so reaching the code
    // after it means id names a missing view; a layout lacking both cvv and zip reports cvv,
    // because cvv is checked earlier.
    missingId: {
      id = R.id.SwitchSaveOnFile;
      SwitchCompat SwitchSaveOnFile = ViewBindings.findChildViewById(rootView, id);
      if (SwitchSaveOnFile == null) {
        break missingId;
      }

      id = R.id.addressLine1;
      MaterialEditText addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.addressLine2;
      MaterialEditText addressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }

      // Snake_case ids map to camelCase names: card_info_cardView becomes cardInfoCardView, and
      // card_name_info, full_address_parent, info_text, save_card and the three title_ ids follow
      // the same rule.
      id = R.id.card_info_cardView;
      CardView cardInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoCardView == null) {
        break missingId;
      }

      id = R.id.cardInputWidget;
      CardInputWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.card_name_info;
      CardView cardNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardNameInfo == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      MaterialEditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.city;
      MaterialEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      MaterialEditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.cvv;
      MaterialEditText cvv = ViewBindings.findChildViewById(rootView, id);
      if (cvv == null) {
        break missingId;
      }

      id = R.id.expiryDate;
      MaterialEditText expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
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

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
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

      id = R.id.optionsParent;
      RelativeLayout optionsParent = ViewBindings.findChildViewById(rootView, id);
      if (optionsParent == null) {
        break missingId;
      }

      id = R.id.saveButton;
      NomNomButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.save_card;
      TextView saveCard = ViewBindings.findChildViewById(rootView, id);
      if (saveCard == null) {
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

      id = R.id.stateSpinner;
      AppCompatSpinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.stripeCardParent;
      LinearLayout stripeCardParent = ViewBindings.findChildViewById(rootView, id);
      if (stripeCardParent == null) {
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

      id = R.id.title_option;
      TextView titleOption = ViewBindings.findChildViewById(rootView, id);
      if (titleOption == null) {
        break missingId;
      }

      id = R.id.zip;
      MaterialEditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      id = R.id.zipCode;
      MaterialEditText zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, since many neighbouring
      // parameters share the MaterialEditText or TextView type and a swap would still compile but
      // bind the wrong view.
      return new ActivityCheckoutCreditCardBinding((RelativeLayout) rootView, SwitchSaveOnFile,
          addressLine1, addressLine2, cardInfoCardView, cardInputWidget, cardNameInfo, cardNumber,
          city, country, cvv, expiryDate, fistName, fullAddressParent, infoText, lastName,
          linearLayout3, optionsParent, saveButton, saveCard, saveOnFileCheck, scanCardButton,
          stateSpinner, stripeCardParent, titleBillingInfo, titleCardInfo, titleOption, zip, zipCode);
    }
    // Converts the numeric id to its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so no caller ever holds a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
