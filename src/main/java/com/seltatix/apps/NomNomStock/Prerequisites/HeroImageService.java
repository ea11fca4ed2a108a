package com.seltatix.apps.NomNomStock.Prerequisites;

import com.seltatix.apps.NomNomStock.Network.Services.Sitecore.SitecoreNewHostService;
import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds the rewards screen's header picture in the content service's hero feed.
 */
public class HeroImageService {

    /**
     * The "headerImage" of the feed's first item, or null when the feed is empty or the item has
     * none. Blocks on the network.
     */
    public static String getHeroImageURL() throws IOException, JSONException, NomNomException {
        JSONObject response = SitecoreNewHostService.sharedInstance().sendGet(SitecoreNewHostService.SitecoreEndpoint.getNewsHeroFeed);
        JSONArray feed = response.optJSONArray("feed");
        if (feed == null || feed.length() == 0) {
            return null;
        }
        JSONObject item = feed.getJSONObject(0);
        if (!item.has("headerImage") || item.isNull("headerImage")) {
            return null;
        }
        return item.getString("headerImage");
    }
}
