/*
 * Static helpers that show a date-picker dialog styled with the accent colour. showDatePicker
 * inflates a DatePicker, builds an AlertDialog around it, tints the spinner dividers, shows the
 * dialog, then styles its title. Framework views are found by their "android" resource ids and
 * tinted through reflection. Styling failures are logged and do not stop the dialog. The
 * year-month overload reuses the full picker and hides its day spinner.
 */
package com.seltatix.apps.NomNomStock.Views.Generic;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;

import logging.ErrorLogger;

import java.lang.reflect.Field;

public class NomNomDatePicker {

    /**
     * The day, month and year spinners exist only in the spinner-mode picker. findViewById returns
     * null for any spinner that is missing, and setDividerColor ignores nulls.
     */
    private static void tintDatePickerDividers(DatePicker datePicker) {
        Resources systemResources = Resources.getSystem();
        int dayId = systemResources.getIdentifier("day", "id", "android");
        int monthId = systemResources.getIdentifier("month", "id", "android");
        int yearId = systemResources.getIdentifier("year", "id", "android");
        NumberPicker dp = (NumberPicker) datePicker.findViewById(dayId);
        NumberPicker mp = (NumberPicker) datePicker.findViewById(monthId);
        NumberPicker yp = (NumberPicker) datePicker.findViewById(yearId);
        setDividerColor(dp);
        setDividerColor(mp);
        setDividerColor(yp);
    }

    /**
     * Recolours the selection divider through reflection on the framework's private
     * "mSelectionDivider" field; renaming that field in the framework breaks this code.
     *
     * @param datePicker the number picker to tint
     */
    private static void setDividerColor(NumberPicker datePicker) {
        if (datePicker == null) return;
        final int count = datePicker.getChildCount();
        // Each failed attempt logs the message and the exception and does not rethrow.
        for (int i = 0; i < count; i++) {
            try {
                Field dividerField = datePicker.getClass().getDeclaredField("mSelectionDivider");
                dividerField.setAccessible(true);
                dividerField.set(datePicker, new ColorDrawable(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorAccent)));

                datePicker.invalidate();
            } catch (Exception e) {
                ErrorLogger.logMessage("setDividerColor");
                ErrorLogger.logException(e);
            }
        }
    }

    /**
     * Colours the title divider and the title text with the accent colour and sets the title size
     * from R.dimen.text_size_large. Any exception is logged, so styling never stops the dialog.
     */
    private static void styleAlertDialog(AlertDialog dialog) {
        try {
            Context c = dialog.getContext();
            View titleDivider = dialog.findViewById(c.getResources().getIdentifier("android:id/titleDivider", null, null));
            if (titleDivider != null) {
                titleDivider.setBackgroundColor(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorAccent));
            }

            int alertTitleId = Resources.getSystem().getIdentifier("alertTitle", "id", "android");
            TextView alertTitle = (TextView) dialog.findViewById(alertTitleId);
            if (alertTitle != null) {
                alertTitle.setTextColor(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorAccent));
                // getDimension returns pixels
                alertTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, NomNomApplication.getAppContext().getResources().getDimension(R.dimen.text_size_large));
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    /**
     * month is zero-based, as DatePicker expects. The listener runs only on the OK button with the
     * picker's current values, and Cancel just dismisses the dialog. The picker is returned so
     * callers can adjust it further.
     */
    public static DatePicker showDatePicker(Activity activity, final DatePickerDialog.OnDateSetListener listener, String title, int year, int month, int day) {
        final DatePicker datePicker = (DatePicker) LayoutInflater.from(activity).inflate(R.layout.date_picker, null, false);
        datePicker.updateDate(year, month, day);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(datePicker)
                .setPositiveButton(activity.getString(R.string.confirmationOkay), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    }
                })
                .setNegativeButton(activity.getString(R.string.confirmationCancel), null);
        AlertDialog dialog = builder.create();
        // Called before show because the picker's spinners already exist once the layout is
        // inflated.
        tintDatePickerDividers(datePicker);
        dialog.setTitle(title);
        dialog.show();
        // Must come after show, since the dialog's title views are created when it is first shown,
        // and findViewById returns null before that.
        styleAlertDialog(dialog);
        return datePicker;
    }

    /**
     * Year-month variant: it pins the day to 1 and hides the day spinner, so the listener always
     * receives day 1.
     */
    public static DatePicker showDatePicker(Activity activity, final DatePickerDialog.OnDateSetListener listener, String title, int year, int month) {
        DatePicker datePicker = showDatePicker(activity, listener, title, year, month, 1);
        int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
        View dayPickerView = datePicker.findViewById(dayId);
        if (dayPickerView != null)
            dayPickerView.setVisibility(View.GONE);
        return datePicker;
    }
}
