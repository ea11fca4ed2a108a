/*
 * Turns a SurveyQuestion into an Android Parcel and back, so it can be passed wherever a
 * Parcelable is accepted. writeToParcel and the CREATOR each start a fresh IdentityCollection and
 * hand off to the static write and read methods. Those two methods must visit the fields in the
 * same order and encoding: an identity handle, then question, size, dataType, hint, updatable,
 * upf, mandatory and answerOptions. Private fields are accessed by reflection through
 * InjectionUtil.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class SurveyQuestion$$Parcelable implements Parcelable, ParcelWrapper<SurveyQuestion> {
    /**
     * The wrapped instance, which writeToParcel writes and getParcel returns.
     */
    private SurveyQuestion question;

    public SurveyQuestion$$Parcelable(SurveyQuestion object) {
        question = object;
    }

    @Override
    public SurveyQuestion getParcel() {
        return question;
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        write(question, destination, flags, new IdentityCollection());
    }

    public static void write(SurveyQuestion interest, Parcel destination, int flags, IdentityCollection track) {

        // An instance already written in this pass writes only its earlier handle, so read returns
        // the same reference instead of a copy.
        int identity = track.getKey(interest);
        if (identity != -1) {
            destination.writeInt(identity);
            return;
        }
        // A new instance gets a handle from put, and the handle goes before the fields so read can
        // register the object under it.
        destination.writeInt(track.put(interest));
        destination.writeString(interest.question);
        destination.writeInt((Integer) InjectionUtil.getField(int.class, SurveyQuestion.class, interest, "size"));
        SurveyQuestion.SurveyQuestionFieldType dataType = (SurveyQuestion.SurveyQuestionFieldType) InjectionUtil.getField(SurveyQuestion.SurveyQuestionFieldType.class, SurveyQuestion.class, interest, "dataType");
        // The enum is stored as its constant name, not its value string, and read restores it with
        // Enum.valueOf; null is stored as a null string.
        destination.writeString(dataType != null ? dataType.name() : null);
        destination.writeString((String) InjectionUtil.getField(String.class, SurveyQuestion.class, interest, "hint"));
        // Booleans are stored as 1 or 0, and read treats only 1 as true.
        destination.writeInt((boolean) InjectionUtil.getField(boolean.class, SurveyQuestion.class, interest, "updatable") ? 1 : 0);
        destination.writeString((String) InjectionUtil.getField(String.class, SurveyQuestion.class, interest, "upf"));
        destination.writeInt(interest.mandatory ? 1 : 0);

        // A length of -1 marks a null array, which keeps it apart from an empty one (0 and no
        // elements); for example {"A","B"} writes 2, "A", "B".
        if (InjectionUtil.getField(String[].class, SurveyQuestion.class, interest, "answerOptions") == null) {
            destination.writeInt(-1);
        } else {
            destination.writeInt(((String[]) InjectionUtil.getField(String[].class, SurveyQuestion.class, interest, "answerOptions")).length);
            for (String t : (String[]) InjectionUtil.getField(String[].class, SurveyQuestion.class, interest, "answerOptions")) {
                destination.writeString(t);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SurveyQuestion$$Parcelable> CREATOR = new Parcelable.Creator<SurveyQuestion$$Parcelable>() {
        @SuppressWarnings("unchecked")
        @Override
        public SurveyQuestion$$Parcelable createFromParcel(Parcel parcel) {
            return new SurveyQuestion$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SurveyQuestion$$Parcelable[] newArray(int size) {
            return new SurveyQuestion$$Parcelable[size];
        }
    };

    public static SurveyQuestion read(Parcel parcel, IdentityCollection identity) {

        int handle = parcel.readInt();
        // A handle that is still reserved means the object is referenced while its own fields are
        // being read, so reading stops with an exception.
        if (identity.containsKey(handle)) {

            if (identity.isReserved(handle)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (SurveyQuestion) identity.get(handle);
        }

        // The empty instance fills the reserved slot before any field is read.
        int reservedHandle = identity.reserve();
        SurveyQuestion object = new SurveyQuestion();//Create the instance
        identity.put(reservedHandle, object);

        object.question = parcel.readString();
        InjectionUtil.setField(SurveyQuestion.class, object, "size", parcel.readInt());
        String dataTypeName = parcel.readString();
        SurveyQuestion.SurveyQuestionFieldType dataType = dataTypeName == null ? null : Enum.valueOf(SurveyQuestion.SurveyQuestionFieldType.class, dataTypeName);
        InjectionUtil.setField(SurveyQuestion.class, object, "dataType", dataType);

        InjectionUtil.setField(SurveyQuestion.class, object, "hint", parcel.readString());
        InjectionUtil.setField(SurveyQuestion.class, object, "updatable", parcel.readInt() == 1);
        InjectionUtil.setField(SurveyQuestion.class, object, "upf", parcel.readString());
        object.mandatory = parcel.readInt() == 1;

        String[] answerOptions;
        int length = parcel.readInt();
        // Any negative length, including the -1 that write uses for null, gives back a null array.
        if (length < 0) {
            answerOptions = null;
        } else {
            answerOptions = new String[length];
            for (int i = 0; i < answerOptions.length; i++) {

                answerOptions[i] = parcel.readString();
            }
        }
        InjectionUtil.setField(SurveyQuestion.class, object, "answerOptions", answerOptions);

        // Registers the finished object under the handle read from the parcel, so later uses of
        // that handle return this same instance.
        identity.put(handle, object);
        return object;
    }
}
