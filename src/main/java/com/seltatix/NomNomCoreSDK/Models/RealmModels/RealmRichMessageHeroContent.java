/*
 * Keeps the four string fields of a hero content item (type, url, alt text, initial frame) in a
 * Realm object and converts it to and from the app model RichMessageHeroContent. The model
 * constructor copies the model's public fields in, and getHeroContent builds a new model from the
 * current values. Every public getter and setter goes through a matching realmGet$/realmSet$
 * method, and in this class those read and write the private fields directly.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.RichMessageHeroContent;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmRichMessageHeroContent extends RealmObject {
    private String type;
    private String url;
    private String altText;
    private String initialFrame;

    /**
     * No-argument constructor: a RealmObjectProxy instance gets realm$injectObjectContext before
     * use, and otherwise all four fields stay null.
     */
    public RealmRichMessageHeroContent() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAltText() {
        return realmGet$altText();
    }

    /**
     * Reads each value through the public getters, so a proxy's overridden realmGet$ methods are
     * honoured. It returns a fresh model on each call, so assigning to the returned object's
     * fields leaves this object unchanged.
     */
    public RichMessageHeroContent getHeroContent() {
        RichMessageHeroContent content = new RichMessageHeroContent();
        content.type = getType();
        content.url = getUrl();
        content.altText = getAltText();
        content.initialFrame = getInitialFrame();
        return content;
    }

    public String getInitialFrame() {
        return realmGet$initialFrame();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setAltText(String altText) {
        realmSet$altText(altText);
    }

    public void setInitialFrame(String initialFrame) {
        realmSet$initialFrame(initialFrame);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    /**
     * content must be non-null, or the read of content.type throws a NullPointerException. Context
     * injection runs before the writes so that a proxy is ready when its realmSet$ methods are
     * called.
     */
    public RealmRichMessageHeroContent(RichMessageHeroContent content) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$type(content.type);
        realmSet$url(content.url);
        realmSet$altText(content.altText);
        realmSet$initialFrame(content.initialFrame);
    }

    public String realmGet$altText() {
        return altText;
    }

    public String realmGet$initialFrame() {
        return initialFrame;
    }

    public String realmGet$type() {
        return type;
    }

    public String realmGet$url() {
        return url;
    }

    public void realmSet$altText(String altText) {
        this.altText = altText;
    }

    public void realmSet$initialFrame(String initialFrame) {
        this.initialFrame = initialFrame;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }

    public void realmSet$url(String url) {
        this.url = url;
    }
}
