package com.seltatix.apps.NomNomStock.Views.OrderAhead;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutGuestActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutSuccessActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A guest's checkout: details, a card, the order placed and its confirmation. */
public class CheckoutTest extends OrderScreenTest {
    @Before
    public void basketWithACoffee() throws Exception {
        OrderScreens.configureUsers();
        OrderScreens.startPickupBasket(101);
        CheckoutService.sharedInstance().addBasketItem(OrderScreens.product(1005L), 1, new ArrayList<>(), "");
    }

    @Test
    public void aGuestEntersDetailsAndACardPlacesTheOrderAndSeesTheConfirmation() throws Exception {
        String basketId = CheckoutService.sharedInstance().getBasket().basketId;
        servers.ordering.setCardPaymentsApproved(true);
        Intent details = new Intent(RuntimeEnvironment.getApplication(), CheckoutGuestActivity.class)
                .putExtra("billingSchemeList", Parcels.wrap(CheckoutService.sharedInstance().getAvailableBillingSchemes()));
        Activity guest = Robolectric.buildActivity(CheckoutGuestActivity.class, details).setup().get();
        ((EditText) guest.findViewById(R.id.firstName)).setText("Ada");
        ((EditText) guest.findViewById(R.id.lastName)).setText("Lovelace");
        ((EditText) guest.findViewById(R.id.emailAddress)).setText("ada@example.com");
        guest.findViewById(R.id.continueButton).performClick();

        CheckoutActivity checkout = OrderScreens.next(CheckoutActivity.class);
        OrderScreens.settle();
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
}
