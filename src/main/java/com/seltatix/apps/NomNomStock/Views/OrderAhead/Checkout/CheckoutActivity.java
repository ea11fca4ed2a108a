/*
 * Runs the checkout screen for the current basket, which it always reads from the CheckoutService
 * singleton. It shows totals, products and order type, loads the billing schemes and payment
 * methods, and splits the total and tip across the selected gift cards and one credit card. It
 * also handles coupons and the hosted card-entry pages, then submits the order. Shared state is
 * held in creditCards, giftCards, the session lists newCreditCards and newGiftCards, the
 * index-keyed selectedGiftCards, currentCreditCard and payInStoreSelected. onCreate calls
 * updateTipSection, initViews, registerBasketReceivers and loadPaymentMethods in that order, and
 * most changes end in updatePaymentSection, which recalculates deductions and then readiness.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketProduct;
import com.seltatix.apps.NomNomStock.Model.BillingAccount;
import com.seltatix.apps.NomNomStock.Model.BillingScheme;
import com.seltatix.apps.NomNomStock.Model.CreditCard;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.StoreSchedule;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.RetrofitObject;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloBasketService;
import com.seltatix.apps.NomNomStock.Network.Services.OrderService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Network.retrofitserviceapis.LoyaltyBYODCheckInApi;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.Prerequisites.DisabledPayInRestaurantStores;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.Errors.OloException;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.PhoneDialer;
import com.seltatix.apps.NomNomStock.Utils.SwipeHelper;
import com.seltatix.apps.NomNomStock.Utils.TextViewUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Utils.UserLocation;
import com.seltatix.apps.NomNomStock.Utils.VerticalSpaceItemDecoration;
import com.seltatix.apps.NomNomStock.Views.Generic.FragmentManagerActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.GiftCards.GiftCardView;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket.BasketActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.ProductDisclaimerAdapter;
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.CheckoutWalletFragment;
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.model.CouponValidation;
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.model.CouponValidationResponse;
import com.seltatix.apps.NomNomStock.databinding.ActivityCheckout1Binding;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.crypto.NoSuchPaddingException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscription;

/**
 * The activity is its own click listener and ActionMode callback. It also receives the card
 * adapter's row callbacks, and the someEvent and giftcard_set results from the credit-card and
 * gift-card fragments.
 */
