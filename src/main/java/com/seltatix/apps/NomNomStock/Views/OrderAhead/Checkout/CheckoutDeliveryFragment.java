/*
 * Lets the user pick a saved delivery address or type a new one, choose a time, and store both on
 * the current checkout basket. On the first view creation the layout is inflated, listeners are
 * attached and loadAddresses runs. fetchAddressData then gets the service's chosen address and the
 * user's saved list in the background, and the completion callback rebuilds the radio rows. Row i
 * of addressLayout stands for addresses.get(i) because refreshAddressList adds rows in list order,
 * and the click and long-press handlers rely on that. Saving validates the new-address form when
 * it is chosen, sets time and dispatch address in the background, then asks the hosting activity
 * to finish.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketTimeWanted;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseFragment;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.TextWatcher.MyPhoneTextWatcher;
import com.seltatix.apps.NomNomStock.databinding.FragmentCheckoutDeliveryBinding;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class CheckoutDeliveryFragment extends BaseFragment implements View.OnClickListener, View.OnLongClickListener {
    private FragmentCheckoutDeliveryBinding binding;

    /**
     * Address that save uses when a saved row is checked. Null means none is chosen, and
     * refreshAddressList then checks the first row.
     */
    DeliveryAddress selectedAddress = null;
    /**
     * Addresses shown as rows, in the same order as the children of addressLayout.
     */
    List<DeliveryAddress> addresses = new ArrayList<>();
    CheckoutTimeSelectorView timeSelector;
    Subscription addressLoadSubscription;
    Subscription deleteSubscription;
    /**
     * Result of the latest background fetch. It is copied into addresses only when the load ends
     * without an exception.
     */
    List<DeliveryAddress> loadedAddresses = new ArrayList<>();

    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is kept across view recreation, so inflation and listener setup happen only
        // on the first call; later calls load the addresses again.
        if (contentView == null) {
            binding = FragmentCheckoutDeliveryBinding.inflate(inflater, container, false);
            contentView = binding.getRoot();

            // Initialize content
            timeSelector = binding.timeSelectorViewCheckout.timeSelectorView;
            initViews();
            setupListeners();
        } else {
            loadAddresses();
        }

        return contentView;
    }


    /**
     * Runs in the background through loadAddresses. Only in Dispatch or Delivery mode is
     * selectedAddress replaced by the service's current address, so refreshAddressList can check
     * the matching row. In other modes the previous choice is kept.
     */
    private void fetchAddressData(Basket basket) throws Exception {
        DeliveryMode mode = DeliveryMode.fromString(basket.deliveryMode);
        if (mode == DeliveryMode.Dispatch || mode == DeliveryMode.Delivery)
            selectedAddress = CheckoutService.sharedInstance().getDeliveryAddress();
        loadedAddresses = UserService.sharedInstance().getDeliveryAddresses();
    }

    /**
     * ex is ignored; the rows are rebuilt from the addresses of the last successful load.
     */
    private void onAddressLoadError(Exception ex) {
        // On failure addresses keeps its old contents, so the rows are redrawn from the previous
        // list.
        if (ex == null)
            addresses = loadedAddresses;
        refreshAddressList();
    }

    /**
     * Completion callback for the save started in onClick. The loading dialog is dismissed first
     * in every case, and a detached fragment does nothing more. On error an alert is shown and the
     * user stays on this screen; on success the hosting CheckoutTypeActivity is finished.
     */
    private void onCheckoutSaved(Exception ex) {
        LoadingDialog.dismiss();
        if (getActivity() == null)
            return;
        if (ex != null) {
            NomNomUtils.showErrorAlert(getActivity(), ex);
            return;
        }

        ((CheckoutTypeActivity) getActivity()).finishActivity();
    }

    /**
     * With no basket nothing is loaded and the rows stay as they are. The subscription is kept so
     * onDestroyView can cancel it.
     */
    private void loadAddresses() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket == null)
            return;

        addressLoadSubscription = AsyncLoader.load(
                ()->fetchAddressData(basket),
                this::onAddressLoadError);
    }

    /**
     * Checks only the clicked radio and unchecks every other one by hand, both the new-address
     * radio and each saved-address row.
     */
    private void onAddressSelected(View view) {
        if (view.equals(binding.radioNewAddress)) {
            binding.newAddressLayout.setVisibility(View.VISIBLE);
        } else {
            binding.radioNewAddress.setChecked(false);
            binding.newAddressLayout.setVisibility(View.GONE);
        }

        // Cleared first so that picking the new-address radio, which matches no row, leaves no
        // saved address selected.
        selectedAddress = null;
        int count = binding.addressLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton addressView = binding.addressLayout.getChildAt(i).findViewById(R.id.radioAddr);

            if (addressView.equals(view)) {
                addressView.setChecked(true);
                // Index i maps to addresses because the rows were added in the order of that list.
                selectedAddress = addresses.get(i);
            } else {
                addressView.setChecked(false);
            }
        }
    }

    private void initViews() {
    }

    private void setupListeners() {

        Basket basket = CheckoutService.sharedInstance().getBasket();
        // Without a basket no click listeners are attached and no addresses load.
        if (basket == null)
            return;


        binding.radioNewAddress.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.saveButton.setActivated(true);

        timeSelector.update(basket);
        binding.phoneNumber.addTextChangedListener(new MyPhoneTextWatcher(binding.phoneNumber));


        loadAddresses();
    }

    private void cancelSubscriptions() {

        if (addressLoadSubscription != null && !addressLoadSubscription.isUnsubscribed())
            addressLoadSubscription.unsubscribe();

        if (deleteSubscription != null && !deleteSubscription.isUnsubscribed())
            deleteSubscription.unsubscribe();
    }

    /**
     * Rebuilds every row from addresses. A row is checked if its id matches selectedAddress, or,
     * when nothing is selected, if it is the first row. For example, with three addresses and
     * selectedAddress null, row 0 is checked and becomes selectedAddress. If selectedAddress has
     * an id not in the list, no row is checked.
     */
    private void refreshAddressList() {
        binding.addressLayout.removeAllViews();
        boolean itemSelected = false;
        LayoutInflater inflater = getActivity().getLayoutInflater();
        for (DeliveryAddress addr : addresses) {

            View addrRow = inflater.inflate(R.layout.row_delivery_address_radio, binding.addressLayout, false);
            TextView txtDescription = addrRow.findViewById(R.id.addrDescription);
            txtDescription.setText(String.format(getString(R.string.checkoutDeliveryAddressFormat), addr.getStreetAddress(),
                    addr.getCity(), addr.getZipCode()));

            TextView deliveryInstruction = addrRow.findViewById(R.id.deliveryInstruction);
            // A row with no instructions hides that text view instead of showing it empty.
            if (addr.getSpecialInstructions().isEmpty())
                deliveryInstruction.setVisibility(View.GONE);
            else
                deliveryInstruction.setText(addr.getSpecialInstructions());

            RadioButton rb = addrRow.findViewById(R.id.radioAddr);
            rb.setOnClickListener(this);
            rb.setOnLongClickListener(this);

            if ((selectedAddress == null && !itemSelected) || (selectedAddress != null && selectedAddress.getId() == addr.getId())) {
                rb.setChecked(true);
                itemSelected = true;
                this.selectedAddress = addr;
            }

            binding.addressLayout.addView(addrRow);
        }

        // No row matched, or the list is empty. The new-address form is shown, and
        // onAddressSelected clears selectedAddress.
        if (!itemSelected) {
            binding.radioNewAddress.setChecked(true);
            onAddressSelected(binding.radioNewAddress);
        }
    }

    /**
     * Street line must be 1 to 63 characters.
     */
    private boolean isAddress1Valid() {
        String address1 = getAddress1();
        return !address1.isEmpty() && address1.length() < 64;
    }

    /**
     * Second line may be empty but must be under 64 characters.
     */
    private boolean isAddress2Valid() {
        return getAddress2().length() < 64;
    }

    /**
     * City must be 1 to 89 characters.
     */
    private boolean isCityValid() {
        boolean valid = getCity().length() > 0 && getCity().length() < 90;
        if (!valid)
            binding.city.setError(getString(R.string.validateNeedCity));
        return valid;
    }

    /**
     * Each check is called before the && with valid, so every check runs and every failing field
     * shows its error, not only the first.
     */
    private boolean validateForm() {
        boolean valid = isAddress1Valid();
        valid = isAddress2Valid() && valid;
        valid = isCityValid() && valid;
        valid = isZipValid() && valid;
        valid = isPhoneValid() && valid;
        return valid;
    }

    private boolean isPhoneValid() {
        String phone = getPhone();
        // Length counts what remains after getPhone strips dashes and parentheses. Only 10 or 11
        // characters pass.
        boolean valid = phone.length() == 10 || phone.length() == 11;
        if (!valid)
            binding.phoneNumber.setError(getString(R.string.validateNeedPhone));
        return valid;
    }

    private boolean isZipValid() {
        // Zip must be exactly five characters.
        boolean valid = getZip().length() == 5;
        if (!valid)
            binding.zipCode.setError(getString(R.string.validateNeedZip));
        return valid;
    }

    public static CheckoutDeliveryFragment getInstance() {
        return new CheckoutDeliveryFragment();
    }


    /**
     * onDeleteError reloads the addresses without looking at ex, so the list is refreshed after
     * the server call ends either way.
     */
    private void deleteAddress(DeliveryAddress address) {
        deleteSubscription = AsyncLoader.load(
                ()->UserService.sharedInstance().deleteDeliveryAddress(address),
                this::onDeleteError);
    }

    private void onDeleteError(Exception ex) {
        loadAddresses();
    }

    public String getAddress1() {
        return binding.addr1.getText() == null ? "" : binding.addr1.getText().toString();
    }

    public String getAddress2() {
        return binding.addr2.getText() == null ? "" : binding.addr2.getText().toString();
    }

    public String getCity() {
        return binding.city.getText() == null ? "" : binding.city.getText().toString();
    }

    public String getInstuctions() {
        return binding.deliveryInstruction.getText() == null ? "" : binding.deliveryInstruction.getText().toString();
    }

    /**
     * Strips dashes and parentheses. For example, 555-123-4567 becomes 5551234567.
     */
    public String getPhone() {
        return binding.phoneNumber.getText() == null ? "" : binding.phoneNumber.getText().toString().replace("-", "").replace("(", "").replace(")", "");
    }

    @Override
    public String getTitle() {
        return "";
    }

    public String getZip() {
        return binding.zipCode.getText() == null ? "" : binding.zipCode.getText().toString();
    }

    @Override
    public void onClick(View view) {
        if (view.equals(binding.saveButton)) {
            DeliveryAddress address;

            if (CheckoutService.sharedInstance().getBasket() == null) {
                return;
            }

            // A new address is built with id 0 from the form, only after the form validates.
            // Otherwise the checked saved address is used as it is.
            if (binding.radioNewAddress.isChecked()) {
                if (!validateForm()) return;
                address = new DeliveryAddress(0, getAddress2(), getAddress1(), getCity(), getZip(), getPhone(), getInstuctions());
            } else
                address = selectedAddress;

            // The time choice is read on the UI thread before the background task starts. address1
            // gives the lambda an effectively final copy of address.
            boolean asap = timeSelector.isASAP();
            BasketTimeWanted basketTimeWanted = timeSelector.getBasketTimeWanted();
            LoadingDialog.show(getActivity(), "Updating your order...");
            DeliveryAddress address1 = address;
            // The time is set before the dispatch address. onCheckoutSaved then dismisses the
            // dialog and closes the screen on success.
            AsyncLoader.load(() -> {
                if (asap) {
                    CheckoutService.sharedInstance().setTimeWantedToASAP();
                } else {
                    CheckoutService.sharedInstance().setTimeWanted(basketTimeWanted);
                }
                CheckoutService.sharedInstance().setDispatchAddress(address1);
            }, this::onCheckoutSaved);
        } else if (view instanceof RadioButton) {
            // Any other radio, new or saved, goes through onAddressSelected.
            onAddressSelected(view);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), networkReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending address load or delete, so their callbacks do not act on the destroyed
        // view.
        cancelSubscriptions();
    }

    // A long press on a saved address deletes it
    @Override
    public boolean onLongClick(View view) {
        int count = binding.addressLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton rb = binding.addressLayout.getChildAt(i).findViewById(R.id.radioAddr);
            // Rows map to addresses by index, the same way as in onAddressSelected. Returning true
            // consumes the press, so no click follows it.
            if (rb.equals(view))
                deleteAddress(addresses.get(i));
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.getInstance().trackScreen("checkout_delivery_screen");
    }

    @Override
    public void updateFragmentView() {
    }


}
