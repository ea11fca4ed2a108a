/*
 * Static helpers that format dates and numbers and pull numbers out of text. Date formatting maps
 * each FormattingType to a SimpleDateFormat pattern, can switch 12-hour letters to 24-hour, and
 * formats in the default locale and time zone. The number helpers round half up using US symbols,
 * so the decimal separator is always '.' and Double.parseDouble can read the text back.
 */
package com.seltatix.NomNomCoreSDK.Core;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FormatterMap {

    /**
     * A new formatter is made on every call, using the default locale.
     */
    public static SimpleDateFormat getDateFormatterWithFormat(String format) {
        return new SimpleDateFormat(format);
    }

    public FormatterMap() {

    }

    /**
     * Rounds half up to the given number of places by formatting to text and parsing it back. For
     * example, 1.23456 with 3 digits gives "1.235", then 1.235. Trailing zeros disappear once the
     * text is parsed back into a double.
     */
    public static double getDoubleWithMaxFractionDigits(double number, int digits) {
        String numberStr = getStringWithMinFractionDigits(number, digits);
        return Double.parseDouble(numberStr);
    }

    public enum FormattingType {
        Date,
        DateTime,
        MonthAndDay,
        MonthAndDayAndYear,
        Time,

        MonthDayTime,

        ShortMonthAndDay,

        TimeWithSingleDigitHour,

        TimeWithHour,

        ShortMonthShortDayFullYear,

        DayTime,
        TimeTwentyForHours,
        DateTimeWithZone
    }

    // region Methods

    public static double roundToTwoFractions(double number) {
        // Locale.US keeps '.' as the separator, so parseDouble accepts the text in any default
        // locale. For example, 2.678 formats as "2.68" and returns 2.68.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);
        return Double.parseDouble(df.format(number));
    }

    public static double getNumberFromString(String value) {
        if (value == null || value.isEmpty())
            return 0;
        // Strips every character that is not a digit, '-', '?' or '.' before parsing.
        String updatedValue = value.replaceAll("[^-?0-9.]+", "");
        return Double.parseDouble(updatedValue);
    }

    public static String getFormattedDate(Date date, FormattingType type) {
        return getFormattedDate(date, type, false);
    }

    /**
     * Each of the 13 FormattingType values has a case here. A null date returns "" rather than
     * throwing.
     */
    public static String getFormattedDate(Date date, FormattingType type, boolean is24Hour) {
        String pattern = "";

        switch (type) {
            case TimeWithSingleDigitHour:
                pattern = "h:mm a";
                break;
            case ShortMonthAndDay:
                pattern = "MMM dd";
                break;
            case MonthDayTime:
                pattern = "hh:mma - MMM dd, yyyy";
                break;
            case ShortMonthShortDayFullYear:
                pattern = "MMM d, yyyy";
                break;
            case MonthAndDay:
                pattern = "MMMM dd";
                break;
            case MonthAndDayAndYear:
                pattern = "MMMM dd, yyyy";
                break;
            case Date:
                pattern = "MM/dd/yyyy";
                break;
            case Time:
                pattern = "hh:mm a";
                break;
            case DateTime:
                pattern = "MM/dd/yyyy, hh:mm a";
                break;
            case DayTime:
                pattern = "E, hh:mm a";
                break;
            case TimeWithHour:
                pattern = "ha";
                break;
            case TimeTwentyForHours:
                pattern = "HH:mm";
                break;
            case DateTimeWithZone:
                pattern = "yyyy-MM-dd'T'HH:mm:ssXXX";
                break;
        }

        if (date == null || pattern.isEmpty()) {
            return "";
        }

        // Only lowercase h is replaced, so hour letters become 24-hour while the "a" marker stays.
        // For example, Time becomes "HH:mm a", and 14:05 formats as "14:05 PM".
        if (is24Hour) {
            pattern = pattern.replaceAll("h", "H");
        }
        SimpleDateFormat formatter = getDateFormatterWithFormat(pattern);
        return formatter.format(date);
    }

    /**
     * Returns milliseconds since the epoch through Calendar. A null date gives 0.
     */
    public static long timeSince1970(Date date) {
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar.getTimeInMillis();
        } else {
            return 0;
        }
    }

    public static String getStringWithMinFractionDigits(double number, int digits)
    {
        // Builds "0." followed by one zero per digit. For example, digits 2 gives "0.00", so
        // 3.14159 formats as "3.14".
        String pattern = "0.";
        for (int i = 0; i < digits; i++) {
            pattern = pattern + "0";
        }

        NumberFormat nf;
        nf = new DecimalFormat(pattern, new DecimalFormatSymbols(Locale.US));
        nf.setRoundingMode(RoundingMode.HALF_UP);
        String formattedString = nf.format(number);
        // Any commas are removed so the text can be parsed back before String.format.
        formattedString = formattedString.replaceAll(",", "");
        // Reapplies the place count with a US locale, so the result always uses '.' and has
        // exactly the requested number of fraction digits.
        formattedString = String.format(Locale.US, "%." + digits + "f",Double.parseDouble(formattedString));
        return formattedString;
    }

    // endregion
}
