package com.seltatix.apps.NomNomStock.Model.PunchModels;

import jc.c_2;

/**
 * Holds a survey link and its id. The id is a String, not a number.
 */
public class PunchhSurvey {

    @c_2("survey_url")
    public String surveyUrl;
    
    @c_2("id")
    public String id;
}
