/*
 * Shows a dialog with month and year number pickers and reports the chosen pair through a
 * DatePickerDialog.OnDateSetListener when OK is pressed; Cancel calls whatever listener was set
 * beforehand.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.seltatix.apps.NomNomStock.R;

import java.util.Calendar;

public class MonthYearPickerDialog extends DialogFragment {

    /**
     * Both listeners are read when onCreateDialog builds the dialog, so they must be set before it
     * is shown.
     */
    private DatePickerDialog.OnDateSetListener listener;
    private DialogInterface.OnClickListener cancel;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        Calendar cal = Calendar.getInstance();

        View dialog = inflater.inflate(R.layout.byod_date_picker_dialog, null);
        final NumberPicker monthPicker = dialog.findViewById(R.id.byod_picker_month);
        final NumberPicker yearPicker = dialog.findViewById(R.id.byod_picker_year);

        String[] allStrings = {"01 - Jan","02 - February", "03 -  March" , "04 - April"
                , "05 - May","06 - June", "07 - July" , "08 - August"
                ,"09 - September", "10 - October", "11 - November" , "12 - December"};

        // Picker values run from 0 to 11, matching Calendar's month numbering, while the displayed
        // labels show the month names.
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(allStrings.length - 1);

        monthPicker.setDisplayedValues(allStrings);

        // Years range from the current year up to 2099, starting on the current year, so past
        // years cannot be picked.
        int yearOfFuture = cal.get(Calendar.YEAR);
        yearPicker.setMinValue(yearOfFuture);
        yearPicker.setMaxValue(2099);
        yearPicker.setValue(yearOfFuture);

        builder.setView(dialog)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // There is no DatePicker and the day is 0, so the listener should read
                            // only the year and month.
                            listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 0);
                        }
                        MonthYearPickerDialog.this.getDialog().dismiss();
                    }
                })
                .setNegativeButton("cancel", cancel);

        return builder.create();
    }

   
    public void setCancelListener( DialogInterface.OnClickListener listener) {
        cancel = listener;
    }
    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }
}
