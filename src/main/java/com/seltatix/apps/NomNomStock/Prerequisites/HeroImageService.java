package com.seltatix.apps.NomNomStock.Prerequisites;

import com.seltatix.apps.NomNomStock.Network.Services.Sitecore.SitecoreNewHostService;
import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds the rewards screen's header picture in the content service's hero feed.
 */
public class HeroImageService {

    /**
     * The hero's "Image" in the feed's "data" object (the shape HeroFeedResponse reads), or null
     * when the feed has no hero or no image. Blocks on the network.
     */
    public static String getHeroImageURL() throws IOException, JSONException, NomNomException {
        JSONObject response = SitecoreNewHostService.sharedInstance().sendGet(SitecoreNewHostService.SitecoreEndpoint.getNewsHeroFeed);
        JSONObject hero = response.optJSONObject("data");
        if (hero == null || !hero.has("Image") || hero.isNull("Image")) {
            return null;
        }
        return hero.getString("Image");
    }
}
