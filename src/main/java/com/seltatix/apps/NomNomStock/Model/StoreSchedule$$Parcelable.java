/*
 * Reads and writes a StoreSchedule to and from an Android Parcel. The wrapper holds one schedule.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static write
 * and read. Those two methods must handle fields in exactly the same order: mSchedule, sunday,
 * saturday, tuesday, scheduleMap, wednesday, thursday, friday, storeId, monday. Private fields are
 * reached by name through InjectionUtil, and each slot element is passed to
 * StartEndTime$$Parcelable with the same identity tracker. Each list and the map is preceded by a
 * count, with -1 marking null.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.MapsUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.InjectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

/**
 * Implements the platform's Parcelable together with Parceler's ParcelWrapper, so getParcel can
 * hand back the wrapped schedule after a round trip.
 */
public class StoreSchedule$$Parcelable
    implements Parcelable, ParcelWrapper
{
    /**
     * CREATOR is the static field the platform looks up to rebuild the wrapper; each
     * createFromParcel call gets its own IdentityCollection, so back-references resolve only
     * within one parcel read.
     */
    public static final Parcelable.Creator<StoreSchedule$$Parcelable> CREATOR = new Parcelable.Creator<StoreSchedule$$Parcelable>()
    {
        public StoreSchedule$$Parcelable createFromParcel(Parcel parcel)
        {
            return new StoreSchedule$$Parcelable(read(parcel, new IdentityCollection()));
        }
        
        public StoreSchedule$$Parcelable[] newArray(int n)
        {
            return new StoreSchedule$$Parcelable[n];
        }
    };
    /**
     * The wrapped schedule, set once by the constructor and returned by getParcel.
     */
    private StoreSchedule storeSchedule$$0;
    
    public StoreSchedule$$Parcelable(StoreSchedule storeSchedule)
    {
        this.storeSchedule$$0 = storeSchedule;
    }
    
    /**
     * Rebuilds a schedule from the parcel's current position. The leading int is an identity id.
     * If it was already seen, the earlier instance is returned and no fields are read. If that id
     * is only reserved, the object is still being built, so returning it would expose a
     * half-filled instance, and an exception is thrown instead.
     */
    public static StoreSchedule read(Parcel parcel, IdentityCollection identityTracker)
    {
        final int readInt = parcel.readInt();
        if (identityTracker.containsKey(readInt)) {
            if (identityTracker.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StoreSchedule)identityTracker.get(readInt);
        }
        // Registers the empty instance before any field is read, so a nested reference back to
        // this schedule finds it through the tracker instead of recursing.
        final int reserveId = identityTracker.reserve();
        final StoreSchedule storeSchedule = new StoreSchedule();
        identityTracker.put(reserveId, storeSchedule);
        // This local holds the monday list, which is read last near the end of the method; it
        // stays null when monday's count is negative.
        List<StartEndTime> mSchedule = null;
        int readInt2 = parcel.readInt();
        ArrayList<StartEndTime> list;
        // A negative count is the writer's -1 for a null list, and 0 yields an empty list; a count
        // of 2, for example, is followed by two slot records read in order.
        if (readInt2 < 0) {
            list = null;
        }
        else {
            final ArrayList<StartEndTime> mSchedule2 = new ArrayList<StartEndTime>(readInt2);
            for (int i = 0; i < readInt2; ++i) {
                // The same identityTracker goes to every element read, so slot ids stay consistent
                // across all lists in this parcel.
                mSchedule2.add(StartEndTime$$Parcelable.read(parcel, identityTracker));
            }
            list = mSchedule2;
        }
        storeSchedule.mSchedule = list;
        final int readInt3 = parcel.readInt();
        List<StartEndTime> list2;
        if (readInt3 < 0) {
            list2 = null;
        }
        else {
            list2 = new ArrayList<StartEndTime>(readInt3);
            for (int j = 0; j < readInt3; ++j) {
                list2.add(StartEndTime$$Parcelable.read(parcel, identityTracker));
            }
        }
        // sunday is private, so it is assigned by field name through InjectionUtil; renaming the
        // field in StoreSchedule breaks this lookup when it runs, not when it compiles.
        InjectionUtil.setField(StoreSchedule.class, storeSchedule, "sunday", list2);
        final int readInt4 = parcel.readInt();
        List<StartEndTime> list3;
        if (readInt4 < 0) {
            list3 = null;
        }
        else {
            list3 = new ArrayList<StartEndTime>(readInt4);
            for (int k = 0; k < readInt4; ++k) {
                list3.add(StartEndTime$$Parcelable.read(parcel, identityTracker));
            }
        }
        InjectionUtil.setField(StoreSchedule.class, storeSchedule, "saturday", list3);
        final int readInt5 = parcel.readInt();
        List<StartEndTime> list4;
        if (readInt5 < 0) {
            list4 = null;
        }
        else {
            list4 = new ArrayList<StartEndTime>(readInt5);
            for (int l = 0; l < readInt5; ++l) {
                list4.add(StartEndTime$$Parcelable.read(parcel, identityTracker));
            }
        }
        InjectionUtil.setField(StoreSchedule.class, storeSchedule, "tuesday", list4);
        final int readInt6 = parcel.readInt();
        Map<String, List<StartEndTime>> map;
        if (readInt6 < 0) {
            map = null;
        }
        else {
            // The map is sized from the entry count; each entry is a key string followed by a
            // count-framed slot list, mirroring the writer's layout.
            map = new HashMap<String, List<StartEndTime>>(MapsUtil.initialHashMapCapacity(readInt6));
            for (int n = 0; n < readInt6; ++n) {
                final String string = parcel.readString();
                final int readInt7 = parcel.readInt();
                List<StartEndTime> list5;
                if (readInt7 < 0) {
                    list5 = null;
                }
                else {
                    list5 = new ArrayList<StartEndTime>(readInt7);
                    for (int n2 = 0; n2 < readInt7; ++n2) {
                        list5.add(StartEndTime$$Parcelable.read(parcel, identityTracker));
                    }
                }
                map.put(string, list5);
            }
        }
        // scheduleMap is final in StoreSchedule, so it is replaced through InjectionUtil; the
        // lists in this map are new list objects, apart from the weekday lists assigned around it.
        InjectionUtil.setField(StoreSchedule.class, storeSchedule, "scheduleMap", map);
        final int readInt8 = parcel.readInt();
        List<StartEndTime> list6;
        if (readInt8 < 0) {
            list6 = null;
        }
        else {
            list6 = new ArrayList<StartEndTime>(readInt8);
            for (int n3 = 0; n3 < readInt8; ++n3) {
                list6.add(StartEndTime$$Parcelable.read(parcel, identityTracker));
            }
        }
        InjectionUtil.setField(StoreSchedule.class, storeSchedule, "wednesday", list6);
        final int readInt9 = parcel.readInt();
        List<StartEndTime> list7;
        if (readInt9 < 0) {
            list7 = null;
        }
        else {
            list7 = new ArrayList<StartEndTime>(readInt9);
            for (int n4 = 0; n4 < readInt9; ++n4) {
                list7.add(StartEndTime$$Parcelable.read(parcel, identityTracker));
            }
        }
        InjectionUtil.setField(StoreSchedule.class, storeSchedule, "thursday", list7);
        final int readInt10 = parcel.readInt();
        List<StartEndTime> list8;
        if (readInt10 < 0) {
            list8 = null;
        }
        else {
            list8 = new ArrayList<StartEndTime>(readInt10);
            for (int n5 = 0; n5 < readInt10; ++n5) {
                list8.add(StartEndTime$$Parcelable.read(parcel, identityTracker));
            }
        }
        InjectionUtil.setField(StoreSchedule.class, storeSchedule, "friday", list8);
        // storeId sits between friday and monday in the stream, exactly where the writer puts it.
        InjectionUtil.setField(StoreSchedule.class, storeSchedule, "storeId", parcel.readInt());
        final int readInt11 = parcel.readInt();
        if (readInt11 >= 0) {
            mSchedule = new ArrayList<StartEndTime>(readInt11);
            for (int n6 = 0; n6 < readInt11; ++n6) {
                mSchedule.add(StartEndTime$$Parcelable.read(parcel, identityTracker));
            }
        }
        InjectionUtil.setField(StoreSchedule.class, storeSchedule, "monday", mSchedule);
        // Registers the finished instance under the id read from the parcel, so later references
        // to that id return it.
        identityTracker.put(readInt, storeSchedule);
        return storeSchedule;
    }
    
    /**
     * Writes a schedule in the order read expects. If the tracker already knows this instance,
     * only its id is written as a back-reference and all fields are skipped. Otherwise the id
     * assigned by put is written, followed by every field. The flags value n is only passed
     * through to the slot writer.
     */
    public static void write(StoreSchedule storeSchedule, Parcel parcel, int n, IdentityCollection identityTracker)
    {
        final int id = identityTracker.getKey(storeSchedule);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(identityTracker.put(storeSchedule));
        // A null list is written as -1, so read can restore null and not an empty list.
        if (storeSchedule.mSchedule == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(storeSchedule.mSchedule.size());
            for (StartEndTime time : storeSchedule.mSchedule) {
                StartEndTime$$Parcelable.write(time, parcel, n, identityTracker);
            }
        }
        if (InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "sunday") == null) {
            parcel.writeInt(-1);
        }
        else {
            // The size goes first, then each slot; read relies on this count to know how many slot
            // records follow.
            parcel.writeInt(((List<Object>)InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "sunday")).size());
            for (StartEndTime time : (List<StartEndTime>)InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "sunday")) {
                StartEndTime$$Parcelable.write(time, parcel, n, identityTracker);
            }
        }
        if (InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "saturday") == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(((List<Object>)InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "saturday")).size());
            for (StartEndTime time : (List<StartEndTime>)InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "saturday")) {
                StartEndTime$$Parcelable.write(time, parcel, n, identityTracker);
            }
        }
        if (InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "tuesday") == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(((List<Object>)InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "tuesday")).size());
            for (StartEndTime time : (List<StartEndTime>)InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "tuesday")) {
                StartEndTime$$Parcelable.write(time, parcel, n, identityTracker);
            }
        }
        if (InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "scheduleMap") == null) {
            parcel.writeInt(-1);
        }
        else {
            // Writes the entry count, then for each entry the key as a string and its count-framed
            // list; keys are cast to String to match readString on the reading side.
            parcel.writeInt(((Map<Object, Object>)InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "scheduleMap")).size());
            for (Map.Entry<Object, List<StartEndTime>> entry : ((Map<Object, List<StartEndTime>>)InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "scheduleMap")).entrySet()) {
                parcel.writeString((String)entry.getKey());
                if (entry.getValue() == null) {
                    parcel.writeInt(-1);
                }
                else {
                    parcel.writeInt(entry.getValue().size());
                    for (StartEndTime time : entry.getValue()) {
                        StartEndTime$$Parcelable.write(time, parcel, n, identityTracker);
                    }
                }
            }
        }
        if (InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "wednesday") == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(((List<Object>)InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "wednesday")).size());
            for (StartEndTime time : (List<StartEndTime>)InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "wednesday")) {
                StartEndTime$$Parcelable.write(time, parcel, n, identityTracker);
            }
        }
        if (InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "thursday") == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(((List<Object>)InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "thursday")).size());
            for (StartEndTime time : (List<StartEndTime>)InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "thursday")) {
                StartEndTime$$Parcelable.write(time, parcel, n, identityTracker);
            }
        }
        if (InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "friday") == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(((List<Object>)InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "friday")).size());
            for (StartEndTime time : (List<StartEndTime>)InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "friday")) {
                StartEndTime$$Parcelable.write(time, parcel, n, identityTracker);
            }
        }
        // The int field comes back boxed from InjectionUtil and is unboxed for writeInt.
        parcel.writeInt((Integer)InjectionUtil.getField(int.class, StoreSchedule.class, storeSchedule, "storeId"));
        if (InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "monday") == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(((List<Object>)InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "monday")).size());
            for (StartEndTime time : (List<StartEndTime>)InjectionUtil.getField(new InjectionUtil.GenericType(), StoreSchedule.class, storeSchedule, "monday")) {
                StartEndTime$$Parcelable.write(time, parcel, n, identityTracker);
            }
        }
    }
    
    /**
     * 0 reports no file descriptors among the parcel's contents.
     */
    public int describeContents()
    {
        return 0;
    }
    
    /**
     * Returns the wrapped schedule, either the one passed to the constructor or the one rebuilt by
     * CREATOR.
     */
    @Override
    public StoreSchedule getParcel()
    {
        return this.storeSchedule$$0;
    }
    
    /**
     * Starts a fresh IdentityCollection on every call, so identity sharing covers only the objects
     * written in this one call.
     */
    public void writeToParcel(Parcel parcel, int n)
    {
        write(this.storeSchedule$$0, parcel, n, new IdentityCollection());
    }
}
