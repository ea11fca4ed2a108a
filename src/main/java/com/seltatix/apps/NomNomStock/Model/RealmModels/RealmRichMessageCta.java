/*
 * Stores one call-to-action's type, link, label and CTA type as strings in a Realm object, and
 * copies them to and from the plain RichMessageCta model. The RichMessageCta constructor writes
 * all four values through the setters. getCta builds a fresh RichMessageCta from the stored
 * values, so a round trip keeps each string, nulls included.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.RichMessageCta;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmRichMessageCta extends RealmObject {

    private String type;
    private String link;
    private String label;
    private String ctaType;

    public RealmRichMessageCta() {
        // Only a RealmObjectProxy gets its object context injected; an unmanaged instance keeps
        // its values in its plain fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads the four values through the realmGet$ methods into a new RichMessageCta; no value is
     * checked or given a default.
     */
    public RichMessageCta getCta() {
        RichMessageCta richMessageCta = new RichMessageCta();
        richMessageCta.type = realmGet$type();
        richMessageCta.link = realmGet$link();
        richMessageCta.label = realmGet$label();
        richMessageCta.ctaType = realmGet$ctaType();
        return richMessageCta;
    }

    public String getCtaType() {
        return realmGet$ctaType();
    }

    public String getLabel() {
        return realmGet$label();
    }

    public String getLink() {
        return realmGet$link();
    }

    public String getType() {
        return realmGet$type();
    }

    public String realmGet$ctaType() {
        return ctaType;
    }

    public String realmGet$label() {
        return label;
    }

    public String realmGet$link() {
        return link;
    }

    public String realmGet$type() {
        return type;
    }

    public void realmSet$ctaType(String ctaType) {
        this.ctaType = ctaType;
    }

    public void realmSet$label(String label) {
        this.label = label;
    }

    public void realmSet$link(String link) {
        this.link = link;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }


    public void setCtaType(String ctaType) {
        realmSet$ctaType(ctaType);
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * Copies all four strings from richMessageCta, which must be non-null. Context injection runs
     * before the setters.
     */
    public RealmRichMessageCta(RichMessageCta richMessageCta) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setType(richMessageCta.type);
        setLink(richMessageCta.link);
        setLabel(richMessageCta.label);
        setCtaType(richMessageCta.ctaType);
    }
}
