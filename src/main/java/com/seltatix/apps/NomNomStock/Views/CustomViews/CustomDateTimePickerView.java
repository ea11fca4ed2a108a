/*
 * Loads a store's order-ahead schedule in the background, lists the days that still have open
 * hours, and turns the chosen day's opening windows into quarter-hour slots the user can pick
 * before saving. setupDialog inflates the layout and calls loadData. When the load finishes,
 * onScheduleLoaded calls setupSpinners, which fills the date list and clicks its first row. A date
 * choice goes through selectedDateValue to populateTimes, which rebuilds the time list and clicks
 * its first row, and selectedTimeValue stores the slot. Saving runs submitSelection, which either
 * hands the time to the listener directly, starts a new order and then applies checkout settings,
 * or updates the existing basket's wanted time. scheduleMap, the today and tomorrow keys and
 * selectedTime are shared by these callbacks, so populateTimes only produces slots after
 * setupSpinners has filled scheduleMap.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seltatix.apps.NomNomStock.Model.BasketTimeWanted;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.StartEndTime;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.StoreSchedule;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.OrderStarter;
import com.seltatix.apps.NomNomStock.Network.Services.StoreService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.CustomViews.WheelPicker.DateAdapter;
import com.seltatix.apps.NomNomStock.Views.CustomViews.WheelPicker.SelectedDateValue;
import com.seltatix.apps.NomNomStock.Views.CustomViews.WheelPicker.SelectedTimeValue;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffActivity;
import com.seltatix.apps.NomNomStock.databinding.OrderDateTimePickerBinding;

import logging.ErrorLogger;

import org.parceler.Parcels;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Bottom sheet for picking an order date and time.
 */
public class CustomDateTimePickerView extends BottomSheetDialogFragment implements SelectedDateValue, SelectedTimeValue {

    /**
     * Receives the final choice; it may be null here, in which case notifyTimeWanted looks for it
     * on the hosting activity.
     */
    SendDataToOrderChangeTypeView listener;
    private OrderDateTimePickerBinding binding;
    /**
     * Schedule keys are date strings in the store schedule's format, each mapped to a list of
     * StartEndTime windows; the iteration order decides which keys become todayDateKey and
     * tomorrowDateKey.
     */
    Map scheduleMap;
    /**
     * Cleared and refilled on every date choice, and passed to TimeAdapter, so the adapter and
     * this fragment work on the same list.
     */
    List timeSlots = new ArrayList<>();
    /**
     * Null stands for ASAP: submitSelection then builds no BasketTimeWanted, and checkout falls
     * back to setTimeWantedToASAP.
     */
    Date selectedTime = null;
    StoreSchedule storeSchedule;
    private Context context;
    /**
     * First and second schedule keys, substituted when the user picks the localized Today or
     * Tomorrow label.
     */
    String todayDateKey = "";
    private String tomorrowDateKey = "";
    String selectedDate = "";
    /**
     * Both subscriptions are kept so onDestroyView can cancel background work that is still
     * running when the view goes away.
     */
    Subscription dataSubscription;
    Subscription timeSubscription;
    private TimeAdapter timeAdapter;

