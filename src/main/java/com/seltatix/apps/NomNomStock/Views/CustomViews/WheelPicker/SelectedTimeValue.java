/*
 * Callback contract for handing a picked time on as a Date value.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews.WheelPicker;

import java.util.Date;

public interface SelectedTimeValue {
    void selectedTimeValue(Date selectedTime);
}
