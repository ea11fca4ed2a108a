/*
 * Lets the user pick a delivery address, either from saved addresses loaded through UserService or
 * from place suggestions typed into the search box, and then checks whether a nearby store can
 * deliver there. Typing calls triggerAddressSearch, whose results are parsed into DeliveryAddress
 * rows. Picking a row calls onCheckChanged, which geocodes a search result to fill its street,
 * city and zip before running checkDeliveryAvailability. That check finds nearby stores and keeps
 * the first one; on success a tick animation plays, and its end navigates on with the address and
 * store. The fields selectedDeliveryAddress, selectedStore, addressAdapter and
 * showingSavedAddresses carry state between these asynchronous steps, so the order of the steps
 * matters.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Delivery;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.libraries.places.api.Places;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.LocationBounds;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Services.OrderService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreService;
import com.seltatix.apps.NomNomStock.Network.Services.StoresAndRegion;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Utils.UserLocation;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffActivity;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeAlternativeFragment;
import com.seltatix.apps.NomNomStock.databinding.FragmentOrderDeliveryBinding;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderDeliveryFragment extends Fragment {
    AutoCompleteTextView searchView;
    RecyclerView searchResultsList;
    ConstraintLayout addressErrorLayout;
    ConstraintLayout addressCheckLayout;
    AppCompatImageView backButton;
    /**
     * The address the user picked. It is set in onCheckChanged, filled in by onAddressGeocoded,
     * read by the availability check and by navigation, and reset to null when the search text is
     * emptied.
     */
    public DeliveryAddress selectedDeliveryAddress;
    private Store selectedStore;
    /**
     * Points to whichever adapter was built last, either for saved addresses or for search
     * results. It is replaced on every list setup, so holders of an older adapter no longer match
     * this field.
     */
    public DeliveryAddressAdapter addressAdapter;
    FragmentOrderDeliveryBinding binding;
    View rootView;
    RecyclerView savedAddressList;
    TextView savedAddressLabel;
    ImageView clearSearchIcon;
    /**
     * True when the current adapter lists saved addresses. onCheckChanged reads it to decide
     * whether a picked row can skip geocoding.
     */
    private boolean showingSavedAddresses;
    AppCompatImageView closeButton;
    /**
     * The stores near the geocoded address after filtering for delivery hours. Only its first
     * element becomes selectedStore.
     */
    private List nearbyStores;
    private final String emptyText = "";
    private final String placeholderText = "";
    NomNomTextView subTitle, checkingAvailabilityText;
    LottieAnimationView progressBar, deliveryTickAnimation;
    public String googleStaticAPIUrl = "https://maps.google.com/maps/api/staticmap?center=";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentOrderDeliveryBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        // Stores the host activity in OrderService's shared deliveryTempActivities under the key
        // "OrderDeliveryActivity", so code outside this fragment can reach it.
        OrderService.sharedInstance().deliveryTempActivities.put("OrderDeliveryActivity", getActivity());
        Places.initializeWithNewPlacesApiEnabled(requireContext(), "YOUR_GOOGLE_PLACES_API_KEY");
        savedAddressList = rootView.findViewById(R.id.recyclerView);
        searchResultsList = rootView.findViewById(R.id.recyclerView_search);
        searchView = rootView.findViewById(R.id.searchView);
        savedAddressLabel = rootView.findViewById(R.id.savedAddress);
        savedAddressLabel.setVisibility(View.GONE);
        addressErrorLayout = rootView.findViewById(R.id.lay_address_error);
        addressCheckLayout = rootView.findViewById(R.id.lay_address_check);
        deliveryTickAnimation = rootView.findViewById(R.id.dlivery_tick);
        progressBar = rootView.findViewById(R.id.progress_bar_new);
        subTitle = rootView.findViewById(R.id.sub_title);
        checkingAvailabilityText = rootView.findViewById(R.id.checking_availability);
        backButton = rootView.findViewById(R.id.backBtn);
        closeButton = rootView.findViewById(R.id.closeBtn);
        clearSearchIcon = rootView.findViewById(R.id.searchViewClearIcon);
        // Saved addresses are requested for every user; only the label's visibility below depends
        // on authentication.
        loadSavedAddresses();
        if (UserService.sharedInstance().isUserAuthenticated())
            savedAddressLabel.setVisibility(View.VISIBLE);
        else
            savedAddressLabel.setVisibility(View.GONE);

        // Clearing the text goes through the TextWatcher below, which resets the error state, the
        // selection and the lists.
        clearSearchIcon.setOnClickListener(view -> clearSearchText(view));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(v).navigateUp();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns RESULT_CANCELED to whatever started the host activity and closes the
                // whole flow, not just this screen.
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
            }
        });

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-enables touch focus after onCheckChanged turned it off, so that text typed
                // next starts searches again.
                searchView.setFocusableInTouchMode(true);
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable editable) {
                // An empty box undoes every result of a previous search or selection: error views
                // and results are hidden, the box gets its gray style back, and
                // selectedDeliveryAddress becomes null, which also stops a pending tick animation
                // from navigating.
                if (editable == null || editable.length() == 0) {
                    binding.stateErrorContainer.setVisibility(View.GONE);
                    addressErrorLayout.setVisibility(View.GONE);
                    addressCheckLayout.setVisibility(View.GONE);
                    searchResultsList.setVisibility(View.GONE);
                    searchView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_outlined_search_button_gray));
                    searchView.setTextColor(getActivity().getColor(R.color.storeTagDisabledText));
                    selectedDeliveryAddress = null;
                    if (UserService.sharedInstance().isUserAuthenticated()) {
                        // Signed-in users get their saved list reloaded. Others have whatever rows
                        // the current adapter shows cleared, which may be search results.
                        refreshSavedAddresses();
                    } else {
                        if (addressAdapter != null) {
                            addressAdapter.addresses.clear();
                            addressAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Touch focus is off only while onCheckChanged writes a picked address into
                    // the box. Checking it keeps that programmatic setText from starting a new
                    // search for the text it just wrote.
                    if (searchView.isFocusableInTouchMode()) {
                        triggerAddressSearch(editable.toString());
                    }
                }
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Resets the icon each time, because onAddressGeocoded may have swapped it for the
                // error icon.
                clearSearchIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.clear_cross_icon));
                if (s.length() != 0) {
                    clearSearchIcon.setVisibility(View.VISIBLE);
                } else {
                    clearSearchIcon.setVisibility(View.GONE);
                    // Once the box is empty, focus is restored so that later typing searches
                    // again.
                    searchView.setFocusableInTouchMode(true);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The tick listener is removed before the animations are cancelled: a cancel reports the
        // animation's end, and onAnimationEnd would navigate with a destroyed rootView.
        deliveryTickAnimation.removeAllAnimatorListeners();
        deliveryTickAnimation.cancelAnimation();
        progressBar.cancelAnimation();
    }

    private void loadSavedAddresses() {
        // fetchSavedAddresses runs in the block given to AsyncLoader.load and hands its list back
        // through AsyncLoader.loadOnUIThread.
        AsyncLoader.load(this::fetchSavedAddresses);
    }

    /**
     * Fragment arguments take priority. The activity bundle from TransitionManager is read only
     * when the fragment has no arguments at all, so arguments that lack the key yield false rather
     * than falling back.
     */
    private boolean isChangingOrder() {
        boolean isChangingOrder = false;
        if (this.getArguments() != null) {
            isChangingOrder = this.getArguments().getBoolean("isChangingOrder");
        } else {
            isChangingOrder = TransitionManager.getBundle(getActivity()).getBoolean("isChangingOrder");
        }
        return isChangingOrder;
    }

    /**
     * Same lookup order as isChangingOrder, for the "fromBasket" flag: arguments first, else the
     * activity bundle, and false when the key is absent.
     */
    private boolean isFromBasket() {
        boolean match = false;
        if (this.getArguments() != null) {
            match = this.getArguments().getBoolean("fromBasket");
        } else {
            match = TransitionManager.getBundle(getActivity()).getBoolean("fromBasket");
        }
        return match;
    }

    private void showSavedAddresses(List addresses, Exception error) {
        savedAddressLabel.setVisibility(View.VISIBLE);
        savedAddressList.setVisibility(View.VISIBLE);
        subTitle.setVisibility(View.VISIBLE);
        searchResultsList.setVisibility(View.GONE);
        // Passing true marks the adapter as holding saved addresses, so picking a row later goes
        // straight to the availability check.
        setupSavedAddressList(addresses, true);
    }

    private void fetchSavedAddresses() throws Exception {
        List addresses = UserService.sharedInstance().getDeliveryAddresses();
        for (Object o : addresses) {
            DeliveryAddress address = (DeliveryAddress) o;
            // Appends a comma to each freshly fetched city, so "Austin" becomes "Austin,". A new
            // list is fetched on every reload, so the comma is not added twice to the same
            // objects.
            address.setCity(address.getCity() + ",");
        }
        AsyncLoader.loadOnUIThread(error -> showSavedAddresses(addresses, error));
    }

    private void refreshSavedAddresses() {
        loadSavedAddresses();
    }

    /**
     * The spinner shows while the background block geocodes the address, finds stores near it and
     * keeps the first one that survives the delivery filter. The completion block then shows
     * either the tick or the error layout, and any exception becomes an error alert.
     */
    private void checkDeliveryAvailability() {
        addressCheckLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.playAnimation();
        deliveryTickAnimation.setVisibility(View.GONE);
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                LocationBounds bounds = UserLocation.geocodeLocation(selectedDeliveryAddress.getAddressWithoutZipCode(), getActivity());
                StoresAndRegion region = StoreService.sharedInstance().storesNearLocation(bounds.getLocation(), DataOrigin.OriginalData);
                nearbyStores = NomNomUtils.filterAndGetHoursForStores(region.stores, DeliveryMode.Delivery);
                // An empty filtered list leaves selectedStore null, which the completion block
                // treats as "no delivery".
                selectedStore = nearbyStores.isEmpty() ? null : (Store) nearbyStores.get(0);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                if (error == null) {
                    // A store counts as available if it either delivers itself or supports
                    // dispatch.
                    if (selectedStore != null && (selectedStore.canDeliver() || selectedStore.isSupportsDispatch())) {
                        searchResultsList.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        progressBar.cancelAnimation();
                        addressCheckLayout.setVisibility(View.VISIBLE);
                        deliveryTickAnimation.setVisibility(View.VISIBLE);
                        checkingAvailabilityText.setText(R.string.delivery_available);
                        // The fragment may already be detached when the background work finishes,
                        // so the colour is applied only while a context exists.
                        if (getContext() != null) {
                            checkingAvailabilityText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
                        }
                        // Navigation waits for the tick animation to finish; onDestroyView removes
                        // this listener so a cancel cannot trigger it.
                        deliveryTickAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(@NonNull Animator animation) {
                                // The search text may have been cleared during the animation,
                                // which nulls the address, so navigation is skipped.
                                if (selectedDeliveryAddress == null) {
                                    return;
                                }
                                Bundle bundles = new Bundle();
                                bundles.putParcelable("deliveryAddress", Parcels.wrap(selectedDeliveryAddress));
                                bundles.putParcelable("store", Parcels.wrap(selectedStore));
                                // The complete address is also saved to shared preferences under
                                // "deliveryAddress", so it outlives this navigation.
                                NomNomSharedPreferenceHandler.put("deliveryAddress", selectedDeliveryAddress.getCompleteAddress());
                                bundles.putBoolean("isFromOrderChangeTypeActivity", isFromBasket());
                                bundles.putBoolean("isChangingOrder", isChangingOrder());
                                boolean isHandOff = requireActivity() instanceof HandoffActivity;
                                // The host activity picks the navigation graph: a HandoffActivity
                                // uses one action id, any other host the second.
                                Navigation.findNavController(rootView).navigate(isHandOff ? R.id.action_orderDeliveryFragment_to_searchDeliveryAddressFragment : R.id.action_orderDeliveryFragment2_to_searchDeliveryAddressFragment2, bundles);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        deliveryTickAnimation.playAnimation();
                    } else {
                        progressBar.setVisibility(View.GONE);
                        progressBar.cancelAnimation();
                        addressCheckLayout.setVisibility(View.GONE);
                        searchResultsList.setVisibility(View.GONE);
                        searchView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_outlined_search_button_red));
                        addressErrorLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    NomNomUtils.showErrorAlert(getActivity(), error);
                }
            }
        });
    }

    /**
     * Shows a non-cancelable confirm dialog. On yes, the row is removed from the shown list and
     * the adapter first; only then is the server delete started in the background.
     */
    protected void showDeleteAddressDialog(DeliveryAddress address, List addresses, int position) {
        View view = getLayoutInflater().inflate(R.layout.custom_dialog_delete_address, null);
        view.setBackground(getActivity().getDrawable(R.color.gray_tips));
        Button yesButton = (Button) view.findViewById(R.id.delete);
        Button noButton = (Button) view.findViewById(R.id.cancel);
        AlertDialog.Builder aleBuilder = new AlertDialog.Builder(getActivity());
        aleBuilder.setView(view);
        aleBuilder.setCancelable(false);
        AlertDialog alertDialog = aleBuilder.create();
        alertDialog.show();
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addresses.remove(address);
                // position must still match the address's index in addresses, or the adapter
                // animates the wrong row.
                addressAdapter.notifyItemRemoved(position);
                removeAddress(address);
                alertDialog.dismiss();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    private void removeAddress(DeliveryAddress address) {
        // Runs in the background with no completion block, so the removed row stays hidden
        // whatever the server call returns.
        AsyncLoader.load(() -> UserService.sharedInstance().deleteDeliveryAddress(address));
    }

    /**
     * An alternative to the tick-animation path. It takes the store from the activity bundle via
     * getStore, not from selectedStore, and starts SearchDeliveryAddressFragment through
     * TransitionManager; without a selected address it does nothing.
     */
    public void proceed() {
        if (selectedDeliveryAddress != null) {
            Bundle bundles = new Bundle();
            bundles.putParcelable("deliveryAddress", Parcels.wrap(selectedDeliveryAddress));
            bundles.putParcelable("store", Parcels.wrap(getStore()));
            NomNomSharedPreferenceHandler.put("deliveryAddress", selectedDeliveryAddress.getCompleteAddress());
            bundles.putBoolean("isChangingOrder", isChangingOrder());
            TransitionManager.startActivity(getActivity(), SearchDeliveryAddressFragment.class, bundles);
        }
    }

    /**
     * Entry point for the availability check, used by both the saved-address and the
     * geocoded-search paths. It does nothing without a selected address.
     */
    public void proceed1() {
        if (selectedDeliveryAddress != null) {
            try {
                checkDeliveryAvailability();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unwraps the Parcels-wrapped "store" entry of the host activity's bundle.
     */
    protected Store getStore() {
        return Parcels.unwrap(TransitionManager.getBundle(getActivity()).getParcelable("store"));
    }

    /**
     * Shows the placeholder and swaps in a StoreHomeAlternativeFragment for delivery mode and the
     * current address, using the activity's fragment manager.
     */
    public void loadStoreFragment() {
        binding.storeFragmentPlaceholder.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.storeFragmentPlaceholder, StoreHomeAlternativeFragment.getInstance(true, DeliveryMode.Delivery, selectedDeliveryAddress));
        fragmentTransaction.commit();
    }

    private void clearSearchText(View view) {
        searchView.getText().clear();
    }

    public void onCheckChanged(DeliveryAddress address) {
        // Turning touch focus off before setText makes the TextWatcher skip a search for the
        // address being written in.
        searchView.setFocusableInTouchMode(false);
        searchView.setText(address.getAddressWithoutZipCode());
        searchView.setSelection(searchView.getText().length());
        // Picking the already selected address again changes nothing beyond refilling the text.
        if (!address.equals(selectedDeliveryAddress)) {
            selectedDeliveryAddress = address;
            // Saved addresses already hold full fields, so they go straight to the check and the
            // saved list is hidden. Search results first need geocoding for street, city and zip.
            if (showingSavedAddresses) {
                proceed1();
                savedAddressList.setVisibility(View.GONE);
                savedAddressLabel.setVisibility(View.GONE);
            } else {
                AsyncLoader.load(this::geocodeSelectedAddress);
            }
        }
    }

    private void geocodeSelectedAddress() throws Exception {
        // Runs in the background and returns a map of address parts for the selected address; the
        // map is handed to the UI thread below.
        HashMap address = UserLocation.getFullAddress(selectedDeliveryAddress, getActivity());
        AsyncLoader.loadOnUIThread(error -> onAddressGeocoded(address, error));
    }

    private void onAddressGeocoded(HashMap address, Exception error) {
        // A missing "streetNumber" key falls back to emptyText and so takes the error branch,
        // which marks the box red and shows the error icon.
        String streetNumber = address.containsKey("streetNumber") ? (String) address.get("streetNumber") : emptyText;
        // An address without a street number is shown as an error
        if (streetNumber.equals(emptyText)) {
            binding.stateErrorContainer.setVisibility(View.VISIBLE);
            clearSearchIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.error_icon));
            searchView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_outlined_search_button_red));
            searchView.setTextColor(getActivity().getColor(R.color.red));
            searchResultsList.setVisibility(View.GONE);
        } else {
            String streetAddress = address.containsKey("streetAddress") ? (String) address.get("streetAddress") : emptyText;
            // Joins city and upper-cased state: "Springfield" and "il" become "Springfield, IL". A
            // missing state still leaves "Springfield, " followed by emptyText, and a missing city
            // drops the state too.
            String city = address.containsKey("city") ? ((String) address.get("city")) + ", " + (address.containsKey("state") ? (String) address.get("state") : emptyText).toUpperCase() : emptyText;
            String zipCode = address.containsKey("zipCode") ? (String) address.get("zipCode") : emptyText;
            // Overwrites the fields of the selected DeliveryAddress object itself, so the adapter
            // row it came from sees the new values as well.
            selectedDeliveryAddress.setStreetAddress(streetAddress);
            selectedDeliveryAddress.setCity(city);
            selectedDeliveryAddress.setZipCode(zipCode);
            searchResultsList.setVisibility(View.GONE);
            proceed1();
        }
    }

    /**
     * A single-method callback for handing a newly chosen DeliveryAddress to a listener.
     */
    public interface SelectedDeliveryAddress {
        void newSelectedDeliveryAddress(DeliveryAddress deliveryAddress);
    }

    private void triggerAddressSearch(String string) {
        // Called on each keystroke while touch focus is on; each call starts its own background
        // search.
        AsyncLoader.load(() -> fetchSearchAddresses(string));
    }

    private void showSearchResults(List results, Exception error) {
        savedAddressLabel.setVisibility(View.GONE);
        savedAddressList.setVisibility(View.GONE);
        subTitle.setVisibility(View.GONE);
        addressErrorLayout.setVisibility(View.GONE);
        addressCheckLayout.setVisibility(View.GONE);
        searchResultsList.setVisibility(View.VISIBLE);
        // Passing false marks these rows as search results, so picking one goes through geocoding
        // first.
        setupSearchResultList(results, false);
    }

    private void fetchSearchAddresses(String string) throws Exception {
        // An empty list that the search callback fills through parseSearchResults, which then
        // posts it to the UI.
        List results = new ArrayList();
        UserLocation.getSearchAddress(string, getActivity(), listResults -> {
            parseSearchResults(results, listResults);
        });
    }

    private void parseSearchResults(List addresses, List results) {
        int index = 0;
        for (Object resultObj : results) {
            HashMap result = (HashMap) resultObj;
            if (result.containsKey("description")) {
                // Splits the description at its first comma only: "12 Main St, Springfield, IL,
                // USA" gives "12 Main St" and "Springfield, IL, USA". A description with no comma
                // yields one part and is skipped.
                String[] stringArray = result.get("description") != null ? result.get("description").toString().split(",", 2) : null;
                if (stringArray != null && stringArray.length >= 2) {
                    // The first part becomes the street line and the rest the city line; the
                    // result's place_id is kept. index counts only kept rows, so ids stay
                    // contiguous from 0.
                    addresses.add(new DeliveryAddress(index, emptyText, stringArray[0].trim(), stringArray[1].trim(), emptyText, emptyText, emptyText, result.get("place_id").toString()));
                    index++;
                }
            }
        }
        AsyncLoader.loadOnUIThread(error -> showSearchResults(addresses, error));

    }

    private void setupSavedAddressList(List deliveryAddresses, boolean saveItem) {
        // Set up RecyclerView and its adapter
        savedAddressList.setBackground(null);
        // This setup runs on every reload of saved addresses, so the divider is added only once;
        // otherwise dividers would stack.
        if (savedAddressList.getItemDecorationCount() == 0) {
            savedAddressList.addItemDecoration(new DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL));
        }
        savedAddressList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // A new adapter is built each time, and addressAdapter and showingSavedAddresses are
        // switched over together so that onCheckChanged reads a consistent pair.
        addressAdapter = new DeliveryAddressAdapter(this, deliveryAddresses, saveItem);
        showingSavedAddresses = saveItem;
        savedAddressList.setAdapter(addressAdapter);
    }

    private void setupSearchResultList(List results, boolean saveItem) {
        // Set up RecyclerView and its adapter
        searchResultsList.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.rounded_outlined_search_button_gray));
        searchResultsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Replaces addressAdapter with the search-result adapter, so the delete dialog and the
        // empty-text reset act on these rows until saved addresses load again.
        addressAdapter = new DeliveryAddressAdapter(this, results, saveItem);
        showingSavedAddresses = saveItem;
        searchResultsList.setAdapter(addressAdapter);
    }
}
