/*
 * Holds the cross-sell prompt for the basket: title texts, image, button label, subtotal and the
 * ids of products to offer. The JSON constructor fills it from a server response. While doing so
 * it consults and updates the shared CrossSellService, skipping products already in the basket and
 * registering alcoholic ones.
 */
package com.seltatix.apps.NomNomStock.Model.CrossSells;

import com.seltatix.apps.NomNomStock.Network.Services.CrossSellService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class CrossSells {
    public String title;
    public String subtitle;
    public String imageUrl;
    public String leftButton;
    public double currentSubtotal;
    public boolean showSubtotal;
    /**
     * Starts empty, so a response with no products leaves an empty list rather than null.
     */
    public ArrayList<String> crossSellPidList = new ArrayList<>();

    public CrossSells() {
    }

    public double getCurrentSubtotal() {
        return currentSubtotal;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLeftButton() {
        return leftButton;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowSubtotal() {
        return showSubtotal;
    }

    /**
     * Each text field falls back to "" and the subtotal to 0 when its key is absent or JSON null.
     * ShowSubtotal is true only when it is present, non-null and true.
     */
    public CrossSells(final JSONObject jsonObject) throws JSONException {
        this.title = (jsonObject.has("Title") && !jsonObject.isNull("Title")) ? jsonObject.getString("Title") : "";
        this.subtitle = (jsonObject.has("Sub_Title") && !jsonObject.isNull("Sub_Title")) ? jsonObject.getString("Sub_Title") : "";
        this.imageUrl = (jsonObject.has("Image_Url") && !jsonObject.isNull("Image_Url")) ? jsonObject.getString("Image_Url") : "";
        this.leftButton = (jsonObject.has("LeftCTAButtonTitle") && !jsonObject.isNull("LeftCTAButtonTitle")) ? jsonObject.getString("LeftCTAButtonTitle") : "";
        this.currentSubtotal = (jsonObject.has("CurrentSubtotal") && !jsonObject.isNull("CurrentSubtotal")) ? jsonObject.getDouble("CurrentSubtotal") : 0;
        this.showSubtotal = (jsonObject.has("ShowSubtotal") && !jsonObject.isNull("ShowSubtotal")) && jsonObject.getBoolean("ShowSubtotal");
        if (jsonObject.has("CrossSellProducts") && !jsonObject.isNull("CrossSellProducts")) {
            JSONArray crossSellProducts = jsonObject.getJSONArray("CrossSellProducts");
            for (int i = 0; i < crossSellProducts.length(); i++) {
                JSONObject singleCrossSellProduct = (JSONObject) crossSellProducts.get(i);
                if (singleCrossSellProduct.has("MenuProduct") && !singleCrossSellProduct.isNull("MenuProduct")) {
                    JSONObject productJSON = singleCrossSellProduct.getJSONObject("MenuProduct");
                    // Products the shared service reports as already in the basket are left out,
                    // so the id list holds only new offers, in response order.
                    if (!CrossSellService.getSharedInstance().isProductAlreadyInBasket(productJSON.getInt("id"))) {
                        String productId = (productJSON.has("id") && !productJSON.isNull("id")) ? productJSON.getInt("id") + "" : "0";
                        crossSellPidList.add(productId);
                        boolean isalcohol = productJSON.has("isalcohol") && !productJSON.isNull("isalcohol") && productJSON.getBoolean("isalcohol");
                        if (isalcohol) {
                            // Constructing this object has a side effect: alcoholic product ids
                            // are added to the shared service as strings.
                            CrossSellService.getSharedInstance().addAlcoholicProducts(productJSON.getInt("id") + "");
                        }
                    }
                }
            }
        }
    }
}
