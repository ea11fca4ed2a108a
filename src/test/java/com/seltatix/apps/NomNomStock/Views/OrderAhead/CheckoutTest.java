package com.seltatix.apps.NomNomStock.Views.OrderAhead;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductSelected;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Repository.LoyaltyRepository;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.CrossSellService;
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhRewardService;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.ApplicationStateHandler;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.Errors.OloException;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;
import com.seltatix.apps.NomNomStock.ViewModel.LoyaltySharedViewModel;
import com.seltatix.apps.NomNomStock.Views.CrossSell.CrossSellActivity;
import com.seltatix.apps.NomNomStock.Views.CrossSell.CrossSellModifierLayout;
import com.seltatix.apps.NomNomStock.Views.CrossSell.CrossSellProductNestedModifierActivity;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket.BasketActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutCustomFieldsActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutGuestActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutSuccessActivity;
import com.seltatix.apps.NomNomStock.Views.AccountScreenTest;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import localservers.LocalServers;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A signed-out customer's checkout from the basket: guest details, a payment, the order placed and its confirmation. */
public class CheckoutTest extends OrderScreenTest {
    @Before
    public void basketWithACoffee() throws Exception {
        OrderScreens.configureUsers();
        OrderScreens.startPickupBasket(101);
        CheckoutService.sharedInstance().addBasketItem(OrderScreens.product(1005L), 1, new ArrayList<>(), "");
    }

    /** From the basket's checkout button through the guest details form to the checkout screen. */
    private static CheckoutActivity guestAtCheckout() throws Exception {
        Activity basket = Robolectric.buildActivity(BasketActivity.class).setup().get();
        basket.findViewById(R.id.checkoutButton).performClick();
        Activity guest = OrderScreens.next(CheckoutGuestActivity.class);
        ((EditText) guest.findViewById(R.id.firstName)).setText("Ada");
        ((EditText) guest.findViewById(R.id.lastName)).setText("Lovelace");
        ((EditText) guest.findViewById(R.id.emailAddress)).setText("ada@example.com");
        guest.findViewById(R.id.continueButton).performClick();
        CheckoutActivity checkout = OrderScreens.next(CheckoutActivity.class);
        OrderScreens.settle();
        return checkout;
    }

    /** Opens the checkout's card form and enters this card with its expiry, CVC and billing address; returns the form. */
    private static View enterCard(CheckoutActivity checkout, String number) {
        checkout.findViewById(R.id.payment_im).performClick();
        OrderScreens.idle();
        View form = checkout.getSupportFragmentManager().findFragmentById(R.id.fragment_frame).requireView();
        ((CustomField) form.findViewById(R.id.ed_cardname)).setEntryString(number);
        ((CustomField) form.findViewById(R.id.ed_expiryDate)).setEntryString("12/30");
        ((CustomField) form.findViewById(R.id.ed_cvc)).setEntryString("123");
        ((CustomField) form.findViewById(R.id.ed_address1)).setEntryString("1 Elm St");
        ((CustomField) form.findViewById(R.id.ed_city)).setEntryString("Springfield");
        ((TextView) form.findViewById(R.id.statespinne)).setText("IL");
        ((CustomField) form.findViewById(R.id.ed_zip)).setEntryString("62701");
        return form;
    }

    @Test
    public void aGuestEntersDetailsAndACardPlacesTheOrderAndSeesTheConfirmation() throws Exception {
        String basketId = CheckoutService.sharedInstance().getBasket().basketId;
        servers.ordering.setCardPaymentsApproved(true);
        CheckoutActivity checkout = guestAtCheckout();
        // The guest opens the card form and enters a card with its billing address.
        View form = enterCard(checkout, "4111 1111 1111 1111");
        form.findViewById(R.id.saveButton).performClick();
        OrderScreens.settle();
        AppJobs.assertShownWithSize(((View) OrderScreens.findText(checkout, "Visa " + checkout.getString(R.string.hiddenSavedCardNumFormat, "1111")).getParent()).findViewById(R.id.check));

        checkout.findViewById(R.id.processOrder).performClick();
        OrderScreens.next(CheckoutSuccessActivity.class);
        assertNull("the basket became an order", servers.ordering.basketView(basketId));
    }