    // callback when user changes bottom sheet state
    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss();
            }
        }
    };

    /**
     * The no-argument constructor below lets the framework recreate the fragment; a fragment built
     * that way has no listener until notifyTimeWanted takes the activity.
     */
    public CustomDateTimePickerView(SendDataToOrderChangeTypeView listener) {
        this.listener = listener;
    }

    public CustomDateTimePickerView() {
    }

    private void submitSelection() {
        BasketTimeWanted timeWanted = null;
        if (selectedTime != null) {
            timeWanted = new BasketTimeWanted(new org.joda.time.MutableDateTime(selectedTime));
        }

        // Handoff screens only need the time reported back; every other host also changes the
        // checkout basket.
        if (getActivity() instanceof HandoffActivity) {
            notifyTimeWanted(timeWanted);
        } else {
            // With no basket yet, a new order is started for this store first; the time and
            // delivery settings are applied afterwards in onOrderStarted.
            if (CheckoutService.sharedInstance().getBasket() == null) {
                LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
                CustomDateTimePickerView self = this;
                final BasketTimeWanted finalTimeWanted = timeWanted;
                OrderStarter.newOrder(getActivity(), getStore(), success -> {
                    self.onOrderStarted(finalTimeWanted, success);
                }, true);
            } else {
                applyTimeWanted(DeliveryMode.Unknown, timeWanted);
            }
        }
    }

    /**
     * Picks the first slot of one opening window. Example for today with the window 9:00–21:00: at
     * 10:07, now+30 is 10:37, which is before closing, and now+15 is 10:22, which is not before
     * opening, so 10:22 rounds to 10:30. At 8:00, now+15 is 8:15, which is before opening, so the
     * start is 9:30.
     */
    private Date computeCandidateStart(String slotDate, Date now, Date dayOpen, Date dayClose) {
        if (isToday(slotDate)) {
            Date thirtyMinsFromNow = new Date(now.getTime() + 30 * 60 * 1000);
            if (thirtyMinsFromNow.before(dayClose)) {
                Date fifteenMinsAhead = new Date(now.getTime() + 15 * 60 * 1000);
                Date start = fifteenMinsAhead.before(dayOpen) ? new Date(dayOpen.getTime() + 30 * 60 * 1000) : fifteenMinsAhead;
                return roundToQuarterHour(start);
            }
            // Less than 30 minutes before closing today: the next day's first window decides. If
            // it has already opened by now+30, as with hours running past midnight, slots start at
            // now+15; otherwise at its opening plus 30 minutes. If the next day has no window,
            // null means no slots.
            String nextDay = getNextDay(slotDate);
            List tmpTimes = (List) scheduleMap.get(nextDay);
            if (tmpTimes != null && !tmpTimes.isEmpty()) {
                Date nextDayOpen = ((StartEndTime) tmpTimes.get(0)).getStartTime();
                if (thirtyMinsFromNow.after(nextDayOpen) || thirtyMinsFromNow.equals(nextDayOpen)) {
                    return roundToQuarterHour(new Date(now.getTime() + 15 * 60 * 1000));
                }
                return roundToQuarterHour(new Date(nextDayOpen.getTime() + 30 * 60 * 1000));
            }
            return null;
        }

        // On a later day, slots start right at opening when the previous day's last window ends
        // exactly then, so hours crossing midnight stay continuous; otherwise they start 30
        // minutes after opening.
        String prevDay = getPreviousDay(slotDate);
        List tmpTimes = (List) scheduleMap.get(prevDay);
        if (tmpTimes != null && !tmpTimes.isEmpty()) {
            Date dayCloseNext = ((StartEndTime) tmpTimes.get(tmpTimes.size() - 1)).getEndTime();
            if (dayOpen.equals(dayCloseNext)) {
                return roundToQuarterHour(dayOpen);
            }
        }
        return roundToQuarterHour(new Date(dayOpen.getTime() + 30 * 60 * 1000));
    }

    /**
     * Last allowed slot: 30 minutes before closing (21:00 gives 20:30), unless the next day opens
     * exactly at this closing time, in which case slots run up to the closing time itself.
     */
    private Date computeSlotLimit(String slotDate, Date dayClose) {
        String nextDay = resolveNextDay(slotDate);
        List tmpTimes = (List) scheduleMap.get(nextDay);
        if (tmpTimes != null && !tmpTimes.isEmpty()) {
            Date nextDayOpen = ((StartEndTime) tmpTimes.get(0)).getStartTime();
            if (dayClose.equals(nextDayOpen)) {
                return dayClose;
            }
        }
        return new Date(dayClose.getTime() - 30 * 60 * 1000);
    }

    private void notifyTimeWanted(BasketTimeWanted timeWanted) {
        if (listener == null && getActivity() instanceof SendDataToOrderChangeTypeView) {
            listener = (SendDataToOrderChangeTypeView) requireActivity();
        }
        // The wanted-time object may be null, meaning ASAP or an already updated basket, while
        // selectedTime still carries the slot the user picked.
        listener.sendTimeWantedData(timeWanted, selectedTime);
    }

    /**
     * The delivery address is an optional Parceler-wrapped argument; without it checkout keeps its
     * current dispatch address.
     */
    private DeliveryAddress getDeliveryAddress() {
        String parcelString = "deliveryAddress";
        Parcelable parcelable = getArguments().getParcelable(parcelString);
        return parcelable != null ? (DeliveryAddress) org.parceler.Parcels.unwrap(parcelable) : null;
    }

    private String resolveNextDay(String slotDate) {
        return getNextDay(slotDate);
    }

    /**
     * A key in MM/dd/yyyy format moves back one day, with Calendar handling month and year
     * rollover. "Tomorrow" becomes "Today", "Today" becomes yesterday's date, and any other
     * unparseable key comes back unchanged.
     */
    private String getPreviousDay(String slot) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            Date date = sdf.parse(slot);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, -1);
            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            if ("Tomorrow".equals(slot)) {
                return "Today";
            } else if ("Today".equals(slot)) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DATE, -1);
                return new SimpleDateFormat("MM/dd/yyyy").format(cal.getTime());
            }
        }
        return slot;
    }

    /**
     * Mirrors getPreviousDay: a dated key moves forward one day, "Today" becomes "Tomorrow",
     * "Tomorrow" becomes the date two days from the device's current date, and other unparseable
     * keys come back unchanged.
     */
    private String getNextDay(String slot) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            Date date = sdf.parse(slot);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, 1);
            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            if ("Today".equals(slot)) {
                return "Tomorrow";
            } else if ("Tomorrow".equals(slot)) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DATE, 2);
                return new SimpleDateFormat("MM/dd/yyyy").format(cal.getTime());
            }
            return slot;
        }
    }

    /**
     * A dated key counts as today when its year and day of year match the device clock; a key that
     * cannot be parsed counts only if it is literally "Today".
     */
    private boolean isToday(String dateStr) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            Date date = sdf.parse(dateStr);
            Calendar today = Calendar.getInstance();
            Calendar givenDate = Calendar.getInstance();
            givenDate.setTime(date);
            return today.get(Calendar.YEAR) == givenDate.get(Calendar.YEAR)
                    && today.get(Calendar.DAY_OF_YEAR) == givenDate.get(Calendar.DAY_OF_YEAR);
        } catch (ParseException e) {
            return "Today".equals(dateStr);
        }
    }

    /**
     * Runs off the main thread via AsyncLoader, and any exception it throws reaches
     * onCheckoutSettingsApplied. The delivery mode is set only when the orderType argument maps to
     * something other than Pickup or Unknown.
     */
    private void applyCheckoutSettings(BasketTimeWanted timeWanted) throws Exception {
        if (getDeliveryAddress() != null) {
            CheckoutService.sharedInstance().setDispatchAddress(getDeliveryAddress());
        }
        if (timeWanted != null) {
            CheckoutService.sharedInstance().setTimeWanted(timeWanted);
        } else {
            CheckoutService.sharedInstance().setTimeWantedToASAP();
        }

        if (DeliveryMode.fromString(getOrderType()) != DeliveryMode.Pickup
                && DeliveryMode.fromString(getOrderType()) != DeliveryMode.Unknown) {
            CheckoutService.sharedInstance().setDeliveryMode(DeliveryMode.fromString(getOrderType()));
        }
    }

    private void onCheckoutSettingsApplied(BasketTimeWanted timeWanted, Exception ex) {
        LoadingDialog.dismiss();
        if (ex != null) {
            NomNomUtils.showErrorAlert(getActivity(), ex);
            // The basket created by OrderStarter is deleted on failure, so no basket is left
            // without its time and mode.
            CheckoutService.sharedInstance().deleteBasket();
        } else {
            NomNomUtils.showOrderTab(getActivity());
            notifyTimeWanted(timeWanted);
        }
    }

    /**
     * A successful order start continues with applying the checkout settings in the background;
     * that callback dismisses the loading dialog.
     */
    private void onOrderStarted(BasketTimeWanted timeWanted, boolean success) {
        if (success) {
            CustomDateTimePickerView self = this;
            AsyncLoader.load(
                    () -> self.applyCheckoutSettings(timeWanted),
                    ex -> self.onCheckoutSettingsApplied(timeWanted, ex)
            );
        } else {
            LoadingDialog.dismiss();
            if (success) {
                notifyTimeWanted(timeWanted);
            }
        }
    }

    /**
     * The number of advance days is fetched first because the schedule request needs it; the
     * result goes into the storeSchedule field, which onScheduleLoaded reads.
     */
    private void loadStoreSchedule() throws Exception {
        int advanceDays = StoreService.sharedInstance()
                .getAdvanceOrderAheadDays(getStore(), DataOrigin.OriginalData);
        storeSchedule = StoreService.sharedInstance()
                .storeOrderAheadSchedule(getStore(), getOrderType(), advanceDays, DataOrigin.OriginalData);
    }

    private void onScheduleLoaded(Exception ex) {
        LoadingDialog.dismiss();
        // A failed load shows an alert and logs the error; a null schedule without an error leaves
        // both lists empty.
        if (ex != null) {
            NomNomAlertViewUtils.showAlert(null, getString(R.string.storeScheduleError));
            logging.ErrorLogger.logException(ex);
        } else if (storeSchedule != null) {
            setupSpinners();
        }
    }

    private void onTimeWantedApplied(Exception ex) {
        LoadingDialog.dismiss();
        if (ex != null) {
            NomNomAlertViewUtils.showAlert(getActivity(), ex.getMessage());
            logging.ErrorLogger.logException(ex);
        } else {
            // The basket already holds the new time, so no wanted-time object is sent, only
            // selectedTime.
            notifyTimeWanted(null);
        }
    }

    private void onSaveClicked(View v) {
        onClick();
    }

    /**
     * automatically selects the first time slot
     */
    private void selectFirstTimeSlot() {
        binding.rvTime.requestFocus();
        // The click only happens when the list is not mid-layout and position 0 already has a
        // bound holder; otherwise nothing is picked automatically and selectedTime keeps its
        // previous value.
        if (!binding.rvTime.isComputingLayout()) {
            if (binding.rvTime != null && binding.rvTime.findViewHolderForAdapterPosition(0) != null) {
                binding.rvTime.findViewHolderForAdapterPosition(0).itemView.performClick();
            }
        }
    }

    /**
     * Rounds the time up to the next quarter hour.
     */
    private Date roundToQuarterHour(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int minutes = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);
        int milliseconds = calendar.get(Calendar.MILLISECOND);

        // Only an exact hour such as 10:00:00.000 comes back unchanged; 10:00:30 goes on to become
        // 10:15.
        if (minutes == 0 && seconds == 0 && milliseconds == 0) {
            return date;
        }

        // Only the minute field is compared: 10:07 gives 10:15, 10:22 gives 10:30 and 10:46 gives
        // 11:00, with the hour carried by Calendar (23:50 rolls into the next day); 10:15:40 gives
        // 10:15, since seconds are only cleared.
        if (minutes <= 15) {
            minutes = 15;
        } else if (minutes > 15 && minutes <= 30) {
            minutes = 30;
        } else if (minutes > 30 && minutes <= 45) {
            minutes = 45;
        } else {
            minutes = 0;
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    private void cancelTimeSubscription() {
        // A newer basket update replaces any that is still running, so only one completion
        // callback runs.
        if (timeSubscription != null && !timeSubscription.isUnsubscribed()) {
            timeSubscription.unsubscribe();
        }
    }

    /**
     * For each window of the chosen day, slots are added every 15 minutes from the candidate start
     * up to and including the limit. Example on a later day with the window 9:00–21:00 and no
     * overnight neighbours: from 9:30 to 20:30 gives 45 slots.
     */
    private void populateTimes(String selectedDate) {
        this.selectedDate = selectedDate;
        List tmpTimes = (List) scheduleMap.get(selectedDate);
        // A key without windows leaves the previous slots and list untouched.
        if (tmpTimes != null && !tmpTimes.isEmpty()) {
            Date now = new Date();
            timeSlots.clear();

            for (StartEndTime time : (List<StartEndTime>) tmpTimes) {
                if (time == null) continue;

                Date storeOpen = time.getStartTime();
                Date storeClose = time.getEndTime();

                Date current = computeCandidateStart(selectedDate, now, storeOpen, storeClose);
                Date endLimit = computeSlotLimit(selectedDate, storeClose);

                // A null start adds nothing, and a start already past the limit fails the loop
                // test at once.
                if (current != null && endLimit != null) {
                    while (current.before(endLimit) || current.equals(endLimit)) {
                        timeSlots.add(new Date(current.getTime()));
                        //advance by 15 minutes
                        current = new Date(current.getTime() + 15 * 60 * 1000);
                    }
                }
            }

            binding.rvTime.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            binding.rvTime.setHasFixedSize(true);
            // The adapter is created once; later date choices hand it the refilled list and redraw
            // everything.
            if (timeAdapter == null) {
                timeAdapter = new TimeAdapter(timeSlots, this);
                binding.rvTime.setAdapter(timeAdapter);
            } else {
                if (binding.rvTime.getAdapter() == null) {
                    binding.rvTime.setAdapter(timeAdapter);
                }
                timeAdapter.updateList(timeSlots);
                timeAdapter.notifyDataSetChanged();
            }

            CustomDateTimePickerView self = this;
            // Posted so the refreshed rows are bound before the first one is clicked.
            new Handler().post(() -> self.selectFirstTimeSlot());
        }
    }

    protected String getOrderType() {
        return getArguments().getString("orderType");
    }

    /**
     * Shows the loading dialog, which onTimeWantedApplied dismisses, then sets the wanted time or
     * ASAP on the existing basket in the background.
     */
    protected void applyTimeWanted(DeliveryMode deliveryMode, BasketTimeWanted timeWanted) {
        LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));

        cancelTimeSubscription();
        CustomDateTimePickerView self = this;
        timeSubscription = AsyncLoader.load(() -> {
            if (timeWanted != null)
                CheckoutService.sharedInstance().setTimeWanted(timeWanted);
            else
                CheckoutService.sharedInstance().setTimeWantedToASAP();
        }, ex -> self.onTimeWantedApplied(ex));
    }

    /**
     * After clearing, notifyTimeWanted falls back to the activity if it implements
     * SendDataToOrderChangeTypeView.
     */
    public void clearViewListener() {
        listener = null;
    }

    protected Store getStore() {
        String parcelString = "store";
        return (Store) org.parceler.Parcels.unwrap(getArguments().getParcelable(parcelString));
    }

    public void loadData() {
        LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));

        CustomDateTimePickerView self = this;
        dataSubscription = AsyncLoader.load(() -> self.loadStoreSchedule(), ex -> self.onScheduleLoaded(ex));
    }

    public void onClick() {
        Activity activity = getActivity();
        // Saving is ignored once the fragment is detached or its activity is finishing, because
        // submitSelection needs the activity for dialogs and order start.
        if (activity != null && !activity.isFinishing()) {
            submitSelection();
        }
    }

    @Override
    public void onDestroyView() {
        // Pending work is recorded before unsubscribing, since unsubscribing changes
        // isUnsubscribed; the loading dialog is dismissed only for work that was cut off, because
        // finished work already dismissed it in its callback.
        boolean pending = (dataSubscription != null && !dataSubscription.isUnsubscribed())
                || (timeSubscription != null && !timeSubscription.isUnsubscribed());
        if (dataSubscription != null && !dataSubscription.isUnsubscribed()) {
            dataSubscription.unsubscribe();
        }
        cancelTimeSubscription();
        if (pending) {
            LoadingDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void selectedDateValue(String selectedDate) {
        // The localized Today and Tomorrow labels map back to the first two schedule keys; any
        // other label is itself a schedule key, as setupSpinners added it.
        if (selectedDate.equals(getString(R.string.orderTimeSelectorToday))) {
            selectedDate = todayDateKey;
            binding.tvSelectedDate.setText(getString(R.string.orderTimeSelectorToday));
        } else if (selectedDate.equals(getString(R.string.orderTimeSelectorTomorrow))) {
            selectedDate = tomorrowDateKey;
            binding.tvSelectedDate.setText(getString(R.string.orderTimeSelectorTomorrow));
        } else {
            binding.tvSelectedDate.setText(selectedDate);
        }

        populateTimes(selectedDate);
    }

    @Override
    public void selectedTimeValue(Date time) {
        selectedTime = time;
        if (time == null) {
            binding.tvSelectedTime.setText(getString(R.string.orderTimeSelectorASAP));
        } else {
            // A null time shows the ASAP text; any other time shows the time-formatted value in
            // lower case.
            binding.tvSelectedTime.setText(FormatterMap.getFormattedDate(time, FormatterMap.FormattingType.Time).toLowerCase());
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // The view is built here rather than in onCreateView, so binding and context exist from
        // this call on.
        binding = OrderDateTimePickerBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        context = binding.getRoot().getContext();

        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        // The sheet cannot be hidden and snaps back to expanded on any slide, so dragging never
        // collapses it.
        behavior.setHideable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        CustomDateTimePickerView self = this;
        binding.btnSave.setOnClickListener(v -> self.onSaveClicked(v));

        // The schedule is requested as soon as the dialog is set up.
        loadData();
    }

    public void setupSpinners() {

        List<String> dateStrings = new ArrayList<>();

        // The schedule is turned into a map keyed by date strings in the storeScheduleDateFormat
        // resource.
        Map<String, List<StartEndTime>> tempMap = storeSchedule.getOrderAheadScheduleNew(getString(R.string.storeScheduleDateFormat));
        scheduleMap = tempMap;
        if (scheduleMap == null || scheduleMap.isEmpty())
            return;

        Date now = new Date();
        int index = 0;
        // The first two keys become todayDateKey and tomorrowDateKey whether or not they have open
        // hours.
        Iterator<String> iterator = scheduleMap.keySet().iterator();
        while (iterator.hasNext()) {
            String nextVal = iterator.next();
            if (index == 0) {
                todayDateKey = nextVal;
            } else if (index == 1) {
                tomorrowDateKey = nextVal;
            }
            index++;
            List tmpTimes = (List) scheduleMap.get(nextVal);
            if (tmpTimes == null || tmpTimes.isEmpty())
                continue;

            // Each day is listed at most once: the first window that has hours and has not yet
            // ended adds the day, labelled Today or Tomorrow when that window starts on those
            // days, or else by its key, and the break stops further windows.
            for (StartEndTime time : (List<StartEndTime>) tmpTimes) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(time.getStartTime());
                Calendar todayCalendar = Calendar.getInstance();
                Calendar tomorrowCalendar = Calendar.getInstance();
                tomorrowCalendar.add(Calendar.DATE, 1);
                boolean addToList = false;
                if (time.hasHours() && now.before(time.getEndTime())) {
                    if (cal.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(Calendar.DAY_OF_YEAR)) {
                        nextVal = getString(R.string.orderTimeSelectorToday);
                    } else if (cal.get(Calendar.YEAR) == tomorrowCalendar.get(Calendar.YEAR)
                            && cal.get(Calendar.DAY_OF_YEAR) == tomorrowCalendar.get(Calendar.DAY_OF_YEAR)) {
                        nextVal = getString(R.string.orderTimeSelectorTomorrow);
                    }
                    addToList = true;
                }

                if (addToList) {
                    dateStrings.add(nextVal);
                    break;
                }
            }
        }

        binding.rvDate.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.rvDate.setHasFixedSize(true);

        DateAdapter dateAdapter = new DateAdapter(dateStrings, this);
        binding.rvDate.setAdapter(dateAdapter);

        //automatically select the first date(i.e Today)
        new android.os.Handler().post(new Runnable() {
            @Override
            public void run() {
                if (!binding.rvDate.isComputingLayout() && binding.rvDate.findViewHolderForAdapterPosition(0) != null) {
                    binding.rvDate.findViewHolderForAdapterPosition(0).itemView.performClick();
                }
            }
        });
    }

    // =====================================================================
    // Interfaces
    // =====================================================================

    public interface SendDataToOrderChangeTypeView {
        /**
         * The first argument is null for ASAP or after an existing basket was updated; the second
         * is the slot the user selected.
         */
        void sendTimeWantedData(BasketTimeWanted basketTimeWanted, Date firstAvailableTime);
    }
}
