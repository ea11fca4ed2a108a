/*
 * Lets the user choose modifiers and a quantity for one menu item, then adds it to the basket or
 * updates an existing basket line. The item, an optional basket line and its position arrive in
 * the launch bundle and are unwrapped on demand. Whether a basket line is present decides between
 * add and update mode throughout the screen. On create, the views are built and the modifier
 * categories load in the background; when they arrive, the selections are either rebuilt from the
 * basket line or filled with defaults, and the view is refreshed. Saving first checks required
 * modifiers, then adds or updates on a background thread and moves to the menu or basket screen,
 * while a broadcast keeps the price label current.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.BYODItemModifierSelected;
import com.seltatix.apps.NomNomStock.Model.BYODLineItem;
import com.seltatix.apps.NomNomStock.Model.Dine.BYODBasketService;
import com.seltatix.apps.NomNomStock.Model.Item;
import com.seltatix.apps.NomNomStock.Model.Modifiers;
import com.seltatix.apps.NomNomStock.Model.Option;
import com.seltatix.apps.NomNomStock.Network.Services.LineItemService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODBasket.BYODBasketActivity;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODMenu.BYODMenu;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivityByoditemBinding;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class BYODItemActivity extends BaseActivity implements BYODItemModifierActivityListener {
    private ActivityByoditemBinding binding;

    Item item;
    /**
     * Top-level selections used for pricing and handed to the modifiers layout on refresh;
     * applyDefaultModifiers replaces this list object, and removeNestedModifiers moves nested
     * entries under their parent.
     */
    public List<BYODItemModifierSelected> selectedModifiers;
    public String specialInstruction;
    public List<Modifiers> productModifierCategories = new ArrayList<>();
    /**
     * Basket line being edited, unwrapped from the bundle by getBasketProduct; null means add mode
     * until an add succeeds.
     */
    public BYODLineItem basketProduct;
    /**
     * Multiplies the unit price in calculateTotalPrice; starts at 1 and is overwritten from the
     * basket line only in edit mode.
     */
    public int quantity = 1;
    /**
     * Written by getPosition, which rereads the bundle on every call instead of reading this
     * field.
     */
    int position;

    BYODItemModifiersLayout modifiersLayout;
    BYODItemQuantityViewHolder quantityViewHolder;
    BYODItemViewHolder productInfoViewHolder;

    /**
     * View that gets accessibility focus back in onPostResume; saveFocusView sets it only while
     * touch exploration is on.
     */
    View focusView;

    public BYODItemActivity() {
        selectedModifiers = new ArrayList<>();
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, both with the application context; on
     * each ModifiersUpdated broadcast it recomputes the price shown on the button.
     */
    BroadcastReceiver modifiersUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NomNomNotificationManager.isIntentActionEqual(intent, "ModifiersUpdated")) {
                updateButtonLabel();
            }
        }
    };

    /**
     * AsyncLoader runs addItemToBasket off the UI thread, and onAddCompleted dismisses the dialog
     * this line shows.
     */
    private void addNewProductToBasket() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(this::addItemToBasket, this::onAddCompleted);
    }

    private void openMenu() {
        LoadingDialog.dismiss();
        TransitionManager.startActivity(this, BYODMenu.class);
        // Finishing after the menu is started takes this screen off the back stack.
        finish();
    }

    // Moves nested selections out of the top-level list and attaches them to their parent modifier.
    private void removeNestedModifiers(BYODItemModifierSelected selectedModifier) {
        Option p = selectedModifier.productModifier;
        if (p.modifiers != null) {

            // Example: with top-level selections [A, B], where B's option is in one of A's
            // sub-categories, B is removed from the top-level list and A ends up with nested [B].
            List<BYODItemModifierSelected> nested = new ArrayList<>();
            for (Modifiers category : p.modifiers) {
                for (Option option : category.options) {
                    BYODItemModifierSelected selected = findSelectedModifier(option);
                    if (selected != null) {
                        nested.add(selected);
                        selectedModifiers.remove(selected);
                    }
                }
            }

            // Recursion runs after the removal loop, so deeper selections are also pulled out of
            // the top-level list and attached to their own parent.
            for (BYODItemModifierSelected selected : nested) {
                removeNestedModifiers(selected);
            }

            // Only reached when the option has sub-categories; otherwise the selection's nested
            // list is left untouched.
            selectedModifier.setModifiers(nested);
        }
    }

    private void loadBasketProductModifiers() {
        // Saved option ids are looked up in the shared modifier map so the new selections point at
        // the current Option objects; ids missing from the map are dropped.
        if (isEditingBasketProduct()) {
            BYODLineItem basketProd = getBasketProduct();
            List<BYODItemModifierSelected> baseList = basketProd.getSelectedList();

            HashMap<String, Option> map = LineItemService.sharedInstance().getItemModifierMap();
            for (BYODItemModifierSelected modifier : baseList) {
                Option p = map.get(modifier.productModifier.id);
                if (p != null) {
                    BYODItemModifierSelected selected = new BYODItemModifierSelected(p, modifier.quantity);
                    selectedModifiers.add(selected);
                }
            }

            // size() is read again on each pass because removeNestedModifiers removes entries from
            // this same list.
            for (int i = 0; i < selectedModifiers.size(); i++) {
                BYODItemModifierSelected selectedModifier = selectedModifiers.get(i);
                removeNestedModifiers(selectedModifier);
            }

            quantity = basketProd.quantity;
        }
    }

    private void removeProductFromBasket() {
        LoadingDialog.show(this, getString(R.string.productRemoveStatus));
        AsyncLoader.load(this::removeItemFromBasket, this::onRemoveCompleted);
    }


    private double calculateUnitPrice() {
        // Base price plus each top-level selection, whose price already includes its nested
        // selections. Example: an item at 5.00 with one 0.50 option at quantity 2 gives 6.00.
        double price = this.getItem().getPrice();

        for (BYODItemModifierSelected selectedModifier : selectedModifiers) {
            price += calculateModifierPrice(selectedModifier);
        }

        return price;
    }

    private BYODItemModifierSelected findSelectedModifier(Option product) {
        // Compares with Option.equals and returns the first match, or null when the option is not
        // selected.
        for (BYODItemModifierSelected selectedModifier : selectedModifiers) {
            if (selectedModifier.productModifier.equals(product)) {
                return selectedModifier;
            }
        }
        return null;
    }

    private double calculateTotalPrice() {
        // Example: a unit price of 6.00 at quantity 3 gives 18.00.
        return calculateUnitPrice() * quantity;
    }

    private void finishActivity() {
        LoadingDialog.dismiss();
        // Used after an update succeeds, so the user lands on the basket screen.
        TransitionManager.startActivity(this, BYODBasketActivity.class);
        finish();
    }

    private boolean isEditingBasketProduct() {
        return getBasketProduct() != null;
    }

    private List getSelectedModifiers() {
        // A new list holding the layout's current selections, so the basket line gets its own list
        // object.
        List selectedModifiers = new ArrayList();
        selectedModifiers.addAll(this.modifiersLayout.getSelectedModifiers());
        return selectedModifiers;
    }

    private void addItemToBasket() {
        List selectedModifiers = this.getSelectedModifiers();
        // Assigning basketProduct after a successful add makes getBasketProduct non-null, so from
        // then on this screen counts as editing.
        BYODLineItem lineItem = new BYODLineItem(this.item);
        lineItem.selectedList = selectedModifiers;
        lineItem.quantity = this.quantity;
        // If this call throws, basketProduct is never assigned and the screen stays in add mode.
        BYODBasketService.sharedInstance().addItemToBasket(lineItem);
        this.basketProduct = lineItem;
    }

    private void onAddCompleted(Exception e) {
        LoadingDialog.dismiss();
        // On error the user stays on this screen; on success they go to the menu.
        if (e != null) {
            NomNomUtils.showErrorAlert(this, e);
            return;
        }
        this.openMenu();
    }

    private void removeItemFromBasket() {
        // The line is removed by its stored index, not by the line item object.
        BYODBasketService.sharedInstance().removeItemFromBasket(this.getPosition());
    }

    private void onRemoveCompleted(Exception e) {
        LoadingDialog.dismiss();
        if (e != null) {
            NomNomUtils.showErrorAlert(this, e);
            return;
        }
        // After a successful removal, the screen is left through back navigation.
        this.onBackPressed();
    }

    private void onModifierCategoriesLoaded(List categories, Exception e) {
        // Runs on the UI thread. The categories are copied into the existing list rather than
        // replacing the field.
        this.productModifierCategories.clear();
        this.productModifierCategories.addAll(categories);

        if (isEditingBasketProduct()) {
            this.loadBasketProductModifiers();
        } else {
            // In add mode the defaults are taken only from categories that are not the size
            // category.
            this.applyDefaultModifiers(getProductModifiers());
        }
        this.refreshView();
        // The save button is activated only once categories have loaded and the view has been
        // refreshed.
        this.binding.addOrUpdateProductButton.setActivated(true);
    }

    private void loadModifierCategories(Item i) throws Exception {
        // Runs inside the background task. If the fetch throws, the exception leaves the task
        // before the UI-thread callback is queued.
        List categories = LineItemService.sharedInstance().modifierCategories(i);
        AsyncLoader.loadOnUIThread(e -> onModifierCategoriesLoaded(categories, e));
    }

    private void onAddOrUpdateClicked(View view) {
        this.validateAndSave();
    }

    private void updateItemInBasket() {
        List selectedModifiers = this.getSelectedModifiers();
        this.basketProduct.selectedList = selectedModifiers;
        this.basketProduct.quantity = this.quantity;
        BYODBasketService.sharedInstance().updateItemInBasket(this.basketProduct, this.getPosition());
    }

    private void loadProductModifiers(Item item) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        // This completion only dismisses the dialog and reports errors; the categories are applied
        // by loadModifierCategories' UI-thread callback.
        AsyncLoader.load(() -> loadModifierCategories(item), e -> {
            LoadingDialog.dismiss();
            if (e != null) {
                NomNomUtils.showErrorAlert(this, e);
            }
        });
    }


    private double calculateModifierPrice(BYODItemModifierSelected product) {
        // Recursive: the option price times its quantity, plus the full price of each nested
        // selection, which is not multiplied by the parent quantity. Example: an option at 1.00
        // with quantity 2 and one nested 0.50 at quantity 1 gives 2.50.
        Option p = product.productModifier;
        List<BYODItemModifierSelected> nested = product.getModifiers();
        if (nested != null) {
            double amount = 0;
            for (BYODItemModifierSelected selected : nested) {
                amount += calculateModifierPrice(selected);
            }

            return p.price * product.quantity + amount;
        }

        return p.price * product.quantity;
    }

    private void registerModifiersReceiver() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), modifiersUpdatedReceiver, "ModifiersUpdated");
    }

    private void initViewHolders() {
        modifiersLayout = findViewById(R.id.itemModifiersLayout);
        productInfoViewHolder = new BYODItemViewHolder(this, findViewById(R.id.productInfoContainer));
        quantityViewHolder = new BYODItemQuantityViewHolder(this, findViewById(R.id.productQuantityContainer));
    }

    public static void show(Activity targetActivity, Item product, BYODLineItem basketItem, int position) {
        // Does nothing when the activity is missing or finishing, or when there is no item.
        // basketItem may be null for add mode, and the given position is stored either way.
        if (targetActivity == null || targetActivity.isFinishing() || product == null) return;

        Bundle bundle = new Bundle();
        bundle.putParcelable("Item", Parcels.wrap(product));
        bundle.putParcelable("basketProduct", Parcels.wrap(basketItem));
        bundle.putParcelable("position", Parcels.wrap(position));
        TransitionManager.startActivity(targetActivity, BYODItemActivity.class, bundle);
    }

    private void setupViews() {
        Item item = getItem();
        // Without an item, the view holders are not created and no categories load; only the click
        // listener is attached.
        if (item != null) {

            setTitle(item.getName());
            initViewHolders();
            modifiersLayout.attachHost(this, this);
            this.refreshView();
            this.loadProductModifiers(item);
        }

        binding.addOrUpdateProductButton.setOnClickListener(this::onAddOrUpdateClicked);
    }

    private void updateBasketProduct() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        // Follows the same pattern as an add, but success goes to the basket screen through
        // finishActivity.
        AsyncLoader.load(this::updateItemInBasket, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                LoadingDialog.dismiss();
                if (e != null) {
                    NomNomUtils.showErrorAlert(BYODItemActivity.this, e);
                    return;
                }
                finishActivity();
            }
        });
    }

    private void updateButtonLabel() {
        // The add or update label format is filled with the total, formatted with at least two
        // fraction digits.
        String price = FormatterMap.getStringWithMinFractionDigits(calculateTotalPrice(), 2);
        BYODLineItem basketProduct = this.getBasketProduct();
        if (basketProduct == null) {
            binding.addOrUpdateProductButton.setText(String.format(getString(R.string.productAdd), price));
        } else {
            binding.addOrUpdateProductButton.setText(String.format(getString(R.string.productUpdate), price));
        }
    }

    private void applyDefaultModifiers(List productModifierCategories) {
        // The layout supplies the defaults for the given categories, and the special instruction
        // is reset to empty.
        this.selectedModifiers = this.modifiersLayout.getDefaultModifiers(productModifierCategories);
        this.specialInstruction = "";
    }

    void validateAndSave() {
        if (productModifierCategories == null) return;

        // When customization is required and a required modifier is missing, an alert is shown,
        // the view is refreshed and nothing is saved.
        if (modifiersLayout.isCustomizationRequired() && (!modifiersLayout.areAllRequiredModifiersSelected())) {
            NomNomAlertViewUtils.showAlert(this, getString(R.string.productMandatoryItemsPrompt));
            this.refreshView();
            return;
        }

        BYODLineItem basketProduct = this.getBasketProduct();
        if (basketProduct == null) {
            this.addNewProductToBasket();
        } else {
            this.updateBasketProduct();
        }
    }

    public BYODLineItem getBasketProduct() {
        // While the field is null, each call unwraps the bundle again; in add mode that goes on
        // until addItemToBasket assigns the field.
        if (basketProduct == null) {
            basketProduct = Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("basketProduct"));
        }
        return basketProduct;
    }

    public Item getItem() {
        // The item is unwrapped once and then cached.
        if (item == null) {
            item = Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("Item"));
        }
        return item;
    }

    public int getPosition() {
        // Unwraps on every call and unboxes the value, so the bundle must hold a position entry;
        // the three-argument show adds one only for an existing basket line.
        return position = (int) Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("position"));
    }


    // Categories except the size category.
    public List<Modifiers> getProductModifiers() {
        if (productModifierCategories != null) {
            // Keeps the categories whose lower-cased name does not contain the productModifierSize
            // string; toBlocking waits for the list and falls back to an empty one.
            return (List) rx.Observable.from(productModifierCategories).filter(new rx.functions.Func1() {
                @Override
                public Object call(Object o) {
                    // The raw Func1 call hands the element to the typed overload below.
                    return call((Modifiers) o);
                }

                public Boolean call(Modifiers pc) {
                    return !pc.name.toLowerCase().contains(BYODItemActivity.this.getString(R.string.productModifierSize));
                }
            }).toList().toBlocking().firstOrDefault(new ArrayList<>());
        }
        return new ArrayList<>();
    }

    public boolean isCustomized() {
        return this.modifiersLayout.isCustomized();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Both request codes add the returned nested selections, but only RequestCodeNestedModifier also applies the
        // option to its category. The layout is refreshed even when the result is not RESULT_OK.
        if (requestCode == BYODItemModifiersLayout.RequestCodeNestedModifier || requestCode == BYODItemModifiersLayout.RequestCodeNestedModifierEdit) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle extras = result.getExtras();
                Option p = Parcels.unwrap(extras.getParcelable("productModifier"));
                List<BYODItemModifierSelected> nested = Parcels.unwrap(extras.getParcelable("selectedModifiers"));
                Modifiers category = Parcels.unwrap(extras.getParcelable("productModifierCategory"));
                if (requestCode == BYODItemModifiersLayout.RequestCodeNestedModifier) {
                    this.modifiersLayout.applySelection(category, p);
                }
                this.modifiersLayout.addSelectedNestedModifiers(p, nested);
                this.updateButtonLabel();
            }
            this.modifiersLayout.refresh();
        }
        // The superclass is called for every request code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViews, which attaches the button listener through it.
        binding = ActivityByoditemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
        registerModifiersReceiver();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete menu is shown only when editing an existing basket line.
        if (this.isEditingBasketProduct()) {
            getMenuInflater().inflate(R.menu.menu_delete, menu);
            NomNomUtils.setToolbarIconsColor(menu, R.color.toolbarTitle);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters with the same application context used in registerModifiersReceiver.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), modifiersUpdatedReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delete opens a confirmation instead of removing the line at once.
        if (item.getItemId() == R.id.delete) {
            this.showDeleteConfirmationDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Restores accessibility focus to the saved view after a short delay.
        final View focused = focusView;
        if (focused != null) {
            // Cleared first so each saved view gets focus back only once. The event is posted to
            // the view and sent on the UI thread after 1000 ms.
            this.focusView = null;
            Runnable runnable = () -> focused.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            focused.postDelayed(runnable, 1000);
        }
    }

    public void refreshView() {
        // Needs initViewHolders to have run. It redraws the item info and quantity, passes the
        // categories and selections to the layout, and updates the price label.
        this.productInfoViewHolder.invalidate();
        this.quantityViewHolder.invalidate();
        this.modifiersLayout.update(productModifierCategories, selectedModifiers);
        this.updateButtonLabel();
    }

    @Override
    public void saveFocusView(View focusView) {
        // The view is kept only when touch exploration is on and the view is non-null; a null
        // argument leaves any earlier saved view in place.
        AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
        if (accessibilityManager.isTouchExplorationEnabled()) {
            if (focusView != null) {
                this.focusView = focusView;
            }
        }
    }

    public void showDeleteConfirmationDialog() {
        // Confirming runs removeProductFromBasket, and the cancel button has no handler.
        NomNomAlertViewUtils.showAlert(this, getString(R.string.productRemovePrompt), getString(R.string.productRemoveFromOrder), getString(R.string.productRemoveText), (dialog, which) -> removeProductFromBasket(), getString(R.string.confirmationCancel), null, true);
    }

    public static void show(Activity targetActivity, Item product, BYODLineItem basketItem) {
        // Same as the four-argument form, but an existing basket line's position is its index in
        // the basket.
        if (targetActivity == null || targetActivity.isFinishing() || product == null) return;

        Bundle bundle = new Bundle();
        bundle.putParcelable("Item", Parcels.wrap(product));
        bundle.putParcelable("basketProduct", Parcels.wrap(basketItem));
        // indexOf gives -1 when the line is not in the basket; for a null basketItem, no position
        // is stored.
        if (basketItem != null)
            bundle.putParcelable("position", Parcels.wrap(BYODBasketService.sharedInstance().getByodBasket().getBasketLineItems().indexOf(basketItem)));
        TransitionManager.startActivity(targetActivity, BYODItemActivity.class, bundle);
    }
}
