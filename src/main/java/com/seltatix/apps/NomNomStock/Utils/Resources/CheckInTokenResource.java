/*
 * Fetches a check-in token for a location through the shared DNResource GET helper and returns the
 * raw JSON reply.
 */
package com.seltatix.apps.NomNomStock.Utils.Resources;

import android.util.Log;

import com.seltatix.apps.NomNomStock.Utils.DNUtils;

import org.json.JSONObject;

public class CheckInTokenResource
{
    public static  CheckInTokenResource  checkInTokenResource;


    /**
     * Obtained once, when the class loads, and reused by every call.
     */
    private static final DNResource dnResource = DNResource.sharedInstance();

    public static JSONObject getCheckToken(String locationId) throws Exception {
        Log.i("CHKInRes","inside " );
        return dnResource.sendGet(DNUtils.DNEndpoint.checkin_token, locationId);
    }

    /**
     * Creates one instance on the first call and returns it afterward; getCheckToken is static and
     * does not need it.
     */
    public static CheckInTokenResource sharedInstance()
    {
        if (checkInTokenResource == null)
        {
            checkInTokenResource =new CheckInTokenResource();

        }
        return checkInTokenResource;

    }
}
