/*
 * Collects the last delivery details for an address passed in through show. It shows the address
 * and geocodes it to a latitude and longitude. On Proceed it builds completeAddress from the
 * second street line and the special instructions, and saves the full address text in shared
 * preferences under "deliveryAddress". The flow then branches: an order change opens
 * OrderChangeTypeActivity, a stored "storeExtRef" opens OrderTimingActivity, and otherwise a
 * StoreHomeAlternativeFragment is placed on the page. onCreate registers the activity in
 * OrderService's deliveryTempActivities map under "DeliveryDetailsActivity" before setting up the
 * views.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Delivery;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Services.OrderService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.OrderChangeTypeActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.OrderTimingActivity;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeAlternativeFragment;
import com.seltatix.apps.NomNomStock.databinding.ActivityDeliveryDetailsBinding;

import java.io.IOException;
import java.util.List;

import rx.Subscription;

public class DeliveryDetailsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These keep their previous values, 0.0 before any success, when geocoding finds nothing or
     * fails.
     */
    private double latitude;
    private double longitude;
    private ActivityDeliveryDetailsBinding binding;

    /**
     * Asks for at most one match and uses it only when it has both coordinates. A null or empty
     * result, or an IOException, leaves the fields as they were.
     */
    private void geocodeAddress() {
        Geocoder fwdGeocoder = new Geocoder(this);
        try {
            List<Address> results = fwdGeocoder.getFromLocationName(getDeliveryAddress().getCompleteAddress(), 1);
            Address address = results != null && !results.isEmpty() ? results.get(0) : null;
            if (address != null && address.hasLatitude() && address.hasLongitude()) {
                latitude = address.getLatitude();
                longitude = address.getLongitude();
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * Runs from onCreate, so the Geocoder lookup happens synchronously while the screen is being
     * set up.
     */
    private void setupViews() {
        displayAddressText();

        geocodeAddress();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }


    private boolean isChangingOrder() {
        // Bundle.getBoolean gives false when the key is absent, so a missing flag takes the
        // not-changing branch in onClick.
        return TransitionManager.getBundle(this).getBoolean("isChangingOrder");
    }



    /**
     * Upper-cases the first letter of street and city, so "main st" becomes "Main st". The street
     * must be non-empty, because substring(0,1) throws on an empty string; an empty city stays empty.
     */
    private void displayAddressText() {
        binding.address1.setText(getDeliveryAddress().getStreetAddress().substring(0,1).toUpperCase()+getDeliveryAddress().getStreetAddress().substring(1));
        binding.address2.setText(getDeliveryAddress().getCity().isEmpty() ? "" : getDeliveryAddress().getCity().substring(0,1).toUpperCase()+getDeliveryAddress().getCity().substring(1));
    }


    public static void show(Activity activity, DeliveryAddress deliveryAddress) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("deliveryAddress", org.parceler.Parcels.wrap(deliveryAddress));
        TransitionManager.startActivity(activity, DeliveryDetailsActivity.class, bundle);
    }
    /**
     * Reads a Parceler-wrapped Store under "store" from the same bundle that holds the address.
     */
    protected Store getStore() {
        return org.parceler.Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("store"));
    }


    Subscription subscription;

    /**
     * Set in onClick before loadStoreFragment reads it or it is passed on to the next screen.
     */
    DeliveryAddress completeAddress;
    public DeliveryAddress getCompleteAddress() {
        return completeAddress;
    }

    public void setCompleteAddress(DeliveryAddress completeAddress) {
        this.completeAddress = completeAddress;
    }
    public DeliveryAddress getDeliveryAddress(){
        return org.parceler.Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("deliveryAddress"));
    }

    public void loadStoreFragment(){

        // The placeholder is made visible before the fragment replaces its contents. The fragment
        // gets DeliveryMode.Delivery and the completed address.
        binding.storeFragmentPlaceholder.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.storeFragmentPlaceholder,
                StoreHomeAlternativeFragment.getInstance(true, DeliveryMode.Delivery, getCompleteAddress()));
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnProceed) {
            String streetAddressPart2 = binding.etStreetAddress.getText().toString();
            String speialInstructions = binding.etSpecialAddress.getText().toString();
            completeAddress = getDeliveryAddress();
            // Joins the optional second line with a comma: "12 Main St" plus "Apt 4" gives "12
            // Main St, Apt 4", and an empty second line leaves the street unchanged.
            completeAddress.setStreetAddress(completeAddress.getStreetAddress() + (streetAddressPart2.equals("") ? "" : ", " + streetAddressPart2));

            completeAddress.setSpecialInstructions(speialInstructions);

            // use the logged-in user's contact number when one is set
            if (UserService.sharedInstance().getLoggedInUser()!=null && !TextUtils.isEmpty(UserService.sharedInstance().getLoggedInUser().getContactNumber())){
                getDeliveryAddress().setPhoneNumber(UserService.sharedInstance().getLoggedInUser().getContactNumber());
            }
            // Stores the text of the completed address, including the appended second line, before
            // either branch runs.
            NomNomSharedPreferenceHandler.put("deliveryAddress",completeAddress.getCompleteAddress());
            if (isChangingOrder()) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("deliveryAddress", org.parceler.Parcels.wrap(getCompleteAddress()));
                TransitionManager.startActivity(this, OrderChangeTypeActivity.class, bundle);
            }

            else {

                // A non-null "storeExtRef" preference skips choosing a store and goes straight to
                // timing with getStore().
                if (NomNomSharedPreferenceHandler.getString("storeExtRef", null) != null) {
                    OrderTimingActivity.show(this, getStore(), getCompleteAddress());
                } else {
                    loadStoreFragment();
                }
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =ActivityDeliveryDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        OrderService.sharedInstance().deliveryTempActivities.put("DeliveryDetailsActivity", this);
        setupViews();
        setTitle(getString(R.string.delivery_details));
        // The Proceed button routes to onClick, which checks the view id before acting.
        findViewById(R.id.btnProceed).setOnClickListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (subscription != null) subscription.unsubscribe();
    }

    public String googleStaticAPIUrl = "https://maps.google.com/maps/api/staticmap?center=";
}
