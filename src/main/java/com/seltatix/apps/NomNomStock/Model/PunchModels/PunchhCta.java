/*
 * Gson model of one call-to-action entry, listed under the cta key of PunchhMessage, with label,
 * link, type and cta_type kept as plain strings.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import com.google.gson.annotations.SerializedName;

public class PunchhCta {
    @SerializedName(value = "label")
    public String label;
    @SerializedName(value = "link")
    public String link;
    @SerializedName(value = "type")
    public String type;
    @SerializedName(value = "cta_type")
    public String ctaType;
}
