/*
 * Holds a rich message's hero content (type, url, alt text and initial frame, all strings) as a
 * Realm object, and converts between it and the plain RichMessageHeroContent model. The
 * RichMessageHeroContent constructor writes each value through the public setters. getHeroContent
 * reads them back through the public getters into a new object. RealmRichMessage calls these two
 * when storing and restoring its hero content, and only after checking that the content is
 * non-null.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.RichMessageHeroContent;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmRichMessageHeroContent extends RealmObject {


    private String type;
    private String url;
    private String altText;
    private String initialFrame;

    public RealmRichMessageHeroContent() {
        // Only a RealmObjectProxy gets its object context injected; an unmanaged instance keeps
        // its values in its plain fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getAltText() {
        return realmGet$altText();
    }

    /**
     * Unlike RealmRichMessageCta.getCta, this reads through the public getters, which end in the
     * same realmGet$ methods, so the values are the same. A null value stays null.
     */
    public RichMessageHeroContent getHeroContent(){
        RichMessageHeroContent messageHeroContent = new RichMessageHeroContent();
        messageHeroContent.type = getType();
        messageHeroContent.url = getUrl();
        messageHeroContent.altText = getAltText();
        messageHeroContent.initialFrame = getInitialFrame();
        return messageHeroContent;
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
     * messageHeroContent must be non-null. Injection runs before the four setters, so a proxy is
     * ready for the writes.
     */
    public RealmRichMessageHeroContent(RichMessageHeroContent messageHeroContent) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setType(messageHeroContent.type);
        setUrl(messageHeroContent.url);
        setAltText(messageHeroContent.altText);
        setInitialFrame(messageHeroContent.initialFrame);
    }
}
