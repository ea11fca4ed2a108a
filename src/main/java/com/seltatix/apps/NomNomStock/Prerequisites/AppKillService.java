package com.seltatix.apps.NomNomStock.Prerequisites;

import com.seltatix.apps.NomNomStock.Network.Services.Sitecore.SitecoreNewHostService;
import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the content service's app version record, which tells whether this version must be
 * updated and with what message ("androidversion", "versionmessage").
 */
public class AppKillService {

    /**
     * Blocks on the network, so callers run it off the main thread.
     */
    public static JSONObject getAppVersion() throws IOException, JSONException, NomNomException {
        return SitecoreNewHostService.sharedInstance().sendGet(SitecoreNewHostService.SitecoreEndpoint.appversion);
    }
}
