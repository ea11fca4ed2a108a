/*
 * Basket screen that is opened through show() but always reads the basket from CheckoutService
 * first, using the bundle copy only while the service has none. onCreate builds the product and
 * cross-sell lists, binds the view model's bag state, wires the buttons, registers one receiver
 * for basket-updated and basket-deleted broadcasts, and starts the cross-sell fetch. refreshBasket
 * is the one path that redraws. It runs on resume, on each update broadcast and after each change,
 * and pushes the basket into the adapter and into the order, coupon and extras sections. Coupon,
 * quantity, removal and extra-removal changes go through runBasketChange off the UI thread; adding
 * an extra goes through the view model's addProductToBag instead. The receiver is registered on
 * the application context in onCreate and unregistered in onDestroy.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketChoice;
import com.seltatix.apps.NomNomStock.Model.BasketProduct;
import com.seltatix.apps.NomNomStock.Model.BillingScheme;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;
import com.seltatix.apps.NomNomStock.Model.StoreSchedule;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.CrossSellService;
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.ViewModel.BasketViewModel;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutGuestActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.ProductActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityBasketBinding;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * The basket screen: the products with quantity, edit and remove, the order's store and timing,
 * a coupon, the to-go extras, suggested add-ons and the way on to checkout. Every change goes
 * through CheckoutService and the screen redraws from the shared basket when it is broadcast.
 */
public class BasketActivity extends BaseActivity implements BasketProductAdapter.BasketAdapterCallback {

    private ActivityBasketBinding binding;
    private BasketViewModel basketViewModel;
    /**
     * Created once in onCreate and then updated in place by refreshBasket instead of being
     * replaced.
     */
    private BasketProductAdapter productAdapter;

