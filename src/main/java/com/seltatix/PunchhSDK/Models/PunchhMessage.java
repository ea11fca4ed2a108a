/*
 * Holds one in-app message as read by Gson: id, rank, dismissable flag, title, subtitle and body
 * text, launch, take-down and read times, tags, call-to-action entries and hero media.
 */
package com.seltatix.PunchhSDK.Models;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PunchhMessage {
    @SerializedName("message_id")
    public String messageId;

    @SerializedName("rank")
    public int rank;

    @SerializedName("dismissable")
    public boolean dismissable;

    @SerializedName("title")
    public String title;

    @SerializedName("body")
    public String body;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("launch_time")
    public Date launchTime;

    @SerializedName("take_down_time")
    public Date takeDownTime;

    @SerializedName("read_at")
    public Date readAt;

    @SerializedName("tags")
    public List<String> tags;

    /**
     * The JSON key is singular, but it holds a list of entries.
     */
    @SerializedName("cta")
    public List<PunchhCta> ctas;

    @SerializedName("hero_content")
    public PunchhHeroContent heroContent;
}
