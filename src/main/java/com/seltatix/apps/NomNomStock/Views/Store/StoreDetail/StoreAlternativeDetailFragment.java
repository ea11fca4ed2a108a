/*
 * Shows one store's detail screen, filling a header, action buttons, amenity rows, a weekly hours
 * list, a small map preview, a start-order button and a favorite toggle. show() wraps the store
 * into the fragment arguments, and onViewCreated unwraps it before setupClickListeners runs the
 * whole setup. That setup registers a basket-change receiver, schedules the map load and starts an
 * asynchronous schedule load. When the load completes, onScheduleLoaded fills the hours and
 * status, attaches the schedule to the store under the Pickup mode and recomputes the order
 * button. onDestroy unregisters the receiver, cancels the schedule load and drops any pending map
 * load.
 */
package com.seltatix.apps.NomNomStock.Views.Store.StoreDetail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.StartEndTime;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.StoreSchedule;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.OrderStarter;
import com.seltatix.apps.NomNomStock.Network.Services.StoreService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.MapsLauncher;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.PhoneDialer;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.Store.BaseStoreFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeAlternativeFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreIconStateHandler;
import com.seltatix.apps.NomNomStock.databinding.FragmentStoreDetailAlternativeBinding;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import rx.Subscription;
import logging.ErrorLogger;
import org.parceler.Parcels;

public class StoreAlternativeDetailFragment extends BaseStoreFragment implements OnMapReadyCallback, GoogleMap.OnMapClickListener {
    /**
     * Unwrapped from the arguments in onViewCreated; when it is null, setupClickListeners returns
     * early and no views are filled.
     */
    private Store store;
    /**
     * Null until loadStoreSchedule assigns it, so clicked and setHoursVisibility check it before
     * touching the hours views.
     */
    private StoreSchedule storeSchedule;
    private GoogleMap googleMap;
    private StoreIconStateHandler iconStateHandler;
    private MenuItem favoriteMenuItem;
    private boolean isFavorite;
    /**
     * Set to CachedData in onViewCreated and passed to StoreService for both the schedule and the
     * favorites lookups.
     */
    private DataOrigin dataOrigin;
    private Subscription storeLoadSubscription;
    private FragmentStoreDetailAlternativeBinding binding;
    /**
     * The handler and its runnable are kept as fields so onDestroy can remove the delayed map load
     * if it has not run yet.
     */
    private Handler handler;
    private Runnable mapReadyRunnable;

