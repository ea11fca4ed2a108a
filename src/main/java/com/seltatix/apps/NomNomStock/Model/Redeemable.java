/*
 * Realm-stored record of a redeemable item, holding its name, description, image URL, properties
 * text, id and points cost. Every public getter and setter goes through a realmGet$ or realmSet$
 * accessor rather than the field. A subclass that overrides those accessors, as a Realm proxy
 * does, therefore receives each read and write, while an unmanaged instance uses its own fields.
 * Instances are built empty or copied from a PunchhRedeemable.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhRedeemable;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Redeemable extends RealmObject {

    private String redeemableProperties;
    private String redeemableImageUrl;
    private int redeemableId;
    private String name;
    private String description;
    private int pointsRequiredToRedeem;

    /**
     * When this object is a RealmObjectProxy, its object context is injected before any field is
     * touched; a plain instance skips this step.
     */
    public Redeemable() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getPointsRequiredToRedeem() {
        return realmGet$pointsRequiredToRedeem();
    }

    public int getRedeemableId() {
        return realmGet$redeemableId();
    }

    public String getRedeemableImageUrl() {
        return realmGet$redeemableImageUrl();
    }

    public String getRedeemableProperties() {
        return realmGet$redeemableProperties();
    }

    /**
     * Direct field access. These accessors are the only place where field storage happens, so a
     * subclass can replace it in one spot.
     */
    public String realmGet$description() {
        return this.description;
    }

    public String realmGet$name() {
        return this.name;
    }

    public int realmGet$pointsRequiredToRedeem() {
        return this.pointsRequiredToRedeem;
    }

    public int realmGet$redeemableId() {
        return this.redeemableId;
    }

    public String realmGet$redeemableImageUrl() {
        return this.redeemableImageUrl;
    }

    public String realmGet$redeemableProperties() {
        return this.redeemableProperties;
    }

    public void realmSet$description(String str) {
        this.description = str;
    }

    public void realmSet$name(String str) {
        this.name = str;
    }

    public void realmSet$pointsRequiredToRedeem(int i) {
        this.pointsRequiredToRedeem = i;
    }

    public void realmSet$redeemableId(int i) {
        this.redeemableId = i;
    }

    public void realmSet$redeemableImageUrl(String str) {
        this.redeemableImageUrl = str;
    }

    public void realmSet$redeemableProperties(String str) {
        this.redeemableProperties = str;
    }

    /**
     * Public setters delegate to the realmSet$ accessors for the same reason the getters delegate
     * to realmGet$.
     */
    public void setDescription(String str) {
        realmSet$description(str);
    }

    public void setName(String str) {
        realmSet$name(str);
    }

    public void setPointsRequiredToRedeem(int i) {
        realmSet$pointsRequiredToRedeem(i);
    }

    public void setRedeemableId(int i) {
        realmSet$redeemableId(i);
    }

    public void setRedeemableImageUrl(String str) {
        realmSet$redeemableImageUrl(str);
    }

    public void setRedeemableProperties(String str) {
        realmSet$redeemableProperties(str);
    }

    /**
     * Runs the same proxy context step as the empty constructor, then copies the six values from
     * the source through the realmSet$ accessors.
     */
    public Redeemable(PunchhRedeemable redeemable) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$redeemableImageUrl(redeemable.getRedeemableImageUrl());
        realmSet$redeemableProperties(redeemable.getRedeemableProperties());
        realmSet$redeemableId(redeemable.getRedeemableId());
        realmSet$name(redeemable.getName());
        realmSet$description(redeemable.getDescription());
        realmSet$pointsRequiredToRedeem(redeemable.getPointsRequiredToRedeem());
    }
}
