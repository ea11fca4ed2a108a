/*
 * Moves the basket to newStore from the loader, then continues on the UI thread. There it records
 * the transfer for analytics when a basket exists and asks the fragment to apply addressSelected.
 * Passing null as the store keeps the fragment from starting another transfer.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;

class StoreTransferTask implements AsyncLoader.SyncBlock {

    StoreTransferTask(OrderChangeTypeFragment fragment, Store newStore, Store currentStore, DeliveryAddress addressSelected) {

        this.fragment = fragment;
        this.newStore = newStore;
        this.currentStore = currentStore;
        this.addressSelected = addressSelected;
    }

    final OrderChangeTypeFragment fragment;
    final Store newStore;
    final Store currentStore;
    final DeliveryAddress addressSelected;

    @Override
    public void run() throws Exception {
        // If transfer throws, run ends before the UI block is queued, so neither analytics nor the
        // address update happens.
        String[] transferResult = CheckoutService.sharedInstance().transfer(newStore);
        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                Basket basket = CheckoutService.sharedInstance().getBasket();
                if (basket != null) {
                    Analytics.getInstance().trackBasketTransfer(String.join(",", transferResult), currentStore.getName(), newStore.getName(), basket.getTotalProductsCount());
                }
                fragment.updateDeliveryAddress(addressSelected, null);
            }
        });
    }
}
