/*
 * Stores a requested basket time as separate ints plus a manual flag, taken from the current time,
 * a given MutableDateTime or an OloUpdateBasketTimeWantedPost.
 */
package com.seltatix.apps.NomNomStock.Model;

import org.joda.time.MutableDateTime;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloUpdateBasketTimeWantedPost;

import org.parceler.Parcel;

/**
 * Plain year, month, day, hour and minute fields, copied from a MutableDateTime or from an
 * OloUpdateBasketTimeWantedPost.
 */
@Parcel
public class BasketTimeWanted {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public boolean isManualFire;

    /**
     * Captures the current moment in the default time zone, since that is what Joda's no-argument
     * MutableDateTime holds.
     */
    public BasketTimeWanted() {
        isManualFire = false;
        set(new MutableDateTime());
    }

    /**
     * Copies month as 1 to 12 and hour as 0 to 23, following Joda's ranges. isManualFire is left
     * untouched, so callers must set it separately.
     */
    protected void set(MutableDateTime calendar) {
        year = calendar.getYear();
        month = calendar.getMonthOfYear();
        day = calendar.getDayOfMonth();
        hour = calendar.getHourOfDay();
        minute = calendar.getMinuteOfHour();
    }

    public BasketTimeWanted(MutableDateTime calendar, boolean isManualFire) {
        this.isManualFire = isManualFire;
        set(calendar);
    }

    public BasketTimeWanted(MutableDateTime calendar) {
        this(calendar, false);
    }

    /**
     * Copies the values as given, with no range check.
     */
    public BasketTimeWanted(OloUpdateBasketTimeWantedPost oloBasketTimeWanted) {
        isManualFire = oloBasketTimeWanted.isManualFire;
        year = oloBasketTimeWanted.year;
        month = oloBasketTimeWanted.month;
        day = oloBasketTimeWanted.day;
        hour = oloBasketTimeWanted.hour;
        minute = oloBasketTimeWanted.minute;
    }
}
