/*
 * Holds one string key and value pair of modifier or category metadata, parcelled through
 * Parceler.
 */
package com.seltatix.apps.NomNomStock.Model;

import org.parceler.Parcel;

@Parcel
public class ProductModifierMetaData {
    public String key;
    public String val;

    public ProductModifierMetaData() {
    }

    public ProductModifierMetaData(String key, String val) {
        this.key = key;
        this.val = val;
    }
}
