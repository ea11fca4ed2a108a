/*
 * Lets the user pick a delivery address, either from the saved addresses or from a typed address
 * search, and passes it on to the delivery address search screen. Lists are shown through
 * showAddresses, which also records what picking an entry does: the saved list opens the next
 * screen at once, while search results first show a static map to confirm. selectAddress stores
 * the choice in selectedAddress and geocodes it on a background thread into latitude and
 * longitude. It then takes one of those two paths on the main thread. The map dialog's buttons and
 * its dismissal either forward that same selection or reset it.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Delivery;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.common.core.managers.ActivityRegistry;
import app.common.core.managers.SuggestionManager;
import app.common.core.managers.UserManager;
import app.common.core.network.NetworkUtils;
import app.common.core.util.KeyValueStore;
import app.common.core.util.UserService;
import app.common.ui.utils.Navigator;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.NomNomCoreSDK.Models.Suggestion;
import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.apps.NomNomStock.Utils.AlertHelper;
import com.seltatix.apps.NomNomStock.Views.Store.StoreSearch.CustomMaterialSearch;
import com.seltatix.apps.NomNomStock.ui.base.BaseNavActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

import org.parceler.Parcels;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderDeliveryActivity extends BaseNavActivity {

    public DeliveryAddressAdapter deliveryAddressAdapter;
    public DeliveryAddress selectedAddress;
    /**
     * Base of the static map request; showMapDialog appends the center, marker, zoom and size
     * parameters.
     */
    public String staticMapUrl = "https://maps.google.com/maps/api/staticmap?center=";

    FrameLayout fragmentFrame;

    RecyclerView rvDeliveryAddress;
    TextView tvDeliverToAddress;
    NomNomImageView imgMap;
    /**
     * Set only by geocodeSelectedAddress and read when building the map URL; they keep the last
     * successful result when a lookup fails.
     */
    private double latitude, longitude;
    /**
     * Copied from the last list shown, so it follows whichever list, saved or searched, is on
     * screen.
     */
    private boolean launchSearchOnSelect;

    CustomMaterialSearch searchView;
    private String pendingAddressText = "";
    private String pendingAddressLabel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_order_delivery);
        // Stores this instance in the shared registry under a fixed key.
        ActivityRegistry.getInstance().activities.put("OrderDeliveryActivity", this);
        ButterKnife.bind(this);
        rvDeliveryAddress = findViewById(R.id.recyclerView);
        searchView = (CustomMaterialSearch) findViewById(R.id.searchView);
        searchView.setHint(getString(R.string.enter_new_address));
        tvDeliverToAddress = (TextView) findViewById(R.id.savedAddress);
        tvDeliverToAddress.setVisibility(View.GONE);
        loadSavedAddresses();
        setToolbarTitle(getString(R.string.delivery_details));
        setupSearch();

        // Signed-in users see the saved-address header; loadSavedAddresses also makes it visible
        // once its list arrives.
        if (UserManager.getInstance().isLoggedIn()) {
            tvDeliverToAddress.setTextColor(Color.BLACK);
            tvDeliverToAddress.setVisibility(View.VISIBLE);
        }else {
            tvDeliverToAddress.setVisibility(View.GONE);
        }


    }

    final void loadAddressSuggestions(String address) {

        // The network search runs off the main thread, and every view change is posted back with
        // runOnMainThread.
        UserService.runInBackground(() -> {

            List<HashMap<String, String>> availableAddresses = NetworkUtils.searchAddresses(address, this);
            List<DeliveryAddress> addresses = new ArrayList<>();


            // The counter becomes each address's id, so ids follow the order of the search
            // results.
            int i = 0;
            for (HashMap<String, String> s : availableAddresses) {
                DeliveryAddress testAddress;
                if (s.containsKey("streetAddress")) {
                    // The city line is "city, STATE" with only the state upper-cased. For example,
                    // city "Austin" and state "tx" give "Austin, TX"; no city gives "", and a city
                    // without a state gives "Austin, ".
                    testAddress = new DeliveryAddress(i, "",
                            s.get("streetAddress"),
                            s.containsKey("city") ? s.get("city") + ", " + (s.containsKey("state") ? s.get("state") : "").toUpperCase() : "",
                            s.containsKey("zipCode") ? s.get("zipCode") : "", "", "");
                } else {
                    // Entries without a street address get an empty street field, which the check
                    // below treats as unusable.
                    testAddress = new DeliveryAddress(i, "",
                            "",
                            s.containsKey("city") ? s.get("city") + ", " + (s.containsKey("state") ? s.get("state") : "").toUpperCase() : "",
                            s.containsKey("zipCode") ? s.get("zipCode") : "", "", "");
                }

                addresses.add(testAddress);

                i++;
            }

            // If any single result lacks a street address, the search is closed and none of the
            // results are shown, even those that have one.
            for (DeliveryAddress along : addresses) {
                if (along.getStreetAddress().equals("")) {
                    UserService.runOnMainThread(result -> searchView.closeSearch());
                    return;
                }
            }

            // An empty result list still reaches this point and shows an empty list with the
            // header hidden; false makes a later selection go through the map dialog.
            UserService.runOnMainThread(result -> {
                tvDeliverToAddress.setVisibility(View.GONE);
                showAddresses(addresses,false);
            });

        });


    }

    private void showMapDialog() {

        final AlertDialog.Builder staticMapDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View convertView = (View) inflater.inflate(R.layout.layout_static_map, null);

        imgMap = (NomNomImageView) convertView.findViewById(R.id.imgMap);

        UserService.runWithCallback(() -> {


            // The center and the red marker both use the geocoded coordinates, with zoom 15 and a
            // 300x400 image.
            String urlString = staticMapUrl + latitude + "," + longitude + "&markers=color:red%7C" + latitude + "," + longitude + "&zoom=15&size=300x400&sensor=false&key=YOUR_GOOGLE_MAPS_API_KEY";


            Bitmap bitmap = NetworkUtils.downloadBitmap(urlString);

            UserService.runOnMainThread(result -> {
                imgMap.setImageBitmap(bitmap);
                imgMap.setVisibility(View.VISIBLE);
            });


        }, returnedError -> {
            // This completion callback decides whether the dialog appears; the image itself was
            // set on the main thread from the background task.
            LoadingDialog.dismiss();
            // the dialog is only shown when the map loaded without error
            if (returnedError != null) {
                AlertHelper.showError(this, returnedError);
            } else {


                staticMapDialog.setView(convertView);
                staticMapDialog.setTitle("Confirm Delivery Address");

                // openSearchDeliveryAddress runs before dismiss because dismissal clears
                // selectedAddress, and that method does nothing once it is null.
                staticMapDialog.setPositiveButton("Confirm", (dialog, which) -> {

                    openSearchDeliveryAddress();
                    dialog.dismiss();

                }).setNegativeButton("Decline", (dialog, which) -> {
                    // Declining, or dismissing in any other way, clears the selection so the same
                    // address can be chosen again; selectAddress ignores a repeat of the current
                    // selection.
                    selectedAddress = null;
                    dialog.dismiss();
                });


                staticMapDialog.setOnDismissListener((DialogInterface.OnDismissListener) dialog -> selectedAddress = null);

                staticMapDialog.show();
            }

        });



    }

    final void resetSearch() {
        searchView.clearFocus();
        searchView.closeSearch();
        loadSavedAddresses();
    }

    final void loadSavedAddresses() {

        UserService.runInBackground(() -> {

            List<DeliveryAddress> addresses = UserManager.getInstance().getDeliveryAddresses();

            for (DeliveryAddress address : addresses) {
                // Adds a trailing comma to each city before display, so "Austin" becomes
                // "Austin,".
                String update = address.getCity() + ",";
                address.setCity(update);
            }

            UserService.runOnMainThread(result -> {
                tvDeliverToAddress.setVisibility(View.VISIBLE);
                // true means picking a saved address opens the next screen directly, without the
                // map.
                showAddresses(addresses,true);
            });

        });


    }

    /**
     * Runs from selectAddress's background task because the Geocoder lookup blocks.
     */
    private void geocodeSelectedAddress() {
        Geocoder geocoder = new Geocoder(this);
        List<Address> list;
        try {
            // Asks for at most one match.
            list = geocoder.getFromLocationName(selectedAddress.getCompleteAddress(), 1);
            // no match keeps the previous coordinates
            if (list == null || list.isEmpty()) {
                return;
            }
            Address address = list.get(0);

            if (address != null) {
                // The coordinates change only when both are present; an IOException is printed and
                // also leaves the old values in place.
                if (address.hasLatitude() && address.hasLongitude()) {
                    latitude = address.getLatitude();
                    longitude = address.getLongitude();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    public void openSearchDeliveryAddress() {
        // Does nothing when no address is selected, for example after the map dialog was declined.
        if (selectedAddress != null) {
            Bundle bundle = new Bundle();
            // The store is passed on unchanged from this activity's own extras, and the complete
            // address is also saved in KeyValueStore under "deliveryAddress".
            bundle.putParcelable("deliveryAddress", Parcels.wrap(selectedAddress));
            bundle.putParcelable("store", Parcels.wrap(getStore()));
            KeyValueStore.putString("deliveryAddress", selectedAddress.getCompleteAddress());
            bundle.putBoolean("isChangingOrder", isChangingOrder());

            Navigator.openWithExtras(this, SearchDeliveryAddressActivity.class, bundle);
        }
    }

    private boolean isChangingOrder() {
        // Read from this screen's extras and forwarded unchanged to the next screen.
        return Navigator.getExtras(this).getBoolean("isChangingOrder");
    }


    private void setupSearch() {
        loadSuggestions();
        searchView.setBackButtonClickable(false);
        searchView.setBackIcon(getResources().getDrawable(R.drawable.location_icon_gray));
        searchView.setEllipsize(true);
        searchView.setVoiceSearch(false);
        searchView.setActivity(this);
        searchView.setSubmitOnClick(true);
        searchView.clearFocus();
        ColorDrawable back = new ColorDrawable(androidx.core.content.ContextCompat.getColor(this, R.color.colorAction));
        searchView.setSuggestionBackground(back);
        searchView.setOnClickListener((View v) -> {
            searchView.showSearch();
        });

        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnSearchViewListener(new SearchViewListener(this));
    }

    /**
     * Copies the suggestion texts into an array, in list order, for the search view; an empty list
     * gives an empty array.
     */
    private void loadSuggestions() {
        List<Suggestion> addresses = SuggestionManager.getInstance().getSuggestions();
        String[] addressStrings = new String[addresses.size()];

        int i = 0;

        for (Suggestion address : addresses) {
            addressStrings[i] = address.getText();
            i++;
        }

        searchView.setSuggestions(addressStrings);
    }

    protected Store getStore() {
        return (Store) Parcels.unwrap(Navigator.getExtras(this).getParcelable("store"));
    }


    private void showAddresses(List<DeliveryAddress> addresses,boolean launchSearchOnSelectedAddress) {
        // A new layout manager and adapter are created on every call, replacing the previous list
        // entirely.
        rvDeliveryAddress.setLayoutManager(new LinearLayoutManager(this));
        deliveryAddressAdapter = new DeliveryAddressAdapter(this, addresses, launchSearchOnSelectedAddress);
        launchSearchOnSelect = launchSearchOnSelectedAddress;
        rvDeliveryAddress.setAdapter(deliveryAddressAdapter);
    }

    public void selectAddress(DeliveryAddress address) {

        // Choosing the current address again (compared by equals) is ignored, so no second geocode
        // or dialog starts.
        if (selectedAddress != null && address.equals(selectedAddress)) {
            return;
        }

        this.selectedAddress = address;

        // Redraws the list so it reflects the new selection; the adapter is null until a list has
        // been shown.
        if (deliveryAddressAdapter != null)
            deliveryAddressAdapter.notifyDataSetChanged();

        UserService.runInBackground(() -> {
            geocodeSelectedAddress();

            UserService.runOnMainThread(result -> {
                // The flag is read after geocoding, so it reflects the list on screen at that
                // moment.
                if(launchSearchOnSelect){
                    openSearchDeliveryAddress();
                }
                else {
                    showMapDialog();
                }
            });
        });

    }


}
