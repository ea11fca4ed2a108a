/*
 * Lazily created singleton that keeps the current check and forwards check operations to
 * CheckResource, using the restaurant and location ids held by the shared DNResource. configure
 * must run first so those ids are set. createCheck, updateCheck and getCheck store the returned
 * check in the check field, and paymentCheck, closeCheck and getTip read or change that field, so
 * one of the former must have succeeded before them. Payment looks up the MERCHANT_LINK gateway in
 * a name-keyed map that is loaded once.
 */
package com.seltatix.apps.NomNomStock.Network.Services;

import com.seltatix.apps.NomNomStock.Model.BYODLineItem;
import com.seltatix.apps.NomNomStock.Model.BYODUser;
import com.seltatix.apps.NomNomStock.Model.Check;
import com.seltatix.apps.NomNomStock.Model.GateWayType;
import com.seltatix.apps.NomNomStock.Model.Gateway;
import com.seltatix.apps.NomNomStock.Model.Payment;
import com.seltatix.apps.NomNomStock.Model.SMGSurvey;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNErrorHandlingMessage;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNException;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNItemNotFoundException;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNSubtotalZeroException;
import com.seltatix.apps.NomNomStock.Utils.Resources.CheckResource;
import com.seltatix.apps.NomNomStock.Utils.Resources.DNResource;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckService {

    /**
     * Replaced by every create, update or get call. paymentCheck, closeCheck and getTip
     * dereference it.
     */
    public Check check;
    public SMGSurvey smgSurvey;
    public Payment payment;

    private static CheckService instance = null;

    private final DNResource resource = DNResource.sharedInstance();

    // Gateways by name, loaded on first use to look up the MERCHANT_LINK gateway id
    private HashMap gateways;

    private CheckService() {
    }

    public void configure(String restaurantId, String locationId) {
        resource.configure(restaurantId, locationId);
    }

    public static CheckService sharedInstance() {
        if (instance == null) {
            instance = new CheckService();
        }

        return instance;
    }

    public Check createCheck() throws Exception {

        check = CheckResource.createCheck(resource.restaurantId, resource.locationId);
        return check;
    }

    public Check updateCheck(List<BYODLineItem> lineItems, BYODUser _byodUser) throws Exception {

        // The check id here comes from DNResource, not from the check field.
        check = CheckResource.updateCheck(resource.restaurantId, resource.locationId, resource.checkId, lineItems, _byodUser);
        return check;
    }

    public Check getCheck() throws IOException, JSONException, DNException, DNItemNotFoundException, DNErrorHandlingMessage, DNSubtotalZeroException {

        check = CheckResource.getCheck(resource.restaurantId, resource.locationId);

        return check;
    }

    public JSONObject checkOrderEnabled() throws Exception {
        return CheckResource.checkOrderEnabled(resource.restaurantId, resource.locationId);
    }

    public Payment paymentCheck() throws Exception {

        // The tender is the total plus the tip set through getTip. For example, a total of 20.00
        // with a tip of 3.00 tenders 23.00.
        double tenderAmount = check.total + check.tip;
        Gateway gateway = findGateway(GateWayType.MERCHANT_LINK);

        return CheckResource.paymentCheck(resource.restaurantId, resource.locationId, check.id, tenderAmount, gateway.getGatewayId(), check.getTip());
    }

    public void closeCheck(JSONObject jsonObject) throws Exception{
        CheckResource.closeCheck(resource.restaurantId, resource.locationId, check.getId(), jsonObject);
    }

    /**
     * Calling getCheck also replaces the check field as a side effect. Only an item-not-found
     * result maps to false; every other failure propagates.
     */
    public boolean isCheckCreated() throws IOException, JSONException, DNException, DNErrorHandlingMessage, DNSubtotalZeroException {
        try {
            getCheck();
            return true;
        } catch (DNItemNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns null when no loaded gateway carries the type's gatewayName.
     */
    private Gateway findGateway(GateWayType gateWay) {
        try {
            // The map is stored only once loading completes, so a failed load is tried again on
            // the next call.
            if (sharedInstance().gateways == null) {
                HashMap loaded = new HashMap();
                JSONObject gateWays = CheckResource.getGateways(resource.restaurantId, resource.locationId);
                JSONArray jsonarray = gateWays.getJSONArray("jsonarray");
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonGateWay = jsonarray.getJSONObject(i);
                    // Gateways are keyed by their "name" field. If two gateways share a name, the
                    // later one wins.
                    loaded.put(jsonGateWay.getString("name"), new Gateway(jsonGateWay));
                }
                sharedInstance().gateways = loaded;
            }
            return (Gateway) gateways.get(gateWay.gatewayName);
        } catch (Throwable e) {
            // JSON or network failures, checked or not, reach paymentCheck unchanged, and
            // paymentCheck declares Exception.
            throw sneakyThrow(e);
        }
    }

    /**
     * Stores the tip on the current check; paymentCheck adds it to the total.
     */
    public void getTip(double tip) {
        check.tip = tip;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception object is thrown as is. The
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
