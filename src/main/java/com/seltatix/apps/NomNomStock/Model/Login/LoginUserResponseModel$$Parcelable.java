/*
 * Writes a LoginUserResponseModel into an Android Parcel and reads it back, getting and setting
 * its private fields by name through Parceler's InjectionUtil. Each object is tagged with an
 * integer key from an IdentityCollection. An instance met a second time is written as that key
 * alone. The nested Details goes through Details$$Parcelable with the same tracker. write and read
 * must keep the same field order: help, appName, messageCode, details, message.
 */
package com.seltatix.apps.NomNomStock.Model.Login;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltatix.apps.NomNomStock.Model.CreateUser.Details;
import com.seltatix.apps.NomNomStock.Model.CreateUser.Details$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class LoginUserResponseModel$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * The wrapped model, which getParcel hands back.
     */
    private LoginUserResponseModel loginUserResponseModel$$2;

    /**
     * Each createFromParcel starts with a new IdentityCollection tracker.
     */
    public static final Parcelable.Creator<LoginUserResponseModel$$Parcelable> CREATOR = new Creator<LoginUserResponseModel$$Parcelable>() {
        @Override
        public LoginUserResponseModel$$Parcelable createFromParcel(Parcel parcel) {
            return new LoginUserResponseModel$$Parcelable(LoginUserResponseModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public LoginUserResponseModel$$Parcelable[] newArray(int size) {
            return new LoginUserResponseModel$$Parcelable[size] ;
        }
    }
    ;

    public LoginUserResponseModel$$Parcelable(LoginUserResponseModel loginUserResponseModel$$2) {
        this.loginUserResponseModel$$2 = loginUserResponseModel$$2;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Starts a new tracker for each top-level write, so keys begin afresh in every parcel.
        write(loginUserResponseModel$$2, parcel, flags, new IdentityCollection());
    }

    public static void write(LoginUserResponseModel loginUserResponseModel, Parcel parcel, int flags, IdentityCollection identityTracker) {
        // -1 means this object has not been written yet; otherwise only its key goes out, and read
        // resolves that key from its own tracker.
        int identity = identityTracker.getKey(loginUserResponseModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityTracker.put(loginUserResponseModel));
            // These field-name strings must match the model's private field names exactly, so
            // renaming a field in LoginUserResponseModel requires changing the names here and in
            // read.
            parcel.writeString((String)InjectionUtil.getField(String.class, LoginUserResponseModel.class, loginUserResponseModel, "help"));
            parcel.writeString((String)InjectionUtil.getField(String.class, LoginUserResponseModel.class, loginUserResponseModel, "appName"));
            parcel.writeString((String)InjectionUtil.getField(String.class, LoginUserResponseModel.class, loginUserResponseModel, "messageCode"));
            // Passing the same tracker lets a Details reached twice in one parcel be written once
            // and referenced by key afterwards.
            Details$$Parcelable.write((Details) InjectionUtil.getField(Details.class, LoginUserResponseModel.class, loginUserResponseModel, "details"), parcel, flags, identityTracker);
            parcel.writeString((String)InjectionUtil.getField(String.class, LoginUserResponseModel.class, loginUserResponseModel, "message"));
        }
    }

    public static LoginUserResponseModel read(Parcel parcel, IdentityCollection identityTracker) {
        int identity = parcel.readInt();
        // A key seen before but still reserved belongs to an object whose fields are being read
        // higher up the call stack, so returning it would hand out a half-built object.
        if (identityTracker.containsKey(identity)) {
            if (identityTracker.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LoginUserResponseModel) identityTracker.get(identity);
        } else {
            // Reserves a key and registers the new empty object before reading any field, so a
            // nested reference back to it resolves to this same object instead of recursing.
            int accessor$$id = identityTracker.reserve();
            LoginUserResponseModel loginUserResponseModel$$1 = new LoginUserResponseModel();
            identityTracker.put(accessor$$id, loginUserResponseModel$$1);
            InjectionUtil.setField(LoginUserResponseModel.class, loginUserResponseModel$$1, "help", (String)parcel.readString());
            InjectionUtil.setField(LoginUserResponseModel.class, loginUserResponseModel$$1, "appName", (String)parcel.readString());
            InjectionUtil.setField(LoginUserResponseModel.class, loginUserResponseModel$$1, "messageCode", (String)parcel.readString());
            InjectionUtil.setField(LoginUserResponseModel.class, loginUserResponseModel$$1, "details", Details$$Parcelable.read(parcel, identityTracker));
            InjectionUtil.setField(LoginUserResponseModel.class, loginUserResponseModel$$1, "message", (String)parcel.readString());
            // Also maps the key read from the parcel to the object, so later references carrying
            // that key return this instance.
            identityTracker.put(identity, loginUserResponseModel$$1);
            return loginUserResponseModel$$1;
        }
    }

    @Override
    public LoginUserResponseModel getParcel() {
        return loginUserResponseModel$$2;
    }

}
