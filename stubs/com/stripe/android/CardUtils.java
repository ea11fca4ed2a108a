package com.stripe.android;

/**
 * Stand-in for the card SDK's CardUtils (not served by Maven Central): brand by number prefix and
 * the Luhn check. Only the members the app calls.
 */
public final class CardUtils {
    private CardUtils() {
    }

    /** The brand's display name for the number's prefix, or "Unknown". */
    public static String getPossibleCardType(String cardNumber) {
        String number = digits(cardNumber);
        if (number.isEmpty()) {
            return "Unknown";
        }
        if (number.startsWith("34") || number.startsWith("37")) {
            return "American Express";
        }
        if (number.startsWith("60") || number.startsWith("64") || number.startsWith("65")) {
            return "Discover";
        }
        if (number.startsWith("35")) {
            return "JCB";
        }
        if (number.startsWith("300") || number.startsWith("301") || number.startsWith("302")
                || number.startsWith("303") || number.startsWith("304") || number.startsWith("305")
                || number.startsWith("309") || number.startsWith("36") || number.startsWith("38")
                || number.startsWith("39")) {
            return "Diners Club";
        }
        if (number.startsWith("4")) {
            return "Visa";
        }
        // This stub reads any number starting with 2 or 5 as MasterCard, unlike the card SDK,
        // which matches only its narrower MasterCard prefix ranges.
        if (number.startsWith("2") || number.startsWith("5")) {
            return "MasterCard";
        }
        if (number.startsWith("62")) {
            return "UnionPay";
        }
        return "Unknown";
    }

    /** True when the number passes the Luhn check and has its brand's length. */
    public static boolean isValidCardNumber(String cardNumber) {
        String number = digits(cardNumber);
        if (cardNumber == null || number.length() != cardNumber.replace(" ", "").length()) {
            return false;
        }
        String brand = getPossibleCardType(number);
        int length = number.length();
        boolean lengthOk;
        if (brand.equals("American Express")) {
            lengthOk = length == 15;
        } else if (brand.equals("Diners Club")) {
            lengthOk = length == 14 || length == 16;
        } else if (brand.equals("Unknown")) {
            return false;
        } else {
            lengthOk = length == 16;
        }
        return lengthOk && luhn(number);
    }

    private static boolean luhn(String number) {
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    private static String digits(String cardNumber) {
        return cardNumber == null ? "" : cardNumber.replaceAll("[^0-9]", "");
    }
}
