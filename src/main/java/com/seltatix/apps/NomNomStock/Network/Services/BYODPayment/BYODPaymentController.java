/*
 * Wraps the shared BYOD payment service in a lazily created singleton that turns its JSON
 * responses into model objects. configure stores the table's restaurant, location, table code and
 * check in public fields that other code reads. createSession and payBYODCheck also keep their
 * results, the session details and the last survey, on the instance. The check and payment calls
 * choose a v1 or v3 endpoint from a version string. restaurantExists downloads the store list and
 * matches the user's coordinates against it.
 */
package com.seltatix.apps.NomNomStock.Network.Services.BYODPayment;

import android.location.Location;

import com.seltatix.apps.NomNomStock.Model.BYODStore;
import com.seltatix.apps.NomNomStock.Model.Check;
import com.seltatix.apps.NomNomStock.Model.SMGSurvey;
import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BYODPaymentController {
    /**
     * Created by the first sharedInstance call and returned by every later one.
     */
    private static BYODPaymentController instance;
    private final BYODPaymentService paymentService;
    public String tableCode;
    public Check check;
    public String restaurantId;
    public String locationId;
    private SessionDetails sessionDetails;
    private SMGSurvey lastSurvey;

    private BYODPaymentController() {
        this.paymentService = BYODPaymentService.sharedInstance();
    }

    public static BYODPaymentController sharedInstance() {
        if (instance == null) {
            instance = new BYODPaymentController();

        }
        return instance;
    }

    /**
     * Expects the stores under the "jsonarray" key, and getJSONArray throws JSONException when
     * that key is missing. Each element becomes one BYODStore, in array order.
     */
    private static List<BYODStore> parseStores(JSONObject jsonObject) throws JSONException {
        JSONArray jsonArray = jsonObject.getJSONArray("jsonarray");
        List<BYODStore> stores = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject restaurantJson = jsonArray.getJSONObject(i);
            stores.add(new BYODStore(restaurantJson));
        }
        return stores;
    }

    public JSONObject authorizePayment(JSONObject jsonObject) throws IOException, JSONException, NomNomException {
        return this.paymentService.sendPut(BYODPaymentService.PaymentEndpoints.authorizeAndCapture, jsonObject.toString());
    }

    public void configure(String restaurantId, String locationId, String tableCode, Check check) {
        this.tableCode = tableCode;
        this.check = check;
        this.restaurantId = restaurantId;
        this.locationId = locationId;
    }

    public void createSession(String clientId) throws IOException, JSONException, NomNomException {
        // The client id is sent as the request body, with an empty string as the extra argument.
        // The parsed response replaces any earlier session details.
        JSONObject response = this.paymentService.sendPost(BYODPaymentService.PaymentEndpoints.session, clientId, "");
        this.sessionDetails = new SessionDetails(response);
    }

    private List<BYODStore> fetchRestaurants() throws IOException, JSONException, NomNomException {
        JSONObject jsonObjFromResPonse = this.paymentService.sendGet(BYODPaymentService.PaymentEndpoints.BYODRestaurants);
        return parseStores(jsonObjFromResPonse);
    }

    public Check getCheck(String sessionId, String version) throws JSONException, NomNomException, IOException {
        // Only a version equal to "1", ignoring case, selects CheckDetails. Any other value, such
        // as "2" or "V3", selects CheckDetailsV3. A null version throws NullPointerException.
        BYODPaymentService.PaymentEndpoints endpoints = version.equalsIgnoreCase("1") ? BYODPaymentService.PaymentEndpoints.CheckDetails : BYODPaymentService.PaymentEndpoints.CheckDetailsV3;
        JSONObject jsonObject = this.paymentService.sendGet(endpoints, sessionId);
        return new Check(jsonObject);
    }

    public SMGSurvey payBYODCheck(String checkDetails, JSONObject paymentData, String version) throws JSONException, NomNomException, IOException {
        JSONObject jsonObject;
        // Same version rule as getCheck. The payment JSON is the body and checkDetails is the
        // extra argument, and the parsed survey is kept in lastSurvey before it is returned.
        BYODPaymentService.PaymentEndpoints endpoints = version.equalsIgnoreCase("1") ? BYODPaymentService.PaymentEndpoints.payBYOD : BYODPaymentService.PaymentEndpoints.payBYODV3;
        jsonObject = this.paymentService.sendPost(endpoints, paymentData.toString(), checkDetails);
        this.lastSurvey = new SMGSurvey(jsonObject);
        return this.lastSurvey;

    }

    public JSONObject purchase(String sessionId, JSONObject jsonObject) throws JSONException, NomNomException, IOException {
        return this.paymentService.sendPost(BYODPaymentService.PaymentEndpoints.Purchase, jsonObject.toString(), sessionId);
    }

    public JSONObject refund(JSONObject jsonObject) throws IOException, JSONException, NomNomException {
        return this.paymentService.sendPut(BYODPaymentService.PaymentEndpoints.refund, jsonObject.toString());
    }

    /**
     * Returns the first store, in list order, that lies within 1609 metres of the point, flagged
     * isWithinGeoFence, and also isWithinRadius when it is within 200 metres. Example: with stores
     * at 150 m and 1000 m in that order, the first comes back with both flags set. When no store
     * qualifies, the result is a new BYODStore from the no-argument constructor, so callers must
     * check its flags rather than test for null.
     */
    public BYODStore restaurantExists(double latitude, double longitude, String currentRestaurantId) throws IOException, JSONException, NomNomException {
        BYODStore store = new BYODStore();
        List<BYODStore> stores = fetchRestaurants();
        Location currentLocation = new Location("userLocation");
        currentLocation.setLatitude(latitude);
        currentLocation.setLongitude(longitude);
        for (int i = 0; i < stores.size(); i++) {
            Location restaurantLocation = new Location("restaurantLocation");
            restaurantLocation.setLatitude(stores.get(i).latitude);
            restaurantLocation.setLongitude(stores.get(i).longitude);
            // distanceTo measures in metres. The first match ends the search, so a nearer store
            // later in the list is never considered.
            if (restaurantLocation.distanceTo(currentLocation) <= 1609) {
                store = stores.get(i);
                if (restaurantLocation.distanceTo(currentLocation) <= 200)
                    store.isWithinRadius = true;
                store.isWithinGeoFence = true;
                store.restaurantName = stores.get(i).restaurantName;
                return store;
            }
        }
        return store;
    }

    public JSONObject voidPayment(String authorizationCode, String sessionId, String checkId) throws IOException, JSONException, NomNomException {
        // The body is empty, and the authorization code, session id and check id go to sendPost as
        // its remaining arguments.
        return this.paymentService.sendPost(BYODPaymentService.PaymentEndpoints.voidPayment, "", authorizationCode, sessionId, checkId);
    }

    /**
     * Unlike refund(JSONObject), which PUTs to the refund endpoint without a session, this
     * overload POSTs to Refund and passes the session id.
     */
    public JSONObject refund(String sessionId, JSONObject jsonObject) throws JSONException, NomNomException, IOException {
        return this.paymentService.sendPost(BYODPaymentService.PaymentEndpoints.Refund, jsonObject.toString(), sessionId);
    }
}
