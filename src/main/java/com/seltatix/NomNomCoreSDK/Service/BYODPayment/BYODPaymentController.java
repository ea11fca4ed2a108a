/*
 * Wraps the shared BYODPaymentService in a lazily created singleton for table-side check payment:
 * loading a check, opening a session, paying, authorizing, refunding, voiding, and finding a
 * nearby restaurant. Each method picks a PaymentEndpoints value, serialises any JSONObject
 * argument to a string body, and passes its trailing arguments to the service, which fills the
 * endpoint's %s placeholders in order. State lives in the instance: configure sets the public
 * table, check and id fields, createSession keeps the session, and payBYODCheck keeps the last
 * result. Requests go through the service's HTTP client, so BYODPaymentService.initialize has to
 * run before any call here.
 */
package com.seltatix.NomNomCoreSDK.Service.BYODPayment;

import android.location.Location;

import com.quatalix.dnsdk.Models.BYODCheck;
import com.quatalix.dnsdk.Models.BYODPaymentResult;
import com.quatalix.dnsdk.Models.BYODStore;
import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BYODPaymentController
{
    /**
     * Created on the first sharedInstance call and returned by every later call.
     */
    private static BYODPaymentController instance;

    /**
     * Written only by payBYODCheck; holds its most recent result.
     */
    private BYODPaymentResult lastPayment;
    public BYODCheck check;
    private SessionDetails session;
    private BYODPaymentService service;
    public String tableCode;
    public String locationId;
    public String restaurantId;

    /**
     * Keeps a reference to the shared service object, so a client or interceptor set later through
     * setUpOkHttpClient is still used.
     */
    private BYODPaymentController()
    {
        service = BYODPaymentService.sharedInstance();
    }

    public static BYODPaymentController sharedInstance()
    {
        if(instance == null)
        {
            instance = new BYODPaymentController();
        }
        return instance;
    }

    /**
     * Overwrites all four public fields on every call and checks none of them.
     */
    public void configure(String restaurantIdParam, String locationIdParam, String tableCodeParam, BYODCheck checkParam)
    {
        tableCode = tableCodeParam;
        check = checkParam;
        restaurantId = restaurantIdParam;
        locationId = locationIdParam;
    }
    public JSONObject authorizePayment(JSONObject result) throws IOException, JSONException, NomNomException
    {
        // Sends a PUT to /v2/authorizeAndCapture. This endpoint is in RetryEndpoints, so it gets
        // the service's authenticator interceptor when one is set.
        return service.sendPut(BYODPaymentService.PaymentEndpoints.authorizeAndCapture, result.toString());
    }

    public void createSession(String tableCode) throws IOException, JSONException, NomNomException
    {
        // The table code goes out as the POST body. The trailing "" is a format argument, and the
        // session path has no placeholder, so it changes nothing.
        JSONObject response = service.sendPost(BYODPaymentService.PaymentEndpoints.session, tableCode, "");
        // On a 200 response with an empty body the service returns null, and that null is what
        // SessionDetails receives.
        session = new SessionDetails(response);
    }

    // when version = 1 , it will use v2 api , else it will be using v3 api
    public BYODCheck getCheck(String tableCode, String version) throws JSONException, NomNomException, IOException
    {
        // Only "1" (case ignored) selects /v2/orders/%s; any other value selects /v3/orders/%s,
        // and tableCode fills the %s. A null version throws NullPointerException here.
        BYODPaymentService.PaymentEndpoints payment = version.equalsIgnoreCase("1")?BYODPaymentService.PaymentEndpoints.CheckDetails:BYODPaymentService.PaymentEndpoints.CheckDetailsV3;
        return new BYODCheck(service.sendGet(payment, tableCode));
    }
    // when version = 1 , it will use v2 api , else it will be using v3 api
    public BYODPaymentResult payBYODCheck(String tableCode, JSONObject result, String version) throws JSONException, NomNomException, IOException
    {
        BYODPaymentService.PaymentEndpoints payment = version.equalsIgnoreCase("1")?BYODPaymentService.PaymentEndpoints.payBYOD:BYODPaymentService.PaymentEndpoints.payBYODV3;
        // The result JSON is the body. tableCode is passed as a format argument, but neither
        // token-pay path has a placeholder, so it does not show up in the URL.
        JSONObject response = service.sendPost(payment, result.toString(), tableCode);
        lastPayment = new BYODPaymentResult(response);
        return lastPayment;
    }

    public JSONObject purchase(String version, JSONObject params) throws JSONException, NomNomException, IOException
    {
        // version fills the first path segment after /v2, so version "abc" gives
        // /v2/abc/transactions/purchase.
        return service.sendPost(BYODPaymentService.PaymentEndpoints.Purchase, params.toString(), version);
    }

    public JSONObject refund(String version, JSONObject params) throws JSONException, NomNomException, IOException
    {
        // POSTs to the Refund endpoint, whose path takes version as a segment.
        return service.sendPost(BYODPaymentService.PaymentEndpoints.Refund, params.toString(), version);
    }

    /**
     * Differs from the overload above: it sends a PUT to the fixed /v2/refund path with no path
     * argument.
     */
    public JSONObject refund(JSONObject result)  throws IOException, JSONException, NomNomException
    {
        return service.sendPut(BYODPaymentService.PaymentEndpoints.refund, result.toString());
    }

    public JSONObject voidPayment(String storeUrl, String orderId, String transactionId) throws IOException, JSONException, NomNomException
    {
        // The three arguments fill the path's placeholders in order (restaurant, order,
        // transaction), and the POST body is empty.
        return service.sendPost(BYODPaymentService.PaymentEndpoints.voidPayment,"",storeUrl,orderId,transactionId);
    }

    /**
     * Downloads the full store list on every call and returns the first store within 1609 m of the
     * user, checked in list order. A store within 200 m also gets isWithinRadius. For example, 150
     * m sets both flags, 1000 m sets only isWithinGeoFence, and 2000 m from every store returns a
     * default BYODStore with neither flag set.
     */
    public BYODStore restaurantExists(double latitude, double longitude, String url) throws IOException, JSONException, NomNomException
    {//-- this will call BYOD service to check the radius

        BYODStore store = new BYODStore();
        List<BYODStore> stores = fetchRestaurants();
        Location userLocation = new Location("userLocation");
        userLocation.setLatitude(latitude);
        userLocation.setLongitude(longitude);

        //using 1 mile as a radius
        for (int a = 0; a < stores.size(); a++)
        {
            Location restLocation = new Location("restaurantLocation");
            restLocation.setLatitude(stores.get(a).latitude);
            restLocation.setLongitude(stores.get(a).longitude);

            float distanceInMeters = restLocation.distanceTo(userLocation);

            if (distanceInMeters <= 1609) {
                store = stores.get(a);


                //using 200 meters as the inner radius
                if (restLocation.distanceTo(userLocation) <= 200) {
                    store.isWithinRadius = true;
                }
                //using 1 mile as a radius for Geofence
                store.isWithinGeoFence = true;
                store.restaurantName = stores.get(a).restaurantName;
                // The first store in range wins, even if a later store in the list is closer.
                break;
            }
        }
        return store;
    }


    private List<BYODStore> fetchRestaurants() throws IOException, JSONException, NomNomException
    {
        // The service wraps a top-level array response in an object under the "jsonarray" key, and
        // parseStores reads that key.
        JSONObject response = service.sendGet(BYODPaymentService.PaymentEndpoints.BYODRestaurants);

        return parseStores(response);
    }


    private static List<BYODStore> parseStores(JSONObject storesJSON) throws JSONException
    {
        List<BYODStore> results = new ArrayList<>();

        // Throws JSONException if the response was a plain object without the "jsonarray" wrapper.
        JSONArray storesJSONArray = storesJSON.getJSONArray("jsonarray");

        for (int index = 0; index < storesJSONArray.length(); index++) {
            JSONObject itemJSON = storesJSONArray.getJSONObject(index);
            results.add(new BYODStore(itemJSON));
        }

        return results;
    }

}
