/*
 * Holds one string key and one string value; the empty constructor lets the parcel reader create
 * an instance before filling it.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class ProductModifierMetaData {
    public ProductModifierMetaData() {
    }

    public ProductModifierMetaData(String key, String val) {
        this.key = key;
        this.val = val;
    }

    public String key;
    public String val;

}
