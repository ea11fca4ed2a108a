/*
 * Fetches program metadata and version notes through the shared PunchhService instance, and Gson
 * turns each JSON reply into its model class.
 */
package com.seltatix.apps.NomNomStock.Network.Services.Punch;

import android.os.Build;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhProgramMeta;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhVersionNotes;
import com.seltatix.apps.NomNomStock.Utils.GsonHandler;
import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;

/**
 * <p>
 * This class on the punchh module, and it contains static method for api call.
 */
@SuppressWarnings("ALL")
public class PunchhMetaDataService {
    /**
     * getProgramMetaData
     * @return
     */
    public static PunchhProgramMeta getProgramMetaData () throws Exception
    {
        String json =  PunchhService.sharedInstance().sendGet(PunchhConstants.PunchhEndpoint.meta);
        return GsonHandler.sharedInstance().fromJson(json, PunchhProgramMeta.class);
    }

    /**
     * getVersionNotes
     * @param version
     * @return
     */
    public static PunchhVersionNotes getVersionNotes (String version) throws Exception
    {
        // The token and parameters are null here, and every space is stripped from the version and
        // from the device model before they are passed as trailing arguments, so "2.1 beta" is
        // sent as "2.1beta"; a null version throws before any request is made.
        String json =  PunchhService.sharedInstance().sendGet(PunchhConstants.PunchhEndpoint.version, null, null, version.replaceAll(" ", ""), Build.MODEL.replaceAll(" ", ""));
        return GsonHandler.sharedInstance().fromJson(json, PunchhVersionNotes.class);
    }
}
