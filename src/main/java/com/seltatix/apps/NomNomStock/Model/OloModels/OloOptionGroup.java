package com.seltatix.apps.NomNomStock.Model.OloModels;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloOptionGroup {
    /// <summary>
    /// The id of this option group.
    /// </summary>
    public Long optionGroupId;

    /// <summary>
    /// A description for this group (for use in user display).
    /// </summary>
    public String description;

    /// <summary>
    /// True if this option group must have a value.
    /// </summary>
    public boolean mandatory;

    /// <summary>
    /// The parent choice id
    /// </summary>
    public String parentChoiceId;

    /// <summary>
    /// The minimum number of selects.
    /// </summary>
    public int minSelects;

    /// <summary>
    /// The maximum number of selects.
    /// </summary>
    public int maxSelects;

    /// <summary>
    /// The minimum number of overall product choices
    /// </summary>
    public int minAggregateQuantity;

    /// <summary>
    /// The maximum number of overall product choices
    /// </summary>
    public int maxAggregateQuantity;

    /// <summary>
    /// The minimum quantity that can be selected per choice.
    /// </summary>
    public int minChoiceQuantity;

    /// <summary>
    /// The maximum quantity that can be selected per choice.
    /// </summary>
    public int maxChoiceQuantity;

    /// <summary>
    /// Whether choice quantities are supported or not.
    /// </summary>
    public boolean supportsChoiceQuantities;

    /// <summary>
    /// The value (optional) to be used when incrementing the quantity of chosen options.
    /// </summary>
    public int choiceQuantityIncrement;

    /// <summary>
    /// The options for this option group.
    /// </summary>
    public OloOption[] options;

    /// <summary>
    /// Metadata items associated with this modifier
    /// </summary>
    public List<OloMetaData> metaDataList;

    /**
     * id, description, mandatory, parentchoiceid and supportschoicequantities are required and
     * throw when missing. The numeric limits are read leniently through readIntOrZero.
     */
    public OloOptionGroup(JSONObject objData) throws JSONException {
        optionGroupId = objData.getLong("id");
        description = objData.getString("description");
        mandatory = objData.getBoolean("mandatory");
        parentChoiceId = objData.getString("parentchoiceid");
        // A missing, null or non-numeric limit becomes 0, so 0 can mean either no value or a real
        // zero. For example, a group sent without maxselects reports maxSelects as 0.
        minSelects = readIntOrZero(objData,"minselects");
        maxSelects = readIntOrZero(objData, "maxselects");
        minAggregateQuantity = readIntOrZero(objData, "minaggregatequantity");
        maxAggregateQuantity = readIntOrZero(objData, "maxaggregatequantity");
        minChoiceQuantity = readIntOrZero(objData, "minchoicequantity");
        maxChoiceQuantity = readIntOrZero(objData, "maxchoicequantity");
        supportsChoiceQuantities = objData.getBoolean("supportschoicequantities");
        choiceQuantityIncrement = readIntOrZero(objData, "choicequantityincrement");

        int idx;
        // options stays null when not sent; metaDataList below is always non-null.
        if (!objData.isNull("options")) {
             JSONArray jArray = objData.getJSONArray("options");
             options = new OloOption[jArray.length()];
             for (idx = 0; idx < jArray.length(); idx++) {
                 JSONObject oloOption = jArray.getJSONObject(idx);
                 options[idx] = new OloOption(oloOption);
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

    /**
     * Catches every exception, including a missing key, and returns 0 instead of failing the whole
     * group.
     */
    private int readIntOrZero(JSONObject jsonObject, String field) {
        try {
            return jsonObject.getInt(field);
        } catch (Exception ex) {
            return 0;
        }
    }
}
