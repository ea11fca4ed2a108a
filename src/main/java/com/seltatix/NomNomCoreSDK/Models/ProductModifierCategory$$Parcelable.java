/*
 * Converts a ProductModifierCategory to and from an Android Parcel with the same handle scheme as
 * ProductModifier$$Parcelable. The write and read methods call the modifier and metadata
 * counterparts for nested lists and pass one IdentityCollection through the recursion. As a
 * result, a modifier shared between categories, or a category reachable again from its own
 * modifiers, is written once and rebuilt as a single instance. The field order on the wire is
 * fixed by write, and read must match it exactly.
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

public class ProductModifierCategory$$Parcelable
    implements Parcelable, ParcelWrapper<ProductModifierCategory>
{

  private ProductModifierCategory productModifierCategory$$0;
  public static final Creator<ProductModifierCategory$$Parcelable> CREATOR = new Creator<ProductModifierCategory$$Parcelable>() {
    @Override
    public ProductModifierCategory$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh identity map per top-level read means handles only resolve against objects in this
      // one parcel.
      return new ProductModifierCategory$$Parcelable(ProductModifierCategory$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    @Override
    public ProductModifierCategory$$Parcelable[] newArray(int size) {
      return new ProductModifierCategory$$Parcelable[size];
    }
    
  }
;

  public ProductModifierCategory$$Parcelable(ProductModifierCategory productModifierCategory$$2) {
    productModifierCategory$$0 = productModifierCategory$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(productModifierCategory$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * On a first visit it writes a new handle, then every field in a fixed sequence; on a repeat
   * visit it writes only the existing handle. Example: a category with an empty metaDataList,
   * three modifiers and a null id writes handle, 0, maxChoiceQuantity, minAggregateQuantity, 3,
   * the three modifiers, minChoiceQuantity, choiceQuantityIncrement, -1, and then the rest.
   */
  public static void write(ProductModifierCategory productModifierCategory, Parcel parcel, int flags, IdentityCollection identityMap) {
    int handle = identityMap.getKey(productModifierCategory);
    if (handle!=-1) {
      parcel.writeInt(handle);
    } else {
      parcel.writeInt(identityMap.put(productModifierCategory));
      if (productModifierCategory.metaDataList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(productModifierCategory.metaDataList.size());
        Iterator<ProductModifierMetaData> iterator0 = productModifierCategory.metaDataList.iterator();
        while(iterator0.hasNext()){
          ProductModifierMetaData nn=iterator0.next();
          ProductModifierMetaData$$Parcelable.write(nn, parcel, flags, identityMap);
        }
      }
      parcel.writeInt(productModifierCategory.maxChoiceQuantity);
      parcel.writeInt(productModifierCategory.minAggregateQuantity);
      // Nested modifiers are written through ProductModifier$$Parcelable with the same identity
      // map, which is what lets a shared modifier collapse to one handle.
      if (productModifierCategory.modifiers == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(productModifierCategory.modifiers.size());
        Iterator<ProductModifier> iterator2 = productModifierCategory.modifiers.iterator();
        while(iterator2.hasNext()){
          ProductModifier nn=iterator2.next();
          ProductModifier$$Parcelable.write(nn, parcel, flags, identityMap);
        }
      }
      parcel.writeInt(productModifierCategory.minChoiceQuantity);
      parcel.writeInt(productModifierCategory.choiceQuantityIncrement);
      // The nullable Long is preceded by a marker int: -1 for null, or 1 followed by the value, so
      // null and 0 stay distinct.
      if (productModifierCategory.modifierCategoryId == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeLong(productModifierCategory.modifierCategoryId.longValue());
      }
      parcel.writeInt(productModifierCategory.minSelects);
      parcel.writeInt(productModifierCategory.maxSelects);
      parcel.writeInt(productModifierCategory.maxAggregateQuantity);
      parcel.writeInt(productModifierCategory.supportsChoiceQuantities ? 1 : 0);
      parcel.writeString(productModifierCategory.name);
      // indexPosition is private and is read by its field name; renaming it breaks parceling at
      // runtime.
      parcel.writeInt(((Integer) InjectionUtil.getField(int.class, ProductModifierCategory.class, productModifierCategory, "indexPosition")).intValue());
      parcel.writeInt(productModifierCategory.isMandatory ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ProductModifierCategory getParcel() {
    return productModifierCategory$$0;
  }

  /**
   * A handle not yet in the map means the category's fields follow. A known handle returns the
   * instance built earlier in this same read.
   */
  public static ProductModifierCategory read(Parcel parcel, IdentityCollection identityMap) {
    int handle = parcel.readInt();
    ProductModifierCategory productModifierCategory;
    if (!identityMap.containsKey(handle)) {
      // Registering the empty instance before its fields are read keeps it in the map while its
      // nested modifiers, which may lead back to it, are read.
      int handle__0 = identityMap.reserve();
      productModifierCategory = new ProductModifierCategory();
      identityMap.put(handle__0, productModifierCategory);
      int int0 = parcel.readInt();
      List<ProductModifierMetaData> newMetaDataList;
      if (int0 < 0) {
        newMetaDataList = null;
      } else {
        newMetaDataList = new ArrayList<ProductModifierMetaData>(int0);
        for (int i = 0; i < int0; i++) {
          newMetaDataList.add((ProductModifierMetaData)ProductModifierMetaData$$Parcelable.read(parcel, identityMap));
        }
      }
      productModifierCategory.metaDataList = newMetaDataList;
      productModifierCategory.maxChoiceQuantity = parcel.readInt();
      productModifierCategory.minAggregateQuantity = parcel.readInt();
      int int2;
      int2 = parcel.readInt();
      List<ProductModifier> newModifiers;
      // A negative count restores null, and 0 restores an empty list.
      if (int2 < 0) {
        newModifiers = null;
      } else {
        newModifiers = new ArrayList<ProductModifier>(int2);
        for (int i = 0; i < int2; i++) {
          newModifiers.add((ProductModifier)ProductModifier$$Parcelable.read(parcel, identityMap));
        }
      }
      productModifierCategory.modifiers =  newModifiers;
      productModifierCategory.minChoiceQuantity = parcel.readInt();
      productModifierCategory.choiceQuantityIncrement = parcel.readInt();
      int int4 = parcel.readInt();
      // Reads the long only when the marker was non-negative, so it consumes exactly what write
      // produced.
      productModifierCategory.modifierCategoryId = int4<0 ? null : Long.valueOf(parcel.readLong());
      productModifierCategory.minSelects = parcel.readInt();
      productModifierCategory.maxSelects = parcel.readInt();
      productModifierCategory.maxAggregateQuantity = parcel.readInt();
      productModifierCategory.supportsChoiceQuantities = parcel.readInt()==1;
      productModifierCategory.name = parcel.readString();
      // Set back by field name, at the same stream position write used.
      InjectionUtil.setField(ProductModifierCategory.class, productModifierCategory, "indexPosition", parcel.readInt());
      productModifierCategory.isMandatory = parcel.readInt()==1;
      identityMap.put(handle, productModifierCategory);
    } else {
      // A still-reserved handle points to an instance that is not finished building, so reading
      // stops with an exception.
      if (identityMap.isReserved(handle)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      productModifierCategory = (ProductModifierCategory) identityMap.get(handle);
    }
    return productModifierCategory;
  }

}
