/*
 * Lets Parceler carry a BYODLoyaltyCheckInDetailsResponse through a Parcel, such as the bundle
 * that leads to the confirmation screen. Writing and reading use an IdentityCollection so that an
 * instance seen twice is written once and later stored as its integer key. Each object is written
 * as an int key followed, the first time only, by its nested Details object through that type's
 * own wrapper. read must consume the parcel in exactly this order.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODPayment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BYODLoyaltyCheckInDetailsResponse$$Parcelable
    implements Parcelable, ParcelWrapper<BYODLoyaltyCheckInDetailsResponse>
{
  private BYODLoyaltyCheckInDetailsResponse detailsResponse;
  public static final Parcelable.Creator<BYODLoyaltyCheckInDetailsResponse$$Parcelable> CREATOR = new Creator<BYODLoyaltyCheckInDetailsResponse$$Parcelable>()
  {

    public BYODLoyaltyCheckInDetailsResponse$$Parcelable createFromParcel(Parcel parcel)
    {
      // Each top-level read starts with a fresh identity map, so keys are resolved only within one
      // parcel.
      return new BYODLoyaltyCheckInDetailsResponse$$Parcelable(BYODLoyaltyCheckInDetailsResponse$$Parcelable.read((Parcel) parcel, (IdentityCollection) new IdentityCollection()));
    }

    public BYODLoyaltyCheckInDetailsResponse$$Parcelable[] newArray(int size)
    {
      return new BYODLoyaltyCheckInDetailsResponse$$Parcelable[size];
    }
  };

  public BYODLoyaltyCheckInDetailsResponse$$Parcelable(BYODLoyaltyCheckInDetailsResponse response)
  {
    detailsResponse = response;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    BYODLoyaltyCheckInDetailsResponse$$Parcelable.write(detailsResponse, parcel, flags, (IdentityCollection) new IdentityCollection());
  }

  public static void write(BYODLoyaltyCheckInDetailsResponse response, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey returns -1 when this instance has not been written yet in this parcel.
    int identityKey = identityMap.getKey((Object) response);

    if( identityKey!= -1)
    {
      parcel.writeInt(identityKey);
    }
    else
    {
      parcel.writeInt(identityMap.put((Object) response));
      // The private Details field is read by reflection through InjectionUtil and written by its
      // own wrapper with the same identity map.
      BYODLoyaltyCheckInResponse$$Parcelable.write((BYODLoyaltyCheckInResponse) InjectionUtil.getField(BYODLoyaltyCheckInResponse.class, BYODLoyaltyCheckInDetailsResponse.class, (Object)response , "byodLoyaltyCheckInResponse"), parcel, flags, identityMap);
    }
  }

  public int describeContents()
  {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  public BYODLoyaltyCheckInDetailsResponse getParcel()
  {
    return detailsResponse;
  }

  public static BYODLoyaltyCheckInDetailsResponse read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();

    if(identityMap.containsKey(identity))
    {
      // A reserved key belongs to an instance still being built, so a reference back to it cannot
      // be resolved and reading stops.
      if(identityMap.isReserved(identity))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      else
      {
        return (BYODLoyaltyCheckInDetailsResponse) identityMap.get(identity);
      }
    }
    else
    {
      int reservation = identityMap.reserve();
      BYODLoyaltyCheckInDetailsResponse response = new BYODLoyaltyCheckInDetailsResponse();
      // The new object is registered under the reserved slot before its nested field is read, then
      // stored under the key read from the parcel, so later occurrences of that key return the
      // same instance.
      identityMap.put(reservation, (Object) response);
      InjectionUtil.setField(BYODLoyaltyCheckInDetailsResponse.class, (Object) response, "byodLoyaltyCheckInResponse", BYODLoyaltyCheckInResponse$$Parcelable.read(parcel, identityMap));
      identityMap.put(identity, (Object) response);
      return response;
    }
  }
}
