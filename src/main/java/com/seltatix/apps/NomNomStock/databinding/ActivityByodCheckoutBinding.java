/*
 * Holds typed references to the views of the activity_byod_checkout layout: the toolbar, receipt
 * email and number fields, tip area, totals, payment panel and empty-basket state. inflate creates
 * the layout and hands it to bind. bind can also be called on a root inflated elsewhere. bind
 * resolves every required id under the root in field order and throws on the first one missing.
 * Three included sections are wrapped in their own binding classes instead of raw views: the check
 * total, the payment pull-up panel and the tip selection. Those sections are reached through
 * nested fields. The root must be a CoordinatorLayout, and the instance never changes after
 * construction.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityByodCheckoutBinding {
  /**
   * Layout root. It is the same object as checkoutActivity and is returned by both getRootView and
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Binding for the included byod_check_total section. Its inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ByodCheckTotalBinding byodCheckTotal;

  @NonNull
  public final ImageView checkEmail;

  @NonNull
  public final ImageView checkNumber;

  /**
   * Not looked up by id. bind fills it with the root itself, so it always equals rootView.
   */
  @NonNull
  public final CoordinatorLayout checkoutActivity;

  @NonNull
  public final LinearLayout checkoutLinearLayout;

  @NonNull
  public final ConstraintLayout checkoutToolbar;

  @NonNull
  public final ImageView dateTimeIcon;

  @NonNull
  public final TextView dateTimeTitle;

  @NonNull
  public final RelativeLayout dimBackground;

  @NonNull
  public final CustomField emailTextInputLayout;

  @NonNull
  public final ConstraintLayout emptyBasket;

  @NonNull
  public final ImageView imgCheckOutBack;

  @NonNull
  public final ImageView imgCheckoutClose;

  @NonNull
  public final CustomField mobileTextInputLayout;

  @NonNull
  public final NomNomTextView payOnlyNoItems;

  @NonNull
  public final NomNomButton placeOrderButton;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final NomNomTextView posReceipt;

  @NonNull
  public final AppCompatTextView posReceiptHeader;

  @NonNull
  public final LinearLayout posReceiptLayout;

  /**
   * Binding for the included pull_up_panel_payment_method section. The field name is the id
   * converted to camel case.
   */
  @NonNull
  public final PullUpPanelPaymentBinding pullUpPanelPaymentMethod;

  @NonNull
  public final ConstraintLayout receitEmailOrNumberContainer;

  @NonNull
  public final View receitHeaderLine;

  @NonNull
  public final AppCompatTextView receitHeaderText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NomNomButton startOrderingButton;

  @NonNull
  public final AppCompatTextView tipHeaderText;

  /**
   * Binding for the included tipSelection view.
   */
  @NonNull
  public final ByodTipSelectionViewBinding tipSelection;

  @NonNull
  public final LinearLayout tipSelectionContainer;

  @NonNull
  public final LinearLayout toalLayout;

  @NonNull
  public final NomNomTextView tvEmptyCart;

  /**
   * Private: only bind constructs instances, after all thirty-two non-root references and the
   * nested bindings exist.
   */
  private ActivityByodCheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ByodCheckTotalBinding byodCheckTotal,
      @NonNull ImageView checkEmail, @NonNull ImageView checkNumber,
      @NonNull CoordinatorLayout checkoutActivity, @NonNull LinearLayout checkoutLinearLayout,
      @NonNull ConstraintLayout checkoutToolbar, @NonNull ImageView dateTimeIcon,
      @NonNull TextView dateTimeTitle, @NonNull RelativeLayout dimBackground,
      @NonNull CustomField emailTextInputLayout, @NonNull ConstraintLayout emptyBasket,
      @NonNull ImageView imgCheckOutBack, @NonNull ImageView imgCheckoutClose,
      @NonNull CustomField mobileTextInputLayout, @NonNull NomNomTextView payOnlyNoItems,
      @NonNull NomNomButton placeOrderButton, @NonNull TextView policyText,
      @NonNull NomNomTextView posReceipt, @NonNull AppCompatTextView posReceiptHeader,
      @NonNull LinearLayout posReceiptLayout,
      @NonNull PullUpPanelPaymentBinding pullUpPanelPaymentMethod,
      @NonNull ConstraintLayout receitEmailOrNumberContainer, @NonNull View receitHeaderLine,
      @NonNull AppCompatTextView receitHeaderText, @NonNull NestedScrollView scrollView,
      @NonNull NomNomButton startOrderingButton, @NonNull AppCompatTextView tipHeaderText,
      @NonNull ByodTipSelectionViewBinding tipSelection,
      @NonNull LinearLayout tipSelectionContainer, @NonNull LinearLayout toalLayout,
      @NonNull NomNomTextView tvEmptyCart) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.byodCheckTotal = byodCheckTotal;
    this.checkEmail = checkEmail;
    this.checkNumber = checkNumber;
    this.checkoutActivity = checkoutActivity;
    this.checkoutLinearLayout = checkoutLinearLayout;
    this.checkoutToolbar = checkoutToolbar;
    this.dateTimeIcon = dateTimeIcon;
    this.dateTimeTitle = dateTimeTitle;
    this.dimBackground = dimBackground;
    this.emailTextInputLayout = emailTextInputLayout;
    this.emptyBasket = emptyBasket;
    this.imgCheckOutBack = imgCheckOutBack;
    this.imgCheckoutClose = imgCheckoutClose;
    this.mobileTextInputLayout = mobileTextInputLayout;
    this.payOnlyNoItems = payOnlyNoItems;
    this.placeOrderButton = placeOrderButton;
    this.policyText = policyText;
    this.posReceipt = posReceipt;
    this.posReceiptHeader = posReceiptHeader;
    this.posReceiptLayout = posReceiptLayout;
    this.pullUpPanelPaymentMethod = pullUpPanelPaymentMethod;
    this.receitEmailOrNumberContainer = receitEmailOrNumberContainer;
    this.receitHeaderLine = receitHeaderLine;
    this.receitHeaderText = receitHeaderText;
    this.scrollView = scrollView;
    this.startOrderingButton = startOrderingButton;
    this.tipHeaderText = tipHeaderText;
    this.tipSelection = tipSelection;
    this.tipSelectionContainer = tipSelectionContainer;
    this.toalLayout = toalLayout;
    this.tvEmptyCart = tvEmptyCart;
  }
  
  /**
   * No parent: the root gets no layout params from a container and is not attached.
   */
  public static ActivityByodCheckoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  /**
   * Returns the same root as getRootView, widened to View.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityByodCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs,
    // instead of the parent. Attaching is then done explicitly. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_byod_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityByodCheckoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. After a break it identifies the missing view for the error
    // message.
    int id;
    // Each absent view breaks to the error path after this labeled block. Only when every lookup
    // succeeds does control reach the return inside it.
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.byod_check_total;
      // Looked up as a plain View because it is the root of an included layout. It is wrapped by
      // its own binding class on the next step instead of being cast.
      View byodCheckTotal = ViewBindings.findChildViewById(rootView, id);
      if (byodCheckTotal == null) {
        break missingId;
      }
      // The nested bind runs as soon as the section is found, before later lookups. If a later id
      // turns out to be missing, this nested binding is dropped along with the rest.
      ByodCheckTotalBinding binding_byodCheckTotal = ByodCheckTotalBinding.bind(byodCheckTotal);

      id = R.id.checkEmail;
      ImageView checkEmail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkEmail == null) {
        break missingId;
      }

      id = R.id.checkNumber;
      ImageView checkNumber = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkNumber == null) {
        break missingId;
      }

      // No lookup and no change to id: the root view itself serves as checkoutActivity. A root
      // that is not a CoordinatorLayout throws ClassCastException here, after the first three
      // lookups have already run.
      CoordinatorLayout checkoutActivity = (CoordinatorLayout) rootView;

      id = R.id.checkoutLinearLayout;
      LinearLayout checkoutLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkoutLinearLayout == null) {
        break missingId;
      }

      id = R.id.checkoutToolbar;
      ConstraintLayout checkoutToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkoutToolbar == null) {
        break missingId;
      }

      id = R.id.dateTimeIcon;
      ImageView dateTimeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dateTimeIcon == null) {
        break missingId;
      }

      id = R.id.dateTimeTitle;
      TextView dateTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTitle == null) {
        break missingId;
      }

      id = R.id.dimBackground;
      RelativeLayout dimBackground = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dimBackground == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      CustomField emailTextInputLayout = (CustomField) ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.emptyBasket;
      ConstraintLayout emptyBasket = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyBasket == null) {
        break missingId;
      }

      id = R.id.imgCheckOutBack;
      ImageView imgCheckOutBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCheckOutBack == null) {
        break missingId;
      }

      // The layout id is img_checkout_close while the field is imgCheckoutClose. Renaming the id
      // in the layout changes this constant, not the field.
      id = R.id.img_checkout_close;
      ImageView imgCheckoutClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCheckoutClose == null) {
        break missingId;
      }

      id = R.id.mobileTextInputLayout;
      CustomField mobileTextInputLayout = (CustomField) ViewBindings.findChildViewById(rootView, id);
      if (mobileTextInputLayout == null) {
        break missingId;
      }

      id = R.id.payOnlyNoItems;
      NomNomTextView payOnlyNoItems = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (payOnlyNoItems == null) {
        break missingId;
      }

      id = R.id.placeOrderButton;
      NomNomButton placeOrderButton = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (placeOrderButton == null) {
        break missingId;
      }

      id = R.id.policyText;
      TextView policyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.posReceipt;
      NomNomTextView posReceipt = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (posReceipt == null) {
        break missingId;
      }

      id = R.id.posReceiptHeader;
      AppCompatTextView posReceiptHeader = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (posReceiptHeader == null) {
        break missingId;
      }

      id = R.id.posReceiptLayout;
      LinearLayout posReceiptLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (posReceiptLayout == null) {
        break missingId;
      }

      id = R.id.pull_up_panel_payment_method;
      // Kept as a View like byod_check_total, because its typed access comes from
      // PullUpPanelPaymentBinding rather than from a cast.
      View pullUpPanelPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (pullUpPanelPaymentMethod == null) {
        break missingId;
      }
      PullUpPanelPaymentBinding binding_pullUpPanelPaymentMethod = PullUpPanelPaymentBinding.bind(pullUpPanelPaymentMethod);

      id = R.id.receitEmailOrNumberContainer;
      ConstraintLayout receitEmailOrNumberContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (receitEmailOrNumberContainer == null) {
        break missingId;
      }

      id = R.id.receitHeaderLine;
      // No cast is needed, since the field is typed as plain View. Any view class with this id is
      // accepted.
      View receitHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (receitHeaderLine == null) {
        break missingId;
      }

      id = R.id.receitHeaderText;
      AppCompatTextView receitHeaderText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (receitHeaderText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startOrderingButton;
      NomNomButton startOrderingButton = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (startOrderingButton == null) {
        break missingId;
      }

      id = R.id.tipHeaderText;
      AppCompatTextView tipHeaderText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tipHeaderText == null) {
        break missingId;
      }

      id = R.id.tipSelection;
      // Third included section. The same pattern applies: find the view as a View, then bind it
      // through its own binding class.
      View tipSelection = ViewBindings.findChildViewById(rootView, id);
      if (tipSelection == null) {
        break missingId;
      }
      ByodTipSelectionViewBinding binding_tipSelection = ByodTipSelectionViewBinding.bind(tipSelection);

      id = R.id.tipSelectionContainer;
      LinearLayout tipSelectionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipSelectionContainer == null) {
        break missingId;
      }

      // Id toal_layout maps to the field toalLayout. The spelling is used as it stands in the
      // layout.
      id = R.id.toal_layout;
      LinearLayout toalLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toalLayout == null) {
        break missingId;
      }

      id = R.id.tvEmptyCart;
      NomNomTextView tvEmptyCart = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCart == null) {
        break missingId;
      }

      // Both rootView and checkoutActivity receive the same root object, and the three nested
      // bindings are passed in place of their raw views.
      return new ActivityByodCheckoutBinding((CoordinatorLayout) rootView, buttonContainer,
          binding_byodCheckTotal, checkEmail, checkNumber, checkoutActivity, checkoutLinearLayout,
          checkoutToolbar, dateTimeIcon, dateTimeTitle, dimBackground, emailTextInputLayout,
          emptyBasket, imgCheckOutBack, imgCheckoutClose, mobileTextInputLayout, payOnlyNoItems,
          placeOrderButton, policyText, posReceipt, posReceiptHeader, posReceiptLayout,
          binding_pullUpPanelPaymentMethod, receitEmailOrNumberContainer, receitHeaderLine,
          receitHeaderText, scrollView, startOrderingButton, tipHeaderText, binding_tipSelection,
          tipSelectionContainer, toalLayout, tvEmptyCart);
    }
    // The resource name has the form package:id/entry. For example, a missing emptyBasket is
    // reported after the ten lookups before it succeeded, and the message ends in id/emptyBasket.
    // The failure is raised as a NullPointerException carrying that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
