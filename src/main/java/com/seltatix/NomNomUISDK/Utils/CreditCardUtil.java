/*
 * Inserts a separator into a card number string, either every four characters or in a 4-6-5
 * grouping, chosen by card type name.
 */
package com.seltatix.NomNomUISDK.Utils;

public class CreditCardUtil {

    public static String formatAmexOrDinersCreditCard(String creditCard,String seprator) {
        char[] chars = creditCard.toCharArray();
        StringBuilder sb = new StringBuilder();
        for(int i=0; i< chars.length; i++) {
            // Separators go before indexes 4 and 10, e.g. 123456789012345 with a space gives 1234
            // 567890 12345.
            if (i ==4 || i == 10) {
                if (i>0)
                sb.append(seprator);
            }
            sb.append(chars[i]);
        }
        return sb.toString();
    }

    public static String formatCard(String cardType,String text, String seprator) {
        // Matching ignores case, and unknown types fall back to groups of four.
        switch (cardType.toLowerCase()) {
            case "visa":
            case "mastercard":
            case "jcb":
            case "discover":
            case "unionpay":
                return formatCreditCard(text,seprator,4);
            case "american_express":
            case "diners_club":
                return formatAmexOrDinersCreditCard(text,seprator);
            default:
                return formatCreditCard(text,seprator,4);
        }
    }
    public static String formatCreditCard(String creditCard, String seprator,int spaceNum) {

        char[] chars = creditCard.toCharArray();
        StringBuilder sb = new StringBuilder();
        for(int i=0; i< chars.length; i++) {
            // A separator goes before each index that is a positive multiple of spaceNum, so none
            // leads or trails: 12345678 with spaceNum 4 gives 1234 5678, and an empty string stays
            // empty.
            if (i % spaceNum ==0) {
                if (i>0)
                    sb.append(seprator);
            }
            sb.append(chars[i]);
        }
        return sb.toString();
    }
}