    /**
     * Registered on the application context, which outlives this activity, so it has to be
     * unregistered in onDestroy.
     */
    private final BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A deleted basket leaves nothing to show; any other change redraws the screen.
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketDeleted.val)) {
                finish();
            } else {
                refreshBasket();
            }
        }
    };

    /**
     * Opens the basket screen. The basket travels wrapped under "basket", but the screen always
     * redraws from CheckoutService's current basket, which is the same one once loaded.
     */
    public static void show(Activity activity, Basket basket) {
        // A null or finishing activity, or a null basket, opens nothing.
        if (activity == null || activity.isFinishing() || basket == null) return;
        Bundle bundle = new Bundle();
        bundle.putParcelable("basket", Parcels.wrap(basket));
        TransitionManager.startActivity(activity, BasketActivity.class, bundle);
    }

    /**
     * The service's basket wins whenever it exists. The bundle copy is the fallback, and null
     * comes back when both are missing, which every caller checks.
     */
    private Basket getBasket() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket == null) {
            Bundle bundle = TransitionManager.getBundle(this);
            if (bundle != null && bundle.getParcelable("basket") != null) {
                basket = Parcels.unwrap(bundle.getParcelable("basket"));
            }
        }
        return basket;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBasketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        basketViewModel = BasketViewModel.Companion.get(this);

        Basket basket = getBasket();
        // An empty list stands in for a missing basket or product list, so the adapter never gets
        // a null list; the basket passed with it may still be null.
        List<BasketProduct> products = basket != null && basket.products != null ? basket.products : new ArrayList<>();
        productAdapter = new BasketProductAdapter(this, this, basket, products);
        binding.productRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.productRecyclerView.setAdapter(productAdapter);
        binding.productRecyclerView.setNestedScrollingEnabled(false);

        binding.crossRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The suggestions arrive through the view model after loadCrossSell finishes, and
        // showCrossSell runs on each new list.
        basketViewModel.getOrderCrossSell().observe(this, this::showCrossSell);

        // The to-go bag offer shows only for baskets holding something that goes in a bag.
        basketViewModel.getBasketEligibleForBag().observe(this, eligible ->
                binding.bagsCell.setVisibility(Boolean.TRUE.equals(eligible) ? View.VISIBLE : View.GONE));
        basketViewModel.getRequestBagsHeaderText().observe(this, text -> binding.bagsHeader.setText(text));
        // INVISIBLE rather than GONE, so the check's space in the bag row stays the same whether
        // or not it shows.
        basketViewModel.getBringingOwnBags().observe(this, own ->
                binding.bagsCheckImage.setVisibility(Boolean.TRUE.equals(own) ? View.VISIBLE : View.INVISIBLE));

        binding.btnClose.setOnClickListener(v -> onBackPressed());
        binding.tvAddItem.setOnClickListener(v -> onAddAnotherItem());
        // The continue button does the same as the add-item link: back to the menu.
        binding.continueButton.setOnClickListener(v -> onAddAnotherItem());
        binding.checkoutButton.setOnClickListener(v -> onCheckout());
        binding.couponApply.setOnClickListener(v -> onApplyCoupon());
        binding.couponRemove.setOnClickListener(v -> onRemoveCoupon());
        binding.orderChangeDeliveryMode.setOnClickListener(v -> changeOrderType());
        binding.orderTypeEditLayout.setOnClickListener(v -> changeOrderType());
        // These names are matched against basket product names, ignoring case, by hasProductNamed
        // and toggleExtra.
        binding.silverwareCell.setOnClickListener(v -> toggleExtra("Silverware"));
        binding.condimentsCell.setOnClickListener(v -> toggleExtra("Condiments"));
        binding.bagsCell.setOnClickListener(v -> toggleOwnBags());

        // One receiver serves both types; onReceive tells them apart by the intent action.
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketDeleted);

        // Fetched once per creation, not on every refresh, so suggestions don't follow later
        // basket changes made on this screen.
        loadCrossSell();

        // Opened from the dashboard's location bar: go straight on to changing the order type.
        Bundle bundle = TransitionManager.getBundle(this);
        // Skipped when the activity is recreated from saved state, so a rotation doesn't open the
        // handoff screens a second time.
        if (savedInstanceState == null && bundle != null && bundle.getBoolean(DashboardActivity.FROM_LOCATION_VIEW_KEY)) {
            changeOrderType();
        }
    }

    /**
     * Opens the handoff screens on the current order type, as the product screen does.
     */
    private void changeOrderType() {
        // An empty string when no delivery mode has been saved; it is passed on under the
        // pickup_type key.
        String mode = NomNomSharedPreferenceHandler.getString(getString(R.string.delivery_mode), "");
        Bundle bundle = new Bundle();
        bundle.putString(getResources().getString(R.string.pickup_type), mode);
        // The result comes back under the product screen's request code; on return the basket is
        // redrawn in onResume.
        TransitionManager.startActivityForResult(this, HandoffActivity.class, bundle, ProductActivity.START_ORDER_REQUEST_CODE);
    }

    /**
     * Redraws on every return, since the product, handoff and checkout screens change the basket.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshBasket();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, using the same application context it was
        // registered on.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), basketReceiver);
        super.onDestroy();
    }

    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    /**
     * Redraws every part of the screen from the shared basket.
     */
    void refreshBasket() {
        // The view model is updated first, then the screen reads the basket itself.
        basketViewModel.updateBasket();
        Basket basket = getBasket();
        List<BasketProduct> products = basket != null && basket.products != null ? basket.products : new ArrayList<>();
        // The adapter gets the new basket and list, and redraws every row rather than working out
        // which rows changed.
        productAdapter.setBasket(basket);
        productAdapter.setProducts(products);
        productAdapter.notifyDataSetChanged();

        // A null or empty basket disables checkout; onCheckout repeats the check before any
        // network call.
        boolean empty = basket == null || products.isEmpty();
        binding.checkoutButton.setEnabled(!empty);
        binding.checkoutButton.setActivated(!empty);
        // With no basket, only the order-type section is hidden; the coupon and extras views keep
        // whatever they showed last.
        if (basket == null) {
            binding.orderTypeContainer.setVisibility(View.GONE);
            return;
        }
        binding.orderTypeContainer.setVisibility(View.VISIBLE);
        showOrderDetails(basket);
        showCoupon(basket);
        // Example: a line named "silverware" turns on the Silverware check, because the match
        // ignores case.
        binding.silverwareCheck.setVisibility(hasProductNamed(basket, "Silverware") ? View.VISIBLE : View.INVISIBLE);
        binding.condimentsCheck.setVisibility(hasProductNamed(basket, "Condiments") ? View.VISIBLE : View.INVISIBLE);
    }

    private void showOrderDetails(Basket basket) {
        setHandoffText(this, basket, binding.orderDeliveryMode);
        if (basket.store != null) {
            binding.orderStore.setText(basket.store.getName());
            binding.orderStoreDescription.setText(basket.store.nameAndAddress());
            binding.txtPhone.setText(basket.store.getPhone());
            // The same 15 minutes that stop a store being chosen in the store list.
            StoreSchedule schedule = basket.store.getStoreSchedule(basket.deliveryMode);
            binding.textClosingSoon.setVisibility(schedule != null && schedule.isClosingSoon(15) ? View.VISIBLE : View.GONE);
        }
        // No wanted time shows the ASAP text, but the description line always shows the remaining
        // ready time.
        binding.orderTiming.setText(basket.timeWanted == null ? getString(R.string.basketOrderASAP) : basket.getFormattedRemainingReadyTime());
        binding.orderTimingDescription.setText(basket.getFormattedRemainingReadyTime());
        // The button text ends with the subtotal, formatted with a minimum of two fraction digits,
        // after a dollar sign.
        binding.checkoutButton.setText(getString(R.string.txt_continue_to_checkout) + " $" + FormatterMap.getStringWithMinFractionDigits(basket.subtotal, 2));
    }

    /**
     * An applied discount replaces the coupon entry with its description and a remove button.
     */
    private void showCoupon(Basket basket) {
        // A null or empty discount list counts as no coupon.
        boolean applied = basket.appliedDiscounts != null && !basket.appliedDiscounts.isEmpty();
        binding.applyCouponLayout.setVisibility(applied ? View.GONE : View.VISIBLE);
        binding.removeCouponLayout.setVisibility(applied ? View.VISIBLE : View.GONE);
        if (applied) {
            // The text shows the coupon discount amount after "-$".
            binding.couponDescription.setText("-$" + FormatterMap.getStringWithMinFractionDigits(basket.couponDiscount, 2));
        }
    }

    private void showCrossSell(List<Product> products) {
        // A null or empty list hides the whole suggestion section.
        boolean any = products != null && !products.isEmpty();
        binding.layScross.setVisibility(any ? View.VISIBLE : View.GONE);
        if (any) {
            // Each new list gets a new adapter instead of updating the old one.
            binding.crossRecyclerView.setAdapter(new BasketScrossSellAdapter(this, products));
        }
    }

    /**
     * Fetches the suggestions for this basket; none, or a failed fetch, just hides the section.
     */
    private void loadCrossSell() {
        final Basket basket = getBasket();
        // Without a store nothing is fetched, and the section keeps whatever the view model
        // already holds.
        if (basket == null || basket.store == null) return;
        AsyncLoader.load(() -> {
            final boolean found = CrossSellService.getSharedInstance().initializeCrossSells(basket);
            // The service's product list is copied into a new list before it goes to the view
            // model; no suggestions found posts an empty list.
            AsyncLoader.loadOnUIThread(e -> basketViewModel.updatecrossSell(
                    found ? new ArrayList<>(CrossSellService.getSharedInstance().getCrossSellProductList()) : new ArrayList<>()));
        }, e -> {
            // Only failures reach here with an exception; an empty list then hides the section.
            if (e != null) basketViewModel.updatecrossSell(new ArrayList<>());
        });
    }

    /**
     * A product with a null name never matches, because equalsIgnoreCase returns false for null.
     */
    private static boolean hasProductNamed(Basket basket, String name) {
        if (basket.products == null) return false;
        for (BasketProduct product : basket.products) {
            if (name.equalsIgnoreCase(product.getName())) return true;
        }
        return false;
    }

    private void onAddAnotherItem() {
        // The broadcast goes out before finish, so the screen underneath can switch to the menu
        // while this one closes.
        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), NomNomNotificationTypes.SwitchToMenuCategory);
        finish();
    }

    /**
     * Loads the payment methods the basket allows, then goes on to the checkout screens: a
     * signed-out customer first gives a name and email on the guest details screen.
     */
    private void onCheckout() {
        final Basket basket = getBasket();
        // Does nothing for an empty basket, without showing the dialog.
        if (basket == null || basket.products == null || basket.products.isEmpty()) return;
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(() -> {
            // Validation runs before the billing schemes are fetched. If it throws, the error
            // block below alerts and nothing is opened.
            CheckoutService.sharedInstance().validateBasket();
            final List<BillingScheme> billingSchemes = CheckoutService.sharedInstance().getAvailableBillingSchemes();
            AsyncLoader.loadOnUIThread(e -> {
                LoadingDialog.dismiss();
                // The signed-in check happens on the UI thread once both calls have succeeded.
                if (UserService.sharedInstance().getLoggedInUser() == null) {
                    CheckoutGuestActivity.show(BasketActivity.this, billingSchemes, false);
                } else {
                    NomNomUtils.proceedToCheckout(BasketActivity.this, null, billingSchemes);
                }
            });
        }, e -> {
            // The success path already dismissed the dialog, so this one dismisses it only on
            // failure.
            if (e != null) {
                LoadingDialog.dismiss();
                NomNomUtils.showErrorAlert(BasketActivity.this, e);
            }
        });
    }

    public void onApplyCoupon() {
        final String code = binding.couponEdit.getText() == null ? "" : binding.couponEdit.getText().toString().trim();
        // An empty code is rejected here without calling the service.
        if (code.isEmpty()) {
            NomNomUtils.showErrorAlert(this, getString(R.string.coupon_invalid));
            return;
        }
        // The trimmed code is captured before the work moves off the UI thread.
        runBasketChange(() -> CheckoutService.sharedInstance().applyCoupon(code));
    }

    public void onRemoveCoupon() {
        runBasketChange(() -> CheckoutService.sharedInstance().removeCoupon());
    }

    /**
     * Adds the named to-go item when it is missing and removes it when present.
     */
    private void toggleExtra(final String name) {
        final Basket basket = getBasket();
        if (basket == null) return;
        // Every line with that name is collected and removed together, so duplicate lines of one
        // extra all go at once.
        if (hasProductNamed(basket, name)) {
            runBasketChange(() -> {
                List<BasketProduct> remove = new ArrayList<>();
                for (BasketProduct product : basket.products) {
                    if (name.equalsIgnoreCase(product.getName())) remove.add(product);
                }
                CheckoutService.sharedInstance().removeBasketItems(remove);
            });
        } else {
            LoadingDialog.show(this, getString(R.string.pleaseWait));
            // The callback's work is posted to the UI thread before it touches the dialog or
            // views. The screen redraws whatever the added result is, and the callback returns
            // Unit because it is a Kotlin function type.
            basketViewModel.addProductToBag(name, added -> {
                AsyncLoader.loadOnUIThread(e -> {
                    LoadingDialog.dismiss();
                    refreshBasket();
                });
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /**
     * Bringing one's own bags removes the bag fee line; not bringing them adds it back.
     */
    private void toggleOwnBags() {
        // A null value counts as not bringing bags, so the first tap turns the option on.
        boolean own = !Boolean.TRUE.equals(basketViewModel.getBringingOwnBags().getValue());
        // The view model is set before the basket changes, so the check image flips at once, even
        // while the fee change is still running.
        basketViewModel.isBringingOwnBags(own);
        Basket basket = getBasket();
        // Example: turning the option on while "Bag Fee" is in the basket removes it; turning it
        // off while the fee is missing adds it. Any other case changes nothing, so repeated taps
        // never add a second fee line.
        if (own && basket != null && hasProductNamed(basket, "Bag Fee")) {
            toggleExtra("Bag Fee");
        } else if (!own && basket != null && !hasProductNamed(basket, "Bag Fee")) {
            toggleExtra("Bag Fee");
        }
    }

    /**
     * Runs one basket change off the UI thread behind the loading dialog; the broadcast that
     * CheckoutService sends redraws the screen.
     */
    private void runBasketChange(AsyncLoader.SyncBlock change) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        // Redraws after both success and failure, so the screen matches the service's basket even
        // when the change failed.
        AsyncLoader.load(change, e -> {
            LoadingDialog.dismiss();
            if (e != null) {
                NomNomUtils.showErrorAlert(BasketActivity.this, e);
            }
            refreshBasket();
        });
    }

    /**
     * The basket's own choices, so a quantity change keeps the product's modifiers.
     */
    private static List<ProductModifierSelected> selectedModifiersOf(BasketProduct basketProduct) {
        // Only the option id and quantity are copied into a new ProductModifier; the other
        // modifier fields keep their defaults.
        List<ProductModifierSelected> modifiers = new ArrayList<>();
        if (basketProduct.choices != null) {
            for (BasketChoice choice : basketProduct.choices) {
                ProductModifier modifier = new ProductModifier();
                modifier.modifierId = choice.optionId;
                modifiers.add(new ProductModifierSelected(modifier, choice.quantity));
            }
        }
        return modifiers;
    }

    private void changeQuantity(final BasketProduct basketProduct, final int quantity) {
        // Example: pressing minus on a line with quantity 1 asks for 0, which removes the line
        // instead of updating it.
        if (quantity < 1) {
            runBasketChange(() -> CheckoutService.sharedInstance().removeBasketItem(basketProduct));
        } else {
            runBasketChange(() -> CheckoutService.sharedInstance().updateBasketItem(basketProduct, quantity,
                    selectedModifiersOf(basketProduct), basketProduct.specialInstructions));
        }
    }

    @Override
    public void onItemAdded(View v, int rowIndex, BasketProduct basketProduct) {
        // The new quantity is worked out from the line's current value.
        changeQuantity(basketProduct, basketProduct.quantity + 1);
    }

    @Override
    public void onItemRemoved(View v, int rowIndex, BasketProduct basketProduct) {
        changeQuantity(basketProduct, basketProduct.quantity - 1);
    }

    /**
     * Edit opens the product screen on this basket line, where the changes are saved back.
     */
    @Override
    public void onRecyclerClick(View view, BasketProduct basketProduct) {
        // The product is looked up by id in the menu map; if it isn't there, the tap does nothing.
        Product product = ProductMenuService.sharedInstance().getProductsMap().get(basketProduct.productId);
        if (product != null) {
            ProductActivity.show(this, product, basketProduct);
        }
    }

    @Override
    public void onRecyclerDeleteClick(View view, int index, BasketProduct basketProduct) {
        // Deleting removes the whole line whatever its quantity.
        runBasketChange(() -> CheckoutService.sharedInstance().removeBasketItem(basketProduct));
    }
}
