package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.apps.NomNomStock.Model.Disclaimer;
import com.seltatix.apps.NomNomStock.Model.Address;
import android.location.Location;
import android.text.TextUtils;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.Enums.CalendarType;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhLocation;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloDeliveryFeeTier;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloRestaurant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcel;

import rx.Observable;

import rx.functions.Func1;

/**
 * This class is used to hold information associated with a store.
 * <p></p>
 * The class will hold information about the store and the configuration for the store. This will include store schedules as well other relevant information.
 */

@Parcel
public class Store
{
    /**
     * storeId decides equality together with storeNumber. The Olo constructor also copies it into
     * storeOrderId.
     */
    private int storeId;
    private String storeNumber;
    private String zip;
    private String name;
    private String phone;
    private double latitude;
    private double longitude;
    private String availabilityMessage;
    private boolean isAvailable;
    private boolean isFavorite;
    private Address address;
    private boolean recentlyOrdered;
    private boolean supportsTips;
    private boolean supportsRewards;
    private boolean supportsPayments;
    private boolean canDeliver;
    private boolean supportsOrderAhead;
    private boolean supportsDispatch;
    private boolean supportsCurbside;
    private boolean supportsDineIn;
    /**
     * This starts as an empty string so getAmenitiesArray works on stores built from Olo data,
     * which never set amenities.
     */
    private String amenities = "";
    private int storeOrderId;
    private int advanceOrderDays;
    private HashMap<String,String> labels;
    private ArrayList<OloDeliveryFeeTier> deliveryFeeTier;
    /**
     * The map is created here and in each constructor. Reading from a parcel can still replace it
     * with null, which is why isStoreScheduleAvailable checks for null.
     */
    private HashMap<String, StoreSchedule> storeScheduleMap = new HashMap<>();
    private List<Disclaimer> disclaimers;

    /**
     * The Punchh constructor matches store tags against these names, ignoring case. Any other tag
     * is kept as an amenity.
     */
    final static String paymentsTag = "GiftCard";
    final static String orderingTag = "OrderAhead";
    final static String rewardsTag = "Rewards";

    //<editor-fold desc="Construction">
    public Store(OloRestaurant oloRestaurant) {
        // Both ids start as the Olo restaurant id. applySecondaryStore may later replace
        // storeOrderId, so orders can go to a different id than storeId.
        this.storeOrderId = this.storeId = oloRestaurant.restaurantId;
        this.name = oloRestaurant.name;
        this.address = new Address(oloRestaurant.streetAddress, null,
                oloRestaurant.city,oloRestaurant.state,oloRestaurant.zip,null);
        this.latitude = oloRestaurant.latitude;
        this.longitude = oloRestaurant.longitude;
        this.phone = oloRestaurant.telephone;
        // The Olo extref becomes storeNumber, which equals compares alongside storeId.
        this.storeNumber = oloRestaurant.extref;
        this.supportsTips = oloRestaurant.supportsTips;
        this.supportsDispatch = oloRestaurant.supportsDispatch;
        this.canDeliver = oloRestaurant.canDeliver;
        this.supportsDineIn = oloRestaurant.supportsOADDineIn;
        this.supportsCurbside = oloRestaurant.supportsCurbside;
        this.deliveryFeeTier = oloRestaurant.deliveryFeeTier;
        this.supportsOrderAhead = oloRestaurant.supportsOnlineOrdering;
        this.advanceOrderDays = oloRestaurant.advanceOrderDays;
        this.zip = oloRestaurant.zip;
        this.labels = oloRestaurant.labels;
        this.availabilityMessage = oloRestaurant.availabilitymessage;
        this.isAvailable = oloRestaurant.isAvailable;
        recentlyOrdered = false;
    }
    /**
     * Builds a store from Punchh location data. Fields only the Olo constructor sets, such as
     * canDeliver, supportsTips, labels, deliveryFeeTier and storeOrderId, keep their defaults of
     * false, null or 0.
     */
    public Store(PunchhLocation location)
    {
        //<editor-fold desc="Required Fields">
        storeId = location.getLocationId();
        name = location.getName();
        address = new Address(location.getAddress(), "", location.getCity(), location.getState(), location.getPostalCode(), location.getCountry());
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        phone = location.getPhoneNumber();
        storeNumber = location.getStoreNumber();
        //</editor-fold>

        //<editor-fold desc="Optional Fields">
        //Parse the string and setup the correct behavior.
        String tags = location.getStoreTags();
        // A null tag string is treated as empty. Splitting it gives a single empty entry, which
        // the loop skips.
        if (tags == null) {tags = "";}
        String added = "";
        // Tags are compared whole, ignoring case but not spaces, so " Rewards" becomes an amenity.
        // Example: "OrderAhead,Patio,rewards,Wifi" sets supportsOrderAhead and supportsRewards and
        // leaves amenities as "Patio,Wifi".
        for (String tag : tags.split(",")) {
            // Empty entries from doubled or trailing commas are dropped rather than kept as blank
            // amenities.
            if (!tag.isEmpty()) {
                if (tag.equalsIgnoreCase(orderingTag)) {
                    supportsOrderAhead = true;
                } else if (tag.equalsIgnoreCase(rewardsTag)) {
                    supportsRewards = true;
                } else if (tag.equalsIgnoreCase(paymentsTag)) {
                    supportsPayments = true;
                } else {
                    added += tag + ",";
                }
            }
        }
        // Removes the comma added after the last kept tag. With no kept tags, amenities stays
        // empty.
        amenities = added.length() > 0 ? added.substring(0, added.length() - 1) : added;
        //</editor-fold>

        //This will ensure the map is initialized.
        storeScheduleMap = new HashMap<>();
    }
    /**
     * Store$$Parcelable.read uses this constructor and then fills every field by reflection.
     */
    public Store() {
        storeScheduleMap = new HashMap<>();
    }
    //</editor-fold>

