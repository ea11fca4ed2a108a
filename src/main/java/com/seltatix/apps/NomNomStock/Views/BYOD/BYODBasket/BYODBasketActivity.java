/*
 * Shows the dine-in basket as a list of line items, with a place-order button that carries the
 * subtotal, an empty-state view, and a delete-basket menu action. Creation builds the binding and
 * list setup first, then registers for basket notifications, then loads item categories in the
 * background, and every completed load or notification redraws the UI from the shared BYODBasket
 * and BYODBasketService instances. Rows can be swiped, tapped or long-pressed, and their actions
 * come back through the adapter callback. Checkout updates the check in the background and then
 * opens the order confirmation screen.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODBasket;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.Html;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.BYODUser;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.Dine.BYODBasket;
import com.seltatix.apps.NomNomStock.Model.Dine.BYODBasketService;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.BYODPayment.BYODPaymentController;
import com.seltatix.apps.NomNomStock.Network.Services.CheckService;
import com.seltatix.apps.NomNomStock.Network.Services.MenuService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.ButtonsState;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.RecyclerSwipeController;
import com.seltatix.apps.NomNomStock.Utils.RecyclerSwipeControllerActions;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Utils.VerticalSpaceItemDecoration;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODBasket.ViewHolders.BYODBasketProductView;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODItemActivity;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODMenu.BYODMenu;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODOrderConfirmation;
import com.seltatix.apps.NomNomStock.Views.Generic.FragmentManagerActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivityByodBasketBinding;

public class BYODBasketActivity extends FragmentManagerActivity implements View.OnClickListener, ActionMode.Callback, BYODBasketProductAdapter.BYODBasketAdapterCallback {

    /**
     * Set in onCreate before refreshToolbar runs, since the list, button and swipe setup all reach
     * views through it.
     */
    private com.seltatix.apps.NomNomStock.databinding.ActivityByodBasketBinding binding;
    BYODBasketProductAdapter productAdapter;
    ActionMode actionMode;
    /**
     * Created in setupSwipeController. Its buttonShowedState decides whether a row tap opens the
     * item or only closes an open swipe.
     */
    RecyclerSwipeController swipeController = null;
    com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();

    /**
     * Basket deletion leaves this screen for the menu. A store change clears all children before
     * reloading. Any other action reloads the data only.
     */
    BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketDeleted.val))
                finishActivity();
            else {
                if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketStoreChanged.val)) {
                    clearAllChildren();
                    reloadData();
                } else
                    reloadData();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating and setting the content view must come before refreshToolbar, which builds the
        // adapter that refreshUi and loadData rely on.
        binding = ActivityByodBasketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        refreshToolbar();
        registerReceivers();
        loadData();
    }

    private void showDeleteBasketPrompt() {
        NomNomAlertViewUtils.showAlert(BYODBasketActivity.this,
                getString(R.string.dineInDeleteOrderPrompt),
                getString(R.string.basketDeleteOrderText),
                getString(R.string.basketDeleteText),
                (dialog, which) -> {
                    // The delete goes through the service. This activity learns about it only by
                    // the BasketDeleted broadcast, which takes it back to the menu.
                    BYODBasket basket = BYODBasket.getInstance();
                    BYODBasketService.sharedInstance().deleteBasket();
                },
                getString(R.string.confirmationCancel),
                null,
                true);
    }

    protected void finishActivity() {
        // Opens the menu before finishing, so the user returns there instead of to whatever screen
        // was below this one.
        TransitionManager.startActivity(this, BYODMenu.class);
        finish();
    }

    private void showError(Exception error) {
        LoadingDialog.dismiss();
        // Logs only the exception message to Crashlytics before showing the alert.
        crashlytics.log(error.getMessage());
        NomNomUtils.showErrorAlert(this, error);
    }

    private void reloadData() {
        loadData();
    }

    /**
     * Both success and failure redraw the same way, because the UI is built from the basket
     * singleton and not from the loaded categories.
     */
    private void onLoadComplete(Exception exception) {
        if (exception != null) {
            refreshUi();
            return;
        }
        refreshUi();
    }

    private void registerReceivers() {
        // Registers against the application context, so onDestroy must unregister with that same
        // context.
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.BasketUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.BasketDeleted);
    }

    /**
     * Rebinds the rows first, then sets the button and title. The empty-state check runs last so
     * it can override the button's visibility.
     */
    private void refreshUi() {
        updateProducts();
        updatePlaceOrderButton();
        setBasketTitle();
        updateEmptyState();
    }

    private void setupSwipeController() {
        swipeController = new RecyclerSwipeController(new RecyclerSwipeControllerActions() {
            @Override
            public void onRightClicked(int position) {
                NomNomAlertViewUtils.showAlert(BYODBasketActivity.this,
                        getString(R.string.productRemovePrompt),
                        getString(R.string.productRemoveFromOrder),
                        getString(R.string.productRemoveText),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // With one section header row ahead of the items, an adapter
                                // position of 2 maps to line item 1. removeProduct drops results
                                // that fall out of range, such as -1.
                                removeProduct(position - 1); // we have an adapter with a section so I have to make -1 !
                            }
                        },
                        getString(R.string.confirmationCancel),
                        null,
                        true);
            }
        }, this);

        ItemTouchHelper leftItemTouchHelper = new ItemTouchHelper(swipeController);
        leftItemTouchHelper.attachToRecyclerView(binding.productRecyclerView);

        // ItemTouchHelper does not paint the swipe buttons itself. This decoration hands every
        // list draw pass to the controller so the revealed buttons stay visible.
        binding.productRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                BYODBasketActivity.this.swipeController.onDraw(c);
            }
        });
    }

    private void updatePlaceOrderButton() {
        BYODBasket basket = BYODBasket.getInstance();
        // Recalculates the subtotal before it is read, so the button label matches the current
        // line items.
        BYODBasketService.sharedInstance().calculateSubtotal();
        if (basket != null && BYODBasketService.sharedInstance().getTotalProductsCount() > 0) {
            // The button shows the subtotal formatted with 2 passed as the minimum number of
            // fraction digits.
            String totalAmount = FormatterMap.getStringWithMinFractionDigits(basket.getSubtotal(), 2);
            binding.placeOrderButton.setText(String.format(getString(R.string.placeCTACost), totalAmount));
            binding.placeOrderButton.setVisibility(View.VISIBLE);
        } else
            binding.placeOrderButton.setVisibility(View.GONE);
    }

    private void setBasketTitle() {
        setTitle(getString(R.string.basketTitle));
    }

    private void updateEmptyState() {
        // Acts only when the basket holds no products: the list and order buttons are replaced by
        // the start-ordering button and the empty-cart message.
        if (BYODBasketService.sharedInstance().getTotalProductsCount() == 0) {
            binding.placeOrderButton.setVisibility(View.GONE);
            binding.addMoreToOrderButton.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.GONE);
            binding.startOrderingButton.setVisibility(View.VISIBLE);
            binding.constraintLayout.setVisibility(View.VISIBLE);
            binding.tvEmptyCart.setText(Html.fromHtml("<center>YOUR CART IS<br><font color='#EE252B'>HUNGRY</font> RIGHT<br>NOW.</center>"));

        }
    }

    /**
     * When there is no basket, nothing is loaded and the UI stays as refreshToolbar last drew it.
     * Otherwise item categories are fetched off the UI thread and the UI is redrawn when the fetch
     * finishes.
     */
    private void loadData() {
        BYODBasket basket = BYODBasket.getInstance();
        if (basket == null)
            return;
        AsyncLoader.load(() -> MenuService.sharedInstance().itemCategories(), exception -> onLoadComplete(exception));
    }

    private void confirmDeleteBasket() {
        BYODBasket basket = BYODBasket.getInstance();
        if (basket == null)
            return;
        showDeleteBasketPrompt();
    }

    /**
     * The basket argument is only checked for null and is not passed on. The new screen reads
     * BYODBasket.getInstance() itself.
     */
    public static void show(Activity activity, Basket basket) {

        if (activity == null || activity.isFinishing() || basket == null)
            return;
        TransitionManager.startActivity(activity, BYODBasketActivity.class);
    }

    private void updateProducts() {
        productAdapter.notifyDataSetChanged();
    }

    @Override
    protected void refreshToolbar() {
        super.refreshToolbar();
        productAdapter = new BYODBasketProductAdapter(this, this);
        binding.productRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.productRecyclerView.setAdapter(productAdapter);
        binding.productRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(NomNomUIUtils.dpToPx(8), NomNomUIUtils.dpToPx(0)));
        // The list sits inside scrollView, so nested scrolling is turned off to let the outer view
        // do the scrolling.
        binding.productRecyclerView.setNestedScrollingEnabled(false);
        binding.placeOrderButton.setOnClickListener(this);
        // Made visible up front. refreshUi then hides it again when there is no basket or no
        // products.
        binding.placeOrderButton.setVisibility(View.VISIBLE);
        binding.addMoreToOrderButton.setOnClickListener(this);
        binding.startOrderingButton.setOnClickListener(this);
        setupSwipeController();
        refreshUi();
    }

    @Override
    public void onClick(View view) {
        // Both "add more" and "start ordering" go through onBackPressed, so both send the
        // BasketUpdated broadcast before returning to the menu.
        if (view.equals(binding.placeOrderButton))
            checkOut();
        else if (view.equals(binding.addMoreToOrderButton))
            onBackPressed();
        else if (view.equals(binding.startOrderingButton))
            onBackPressed();
    }

    void removeProduct(int index) {
        BYODBasket basket = BYODBasket.getInstance();
        // Indexes are checked against the current line-item count, so a stale or offset position
        // such as -1 is ignored rather than passed to the service.
        if (basket != null && index >= 0 && index < basket.getBasketLineItems().size()) {
            BYODBasketService.sharedInstance().removeItemFromBasket(index);
        }
    }

    @Override
    public void onBackPressed() {
        // Announces the basket change before leaving, so any screen registered for BasketUpdated
        // can refresh.
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
        finishActivity();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        NomNomUtils.setToolbarIconsColor(menu, R.color.colorAction);
        // Putting the adapter in action mode rebinds every row, so each product view redraws in
        // its action-mode look.
        productAdapter.setIsActionMode(true);
        // The title is set through a custom view inflated without a parent.
        View view = getLayoutInflater().inflate(R.layout.toolbar_actionbar, null);
        TextView title = (TextView) view.findViewById(R.id.actionBarTitle);
        title.setText(getString(R.string.basketActionModeTitle));
        mode.setCustomView(view);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework that the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing the field lets a later long press or edit click start a fresh action mode.
        actionMode = null;
        productAdapter.setIsActionMode(false);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete:
                confirmDeleteBasket();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRecyclerClick(View view, int productIndex) {
        // While a swipe button is showing, a tap only closes it. Otherwise a product row opens its
        // item screen, and any other row, such as the add-item row, goes back to the menu.
        if (swipeController.buttonShowedState == ButtonsState.RIGHT_VISIBLE)
            recyclerViewUpdate();
        else if (view instanceof BYODBasketProductView) {
            BYODBasketProductView productView = (BYODBasketProductView) view;
            // Passes the row index along with the product and line item, so the item screen can
            // tell which basket entry it is editing.
            BYODItemActivity.show(BYODBasketActivity.this, productView.getProduct(), productView.getBasketLineItem(), productIndex);
        } else
            onBackPressed();
    }

    @Override
    public void onRecyclerEditClick(View view, int productIndex) {
        // The null check keeps a second edit or long press from starting another action mode while
        // one is open.
        if (actionMode == null)
            actionMode = startActionMode(this);
    }

    /**
     * The background block fetches the check and updates it with the dine-in basket's line items
     * and user. Navigation is posted to the UI thread. An exception at any step skips
     * navigation and reaches the completion block, which dismisses the loading dialog and shows
     * the error.
     */
    void checkOut() {
        // The basket is read on the UI thread before the background work starts, and the
        // background block uses that reference.
        BYODBasket basket = BYODBasketService.sharedInstance().getByodBasket();
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                CheckService.sharedInstance().getCheck().getId();
                // The updated check is stored on the shared payment controller, because the
                // confirmation screen is started by class alone and receives no extras.
                BYODPaymentController.sharedInstance().check = CheckService.sharedInstance().updateCheck(basket.getBasketLineItems(), createUser());
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception exception) {
                        TransitionManager.startActivity(BYODBasketActivity.this, BYODOrderConfirmation.class);
                    }
                });
            }

        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                if (exception != null) {
                    showErrorFrom(BYODBasketActivity.this, exception);
                }

            }
        });
    }

    /**
     * Always returns a user. When nobody is logged in, all four fields are empty strings.
     */
    public BYODUser createUser() {
        BYODUser userToReturn;
        User user = getLoggedInUser();
        if (user != null)
            userToReturn = new BYODUser(user.getFirstName(), user.getLastName(), user.getContactNumber(), user.getEmailAddress());
        else
            userToReturn = new BYODUser("", "", "", "");
        return userToReturn;
    }

    /**
     * Dismisses the loading dialog, logs the error, and shows an alert, all through the activity
     * instance it is given.
     */
    static void showErrorFrom(BYODBasketActivity activity, Exception error) {
        activity.showError(error);

    }

    public User getLoggedInUser() {
        return UserService.sharedInstance().getLoggedInUser();
    }

    @Override
    public void onRecyclerLongClick(View view, int productIndex) {
        if (actionMode == null)
            actionMode = startActionMode(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Resets the swipe state, then sets the same adapter again so the list rebinds its rows and
     * the swiped row is redrawn at rest.
     */
    public void recyclerViewUpdate() {
        swipeController.buttonShowedState = ButtonsState.GONE;
        binding.productRecyclerView.setAdapter(productAdapter);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the same application context that registerReceivers used.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), notificationReceiver);
    }

    @Override
    public void onRecyclerDeleteClick(View view, int productIndex) {
        NomNomAlertViewUtils.showAlert(BYODBasketActivity.this,
                getString(R.string.productRemovePrompt),
                getString(R.string.productRemoveFromOrder),
                getString(R.string.productRemoveText),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses productIndex as it comes, with no -1: the adapter reports the row
                        // index within the section, not the adapter position the swipe path
                        // adjusts.
                        removeProduct(productIndex);
                    }
                },
                getString(R.string.confirmationCancel),
                null,
                true);
    }

}
