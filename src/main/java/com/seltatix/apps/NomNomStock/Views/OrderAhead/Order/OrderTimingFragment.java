/*
 * Lets the user choose when an order should be ready, either ASAP or a picked time, and shows the
 * delivery address when one was passed. The choice from the radio buttons or the date-time picker
 * is held in timeWanted, where null means ASAP. The done button pushes that choice to
 * CheckoutService in a background load while a loading dialog shows. When no basket exists yet, it
 * first starts a new order through OrderStarter. Each successful path ends in
 * finishWithTimeWanted, which returns RESULT_OK, the order type and, when given, the time to the
 * host activity.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.navigation.Navigation;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketTimeWanted;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.OrderStarter;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomDateTimePickerView;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffChoiceFragment;
import com.seltatix.apps.NomNomStock.databinding.ActivityOrderTimingNewBinding;

import logging.ErrorLogger;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.parceler.Parcels;
import rx.Subscription;

public class OrderTimingFragment extends Fragment implements CustomDateTimePickerView.SendDataToOrderChangeTypeView, View.OnClickListener {

    /**
     * Request code that both show methods pass to startActivityForResult, so the caller can match
     * this screen's result.
     */
    public static final int OrderTimingResultCode = 7075;
    View rootView;
    private ActivityOrderTimingNewBinding binding;
    /**
     * Null stands for ASAP: applyCheckoutSettings and applyTimeWanted call setTimeWantedToASAP in
     * that case. The ASAP radio resets it and the picker callback replaces it.
     */
    BasketTimeWanted timeWanted = null;
    CustomDateTimePickerView dateTimePicker;
    Date selectedDate = null;
    String readyTimeText = "", deliveryText = "";
    boolean asapEnabled = true;
    DeliveryAddress deliveryAddress;
    /**
     * Handle of the latest applyTimeWanted load, kept so that a newer request can cancel one still
     * running.
     */
    Subscription loadSubscription;
    Store store;
    boolean pendingUpdate = false;
    String availableText = "";


    /**
     * Opens the screen for dispatch orders. The order type is fixed to Dispatch, and the address
     * travels in the arguments, where populateAddress and applyCheckoutSettings read it back.
     * Nothing happens when the activity is missing or finishing.
     */
    public static void show(Activity activity, Store store, DeliveryAddress address) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Bundle args = new Bundle();
        args.putParcelable("store", Parcels.wrap(store));
        args.putString("orderType", DeliveryMode.Dispatch.val);
        args.putParcelable("deliveryAddress", Parcels.wrap(address));
        TransitionManager.startActivityForResult(activity, OrderTimingFragment.class, args, OrderTimingResultCode);
    }


    /**
     * Same launch but without an address argument, so the address views are not filled and no
     * dispatch address is set.
     */
    public static void show(Activity activity, Store store, DeliveryMode dispatch) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Bundle args = new Bundle();
        args.putParcelable("store", Parcels.wrap(store));
        args.putString("orderType", dispatch.val);
        TransitionManager.startActivityForResult(activity, OrderTimingFragment.class, args, OrderTimingResultCode);
    }

    /**
     * Completion of the background applyCheckoutSettings run that follows a new order. A failure
     * shows the error and deletes the checkout basket. On success, the chosen time is returned to
     * the caller.
     */
    private void onOrderStarted(Exception e) {
        LoadingDialog.dismiss();
        if (e != null) {
            NomNomUtils.showErrorAlert(getActivity(), e);
            CheckoutService.sharedInstance().deleteBasket();
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            finishWithTimeWanted(timeWanted);
        }
    }

    /**
     * Callback from OrderStarter.newOrder. Only when the order started are the address, time and
     * mode pushed in the background. Otherwise it just closes the loading dialog and the screen
     * stays open.
     */
    private void startOrderSubmission(boolean success) {
        if (success) {
            AsyncLoader.load(() -> applyCheckoutSettings(), e -> onOrderStarted(e));
        } else {
            LoadingDialog.dismiss();
            if (success) {
                finishWithTimeWanted(timeWanted);
            }
        }
    }

    /**
     * The label starts with the same two-week text the ASAP radio restores. The apartment and
     * instruction rows are hidden when their text is empty.
     */
    private void populateAddress() {
        binding.orderLaterText1.setText(getActivity().getString(R.string.order_2_week));
        deliveryAddress = getDeliveryAddress();
        if (deliveryAddress != null) {
            binding.address1.setText(deliveryAddress.getStreetAddress());
            binding.address2.setText(deliveryAddress.getCity() + " " + deliveryAddress.getZipCode());
            // Formats the phone number with US conventions, whatever the device locale is.
            binding.txPhone.setText(PhoneNumberUtils.formatNumber(deliveryAddress.getPhoneNumber(), Locale.US.getCountry()));
            if (!deliveryAddress.getBuilding().equals("") && !deliveryAddress.getBuilding().equals(null)) {
                binding.txAptNo.setVisibility(View.VISIBLE);
                binding.txAptNo.setText(deliveryAddress.getBuilding());
            } else {
                binding.txAptNo.setVisibility(View.GONE);
            }
            if (!deliveryAddress.getSpecialInstructions().equals("") && !deliveryAddress.getSpecialInstructions().equals(null)) {
                binding.txIntruction.setVisibility(View.VISIBLE);
                binding.txIntruction.setText("Instructions: " + deliveryAddress.getSpecialInstructions());
            } else {
                binding.txIntruction.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderTimingNewBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        populateAddress();
        NomNomUtils.hideKeyboardForcefully(getActivity());

        Analytics.getInstance().trackScreen("order_timing_screen");
        binding.radioAsap.setOnClickListener(this);
        binding.radioWhen.setOnClickListener(this);
        binding.backBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Navigation.findNavController(v).popBackStack();
            }
        });
        // RESULT_CANCELED tells the caller that no time was chosen; then the host activity closes.
        binding.closeBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
            }
        });
        // Queues one pop for each back-stack entry in the activity's fragment manager. It then
        // navigates to the delivery fragment with Delivery mode under the key "Delivery Mode".
        binding.change.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                    fm.popBackStack();
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("Delivery Mode", DeliveryMode.Delivery);
                Navigation.findNavController(v).navigate(R.id.action_orderTimingFragment_to_orderDeliveryFragment, bundle);

            }
        });
        binding.doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                updatedata();

            }
        });
        return rootView;
    }

    /**
     * Completion of applyTimeWanted. An error is shown and logged, and the screen stays open for
     * another try. Success finishes with null, so the result carries the order type and no
     * timeWanted extra.
     */
    private void handleSetTimeResult(Exception e) {
        LoadingDialog.dismiss();
        //1) handle error
        if (e != null) {
            NomNomAlertViewUtils.showAlert(getActivity(), e.getMessage());
            ErrorLogger.logException(e);
        } // 2) finish with time wanted
        else {
            finishWithTimeWanted(null);
        }
    }

    /**
     * Reads the mode from the current basket, not from the orderType argument; with no basket it
     * falls back to Delivery.
     */
    private DeliveryMode getDeliveryMode() {
        Basket basket = getBasket();
        if (basket != null) {
            return DeliveryMode.fromString(basket.deliveryMode);
        }
        return DeliveryMode.Delivery;
    }

    public DeliveryAddress getDeliveryAddress() {
        return Parcels.unwrap(getArguments().getParcelable("deliveryAddress"));
    }

    /**
     * Unwraps the store argument on every call and also caches it in the store field.
     */
    public Store getStore() {
        store = Parcels.unwrap(getArguments().getParcelable("store"));
        return store;
    }

    @Override
    public void onClick(View v) {
        ((RadioButton) v).isChecked();
        switch (v.getId()) {
            case R.id.radio_asap:
                // Choosing ASAP clears any picked time and restores the default label.
                binding.orderLaterText1.setText(getActivity().getString(R.string.order_2_week));
                timeWanted = null;
                break;
            case R.id.radio_when:
                // Opens the date-time picker with the store and current mode; its choice comes
                // back through sendTimeWantedData.
                Bundle args = new Bundle();
                args.putParcelable("store", Parcels.wrap(getStore()));
                args.putString("orderType", getDeliveryMode().val);
                dateTimePicker = new CustomDateTimePickerView(this);
                dateTimePicker.setArguments(args);
                dateTimePicker.show(getParentFragmentManager(), dateTimePicker.getTag());
                break;
        }
    }


    /**
     * Calls run in a fixed order: the dispatch address (only when one was passed), then the time
     * or ASAP, then the mode. The mode is set only when it is neither Pickup nor Unknown. For
     * example, a Delivery basket gets setDeliveryMode(Delivery), while a Pickup basket keeps its
     * mode untouched.
     */
    private void applyCheckoutSettings() throws Exception {
        if (getDeliveryAddress() != null) {
            CheckoutService.sharedInstance().setDispatchAddress(getDeliveryAddress());
        }
        if (timeWanted != null) {
            CheckoutService.sharedInstance().setTimeWanted(timeWanted);
        } else {
            CheckoutService.sharedInstance().setTimeWantedToASAP();
        }
        if (DeliveryMode.fromString(getDeliveryMode().val) != DeliveryMode.Pickup && DeliveryMode.fromString(getDeliveryMode().val) != DeliveryMode.Unknown) {
            CheckoutService.sharedInstance().setDeliveryMode(DeliveryMode.fromString(getDeliveryMode().val));
        }
    }


    /**
     * Picker callback. A null time means ASAP: the code then works out the minutes until the
     * basket's earliest ready time and returns early if there is no basket. A picked time is
     * instead formatted for the label by HandoffChoiceFragment, and the picker is dismissed.
     */
    @Override
    public void sendTimeWantedData(BasketTimeWanted mTimeWant, Date date) {

        timeWanted = mTimeWant;
        if (timeWanted == null || timeWanted.equals("null")) {
            if (getBasket() == null) {
                return;
            }
            org.joda.time.DateTime mTime = org.joda.time.format.DateTimeFormat.forPattern(getString(R.string.formatOrderInputTime)).parseDateTime(getBasket().earliestReadyTime);
            org.joda.time.format.DateTimeFormat.forPattern(getString(R.string.formatReadyTime));
            Calendar rightNow = Calendar.getInstance();
            Date currentTime = rightNow.getTime();
            // Whole minutes, truncated. A ready time 30 minutes from now gives 1,800,000 ms /
            // 60000 = 30; 89,999 ms gives 1; a time already past gives a negative count.
            long totalDifference = (mTime.getMillis() - currentTime.getTime()) / 60000L;
            availableText = ("Available about") + totalDifference + "minutes after checkout";

        } else {
            HandoffChoiceFragment mHandOffFragment = new HandoffChoiceFragment();
            String mDateTime = mHandOffFragment.sendTimeWantedData(timeWanted, this);
            binding.orderLaterText1.setText(mDateTime);
            dateTimePicker.dismiss();
        }
    }

    /**
     * Without a basket, a new order is started first and the settings follow in
     * startOrderSubmission. With a basket, only the time is updated through applyTimeWanted.
     */
    public void updatedata() {
        if (CheckoutService.sharedInstance().getBasket() == null) {
            LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
            OrderStarter.newOrder(getActivity(), getStore(), success -> startOrderSubmission(success), true);
        } else {
            applyTimeWanted(DeliveryMode.Unknown, timeWanted);
        }

    }

    /**
     * Cancels any earlier load, so only the newest request reports to handleSetTimeResult.
     */
    protected void applyTimeWanted(DeliveryMode mode, BasketTimeWanted wanted) {
        LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
        cancelPendingLoad();
        loadSubscription = AsyncLoader.load(() -> {
            if (wanted != null) {
                CheckoutService.sharedInstance().setTimeWanted(wanted);
            } else {
                CheckoutService.sharedInstance().setTimeWantedToASAP();
            }
        }, e -> handleSetTimeResult(e));
    }

    private void cancelPendingLoad() {
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
    }


    /**
     * The time is added to the result only when non-null; the order type is always added. A
     * HandoffActivity host is finished, while any other host receives a back press instead.
     */
    protected void finishWithTimeWanted(BasketTimeWanted timeWanted) {
        final Intent result = new Intent();
        if (timeWanted != null) {
            result.putExtra("timeWanted", Parcels.wrap(timeWanted));
        }
        result.putExtra("orderType", getDeliveryMode().val);
        getActivity().setResult(Activity.RESULT_OK, result);
        if (getActivity() instanceof HandoffActivity) {
            getActivity().finish();
        } else {
            getActivity().onBackPressed();
        }
    }

    /**
     * Null before an order has been started, which is how updatedata decides whether to start one.
     */
    protected Basket getBasket() {
        return CheckoutService.sharedInstance().getBasket();
    }
}
