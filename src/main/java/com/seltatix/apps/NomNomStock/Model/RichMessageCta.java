/*
 * Holds one call-to-action as four strings: type, link, label and ctaType. It can be built empty
 * for parceling, from explicit values, from a JSON object, or from a PunchhCta.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhCta;

import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class RichMessageCta {
    public String type;
    public String link;
    public String label;
    public String ctaType;

    @SuppressWarnings("JavaDoc")
    public RichMessageCta() {
        super();
    }

    public RichMessageCta(String type, String link, String label, String ctaType) {
        super();
        this.type = type;
        this.link = link;
        this.label = label;
        this.ctaType = ctaType;
    }

    /**
     * All four keys are required; getString throws when one is missing. The JSON key "cta_type"
     * fills ctaType.
     */
    public RichMessageCta(JSONObject jsonCta) throws Exception {
        super();
        this.type = jsonCta.getString("type");
        this.link = jsonCta.getString("link");
        this.label = jsonCta.getString("label");
        this.ctaType = jsonCta.getString("cta_type");
    }

    /**
     * Copies the four strings with no checks, so null values stay null.
     */
    public RichMessageCta(PunchhCta cta) {
        this.type = cta.type;
        this.link = cta.link;
        this.label = cta.label;
        this.ctaType = cta.ctaType;
    }
}
