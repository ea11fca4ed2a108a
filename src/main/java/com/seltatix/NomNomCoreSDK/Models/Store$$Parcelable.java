/*
 * Moves a Store to and from an Android Parcel by reading and writing each of its private fields
 * through InjectionUtil reflection, so Store needs no accessors for this. A Store$$Parcelable
 * wraps one Store: writeToParcel hands it to the static write, and CREATOR rebuilds a wrapper by
 * calling the static read. Both static methods share an IdentityCollection with the nested writers
 * and readers of StoreSchedule, Disclaimer and Address, so an object reached twice is written once
 * and later referenced by key. read must consume values in exactly the order write emits them, or
 * every later field is misread.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.apps.NomNomStock.Model.Disclaimer$$Parcelable;
import com.seltatix.apps.NomNomStock.Model.Disclaimer;
import com.seltatix.apps.NomNomStock.Model.Address$$Parcelable;
import com.seltatix.apps.NomNomStock.Model.Address;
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

public class Store$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.Store>
{

  /**
   * The Store this wrapper carries; it is set once in the constructor and returned as is by
   * getParcel.
   */
  private com.seltatix.NomNomCoreSDK.Models.Store store$$0;

  public Store$$Parcelable(com.seltatix.NomNomCoreSDK.Models.Store store$$2) {
    store$$0 = store$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection per call means identity keys only have meaning within this one
    // parcel write; the reading side must also start empty, as CREATOR does.
    write(store$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.seltatix.NomNomCoreSDK.Models.Store store$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCache$$0) {
    // getKey gives -1 for a Store not yet written in this parcel; any other value is the key it
    // got earlier, so only that int is written and read hands back the instance it already built.
    int identity$$0 = identityCache$$0.getKey(store$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns a fresh key, written ahead of the fields so read sees it first and can tell
      // whether field data follows.
      parcel$$1.writeInt(identityCache$$0.put(store$$1));
      // Each boolean goes out as an int, 1 for true and 0 for false; read treats only 1 as true,
      // so any other value comes back false.
      parcel$$1.writeInt(InjectionUtil.getField(Boolean.TYPE, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "supportsPayments").booleanValue() ? 1 : 0);
      parcel$$1.writeString(InjectionUtil.getField(String.class, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "amenities"));
      parcel$$1.writeInt(InjectionUtil.getField(Boolean.TYPE, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "isAvailable").booleanValue() ? 1 : 0);
      parcel$$1.writeString(InjectionUtil.getField(String.class, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "storeNumber"));
      parcel$$1.writeInt(InjectionUtil.getField(Boolean.TYPE, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "supportsOrderAhead").booleanValue() ? 1 : 0);
      // Doubles and ints are written at full width with no null marker, since these fields are
      // primitives.
      parcel$$1.writeDouble(InjectionUtil.getField(Double.TYPE, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "latitude").doubleValue());
      parcel$$1.writeInt(InjectionUtil.getField(Boolean.TYPE, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "supportsCurbside").booleanValue() ? 1 : 0);
      parcel$$1.writeInt(InjectionUtil.getField(Integer.TYPE, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "advanceOrderDays").intValue());
      parcel$$1.writeInt(InjectionUtil.getField(Boolean.TYPE, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "canDeliver").booleanValue() ? 1 : 0);
      // Nullable collections carry a count prefix: -1 marks null, otherwise the size and then each
      // element. Example: a map of two schedules writes 2, then key, schedule, key, schedule. An
      // empty map writes 0 and reads back as an empty map, not null.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<HashMap<String, StoreSchedule>>(), com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "storeScheduleMap") == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<HashMap<String, StoreSchedule>>(), com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "storeScheduleMap").size());
        for (Map.Entry<String, StoreSchedule> entry$$11 : InjectionUtil.getField(new InjectionUtil.GenericType<HashMap<String, StoreSchedule>>(), com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "storeScheduleMap").entrySet()) {
          parcel$$1.writeString(entry$$11.getKey());
          // Each schedule goes through the same identityCache, so a schedule also referenced
          // elsewhere in this parcel is written only once.
          com.seltatix.NomNomCoreSDK.Models.StoreSchedule$$Parcelable.write(entry$$11.getValue(), parcel$$1, flags$$0, identityCache$$0);
        }
      }
      if (InjectionUtil.getField(new InjectionUtil.GenericType<List<Disclaimer>>(), com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "disclaimers") == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Disclaimer>>(), com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "disclaimers").size());
        for (Disclaimer disclaimer$$1 : InjectionUtil.getField(new InjectionUtil.GenericType<List<Disclaimer>>(), com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "disclaimers")) {
          Disclaimer$$Parcelable.write(disclaimer$$1, parcel$$1, flags$$0, identityCache$$0);
        }
      }
      parcel$$1.writeInt(InjectionUtil.getField(Boolean.TYPE, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "supportsRewards").booleanValue() ? 1 : 0);
      if (InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<OloDeliveryFeeTier>>(), com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "deliveryFeeTier") == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<OloDeliveryFeeTier>>(), com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "deliveryFeeTier").size());
        for (OloDeliveryFeeTier oloDeliveryFeeTier$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<OloDeliveryFeeTier>>(), com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "deliveryFeeTier")) {
          // Fee tiers use Java serialization instead of the identity cache, so each element is
          // written in full even if the list holds the same tier twice.
          parcel$$1.writeSerializable(oloDeliveryFeeTier$$0);
        }
      }
      parcel$$1.writeDouble(InjectionUtil.getField(Double.TYPE, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "longitude").doubleValue());
      parcel$$1.writeString(InjectionUtil.getField(String.class, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "availabilityMessage"));
      parcel$$1.writeString(InjectionUtil.getField(String.class, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "zip"));
      parcel$$1.writeInt(InjectionUtil.getField(Boolean.TYPE, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "supportsTips").booleanValue() ? 1 : 0);
      // The address is written inline at this point in the sequence; moving it would shift every
      // field read after it.
      Address$$Parcelable.write(InjectionUtil.getField(Address.class, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "address"), parcel$$1, flags$$0, identityCache$$0);
      parcel$$1.writeInt(InjectionUtil.getField(Integer.TYPE, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "storeId").intValue());
      // Labels are written as alternating key and value strings after the count, for example 1,
      // "Dine In", "Table".
      if (InjectionUtil.getField(new InjectionUtil.GenericType<HashMap<String, String>>(), com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "labels") == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<HashMap<String, String>>(), com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "labels").size());
        for (Map.Entry<String, String> entry$$12 : InjectionUtil.getField(new InjectionUtil.GenericType<HashMap<String, String>>(), com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "labels").entrySet()) {
          parcel$$1.writeString(entry$$12.getKey());
          parcel$$1.writeString(entry$$12.getValue());
        }
      }
      parcel$$1.writeInt(InjectionUtil.getField(Boolean.TYPE, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "supportsDineIn").booleanValue() ? 1 : 0);
      parcel$$1.writeInt(InjectionUtil.getField(Boolean.TYPE, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "recentlyOrdered").booleanValue() ? 1 : 0);
      parcel$$1.writeInt(InjectionUtil.getField(Integer.TYPE, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "storeOrderId").intValue());
      parcel$$1.writeString(InjectionUtil.getField(String.class, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "phone"));
      parcel$$1.writeString(InjectionUtil.getField(String.class, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "name"));
      parcel$$1.writeInt(InjectionUtil.getField(Boolean.TYPE, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "supportsDispatch").booleanValue() ? 1 : 0);
      parcel$$1.writeInt(InjectionUtil.getField(Boolean.TYPE, com.seltatix.NomNomCoreSDK.Models.Store.class, store$$1, "isFavorite").booleanValue() ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    // 0 because nothing written here is a file descriptor.
    return 0;
  }

  @Override
  public Store getParcel() {
    return store$$0;
  }

  /**
   * Android looks up this static CREATOR to rebuild the wrapper on the receiving side.
   */
  public static final Parcelable.Creator<Store$$Parcelable> CREATOR = new Creator<Store$$Parcelable>() {


    @Override
    public Store$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Starts with an empty IdentityCollection, matching writeToParcel, so the keys written there
      // resolve here.
      return new Store$$Parcelable(read(parcel$$2, new IdentityCollection()));

    }

    @Override
    public Store$$Parcelable[] newArray(int size) {
      // Slots start null; Android fills them when it reads arrays of this wrapper.
      return new Store$$Parcelable[size];
    }
  };

  /**
   * Reads the key first; a key already in the cache means this Store was rebuilt earlier in this
   * parcel and no field data follows it.
   */
  public static com.seltatix.NomNomCoreSDK.Models.Store read(Parcel parcel$$4, IdentityCollection identityCache$$1) {
    int identity$$1 = parcel$$4.readInt();
    if (identityCache$$1.containsKey(identity$$1)) {
      // A key that is reserved but not yet complete belongs to a Store whose fields are still
      // being read, so the stored graph loops back into it; reading stops with
      // ParcelerRuntimeException.
      if (identityCache$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.seltatix.NomNomCoreSDK.Models.Store) identityCache$$1.get(identity$$1);
    }
    int reservation$$0 = identityCache$$1.reserve();
    // The no-argument constructor is used and then every field is overwritten, including
    // storeScheduleMap, which ends up null when -1 was written even though the constructor sets an
    // empty map.
    com.seltatix.NomNomCoreSDK.Models.Store instance$$4 = new com.seltatix.NomNomCoreSDK.Models.Store();
    // The instance is registered under the reserved key before any field or nested object is read.
    identityCache$$1.put(reservation$$0, instance$$4);
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "supportsPayments", parcel$$4.readInt() == 1);
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "amenities", parcel$$4.readString());
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "isAvailable", parcel$$4.readInt() == 1);
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "storeNumber", parcel$$4.readString());
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "supportsOrderAhead", parcel$$4.readInt() == 1);
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "latitude", parcel$$4.readDouble());
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "supportsCurbside", parcel$$4.readInt() == 1);
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "advanceOrderDays", parcel$$4.readInt());
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "canDeliver", parcel$$4.readInt() == 1);
    HashMap<String, StoreSchedule> map$$0;
    int size$$0 = parcel$$4.readInt();
    // Any negative count, not just -1, is read as null.
    if (size$$0 < 0) {
      map$$0 = null;
    } else {
      // The initial capacity is derived from the count read, so the map is sized for all entries
      // up front.
      map$$0 = new HashMap<String, StoreSchedule>(MapsUtil.initialHashMapCapacity(size$$0));
      for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
        String key$$0 = parcel$$4.readString();
        // Nested schedules are read with the same cache, so a key seen earlier in this parcel
        // returns the same StoreSchedule instance.
        StoreSchedule storeSchedule$$0 = (com.seltatix.NomNomCoreSDK.Models.StoreSchedule$$Parcelable.read(parcel$$4, identityCache$$1));
        map$$0.put(key$$0, storeSchedule$$0);
      }
    }
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "storeScheduleMap", map$$0);
    List<Disclaimer> list$$0;
    int size$$1 = parcel$$4.readInt();
    if (size$$1 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<Disclaimer>(size$$1);
      for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
        Disclaimer disclaimer$$0 = (Disclaimer$$Parcelable.read(parcel$$4, identityCache$$1));
        list$$0.add(disclaimer$$0);
      }
    }
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "disclaimers", list$$0);
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "supportsRewards", parcel$$4.readInt() == 1);
    ArrayList<OloDeliveryFeeTier> arrayList$$0;
    int size$$2 = parcel$$4.readInt();
    if (size$$2 < 0) {
      arrayList$$0 = null;
    } else {
      arrayList$$0 = new ArrayList<OloDeliveryFeeTier>(size$$2);
      for (int i$$2 = 0; i$$2 < size$$2; i$$2++) {
        // The cast assumes each serialized element is an OloDeliveryFeeTier; any other type throws
        // ClassCastException here.
        OloDeliveryFeeTier oloDeliveryFeeTier$$0 = ((OloDeliveryFeeTier) parcel$$4.readSerializable());
        arrayList$$0.add(oloDeliveryFeeTier$$0);
      }
    }
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "deliveryFeeTier", arrayList$$0);
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "longitude", parcel$$4.readDouble());
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "availabilityMessage", parcel$$4.readString());
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "zip", parcel$$4.readString());
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "supportsTips", parcel$$4.readInt() == 1);
    // Read at the same position write placed it, between supportsTips and storeId.
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "address", Address$$Parcelable.read(parcel$$4, identityCache$$1));
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "storeId", parcel$$4.readInt());
    HashMap<String, String> map$$1;
    int size$$3 = parcel$$4.readInt();
    if (size$$3 < 0) {
      map$$1 = null;
    } else {
      // Each label entry reads two strings in order, key then value, matching the alternating
      // layout write uses.
      map$$1 = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(size$$3));
      for (int i$$3 = 0; i$$3 < size$$3; i$$3++) {
        String key$$1 = parcel$$4.readString();
        String string$$0 = parcel$$4.readString();
        map$$1.put(key$$1, string$$0);
      }
    }
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "labels", map$$1);
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "supportsDineIn", parcel$$4.readInt() == 1);
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "recentlyOrdered", parcel$$4.readInt() == 1);
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "storeOrderId", parcel$$4.readInt());
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "phone", parcel$$4.readString());
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "name", parcel$$4.readString());
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "supportsDispatch", parcel$$4.readInt() == 1);
    InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Store.class, instance$$4, "isFavorite", parcel$$4.readInt() == 1);
    // Only here is the Store stored under the key read from the parcel, so later references to
    // that key in this parcel return this same instance.
    identityCache$$1.put(identity$$1, instance$$4);
    return instance$$4;
  }
}
