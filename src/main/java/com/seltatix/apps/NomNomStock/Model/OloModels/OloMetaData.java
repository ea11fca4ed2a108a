/*
 * Holds one key/value metadata pair read from JSON; the "value" key goes into val, and a missing
 * key throws JSONException.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloMetaData {
    /// <summary>
    /// Metadata key
    /// </summary>
    public String key;

    /// <summary>
    /// Metadata value
    /// </summary>
    public String val;

    public OloMetaData(JSONObject objData) throws JSONException {
        key = objData.getString("key");
        val = objData.getString("value");
    }
}
