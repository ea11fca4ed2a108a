/*
 * Holds a store's opening hours as per-weekday lists of StartEndTime slots plus a flat list of
 * every accepted slot, and answers open, closing and next-opening questions against the device
 * clock. The two parsing constructors take Olo or Punchh rows and parse their time strings with
 * convertToDate. They drop rows that fail to parse and slots repeating an earlier HH:mm pair for
 * the same day, then fillValues appends the grouped slots to the weekday lists. Queries go through
 * getStoreScheduleForDate, which picks a weekday list by its English abbreviated day name.
 * isOpenNow and getCurrentSlotEnd also look at yesterday's slots for runs past midnight.
 */
package com.seltatix.apps.NomNomStock.Model;

import org.joda.time.LocalTime;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloRestaurantCalendar;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloTimeRange;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhStoreTiming;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;

import org.joda.time.base.AbstractPartial;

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
     * Milliseconds per minute, used by isClosingSoon to turn a minute count into a time offset.
     */
    public final static int MinutesInMillis = 60000;
    /**
     * Each weekday list starts empty and is appended to by fillValues; getStoreScheduleForDate
     * hands out these live lists, not copies.
     */
    private List<StartEndTime> monday = new ArrayList<>();
    private List<StartEndTime> tuesday = new ArrayList<>();
    private List<StartEndTime> wednesday = new ArrayList<>();
    private List<StartEndTime> thursday = new ArrayList<>();
    private List<StartEndTime> friday = new ArrayList<>();
    private List<StartEndTime> saturday = new ArrayList<>();
    private List<StartEndTime> sunday = new ArrayList<>();
    /**
     * Every accepted slot from the parsing constructors, in input order across all days. Only
     * those constructors and the parcel reader set it, so after the no-argument constructor it is
     * null.
     */
    ArrayList<StartEndTime> mSchedule;
    private int storeId;

    /**
     * Only the no-argument constructor fills this map, pointing its three-letter keys at the
     * weekday list objects; the setters replace the fields but leave the map entries unchanged.
     */
    private final Map<String, List<StartEndTime>> scheduleMap = new HashMap<>();

    public StoreSchedule() {
        scheduleMap.put("mon", monday);
        scheduleMap.put("tue", tuesday);
        scheduleMap.put("wed", wednesday);
        scheduleMap.put("thu", thursday);
        scheduleMap.put("fri", friday);
        scheduleMap.put("sat", saturday);
        scheduleMap.put("sun", sunday);
    }

     /**
      * Builds a schedule from Olo ranges. A range is kept only if its weekday is non-empty and
      * both times parse. Ranges are grouped by the raw weekday string, so two Monday ranges both
      * reading 11:00AM to 2:00PM give one slot, because the second is a duplicate. A null ranges
      * array leaves every list empty.
      */
     public StoreSchedule(OloRestaurantCalendar oloRestaurantCalendar, int storeID){
        setStoreId(storeID);
         OloTimeRange[] ranges = oloRestaurantCalendar.ranges;
         mSchedule = new ArrayList<>();
         Map<String, List<StartEndTime>> newStoreSchedule = new HashMap<>();
         if (ranges != null) {
             for (OloTimeRange range : ranges) {
                 String day = range.weekday;
                 Date startTime = convertToDate(range.start);
                 Date endTime = convertToDate(range.end);

                 if (day != null && !day.isEmpty() && startTime != null && endTime != null) {
                     StartEndTime startEndTime = new StartEndTime(startTime, endTime);
                     newStoreSchedule.computeIfAbsent(day, k -> new ArrayList<>());
                     if (!isDuplicate(newStoreSchedule.get(day), startTime, endTime)) {
                         newStoreSchedule.get(day).add(startEndTime);
                         mSchedule.add(startEndTime);
                     }
                 }
             }
         }
         // fillValues maps the grouped keys onto the weekday fields; a weekday string that matches
         // none of its substrings stays in mSchedule only.
         fillValues(newStoreSchedule);
    }

    /**
     * Parses the PunchhStoreTiming entries into a StoreSchedule.
     */
    public StoreSchedule(List<PunchhStoreTiming> storeTimings, int storeID) {
        // storeTimings must be non-null, since it is iterated directly. A row is skipped when any
        // of its fields is empty, or when either time reads CLOSED in any letter case.
        setStoreId(storeID);
        Map<String, List<StartEndTime>> newStoreSchedule = new HashMap<>();
        mSchedule = new ArrayList<>();

        for (PunchhStoreTiming storeTiming : storeTimings) {
            String day = storeTiming.getDay();
            String startTime = storeTiming.getStartTime();
            String endTime = storeTiming.getEndTime();

            if (!isEmptyString(day) && !isEmptyString(startTime) && !isEmptyString(endTime)) {
                if (!startTime.equalsIgnoreCase("CLOSED") && !endTime.equalsIgnoreCase("CLOSED")) {
                    // strip dashes before parsing
                    startTime = startTime.replaceAll("[\\-]", "");
                    // For example, 10:30-AM becomes 10:30AM, which the first format tried in
                    // convertToDate accepts.
                    endTime = endTime.replaceAll("[\\-]", "");
                    Date startDate = convertToDate(startTime);
                    Date endDate = convertToDate(endTime);

                    if (startDate != null && endDate != null) {
                        StartEndTime startEndTime = new StartEndTime(startDate, endDate);
                        // Grouping and the duplicate check work as in the Olo constructor: a row
                        // with the same day string and the same HH:mm pair is kept out of both the
                        // day group and mSchedule.
                        newStoreSchedule.computeIfAbsent(day, k -> new ArrayList<>());
                        if (!isDuplicate(newStoreSchedule.get(day), startDate, endDate)) {
                            newStoreSchedule.get(day).add(startEndTime);
                            mSchedule.add(startEndTime);
                        }
                    }
                }
            }
        }

        fillValues(newStoreSchedule);
    }

    public void setMonday(List<StartEndTime> monday) {
        this.monday = monday;
    }

    public void setTuesday(List<StartEndTime> tuesday) {
        this.tuesday = tuesday;
    }

    public void setWednesday(List<StartEndTime> wednesday) {
        this.wednesday = wednesday;
    }

    public void setThursday(List<StartEndTime> thursday) {
        this.thursday = thursday;
    }

    public void setFriday(List<StartEndTime> friday) {
        this.friday = friday;
    }

    public void setSaturday(List<StartEndTime> saturday) {
        this.saturday = saturday;
    }

    public void setSunday(List<StartEndTime> sunday) {
        this.sunday = sunday;
    }


    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * Needs mSchedule to be set; it is true as soon as one slot was accepted, whichever day that
     * slot belongs to.
     */
    public boolean hasSchedule() {
        if (mSchedule.size() > 0)
            return true;
        else
            return false;
    }

    /**
     * Scans mSchedule in input order and returns the first slot with hours whose end Date is later
     * than now, or null. For time-only inputs the end Date carries the calendar date on which it
     * was parsed, so the result depends on when parsing happened.
     */
    public StartEndTime getNextAvailableDay() {
        Date currentTime = new Date();
        for (int index = 0; index < mSchedule.size(); index++)
            if (mSchedule.get(index).hasHours() && mSchedule.get(index).getEndTime().after(currentTime))

                return mSchedule.get(index);

        return null;
    }

    /**
     * Builds an Open or Opens on label. If the store is open now or opens later today, it takes
     * the first slot in today's list order that starts after now, or else the slot containing now.
     * Failing that, it looks at tomorrow, then at up to a week ahead. Example: at 09:00 with slots
     * 11:00-14:00 and 17:00-21:00, it returns Open, today's full day name, and 11:00-14:00
     * formatted by FormatterMap.
     */
    public String getImmediateStoreOpenTimings() {

        String storeDayName = "";

        boolean isStoreOpenNow = isOpenNow();
        StartEndTime upcomingSlot = null;
        if (isStoreOpenNow || willOpenToday()) {
            List<StartEndTime> todaySlots = getStoreScheduleForDate(new Date());
            storeDayName = getCurrentDayName();
            AbstractPartial currentLocalTime = LocalTime.now();
            for (StartEndTime slot : todaySlots) {
                if (slot.hasHours() && currentLocalTime.isBefore(slot.getLocalStartTime())) {
                    upcomingSlot = slot;
                    break;
                }
            }

            // Falls back to the slot containing now, with the start included and the end excluded.
            if (upcomingSlot == null) {
                for (StartEndTime slot : todaySlots) {
                    if (slot.hasHours() && !currentLocalTime.isBefore(slot.getLocalStartTime()) && currentLocalTime.isBefore(slot.getLocalEndTime())) {
                        upcomingSlot = slot;
                        break;
                    }
                }
            }
        } else if (isOpenTomorrow()) {
            List<StartEndTime> tomorrowSlots = getTomorrowHours();
            storeDayName = getTomorrowDayName();
            if (tomorrowSlots != null && !tomorrowSlots.isEmpty()) {
                upcomingSlot = tomorrowSlots.get(0);
            }
        } else {
            Date nextOpenDay = checkForNextOpenDay();
            if (nextOpenDay != null) {
                storeDayName = getDayName(nextOpenDay);
                List<StartEndTime> nextOpenSlots = getStoreScheduleForDate(nextOpenDay);
                if (nextOpenSlots != null && !nextOpenSlots.isEmpty()) {
                    upcomingSlot = nextOpenSlots.get(0);
                }
            }
        }
        // A day name without a slot gives the shorter Opens on text; no day name at all gives the
        // empty string.
        if (!storeDayName.isEmpty() && upcomingSlot != null) {
            return "Open " + storeDayName + " " + FormatterMap.getFormattedDate(upcomingSlot.getStartTime(), FormatterMap.FormattingType.Time) + " - " + FormatterMap.getFormattedDate(upcomingSlot.getEndTime(), FormatterMap.FormattingType.Time);
        } else if (!storeDayName.isEmpty()) {
            return "Opens on " + storeDayName;
        }
        return "";
    }


    public String getImmediateStoreOpenTimingsAlternative() {
        return getImmediateStoreOpenTimingsAlternative("", DeliveryMode.Unknown);
    }

    public String getImmediateStoreOpenTimingsAlternative(DeliveryMode deliveryMode) {
        return getImmediateStoreOpenTimingsAlternative("", deliveryMode);
    }

    /**
     * Works like getImmediateStoreOpenTimings but returns only the start time. In the open-today
     * branch the caller's storeDayName is kept, unless the mode is Delivery or Dispatch, which
     * replace it with today's full name. In the other branch it is replaced by Opens plus the next
     * open day within a week, or emptied. With an empty name and a slot found, the result begins
     * with a space.
     */
    public String getImmediateStoreOpenTimingsAlternative(String storeDayName, DeliveryMode deliveryMode) {
        boolean isStoreOpenNow = isOpenNow();
        StartEndTime upcomingSlot = null;

        if (isStoreOpenNow || willOpenToday()) {
            // Check upcoming slot for today
            List<StartEndTime> todaySlots = getStoreScheduleForDate(new Date());
            AbstractPartial currentLocalTime = LocalTime.now();
            for (StartEndTime slot : todaySlots) {
                if (slot.hasHours() && currentLocalTime.isBefore(slot.getLocalStartTime())) {
                    upcomingSlot = slot;
                    break;
                }
            }

            if (upcomingSlot == null) {
                // If no upcoming slot for today, check if any slot is open
                for (StartEndTime slot : todaySlots) {
                    if (slot.hasHours() && !currentLocalTime.isBefore(slot.getLocalStartTime()) && currentLocalTime.isBefore(slot.getLocalEndTime())) {
                        upcomingSlot = slot;
                        break;
                    }
                }
            }
            if (deliveryMode == DeliveryMode.Delivery || deliveryMode == DeliveryMode.Dispatch)
                storeDayName = getCurrentDayName();
        } else {
            // There is no separate tomorrow branch here, because checkForNextOpenDay already
            // starts its search at tomorrow.
            Date openDate = checkForNextOpenDay();
            if (openDate != null) {

                List<StartEndTime> slot = getStoreScheduleForDate(openDate);
                if (slot != null && !slot.isEmpty()) {
                    upcomingSlot = slot.get(0);
                    storeDayName = "Opens " + getDayName(openDate);
                } else {
                    storeDayName = "";
                }
            } else {
                storeDayName = "";
            }
        }
        if (upcomingSlot != null) {
            return storeDayName + " " + FormatterMap.getFormattedDate(upcomingSlot.getStartTime(), FormatterMap.FormattingType.Time);
        } else if (!storeDayName.isEmpty()) {
            return storeDayName;
        }
        return "";
    }

    /**
     * Returns the slots for the weekday of the given date, or an empty list.
     */
    private List<StartEndTime> getStoreScheduleForDate(Date date) {
        String storeDayName;
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEE", Locale.US); // the day of the week abbreviated
        storeDayName = simpleDateformat.format(date);
        List<StartEndTime> scheduleForDate = new ArrayList<>();
        // Locale.US keeps the day names in English, so these cases match whatever the device
        // language is.
        switch (storeDayName) {
            case "Mon":
                scheduleForDate = getMonday();
                break;
            case "Tue":
                scheduleForDate = getTuesday();
                break;
            case "Wed":
                scheduleForDate = getWednesday();
                break;
            case "Thu":
                scheduleForDate = getThursday();
                break;
            case "Fri":
                scheduleForDate = getFriday();
                break;
            case "Sat":
                scheduleForDate = getSaturday();
                break;
            case "Sun":
                scheduleForDate = getSunday();
                break;
        }
        // A non-empty field is returned as the live list, so a caller that modifies it changes the
        // schedule; a null or empty field yields a fresh empty list instead.
        if (scheduleForDate != null && !scheduleForDate.isEmpty())
            return scheduleForDate;
        return new ArrayList<>();
    }

    /**
     * Picks a slot by comparing full Date values, including whatever calendar date the slot times
     * carry. A slot containing now wins at once. Otherwise the upcoming slot with the earliest
     * start is returned as open, and if none starts later, the slot with the latest end is
     * returned as closed. Example: at 15:00 with 11:00-14:00 and 17:00-21:00 the result is open
     * with 17:00-21:00; at 22:00 it is closed with 17:00-21:00.
     */
    public StoreSlotResult getCurrentOrNextSlot(List<StartEndTime> list) {
        if (list == null || list.isEmpty()) {
            return new StoreSlotResult("closed", null);
        }

        Date now = new Date();
        StartEndTime currentSlot = null;
        StartEndTime lastFutureSlot = null;

        for (StartEndTime slot : list) {
            // Null slots and slots without hours are skipped entirely, including for the closed
            // fallback.
            if (slot == null || !slot.hasHours()) continue;

            Date start = slot.getStartTime();
            Date end = slot.getEndTime();

            // lastFutureSlot tracks the slot with the latest end among all slots with hours, and
            // is used only for the closed result.
            if (lastFutureSlot == null || end.after(lastFutureSlot.getEndTime())) {
                lastFutureSlot = slot;
            }

            // Slot within a single day
            if (!slot.overlapsDay() && now.after(start) && now.before(end)) {
                return new StoreSlotResult("open", slot);
            }

            // Slot crossing midnight
            if (slot.overlapsDay() && (now.after(start) || now.before(end))) {
                return new StoreSlotResult("open", slot);
            }

            // Otherwise it's future if start time is after now and before the current upcoming
            if (start.after(now)) {
                if (currentSlot == null ||
                        start.before(currentSlot.getStartTime())) {
                    currentSlot = slot;
                }
            }
        }

        // Return upcoming open
        if (currentSlot != null) {
            return new StoreSlotResult("open", currentSlot);
        }

        // All slots are in the past
        return new StoreSlotResult("closed", lastFutureSlot);
    }

    private boolean isEmptyString(String string) {
        return string == null || string.isEmpty();
    }

    /**
     * Uses the default time zone and ignores seconds, so 00:00:59 still counts as midnight.
     */
    private boolean isMidnight(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        return hour == 0 && minute == 0;
    }

