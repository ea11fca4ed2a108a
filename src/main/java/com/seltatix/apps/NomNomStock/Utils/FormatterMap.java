/*
 * Converts numbers, strings and dates for display. Rounding goes through DecimalFormat with US
 * symbols and half-up rounding, then back through Double.parseDouble. Date output picks a
 * SimpleDateFormat pattern from a FormattingType and formats in the device's default locale and
 * time zone.
 */
package com.seltatix.apps.NomNomStock.Utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FormatterMap {
    public static SimpleDateFormat getDateFormatterWithFormat(String format) {
        return new SimpleDateFormat(format);
    }

    /**
     * Rounds half-up to the given places by formatting and reparsing; 12.125 with 2 gives 12.13.
     */
    public static double getDoubleWithMaxFractionDigits(double number, int fractionDigits) {
        String doubleString = getStringWithMinFractionDigits(number, fractionDigits);
        return Double.parseDouble(doubleString);
    }

    public static String getFormattedDate(Date date, FormattingType formattingType) {
        return getFormattedDate(date, formattingType, false);
    }

    public static double getNumberFromString(String input) {
        if (input != null && !input.isEmpty()) {
            // Only digits, '-', '?' and '.' survive: "$12.50" becomes 12.5. Input with no digits
            // throws NumberFormatException.
            return Double.parseDouble(input.replaceAll("[^-?0-9.]+", ""));
        }
        // Null or empty input yields 0 instead of throwing.
        return 0;
    }

    public static String getStringWithMinFractionDigits(double number, int fractionDigits) {
        // Builds the pattern "0." plus one zero per place, so 2 gives "0.00".
        String formatString = "0.";

        for (int i = 0; i < fractionDigits; i++) {
            formatString += "0";
        }

        DecimalFormat formatter = new DecimalFormat(formatString, new DecimalFormatSymbols(Locale.US));
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        String doubleString = formatter.format(number).replaceAll(",", "");
        // The rounded text is reparsed and printed again in US form with exactly fractionDigits
        // places, so 12.125 with 2 becomes "12.13".
        return String.format(Locale.US, "%." + fractionDigits + "f", Double.parseDouble(doubleString));
    }

    /**
     * Uses the same half-up rounding, fixed at two places; the result is a double, so 12.10 comes
     * back as 12.1.
     */
    public static double roundToTwoFractions(double number) {
        DecimalFormat formatter = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        return Double.parseDouble(formatter.format(number));
    }

    /**
     * Milliseconds since the epoch, or 0 for a null date.
     */
    public static long timeSince1970(Date date) {
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar.getTimeInMillis();
        }
        return 0;
    }

    public static String getFormattedDate(Date date, FormattingType formattingType, boolean use24HourClock) {
        String dateString = "";

        switch (formattingType) {
            case Date:
                dateString = "MM/dd/yyyy";
                break;

            case DateTime:
                dateString = "MM/dd/yyyy, hh:mm a";
                break;

            case MonthAndDay:
                dateString = "MMMM dd";
                break;

            case MonthAndDayAndYear:
                dateString = "MMMM dd, yyyy";
                break;
            case Time:
                dateString = "hh:mm a";
                break;
            case MonthDayTime:
                dateString = "hh:mma - MMM dd, yyyy";
                break;
            case ShortMonthAndDay:
                dateString = "MMM dd";
                break;
            case TimeWithSingleDigitHour:
                dateString = "h:mm a";
                break;
            case TimeWithHour:
                dateString = "ha";
                break;
            case ShortMonthShortDayFullYear:
                dateString = "MMM d, yyyy";
                break;
            case DayTime:
                dateString = "E, hh:mm a";
                break;
            case TimeTwentyForHours:
                dateString = "HH:mm";
                break;
            case DateTimeWithZone:
                // XXX prints the offset with a colon, such as "+02:00", or "Z" for UTC.
                dateString = "yyyy-MM-dd'T'HH:mm:ssXXX";
                break;
        }

        if (date != null && !dateString.isEmpty()) {
            // Turns every 'h' into 'H' for 24-hour output, so "hh:mm a" becomes "HH:mm a" and
            // keeps its AM/PM marker.
            if (use24HourClock) {
                dateString = dateString.replaceAll("h", "H");
            }
            // A new formatter is built on each call, so calls never share a SimpleDateFormat
            // instance.
            return getDateFormatterWithFormat(dateString).format(date);
        } else {
            return "";
        }
    }


    /**
     * Each constant selects one pattern in getFormattedDate, and all thirteen have a case there.
     */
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
}