    /**
     * Registered with the application context in registerStoreChangeReceiver and unregistered in
     * onDestroy; it reacts only to the BasketStoreChanged action.
     */
    BroadcastReceiver basketStoreChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketStoreChanged.val)) {
                onBasketStoreChanged();
            }
        }
    };

    /**
     * Cancels an in-flight schedule load; called before each new load and in onDestroy so a
     * finished load cannot update a destroyed screen.
     */
    private void unsubscribeStoreLoad() {
        if (storeLoadSubscription != null) {
            storeLoadSubscription.unsubscribe();
        }
    }

    /**
     * Assigned by addStoreMarker once the map is ready and shared with the icon state handler; it
     * stays null before then.
     */
    Marker storeMarker;
    /**
     * Tracks the hours toggle: true while the full weekly list is shown, false while the summary
     * is shown.
     */
    boolean isHoursExpanded = false;

    /**
     * Does nothing for a null store; otherwise stores the wrapped store under "store" and the flag
     * under "IsSelectingStoreKey", then replaces the container and adds the transaction to the
     * back stack so Back returns to the previous screen.
     */
    public static void show(FragmentManager fragmentManager, @Nullable Store store, boolean isSelectingStore) {
        if (store == null) {
            return;
        }
        Fragment frag = new StoreAlternativeDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("store", Parcels.wrap(store));
        args.putBoolean("IsSelectingStoreKey", isSelectingStore);
        frag.setArguments(args);
        fragmentManager.beginTransaction()
                .replace(R.id.container, frag)
                .addToBackStack("StoreAlternativeDetailFragment")
                .commit();
    }

    /**
     * The store must be unwrapped before setupClickListeners, which skips all setup on null, and
     * dataOrigin must be set before that setup starts loadStoreData. setHasOptionsMenu makes
     * onCreateOptionsMenu run so the favorite item exists.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.store = getStoreData();
        this.dataOrigin = DataOrigin.CachedData;

        setupClickListeners();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container because the fragment manager attaches the
        // returned root view itself.
        binding = FragmentStoreDetailAlternativeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Defers adding the map fragment by 100 ms on a Handler bound to the calling thread's looper,
     * so the map is created after the rest of the screen has been set up.
     */
    private void scheduleMapLoad() {
        handler = new Handler();
        mapReadyRunnable = () -> {
            loadMapFragment();
        };
        handler.postDelayed(mapReadyRunnable, 100);
    }

    /**
     * Reuses a map fragment found under the "mapFragment" tag, so a recreated child fragment is
     * not added twice. The add is committed only while the activity is not finishing.
     * executePendingTransactions runs it at once, before getMapAsync is called.
     */
    private void loadMapFragment() {
        FragmentManager fmgr = getChildFragmentManager();
        SupportMapFragment mapFragment = (SupportMapFragment) fmgr.findFragmentByTag("mapFragment");
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            FragmentTransaction fragTransaction = fmgr.beginTransaction();
            fragTransaction.add(R.id.mapFragmentContainer, mapFragment, "mapFragment");
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                fragTransaction.commit();
                fmgr.executePendingTransactions();
            }

        }
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Besides wiring clicks, this runs the whole screen setup. updateStartOrderButton first uses
     * whatever pickup schedule the store already carries, then runs again after the schedule load
     * finishes. Directions and tapping the detail header both open the external maps app.
     */
    private void setupClickListeners() {
        if (store == null) {
            return;
        }

        registerStoreChangeReceiver();
        updateStartOrderButton(store);
        binding.storeDetailContainer.storeDetail.setStore(store);
        updateStoreDetail(store);
        scheduleMapLoad();
        setActionButtons();
        populateAmenities(store);
        loadStoreData(store);
        binding.storeScheduleContainer.setOnClickListener(v -> {
            this.onScheduleClicked(v);
        });
        binding.callButtonContainer.setOnClickListener(v -> {
            this.onCallContainerClicked(v);
        });
        binding.storeDetailContainer.storeDetailContainer.setOnClickListener(v -> {
            this.onStoreDetailContainerClicked(v);
        });
        binding.directionsButtonContainer.setOnClickListener(v -> {
            this.onDirectionsClicked(v);
        });
        binding.startNewOrder.setOnClickListener(v -> {
            this.onStartOrderClicked(v);
        });
        binding.uberButtonContainer.setOnClickListener(v -> {
            this.onUberClicked(v);
        });
    }

    /**
     * The three action buttons always get the same icons, enabled labels and texts, whatever the
     * store data is.
     */
    private void setActionButtons() {
        binding.uberIcon.setImageResource(R.drawable.store_uber);
        binding.uberTag.setEnabled(true);
        binding.uberTag.setText(getString(R.string.Uber));

        binding.callIcon.setImageResource(R.drawable.store_call);
        binding.callTag.setEnabled(true);
        binding.callTag.setText(getString(R.string.Call));

        binding.directionsIcon.setImageResource(R.drawable.store_directions);
        binding.directionsTag.setEnabled(true);
        binding.directionsTag.setText(getString(R.string.Directions));
    }

    private void onScheduleClicked(View view) {
        clicked();
    }

    /**
     * Does nothing before the schedule has loaded. Expanding rotates the caret to -90 and shows
     * the weekly list; collapsing rotates it to 90 and shows the summary line again.
     */
    public void clicked() {
        if (storeSchedule == null) return;

        if (!isHoursExpanded) {
            setHoursVisibility(true);
            isHoursExpanded = true;
            binding.caretImage.setRotation(-90);
        } else {
            setHoursVisibility(false);
            isHoursExpanded = false;
            binding.caretImage.setRotation(90);
        }
    }

    /**
     * true shows the weekly hours list and hides the summary (hoursDetails); false shows the
     * summary and hides both the list and the time-not-available message.
     */
    private void setHoursVisibility(boolean b) {
        if (storeSchedule != null) {
            binding.opensIn.setVisibility(View.VISIBLE);
            binding.caretImage.setVisibility(View.VISIBLE);
        }

        if (b) {
            binding.hoursDetails.setVisibility(View.GONE);

            if (storeSchedule == null) {
                binding.hoursContainer.setVisibility(View.GONE);
                binding.timeNotAvailableMessage.setVisibility(View.VISIBLE);
            } else {
                binding.hoursContainer.setVisibility(View.VISIBLE);
                binding.timeNotAvailableMessage.setVisibility(View.GONE);
            }
        } else {
            binding.hoursDetails.setVisibility(View.VISIBLE);
            binding.hoursContainer.setVisibility(View.GONE);
            binding.timeNotAvailableMessage.setVisibility(View.GONE);
        }
    }

    private void onCallContainerClicked(View view) {
        callContainerClicked();
    }

    /**
     * Permission checking is left to StoreAlternativeCallPermissions; callStore and
     * showPhonePermissionMessage are package-private, so that class in the same package can reach
     * them.
     */
    public void callContainerClicked() {
        StoreAlternativeCallPermissions.checkAndCall(this);
    }

    /**
     * Dials only when the store has a non-empty phone number; the invalid-number alert appears
     * only when there is no store at all.
     */
    void callStore() {
        if (store != null) {
            String phone = store.getPhone();
            if (phone != null && !phone.isEmpty()) {
                PhoneDialer.call(getActivity(), phone);
            }
        } else {
            NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.phoneUnableToCall), getString(R.string.phoneInvalidNumber));
        }
    }

    void showPhonePermissionMessage() {
        Toast.makeText(getActivity(), getString(R.string.storePhoneEnablePermissions), Toast.LENGTH_SHORT).show();
    }

    private void onStoreDetailContainerClicked(View view) {
        storeDetailContainerClicked();
    }

    /**
     * Passes the store's coordinates and name to MapsLauncher; onDirectionsClicked reuses this
     * same action.
     */
    public void storeDetailContainerClicked() {
        if (store != null) {
            MapsLauncher.openGoogleMapApplication(getActivity(), store.getLatitude(), store.getLongitude(), store.getName());
        }
    }

    private void onDirectionsClicked(View view) {
        storeDetailContainerClicked();
    }

    private void onStartOrderClicked(View view) {
        onStartOrderAction();
    }

    private void onUberClicked(View view) {
        openUber();
    }

    /**
     * Reads the store freshly from the arguments instead of using the store field.
     */
    void openUber() {
        NomNomUtils.openUberApp(getStoreData(), getActivity());
    }

    /**
     * Depends on arguments set by show(); the "store" key must hold a value made with
     * Parcels.wrap.
     */
    private Store getStoreData() {
        return Parcels.unwrap(getArguments().getParcelable("store"));
    }

    /**
     * Shows a blocking dialog, cancels any earlier load and keeps the new subscription. The first
     * lambda does the work; the second receives the store and any exception, which
     * onScheduleLoaded uses to dismiss the dialog.
     */
    private void loadStoreData(Store store){
        LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
        unsubscribeStoreLoad();
        storeLoadSubscription = AsyncLoader.load(() -> {
            this.loadStoreSchedule(store);
        }, (error) -> {
            this.onScheduleLoaded(store, error);
        });
    }

    /**
     * Fetches the schedule and then the favorite state in one job, so both finish before the
     * dialog is dismissed; an exception from either one reaches onScheduleLoaded as the error.
     */
    private void loadStoreSchedule(Store store) throws Exception {
        storeSchedule = StoreService.sharedInstance().storeSchedule(store, dataOrigin);
        refreshFavoriteState();
    }

    /**
     * Even after an error it goes on updating the views with whatever storeSchedule holds,
     * possibly null, which populateHours and updateScheduleStatus both accept. The schedule is
     * attached to the store under the Pickup mode before updateStartOrderButton, which reads it
     * back from there.
     */
    private void onScheduleLoaded(Store store, Exception error) {
        LoadingDialog.dismiss();
        if (error != null) {
            ErrorLogger.logError(error);
            NomNomUtils.showErrorAlert(getActivity(), error);
        }

        updateFavoriteIcon();
        populateHours(storeSchedule);
        updateScheduleStatus(storeSchedule);
        setHoursVisibility(false);
        store.addStoreSchedule(DeliveryMode.Pickup.val, storeSchedule);
        updateStartOrderButton(store);
    }

    /**
     * Hidden by default. It is shown only if the store supports order ahead, has a pickup
     * schedule, isClosingSoon(15) is false, and the store is open now or opens later today. With
     * no basket it keeps its layout text. A basket for another store changes the label to the
     * transfer prompt, and a basket for this same store hides the button again.
     */
    private void updateStartOrderButton(Store store) {
        binding.startNewOrder.setActivated(true);
        binding.startNewOrder.setVisibility(View.GONE);

        if (NomNomUtils.isSupportingOrderAhead(store)) {
            StoreSchedule storeSchedule = store.getStoreSchedule(DeliveryMode.Pickup.val);
            if (storeSchedule != null && !storeSchedule.isClosingSoon(15) && (storeSchedule.isOpenNow() || storeSchedule.willOpenToday())) {
                binding.startNewOrder.setVisibility(View.VISIBLE);
                Basket basket = CheckoutService.sharedInstance().getBasket();
                if (basket != null && basket.store.equals(store)) {
                    binding.startNewOrder.setVisibility(View.GONE);
                } else if (basket != null) {
                    binding.startNewOrder.setText(R.string.storeTransferConfirmationProceed);
                }
            }
        }
    }

    private void registerStoreChangeReceiver() {
        // Uses the application context, so the registration does not depend on the activity and
        // must be undone in onDestroy.
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketStoreChangedReceiver,
                NomNomNotificationTypes.BasketStoreChanged);

    }

    /**
     * Clears every item already in the menu, including any from the activity, before inflating the
     * favorite menu. The favorite item is kept so updateFavoriteIcon can change its icon later;
     * that method does nothing while the item is still null.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        menu.removeItem(R.id.action_search);
        inflater.inflate(R.menu.favorite, menu);
        this.favoriteMenuItem = menu.findItem(R.id.addFavorite);
        NomNomUtils.setToolbarIconsColor(menu, R.color.toolbarTitle);
    }


    /**
     * Only the favorite item is handled here; any other item goes to the base implementation.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.addFavorite) {
            this.favoriteMenuItem = item;
            this.onFavoriteClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called through getMapAsync from loadMapFragment. setupMap must add the marker before
     * building the icon handler, because the handler is given storeMarker.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        setupMap();
    }

    private void setupMap() {
        moveCameraToStore();
        addStoreMarker();
        setupIconStateHandler();
    }

    /**
     * Centres on the store at zoom 15.5 and turns off every gesture, so the map works as a static
     * preview; taps still reach onMapClick.
     */
    private void moveCameraToStore() {
        if (googleMap == null || store == null) return;

        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition.Builder()
                        .target(new LatLng(store.getLatitude(), store.getLongitude()))
                        .zoom(15.5f)
                        .build());
        googleMap.moveCamera(cameraUpdate);
        googleMap.getUiSettings().setAllGesturesEnabled(false);
    }

    /**
     * The marker uses the store's normal icon from StoreIconStateHandler and takes the store name
     * as its title.
     */
    private void addStoreMarker() {
        BitmapDescriptor iconSmall;
        if (googleMap != null && store != null) {
            iconSmall = NomNomUtils.getMarkerIconFromDrawable(StoreIconStateHandler.getNormalIconId(store));
            MarkerOptions marker = new MarkerOptions().position(new LatLng(store.getLatitude(), store.getLongitude())).icon(iconSmall);
            storeMarker = googleMap.addMarker(marker);
            storeMarker.setTitle(store.getName());
        }
    }

    /**
     * The handler gets this fragment as its map click listener, which is how taps on the preview
     * reach onMapClick.
     */
    private void setupIconStateHandler() {
        if (store != null && googleMap != null) {
            this.iconStateHandler = new StoreIconStateHandler(store, storeMarker, googleMap);
            this.iconStateHandler.setMapClickListener(this);
        }
    }

    /**
     * Does nothing until the map is ready and the handler exists.
     */
    private void refreshStoreIcon() {
        if (this.iconStateHandler != null) {
            this.iconStateHandler.updateStoreIcon(storeMarker);
        }
    }

    /**
     * Clears old rows first so repeated calls do not duplicate them. Each amenity name is
     * lowercased into a drawable name, for example "WiFi" looks up amenity_wifi, and its label
     * comes from getHumanReadableString. With no amenities, the section heading is hidden.
     */
    private void populateAmenities(Store store) {
        binding.amenitiesContainer.removeAllViews();
        String amenities[] = store.getAmenitiesArray();

        if (amenities != null && amenities.length > 0) {
            for (String amenity : amenities) {
                int resourceId = getResources().getIdentifier("amenity_" + amenity.toLowerCase(), "drawable", getActivity().getPackageName());
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.row_amenity, binding.amenitiesContainer, false);
                ImageView amenityIcon = view.findViewById(R.id.amenityIcon);
                TextView amenityDescription = view.findViewById(R.id.amenityDescription);
                amenityIcon.setImageResource(resourceId);
                amenityDescription.setText(NomNomCoreUtils.getHumanReadableString(amenity));
                //Creates amenity row and adds to the amenities container
                binding.amenitiesContainer.addView(view);
            }

        } else {
            binding.amenitiesText.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one row per non-empty day name from getDayNames. The short name picks that day's slots;
     * a name outside the seven cases leaves the list null, so the row shows closed. Slots with a
     * missing start or end are skipped. For example, Monday with 9:00–12:00 and 13:00–17:00
     * becomes two lines, joined by a newline.
     */
    private void populateHours(StoreSchedule schedule) {
        binding.hoursContainer.removeAllViews();
        if (schedule == null) {
            return;
        }
        String[] daysJson = NomNomCoreUtils.getDayNames();

        for (String day : daysJson) {
            if (day.isEmpty()) {
                continue;
            }

            List<StartEndTime> daySchedule = null;
            switch (day){
                case "Mon": daySchedule = schedule.getMonday(); break;
                case "Tue": daySchedule = schedule.getTuesday(); break;
                case "Wed": daySchedule = schedule.getWednesday(); break;
                case "Thu": daySchedule = schedule.getThursday(); break;
                case "Fri": daySchedule = schedule.getFriday(); break;
                case "Sat": daySchedule = schedule.getSaturday(); break;
                case "Sun": daySchedule = schedule.getSunday(); break;
            }
            final String fullDayName = NomNomCoreUtils.getFullWeekDayNameFromShortName(day);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.row_store_timings, binding.hoursContainer, false);
            TextView dayName = view.findViewById(R.id.day);
            TextView time = view.findViewById(R.id.storeTime);
            dayName.setText(fullDayName);

            if (daySchedule != null && !daySchedule.isEmpty()) {
                StringBuilder timeText = new StringBuilder();

                for (int i = 0; i < daySchedule.size(); i++) {
                    StartEndTime hours = daySchedule.get(i);
                    if (hours != null && hours.getStartTime() != null  && hours.getEndTime() != null) {
                        if (i > 0) {
                            timeText.append("\n"); //append new line at the start only if there are more hours
                        }
                        timeText.append(FormatterMap.getFormattedDate(hours.getStartTime(), FormatterMap.FormattingType.Time));
                        timeText.append(" - ");
                        timeText.append(FormatterMap.getFormattedDate(hours.getEndTime(), FormatterMap.FormattingType.Time));
                    }
                }
                time.setText(timeText.toString());
            } else {
                time.setText(R.string.storeClosed);
            }

            // Highlights today's row by comparing the full day name case-insensitively with the
            // schedule's current day name.
            if (fullDayName.equalsIgnoreCase(schedule.getCurrentDayName())) {
                dayName.setTextColor(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorSelector));
                time.setTextColor(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorSelector));
            }

            binding.hoursContainer.addView(view);
        }
    }

    private void updateStoreDetail(Store store) {
        // Takes the user location from the static field of whichever store list fragment matches
        // the configured list view type.
        Location userLocation = (Constants.storeListViewType == Constants.StoreUIViewType.Alternative)? StoreHomeAlternativeFragment.userLocation: StoreHomeFragment.userLocation;
        binding.storeDetailContainer.storeDetail.update(store, userLocation);
    }

    /**
     * Does nothing for a null schedule. It shows the currently-closed label when the store is not
     * open and the status line when there is text for it. onScheduleLoaded then calls
     * setHoursVisibility(false), which makes hoursDetails visible again, so the final state
     * depends on that order.
     */
    private void updateScheduleStatus(StoreSchedule schedule) {
        if (schedule != null) {

            if(!schedule.isOpenNow()){
                binding.closedNow.setVisibility(View.VISIBLE);
                binding.closedNow.setText(R.string.currentlyClosed);
            }else{
                binding.closedNow.setVisibility(View.GONE);
            }

            String statusText = getScheduleStatusText(schedule);
            if (statusText.isEmpty()) {
                binding.opensIn.setVisibility(View.GONE);
            } else {
                binding.opensIn.setVisibility(View.VISIBLE);
                binding.opensIn.setText(statusText);
            }

            binding.hoursDetails.setVisibility(View.GONE);

        }
    }

    /**
     * Picks one of three formats. openToday takes the current slot's start and end, opensToday
     * takes the next slot's start, and opensAt takes the weekday and start time of the next
     * available day. An empty string means no status line; the slot is only used in the first two
     * cases.
     */
    private String getScheduleStatusText(StoreSchedule schedule) {
        StartEndTime slot = schedule.getCurrentOrNextSlot(schedule.getTodayHours()).getSlot();

        if (schedule.isOpenNow()) {
            String format = getString(R.string.openToday);
            String start = FormatterMap.getFormattedDate(slot.getStartTime(), FormatterMap.FormattingType.TimeWithHour);
            String end = FormatterMap.getFormattedDate(slot.getEndTime(), FormatterMap.FormattingType.TimeWithHour);
            return String.format(format, start, end);
        } else if (schedule.willOpenToday()) {
            String format = getString(R.string.opensToday);
            String time = FormatterMap.getFormattedDate(slot.getStartTime(), FormatterMap.FormattingType.TimeWithHour);
            return String.format(format, time);
        } else {
            StartEndTime nextDay = schedule.getNextAvailableDay();
            if (nextDay != null) {
                String format = getString(R.string.opensAt);
                String day = formatDayName(nextDay);
                String time = FormatterMap.getFormattedDate(nextDay.getStartTime(), FormatterMap.FormattingType.TimeWithHour);
                return String.format(format, day, time);
            }
        }
        return "";
    }

    /**
     * "EEEE" with Locale.US gives the full English weekday, such as "Monday", whatever the device
     * language is.
     */
    private String formatDayName(StartEndTime slot) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE", Locale.US);
        return dateFormat.format(slot.getStartTime());
    }

    /**
     * When a basket already exists, the order is transferred to this store instead of starting a
     * new one; stores without order ahead only get an alert.
     */
    private void onStartOrderAction() {
        if (NomNomUtils.isSupportingOrderAhead(store)) {
            if (CheckoutService.sharedInstance().getBasket() != null) {
                transferBasketToStore(store);
            } else {
                startNewOrder(store);
            }
        } else {
            NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.storeNoOrderAhead));
        }
    }

    /**
     * The last argument is the inverse of isSelectingStore().
     */
    protected void startNewOrder(Store store) {
        OrderStarter.newOrder(getActivity(), store, (success) -> {
            this.onOrderStarted(success);
        }, !isSelectingStore());
    }

    /**
     * Navigates only when hosted by DashboardActivity: to the menu if a basket exists after the
     * start, otherwise to home.
     */
    private void onOrderStarted(boolean success) {
        LoadingDialog.dismiss();

        if (success) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing() && activity instanceof DashboardActivity) {
                NavController navCtrl = Navigation.findNavController(getActivity(), R.id.dashboard_container);
                if (CheckoutService.sharedInstance().getBasket() != null) {
                    navCtrl.navigate(R.id.action_locations_option_to_menu_option);
                } else {
                    navCtrl.navigate(R.id.action_locations_option_to_home_option);
                }
            }
        }
    }

    /**
     * Re-reads the favorites after toggling, so isFavorite reflects the service's list instead of
     * being flipped locally.
     */
    private void toggleFavoriteAndRefresh() throws Exception {
        StoreService.sharedInstance().toggleFavoriteStore(store);
        refreshFavoriteState();
    }

    /**
     * Only signed-in users can toggle a favorite; others get a log-in alert.
     */
    private void onFavoriteClicked() {
        if (store != null && UserService.sharedInstance().isUserAuthenticated()) {
            LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
            AsyncLoader.load(this::toggleFavoriteAndRefresh, (error) -> {
                this.onFavoriteToggled(error);
            });
        } else {
            NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.storeErrorLogInForFavorite));
        }
    }

    private void onFavoriteToggled(Exception error) {
        LoadingDialog.dismiss();

        if (error == null) {
            updateFavoriteIcon();
        } else {
            NomNomUtils.showErrorAlert(getActivity(), error);
        }
    }

    /**
     * Leaves isFavorite untouched when the user is not signed in. Membership is tested with
     * contains, so it depends on Store.equals.
     */
    private void refreshFavoriteState() throws Exception {
        if (UserService.sharedInstance().isUserAuthenticated()) {
            List<Store> favoritePriorityStores = StoreService.sharedInstance().favoriteStores(dataOrigin);
            this.isFavorite = favoritePriorityStores.contains(store);
            this.store.setFavorite(isFavorite);
        }
    }

    /**
     * Filled or outline icon according to isFavorite; the map marker icon is refreshed too.
     */
    private void updateFavoriteIcon() {
        if (this.favoriteMenuItem != null && this.store != null) {
            this.favoriteMenuItem.setIcon(this.isFavorite ? R.drawable.fave_location_filled_theme : R.drawable.fave_location_theme);
            refreshStoreIcon();
        }
    }

    /**
     * Undoes what setupClickListeners and loadStoreData started: the receiver, the schedule
     * subscription and the delayed map load.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), basketStoreChangedReceiver);
        unsubscribeStoreLoad();
        if (handler != null) {
            handler.removeCallbacks(mapReadyRunnable);
        }
    }

    /**
     * Toolbar settings: no logo, the back button enabled, and the stores title.
     */
    @Override
    protected boolean isLogoVisible() {
        return false;
    }

    @Override
    protected boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.storesTitle);
    }

    /**
     * Opens the full map screen for this store, passing on the selecting flag; it is ignored while
     * the activity is finishing.
     */
    @Override
    public void onMapClick(LatLng var) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            StoreMapFragment.show(this, this.store, isSelectingStore());
        }
    }

    /**
     * The permission result goes to StoreAlternativeCallPermissions together with its request
     * code, which decides whether to call or show the message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoreAlternativeCallPermissions.handleCallPermissionResult(this, requestCode, grantResults);
    }

    protected void onBasketStoreChanged() {
        if (!this.isSelectingStore()) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.isFinishing();
            }
        }
    }

    /**
     * Moves the current basket to this store through CheckoutService; onTransferCompleted
     * dismisses the dialog and shows any error.
     */
    protected void transferBasketToStore(final Store store) {
        AsyncLoader.load(() -> {
            CheckoutService.sharedInstance().transfer(store);
        }, (error) -> {
            this.onTransferCompleted(error);
        });
    }

    private void onTransferCompleted(Exception error) {
        LoadingDialog.dismiss();
        if (error != null) {
            NomNomUtils.showErrorAlert(getActivity(), error);
        } else if (!isSelectingStore()) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.isFinishing();
            }
        }
    }

}
