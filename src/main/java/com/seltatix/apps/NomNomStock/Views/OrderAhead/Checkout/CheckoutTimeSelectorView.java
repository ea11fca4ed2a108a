/*
 * Lets the user pick ASAP or a specific pickup date and time, keeping the choice in the asap flag
 * and a Joda MutableDateTime. update reads the basket's timeWanted and checks the matching radio
 * button. In ASAP mode the date and time buttons are disabled and show the basket's
 * earliestReadyTime. The picker dialogs write into wantedTime through setDate and setTime, and
 * each change relabels both buttons. Callers read the result with isASAP and getBasketTimeWanted.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketTimeWanted;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.R;

import org.joda.time.MutableDateTime;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CheckoutTimeSelectorView extends RelativeLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    RadioGroup radioGroup;
    Button timeButton;
    Button dateButton;
    private boolean asap;
    /**
     * Null until update or loadBasketTime sets it, so the buttons and pickers depend on update
     * being called with a basket first.
     */
    private MutableDateTime wantedTime;

    public CheckoutTimeSelectorView(Context context) {
        super(context);
    }

    public CheckoutTimeSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckoutTimeSelectorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    void setDate(int year, int month, int day) {
        wantedTime = wantedTime.year().set(year);
        // DatePickerDialog months start at zero while Joda's monthOfYear starts at one, so a
        // January pick arrives as 0 and is stored as 1.
        wantedTime = wantedTime.monthOfYear().set(month + 1);
        wantedTime = wantedTime.dayOfMonth().set(day);
        updateButtons();
    }

    void loadBasketTime() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket == null)
            return;
        // Parsed with the formatOrderInputTime pattern. With no basket the current wantedTime is
        // left unchanged.
        this.wantedTime = DateTimeFormat.forPattern(getContext().getString(R.string.formatOrderInputTime)).parseMutableDateTime(basket.earliestReadyTime);
    }

    void setTime(int hour, int minute) {
        wantedTime = wantedTime.hourOfDay().set(hour);
        wantedTime = wantedTime.minuteOfHour().set(minute);
        updateButtons();
    }

    void updateButtons() {
        if (asap) {
            // Each switch to ASAP, or refresh in ASAP mode, resets wantedTime to the basket's
            // earliest ready time, so a custom time chosen before is overwritten.
            loadBasketTime();
            timeButton.setEnabled(false);
            dateButton.setEnabled(false);
            timeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.inactiveText));
            dateButton.setTextColor(ContextCompat.getColor(getContext(), R.color.inactiveText));
        } else {
            timeButton.setEnabled(true);
            dateButton.setEnabled(true);
            timeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            dateButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }

        // The labels show, for example, "March 5" and "02:30 PM" for a time of 14:30 on that day.
        DateTimeFormatter fmt = (DateTimeFormat.forPattern("MMMM d"));
        dateButton.setText(fmt.print(wantedTime));
        fmt = (DateTimeFormat.forPattern("hh:mm a"));
        timeButton.setText(fmt.print(wantedTime));
    }

    public BasketTimeWanted getBasketTimeWanted() {
        return new BasketTimeWanted(wantedTime);
    }

    public boolean isASAP() {
        return asap;
    }

    @Override
    public void onCheckedChanged(RadioGroup dRadioGroup, int id) {
        switch (id) {
            case R.id.radio_asap:
                this.asap = true;
                updateButtons();
                break;
            case R.id.radio_when:
                this.asap = false;
                updateButtons();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.equals(timeButton)) {
            // The final false argument opens the picker in 12-hour mode, matching the "hh:mm a"
            // label.
            TimePickerDialog timePickerDialog =
                    new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                            setTime(hour, minute);
                        }

                    }, wantedTime.getHourOfDay(), wantedTime.getMinuteOfHour(), false);
            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show();
        } else if (view.equals(dateButton)) {
            DatePickerDialog datePickerDialog =
                    new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            setDate(year, month, day);
                        }
                    }, wantedTime.getYear(), wantedTime.getMonthOfYear() - 1, wantedTime.getDayOfMonth());
            datePickerDialog.setTitle("Select Date");
            datePickerDialog.show();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        timeButton = findViewById(R.id.timeButton);
        dateButton = findViewById(R.id.dateButton);
        radioGroup = findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);
        timeButton.setOnClickListener(this);
        dateButton.setOnClickListener(this);
    }

    public void update(Basket basket) {

        // Both a Java null and the literal text "null" in any letter case count as no requested
        // time, which means ASAP.
        if (basket.timeWanted == null || basket.timeWanted.equalsIgnoreCase("null")) {
            radioGroup.check(R.id.radio_asap);
        } else {
            // wantedTime is set before the radio check, so the change listener's updateButtons
            // already has a time to print.
            MutableDateTime receivedTime = DateTimeFormat.forPattern(getContext().getString(R.string.formatOrderInputTime)).parseMutableDateTime(basket.timeWanted);
            this.wantedTime = receivedTime;
            radioGroup.check(R.id.radio_when);
        }
        // The flag is read back from the radio group and the buttons are refreshed again, because
        // checking a button that is already checked does not fire onCheckedChanged.
        this.asap = radioGroup.getCheckedRadioButtonId() == R.id.radio_asap;
        updateButtons();
    }
}
