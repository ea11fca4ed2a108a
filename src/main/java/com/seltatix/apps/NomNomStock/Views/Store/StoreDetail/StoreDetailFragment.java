/*
 * Shows the details of one store: address, distance, phone, amenities, weekly hours, open status
 * and a small fixed map preview with the store's marker, plus a favorite toggle in the toolbar.
 * show() wraps the Store into the arguments bundle under "store", and every method reads it back
 * through getStoreData. onCreateView sets the data origin and calls setupViews, which renders the
 * static sections, posts a delayed map attach, and loads the schedule on a background thread. Map
 * setup waits until onMapReady supplies the GoogleMap. Tapping the map opens StoreMapFragment, and
 * the order button either transfers the current basket or starts a new order.
 */
package com.seltatix.apps.NomNomStock.Views.Store.StoreDetail;

import android.app.Activity;
import android.content.res.Resources;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;

import androidx.navigation.Navigation;
import androidx.navigation.NavController;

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
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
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
import com.seltatix.apps.NomNomStock.databinding.FragmentStoreDetailBinding;

import logging.ErrorLogger;
import org.parceler.Parcels;

import java.util.List;

/**
 * This class represents the store details
 */
public class StoreDetailFragment extends BaseStoreFragment implements OnMapReadyCallback, GoogleMap.OnMapClickListener {

    /**
     * The framework recreates fragments through a public no-argument constructor, so data is
     * passed only through the arguments bundle that show() builds.
     */
    public StoreDetailFragment() {

    }

    /**
     * Set in onCreateView; every render method writes through it, so they must not run before the
     * view is created.
     */
    private FragmentStoreDetailBinding binding;
    /**
     * Stays null until onMapReady, so the marker, camera and icon-handler steps check it and do
     * nothing before then.
     */
    private GoogleMap googleMap;
    /**
     * Null until onCreateOptionsMenu runs, which makes updateFavoriteIcon a no-op until then.
     */
    private MenuItem favoriteMenuItem;
    /**
     * Set to CachedData in onCreateView before setupViews runs, because loadStoreSchedule reads it
     * for the schedule request.
     */
    private DataOrigin dataOrigin;
    /**
     * Built only once both the store and the map exist; refreshStoreIcon checks it for null before
     * using it.
     */
    private StoreIconStateHandler iconStateHandler;
    /**
     * Set by addStoreMarker and handed to the icon state handler, which later redraws this marker.
     */
    Marker storeMarker;

    /**
     * These static forwarders take an explicit instance and call private members; the anonymous
     * callbacks in loadStoreSchedule and toggleFavorite use them with StoreDetailFragment.this.
     */
    static DataOrigin getDataOrigin(StoreDetailFragment object) {
        return object.dataOrigin;
    }

    static void renderHours(StoreDetailFragment object, StoreSchedule storeSchedule) {
        object.showHours(storeSchedule);
    }

    static void renderOpenStatus(StoreDetailFragment object, StoreSchedule storeSchedule) {
        object.showOpenStatus(storeSchedule);
    }

    static void refreshFavoriteIconFromState(StoreDetailFragment object) {
        object.updateFavoriteIcon();
    }

    //region Private Methods
    private void addStoreMarker() {
        // Reads the store again from the arguments; the marker is added only when the map is ready
        // and the store is present.
        Store storeData = getStoreData();

        if (googleMap != null && storeData != null) {
            // Starts from the store's normal icon; the favorite or other state is applied later
            // through refreshStoreIcon and the icon state handler.
            BitmapDescriptor iconBitmap = NomNomUtils.getMarkerIconFromDrawable(StoreIconStateHandler.getNormalIconId(storeData));

            MarkerOptions markerOption = new MarkerOptions().position(new LatLng(storeData.getLatitude(), storeData.getLongitude())).icon(iconBitmap);

            // Kept so that setupIconStateHandler and refreshStoreIcon can change this marker's
            // icon later.
            storeMarker = googleMap.addMarker(markerOption);
        }
    }

    /**
     * @see BaseStoreFragment#isBackButtonEnabled()
     */
    @Override
    protected boolean isBackButtonEnabled() {
        return true;
    }

    /**
     * @see BaseStoreFragment#isLogoVisible()
     */
    @Override
    protected boolean isLogoVisible() {
        return false;
    }

    @Override
    public String getTitle() {
        return getString(R.string.storesTitle);
    }

