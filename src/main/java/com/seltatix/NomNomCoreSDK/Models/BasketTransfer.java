/*
 * Holds a basket together with string entries for the items that were not transferred into it,
 * marked for Parcel serialization.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketTransfer;

import org.parceler.Parcel;

@Parcel
public class BasketTransfer {

    public BasketTransfer() {
        this.basket = new Basket();
    }

    /**
     * The string array is assigned by reference, so this object and the source share the same
     * array.
     */
    public BasketTransfer(OloBasketTransfer basketTransfer, Basket basket) {
        this.basket = new Basket(basketTransfer.basket, basket);
        this.itemsNotTransferred = basketTransfer.itemsNotTransfered;
    }

    public Basket basket;
    public String[] itemsNotTransferred;
}
