/*
 * Converts a Product to and from an Android Parcel by writing its fields in a fixed order, which
 * read then consumes in exactly the same order. The static write and read pass one
 * IdentityCollection through their nested calls, including the calls into
 * ProductModifierCategory$$Parcelable. An object met twice in one parcel is therefore written
 * once, and afterwards appears only as its integer key. The wrapper instance just holds the
 * Product for the Android Parcelable contract, and CREATOR rebuilds it with a fresh identity map
 * for each parcel. Any field that is added, removed or reordered must be changed in write and read
 * together.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

import java.util.HashMap;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all")
public class Product$$Parcelable implements Parcelable, ParcelWrapper {

  private Product product;

  public Product$$Parcelable(Product product) {
    this.product = product;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a new identity map, so shared objects are detected only within
    // this one parcel.
    write(product, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes the product's identity key first. A product already in identityMap is written as that
   * key alone; otherwise a new key is written, followed by all fields. Null maps and arrays are
   * written as a size of -1, so an empty map (size 0) and a null map stay distinct after reading.
   */
  public static void write(Product product, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(product);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(product));
      // Example: a map with two entries writes 2, then key, value, key, value, while a null map
      // writes only -1.
      if (product.imagesHash == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(product.imagesHash.size());
        for (Map.Entry<String, String> entry : product.imagesHash.entrySet()) {
          parcel.writeString(entry.getKey());
          parcel.writeString(entry.getValue());
        }
      }
      // A nullable Long is written as a flag: -1 for null, or 1 followed by the long value,
      // because the parcel has no null long.
      if (((Long) product.chainProductId) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeLong(product.chainProductId);
      }
      // Booleans are written as 1 or 0, and read treats only 1 as true.
      parcel.writeInt(product.featured ? 1 : 0);
      parcel.writeDouble(product.cost);
      if (((Long) product.productId) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeLong(product.productId);
      }
      parcel.writeString(product.caloriesSeparator);
      parcel.writeString(product.description);
      if (product.menuLabelsHash == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(product.menuLabelsHash.size());
        for (java.util.Map.Entry<String, Map<String, String>> labelEntry : product.menuLabelsHash.entrySet()) {
          parcel.writeString(labelEntry.getKey());
          // Each inner label map gets its own -1 or size marker after its key, so null inner maps
          // survive the round trip.
          if (labelEntry.getValue() == null) {
            parcel.writeInt(-1);
          } else {
            parcel.writeInt(labelEntry.getValue().size());
            for (java.util.Map.Entry<String, String> label : labelEntry.getValue().entrySet()) {
              parcel.writeString(label.getKey());
              parcel.writeString(label.getValue());
            }
          }
        }
      }
      parcel.writeInt(product.endHour);
      if (product.modifierCategories == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(product.modifierCategories.length);
        for (ProductModifierCategory modifierCategory : product.modifierCategories) {
          // Passing the same identityMap lets a category shared by several products be written
          // only once.
          ProductModifierCategory$$Parcelable.write(modifierCategory, parcel, flags, identityMap);
        }
      }
      parcel.writeInt(product.startHour);
      parcel.writeString(product.imageUrl);
      parcel.writeString(product.name);
      parcel.writeString(product.baseCalories);
      parcel.writeString(product.maxCalories);
      parcel.writeString(product.featuredMessage);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public Product getParcel() {
    return product;
  }

  public static final Parcelable.Creator<Product$$Parcelable> CREATOR = new Parcelable.Creator<Product$$Parcelable>() {
    @Override
    public Product$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh identity map here matches the fresh one used by writeToParcel.
      return new Product$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Product$$Parcelable[] newArray(int size) {
      return new Product$$Parcelable[size];
    }
  };

  /**
   * Reads a key first. A key already seen returns the cached instance; otherwise a new Product is
   * built by reading the fields in write's order. A key that is still only reserved means the
   * object is needed while its own fields are being read, which cannot be resolved, so an
   * exception is thrown.
   */
  public static Product read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Product) identityMap.get(identity);
    } else {
      Product result;
      // The empty Product is registered under a reserved key before any of its fields are read.
      int reservedIdentity = identityMap.reserve();
      Product product = new Product();
      identityMap.put(reservedIdentity, product);
      int imagesSize = parcel.readInt();
      HashMap<String, String> images;
      // Any negative size, written as -1, restores null instead of an empty map.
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
      product.imagesHash = images;
      int chainProductIdFlag = parcel.readInt();
      Long chainProductId;
      long chainProductIdValue;
      // A negative flag means the id was null; otherwise the next long is the value.
      if(chainProductIdFlag < 0) {
        chainProductId = null;
      } else {
        chainProductIdValue = parcel.readLong();
        chainProductId = (Long) chainProductIdValue;
      }
      product.chainProductId = chainProductId;
      product.featured = parcel.readInt() == 1;
      product.cost = parcel.readDouble();
      int productIdFlag = parcel.readInt();
      Long productId;
      long productIdValue;
      if(productIdFlag < 0) {
        productId = null;
      } else {
        productIdValue = parcel.readLong();
        productId = (Long) productIdValue;
      }
      product.productId = productId;
      product.caloriesSeparator = parcel.readString();
      product.description = parcel.readString();
      int labelsSize = parcel.readInt();
      HashMap<String, Map<String, String>> labels;
      if(labelsSize < 0) {
        labels = null;
      } else {
        labels = new HashMap<String, Map<String, String>>(MapsUtil.initialHashMapCapacity((int) labelsSize));
        for(int i = 0; i < labelsSize; i++) {
          String locale = parcel.readString();
          int labelSize = parcel.readInt();
          HashMap<String, String> label;
          if(labelSize < 0) {
            label = null;
          } else {
            label = new HashMap<String, String>(MapsUtil.initialHashMapCapacity((int) labelSize));
            for(int j = 0; j < labelSize; j++) {
              String key = parcel.readString();
              String value = parcel.readString();
              label.put(key, value);
            }
          }
          labels.put(locale, label);
        }
      }
      product.menuLabelsHash = labels;
      // endHour is read between the labels and the categories because write puts it there, and
      // startHour comes after the categories.
      product.endHour = parcel.readInt();
      int categoriesSize = parcel.readInt();
      ProductModifierCategory[] modifierCategories;
      if(categoriesSize < 0) {
        modifierCategories = null;
      } else {
        modifierCategories = new ProductModifierCategory[categoriesSize];
        for(int i = 0; i < categoriesSize; i++) {
          ProductModifierCategory modifierCategory;
          // Nested categories share identityMap, so a repeated key resolves to the same
          // ProductModifierCategory instance.
          modifierCategory = ProductModifierCategory$$Parcelable.read(parcel, identityMap);
          modifierCategories[i] = modifierCategory;
        }
      }
      product.modifierCategories = modifierCategories;
      product.startHour = parcel.readInt();
      product.imageUrl = parcel.readString();
      product.name = parcel.readString();
      product.baseCalories = parcel.readString();
      product.maxCalories = parcel.readString();
      product.featuredMessage = parcel.readString();
      result = product;
      // The product is also stored under the key read from the parcel, so later occurrences of
      // that key in the same parcel return this same object.
      identityMap.put(identity, result);
      return result;
    }
  }

}
