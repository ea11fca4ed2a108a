/*
 * Builds a restaurant record from one JSON object in a single constructor pass. Scalar keys are
 * read first with strict getters, then the optional customfields and labels arrays, and last the
 * required deliveryfeetiers array, each element of which goes to its own model constructor. Any
 * JSONException from a getter or nested constructor propagates out, so callers get a fully read
 * object or none. The no-argument constructor instead yields a blank record whose fields keep
 * their Java defaults.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloRestaurant {

    public static String PickupInstructionsKey = "thanks_pickupinstructions";
    public static String CurbsideInstructionsKey = "thanks_curbsidepickup_instructions";
    public HashMap<String, String> labels;
    public int restaurantId;
    public String name;
    public String storeName;
    public String telephone;
    public String streetAddress;
    public String crossStreet;
    public String city;
    public String state;
    public String zip;
    public double latitude;
    public double longitude;
    public String url;
    public String mobileUrl;
    public double distance;
    public String extref;
    public boolean advanceOnly;
    public int advanceOrderDays;
    public boolean supportsCoupons;
    public String supportedCardTypes;
    public boolean supportsTips;
    public OloRestaurantCustomField[] customFields;
    public int utcoffset;
    public boolean supportsDispatch;
    public boolean canDeliver;
    public String availabilitymessage;
    public boolean supportsCurbside;
    public boolean supportsOADDineIn;
    public boolean supportsOnlineOrdering;
    public boolean hasOloPass;
    public boolean isAvailable;
    /**
     * Created at declaration, so it is never null; the JSON constructor only appends to it.
     */
    public ArrayList<OloDeliveryFeeTier> deliveryFeeTier = new ArrayList<>();

    /**
     * Leaves labels and customFields null and deliveryFeeTier empty; nothing here throws despite
     * the throws clause.
     */
    public OloRestaurant() throws JSONException {
    }

    public OloRestaurant(JSONObject jsonRestaurant) throws JSONException {

        // Each getter throws JSONException when its key is missing or its value cannot be
        // converted, so a single absent key such as crossstreet aborts the whole construction.
        restaurantId = jsonRestaurant.getInt("id");
        name = jsonRestaurant.getString("name");
        storeName = jsonRestaurant.getString("storename");
        telephone = jsonRestaurant.getString("telephone");
        streetAddress = jsonRestaurant.getString("streetaddress");
        crossStreet = jsonRestaurant.getString("crossstreet");
        city = jsonRestaurant.getString("city");
        state = jsonRestaurant.getString("state");
        zip = jsonRestaurant.getString("zip");
        latitude = jsonRestaurant.getDouble("latitude");
        longitude = jsonRestaurant.getDouble("longitude");
        url = jsonRestaurant.getString("url");
        mobileUrl = jsonRestaurant.getString("mobileurl");
        distance = jsonRestaurant.getDouble("distance");
        extref = jsonRestaurant.getString("extref");
        advanceOnly = jsonRestaurant.getBoolean("advanceonly");
        advanceOrderDays = jsonRestaurant.getInt("advanceorderdays");
        supportsCoupons = jsonRestaurant.getBoolean("supportscoupons");
        supportedCardTypes = jsonRestaurant.getString("supportedcardtypes");
        supportsTips = jsonRestaurant.getBoolean("supportstip");
        utcoffset = jsonRestaurant.getInt("utcoffset");
        supportsDispatch = jsonRestaurant.getBoolean("supportsdispatch");
        canDeliver = jsonRestaurant.getBoolean("candeliver");
        availabilitymessage = jsonRestaurant.getString("availabilitymessage");
        supportsCurbside = jsonRestaurant.getBoolean("supportscurbside");
        // The only scalar guarded by has(); when supportsdinein is absent the flag keeps its
        // default false instead of throwing.
        if (jsonRestaurant.has("supportsdinein")) {
            supportsOADDineIn = jsonRestaurant.getBoolean("supportsdinein");
}
        supportsOnlineOrdering = jsonRestaurant.getBoolean("supportsonlineordering");
        hasOloPass = jsonRestaurant.getBoolean("hasolopass");
        isAvailable = jsonRestaurant.getBoolean("isavailable");

        // isNull is true for both a missing key and JSON null, leaving customFields null; an empty
        // array instead gives a zero-length array, so callers must handle both.
        if (!jsonRestaurant.isNull("customfields")) {
            JSONArray jCustomFields = jsonRestaurant.getJSONArray("customfields");
            customFields = new OloRestaurantCustomField[jCustomFields.length()];
            for (int i = 0; i < jCustomFields.length(); i++) {
                customFields[i] = new OloRestaurantCustomField(jCustomFields.getJSONObject(i));
            }
        }

        if (!jsonRestaurant.isNull("labels")) {
            JSONArray jLabels = jsonRestaurant.getJSONArray("labels");
            // Later entries overwrite earlier ones with the same key: labels with key a and values
            // x then y leave a mapped to y.
            labels = new HashMap<>();
            for (int i = 0; i < jLabels.length(); i++) {
                JSONObject label = jLabels.getJSONObject(i);
                labels.put(label.getString("key"), label.getString("value"));
            }
        }

        // Unlike customfields and labels, this key is not checked with isNull, so a missing or
        // null deliveryfeetiers throws JSONException.
        JSONArray dft = jsonRestaurant.getJSONArray("deliveryfeetiers");

        for (int i = 0; i < dft.length(); i++) {
            // The cast throws ClassCastException, not JSONException, if an element is not a JSON
            // object; tiers are appended in array order.
            deliveryFeeTier.add(new OloDeliveryFeeTier((JSONObject) dft.get(i)));
        }

    }
}
