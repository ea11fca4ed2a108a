package com.seltatix.apps.NomNomStock.Model.OloModels;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloOption {
    /// <summary>
    /// The id for this option.
    /// </summary>
    public long optionId;

    /// <summary>
    /// The name of this option.
    /// </summary>
    public String name;

    /// <summary>
    /// Whether this option is the default.
    /// </summary>
    public boolean isDefault;

    /// <summary>
    /// The cost associated with this option.
    /// </summary>
    public double cost;

    /// <summary>
    /// Indicate whether this option has child option groups.
    /// </summary>
    public boolean children;

    /// <summary>
    /// The number of baseline calories to be added to the parent product
    /// </summary>
    public String baseCalories;

    /// <summary>
    /// The maximum calories for this option.
    /// </summary>
    public String maxCalories;

    /// <summary>
    /// Indicator that we wish this choice's baseCalories to be added to the parent choice's baseCalories.
    /// </summary>
    public boolean adjustsParentCalories;

    /// <summary>
    /// Indicator that we wish this choice's cost to be added to the parent choice's cost.
    /// </summary>
    public boolean adjustsParentPrice;

    /// <summary>
    /// Separator used when displaying calorie values.
    /// </summary>
    public String caloriesSeparator;

    /// <summary>
    /// The menu modifiers for this option.
    /// </summary>
    public OloOptionGroup[] modifiers;

    /// <summary>
    /// The custom field definitions for this option.
    /// </summary>
    public OloCustomField[] fields;

    /// <summary>
    /// Metadata items associated with this option
    /// </summary>
    public List<OloMetaData> metaDataList;

    /**
     * id, name, isdefault, cost and children are required and throw when missing. The rest are
     * optional and keep their defaults (null or false) when absent or null.
     */
    public OloOption(JSONObject objData) throws JSONException {
        optionId = objData.getLong("id");
        name = objData.getString("name");
        isDefault = objData.getBoolean("isdefault");
        cost = objData.getDouble("cost");
        children = objData.getBoolean("children");
        // Calories are kept as strings, not numbers, and stay null when not sent.
        if (!objData.isNull("basecalories")) {
            baseCalories = objData.getString("basecalories");
        }

        if (!objData.isNull("maxcalories")) {
            maxCalories = objData.getString("maxcalories");
        }

        // An absent or null flag leaves the field false.
        if (!objData.isNull("adjustsparentcalories")) {
            adjustsParentCalories = objData.getBoolean("adjustsparentcalories");
        }

        if (!objData.isNull("adjustsparentprice")) {
            adjustsParentPrice = objData.getBoolean("adjustsparentprice");
        }

        if (!objData.isNull("caloriesseparator")) {
            caloriesSeparator = objData.getString("caloriesseparator");
        }

        int idx;
        // modifiers and fields stay null when not sent, while metaDataList below is always a list,
        // possibly empty.
        if (!objData.isNull("modifiers")) {
            JSONArray jArray = objData.getJSONArray("modifiers");
            modifiers = new OloOptionGroup[jArray.length()];
            for(idx = 0; idx < jArray.length(); idx++) {
                // Each nested group parses its own options, which can hold further groups, so a
                // malformed value at any depth fails this whole option.
                modifiers[idx] = new OloOptionGroup(jArray.getJSONObject(idx));
            }
        }

        if (!objData.isNull("fields")) {
            JSONArray jArray = objData.getJSONArray("fields");
            fields = new OloCustomField[jArray.length()];
            for(idx = 0; idx < jArray.length(); idx++) {
                fields[idx] = new OloCustomField(jArray.getJSONObject(idx));
            }
        }

        metaDataList = new ArrayList<OloMetaData>();
        if (!objData.isNull("metadata")) {
            JSONArray jArray = objData.getJSONArray("metadata");
            for (idx = 0; idx < jArray.length(); idx++) {
                JSONObject oloMetaData = jArray.getJSONObject(idx);
                metaDataList.add(new OloMetaData(oloMetaData));
            }
        }
    }
}