    //<editor-fold desc="Getters">
    /**
     * This will provide the address for the store.
     *
     * @return The address for the store.
     */
    public Address getAddress(){return address;}

    /**
     * This is the number of days in advance an order can be placed.
     *
     * @return The number of days a customer can place an order in advance.
     */
    public int getAdvanceOrderDays() {
        return advanceOrderDays;
    }

    /**
     * This is the string that has all possible amenities.
     * <p></p>
     * Amenities may describe custom services at the store.
     * <p></p>
     * The services are separate by a , with not spaces.
     *
     * @return The amenities as string.
     */
    public String getAmenities(){return amenities;}

    /**
     * This will split the amenities string separated by a , and return into an array.
     * <p></p>
     * Amenities may describe custom services at the store.
     *
     * @return The amenities string is split into an array and sorted alphabetically.
     */
    public String[] getAmenitiesArray()
    {
        // This check is needed because splitting an empty string yields one empty element, which
        // would show as a blank amenity.
        if(amenities.isEmpty())return new String[0];
        String[] split = amenities.split(",");
        // Only the new array is sorted, not the stored string. The order is case-sensitive, so
        // "Wifi" sorts before "patio".
        Arrays.sort(split);
        return split;
    }

    /**
     * This holds the message for the store short of being closed.
     * <p></p>
     * The message may indicate an event that is effecting the store.
     *
     * @return Provides a message about the store.
     */
    public String getAvailabilityMessage() {
        return availabilityMessage;
    }

    /**
     * The array list of delivery fee tiers for the current store.
     * <p></p>
     * When placing orders using delivery the store will have the fee specified.
     *
     * @return The array list of delivery fee tiers.
     */
    public ArrayList<OloDeliveryFeeTier> getDeliveryFeeTier() {
        return deliveryFeeTier;
    }

    /**
     * The disclaimer for the store.
     * <p></p>
     * Each disclaimer's text will have duplicated removed.  Each disclaimers text will be joined together without spaces.
     *
     * @return The disclaimer text for the store.
     */
    public String getDisclaimer() {
        // Null texts are dropped and repeated texts kept once before joining with no separator. A
        // null list gives an empty string rather than null.
        return disclaimers != null ? TextUtils.join("", Observable.from(disclaimers).map(new Func1<Disclaimer, String>() {
            @Override
            public String call(Disclaimer disclaimer) {
                return disclaimer.disclaimer;
            }
        }).filter(text -> text != null).distinct().toList().toBlocking().first()) : "";
    }

    /**
     * The array list of disclaimers for the store.
     *
     * @return Disclaimers for the store.
     */
    public List<Disclaimer> getDisclaimers() {
        return disclaimers;
    }

