/*
 * UI-thread second half of reordering a recent or favorite order from the dashboard, run after
 * OrderAheadSyncBlock's background work. It reads the current basket and refuses with an alert if
 * its store cannot take order-ahead. Otherwise it shows a wait dialog, hands the basket to the
 * view model, records an analytics event for logged-in users, and asks OrderStarter to build the
 * order. Which start callback is used, and so which source label the next screen gets, depends
 * only on whether a favorite order was supplied.
 */
package com.seltatix.apps.NomNomStock.Views.Dashboard;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.OrderStarter;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

class OrderAheadCompletionBlock implements AsyncLoader.CompletionBlock {
    /**
     * Source of the activity, view model and recent or favorite order; the start callbacks reach
     * the activity through this field.
     */
    final OrderAheadSyncBlock syncBlock;

    OrderAheadCompletionBlock(OrderAheadSyncBlock item) {
        syncBlock = item;
    }

    @Override
    public void run(Exception error) {
        // The dashboard's menu dialog stays open until here.
        LoadingDialog.dismiss();
        // Do anything that needs to be done after the above blocking operation completes
        Basket basket = CheckoutService.sharedInstance().getBasket();
        // With no basket nothing further happens and no dialog stays open, since the earlier one
        // was already dismissed.
        if (basket != null) {
            if (!NomNomUtils.isSupportingOrderAhead(basket.store)) {
                NomNomAlertViewUtils.showAlert(syncBlock.dashboardActivity, syncBlock.dashboardActivity.getString(R.string.storeNoOrderAhead));
                return;
            }
            LoadingDialog.show(syncBlock.dashboardActivity, syncBlock.dashboardActivity.getString(R.string.pleaseWait));
            syncBlock.viewMode.setBasket(basket);
            User user = UserService.sharedInstance().getLoggedInUser();
            if (null != user) {
                Analytics.getInstance().trackStartNewOrder(syncBlock.favoriteOrder == null ? "recent" : "favorite",
                            basket.store.getName(), basket.store.getStoreId(), NomNomUtils.encodedUserID(user.getEmailAddress()));
            }
            if (syncBlock.favoriteOrder == null) {
                //start new recent order
                OrderStarter.newOrder(syncBlock.dashboardActivity, syncBlock.recentOrder,
                        new RecentOrderStartCallback(this));
            } else {
                //start new favorite order
                OrderStarter.newOrder(syncBlock.dashboardActivity, syncBlock.favoriteOrder,
                        new FavoriteOrderStartCallback(this));
            }

        }
    }
}
