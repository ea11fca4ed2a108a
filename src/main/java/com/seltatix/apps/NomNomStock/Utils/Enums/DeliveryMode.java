/*
 * Maps delivery modes to lowercase text values and parses text back into a constant, returning
 * Unknown for null or unmatched strings.
 */
package com.seltatix.apps.NomNomStock.Utils.Enums;

public enum DeliveryMode {
    Pickup ("pickup"),
    Curbside ("curbside"),
    Dispatch ("dispatch"),
    Delivery ("delivery"),
    DineIn ("dinein"),
    Unknown ("UNKNOWN");
    public String val;

    DeliveryMode(String val)
    {
        this.val=val;
    }

    /**
     * The match ignores case, so "PICKUP" gives Pickup; Curbside matches "curbside" here, while
     * CalendarType uses "curbsidepickup".
     */
    public static DeliveryMode fromString(String text) {
        if (text != null) {
            for (DeliveryMode b : DeliveryMode.values()) {
                if (text.equalsIgnoreCase(b.val)) {
                    return b;
                }
            }
        }
        return Unknown;
    }
}
