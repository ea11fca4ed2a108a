/*
 * Holds a single OloBasket for a batch product response.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

public class OloBasketProductBatchResponse {
    public OloBasket basket;
}
