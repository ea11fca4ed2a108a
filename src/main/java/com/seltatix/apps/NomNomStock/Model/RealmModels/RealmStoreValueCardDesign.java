/*
 * Stores one card design, made up of a background image URL, a card type, a name and a design id,
 * as a Realm object, and converts it to and from the plain StoreValueCardDesign model. Getters and
 * setters forward to realmGet$ and realmSet$ accessors instead of using the fields. The class sets
 * no defaults, so the strings start null and designId starts at 0, and it declares no primary key.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.StoreValueCardDesign;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmStoreValueCardDesign extends RealmObject {
    private String backgroundImageUrl;
    private String cardType;
    private String name;
    private int designId;

    /**
     * Only injects the proxy context, so every field keeps its Java default until a setter runs.
     */
    public RealmStoreValueCardDesign() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getBackgroundImageUrl() {
        return realmGet$backgroundImageUrl();
    }

    public String getCardType() {
        return realmGet$cardType();
    }

    public int getDesignId() {
        return realmGet$designId();
    }

    public String getName() {
        return realmGet$name();
    }

    //get + set

    public String realmGet$backgroundImageUrl() {
        return backgroundImageUrl;
    }

    public String realmGet$cardType() {
        return cardType;
    }

    public int realmGet$designId() {
        return designId;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$backgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void realmSet$cardType(String cardType) {
        this.cardType = cardType;
    }

    public void realmSet$designId(int designId) {
        this.designId = designId;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    //setter

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.realmSet$backgroundImageUrl(backgroundImageUrl);
    }

    public void setCardType(String cardType) {
        this.realmSet$cardType(cardType);
    }

    public void setDesignId(int designId) {
        this.realmSet$designId(designId);
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    /**
     * Copies all four values into a new model as they are, nulls included.
     */
    public StoreValueCardDesign storeValueCardDesign() {
        StoreValueCardDesign storeValueCardDesign = new StoreValueCardDesign();
        storeValueCardDesign.setBackgroundImageUrl(getBackgroundImageUrl());
        storeValueCardDesign.setCardType(getCardType());
        storeValueCardDesign.setName(getName());
        storeValueCardDesign.setDesignId(getDesignId());
        return storeValueCardDesign;
    }

    /**
     * Copies the model's values with no defaults first, so a null in the model stays null here.
     * The proxy context is injected before the first setter runs.
     */
    public RealmStoreValueCardDesign(StoreValueCardDesign storeValueCardDesign) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setBackgroundImageUrl(storeValueCardDesign.getBackgroundImageUrl());
        this.setCardType(storeValueCardDesign.getCardType());
        this.setName(storeValueCardDesign.getName());
        this.setDesignId(storeValueCardDesign.getDesignId());
    }
}
