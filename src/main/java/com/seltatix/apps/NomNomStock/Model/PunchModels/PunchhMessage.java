/*
 * Gson model of one in-app message: text fields, optional hero media, a list of call-to-action
 * entries, launch, take-down and read times, a dismissable flag, a rank and tags.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PunchhMessage {
    @SerializedName(value = "message_id")
    public String messageId;
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "subtitle")
    public String subtitle;
    @SerializedName(value = "body")
    public String body;
    @SerializedName(value = "hero_content")
    public PunchhHeroContent heroContent;
    /**
     * The JSON key is the singular cta even though it holds a list; an absent key leaves ctas
     * null, not empty.
     */
    @SerializedName(value = "cta")
    public List<PunchhCta> ctas;
    @SerializedName(value = "launch_time")
    public Date launchTime;
    @SerializedName(value = "take_down_time")
    public Date takeDownTime;
    @SerializedName(value = "read_at")
    public Date readAt;
    @SerializedName(value = "dismissable")
    public boolean dismissable;
    @SerializedName(value = "rank")
    public int rank;
    @SerializedName(value = "tags")
    public List<String> tags;
}
