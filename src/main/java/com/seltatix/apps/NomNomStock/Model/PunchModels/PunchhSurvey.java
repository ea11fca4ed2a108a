/*
 * Gson target that pairs a survey's link with its id, both kept as strings.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import com.google.gson.annotations.SerializedName;

public class PunchhSurvey {

    @SerializedName("survey_url")
    public String surveyUrl;
    
    @SerializedName("id")
    public String id;
}
