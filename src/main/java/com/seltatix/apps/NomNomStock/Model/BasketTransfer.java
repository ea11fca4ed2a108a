/*
 * Pairs a basket with the strings of items that were not transferred. It is built empty for
 * unparceling, or from an OloBasketTransfer merged with the current basket.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketTransfer;

import org.parceler.Parcel;

@Parcel
public class BasketTransfer {
    public Basket basket;
    public String[] itemsNotTransferred;
    public BasketTransfer(){
        basket = new Basket();
    }

    public BasketTransfer(OloBasketTransfer oloBasketTransfer, Basket currentBasket) {
        this.basket = new Basket(oloBasketTransfer.basket, currentBasket);
        this.itemsNotTransferred = oloBasketTransfer.itemsNotTransfered;
    }
}