    /**
     * This with a key will get the text associated with a label.  These labels are custom to the app.
     *
     * @param key The key for the specific label that will be returned.
     * @return The text associated with the label.
     */
    public String getLabel(String key) {
        // containsKey is checked first, so a key mapped to null returns null instead of falling
        // through.
        if(labels != null && labels.containsKey(key)) return labels.get(key);
        // Only "Dine In" has a built-in fallback text. Any other missing key gives an empty
        // string.
        if(key.equals("Dine In")) return "Dine In";
        return "";
    }

    /**
     * This will provide all labels for the store.
     *
     * @return The labels for the store.
     */
    public HashMap<String, String> getLabels() {
        return labels;
    }

    /**
     * The latitude of the store.
     *
     * @return The latitude as a double value.
     */
    public double getLatitude(){return latitude;}

    /**
     * The location for the store with the latitude and longitude are set.
     *
     * @return The location of the store that is set to the stores latitude and longitude.
     */
    public Location getLocation(){
        // The provider name is only a label. A new Location is made on each call and carries just
        // latitude and longitude.
        Location current = new Location("Location");
        current.setLatitude(latitude);
        current.setLongitude(longitude);
        return current;
    }

    /**
     * The longitude of the store.
     *
     * @return longitude for the store
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * The name of the store.
     * <p></p>
     * This would be location specific such as Target-1032 Downtown.
     *
     * @return The name of the specific store.
     */
    public String getName(){return name;}

    /**
     * The Phone number for the specific store.
     *
     * @return  Return the phone number from the store.
     */
    public String getPhone() {
        return phone;
    }

    /**
     * This will provide the store id for the store.
     *
     * @return The store id for the specific store.
     */
    public int getStoreId(){return storeId;}
    /**
     * storeOrderId is the id used when ordering. It equals storeId for Olo-built stores until
     * applySecondaryStore changes it, and it is 0 for Punchh-built stores unless set.
     */
    public String getStoreNumber(){return storeNumber;}
    public int getStoreOrderId() {
        return storeOrderId;
    }
    /**
     * This will provide a specific schedule for a category.
     *
     * @param category The needed category for the schedule.
     * @return The StoreSchedule for that category or null.
     */
    public StoreSchedule getStoreSchedule(String category) { return storeScheduleMap.get(category); }
    /**
     * This is the zip code for the store.
     *
     * @return The zip for the store.
     */
    public String getZip(){return zip;}
    //</editor-fold>

    //<editor-fold desc="Boolean Getters">
    /**
     * This will indicate if the store is available to be ordered from.
     *
     * @return If the store is available.
     */
    public boolean isAvailable(){return isAvailable;}

    /**
     * Is the store allowed to do deliveries.
     *
     * @return True the store can allow deliveries.
     */
    public boolean isCanDeliver() {
        return canDeliver;
    }

    /**
     * This will determine if the store is part of the favorite list.
     *
     * @return The store has been added to the favorite list.
     */
    public boolean isFavorite(){return isFavorite;}

    /**
     * The store has been ordered from recently.
     *
     * @return True the store has been recently ordered from by the user.
     */
    public boolean isRecentlyOrdered() {
        return recentlyOrdered;
    }

    /**
     * The store has a schedule available.
     *
     * @return A store schedule is available for the store.
     */
    public boolean isStoreScheduleAvailable() { return storeScheduleMap != null && !storeScheduleMap.isEmpty(); }

    /**
     * The store can curbside delivery.
     *
     * @return True the store can allow curbside delivery.
     */
    public boolean isSupportsCurbside()
    {
        return supportsCurbside;
    }

    /**
     * Does the store take orders for a table.
     *
     * @return The store can take orders at a table.
     */
    public boolean isSupportsDineIn() {
        return supportsDineIn;
    }

    /**
     * Can the store make orders for Pick Up and Delivery.
     *
     * @return The store can make orders for Pick up and Delivery orders.
     */
    public boolean isSupportsDispatch() {
        return supportsDispatch;
    }

    /**
     * Does this support order ahead.
     *
     * @return True the store takes orders in advance for Pick Up and Delivery orders.
     */
    public boolean isSupportsOrderAhead(){return supportsOrderAhead;}


    /**
     * Does the payment system set for the store.
     *
     * @return True the store using payments.
     */
    public boolean isSupportsPayments() {
        return supportsPayments;
    }

