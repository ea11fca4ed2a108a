/*
 * Persists a store's identity, location, contact details, feature flags and labels as a Realm
 * object and converts it to and from the app's Store model. The Store constructor copies every
 * field and turns the model's label map into a RealmList of RealmStringGroup key/value entries.
 * store() does the reverse and rebuilds a HashMap from that list. Public accessors go through
 * realmGet$/realmSet$ methods that read and write the private fields, and a proxy subclass can
 * override them.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.Store;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmList;

import java.util.HashMap;
import java.util.Map;

public class RealmStore extends RealmObject {
    private int storeId;
    private String name;
    /**
     * Nested Realm object; store() converts it with address() only when it is non-null.
     */
    private RealmAddress address;
    private double latitude;
    private double longitude;
    private String phone;
    private String amenities;

    private boolean recentlyOrdered;
    /**
     * Reached through isFavorite/setFavorite, whose names drop the "is" that the
     * realmGet$/realmSet$ pair keeps.
     */
    private boolean isFavorite;
    private String storeNumber;
    private boolean supportsOrderAhead;
    private boolean supportsRewards;
    private boolean supportsPayments;
    private boolean supportsTips;
    private boolean supportsDispatch;
    private boolean supportsCurbside;
    /**
     * Label key/value pairs held as a list, because the model keeps them as a HashMap. This stays
     * null when the source Store had no label map.
     */
    private RealmList<RealmStringGroup> labels;

    /**
     * No-argument constructor: a RealmObjectProxy instance gets realm$injectObjectContext, and
     * otherwise the fields keep Java defaults: 0, false, 0.0 or null.
     */
    public RealmStore() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmAddress getAddress() {
        return realmGet$address();
    }

    public String getAmenities() {
        return realmGet$amenities();
    }

    /**
     * Returns the same list this object holds, not a copy, so adding to it changes the stored
     * labels.
     */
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

    public boolean isFavorite() {
        return realmGet$isFavorite();
    }

    public boolean isRecentlyOrdered() {
        return realmGet$recentlyOrdered();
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
     * Builds a fresh Store from the current values, reading every field through the getters so a
     * proxy's overridden accessors take effect.
     */
    public Store store() {
        Store store = new Store();
        store.setStoreId(getStoreId());
        store.setName(getName());
        // A null address is passed on as null rather than calling address() on it, which would
        // throw.
        store.setAddress(getAddress() == null ? null : getAddress().address());
        store.setLatitude(getLatitude());
        store.setLongitude(getLongitude());
        store.setPhone(getPhone());
        store.setAmenities(getAmenities());
        store.setRecentlyOrdered(isRecentlyOrdered());
        store.setFavorite(isFavorite());
        store.setStoreNumber(getStoreNumber());
        store.setSupportsOrderAhead(isSupportsOrderAhead());
        store.setSupportsRewards(isSupportsRewards());
        store.setSupportsPayments(isSupportsPayments());
        store.setSupportsTips(isSupportsTips());
        store.setSupportsCurbside(isSupportsCurbside());
        store.setSupportsDispatch(isSupportsDispatch());

        // Label conversion runs only for a non-null list; a null list leaves the Store's labels
        // untouched by this method, and an empty list yields an empty map.
        RealmList<RealmStringGroup> labels = getLabels();
        if (labels != null) {
            HashMap<String, String> labelsHashMap = new HashMap<>();
            for (RealmStringGroup label : labels) {
                // Keys that appear more than once keep the value of the last matching entry in
                // list order. For example, entries ("a","1"), ("a","2") give {"a"="2"}.
                labelsHashMap.put(label.getKey(), label.getValue());
            }
            // HashMap.clone returns Object, so the cast is needed to match setLabels' HashMap
            // parameter.
            store.setLabels((HashMap<String, String>) labelsHashMap.clone());
        }

        return store;
    }

    /**
     * store must be non-null, because its getters are called without checks. Context injection
     * comes first so that a proxy is ready for the realmSet$ calls that follow.
     */
    public RealmStore(Store store) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$storeId(store.getStoreId());
        realmSet$name(store.getName());
        // The address is always wrapped in a new RealmAddress, so an object built here never holds
        // a null address reference.
        realmSet$address(new RealmAddress(store.getAddress()));
        realmSet$latitude(store.getLatitude());
        realmSet$longitude(store.getLongitude());
        realmSet$phone(store.getPhone());
        realmSet$amenities(store.getAmenities());
        realmSet$recentlyOrdered(store.isRecentlyOrdered());
        realmSet$isFavorite(store.isFavorite());
        realmSet$storeNumber(store.getStoreNumber());
        realmSet$supportsOrderAhead(store.isSupportsOrderAhead());
        realmSet$supportsRewards(store.isSupportsRewards());
        realmSet$supportsPayments(store.isSupportsPayments());
        realmSet$supportsTips(store.isSupportsTips());
        realmSet$supportsDispatch(store.isSupportsDispatch());
        realmSet$supportsCurbside(store.isSupportsCurbside());

        // Labels are copied only when the model has a map; otherwise the labels field stays null.
        // An empty map gives an empty list.
        HashMap<String, String> labels = store.getLabels();
        if (labels != null) {
            // The list must be set before the loop, because each entry is appended through
            // realmGet$labels() and a null field would throw on add.
            realmSet$labels(new RealmList<>());
            // HashMap iteration order is unspecified, so list order can differ from insertion
            // order. The key/value pairs survive a round trip, though: {"a"="1","b"="2"} becomes
            // two entries, and store() rebuilds the same map.
            for (Map.Entry<String, String> entry : labels.entrySet()) {
                RealmStringGroup label = new RealmStringGroup(entry.getKey(), entry.getValue());
                realmGet$labels().add(label);
            }
        }
    }

    public RealmAddress realmGet$address() {
        return address;
    }

    public String realmGet$amenities() {
        return amenities;
    }

    public boolean realmGet$isFavorite() {
        return isFavorite;
    }

    /**
     * Returns a raw RealmList; getLabels hands it out as RealmList<RealmStringGroup> through an
     * unchecked conversion.
     */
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

    /**
     * Takes a raw RealmList, so nothing at compile time checks that its elements are
     * RealmStringGroup, which store() relies on when it iterates.
     */
    public void realmSet$labels(RealmList labels) {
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
}
