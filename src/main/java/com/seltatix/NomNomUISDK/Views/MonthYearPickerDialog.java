/*
 * Shows a dialog with a month picker and a year picker and reports the choice through a
 * DatePickerDialog.OnDateSetListener. onCreateDialog builds everything from the inflated layout.
 * The OK button reads both pickers and the listener field at click time, so setListener works any
 * time before OK is pressed. The cancel button is given cancelListener when the dialog is built,
 * so setCancelListener must be called before the dialog is created to take effect.
 */
package com.seltatix.NomNomUISDK.Views;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.seltatix.NomNomUISDK.R;

import java.util.Calendar;

public class MonthYearPickerDialog extends DialogFragment {

    private DatePickerDialog.OnDateSetListener listener;
    private DialogInterface.OnClickListener cancelListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        Calendar cal = Calendar.getInstance();

        View dialog = inflater.inflate(R.layout.byod_date_picker_dialog, null);
        final NumberPicker monthPicker = (NumberPicker) dialog.findViewById(R.id.byod_picker_month);
        final NumberPicker yearPicker = (NumberPicker) dialog.findViewById(R.id.byod_picker_year);

        String[] monthsNames = {"01 - Jan", "02 - February", "03 -  March", "04 - April", "05 - May", "06 - June", "07 - July", "08 - August", "09 - September", "10 - October", "11 - November", "12 - December"};

        // The picker value is a 0-based index into monthsNames, so 0 is January.
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(monthsNames);


        int year = cal.get(Calendar.YEAR);
        yearPicker.setMinValue(year);
        // Years run from the current year to 2099, starting at the current year.
        yearPicker.setMaxValue(2099);
        yearPicker.setValue(year);


        builder.setView(dialog)
                // Add action buttons
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (listener != null) {
                            // Reports the year, the 0-based month index (matching Calendar months)
                            // and day 0, with no DatePicker view.
                            listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 0);
                        }
                        MonthYearPickerDialog.this.getDialog().dismiss();
                    }
                })
                .setNegativeButton("cancel", cancelListener);

        return builder.create();
    }

    public void setCancelListener(DialogInterface.OnClickListener listener){
        cancelListener=listener;
    }
    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }
}
