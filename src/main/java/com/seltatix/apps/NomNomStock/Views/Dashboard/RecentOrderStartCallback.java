/*
 * Counterpart of FavoriteOrderStartCallback for recent orders: it always closes the loading dialog
 * and, only when OrderStarter reports success, switches the dashboard to the favorite/recent order
 * screen with the recent add-to-cart source string.
 */
package com.seltatix.apps.NomNomStock.Views.Dashboard;

import com.seltatix.apps.NomNomStock.Network.Services.OrderStarter;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

final class RecentOrderStartCallback implements OrderStarter.OrderStartCallback {
    final OrderAheadCompletionBlock completionBlock;

    RecentOrderStartCallback(OrderAheadCompletionBlock completionBlock) {
        this.completionBlock = completionBlock;
    }

    @Override
    public void onOrderStartCallback(boolean orderStartedStatus) {
        LoadingDialog.dismiss();
        if (orderStartedStatus) {
            completionBlock.syncBlock.dashboardActivity.switchToFavoriteRecentOrder(
                    completionBlock.syncBlock.dashboardActivity,
                    completionBlock.syncBlock.dashboardActivity.getString(R.string.add_to_cart_source_recent));
        }
    }
}
