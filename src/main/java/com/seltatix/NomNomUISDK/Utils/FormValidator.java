/*
 * Static boolean checks for form input: names, emails, phone numbers, ZIP codes, MM/DD/YYYY dates,
 * passwords and age limits from a birth date. Most need a non-null string. The age checks share
 * calculateAge, which returns -1 for a future date, and isValidPassword chains four sub-checks.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.Calendar;
import java.util.regex.Pattern;

public class FormValidator {
    private static final Pattern UPPERCASE_PATTERN = Pattern.compile("[A-Z]");
    private static final Pattern LOWERCASE_PATTERN = Pattern.compile("[a-z]");
    private static final Pattern DIGIT_PATTERN = Pattern.compile("\\d");
    private static final Pattern SPECIAL_CHAR_PATTERN = Pattern.compile("[^a-zA-Z0-9 ]");

    /**
     * month is 1-based and shifted to Calendar's 0-based month. The year difference drops by one
     * while this year's birthday is still ahead, e.g. a difference of 30 with a later birth month
     * gives 29.
     */
    private static int calculateAge(int year, int month, int date) {
        Calendar present = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(year, month-1, date);
        // If present day is before the selected date then return -1
        if(selectedDate.after(present)) {
            return -1;
        }

        int age = present.get(Calendar.YEAR) - selectedDate.get(Calendar.YEAR);
        int presentMonth = present.get(Calendar.MONTH);
        int selectedMonth = selectedDate.get(Calendar.MONTH);
        if (selectedMonth > presentMonth) {
            age--;
        } else if (presentMonth == selectedMonth) {
            int presentDay = present.get(Calendar.DAY_OF_MONTH);
            int selectedDay = selectedDate.get(Calendar.DAY_OF_MONTH);
            if (selectedDay > presentDay) {
                age--;
            }
        }
        return age;
    }

    /**
     * Inclusive: an age equal to age passes.
     */
    private static boolean isAtLeastAge(int year, int month, int date, int age) {
        int selectedAge = calculateAge(year, month, date);

        // If selected date is future date then return false
        if(selectedAge < 0) {
            return false;
        }
        return selectedAge >= age;
    }

    /**
     * Returns true when the string holds at least two distinct characters; one repeated character
     * gives false, an empty string gives true. Each char marks its slot in a boolean table, then
     * marked slots are counted.
     */
    public static boolean countUniqueCharacters(String st) {

        final int MAX_CHAR  = 65535;
        boolean count[] = new boolean[MAX_CHAR];

        for (int i = 0; i < st.length(); i++) {
            count[(int)st.charAt(i)] = true;
        }

        int res = 0;
        for (int i = 0; i < MAX_CHAR; i++) {
            if (count[i])
                res++;
        }

        // If different character count are 1 means all character for the given
        //  string are same
        if(res == 1) {
            return false;
        }

        return true;
    }

    public static boolean isNonEmptyString(String value) {
        return !(value == null || value.trim().length() == 0);
    }

    /**
     * Strict bound: an age equal to maxAllowedAge fails, as does a future date.
     */
    public static boolean isSmallerThanMaxAllowedAge(int year, int month, int date, int maxAllowedAge) {
        int selectedAge = calculateAge(year, month, date);

        // If selected date is future date then return false
        if(selectedAge < 0) {
            return false;
        }

        return selectedAge < maxAllowedAge;
    }

    public static boolean isValidCellPhone(String number, int length) {
        // Non-digits are removed first, so punctuation and spaces never fail the check; the digits
        // must then match Patterns.PHONE, hold at least two distinct digits and number exactly
        // length, e.g. ten identical digits fail even with length 10.
        number = number.replaceAll("[^\\d]+", "");
        number = FormValidator.removeWhiteSpaces(number);
        return !TextUtils.isEmpty(number) && Patterns.PHONE.matcher(number).matches()
                && FormValidator.countUniqueCharacters(number) && number.trim().length() == length;
    }

    public static boolean isValidBirthday(int year, int month, int date, int requiredAge) {
        return isAtLeastAge(year, month, date, requiredAge);
    }

    public static boolean isValidDate(String dateStr) {
        // Accepts only a two-digit month 01-12, a two-digit day 01-31 and a year from 1900 to
        // 2099, joined by slashes.
        boolean ValidDate = dateStr.matches("^(0[1-9]|1[012])[/](0[1-9]|[12][0-9]|3[01])[/](19|20)\\d\\d$");
        if(ValidDate == false){
            return false;
        }
        else{
            //check for months that have less than 31 days
            String[] parts = dateStr.split("/");
            int month = Integer.parseInt(parts[0]);
            int day = Integer.parseInt(parts[1]);
            int year = Integer.parseInt(parts[2]);
            // Months 4, 6, 9 and 11 cap the day at 30, February allows 29 only in leap years, and
            // other months reach default, where the pattern's 31-day cap already applies.
            switch(month){
                case 4:{
                    if(day <= 30) {
                        return true;
                    }
                    else{
                        return false;
                    }
                }
                case 6:{
                    if(day <= 30) {
                        return true;
                    }
                    else{
                        return false;
                    }
                }
                case 9:{
                    if(day <= 30) {
                        return true;
                    }
                    else{
                        return false;
                    }
                }
                case 11:{
                    if(day <= 30) {
                        return true;
                    }
                    else{
                        return false;
                    }
                }
                case 2:{
                    //are we in a leap year?
                    if (year % 400 == 0) {
                        if(day <= 29){
                            return true;
                        }
                        else{
                            return false;
                        }
                    }
                    else{
                        if (year % 4 == 0) {
                            if (year % 100 == 0) {
                                if(day <= 28){
                                    return true;
                                }
                                else{
                                    return false;
                                }
                            }
                            else {
                                if(day <= 29){
                                    return true;
                                }
                                else{
                                    return false;
                                }
                            }
                        }
                        else{
                            if(day <= 28){
                                return true;
                            }
                            else{
                                return false;
                            }
                        }
                    }
                }
                default: {
                    return true;
                }
            }

        }
    }

    /**
     * null gives false instead of throwing; otherwise Patterns.EMAIL_ADDRESS must match the whole
     * sequence.
     */
    public final static boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    public static boolean isValidName(String name) {
        // Accepts any string holding at least one letter, digit or underscore.
        String namePattern = ".*\\w.*";           //[CHECKING THAT AT LEAST 1 WORD CHARACTER IS THERE]
        return (name.matches(namePattern));
    }

    /**
     * Checks run as capital letter, length, digit, special character, returning false at the first
     * failure.
     */
    public static boolean isValidPassword(String aString, int passwordLength, int maximumPasswordLength) {
        if(!isValidPasswordCapitalChar(aString)) {
            return false;
        }
        if (!isValidPasswordLength(aString, passwordLength, maximumPasswordLength)) {
            return false;
        }
        if (!isValidPasswordNumber(aString)) {
            return false;
        }
        if(!isValidPasswordSpecialChar(aString)) {
            return false;
        }
        return true;
    }

    /**
     * Whitespace is stripped before counting and both bounds are inclusive: with 8 and 20, abcd
     * efgh counts as 8 and passes.
     */
    public static boolean isValidPasswordLength(String value, int passwordLength, int maximumPasswordLength) {
        value = removeWhiteSpaces(value);
        return !(TextUtils.isEmpty(value) ||
                value.trim().length() < passwordLength ||
                value.trim().length() > maximumPasswordLength);
    }

    public static boolean isValidPasswordCapitalChar(String value) {
        return (value.matches("^.*[A-Z].*$"));
    }

    public static boolean isValidPasswordNumber(String value) {
        return (value.matches("^.*\\d.*$"));
    }

    public static boolean isValidPasswordSpecialChar(String value) {
        // Needs one character from this fixed set; an underscore or hyphen does not count.
        return (value.matches("^.*[!@#$%^&*(),.?:{}|<>].*$"));
    }

    public static boolean isValidZip(String inputZip) {
        return (inputZip.matches("^\\d{5}$"));
    }

    public static String removeWhiteSpaces(String value) {
        // null becomes the empty string, so length checks need no null check.
        if(value == null) {
            return "";
        }
        return value.replaceAll("\\s+", "");
    }
}
