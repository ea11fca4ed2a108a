/*
 * Static helpers for order screens. They cover tip arithmetic, error messages, parsing of
 * "group|name" product keys, store-hours checks, fee lists from a Basket, calorie text, string
 * reformatting and JSON-to-map conversion. The two hours checks share one pattern: find the latest
 * end time for the selected day and the earliest start time for the day, then compare them with
 * the current time plus a margin.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;

import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.StartEndTime;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.ThirdPartyCost;

import logging.ErrorLogger;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

import rx.functions.Func1;

@SuppressLint("DefaultLocale")
public class NomNomCoreUtils {

    /**
     * A static mutable flag that other code can read and write. It is not read in this class.
     */
    public static boolean addMoreItemClicked = false;

    /**
     * Example: a basket of 23.45 at 15 percent gives 3.5175. FormatterMap then limits that value
     * to at most two fraction digits.
     */
    public static double calculateTipAmount(double basketAmount, double percentage) {
        double tipAmount = (basketAmount * percentage) / 100;
        return FormatterMap.getDoubleWithMaxFractionDigits(tipAmount, 2);
    }

    /**
     * UnknownHostException is a subclass of IOException, so every I/O failure gets the network
     * message. A null exception, or one with a null or empty message, falls through to the generic
     * text.
     */
    public static String getErrorMessage(Exception exception) {
        String errorMessage = "";

        if (exception != null && (exception instanceof UnknownHostException || exception instanceof IOException)) {
            errorMessage = "Please check your network connection and try again.";
        } else if (exception != null) {
            errorMessage = exception.getMessage();
        }

        if (errorMessage == null || errorMessage.isEmpty())
            errorMessage = "Some error occurred while performing your request.";
        return errorMessage;
    }


    private static final Pattern nonAsciiPattern = Pattern.compile("[^\\x00-\\x7f]");

    /**
     * Example: "Drinks|Cola" gives "Drinks". A key with no pipe, or with more than one pipe, gives
     * an empty string. String.split drops trailing empty parts, so "Drinks|" yields one part and
     * also gives an empty string.
     */
    public static String getProductGroupName(String productKey){
        String[] productTexts=splitPipe(productKey);
        if(productTexts.length==2){
            return productTexts[0];
        }
        return "";
    }
    /**
     * Mirrors getProductGroupName: "Drinks|Cola" gives "Cola", and any key without exactly two
     * parts is returned unchanged.
     */
    public static String getProductName(String productKey){
        String[] productTexts=splitPipe(productKey);
        if(productTexts.length==2){
            return productTexts[1];
        }
        return productKey;
    }
    public static String removeNonASCIICharacters(String text) {
        return nonAsciiPattern.matcher(text).replaceAll("");
    }

    /**
     * An escaped regex for a literal pipe. It is a public mutable static and is not used in this
     * class.
     */
    public static String PipeSeparator="\\|";

    private static boolean isPositive(double value){
        return  value > 0;
    }
    /**
     * Returns an empty array for null or pipe-free input, so the length checks in the callers fail
     * without throwing.
     */
    private static String[] splitPipe(String value){
        if(value!=null){
            if(value.contains("|"))
                return value.split("\\|");
            else return new String[0];
        }
        else return new String[0];
    }


    /**
     * The array runs from Sunday to Saturday, unlike getFullWeekDayNameFromShortName, which starts
     * at Monday.
     */
    public static String[] getDayNames() {
        return new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    }

    /**
     * Returns true when the current time plus 60 minutes reaches the latest end time among
     * selectedDayTimes, unless that end time equals the earliest start time in dayTimes. Entries
     * without hours, or with null times, are ignored. Example: with a closing time of 21:00 and a
     * current time of 20:15, 21:15 is at or after 21:00, so the result is true. Comparisons use
     * full Date instants, so the date part of each time matters.
     */
    public static boolean checkStoreClosingSoon(boolean showHourWarning, final List<StartEndTime>selectedDayTimes, final List<StartEndTime> dayTimes){

        if(!showHourWarning)
            return false;

        Date currentDate = new java.util.Date();
        Calendar calendar= Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.add(Calendar.MINUTE, 60);
        Date currentDatePlus60;
        currentDatePlus60 = calendar.getTime();

        Date dayClosingTime=null;
        if(selectedDayTimes!=null && !selectedDayTimes.isEmpty()) {
            for (StartEndTime startEndTime : selectedDayTimes) {
                if (startEndTime.hasHours()) {
                    if (startEndTime.getEndTime() != null) {
                        if (dayClosingTime == null) {
                            dayClosingTime = startEndTime.getEndTime();
                        } else if (startEndTime.getEndTime().after(dayClosingTime))
                            dayClosingTime = startEndTime.getEndTime();
                    }

                }
            }
        }
        else return false;


        if(dayClosingTime==null)
            return false;

        Date dayOpeningTime=null;
        if(dayTimes!=null && !dayTimes.isEmpty()) {
            for (StartEndTime startEndTime : dayTimes) {
                if (startEndTime.hasHours()) {
                    if (startEndTime.getStartTime() != null) {

                        if (dayOpeningTime == null) {
                            dayOpeningTime = startEndTime.getStartTime();
                        } else if (startEndTime.getStartTime().before(dayOpeningTime))
                            dayOpeningTime = startEndTime.getStartTime();
                    }

                }
            }
        }

        boolean greaterThan60 = currentDatePlus60.compareTo(dayClosingTime) >= 0 ? true : false;
        boolean notSameAsDayOpenTime=true;
        if(dayOpeningTime!=null){
            notSameAsDayOpenTime=!dayClosingTime.equals(dayOpeningTime);
        }

        return greaterThan60 && notSameAsDayOpenTime;
    }
    /**
     * Returns true once the current time plus 15 minutes is after the closing time minus 30
     * minutes, which means within 45 minutes of closing. Example: with a closing time of 21:00, a
     * current time of 20:20 gives 20:35, which is after 20:30, so the result is true. A current
     * time of 20:10 gives 20:25 and the result is false. As above, it returns false when the
     * closing time equals the earliest opening time.
     */
    public static boolean orderNotReadyInCurrentStore(boolean showSpecificStoreSpecialDays, final List<StartEndTime>selectedDayTimes, final List<StartEndTime> dayTimes){

        if(!showSpecificStoreSpecialDays)
            return false;

        Date currentDate = new java.util.Date();
        Calendar calendar= Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.add(Calendar.MINUTE, 15);
        Date currentDatePlus15;
        currentDatePlus15 = calendar.getTime();

        Date dayClosingTime=null;
        if(selectedDayTimes!=null && !selectedDayTimes.isEmpty()) {
            for (StartEndTime startEndTime : selectedDayTimes) {
                if (startEndTime.hasHours()) {
                    if (dayClosingTime == null) {
                        dayClosingTime = startEndTime.getEndTime();
                    } else if (startEndTime.getEndTime().after(dayClosingTime))
                        dayClosingTime = startEndTime.getEndTime();
                }
            }
        }
        else return false;

        if(dayClosingTime==null)
            return false;
        calendar.setTime(dayClosingTime);
        calendar.add(Calendar.MINUTE, -30);
        Date dayClosingTimeMinus30=calendar.getTime();


        Date dayOpeningTime=null;
        if(dayTimes!=null && !dayTimes.isEmpty()) {
            for (StartEndTime startEndTime : dayTimes) {
                if (startEndTime.hasHours()) {
                    if (dayOpeningTime == null) {
                        dayOpeningTime = startEndTime.getStartTime();
                    } else if (startEndTime.getStartTime().before(dayOpeningTime))
                        dayOpeningTime = startEndTime.getStartTime();
                }
            }
        }

        boolean greaterThan60 = currentDatePlus15.after(dayClosingTimeMinus30) ? true : false;
        boolean notSameAsDayOpenTime=true;
        if(dayOpeningTime!=null){
            notSameAsDayOpenTime=!dayClosingTime.equals(dayOpeningTime);
        }

        return greaterThan60 && notSameAsDayOpenTime;
    }

    /**
     * Returns the first full name, starting from Monday, that contains shortName, so "Tue" gives
     * "Tuesday". The match is case-sensitive. An empty shortName matches "Monday", and a value
     * with no match makes BlockingObservable.first throw NoSuchElementException.
     */
    public static String getFullWeekDayNameFromShortName(final String shortName) {
        String[] fullNames = new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

        return Observable.from(fullNames)
                .toBlocking()
                .first(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String longName) {
                        if (longName.contains(shortName))
                            return true;
                        return false;
                    }
                });
    }

    /**
     * Adds the fees in a fixed order: delivery, service, CA delivery surcharge, then CO retail
     * delivery. Only fees above zero are added. Amounts are turned into text with String.valueOf,
     * so 2.5 becomes "2.5". The delivery note comes from a string resource, while the other notes
     * come from the Basket.
     */
    public static ArrayList<ThirdPartyCost> getThirdPartyCost(Context context, Basket basketDetails) {
        ArrayList<ThirdPartyCost> thirdPartyCostList = new ArrayList<ThirdPartyCost>();

            if (basketDetails.deliveryFee > 0)
                thirdPartyCostList.add(new ThirdPartyCost(context.getString(R.string.orderDeliveryCharge), String.valueOf(basketDetails.deliveryFee),context.getString(R.string.orderDeliveryChargeNote)));


        if (isPositive(basketDetails.serviceFee))
            thirdPartyCostList.add(new ThirdPartyCost(context.getString(R.string.service_fee), String.valueOf(basketDetails.serviceFee),basketDetails.serviceFeeNote));

        if (isPositive(basketDetails.caDeliverySurcharge))
            thirdPartyCostList.add(new ThirdPartyCost(context.getString(R.string.ca_delivery_surcharge_title), String.valueOf(basketDetails.caDeliverySurcharge), basketDetails.caDeliverySurchargesNote));
        if (isPositive(basketDetails.coRetailDeliveryFee))
            thirdPartyCostList.add(new ThirdPartyCost(context.getString(R.string.cord_fee), String.valueOf(basketDetails.coRetailDeliveryFee),basketDetails.coRetailDeliveryNote));

        return thirdPartyCostList;
    }

    /**
     * Treats null, empty and the literal text "null" as missing, and removes any hyphens from each
     * value. Examples: "200" and "450" with a null delimiter give "200-450 Cal". A missing minimum
     * with "450" gives "450 Cal". When both are missing, the result is an empty string with no
     * suffix. The default delimiter is only applied when both values are present.
     */
    public static String joinCalories(String calorieMin, String calorieMax, String calorieDelimiter){
        String calories="";
        if(calorieMin!=null && !calorieMin.equals("null") && !calorieMin.isEmpty())
            calories=calorieMin.replace("-","");
        if(calorieMax!=null && !calorieMax.equals("null") && !calorieMax.isEmpty()) {
            if (!calories.isEmpty()) {
                if(calorieDelimiter==null)calorieDelimiter="-";
                calories = calories + calorieDelimiter +calorieMax.replace("-","");
            } else {
                calories = calorieMax.replace("-","");
            }
        }
        if(!calories.isEmpty()) calories+=" Cal";
        return calories;
    }

    public static String getHumanReadableString(String s) {

        // Splits before a capital letter that follows a non-capital, and before a capital that is
        // followed by a lowercase letter. Examples: "orderAheadID" becomes "order Ahead ID", and
        // "HTMLParser" becomes "HTML Parser".
        String[] split = s.split("(?<!(^|[A-Z]))(?=[A-Z])|(?<!^)(?=[A-Z][a-z])");
        String readableString="";
        for (String part:split
        ) {
            readableString+=part+" ";
        }
        return  readableString.trim();
    }
    /**
     * Upper-cases the first character of each space-separated word and leaves the rest as they
     * are, so "hello world" gives "Hello World". Repeated spaces produce empty parts, so inner
     * double spaces are kept.
     */
    public static String toCamelCase(String s){
        if(s==null || s.isEmpty()) return "";
        String[] parts = s.split(" ");
        StringBuffer stringBuffer=new StringBuffer();
        for (String part : parts){
            part=part.trim();
            char[] chars=part.toCharArray();
            if(chars.length>0)
                chars[0]=Character.toUpperCase(chars[0]);
            stringBuffer.append(new String(chars));
            stringBuffer.append(" ");
        }
        return stringBuffer.toString().trim();
    }
    public static Point getScreenSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }
    /**
     * Every value is converted with getString, so numbers and nested objects become their text
     * form. Null input gives an empty map. Invalid JSON is logged and also gives an empty map,
     * with no exception thrown.
     */
    public static Map<String, String> toHashMap(String jsonObjectString) {
        Map<String, String> map = new HashMap<String, String>();
        JSONObject jObject;
        if (jsonObjectString != null) {
            try {
                jObject = new JSONObject(jsonObjectString);
                Iterator<?> keys = jObject.keys();

                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    String value = jObject.getString(key);
                    map.put(key, value);
                }
            } catch (JSONException e) {
                ErrorLogger.logException(e);
            }
        }
        return map;
    }
}
