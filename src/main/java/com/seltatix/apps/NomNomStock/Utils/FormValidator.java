package com.seltatix.apps.NomNomStock.Utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Java Form Validations class
 */

public class FormValidator {

    private static final Pattern upperCasePattern = Pattern.compile("[A-Z]");
    private static final Pattern lowerCasePattern = Pattern.compile("[a-z]");
    private static final Pattern digitPattern = Pattern.compile("\\d");
    private static final Pattern nonAlphanumericPattern = Pattern.compile("[^a-zA-Z0-9 ]");

    /**
     * Calculates the age of user.
     *
     * @param byear
     * @param bmonth
     * @param bday
     * @return Age in years
     */
    private static int calculateAge(int byear, int bmonth, int bday) {
        Calendar cal = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        // bmonth is 1-based and Calendar months are 0-based. Calendar is lenient, so out-of-range
        // values roll over instead of failing.
        cal2.set(byear, bmonth - 1, bday);

        // A birth date in the future yields -1, which callers treat as invalid.
        if (cal2.after(cal)) {
            return -1;
        }

        int year1 = cal.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        int age = year1 - year2;

        int month1 = cal.get(Calendar.MONTH);
        int month2 = cal2.get(Calendar.MONTH);
        // Subtracts a year when this year's birthday has not arrived yet. Birthday month 6 day 15
        // checked on month 6 day 14 gives the year difference minus one.
        if (month2 > month1) {
            age--;
        } else if (month1 == month2) {
            int day1 = cal.get(Calendar.DAY_OF_MONTH);
            int day2 = cal2.get(Calendar.DAY_OF_MONTH);
            if (day2 > day1) {
                age--;
            }
        }

        return age;
    }

    /**
     * Checks age of user.
     *
     * @param byear
     * @param bmonth
     * @param bday
     * @param age
     * @return TRUE if age of user is at least @param age
     */
    private static boolean isAgeAtLeast(int byear, int bmonth, int bday, int age) {
        int currentAge = calculateAge(byear, bmonth, bday);
        if (currentAge < 0) {
            return false;
        }
        return (currentAge >= age);
    }

    /***
     * Checks for number of unique characters in string
     * @param string
     * @return
     */
    public static boolean countUniqueCharacters(String string) {
        // Despite the name, this returns false only when the string is a single repeated
        // character, e.g. "1111111111". An empty string returns true.
        boolean[] uniqueSymbols = new boolean[Character.MAX_VALUE];

        for (int index = 0; index < string.length(); index++) {
            char current = string.charAt(index);
            uniqueSymbols[current] = true;
        }

        int uniqueLength = 0;
        for (int index = 0; index < Character.MAX_VALUE; index++) {
            if (uniqueSymbols[index]) {

                uniqueLength++;
            }
        }

        return uniqueLength != 1;
    }

