/*
 * Holds one user notification with id, message, kind, survey id, and created and read times.
 */
package com.seltatix.PunchhSDK.Models;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class PunchhNotification {
    /**
     * The JSON key "id" fills this field; a missing key leaves it 0.
     */
    @SerializedName("id")
    public int notificationId;

    @SerializedName("message")
    public String message;

    @SerializedName("created_at")
    public Date createdAt;

    @SerializedName("read_at")
    public Date readAt;

    @SerializedName("kind")
    public String kind;

    @SerializedName("user_survey_id")
    public String userSurveyId;

}
