/*
 * Shows one menu product so the user can add it to the basket or edit an item already there, with
 * modifiers, quantity and an allergy instruction. onCreate builds the views, registers for app
 * notifications and reads the product and optional basket item from the launch bundle. It then
 * loads the modifier categories through AsyncLoader and either rebuilds selections from the basket
 * item or applies defaults. After that it redraws the modifier layout, the priced button and the
 * bag icon. The add/update button checks the instruction text and required modifiers, then calls
 * CheckoutService and opens the basket after a 1.5 second pause. The selectedModifiers and
 * productModifierCategories lists are handed to the modifier layout on each refresh and also drive
 * the price shown on the button.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketChoice;
import com.seltatix.apps.NomNomStock.Model.BasketProduct;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.Disclaimer;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TextViewUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket.BasketActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityProductBinding;

import logging.ErrorLogger;
import org.parceler.Parcels;
import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductActivity extends BaseActivity implements ProductModifierActivityListener {

    /**
     * Request code for the HandoffActivity started by moveToNextPage; onActivityResult matches it
     * and refreshes the location bar.
     */
    public static final int START_ORDER_REQUEST_CODE = 5601;

    /**
     * Null when a new product is being added; when set, the screen is in edit mode, which changes
     * the button text, shows the delete menu and sends updates instead of adds. getBasketProduct
     * fills it lazily from the launch bundle.
     */
    public BasketProduct basketProduct;
    /**
     * Filled lazily by getProduct; addToBasket reads this field directly and relies on setupViews
     * having called getProduct first.
     */
    Product product;
    /**
     * View waiting for an accessibility focus event, set by saveFocusView and consumed by
     * onPostResume.
     */
    View pendingFocusView;
    DeliveryAddress deliveryAddress;
    /**
     * Holds the delayed jump to the basket after an add or update, so onDestroy can cancel it if
     * the screen is gone first.
     */
    Handler handler;
    /**
     * Filled by onModifierCategoriesLoaded, each category tagged with its position in the loaded
     * list.
     */
    public List<ProductModifierCategory> productModifierCategories = new ArrayList<>();
    /**
     * Top-level selections; nested choices are moved under their parent by selectNestedModifiers,
     * and applyDefaultModifiers replaces the whole list.
     */
    public List<ProductModifierSelected> selectedModifiers = new ArrayList<>();
    /**
     * Multiplies the per-unit cost in computeTotalPrice; overwritten from the basket item when
     * editing.
     */
    public int quantity = 1;
    public String specialInstruction = "";
    /**
     * Loaded at the end of setupViews and attached to the bag count in updateBagIcon.
     */
    private Animation bagAnimation;
    private final boolean pendingFlag = false;
    ProductInfoViewHolder productInfoViewHolder;
    ProductQuantityViewHolder quantityViewHolder;
    ProductDisclaimerAdapter disclaimerAdapter;
    private ActivityProductBinding binding;


    private void removeBasketProduct() throws Exception {
        CheckoutService.sharedInstance().removeBasketItem(getBasketProduct());
    }

    /**
     * Closes the dialog opened by startRemoveProduct; on success the screen is left through
     * onBackPressed, on failure an error alert is shown and the screen stays.
     */
    private void handleRemoveResult(Exception e) {
        LoadingDialog.dismiss();
        if (e != null) {
            NomNomUtils.showErrorAlert(this, e);
        } else {
            onBackPressed();
        }
    }

    /**
     * The name is lowercased before the contains check, so the size string resource can only match
     * if it is lowercase itself.
     */
    private Boolean isNotSizeCategory(ProductModifierCategory category) {
        return !category.name.toLowerCase().contains(getString(R.string.productModifierSize));
    }

    /**
     * Runs on the UI thread once categories arrive, copies them with their index into the shared
     * list, then seeds the selections. Categories must be stored before defaults are chosen,
     * because getProductModifiers filters the stored list.
     */
    private void onModifierCategoriesLoaded(List modifierCats, Exception error) {
        productModifierCategories.clear();
        for (int i = 0; i < modifierCats.size(); i++) {
            ((ProductModifierCategory) modifierCats.get(i)).setIndexPosition(i);
            productModifierCategories.add((ProductModifierCategory) modifierCats.get(i));
        }
        if (this.hasBasketProduct()) {
            prefillFromBasket();
        } else {
            // Defaults are picked only from categories that are not size categories.
            applyDefaultModifiers(this.getProductModifiers());
        }
        refreshView();
        // The button is only activated after categories have loaded and selections exist.
        binding.addOrUpdateProductButton.setActivated(true);
    }

    /**
     * Fetches the categories inside the loader task, then passes them to the UI thread, where the
     * lists and views may be changed.
     */
    private void loadModifierCategories(Product product) throws Exception {
        List modifierCats = ProductMenuService.sharedInstance().modifierCategories(product);
        AsyncLoader.loadOnUIThread((Exception e) -> this.onModifierCategoriesLoaded(modifierCats, e));
    }

    private void onCloseMessageClicked(View view) {
        closeMessage();
    }

    private void onAddOrUpdateClicked(View view) {
        validateAndSubmit();
    }

    private void onBackClicked(View view) {
        refreshAndFinish();
    }

    private void onLocationClicked(View view) {
        clickLocation();
    }

    private void onBagClicked(View view) {
        clickBag();
    }

    private void onRemoveConfirmed(DialogInterface dialog, int id) {
        startRemoveProduct();
    }

    /**
     * Collects the selections from the modifier layout, which also refreshes the layout's data,
     * and sends them with the current quantity and instruction text for the existing basket item.
     */
    private void updateBasketItem2() throws Exception {
        List modifiers = getSelectedModifiers();
        CheckoutService.sharedInstance().updateBasketItem(this.basketProduct, this.quantity, modifiers, this.getInstuctions());
    }

    private void showBasketAfterUpdate() {
        showBasket();
    }

    /**
     * Closes the wait dialog. On success the button shows the updated text for 1500 ms before
     * showBasket opens the basket and leaves the screen.
     */
    private void onBasketUpdated(Exception exception) {
        LoadingDialog.dismiss();
        if (exception != null) {
            NomNomUtils.showErrorAlert(this, exception);
        } else {
            binding.addOrUpdateProductButton.setText(R.string.updated);

            // A fresh Handler is stored so onDestroy can remove the pending navigation.
            handler = new Handler();
            handler.postDelayed(() -> showBasketAfterUpdate(), 1500);
        }
    }

    /**
     * Runs as a loader task; the result is kept in the field so applyDeliveryAddress can read it
     * in the callback.
     */
    private void loadDeliveryAddress() throws Exception {
        deliveryAddress = CheckoutService.sharedInstance().getDeliveryAddress();
    }

    /**
     * Writes the address only when the load succeeded and returned an address; otherwise the
     * current text is left as is. "%1s %2s" gives the two parts separated by one space, e.g. "12
     * Main St" and "Springfield" become "12 Main St Springfield".
     */
    private void applyDeliveryAddress(TextView locationAddress, View locationView, Exception exc) {
        if (exc == null && this.deliveryAddress != null) {
            String address = String.format("%1s %2s", deliveryAddress.getStreetAddress(), deliveryAddress.getCity());
            locationAddress.setMaxLines(1);
            locationAddress.setText(address);
            locationView.setContentDescription(getString(R.string.storeCurrentLocation, address));
            locationView.setContentDescription(getString(R.string.storeCurrentLocation, address));
        }
    }

    /**
     * The wait dialog is closed by the loader's completion callback; the categories themselves are
     * applied separately through loadOnUIThread.
     */
    private void loadProductModifiers(Product product) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(() -> loadModifierCategories(product),
                e -> LoadingDialog.dismiss());
    }

    /**
     * Cost of one selection: its own cost times its quantity, plus the cost of each nested
     * selection, worked out recursively. Example: cost 1.50, quantity 2, one nested choice costing
     * 0.75 with quantity 1 gives 3.00 + 0.75 = 3.75. Nested costs are not multiplied by the
     * parent's quantity.
     */
    private double computeSelectedCost(ProductModifierSelected selected) {
        double totalMods;
        ProductModifier modifier = selected.productModifier;
        double cost = modifier.cost;
        int qty = selected.quantity;
        List<ProductModifierSelected> nestedSelections = selected.getModifiers();
        if (nestedSelections != null) {
            totalMods = 0;
            for (ProductModifierSelected childSelected : nestedSelections) {
                totalMods += computeSelectedCost(childSelected);
            }
            return (cost * qty) + totalMods;
        } else {
            return (cost * qty);
        }
    }

    /**
     * Keeps the priced button, location bar and bag icon in step with events sent elsewhere in the
     * app.
     */
    BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This action is matched by a plain string rather than a NomNomNotificationTypes
            // value.
            if (NomNomNotificationManager.isIntentActionEqual(intent, "ModifiersUpdated")) {
                updateAddButtonText();
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.StoresUpdated.val)) {
                updateLocationView();
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketSubmitted.val) || NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketDeleted.val)) {
                updateBagIcon();
                updateLocationView();
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketCreated.val)) {
                updateLocationView();
            }
        }
    };

    /**
     * Registered on the application context and removed in onDestroy; each action listed here must
     * also be handled in onReceive to have an effect.
     */
    private void registerNotificationReceivers() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, "ModifiersUpdated");
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.StoresUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.BasketCreated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.BasketSubmitted);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.BasketDeleted);
    }

    private void scrollToInstructionError() {
        try {
            // Posted so it runs after the current layout pass, when the field's position is known.
            binding.nestedScrollView.post(new Runnable() {
                @Override
                public void run() {
                    // A fling with zero velocity stops any scroll still in progress before
                    // visibility is checked.
                    binding.nestedScrollView.fling(0);
                    // Check if the instruction field is visible
                    Rect r = new Rect();
                    binding.nestedScrollView.getHitRect(r);

                    // getLocalVisibleRect overwrites r and returns false when no part of the field
                    // is on screen.
                    boolean localVisible = binding.txtInstruction.getLocalVisibleRect(r);
                    if (!localVisible) {
                        int sumTopOffsets = sumTopOffsets(binding.txtInstruction, binding.nestedScrollView);
                        int half = (binding.nestedScrollView.getHeight() / 2);
                        // Puts the field's top in the middle of the scroll view, clamped at the
                        // top. Example: field top 1400 and view height 800 give 1000; field top
                        // 300 gives max(-100, 0) = 0.
                        int targetPos = Math.max(sumTopOffsets - half, 0);
                        binding.nestedScrollView.smoothScrollTo(0, targetPos);
                    }
                }
            });
        } catch (Exception e) {
            ErrorLogger.e(e.getLocalizedMessage());
        }
    }

    /**
     * Both view holders must exist before refreshView, which invalidates them. Disclaimers are
     * only built when a basket exists, because getStoreDisclaimers returns null otherwise.
     */
    private void initViewHolders() {
        productInfoViewHolder = new ProductInfoViewHolder(this, this.findViewById(R.id.productInfoContainer));
        quantityViewHolder = new ProductQuantityViewHolder(this, this.findViewById(R.id.productQuantityContainer));
        if (getStoreDisclaimers() != null) {
            setupDisclaimers(getProduct(), getStoreDisclaimers());
        }
    }

    private void setupViews() {
        // The allergen flag from shared preferences decides whether the instruction block is shown
        // at all.
        if (NomNomSharedPreferenceHandler.getBoolean("isLocationAllergen",
                false)) {
            binding.txtInstruction.setImeOptions(EditorInfo.IME_ACTION_DONE);
            binding.txtInstruction.setRawInputType(InputType.TYPE_CLASS_TEXT);
            binding.layoutAllergyInstructions.setVisibility(View.VISIBLE);
            binding.txtInstruction.setHint(R.string.hint_allergy_instructions);
        } else {
            binding.layoutAllergyInstructions.setVisibility(View.GONE);
        }
        binding.txtInstruction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // indexOf finds the first newline. If it is anywhere but the last character, every
                // newline is removed and the cursor moves to the end. Example: "no nuts\n" is kept
                // as typed, while "no\nnuts" becomes "nonuts". The setText call fires this watcher
                // again, but the new text has no newline, so it stops there.
                int instructionLastNewLineIndex = s.toString().indexOf("\n");
                if (instructionLastNewLineIndex != -1 && instructionLastNewLineIndex != s.length() - 1) {
                    String instructionText = s.toString().replace("\n", "");
                    binding.txtInstruction.setText(instructionText);
                    binding.txtInstruction.setSelection(instructionText.length());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        Product product = getProduct();
        if (product != null) {
            String productGroupName = product.getProductGroupName();
            if (productGroupName.isEmpty()) {
                productGroupName = product.getProductName();
            }
            // View holders and the modifier layout are set up and drawn once with empty categories
            // before loading begins; loadProductModifiers fills them in later.
            initViewHolders();

            binding.productModifiersLayout.productModifiersLayout.attachActivity(this, this);
            this.refreshView();

            loadProductModifiers(product);

            Basket basket = CheckoutService.sharedInstance().getBasket();

            // Product screen analytics are only sent when a basket exists.
            if (basket != null)
                Analytics.getInstance().trackProductScreens(product.getProductGroupName(), product.getProductName(), product.productId, basket.store.getStoreId(), basket.store.getName());

        }
        bagAnimation = AnimationUtils.loadAnimation(this, R.anim.text_bounce_animation);
    }

    /**
     * Does nothing while finishing or when the views or basket are missing. A count of 0 shows the
     * empty bag drawable and hides the count; any other count shows the filled drawable and the
     * number.
     */
    private void updateBagIcon() {
        ImageView bagIcon = findViewById(R.id.bagIcon);
        TextView bagCount = findViewById(R.id.bagCount);
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (!isFinishing() && bagIcon != null && basket != null && bagCount != null) {
            boolean bagEmpty = (basket.getTotalProductsCount() == 0);
            bagIcon.setImageDrawable(ContextCompat.getDrawable(this, bagEmpty ? R.drawable.nav_bagempty_ihopblue
                    : R.drawable.nav_bagfilled_ihopblue));
            bagCount.setVisibility(bagEmpty ? View.INVISIBLE : View.VISIBLE);
            bagCount.setText(Integer.toString(basket.getTotalProductsCount()));
            bagCount.setContentDescription(getResources().getString(R.string.fullBag,
                    Integer.toString(basket.getTotalProductsCount())));
            bagIcon.setContentDescription(getResources().getString(bagEmpty ?
                    R.string.emptyBag : R.string.bag_with));
            bagCount.setAnimation(bagAnimation);
        }
    }

    /**
     * Focus and the spoken "updated" message are given before the wait dialog appears; the update
     * then runs in AsyncLoader and onBasketUpdated handles the result.
     */
    private void submitBasketUpdate() {
        binding.addOrUpdateProductButton.requestFocus();
        binding.addOrUpdateProductButton.announceForAccessibility(getString(R.string.updated));

        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(() -> updateBasketItem2(), result -> onBasketUpdated(result));
    }

    /**
     * Price is the full line total, per-unit cost times quantity, formatted with at least two
     * fraction digits and put into the add or update template, which is rendered as HTML.
     */
    private void updateAddButtonText() {
        boolean enabled = binding.productModifiersLayout.productModifiersLayout.areAllRequiredModifiersSelected();
        double price = computeTotalPrice();
        String finalPrice = FormatterMap.getStringWithMinFractionDigits(price, 2);

        if (this.getBasketProduct() == null) {
            String addToOrder = String.format(getString(R.string.productAddCombo), finalPrice);
            TextViewUtils.setHtml(binding.addOrUpdateProductButton, addToOrder);
        } else {
            String updateOrder = String.format(getString(R.string.productUpdateCombo), finalPrice);
            TextViewUtils.setHtml(binding.addOrUpdateProductButton, updateOrder);
        }
    }

    /**
     * The layout's defaults replace the current list; addDefaultSelections then appends default
     * picks from the categories the layout's defaults skip.
     */
    private void applyDefaultModifiers(List modifierCats) {
        selectedModifiers = binding.productModifiersLayout.productModifiersLayout.getDefaultModifiers(modifierCats);
        addDefaultSelections(modifierCats);
    }

    /**
     * In delivery mode the address is loaded through CheckoutService and filled in by
     * applyDeliveryAddress; otherwise the store address is shown at once as "street city, state".
     * Both paths require a basket with a store and a live screen.
     */
    private void updateLocationView() {
        View locationView = this.findViewById(R.id.locationView);
        View locationOverlay = this.findViewById(R.id.locationOverlay);
        TextView locationAddress = findViewById(R.id.locationAddress);
        TextView overlayTitle = findViewById(R.id.overlayTitle);
        Basket basket = CheckoutService.sharedInstance().getBasket();

        if (!isFinishing() && locationAddress != null && basket != null && basket.store != null) {
            BaseActivity.setHandoffText(this, basket, overlayTitle);
            String mode = NomNomSharedPreferenceHandler.getString(getString(R.string.delivery_mode), "");

            // The mode saved in preferences is compared, ignoring case, with the name of
            // DeliveryMode.Delivery.
            if (mode.equalsIgnoreCase(String.valueOf(DeliveryMode.Delivery))) {
                AsyncLoader.load(() -> loadDeliveryAddress(),
                        e -> applyDeliveryAddress(locationAddress, locationView, e));
                overlayTitle.setText(getString(R.string.handoffDelivery));
            } else {
                String address = String.format("%1s %2s, %3s", basket.store.getAddress().getStreet(), basket.store.getAddress().getCity(), basket.store.getAddress().getState());
                locationAddress.setMaxLines(1);
                locationAddress.setText(address);
                locationView.setContentDescription(getString(R.string.storeCurrentLocation, address));
                locationView.setContentDescription(getString(R.string.storeCurrentLocation, address));
            }
        }
    }

    private boolean validateInstruction() {
        String instruction = binding.txtInstruction.getText().toString();
        // Allows letters, digits, whitespace, hyphen, comma, period, exclamation and question
        // marks, and apostrophe; an empty field passes. Example: "no nuts!" passes, "nuts & dairy"
        // fails on "&" and shows the error text.
        if (!instruction.matches("^[a-zA-Z0-9\\s\\-,.!?']*$")) {
            binding.tvAllergySpecialCharError.setVisibility(View.VISIBLE);
            return false;
        } else {
            binding.tvAllergySpecialCharError.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * Refreshes the layout's data before leaving so it does not keep selections from this screen.
     */
    private void finishActivity() {
        LoadingDialog.dismiss();
        binding.productModifiersLayout.productModifiersLayout.refreshData();
        navigateToParent();
    }

    /**
     * Copies the layout's selections into a new list before refreshData runs, so the returned list
     * is not affected by that refresh.
     */
    private List getSelectedModifiers() {
        List modifiers = new ArrayList<ProductModifierSelected>();
        modifiers.addAll(binding.productModifiersLayout.productModifiersLayout.getSelectedModifiers());
        binding.productModifiersLayout.productModifiersLayout.refreshData();
        return modifiers;
    }

    /**
     * Sorts store disclaimers into a main list and a trademark list. The first matching rule wins:
     * trademark names go to the second list; the PHL and NYC warnings are only kept when the
     * product's menu labels hold the matching sodium key; names containing the pp string are kept.
     * Any other name is kept unless it contains the sc or MC string.
     */
    private void setupDisclaimers(Product product, List result) {
        List<Disclaimer> allDisclaimer = new ArrayList<>();
        List<Disclaimer> tradeMarkDisclaimer = new ArrayList<>();
        boolean isPHLStore = false, isNYCStore = false;
        // Scans the product's label keys, ignoring case, to see which city sodium warning applies.
        if (product.menuLabelsHash != null && !product.menuLabelsHash.isEmpty()) {
            for (String key : product.menuLabelsHash.keySet()) {
                if (key.equalsIgnoreCase(getString(R.string.phl_sodium_warning_key))) {
                    isPHLStore = true;
                } else if (key.equalsIgnoreCase(getString(R.string.nyc_high_sodium_key))) {
                    isNYCStore = true;
                }
            }
        }
        for (int i = 0; i < result.size(); i++) {
            if (((Disclaimer) result.get(i)).name.contains(getString(R.string.disclaimer_PP_Trademark))) {
                tradeMarkDisclaimer.add((Disclaimer) result.get(i));
            } else if (((Disclaimer) result.get(i)).name.equalsIgnoreCase(getString(R.string.phl_warning_name))) {
                if (isPHLStore) {
                    allDisclaimer.add(((Disclaimer) result.get(i)));
                }
            } else if (((Disclaimer) result.get(i)).name.equalsIgnoreCase(getString(R.string.nyc_warning_name))) {
                if (isNYCStore) {
                    allDisclaimer.add(((Disclaimer) result.get(i)));
                }
            } else if (((Disclaimer) result.get(i)).name.contains(getString(R.string.disclaimer_pp))) {
                allDisclaimer.add((Disclaimer) result.get(i));
            } else if (!((Disclaimer) result.get(i)).name.contains(getString(R.string.disclaimer_sc)) && !((Disclaimer) result.get(i)).name.contains(getString(R.string.disclaimer_MC))) {
                allDisclaimer.add((Disclaimer) result.get(i));
            }
        }

        // The disclaimerAdapter field is replaced by the trademark adapter below when trademark
        // entries exist.
        this.disclaimerAdapter = new ProductDisclaimerAdapter(this, allDisclaimer);
        binding.disclaimerRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.disclaimerRecycler.setAdapter(this.disclaimerAdapter);
        binding.disclaimerRecycler.setNestedScrollingEnabled(false);
        binding.disclaimerRecycler.setFocusable(false);

        // The trademark title is only shown when there is at least one trademark entry; its list
        // stays collapsed until the title is tapped.
        if (!tradeMarkDisclaimer.isEmpty()) {
            binding.tramarkTitle.setVisibility(View.VISIBLE);
            this.disclaimerAdapter = new ProductDisclaimerAdapter(this, tradeMarkDisclaimer);
            binding.tradmarkDisclaimerRecycler.setLayoutManager(new LinearLayoutManager(this));
            binding.tradmarkDisclaimerRecycler.setAdapter(this.disclaimerAdapter);
            binding.tradmarkDisclaimerRecycler.setNestedScrollingEnabled(false);
            binding.tradmarkDisclaimerRecycler.setFocusable(false);
        } else {
            binding.tramarkTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Announces "added" and shows the wait dialog before the add runs in AsyncLoader;
     * onBasketAdded handles the result.
     */
    private void submitAddToBasket() {
        binding.addOrUpdateProductButton.requestFocus();
        binding.addOrUpdateProductButton.announceForAccessibility(getString(R.string.Added));

        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(() -> addToBasket(), result -> onBasketAdded(result));
    }

    /**
     * Finds each modifier from the parent's nested categories in the top-level list, moves it from
     * there into the parent's own list, then does the same for those children. This rebuilds the
     * tree from the flat choices stored on a basket item.
     */
    private void selectNestedModifiers(ProductModifierSelected selected) {
        ProductModifier modifier = selected.productModifier;
        if (modifier.modifierCategories != null) {
            List<ProductModifierSelected> subModifiers = new ArrayList<ProductModifierSelected>();
            for (ProductModifierCategory category : modifier.modifierCategories) {
                for (ProductModifier subModifier : category.modifiers) {
                    ProductModifierSelected subSelected = this.findSelectedModifier(subModifier);
                    if (subSelected != null) {
                        subModifiers.add(subSelected);
                        selectedModifiers.remove(subSelected);
                    }
                }
            }
            for (ProductModifierSelected subModSelected : subModifiers) {
                selectNestedModifiers(subModSelected);
            }
            selected.setModifiers(subModifiers);
        }
    }

    /**
     * Maps each basket choice by optionId to a known modifier and drops choices with no match. It
     * then nests child choices under their parents and restores the quantity and instruction.
     */
    private void prefillFromBasket() {
        if (this.hasBasketProduct()) {
            BasketProduct basketProduct = this.getBasketProduct();
            ArrayList<BasketChoice> basketChoiceList = basketProduct.choices;
            HashMap<Long, ProductModifier> basketModifierMap = ProductMenuService.sharedInstance().getProductModifierMap();
            for (BasketChoice choice : basketChoiceList) {
                ProductModifier modifier = basketModifierMap.get(choice.optionId);
                if (modifier != null) {
                    ProductModifierSelected selected = new ProductModifierSelected(modifier, choice.quantity);
                    selectedModifiers.add(selected);
                }
            }
            for (int i = 0; i < selectedModifiers.size(); ++i) {
                selectNestedModifiers(selectedModifiers.get(i));
            }
            quantity = basketProduct.quantity;
            specialInstruction = basketProduct.specialInstructions;


            // getInstuctions stores the allergies key, a space, then the text, so removing the key
            // and trimming gives back the text the user typed.
            String instruction = specialInstruction.replace(getResources().getString(R.string.allergies_key), "").trim();
            binding.txtInstruction.setText(instruction);

        }
    }

    private void startRemoveProduct() {
        LoadingDialog.show(this, getString(R.string.productRemoveStatus));
        AsyncLoader.load(() -> removeBasketProduct(), e -> handleRemoveResult(e));
    }

    /**
     * Skips categories that are mandatory or allow one pick among several modifiers, and adds
     * every default modifier from the rest at the current quantity. Example: maxSelects 1 with 3
     * modifiers is skipped; maxSelects 1 with 1 modifier is used unless it is mandatory.
     */
    private void addDefaultSelections(List modifierCats) {
        for (int i = 0; i < modifierCats.size(); ++i) {
            if (((ProductModifierCategory) modifierCats.get(i)).maxSelects == 1 &&
                    ((ProductModifierCategory) modifierCats.get(i)).modifiers.size() > 1
                    || ((ProductModifierCategory) modifierCats.get(i)).isMandatory) {
                continue;
            }
            List<ProductModifier> modifiers = ((ProductModifierCategory) modifierCats.get(i)).modifiers;
            for (int j = 0; j < modifiers.size(); ++j) {
                if (modifiers.get(j).isDefault) {
                    ProductModifierSelected selectedModifier = new ProductModifierSelected(
                            modifiers.get(j), (ProductModifierCategory) modifierCats.get(i), quantity);
                    selectedModifiers.add(selectedModifier);
                }
            }
        }
    }

    /**
     * Per-unit cost: product cost plus every top-level selection, with nested selections included
     * through computeSelectedCost.
     */
    private double computeTotalCost() {
        double total = getProduct().cost;
        for (ProductModifierSelected selected : selectedModifiers) {
            total += computeSelectedCost(selected);
        }
        return total;
    }

    /**
     * Launches the screen; basketProduct is null for a new item. Nothing happens if the activity
     * is finishing or the product is null.
     */
    public static void show(Activity activity, Product product, BasketProduct basketProduct) {
        if (activity != null && !activity.isFinishing() && product != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("product", Parcels.wrap(product));
            bundle.putParcelable("basketProduct", Parcels.wrap(basketProduct));
            TransitionManager.startActivity(activity, ProductActivity.class, bundle);
        }
    }

    /**
     * Searches only the top-level selections and returns the first one whose modifier is equal, or
     * null.
     */
    private ProductModifierSelected findSelectedModifier(ProductModifier modifier) {
        for (ProductModifierSelected selected : selectedModifiers) {
            if (selected.productModifier.equals(modifier)) {
                return selected;
            }
        }
        return null;
    }

    /**
     * Example: product 8.00 plus selections 3.75 gives 11.75; quantity 2 gives 23.50.
     */
    private double computeTotalPrice() {
        return computeTotalCost() * quantity;
    }

    /**
     * Adds up the top offsets from the child up to, but not including, stopParent, giving the
     * child's y position inside it. The loop stops early if a parent is not a View.
     */
    private int sumTopOffsets(View childView, ViewGroup stopParent) {
        int offset = 0;
        View v = childView;
        while (v != stopParent) {
            if (v.getParent() instanceof View) {
                offset += v.getTop();
                v = (View) v.getParent();
            } else {
                break;
            }
        }
        return offset;
    }

    private boolean hasBasketProduct() {
        return getBasketProduct() != null;
    }

    /**
     * Uses the cached product field, the shared selections and the instruction text; add-to-basket
     * analytics are sent only when a basket exists afterwards.
     */
    private void addToBasket() throws Exception {
        List modifiers = getSelectedModifiers();
        CheckoutService.sharedInstance().addBasketItem(product, quantity, modifiers, this.getInstuctions());
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null)

            Analytics.getInstance().trackAddToBasket(quantity, this.product.getProductGroupName(), product.getProductName(), product.productId, basket.store.getStoreId(), basket.store.getName(), product.cost);
    }

    private void showBasketAfterAdd() {
        showBasket();
    }

    /**
     * On success the button shows the added text for 1500 ms before showBasket opens the basket
     * and leaves the screen.
     */
    private void onBasketAdded(Exception exception) {
        LoadingDialog.dismiss();
        if (exception != null) {
            NomNomUtils.showErrorAlert(this, exception);
        } else {
            binding.addOrUpdateProductButton.setText(R.string.Added);

            handler = new Handler();
            handler.postDelayed(() -> showBasketAfterAdd(), 1500);
        }
    }

    /**
     * Used by the toolbar back button; resets the layout's data before going to the parent screen.
     */
    void refreshAndFinish() {
        binding.productModifiersLayout.productModifiersLayout.refreshData();
        this.navigateToParent();
    }


    public void clickBag() {
        TransitionManager.startActivity(this, BasketActivity.class);
    }

    /**
     * The handoff screen only opens once a basket exists.
     */
    public void clickLocation() {
        if (CheckoutService.sharedInstance().getBasket() != null) {
            this.moveToNextPage();
        }
    }

    public void closeMessage() {
        binding.modifierSelectError.cancelBtn.setVisibility(View.GONE);
    }

    /**
     * Read from the launch bundle while the field is null, so for a new product the bundle is read
     * again on each call.
     */
    public BasketProduct getBasketProduct() {
        if (this.basketProduct == null) {
            this.basketProduct = Parcels.unwrap(
                    TransitionManager.getBundle(this).getParcelable("basketProduct"));
        }
        return this.basketProduct;
    }

    /**
     * A non-blank field is stored and returned as the allergies key, a space, then the untrimmed
     * field text. A blank field resets the stored value to "" and returns "".
     */
    public String getInstuctions() {
        if (!binding.txtInstruction.getText().toString().trim().isEmpty()) {
            specialInstruction = getResources().getString(R.string.allergies_key) + " " + binding.txtInstruction.getText().toString();
            return specialInstruction;
        }
        this.specialInstruction = "";
        return "";
    }

    /**
     * Unwrapped from the launch bundle once, then cached.
     */
    public Product getProduct() {
        if (this.product == null) {
            this.product = Parcels.unwrap(
                    TransitionManager.getBundle(this).getParcelable("product"));
        }
        return this.product;
    }

    public List<ProductModifierCategory> getProductModifiers() {
        if (this.productModifierCategories != null) {
            // toList always emits exactly one list, so the blocking call returns the filtered
            // categories, or the default if nothing is emitted.
            return (List) Observable.from(this.productModifierCategories).filter((given0) -> isNotSizeCategory((ProductModifierCategory) given0)).toList().toBlocking().singleOrDefault(new ArrayList());
        }
        return new ArrayList<>();
    }

    public boolean isCustomized() {
        return binding.productModifiersLayout.productModifiersLayout.isCustomized();
    }


    /**
     * Checks run in order: the instruction text first, scrolling to its error; then required
     * modifiers, redrawing with validation marks; only then the add or update.
     */
    void validateAndSubmit() {
        if (this.productModifierCategories == null) return;

        if (!validateInstruction()) {
            scrollToInstructionError();
            return;
        }
        // Check for required modifiers: if not all selected, refresh the view with validation
        if (binding.productModifiersLayout.productModifiersLayout.isCustomizationRequired() && !binding.productModifiersLayout.productModifiersLayout.areAllRequiredModifiersSelected()) {
            // The validation redraw passes true for the layout flags that refreshView leaves
            // false.
            refreshView_validation();
            return;
        }

        if (this.getBasketProduct() == null) {
            submitAddToBasket();
        } else {
            submitBasketUpdate();
        }
    }

    /**
     * Passes the saved delivery mode to the handoff screen under the pickup type key.
     */
    public void moveToNextPage() {
        String mode = NomNomSharedPreferenceHandler.getString(getString(R.string.delivery_mode), "");
        Bundle bundle = new Bundle();
        bundle.putString(getResources().getString(R.string.pickup_type), mode);
        TransitionManager.startActivityForResult(this, HandoffActivity.class, bundle, START_ORDER_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the nested modifier screens, new or edited, update the layout's selections,
        // then the layout is refreshed and side validation runs even when the result was
        // cancelled.
        if ((requestCode == ProductModifiersLayout.RequestCodeNestedModifier) ||
                (requestCode == ProductModifiersLayout.RequestCodeNestedModifierEdit)) {
            if (resultCode == RESULT_OK) {

                Bundle bundle = data.getExtras();
                ProductModifier productModifier = Parcels.unwrap(
                        bundle.getParcelable("productModifier"));
                List productModifiers = Parcels.unwrap(
                        bundle.getParcelable("selectedModifiers"));
                ProductModifierCategory productModifierCategory = Parcels.unwrap(
                        bundle.getParcelable("productModifierCategory"));
                String onSideData = bundle.getString("onSideData");
                // For mandatory or single-choice categories, "None" replaces the modifier with a
                // plain category pick. Any other value selects it in its category on a new pick,
                // not an edit, and attaches its nested choices.
                if ((productModifierCategory.maxSelects == 1 && productModifierCategory.modifiers.size() > 1) || productModifierCategory.isMandatory) {
                    if (onSideData.equals("None")) {
                        binding.productModifiersLayout.productModifiersLayout.removeSelectedModifier(productModifier);
                        binding.productModifiersLayout.productModifiersLayout.addSelectedProductCategory(productModifier);
                    } else {
                        if (requestCode == ProductModifiersLayout.RequestCodeNestedModifier) {

                            binding.productModifiersLayout.productModifiersLayout.selectModifierForCategory(productModifierCategory, productModifier);
                        }
                        binding.productModifiersLayout.productModifiersLayout.addSelectedNestedModifiers(productModifier, productModifiers);
                    }
                } else {
                    binding.productModifiersLayout.productModifiersLayout.addSelectedNestedModifiers(productModifier, productModifiers);
                }
                this.updateAddButtonText();
            }
            binding.productModifiersLayout.productModifiersLayout.refresh();
            //Your sides data validation after modifier change
            binding.productModifiersLayout.productModifiersLayout.yourSideDataValidation();
        } else if (requestCode == ProductModifiersLayout.RequestCodeMultipleSelectionModifier) {
            if (resultCode == RESULT_OK) {

                Bundle bundle = data.getExtras();

                // The multiple-selection screen returns the whole chosen list for one category,
                // which replaces that category's selection in the layout.
                List selectedMods = Parcels.unwrap(bundle.getParcelable("productMultipleSelectedModifierList"));

                ProductModifierCategory productModifierCategory = Parcels.unwrap(
                        bundle.getParcelable("productModifierCategory"));
                binding.productModifiersLayout.productModifiersLayout.updateCustomizeMultipleSelectionModifier(productModifierCategory, selectedMods);


            }
        } else if (requestCode == START_ORDER_REQUEST_CODE) {
            // After selecting handoff type, return to product activity
            if (resultCode == RESULT_OK) {
                this.updateLocationView();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setupViews, which reads its views.
        binding = ActivityProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
        registerNotificationReceivers();
        DashboardActivity.setDeliveryFeeNote(this, binding.productRowProductInfoNew.deliverFeeNote);
        binding.tramarkTitle.setText(R.string.Trademarks_title);
        binding.tramarkTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_color_primary, 0);
        // The title's current text acts as the open/closed state: while it reads "Trademarks", a
        // tap shows the list and switches the text and arrow, and any other text collapses it.
        binding.tramarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.tramarkTitle.getText().toString().equalsIgnoreCase("Trademarks")) {
                    binding.tradmarkDisclaimerRecycler.setVisibility(View.VISIBLE);
                    // Posted so the scroll to the bottom happens after the newly shown list has
                    // been laid out.
                    binding.nestedScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                    binding.tramarkTitle.setText(R.string.closeTest);
                    binding.tramarkTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_primary, 0);
                } else {
                    binding.tradmarkDisclaimerRecycler.setVisibility(View.GONE);
                    binding.tramarkTitle.setText(R.string.Trademarks_title);
                    binding.tramarkTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_color_primary, 0);
                }
            }
        });
        binding.modifierSelectError.cancelBtn.setOnClickListener((view) -> onCloseMessageClicked(view));
        binding.addOrUpdateProductButton.setOnClickListener((view) -> onAddOrUpdateClicked(view));
        binding.layoutToolbar.imgBack.setOnClickListener((view) -> onBackClicked(view));
        binding.locationView.setOnClickListener((view) -> onLocationClicked(view));
        binding.bagView.setOnClickListener((view) -> onBagClicked(view));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete menu only appears when editing an existing basket item.
        if (this.hasBasketProduct()) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_delete, menu);
            NomNomUtils.setToolbarIconsColor(menu, R.color.toolbarTitle);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes any pending jump to the basket so it cannot run after the screen is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        // Matches the registrations made in registerNotificationReceivers.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), notificationReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Delete asks for confirmation before anything is removed.
        if (itemId == R.id.delete) {
            this.showDeleteConfirmationDialog();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * pendingFocusView is cleared before scheduling, so the focus event is sent once per saved
     * view, 1000 ms later on the main thread.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (pendingFocusView != null) {
            final View selectedView = pendingFocusView;
            pendingFocusView = null;
            Runnable sendEvent = () -> selectedView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            selectedView.postDelayed(sendEvent, 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.getInstance().trackScreen("product_screen");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Null when there is no basket; initViewHolders then skips the disclaimers.
     */
    protected List getStoreDisclaimers() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null) {
            return basket.store.getDisclaimers();
        }
        return null;
    }

    /**
     * Redraws product info, quantity, modifiers and the priced button without validation marks,
     * and also updates the bag icon.
     */
    public void refreshView() {
        this.productInfoViewHolder.invalidate();
        this.quantityViewHolder.invalidate();
        binding.productModifiersLayout.productModifiersLayout.update(
                this.productModifierCategories, this.selectedModifiers,
                false, this, false, binding.nestedScrollView, false);
        this.updateAddButtonText();
        this.updateBagIcon();
    }

    /**
     * Same as refreshView but with validation marks shown, and the bag icon is left alone.
     */
    public void refreshView_validation() {
        this.productInfoViewHolder.invalidate();
        this.quantityViewHolder.invalidate();
        binding.productModifiersLayout.productModifiersLayout.update(this.productModifierCategories,
                this.selectedModifiers, false, this, true, binding.nestedScrollView, true);
        this.updateAddButtonText();
    }

    /** Method to set focus view in the Activity */
    @Override
    public void saveFocusView(View focusedView) {
        AccessibilityManager accessibilityManager =
                (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
        // A view is saved only when touch exploration is on; onPostResume later sends its focus
        // event.
        if (accessibilityManager.isTouchExplorationEnabled() && focusedView != null) {
            pendingFocusView = focusedView;
        }
    }

    /**
     * The basket screen only opens when a basket exists, but this screen is finished in either
     * case.
     */
    public void showBasket() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null) {
            BasketActivity.show(this, basket);
        }
        this.finishActivity();
    }

    /**
     * Confirming runs onRemoveConfirmed, which starts the removal; cancel has no listener and only
     * closes the alert.
     */
    public void showDeleteConfirmationDialog() {
        NomNomAlertViewUtils.showAlert(this,
                getString(R.string.productRemovePrompt),
                getString(R.string.productRemoveFromOrder),
                getString(R.string.productRemoveText),
                (dialog, id) -> this.onRemoveConfirmed(dialog, id),
                getString(R.string.confirmationCancel), null, true);
    }

}
