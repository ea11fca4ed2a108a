/*
 * Flattens a Store into an Android Parcel and rebuilds it. Each private field is read and written
 * by reflection through InjectionUtil, so Store needs no accessors for them. write and read must
 * walk the fields in exactly the same order, because the Parcel holds no field names, only a
 * sequence of ints, doubles, strings and serialized values. An IdentityCollection is shared with
 * the nested StoreSchedule, Disclaimer and Address writers, so an object met twice in one parcel
 * is sent once and later referenced by its integer key. CREATOR and writeToParcel are the Android
 * entry points: each starts a fresh IdentityCollection and hands off to the static read or write.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloDeliveryFeeTier;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

public class Store$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * The wrapped Store, set by the constructor and handed back by getParcel; write only reads its
     * fields.
     */
    private Store store$$0;

    /**
     * Android looks up this static field by name to rebuild instances when a parcel is read.
     */
    public static final Creator<Store$$Parcelable> CREATOR
            = new Creator<Store$$Parcelable>() {
        @Override
        public Store$$Parcelable[] newArray(int size) {
            return new Store$$Parcelable[size];
        }

        @Override
        public Store$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets a fresh IdentityCollection, so identities are matched only within one
            // parcel.
            return new Store$$Parcelable(Store$$Parcelable.read(parcel, new IdentityCollection()));
        }
    };

    public Store$$Parcelable(Store store) {
        this.store$$0 = store;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Starts a fresh IdentityCollection so the keys written here line up with the fresh
        // collection that createFromParcel passes to read.
        write(store$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an identity key first. A store already in identityMap gets only that key, so a second
     * reference to the same object in one parcel costs one int and reads back as the same
     * instance.
     */
    public static void write(Store store, Parcel parcel, int parcelFlags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(store);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // A new store is registered before its fields are written, so a nested object that
            // points back to it is written as a key instead of recursing forever.
            int key = identityMap.put(store);

            parcel.writeInt(key);

            // Booleans go out as 1 or 0, and read compares with 1, so any other int would come
            // back as false.
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, Store.class, store, "supportsPayments")).booleanValue() ? 1 : 0);
            parcel.writeString((String) InjectionUtil.getField(String.class, Store.class, store, "amenities"));
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, Store.class, store, "isAvailable")).booleanValue() ? 1 : 0);
            parcel.writeString((String) InjectionUtil.getField(String.class, Store.class, store, "storeNumber"));
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, Store.class, store, "supportsOrderAhead")).booleanValue() ? 1 : 0);
            parcel.writeDouble((Double) InjectionUtil.getField(double.class, Store.class, store, "latitude"));
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, Store.class, store, "supportsCurbside")).booleanValue() ? 1 : 0);
            parcel.writeInt((Integer) InjectionUtil.getField(int.class, Store.class, store, "advanceOrderDays"));
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, Store.class, store, "canDeliver")).booleanValue() ? 1 : 0);
            // Nullable collections are written as a size prefix followed by the entries, with -1
            // standing for null. For example, a map with two schedules writes 2, then key,
            // schedule, key, schedule, while a null map writes only -1.
            if (InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "storeScheduleMap") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((HashMap) InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "storeScheduleMap")).size());
                for (Map.Entry<String, StoreSchedule> entry : ((HashMap<String, StoreSchedule>) InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "storeScheduleMap")).entrySet()) {
                    parcel.writeString((String) entry.getKey());
                    // Passes the same identityMap down, so a schedule shared between entries, or
                    // with other objects in the parcel, is written once.
                    StoreSchedule$$Parcelable.write((StoreSchedule) entry.getValue(), parcel, parcelFlags, identityMap);
                }

            }
            if (InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "disclaimers") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((List) InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "disclaimers")).size());
                for (Disclaimer disclaimer : (List<Disclaimer>) InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "disclaimers")) {
                    Disclaimer$$Parcelable.write(disclaimer, parcel, parcelFlags, identityMap);
                }

            }
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, Store.class, store, "supportsRewards")).booleanValue() ? 1 : 0);
            if (InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "deliveryFeeTier") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((ArrayList) InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "deliveryFeeTier")).size());
                for (OloDeliveryFeeTier oloDeliveryFeeTier : (ArrayList<OloDeliveryFeeTier>) InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "deliveryFeeTier")) {
                    // Each fee tier goes through Java serialization, which relies on
                    // OloDeliveryFeeTier implementing Serializable; read casts readSerializable
                    // back to the same type.
                    parcel.writeSerializable(oloDeliveryFeeTier);
                }

            }
            parcel.writeDouble((Double) InjectionUtil.getField(double.class, Store.class, store, "longitude"));
            parcel.writeString((String) InjectionUtil.getField(String.class, Store.class, store, "availabilityMessage"));
            parcel.writeString((String) InjectionUtil.getField(String.class, Store.class, store, "zip"));
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, Store.class, store, "supportsTips")).booleanValue() ? 1 : 0);
            // Address is handed to its own writer with the shared identityMap and sits between
            // supportsTips and storeId in the stream.
            Address$$Parcelable.write((Address) InjectionUtil.getField(Address.class, Store.class, store, "address"), parcel, parcelFlags, identityMap);
            parcel.writeInt((Integer) InjectionUtil.getField(int.class, Store.class, store, "storeId"));
            if (InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "labels") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((HashMap) InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "labels")).size());
                // Each label entry is written as a key string followed by its value string.
                for (Map.Entry<String, String> entry2 : ((HashMap<String, String>) InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "labels")).entrySet()) {
                    parcel.writeString((String) entry2.getKey());
                    parcel.writeString((String) entry2.getValue());
                }

            }
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, Store.class, store, "supportsDineIn")).booleanValue() ? 1 : 0);
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, Store.class, store, "recentlyOrdered")).booleanValue() ? 1 : 0);
            parcel.writeInt((Integer) InjectionUtil.getField(int.class, Store.class, store, "storeOrderId"));
            parcel.writeString((String) InjectionUtil.getField(String.class, Store.class, store, "phone"));
            parcel.writeString((String) InjectionUtil.getField(String.class, Store.class, store, "name"));
            parcel.writeInt((Integer) InjectionUtil.getField(int.class, Store.class, store, "utcoffset"));
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, Store.class, store, "supportsCoupons")).booleanValue() ? 1 : 0);
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, Store.class, store, "supportsDispatch")).booleanValue() ? 1 : 0);
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, Store.class, store, "isFavorite")).booleanValue() ? 1 : 0);
        }
    }

    /**
     * Mirrors write: the first int is the identity key written there. A known key that is still
     * reserved means this store is still being built further up the call stack, so the instance
     * loop cannot be resolved and an exception is thrown. A known, filled key returns the instance
     * built earlier in the same parcel.
     */
    public static Store read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Store) identityMap.get(identity);
            }
        } else {
            // Reserves a slot and stores the empty instance before any field is read, so nested
            // readers that meet this store's key get this same object back.
            int key = identityMap.reserve();
            Store Store_instance = new Store();
            identityMap.put(key, Store_instance);

            // Reads from here on must match the write order above one for one; a single read out
            // of step would shift every later value into the wrong field.
            InjectionUtil.setField(Store.class, Store_instance, "supportsPayments", parcel.readInt() == 1);
            InjectionUtil.setField(Store.class, Store_instance, "amenities", parcel.readString());
            InjectionUtil.setField(Store.class, Store_instance, "isAvailable", parcel.readInt() == 1);
            InjectionUtil.setField(Store.class, Store_instance, "storeNumber", parcel.readString());
            InjectionUtil.setField(Store.class, Store_instance, "supportsOrderAhead", parcel.readInt() == 1);
            InjectionUtil.setField(Store.class, Store_instance, "latitude", parcel.readDouble());
            InjectionUtil.setField(Store.class, Store_instance, "supportsCurbside", parcel.readInt() == 1);
            InjectionUtil.setField(Store.class, Store_instance, "advanceOrderDays", parcel.readInt());
            InjectionUtil.setField(Store.class, Store_instance, "canDeliver", parcel.readInt() == 1);


            int scheduleTmpStore;
            scheduleTmpStore = parcel.readInt();
            // A negative size means the writer saw null, so the field is set back to null and the
            // loop runs zero times; otherwise the map is pre-sized from the entry count.
            HashMap<String, StoreSchedule> trialMap = scheduleTmpStore < 0 ? null : new HashMap<>(MapsUtil.initialHashMapCapacity(scheduleTmpStore));

            // Each entry reads the key string and then the nested schedule, in the same order as
            // the write loop.
            for (int i = 0; i < scheduleTmpStore; ++i)
                trialMap.put(parcel.readString(), StoreSchedule$$Parcelable.read(parcel, identityMap));

            InjectionUtil.setField(Store.class, Store_instance, "storeScheduleMap", trialMap);

            int disclaimersSize = parcel.readInt();
            // Same -1-for-null rule as the schedule map; the list is created with the exact entry
            // count as its capacity.
            ArrayList<Disclaimer> disclaimerList = disclaimersSize < 0 ? null : new ArrayList<Disclaimer>(disclaimersSize);

            for (int i = 0; i < disclaimersSize; ++i)
                disclaimerList.add(Disclaimer$$Parcelable.read(parcel, identityMap));

            InjectionUtil.setField(Store.class, Store_instance, "disclaimers", disclaimerList);


            InjectionUtil.setField(Store.class, Store_instance, "supportsRewards", parcel.readInt() == 1);

            int deliverySize = parcel.readInt();
            // Follows the same -1-for-null rule, with each element read back through
            // readSerializable.
            ArrayList<OloDeliveryFeeTier> deliveryFeeTiers = deliverySize < 0 ? null : new ArrayList<OloDeliveryFeeTier>(deliverySize);

            for (int i = 0; i < deliverySize; ++i)
                deliveryFeeTiers.add((OloDeliveryFeeTier) parcel.readSerializable());

            InjectionUtil.setField(Store.class, Store_instance, "deliveryFeeTier", deliveryFeeTiers);

            InjectionUtil.setField(Store.class, Store_instance, "longitude", parcel.readDouble());
            InjectionUtil.setField(Store.class, Store_instance, "availabilityMessage", parcel.readString());
            InjectionUtil.setField(Store.class, Store_instance, "zip", parcel.readString());
            InjectionUtil.setField(Store.class, Store_instance, "supportsTips", parcel.readInt() == 1);
            InjectionUtil.setField(Store.class, Store_instance, "address", Address$$Parcelable.read(parcel, identityMap));
            InjectionUtil.setField(Store.class, Store_instance, "storeId", parcel.readInt());

            int labelSize = parcel.readInt();
            HashMap<String, String> labels = labelSize < 0 ? null : new HashMap<String, String>(MapsUtil.initialHashMapCapacity(labelSize));

            // The key is read before the value because Java evaluates method arguments left to
            // right, which matches the key-then-value write.
            for (int i = 0; i < labelSize; ++i)
                labels.put(parcel.readString(), parcel.readString());

            InjectionUtil.setField(Store.class, Store_instance, "labels", labels);

            InjectionUtil.setField(Store.class, Store_instance, "supportsDineIn", parcel.readInt() == 1);
            InjectionUtil.setField(Store.class, Store_instance, "recentlyOrdered", parcel.readInt() == 1);
            InjectionUtil.setField(Store.class, Store_instance, "storeOrderId", parcel.readInt());
            InjectionUtil.setField(Store.class, Store_instance, "phone", parcel.readString());
            InjectionUtil.setField(Store.class, Store_instance, "name", parcel.readString());
            InjectionUtil.setField(Store.class, Store_instance, "utcoffset", parcel.readInt());
            InjectionUtil.setField(Store.class, Store_instance, "supportsCoupons", parcel.readInt() == 1);
            InjectionUtil.setField(Store.class, Store_instance, "supportsDispatch", parcel.readInt() == 1);
            InjectionUtil.setField(Store.class, Store_instance, "isFavorite", parcel.readInt() == 1);
            // Stores the completed instance under the identity read from the parcel, so later
            // references to that key return it.
            identityMap.put(identity, Store_instance);
            return Store_instance;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public Store getParcel() {
        // ParcelWrapper accessor that lets callers unwrap the Store after createFromParcel.
        return store$$0;
    }


}