    /**
     * Checks if string is a non empty string
     *
     * @param text
     * @return
     */
    public static boolean isNonEmptyString(String text) {
        // null and whitespace-only strings both count as empty.
        if (text == null || text.trim().length() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Checks age of user.
     *
     * @param byear
     * @param bmonth
     * @param bday
     * @param age
     * @return TRUE if age of user is smaller than @param age
     */
    public static boolean isSmallerThanMaxAllowedAge(int byear, int bmonth, int bday, int age) {

        // A future birth date returns false here as well, not true.
        int currentAge = calculateAge(byear, bmonth, bday);
        if (currentAge < 0) {
            return false;
        }
        return (currentAge < age);
    }

    /**
     * Check age of user.
     *
     * @param byear
     * @param bmonth
     * @param bday
     * @param requiredAge
     * @return return TRUE if age of user is at least @param requiredAge
     */
    public static boolean isValidBirthday(int byear, int bmonth, int bday, int requiredAge) {
        return isAgeAtLeast(byear, bmonth, bday, requiredAge);
    }

    /**
     * Validates cell phone number.
     *
     * @param cellPhone
     * @param condition
     * @return TRUE if cell phone number is perfect
     */
    public static boolean isValidCellPhone(String cellPhone, int condition) {
        // Every non-digit is stripped first, so "(555) 123-4567" becomes "5551234567". condition
        // is the exact digit count required, and numbers made of one repeated digit are rejected.
        // A null cellPhone throws.
        cellPhone = cellPhone.replaceAll("[^\\d]+", "");
        cellPhone = removeWhiteSpaces(cellPhone);
        if ((TextUtils.isEmpty(cellPhone)) || (!Patterns.PHONE.matcher(cellPhone).matches()
                || (!countUniqueCharacters(cellPhone)) || (!(cellPhone.trim().length() == condition)))) {
            return false;
        }
        return true;
    }

    /**
     * Validates date is in proper format
     *
     * @param date
     * @return
     */
    public static boolean isValidDate(String date) {
        // Accepts MM/dd/yyyy with two-digit month and day and a year from 1900 to 2099. The regex
        // allows day 31 in any month, so the checks below enforce month lengths and leap years:
        // "02/29/2000" passes and "02/29/1900" fails.
        String regEx = "^(0[1-9]|1[012])[/](0[1-9]|[12][0-9]|3[01])[/](19|20)\\d\\d$";
        if (!date.matches(regEx)) {
            return false;
        }
        String[] parts = date.split("/");
        int month = Integer.parseInt(parts[0]);
        int day = Integer.parseInt(parts[1]);
        int year = Integer.parseInt(parts[2]);

        if (month == 4 || month == 6 || month == 9 || month == 11) {
            return day <= 30;
        } else if (month == 2) {
            if ((year % 400 == 0) || ((year % 4 == 0) && !(year % 100 == 0))) {
                return day <= 29;
            } else {
                return day <= 28;
            }
        }
        return true;
    }

    /**
     * Validates email.
     *
     * @param target
     * @return True if email is perfect
     */
    public final static boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            // The whole input must match the platform EMAIL_ADDRESS pattern.
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * COntains a word character in string
     *
     * @param name
     * @return
     */
    public static boolean isValidName(String name) {
        // True if any letter, digit or underscore appears anywhere. null throws.
        String regx = ".*\\w.*";
        return name.matches(regx);
    }


    /**
     * All four checks must pass. Only the length check ignores whitespace.
     */
    public static boolean isValidPassword(String password, int low, int high) {
        return FormValidator.isValidPasswordCapitalChar(password)
                && FormValidator.isValidPasswordLength(password, low, high)
                && FormValidator.isValidPasswordNumber(password)
                && FormValidator.isValidPasswordSpecialChar(password);
    }


    public static boolean isValidPasswordCapitalChar(String password) {
        String regx = "^.*[A-Z].*$";
        return password.matches(regx);
    }

    /**
     * Whitespace is removed before counting, so "ab cd" has length 4. Both bounds are inclusive.
     */
    public static boolean isValidPasswordLength(String password, int n_low, int n_high) {
        password = removeWhiteSpaces(password);

        if (TextUtils.isEmpty(password)) {
            return false;
        }

        if (password.trim().length() < n_low) {
            return false;
        } else if (password.trim().length() > n_high) {
            return false;
        }
        return true;
    }


    public static boolean isValidPasswordNumber(String password) {
        String regx = "^.*\\d.*$";
        return password.matches(regx);
    }


    public static boolean isValidPasswordSpecialChar(String password) {
        // Only these listed symbols count as special, so '-' and '_' do not.
        String regx = "^.*[!@#$%^&*(),.?:{}|<>].*$";
        return password.matches(regx);
    }


    public static boolean isValidZip(String zipCode) {
        // Exactly five digits, so ZIP+4 is rejected.
        String regx = "^\\d{5}$";
        return zipCode.matches(regx);
    }

    /**
     * Removes white spaces from the string
     *
     * @param string
     * @return
     */
    public static String removeWhiteSpaces(String string) {
        // null maps to "" so callers can chain string operations.
        if (string != null) {
            return string.replaceAll("\\s+", "");
        }
        return "";
    }
}
