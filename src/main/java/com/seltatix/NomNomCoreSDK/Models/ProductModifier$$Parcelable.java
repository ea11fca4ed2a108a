/*
 * Converts a ProductModifier to and from an Android Parcel by wrapping it as a Parcelable.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection. The static write and read
 * methods pass that collection down through ProductModifierMetaData$$Parcelable and
 * ProductModifierCategory$$Parcelable, so an object reached twice in one tree is written once and
 * rebuilt as one shared instance. Fields go out and come back in one fixed order, and any change
 * to write must be mirrored in read.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class ProductModifier$$Parcelable
    implements Parcelable, ParcelWrapper<ProductModifier>
{

  private ProductModifier productModifier$$0;
  public static final Creator<ProductModifier$$Parcelable> CREATOR = new Creator<ProductModifier$$Parcelable>() {
    @Override
    public ProductModifier$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel gets its own identity map, so handles only refer to objects inside
      // this one parcel.
      return new ProductModifier$$Parcelable(ProductModifier$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    @Override
    public ProductModifier$$Parcelable[] newArray(int size) {
      return new ProductModifier$$Parcelable[size];
    }
    
  }
;

  public ProductModifier$$Parcelable(ProductModifier productModifier$$2) {
    productModifier$$0 = productModifier$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(productModifier$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * On the first visit to an instance it writes a new handle followed by every field, and later
   * visits write only the known handle. Example: a modifier with two metadata entries and null
   * modifierCategories writes its handle, 2, each entry, cost, caloriesSeparator, modifierId, two
   * flag ints, -1, and then the remaining fields.
   */
  public static void write(ProductModifier productModifier, Parcel parcel, int flags, IdentityCollection identityMap) {
    int handle = identityMap.getKey(productModifier);
    if (handle!=-1) {
      parcel.writeInt(handle);
    } else {
      parcel.writeInt(identityMap.put(productModifier));
      // Lists are encoded as -1 for null, or as their size followed by each element, so an empty
      // list (0) and a null list come back as different values.
      if (productModifier.metaDataList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(productModifier.metaDataList.size());
        Iterator<ProductModifierMetaData> iterator0 = productModifier.metaDataList.iterator();
        while(iterator0.hasNext()){
          ProductModifierMetaData nn=iterator0.next();
          ProductModifierMetaData$$Parcelable.write(nn, parcel, flags, identityMap);
        }
      }
      parcel.writeDouble(productModifier.cost);
      parcel.writeString(productModifier.caloriesSeparator);
      parcel.writeLong(productModifier.modifierId);
      // Booleans travel as ints 1 or 0, and read treats only 1 as true.
      parcel.writeInt(productModifier.adjustsParentPrice ? 1 : 0);
      parcel.writeInt(productModifier.isDefault ? 1 : 0);
      if (productModifier.modifierCategories == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(productModifier.modifierCategories.size());
        Iterator<ProductModifierCategory> iterator2 = productModifier.modifierCategories.iterator();
        while(iterator2.hasNext()){
          ProductModifierCategory nn=iterator2.next();
          ProductModifierCategory$$Parcelable.write(nn, parcel, flags, identityMap);
        }
      }
      parcel.writeInt(productModifier.adjustsParentCalories ? 1 : 0);
      parcel.writeString(productModifier.name);
      // isSelected and indexPosition are private, so they are read by field name; renaming either
      // field breaks parceling at runtime rather than at compile time.
      parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, ProductModifier.class, productModifier, "isSelected")).booleanValue() ? 1 : 0);
      parcel.writeInt(((Integer) InjectionUtil.getField(int.class, ProductModifier.class, productModifier, "indexPosition")).intValue());
      parcel.writeString(productModifier.baseCalories);
      parcel.writeString(productModifier.maxCalories);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ProductModifier getParcel() {
    return productModifier$$0;
  }

  /**
   * Reads the handle first. An unknown handle means the fields follow in the order write produced
   * them, and a known one means the instance was already built in this read and is reused.
   */
  public static ProductModifier read(Parcel parcel, IdentityCollection identityMap) {
    int handle = parcel.readInt();
    ProductModifier productModifier;
    if (!identityMap.containsKey(handle)) {
      // The bare instance is registered under a reserved key before any field is read, so it is
      // already in the map while its nested categories and metadata are read.
      int handle__0 = identityMap.reserve();
      productModifier = new ProductModifier();
      identityMap.put(handle__0, productModifier);
      int int0 = parcel.readInt();
      List<ProductModifierMetaData> newMetaDataList;
      // Any negative count restores null, matching the -1 written for a null list.
      if (int0 < 0) {
        newMetaDataList = null;
      } else {
        newMetaDataList = new ArrayList<ProductModifierMetaData>(int0);
        for (int i = 0; i < int0; i++) {
          newMetaDataList.add((ProductModifierMetaData)ProductModifierMetaData$$Parcelable.read(parcel, identityMap));
        }
      }
      productModifier.metaDataList = newMetaDataList;
      productModifier.cost = parcel.readDouble();
      productModifier.caloriesSeparator = parcel.readString();
      productModifier.modifierId = parcel.readLong();
      productModifier.adjustsParentPrice = parcel.readInt()==1;
      productModifier.isDefault = parcel.readInt()==1;
      int int1;
      int1 = parcel.readInt();
      List<ProductModifierCategory> newModifierCategories;
      if (int1 < 0) {
        newModifierCategories = null;
      } else {
        newModifierCategories = new ArrayList<ProductModifierCategory>(int1);
        for (int i0 = 0; i0 < int1; i0++) {
          newModifierCategories.add((ProductModifierCategory)ProductModifierCategory$$Parcelable.read(parcel, identityMap));
        }
      }
      productModifier.modifierCategories =  newModifierCategories;
      productModifier.adjustsParentCalories = parcel.readInt()==1;
      productModifier.name = parcel.readString();
      // Private fields are set back by name, at the same positions in the stream where write put
      // them.
      InjectionUtil.setField(ProductModifier.class, productModifier, "isSelected", parcel.readInt()==1);
      InjectionUtil.setField(ProductModifier.class, productModifier, "indexPosition", parcel.readInt());
      productModifier.baseCalories= parcel.readString();
      productModifier.maxCalories= parcel.readString();
      // Also stores the finished instance under the handle read from the parcel, so later
      // references to that handle return it.
      identityMap.put(handle, productModifier);
    } else {
      // A handle that is still only reserved points to an instance whose building has not
      // finished, so reading stops with an exception instead of returning a half-made object.
      if (identityMap.isReserved(handle)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      productModifier = (ProductModifier) identityMap.get(handle);
    }
    return productModifier;
  }

}
