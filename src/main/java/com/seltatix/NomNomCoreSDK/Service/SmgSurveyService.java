/*
 * Builds a survey web address from values read through a_2, and holds a GenericService created by
 * initialize. getSurveyInvite reads five values into fields on each call and concatenates them
 * into fixed query parameters. The instance is created eagerly, so sharedInstance never returns
 * null.
 */
package com.seltatix.NomNomCoreSDK.Service;

import android.content.Context;

import java.util.HashMap;

import o4.a_2;

import okhttp3.OkHttpClient;

public class SmgSurveyService extends NomNomService {
    private static SmgSurveyService instance = new SmgSurveyService();
    private HashMap cache = new HashMap();

    private SmgSurveyService(){
    }
    public static SmgSurveyService sharedInstance() {
        return instance;
    }

    private String storeCode;
    private String hour;
    private String minute;
    private String meridian;
    private String serverName;

    /**
     * Each call overwrites storeCode, hour, minute, meridian and serverName before building the
     * string. The date fields and the CN2 and CN3 parameters are always sent empty.
     */
    public String getSurveyInvite() {

        storeCode = a_2.i().d.a();
        hour = a_2.i().d.b();
        minute = a_2.i().d.d();
        meridian = a_2.i().d.c();
        serverName = a_2.i().d.e();

        String surveyUrl;
        surveyUrl = "https://www.survey.example/Index.aspx?CN1="+storeCode+"&CN2=&CN3=&Index_VisitDateDatePicker=&" +
                "Index_VisitDateFormattedDate=&InputDay=&InputHour="+hour+"&InputMeridian="+meridian+"&InputMinute="+minute+"&InputMonth=&InputYear=&ServerName="+serverName;
        return surveyUrl;
    }


    /**
     * getValue returns the relative path stored for the constant.
     */
    public enum SurveyEndpoint {
        getSurveyInvitation("/SurveyInvitation/RequestStoreSurveyInvitation");
        String endpoints;
        SurveyEndpoint(String s) {
            endpoints=s;
        }

        public String getValue() {
            return endpoints;
        }
    }

    GenericService genericService;

    /**
     * Replaces any previous genericService on each call with one built from the given client, base
     * URL and key.
     */
    public void initialize(Context context, OkHttpClient okHttpClient, String baseUrl, String apiKey, boolean logNetworkCallsToConsole) {
        genericService = new GenericService(context, okHttpClient, baseUrl, apiKey, logNetworkCallsToConsole);
    }

}
