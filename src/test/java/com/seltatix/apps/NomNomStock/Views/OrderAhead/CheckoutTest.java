package com.seltatix.apps.NomNomStock.Views.OrderAhead;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket.BasketActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutGuestActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutSuccessActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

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

    @Test
    public void aGuestEntersDetailsAndACardPlacesTheOrderAndSeesTheConfirmation() throws Exception {
        String basketId = CheckoutService.sharedInstance().getBasket().basketId;
        servers.ordering.setCardPaymentsApproved(true);
        CheckoutActivity checkout = guestAtCheckout();
        // The guest opens the card form and enters a card with its billing address.
        checkout.findViewById(R.id.payment_im).performClick();
        OrderScreens.idle();
        View form = checkout.getSupportFragmentManager().findFragmentById(R.id.fragment_frame).requireView();
        ((CustomField) form.findViewById(R.id.ed_cardname)).setEntryString("4111 1111 1111 1111");
        ((CustomField) form.findViewById(R.id.ed_expiryDate)).setEntryString("12/30");
        ((CustomField) form.findViewById(R.id.ed_cvc)).setEntryString("123");
        ((CustomField) form.findViewById(R.id.ed_address1)).setEntryString("1 Elm St");
        ((CustomField) form.findViewById(R.id.ed_city)).setEntryString("Springfield");
        ((TextView) form.findViewById(R.id.statespinne)).setText("IL");
        ((CustomField) form.findViewById(R.id.ed_zip)).setEntryString("62701");
        form.findViewById(R.id.saveButton).performClick();
        OrderScreens.settle();

        checkout.findViewById(R.id.processOrder).performClick();
        OrderScreens.next(CheckoutSuccessActivity.class);
        assertNull("the basket became an order", servers.ordering.basketView(basketId));
    }

    /** The guest chooses to pay at the restaurant; the order goes in under the guest's details. */
    @Test
    public void aGuestPaysAtTheRestaurantAndSeesTheConfirmation() throws Exception {
        CheckoutActivity checkout = guestAtCheckout();
        String payAtRestaurant = checkout.getString(R.string.payAtRestaurantText);
        OrderScreens.scrollTo(checkout, R.id.cardRecycler, payAtRestaurant);
        OrderScreens.clickRow(checkout, payAtRestaurant);
        checkout.findViewById(R.id.processOrder).performClick();
        OrderScreens.next(CheckoutSuccessActivity.class);
    }
}
