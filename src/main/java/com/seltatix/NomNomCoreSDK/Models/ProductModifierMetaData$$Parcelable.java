/*
 * Writes and reads a ProductModifierMetaData key/value pair in an Android Parcel, using the same
 * handle scheme as the other $$Parcelable classes. ProductModifier$$Parcelable and
 * ProductModifierCategory$$Parcelable both call it with their shared IdentityCollection, so one
 * metadata object reached twice in a write is stored only once.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ProductModifierMetaData$$Parcelable
    implements Parcelable, ParcelWrapper<ProductModifierMetaData>
{

  private ProductModifierMetaData productModifierMetaData$$0;
  public static final Creator<ProductModifierMetaData$$Parcelable> CREATOR = new Creator<ProductModifierMetaData$$Parcelable>() {
    @Override
    public ProductModifierMetaData$$Parcelable createFromParcel(Parcel parcel) {
      return new ProductModifierMetaData$$Parcelable(ProductModifierMetaData$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    @Override
    public ProductModifierMetaData$$Parcelable[] newArray(int size) {
      return new ProductModifierMetaData$$Parcelable[size];
    }
    
  }
;

  public ProductModifierMetaData$$Parcelable(ProductModifierMetaData productModifierMetaData$$2) {
    productModifierMetaData$$0 = productModifierMetaData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(productModifierMetaData$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes a handle, then val before key; read takes the strings in the same order, so the two
   * sides must change together. A repeat visit writes only the known handle.
   */
  public static void write(ProductModifierMetaData productModifierMetaData, Parcel parcel, int flags, IdentityCollection identityMap) {
    int handle = identityMap.getKey(productModifierMetaData);
    if (handle!=-1) {
      parcel.writeInt(handle);
    } else {
      parcel.writeInt(identityMap.put(productModifierMetaData));
      parcel.writeString(productModifierMetaData.val);
      parcel.writeString(productModifierMetaData.key);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ProductModifierMetaData getParcel() {
    return productModifierMetaData$$0;
  }

  /**
   * An unknown handle means val and key follow. A known one returns the instance built earlier in
   * this same read.
   */
  public static ProductModifierMetaData read(Parcel parcel, IdentityCollection identityMap) {
    int handle = parcel.readInt();
    ProductModifierMetaData productModifierMetaData;
    if (!identityMap.containsKey(handle)) {
      // The instance is registered under a reserved key before its strings are read, then stored
      // again under the handle read from the parcel.
      int handle__0 = identityMap.reserve();
      productModifierMetaData = new ProductModifierMetaData();
      identityMap.put(handle__0, productModifierMetaData);
      productModifierMetaData.val = parcel.readString();
      productModifierMetaData.key = parcel.readString();
      identityMap.put(handle, productModifierMetaData);
    } else {
      // A handle that is still only reserved means its instance was not finished, so reading stops
      // with an exception.
      if (identityMap.isReserved(handle)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      productModifierMetaData = (ProductModifierMetaData) identityMap.get(handle);
    }
    return productModifierMetaData;
  }

}
