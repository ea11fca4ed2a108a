package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.Date;
import java.util.List;

import json.JsonKey;

/**
 * In-app message. launchTime and takeDownTime are stored only, and nothing here filters on them.
 */
public class PunchhMessage {
    @JsonKey(value = "message_id")
    public String messageId;
    @JsonKey(value = "title")
    public String title;
    @JsonKey(value = "subtitle")
    public String subtitle;
    @JsonKey(value = "body")
    public String body;
    @JsonKey(value = "hero_content")
    public PunchhHeroContent heroContent;
    /**
     * The key cta is singular but maps to a list.
     */
    @JsonKey(value = "cta")
    public List<PunchhCta> ctas;
    @JsonKey(value = "launch_time")
    public Date launchTime;
    @JsonKey(value = "take_down_time")
    public Date takeDownTime;
    @JsonKey(value = "read_at")
    public Date readAt;
    @JsonKey(value = "dismissable")
    public boolean dismissable;
    @JsonKey(value = "rank")
    public int rank;
    @JsonKey(value = "tags")
    public List<String> tags;
}
