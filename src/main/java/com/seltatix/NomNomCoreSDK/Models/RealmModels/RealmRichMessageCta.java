/*
 * Holds one call-to-action of a rich message as a Realm object. The constructor copies the four
 * strings type, link, label and ctaType from a RichMessageCta, and getCta() copies them back into
 * a new one. It has no primary key, so each instance is stored as a separate object, reached
 * through RealmRichMessage's ctas list.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.RichMessageCta;

import io.realm.RealmObject;

public class RealmRichMessageCta extends RealmObject {
    private String type;
    private String link;
    private String label;
    private String ctaType;

    public RealmRichMessageCta(RichMessageCta cta) {
        this.type = cta.type;
        this.link = cta.link;
        this.label = cta.label;
        this.ctaType = cta.ctaType;
    }

    public RealmRichMessageCta() {
    }

    public RichMessageCta getCta() {
        RichMessageCta cta = new RichMessageCta();
        cta.type = getType();
        cta.link = getLink();
        cta.label = getLabel();
        cta.ctaType = getCtaType();
        return cta;
    }

    public String getCtaType() {
        return ctaType;
    }

    public String getLabel() {
        return label;
    }

    public String getLink() {
        return link;
    }

    public String getType() {
        return type;
    }

    public void setCtaType(String ctaType) {
        this.ctaType = ctaType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setType(String type) {
        this.type = type;
    }
}
