/*
 * Writes a StoreSchedule into an Android Parcel and rebuilds it from one, as the Parcelable and
 * ParcelWrapper for that model. writeToParcel and CREATOR each open a new IdentityCollection and
 * pass it to the static write and read, which hand it on to StartEndTime$$Parcelable so nested
 * ranges share the same identity bookkeeping. The private day fields and storeId move through
 * InjectionUtil by field name, while mSchedule is read and set directly. read must consume values
 * in exactly the order write emits them: identity key, list size and items, then sunday, saturday,
 * tuesday, wednesday, thursday, friday, storeId and monday.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked"})
public class StoreSchedule$$Parcelable implements Parcelable, ParcelWrapper<StoreSchedule> {
    // The wrapped model, returned by getParcel and written by writeToParcel.
    private StoreSchedule storeSchedule;

    // Both createFromParcel and writeToParcel start with a fresh IdentityCollection.
    public static final Parcelable.Creator<StoreSchedule$$Parcelable> CREATOR = new Parcelable.Creator<StoreSchedule$$Parcelable>() {
        @Override
        public StoreSchedule$$Parcelable createFromParcel(Parcel parcel) {
            // Rebuilding starts from an empty identity cache, and the returned wrapper holds the
            // rebuilt StoreSchedule.
            return new StoreSchedule$$Parcelable(StoreSchedule$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public StoreSchedule$$Parcelable[] newArray(int size) {
            return new StoreSchedule$$Parcelable[size];
        }
    };

    public StoreSchedule$$Parcelable(StoreSchedule schedule) {
        storeSchedule = schedule;
    }

    @Override
    public StoreSchedule getParcel() {
        return storeSchedule;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags are passed through unchanged to every nested StartEndTime write.
        write(storeSchedule, parcel, flags, new IdentityCollection());
    }

    // Writes one schedule record, so the same identityCache must be used for the whole parcel for
    // repeated objects to be written only as a key.
    public static void write(StoreSchedule schedule, Parcel parcel, int flags, IdentityCollection identityCache) {
        // getKey gives -1 for an object not yet written; any other value means this instance
        // already appears earlier in the parcel, so only its key is written and its fields are
        // skipped.
        int identity = identityCache.getKey(schedule);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new key, which goes first so read can
            // register the rebuilt object under that key.
            parcel.writeInt(identityCache.put(schedule));
            // A null list is written as size -1, which read turns back into null; an empty list
            // writes 0 and comes back as an empty ArrayList. Example: two ranges write 2, then two
            // StartEndTime records.
            if (schedule.mSchedule == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(schedule.mSchedule.size());
                for (com.seltatix.NomNomCoreSDK.Models.StartEndTime item : schedule.mSchedule) {
                    com.seltatix.NomNomCoreSDK.Models.StartEndTime$$Parcelable.write(item, parcel, flags, identityCache);
                }
            }
            // The private day fields are fetched by name at run time, so renaming one in
            // StoreSchedule breaks this at run time rather than at compile time.
            com.seltatix.NomNomCoreSDK.Models.StartEndTime$$Parcelable.write(InjectionUtil.getField(com.seltatix.NomNomCoreSDK.Models.StartEndTime.class, com.seltatix.NomNomCoreSDK.Models.StoreSchedule.class, schedule, "sunday"), parcel, flags, identityCache);
            com.seltatix.NomNomCoreSDK.Models.StartEndTime$$Parcelable.write(InjectionUtil.getField(com.seltatix.NomNomCoreSDK.Models.StartEndTime.class, com.seltatix.NomNomCoreSDK.Models.StoreSchedule.class, schedule, "saturday"), parcel, flags, identityCache);
            com.seltatix.NomNomCoreSDK.Models.StartEndTime$$Parcelable.write(InjectionUtil.getField(com.seltatix.NomNomCoreSDK.Models.StartEndTime.class, com.seltatix.NomNomCoreSDK.Models.StoreSchedule.class, schedule, "tuesday"), parcel, flags, identityCache);
            com.seltatix.NomNomCoreSDK.Models.StartEndTime$$Parcelable.write(InjectionUtil.getField(com.seltatix.NomNomCoreSDK.Models.StartEndTime.class, com.seltatix.NomNomCoreSDK.Models.StoreSchedule.class, schedule, "wednesday"), parcel, flags, identityCache);
            com.seltatix.NomNomCoreSDK.Models.StartEndTime$$Parcelable.write(InjectionUtil.getField(com.seltatix.NomNomCoreSDK.Models.StartEndTime.class, com.seltatix.NomNomCoreSDK.Models.StoreSchedule.class, schedule, "thursday"), parcel, flags, identityCache);
            com.seltatix.NomNomCoreSDK.Models.StartEndTime$$Parcelable.write(InjectionUtil.getField(com.seltatix.NomNomCoreSDK.Models.StartEndTime.class, com.seltatix.NomNomCoreSDK.Models.StoreSchedule.class, schedule, "friday"), parcel, flags, identityCache);
            // storeId is a plain int placed between friday and monday, and read takes it at the
            // same position.
            parcel.writeInt(InjectionUtil.getField(int.class, com.seltatix.NomNomCoreSDK.Models.StoreSchedule.class, schedule, "storeId"));
            com.seltatix.NomNomCoreSDK.Models.StartEndTime$$Parcelable.write(InjectionUtil.getField(com.seltatix.NomNomCoreSDK.Models.StartEndTime.class, com.seltatix.NomNomCoreSDK.Models.StoreSchedule.class, schedule, "monday"), parcel, flags, identityCache);
        }
    }

    // Rebuilds one schedule and shares identityCache with the nested StartEndTime reads.
    public static StoreSchedule read(Parcel parcel, IdentityCollection identityCache) {
        int identity = parcel.readInt();
        // A key already in the cache refers to an object read earlier in this parcel.
        if (identityCache.containsKey(identity)) {
            // A reserved key means that object is still being built further up the call stack, so
            // returning it would hand back a partly read instance, and reading stops with an
            // exception instead.
            if (identityCache.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (StoreSchedule) identityCache.get(identity);
        }
        // The new instance is registered under a reserved key before any nested read runs.
        int key1 = identityCache.reserve();
        StoreSchedule schedule = new StoreSchedule();
        identityCache.put(key1, schedule);
        int size;
        // A negative size is the marker write uses for a null list, and a size of 0 gives an empty
        // list.
        if ((size = parcel.readInt()) < 0) {
            schedule.mSchedule = null;
        } else {
            // The capacity comes straight from the parcel, and the elements are read in the order
            // write emitted them.
            ArrayList<com.seltatix.NomNomCoreSDK.Models.StartEndTime> list = new ArrayList<com.seltatix.NomNomCoreSDK.Models.StartEndTime>(size);
            for (int i = 0; i < size; i++) {
                list.add(com.seltatix.NomNomCoreSDK.Models.StartEndTime$$Parcelable.read(parcel, identityCache));
            }
            schedule.mSchedule = list;
        }
        // This keeps the same order as write, so moving any line here misaligns every later value.
        InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.StoreSchedule.class, schedule, "sunday", com.seltatix.NomNomCoreSDK.Models.StartEndTime$$Parcelable.read(parcel, identityCache));
        InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.StoreSchedule.class, schedule, "saturday", com.seltatix.NomNomCoreSDK.Models.StartEndTime$$Parcelable.read(parcel, identityCache));
        InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.StoreSchedule.class, schedule, "tuesday", com.seltatix.NomNomCoreSDK.Models.StartEndTime$$Parcelable.read(parcel, identityCache));
        InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.StoreSchedule.class, schedule, "wednesday", com.seltatix.NomNomCoreSDK.Models.StartEndTime$$Parcelable.read(parcel, identityCache));
        InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.StoreSchedule.class, schedule, "thursday", com.seltatix.NomNomCoreSDK.Models.StartEndTime$$Parcelable.read(parcel, identityCache));
        InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.StoreSchedule.class, schedule, "friday", com.seltatix.NomNomCoreSDK.Models.StartEndTime$$Parcelable.read(parcel, identityCache));
        InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.StoreSchedule.class, schedule, "storeId", parcel.readInt());
        InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.StoreSchedule.class, schedule, "monday", com.seltatix.NomNomCoreSDK.Models.StartEndTime$$Parcelable.read(parcel, identityCache));
        // Also stores the finished object under the key that write emitted, so later references to
        // that key resolve to this instance.
        identityCache.put(identity, schedule);
        return schedule;
    }

    // 0 means the parcel holds no special objects such as file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }
}
