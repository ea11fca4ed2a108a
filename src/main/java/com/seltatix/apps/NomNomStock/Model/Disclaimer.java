/*
 * Plain data holder for a disclaimer's code, text, name and keyed image strings, with public
 * fields that Parceler reads and writes directly.
 */
package com.seltatix.apps.NomNomStock.Model;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class Disclaimer {
    public String code;
    public String disclaimer;
    public String name;
    public Map<String, String> images;

    public Disclaimer() {

    }

    /**
     * Copies the given entries into a new HashMap; images must not be null.
     */
    public Disclaimer(String code, String disclaimer, Map<String, String> images, String name) {
        this.code = code;
        this.disclaimer = disclaimer;
        this.name = name;
        this.images = new HashMap<>();
        for (String key : images.keySet()) {
            this.images.put(key, images.get(key));
        }
    }
}
