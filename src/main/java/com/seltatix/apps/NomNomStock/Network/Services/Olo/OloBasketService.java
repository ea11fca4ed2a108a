/*
 * Exposes the basket operations of the remote ordering service as static methods. Each method
 * builds a JSON request from its arguments, sends it through one shared OloService with the
 * caller's ordering token, and wraps the JSON reply in a model object. Most calls return the
 * updated OloBasket. Loyalty, billing, balance, validation, transfer and submit calls return their
 * own models, built directly or through one of the three private array parsers. The two batch
 * product methods read the reply's errors array first and throw before any basket is built, so a
 * caller never gets a basket from a batch that partly failed.
 */
package com.seltatix.apps.NomNomStock.Network.Services.Olo;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasket;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketCustomField;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketProductBatchError;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketSubmitMultiplePost;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketSubmitPost;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketTransfer;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketValidation;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingBalance;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingScheme;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloDeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloFave;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloLoyaltyReward;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloLoyaltyScheme;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloLoyaltySchemePost;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewBasketProduct;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOrderStatus;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloUpdateBasketTimeWantedPost;
import com.seltatix.apps.NomNomStock.Utils.Errors.OloException;
import com.seltatix.apps.NomNomStock.Utils.Errors.OloInvalidProductBatchException;
import com.seltatix.apps.NomNomStock.Utils.OloUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloBasketService {

    /**
     * Billing scheme type strings that can be passed as the type argument of getBillingScheme,
     * which compares them by exact, case-sensitive equality.
     */
    public static String BillingSchemeCreditCard = "creditcard";
    public static String BillingSchemeGiftCard = "giftcard";
    public static String BillingSchemePayInStore = "payinstore";
    /**
     * One service instance shared by every method here; the class holds no other state, so calls
     * do not depend on each other's order on this side.
     */
    private static final OloService oloService = OloService.sharedInstance();

    /**
     * Turns the required "billingschemes" array into models in reply order; org.json's
     * getJSONArray throws JSONException when the key is missing, and an empty array gives a
     * zero-length result.
     */
    private static OloBillingScheme[] parseBillingSchemes(JSONObject response) throws JSONException {
        JSONArray billingSchemes = response.getJSONArray("billingschemes");
        OloBillingScheme result[] = new OloBillingScheme[billingSchemes.length()];
        for (int i = 0; i < billingSchemes.length(); i++) {
            JSONObject billingScheme = billingSchemes.getJSONObject(i);
            result[i] = new OloBillingScheme(billingScheme);
        }

        return result;
    }

    /**
     * Same pattern as the billing parser, reading the required "rewards" array.
     */
    private static OloLoyaltyReward[] parseLoyaltyRewards(JSONObject response) throws JSONException {
        JSONArray rewards = response.getJSONArray("rewards");
        OloLoyaltyReward result[] = new OloLoyaltyReward[rewards.length()];
        for (int i = 0; i < rewards.length(); i++) {
            JSONObject reward = rewards.getJSONObject(i);
            result[i] = new OloLoyaltyReward(reward);
        }

        return result;
    }

    /**
     * Same pattern, reading the required "schemes" array; addLoyaltyMembership and
     * getLoyaltySchemes both use it.
     */
    private static OloLoyaltyScheme[] parseLoyaltySchemes(JSONObject response) throws JSONException {
        JSONArray schemes = response.getJSONArray("schemes");
        OloLoyaltyScheme result[] = new OloLoyaltyScheme[schemes.length()];
        for (int i = 0; i < schemes.length(); i++) {
            JSONObject scheme = schemes.getJSONObject(i);
            result[i] = new OloLoyaltyScheme(scheme);
        }

        return result;
    }

    /**
     * The reply to adding a membership is read as a list of loyalty schemes, not as a basket.
     */
    public static OloLoyaltyScheme[] addLoyaltyMembership(String orderingToken,
                                                 OloLoyaltySchemePost loyaltySchemePost) throws IOException, JSONException, OloException {
        JSONObject jsonBasket = oloService.sendPost(OloUtils.OloEndpoint.baskets_loyalty_add_membership, loyaltySchemePost.toJSON().toString(), orderingToken);
        return parseLoyaltySchemes(jsonBasket);
    }

    public static OloBasket addProductToBasket(String orderingToken,
                                               OloNewBasketProduct basketProduct) throws IOException, JSONException, OloException {
        JSONObject jsonBasket = oloService.sendPost(OloUtils.OloEndpoint.baskets_add_product, basketProduct.toJSON().toString(), orderingToken);
        return new OloBasket(jsonBasket);
    }

    /**
     * Sends several products in one request. The reply must hold an "errors" array, even if empty,
     * and a "basket" object, which is read only when that array is empty.
     */
    public static OloBasket addProductsToBasket(String orderingToken,
                                                OloNewBasketProduct[] basketProducts) throws Exception {
        JSONObject requestBody = new JSONObject();
        JSONArray productArray = new JSONArray();
        // put(i, ...) keeps the request order, so index i of the products array matches
        // basketProducts[i]; an empty input sends an empty products array.
        for (int i = 0; i < basketProducts.length; i++) {
            productArray.put(i, basketProducts[i].toJSON());
        }
        requestBody.put("products", productArray);

        JSONObject response = oloService.sendPost(OloUtils.OloEndpoint.baskets_add_products, requestBody.toString(), orderingToken);

        // Every error is converted first, so the exception carries all of them; for example, three
        // products with one rejected gives a one-element error array.
        JSONArray errors = response.getJSONArray("errors");
        OloBasketProductBatchError[] oloBatchErrors = new OloBasketProductBatchError[errors.length()];

        for (int i = 0; i < oloBatchErrors.length; i++) {
            JSONObject jsonError = errors.getJSONObject(i);
            oloBatchErrors[i] = new OloBasketProductBatchError(jsonError);
        }

        // Any error aborts the whole call, so the caller gets no basket even for products that
        // were accepted.
        if (oloBatchErrors.length > 0) {
            throw new OloInvalidProductBatchException(oloBatchErrors);
        }

        JSONObject basketJson = response.getJSONObject("basket");
        return new OloBasket(basketJson);
    }

    /**
     * Applying a coupon is a PUT with a one-field body; removeCoupon undoes it with a DELETE on
     * its own endpoint.
     */
    public static OloBasket applyCouponCode(String orderingToken,
                                            String couponCode) throws IOException, JSONException, OloException {
        JSONObject requestJson = new JSONObject();
        requestJson.put("couponcode", couponCode);

        JSONObject jsonBasket = oloService.sendPut(OloUtils.OloEndpoint.baskets_apply_coupon, requestJson.toString(), orderingToken);
        return new OloBasket(jsonBasket);
    }

    /**
     * Wraps the single reward id in a one-element "references" array next to the membership id,
     * and the reply is the updated basket.
     */
    public static OloBasket applyReward(String orderingToken,
                                        int membershipId,
                                        String rewardId) throws Exception {
        JSONObject requestJson = new JSONObject();
        requestJson.put("membershipid", membershipId);
        JSONArray references = new JSONArray();
        references.put(rewardId);
        requestJson.put("references", references);

        JSONObject jsonBasket = oloService.sendPut(OloUtils.OloEndpoint.baskets_loyalty_byref, requestJson.toString(), orderingToken);
        return new OloBasket(jsonBasket);
    }

    /**
     * The token travels in the request body here, not as a send argument, because a basket can be
     * created before anyone signs in.
     */
    public static OloBasket createBasket(int vendorId,
                                         String orderingToken) throws IOException, JSONException, OloException {
        JSONObject requestJson = new JSONObject();
        requestJson.put("vendorid", vendorId);
        // org.json drops a key that is put with a Java null, so JSONObject.NULL is used to keep
        // "authtoken" in the body as an explicit JSON null for a guest.
        requestJson.put("authtoken", orderingToken == null ? JSONObject.NULL : orderingToken);

        JSONObject jsonBasket = oloService.sendPost(OloUtils.OloEndpoint.baskets_create, requestJson.toString());
        return new OloBasket(jsonBasket);
    }

    /**
     * Builds a new basket from a saved favourite, sending only its faveId.
     */
    public static OloBasket createBasketFromFave(OloFave oloFave,
                                                 String orderingToken) throws IOException, JSONException, OloException{
        JSONObject request = new JSONObject();
        request.put("faveid", oloFave.faveId);

        JSONObject basket = oloService.sendPost(OloUtils.OloEndpoint.baskets_create_fav, request.toString(), orderingToken);
        return new OloBasket(basket);
    }

    /**
     * Sends the status model's numeric id under "id"; the overload near the end sends a string
     * reference under "orderref" to the same endpoint.
     */
    public static OloBasket createBasketFromOrder(OloOrderStatus orderStatus,
                                                  String orderingToken) throws IOException, JSONException, OloException {
        JSONObject request = new JSONObject();
        request.put("id", orderStatus.orderStatusId);

        JSONObject basket = oloService.sendPost(OloUtils.OloEndpoint.baskets_create_order, request.toString(), orderingToken);
        return new OloBasket(basket);
    }

    /**
     * No body is sent; the product line id goes as an extra argument after the token.
     */
    public static OloBasket deleteProductFromBasket(String orderingToken,
                                                    long basketProductLineId) throws IOException, JSONException, OloException {
        JSONObject jsonBasket = oloService.sendDelete(OloUtils.OloEndpoint.baskets_delete_product, null, orderingToken, basketProductLineId);
        return new OloBasket(jsonBasket);
    }

    public static OloLoyaltyReward[] getAppliedRewards(String orderingToken,
                                                       int membershipId) throws Exception {
        JSONObject response = oloService.sendGet(OloUtils.OloEndpoint.baskets_loyalty_applied, orderingToken, membershipId);
        return parseLoyaltyRewards(response);
    }

    public static OloBasket getBasket(String orderingToken) throws IOException, JSONException, OloException {
        JSONObject jsonBasket = oloService.sendGet(OloUtils.OloEndpoint.baskets, orderingToken);
        return new OloBasket(jsonBasket);
    }

    /**
     * Fetches the full list on every call and returns the first scheme whose type equals the
     * argument, or null when none matches; a null type throws NullPointerException once any scheme
     * is present.
     */
    public static OloBillingScheme getBillingScheme(String orderingToken,
                                                    String type) throws Exception {
        OloBillingScheme[] billingSchemes = getBillingSchemes(orderingToken);
        for (OloBillingScheme oloBillingScheme : billingSchemes) {
            if (type.equals(oloBillingScheme.type)) {
                return oloBillingScheme;
            }
        }
        return null;
    }

    public static OloBillingScheme[] getBillingSchemes(String orderingToken) throws IOException, JSONException, OloException {
        JSONObject response = oloService.sendGet(OloUtils.OloEndpoint.baskets_billing_schemes, orderingToken);
        return parseBillingSchemes(response);
    }

    public static OloDeliveryAddress getDeliveryAddress(String orderingToken) throws IOException, JSONException, OloException {
        JSONObject jsonAddress = oloService.sendGet(OloUtils.OloEndpoint.baskets_get_delivery_address, orderingToken);
        return new OloDeliveryAddress(jsonAddress);
    }

    /**
     * The balance lookup sends the card number and PIN as extra arguments, with no request body.
     */
    public static OloBillingBalance getGiftCardBalance(String orderingToken,
                                                       String giftCardNumber,
                                                       String giftCardPin) throws Exception {
        JSONObject response = oloService.sendGet(OloUtils.OloEndpoint.baskets_billing_schemes_retrieve_balance,
                orderingToken,
                giftCardNumber,
                giftCardPin);
        return new OloBillingBalance(response);
    }
    /**
     * Same lookup with a fourth card value passed after the PIN.
     */
    public static OloBillingBalance getGiftCardBalance(String orderingToken,
                                                       String giftCardNumber,
                                                       String giftCardPin,
                                                       String giftCardCode) throws Exception {
        JSONObject response = oloService.sendGet(OloUtils.OloEndpoint.baskets_billing_schemes_retrieve_balance,
                orderingToken,
                giftCardNumber,
                giftCardPin,
                giftCardCode);
        return new OloBillingBalance(response);
    }

    public static OloLoyaltyScheme[] getLoyaltySchemes(String orderingToken,
                                        String email) throws IOException, JSONException, OloException {
        JSONObject response = oloService.sendGet(OloUtils.OloEndpoint.baskets_loyalty_schemes, orderingToken, email);
        return parseLoyaltySchemes(response);
    }

    /**
     * The extra arguments go in the order phone number then membership id, which is the reverse of
     * this method's parameter order.
     */
    public static OloLoyaltyReward[] getQualifyingRewards(String orderingToken,
                                                          int membershipId,
                                                          String phoneNumber) throws IOException, JSONException, OloException {
        JSONObject response = oloService.sendGet(OloUtils.OloEndpoint.baskets_loyalty_qualifying, orderingToken, phoneNumber, membershipId);
        return parseLoyaltyRewards(response);
    }

    public static OloBasket removeCoupon(String orderingToken) throws IOException, JSONException, OloException {
        JSONObject jsonBasket = oloService.sendDelete(OloUtils.OloEndpoint.baskets_remove_coupon, null, orderingToken);
        return new OloBasket(jsonBasket);
    }

    public static OloBasket removeDeliveryAddress(String orderingToken) throws IOException, JSONException, OloException {
        JSONObject jsonBasket = oloService.sendDelete(OloUtils.OloEndpoint.baskets_remove_delivery_address, null, orderingToken);
        return new OloBasket(jsonBasket);
    }

    /**
     * Only the membership id is sent, so this clears the rewards applied under that membership
     * rather than one named reward.
     */
    public static OloBasket removeReward(String orderingToken,
                                         int membershipId) throws Exception {
        JSONObject jsonBasket = oloService.sendDelete(OloUtils.OloEndpoint.baskets_remove_loyalty_byref, null, orderingToken, membershipId);
        return new OloBasket(jsonBasket);
    }

    public static OloBasket setCustomField(String orderingToken,
                                           OloBasketCustomField field) throws Exception {
        JSONObject jsonBasket = oloService.sendPut(OloUtils.OloEndpoint.baskets_set_custom_field, field.toJSON().toString(), orderingToken);
        return new OloBasket(jsonBasket);
    }

    /**
     * The address model serialises itself as the body; setDispatchAddress below sends the same
     * model type to a different endpoint.
     */
    public static OloBasket setDeliveryAddress(String orderingToken,
                                               OloDeliveryAddress deliveryAddress) throws IOException, JSONException, OloException {
        JSONObject jsonBasket = oloService.sendPut(OloUtils.OloEndpoint.baskets_set_delivery_address,
                deliveryAddress.toJSON().toString(),
                orderingToken);
        return new OloBasket(jsonBasket);
    }

    /**
     * The mode string is sent as given, with no check against known values.
     */
    public static OloBasket setDeliveryMode(String orderingToken,
                                            String deliveryMode) throws IOException, JSONException, OloException {
        JSONObject request = new JSONObject();
        request.put("deliverymode", deliveryMode);

        JSONObject basket = oloService.sendPut(OloUtils.OloEndpoint.baskets_set_delivery_mode, request.toString(), orderingToken);
        return new OloBasket(basket);
    }

    public static OloBasket setDispatchAddress(String orderingToken,
                                               OloDeliveryAddress dispatchAddress) throws IOException, JSONException, OloException {
        JSONObject jsonBasket = oloService.sendPut(OloUtils.OloEndpoint.baskets_set_dispatch_address,
                dispatchAddress.toJSON().toString(),
                orderingToken);
        return new OloBasket(jsonBasket);
    }

    /**
     * Sets a chosen time with a PUT, while setTimeWantedToASAP sends a DELETE to the same endpoint
     * to clear it.
     */
    public static OloBasket setTimeWanted(String orderingToken,
                                          OloUpdateBasketTimeWantedPost timeWanted) throws IOException, JSONException, OloException {
        JSONObject jsonBasket = oloService.sendPut(OloUtils.OloEndpoint.baskets_set_timewanted,
                timeWanted.toJSON().toString(),
                orderingToken);
        return new OloBasket(jsonBasket);
    }

    public static OloBasket setTimeWantedToASAP(String orderingToken) throws IOException, JSONException, OloException {
        JSONObject jsonBasket = oloService.sendDelete(OloUtils.OloEndpoint.baskets_set_timewanted, null, orderingToken);
        return new OloBasket(jsonBasket);
    }

    /**
     * The tip is sent as a JSON number under "amount", with no rounding or range check here.
     */
    public static OloBasket setTipAmount(String orderingToken,
                                         double amount) throws IOException, JSONException, OloException {
        JSONObject requestJson = new JSONObject();
        requestJson.put("amount", amount);
        JSONObject jsonBasket = oloService.sendPut(OloUtils.OloEndpoint.baskets_set_tip, requestJson.toString(), orderingToken);
        return new OloBasket(jsonBasket);
    }

    public static OloOrderStatus submitOrder(String orderingToken,
                                             OloBasketSubmitPost post) throws Exception {
        // Submission passes OloService.submitBasketTimeout ahead of the endpoint, so this call
        // uses that timeout instead of the one the other calls get; submitOrder with a
        // multiple-payment post does the same.
        JSONObject response = oloService.sendPost(OloService.submitBasketTimeout,
                OloUtils.OloEndpoint.baskets_submit,
                post.toJSON().toString(),
                orderingToken);
        return new OloOrderStatus(response);
    }

    /**
     * Moving the basket to another vendor returns a transfer model, not a basket.
     */
    public static OloBasketTransfer transfer(String orderingToken,
                                             int vendorId) throws Exception {
        JSONObject request = new JSONObject();
        request.put("vendorid", vendorId);

        JSONObject response = oloService.sendPost(OloUtils.OloEndpoint.baskets_transfer, request.toString(), orderingToken);
        return new OloBasketTransfer(response);
    }

    /**
     * The line id is passed after the token to select which basket line the new product data
     * replaces.
     */
    public static OloBasket updateProductInBasket(String orderingToken,
                                                  int basketProductLineId,
                                                  OloNewBasketProduct basketProduct) throws IOException, JSONException, OloException {
        JSONObject jsonBasket = oloService.sendPut(OloUtils.OloEndpoint.baskets_update_product,
                basketProduct.toJSON().toString(),
                orderingToken,
                basketProductLineId);
        return new OloBasket(jsonBasket);
    }

    /**
     * Batch update that follows the same errors-then-basket contract as addProductsToBasket,
     * including throwing on any single error.
     */
    public static OloBasket updateProductsInBasket(String orderingToken,
                                                   OloNewBasketProduct[] basketProducts) throws Exception {

        JSONObject requestBody = new JSONObject();
        JSONArray productArray = new JSONArray();
        for (int i = 0; i < basketProducts.length; i++) {
            productArray.put(i, basketProducts[i].toJSON());
        }
        requestBody.put("products", productArray);
        JSONObject response = oloService.sendPut(OloUtils.OloEndpoint.baskets_update_products, requestBody.toString(), orderingToken);

        JSONArray errors = response.getJSONArray("errors");
        OloBasketProductBatchError[] oloBatchErrors = new OloBasketProductBatchError[errors.length()];

        for (int i = 0; i < oloBatchErrors.length; i++) {
            JSONObject jsonError = errors.getJSONObject(i);
            oloBatchErrors[i] = new OloBasketProductBatchError(jsonError);
        }

        if (oloBatchErrors.length > 0) {
            throw new OloInvalidProductBatchException(oloBatchErrors);
        }

        JSONObject basketJson = response.getJSONObject("basket");
        return new OloBasket(basketJson);
    }

    public static OloBasketValidation validate(String orderingToken) throws IOException, JSONException, OloException {
        // Validation sends a null body and wraps the reply in a validation model.
        JSONObject response = oloService.sendPost(OloUtils.OloEndpoint.baskets_validate, null, orderingToken);
        return new OloBasketValidation(response);
    }

    public static OloOrderStatus submitOrder(String orderingToken,
                                             OloBasketSubmitMultiplePost post) throws IOException, JSONException, OloException {
        JSONObject response = oloService.sendPost(OloService.submitBasketTimeout,
                OloUtils.OloEndpoint.baskets_submit_multiple,
                post.toJSON().toString(),
                orderingToken);
        return new OloOrderStatus(response);
    }

    /**
     * Recreates a basket from an order identified by a string reference instead of a status model.
     */
    public static OloBasket createBasketFromOrder(String orderId,
                                                  String orderingToken) throws Exception {
        JSONObject request = new JSONObject();
        request.put("orderref", orderId);
        JSONObject basket = oloService.sendPost(OloUtils.OloEndpoint.baskets_create_order, request.toString(), orderingToken);
        return new OloBasket(basket);
    }

}
