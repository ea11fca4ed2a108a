/*
 * Completes a checkout after order placement. It closes the loading dialog, records the completed
 * order for analytics, flags the feedback prompt, opens the success screen and finishes the
 * checkout activity. The delivery address, order-placed state, card and payment type for the
 * success screen are read directly from the checkout activity's fields, so they must still be set
 * when this runs.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

class OrderCompletedCompletion implements AsyncLoader.CompletionBlock {
    final CheckoutActivity activity;
    final User user;
    final Basket basket;
    final RecentOrder order;
    final Store store;
    OrderCompletedCompletion(CheckoutActivity checkoutActivity, User user, Basket basket, RecentOrder order, Store store) {
        this.activity = checkoutActivity;
        this.user = user;
        this.basket = basket;
        this.order = order;
        this.store = store;
    }

    @Override
    public void run(Exception exception) {
        LoadingDialog.dismiss();
        boolean guestCheckout = false;
        User loggedInUser = UserService.sharedInstance().getLoggedInUser();
        // With no logged-in account, the user passed in is used instead, and the order is tracked
        // as a guest checkout.
        if (loggedInUser == null) {
            loggedInUser = user;
            guestCheckout = true;
        }

        Analytics.getInstance().trackOrderCompleted(basket.basketId, order.oloId, basket.products, store.getName(), store.getStoreId(), "", basket.subtotal, basket.tip, basket.salesTax, basket.discount, basket.deliveryFee, basket.total, NomNomUtils.encodedUserID(loggedInUser.getEmailAddress()), guestCheckout);
        // The feedback prompt is requested only until it has been seen; once PrefHasSeenFeedback
        // is true, PrefShowFeedback is left unchanged.
        if (!NomNomSharedPreferenceHandler.getBoolean("PrefHasSeenFeedback", false)) {
            NomNomSharedPreferenceHandler.put("PrefShowFeedback", true);
        }
        CheckoutSuccessActivity.show(activity, store, order, user, basket, activity.deliveryAddress, activity.orderPlaced, activity.currentCreditCard, activity.paymentType);
        // Cleared only after the success screen has received currentCreditCard.
        activity.creditCards.clear();
        activity.currentCreditCard=null;
        activity.finish();
    }
}
