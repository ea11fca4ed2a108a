/*
 * Converts a ProductCategory and its product list to and from an Android Parcel, with write and
 * read sharing one fixed field order. Products are handed to Product$$Parcelable with the same
 * IdentityCollection, so a Product that appears twice in one parcel is written once and read back
 * as a single instance. Because name is private, it is copied by reflection on the field name, and
 * renaming that field breaks parceling at runtime.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all")
public class ProductCategory$$Parcelable implements Parcelable, ParcelWrapper {

  private ProductCategory productCategory;

  public ProductCategory$$Parcelable(ProductCategory productCategory) {
    this.productCategory = productCategory;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Starts a new identity map for each top-level parcel; CREATOR builds its own map for reading.
    write(productCategory, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes the category's identity key and then, only the first time the category is seen,
   * imagesHash, productCategoryId, imageUrl, name, description and products in that order; read
   * must follow the same order.
   */
  public static void write(ProductCategory productCategory, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(productCategory);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(productCategory));
      // Null maps and lists are written as size -1, which keeps null apart from empty.
      if (productCategory.imagesHash == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(productCategory.imagesHash.size());
        for (Map.Entry<String, String> entry : productCategory.imagesHash.entrySet()) {
          parcel.writeString(entry.getKey());
          parcel.writeString(entry.getValue());
        }
      }
      // -1 marks a null id; otherwise 1 is followed by the long value.
      if (((Long) productCategory.productCategoryId) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeLong(productCategory.productCategoryId);
      }
      parcel.writeString(productCategory.imageUrl);
      // The private name field is read directly, not through getName().
      parcel.writeString((String) InjectionUtil.getField(String.class, ProductCategory.class, productCategory, "name"));
      parcel.writeString(productCategory.description);
      if (productCategory.products == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(productCategory.products.size());
        for (Product product : productCategory.products) {
          // The shared identityMap lets a product repeated in the list, or elsewhere in the nested
          // graph, be written once.
          Product$$Parcelable.write(product, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ProductCategory getParcel() {
    return productCategory;
  }

  public static final Parcelable.Creator<ProductCategory$$Parcelable> CREATOR = new Parcelable.Creator<ProductCategory$$Parcelable>() {
    @Override
    public ProductCategory$$Parcelable createFromParcel(Parcel parcel) {
      return new ProductCategory$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ProductCategory$$Parcelable[] newArray(int size) {
      return new ProductCategory$$Parcelable[size];
    }
  };

  /**
   * Returns the cached instance for a known key, and throws for a key that is still reserved,
   * which means the category is referenced while its own fields are being read.
   */
  public static ProductCategory read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProductCategory) identityMap.get(identity);
    } else {
      ProductCategory result;
      int reservedIdentity = identityMap.reserve();
      // The category is registered under a reserved key before its fields are read.
      ProductCategory productCategory = new ProductCategory();
      identityMap.put(reservedIdentity, productCategory);
      int imagesSize = parcel.readInt();
      HashMap<String, String> images;
      if(imagesSize < 0) {
        images = null;
      } else {
        images = new HashMap<String, String>(MapsUtil.initialHashMapCapacity((int) imagesSize));
        for(int i = 0; i < imagesSize; i++) {
          String key = parcel.readString();
          String value = parcel.readString();
          images.put(key, value);
        }
      }
      productCategory.imagesHash = images;
      // Mirrors the -1 or 1 flag that write puts before the id.
      int categoryIdFlag = parcel.readInt();
      Long categoryId;
      long categoryIdValue;
      if(categoryIdFlag < 0) {
        categoryId = null;
      } else {
        categoryIdValue = parcel.readLong();
        categoryId = (Long) categoryIdValue;
      }
      productCategory.productCategoryId = categoryId;
      productCategory.imageUrl = parcel.readString();
      // The private name field is set directly.
      InjectionUtil.setField(ProductCategory.class, productCategory, "name", parcel.readString());
      productCategory.description = parcel.readString();
      int productsSize = parcel.readInt();
      ArrayList<Product> products;
      if(productsSize < 0) {
        products = null;
      } else {
        // The field always gets an ArrayList, whatever List type was written, while a negative
        // size restores null.
        products = new ArrayList<Product>(productsSize);
        for(int i = 0; i < productsSize; i++) {
          Product product;
          product = Product$$Parcelable.read(parcel, identityMap);
          products.add(product);
        }
      }
      productCategory.products = products;
      result = productCategory;
      // Stored under the parcel key so later references in the same parcel resolve to this object.
      identityMap.put(identity, result);
      return result;
    }
  }

}
