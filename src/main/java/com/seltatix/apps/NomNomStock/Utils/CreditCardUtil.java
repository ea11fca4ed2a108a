/*
 * Inserts a separator string into card text by card kind. American Express and Diners Club use
 * groups of 4, 6 and the rest; every other kind uses fixed-size groups.
 */
package com.seltatix.apps.NomNomStock.Utils;

public class CreditCardUtil {
    public static String formatCard(String cardKind, String text, String space) {
        // The kind is matched case-insensitively, so "AMERICAN_EXPRESS" takes the first branch.
        switch (cardKind.toLowerCase()) {
            case "american_express":
                return formatAmexOrDinersCreditCard(text, space);
            case "diners_club":
                return formatAmexOrDinersCreditCard(text, space);
            default:
                //"Visa, Mastercard, Discover, JCB, unionpay"
                return formatCreditCard(text, space, 4);
        }
    }

    public static String formatAmexOrDinersCreditCard(String text, String space) {
        char[] array = text.toCharArray();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            // Characters are copied as given, so existing separators shift the groups;
            // "378282246310005" with " " gives "3782 822463 10005".
            if ((i == 4 || i == 10) && i > 0)
                builder.append(space);
            builder.append(array[i]);
        }
        return builder.toString();
    }

    public static String formatCreditCard(String text, String space, int grouping) {
        char[] array = text.toCharArray();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i % grouping == 0 && i > 0) {
                builder.append(space);
            }
            builder.append(array[i]);
        }
        return builder.toString();
    }
}
