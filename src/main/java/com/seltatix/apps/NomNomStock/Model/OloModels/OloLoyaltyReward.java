package com.seltatix.apps.NomNomStock.Model.OloModels;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloLoyaltyReward {
    /// <summary>
    /// The id of the LoyaltyMembership for this reward
    /// </summary>
    public int membershipId;

    /// <summary>
    /// Reference value
    /// </summary>
    public String reference;

    /// <summary>
    /// External reference (optional)
    /// </summary>
    public String externalReference;

    /// <summary>
    /// The name/description of the reward
    /// </summary>
    public String description;

    /// <summary>
    /// The fine print for the reward
    /// </summary>
    public String finePrint;

    /// <summary>
    /// URL for the reward image
    /// </summary>
    public String imageUrl;

    /// <summary>
    /// The reward label
    /// </summary>
    public String label;

    /// <summary>
    /// The loyalty membership reward type
    /// </summary>
    public String type;

    /// <summary>
    /// The reward value
    /// </summary>
    public int value;

    /// <summary>
    /// The reward id
    /// </summary>
    public int rewardId;

    /// <summary>
    /// Has the reward been applied to the basket
    /// </summary>
    public boolean applied;

    /// <summary>
    /// Optional – list of item IDs for this reward
    /// </summary>
    public List<Integer> items;

    /// <summary>
    /// Optional – list of category IDs for this reward
    /// </summary>
    public List<Integer> categories;

    /**
     * The keys read with get* are required and throw JSONException when absent; externalreference,
     * rewardid, items and categories are optional.
     */
    public OloLoyaltyReward(JSONObject objData) throws JSONException {
        membershipId = objData.getInt("membershipid");
        reference = objData.getString("reference");
        // externalReference stays null when the key is absent.
        if (objData.has("externalreference")) {
            externalReference = objData.getString("externalreference");
        }
        description = objData.getString("description");
        finePrint = objData.getString("fineprint");
        imageUrl = objData.getString("imageurl");
        label = objData.getString("label");
        type = objData.getString("type");
        value = objData.getInt("value");
        // isNull covers both a missing key and JSON null. In either case rewardId stays 0, so 0
        // cannot be told apart from an absent id.
        if (!objData.isNull("rewardid")) {
            rewardId = objData.getInt("rewardid");
        }
        applied = objData.getBoolean("applied");

        int idx;
        // Both lists are always non-null and are empty when the key is missing or null, so callers
        // can iterate without a null check.
        items = new ArrayList<Integer>();
        if (!objData.isNull("items")) {
            JSONArray jArray = objData.getJSONArray("items");
            for(idx = 0; idx < jArray.length(); idx++) {
                // A non-numeric element throws here and fails the whole reward.
                items.add(jArray.getInt(idx));
            }
        }

        categories = new ArrayList<Integer>();
        if (!objData.isNull("categories")) {
            JSONArray jArray = objData.getJSONArray("categories");
            for(idx = 0; idx < jArray.length(); idx++) {
                categories.add(jArray.getInt(idx));
            }
        }
    }
}
