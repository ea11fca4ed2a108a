/*
 * Maps each entry kind to the integer in CustomField's entry-type attribute; 6 and 7 are
 * unassigned.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews

enum class EntryType(var type: Int) {
    EMAIL(0), NAME_FIRST(1), NAME_LAST(2), ZIPCODE(3), MOBILE(4), DATE(5),
    CARD(8), EXP(9), CVC(10), PIN(11), ADDRESS1(12), CITY(13),GIFT_CARD(14),GIFT_CARD_PIN(15);

    companion object {
        /**
         * Linear search; null for unknown integers.
         */
        fun fromInt(value: Int): EntryType? {
            for (entry in values()) {
                if (entry.type == value) {
                    return entry
                }
            }
            return null
        }
    }
}