    /** A guest adds an American Express card, opens it again with "Edit" and saves it unchanged; its four-digit CVC is accepted. */
    @Test
    public void anAmexCardEditedAtCheckoutSavesWithItsFourDigitCode() throws Exception {
        CheckoutActivity checkout = guestAtCheckout();
        View form = enterCard(checkout, "3782 822463 10005");
        ((CustomField) form.findViewById(R.id.ed_cvc)).setEntryString("1234");
        form.findViewById(R.id.saveButton).performClick();
        OrderScreens.settle();
        String amex = "Amex " + checkout.getString(R.string.hiddenSavedCardNumFormat, "0005");

        OrderScreens.clickInRow(checkout, amex, R.id.edit);
        View edit = checkout.getSupportFragmentManager().findFragmentById(R.id.fragment_frame).requireView();
        assertEquals("1234", ((CustomField) edit.findViewById(R.id.ed_cvc)).getEntryString());
        edit.findViewById(R.id.saveButton).performClick();
        OrderScreens.settle();
        assertEquals("the form closes once the card is saved", View.GONE, checkout.findViewById(R.id.fragment_frame).getVisibility());
        assertNotNull(OrderScreens.findText(checkout, amex));
    }

    /**
     * A member trades points for a reward as the rewards tab does; at checkout the loyalty reward
     * row opens the wallet, the reward goes into the bag, and the total shown drops by the reward's
     * value with its tax. Someone else's code is refused.
     */
    @Test
    public void aRewardRedeemedOnTheRewardsTabLowersTheCheckoutTotal() throws Exception {
        User other = AccountScreenTest.signUp("other" + System.nanoTime() + "@example.com", "Secret!123");
        String othersCode = PunchhRewardService.createRedemptionUsingRedeemableId(other.getPunchhAuthToken(), 601).redemptionTrackingCode;
        memberWithARewardAndTwoCoffees("1101000001001");
        assertThrows(OloException.class, () -> CheckoutService.sharedInstance().applyCouponFromReward(othersCode));

        Robolectric.buildActivity(BasketActivity.class).setup().get().findViewById(R.id.checkoutButton).performClick();
        CheckoutActivity checkout = OrderScreens.next(CheckoutActivity.class);
        OrderScreens.settle();
        TextView total = checkout.findViewById(R.id.totalAmount);
        assertEquals("$5.38", total.getText().toString());
        openRewardInWallet(checkout);
        AppJobs.assertShownWithSize(checkout.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.backBtn));
        addRewardToBag();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue_to_wallet).performClick();
        // $4.98 less the reward's $1.99, with 8% tax
        OrderScreens.until(() -> "$3.23".contentEquals(total.getText()));
    }

    /** On a high-density screen the note that a reward went into the bag is drawn at its own size, not scaled for the density twice. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void aRewardAddedToTheBagSaysSoAtItsOwnSize() throws Exception {
        memberWithARewardAndTwoCoffees("1101000001002");
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        OrderScreens.settle();
        openRewardInWallet(checkout);
        TextView note = addRewardToBag().findViewById(R.id.nomNomTextView7);
        assertEquals(checkout.getString(R.string.txt_item_added_to_your_bag), note.getText().toString());
        assertEquals(checkout.getResources().getDimension(R.dimen.text_size_8), note.getTextSize(), 0.01f);
    }

    /** A reward added to the bag while the ordering server can't be reached is shown as not in the bag. */
    @Test
    public void aRewardAddedToTheBagWhileOfflineSaysItIsNotInTheBag() throws Exception {
        memberWithARewardAndTwoCoffees("1101000001003");
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        OrderScreens.settle();
        openRewardInWallet(checkout);
        Dialog status;
        servers.ordering.stop();
        try {
            status = addRewardToBag();
        } finally {
            servers.ordering.start(LocalServers.DEFAULT_PORTS.get("ordering"));
        }
        assertEquals(checkout.getString(R.string.txt_item_not_in_bag), ((TextView) status.findViewById(R.id.nomNomTextView4)).getText().toString());
        assertEquals(0, CheckoutService.sharedInstance().getBasket().appliedDiscounts.size());
    }

    /**
     * The check of the basket that follows a reward added to the bag fails, as the ordering server
     * goes away without an answer once the wallet has closed; checkout says so.
     */
    @Test
    public void aRewardsBasketCheckThatFailsAfterTheWalletClosesSaysSo() throws Exception {
        memberWithARewardAndTwoCoffees("1101000001004");
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        OrderScreens.settle();
        openRewardInWallet(checkout);
        Dialog status = addRewardToBag();
        int port = LocalServers.DEFAULT_PORTS.get("ordering");
        servers.ordering.stop();
        try {
            try (ServerSocket unanswered = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
                status.findViewById(R.id.btn_continue_to_wallet).performClick();
                OrderScreens.until(() -> checkout.getSupportFragmentManager().findFragmentById(R.id.container) == null);
            }
            OrderScreens.until(() -> AppJobs.dialogShows("Please check your network connection and try again."));
        } finally {
            servers.ordering.start(port);
        }
    }

    /**
     * Signs up a member who checks in this receipt and trades its points for free hash browns as
     * the rewards tab does, and puts two coffees in a new pickup basket.
     */
    private static void memberWithARewardAndTwoCoffees(String receipt) throws Exception {
        User member = AccountScreenTest.signUp("member" + System.nanoTime() + "@example.com", "Secret!123");
        PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.checkins, new JSONObject().put("barcode", receipt), member.getPunchhAuthToken());
        LoyaltySharedViewModel rewardsTab = new LoyaltySharedViewModel(new LoyaltyRepository());
        rewardsTab.activateRedeemable(701);
        OrderScreens.until(() -> rewardsTab.getLoyaltyActivateRedeemable().getValue() != null);
        CheckoutService.sharedInstance().newOrder(StoreService.sharedInstance().storeById(101, DataOrigin.OriginalData));
        CheckoutService.sharedInstance().addBasketItem(OrderScreens.product(1005L), 2, new ArrayList<>(), "");
    }

    /** Opens the wallet from the checkout's loyalty reward row and taps the free hash browns in it. */
    private static void openRewardInWallet(CheckoutActivity checkout) throws InterruptedException {
        checkout.findViewById(R.id.add_loyalt_reward).performClick();
        OrderScreens.settle();
        OrderScreens.clickRow(checkout, "Free Hash Browns");
    }

    /** Taps "add to bag" on the reward's dialog; returns the status dialog that follows. */
    private static Dialog addRewardToBag() throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_bag).performClick();
        OrderScreens.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue_to_wallet) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A signed-in customer adds a gift card at checkout: a wrong PIN is refused and the right one
     * shows the card's own balance. Paying with it is declined until payments are approved; then
     * more than its balance is refused, and paying the total places the order and takes the total
     * off the card.
     */
    @Test
    public void aGiftCardPaysUpToItsBalance() throws Exception {
        servers.ordering.setCardPaymentsApproved(false);
        AccountScreenTest.signUp("gift" + System.nanoTime() + "@example.com", "Secret!123");
        CheckoutService.sharedInstance().newOrder(StoreService.sharedInstance().storeById(101, DataOrigin.OriginalData));
        CheckoutService.sharedInstance().addBasketItem(OrderScreens.product(1005L), 1, new ArrayList<>(), "");
        StoreValueCard card = new StoreValueCard();
        card.setCardNumber("6006491000000000002");
        card.setCardPin("0000");
        assertThrows(OloException.class, () -> CheckoutService.sharedInstance().getGiftCardInfo(card));
        card.setCardPin("2222");
        assertEquals(10.00, CheckoutService.sharedInstance().getGiftCardInfo(card).getBalance(), 0.001);

        card.setAmount(2.69);
        List<StoreValueCard> cards = Collections.singletonList(card);
        assertThrows(OloException.class, () -> CheckoutService.sharedInstance().submitBasket(cards, null));
        servers.ordering.setCardPaymentsApproved(true);
        card.setAmount(10.50);
        assertThrows(OloException.class, () -> CheckoutService.sharedInstance().submitBasket(cards, null));
        card.setAmount(2.69);
        CheckoutService.sharedInstance().submitBasket(cards, null);

        CheckoutService.sharedInstance().newOrder(StoreService.sharedInstance().storeById(101, DataOrigin.OriginalData));
        assertEquals(7.31, CheckoutService.sharedInstance().getGiftCardInfo(card).getBalance(), 0.001);
    }

    /** A guest types a seeded gift card, as printed, into the checkout's gift card form; it pays the order. */
    @Test
    public void aSeededGiftCardTypedAtCheckoutPaysTheOrder() throws Exception {
        servers.ordering.setCardPaymentsApproved(true);
        CheckoutActivity checkout = guestAtCheckout();
        checkout.findViewById(R.id.gift_im).performClick();
        OrderScreens.idle();
        View form = checkout.getSupportFragmentManager().findFragmentById(R.id.fragment_gift).requireView();
        ((CustomField) form.findViewById(R.id.ed_giftcard_no)).setEntryString("6006 4910 0000 0000 001");
        ((CustomField) form.findViewById(R.id.ed_giftcard_pin)).setEntryString("1111");
        form.findViewById(R.id.saveButton).performClick();
        OrderScreens.settle();
        OrderScreens.layout(checkout);
        View giftCards = checkout.findViewById(R.id.gift_cardRecycler);
        AppJobs.assertShownWithSize(giftCards.findViewById(R.id.check), giftCards.findViewById(R.id.editText));

        checkout.findViewById(R.id.processOrder).performClick();
        OrderScreens.next(CheckoutSuccessActivity.class);
        StoreValueCard card = new StoreValueCard();
        card.setCardNumber("6006491000000000001");
        card.setCardPin("1111");
        CheckoutService.sharedInstance().newGuestOrder(StoreService.sharedInstance().storeById(101, DataOrigin.OriginalData));
        assertEquals(25.00 - 2.69, CheckoutService.sharedInstance().getGiftCardInfo(card).getBalance(), 0.001);
    }

    /** A member pays with a new card and "Save Card" on; the next checkout lists the card. */
    @Test
    public void aCardSavedWhenPayingIsListedAtTheNextCheckout() throws Exception {
        servers.ordering.setCardPaymentsApproved(true);
        AccountScreenTest.signUp("saver" + System.nanoTime() + "@example.com", "Secret!123");
        CheckoutActivity checkout = memberAtCheckout();
        View form = enterCard(checkout, "4242 4242 4242 4242");
        ((CompoundButton) form.findViewById(R.id.switch_save_card)).setChecked(true);
        form.findViewById(R.id.saveButton).performClick();
        OrderScreens.settle();
        checkout.findViewById(R.id.processOrder).performClick();
        OrderScreens.next(CheckoutSuccessActivity.class);

        CheckoutActivity next = memberAtCheckout();
        String saved = "Visa " + next.getString(R.string.hiddenSavedCardNumFormat, "4242");
        OrderScreens.scrollTo(next, R.id.cardRecycler, saved);
        assertNotNull(OrderScreens.findText(next, saved));
    }

    /** A new basket of one coffee at store 101, from the basket's checkout button to the checkout screen. */
    private static CheckoutActivity memberAtCheckout() throws Exception {
        CheckoutService.sharedInstance().newOrder(StoreService.sharedInstance().storeById(101, DataOrigin.OriginalData));
        CheckoutService.sharedInstance().addBasketItem(OrderScreens.product(1005L), 1, new ArrayList<>(), "");
        Robolectric.buildActivity(BasketActivity.class).setup().get().findViewById(R.id.checkoutButton).performClick();
        CheckoutActivity checkout = OrderScreens.next(CheckoutActivity.class);
        OrderScreens.settle();
        return checkout;
    }

    /** A member's curbside basket goes from the basket to the vehicle details form, whose back and cancel buttons show. */
    @Test
    public void aCurbsideBasketAsksForTheVehicleDetails() throws Exception {
        AccountScreenTest.signUp("curb" + System.nanoTime() + "@example.com", "Secret!123");
        CheckoutService.sharedInstance().newOrder(StoreService.sharedInstance().storeById(101, DataOrigin.OriginalData));
        CheckoutService.sharedInstance().setDeliveryMode(DeliveryMode.Curbside);
        CheckoutService.sharedInstance().addBasketItem(OrderScreens.product(1005L), 1, new ArrayList<>(), "");
        Robolectric.buildActivity(BasketActivity.class).setup().get().findViewById(R.id.checkoutButton).performClick();
        Activity fields = OrderScreens.next(CheckoutCustomFieldsActivity.class);
        OrderScreens.layout(fields);
        AppJobs.assertShownWithSize(fields.findViewById(R.id.back_btn), fields.findViewById(R.id.cancel_btn));
    }

    /** A guest with a curbside basket gives a phone number on the guest details form; checkout gets it with the guest's details. */
    @Test
    public void aCurbsideGuestsPhoneNumberGoesOnToCheckout() throws Exception {
        CheckoutService.sharedInstance().setDeliveryMode(DeliveryMode.Curbside);
        Robolectric.buildActivity(BasketActivity.class).setup().get().findViewById(R.id.checkoutButton).performClick();
        Activity guest = OrderScreens.next(CheckoutGuestActivity.class);
        ((EditText) guest.findViewById(R.id.firstName)).setText("Ada");
        ((EditText) guest.findViewById(R.id.lastName)).setText("Lovelace");
        ((EditText) guest.findViewById(R.id.emailAddress)).setText("ada@example.com");
        ((EditText) guest.findViewById(R.id.phoneNumber)).setText("(217) 555-0123");
        guest.findViewById(R.id.continueButton).performClick();
        CheckoutActivity checkout = OrderScreens.next(CheckoutActivity.class);
        User user = Parcels.unwrap(checkout.getIntent().getExtras().getParcelable("guestUser"));
        assertEquals("2175550123", user.getContactNumber());
    }

    /**
     * On the cross-sell's modifier list, a modifier with choices of its own (fried eggs: over easy
     * or over hard) opens them on their own screen, as the list does; the choice made there is
     * handed back to the list.
     */
    @Test
    public void aCrossSellModifierWithChoicesOfItsOwnOpensThemAndHandsBackTheChoice() throws Exception {
        showFriedEggsChoices();
        Activity choices = OrderScreens.next(CrossSellProductNestedModifierActivity.class);
        OrderScreens.clickRow(choices, "Over Hard");
        choices.findViewById(R.id.addOrUpdateProductButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(choices).getResultCode());
        List<ProductModifierSelected> chosen = Parcels.unwrap(shadowOf(choices).getResultIntent().getParcelableExtra("selectedModifiers"));
        assertEquals("Over Hard", chosen.get(0).productModifier.name);
    }

    /** Once the cross-sell's choices screen is destroyed, nothing of it hears that modifiers were updated. */
    @Test
    public void aDestroyedCrossSellChoicesScreenNoLongerHearsModifierUpdates() throws Exception {
        Activity list = showFriedEggsChoices();
        Robolectric.buildActivity(CrossSellProductNestedModifierActivity.class, shadowOf(list).getNextStartedActivityForResult().intent)
                .setup().pause().stop().destroy();
        assertFalse(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent(NomNomNotificationTypes.ModifiersUpdated.val)));
    }

    /**
     * An orange juice chosen from the suggestions and added to the basket is taken off again, as
     * its suggestion row's tap does, while the ordering server can't be reached: the juice stays
     * in the basket, and the screen says so.
     */
    @Test
    public void aSuggestionTakenOffTheBasketWhileOfflineSaysItFailed() throws Exception {
        // What a new process's Application registers; Robolectric keeps the first case's.
        Field tracker = ApplicationStateHandler.class.getDeclaredField("instance");
        tracker.setAccessible(true);
        tracker.set(null, null);
        ApplicationStateHandler.init(RuntimeEnvironment.getApplication());
        Product juice = OrderScreens.product(1006L);
        ProductModifier small = ProductMenuService.sharedInstance().modifierCategories(juice).get(0).modifiers.stream()
                .filter(modifier -> modifier.name.equals("Small")).findFirst().get();
        CheckoutService.sharedInstance().addBasketItem(juice, 1, Collections.singletonList(new ProductModifierSelected(small, 1)), "");
        CrossSellService.getSharedInstance().addSelectedProduct(new CrossSellProductSelected(juice));
        Robolectric.buildActivity(AppCompatActivity.class).setup();

        servers.ordering.stop();
        try {
            CrossSellService.getSharedInstance().removeSelectedProduct(juice);
            OrderScreens.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            servers.ordering.start(LocalServers.DEFAULT_PORTS.get("ordering"));
        }
        assertEquals("Please check your network connection and try again.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(2, CheckoutService.sharedInstance().getBasket().products.size());
    }

    /** The suggestions for a pickup basket open on their own screen, titled in its toolbar. */
    @Test
    public void theSuggestionsScreenOpensWithItsTitle() throws Exception {
        CrossSellService.getSharedInstance().initializeCrossSells(CheckoutService.sharedInstance().getBasket());
        CrossSellActivity.show(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        CrossSellActivity suggestions = OrderScreens.next(CrossSellActivity.class);
        OrderScreens.layout(suggestions);
        TextView title = suggestions.findViewById(R.id.toolbar).findViewById(R.id.title);
        AppJobs.assertShownWithSize(title);
        assertEquals("Suggestions", title.getText().toString());
    }

    /** Opens the cross-sell's choices screen for fried eggs (over easy or over hard) from a plain list screen, and returns that list screen. */
    private static Activity showFriedEggsChoices() throws Exception {
        Product eggs = OrderScreens.product(1003L);
        ProductModifierCategory eggsWay = ProductMenuService.sharedInstance().modifierCategories(eggs).stream()
                .filter(category -> category.name.equals("How do you like your eggs?")).findFirst().get();
        ProductModifier fried = eggsWay.modifiers.stream().filter(modifier -> modifier.name.equals("Fried")).findFirst().get();
        Activity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CrossSellProductNestedModifierActivity.show(list, eggs, fried, eggsWay, null, CrossSellModifierLayout.RequestCodeNestedModifier);
        return list;
    }

    /** The guest chooses to pay at the restaurant; the order goes in under the guest's details. */
    @Test
    public void aGuestPaysAtTheRestaurantAndSeesTheConfirmation() throws Exception {
        CheckoutActivity checkout = guestAtCheckout();
        String payAtRestaurant = checkout.getString(R.string.payAtRestaurantText);
        OrderScreens.scrollTo(checkout, R.id.cardRecycler, payAtRestaurant);
        AppJobs.assertShownWithSize(checkout.findViewById(R.id.backBtn), checkout.findViewById(R.id.closeBtn));
        OrderScreens.clickRow(checkout, payAtRestaurant);
        checkout.findViewById(R.id.processOrder).performClick();
        CheckoutSuccessActivity confirmation = OrderScreens.next(CheckoutSuccessActivity.class);
        // The placement comes from its server after the screen opens.
        OrderScreens.until(() -> { OrderScreens.layout(confirmation); return confirmation.findViewById(R.id.roktEmbeddedView).getHeight() > 0; });
        AppJobs.assertShownWithSize(confirmation.findViewById(R.id.closeButton), confirmation.findViewById(R.id.btn_favorite_order), confirmation.findViewById(R.id.roktEmbeddedView));
    }

    /**
     * A guest's pickup order, the first time the app asks for location: once the order is placed,
     * its confirmation asks with the system's prompt.
     */
    @Test
    public void aFirstPickupOrdersConfirmationAsksForLocationWithTheSystemPrompt() throws Exception {
        NomNomSharedPreferenceHandler.delete("isLocationPermissionAsked");
        CheckoutActivity checkout = guestAtCheckout();
        String payAtRestaurant = checkout.getString(R.string.payAtRestaurantText);
        OrderScreens.scrollTo(checkout, R.id.cardRecycler, payAtRestaurant);
        OrderScreens.clickRow(checkout, payAtRestaurant);
        checkout.findViewById(R.id.processOrder).performClick();
        CheckoutSuccessActivity confirmation = OrderScreens.next(CheckoutSuccessActivity.class);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(confirmation).getLastRequestedPermission().requestedPermissions);
    }
}
