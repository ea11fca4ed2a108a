/*
 * Realm storage model for a card design: an id, a name, a background image URL and a card type.
 * The copy constructor fills it from a StoreValueCardDesign and storeValueCardDesign() builds one
 * back, and both routes go through the realmGet$/realmSet$ accessors like the public getters and
 * setters. Unlike the card model, the no-arg constructor sets no defaults, so the strings start as
 * null and designId as 0.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.StoreValueCardDesign;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmStoreValueCardDesign extends RealmObject {

    private int designId;

    private String name;

    private String backgroundImageUrl;

    private String cardType;

    public RealmStoreValueCardDesign() {
        // A managed proxy sets up its Realm context before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies all four fields straight from the given design, which must be non-null; null strings
     * in it are stored as null.
     */
    public RealmStoreValueCardDesign(StoreValueCardDesign storeValueCardDesign) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$backgroundImageUrl(storeValueCardDesign.getBackgroundImageUrl());
        realmSet$cardType(storeValueCardDesign.getCardType());
        realmSet$name(storeValueCardDesign.getName());
        realmSet$designId(storeValueCardDesign.getDesignId());
    }

    /**
     * Returns a new StoreValueCardDesign on each call, filled from the four stored values.
     */
    public StoreValueCardDesign storeValueCardDesign() {
        StoreValueCardDesign storeValueCardDesign = new StoreValueCardDesign();
        storeValueCardDesign.setBackgroundImageUrl(getBackgroundImageUrl());
        storeValueCardDesign.setCardType(getCardType());
        storeValueCardDesign.setName(getName());
        storeValueCardDesign.setDesignId(getDesignId());
        return storeValueCardDesign;
    }

    public int getDesignId() {
        return realmGet$designId();
    }

    public void setDesignId(int designId) {
        realmSet$designId(designId);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getBackgroundImageUrl() {
        return realmGet$backgroundImageUrl();
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        realmSet$backgroundImageUrl(backgroundImageUrl);
    }

    public String getCardType() {
        return realmGet$cardType();
    }

    public void setCardType(String cardType) {
        realmSet$cardType(cardType);
    }

    /**
     * The realmGet$/realmSet$ pairs below are the only code that reads or writes the fields
     * directly.
     */
    public int realmGet$designId() {
        return designId;
    }

    public void realmSet$designId(int designId) {
        this.designId = designId;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public String realmGet$backgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void realmSet$backgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String realmGet$cardType() {
        return cardType;
    }

    public void realmSet$cardType(String cardType) {
        this.cardType = cardType;
    }
}
