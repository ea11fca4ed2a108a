/*
 * Gson model of a message's hero media: url, alt_text, type and initial_frame, all kept as strings
 * and nested in PunchhMessage under hero_content.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import com.google.gson.annotations.SerializedName;

public class PunchhHeroContent {
    @SerializedName(value = "url")
    public String url;
    @SerializedName(value = "alt_text")
    public String altText;
    @SerializedName(value = "type")
    public String type;
    @SerializedName(value = "initial_frame")
    public String initialFrame;
}
