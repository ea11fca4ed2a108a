/*
 * Holds one restaurant location: its identity, coordinates, contact data, feature flags, labels,
 * disclaimers, delivery fee tiers and per-calendar schedules. A Store is filled either from an
 * OloRestaurant or from a PunchhLocation. applySecondaryStore then copies a few flags, the order
 * id and the labels from a second Store into this one. The @Parcel annotation hands the class to
 * Parceler, whose Store$$Parcelable reads and writes these private fields by name, so renaming a
 * field needs matching changes there. The distance helpers build an Android Location from latitude
 * and longitude and convert the straight-line distance to kilometers, meters or miles.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.location.Location;
import android.text.TextUtils;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloDeliveryFeeTier;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloRestaurant;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhLocation;
import com.seltatix.apps.NomNomStock.Network.Services.StoreService;
import com.seltatix.apps.NomNomStock.Utils.Enums.CalendarType;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import rx.Observable;

@Parcel

public class Store {
    /**
     * Punchh store tags, matched case-insensitively in the PunchhLocation constructor; each one
     * sets a support flag instead of becoming an amenity.
     */
    static final String paymentsTag = "GiftCard";
    static final String orderingTag = "OrderAhead";
    static final String rewardsTag = "Rewards";

    private boolean canDeliver;
    private double latitude;
    /**
     * Starts empty rather than null, so getAmenitiesArray can call isEmpty on a store whose
     * amenities were never set.
     */
    private String amenities = "";

    private String availabilityMessage;

    private Address address;

    private int advanceOrderDays;

    private boolean isAvailable, supportsTips, supportsDispatch, supportsCurbside,
        supportsDineIn, supportsRewards, supportsOrderAhead, supportsCoupons, supportsPayments,
        recentlyOrdered, isFavorite;

    private ArrayList<OloDeliveryFeeTier> deliveryFeeTier;

    private double longitude;

    private int storeId, storeOrderId, utcoffset;

    private HashMap<String, String> labels;

    private String name, zip, phone, storeNumber;

    private List<Disclaimer> disclaimers;

    /**
     * Keyed by CalendarType values; it is final and created empty, so addStoreSchedule works
     * without any setup.
     */
    private final HashMap<String, StoreSchedule> storeScheduleMap = new HashMap<>();

    public Store() {
    }


    public boolean isCanDeliver() {
        return canDeliver;
    }

    /**
     * Replaces any schedule already stored under the same id.
     */
    public void addStoreSchedule(String id, StoreSchedule storeSchedule) {
        storeScheduleMap.put(id, storeSchedule);
    }

    /**
     * Assigns schedules by position: index 0 to Business, 1 to Curbside, 2 to Delivery, 3 to
     * Unknown and 4 to DineIn. Two schedules fill only Business and Curbside; a sixth would index
     * past categories and throw ArrayIndexOutOfBoundsException.
     */
    public void addStoreSchedules(StoreSchedule[] storeSchedules) {
        String[] categories = {CalendarType.Business.val, CalendarType.Curbside.val, CalendarType.Delivery.val,
                CalendarType.Unknown.val, CalendarType.DineIn.val};

        for (int i = 0; i < storeSchedules.length; ++i)
            storeScheduleMap.put(categories[i], storeSchedules[i]);
    }

    public void applyDisclaimers(List<Disclaimer> disclaimers) {
        this.disclaimers = disclaimers;
    }

    /**
     * Overlays tip, dispatch, curbside and coupon support, the order id and the labels from
     * another Store, leaving location, name and the other flags as they were. The other store's
     * labels must be non-null, since clone is called on them; the clone is shallow, so later puts
     * on either map do not appear in the other.
     */
    public void applySecondaryStore(Store store) {
        supportsTips = store.supportsTips;
        supportsDispatch = store.supportsDispatch;
        supportsCurbside = store.supportsCurbside;
        supportsCoupons = store.supportsCoupons;
        storeOrderId = store.storeOrderId;
        labels = (HashMap<String, String>) store.getLabels().clone();
    }

    public boolean canDeliver() {
        return canDeliver;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Store store = (Store) o;
        // Two stores are equal when both storeId and storeNumber match, whatever source built
        // them; hashCode hashes the same two fields so that equal stores share a hash.
        return storeId == store.storeId && Objects.equals(storeNumber, store.storeNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(storeId, storeNumber);
    }

    public Address getAddress() {
        return address;
    }

    public int getAdvanceOrderDays() {
        return advanceOrderDays;
    }

    public String getAmenities() {
        return amenities;
    }


    /**
     * Splits the comma list and sorts it alphabetically, so "Wifi,Patio" gives ["Patio", "Wifi"].
     * The empty check matters because "".split(",") returns one empty string, not an empty array.
     */
    public String[] getAmenitiesArray() {
        if (amenities.isEmpty())
            return new String[0];

        String[] amenitiesArray = amenities.split(",");
        Arrays.sort(amenitiesArray);
        return amenitiesArray;
    }

    public String getAvailabilityMessage() {
        return availabilityMessage;
    }

    public ArrayList<OloDeliveryFeeTier> getDeliveryFeeTier() {
        return deliveryFeeTier;
    }

    /**
     * Joins the text of every disclaimer with no separator, blocking on the Observable until the
     * list is built; a null list returns "", and an empty list also yields "".
     */
    public String getDisclaimer() {
        if (disclaimers != null) {
            return TextUtils.join("", Observable.from(disclaimers)
                .map(disclaimer -> disclaimer.disclaimer)
                .toList()
                .toBlocking()
                .first());
        } else
            return "";
    }

    public List<Disclaimer> getDisclaimers() {
        return disclaimers;
    }

    /**
     * Falls back when labels is null or lacks the key: "Dine In" maps to itself and any other
     * missing name maps to "".
     */
    public String getLabel(String labelName) {
        if (labels != null && labels.containsKey(labelName)) {
            return labels.get(labelName);
        } else {
            return labelName.equals("Dine In") ? "Dine In" : "";
        }
    }

    public HashMap<String, String> getLabels() {
        return labels;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Builds a new Location on each call with only latitude and longitude set.
     */
    public Location getLocation() {
        Location location = new Location("Location");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public int getStoreOrderId() {
        return storeOrderId;
    }

    public StoreSchedule getStoreSchedule(String id) {
        return storeScheduleMap.get(id);
    }



    public int getUtcoffset() {
        return utcoffset;
    }

    public String getZip() {
        return zip;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isRecentlyOrdered() {
        return recentlyOrdered;
    }

    /**
     * True once at least one schedule has been added.
     */
    public boolean isStoreScheduleAvailable(){
        return storeScheduleMap != null && !storeScheduleMap.isEmpty();
    }

    public boolean isSupportsCoupons() {
        return supportsCoupons;
    }

    public boolean isSupportsCurbside() {
        return supportsCurbside;
    }

    public boolean isSupportsDineIn() {
        return supportsDineIn;
    }

    public boolean isSupportsDispatch() {
        return supportsDispatch;
    }

    public boolean isSupportsOrderAhead() {
        return supportsOrderAhead;
    }

    public boolean isSupportsPayments() {
        return supportsPayments;
    }

    public boolean isSupportsRewards() {
        return supportsRewards;
    }

    public boolean isSupportsTips() {
        return supportsTips;
    }

    /**
     * A null target yields 0 rather than a distance. Otherwise the meter distance from
     * Location.distanceTo is divided by StoreService.metersPerKm and passed to
     * FormatterMap.getDoubleWithMaxFractionDigits with 2.
     */
    public double kiloMetersToLocation(Location toLocation) {
        if (toLocation == null)
            return 0;
        double kilometers = getLocation().distanceTo(toLocation) / StoreService.metersPerKm;
        return FormatterMap.getDoubleWithMaxFractionDigits(kilometers, 2);
    }

    /**
     * Same as kiloMetersToLocation without the unit division; a null target again yields 0.
     */
    public double metersToLocation(Location toLocation) {
        if (toLocation == null)
            return 0;
        return FormatterMap.getDoubleWithMaxFractionDigits(getLocation().distanceTo(toLocation), 2);
    }

    /**
     * Works from the meter value that metersToLocation has already limited to two fraction digits,
     * then divides by StoreService.metersPerMile and formats again. A null target reaches the
     * division as 0 meters.
     */
    public double milesToLocation(Location toLocation) {
        double miles = metersToLocation(toLocation) / StoreService.metersPerMile;
        return FormatterMap.getDoubleWithMaxFractionDigits(miles, 2);
    }

    /**
     * Needs address to be set; a null address throws NullPointerException.
     */
    public String nameAndAddress() {
        return name + "\n" + address.getDescription();
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAdvanceOrderDays(int advanceOrderDays) {
        this.advanceOrderDays = advanceOrderDays;
    }

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setLabels(HashMap<String, String> labels) {
        this.labels = labels;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRecentlyOrdered(boolean recentlyOrdered) {
        this.recentlyOrdered = recentlyOrdered;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public void setStoreOrderId(int storeOrderId) { this.storeOrderId = storeOrderId; }

    public void setSupportsCoupons(boolean supportsCoupons) {
        this.supportsCoupons = supportsCoupons;
    }

    public void setSupportsCurbside(boolean supportsCurbside) {
        this.supportsCurbside = supportsCurbside;
    }

    public void setSupportsDispatch(boolean supportsDispatch) {
        this.supportsDispatch = supportsDispatch;
    }

    public void setSupportsOrderAhead(boolean supportsOrderAhead) {
        this.supportsOrderAhead = supportsOrderAhead;
    }

    public void setSupportsPayments(boolean supportsPayments) {
        this.supportsPayments = supportsPayments;
    }

    public void setSupportsRewards(boolean supportsRewards) {
        this.supportsRewards = supportsRewards;
    }

    public void setSupportsTips(boolean supportsTips) {
        this.supportsTips = supportsTips;
    }

    public void setUtcoffset(int utcoffset) {
        this.utcoffset = utcoffset;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public String toString() {
        // Gives city, state and street separated by spaces; like nameAndAddress, it needs a
        // non-null address.
        return getAddress().getCity() + " " + getAddress().getState() + " " + getAddress().getStreet();
    }

    /**
     * Maps an Olo restaurant. restaurantId fills both storeId and storeOrderId, dine-in comes from
     * supportsOADDineIn and order-ahead from supportsOnlineOrdering. Rewards and payments support
     * stay false, disclaimers stays null and amenities stays "". labels and deliveryFeeTier point
     * to the restaurant's own objects rather than copies.
     */
    public Store(final OloRestaurant storeItem) {
        this.storeOrderId = this.storeId = storeItem.restaurantId;
        this.name = storeItem.name;
        // The zip goes both into the Address and into the zip field.
        this.address = new Address(storeItem.streetAddress, null, storeItem.city, storeItem.state, storeItem.zip, null);
        this.latitude = storeItem.latitude;
        this.longitude = storeItem.longitude;
        this.phone = storeItem.telephone;
        this.storeNumber = storeItem.extref;
        this.utcoffset = storeItem.utcoffset;
        this.supportsTips = storeItem.supportsTips;
        this.supportsDispatch = storeItem.supportsDispatch;
        this.canDeliver = storeItem.canDeliver;
        this.supportsDineIn = storeItem.supportsOADDineIn;
        this.supportsCurbside = storeItem.supportsCurbside;
        this.supportsCoupons = storeItem.supportsCoupons;
        this.deliveryFeeTier = storeItem.deliveryFeeTier;
        this.supportsOrderAhead = storeItem.supportsOnlineOrdering;
        this.advanceOrderDays = storeItem.advanceOrderDays;
        this.zip = storeItem.zip;
        this.labels = storeItem.labels;
        this.availabilityMessage = storeItem.availabilitymessage;
        this.isAvailable = storeItem.isAvailable;
        this.recentlyOrdered = false;

    }

    /**
     * Maps a Punchh location. storeOrderId stays 0, and the delivery, tip, dispatch, curbside,
     * dine-in and coupon flags stay false.
     */
    public Store(final PunchhLocation storeItem) {
        this.storeId = storeItem.getLocationId();
        this.name = storeItem.getName();
        this.address = new Address(storeItem.getAddress(), "", storeItem.getCity(), storeItem.getState(), storeItem.getPostalCode(), storeItem.getCountry());
        this.latitude = storeItem.getLatitude();
        this.longitude = storeItem.getLongitude();
        this.phone = storeItem.getPhoneNumber();
        this.storeNumber = storeItem.getStoreNumber();

        // Null tags are treated as an empty list; "".split(",") yields one empty string, which the
        // loop skips.
        String tags = storeItem.getStoreTags();
        if (tags == null)
            tags = "";

        String tagKeys[] = tags.split(",");

        String otherTags = "";
        // Example: "OrderAhead,Wifi,,rewards,Patio" sets supportsOrderAhead and supportsRewards,
        // skips the empty entry and collects "Wifi,Patio,".
        for (String tagKey : tagKeys) {
            if (!tagKey.isEmpty()) {
                if (tagKey.equalsIgnoreCase(orderingTag))
                    this.supportsOrderAhead = true;
                else if (tagKey.equalsIgnoreCase(rewardsTag))
                    this.supportsRewards = true;
                else if (tagKey.equalsIgnoreCase(paymentsTag))
                    this.supportsPayments = true;
                else
                    otherTags += tagKey + ",";
            }
        }

        // Drops the trailing comma, so the example above stores "Wifi,Patio". With no other tags,
        // amenities keeps its "" default.
        if (otherTags.length() > 0)
            this.amenities = otherTags.substring(0, otherTags.length() - 1);

    }


}
