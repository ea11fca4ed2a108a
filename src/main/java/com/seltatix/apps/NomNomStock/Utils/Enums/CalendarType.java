/*
 * Maps calendar kinds to lowercase text values and parses text back into a constant, falling back
 * to Unknown for null or unmatched input.
 */
package com.seltatix.apps.NomNomStock.Utils.Enums;

public enum CalendarType {
    Business ("business"),
    Curbside ("curbsidepickup"),
    Delivery ("delivery"),
    Dispatch ("dispatch"),
    DineIn ("dinein"),
    Unknown ("UNKNOWN");

    public String val;

    CalendarType(String val)
    {
        this.val=val;
    }

    /**
     * The match ignores case, so "DineIn" or "DINEIN" both give DineIn.
     */
    public static CalendarType fromString(String text) {
        if (text != null) {
            for (CalendarType b : CalendarType.values()) {
                if (text.equalsIgnoreCase(b.val)) {
                    return b;
                }
            }
        }
        return Unknown;
    }
}
