package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.Date;

import json.JsonKey;

public class PunchhNotification {
    /**
     * notificationId maps the key id. userSurveyId is a String, not an int.
     */
    @JsonKey(value = "id")
    public int notificationId;
    @JsonKey(value = "kind")
    public String kind;
    @JsonKey(value = "message")
    public String message;
    @JsonKey(value = "user_survey_id")
    public String userSurveyId;
    @JsonKey(value = "created_at")
    public Date createdAt;
    @JsonKey(value = "read_at")
    public Date readAt;
}
