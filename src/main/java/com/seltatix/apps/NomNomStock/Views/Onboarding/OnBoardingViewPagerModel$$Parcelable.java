/*
 * Wraps an OnBoardingViewPagerModel so it can travel in an Android parcel, writing and reading its
 * six fields reflectively through InjectionUtil. An IdentityCollection gives each instance an id.
 * write emits only that id for an instance it has already written, and read returns the already
 * built instance for a known id, so a shared reference comes back as one object. The field order
 * in read must match write exactly, or the values land in the wrong fields.
 */
package com.seltatix.apps.NomNomStock.Views.Onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OnBoardingViewPagerModel$$Parcelable implements Parcelable, ParcelWrapper<com.seltatix.apps.NomNomStock.Views.Onboarding.OnBoardingViewPagerModel> {
    private OnBoardingViewPagerModel wrappedModel;

    public OnBoardingViewPagerModel$$Parcelable(OnBoardingViewPagerModel wrappedModel) {
        this.wrappedModel = wrappedModel;
    }

    @Override
    public OnBoardingViewPagerModel getParcel() {
        return wrappedModel;
    }

    /**
     * Each parcel read starts with a fresh identity collection.
     */
    public static final Parcelable.Creator<OnBoardingViewPagerModel$$Parcelable> CREATOR = new Parcelable.Creator<OnBoardingViewPagerModel$$Parcelable>() {
        @Override
        public OnBoardingViewPagerModel$$Parcelable createFromParcel(Parcel parcel) {
            return new OnBoardingViewPagerModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public OnBoardingViewPagerModel$$Parcelable[] newArray(int size) {
            return new OnBoardingViewPagerModel$$Parcelable[size];
        }
    };

    /**
     * Reads the leading id first. A known id that is still only reserved means the object refers
     * back to itself while being built, so reading throws. Otherwise the cached instance is
     * returned.
     */
    public static OnBoardingViewPagerModel read(Parcel parcel, IdentityCollection identityTracker) {
        int delegationId = parcel.readInt();
        if (identityTracker.containsKey(delegationId)) {
            if (identityTracker.isReserved(delegationId)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (OnBoardingViewPagerModel) identityTracker.get(delegationId);
        }
        // The identity is reserved before the fields are read so that a nested reference to this
        // object can be detected. The instance is stored under both the reserved identity and the
        // id read from the parcel.
        int identity = identityTracker.reserve();
        OnBoardingViewPagerModel wrappedInstance = new OnBoardingViewPagerModel();
        identityTracker.put(identity, wrappedInstance);
        // Read order is buttonText, headingText, imageId, index, backgroundImageId,
        // descriptionText, the same as in write.
        InjectionUtil.setField(OnBoardingViewPagerModel.class, wrappedInstance, "buttonText", parcel.readString());
        InjectionUtil.setField(OnBoardingViewPagerModel.class, wrappedInstance, "headingText", parcel.readString());
        InjectionUtil.setField(OnBoardingViewPagerModel.class, wrappedInstance, "imageId", parcel.readInt());
        InjectionUtil.setField(OnBoardingViewPagerModel.class, wrappedInstance, "index", parcel.readInt());
        InjectionUtil.setField(OnBoardingViewPagerModel.class, wrappedInstance, "backgroundImageId", parcel.readInt());
        InjectionUtil.setField(OnBoardingViewPagerModel.class, wrappedInstance, "descriptionText", parcel.readString());
        identityTracker.put(delegationId, wrappedInstance);
        return wrappedInstance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wrappedModel, parcel, flags, new IdentityCollection());
    }

    public static void write(com.seltatix.apps.NomNomStock.Views.Onboarding.OnBoardingViewPagerModel wrappedInstance, Parcel parcel, int flags, IdentityCollection identityTracker) {
        // getKey gives -1 for an instance not yet written; for any other instance, only its id
        // goes into the parcel.
        int identity = identityTracker.getKey(wrappedInstance);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns a new id, which is written ahead of the fields and read back as
        // delegationId.
        parcel.writeInt(identityTracker.put(wrappedInstance));
        parcel.writeString((String) InjectionUtil.getField(String.class, OnBoardingViewPagerModel.class, wrappedInstance, "buttonText"));
        parcel.writeString((String) InjectionUtil.getField(String.class, OnBoardingViewPagerModel.class, wrappedInstance, "headingText"));
        parcel.writeInt((int) InjectionUtil.getField(int.class, OnBoardingViewPagerModel.class, wrappedInstance, "imageId"));
        parcel.writeInt((int) InjectionUtil.getField(int.class, OnBoardingViewPagerModel.class, wrappedInstance, "index"));
        parcel.writeInt((int) InjectionUtil.getField(int.class, OnBoardingViewPagerModel.class, wrappedInstance, "backgroundImageId"));
        parcel.writeString((String) InjectionUtil.getField(String.class, OnBoardingViewPagerModel.class, wrappedInstance, "descriptionText"));
    }
}
