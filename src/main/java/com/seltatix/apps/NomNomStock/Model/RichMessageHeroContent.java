/*
 * Holds a message's hero media as four strings: type, url, altText and initialFrame. It can be
 * built empty for parceling, from explicit values, from JSON, or from a PunchhHeroContent.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhHeroContent;

import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class RichMessageHeroContent {
    public String type;

    public String url;
    public String altText;
    public String initialFrame;

    public RichMessageHeroContent() {
        super();
    }

    public RichMessageHeroContent(String type, String url, String altText, String initialFrame) {
        super();
        this.type = type;
        this.url = url;
        this.altText = altText;
        this.initialFrame = initialFrame;
    }

    /**
     * Every key is required, and getString throws on a missing one. The snake_case keys "alt_text"
     * and "initial_frame" fill altText and initialFrame.
     */
    public RichMessageHeroContent(JSONObject jsonHeroContent) throws Exception {
        super();
        this.type = jsonHeroContent.getString("type");
        this.url = jsonHeroContent.getString("url");
        this.altText = jsonHeroContent.getString("alt_text");
        this.initialFrame = jsonHeroContent.getString("initial_frame");
    }

    /**
     * A straight field copy; null strings in the source stay null here.
     */
    public RichMessageHeroContent(PunchhHeroContent content) {
        this.type = content.type;
        this.url = content.url;
        this.altText = content.altText;
        this.initialFrame = content.initialFrame;
    }
}
