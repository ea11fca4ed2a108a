/*
 * Gson model of one notification: numeric id from the id key, kind, message text, an optional
 * survey id and created and read timestamps.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class PunchhNotification {
    @SerializedName(value = "id")
    public int notificationId;
    @SerializedName(value = "kind")
    public String kind;
    @SerializedName(value = "message")
    public String message;
    @SerializedName(value = "user_survey_id")
    public String userSurveyId;
    @SerializedName(value = "created_at")
    public Date createdAt;
    /**
     * Null when absent from the response.
     */
    @SerializedName(value = "read_at")
    public Date readAt;
}
