/*
 * Holds one call-to-action entry of a message: its type, label and link, filled from JSON keys.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;

public class PunchhCta {
    @SerializedName("type")
    public String type;

    @SerializedName("cta_type")
    public String ctaType;

    @SerializedName("label")
    public String label;

    @SerializedName("link")
    public String link;
}
