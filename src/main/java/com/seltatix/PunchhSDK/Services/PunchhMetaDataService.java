package com.seltatix.PunchhSDK.Services;

import android.os.Build;

import com.google.gson.Gson;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhProgramMeta;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhVersionNotes;
import com.seltatix.apps.NomNomStock.Utils.GsonHandler;
import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;

/**
 * Controller for Meta data-only (version notes and program meta data) services.
 */

public class PunchhMetaDataService {

    /**
     * Fetches the program meta data.
     */
    public static PunchhProgramMeta getProgramMetaData() throws Exception {
        String jsonString = PunchhService.sharedInstance().sendGet(PunchhConstants.PunchhEndpoint.meta);
        Gson gson = GsonHandler.sharedInstance();
        return gson.fromJson(jsonString, PunchhProgramMeta.class);
    }

    /**
     * Fetches the version notes for the given app version and this device's model.
     */
    public static PunchhVersionNotes getVersionNotes(String appVersion) throws Exception {
        // Spaces are stripped because both values are formatted into the URL path. For example,
        // "1.2 beta" becomes "1.2beta". A null appVersion throws NullPointerException here.
        appVersion = appVersion.replaceAll(" ", "");
        String deviceModel = Build.MODEL.replaceAll(" ", "");
        // Null params are fine for GET, since sendRequest reads params only for other methods. A
        // null token sends no Authorization header.
        String jsonString = PunchhService.sharedInstance().sendGet(PunchhConstants.PunchhEndpoint.version, null, null, appVersion, deviceModel);
        Gson gson = GsonHandler.sharedInstance();
        return gson.fromJson(jsonString, PunchhVersionNotes.class);
    }
}
