/*
 * Persists a store's id, name, address, coordinates, contact details, status flags and feature
 * flags as a Realm object, and converts it to and from the plain Store model. The Store
 * constructor copies each value in, wraps the address in a RealmAddress and turns the label map
 * into a list of key/value RealmStringGroup entries. store() does the reverse, unwrapping the
 * address and rebuilding the label map. Every field access goes through the realmGet$ and
 * realmSet$ methods, so a RealmObjectProxy subclass can override it.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.Store;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;
import java.util.Map;

public class RealmStore extends RealmObject {


    /**
     * Each boolean flag starts false until the Store constructor or a setter sets it.
     */
    private boolean recentlyOrdered;
    private boolean isFavorite;
    private int storeId;
    private String name;
    /**
     * Nested Realm address. store() turns it back into a plain address through
     * RealmAddress.address(), or gives null when this is null.
     */
    private RealmAddress address;
    private double latitude;
    private double longitude;
    private String phone;
    private String amenities;
    private String storeNumber;
    /**
     * The label map is held as key/value pairs, one RealmStringGroup per entry. It stays null when
     * the Store constructor receives no map.
     */
    private RealmList<RealmStringGroup> labels;
    private boolean supportsOrderAhead;
    private boolean supportsRewards;
    private boolean supportsPayments;
    private boolean supportsTips;
    private boolean supportsDispatch;
    private boolean supportsCurbside;
    private boolean supportsCoupons;

    public RealmStore() {
        // Only a RealmObjectProxy gets its object context injected; an unmanaged instance uses its
        // plain fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * The public getters and setters delegate to the realmGet$ and realmSet$ methods rather than
     * reading fields.
     */
    public RealmAddress getAddress() {
        return realmGet$address();
    }

    public String getAmenities() {
        return realmGet$amenities();
    }

    public RealmList<RealmStringGroup> getLabels() {
        return realmGet$labels();
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public int getStoreId() {
        return realmGet$storeId();
    }

    public String getStoreNumber() {
        return realmGet$storeNumber();
    }

    /**
     * This getter is named isFavorite, while its setter is setFavorite. Both route through
     * realmGet$isFavorite and realmSet$isFavorite.
     */
    public boolean isFavorite() {
        return realmGet$isFavorite();
    }

    public boolean isRecentlyOrdered() {
        return realmGet$recentlyOrdered();
    }

    public boolean isSupportsCoupons() {
        return realmGet$supportsCoupons();
    }

    public boolean isSupportsCurbside() {
        return realmGet$supportsCurbside();
    }

    public boolean isSupportsDispatch() {
        return realmGet$supportsDispatch();
    }

    public boolean isSupportsOrderAhead() {
        return realmGet$supportsOrderAhead();
    }

    public boolean isSupportsPayments() {
        return realmGet$supportsPayments();
    }

    public boolean isSupportsRewards() {
        return realmGet$supportsRewards();
    }

    public boolean isSupportsTips() {
        return realmGet$supportsTips();
    }

    /**
     * These realmGet$ and realmSet$ methods are the only code touching the fields directly.
     */
    public RealmAddress realmGet$address() {
        return address;
    }

    public String realmGet$amenities() {
        return amenities;
    }

    public boolean realmGet$isFavorite() {
        return isFavorite;
    }

    public RealmList realmGet$labels() {
        return labels;
    }

    public double realmGet$latitude() {
        return latitude;
    }

    public double realmGet$longitude() {
        return longitude;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$phone() {
        return phone;
    }

    public boolean realmGet$recentlyOrdered() {
        return recentlyOrdered;
    }

    public int realmGet$storeId() {
        return storeId;
    }

    public String realmGet$storeNumber() {
        return storeNumber;
    }

    public boolean realmGet$supportsCoupons() {
        return supportsCoupons;
    }

    public boolean realmGet$supportsCurbside() {
        return supportsCurbside;
    }

    public boolean realmGet$supportsDispatch() {
        return supportsDispatch;
    }

    public boolean realmGet$supportsOrderAhead() {
        return supportsOrderAhead;
    }

    public boolean realmGet$supportsPayments() {
        return supportsPayments;
    }

    public boolean realmGet$supportsRewards() {
        return supportsRewards;
    }

    public boolean realmGet$supportsTips() {
        return supportsTips;
    }

    public void realmSet$address(RealmAddress address) {
        this.address = address;
    }

    public void realmSet$amenities(String amenities) {
        this.amenities = amenities;
    }

    public void realmSet$isFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void realmSet$labels(RealmList<RealmStringGroup> labels) {
        this.labels = labels;
    }

    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    public void realmSet$recentlyOrdered(boolean recentlyOrdered) {
        this.recentlyOrdered = recentlyOrdered;
    }

    public void realmSet$storeId(int storeId) {
        this.storeId = storeId;
    }

    public void realmSet$storeNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public void realmSet$supportsCoupons(boolean supportsCoupons) {
        this.supportsCoupons = supportsCoupons;
    }

    public void realmSet$supportsCurbside(boolean supportsCurbside) {
        this.supportsCurbside = supportsCurbside;
    }

    public void realmSet$supportsDispatch(boolean supportsDispatch) {
        this.supportsDispatch = supportsDispatch;
    }

    public void realmSet$supportsOrderAhead(boolean supportsOrderAhead) {
        this.supportsOrderAhead = supportsOrderAhead;
    }

    public void realmSet$supportsPayments(boolean supportsPayments) {
        this.supportsPayments = supportsPayments;
    }

    public void realmSet$supportsRewards(boolean supportsRewards) {
        this.supportsRewards = supportsRewards;
    }

    public void realmSet$supportsTips(boolean supportsTips) {
        this.supportsTips = supportsTips;
    }


    public void setAddress(RealmAddress address) {
        realmSet$address(address);
    }

    public void setAmenities(String amenities) {
        realmSet$amenities(amenities);
    }

    public void setFavorite(boolean favorite) {
        realmSet$isFavorite(favorite);
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public void setRecentlyOrdered(boolean recentlyOrdered) {
        realmSet$recentlyOrdered(recentlyOrdered);
    }

    public void setStoreId(int storeId) {
        realmSet$storeId(storeId);
    }

    public void setStoreNumber(String storeNumber) {
        realmSet$storeNumber(storeNumber);
    }

    public void setSupportsCoupons(boolean supportsCoupons) {
        realmSet$supportsCoupons(supportsCoupons);
    }

    public void setSupportsCurbside(boolean supportsCurbside) {
        realmSet$supportsCurbside(supportsCurbside);
    }

    public void setSupportsDispatch(boolean supportsDispatch) {
        realmSet$supportsDispatch(supportsDispatch);
    }

    public void setSupportsOrderAhead(boolean supportsOrderAhead) {
        realmSet$supportsOrderAhead(supportsOrderAhead);
    }

    public void setSupportsPayments(boolean supportsPayments) {
        realmSet$supportsPayments(supportsPayments);
    }

    public void setSupportsRewards(boolean supportsRewards) {
        realmSet$supportsRewards(supportsRewards);
    }

    public void setSupportsTips(boolean supportsTips) {
        realmSet$supportsTips(supportsTips);
    }

    /**
     * Builds a new Store value by value. A null address becomes a null Store address, and null
     * labels leave the Store's labels unset.
     */
    public Store store() {
        Store store = new Store();
        store.setStoreId(this.getStoreId());
        store.setName(this.getName());
        store.setAddress((getAddress() != null) ? getAddress().address() : null);
        store.setLatitude(this.getLatitude());
        store.setLongitude(this.getLongitude());
        store.setPhone(this.getPhone());
        store.setAmenities(this.getAmenities());
        store.setRecentlyOrdered(this.isRecentlyOrdered());
        store.setFavorite(this.isFavorite());
        store.setStoreNumber(this.getStoreNumber());
        store.setSupportsOrderAhead(this.isSupportsOrderAhead());
        store.setSupportsRewards(this.isSupportsRewards());
        store.setSupportsPayments(this.isSupportsPayments());
        store.setSupportsTips(this.isSupportsTips());
        store.setSupportsCurbside(this.isSupportsCurbside());
        store.setSupportsCoupons(this.isSupportsCoupons());
        store.setSupportsDispatch(this.isSupportsDispatch());

        RealmList<RealmStringGroup> labels = getLabels();
        if (labels != null) {
            // A later entry overwrites an earlier one with the same key. For example,
            // [("a","x"),("a","y")] gives {"a":"y"}.
            HashMap keyValue = new HashMap<>();
            for (Object group : labels) {
                RealmStringGroup stringGroup = (RealmStringGroup) group;
                keyValue.put(stringGroup.getKey(), stringGroup.getValue());
            }
            // clone hands the Store a shallow copy, so the Store does not receive the local map
            // instance. The cast is unchecked because keyValue is a raw HashMap.
            store.setLabels((HashMap<String, String>) keyValue.clone());
        }

        return store;
    }

    /**
     * store must be non-null, since its getters are called without a check. The address is always
     * passed to a new RealmAddress.
     */
    public RealmStore(Store store) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setStoreId(store.getStoreId());
        this.setName(store.getName());
        this.setAddress(new RealmAddress(store.getAddress()));
        this.setLatitude(store.getLatitude());
        this.setLongitude(store.getLongitude());
        this.setPhone(store.getPhone());
        this.setAmenities(store.getAmenities());
        this.setRecentlyOrdered(store.isRecentlyOrdered());
        this.setFavorite(store.isFavorite());
        this.setStoreNumber(store.getStoreNumber());
        this.setSupportsOrderAhead(store.isSupportsOrderAhead());
        this.setSupportsRewards(store.isSupportsRewards());
        this.setSupportsPayments(store.isSupportsPayments());
        this.setSupportsTips(store.isSupportsTips());
        this.setSupportsDispatch(store.isSupportsDispatch());
        this.setSupportsCurbside(store.isSupportsCurbside());
        this.setSupportsCoupons(store.isSupportsCoupons());
        HashMap<String, String> map = store.getLabels();

        // When the map is null, labels is not touched, and store() then skips labels.
        if (map != null) {

            RealmList<RealmStringGroup> realmLabels = new RealmList<>();
            // The new list is set before it is filled, and entries are added through
            // realmGet$labels(). The items therefore go into the list that getter returns, not
            // straight into the local variable.
            this.realmSet$labels(realmLabels);
            // Entry order follows HashMap iteration, not insertion order. For example,
            // {"a":"x","b":"y"} becomes two RealmStringGroup entries, and store() rebuilds the
            // same map from them.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                RealmStringGroup group = new RealmStringGroup(entry.getKey(), entry.getValue());
                realmGet$labels().add(group);
            }

        }

    }
}
