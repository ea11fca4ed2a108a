/*
 * Builds a weekly store schedule from two kinds of source data and answers open or closed
 * questions from it. Both data constructors parse each range with convertToDate into a Date on the
 * current day (or, for the dated pattern, on its own date). They append each range to mSchedule in
 * input order and keep the first range per day string in a map, which fillValues spreads onto the
 * seven day fields. Every day lookup goes through getStoreScheduleForDate, which picks the weekday
 * field, substitutes an empty StartEndTime when that day is missing and links the previous weekday
 * through setPrevDay, so isOpenNow and getCurrentHours can handle hours that run past midnight.
 * The display methods combine isOpenNow, willOpenToday, isOpenTomorrow and checkForNextOpenDay to
 * choose which day's hours to format.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.joda.time.LocalTime;

import org.joda.time.base.AbstractPartial;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhStoreTiming;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloRestaurantCalendar;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloTimeRange;

import logging.ErrorLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class StoreSchedule {
    /**
     * Milliseconds in one minute (60 × 1000 = 60000), used by isClosingSoon to turn a minute
     * offset into a Date offset.
     */
    public static final int MinutesInMillis = (60 * 1000);
    /**
     * One range per weekday, set by fillValues from the first range found for that day and left
     * null when the source had no usable hours for it. These are the same objects held in
     * mSchedule, and getStoreScheduleForDate rewrites their prevDay link on each lookup.
     */
    private StartEndTime sunday;
    private StartEndTime saturday;
    private StartEndTime tuesday;
    private StartEndTime wednesday;
    private StartEndTime thursday;
    private StartEndTime friday;
    private StartEndTime monday;
    private int storeId;
    /**
     * Every parsed range in source order, possibly several per day; it is package-visible so
     * StoreSchedule$$Parcelable can read and set it directly.
     */
    ArrayList<StartEndTime> mSchedule;

    /**
     * Used when rebuilding from a parcel, and every field stays null or 0 until
     * StoreSchedule$$Parcelable.read fills it.
     */
    public StoreSchedule() {

    }

    /**
     * Entries missing a day, start or end, or marked CLOSED in any letter case, add nothing, so
     * such days stay null and read as closed.
     */
    public StoreSchedule(List<PunchhStoreTiming> schedule, int storeId) {
        this.setStoreId(storeId);
        HashMap<String, StartEndTime> dateMap = new HashMap<>();
        this.mSchedule = new ArrayList<>();
        for (PunchhStoreTiming punchhStoreTiming : schedule) {
            String day = punchhStoreTiming.getDay();
            String startTime = punchhStoreTiming.getStartTime();
            String endTime = punchhStoreTiming.getEndTime();
            if (isEmptyString(day) || isEmptyString(startTime) || isEmptyString(endTime)) continue;
            if (startTime.equalsIgnoreCase("CLOSED") || endTime.equalsIgnoreCase("CLOSED")) continue;
            startTime = startTime.replaceAll("[\\s-]", "");   // Removes spaces and dashes.
            endTime = endTime.replaceAll("[\\s-]", "");       // "9 - 6:00PM" => "96:00PM"
            // Stripping spaces lets "9:00 AM" parse as "9:00AM" with h:mmaa, and a range is kept
            // only when both of its ends parse.
            Date open = convertToDate(startTime);
            Date close = convertToDate(endTime);

            if (open != null && close != null) {
                StartEndTime restaurantHours = new StartEndTime(open, close);
                this.mSchedule.add(restaurantHours);

                // Keep only the first hours found for each day
                if (dateMap.get(day) == null)
                    dateMap.put(day, restaurantHours);
            }
        }
        // dateMap is a HashMap keyed by the raw day string, so keys that differ only in case are
        // separate entries and fillValues may visit them in any order.
        fillValues(dateMap);
    }

    /**
     * Instantiates a new store schedule.
     *
     * @param schedule the schedule
     * @param storeId  the store id
     */
    public StoreSchedule(OloRestaurantCalendar schedule, int storeId) {
        // A null ranges array yields an empty mSchedule and no day hours, and a null start or end
        // fails to parse, so that range is skipped.
        this.setStoreId(storeId);
        OloTimeRange[] timeRanges = schedule.ranges;
        this.mSchedule = new ArrayList<>();
        HashMap<String, StartEndTime> dateMap = new HashMap<>();

        if (timeRanges != null) {
            for (OloTimeRange timeRange : timeRanges) {
                String day = timeRange.weekday;
                Date open = convertToDate(timeRange.start);
                Date close = convertToDate(timeRange.end);

                if (day != null && !day.isEmpty() && open != null && close != null) {
                    StartEndTime restaurantHours = new StartEndTime(open, close);
                    this.mSchedule.add(restaurantHours);

                    // Keep only the first hours found for each day
                    if (dateMap.get(day) == null)
                        dateMap.put(day, restaurantHours);
                }
            }
        }
        fillValues(dateMap);
    }

    /**
     * Matches each key by lowercase substring, checked mon through sun, and sets a day only while
     * it is still null. Example: keys "Thursday" and "thu" both match thu, and whichever the map
     * yields first is kept. Keys that match no weekday are ignored.
     */
    private void fillValues(Map<String, StartEndTime> dateMap) {
        for (Map.Entry<String, StartEndTime> entry : dateMap.entrySet()) {
            String dayName = entry.getKey().toLowerCase();
            if (dayName.contains("mon") && this.monday == null) {
                this.setMonday(entry.getValue());
            } else if (dayName.contains("tue") && this.tuesday == null) {
                this.setTuesday(entry.getValue());
            } else if (dayName.contains("wed") && this.wednesday == null) {
                this.setWednesday(entry.getValue());
            } else if (dayName.contains("thu") && this.thursday == null) {
                this.setThursday(entry.getValue());
            } else if (dayName.contains("fri") && this.friday == null) {
                this.setFriday(entry.getValue());
            } else if (dayName.contains("sat") && this.saturday == null) {
                this.setSaturday(entry.getValue());
            } else if (dayName.contains("sun") && this.sunday == null) {
                this.setSunday(entry.getValue());
            }
        }
    }

    /**
     * Tries the patterns in order and returns the first parse that succeeds, or null when none
     * does. Example: "6:00:00PM" fails h:mmaa at the second colon, then parses with h:mm:ssaa.
     */
    private Date convertToDate(String date) {
        String[] formats = {"h:mmaa", "h:mm:ssaa", "yyyyMMdd HH:mm"};

        for (String formatStr : formats) {
            Date d = getFormattedDate(date, formatStr);
            if (d != null)
                return d;
        }

        return null;
    }

    /**
     * Returns a Date on today's calendar day that carries only the parsed hour and minute, with
     * seconds dropped even for h:mm:ssaa. Example: "6:00PM" gives today at 18:00:00.000 in the
     * default time zone.
     */
    private Date getFormattedDate(String date, String formatStr) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(formatStr, Locale.US);

            Calendar calendar = Calendar.getInstance();
            Calendar tempCalendar = Calendar.getInstance();

            tempCalendar.setTime(format.parse(date));

            // Only the dated pattern carries a real day; a time-only parse lands on the epoch day,
            // so its date fields are not copied.
            if (formatStr.equals("yyyyMMdd HH:mm")) {
                calendar.set(Calendar.YEAR, tempCalendar.get(Calendar.YEAR));
                calendar.set(Calendar.MONTH, tempCalendar.get(Calendar.MONTH));
                calendar.set(Calendar.DATE, tempCalendar.get(Calendar.DATE));
            }

            calendar.set(Calendar.MINUTE, tempCalendar.get(Calendar.MINUTE));
            calendar.set(Calendar.HOUR_OF_DAY, tempCalendar.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.SECOND, 0);

            calendar.set(Calendar.MILLISECOND, 0);

            return calendar.getTime();
        } catch (Exception ex) {
            // Each failed pattern logs here, so a value that parses only with a later pattern
            // still logs once for every earlier one, and the null return lets convertToDate try
            // the next pattern.
            ErrorLogger.logError("Invalid date format. May use fallback format: " + ex.getMessage());
        }

        return null;
    }

    /**
     * @return Restaurant Schedule for days
     */
    public StartEndTime getSunday() {
        return sunday;
    }

    public void setSunday(StartEndTime sunday) {
        this.sunday = sunday;
    }

    public StartEndTime getFriday() {
        return friday;
    }

    public void setFriday(StartEndTime friday) {
        this.friday = friday;
    }

    public StartEndTime getSaturday() {
        return saturday;
    }

    public void setSaturday(StartEndTime saturday) {
        this.saturday = saturday;
    }

    public StartEndTime getTuesday() {
        return tuesday;
    }

    public void setTuesday(StartEndTime tuesday) {
        this.tuesday = tuesday;
    }

    public StartEndTime getWednesday() {
        return wednesday;
    }

    public void setWednesday(StartEndTime wednesday) {
        this.wednesday = wednesday;
    }

    public StartEndTime getThursday() {
        return thursday;
    }

    public void setThursday(StartEndTime thursday) {
        this.thursday = thursday;
    }

    public StartEndTime getMonday() {
        return monday;
    }

    public void setMonday(StartEndTime monday) {
        this.monday = monday;
    }

    /**
     * @return the store ID of this schedule
     */
    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * Gets the store open status as a String
     */
    public String getStoreOpenStatus() {
        return isOpenNow() ? "Open Now" : "Closed Now";
    }

    public String getStoreOpenStatusAlternative() {
        return isOpenNow() ? "Open today" : "Closed Now.";
    }

    /**
     * Gets the store close time
     */
    public String getStoreCloseTime() {
        StartEndTime todaySchedule;

        // When the store is open now or opens later today, getCurrentHours is used, which falls
        // back to yesterday's range when today has none. Otherwise the first range in mSchedule
        // still ending after now is used, and "" is returned when there is none.
        if (isOpenNow() || willOpenToday()) {
            todaySchedule = getCurrentHours();

            return FormatterMap.getFormattedDate(todaySchedule.getEndTime(), FormatterMap.FormattingType.Time);
        } else {
            todaySchedule = getNextAvailableDay();

            if (todaySchedule != null)
                return FormatterMap.getFormattedDate(todaySchedule.getEndTime(), FormatterMap.FormattingType.Time);
        }

        return "";
    }

    private boolean isOpenTomorrow() {
        StartEndTime tomorrowHours = getTomorrowHours();

        return tomorrowHours != null && tomorrowHours.hasHours();
    }

    private Date checkForNextOpenDay() {
        // Starts two days ahead because callers test today and tomorrow first, and stops at six
        // days ahead. Example: on a Monday it checks Wednesday through Sunday. The returned Date
        // keeps the current time of day.
        for (int i = 2; i < 7; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, i);
            Date nextDate = calendar.getTime();

            StartEndTime schedule = getStoreScheduleForDate(nextDate);

            if (schedule != null && schedule.hasHours()) {
                return nextDate;
            }
        }

        return null;
    }

    public boolean hasSchedule() {
        // Needs mSchedule to be set, which both data constructors and a parcel read do.
        return mSchedule.size() > 0;
    }

    /**
     * Finds the first schedule entry that has hours and whose end time is still ahead.
     *
     * @return the next available opening hours, or null if there are none
     */
    public StartEndTime getNextAvailableDay() {
        // Scans mSchedule in source order, not by weekday. For time-only sources every end time
        // sits on the day the schedule was built, so the result depends on when that was.
        Date currentDate = new Date();

        for (int i = 0; i < mSchedule.size(); i++) {
            StartEndTime obj = mSchedule.get(i);

            if (obj.hasHours() && obj.getEndTime().after(currentDate))
                return obj;
        }

        return null;
    }

    /***
     *
     * @param format date pattern used for the map keys
     * @return a Map of Dates with Start/End time Objects
     */
    public Map<String, StartEndTime> getOrderAheadSchedule(String format) {
        // Keys are start times formatted with format in the default locale, and LinkedHashMap
        // keeps mSchedule order. Ranges whose keys collide keep the first position but the later
        // value; for example, with pattern EEEE all time-only ranges built on one day share a
        // single key.
        Map<String, StartEndTime> scheduleMap = new LinkedHashMap<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);

        for (StartEndTime obj : mSchedule) {
            scheduleMap.put(dateFormat.format(obj.getStartTime()), obj);
        }

        return scheduleMap;
    }

    /**
     * True only while the current time is strictly before today's opening, and a day without hours
     * gives false.
     */
    public boolean willOpenToday() {
        StartEndTime todayHours = getTodayHours();

        if (todayHours != null && todayHours.hasHours()) {
            AbstractPartial now = LocalTime.now();
            LocalTime opensAt = todayHours.getLocalStartTime();

            return now.isBefore(opensAt);
        }

        return false;
    }

    public String getImmediateStoreOpenTimings() {
        String availableDay = "";
        StartEndTime dayHours = null;

        // Picks today when the store is open now or opens later today, else tomorrow, else the
        // first open day two to six days ahead. Today's own entry is shown even when isOpenNow was
        // true only because of yesterday's overnight range.
        if (isOpenNow() || willOpenToday()) {
            availableDay = getCurrentDayName();
            dayHours = getTodayHours();
        } else if (isOpenTomorrow()) {
            availableDay = getTomorrowDayName();
            dayHours = getTomorrowHours();
        } else {
            Date nextOpenDay = checkForNextOpenDay();

            if (nextOpenDay != null) {
                availableDay = getDayName(nextOpenDay);
                dayHours = getStoreScheduleForDate(nextOpenDay);
            }
        }

        if (!availableDay.isEmpty() && dayHours != null) {
            Date openTime = dayHours.getStartTime();
            Date closeTime = dayHours.getEndTime();
            String visibilityStr = "Open ";

            return visibilityStr + availableDay + " " + FormatterMap.getFormattedDate(openTime, FormatterMap.FormattingType.Time) +
                    " - " + FormatterMap.getFormattedDate(closeTime, FormatterMap.FormattingType.Time);
        }

        if (!availableDay.isEmpty())
            return "Opens on " + availableDay;

        return "";
    }

    public String getImmediateStoreOpenTimingsAlternative() {
        return getImmediateStoreOpenTimingsAlternative("", DeliveryMode.Unknown);
    }

    /**
     * @param deliveryMode for Delivery and Dispatch the day name is put before today's hours
     * @return the opening hours of today or of the next available day
     */
    public String getImmediateStoreOpenTimingsAlternative(DeliveryMode deliveryMode) {
        return getImmediateStoreOpenTimingsAlternative("", deliveryMode);
    }

    /**
     * A caller's visibilityStr survives only when the store is open or opens today and
     * deliveryMode is neither Delivery nor Dispatch, and the other paths replace it.
     */
    public String getImmediateStoreOpenTimingsAlternative(String visibilityStr, DeliveryMode deliveryMode) {
        StartEndTime dayHours = null;

        if (isOpenNow() || willOpenToday()) {
            dayHours = getCurrentHours();

            // getDayName(StartEndTime) names the weekday of the range's stored start Date, which
            // for time-only sources is the day the schedule was built.
            if (deliveryMode == DeliveryMode.Delivery || deliveryMode == DeliveryMode.Dispatch)
                visibilityStr = getDayName(dayHours) + " ";
        } else {
            // Tomorrow is the current time plus one day; when tomorrow has no hours, the
            // two-to-six-day search runs instead.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, 1);
            Date nextOpenDay = isOpenTomorrow() ? calendar.getTime() : checkForNextOpenDay();

            if (nextOpenDay != null) {
                dayHours = getStoreScheduleForDate(nextOpenDay);
                visibilityStr = "Opens " + getDayName(nextOpenDay) + " ";
            }
        }

        if (dayHours != null) {
            Date openTime = dayHours.getStartTime();
            Date closeTime = dayHours.getEndTime();

            return visibilityStr + FormatterMap.getFormattedDate(openTime, FormatterMap.FormattingType.Time) +
                    " - " + FormatterMap.getFormattedDate(closeTime, FormatterMap.FormattingType.Time);
        }

        // Reached when no open day is found within six days.
        return "";
    }

    /**
     * Makes the same choice as getImmediateStoreOpenTimings but stops at tomorrow, and passes true
     * to each FormatterMap call.
     */
    public String getImmediateStoreOpenTimingsTwentyFourHourFormat() {
        String availableDay = "";
        StartEndTime dayHours = null;

        if (isOpenNow() || willOpenToday()) {
            availableDay = getCurrentDayName();
            dayHours = getTodayHours();
        } else if (isOpenTomorrow()) {
            availableDay = getTomorrowDayName();
            dayHours = getTomorrowHours();
        }

        if (!availableDay.isEmpty() && dayHours != null) {
            Date openTime = dayHours.getStartTime();
            Date closeTime = dayHours.getEndTime();
            String visibilityStr = "Open ";

            return visibilityStr + availableDay + " " + FormatterMap.getFormattedDate(openTime, FormatterMap.FormattingType.Time, true) +
                    " - " + FormatterMap.getFormattedDate(closeTime, FormatterMap.FormattingType.Time, true);
        }

        return "";
    }

    /**
     * Never returns null, because a missing weekday comes back as an empty StartEndTime.
     */
    public StartEndTime getTodayHours() {
        return getStoreScheduleForDate(Calendar.getInstance().getTime());
    }

    private StartEndTime getCurrentHours() {
        StartEndTime todayHours = getTodayHours();

        // Covers a range that began yesterday and runs into today when today has no hours;
        // overlapsDay is not checked here.
        if (!todayHours.hasHours() && todayHours.getPrevDay() != null)
            return todayHours.getPrevDay();

        return todayHours;
    }

    private StartEndTime getTomorrowHours() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);

        return getStoreScheduleForDate(calendar.getTime());
    }

    public String getCurrentDayName() {
        // Locale.US keeps weekday names in English, e.g. "Wednesday", whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat("EEEE", Locale.US);

        return format.format(Calendar.getInstance().getTime());
    }

    private String getTomorrowDayName() {
        SimpleDateFormat format = new SimpleDateFormat("EEEE", Locale.US);

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);

        return format.format(calendar.getTime());
    }

    private String getDayName(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEEE", Locale.US);

        return format.format(date);
    }

    public String getDayName(StartEndTime startEndTime) {
        SimpleDateFormat format = new SimpleDateFormat("EEEE", Locale.US);

        return format.format(startEndTime.getStartTime());
    }

    public boolean isASAPTimeValid(Date date) {
        // Returns false whenever the store is closed now, whatever date is passed.
        if (isOpenNow() && !mSchedule.isEmpty()) {
            // Uses the hours in effect now, which may be yesterday's range running past midnight.
            Date todayEndTime = getCurrentHours().getEndTime();

            return todayEndTime.after(date);
        }

        return false;
    }

    public boolean isClosingSoon(int futureInMinutes) {
        Date currentDate = new Date();
        Date todayEndTime;

        if (isOpenNow() && !mSchedule.isEmpty()) {
            todayEndTime = getCurrentHours().getEndTime();
        } else {
            return false;
        }

        // Example: futureInMinutes 30 adds 1,800,000 ms; with closing at 18:00 and now 17:45,
        // 18:00 is before 18:15, so the result is true. The int product stays positive up to 35791
        // minutes.
        Date futureDate = new Date(currentDate.getTime() + (futureInMinutes * MinutesInMillis));

        return todayEndTime.before(futureDate);
    }

    private boolean isEmptyString(String input) {
        return (input == null || input.isEmpty());
    }

    /**
     * Checks yesterday's overnight range first, then today's; apart from equal open and close
     * times, every comparison is strict, so at exactly opening or closing time the store reads as
     * closed.
     */
    public boolean isOpenNow() {
        StartEndTime todaySchedule = getTodayHours();

        if (todaySchedule != null) {
            AbstractPartial now = LocalTime.now();

            StartEndTime yesterdaySchedule = todaySchedule.getPrevDay();

            // Yesterday's end time counts this morning only when overlapsDay reports that range as
            // crossing midnight. Example: Friday 22:00 to 02:00 makes Saturday 01:00 open.
            if (yesterdaySchedule != null && yesterdaySchedule.overlapsDay()) {
                AbstractPartial yesterdayEndTime = yesterdaySchedule.getLocalEndTime();

                // START --- Yesterday's Hours --- NOW --- Yesterday's Close Time (01:15PM -> 12:30PM)
                if (now.isBefore(yesterdayEndTime))
                    return true;
            }

            if (todaySchedule.hasHours()) {
                LocalTime opensAt = todaySchedule.getLocalStartTime();
                AbstractPartial closesAt = todaySchedule.getLocalEndTime();

                // Closing earlier than opening means the range ends after midnight, so today only
                // the part after opening counts, and the early-morning part is handled the next
                // day through prevDay.
                if (closesAt.isBefore(opensAt)) {
                    // START --- NOW --- (OPEN) --- TODAY's Close Time (01:15PM -> 12:30PM)
                    return now.isAfter(opensAt);
                } else if (closesAt.isEqual(opensAt)) {
                    // START --- TODAY's Close Time (01:15PM --OPEN--> 12:30PM)
                    return true;
                } else if (now.isAfter(opensAt) && now.isBefore(closesAt)) {
                    // START --- Opens At --- NOW --- (OPEN) --- Closes At --- END
                    return true;
                }
            }
        }

        return false;
    }

    private StartEndTime getStoreScheduleForDate(Date date) {
        // EEE in Locale.US yields Mon to Sun, so the default branch does not occur for a real
        // Date.
        SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.US);

        String dayName = format.format(date);

        StartEndTime todaySchedule = null;
        StartEndTime yesterdaySchedule = null;

        switch (dayName) {
            case "Mon":
                todaySchedule = getMonday();
                yesterdaySchedule = getSunday();
                break;
            case "Tue":
                todaySchedule = getTuesday();
                yesterdaySchedule = getMonday();
                break;
            case "Wed":
                todaySchedule = getWednesday();
                yesterdaySchedule = getTuesday();
                break;
            case "Thu":
                todaySchedule = getThursday();
                yesterdaySchedule = getWednesday();
                break;
            case "Fri":
                todaySchedule = getFriday();
                yesterdaySchedule = getThursday();
                break;
            case "Sat":
                todaySchedule = getSaturday();
                yesterdaySchedule = getFriday();
                break;
            case "Sun":
                todaySchedule = getSunday();
                yesterdaySchedule = getSaturday();
                break;
            default:
                break;
        }

        // A fresh empty range spares callers null checks, and since it is not stored, the
        // setPrevDay on it is discarded after use.
        if (todaySchedule == null)
            todaySchedule = new StartEndTime(null, null);

        // Changes the stored day object itself: its prevDay now points at the previous weekday's
        // range (or null), overwriting any link left by an earlier lookup.
        todaySchedule.setPrevDay(yesterdaySchedule);

        return todaySchedule;
    }
}