    /**
     * This method takes care of showing MapView
     * setupmap has been called in onMapReady()
     */
    private void showMapFragment() {
        // new Handler() binds to the calling thread's looper, which is the main thread here since
        // setupViews runs from onCreateView. The 100 ms post makes the child fragment add happen
        // after onCreateView has returned.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentManager childFragmentManager = getChildFragmentManager();

                String mapFragmentTag = "mapFragment";
                // Looking the map up by tag reuses a fragment the child manager still holds, so a
                // second map is not stacked into the same container.
                SupportMapFragment mapFragment = (SupportMapFragment) childFragmentManager.findFragmentByTag(mapFragmentTag);

                if (mapFragment == null) {
                    mapFragment = new SupportMapFragment();

                    FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();

                    int mapFragmentContainerId = R.id.mapFragmentContainer;

                    fragmentTransaction.add(mapFragmentContainerId, mapFragment, mapFragmentTag);

                    Activity activity = getActivity();

                    // The add is committed only while the activity is alive;
                    // executePendingTransactions runs it at once so the map fragment is attached
                    // before getMapAsync is called.
                    if (activity != null && !activity.isFinishing()) {
                        fragmentTransaction.commitAllowingStateLoss();
                        childFragmentManager.executePendingTransactions();
                    }
                }

                // The map is delivered to onMapReady on this fragment, which stores it and runs
                // setupMap.
                mapFragment.getMapAsync(StoreDetailFragment.this);
            }
        }, 100);
    }

    /**
     * Click adapters wired in setupViews; each ignores the clicked view and delegates to the
     * matching action method.
     */
    private void onStartOrderClicked(View view) {
        startOrderAhead();
    }

    private void onUberClicked(View view) {
        openUber();
    }

    private void onCallClicked(View view) {
        callContainerClicked();
    }

    private void onDirectionsClicked(View view) {
        directionContainerClicked();
    }

    /**
     * Shows a blocking loading dialog and fetches the schedule off the UI thread. On success both
     * renderers run on the UI thread, hours first and then open status. The outer completion
     * always dismisses the dialog; on failure it logs the exception and shows an error alert.
     */
    private void loadStoreSchedule(final Store store) {

        LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));

        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // A blocking service call on the background thread; any exception it throws skips
                // the inner render and reaches the outer completion block as e.
                final StoreSchedule storeSchedule = StoreService.sharedInstance().storeSchedule(store, getDataOrigin(StoreDetailFragment.this));

                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception e) {
                        renderHours(StoreDetailFragment.this, storeSchedule);
                        renderOpenStatus(StoreDetailFragment.this, storeSchedule);
                    }
                });
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                // Runs on both the success and the failure path, so the dialog shown at the start
                // is always dismissed.
                LoadingDialog.dismiss();

                if (e != null) {
                    ErrorLogger.logException(e);
                    NomNomUtils.showErrorAlert(getActivity(), e);
                }
            }
        });
    }

    /**
     * Centers the camera on the store at zoom 15.5 and turns off all map gestures, so the preview
     * stays still and cannot be panned or zoomed.
     */
    private void moveCameraToStore() {
        Store storeData = getStoreData();

        if (googleMap != null && storeData != null) {
            CameraPosition genericCamPosition = new CameraPosition.Builder().target(new LatLng(storeData.getLatitude(), storeData.getLongitude())).zoom(15.50f).build();

            CameraUpdate camUpdate = CameraUpdateFactory.newCameraPosition(genericCamPosition);

            googleMap.moveCamera(camUpdate);
            googleMap.getUiSettings().setAllGesturesEnabled(false);
        }
    }

    /**
     * Must run after addStoreMarker because it captures storeMarker. Its null checks match the
     * ones in addStoreMarker, so the marker has already been added whenever the handler is built.
     */
    private void setupIconStateHandler() {
        Store storeData = getStoreData();

        if (storeData != null && googleMap != null) {
            iconStateHandler = new StoreIconStateHandler(storeData, storeMarker, googleMap);
            // Routes map taps to onMapClick on this fragment.
            iconStateHandler.setMapClickListener(this);
        }
    }

    /**
     * The button is always marked activated. It is hidden when the store lacks order-ahead
     * support, and this method never makes it visible again.
     */
    private void updateOrderAheadButton(Store store) {
        binding.startNewOrder.setActivated(true);

        if (!NomNomUtils.isSupportingOrderAhead(store)) {
            binding.startNewOrder.setVisibility(View.GONE);
        }
    }

    /**
     * Clears old rows first so that repeated calls do not duplicate them. Each amenity name
     * becomes a drawable name looked up at runtime; for example "WiFi" becomes "amenity_wifi", so
     * every new amenity needs a drawable with that name. getIdentifier returns 0 when no drawable
     * matches.
     */
    private void renderAmenities(Store store) {
        binding.amenitiesContainer.removeAllViews();

        String[] amenities = store.getAmenitiesArray();

        if (amenities != null && amenities.length > 0) {

            for (String amenityName : amenities) {

                String amenity = "amenity_" + amenityName.toLowerCase();

                Resources resources = getResources();

                int resourceId = resources.getIdentifier(amenity, "drawable", getActivity().getPackageName());

                LayoutInflater inflater = LayoutInflater.from(getActivity());
                // Inflated with attachToRoot false so the row takes the container's layout params,
                // then added explicitly at the end of the loop.
                View view = inflater.inflate(R.layout.row_amenity, binding.amenitiesContainer, false);

                ImageView amenityIcon = view.findViewById(R.id.amenityIcon);
                TextView amenityDescription = view.findViewById(R.id.amenityDescription);

                amenityIcon.setImageResource(resourceId);
                amenityIcon.setColorFilter(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.amenityColor));
                // The label comes from the raw amenity name, not from the lowercased resource
                // name.
                amenityDescription.setText(NomNomCoreUtils.getHumanReadableString(amenityName));

                binding.amenitiesContainer.addView(view);
            }
        } else {
            // A null or empty amenity array hides the amenities heading.
            binding.amenitiesText.setVisibility(View.GONE);
        }
    }

    /**
     * The order matters: the camera moves first, then the marker is added, then the icon handler
     * is built around that marker.
     */
    private void setupMap() {
        moveCameraToStore();
        addStoreMarker();
        setupIconStateHandler();
    }

    /**
     * Rebuilds the hours list from scratch. It makes one row per non-empty day short name and
     * writes each day's intervals as lines of "start - end". A null schedule hides the list and
     * shows the not-available message instead.
     */
    private void showHours(StoreSchedule storeSchedule) {
        binding.hoursContainer.removeAllViews(); // remove existing hours

        if (storeSchedule != null) {
            for (String dayShortName : NomNomCoreUtils.getDayNames()) {
                // Empty entries returned by getDayNames are skipped, so they produce no row.
                if (!dayShortName.isEmpty()) {
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    View view = inflater.inflate(R.layout.row_store_timings, binding.hoursContainer, false);

                    TextView weekday = view.findViewById(R.id.day);
                    TextView time = view.findViewById(R.id.storeTime);

                    List<StartEndTime> storeTimings = null;

                    // Only the seven English short names map to schedule lists; any other name
                    // leaves storeTimings null, and that day shows as closed.
                    switch (dayShortName) {
                        case "Mon":
                            storeTimings = storeSchedule.getMonday();
                            break;
                        case "Tue":
                            storeTimings = storeSchedule.getTuesday();
                            break;
                        case "Wed":
                            storeTimings = storeSchedule.getWednesday();
                            break;
                        case "Thu":
                            storeTimings = storeSchedule.getThursday();
                            break;
                        case "Fri":
                            storeTimings = storeSchedule.getFriday();
                            break;
                        case "Sat":
                            storeTimings = storeSchedule.getSaturday();
                            break;
                        case "Sun":
                            storeTimings = storeSchedule.getSunday();
                            break;
                    }

                    String weekdayName = NomNomCoreUtils.getFullWeekDayNameFromShortName(dayShortName);

                    weekday.setText(weekdayName);

                    // A day with a null or empty list of intervals is shown as closed.
                    if (storeTimings == null || storeTimings.isEmpty()) {
                        time.setText(R.string.storeClosed);
                    } else {
                        StringBuilder linesForTime = new StringBuilder();

                        for (int i = 0; i < storeTimings.size(); i++) {
                            StartEndTime startEnd = storeTimings.get(i);

                            // An interval missing its start or its end is left out of the text.
                            if (startEnd != null && startEnd.getStartTime() != null && startEnd.getEndTime() != null) {

                                if (i > 0) {
                                    linesForTime.append("\n");
                                }

                                // For a day with two intervals, this loop builds two lines joined
                                // by a newline, each with the start and end formatted as times.
                                String startTime = FormatterMap.getFormattedDate(startEnd.getStartTime(), FormatterMap.FormattingType.Time);
                                String endTime = FormatterMap.getFormattedDate(startEnd.getEndTime(), FormatterMap.FormattingType.Time);

                                linesForTime.append(startTime);
                                linesForTime.append(" - ");
                                linesForTime.append(endTime);
                            }
                        }

                        time.setText(linesForTime.toString());
                    }

                    // highlight text for current day
                    if (weekdayName.equalsIgnoreCase(storeSchedule.getCurrentDayName())) {
                        weekday.setTextColor(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorSelector));
                        time.setTextColor(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorSelector));
                    }

                    binding.hoursContainer.addView(view);
                }
            }

            // Writes the same status and next-opening values that showOpenStatus writes;
            // getImmediateStoreOpenTimings must not be null, since isEmpty is called on it.
            binding.closedNow.setText(storeSchedule.getStoreOpenStatus());

            if (storeSchedule.getImmediateStoreOpenTimings().isEmpty()) {
                binding.opensIn.setVisibility(View.GONE);
            } else {
                binding.opensIn.setVisibility(View.VISIBLE);
                binding.opensIn.setText(storeSchedule.getImmediateStoreOpenTimings());
            }

        } else { // schedule not available
            // Only the hours section is swapped for a message; the status views keep whatever they
            // already hold.
            binding.hoursContainer.setVisibility(View.GONE);
            binding.timeNotAvailableMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expects a non-null store, which show() guarantees by ignoring null. The distance is worked
     * out only when an address exists.
     */
    private void renderAddressAndDistance(Store store) {
        String storeName = store.getName();

        if (store.getAddress() != null) {
            binding.storeAddress.setText(store.getAddress().getDescription());

            // The user location comes from whichever store list variant is configured in
            // Constants.storeListViewType.
            double distance = store.milesToLocation(Constants.storeListViewType
                    == Constants.StoreUIViewType.Alternative ? StoreHomeAlternativeFragment.userLocation : StoreHomeFragment.userLocation);

            // A positive distance is shown with at least two fraction digits, so 3.5 shows as
            // 3.50. Zero or a negative value hides the label.
            if (distance > 0) {
                binding.distance.setText(FormatterMap.getStringWithMinFractionDigits(distance, 2));
            } else {
                binding.distance.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the current open status and, if available, the next opening time
     */
    private void showOpenStatus(StoreSchedule storeSchedule) {
        // A null schedule leaves both views unchanged. An empty next-opening string hides the
        // opensIn label.
        if (storeSchedule != null) {
            binding.closedNow.setText(storeSchedule.getStoreOpenStatus());

            if (storeSchedule.getImmediateStoreOpenTimings().isEmpty()) {
                binding.opensIn.setVisibility(View.GONE);
            } else {
                binding.opensIn.setVisibility(View.VISIBLE);
                binding.opensIn.setText(storeSchedule.getImmediateStoreOpenTimings());
            }
        }
    }

    /**
     * A null or empty phone number hides the whole call row.
     */
    private void renderPhone(Store store) {
        if (store.getPhone() != null && !store.getPhone().isEmpty()) {
            binding.callContainer.setVisibility(View.VISIBLE);
            binding.storePhoneNumber.setText(store.getPhone());
        } else {
            binding.callContainer.setVisibility(View.GONE);
        }

    }

    private void hideUberIfUnavailable() {
        // Hides the ride option when MapsLauncher reports the app cannot be opened on this device.
        if (!MapsLauncher.canOpenUberApp(getActivity())) {
            binding.uberContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Needs a non-null store, since the renderers dereference it. The static sections are filled
     * at once. The map is attached about 100 ms later, and the schedule arrives asynchronously, so
     * the hours appear after the rest.
     */
    private void setupViews() {
        Store storeData = getStoreData();

        updateOrderAheadButton(storeData);

        renderAddressAndDistance(storeData);

        renderPhone(storeData);

        showMapFragment();

        renderAmenities(storeData);

        loadStoreSchedule(storeData);

        hideUberIfUnavailable();

        binding.startNewOrder.setText(R.string.orderNew);

        binding.startNewOrder.setOnClickListener(v -> onStartOrderClicked(v));

        binding.uberContainer.setOnClickListener(v -> onUberClicked(v));

        binding.callContainer.setOnClickListener(v -> onCallClicked(v));

        binding.directionContainer.setOnClickListener(v -> onDirectionsClicked(v));
    }

    private void toggleFavorite() {
        Store storeData = getStoreData();

        // Favoriting needs both the store and a signed-in user; otherwise the user sees an alert
        // and no request is sent.
        if (storeData == null || !UserService.sharedInstance().isUserAuthenticated()) {
            NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.storeErrorLogInForFavorite));
            return;
        }

        LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));

        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // Runs on the background thread; a failure reaches the completion block as e.
                StoreService.sharedInstance().toggleFavoriteStore(storeData);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                LoadingDialog.dismiss();

                if (e == null) {
                    // On success the toolbar icon and the map marker are redrawn from the store's
                    // favorite state.
                    refreshFavoriteIconFromState(StoreDetailFragment.this);
                } else {
                    NomNomUtils.showErrorAlert(getActivity(), e);
                }
            }
        });
    }

    /**
     * Unwraps the "store" argument on every call. The arguments must exist, which holds when the
     * fragment was created through show().
     */
    private Store getStoreData() {
        return Parcels.unwrap(getArguments().getParcelable("store"));
    }

    private void updateFavoriteIcon() {
        Store storeData = getStoreData();

        // Does nothing until both the menu item and the store are available. A filled icon marks a
        // favorite and an outlined one marks a non-favorite.
        if (favoriteMenuItem != null && storeData != null) {
            if (storeData.isFavorite()) {
                favoriteMenuItem.setIcon(R.drawable.fave_location_filled);
            } else {
                favoriteMenuItem.setIcon(R.drawable.fave_location);
            }

            // Keeps the map marker in step with the favorite state after each icon change.
            refreshStoreIcon();
        }
    }

    private void refreshStoreIcon() {
        // Before the map is ready there is no handler, so the marker refresh is skipped.
        if (iconStateHandler != null) {
            iconStateHandler.updateStoreIcon(storeMarker);
        }
    }
    //endregion

    public static void show(FragmentManager fragmentManager, Store store, boolean isSelectingStore) {
        // A null store is ignored, so the fragment is never created without store data.
        if (store == null) {
            return;
        }

        Fragment fragment = new StoreDetailFragment();

        Bundle args = new Bundle();
        // The store is wrapped with Parceler under "store", the key getStoreData reads, and the
        // selecting flag is stored under "IsSelectingStoreKey".
        args.putParcelable("store", Parcels.wrap(store));
        args.putBoolean("IsSelectingStoreKey", isSelectingStore);

        fragment.setArguments(args);

        // The fragment replaces the content of R.id.container and goes onto the back stack so Back
        // returns to the previous screen. commitAllowingStateLoss lets this commit even after
        // state has been saved.
        fragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack("StoreDetailFragment")
                .commitAllowingStateLoss();
    }

    //region Fragment life cycle methods

    /**
     * @see androidx.fragment.app.Fragment#onCreateOptionsMenu(Menu, MenuInflater)
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The inherited items are cleared so only the favorite action from R.menu.favorite
        // remains.
        menu.clear();
        menu.removeItem(R.id.action_search);

        inflater.inflate(R.menu.favorite, menu);

        favoriteMenuItem = menu.findItem(R.id.addFavorite);
        // Applies the current favorite state as soon as the menu item exists.
        updateFavoriteIcon();

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStoreDetailBinding.inflate(getLayoutInflater(), container, false);

        // Stores the root in the base class's contentView, which this method also returns.
        this.contentView = binding.getRoot();

        // Must come before setupViews, which starts the schedule load that reads this value.
        dataOrigin = DataOrigin.CachedData;

        setupViews();

        // Without this call the framework would not invoke onCreateOptionsMenu, and the favorite
        // action would not appear.
        setHasOptionsMenu(true);

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * @see GoogleMap.OnMapClickListener#onMapClick(LatLng)
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // Opens the full map screen for this store with the same selecting flag, but only while
        // the activity is not finishing.
        final Store storeData = getStoreData();
        Activity activity = getActivity();

        if (activity != null && !activity.isFinishing()) {
            StoreMapFragment.show(this, storeData, isSelectingStore());
        }
    }

    /**
     * @see OnMapReadyCallback#onMapReady(GoogleMap)
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Keeps the map for later marker and camera work; this is the only place googleMap is set.
        this.googleMap = googleMap;
        setupMap();
    }

    /**
     * @see androidx.fragment.app.Fragment#onOptionsItemSelected(MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemSelected = item.getItemId();

        if (menuItemSelected == R.id.addFavorite) {
            // Keeps the tapped item so the icon refresh after the toggle changes that item.
            // Returning true marks the selection as handled.
            favoriteMenuItem = item;
            toggleFavorite();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Forwards the result to StoreDetailCallPermissions for the call permission check.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets StoreDetailCallPermissions decide from the request code and results whether to go
        // ahead with the call.
        StoreDetailCallPermissions.handleCallPermissionResult(this, requestCode, grantResults);
    }

    //endregion

    //region Protected Methods

    /**
     * Starts a new order at the given store.
     */
    protected void presentNewOrder(final Store store) {
        // The callback dismisses the loading dialog that startOrderAhead showed. On success, and
        // only while inside a live DashboardActivity, it navigates to the menu if a basket now
        // exists and to home otherwise.
        OrderStarter.newOrder(getActivity(), store, new OrderStarter.OrderStartCallback() {
            @Override
            public void onOrderStartCallback(boolean success) {
                LoadingDialog.dismiss();

                if (success) {
                    Activity activity = getActivity();

                    if (activity != null && !activity.isFinishing()) {
                        if (activity instanceof DashboardActivity) {
                            final NavController navController = Navigation.findNavController(getActivity(), R.id.dashboard_container);

                            if (CheckoutService.sharedInstance().getBasket() != null) { // Move to Menu screen
                                navController.navigate(R.id.action_locations_option_to_menu_option);
                            } else { // Move to Home screen
                                navController.navigate(R.id.action_locations_option_to_home_option);
                            }
                        }
                    }
                }
            }

        }, !isSelectingStore());
    }

    /**
     * Transfers the current basket to the given store
     */
    protected void transferBasket(final Store store) {
        // Moves the existing basket to this store on a background thread. The completion always
        // dismisses the loading dialog from startOrderAhead and shows an alert on failure.
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                CheckoutService.sharedInstance().transfer(store);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                LoadingDialog.dismiss();

                if (e != null) {
                    NomNomUtils.showErrorAlert(getActivity(), e);
                    return;
                }

                if (!isSelectingStore()) {
                    Activity activity = getActivity();

                    if (activity != null) {
                        activity.isFinishing();
                    }
                }
            }
        });
    }
    //endregion


    //region package methods

    /**
     * @see StoreDetailCallPermissions#requestCallStore(StoreDetailFragment)
     */
    void callStore() {
        // Reached through StoreDetailCallPermissions after its permission check. A store with a
        // null or empty phone does nothing, while a missing store shows an unable-to-call alert.
        Store storeData = getStoreData();

        if (storeData != null) {
            String phoneNumber = storeData.getPhone();

            if (phoneNumber != null && !phoneNumber.isEmpty()) {
                // The call is logged to analytics only when a number is present, right before
                // dialing.
                Analytics.getInstance().trackCallStore(storeData.getStoreId(), storeData.getName());
                PhoneDialer.call(getActivity(), phoneNumber);
            }
        } else {
            NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.phoneUnableToCall), getString(R.string.phoneInvalidNumber));
        }
    }

    /**
     * Shows a hint to enable the phone permission
     */
    void refreshStores() {
        // Shows only a short toast asking the user to enable the phone permission; no store data
        // is reloaded here.
        String message = getString(R.string.storePhoneEnablePermissions);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * @see View.OnClickListener to call this method
     */
    void openUber() {
        Store storeData = getStoreData();
        // The store from the arguments is passed straight to the ride-app launcher.
        NomNomUtils.openUberApp(storeData, getActivity());
    }

    /**
     * @see View.OnClickListener to call this method
     */
    public void callContainerClicked() {
        // Dialing goes through the permission helper, which leads to callStore.
        StoreDetailCallPermissions.checkAndCall(this);
    }

    /**
     * This is called from directionContainer view click
     */
    public void directionContainerClicked() {
        final Store storeData = getStoreData();

        // With no store the tap is ignored. Otherwise directions open in the maps app at the
        // store's coordinates and the request is logged.
        if (storeData != null) {
            Analytics.getInstance().trackGetDirections(storeData.getStoreId(), storeData.getName());
            MapsLauncher.openGoogleMapApplication(getActivity(), storeData.getLatitude(), storeData.getLongitude(), storeData.getName());
        }
    }

    void startOrderAhead() {
        final Store storeData = getStoreData();

        // Both order paths leave the loading dialog shown here open, and each one dismisses it in
        // its own callback. An existing basket is transferred to this store; with no basket a new
        // order starts.
        if (NomNomUtils.isSupportingOrderAhead(storeData)) {
            LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));

            if (CheckoutService.sharedInstance().getBasket() != null) {
                transferBasket(storeData);
            } else {
                presentNewOrder(storeData);
            }
        } else {
            // Stores without order-ahead support get an alert instead of an order.
            NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.storeNoOrderAhead));
        }
    }
    //endregion
}
