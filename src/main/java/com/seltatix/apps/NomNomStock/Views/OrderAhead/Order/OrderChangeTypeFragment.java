/*
 * Lets the user switch an existing basket between pickup, curbside and delivery handoff, and
 * between ASAP and a scheduled time, then applies the change through CheckoutService.
 * setupListeners registers a broadcast receiver and fills the views from the basket. Store
 * schedules, addresses and locations load through AsyncLoader, and completion callbacks update the
 * radios and labels from the results. Schedule data flows from storeSchedule through the static
 * scheduleByDay into availableTimes, which decides whether ASAP stays enabled and whether a chosen
 * time is still offered. A delivery address change either updates the basket in place or first
 * moves the basket to another store with StoreTransferTask, which calls back into
 * updateDeliveryAddress.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketProduct;
import com.seltatix.apps.NomNomStock.Model.BasketTimeWanted;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.StartEndTime;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.StoreSchedule;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.OrderStarter;
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Utils.UserLocation;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomDateTimePickerView;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Delivery.OrderDeliveryFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeFragment;
import com.seltatix.apps.NomNomStock.databinding.FragmentChangeOrderTypeBinding;

import logging.ErrorLogger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.parceler.Parcels;

import rx.Subscription;

/**
 * Also acts as the date-time picker's callback target: each CustomDateTimePickerView is built with
 * this fragment and reports the chosen time through sendTimeWantedData.
 */
public class OrderChangeTypeFragment extends Fragment implements View.OnClickListener, CustomDateTimePickerView.SendDataToOrderChangeTypeView {

    /**
     * Handoff mode read from the basket in initOrderTypeViews; it decides which handoff radio
     * starts checked.
     */
    DeliveryMode deliveryMode;
    /**
     * Handle for the running changeDeliveryMode job, so a new request cancels the previous one and
     * onDestroy can cancel it too.
     */
    Subscription loadSubscription;

    /**
     * One-shot gate: the first UpdateDeliveryAddress broadcast clears it and nothing here sets it
     * back, so this instance ignores later address broadcasts.
     */
    private boolean addressUpdateAllowed = true;

    /**
     * Static, so every instance of this fragment shares it; loadScheduleDays fills it with the
     * day-key to StartEndTime list map, and addTimeSlots reads it by key.
     */
    private static Map scheduleByDay;
    /**
     * fetchStoreSchedule writes it from the loader, and onScheduleLoaded and
     * updateAsapAvailability read it; it stays null until the first schedule load completes.
     */
    private StoreSchedule storeSchedule = null;
    /**
     * Quarter-hour slots that addTimeSlots gathers across the available days. Only
     * onScheduleLoaded clears it before a rebuild, and addTimeSlots only appends.
     */
    private final List availableTimes = new ArrayList<Date>();
    /**
     * Time chosen in the picker. While it is null, checkSelectedTime treats the selection as
     * invalid.
     */
    private Date wantedDate = null;
    private CustomDateTimePickerView dateTimePicker;

    /**
     * Captured in onAttach and cleared in onDetach. onDestroy uses it to unregister the receiver,
     * which works because onDestroy runs before onDetach.
     */
    private Context context;

    private FragmentChangeOrderTypeBinding binding;

    /**
     * Set once handleLocationReturn has navigated after a location return. It is saved in
     * onSaveInstanceState so a recreated fragment does not navigate again.
     */
    private boolean fromLocation;

