package com.seltatix.apps.NomNomStock.Model.OloModels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloProduct {
    /// <summary>
    /// The id of this product.
    /// </summary>
    public Long productId;

    /// <summary>
    /// The chain product id associated with this product.
    /// </summary>
    public Long chainProductId;

    /// <summary>
    /// The name of this product.
    /// </summary>
    public String name;

    /// <summary>
    /// A description of this product.
    /// </summary>
    public String description;

    /// <summary>
    /// The cost of this product.
    /// </summary>
    public double cost;

    /// <summary>
    /// The number of baseline calories for the product.
    /// </summary>
    public String baseCalories;

    /// <summary>
    /// The maximum calories for the product.
    /// </summary>
    public String maxCalories;

    /// <summary>
    /// Separator used when displaying calorie values.
    /// </summary>
    public String caloriesSeparator;

    /// <summary>
    /// A display id to identify this product.
    /// </summary>
    public String displayId;

    /// <summary>
    /// The hour from which this product is available.
    /// </summary>
    public int startHour;

    /// <summary>
    /// The hour until which this product is available.
    /// </summary>
    public int endHour;

    /// <summary>
    /// The name of the image associated with this product.
    /// </summary>
    public String imageFilename;

    /// <summary>
    /// Image file names keyed by group name
    /// </summary>
    public Map<String, String> imageFiles;

    /// <summary>
    /// Label image URLs keyed by label code, then by group name
    /// </summary>
    public Map<String, Map<String, String>> labelImageFiles;

    /// <summary>
    /// Metadata items associated with this product
    /// </summary>
    public List<OloMetaData> metaDataList;

    /**
     * id, chainproductid, name, cost, displayid, starthour, endhour and imagefilename are
     * required. description and the calorie fields stay null when absent or null.
     */
    public OloProduct(JSONObject objData) throws JSONException {
        productId = objData.getLong("id");
        // getLong returns a primitive that is boxed here, so chainProductId is never null after
        // construction even though its type allows null.
        chainProductId = objData.getLong("chainproductid");
        name = objData.getString("name");
        if (!objData.isNull("description")) {
            description = objData.getString("description");
        }
        cost = objData.getDouble("cost");
        if (!objData.isNull("basecalories")) {
            baseCalories = objData.getString("basecalories");
        }

        if (!objData.isNull("maxcalories")) {
            maxCalories = objData.getString("maxcalories");
        }

        if (!objData.isNull("caloriesseparator")) {
            caloriesSeparator = objData.getString("caloriesseparator");
        }
        displayId = objData.getString("displayid");
        startHour = objData.getInt("starthour");
        endHour = objData.getInt("endhour");
        imageFilename = objData.getString("imagefilename");

        // imageFiles, labelImageFiles and metaDataList are always non-null and are empty when
        // their keys are missing.
        imageFiles = new HashMap<String, String>();
        int idx;
        if (!objData.isNull("images")) {
            JSONArray jArr = objData.getJSONArray("images");
            for (idx = 0; idx < jArr.length(); idx++) {
                JSONObject imgObj = jArr.getJSONObject(idx);
                String key = imgObj.getString("groupname");
                String name = imgObj.getString("filename");
                // A repeated groupname overwrites the earlier entry, so the last file listed for a
                // group wins.
                imageFiles.put(key, name);
            }
        }

        labelImageFiles = new HashMap<String, Map<String, String>>();
        if (!objData.isNull("menuitemlabels")) {
            JSONArray jArr = objData.getJSONArray("menuitemlabels");
            for (idx = 0; idx < jArr.length(); idx++) {
                Map<String, String> _imageFiles = new HashMap<String, String>();
                JSONObject labelObj = jArr.getJSONObject(idx);
                // A label without images gets no map entry, and its code is never read.
                if (!labelObj.isNull("images")) {
                    JSONArray labelImgs = labelObj.getJSONArray("images");
                    for (int imgIdx = 0; imgIdx < labelImgs.length(); imgIdx++) {
                        JSONObject imgObj = labelImgs.getJSONObject(imgIdx);
                        String key = imgObj.getString("groupname");
                        String name = imgObj.getString("url");
                        _imageFiles.put(key, name);
                    }
                    String labelCode = labelObj.getString("code");
                    // A repeated label code replaces the earlier label's whole image map.
                    labelImageFiles.put(labelCode, _imageFiles);
                }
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
