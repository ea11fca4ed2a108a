/*
 * Fetches cross-sell suggestions for a basket through the shared NomNomService. getCrossSells
 * first requests the basket itself, then requests the basket's cross-sell endpoint and wraps that
 * second response in CrossSells.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSells;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.NomNomRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.NomNomService;
import com.seltatix.apps.NomNomStock.Utils.NomNomAPI;

public class CrossSellRepository implements NomNomRepositoryType {

    private void verifyBasket(Basket basket) throws Exception {
        NomNomService.sharedInstance().sendGet(NomNomAPI.NomNomEndpoint.baskets, basket.basketId);
    }

    public CrossSells getCrossSells(Basket basket) throws Exception {
        // This runs first, so if the basket request throws, the exception reaches the caller
        // before the cross-sell request is sent.
        verifyBasket(basket);
        return new CrossSells(NomNomService.sharedInstance().sendGet(NomNomAPI.NomNomEndpoint.baskets_crosssell, basket.basketId));
    }

    @Override
    public void removePersistedUserData() throws Exception {

    }
}