    /**
     * Does the store support rewards.
     *
     * @return True the store has rewards and rewards can be applied.
     */
    public boolean isSupportsRewards() {
        return supportsRewards;
    }

    /**
     * Does the store support tipping for orders.
     *
     * @return True tipping can be used for orders at the store.
     */
    public boolean isSupportsTips() {
        return supportsTips;
    }
    //</editor-fold>

    //<editor-fold desc="Store Schedules">
    public void addStoreSchedule(String key, StoreSchedule schedule){
        // A schedule already stored under the same key is replaced.
        storeScheduleMap.put(key,schedule);
    }

    /**
     * Schedules are mapped by position: index 0 Business, 1 Curbside, 2 Delivery, 3 Unknown, 4
     * DineIn. More than five schedules throws ArrayIndexOutOfBoundsException, and fewer leave the
     * later keys as they were.
     */
    public void addStoreSchedules(StoreSchedule[] schedules){
        String[] keys = new String[]{CalendarType.Business.val, CalendarType.Curbside.val, CalendarType.Delivery.val, CalendarType.Unknown.val, CalendarType.DineIn.val};
        for (int i = 0; i < schedules.length; i++) {storeScheduleMap.put(keys[i], schedules[i]);}
    }

    //</editor-fold>

    //<editor-fold desc="Update Store">
    /**
     * This will process a list of disclaimers and set the disclaimer information.
     *
     * @param disclaimers The list of disclaimers that will be set to the store.
     */
    public void applyDisclaimers(List<Disclaimer> disclaimers) {
        this.disclaimers = disclaimers;
    }

    /**
     * Takes only tips, dispatch, curbside, storeOrderId and labels from the other store. Name,
     * address, storeId, canDeliver and dine-in stay as they are. The other store's labels must not
     * be null.
     */
    public void applySecondaryStore(Store store){
        this.supportsTips = store.supportsTips;
        this.supportsDispatch = store.supportsDispatch;
        this.supportsCurbside = store.supportsCurbside;
        storeOrderId = store.storeOrderId;
        // The map is cloned so later changes to either store's labels do not affect the other. The
        // String keys and values themselves are shared.
        labels = (HashMap<String,String>)store.getLabels().clone();
    }

    /**
     * The store can deliver items to a user.
     *
     * @return The store can allow orders to be delivered.
     */
    public boolean canDeliver() {
        return canDeliver;
    }

    /**
     * This will set the address for the store.
     * <p></p>
     * The address will hold details about the address of the store.
     *
     * @param address The address of the store.
     */
    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * This will set the number of days a user can specify an order in advance for the store.
     * <p></p>
     * The advance order days will setup how far in advance the user can order an order for pick up or delivery.
     *
     * @param advanceOrderDays The days before an order can be placed for the future.
     */
    public void setAdvanceOrderDays(int advanceOrderDays) {
        this.advanceOrderDays = advanceOrderDays;
    }

    /**
     * This will set the amenities. The amenities can come from the API of be manually changed for the application.
     *
     * @param amenities The amenities string for the store. The string must use a , to indicate that there are more than one amenity to provide.
     */
    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    /**
     * This will indicate if the store will be added to the user favorite store list.
     *
     * @param favorite The store will be set as a favorite.
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * This will set the labels to be used with the store.
     *
     * @param labels The labels for the specific store.
     */
    public void setLabels(HashMap<String, String> labels) {
        this.labels = labels;
    }

    /**
     * This will set the latitude for the store.
     *
     * @param latitude The latitude of the store.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * This will set the longitude for the store.
     * <p></p>
     * If this is not set for the store then it will be set to (0,0) which may result in some distance issues.
     *
     * @param longitude The longitude of the store.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * This is the name of the store.
     * <p></p>
     * The name will describe the store name.
     *
     * @param name The name of the store.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * This will set the phone number of the store.
     *
     * @param phone The phone number of the store.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * This will indicate if the store has been recently ordered.
     *
     * @param recentlyOrdered Indicates if the store was recently ordered.
     */
    public void setRecentlyOrdered(boolean recentlyOrdered) {
        this.recentlyOrdered = recentlyOrdered;
    }

    /**
     * This will set the store id for the store.
     *
     * @param storeId The store id for the store.
     */
    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * This will set the store number for the store.
     *
     * @param storeNumber The store number for the store.
     */
    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    /**
     * This will set the store order id. The store order id will be used when order.
     *
     * @param storeOrderId The id used when setting up an order to the store.
     */
    public void setStoreOrderId(int storeOrderId) {
        this.storeOrderId = storeOrderId;
    }

