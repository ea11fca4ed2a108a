/*
 * Holds a message's hero media: type, URL, initial frame and alt text, read from JSON keys.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;

public class PunchhHeroContent {
    @SerializedName("type")
    public String type;

    @SerializedName("url")
    public String url;

    @SerializedName("initial_frame")
    public String initialFrame;

    @SerializedName("alt_text")
    public String altText;
}
