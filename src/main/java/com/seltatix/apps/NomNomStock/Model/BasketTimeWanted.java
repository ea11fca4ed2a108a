package com.seltatix.apps.NomNomStock.Model;

import cl.b_2;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloUpdateBasketTimeWantedPost;

import org.parceler.Parcel;

/**
 * Plain year, month, day, hour and minute fields, copied from a b_2 or from an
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

    public BasketTimeWanted() {
        isManualFire = false;
        set(new b_2());
    }

    protected void set(b_2 calendar) {
        year = calendar.w();
        month = calendar.u();
        day = calendar.r();
        hour = calendar.s();
        minute = calendar.t();
    }

    public BasketTimeWanted(b_2 calendar, boolean isManualFire) {
        this.isManualFire = isManualFire;
        set(calendar);
    }

    /**
     * Same as the two-argument constructor with isManualFire set to false.
     */
    public BasketTimeWanted(b_2 calendar) {
        this(calendar, false);
    }

    public BasketTimeWanted(OloUpdateBasketTimeWantedPost oloBasketTimeWanted) {
        isManualFire = oloBasketTimeWanted.isManualFire;
        year = oloBasketTimeWanted.year;
        month = oloBasketTimeWanted.month;
        day = oloBasketTimeWanted.day;
        hour = oloBasketTimeWanted.hour;
        minute = oloBasketTimeWanted.minute;
    }
}