    /**
     * Mode the user is moving to, set by the radio clicks, onClick and updateDeliveryAddress. When
     * the picker opens, this value is used ahead of the basket's mode.
     */
    DeliveryMode pendingDeliveryMode = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_order_type, container, false);
        // Every view access below goes through this binding, so no view method may run before
        // onCreateView.
        binding = FragmentChangeOrderTypeBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupListeners runs here and again in every onResume, so the receiver is registered and
        // the views are refilled from the basket each time.
        setupListeners();
    }

    BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Submission or deletion of the basket leaves for the dashboard, a store change
            // reloads data, and an address update edits the address or moves the basket first.
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketSubmitted.val) || NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketDeleted.val)) {
                TransitionManager.startActivity(requireActivity(), DashboardActivity.class);
                requireActivity().finish();
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketStoreChanged.val)) {
                loadData();
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.UpdateDeliveryAddress.val) && addressUpdateAllowed) {
                addressUpdateAllowed = false;
                // Both extras are Parceler-wrapped: "extra" holds the picked address and "store"
                // the store that goes with it.
                @NonNull DeliveryAddress addressSelected = Parcels.unwrap(intent.getParcelableExtra("extra"));
                Store store = Parcels.unwrap(intent.getParcelableExtra("store"));
                // The basket stays with its store when that store can dispatch, can deliver, or
                // already is the notified store. Example: a pickup-only store A with a notified
                // store B goes to transferBasketToStore.
                if (getBasket().store.isSupportsDispatch() || getBasket().store.isCanDeliver() || getBasket().store.getStoreId() == store.getStoreId()) {
                    // A null newStore tells onDeliveryAddressUpdated not to start a transfer after
                    // the address is set.
                    updateDeliveryAddress(addressSelected, null);
                } else {
                    transferBasketToStore(requireActivity(), store, getBasket().store, addressSelected);
                }
            }
        }

    };

    protected void setupListeners() {
        registerReceivers();
        // initOrderTypeViews reads getBasket() and its store with no null check, so a basket must
        // exist whenever setup runs.
        initOrderTypeViews();
        binding.btnClose.setOnClickListener(this);
        binding.orderUpdateButton.setOnClickListener(this);
        binding.orderStoreChange.setOnClickListener(this);
        // All time and handoff radios share onRadioButtonClicked, which branches on the view id.
        binding.radioAsap.setOnClickListener(this::onRadioButtonClicked);
        binding.radioWhen.setOnClickListener(this::onRadioButtonClicked);
        binding.radioCurbside.setOnClickListener(this::onRadioButtonClicked);
        binding.radioDelivery.setOnClickListener(this::onRadioButtonClicked);
        binding.radioPickup.setOnClickListener(this::onRadioButtonClicked);
    }

    void navigateToNextScreen() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null) {
            // A basket whose single item is a utensil choice is emptied. A lone "Silverware"
            // clears all items without a message; a lone "No Silverware" clears them and shows the
            // add-items alert.
            for (int i = 0; i < basket.products.size(); i++) {
                BasketProduct product = basket.products.get(i);
                if (product.getName().equalsIgnoreCase("Silverware") && basket.products.size() == 1) {
                    try {
                        CheckoutService.sharedInstance().removeAllBasketItems();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else if (product.getName().equalsIgnoreCase("No Silverware") && basket.products.size() == 1) {
                    clearUtensilItems();
                }
            }
            // Both flags are reset to false before either navigation path runs.
            NomNomUtils.setUtensilCategory(false);
            NomNomUtils.setCondimentsOptionAvailable(false);
            // The nav host is looked up in the activity by the id bagNav, so this screen must live
            // inside that host.
            NavHostFragment navHostFragment = (NavHostFragment) requireActivity().getSupportFragmentManager().findFragmentById(R.id.bagNav);
            NavController navController = navHostFragment.getNavController();
            // Delivery goes to the delivery address screen with isChangingOrder. Every other mode
            // goes to the pickup handoff screen with the basket's mode and Bag Flow set.
            if (binding.radioDelivery.isChecked()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isChangingOrder", true);
                navController.navigate(R.id.action_orderChangeTypeFragment_to_orderDeliveryFragment2, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("Delivery Mode", getBasketDeliveryMode());
                bundle.putBoolean("Bag Flow", true);
                navController.navigate(R.id.action_orderChangeTypeFragment_to_handoffPickupFragment2, bundle);
            }
        }
    }

    /**
     * navigate to delivery fragment.
     */
    private void navigateToDelivery() {
        // Saves Delivery as the chosen mode in shared preferences, then navigates along
        // orderChangeTypetoOrderDeliveryFragment with the bundle's arguments.
        NomNomSharedPreferenceHandler.put(getString(R.string.delivery_mode), DeliveryMode.Delivery.toString());
        Fragment fragment = new OrderDeliveryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Delivery Mode", DeliveryMode.Delivery);
        bundle.putBoolean("fromBasket", true);
        bundle.putBoolean("isChangingOrder", true);
        fragment.setArguments(bundle);

        Navigation.findNavController(requireActivity(), R.id.bagNav).navigate(R.id.orderChangeTypetoOrderDeliveryFragment, bundle);
    }

    /**
     * Same steps as navigateToDelivery, but the NavController is found from the given view.
     * onClick passes the clicked view; onRadioButtonClicked passes the fragment's root view.
     */
    private void navigateToDeliveryView(View requireActivity) {
        NomNomSharedPreferenceHandler.put(getString(R.string.delivery_mode), DeliveryMode.Delivery.toString());
        Fragment fragment = new OrderDeliveryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Delivery Mode", DeliveryMode.Delivery);
        bundle.putBoolean("fromBasket", true);
        bundle.putBoolean("isChangingOrder", true);
        fragment.setArguments(bundle);
        Navigation.findNavController(requireActivity).navigate(R.id.orderChangeTypetoOrderDeliveryFragment, bundle);
    }

    /**
     * Shows a wait dialog and runs StoreTransferTask through the loader. The task itself goes on
     * to updateDeliveryAddress on success, so this completion only has to handle failure.
     */
    private void transferBasketToStore(@NonNull Activity activity, Store newStore, Store currentStore, DeliveryAddress addressSelected) {
        StoreTransferTask transfer = new StoreTransferTask(this, newStore, currentStore, addressSelected);
        LoadingDialog.show(activity, activity.getString(R.string.pleaseWait));
        AsyncLoader.load(transfer, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                LoadingDialog.dismiss();
                // On failure, the basket items are cleared and a new order starts at the store the
                // basket was on.
                if (exception != null) {
                    OrderStarter.clearBasketItems(activity);
                    OrderStarter.startNewOrder(currentStore, activity, true);
                }
            }
        });
    }

    /**
     * Searches availableTimes linearly for wantedDate using exact Date equality, down to the
     * millisecond. If the date is null or absent, the "when" radio is checked and the picker
     * reopens so the user picks an offered slot.
     */
    private void checkSelectedTime() {
        boolean valid = false;
        int i = 0;
        if (this.wantedDate != null) {
            while (i < this.availableTimes.size()) {
                if (availableTimes.get(i).equals(this.wantedDate)) {
                    valid = true;
                    break;
                } else {
                    i++;
                }
            }
        }

        if (!valid) {
            binding.radioWhen.setChecked(true);
            showDateTimePicker();
        }
    }

    /**
     * Only the first two day keys, in the map's iteration order, are examined. A day qualifies
     * when one of its ranges has hasHours() false and now is at most 15 minutes past that range's
     * end. Example: a range ending 21:00 qualifies at 21:10 but not at 21:16.
     */
    private void loadScheduleDays(StoreSchedule schedule) {
        List<String> availableDates = new ArrayList<>();
        String dateFormat = getString(R.string.storeScheduleDateFormat);
        // Kept in the static field so addTimeSlots can look up the same map by day key.
        scheduleByDay = schedule.getOrderAheadScheduleNew(dateFormat);
        int count = 0;
        Date currentDate = new Date();
        for (Object s : scheduleByDay.keySet()) {
            String key = (String) s;
            if (count == 0 || count == 1) {
                count = count + 1;
                List times = (List) scheduleByDay.get(key);
                if (times != null && !times.isEmpty()) {
                    for (int i = 0; i < times.size(); i++) {
                        StartEndTime time = (StartEndTime) times.get(i);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(time.getStartTime());
                        if (!time.hasHours() && !currentDate.after(new Date(time.getEndTime().getTime() + 900000L))) {
                            availableDates.add(key);
                            break;
                        }
                    }
                }
            }
        }
        // Slots are appended day by day, in the order the days qualified.
        for (String key : availableDates) {
            addTimeSlots(key);
        }
        // Runs once, after the slots of every available day have been added.
        if (!availableDates.isEmpty()) {
            updateAsapAvailability();
        }
    }

    private DeliveryMode getBasketDeliveryMode() {
        Basket basket = getBasket();
        if (basket != null) {
            // Maps the basket's mode string through DeliveryMode.fromString; with no basket the
            // method returns Unknown.
            return DeliveryMode.fromString(basket.deliveryMode);
        }


        return DeliveryMode.Unknown;
    }

    /**
     * Navigates onward once when the activity bundle carries from_location. It does nothing if the
     * delivery-details preference is set or fromLocation shows the step already happened.
     */
    private void handleLocationReturn() {
        Bundle arguments = TransitionManager.getBundle(requireActivity());
        boolean isFromLocation = arguments.getBoolean("from_location", false);
        boolean isFromDeliveryDetails = NomNomSharedPreferenceHandler.getBoolean(getResources().getString(R.string.isfrom_delivery_details), false);
        if (isFromLocation) {
            if (!fromLocation && !isFromDeliveryDetails) {
                fromLocation = true;
                // Delivery goes to the delivery screen; any other mode goes through
                // navigateToNextScreen.
                if (binding.radioDelivery.isChecked()) {
                    navigateToDelivery();
                } else {
                    navigateToNextScreen();
                }
            }
        }
    }

    private void showClosingSoonLabel(Boolean closingSoon) {
        if (closingSoon) {
            binding.textClosingSoon.setVisibility(View.VISIBLE);
        } else {
            binding.textClosingSoon.setVisibility(View.GONE);
        }
    }


    /**
     * Completion of loadData: utensil cleanup and the order-type refresh run only while the
     * fragment is visible, whatever the load's outcome.
     */
    private void onBasketLoaded(Exception exception) {
        if (isVisible()) {
            removeUnwantedUtensils();
        }
    }

    /**
     * Runs on the loader. The advance-day count is fetched first because the schedule request
     * needs it, and the result is left in storeSchedule for onScheduleLoaded.
     */
    private void fetchStoreSchedule(String deliveryMode) throws Exception {
        int advanceDays = StoreService.sharedInstance().getAdvanceOrderAheadDays(getBasket().store, DataOrigin.OriginalData);
        storeSchedule = StoreService.sharedInstance().storeOrderAheadSchedule(getBasket().store, deliveryMode, advanceDays, DataOrigin.OriginalData);
    }

    /**
     * checkScheduleDays picks between two uses of the same schedule. True rebuilds the bookable
     * slots; false only sets the ASAP radio and the closing-soon label from isASAPEnabled.
     */
    private void onScheduleLoaded(Boolean checkScheduleDays, Exception exception) {
        LoadingDialog.dismiss();
        if (exception != null) {
            NomNomAlertViewUtils.showAlert(null, getActivity().getString(R.string.storeScheduleError));
            ErrorLogger.logException(exception);
        } else {
            if (storeSchedule != null) {
                if (checkScheduleDays) {
                    // Clearing first keeps slots from earlier loads out, since addTimeSlots only
                    // appends.
                    availableTimes.clear();
                    loadScheduleDays(storeSchedule);
                } else {
                    if (storeSchedule.isASAPEnabled()) {
                        binding.radioAsap.setEnabled(true);
                        binding.radioAsap.setAlpha(1.0f);
                        setAsapEnabledState(true);
                        // true is passed as the ASAP-available argument because this branch runs
                        // only when ASAP is enabled.
                        showClosingSoonLabel(NomNomCoreUtils.checkStoreClosingSoon(true, storeSchedule.getTodayHours(), storeSchedule.getTomorrowHours()));
                    } else {
                        binding.radioAsap.setEnabled(false);
                        binding.radioAsap.setAlpha(0.5f);
                        setAsapEnabledState(false);
                    }
                }
            } else {
                ErrorLogger.logMessage(getActivity().getString(R.string.storeScheduleError));
                showClosingSoonLabel(false);
            }
        }
    }

    /**
     * Unchecks the ASAP radio again if setting the basket to ASAP failed.
     */
    private void onAsapUpdated(Exception exception) {
        LoadingDialog.dismiss();
        if (exception != null) {
            NomNomAlertViewUtils.showAlert(requireActivity(), exception.getMessage());
            binding.radioAsap.setChecked(false);
        }
    }

    /**
     * Skips the UI step if the fragment has lost its activity by the time the callback runs.
     */
    private void onAddressTransferred(DeliveryAddress addressSelected, Exception exception) {
        if (getActivity() != null) {
            showDeliveryDetails(addressSelected);
        }
    }

    /**
     * Completion of updateDeliveryAddress. With a newStore, the basket moves to that store, which
     * ends by calling updateDeliveryAddress again with null. With null, the delivery details are
     * shown on the UI thread.
     */
    private void onDeliveryAddressUpdated(Store newStore, DeliveryAddress addressSelected, Exception exception) {
        LoadingDialog.dismiss();
        if (exception != null) {
            NomNomAlertViewUtils.showAlert(getActivity(), exception.getMessage());
            ErrorLogger.logException(exception);
        } else {
            if (newStore != null) {
                // The basket's current store is passed as the store a failed transfer falls back
                // to.
                transferBasketToStore(requireActivity(), newStore, getBasket().store, addressSelected);
            } else {
                AsyncLoader.loadOnUIThread(transferError -> onAddressTransferred(addressSelected, transferError));
            }
        }
    }

    private void showDeliveryAddress(DeliveryAddress addressSelected, Exception exception) {
        // The first line is the street. The second line puts the building saved under
        // "addressBuilding" in front when it is non-empty: building B, city C, zip Z gives "B, C,
        // Z", otherwise "C, Z".
        binding.orderStore.setText(String.format("%s", addressSelected.getStreetAddress()));

        String completeBuilding = NomNomSharedPreferenceHandler.getString("addressBuilding","");

        if (!completeBuilding.isEmpty()) {
                binding.orderStoreDescription.setText(String.format("%s, %s, %s", completeBuilding, addressSelected.getCity(), addressSelected.getZipCode()));
        }
        else {
            binding.orderStoreDescription.setText(String.format("%s, %s", addressSelected.getCity(), addressSelected.getZipCode()));
        }
        // Store distance is hidden because a delivery address shows no store distance.
        binding.storeDistance.setVisibility(View.GONE);
    }

    /**
     * Runs on the loader: the address is read there and handed to the UI thread for display.
     */
    private void loadDeliveryAddress() throws Exception {
        DeliveryAddress addressSelected = CheckoutService.sharedInstance().getDeliveryAddress();
        AsyncLoader.loadOnUIThread(loadError -> showDeliveryAddress(addressSelected, loadError));
    }

    /**
     * Writes into the shared one-element array so the completion in loadCurrentLocation can read
     * the location.
     */
    private void fetchCurrentLocation(Location[] currentLocation) throws Exception {
        currentLocation[0] = UserLocation.fetchCurrentLocation(getActivity());
    }

    /**
     * Changes the label only on success. A non-positive distance is shown as 0.0, and both cases
     * are formatted with at least two fraction digits.
     */
    private void showStoreDistance(Location[] currentLocation, Exception exception) {
        if (exception == null) {
            double storeDistance = getBasket().store.milesToLocation(currentLocation[0]);
            if (storeDistance > 0) {
                binding.storeDistance.setText(getString(R.string.orderStoreDistance_placeholder, FormatterMap.getStringWithMinFractionDigits(storeDistance, 2)));
            } else {
                binding.storeDistance.setText(getString(R.string.orderStoreDistance_placeholder, FormatterMap.getStringWithMinFractionDigits(0.0, 2)));
            }
        }
    }

    private void loadScheduleForMode(String deliveryMode, Boolean checkScheduleDays) {
        // The dialog is shown here and dismissed in onScheduleLoaded on every path.
        LoadingDialog.show(getActivity(), getActivity().getString(R.string.pleaseWait));
        AsyncLoader.load(() -> fetchStoreSchedule(deliveryMode), loadError -> onScheduleLoaded(checkScheduleDays, loadError));
    }

    private void showDateTimePicker() {
        Bundle args = new Bundle();
        // The picker receives the basket's store and an order type. The type comes from
        // pendingDeliveryMode while a mode change is under way, otherwise from the basket.
        args.putParcelable("store", Parcels.wrap(getBasket().store));

        if (pendingDeliveryMode != null) {
            args.putString("orderType", pendingDeliveryMode.val);
        } else {
            args.putString("orderType", getBasketDeliveryMode().val);
        }
        // A new picker is created each time; the field keeps the latest one so sendTimeWantedData
        // can dismiss it.
        this.dateTimePicker = new CustomDateTimePickerView(this);
        this.dateTimePicker.setArguments(args);
        this.dateTimePicker.show(getParentFragmentManager(), this.dateTimePicker.getTag());
    }

    private void registerReceivers() {
        // Registered on the application context, so onDestroy has to unregister it to stop
        // callbacks into this fragment.
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.BasketStoreChanged);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, "openStoreDetail");
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.UpdateDeliveryAddress);
    }

    /**
     * Empties the basket when it holds only utensil or condiment choices. That means one item
     * named Silverware, No Silverware, Condiments or No Condiments, or two items pairing a
     * silverware choice with a condiment choice. With two items, 1 - i picks the other index (0
     * gives 1, 1 gives 0).
     */
    private void removeUnwantedUtensils() {
        Basket basket = CheckoutService.sharedInstance().getBasket();

        for (int i = 0; i < basket.products.size(); i++) {
            BasketProduct product = basket.products.get(i);
            if (product.getName().equalsIgnoreCase("Silverware") && basket.products.size() == 1) {
                clearUtensilItems();
            } else if (product.getName().equalsIgnoreCase("No Silverware") && basket.products.size() == 1) {
                clearUtensilItems();
            } else if (product.getName().equalsIgnoreCase("Condiments") && basket.products.size() == 1) {
                clearUtensilItems();
            } else if (product.getName().equalsIgnoreCase("No Condiments") && basket.products.size() == 1) {
                clearUtensilItems();
            } else if (basket.products.size() == 2 && product.getName().equalsIgnoreCase("Silverware") && basket.products.get(1 - i).getName().equalsIgnoreCase("Condiments")) {
                clearUtensilItems();
            } else if (basket.products.size() == 2 && product.getName().equalsIgnoreCase("Silverware") && basket.products.get(1 - i).getName().equalsIgnoreCase("No Condiments")) {
                clearUtensilItems();
            } else if (basket.products.size() == 2 && product.getName().equalsIgnoreCase("No Silverware") && basket.products.get(1 - i).getName().equalsIgnoreCase("Condiments")) {
                clearUtensilItems();
            } else if (basket.products.size() == 2 && product.getName().equalsIgnoreCase("No Silverware") && basket.products.get(1 - i).getName().equalsIgnoreCase("No Condiments")) {
                clearUtensilItems();
            }
        }
        // The order type is refreshed whether or not anything was cleared.
        updateOrderTypeFromBasket();
    }

    /**
     * Removes every basket item and shows the alert asking the user to add items; a failure is
     * only printed.
     */
    private void clearUtensilItems() {
        try {
            CheckoutService.sharedInstance().removeAllBasketItems();
            NomNomAlertViewUtils.showAlert(requireActivity(), getString(R.string.basketAddItems));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Curbside is offered and preselected only when the store supports it. Delivery and dispatch
     * both check the delivery radio and hide the distance. Only pickup and curbside start a
     * schedule load.
     */
    private void initOrderTypeViews() {
        deliveryMode = getBasket().getDeliveryMode();
        if (getBasket().store.isSupportsCurbside()) {
            binding.radioCurbside.setVisibility(View.VISIBLE);
        } else {
            binding.radioCurbside.setVisibility(View.GONE);
        }
        binding.storeDistance.setVisibility(View.VISIBLE);
        if (deliveryMode.equals(DeliveryMode.Pickup)) {
            binding.radioPickup.setChecked(true);
            binding.titleHandoffLocation.setText(getString(R.string.txt_pickup_location));
            loadScheduleForMode(DeliveryMode.Pickup.val, false);
        }
        if (deliveryMode.equals(DeliveryMode.Curbside) && getBasket().store.isSupportsCurbside()) {
            binding.radioCurbside.setChecked(true);
            binding.titleHandoffLocation.setText(getString(R.string.txt_curbside_location));
            loadScheduleForMode(DeliveryMode.Curbside.val, false);
        }
        if (deliveryMode.equals(DeliveryMode.Delivery) || deliveryMode.equals(DeliveryMode.Dispatch)) {
            binding.radioDelivery.setChecked(true);
            binding.titleHandoffLocation.setText(getString(R.string.txt_delivery_location));
            binding.storeDistance.setVisibility(View.GONE);
        }

        // Runs after the handoff radio is set, because loadStoreInfo branches on the delivery
        // radio.
        loadStoreInfo();

        // timemode is compared with the ASAP string ignoring case. Any other value counts as a
        // scheduled time, and its label is built from timeWanted.
        if (getBasket().timemode.equalsIgnoreCase(getString(R.string.txt_asap))) {
            binding.radioAsap.setChecked(true);
            binding.radioWhen.setChecked(false);
        } else {
            binding.radioWhen.setChecked(true);
            binding.radioAsap.setChecked(false);
            binding.orderLaterText.setText(getOrderTimeText());
        }
    }

    /**
     * Cancels only a subscription that is still active.
     */
    private void unsubscribeLoad() {
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
    }

    /**
     * Reload after a store change. First it drops a lone silverware item. Then the loader fetches
     * the menu categories and, only if the store has no cached schedule for the basket's mode,
     * fetches and caches one.
     */
    private void loadData() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket == null) {
            return;
        }

        for (int i = 0; i < basket.products.size(); i++) {
            BasketProduct product = basket.products.get(i);
            if (product.getName().equalsIgnoreCase("Silverware") && basket.products.size() == 1) {
                try {
                    // Removes only index i through removeProduct, whereas navigateToNextScreen
                    // clears the whole basket in the same case.
                    removeProduct(i);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else if (product.getName().equalsIgnoreCase("No Silverware") && basket.products.size() == 1) {
                removeProduct(i);
            }
        }

        AsyncLoader.load(() -> {
            ProductMenuService.sharedInstance().productCategories(basket.store);
            if (basket.store.getStoreSchedule(basket.deliveryMode) == null) {
                int advanceDays = StoreService.sharedInstance().getAdvanceOrderAheadDays(basket.store, DataOrigin.OriginalData);
                StoreSchedule storeSchedule = StoreService.sharedInstance().storeOrderAheadSchedule(basket.store, basket.deliveryMode, advanceDays, DataOrigin.OriginalData);
                basket.store.addStoreSchedule(basket.deliveryMode, storeSchedule);
            }
        }, exception -> onBasketLoaded(exception));
    }

    /**
     * When ASAP is disabled, the note names In-Store for pickup or Curbside for curbside. With
     * delivery checked, the text keeps whatever it held before.
     */
    private void setAsapEnabledState(boolean enabled) {
        if (enabled) {
            binding.orderAsapText.setVisibility(View.GONE);
        } else {
            binding.orderAsapText.setVisibility(View.VISIBLE);
            if (binding.radioPickup.isChecked()) {
                binding.orderAsapText.setText(getString(R.string.disabledASAPChangeScreen, "In-Store"));
            } else if (binding.radioCurbside.isChecked()) {
                binding.orderAsapText.setText(getString(R.string.disabledASAPChangeScreen, "Curbside"));
            }
        }
    }

    /**
     * Marks the delivery radio and title, then navigates from this fragment to itself; the new
     * instance fills its views from the updated basket.
     */
    private void showDeliveryDetails(@Nullable DeliveryAddress address) {
        if (binding.storeDistance.getVisibility() == View.VISIBLE) {
            binding.storeDistance.setVisibility(View.GONE);
        }
        binding.radioDelivery.setChecked(true);
        binding.titleHandoffLocation.setText(getString(R.string.txt_delivery_location));
        binding.orderStore.setVisibility(View.VISIBLE);
        Navigation.findNavController(requireActivity(), R.id.bagNav).navigate(R.id.action_orderChangeTypeFragment_to_orderChangeTypeFragment);
    }

    // Collects 15-minute pickup slots for the given day, starting at least 42 minutes from now (or 45 minutes after opening).
    private void addTimeSlots(final String from) {
        // For each range, the first candidate is now plus 42 minutes, or opening plus 45 plus 42
        // minutes if now is before opening. It is rounded to the nearest 15-minute multiple since
        // the epoch, then stepped by 15 minutes while before the end. Example, range 09:00-14:00:
        // at 10:05, 10:47 rounds to 10:45, giving 10:45 through 13:45. At 08:00, 10:27 rounds to
        // 10:30.
        List<Date> tempAvailableTimes = new ArrayList<>();
        if (scheduleByDay != null) {
            List list = (List) scheduleByDay.get(from);
            if (list != null && !list.isEmpty()) {
                Date timestamp = new Date();
                for (Object item : list) {
                    StartEndTime dayTimes = (StartEndTime) item;
                    if (dayTimes == null) {
                        continue;
                    }

                    Date start = dayTimes.getStartTime();
                    Date end = dayTimes.getEndTime();

                    if (start != null && end != null) {
                        Date minStart = new Date(timestamp.getTime());
                        if (minStart.before(start)) {
                            minStart = new Date(start.getTime() + 2700000L);
                        }

                        Date window = new Date(minStart.getTime() + 2520000L);
                        // Adding half a step (450000 ms) before the integer floor division rounds
                        // to the nearest slot instead of down: 10:52 becomes 10:45 and 10:53
                        // becomes 11:00.
                        Date intervalStart = new Date((window.getTime() + 450000L) / 900000L * 900000L);

                        while (intervalStart.before(end)) {
                            tempAvailableTimes.add(new Date(intervalStart.getTime()));
                            intervalStart = new Date(intervalStart.getTime() + 900000L);
                        }
                    }
                }
            }
        }
        // Appends and never replaces, so a rebuild must clear availableTimes first.
        this.availableTimes.addAll(tempAvailableTimes);
    }

    /**
     * Parses the basket's timeWanted with the input pattern and picks Today or Tomorrow by
     * subtracting day-of-month values only. Example: today the 9th and an order on the 10th gives
     * 1, so "Tomorrow at 07:30 PM". Any other difference, including across a month change, uses
     * the recent-order date pattern plus the time.
     */
    private String getOrderTimeText() {
        DateTimeFormatter fmt = DateTimeFormat.forPattern(getString(R.string.formatOrderInputTime));
        DateTime orderTime = fmt.parseDateTime(getBasket().timeWanted);
        Calendar currentDate = Calendar.getInstance();
        Calendar orderDate = Calendar.getInstance();
        orderDate.setTime(orderTime.toDate());
        int diffDays = orderDate.get(Calendar.DAY_OF_MONTH) - currentDate.get(Calendar.DAY_OF_MONTH);

        if (diffDays == 0) {
            return getString(R.string.orderTimeSelectorToday) + " at " + DateTimeFormat.forPattern("hh:mm a").print(orderTime);
        }
        if (diffDays == 1) {
            return getString(R.string.orderTimeSelectorTomorrow) + " at " + DateTimeFormat.forPattern("hh:mm a").print(orderTime);
        }
        return DateTimeFormat.forPattern(getString(R.string.formatRecentOrderTime)).print(orderTime) + " " + DateTimeFormat.forPattern("hh:mm a").print(orderTime);
    }

    private void updateOrderTypeFromBasket() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket == null) {
            return;
        }

        // An empty description falls back to the pickup label, so pickup is selected by default.
        String updateOrderType = NomNomUtils.getOrderDescription(basket.store, getBasketDeliveryMode());
        if (updateOrderType.isEmpty()) {
            updateOrderType = getString(R.string.checkoutOrderTypePickup);
        }

        // Delivery is matched ignoring case, pickup and curbside exactly. Each branch checks its
        // radio, clears the other two and sets the title; only pickup and curbside reload a
        // schedule.
        if (updateOrderType.equalsIgnoreCase(getString(R.string.orderTypeDelivery))) {
            binding.radioDelivery.setChecked(true);
            binding.radioCurbside.setChecked(false);
            binding.radioPickup.setChecked(false);
            binding.titleHandoffLocation.setText(getString(R.string.txt_delivery_location));
        }

        if (updateOrderType.equals(getString(R.string.checkoutOrderTypePickup))) {
            binding.radioPickup.setChecked(true);
            binding.radioDelivery.setChecked(false);
            binding.radioCurbside.setChecked(false);
            binding.titleHandoffLocation.setText(getString(R.string.txt_pickup_location));
            loadScheduleForMode(DeliveryMode.Pickup.val, false);
        }

        if (updateOrderType.equals(getString(R.string.checkoutOrderTypeCurbside))) {
            binding.radioCurbside.setChecked(true);
            binding.radioDelivery.setChecked(false);
            binding.radioPickup.setChecked(false);
            binding.titleHandoffLocation.setText(getString(R.string.txt_curbside_location));
            loadScheduleForMode(DeliveryMode.Curbside.val, false);
        }

        loadStoreInfo();
    }

    private void loadStoreInfo() {
        // Delivery shows the saved delivery address, loaded through the loader. Other modes show
        // the store's name, street, city line, phone and distance.
        if (binding.radioDelivery.isChecked()) {
            AsyncLoader.load(() -> loadDeliveryAddress());
        } else {
            binding.orderStore.setText(getString(R.string.store_address, getBasket().store.getName(), getBasket().store.getAddress().getCity()));

            binding.orderStoreDescription.setText(getBasket().store.getAddress().getStreet());

            String storeCity = getBasket().store.getAddress() != null ? getBasket().store.getAddress().getCity() : null;
            String storeZip = getBasket().store.getAddress() != null ? getBasket().store.getAddress().getZip() : null;
            String storeState = getBasket().store.getAddress() != null ? getBasket().store.getAddress().getState() : null;

            // The city line is shown only when city, zip and state are all present.
            if (storeCity != null && storeZip != null && storeState != null) {
                binding.txtCity.setVisibility(View.VISIBLE);
                binding.txtCity.setText(getString(R.string.store_city_state, getBasket().store.getAddress().getCity(), getBasket().store.getAddress().getState(), getBasket().store.getAddress().getZip()));
            } else {
                binding.txtCity.setVisibility(View.GONE);
            }

            if (getBasket().store.getPhone() != null) {
                binding.txtPhone.setVisibility(View.VISIBLE);
                binding.txtPhone.setText(getBasket().store.getPhone());
                // Replaces all paint flags with underline alone.
                binding.txtPhone.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            } else {
                binding.txtPhone.setVisibility(View.GONE);
            }
            loadCurrentLocation();
            binding.storeDistance.setVisibility(View.VISIBLE);
        }
    }

    private void loadCurrentLocation() {
        // The one-element array lets both lambdas share the location: the loader writes it and the
        // completion reads it.
        Location[] currentLocation = {null};
        AsyncLoader.load(() -> fetchCurrentLocation(currentLocation), exception -> showStoreDistance(currentLocation, exception));
    }

    /**
     * ASAP counts as available when the time 30 minutes from now passes isASAPTimeValid. That time
     * is cut to the minute by a format-and-parse round trip: at 12:34:56 the checked time is
     * 13:04:00.
     */
    private void updateAsapAvailability() {
        DateFormat dateFormatter = FormatterMap.getDateFormatterWithFormat("yyyyMMdd HH:mm");
        SimpleDateFormat simpleDateFormatter = new SimpleDateFormat("yyyyMMdd HH:mm");
        String storeTime = simpleDateFormatter.format(1800000L + (new Date()).getTime());
        boolean isStoreAsapAvailable = false;
        if (storeSchedule != null) {
            try {
                Date time = dateFormatter.parse(storeTime);
                isStoreAsapAvailable = storeSchedule.isASAPTimeValid(time);
                showClosingSoonLabel(NomNomCoreUtils.checkStoreClosingSoon(isStoreAsapAvailable, storeSchedule.getTodayHours(), storeSchedule.getTomorrowHours()));
            } catch (ParseException exception) {
                exception.printStackTrace();
            }
        } else {
            showClosingSoonLabel(false);
        }

        // If available, ASAP is enabled and a selected scheduled time is rechecked against the
        // offered slots. If not, ASAP is greyed out. If ASAP was selected, the view switches to a
        // scheduled time and opens the picker; otherwise the chosen time is rechecked.
        if (isStoreAsapAvailable) {
            binding.radioAsap.setEnabled(true);
            binding.radioAsap.setAlpha(1.0f);
            setAsapEnabledState(true);
            if (binding.radioWhen.isChecked()) {
                checkSelectedTime();
            }
        } else {
            binding.radioAsap.setEnabled(false);
            binding.radioAsap.setAlpha(0.5f);
            setAsapEnabledState(false);
            if (binding.radioAsap.isChecked()) {
                binding.radioWhen.setChecked(true);
                showDateTimePicker();
            } else {
                checkSelectedTime();
            }
        }
    }

    protected Basket getBasket() {
        return CheckoutService.sharedInstance().getBasket();
    }

    /**
     * With no basket nothing happens. Otherwise it cancels any earlier change, then the loader
     * sets the mode, fetches the schedule for it and caches it on the store. Success finishes the
     * activity; failure shows and logs the error.
     */
    protected void changeDeliveryMode(DeliveryMode deliveryMode) {
        Basket basket = getBasket();
        if (basket != null) {
            LoadingDialog.show(requireActivity(), getString(R.string.pleaseWait));
            unsubscribeLoad();
            loadSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    CheckoutService.sharedInstance().setDeliveryMode(deliveryMode);
                    int advanceDays = StoreService.sharedInstance().getAdvanceOrderAheadDays(basket.store, DataOrigin.OriginalData);
                    StoreSchedule storeSchedule = StoreService.sharedInstance().storeOrderAheadSchedule(basket.store, deliveryMode.val, advanceDays, DataOrigin.OriginalData);
                    basket.store.addStoreSchedule(deliveryMode.val, storeSchedule);
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception exception) {
                    LoadingDialog.dismiss();
                    if (exception != null) {
                        NomNomAlertViewUtils.showAlert(requireActivity(), exception.getMessage());
                        ErrorLogger.logException(exception);
                    } else {
                        requireActivity().finish();
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // The store-change link sends delivery to address selection and other modes to the handoff
        // screen; the return skips the update logic below.
        if (view.getId() == R.id.orderStoreChange) {
            if (binding.radioDelivery.isChecked()) {
                navigateToDeliveryView(view);
            } else {
                navigateToNextScreen();
            }

            return;
        } else if (view.getId() == R.id.btn_close) {
            requireActivity().finish();
        } else {
            // Update button: the mode defaults to Pickup, so an unsupported curbside choice shows
            // an alert, unchecks curbside and still submits Pickup.
            NomNomSharedPreferenceHandler.put("marketing_popup_shown", false);
            pendingDeliveryMode = DeliveryMode.Pickup;
            if (binding.radioCurbside.isChecked()) {
                if (getBasket().store.isSupportsCurbside()) {
                    pendingDeliveryMode = DeliveryMode.Curbside;
                    NomNomSharedPreferenceHandler.put(getString(R.string.delivery_mode), pendingDeliveryMode.toString());
                } else {
                    NomNomAlertViewUtils.showAlert(requireActivity(), getString(R.string.OrderCurbsideWarning));
                    binding.radioCurbside.setChecked(false);
                }
            } else if (binding.radioPickup.isChecked()) {
                pendingDeliveryMode = DeliveryMode.Pickup;
                NomNomSharedPreferenceHandler.put(getString(R.string.delivery_mode), pendingDeliveryMode.toString());
            } else if (binding.radioDelivery.isChecked()) {
                if (getBasket().store.isSupportsDispatch()) {
                    pendingDeliveryMode = DeliveryMode.Dispatch;
                } else {
                    pendingDeliveryMode = DeliveryMode.Delivery;
                }
                // The preference records Delivery even when Dispatch is submitted.
                NomNomSharedPreferenceHandler.put(getString(R.string.delivery_mode), DeliveryMode.Delivery.toString());
            }
            changeDeliveryMode(pendingDeliveryMode);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // requireActivity works here because onCreate runs after onAttach.
        NomNomUtils.hideKeyboardForcefully(requireActivity());
        if (bundle != null) {
            // Restores the guard so handleLocationReturn does not repeat after recreation.
            fromLocation = bundle.getBoolean("FROMLOCATIONKEY", false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any pending mode change is cancelled before the receiver is unregistered.
        unsubscribeLoad();
        NomNomNotificationManager.unRegisterReceiver(context, notificationReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    public void onRadioButtonClicked(View view) {
        // Pickup and curbside write the mode straight into the basket object, refresh the store
        // info, start a schedule load and navigate on without waiting for it; only curbside also
        // rebuilds the bookable slots. ASAP sets the time through the loader. "When" opens the
        // picker only if it ends up checked, and delivery goes directly to the delivery screen.
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.radio_asap:
                binding.radioAsap.setChecked(true);
                AsyncLoader.load(() -> CheckoutService.sharedInstance().setTimeWantedToASAP(), asapError -> onAsapUpdated(asapError));
                break;
            case R.id.radio_when:
                if (checked) {
                    showDateTimePicker();
                }
                break;
            case R.id.radioDelivery:
                NomNomSharedPreferenceHandler.put(getString(R.string.delivery_mode), DeliveryMode.Delivery.toString());
                navigateToDeliveryView(getView());
                break;
            case R.id.radioPickup:
                NomNomSharedPreferenceHandler.put(getString(R.string.delivery_mode), DeliveryMode.Pickup.toString());
                CheckoutService.sharedInstance().getBasket().deliveryMode = DeliveryMode.Pickup.val;
                pendingDeliveryMode = DeliveryMode.Pickup;
                binding.radioPickup.setChecked(true);
                binding.titleHandoffLocation.setText(getString(R.string.txt_pickup_location));
                loadStoreInfo();
                loadScheduleForMode(DeliveryMode.Pickup.val, false);
                navigateToNextScreen();
                break;
            case R.id.radioCurbside:
                NomNomSharedPreferenceHandler.put(getString(R.string.delivery_mode), DeliveryMode.Curbside.toString());
                CheckoutService.sharedInstance().getBasket().deliveryMode = DeliveryMode.Curbside.val;
                pendingDeliveryMode = DeliveryMode.Curbside;
                binding.radioCurbside.setChecked(true);
                binding.titleHandoffLocation.setText(getString(R.string.txt_curbside_location));
                loadStoreInfo();
                loadScheduleForMode(DeliveryMode.Curbside.val, true);
                navigateToNextScreen();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The location return is handled before the listeners are set up again.
        handleLocationReturn();
        setupListeners();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("FROMLOCATIONKEY", fromLocation);
    }

    public void removeProduct(int productIndex) {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        // Does nothing for a missing basket or an out-of-range index. Otherwise it removes that
        // one item and revalidates the basket through the loader, dismissing the dialog whatever
        // the result.
        if (basket != null && productIndex >= 0 && productIndex < basket.products.size()) {
            BasketProduct basketProduct = basket.products.get(productIndex);
            List<BasketProduct> list = new ArrayList<>();
            list.add(basketProduct);
            LoadingDialog.show(requireActivity(), getString(R.string.productRemoveStatus));
            AsyncLoader.load(() -> {
                CheckoutService.sharedInstance().removeBasketItems(list);
                CheckoutService.sharedInstance().validateBasket();
            }, es -> LoadingDialog.dismiss());
        }
    }


    @Override
    public void sendTimeWantedData(BasketTimeWanted timeWanted, Date date) {
        // Picker callback: keeps the date for checkSelectedTime and closes the picker. The label
        // is rebuilt from the basket's timeWanted, not from date.
        wantedDate = date;
        binding.orderLaterText.setText(getOrderTimeText());
        dateTimePicker.dismiss();
    }

    public void setCurbsideButtonVisility() {
        // Shows curbside when StoreHomeFragment's static user location is within 25 miles of the
        // point in defaultLatitude and defaultLongitude. Nothing happens when that location is
        // null.
        if (StoreHomeFragment.userLocation != null) {
            Location curbLocation = new Location("Location");
            curbLocation.setLatitude(defaultLatitude);
            curbLocation.setLongitude(defaultLongitude);
            AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception exception) {
                    double milesToLocation = UserLocation.calculateDistanceInMiles(StoreHomeFragment.userLocation, curbLocation);
                    if (milesToLocation <= 25) {
                        binding.radioCurbside.setVisibility(View.VISIBLE);
                    } else {
                        binding.radioCurbside.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    double defaultLatitude = 36.604788;
    double defaultLongitude = -77.562911;

    /**
     * On the loader, a store that supports dispatch gets the address as a dispatch address with
     * Dispatch mode; any other store gets a delivery address with Delivery mode.
     * onDeliveryAddressUpdated then continues. currentStore is read before the background work
     * starts.
     */
    public void updateDeliveryAddress(@NonNull DeliveryAddress addressSelected, Store newStore) {
        Store currentStore = getBasket().store;

        LoadingDialog.show(getActivity(), getResources().getString(R.string.pleaseWait));

        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                if (currentStore.isSupportsDispatch()) {
                    pendingDeliveryMode = DeliveryMode.Dispatch;
                    CheckoutService.sharedInstance().setDispatchAddress(addressSelected);
                } else {
                    pendingDeliveryMode = DeliveryMode.Delivery;
                    CheckoutService.sharedInstance().setDeliveryAddress(addressSelected);
                }
                CheckoutService.sharedInstance().setDeliveryMode(pendingDeliveryMode);
            }
        }, transferError -> onDeliveryAddressUpdated(newStore, addressSelected, transferError));
    }
}
