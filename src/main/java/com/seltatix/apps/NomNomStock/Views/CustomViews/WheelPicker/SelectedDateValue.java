/*
 * Callback through which DateAdapter passes the text of a tapped date row.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews.WheelPicker;

public interface SelectedDateValue {
    void selectedDateValue(String selectedDate);
}
