/*
 * Lets the user pick a day and a 15-minute time slot for an order ahead, saves the choice to the
 * checkout basket and returns it to the caller. A caller opens it through show, which packs the
 * store, the order type and an optional delivery address into the bundle. onCreate loads the
 * store's schedule in the background, then fills the day spinner; choosing a day fills the time
 * spinner, whose first slot can be null for ASAP. On the button, a missing basket is first created
 * through OrderStarter before address, time and mode are applied, while an existing basket only
 * gets its time updated. A successful run of either path ends in finishWithResult.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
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
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.FragmentManagerActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivityOrderTimingBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class OrderTimingActivity extends FragmentManagerActivity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Request code the caller receives results under; both show overloads use it.
     */
    public static final int OrderTimingResultCode = 7075;
    Store store;
    StoreSchedule schedule;
    /**
     * Day keys, formatted with storeScheduleDateFormat, mapped to StartEndTime opening hours;
     * filled by setUpSpinners.
     */
    Map timeSlots;
    OrderHoursAdapter timeAdapter;
    /**
     * Backing list of the time adapter: Dates, with a possible leading null that stands for ASAP.
     */
    List timeSlotList;
    Subscription loadSubscription;
    Subscription submitSubscription;
    /**
     * Null means ASAP: onClick then passes a null timeWanted, and the basket time is set to ASAP.
     */
    Date selectedTime = null;
    /**
     * Key of the first schedule day, used in place of the "Today" label when that label is picked.
     */
    String selectedDay = "";
    String selectedDayKey = "";
    /**
     * These flags skip the accessibility focus move for the first day selection and for time
     * selections triggered by code, so only user choices move focus.
     */
    boolean initialDaySelection = true;
    boolean suppressTimeSelection = false;
    private ActivityOrderTimingBinding binding;

    /**
     * Dispatch variant: always uses the Dispatch order type and also carries the delivery address.
     * Starts nothing when the caller is null or finishing.
     */
    public static void show(Activity from, Store store, DeliveryAddress deliveryAddress) {
        if (from == null || from.isFinishing()) {
            return;
        }

        Bundle args = new Bundle();
        args.putParcelable("store", org.parceler.Parcels.wrap(store));
        args.putString("orderType", DeliveryMode.Dispatch.val);
        args.putParcelable("deliveryAddress", org.parceler.Parcels.wrap(deliveryAddress));

        TransitionManager.startActivityForResult(from, OrderTimingActivity.class, args, OrderTimingResultCode);
    }

    public static void show(Activity from, Store store, DeliveryMode mode) {
        if (from == null || from.isFinishing()) {
            return;
        }

        Bundle args = new Bundle();
        args.putParcelable("store", org.parceler.Parcels.wrap(store));
        args.putString("orderType", mode.val);

        TransitionManager.startActivityForResult(from, OrderTimingActivity.class, args, OrderTimingResultCode);
    }

    /**
     * Null when opened through the overload without an address.
     */
    private DeliveryAddress getDeliveryAddress() {
        Bundle extras = TransitionManager.getBundle(this);
        Parcelable parcelable = extras.getParcelable("deliveryAddress");
        if (parcelable != null) {
            return org.parceler.Parcels.unwrap(parcelable);
        } else {
            return null;
        }
    }

    /**
     * Runs off the UI thread. Asks how many days ahead the store allows and loads that many days
     * of schedule for the current order type.
     */
    private void loadSchedule() throws Exception {
        int aheadDays = StoreService.sharedInstance().getAdvanceOrderAheadDays(store, DataOrigin.OriginalData);
        schedule = StoreService.sharedInstance().storeOrderAheadSchedule(store, getOrderType(), aheadDays, DataOrigin.OriginalData);
    }

    private void onScheduleLoaded(Exception e) {
        LoadingDialog.dismiss();

        if (e != null) {
            NomNomAlertViewUtils.showAlert(null, getString(R.string.storeScheduleError));
            logging.ErrorLogger.logException(e);

            return;
        }
        setUpSpinners();
    }

    /**
     * Runs off the UI thread after a new basket has been started. Pickup and Unknown leave the
     * basket's delivery mode unchanged; other modes such as Dispatch or Delivery are set on it.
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

        if (DeliveryMode.fromString(getOrderType()) != DeliveryMode.Pickup && DeliveryMode.fromString(getOrderType()) != DeliveryMode.Unknown) {
            CheckoutService.sharedInstance().setDeliveryMode(DeliveryMode.fromString(getOrderType()));
        }

    }

    /**
     * On failure the basket is deleted after the error alert; on success the order tab is shown
     * and the screen closes with the chosen time.
     */
    private void onBasketCreated(final BasketTimeWanted timeWanted, final Exception e) {
        LoadingDialog.dismiss();

        if (e != null) {
            NomNomUtils.showErrorAlert(this, e);
            CheckoutService.sharedInstance().deleteBasket();
        } else {
            NomNomUtils.showOrderTab(this);
            finishWithResult(timeWanted);
        }
    }

    /**
     * Callback from OrderStarter. Only a successful start applies the settings in the background;
     * otherwise the dialog is dismissed and the screen stays open.
     */
    private void startOrderIfNeeded(final BasketTimeWanted timeWanted, boolean success) {
        if (success) {
            submitSubscription = AsyncLoader.load(() -> applyCheckoutSettings(timeWanted), e -> onBasketCreated(timeWanted, e));
        } else {
            // Success is false, hide loading dialog
            LoadingDialog.dismiss();

            if (success) {
                finishWithResult(timeWanted);
            }
        }
    }

    /**
     * Completion of submitOrder: an error keeps the screen open with an alert, while no error
     * closes it with a null timeWanted, so the result carries only orderType.
     */
    private void onOrderStartFailed(Activity activity, Exception e) {
        LoadingDialog.dismiss();

        if (e != null) {
            NomNomAlertViewUtils.showAlert(activity, e.getMessage());
            logging.ErrorLogger.logException(e);
        } else {
            finishWithResult(null);
        }
    }

    private void cancelSubmitSubscription() {
        if (submitSubscription != null && !submitSubscription.isUnsubscribed()) {
            submitSubscription.unsubscribe();
        }
    }

    private void cancelLoadSubscription() {
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
    }

    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    @Override
    protected void refreshToolbar() {
        super.refreshToolbar();

        setTitle(getString(R.string.orderTimeTitle));
        binding.daySpinner.setOnItemSelectedListener(this);
        binding.timeSpinner.setOnItemSelectedListener(this);

        if (CheckoutService.sharedInstance().getBasket() != null) {
            binding.startOrderButton.setText(getString(R.string.orderUpdate));
        }

        binding.startOrderButton.setOnClickListener(this);
    }

    /**
     * The extras hold orderType and, when a time was chosen, the wrapped timeWanted. The screen is
     * closed through super.onBackPressed after setResult, so the caller gets RESULT_OK with this
     * data.
     */
    protected void finishWithResult(BasketTimeWanted timeWanted) {
        Intent data = new Intent();

        if (timeWanted != null) {
            data.putExtra("timeWanted", org.parceler.Parcels.wrap(timeWanted));
        }

        data.putExtra("orderType", getOrderType());
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    protected String getOrderType() {
        return TransitionManager.getBundle(this).getString("orderType");
    }

    protected Store getStore() {
        Bundle extras = TransitionManager.getBundle(this);
        Parcelable parcelable = extras.getParcelable("store");
        return org.parceler.Parcels.unwrap(parcelable);
    }

    /**
     * Used when a basket already exists; mode is not read here.
     */
    protected void submitOrder(DeliveryMode mode, final BasketTimeWanted timeWanted) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));

        cancelSubmitSubscription();

        submitSubscription = AsyncLoader.load(() -> {
            if (timeWanted != null) {
                CheckoutService.sharedInstance().setTimeWanted(timeWanted);
            } else {
                CheckoutService.sharedInstance().setTimeWantedToASAP();
            }
        }, e -> onOrderStartFailed(OrderTimingActivity.this, e));
    }

    public void loadData() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));

        loadSubscription = AsyncLoader.load(() -> loadSchedule(), e -> onScheduleLoaded(e));
    }

    @Override
    public void onClick(View view) {
        BasketTimeWanted timeWanted = null;
        if (selectedTime != null) {
            // The chosen Date is wrapped in a Joda MutableDateTime for BasketTimeWanted.
            timeWanted = new BasketTimeWanted(new org.joda.time.MutableDateTime(selectedTime));
        }

        // Check to see if we need to wait for the order to start, before saving timeWanted
        if (CheckoutService.sharedInstance().getBasket() == null) {
            LoadingDialog.show(this, getString(R.string.pleaseWait));
            final BasketTimeWanted finalTimeWanted = timeWanted;
            // OrderStarter reports success to startOrderIfNeeded, which then applies the time
            // captured here.
            OrderStarter.newOrder(this, store, (s) -> startOrderIfNeeded(finalTimeWanted, s), true);
        } else {
            submitOrder(DeliveryMode.Unknown, timeWanted);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderTimingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        store = getStore();
        refreshToolbar();
        loadData();
        NomNomUtils.hideKeyboardForcefully(this);
        Analytics.getInstance().trackScreen("order_timing_screen");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        cancelLoadSubscription();
        cancelSubmitSubscription();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // The two spinners are told apart by the identity of the adapter view.
        if (adapterView == binding.timeSpinner) {
            selectedTime = (Date) adapterView.getItemAtPosition(i);

            if (suppressTimeSelection) {
                suppressTimeSelection = false;
            } else {
                NomNomUtils.setFocusForAccessibility(this, adapterView);
            }
        } else {
            String day = (String) adapterView.getItemAtPosition(i);
            // The "Today" label is not a map key, so it is mapped back to selectedDay; other
            // labels are keys themselves. A "store closed" label matches no key, so
            // populateTimeSlots leaves the slots unchanged.
            populateTimeSlots(day.equals(getString(R.string.orderTimeSelectorToday)) ? selectedDay : day);
            if (initialDaySelection) {
                initialDaySelection = false;
            } else {
                NomNomUtils.setFocusForAccessibility(this, adapterView);
            }

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshToolbar();
    }

    public void setUpSpinners() {
        List<String> days = new ArrayList<>();
        timeSlots = schedule.getOrderAheadSchedule(getString(R.string.storeScheduleDateFormat));
        int index = 0;
        Date now = new Date();
        // Only the first key gets special handling; all later keys are added as their own labels.
        for (Object obj : timeSlots.keySet()) {
            String key = (String) obj;
            if (index++ == 0) {
                selectedDay = key;
                StartEndTime time = (StartEndTime) timeSlots.get(key);

                Calendar storeDay = Calendar.getInstance();
                storeDay.setTime(time.getStartTime());
                Calendar today = Calendar.getInstance();

                // The first day counts as closed when it has no hours or now is past 15 minutes
                // before closing; with closing at 21:00, that is from 20:45 on. For Dispatch and
                // Delivery it shows a store-closed label, hides the time spinner and disables the
                // button; for other modes the day is left out.
                if (!time.hasHours() || (now.after(new Date(time.getEndTime().getTime() - 1000 * 60 * 15)))) {
                    if (getOrderType().equals(DeliveryMode.Dispatch.val) || getOrderType().equals(DeliveryMode.Delivery.val)) {
                        String storeClosed = getString(R.string.storeClosed);
                        binding.timeSpinner.setVisibility(View.GONE);
                        binding.startOrderButton.setEnabled(false);
                        days.add(storeClosed);
                        continue;
                    } else continue;
                }

                // Otherwise the first day is labelled Today when today's day of month is at or
                // past the store day's.
                if (today.get(Calendar.DAY_OF_MONTH) >= storeDay.get(Calendar.DAY_OF_MONTH)) {
                    days.add(getString(R.string.orderTimeSelectorToday));
                    continue;
                }
            }
            days.add(key);
        }
        ArrayAdapter<String> dayAdapter = new ArrayAdapter<>(this, R.layout.nomnom_spinner_item, days);
        dayAdapter.setDropDownViewResource(R.layout.nomnom_spinner_item);
        binding.daySpinner.setAdapter(dayAdapter);

        // Starts empty; it is filled when the day spinner reports its selection through
        // onItemSelected.
        timeSlotList = new ArrayList<>();
        timeAdapter = new OrderHoursAdapter(this, timeSlotList);
        binding.timeSpinner.setAdapter(timeAdapter);
    }

    private void populateTimeSlots(String day) {
        selectedDayKey = day;
        StartEndTime hours = (StartEndTime) timeSlots.get(day);

        if (hours == null) {
            return;
        }

        Date now = new Date();
        Date start = hours.getStartTime();
        Date end = hours.getEndTime();

        timeSlotList.clear();

        Date current;

        // Before opening, the first slot is 15 minutes after opening. Otherwise now is floored to
        // a 15-minute step of epoch time and two steps are added. At 10:07 this gives 10:00 plus
        // 30 minutes, 10:30, and a null ASAP entry leads the list if 10:30 is more than 15 minutes
        // before closing.
        if (now.before(start)) {
            current = new Date(start.getTime() + 1000 * 60 * 15);
        } else {
            long intervalMinutes = 15;
            long intervalMilliseconds = intervalMinutes * 60 * 1000;
            long intervalNumber = (now.getTime() / intervalMilliseconds);

            current = new Date((intervalNumber * intervalMilliseconds) + (intervalMilliseconds * 2));

            if (current.before(new Date(end.getTime() - intervalMilliseconds))) {
                timeSlotList.add(null);
            }
        }

        // Adds a slot every 15 minutes up to and including closing: opening 9:00 and closing 10:00
        // give 9:15, 9:30, 9:45 and 10:00.
        while (current.before(end) || current.equals(end)) {
            timeSlotList.add(current);
            current = new Date(current.getTime() + 1000 * 60 * 15);
        }

        // The first entry, possibly the null ASAP slot, becomes the selection.
        if (timeSlotList.size() > 0) {
            selectedTime = (Date) timeSlotList.get(0);
            // setSelection(0) only reports a selection when the position actually changes, so the
            // suppression flag is set only then; otherwise it would linger and swallow a later
            // user choice.
            if (binding.timeSpinner.getSelectedItemPosition() != 0) {
                suppressTimeSelection = true;
            }
            binding.timeSpinner.setSelection(0);
        }

        timeAdapter.notifyDataSetChanged();
    }
}
