/*
 * Fetches cross-sell suggestions for a basket through the shared NomNomService. A GET on the
 * basket endpoint runs first and its response is dropped. A second GET on the basket cross-sell
 * endpoint is then wrapped in a CrossSells.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSells;
import com.seltatix.apps.NomNomStock.Network.Interface.NomNomRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Services.NomNomService;
import com.seltatix.apps.NomNomStock.Utils.NomNomAPI;

public class CrossSellRepository implements NomNomRepositoryType
{
    private void loadBasket(Basket basket) throws Exception
    {
        NomNomService.sharedInstance().sendGet(NomNomAPI.NomNomEndpoint.baskets, basket.basketId);
    }

    public CrossSells getCrossSells(Basket basket) throws Exception
    {
        // Runs before the cross-sell request, so an exception here stops the method before the
        // second call is made.
        loadBasket(basket);

        return new CrossSells(NomNomService.sharedInstance().sendGet(NomNomAPI.NomNomEndpoint.baskets_crosssell, basket.basketId));
    }

    @Override
    public void removePersistedUserData() throws Exception {

    }
}
