/*
 * Finishes starting a favorite order: it always closes the loading dialog shown by
 * OrderAheadCompletionBlock, and only when OrderStarter reports success switches the dashboard to
 * the favorite/recent order screen with the favorite add-to-cart source string, so a failed start
 * leaves the dashboard in place.
 */
package com.seltatix.apps.NomNomStock.Views.Dashboard;

import com.seltatix.apps.NomNomStock.Network.Services.OrderStarter;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

final class FavoriteOrderStartCallback implements OrderStarter.OrderStartCallback {
    final OrderAheadCompletionBlock completionBlock;

    FavoriteOrderStartCallback(OrderAheadCompletionBlock completionBlock) {
        this.completionBlock = completionBlock;
    }

    @Override
    public void onOrderStartCallback(boolean orderStartedStatus) {
        LoadingDialog.dismiss();
        if (orderStartedStatus) {
            DashboardActivity dashboardActivity = completionBlock.syncBlock.dashboardActivity;
            dashboardActivity.switchToFavoriteRecentOrder(dashboardActivity,
                    dashboardActivity.getString(R.string.add_to_cart_source_favorite));
        }
    }
}