    /**
     * This will set that the store can do curbside deliveries.
     * <p></p>
     * <b>Default:</b> The default value will be false.
     *
     * @param supportsCurbside The store support curbside deliveries
     */
    public void setSupportsCurbside(boolean supportsCurbside) {
        this.supportsCurbside = supportsCurbside;
    }

    /**
     * The store supports dispatching orders.
     * <p></p>
     * <b>Default:</b> The default value will be false.
     *
     * @param supportsDispatch The store supports dispatching orders to a user.
     */
    public void setSupportsDispatch(boolean supportsDispatch) {
        this.supportsDispatch = supportsDispatch;
    }

    /**
     * This will indicate that a store supports ordering ahead.
     * <p></p>
     * <b>Default:</b> The default value will be false.
     *
     * @param supportsOrderAhead The store supports order ahead ordering for meals.
     */
    public void setSupportsOrderAhead(boolean supportsOrderAhead) {
        this.supportsOrderAhead = supportsOrderAhead;
    }

    /**
     * This will set that the store uses payments for the store.
     * <p></p>
     * <b>Default:</b> The default value will be false.
     *
     * @param supportsPayments The store support payments.
     */
    public void setSupportsPayments(boolean supportsPayments) {
        this.supportsPayments = supportsPayments;
    }

    /**
     * This will set that the store supports rewards.
     * <p></p>
     * <b>Default:</b> The default value will be false.
     *
     * @param supportsRewards The store support rewards.
     */
    public void setSupportsRewards(boolean supportsRewards) {
        this.supportsRewards = supportsRewards;
    }

    /**
     * The store supports tipping.
     * <p></p>
     * <b>Default:</b> The default value will be false.
     *
     * @param supportsTips The store support tipping.
     */
    public void setSupportsTips(boolean supportsTips) {
        this.supportsTips = supportsTips;
    }

    /**
     * This will set the store zip code.
     *
     * @param zip The zip of the store.
     */
    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public String toString() {
        // Requires a non-null address.
        return getAddress().getCity() + " " +getAddress().getState() + " " +getAddress().getStreet();
    }


    //</editor-fold>

    //<editor-fold desc="Distance From Store">
    /**
     * This will have the number of miles that are from the passed in location.
     *
     * @param from The location that the distance is made from.
     * @return The number of miles that this store is from the passed in location.
     */
    public double milesToLocation(Location from) {
        // Goes through metersToLocation, so a null location gives 0. The meter value is already
        // limited to two fraction digits before it is divided.
        return FormatterMap.getDoubleWithMaxFractionDigits(metersToLocation(from) / StoreService.metersPerMile, 2);
    }

    /**
     * This will have the number of kilometers that are from the passed in location.
     *
     * @param from The location that the distance is made from.
     * @return The number of kilometers that this store is from the passed in location.
     */
    public double kiloMetersToLocation(Location from){
        // A null location gives 0, the same result as a location at the store itself.
        if(from == null) return 0;
        return FormatterMap.getDoubleWithMaxFractionDigits(getLocation().distanceTo(from)/StoreService.metersPerKm,2);
    }

    /**
     * This will have the number of meters that are from the passed in location.
     *
     * @param from The location that the distance is made from.
     * @return The number of meters that this store is from the passed in location.
     */
    public double metersToLocation(Location from){
        if(from == null) return 0;
        // distanceTo returns meters as a float, which is widened here to double.
        return FormatterMap.getDoubleWithMaxFractionDigits(getLocation().distanceTo(from),2);
    }
    //</editor-fold>

    public String nameAndAddress(){ return name + "\n" + address.getDescription(); }

    /**
     * Two stores are equal when storeId and storeNumber match, and both storeNumbers may be null.
     * Other fields, such as name or favorite state, are ignored.
     */
    @Override
    public boolean equals(Object o){
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Store other = (Store) o;
        if(storeId != other.storeId) return false;
        return storeNumber != null ? storeNumber.equals(other.storeNumber) : other.storeNumber == null;
    }

    @Override
    public int hashCode(){
        return 31 * storeId + (storeNumber != null ? storeNumber.hashCode() : 0);
    }
}
