/*
 * Converts a FaqsQuestionAnswer to and from an Android Parcel as an int tracker id followed by the
 * question and answer strings. write assigns the ids and read maps them back, so both must handle
 * the two strings in the same order. The fields are private, so both sides reach them through
 * InjectionUtil by field name, and renaming question or answer in FaqsQuestionAnswer breaks
 * parceling. writeToParcel and the CREATOR each start a fresh IdentityCollection, so an id only
 * has meaning inside the parcel it was written to.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels a FaqsQuestionAnswer field by field, in the same way as the other model wrappers.
 */
public class FaqsQuestionAnswer$$Parcelable implements Parcelable, ParcelWrapper<FaqsQuestionAnswer> {

    public static final Parcelable.Creator<FaqsQuestionAnswer$$Parcelable> CREATOR
            = new Parcelable.Creator<FaqsQuestionAnswer$$Parcelable>() {
        @Override
        public FaqsQuestionAnswer$$Parcelable createFromParcel(Parcel parcel) {
            // Android calls this to rebuild the wrapper, and each top-level read starts with an
            // empty tracker, matching writeToParcel.
            return new FaqsQuestionAnswer$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FaqsQuestionAnswer$$Parcelable[] newArray(int size) {
            return new FaqsQuestionAnswer$$Parcelable[size];
        }
    };
    private FaqsQuestionAnswer faq;

    public FaqsQuestionAnswer$$Parcelable(FaqsQuestionAnswer faq) {
        this.faq = faq;
    }

    /**
     * A repeated id returns the instance already built for it; a new id builds a fresh instance
     * and reads the question, then the answer.
     */
    public static FaqsQuestionAnswer read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            // A reserved id belongs to an object whose fields are still being read, so returning
            // it would hand back a half-built instance.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(id);
        }
        // The object is registered under a reserved slot before its strings are read, and is
        // stored again under the parcel's id once they are set.
        int reservedId = identityMap.reserve();
        FaqsQuestionAnswer faq = new FaqsQuestionAnswer();
        identityMap.put(reservedId, faq);
        InjectionUtil.setField(FaqsQuestionAnswer.class, faq, "question", parcel.readString());
        InjectionUtil.setField(FaqsQuestionAnswer.class, faq, "answer", parcel.readString());
        identityMap.put(id, faq);
        return faq;
    }

    public static void write(FaqsQuestionAnswer faq, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance this tracker has not written yet, which selects the
        // full write below.
        int id = identityMap.getKey(faq);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // put records the instance and returns its new id, which read later uses as the key
            // for a back reference.
            parcel.writeInt(identityMap.put(faq));
            parcel.writeString(InjectionUtil.getField(String.class, FaqsQuestionAnswer.class, faq, "question"));
            parcel.writeString(InjectionUtil.getField(String.class, FaqsQuestionAnswer.class, faq, "answer"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(faq, parcel, flags, new IdentityCollection());
    }

    @Override
    public FaqsQuestionAnswer getParcel() {
        return faq;
    }
}
