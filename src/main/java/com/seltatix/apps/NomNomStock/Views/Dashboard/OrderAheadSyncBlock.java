/*
 * Background first half of reordering from the dashboard: it holds the store, view model, activity
 * and the favorite or recent order. Its run step prunes the store's menu categories before queuing
 * OrderAheadCompletionBlock on the UI thread. A null favoriteOrder makes the later step treat the
 * order as recent.
 */
package com.seltatix.apps.NomNomStock.Views.Dashboard;

import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.ViewModel.FavoriteRecentViewMode;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.MenuCategoryFragment;

class OrderAheadSyncBlock implements AsyncLoader.SyncBlock {
    final Store store;
    final FavoriteRecentViewMode viewMode;
    final RecentOrder recentOrder;
    final FavoriteOrder favoriteOrder;
    final DashboardActivity dashboardActivity;

    OrderAheadSyncBlock(DashboardActivity dashboardActivity, Store store, FavoriteRecentViewMode viewMode,
                        FavoriteOrder favoriteOrder, RecentOrder recentOrder)  {
        this.dashboardActivity = dashboardActivity;
        this.store = store;
        this.viewMode = viewMode;
        this.favoriteOrder = favoriteOrder;
        this.recentOrder =  recentOrder;
    }

    @Override
    public void run() throws Exception {
        // Do anything that needs to be blocked
        MenuCategoryFragment.removeCategory(ProductMenuService.sharedInstance().productCategories(store), dashboardActivity);

        // Execute completion block on UI thread
        AsyncLoader.loadOnUIThread(new OrderAheadCompletionBlock(this));
    }
}