public class CheckoutActivity extends FragmentManagerActivity implements android.view.View.OnClickListener, ActionMode.Callback,
        CheckoutCardAdapter.CheckoutCardAdapterCallback, CheckoutCreditCardFragment.onSomeEventListener, CheckoutGiftCardFragment.GiftcardInterface {
    /**
     * onActivityResult compares this code, together with
     * CheckoutCreditCardActivity.RequestCodeCheckoutCreditCard, to decide whether a returned
     * intent carries a new credit card or gift card.
     */
    public static final int RequestCodeAddPaymentMethod = 7079;
    /**
     * This is the request code whose OK result carries a "selectedCards" list that replaces
     * giftCards in onActivityResult. It is static but not final.
     */
    public static int RequestCodeSelectPaymentCard = 7070;
    /**
     * Set in loadPaymentMethods from the first credit-card billing scheme. Both hosted-page URL
     * builders use it to choose the showfav value "yes" or "no".
     */
    boolean addressVerificationSupported;
    /**
     * For pickup and curbside this holds the store phone, and for delivery the "addressPhone"
     * preference. The txPhone click listener dials whatever it holds at tap time.
     */
    String phoneNumber;
    private ActivityCheckout1Binding binding;
    private MenuItem favoriteMenuItem;
    /**
     * Returned by AsyncLoader for the payment-method load. It is unsubscribed in onDestroy so the
     * background block stops once the screen is gone.
     */
    Subscription billingSubscription;
    /**
     * Only the most recent credit-card or gift-card server delete is kept here, because each new
     * delete overwrites the field. onDestroy unsubscribes it.
     */
    Subscription deleteSubscription;
    /**
     * Both adapters are built over the same creditCards and giftCards lists. They differ only by
     * the boolean passed in initViews, which is false here and true for giftCardAdapter, so
     * changes to either list need notifyDataSetChanged on both.
     */
    CheckoutCardAdapter cardAdapter;
    CheckoutCardAdapter giftCardAdapter;
    ProductDisclaimerAdapter disclaimerAdapter;
    ActionMode actionMode;
    DeliveryAddress deliveryAddress;
    /**
     * applyTipToBasket writes this value straight into the basket with setTip.
     */
    double pendingTip;
    boolean payInStoreSupported;
    boolean creditCardSupported;
    boolean giftCardSupported;
    /**
     * Recomputed by updatePaymentNeeded. onClick refuses to process the order while it is false,
     * and updateProcessButtonBackground picks the button colour from it.
     */
    boolean paymentReady;
    private LoyaltyBYODCheckInApi loyaltyApi;
    /**
     * Holds StoreValueCard objects. sortAndSelectCards keeps them in ascending balance order,
     * which calculateCardDeductions relies on to draw from the smallest balances first.
     */
    List giftCards = new ArrayList();
    /**
     * Keys are positions in giftCards, not card identities. Any reorder or removal of giftCards
     * has to rebuild this map, which sortAndSelectCards does from each card's isSelected flag.
     */
    SparseBooleanArray selectedGiftCards = new SparseBooleanArray();
    /**
     * Gift cards added during this screen's life. loadPaymentMethods appends them again after
     * reloading saved cards, and removeGiftCard drops them locally without a server call.
     */
    List newGiftCards = new ArrayList();
    List creditCards = new ArrayList();
    /**
     * Credit cards created in this session, for example from a hosted-page callback. They are
     * re-appended on reload, and removing one restores the entry point that produced it.
     */
    List newCreditCards = new ArrayList();
    /**
     * The one credit card that takes whatever the gift cards leave unpaid. While it is non-null,
     * getRemainingAmount reports 0. A null value means no card is chosen.
     */
    CreditCard currentCreditCard = null;
    /**
     * When true, updatePaymentSection clears every card selection and deduction, and submitOrder
     * sends the basket with no payment objects.
     */
    boolean payInStoreSelected = false;
    /**
     * Set by checkPayInStoreStores when the store id is on the disabled list. loadPaymentMethods
     * then forces payInStoreSupported to false.
     */
    boolean payInStoreDisabled = false;
    boolean fullAddressSchemeAvailable = false;
    /**
     * Reported by CheckoutService.getHpcStatus for the basket. updatePaymentVisibility uses it to
     * swap the saved-card list for the hosted-payment entry rows.
     */
    boolean hpcEnabled = false;
    Boolean paymentFormCollapsed;
    Boolean giftCardFormCollapsed;
    Boolean couponFormCollapsed;
    Boolean disclaimerCollapsed;
    Boolean cardWebFormHidden;
    Boolean gpayButtonShown;
    /**
     * Starts true so the hosted-payment callback carried in the launch intent is handled at most
     * once. handleGpayCallback clears it before reading the token.
     */
    Boolean gpayCallbackPending;
    /**
     * Position in CheckoutTipView.tipPercentages. A zero entry at that position means the custom
     * amount in customTip is used instead of a preset percentage.
     */
    int tipIndex;
    double customTip;
    /**
     * Reward id of the first applied loyalty reward, or -1 when none was applied. It is reported
     * only through trackBeginCheckout.
     */
    int appliedRewardId;
    /**
     * The basket captured once in onCreate. trackBeginCheckout and updateCouponVisibility read it,
     * so it is not refreshed when the service basket changes.
     */
    Basket checkoutBasket;
    Boolean orderPlaced;
    /**
     * Set by submitOrder to "GIFT_CARD", "CASH" or "CREDIT_CARD" according to the branch taken. It
     * stays "UNKNOWN" until then.
     */
    String paymentType;
    BroadcastReceiver basketReceiver;

    /**
     * Sets every collapse and visibility flag to TRUE. Because gpayButtonShown starts true,
     * checkGpayBasketChanged does nothing until the hosted-payment button or its callback sets it
     * false. The default tip choice is index 3, while restorePaymentPreferences falls back to 0.
     */
    public CheckoutActivity() {
        Boolean bool = Boolean.TRUE;
        paymentFormCollapsed = bool;
        giftCardFormCollapsed = bool;
        couponFormCollapsed = bool;
        disclaimerCollapsed = bool;
        cardWebFormHidden = bool;
        gpayButtonShown = bool;
        this.gpayCallbackPending = bool;
        this.tipIndex = 3;
        this.customTip = 0.0d;
        this.appliedRewardId = -1;
        this.checkoutBasket = null;
        this.orderPlaced = Boolean.FALSE;
        this.paymentType = "UNKNOWN";
        // Registered for two notifications in registerBasketReceivers. BasketUpdated clears the
        // child views through the inherited clearAllChildren. BasketStoreChanged closes the screen
        // only if the basket is now missing or has no products.
        this.basketReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketUpdated.val)) {
                    CheckoutActivity.this.clearAllChildren();
                } else if(NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketStoreChanged.val)) {
                    Basket basket = CheckoutActivity.this.getBasket();
                    if(basket == null || basket.getTotalProductsCount() == 0) {
                        CheckoutActivity.this.finish();
                    }
                }
            }
        };
    }

    /**
     * Adds a gift card to giftCards (list) and newGiftCards (list2) unless a matching card is
     * already known. The match uses four characters of the card number at positions 15 to 18, so
     * the number must be at least 19 characters or substring throws. When giftCards is non-empty
     * it is searched by name or number suffix. newGiftCards is searched only when giftCards is
     * empty.
     */
    private void addGiftCard(List list, List list2, StoreValueCard card) {
        String suffix = card.getCardNumber();
        suffix = suffix.substring(15, 19);
        // With no known cards at all there is nothing to compare against, so the card is added and
        // marked selected straight away.
        if(list2.isEmpty() && list.isEmpty()) {
            card.setSelected(true);
            list2.add(card);
            list.add(card);
            Collections.reverse(list);
            sortAndSelectCards();
        } else {
            int existingIndex = -1;
            if(!list.isEmpty()) {
                for(int i = 0; i < list.size(); ++i) {
                    if(((StoreValueCard)list.get(i)).getCardName().endsWith(suffix)
                            || ((StoreValueCard)list.get(i)).getCardNumber().endsWith(suffix)) {
                        existingIndex = i;
                        break;
                    }
                }
            } else if(!list2.isEmpty()) {
                for(int i = 0; i < list2.size(); ++i) {
                    if(((StoreValueCard)list2.get(i)).getCardNumber().endsWith(suffix)) {
                        existingIndex = i;
                        break;
                    }
                }
            }

            // A suffix match blocks the add and only shows a toast. The incoming card is dropped
            // and neither list changes.
            if(existingIndex != -1) {
                Toast.makeText(this, this.getResources().getString(R.string.txt_gift_card_already_exist), Toast.LENGTH_SHORT).show();
            } else {
                card.setSelected(true);
                list2.add(card);
                list.add(card);
                // Reversing first changes only the order of cards with equal balance, because
                // sortAndSelectCards then runs a stable sort by balance and rebuilds
                // selectedGiftCards for the new positions.
                Collections.reverse(list);
                sortAndSelectCards();
            }
        }
    }

    /**
     * Re-applies the stored tip choice to the basket before showing the tip view, so the basket
     * tip matches tipIndex and customTip. When tips are not allowed, the section is hidden and the
     * basket tip is left untouched.
     */
    private void updateTipSection() {
        if (isTipAllowed()) {
            tipSelected(tipIndex, customTip);
            binding.conGratutity.setVisibility(View.VISIBLE);
            CheckoutTipView tipView = binding.tipSelection.checkoutTipView;
            tipView.update(this);
            tipView.setPercentages();
        } else {
            binding.conGratutity.setVisibility(View.GONE);
        }
    }

    /**
     * Compares the store id, turned into a string, against each disabled id. This only ever sets
     * payInStoreDisabled to true, so initViews must call it before the adapters are built so they
     * receive the flag.
     */
    private void checkPayInStoreStores() {
        String storeId = "" + CheckoutService.sharedInstance().getStore().getStoreId();
        for (String disabledStoreId : DisabledPayInRestaurantStores.getSharedInstance().getDisabledStoreIds()) {
            if (storeId.equals(disabledStoreId)) {
                payInStoreDisabled = true;
                break;
            }
        }
    }

    /**
     * The one-element array carries the location out of the background block into the completion.
     * A lambda cannot reassign a captured local variable, but it can write into an array slot.
     */
    private void fetchStoreDistance() {
        Location[] location = new Location[]{null};
        AsyncLoader.load(() -> CheckoutActivity.this.fetchCurrentLocation(location),
                error -> CheckoutActivity.this.showStoreDistance(location, error));
    }

    /**
     * Builds the custom-tab intent used for the hosted payment page. Its toolbar uses the app
     * primary colour, and its share-icon action button fires createActionPendingIntent(1).
     */
    private CustomTabsIntent buildCustomTabIntent() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), android.R.drawable.ic_menu_share);
        String description = this.getResources().getString(R.string.perform_action);
        PendingIntent pendingIntent = this.createActionPendingIntent(1);
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        builder.setActionButton(icon, description, pendingIntent);
        return builder.build();
    }

    /**
     * Re-fetches the basket through CheckoutService on a background thread. onBasketValidated then
     * redraws the whole view or shows the error.
     */
    private void validateBasketAsync() {
        AsyncLoader.load(() -> CheckoutService.sharedInstance().validateBasket(),error -> CheckoutActivity.this.onBasketValidated(error));
    }

    /**
     * The action source is used both as an extra and as the PendingIntent request code, so
     * different sources get separate PendingIntents rather than overwriting each other.
     * FLAG_IMMUTABLE stops the receiving app from altering the intent.
     */
    private PendingIntent createActionPendingIntent(int actionSource) {
        Intent intent = new Intent(this.getApplicationContext(), ActionBroadcastReceiver.class);
        intent.putExtra("org.chromium.customtabsdemos.ACTION_SOURCE", actionSource);
        return PendingIntent.getBroadcast(this.getApplicationContext(), actionSource, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    private void allowOnlyPasteCoupon() {
        NomNomUIUtils.allowOnlyPaste(binding.edCouponNo.getIdEdit());
    }

    /**
     * Locks the coupon field after a coupon is in place by replacing its text with the one-coupon
     * message and disabling focus and input. onCouponRemoved undoes each of these steps.
     */
    private void disableCouponEntry() {
        binding.edCouponNo.setEntryString(getString(R.string.coupon_only_one));
        binding.edCouponNo.getIdEdit().setFocusable(false);
        binding.edCouponNo.getIdEdit().setEnabled(false);
        binding.edCouponNo.getIdEdit().setFocusableInTouchMode(false);
        binding.applyCoupon.setClickable(false);
    }

    /**
     * Returns an empty string rather than null, so callers such as onApplyCoupon can call isEmpty
     * without a null check.
     */
    private String getCouponCode() {
        return binding.edCouponNo.getEntryString() != null ? binding.edCouponNo.getEntryString() : "";
    }

    /**
     * Detects that the basket changed since the hosted payment page was opened.
     * savePaymentPreferences stored the tip and total, each defaulting to "0.0". If the button is
     * already shown, or both stored values still equal the basket's, nothing happens. Otherwise
     * the button is shown again and hosted-page cards are discarded. For example, a stored total
     * of 25.0 against a current 27.5 removes the token card and clears currentCreditCard.
     */
    private void checkGpayBasketChanged() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (gpayButtonShown ||
                (basket.tip == Double.parseDouble(
                        NomNomSharedPreferenceHandler.getString(getResources().getString(R.string.basketTip), "0.0")
                )
                        && basket.total == Double.parseDouble(
                        NomNomSharedPreferenceHandler.getString(getResources().getString(R.string.basketTotal), "0.0")))
        ) {
            return;
        }
        paymentFormCollapsed = false;
        gpayButtonShown = true;
        binding.LayoutContainerNewGpay.setVisibility(View.VISIBLE);
        // The do-while with a break on hasNext is a plain loop over the session cards. Removing
        // through iterator.remove avoids a ConcurrentModificationException on newCreditCards.
        Iterator<CreditCard> iterator = newCreditCards.iterator();
        do {
            if (!iterator.hasNext())
                break;
            CreditCard card = iterator.next();
            // A non-empty token with a non-zero billing scheme id marks a card built by
            // createCardFromCallback from the hosted-payment callback. Cards with a zero scheme id
            // are kept.
            if (!card.getToken().equalsIgnoreCase("") && card.getBillingschemeid() != 0) {
                iterator.remove();
                creditCards.remove(card);
                // This clears the selection whenever any hosted-page card is removed, even if a
                // different card was the current one.
                currentCreditCard = null;
            }
        } while (true);
    }

    /**
     * Consumes the hosted-payment return URI carried in the activity's launch intent. It proceeds
     * only for a path containing "complete" while gpayCallbackPending is still true. The flag is
     * cleared before the token is checked, so a completed URI without a token still uses up the
     * single attempt.
     */
    private void handleGpayCallback() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri == null || !uri.getPath().contains("complete") || !gpayCallbackPending)
            return;
        gpayCallbackPending = false;
        String token = uri.getQueryParameter("token");
        if (token==null)
            return;
        gpayButtonShown = false;
        binding.LayoutContainerNewGpay.setVisibility(View.GONE);
        // Preferences are restored before the card is created so that the tip choice and view
        // refresh happen first. addOrReplaceCreditCard then recalculates payment against the
        // restored tip.
        restorePaymentPreferences();
        createCardFromCallback(uri);
    }

    /**
     * Only dismisses the shared loading dialog. The error argument is not used.
     */
    private void hideLoadingDialog(Exception error) {
        LoadingDialog.dismiss();
    }

    private boolean hasCreditCardScheme(List schemes) {
        return hasBillingScheme(schemes, NomNomUtils.BillingSchemeCreditCard);
    }

    private boolean isPositiveAmount(double amount) {
        return amount > 0.0;
    }

    private boolean hasGiftCardScheme(List schemes) {
        return hasBillingScheme(schemes, NomNomUtils.BillingSchemeGiftCard);
    }

    private boolean hasPayInStoreScheme(List schemes) {
        return hasBillingScheme(schemes, NomNomUtils.BillingSchemePayInStore);
    }

    /**
     * Tips need a basket whose store supports them and whose own allowsTip flag is set. A missing
     * basket counts as not allowed.
     */
    private boolean isTipAllowed() {
        Basket basket = getBasket();
        return basket != null && basket.store.isSupportsTips() && basket.allowsTip;
    }

    /**
     * True only when some credit-card scheme also supports full address verification. Other scheme
     * types are ignored even if they carry the flag.
     */
    private boolean hasFullAddressScheme(List billingSchemes) {
        for (Object o : billingSchemes) {
            BillingScheme scheme = (BillingScheme) o;
            if (scheme.type.equals(NomNomUtils.BillingSchemeCreditCard) && scheme.supportsfulladdressverification)
                return true;
        }
        return false;
    }

    /**
     * Matches by exact, case-sensitive equality on the scheme type. Every scheme in the list must
     * have a non-null type, or equals throws.
     */
    private boolean hasBillingScheme(List billingSchemes, String schemeType) {
        for (Object o : billingSchemes) {
            BillingScheme scheme = (BillingScheme) o;
            if (scheme.type.equals(schemeType))
                return true;
        }
        return false;
    }

    /**
     * Closes the screen when the service has no basket, and returns false so onCreate skips all
     * basket-dependent setup.
     */
    private boolean ensureBasketPresent() {
        if (getBasket() == null) {
            finish();
            return false;
        }
        return true;
    }

    private void setClosingSoonVisible(Boolean flag) {
        if (flag) {
            binding.textClosingSoon.setVisibility(View.VISIBLE);
        } else {
            binding.textClosingSoon.setVisibility(View.GONE);
        }
    }

    /**
     * Serves as the completion of every coupon attempt, whether it succeeded or not. Only an
     * OloException shows the invalid-coupon error. A null error, or any other exception type,
     * collapses the coupon form, revalidates the basket and locks coupon entry.
     */
    private void onCouponApplyFailed(Activity activity, Exception error) {
        LoadingDialog.dismiss();
        if (error instanceof OloException) {
            hideLoadingDialog(error);
            binding.edCouponNo.setErrorString(getString(R.string.coupon_invalid));
            return;
        }
        if (!activity.isFinishing()) {
            NomNomUtils.hideKeyboardForcefully(activity);
            couponFormCollapsed = true;
            binding.couponFrame.setVisibility(View.GONE);
            binding.couponIm.setImageResource(R.drawable.app_dropdownbutton_3);
            // Revalidation is what brings the discounted totals back from the service. updateView
            // then redraws the price rows once validation completes.
            validateBasketAsync();
            disableCouponEntry();
        }
    }

    private void onTaxLabelClicked(View view) {
        onViewClicked();
    }

    private void onServiceFeeLabelClicked(View view) {
        onServiceFeeClicked();
    }

    private void onBagFeeLabelClicked(View view) {
        onBagFeeTextClick();
    }

    private void onCaSurchargeLabelClicked(View view) {
        onCADeliverySurchargeTextClick();
    }

    /**
     * Completion of onRemoveCoupon. An OloException only hides the dialog and leaves the field
     * locked. Otherwise it clears the field, unlocks it and revalidates the basket so the discount
     * row updates.
     */
    private void onCouponRemoved(Activity activity, Exception error) {
        if (error instanceof OloException) {
            hideLoadingDialog(error);
            return;
        }
        if (!activity.isFinishing()) {
            binding.edCouponNo.setEntryString("");
            binding.edCouponNo.getIdEdit().setEnabled(true);
            binding.edCouponNo.getIdEdit().setFocusable(true);
            binding.applyCoupon.setClickable(true);
            binding.edCouponNo.getIdEdit().setFocusableInTouchMode(true);
            validateBasketAsync();
        }
    }

    /**
     * Static accessor through which the anonymous listeners and WebViewClient in this class reach
     * the private binding.
     */
    static ActivityCheckout1Binding getBinding(CheckoutActivity activity) {
        return activity.binding;
    }

    /**
     * Runs on a background thread from processOrder. A total-plus-tip of exactly zero submits with
     * the guest user alone. Otherwise pay-in-store is checked first, then any selected gift cards
     * (sent with currentCreditCard, which may be null), then the credit card alone. The result is
     * handed to OrderCompletedCompletion on the UI thread.
     */
    private void submitOrder(Basket basket, Store store) throws Exception {
        RecentOrder order;
        User guestUser = this.getGuestUser();
        if(this.getBasketTotalWithTipAmount() == 0.0D) {
            this.paymentType = "GIFT_CARD";
            order = CheckoutService.sharedInstance().submitBasket(guestUser);
        } else {
            // Keeps the gift cards that SelectedCardFilter accepts, collected with a blocking
            // toList. firstOrDefault returns an empty list when nothing is emitted.
            List chosenGiftCards = (List)rx.Observable.from(this.giftCards).filter(new SelectedCardFilter(this)).toList().toBlocking().firstOrDefault(new ArrayList());
            // The tip percentage is sent to the service again just before submission, and only
            // when tips are allowed and the basket carries a positive percentage.
            if(this.isTipAllowed() && basket.tipPercentage > 0.0D) {
                CheckoutService.sharedInstance().setTipAmount(basket.tipPercentage);
            }

            if(this.payInStoreSelected) {
                this.paymentType = "CASH";
                order = CheckoutService.sharedInstance().submitBasket(guestUser);
            } else if(chosenGiftCards.size() > 0) {
                this.paymentType = "CREDIT_CARD";
                order = CheckoutService.sharedInstance().submitBasket(chosenGiftCards, true, this.currentCreditCard, guestUser);
            } else {
                this.paymentType = "CREDIT_CARD";
                order = CheckoutService.sharedInstance().submitBasket(this.currentCreditCard, guestUser);
            }
        }

        AsyncLoader.loadOnUIThread(new OrderCompletedCompletion(this, guestUser, basket, order, store));
    }

    static void loadCcWebUrlFor(CheckoutActivity activity, String url) {
        activity.loadCcWebUrl(url);
    }

    /**
     * Background half of fetchDeliveryAddressIfNeeded. It only stores the service address, and
     * showDeliveryAddress renders it on the UI thread.
     */
    private void loadDeliveryAddress() throws Exception {
        this.deliveryAddress = CheckoutService.sharedInstance().getDeliveryAddress();
    }

    static void toggleCardWebFormFor(CheckoutActivity activity, boolean show) {
        activity.toggleCardWebForm(show);
    }

    /**
     * Shows the delivery block only when loading succeeded and an address came back. Building,
     * instructions and phone come from shared preferences rather than the address object, and an
     * empty stored value hides its row. The phone is kept in phoneNumber for dialing, while its
     * own row stays hidden.
     */
    private void showDeliveryAddress(Exception error) {
        LoadingDialog.dismiss();
        if(error == null && this.deliveryAddress != null) {
            binding.deliveryDetailContainer.setVisibility(View.VISIBLE);
            binding.address2.setText(deliveryAddress.getCity() + " " + deliveryAddress.getZipCode());
            phoneNumber = NomNomSharedPreferenceHandler.getString("addressPhone", "");
            String building = NomNomSharedPreferenceHandler.getString("addressBuilding", "");
            String instructions = NomNomSharedPreferenceHandler.getString("addressInstructions", "");
            binding.address1.setText(deliveryAddress.getStreetAddress());
            binding.deliveryPhone.setVisibility(View.GONE);
            if(!building.equals("") && !building.equals(null)) {
                binding.building.setVisibility(View.VISIBLE);
                binding.building.setText(building);
            } else {
                binding.building.setVisibility(View.GONE);
            }

            if(!instructions.equals("") && !instructions.equals(null)) {
                binding.txIntruction.setVisibility(View.VISIBLE);
                binding.txIntruction.setText("Instructions: " + instructions);
            } else {
                binding.txIntruction.setVisibility(View.GONE);
            }
        } else {
            binding.deliveryDetailContainer.setVisibility(View.GONE);
            logging.ErrorLogger.logException(error);
        }

    }

    static String getCouponCodeFor(CheckoutActivity activity) {
        return activity.getCouponCode();
    }

    /**
     * May block while the location is obtained, so it is only called from the background half of
     * fetchStoreDistance.
     */
    private void fetchCurrentLocation(Location[] location) throws Exception {
        location[0] = UserLocation.fetchCurrentLocation(this);
    }

    static void handleGpayCallbackFor(CheckoutActivity activity) {
        activity.handleGpayCallback();
    }

    /**
     * An error leaves the distance view as it was. A positive distance is printed with at least
     * two fraction digits, so 1.5 miles shows as "1.50". Zero or a negative result is shown as
     * "0.00".
     */
    private void showStoreDistance(Location[] location, Exception exception) {
        if (exception != null) {
            return;
        }
        double miles = getBasket().store.milesToLocation(location[0]);
        binding.txDistance.setVisibility(View.VISIBLE);
        if (miles > 0.0) {
            binding.txDistance.setText(getString(R.string.orderStoreDistance_placeholder,
                    FormatterMap.getStringWithMinFractionDigits(miles, 2)));
            return;
        }
        binding.txDistance.setText(getString(R.string.orderStoreDistance_placeholder,
                FormatterMap.getStringWithMinFractionDigits(0.0, 2)));
    }

    static boolean hasCreditCardSchemeFor(CheckoutActivity activity, List schemes) {
        return activity.hasCreditCardScheme(schemes);
    }

    /**
     * Completion of validateBasketAsync. On success it redraws the whole screen, and on failure it
     * shows the error without touching the view.
     */
    private void onBasketValidated(Exception error) {
        LoadingDialog.dismiss();
        if (error != null) {
            NomNomUtils.showErrorAlert(this, error);
            return;
        }
        updateView();
    }

    static boolean hasGiftCardSchemeFor(CheckoutActivity activity, List schemes) {
        return activity.hasGiftCardScheme(schemes);
    }

    /**
     * Rebuilds the payment options in the background and then selects defaults on the UI thread.
     * Both lists are cleared first, then filled from the billing schemes (saved accounts plus
     * session cards), so repeated loads do not duplicate cards. The subscription is kept so
     * onDestroy can cancel it.
     */
    private void loadPaymentMethods() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        billingSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            public void run() throws Exception {
                CheckoutActivity.this.creditCards.clear();
                CheckoutActivity.this.giftCards.clear();
                List<BillingScheme> schemes = CheckoutService.sharedInstance().getAvailableBillingSchemes();

                try {
                    // Address-verification support comes from the first credit-card scheme. If the
                    // service returned no schemes at all, the service-level setting is used
                    // instead. Any failure here is only printed and does not stop the load.
                    if(!schemes.isEmpty()) {
                        Iterator<BillingScheme> iterator = schemes.iterator();

                        while(iterator.hasNext()) {
                            BillingScheme scheme = iterator.next();
                            if(OloBasketService.BillingSchemeCreditCard.equals(scheme.type)) {
                                CheckoutActivity.this.addressVerificationSupported = scheme.supportsfulladdressverification;
                                break;
                            }
                        }
                    } else {
                        CheckoutActivity.this.addressVerificationSupported = CheckoutService.sharedInstance().isSupportingAddressVerification();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                CheckoutActivity.this.hpcEnabled = CheckoutService.sharedInstance().getHpcStatus(CheckoutActivity.this.getBasket().basketId);
                CheckoutActivity.this.creditCardSupported = CheckoutActivity.hasCreditCardSchemeFor(CheckoutActivity.this, schemes);
                CheckoutActivity.this.payInStoreSupported = CheckoutActivity.hasPayInStoreSchemeFor(CheckoutActivity.this, schemes);
                CheckoutActivity.this.giftCardSupported = CheckoutActivity.hasGiftCardSchemeFor(CheckoutActivity.this, schemes);
                CheckoutActivity.this.fullAddressSchemeAvailable = CheckoutActivity.hasFullAddressSchemeFor(CheckoutActivity.this, schemes);
                // The disabled-store list overrides the scheme list, so pay-in-store can be
                // offered by the store and still be hidden.
                if(CheckoutActivity.this.payInStoreDisabled) {
                    CheckoutActivity.this.payInStoreSupported = false;
                }

                // Both adapters receive the same capability flags, because they were built before
                // the schemes were known.
                CheckoutActivity.this.cardAdapter.setParams(CheckoutActivity.this.creditCardSupported, CheckoutActivity.this.giftCardSupported, CheckoutActivity.this.payInStoreSupported, CheckoutActivity.this.fullAddressSchemeAvailable, CheckoutActivity.this.hpcEnabled);
                CheckoutActivity.this.giftCardAdapter.setParams(CheckoutActivity.this.creditCardSupported, CheckoutActivity.this.giftCardSupported, CheckoutActivity.this.payInStoreSupported, CheckoutActivity.this.fullAddressSchemeAvailable, CheckoutActivity.this.hpcEnabled);

                // Saved cards come from the credit-card scheme's accounts, each wrapped as a
                // CreditCard. A null accounts array gives an empty list. With no schemes the
                // service's own card list is used, and session cards are appended last in either
                // case.
                if(CheckoutActivity.this.creditCardSupported) {
                    if(!schemes.isEmpty()) {
                        Iterator<BillingScheme> iterator = schemes.iterator();

                        while(iterator.hasNext()) {
                            BillingScheme scheme = iterator.next();
                            if(OloBasketService.BillingSchemeCreditCard.equals(scheme.type)) {
                                BillingAccount[] accounts = scheme.accounts;
                                List cards = (List)rx.Observable.from(accounts != null?Arrays.asList(accounts):Collections.emptyList()).map(new rx.functions.Func1() {
                                    public Object call(Object account) {
                                        return call((BillingAccount) account);
                                    }

                                    public CreditCard call(BillingAccount account) {
                                        return new CreditCard(account);
                                    }
                                }).toList().toBlocking().firstOrDefault(new ArrayList());
                                CheckoutActivity.this.creditCards.addAll(cards);
                                break;
                            }
                        }
                    } else {
                        CheckoutActivity.this.creditCards.addAll(CheckoutService.sharedInstance().getCreditCards());
                    }

                    CheckoutActivity.this.creditCards.addAll(CheckoutActivity.this.newCreditCards);
                } else {
                    Collections.reverse(CheckoutActivity.this.creditCards);
                }

                // Saved gift cards are fetched from the original data source, and session gift
                // cards are appended after them. sortAndSelectCards later reorders the combined
                // list by balance.
                if(CheckoutActivity.this.giftCardSupported) {
                    CheckoutActivity.this.giftCards.addAll(StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.OriginalData));
                    CheckoutActivity.this.giftCards.addAll(CheckoutActivity.this.newGiftCards);
                } else {
                    Collections.reverse(CheckoutActivity.this.giftCards);
                }

                // When pay-in-store is supported and no card of either kind exists, the selection
                // flag is flipped rather than set to true.
                if(CheckoutActivity.this.payInStoreSupported && CheckoutActivity.this.creditCards.isEmpty() && CheckoutActivity.this.giftCards.isEmpty()) {
                    CheckoutActivity.this.payInStoreSelected = !CheckoutActivity.this.payInStoreSelected;
                }

            }
        }, new AsyncLoader.CompletionBlock() {
            // The order matters. Sorting comes first so positions are final, then selection covers
            // only cards that contribute, then the visibility flags are applied. A first credit
            // card is picked only when a balance remains, and the hosted-payment callback is
            // handled last so it works on the loaded cards.
            public void run(Exception error) {
                LoadingDialog.dismiss();
                CheckoutActivity.this.sortAndSelectCards();
                CheckoutActivity.this.initSelectedCards();
                CheckoutActivity.showPaymentVisibilityFor(CheckoutActivity.this);
                // The auto-pick only fires when currentCreditCard is null, because
                // getRemainingAmount returns 0 whenever any card is current, even one that is not
                // in the list.
                if(CheckoutActivity.this.creditCards.size() > 0 && !CheckoutActivity.this.creditCards.contains(CheckoutActivity.this.currentCreditCard) && CheckoutActivity.this.getRemainingAmount() > 0.0D) {
                    CheckoutActivity.this.updateCurrentCreditCard((CreditCard)CheckoutActivity.this.creditCards.get(0));
                }

                CheckoutActivity.this.updatePaymentSection();
                CheckoutActivity.handleGpayCallbackFor(CheckoutActivity.this);
            }
        });
    }

    static boolean hasPayInStoreSchemeFor(CheckoutActivity activity, List schemes) {
        return activity.hasPayInStoreScheme(schemes);
    }

    /**
     * Stores the tip choice, tip and total first, so that on return checkGpayBasketChanged can
     * detect a changed basket and restorePaymentPreferences can re-apply the tip. The URL carries
     * basket id, store number, tip, total and showfav. The two branches differ only in showfav
     * being "yes" or "no".
     */
    private void openHpcPaymentPage() {
        savePaymentPreferences();
        Basket basket = getBasket();

        String url;
        if (addressVerificationSupported) {
            String urlFormat = "https://www.restaurant.example/en/pay/hpc/start?bid=%1$s&amp;app=android&amp;paytype=gpay&amp;sid=%2$s&amp;tip=%3$s&amp;bill=%4$s&amp;showfav=%5$s";
            url = String.format(urlFormat,basket.basketId,basket.store.getStoreNumber(),basket.tip,basket.total,"yes");
        } else {
            String urlFormat1 = "https://www.restaurant.example/en/pay/hpc/start?bid=%1$s&amp;app=android&amp;paytype=gpay&amp;sid=%2$s&amp;tip=%3$s&amp;bill=%4$s&amp;showfav=%5$s";
            url = String.format(urlFormat1,basket.basketId,basket.store.getStoreNumber(),basket.tip,basket.total,"no");
        } CheckoutActivity.openCustomTab(this,this.buildCustomTabIntent(), Uri.parse(url));

    }

    static boolean isTipAllowedFor(CheckoutActivity activity) {
        return activity.isTipAllowed();
    }

    /**
     * Needs a non-null basket, because the store is read from it before anything else. Submission
     * runs in the background, and TipRetryCompletion receives the outcome.
     */
    private void processOrder() {
        LoadingDialog.show(this,this.getString(R.string.processOrderMessage));
        final Basket basket = this.getBasket();
        final Store store = basket.store;
        AsyncLoader.load(() -> CheckoutActivity.this.submitOrder(basket,store), new TipRetryCompletion(this,basket, this));
    }

    static boolean hasFullAddressSchemeFor(CheckoutActivity activity, List schemes) {
        return activity.hasFullAddressScheme(schemes);
    }

    /**
     * The same receiver is registered for both notification types on the application context.
     * onDestroy unregisters it once, which covers both.
     */
    private void registerBasketReceivers() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), this.basketReceiver, NomNomNotificationTypes.BasketUpdated);

        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), this.basketReceiver, NomNomNotificationTypes.BasketStoreChanged);
    }

    static void openHpcPaymentFor(CheckoutActivity activity) {
        activity.openHpcPaymentPage();
    }

    /**
     * Out-of-range indexes are ignored. A session card is removed locally and restores the entry
     * point that made it. A token with a scheme id re-shows the hosted-payment button, and a token
     * without one marks the card web form hidden. A saved card is taken out of the list before the
     * server delete, and on failure only an alert is shown.
     */
    private void removeCreditCard(int index) {
        if(index >= 0 && index < this.creditCards.size()) {
            final CreditCard card = (CreditCard)this.creditCards.get(index);
            if(card == this.currentCreditCard) {
                this.currentCreditCard = null;
            }

            if(this.newCreditCards.contains(card)) {
                this.newCreditCards.remove(card);
                this.creditCards.remove(card);
                if (!card.getToken().equalsIgnoreCase("") && card.getBillingschemeid() != 0) {
                    gpayButtonShown = true;
                    binding.LayoutContainerNewGpay.setVisibility(View.VISIBLE);
                } else if (!card.getToken().equalsIgnoreCase("") && card.getBillingschemeid() == 0) {
                    cardWebFormHidden = true;
                }

                this.updatePaymentSection();
            } else {
                LoadingDialog.show(this,this.getString(R.string.pleaseWait));
                this.creditCards.remove(card);
                this.deleteSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
                    public void run() throws Exception {
                        ArrayList list = new ArrayList();
                        list.add(card);
                        CheckoutService.sharedInstance().deleteCreditCards(list);
                    }
                }, new AsyncLoader.CompletionBlock() {
                    public void run(Exception error) {
                        LoadingDialog.dismiss();
                        if(error != null) {
                            NomNomAlertViewUtils.showAlert(CheckoutActivity.this, CheckoutActivity.this.getString(R.string.paymentErrorRemovingCards));
                        }

                        CheckoutActivity.this.updatePaymentSection();
                    }
                });
            }

        }
    }

    static void removeCreditCardFor(CheckoutActivity activity, int index) {
        activity.removeCreditCard(index);
    }

    /**
     * Deletes the favorite on the service in the background, then refreshes the menu icon from the
     * basket's favoriteOrder. An error shows an alert and leaves the icon alone.
     */
    private void removeFavoriteOrder(FavoriteOrder order) {
        LoadingDialog.show(this,this.getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            public void run() throws Exception {
                OrderService.sharedInstance().removeFromFavoriteOrders(order);
            }
        }, new AsyncLoader.CompletionBlock() {
            public void run(Exception error) {
                LoadingDialog.dismiss();
                if(error != null) {
                    NomNomUtils.showErrorAlert(CheckoutActivity.this,error);
                } else {
                    CheckoutActivity.updateFavoriteIconFor(CheckoutActivity.this);
                }

            }
        });
    }

    static void removeGiftCardFor(CheckoutActivity activity, int index) {
        activity.removeGiftCard(index);
    }

    /**
     * A session gift card is dropped locally. A saved one stays in giftCards until the server
     * delete succeeds, so a failed delete leaves it listed and only shows an alert.
     */
    private void removeGiftCard(int index) {
        if(index >= 0 && index < this.giftCards.size()) {
            StoreValueCard card = (StoreValueCard)this.giftCards.get(index);
            if(this.newGiftCards.contains(card)) {
                this.newGiftCards.remove(card);
                this.giftCards.remove(card);
                this.updatePaymentSection();
            } else {
                LoadingDialog.show(this,this.getString(R.string.pleaseWait));
                this.deleteSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
                    public void run() throws Exception {
                        StoreValueCardService.sharedInstance().deleteCard(card);
                    }
                }, new AsyncLoader.CompletionBlock() {
                    public void run(Exception error) {
                        LoadingDialog.dismiss();
                        if(error != null) {
                            NomNomAlertViewUtils.showAlert(CheckoutActivity.this,CheckoutActivity.this.getString(R.string.paymentErrorRemovingCards));
                        } else {
                            CheckoutActivity.this.giftCards.remove(card);
                            CheckoutActivity.this.updatePaymentSection();
                        }

                    }
                });
            }
        }

    }

    static void showPaymentVisibilityFor(CheckoutActivity activity) {
        activity.updatePaymentVisibility();
    }

    /**
     * Selects every gift card and computes deductions, then deselects cards that ended up
     * contributing nothing. With a total of 20 and balances 5, 30 and 50, the cards take 5, 15 and
     * 0, so only the third loses its selection. Each card's own isSelected flag is synced later by
     * updatePaymentSection.
     */
    protected void initSelectedCards() {
        int index;
        for(index = 0; index < this.giftCards.size(); ++index) {
            this.selectedGiftCards.put(index, true);
        }

        this.calculateCardDeductions();

        for(index = 0; index < this.giftCards.size(); ++index) {
            StoreValueCard card = (StoreValueCard)this.giftCards.get(index);
            if(card.getAmount() == 0.0D && card.getTip() == 0.0D) {
                this.selectedGiftCards.delete(index);
            }
        }

    }

    /**
     * Pins the custom-tab intent to one fixed browser package name before launching the URL.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(activity, uri);
    }

    static void createCardFromCallbackFor(CheckoutActivity activity, Uri uri) {
        activity.createCardFromCallback(uri);
    }

    /**
     * Applies the capability flags to the payment sections. With hpcEnabled set, the saved-card
     * list is hidden even when credit cards are supported. The hosted-payment entry is shown
     * instead, plus the new-card entry when credit cards are supported.
     */
    private void updatePaymentVisibility() {
        if (creditCardSupported) {
            binding.layoutCc.setVisibility(View.VISIBLE);
        } else {
            binding.layoutCc.setVisibility(View.GONE);
        }

        if (giftCardSupported) {
            binding.layoutGiftCard.setVisibility(View.VISIBLE);
        } else {
            binding.layoutGiftCard.setVisibility(View.GONE);
        }

        if (hpcEnabled) {
            binding.LayoutContainerNewGpay.setVisibility(View.VISIBLE);
            if (creditCardSupported) {
                binding.LayoutContainerNewCc.setVisibility(View.VISIBLE);
            }
            binding.layoutCc.setVisibility(View.GONE);
        } else {
            binding.LayoutContainerNewGpay.setVisibility(View.GONE);
            binding.LayoutContainerNewCc.setVisibility(View.GONE);
        }
    }

    static void clearCardDeductionsFor(CheckoutActivity activity) {
        activity.clearCardDeductions();
    }

    /**
     * If the store does not take coupons but a discount is present, the coupon UI is hidden and
     * the coupon is removed from the basket. The dual-brand note is hidden when pay-in-store is
     * both unsupported and disabled, when the store takes coupons, or for delivery and dispatch
     * orders.
     */
    private void updateCouponVisibility() {
        if (!checkoutBasket.store.isSupportsCoupons() && checkoutBasket.discount > 0) {
            binding.conCoupon.setVisibility(View.GONE);
            binding.checkoutRowTotal.couponContainer.setVisibility(View.GONE);
            binding.couponIm.setVisibility(View.GONE);
            onRemoveCoupon();
        } else if(!checkoutBasket.store.isSupportsCoupons()) {
            binding.conCoupon.setVisibility(View.GONE);
        } else {
            binding.conCoupon.setVisibility(View.VISIBLE);
        }
        if (!payInStoreSupported && payInStoreDisabled || checkoutBasket.store.isSupportsCoupons()
                || checkoutBasket.deliveryMode.equals(DeliveryMode.Delivery.val)
                || checkoutBasket.deliveryMode.equals(DeliveryMode.Dispatch.val)) {
            binding.textDualBrandCoupon.setVisibility(View.GONE);
            return;
        }
        binding.textDualBrandCoupon.setVisibility(View.VISIBLE);
    }

    static void updateFavoriteIconFor(CheckoutActivity activity) {
        activity.updateFavoriteIcon();
    }

    /**
     * Builds a card from the hosted page's callback query. billingschemeid and cvv are optional. A
     * missing expiry month makes requireNonNull throw, and a missing or non-numeric expiry year
     * makes parseInt throw. Index -1 means nothing is replaced, and the scheme id set here is what
     * later separates hosted-page cards from web-form cards.
     */
    private void createCardFromCallback(Uri uri) {
        CreditCard card = new CreditCard();
        if(uri.getQueryParameter("billingschemeid") != null) {
            String billingSchemeId = uri.getQueryParameter("billingschemeid");
            Objects.requireNonNull(billingSchemeId);
            card.setBillingschemeid(Long.parseLong(billingSchemeId));
        }

        card.setToken(uri.getQueryParameter("token"));
        card.setCardnumber(uri.getQueryParameter("cardMaskNumber"));
        card.setCardType(uri.getQueryParameter("cardtype"));
        if(uri.getQueryParameter("cvv") != null) {
            card.setCvv(uri.getQueryParameter("cvv"));
        }

        card.setZip(uri.getQueryParameter("zip"));
        card.setAddress1(uri.getQueryParameter("addr1"));
        card.setAddress2(uri.getQueryParameter("addr2"));
        card.setCity(uri.getQueryParameter("city"));
        card.setState(uri.getQueryParameter("state"));
        // The save-on-file choice is read from the switch when the callback arrives, not when the
        // form was opened.
        card.setSaveOnFile(binding.switchSaveCard.isChecked());
        card.setCardSuffix(uri.getQueryParameter("cardlastfour"));
        String expiryMonth = uri.getQueryParameter("cardexpmonth");
        Objects.requireNonNull(expiryMonth);

        card.setExpirymonth(Integer.parseInt(expiryMonth));
        card.setExpiryyear(Integer.parseInt(uri.getQueryParameter("cardexpyear")));
        card.setDescription(String.format(this.getString(R.string.creditCardDescriptionPattern), new Object[]{card.getCardType(), card.getCardSuffix()}));
        this.paymentFormCollapsed = true;
        this.addOrReplaceCreditCard(-1, card);
    }

    static void applyTipFor(CheckoutActivity activity) {
        activity.applyTipToBasket();
    }

    /**
     * Only delivery and dispatch orders have an address to fetch. The dialog opened here is
     * dismissed by showDeliveryAddress.
     */
    private void fetchDeliveryAddressIfNeeded() {
        Basket basket = getBasket();
        if (!basket.deliveryMode.equals(DeliveryMode.Delivery.val)
                && !basket.deliveryMode.equals(DeliveryMode.Dispatch.val))
            return;
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(
                () -> loadDeliveryAddress(),
                error -> showDeliveryAddress(error));
    }

    /**
     * Does nothing for a null or finishing caller. The guest user is added only when present, the
     * scheme list is always wrapped, and the calling activity is finished before this one starts.
     */
    public static void show(Activity activity, User user, List<BillingScheme> billingSchemeList) {
        if (activity == null || activity.isFinishing()) return;
        Bundle bundle = new Bundle();
        if (user!=null)
            bundle.putParcelable("guestUser", org.parceler.Parcels.wrap(user));
        bundle.putParcelable("billingSchemeList", org.parceler.Parcels.wrap(billingSchemeList));
        activity.finish();
        TransitionManager.startActivity(activity, CheckoutActivity.class, bundle);
    }

    /**
     * Writes tipIndex, customTip and the basket's tip and total to shared preferences. The basket
     * must be non-null. checkGpayBasketChanged and restorePaymentPreferences read these same keys
     * back.
     */
    private void savePaymentPreferences() {
        NomNomSharedPreferenceHandler.put(getResources().getString(R.string.tipIndex), tipIndex);
        NomNomSharedPreferenceHandler.put(getResources().getString(R.string.customTip), String.valueOf(customTip));
        NomNomSharedPreferenceHandler.put(getResources().getString(R.string.basketTip), String.valueOf(getBasket().tip));
        NomNomSharedPreferenceHandler.put(getResources().getString(R.string.basketTotal), String.valueOf(getBasket().total));
    }

    /**
     * Loads the hosted card form in the embedded WebView with JavaScript on and wide-viewport
     * layout. Its client keeps all navigation inside the view, and a URL carrying a token query
     * parameter ends the form by creating the card.
     */
    private void loadCcWebUrl(String url) {
        WebSettings settings = binding.ccWebview.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        binding.ccWebview.setScrollBarStyle(33554432);
        binding.ccWebview.setWebViewClient(new WebViewClient() {
            // Returning true keeps key events away from the WebView's own handling.
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return true;
            }

            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                getBinding(CheckoutActivity.this).ccProgress.setVisibility(View.VISIBLE);
                super.onPageStarted(view, pageUrl, favicon);
            }

            @Override
            public void onPageCommitVisible(WebView view, String pageUrl) {
                super.onPageCommitVisible(view, pageUrl);
                getBinding(CheckoutActivity.this).ccProgress.setVisibility(View.GONE);
            }

            public void onPageFinished(WebView view, String pageUrl) {
                getBinding(CheckoutActivity.this).ccProgress.setVisibility(View.GONE);
            }

            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                getBinding(CheckoutActivity.this).ccProgress.setVisibility(View.GONE);
                logging.ErrorLogger.tag("CheckOut Activity").logError("Unable to load" + CheckoutActivity.this.getTitle());
            }

            // Returning null lets the WebView fetch every resource normally.
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return null;
            }

            // Links without a token are loaded in the same WebView. A token URL clears cache and
            // history, builds the card from its query, hides the form's check view and blanks the
            // page. Returning true means the WebView never navigates by itself.
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String requestUrl = request.getUrl().toString();
                getBinding(CheckoutActivity.this).ccProgress.setVisibility(View.GONE);
                Uri uri = Uri.parse(requestUrl);
                if(uri.getQueryParameter("token") == null) {
                    view.loadUrl(requestUrl);
                } else {
                    getBinding(CheckoutActivity.this).ccWebview.clearCache(true);
                    getBinding(CheckoutActivity.this).ccWebview.clearHistory();
                    createCardFromCallbackFor(CheckoutActivity.this, uri);
                    getBinding(CheckoutActivity.this).ccCheck.setVisibility(View.GONE);
                    view.loadUrl("");
                }

                return true;
            }
        });
        binding.ccWebview.loadUrl(url);
    }

    /**
     * Removes every gift-card selection and zeroes each card's amount and tip. Callers must call
     * updatePaymentSection or calculateCardDeductions afterwards to restore a split.
     */
    private void clearCardDeductions() {
        this.selectedGiftCards.clear();
        for(int x = 0; x<giftCards.size(); x++) {
            StoreValueCard card = (StoreValueCard)this.giftCards.get(x);
            card.setAmount(0.0D);
            card.setTip(0.0D);
            card.setSelected(false);
        }
    }

    /**
     * Opening the form clears pay-in-store and the current card, so the card entered there becomes
     * the payment. Pay-in-store is cleared in both branches, and payment is recomputed last.
     */
    private void toggleCardWebForm(boolean show) {
        if(show) {
            this.cardWebFormHidden = false;
            binding.ccCheck.setVisibility(View.VISIBLE);
            binding.ccWebview.setVisibility(View.VISIBLE);
            binding.ccProgress.setVisibility(View.VISIBLE);
            this.payInStoreSelected = false;
            this.currentCreditCard = null;
            this.paymentFormCollapsed = false;
        } else {
            this.cardWebFormHidden = true;
            binding.ccCheck.setVisibility(View.GONE);
            binding.ccProgress.setVisibility(View.GONE);
            binding.ccWebview.setVisibility(View.GONE);
        }

        if(this.payInStoreSelected) {
            this.payInStoreSelected = false;
        }

        this.updatePaymentSection();
    }

    /**
     * Reports products, store id and name, the applied reward id (-1 if none), and subtotal, total
     * and discount from the onCreate snapshot of the basket.
     */
    private void trackBeginCheckout() {
        Analytics analytics = Analytics.getInstance();
        List products = this.checkoutBasket.products;
        int storeId = this.checkoutBasket.store.getStoreId();
        String storeName = this.checkoutBasket.store.getName();
        int rewardId = this.appliedRewardId;
        Basket basket = this.checkoutBasket;
        analytics.trackBeginCheckout(products, storeId, storeName, rewardId, basket.subtotal, basket.total, basket.discount);
    }

    /**
     * A null card is ignored. An index in range first removes the card it replaces from both
     * lists. Reversing, appending and reversing again puts the new card first and keeps the others
     * in order, so [A, B] becomes [B, A], then [B, A, N], then [N, A, B]. The new card becomes
     * current and pay-in-store is cleared.
     */
    private void addOrReplaceCreditCard(int index, CreditCard newCreditCard) {
        if(newCreditCard != null) {
            if(index >= 0 && index < this.creditCards.size()) {
                CreditCard oldCreditCard = (CreditCard)this.creditCards.get(index);
                if(oldCreditCard != null) {
                    this.creditCards.remove(oldCreditCard);
                    this.newCreditCards.remove(oldCreditCard);
                }
            }

            Collections.reverse(this.creditCards);
            this.newCreditCards.add(newCreditCard);
            this.creditCards.add(newCreditCard);
            this.currentCreditCard = newCreditCard;
            if(this.payInStoreSelected) {
                this.payInStoreSelected = false;
            }

            Collections.reverse(this.creditCards);
            this.updatePaymentSection();
            Analytics.getInstance().trackAddPaymentInfo("creditcard");
            binding.saveCardLay.setVisibility(View.GONE);
            binding.switchSaveCard.setChecked(false);
        }

    }

    /**
     * Reads back the values savePaymentPreferences stored, with index 0 and "0.0" as defaults. It
     * clears gift-card deductions so the following refresh splits the restored total from scratch.
     */
    private void restorePaymentPreferences() {
        this.tipIndex = NomNomSharedPreferenceHandler.getInstance().getInt(this.getResources().getString(R.string.tipIndex), 0);
        this.customTip = Double.parseDouble(NomNomSharedPreferenceHandler.getString(this.getResources().getString(R.string.customTip), "0.0"));
        this.clearCardDeductions();
        this.updateTipSection();
        this.updateView();
    }

    private void updateProcessButtonBackground() {
        if(this.paymentReady) {
            binding.processOrder.setBackgroundResource(R.drawable.custom_button_red);
        } else {
            binding.processOrder.setBackgroundResource(R.drawable.custom_button_dark_red);
        }

    }

    private void updateFavoriteIcon() {
        if(this.favoriteMenuItem != null) {
            Basket basket = CheckoutService.sharedInstance().getBasket();
            if(basket != null && basket.favoriteOrder != null) {
                this.favoriteMenuItem.setIcon(R.drawable.fave_location_filled_theme);
            } else {
                this.favoriteMenuItem.setIcon(R.drawable.fave_location_theme);
            }
        }

    }

    /**
     * Anonymous users only get an alert. For signed-in users a click only removes an existing
     * favorite, and a basket without one is left unchanged.
     */
    private void onFavoriteClicked() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if(basket != null) {
            if(!UserService.sharedInstance().isUserAuthenticated()) {
                NomNomAlertViewUtils.showAlert(this,this.getString(R.string.checkoutLogInForFavorite));
                return;
            }

            FavoriteOrder order = basket.favoriteOrder;
            if(order != null) {
                this.removeFavoriteOrder(order);
            }
        }

    }

    /**
     * Chooses the header for the delivery mode. Pickup and curbside show the store, with its city
     * appended through store_address unless the name already contains it (case-insensitive).
     * Delivery hides the store rows and fetches the address. Modes other than pickup, curbside,
     * delivery and dispatch return before the ready-time section.
     */
    private void updateOrderTypeView() {
        Basket basket = getBasket();
        if (basket==null)
            return;

        DeliveryMode deliveryMode = DeliveryMode.fromString(basket.deliveryMode);
        if (deliveryMode == DeliveryMode.Pickup) {
            binding.storeCon.setVisibility(View.VISIBLE);
            binding.deliveryDetailContainer.setVisibility(View.GONE);
            binding.orderTypeLogo.setImageResource(R.drawable.in_store_pickup_graphic);
            binding.orderTypeName.setText(R.string.handoffInStore);
            binding.orderStoreAddress.setText(basket.store.getAddress().getDescription());
            if (basket.store.getName() != null
                    && basket.store.getAddress() != null
                    && basket.store.getAddress().getCity() != null) {

                boolean nameContainsCity = basket.store.getName().toLowerCase().contains(
                        basket.store.getAddress().getCity().toLowerCase());
                if (nameContainsCity) {
                    binding.orderStoreName.setText(basket.store.getName());
                } else {
                    String str = getString(
                            R.string.store_address,
                            basket.store.getName(),
                            basket.store.getAddress().getCity());
                    binding.orderStoreName.setText(str);
                }

            } else if (basket.store.getName() != null) {
                binding.orderStoreName.setText(basket.store.getName());
            }

            phoneNumber = basket.store.getPhone();
            binding.txPhone.setText(phoneNumber);
            binding.txPhone.setPaintFlags(binding.txPhone.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            fetchStoreDistance();
        } else if (deliveryMode == DeliveryMode.Delivery) {
            binding.orderTypeLogo.setImageResource(R.drawable.delivery_car_icon);
            binding.orderTypeName.setText(R.string.checkoutOrderTypeDelivery);
            binding.storeCon.setVisibility(View.GONE);
            binding.txDistance.setVisibility(View.GONE);
            fetchDeliveryAddressIfNeeded();
        } else if (deliveryMode == DeliveryMode.Curbside) {
            binding.storeCon.setVisibility(View.VISIBLE);
            binding.deliveryDetailContainer.setVisibility(View.GONE);
            binding.orderTypeLogo.setImageResource(R.drawable.curb_side_pickup_graphic);
            binding.orderTypeName.setText(R.string.handoffPickup);
            binding.orderStoreAddress.setText(basket.store.getAddress().getDescription());
            if (basket.store.getName() != null
                    && basket.store.getAddress() != null
                    && basket.store.getAddress().getCity() != null) {

                boolean nameContainsCity = basket.store.getName().toLowerCase().contains(
                        basket.store.getAddress().getCity().toLowerCase());
                if (nameContainsCity) {
                    binding.orderStoreName.setText(basket.store.getName());
                } else {
                    String str = getString(
                            R.string.store_address,
                            basket.store.getName(),
                            basket.store.getAddress().getCity());
                    binding.orderStoreName.setText(str);
                }
            } else if (basket.store.getName() != null) {
                binding.orderStoreName.setText(basket.store.getName());
            }

            phoneNumber = basket.store.getPhone();
            binding.txPhone.setText(phoneNumber);
            binding.txPhone.setPaintFlags(binding.txPhone.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            fetchStoreDistance();
        } else {
            binding.orderTypeLogo.setImageResource(R.drawable.delivery_car_icon);
            binding.orderTypeName.setText(R.string.checkoutOrderTypeDelivery);
        }

        final String orderDescription = NomNomUtils.getOrderDescription(
                basket.store, deliveryMode
        );

        if (orderDescription.isEmpty())
            getString(R.string.orderTypePickup);

        if (deliveryMode != DeliveryMode.Pickup
                && deliveryMode != DeliveryMode.Curbside
                && deliveryMode != DeliveryMode.Delivery
                && deliveryMode != DeliveryMode.Dispatch)
        {
            if (deliveryMode != DeliveryMode.Delivery
                    && deliveryMode != DeliveryMode.Dispatch) {
                return;
            }
            binding.orderTypeReady.setText(basket.getFormattedRemainingReadyTime());
            return;
        }

        // A scheduled time, which may be the literal text "null", replaces the ASAP display. Only
        // the day-of-month fields are compared. A difference of 0 gives the today string, 1 gives
        // the tomorrow string, and anything else gives a full date plus time.
        String timeWanted = basket.timeWanted;
        if (timeWanted != null && !timeWanted.equals("null")) {
            setClosingSoonVisible(false);
            org.joda.time.MutableDateTime dateTime = DateTimeFormat.forPattern(
                    getString(R.string.formatOrderInputTime)).parseMutableDateTime(basket.timeWanted);
            Calendar wantedCalendar = Calendar.getInstance();
            Calendar nowCalendar = Calendar.getInstance();
            wantedCalendar.setTime(dateTime.toDate());
            String readyTimeValue;
            if ((wantedCalendar.get(Calendar.DAY_OF_MONTH) - nowCalendar.get(Calendar.DAY_OF_MONTH)) == 0) {
                readyTimeValue = getString(
                        R.string.orderTimeSelectorCheckoutToday,
                        DateTimeFormat.forPattern("hh:mm a").print(dateTime)
                );
            } else if ((wantedCalendar.get(Calendar.DAY_OF_MONTH) - nowCalendar.get(Calendar.DAY_OF_MONTH)) == 1) {
                readyTimeValue = getString(
                        R.string.orderTimeSelectorCheckoutTomorrow,
                        DateTimeFormat.forPattern("hh:mm a").print(dateTime)
                );
            } else {
                readyTimeValue = DateTimeFormat.forPattern("MM/dd/yyyy").print(dateTime) + " at " + DateTimeFormat.forPattern("h:mm a").print(dateTime);
            }

            binding.orderTypeReady.setText(readyTimeValue);
            binding.orderReadyTime.setVisibility(View.GONE);
            return;
        }

        // ASAP orders show the earliest ready time in the ready-time pattern, with "am" and "pm"
        // uppercased, so "11:45 am" becomes "11:45 AM".
        org.joda.time.MutableDateTime readyDateTime = DateTimeFormat.forPattern(
                getString(R.string.formatOrderInputTime))
                .parseMutableDateTime(basket.earliestReadyTime);
        DateTimeFormatter readyTimeFormatter = DateTimeFormat.forPattern(
                getString(R.string.formatReadyTime));
        String readyTime = readyTimeFormatter.print(readyDateTime);

        readyTime = readyTime.replace("am","AM");
        readyTime = readyTime.replace("pm","PM");
        Object[] formatArgs = new Object[]{ readyTimeFormatter.print(readyDateTime) };
        logging.ErrorLogger.logError("earlistReadyTime %s", formatArgs);
        getString(R.string.basketOrderASAP);
        binding.orderTypeReady.setText(getString(R.string.basketOrderASAP));
        binding.orderReadyTime.setVisibility(View.VISIBLE);
        binding.orderReadyTime.setText("Est. ready time: " + readyTime);
        // The closing-soon banner applies only to pickup and curbside. It is driven by the store's
        // "Hours" schedule for today and tomorrow, and is hidden when that schedule is missing.
        if (deliveryMode == DeliveryMode.Pickup
                || deliveryMode == DeliveryMode.Curbside)
        {
            StoreSchedule storeSchedule =
                    basket.store.getStoreSchedule("Hours");
            if (storeSchedule != null) {
                setClosingSoonVisible(NomNomCoreUtils.checkStoreClosingSoon(
                        true, storeSchedule.getTodayHours(), storeSchedule.getTomorrowHours()
                ));
            } else {
                setClosingSoonVisible(false);
            }
        }
    }

    private void applyTipToBasket()
    {
        Basket basket = getBasket();
        basket.setTip(pendingTip);
    }

    /**
     * Returns the store's disclaimers, or null when there is no basket. initViews uses null to
     * show the static disclaimer instead of the list.
     */
    protected List getDisclaimerList()
    {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        return basket != null?basket.store.getDisclaimers():null;
    }

    /**
     * Unwraps the "guestUser" entry that show placed in the transition bundle. submitOrder passes
     * it to every submit call.
     */
    protected User getGuestUser() {
        return org.parceler.Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("guestUser"));
    }

    protected boolean hasCustomToolbar()
    {
        return true;
    }

    /**
     * Must run after onCreate has confirmed a basket. checkPayInStoreStores runs before the
     * adapters are built so payInStoreDisabled reaches them. The support flags are still false at
     * this point until loadPaymentMethods calls setParams. The disclaimer list is used when the
     * store has disclaimers.
     */
    protected void initViews()
    {
        setTitle(getString(R.string.checkoutTitle));
        binding.processOrder.setActivated(true);
        binding.processOrder.setOnClickListener(this);
        checkPayInStoreStores();
        cardAdapter = new CheckoutCardAdapter(this, this, creditCards, giftCards, creditCardSupported, giftCardSupported, payInStoreSupported, payInStoreSelected, payInStoreDisabled, false, hpcEnabled);
        binding.cardRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.cardRecycler.setAdapter(cardAdapter);
        binding.cardRecycler.addItemDecoration(new VerticalSpaceItemDecoration(NomNomUIUtils.dpToPx(8), NomNomUIUtils.dpToPx(0)));
        binding.cardRecycler.setNestedScrollingEnabled(false);
        binding.cardRecycler.setFocusable(false);
        giftCardAdapter = new CheckoutCardAdapter(this, this, creditCards, giftCards, creditCardSupported, giftCardSupported, payInStoreSupported, payInStoreSelected, payInStoreDisabled, true, hpcEnabled);
        binding.giftCardRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.giftCardRecycler.setAdapter(giftCardAdapter);
        binding.giftCardRecycler.addItemDecoration(new VerticalSpaceItemDecoration(NomNomUIUtils.dpToPx(8), NomNomUIUtils.dpToPx(0)));
        binding.giftCardRecycler.setNestedScrollingEnabled(false);
        binding.giftCardRecycler.setFocusable(false);
        if (getDisclaimerList() != null) {
            binding.disclaimer1.setVisibility(View.GONE);
            binding.disclaimerRecycler.setVisibility(View.VISIBLE);
            disclaimerAdapter = new ProductDisclaimerAdapter(this, getDisclaimerList());
            binding.disclaimerRecycler.setLayoutManager(new LinearLayoutManager(this));
            binding.disclaimerRecycler.setAdapter(disclaimerAdapter);
            binding.disclaimerRecycler.setNestedScrollingEnabled(false);
            binding.disclaimerRecycler.setFocusable(false);
        } else {
            binding.disclaimerRecycler.setVisibility(View.GONE);
            binding.disclaimer1.setVisibility(View.VISIBLE);
        }
        updateView();
        fetchDeliveryAddressIfNeeded();
        // Swiping a credit-card row reveals a Delete button. After confirmation,
        // removeCreditCardFor is called for each entry whose card number matches the swiped row.
        new SwipeHelper(this, binding.cardRecycler) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<SwipeHelper.UnderlayButton> buttons) {
                buttons.add(new SwipeHelper.UnderlayButton(
                        "Delete",
                        0,
                        Color.parseColor("#FF3C30"),
                        new SwipeHelper.UnderlayButtonClickListener() {
                            @Override
                            public void onClick(int pos) {
                                NomNomAlertViewUtils.showAlert(CheckoutActivity.this,
                                        getString(R.string.creditCardDeletePromt),
                                        getString(R.string.deleteCreditCard),
                                        getString(R.string.confirmationYES),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                String cd_number = ((CreditCardView) viewHolder.itemView).getCard().getCardnumber();
                                                for (int i = 0; i < creditCards.size(); i++) {
                                                    if (cd_number == ((CreditCard) creditCards.get(i)).getCardnumber())
                                                        removeCreditCardFor(CheckoutActivity.this, i);
                                                }
                                            }
                                        },
                                        getString(R.string.confirmationNO),
                                        null,
                                        true
                                );
                            }
                        }
                ));
            }
        };
    }

    /**
     * Splits total and tip greedily over the selected gift cards in list order, smallest balance
     * first. Each selected card covers min(remaining total, balance), and the first loop stops at
     * the card that covers the rest. With total 30, tip 4 and balances 10 and 25, the first card
     * takes 10 and the second 20. Whatever is not covered goes to the current credit card.
     */
    public void calculateCardDeductions()
    {
        double remaining_total;
        double remaining_tip;
        for (Object item : this.giftCards) {
            StoreValueCard card = (StoreValueCard) item;
            card.setAmount(0.0D);
            card.setTip(0.0D);
        }

        // Both amounts come from the service basket and are 0 when no basket exists, in which case
        // no card takes anything.
        remaining_total = this.getBasketTotal();
        remaining_tip = this.getBasketTipAmount();
        int boostIndex0 = 0;
        while(remaining_total>0.0d && boostIndex0<giftCards.size())
        {
            StoreValueCard boostObject = (StoreValueCard)this.giftCards.get(boostIndex0);
            if(selectedGiftCards.get(boostIndex0))
            {
                double card_balance = boostObject.getBalance(), applied_amount = Math.min(remaining_total, card_balance);
                remaining_total -= applied_amount;
                boostObject.setAmount(FormatterMap.roundToTwoFractions(applied_amount));
            }
            if(remaining_total<=0.0d)
                break;
            boostIndex0++;
        }
        // the tip is taken from the cards after the one that covered the total
        for(int index=boostIndex0; remaining_tip>0.0D && index < this.giftCards.size(); ++index) {
            // The tip pass starts at boostIndex0 itself, so the card that finished the total can
            // also take tip from its leftover balance. In the 10/25 example the second card has 5
            // left, takes the whole 4 tip, and its amount becomes 24, so amount always includes
            // the tip part.
            StoreValueCard card = (StoreValueCard)this.giftCards.get(index);
            if(this.selectedGiftCards.get(index)) {
                double tipPart = Math.min(remaining_tip, card.getBalance() - card.getAmount());
                remaining_tip -= tipPart;
                card.setTip(FormatterMap.roundToTwoFractions(tipPart));
                card.setAmount(FormatterMap.roundToTwoFractions(card.getAmount() + card.getTip()));
            }
        }

        // The credit card receives the uncovered total plus tip, rounded to two places. With a
        // single 10 card against total 30 and tip 4, the credit card amount is 24 and its tip is
        // 4.
        if(this.currentCreditCard != null) {
            CreditCard creditCard = this.currentCreditCard;
            double creditCardAmount = remaining_total+remaining_tip;
            creditCard.setAmount(FormatterMap.roundToTwoFractions(creditCardAmount));
            this.currentCreditCard.setTip(FormatterMap.roundToTwoFractions(remaining_tip));
        }

        this.cardAdapter.notifyDataSetChanged();
        this.giftCardAdapter.notifyDataSetChanged();
    }

    /**
     * Validates the coupon against the loyalty API for the user's email before applying it to the
     * basket. If the access token cannot be obtained, the exception is printed and an empty token
     * is sent.
     */
    public void couponValidation(String coupon, String email) {
        LoadingDialog.show(this, "Please Wait");
        String accessToken = "";
        try {
            accessToken = NomNomApplication.getAppContext().getPunchAccessToken();
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        CouponValidation validation = new CouponValidation();
        validation.couponValidation(accessToken, coupon, email);

        Call<CouponValidationResponse> call = this.loyaltyApi.LoyaltyCouponValidation(validation);
        call.enqueue(new Callback<CouponValidationResponse>() {
            public void onFailure(Call<CouponValidationResponse> call, Throwable t) {
                LoadingDialog.dismiss();
                getBinding(CheckoutActivity.this).edCouponNo.setErrorString(getString(R.string.coupon_invalid));
            }

            // Only message code "DINE-REDEEM-201" leads to onApplyCoupon. The other listed codes
            // each set their own error text, and any other code or an empty body shows the
            // invalid-coupon error.
            public void onResponse(Call<CouponValidationResponse> call, Response<CouponValidationResponse> response) {
                LoadingDialog.dismiss();
                CouponValidationResponse validationResponse = (CouponValidationResponse)response.body();
                if(validationResponse != null) {
                    String messageCode = validationResponse.getMessageCode();
                    if(messageCode.equals("DINE-REDEEM-201")) {
                        CheckoutActivity.this.onApplyCoupon();
                    } else if(messageCode.equals("DINE-REDEEM-101")) {
                        getBinding(CheckoutActivity.this).edCouponNo.setErrorString(getString(R.string.coupon_not_mach_email));
                    } else if(messageCode.equals("DINE-ERR-0007")) {
                        getBinding(CheckoutActivity.this).edCouponNo.setErrorString(getString(R.string.coupon_invalid));
                    } else if(messageCode.equals("DINE-REDEEM-301")) {
                        getBinding(CheckoutActivity.this).edCouponNo.setErrorString(getString(R.string.coupon_one_perDay));
                    } else {
                        getBinding(CheckoutActivity.this).edCouponNo.setErrorString(getString(R.string.coupon_invalid));
                    }
                } else {
                    getBinding(CheckoutActivity.this).edCouponNo.setErrorString(getString(R.string.coupon_invalid));
                }

            }
        });
    }

    /**
     * Called by the credit-card fragment. It collapses the card form and resets its title before
     * removing the card at that index.
     */
    public void deletecard(int index) {
        binding.addCardTitile.setText(getString(R.string.add_debit_credit_card));
        paymentFormCollapsed = true;
        binding.fragmentFrame.setVisibility(View.GONE);
        binding.paymentIm.setImageResource(R.drawable.app_dropdownbutton_3);
        removeCreditCard(index);
    }

    public Basket getBasket()
    {
        return CheckoutService.sharedInstance().getBasket();
    }

    /**
     * Returns 0 for a missing basket, so deduction and remaining-amount arithmetic never has to
     * check for null.
     */
    public double getBasketTipAmount() {
        Basket v = getBasket();
        return (v!=null) ? v.tip : 0.0;
    }

    public double getBasketTotal() {
        Basket v = getBasket();
        return (v!=null) ? v.total : 0.0;
    }

    public double getBasketTotalWithTipAmount() {
        Basket v = getBasket();
        return (v!=null) ? (v.total+v.tip) : 0.0;
    }

    /**
     * Any current credit card means nothing is left to pay, since the card absorbs the rest.
     * Otherwise it is total plus tip minus every gift card's amount, which already includes its
     * tip, rounded to at most two fraction digits. With total 30, tip 4 and one card at 10, the
     * result is 24.
     */
    public double getRemainingAmount() {
        if(this.currentCreditCard != null) {
            return 0.0D;
        } else {
            double remaining = this.getBasketTotalWithTipAmount();

            for(int index = 0; index < this.giftCards.size(); ++index) {
                StoreValueCard card = (StoreValueCard)this.giftCards.get(index);
                remaining -= card.getAmount();
            }

            return FormatterMap.getDoubleWithMaxFractionDigits(remaining, 2);
        }
    }

    /**
     * Callback from the gift-card fragment with the entered card. It collapses the form, and when
     * cardIndex is in range the card at that position is replaced. addGiftCard then runs its
     * duplicate check, and pay-in-store is cleared because a gift card was chosen.
     */
    public void giftcard_set(Intent intent) {
        if(intent != null && intent.getExtras() != null && intent.getExtras().containsKey("giftcard")) {
            giftCardFormCollapsed = true;
            binding.fragmentGift.setVisibility(View.GONE);
            binding.giftIm.setImageResource(R.drawable.app_dropdownbutton_3);
            StoreValueCard giftCard = org.parceler.Parcels.unwrap(intent.getExtras().getParcelable("giftcard"));
            if(giftCard != null) {
                int cardIndex = intent.getExtras().getInt("cardIndex");
                if(cardIndex >= 0 && cardIndex < this.giftCards.size()) {
                    StoreValueCard oldCard = (StoreValueCard)this.giftCards.get(cardIndex);
                    if(oldCard != null) {
                        this.giftCards.remove(oldCard);
                        this.newGiftCards.remove(oldCard);
                    }
                }

                this.addGiftCard(this.giftCards, this.newGiftCards, giftCard);
                if(this.payInStoreSelected) {
                    this.payInStoreSelected = false;
                }

                this.updatePaymentSection();
                Analytics.getInstance().trackAddPaymentInfo("giftcard");
            }
        }
    }

    /**
     * No action item is handled, so every click reports false.
     */
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
        item.getItemId();
        return false;
    }

    /**
     * Handles three cases. The selection result replaces giftCards with the incoming cards in
     * ascending balance order, keeping each while a balance remains and the card has funds. Any
     * other request that is not an OK add-card result only refreshes on an OK checkout-type
     * result. An OK add-card result inserts the returned credit card or gift card.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        NomNomUtils.hideKeyboardForcefully(this);
        if(requestCode == RequestCodeSelectPaymentCard && resultCode == RESULT_OK) {
            List selectedCards = org.parceler.Parcels.unwrap(data.getExtras().getParcelable("selectedCards"));
            if(selectedCards != null) {
                // The comparator never returns 0, so cards of equal balance have no defined order.
                Collections.sort(selectedCards, new Comparator() {
                    public int compare(Object first, Object second) {
                        return compare((StoreValueCard) first, (StoreValueCard) second);
                    }

                    public int compare(StoreValueCard first, StoreValueCard second) {
                        return first.getBalance() > second.getBalance()?1:-1;
                    }
                });
                this.giftCards.clear();

                for(int index = 0; index < selectedCards.size(); ++index) {
                    StoreValueCard card = (StoreValueCard)selectedCards.get(index);
                    if(this.getRemainingAmount() > 0.0D && card.getBalance() > 0.0D) {
                        this.giftCards.add(card);
                    }
                }

                // Only readiness is recomputed here. Selection and deductions wait until the next
                // updatePaymentSection.
                this.updatePaymentNeeded();
            }
        } else if((requestCode != RequestCodeAddPaymentMethod && requestCode != CheckoutCreditCardActivity.RequestCodeCheckoutCreditCard) || resultCode != RESULT_OK) {
            if(requestCode == CheckoutTypeActivity.RequestCodeCheckoutType && resultCode == RESULT_OK) {
                this.updateView();
            }
        } else if(data != null && data.getExtras() != null && data.getExtras().containsKey("creditcard")) {
            CreditCard newCard = org.parceler.Parcels.unwrap(data.getExtras().getParcelable("creditcard"));
            int cardIndex = data.getExtras().getInt("cardIndex");
            if(newCard != null) {
                if(cardIndex >= 0 && cardIndex < this.creditCards.size()) {
                    CreditCard oldCard = (CreditCard)this.creditCards.get(cardIndex);
                    if(oldCard != null) {
                        this.creditCards.remove(oldCard);
                        this.newCreditCards.remove(oldCard);
                    }
                }

                // Unlike addOrReplaceCreditCard, the returned card is appended at the end and the
                // list is not reordered. It still becomes the current card.
                this.newCreditCards.add(newCard);
                this.creditCards.add(newCard);
                this.currentCreditCard = newCard;
                this.updatePaymentSection();
                Analytics.getInstance().trackAddPaymentInfo("creditcard");
            }
        } else if(data != null && data.getExtras() != null && data.getExtras().containsKey("giftcard")) {
            StoreValueCard newGiftCard = org.parceler.Parcels.unwrap(data.getExtras().getParcelable("giftcard"));
            if(newGiftCard != null) {
                int cardIndex = data.getExtras().getInt("cardIndex");
                if(cardIndex >= 0 && cardIndex < this.giftCards.size()) {
                    StoreValueCard oldGiftCard = (StoreValueCard)this.giftCards.get(cardIndex);
                    if(oldGiftCard != null) {
                        this.giftCards.remove(oldGiftCard);
                        this.newGiftCards.remove(oldGiftCard);
                    }
                }

                this.addGiftCard(this.giftCards, this.newGiftCards, newGiftCard);
                this.updatePaymentSection();
                Analytics.getInstance().trackAddPaymentInfo("giftcard");
            }
        }

    }

    /**
     * The coupon is applied only when the code is non-empty and the basket has no discount applied
     * yet. onCouponApplyFailed runs as the completion in every case.
     */
    public void onApplyCoupon() {
        LoadingDialog.show(this, "Please Wait");
        final Basket basket = this.getBasket();
        if(basket == null) {
            return;
        }
        final String couponCode = this.getCouponCode();
        AsyncLoader.load(() -> {
            if (!(couponCode.isEmpty()) && basket.appliedDiscounts.size()==0)
                CheckoutService.sharedInstance().applyCoupon(couponCode);
        }, error -> onCouponApplyFailed(CheckoutActivity.this, error));

    }

    /**
     * Back always goes to the basket screen and finishes this one, instead of returning to
     * whatever screen was below.
     */
    public void onBackPressed() {
        TransitionManager.startActivity(this, BasketActivity.class);
        finish();
    }

    /**
     * Opens the fee sheet in bag-fee mode with the basket's bag-fee note. The basket must be
     * non-null.
     */
    public void onBagFeeTextClick() {
        Basket basket = getBasket();
        TaxesBottomDialogFragment bag_fee_sheet = new TaxesBottomDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("Is_bag_fee_surcharge_note", true);
        args.putString("bag_fee_surcharge_note", basket.bagFeeNote);
        bag_fee_sheet.setArguments(args);
        bag_fee_sheet.show(getSupportFragmentManager(), "");
    }

    public void onCADeliverySurchargeTextClick() {
        Basket basket = getBasket();
        TaxesBottomDialogFragment ca_surcharge_sheet = new TaxesBottomDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("Is_ca_delivery_surcharge_note", true);
        args.putString("Ca_delivery_surcharge_note", basket.caDeliverySurchargesNote);
        ca_surcharge_sheet.setArguments(args);
        ca_surcharge_sheet.show(getSupportFragmentManager(), "");
    }

    /**
     * Placing an order needs paymentReady. It then checks the balance again against the current
     * state: with pay-in-store off, a remaining amount and no credit card, an insufficient-funds
     * alert is shown instead. The add-card row is ignored while an action mode is open.
     */
    public void onClick(View v) {
        if(v.equals(binding.orderTypeLayout)) {
            CheckoutTypeActivity.show(this);
        } else if(v.equals(binding.processOrder)) {
            if(paymentReady) {
                if(!payInStoreSelected && this.getRemainingAmount() > 0.0D && currentCreditCard == null) {
                    NomNomAlertViewUtils.showAlert(this,this.getString(R.string.selectAnotherPayment),this.getString(R.string.insufficientFunds));
                    return;
                }

                processOrder();
            } else {
                NomNomAlertViewUtils.showAlert(this,this.getString(R.string.select_payment_error));
            }

        } else if(v.getId() == R.id.rowAddCard && actionMode == null) {
                CheckoutAddCardBottomSheetFragment.show(this,this.fullAddressSchemeAvailable);
        }
    }

    /**
     * The binding must be inflated before anything touches views. Basket-dependent setup runs only
     * when ensureBasketPresent succeeds. The basket's appliedRewards list must be non-null, and
     * the first reward supplies the id used for analytics. The listeners below are attached in
     * every case.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckout1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loyaltyApi = RetrofitObject.INSTANCE.getRetrofitJvm(RetrofitObject.RetrofitType.LOYALTY,
                null,null).create(LoyaltyBYODCheckInApi.class);

        binding.checkoutRowTotal.couponContainer.setVisibility(View.GONE);
        binding.addLoyaltReward.setVisibility(View.VISIBLE);
        binding.relCoupon.setVisibility(View.GONE);
        binding.paymentIm.setImageResource(R.drawable.app_dropdownbutton_3);
        binding.couponIm.setImageResource(R.drawable.app_dropdownbutton_3);
        binding.giftIm.setImageResource(R.drawable.app_dropdownbutton_3);
        binding.moreIm.setImageResource(R.drawable.app_dropdownbutton_3);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)binding.disclaimerRecycler.getLayoutParams();
        layoutParams.height = this.getResources().getDimensionPixelSize(R.dimen.dimen_disclaimer);
        binding.disclaimerRecycler.setLayoutParams(layoutParams);
        this.allowOnlyPasteCoupon();
        if(ensureBasketPresent()) {
            this.checkoutBasket = getBasket();
            if (this.checkoutBasket != null) {
                List<LoyaltyReward> list = this.checkoutBasket.appliedRewards;
                if (list.size() > 0) {
                    appliedRewardId = list.get(0).getRewardId();
                }

                this.trackBeginCheckout();
            }
            updateTipSection();
            initViews();
            registerBasketReceivers();
            loadPaymentMethods();
        }

        // Dials phoneNumber as it stands at tap time, which is the store or the delivery phone.
        binding.txPhone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PhoneDialer.call(CheckoutActivity.this,phoneNumber);
            }
        });

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Hides the coupon rows, shows the loyalty reward entry again, and removes the coupon from
        // the basket.
        binding.listyRemoveLay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getBinding(CheckoutActivity.this).checkoutRowTotal.couponContainer.setVisibility(View.GONE);
                getBinding(CheckoutActivity.this).relCoupon.setVisibility(View.GONE);
                getBinding(CheckoutActivity.this).addLoyaltReward.setVisibility(View.VISIBLE);
                onRemoveCoupon();
            }
        });

        // Switches to the order tab and sets RESULT_OK without finishing this activity.
        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NomNomUtils.showOrderTab(CheckoutActivity.this);
                setResult(RESULT_OK);
            }
        });

        // Opening the payment section always creates a new credit-card fragment in add mode, with
        // no card and index -1. Collapsing only hides the frame.
        binding.paymentIm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(paymentFormCollapsed) {
                    paymentFormCollapsed = false;
                    binding.fragmentFrame.setVisibility(View.VISIBLE);
                    binding.paymentIm.setImageResource(R.drawable.ic_dropdown_buttons);
                    binding.paymentIm.setContentDescription(getString(R.string.add_debit_credit_card_collapse));
                    CheckoutCreditCardFragment fragment = new CheckoutCreditCardFragment(CheckoutActivity.this, null, -1, true);
                    CheckoutActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_frame, fragment).commit();
                } else {
                    paymentFormCollapsed = true;
                    binding.fragmentFrame.setVisibility(View.GONE);
                    binding.paymentIm.setImageResource(R.drawable.app_dropdownbutton_3);
                    binding.paymentIm.setContentDescription(getString(R.string.add_debit_credit_card_expand));
                }
            }
        });

        binding.couponIm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(couponFormCollapsed) {
                    couponFormCollapsed = false;
                    binding.couponFrame.setVisibility(View.VISIBLE);
                    binding.couponIm.setImageResource(R.drawable.ic_dropdown_buttons);
                    binding.couponIm.setContentDescription(getString(R.string.add_coupon_collape));
                } else {
                    couponFormCollapsed = true;
                    binding.couponFrame.setVisibility(View.GONE);
                    binding.couponIm.setImageResource(R.drawable.app_dropdownbutton_3);
                    binding.couponIm.setContentDescription(getString(R.string.add_coupon_expand));
                }
            }
        });

        // Opening the gift-card section creates a new gift-card fragment with no card and index
        // -1, so each expand starts an empty entry.
        binding.giftIm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(giftCardFormCollapsed) {
                    giftCardFormCollapsed = false;
                    binding.fragmentGift.setVisibility(View.VISIBLE);
                    binding.giftIm.setImageResource(R.drawable.ic_dropdown_buttons);
                    CheckoutGiftCardFragment fragment = new CheckoutGiftCardFragment(CheckoutActivity.this, (StoreValueCard)null, -1);
                    CheckoutActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_gift, fragment).commit();
                    binding.giftIm.setContentDescription(getString(R.string.checkoutAddGiftCard_collape));
                } else {
                    giftCardFormCollapsed = true;
                    binding.fragmentGift.setVisibility(View.GONE);
                    binding.giftIm.setImageResource(R.drawable.app_dropdownbutton_3);
                    binding.giftIm.setContentDescription(getString(R.string.checkoutAddGiftCard_collape));
                }
            }
        });

        // Expanding lets the disclaimer list wrap its content. Collapsing restores the fixed
        // height that onCreate set from dimen_disclaimer.
        binding.moreIm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (disclaimerCollapsed) {
                    getBinding(CheckoutActivity.this).disclaimerRecycler.setLayoutParams(new LinearLayout.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                    ));
                    disclaimerCollapsed = false;
                    binding.moreIm.setImageResource(R.drawable.ic_dropdown_buttons);
                } else {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)binding.disclaimerRecycler.getLayoutParams();
                    params.height = getResources().getDimensionPixelSize(R.dimen.dimen_disclaimer);
                    binding.disclaimerRecycler.setLayoutParams(params);
                    disclaimerCollapsed = true;
                    binding.moreIm.setImageResource(R.drawable.app_dropdownbutton_3);
                }

            }
        });

        // Acts as a toggle. The current cardWebFormHidden value is passed as the show argument.
        // When the form was hidden, it builds the card-entry URL for the basket and store, resets
        // the save-card switch, and clears gift-card deductions before showing the form.
        binding.relativeLayoutContainer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(cardWebFormHidden) {

                    Basket basket = CheckoutActivity.this.getBasket();

                    String url;
                    if (addressVerificationSupported) {
                        String urlFormat = "https://www.restaurant.example/en/pay/hpc/start?bid=%1$s&amp;app=android&amp;paytype=cpay&amp;sid=%2$s&amp;showfav=%3$s";
                        url = String.format(urlFormat,basket.basketId,basket.store.getStoreNumber(),"yes");
                    } else {
                        String urlFormat1 = "https://www.restaurant.example/en/pay/hpc/start?bid=%1$s&amp;app=android&amp;paytype=cpay&amp;sid=%2$s&amp;showfav=%3$s";
                        url = String.format(urlFormat1,basket.basketId,basket.store.getStoreNumber(),"no");
                    }
                    binding.ccWebview.loadUrl(url);
                    binding.switchSaveCard.setChecked(false);
                    binding.saveCardLay.setVisibility(View.VISIBLE);
                    loadCcWebUrlFor(CheckoutActivity.this, url);
                    clearCardDeductionsFor(CheckoutActivity.this);
                    toggleCardWebFormFor(CheckoutActivity.this, cardWebFormHidden);
                } else {
                    binding.saveCardLay.setVisibility(View.GONE);
                    toggleCardWebFormFor(CheckoutActivity.this, cardWebFormHidden);
                }
            }
        });

        // Clearing gpayButtonShown lets checkGpayBasketChanged show the button again if the basket
        // changes after the hosted page is opened.
        binding.relativeLayoutContainerGpay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gpayButtonShown = false;
                openHpcPaymentFor(CheckoutActivity.this);
            }
        });

        // An empty code shows the invalid error at once. Validation needs the signed-in user's
        // email, so without a logged-in user the tap does nothing.
        binding.applyCoupon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(getBinding(CheckoutActivity.this).edCouponNo.getEntryString() == null || getBinding(CheckoutActivity.this).edCouponNo.getEntryString().isEmpty()) {
                    getBinding(CheckoutActivity.this).edCouponNo.setErrorString(getString(R.string.coupon_invalid));
                    return;
                }

                User loggedInUser = UserService.sharedInstance().getLoggedInUser();
                String couponCode = getCouponCodeFor(CheckoutActivity.this);
                if(loggedInUser != null) {
                    couponValidation(couponCode, loggedInUser.getEmailAddress());
                }

            }
        });

        // Opens the loyalty wallet over the screen and adds it to the back stack, so Back closes
        // it and returns to checkout.
        binding.addLoyaltReward.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CheckoutWalletFragment checkoutWalletFragment = new CheckoutWalletFragment(CheckoutActivity.this);
                CheckoutActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.container, checkoutWalletFragment, CheckoutWalletFragment.class.getSimpleName()).addToBackStack(null).commit();
            }
        });
        binding.checkoutRowTotal.taxLabel.setOnClickListener(view -> CheckoutActivity.this.onTaxLabelClicked(view));
        binding.checkoutRowTotal.serviceFeeLabel.setOnClickListener(view -> CheckoutActivity.this.onServiceFeeLabelClicked(view));
        binding.checkoutRowTotal.bagFeeLabel.setOnClickListener(view -> CheckoutActivity.this.onBagFeeLabelClicked(view));
        binding.checkoutRowTotal.caDeliverySurchargeText.setOnClickListener(view -> CheckoutActivity.this.onCaSurchargeLabelClicked(view));
    }

    /**
     * Puts both adapters into action mode and shows a custom title view. onDestroyActionMode
     * reverses this.
     */
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        NomNomUtils.setToolbarIconsColor(menu, R.color.colorAction);
        cardAdapter.setIsActionMode(true);
        giftCardAdapter.setIsActionMode(true);
        View customView = this.getLayoutInflater().inflate(R.layout.toolbar_actionbar, (ViewGroup)null);
        TextView actionBarTitle = customView.findViewById(R.id.actionBarTitle);
        actionBarTitle.setText(getString(R.string.checkoutActionModeTitle));
        mode.setCustomView(customView);
        return true;
    }

    /**
     * The favorite item is kept so updateFavoriteIcon can switch between the filled and outline
     * icons.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.favorite, menu);
        this.favoriteMenuItem = menu.findItem(R.id.addFavorite);
        NomNomUtils.setToolbarIconsColor(menu, R.color.toolbarTitle);
        this.updateFavoriteIcon();
        return true;
    }

    /**
     * Cancels both pending subscriptions and unregisters the basket receiver that
     * registerBasketReceivers added.
     */
    protected void onDestroy() {
        super.onDestroy();
        if(this.billingSubscription != null) {
            this.billingSubscription.unsubscribe();
        }

        if(this.deleteSubscription != null) {
            this.deleteSubscription.unsubscribe();
        }

        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), this.basketReceiver);
    }

    /**
     * Clearing actionMode lets the next long press or edit click start a new action mode.
     */
    public void onDestroyActionMode(ActionMode mode) {
        cardAdapter.setIsActionMode(false);
        giftCardAdapter.setIsActionMode(false);
        actionMode = null;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.addFavorite) {
            this.onFavoriteClicked();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns false because the mode's menu never needs updating.
     */
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    /**
     * The third argument is a section code from CheckoutCardAdapter and shadows the cardAdapter
     * field. The pay-in-store row toggles that option. A credit-card row toggles it as the current
     * card. Any other row toggles that gift-card index and clears pay-in-store, then payment is
     * recalculated.
     */
    public void onRecyclerClick(View view, int index, int cardAdapter) {
        if(cardAdapter == CheckoutCardAdapter.CardSection.PayInStore.val) {
            this.payInStoreSelected = !this.payInStoreSelected;
            this.updatePaymentSection();
        } else if(view instanceof CreditCardView) {
            if(this.payInStoreSelected) {
                this.payInStoreSelected = false;
            }

            this.updateCurrentCreditCard(((CreditCardView)view).getCard());
        } else {
            if(this.selectedGiftCards.get(index)) {
                this.selectedGiftCards.delete(index);
            } else {
                this.selectedGiftCards.put(index, true);
            }

            if(this.payInStoreSelected) {
                this.payInStoreSelected = false;
            }

            this.updatePaymentSection();
        }

    }

    /**
     * Pay-in-store rows cannot be removed. Credit-card and gift-card rows both go through the same
     * confirmation dialog.
     */
    public void onRecyclerDeleteClick(View view, int index, int cardAdapter) {
        if(cardAdapter == CheckoutCardAdapter.CardSection.PayInStore.val) {
            return;
        }

        if(cardAdapter == CheckoutCardAdapter.CardSection.CreditCard.val) {
            this.showRemoveCardDialog(index, cardAdapter);
        } else if(cardAdapter == CheckoutCardAdapter.CardSection.GiftCard.val) {
            this.showRemoveCardDialog(index, cardAdapter);
        }

    }

    /**
     * Editing a credit card opens the card fragment with that card and index, so someEvent can
     * replace it. Editing a gift card opens CheckoutGiftCardActivity for the result path. Other
     * sections start an action mode.
     */
    public void onRecyclerEditClick(View view, int index, int cardAdapter) {
        if(cardAdapter == CheckoutCardAdapter.CardSection.CreditCard.val) {
            if(index >= 0 && index < this.creditCards.size()) {
                paymentFormCollapsed = false;
                binding.fragmentFrame.setVisibility(View.VISIBLE);
                binding.paymentIm.setImageResource(R.drawable.cross_btn_blue);
                binding.addCardTitile.setText(getString(R.string.edit_debit_credit_card));
                CheckoutCreditCardFragment fragment = new CheckoutCreditCardFragment(this, (CreditCard)this.creditCards.get(index), index, true);
                this.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_frame, fragment).commit();
            }
        } else if(cardAdapter == CheckoutCardAdapter.CardSection.GiftCard.val) {
            if(index >= 0 && index < this.giftCards.size()) {
                CheckoutGiftCardActivity.show(this, (StoreValueCard)this.giftCards.get(index), index);
            }
        } else if(cardAdapter != CheckoutCardAdapter.CardSection.PayInStore.val) {
            if(actionMode == null) {
                actionMode = this.startActionMode(this);
            }
        }

    }

    /**
     * Only gift-card rows start an action mode on long press, and only when none is open.
     */
    public void onRecyclerLongClick(View view, int index, int cardAdapter) {
        if(cardAdapter != CheckoutCardAdapter.CardSection.PayInStore.val) {
            if(view instanceof GiftCardView) {
                if(actionMode == null) {
                    actionMode = this.startActionMode(this);
                }
            }
        }
    }

    /**
     * removeCoupon is called in the background whenever appliedDiscounts is non-null, including
     * when it is empty. onCouponRemoved then handles the result.
     */
    public void onRemoveCoupon() {
        Basket basket = getBasket();
        if (basket==null)
            return;

        AsyncLoader.load(() -> {
                if (basket.appliedDiscounts!= null&&basket.appliedDiscounts.size()>=0) {
                CheckoutService.sharedInstance().removeCoupon();
            }
        }, error -> onCouponRemoved(CheckoutActivity.this,error));
    }

    protected void onResume() {
        super.onResume();
        this.updateFavoriteIcon();
        Analytics.getInstance().trackScreen("checkout_screen");
    }

    /**
     * Opens the fee sheet in service-fee mode with the fee note. The amount is added only when it
     * is positive.
     */
    public void onServiceFeeClicked() {
        Basket basket = getBasket();
        TaxesBottomDialogFragment fee_sheet = new TaxesBottomDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("Is_service_fee_note", true);
        args.putString("Service_fee_note", basket.serviceFeeNote);
        if(isPositiveAmount(basket.serviceFee)) {
            args.putDouble("service_fee_tax", basket.serviceFee);
        }

        fee_sheet.setArguments(args);
        fee_sheet.show(getSupportFragmentManager(), "");
    }

    /**
     * Opens the fee sheet in tax mode. Only positive sales, delivery and service-fee taxes are
     * passed, so the sheet receives just the taxes that apply.
     */
    public void onViewClicked() {
        Basket basket = this.getBasket();
        TaxesBottomDialogFragment tax_sheet = new TaxesBottomDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("Is_service_fee_note", false);
        if(isPositiveAmount(basket.salesTax)) {
            args.putDouble("sales_tax", basket.salesTax);
        }

        if(isPositiveAmount(basket.deliveryTax)) {
            args.putDouble("delivery_tax", basket.deliveryTax);
        }

        if(isPositiveAmount(basket.serviceFeeTax)) {
            args.putDouble("service_fee_tax", basket.serviceFeeTax);
        }

        tax_sheet.setArguments(args);
        tax_sheet.show(getSupportFragmentManager(), "");
    }

    /**
     * Called by the credit-card fragment with the entered card. It collapses the form, then adds
     * the card at the front, replacing the one at cardIndex when that index is in range.
     */
    public void someEvent(Intent intent) {
        if(intent != null && intent.getExtras() != null && intent.getExtras().containsKey("creditcard")) {
            paymentFormCollapsed = true;
            binding.fragmentFrame.setVisibility(View.GONE);
            binding.paymentIm.setImageResource(R.drawable.app_dropdownbutton_3);
            binding.addCardTitile.setText(getString(R.string.add_debit_credit_card));
            CreditCard card = org.parceler.Parcels.unwrap(intent.getExtras().getParcelable("creditcard"));

            int cardIndex = intent.getExtras().getInt("cardIndex");
            this.addOrReplaceCreditCard(cardIndex, card);
        }

    }

    /**
     * Sorts giftCards by ascending balance, which calculateCardDeductions depends on.
     * selectedGiftCards is then rebuilt from each card's isSelected, since positions move. For
     * example, [A balance 20 selected, B balance 5] becomes [B, A] with only index 1 selected.
     */
    protected void sortAndSelectCards()
    {
        Collections.sort((List<StoreValueCard>) this.giftCards, (lhs, rhs) -> Double.compare(lhs.getBalance(), rhs.getBalance()));

        for(int index = 0; index < this.giftCards.size(); ++index) {
            boolean selected = ((StoreValueCard)this.giftCards.get(index)).isSelected();
            if(selected) {
                this.selectedGiftCards.put(index, true);
            } else {
                this.selectedGiftCards.delete(index);
            }
        }

    }

    /**
     * Fills the third-party cost list from NomNomCoreUtils for the current basket, creating a new
     * adapter each time it is called.
     */
    public void thirdPartyCostView() {
        ArrayList<ThirdPartyCost> mThirdPartyCost = NomNomCoreUtils.getThirdPartyCost(this, getBasket());
        ThirdPartyCostAdapter mThirdPartyCostAdapter = new ThirdPartyCostAdapter();
        mThirdPartyCostAdapter.addFees(mThirdPartyCost);
        binding.checkoutRowTotal.appbThirdPartyCostList.setAdapter(mThirdPartyCostAdapter);
        binding.checkoutRowTotal.appbThirdPartyCostList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The index must be valid for CheckoutTipView.tipPercentages. A zero entry means a custom
     * amount, turned into a percentage of subtotal, so 3.00 on a 20.00 subtotal gives 15.0, and a
     * zero subtotal gives 0. Other entries pass their preset percentage, so setTip always receives
     * a percentage.
     */
    public void tipSelected(int index, double amount)
    {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if(basket != null) {
            int percentage = CheckoutTipView.tipPercentages[index];
            double tipPercentage = 0.0D;
            if(percentage == 0) {
                this.tipIndex = index;
                this.customTip = amount;
                if(basket.subtotal != 0.0D) {
                    tipPercentage = amount / basket.subtotal * 100.0D;
                }

                basket.setTip(tipPercentage);
            } else {
                this.tipIndex = index;
                basket.setTip(percentage);
            }

        }
    }

    /**
     * Choosing the current card again deselects it. Choosing any other card makes it current, and
     * payment is recomputed either way.
     */
    public void updateCurrentCreditCard(CreditCard card)
    {
        if(this.currentCreditCard == card) {
            this.currentCreditCard = null;
        } else {
            this.currentCreditCard = card;
        }

        this.updatePaymentSection();
    }

    /**
     * Pay-in-store is always ready. Otherwise payment is ready unless an amount remains with no
     * credit card. Because getRemainingAmount is 0 whenever a card is current, readiness means a
     * card is chosen or the gift cards cover total plus tip.
     */
    public void updatePaymentNeeded() {
        if(this.getBasket() == null) {
            return;
        }

        if(this.payInStoreSelected) {
            this.paymentReady = true;
            this.getRemainingAmount();
            this.updateProcessButtonBackground();
        } else {
            if(this.getRemainingAmount() > 0.0D && this.currentCreditCard == null) {
                this.paymentReady = false;
            } else {
                this.paymentReady = true;
            }

            this.updateProcessButtonBackground();
        }

    }

    /**
     * Central refresh after any payment change. Pay-in-store clears the credit card and all
     * gift-card deductions. Otherwise each card's selected flag is synced with selectedGiftCards
     * or currentCreditCard, unselected cards are zeroed, and deductions are recalculated. The
     * adapter then gets the remaining amount before readiness is updated.
     */
    public void updatePaymentSection()
    {
        Iterator iterator;
        if(this.payInStoreSelected) {
            this.currentCreditCard = null;
            this.clearCardDeductions();
            iterator = this.creditCards.iterator();

            while(iterator.hasNext()) {
                CreditCard card = (CreditCard)iterator.next();
                card.setSelected(false);
            }
        } else {
            int index;
            for(index = 0; index < this.giftCards.size(); ++index) {
                StoreValueCard giftCard = (StoreValueCard)this.giftCards.get(index);
                if(this.selectedGiftCards.get(index)) {
                    giftCard.setSelected(true);
                } else {
                    giftCard.setAmount(0.0D);
                    giftCard.setTip(0.0D);
                    giftCard.setSelected(false);
                }
            }

            iterator = this.creditCards.iterator();

            while(iterator.hasNext()) {
                CreditCard card = (CreditCard)iterator.next();
                if(card.equals(this.currentCreditCard)) {
                    card.setSelected(true);
                } else {
                    card.setAmount(0.0D);
                    card.setTip(0.0D);
                    card.setSelected(false);
                }
            }

            this.calculateCardDeductions();
        }

        this.cardAdapter.setPayInStoreSelected(this.payInStoreSelected, this.getRemainingAmount());
        this.cardAdapter.notifyDataSetChanged();
        this.giftCardAdapter.notifyDataSetChanged();
        this.updatePaymentNeeded();
    }


    /**
     * Rebuilds the product rows from the basket. Products named Silverware, No Silverware,
     * Condiments or No Condiments are skipped (case-insensitive), and the inner loop returns once
     * the iterator is exhausted.
     */
    public void updateProducts()
    {
        Basket basket = this.getBasket();
        if(basket != null)
        {
            binding.productLayout.removeAllViews();
            LayoutInflater inflater = this.getLayoutInflater();
            Iterator iter = basket.products.iterator();
            while (true) {
                while(true) {
                    BasketProduct product;
                    do {
                        if(!iter.hasNext()) {
                            return;
                        }

                        product = (BasketProduct)iter.next();
                    } while(product.getName().equalsIgnoreCase("Silverware"));

                    if(product.getName().equalsIgnoreCase("No Silverware")|product.getName().equalsIgnoreCase("Condiments")|product.getName().equalsIgnoreCase("No Condiments")) {
                        continue;
                    }
                    CheckoutProductView productView = (CheckoutProductView)inflater.inflate(R.layout.checkout_product_view, binding.productLayout, false);
                    productView.update(product);
                    binding.productLayout.addView(productView, binding.productLayout.getChildCount());
                }
            }
        }
    }


    /**
     * Redraws every price row from the service basket. The third-party row sums delivery, service,
     * surcharge and retail delivery fees, so 3.99 + 1.50 + 0 + 0.27 shows $5.76. Tax sums sales,
     * delivery and service-fee tax. The discount row is only switched on here, never off.
     */
    public void updateView() {
        Basket basket = this.getBasket();
        new com.google.gson.Gson();
        if(basket == null) {
            return;
        }

        binding.checkoutRowTotal.subTotalAmount.setText("$"+ FormatterMap.getStringWithMinFractionDigits(basket.subtotal,2));

        if(basket.deliveryFee > 0.0D|| basket.serviceFee > 0.0|| basket.caDeliverySurcharge > 0.0d || basket.coRetailDeliveryFee>0.0d) {
            this.binding.checkoutRowTotal.thirdPartyContainer.setVisibility(View.VISIBLE);
            this.thirdPartyCostView();
            double thirdPartyTAmount = basket.deliveryFee + basket.serviceFee + basket.caDeliverySurcharge+basket.coRetailDeliveryFee;
            this.binding.checkoutRowTotal.thirdPartyAmount.setText("$"+ FormatterMap.getStringWithMinFractionDigits(thirdPartyTAmount,2));
        } else {
            this.binding.checkoutRowTotal.thirdPartyContainer.setVisibility(View.GONE);
        }

        if(basket.bagFee > 0.0D) {
            this.binding.checkoutRowTotal.bagFeeContainer.setVisibility(View.VISIBLE);
            this.binding.checkoutRowTotal.bagFeeAmount.setText("$"+ FormatterMap.getStringWithMinFractionDigits(basket.bagFee, 2));
        } else {
            this.binding.checkoutRowTotal.bagFeeContainer.setVisibility(View.GONE);
        }

        if(basket.deliveryTax > 0.0D) {
            this.binding.checkoutRowTotal.deliveryTaxContainer.setVisibility(View.VISIBLE);
            this.binding.checkoutRowTotal.deliveryTaxAmount.setText("$"+ FormatterMap.getStringWithMinFractionDigits(basket.deliveryTax,2));
        } else {
            this.binding.checkoutRowTotal.deliveryTaxContainer.setVisibility(View.GONE);
        }

        DecimalFormat taxFormat = new DecimalFormat("0.00");
        double totalTax = basket.salesTax + basket.deliveryTax + basket.serviceFeeTax;
        if(totalTax > 0.0D) {
            this.binding.checkoutRowTotal.taxContainer.setVisibility(View.VISIBLE);
            this.binding.checkoutRowTotal.taxAmount.setText(getString(R.string.price_pdp, taxFormat.format(totalTax)));
        } else {

            this.binding.checkoutRowTotal.taxContainer.setVisibility(View.GONE);
        }

        this.binding.checkoutRowTotal.totalAmount.setText("$"+ FormatterMap.getStringWithMinFractionDigits(this.getBasketTotalWithTipAmount(),2));
        if(basket.tip > 0.0D && isTipAllowed()) {
            this.binding.checkoutRowTotal.tipContainer.setVisibility(View.VISIBLE);
            this.binding.checkoutRowTotal.tipAmount.setText("$"+ FormatterMap.getStringWithMinFractionDigits(basket.tip,2));
        } else {
            this.binding.checkoutRowTotal.tipContainer.setVisibility(View.GONE);
        }

        if(basket.discount > 0.0D) {
            this.binding.checkoutRowTotal.couponContainer.setVisibility(View.VISIBLE);
            this.binding.addLoyaltReward.setVisibility(View.GONE);
            this.binding.checkoutRowTotal.couponAmount.setText("-$"+ FormatterMap.getStringWithMinFractionDigits(basket.discount,2));
            this.binding.couponIm.setVisibility(View.VISIBLE);
            binding.listCouponAmount.setText("-$" + FormatterMap.getStringWithMinFractionDigits(basket.discount, 2));
            binding.listCouponName.setText(getString(R.string.add_coupon_applied));
            binding.checkoutRowTotal.couponLabel.setText(R.string.add_coupon_hint);
            disableCouponEntry();
        }

        Object[] formatArgs = new Object[]{FormatterMap.getStringWithMinFractionDigits(this.getBasketTotalWithTipAmount(), 2)};
        String buttonText = String.format(this.getString(R.string.processOrderBtn), formatArgs);
        TextViewUtils.setHtml(this.binding.processOrder, buttonText);
        // These run after the price rows. updatePaymentSection re-splits the new total, and
        // checkGpayBasketChanged compares the stored hosted-page tip and total against the
        // refreshed basket.
        this.updateTipSection();
        this.updateProducts();
        this.updatePaymentSection();
        this.updateOrderTypeView();
        this.checkGpayBasketChanged();
        this.updateCouponVisibility();
    }

    /**
     * Shows a non-cancelable dialog. Delete dispatches to the credit-card or gift-card remover by
     * section and then dismisses. Cancel only dismisses.
     */
    protected void showRemoveCardDialog(final int index, final int cardType) {
        View dialogView = this.getLayoutInflater().inflate(R.layout.custom_dialog_remove_card, (ViewGroup)null);
        dialogView.setBackground(this.getDrawable(R.color.gray_tips));
        Button deleteButton = dialogView.findViewById(R.id.delete);
        Button cancelButton = dialogView.findViewById(R.id.cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if(cardType == CheckoutCardAdapter.CardSection.CreditCard.val) {
                    CheckoutActivity.removeCreditCardFor(CheckoutActivity.this, index);
                } else if(cardType == CheckoutCardAdapter.CardSection.GiftCard.val) {
                    CheckoutActivity.removeGiftCardFor(CheckoutActivity.this, index);
                }

                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


}
