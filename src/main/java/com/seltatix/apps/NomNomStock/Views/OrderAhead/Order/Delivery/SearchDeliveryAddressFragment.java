/*
 * Collects the delivery details for an address handed in through the fragment arguments. It shows
 * the street, city and zip, fills in the stored building and the logged-in user's phone number,
 * and checks the phone when that field loses focus. The done button checks the phone again, then
 * writes the phone, building and instructions onto both the user and the address. It saves them
 * with the user's name and email in shared preferences, passes the address to the checkout service
 * and queues a background save of the dispatch address. Two argument flags choose where it goes
 * next: back to the order-type change screen with a broadcast, on to the delivery order screen
 * when an order is being changed, or on to order timing.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Delivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.navigation.Navigation;

import com.google.gson.Gson;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.FormValidator;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffActivity;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeAlternativeFragment;
import com.seltatix.apps.NomNomStock.databinding.ActivitySearchDeliveryAddress1Binding;

import org.parceler.Parcels;

import java.util.Locale;

public class SearchDeliveryAddressFragment extends Fragment implements View.OnClickListener, TextWatcher {
    /**
     * Set from the arguments by populateFields, which onCreateView runs, so it is in place before
     * any click; onClick edits this object and saveDeliveryAddress persists it.
     */
    DeliveryAddress deliveryAddress;
    User user;
    /**
     * Overwritten with a fresh unwrap of the "store" argument each time getStore is called.
     */
    Store store;
    View rootView;
    /**
     * Holds the contact number as formatted for the phone field; stays "" when the user has no
     * contact number.
     */
    private String formattedPhone = "";
    private ActivitySearchDeliveryAddress1Binding binding;


    /**
     * Bundle.getBoolean gives false when the key is absent, so a caller that omits the flag gets
     * the timing path in onClick.
     */
    private boolean isChangingOrder() {
        return getArguments().getBoolean("isChangingOrder");
    }

    private boolean isFromOrderChangeTypeActivity() {
        return getArguments().getBoolean("isFromOrderChangeTypeActivity");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Called through AsyncLoader.load from saveDeliveryAddress, so exceptions go to the loader
     * rather than the click handler; it checks that the arguments carry an address but sends the
     * edited field.
     */
    private void saveDispatchAddress() throws Exception {
        if (getDeliveryAddress() != null) {
            CheckoutService.sharedInstance().setDispatchAddress(deliveryAddress);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout for this fragment
        binding = ActivitySearchDeliveryAddress1Binding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        binding.doneButton.setOnClickListener(this);
        user = UserService.sharedInstance().getLoggedInUser();
        // Must run after binding and user are set, because populateFields writes into the bound
        // views and reads the user's contact number.
        refreshFields();
        binding.txIntruction.setHint(R.string.delivery_instruction_hint);

        // Moves the hint between the text layout and the field: on focus the floating label reads
        // "Delivery Instructions" and the inner hint is cleared so the two never show at once; on
        // blur both are restored from resources.
        binding.txIntruction.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.textLayout.setHintEnabled(true);
                    binding.textLayout.setHint("Delivery Instructions");
                    binding.txIntruction.setHint("");
                } else {
                    binding.textLayout.setHint("" + getString(R.string.delivery_instruction_lable));
                    binding.txIntruction.setHint(R.string.delivery_instruction_hint1);
                }

            }
        });
        // Both the change link and the back button pop the navigation back stack, leaving this
        // screen without saving anything.
        binding.change.setOnClickListener(it -> Navigation.findNavController(it).popBackStack());
        binding.backBtn.setOnClickListener(it -> Navigation.findNavController(it).popBackStack());

        // Finishes the whole host activity with RESULT_CANCELED, so whoever started it sees the
        // flow abandoned.
        binding.closeBtn.setOnClickListener(it -> {
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        });
        // Validating on blur shows the error as soon as the user leaves the field, before done is
        // pressed.
        binding.mobileTextInputLayout.getIdEdit().setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                validatePhone();
            }
        });
        return rootView;
    }


    public DeliveryAddress getDeliveryAddress() {
        // Unwraps the Parceler-wrapped "deliveryAddress" argument; populateFields and
        // saveDispatchAddress both read it through here.
        return Parcels.unwrap(getArguments().getParcelable("deliveryAddress"));
    }

    /**
     * Only hyphens, parentheses and spaces are removed, so "555-123-4567" becomes
     * "5551234567". Returns "" when the field has no entry.
     */
    public String getPhone() {
        if (binding.mobileTextInputLayout.getEntryString() != null) {
            // For example "(555) 123-4567" becomes "5551234567"; the stripped form is what gets
            // stored on the user, the address and in preferences.
            return binding.mobileTextInputLayout.getEntryString().replace("-", "").replace("(", "").replace(")", "").replace(" ", "");
        }
        return "";
    }

    /**
     * Returns "" rather than null, so the address setter and the "addressBuilding" preference
     * always get a string.
     */
    public String getBuilding() {
        if (binding.floorTextInputLayout.getEntryString() != null) {
            return binding.floorTextInputLayout.getEntryString();
        }
        return "";
    }

    /**
     * Returns the instruction text exactly as typed, with no trimming.
     */
    public String getInstuctions() {
        if (binding.txIntruction.getText().toString() != null) {
            return binding.txIntruction.getText().toString();
        }
        return "";
    }


    /**
     * Used when building the broadcast intent and the timing arguments, so both carry the store
     * passed in.
     */
    public Store getStore() {
        store = Parcels.unwrap(getArguments().getParcelable("store"));
        return store;
    }


    private void populateFields() {
        deliveryAddress = getDeliveryAddress();


        // The label reflects where the done button leads: a change back to order type, or the date
        // and time choice.
        if (isFromOrderChangeTypeActivity()) {
            binding.doneButton.setText(getResources().getString(R.string.change_button));
        } else {
            binding.doneButton.setText(getResources().getString(R.string.choose_date_time));

        }
        if (deliveryAddress != null) {
            binding.address1.setText(deliveryAddress.getStreetAddress());
            // City and zip are joined with one space, as "Austin 78701".
            binding.address2.setText(deliveryAddress.getCity() + " " + deliveryAddress.getZipCode());
            // The building field is only filled when a non-empty value exists, so the layout keeps
            // its own empty state otherwise.
            if (deliveryAddress.getBuilding() != null && !deliveryAddress.getBuilding().isEmpty())
                binding.floorTextInputLayout.setEntryString(deliveryAddress.getBuilding());
        }
        if (user != null && user.getContactNumber() != null) {
            // Formatted with the US country code for display; any punctuation added here is
            // stripped again by getPhone before saving.
            formattedPhone = PhoneNumberUtils.formatNumber(user.getContactNumber(), Locale.US.getCountry());
            binding.mobileTextInputLayout.setEntryString(formattedPhone);
        }


    }


    private void refreshFields() {
        populateFields();
    }

    /**
     * Stores the address as JSON under a resource-named key, then passes it to the checkout
     * service; an exception from that call is printed and swallowed, so the click flow still
     * navigates.
     */
    private void saveDeliveryAddress() {
        if (deliveryAddress != null) {
            String deliveryAddressJSON = new Gson().toJson(deliveryAddress);
            NomNomSharedPreferenceHandler.put(
                    getString(R.string.selectedDeliveryAddress), deliveryAddressJSON);
            try {
                CheckoutService.sharedInstance().setDeliveryAddress(deliveryAddress);
            } catch (Exception ex) {
                ex.printStackTrace();

            }
        }
        // Queued even when deliveryAddress is null; saveDispatchAddress makes its own null check.
        AsyncLoader.load(this::saveDispatchAddress);
    }

    /**
     * Always true, so any text change enables the done button.
     */
    public boolean isAnyFieldChanged() {
        return true;
    }

    /**
     * The phone is validated again here because the blur check never runs if the field still has
     * focus when done is tapped. In both branches the user's number is set before the remote
     * update starts, and that update is skipped for guests. Nothing happens when user is null.
     */
    @Override
    public void onClick(View v) {
        if (isFromOrderChangeTypeActivity()) {

            if (validatePhone()) {


                if (user != null) {
                    user.setContactNumber(getPhone());
                    if (UserService.sharedInstance().isUserAuthenticated()) {
                        updateUserRemotely(user);
                    }
                    NomNomSharedPreferenceHandler.put("userFirstName", user.getFirstName());
                    NomNomSharedPreferenceHandler.put("userLastName", user.getLastName());
                    NomNomSharedPreferenceHandler.put("userEmail", user.getEmailAddress());
                    NomNomSharedPreferenceHandler.put("userPhoneNumber", user.getContactNumber());
                    deliveryAddress.setSpecialInstructions(getInstuctions());
                    deliveryAddress.setPhoneNumber(getPhone());
                    deliveryAddress.setBuilding(getBuilding());

                    NomNomSharedPreferenceHandler.put(
                            "addressBuilding", getBuilding());
                    NomNomSharedPreferenceHandler.put(
                            "addressInstructions", getInstuctions());
                    NomNomSharedPreferenceHandler.put(
                            "addressPhone", getPhone());
                    saveDeliveryAddress();

                    // The broadcast carries the edited address under "extra" and the store, using
                    // the UpdateDeliveryAddress action.
                    Intent intent = new Intent(NomNomNotificationTypes.UpdateDeliveryAddress.val);
                    intent.putExtra("extra", Parcels.wrap(deliveryAddress));
                    intent.putExtra("store", Parcels.wrap(getStore()));
                    // The flag is written before navigating, so the order-type screen can read it
                    // when it opens.
                    NomNomSharedPreferenceHandler.put(getResources().getString(R.string.isfrom_delivery_details), true);
                    Navigation.findNavController(rootView)
                            .navigate(R.id.action_searchDeliveryAddressFragment2_to_orderChangeTypeFragment);
                    // Sent after navigation has been requested, through the application context,
                    // so it does not depend on this fragment staying attached.
                    NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), intent);
                }
            }

        } else {
            if (validatePhone()) {

                if (user != null) {

                    user.setContactNumber(getPhone());
                    if (UserService.sharedInstance().isUserAuthenticated()) {
                        updateUserRemotely(user);
                    }

                    deliveryAddress.setSpecialInstructions(getInstuctions());
                    deliveryAddress.setPhoneNumber(getPhone());
                    deliveryAddress.setBuilding(getBuilding());
                    NomNomSharedPreferenceHandler.put("userFirstName", user.getFirstName());
                    NomNomSharedPreferenceHandler.put("userLastName", user.getLastName());
                    NomNomSharedPreferenceHandler.put("userEmail", user.getEmailAddress());
                    NomNomSharedPreferenceHandler.put("userPhoneNumber", user.getContactNumber());
                    NomNomSharedPreferenceHandler.put(
                            "addressBuilding", getBuilding());
                    NomNomSharedPreferenceHandler.put(
                            "addressInstructions", getInstuctions());
                    NomNomSharedPreferenceHandler.put(
                            "addressPhone", getPhone());

                    saveDeliveryAddress();

                    // When changing an order, delivery mode is saved as a preference and the same
                    // argument bundle goes to the graph action; the OrderDeliveryFragment instance
                    // built here is not what navigation shows.
                    if (isChangingOrder()) {
                        NomNomSharedPreferenceHandler.put(getString(R.string.delivery_mode), DeliveryMode.Delivery.toString());
                        Fragment orderDeliveryFragment = new OrderDeliveryFragment();
                        Bundle arguments = new Bundle();
                        arguments.putSerializable("Delivery Mode", DeliveryMode.Delivery);
                        arguments.putBoolean("fromBasket", true);
                        arguments.putBoolean("isChangingOrder", true);
                        orderDeliveryFragment.setArguments(arguments);
                        Navigation.findNavController(rootView).navigate(R.id.orderChangeTypetoOrderDeliveryFragment, arguments);
                    } else {
                        Bundle arguments = new Bundle();
                        arguments.putParcelable("deliveryAddress", Parcels.wrap(deliveryAddress));
                        arguments.putParcelable("store", Parcels.wrap(getStore()));
                        // The host activity decides which graph action to use, since the handoff
                        // graph and the other graph each have their own id for the timing screen.
                        boolean handoffType = requireActivity() instanceof HandoffActivity;
                        Navigation.findNavController(rootView).navigate(handoffType ?
                                R.id.action_searchDeliveryAddressFragment_to_orderTimingFragment : R.id.action_searchDeliveryAddressFragment2_to_orderTimingFragment2, arguments);
                    }
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enables done after any edit because isAnyFieldChanged always returns true.
        if (isAnyFieldChanged()) {
            setContinueButtonState(true);
        }
    }

    /**
     * The dialog is dismissed whether the update succeeds or fails; a failure is shown as an alert.
     */
    private void updateUserRemotely(User user) {
        // The dialog is shown on the activity, not the fragment, so it outlives this screen when
        // onClick navigates right after the call.
        LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // The same User instance held by the fragment, already carrying the stripped phone
                // number, is sent.
                UserService.sharedInstance().updateUser(user);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                LoadingDialog.dismiss();
                if (exception != null)
                    NomNomUtils.showErrorAlert(getActivity(), exception);
            }
        });
    }

    /**
     * Activated and enabled are set together so the button's look and its clickability stay in
     * step.
     */
    public void setContinueButtonState(boolean isActive) {
        binding.doneButton.setActivated(isActive);
        binding.doneButton.setEnabled(isActive);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, including a return from the back stack.
        Analytics.getInstance().trackScreen("search_delivery_address_screen");
    }

    /**
     * Makes the placeholder visible first, then uses the activity's fragment manager to put a
     * delivery-mode store screen for the current address in its place.
     */
    public void loadStoreFragment() {
        binding.storeFragmentPlaceholder.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.storeFragmentPlaceholder, StoreHomeAlternativeFragment.getInstance(true, DeliveryMode.Delivery, deliveryAddress));
        fragmentTransaction.commit();
    }

    protected boolean validatePhone() {
        // The raw entry is checked, punctuation included, not the stripped form from getPhone.
        String validatePhone = binding.mobileTextInputLayout.getEntryString();

        // An empty entry and an invalid one show the same message; the raw entry is passed with 10
        // to FormValidator.isValidCellPhone.
        if (validatePhone.isEmpty()) {
            binding.mobileTextInputLayout.setErrorString(getString(R.string.validateNeedPhone));
            return false;
        } else if (!FormValidator.isValidCellPhone(validatePhone, 10)) {
            binding.mobileTextInputLayout.setErrorString(getString(R.string.validateNeedPhone));
            return false;
        }
        return true;
    }


}