/**
 * Whether the store is open today for at least 30 more minutes.
 */
public boolean isASAPEnabled() {
    // Only today's list is scanned, so a slot that began yesterday and runs past midnight is not
    // considered. Slots are checked in list order, and the first one that has not started yet
    // makes the method return false.
    Date currentTime = Calendar.getInstance().getTime();

    // Get today's and tomorrow's hours
    List<StartEndTime> todaySlots = getStoreScheduleForDate(currentTime);
    List<StartEndTime> tomorrowSlots = getTomorrowHours();

    // Invalid or closed today
    if (todaySlots == null || todaySlots.isEmpty()) {
        return false;
    }

    Calendar cal = Calendar.getInstance();
    Calendar currentCal = (Calendar) cal.clone();
    // Example: with slot 11:00-21:00, at 20:20 this gives 20:50, which is before 21:00, so the
    // result is true; at 20:40 it gives 21:10, and the result is false.
    currentCal.add(Calendar.MINUTE, 30); // now plus 30 minutes

    boolean isWithinToday = false;

    // Loop through today's open slots
    for (StartEndTime slot : todaySlots) {
        if (slot == null || !slot.hasHours()) {
            continue;
        }

        // Parse slot timings
        Calendar slotStart = getCalendarForTime(slot.getStartTime(), cal);
        Calendar slotEnd = getCalendarForTime(slot.getEndTime(), cal);

        // Both midnight: open all day
        if (isMidnight(slot.getStartTime()) && isMidnight(slot.getEndTime())) {
            return true;
        }

        // Handle overnight slots (e.g., 22:00 - 02:00)
        if (slotEnd.before(slotStart)) {
            // Example: with slot 22:00-02:00 at 23:00, the end moves to 02:00 tomorrow, and 23:30
            // is before it.
            slotEnd.add(Calendar.DATE, 1);
        }

        // Store opens later today
        if (cal.before(slotStart)) {
            return false;
        }

        // Still open for at least 30 more minutes
        if (currentCal.before(slotEnd)) {
            isWithinToday = true;
            break;
        }
    }

    // If not within today's slot, check tomorrow's first opening
    if (!isWithinToday && tomorrowSlots != null && !tomorrowSlots.isEmpty()) {
        StartEndTime firstSlot = tomorrowSlots.get(0);
        if (firstSlot != null && firstSlot.hasHours()) {
            Calendar tomorrowSlotStart = getCalendarForTime(firstSlot.getStartTime(), cal);
            tomorrowSlotStart.add(Calendar.DATE, 1);

            if (!currentCal.after(tomorrowSlotStart)) {
                return false;
            }
        }
    }

    return isWithinToday;
}

    /**
     * Returns a copy of the given calendar with the hour and minute of the given time.
     */
    private Calendar getCalendarForTime(Date time, Calendar dateToSetTo) {
        // Only hour and minute are taken from time, so its seconds and calendar date are dropped;
        // cloning leaves dateToSetTo unchanged for reuse across slots.
        Calendar cal = (Calendar) dateToSetTo.clone();
        Calendar temp = Calendar.getInstance();
        temp.setTime(time);

        cal.set(Calendar.HOUR_OF_DAY, temp.get(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, temp.get(Calendar.MINUTE));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal;
    }

    /**
     * True only while the store is open now. With one slot in mSchedule, that slot's end Date is
     * compared with the chosen time; for time-only inputs that Date carries its parse date. With
     * more slots, the end of the slot open now is used, so an ASAP time of 20:45 passes against a
     * slot open until 21:00 today.
     */
    public boolean isASAPTimeValid(Date dateASAPSelected) {
        boolean isASAPTimeValid = false;
        if (isOpenNow() && (mSchedule.size() > 0)) {
            if (mSchedule.size() == 1)
                isASAPTimeValid = mSchedule.get(0).getEndTime().after(dateASAPSelected);
            else {
                Date currentSlotEnd = getCurrentSlotEnd();   // end of the slot open now
                isASAPTimeValid = currentSlotEnd != null && currentSlotEnd.after(dateASAPSelected);
            }
        }
        return isASAPTimeValid;
    }

    /**
     * The comparison is strictly after, so at exactly a slot's start time this returns false, and
     * isOpenNow covers that moment instead.
     */
    public boolean willOpenToday() {
        List<StartEndTime> slotsForToday = getStoreScheduleForDate(new Date());
        if (slotsForToday != null && !slotsForToday.isEmpty()) {
            AbstractPartial currentLocalTime = LocalTime.now();
            for (StartEndTime slot : slotsForToday) {
                if (slot.hasHours() && currentLocalTime.isBefore(slot.getLocalStartTime())) {
                    return true;
                }
            }
        }
        return false;
    }



    public boolean isClosingSoon(int minutes) {
        Date currentTime = new Date();
        if (!isOpenNow() || mSchedule.isEmpty())
            return false;

        // The long cast keeps minutes times 60000 from overflowing an int, which would happen
        // above 35791 minutes. The check compares the end of the slot open now.
        Date currentSlotEnd = getCurrentSlotEnd();
        return currentSlotEnd != null && currentSlotEnd.before(new Date(currentTime.getTime() + minutes * (long) MinutesInMillis));
    }

    /**
     * Returns when the slot open now ends, on today's or tomorrow's date, or null if none is open.
     */
    private Date getCurrentSlotEnd() {
        // Yesterday's slots are checked first, so after midnight a run begun yesterday is found,
        // and its end is placed on today's date.
        Calendar now = Calendar.getInstance();
        LocalTime currentLocalTime = LocalTime.now();
        for (StartEndTime slot : getYesterdayHours(now.getTime())) {
            if (slot.overlapsDay() && currentLocalTime.isBefore(slot.getLocalEndTime()))
                return getCalendarForTime(slot.getEndTime(), now).getTime();
        }
        for (StartEndTime slot : getStoreScheduleForDate(now.getTime())) {
            if (!slot.hasHours())
                continue;
            LocalTime start = slot.getLocalStartTime();
            LocalTime end = slot.getLocalEndTime();
            Calendar endCal = getCalendarForTime(slot.getEndTime(), now);
            // Handles bounds that are overnight or equal. For 22:00-02:00, the time 15:00 lies in
            // the closed gap and the slot is skipped; at 23:00 the end moves to 02:00 tomorrow; at
            // 01:00 it stays today. Equal bounds such as 00:00-00:00 always return, ending
            // tomorrow once now has reached the end time.
            if (!end.isAfter(start)) {
                if (end.isBefore(start) && !currentLocalTime.isAfter(start) && !currentLocalTime.isBefore(end))
                    continue;
                if (!currentLocalTime.isBefore(end))
                    endCal.add(Calendar.DATE, 1);
                return endCal.getTime();
            }
            // Ordinary slots include both ends, so at the closing minute itself the slot's end is
            // still returned.
            if (!currentLocalTime.isBefore(start) && !currentLocalTime.isAfter(end))
                return endCal.getTime();
        }
        return null;
    }



    /**
     * An overnight slot from yesterday is checked first, even on a day with no slots of its own.
     */
    public boolean isOpenNow() {
        // Today's slots are checked in list order, and the loop stops at the first one containing
        // now.
        boolean result = false;
        Date currentTime = new Date();
        List<StartEndTime> todaySlots = getStoreScheduleForDate(currentTime);
        AbstractPartial currentLocalTime = LocalTime.now();
        List<StartEndTime> yesterdaySlots = getYesterdayHours(currentTime);
        if (yesterdaySlots != null && !yesterdaySlots.isEmpty()) {
            for (StartEndTime slot : yesterdaySlots) {
                if (slot.overlapsDay() && currentLocalTime.isBefore(slot.getLocalEndTime())) {
                    return true;
                }
            }
        }

        if (todaySlots != null && !todaySlots.isEmpty()) {
            for (StartEndTime slot : todaySlots) {
                if (slot.hasHours()) {
                    LocalTime tempStartTime = slot.getLocalStartTime();
                    LocalTime tempEndTime = slot.getLocalEndTime();
                    // An end before the start means the slot runs past midnight: it is open after
                    // the start or before the end, with both bounds themselves excluded.
                    if (tempEndTime.isBefore(tempStartTime)) {
                        if (currentLocalTime.isAfter(tempStartTime) || currentLocalTime.isBefore(tempEndTime)) {
                            result = true;
                            break;
                        }
                    } else if (tempEndTime.equals(tempStartTime)) {
                        result = true;
                        break;
                    } else {
                        // Ordinary slots include both bounds, so at exactly the closing minute the
                        // store still counts as open.
                        if (!currentLocalTime.isBefore(tempStartTime) && !currentLocalTime.isAfter(tempEndTime)) {
                            result = true;
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Only the formatted hour and minute are compared, so two slots with the same clock times
     * count as duplicates even if their Dates fall on different calendar days.
     */
    private boolean isDuplicate(List<StartEndTime> list, Date start, Date end) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
        String startStr = sdf.format(start);
        String endStr = sdf.format(end);

        for (StartEndTime existing : list) {
            if (sdf.format(existing.getStartTime()).equals(startStr)
                    && sdf.format(existing.getEndTime()).equals(endStr)) {
                return true;
            }
        }
        return false;
    }

    public List<StartEndTime> getTodayHours() {
        Date today = Calendar.getInstance().getTime();
        return getStoreScheduleForDate(today);
    }
    /**
     * True when tomorrow's weekday list has at least one entry, whatever that entry's contents.
     */
    private boolean isOpenTomorrow() {
        List<StartEndTime> tomorrowSlots = getTomorrowHours();
        return tomorrowSlots != null && !tomorrowSlots.isEmpty();
    }

    public String getCurrentDayName() {
        SimpleDateFormat simpleDateformat  = new SimpleDateFormat("EEEE", Locale.US); // full day-of-week name
        return simpleDateformat.format(Calendar.getInstance().getTime());
    }

    private String getTomorrowDayName() {
        SimpleDateFormat simpleDateformat  = new SimpleDateFormat("EEEE", Locale.US); // full day-of-week name
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return simpleDateformat.format(calendar.getTime());
    }



    /**
     * Names the weekday of the slot's start Date; for time-only inputs that Date is the day of
     * parsing.
     */
    public String getDayName(StartEndTime startEndTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.US); // full day-of-week name
        return simpleDateFormat.format(startEndTime.getStartTime());
    }

    private String getDayName(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.US); // full day-of-week name
        return simpleDateFormat.format(date);
    }

    /**
     * Checks days 1 to 7 ahead, so the seventh check lands on today's weekday next week; the Date
     * returned keeps the current time of day.
     */
    private Date checkForNextOpenDay() {

        // Start from tomorrow and look ahead up to 7 days
        Calendar calendar = Calendar.getInstance();
        for (int i = 1; i <= 7; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Date futureDate = calendar.getTime();
            List<StartEndTime> futureSlots = getStoreScheduleForDate(futureDate);
            if (futureSlots != null && !futureSlots.isEmpty()) {
                return futureDate; // return the next open date
            }
        }

        return null; // no open days found
    }

    public List<StartEndTime> getTuesday() {
        return tuesday;
    }

    public List<StartEndTime> getMonday() {
        return monday;
    }

    public List<StartEndTime> getWednesday() {
        return wednesday;
    }

    public List<StartEndTime> getThursday() {
        return thursday;
    }

    public List<StartEndTime> getFriday() {
        return friday;
    }

    public List<StartEndTime> getSaturday() {
        return saturday;
    }

    public List<StartEndTime> getSunday() {
        return sunday;
    }

    public List<StartEndTime> getTomorrowHours() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return getStoreScheduleForDate(calendar.getTime());
    }

    /**
     * Calendar.add rolls over month and year boundaries, so the weekday looked up is always the
     * one before currentTime.
     */
    private List<StartEndTime> getYesterdayHours(Date currentTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        return getStoreScheduleForDate(calendar.getTime());
    }



    /**
     * Matches keys by substring after lowercasing, testing mon through sun in that order, so
     * Monday, MON and mon all land in monday. Lists are appended to, not replaced, and keys that
     * match no substring are dropped here.
     */
    private void fillValues(Map<String,List<StartEndTime>> newSchedule) {

        // Add each non-empty day's slots to the matching weekday list
        for(Map.Entry<String, List<StartEndTime>> entry : newSchedule.entrySet()){
            String day = entry.getKey().toLowerCase();
            List<StartEndTime> startEndTimeList = entry.getValue();
            if(startEndTimeList != null && !startEndTimeList.isEmpty()){
                if (day.contains("mon")) {
                    monday.addAll(startEndTimeList);
                } else if (day.contains("tue")) {
                    tuesday.addAll(startEndTimeList);
                } else if (day.contains("wed")) {
                    wednesday.addAll(startEndTimeList);
                } else if (day.contains("thu")) {
                    thursday.addAll(startEndTimeList);
                } else if (day.contains("fri")) {
                    friday.addAll(startEndTimeList);
                } else if (day.contains("sat")) {
                    saturday.addAll(startEndTimeList);
                } else if (day.contains("sun")) {
                    sunday.addAll(startEndTimeList);
                }
            }
        }
    }
    /**
     * Tries the three formats in order and returns the first success; each failed attempt is
     * logged by getFormattedDate. Example: 9:30PM succeeds with h:mmaa, while 9:30:15PM fails that
     * format and succeeds with h:mm:ssaa.
     */
    private Date convertToDate(String dateString) {
        if (dateString == null || dateString.trim().isEmpty())
            return null;

        dateString = dateString.trim();
        String[] formats = {"h:mmaa", "h:mm:ssaa", "yyyyMMdd HH:mm"};
        for (String format : formats) {
            Date date = getFormattedDate(dateString, format);
            if (date != null)
                return date;
        }

        return null;
    }
    private Date getFormattedDate(String str, String format) {
        try {
            // Locale.US is given, so the AM/PM marker is matched whatever the device's default
            // locale is.
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
            // The result starts from now, so time-only formats carry today's date, and only the
            // yyyyMMdd HH:mm format copies the parsed year, month and day. Seconds are always
            // zeroed, even for h:mm:ssaa. Example: 9:30PM parsed at noon yields today at
            // 21:30:00.000.
            Calendar calendar = Calendar.getInstance();

            Calendar parsedCal = Calendar.getInstance();
            parsedCal.setTime(formatter.parse(str));

            if (format.equals("yyyyMMdd HH:mm")) {
                calendar.set(Calendar.YEAR, parsedCal.get(Calendar.YEAR));
                calendar.set(Calendar.MONTH, parsedCal.get(Calendar.MONTH));
                calendar.set(Calendar.DAY_OF_MONTH, parsedCal.get(Calendar.DAY_OF_MONTH));
            }

            calendar.set(Calendar.MINUTE, parsedCal.get(Calendar.MINUTE));
            calendar.set(Calendar.HOUR_OF_DAY, parsedCal.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            return calendar.getTime();
        } catch (Exception e) {
            // A parse failure returns null, which convertToDate takes as the signal to try the
            // next format.
            ErrorLogger.e("Invalid date format. May use fallback format: " + e.getMessage());
            return null;
        }
    }

    /**
     * Keys are start times formatted with datePattern in the default locale. A later slot with the
     * same key replaces the earlier value, but the key keeps its first-seen position.
     */
    public Map<String, StartEndTime> getOrderAheadSchedule(String datePattern) {
        Map<String, StartEndTime> schelduleMap = new LinkedHashMap<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(datePattern);
        for(StartEndTime startEndTime : mSchedule){
            schelduleMap.put(simpleDateFormat.format(startEndTime.getStartTime()), startEndTime);
        }
        return schelduleMap;
    }

    /**
     * Groups mSchedule by formatted start in the US locale, keeping first-seen key order and the
     * input order within each group.
     */
    public Map<String, List<StartEndTime>> getOrderAheadScheduleNew(String datePattern) {
        Map<String, List<StartEndTime>> schelduleWithList = new LinkedHashMap<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(datePattern, Locale.US);

        for (StartEndTime startEndTime : mSchedule) {
            String date = simpleDateFormat.format(startEndTime.getStartTime());
            schelduleWithList.computeIfAbsent(date, k -> new ArrayList<>());
            schelduleWithList.get(date).add(startEndTime);
        }
        return schelduleWithList;
    }

    /**
     * Both status labels depend only on isOpenNow.
     */
    public String getStoreOpenStatus() {
        String isStoreOpen;

        if (isOpenNow()) {
            //Store is open
            isStoreOpen = "Open Now";
        } else {
            //Store is closed
            isStoreOpen = "Closed Now";
        }
        return isStoreOpen;
    }

    /**
     * Uses the same isOpenNow test as getStoreOpenStatus, with different wording.
     */
    public String getStoreOpenStatusAlternative() {
        String isStoreOpen;

        if (isOpenNow()) {
            //Store is open
            isStoreOpen = "Open today";
        } else {
            //Store is closed
            isStoreOpen = "Closed Now.";
        }
        return isStoreOpen;
    }






}
