/*
 * Runs the dine-in menu screen: it loads the restaurant's categories, lists them through
 * BYODMenuAdapter and guards the shared basket. sectionMap belongs to this activity and is handed
 * to the adapter by reference, so loadData refills it on the UI thread and only notifies the
 * adapter. setUpViews makes sure a basket exists, using ids saved in shared preferences, and
 * redraws the badge. It runs at creation and again on each BasketDeleted broadcast. Back and the
 * trash icon both ask before deleting the basket, and a confirm returns to the dashboard.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODMenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Dine.BYODBasket;
import com.seltatix.apps.NomNomStock.Model.Dine.BYODBasketService;
import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.Network.Services.MenuService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Utils.VerticalSpaceItemDecoration;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODBasket.BYODBasketActivity;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODCheckout.BYODCheckoutActivity;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivityByodMenuBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BYODMenu extends BaseActivity implements View.OnClickListener {
    /**
     * Maps a section title to its category list. The adapter reads this same instance, so the map
     * is cleared and refilled, never replaced.
     */
    LinkedHashMap sectionMap = new LinkedHashMap<>();
    List items = new ArrayList();
    BYODMenuAdapter adapter;
    private ActivityByodMenuBinding binding;

    BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // BasketUpdated only redraws the badge. BasketDeleted rebuilds the adapter and toolbar
            // and, through createBasketIfNeeded, makes a new basket.
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketUpdated.val))
                refreshView();
            else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketDeleted.val))
                setUpViews();
        }
    };

    private void createBasketIfNeeded() {
        BYODBasket basket = BYODBasketService.sharedInstance().getByodBasket();
        // A basket is built only when the service has none, so repeated setUpViews calls keep the
        // current one.
        if (basket == null) {
            // The ids come from shared preferences with null as the default and are passed on as
            // read.
            String checkId = NomNomSharedPreferenceHandler.getString("checkId", null);
            String locationId = NomNomSharedPreferenceHandler.getString("locationId", null);
            String restaurantId = NomNomSharedPreferenceHandler.getString("restaurantId", null);
            BYODBasketService.sharedInstance().createBasket(checkId, locationId, restaurantId);
            // Other screens learn of the new basket from this broadcast.
            NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketCreated);
        }
    }

    private void showDeleteBasketDialog() {
        NomNomAlertViewUtils.showAlert(BYODMenu.this,
                getString(R.string.dineInDeleteOrderPrompt),
                getString(R.string.basketDeleteOrderText),
                getString(R.string.basketDeleteText),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        BYODBasket.getInstance();
                        // Deletes the basket, announces it with BasketDeleted, then leaves for the
                        // dashboard.
                        BYODBasketService.sharedInstance().deleteBasket();
                        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketDeleted);
                        finishActivity();
                    }
                }, getString(R.string.confirmationCancel), null, true);
    }

    private void registerBasketReceivers() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketDeleted);
    }

    private void setUpViews() {
        // A new adapter is made on each call over the same sectionMap, so categories already
        // loaded survive a rebuild.
        adapter = new BYODMenuAdapter(BYODMenu.this, sectionMap, true);
        binding.byodToolbar.basketFAB.setOnClickListener(this);
        // Constants.menuLayoutType also picks the cell layout inside BYODMenuAdapter, so the
        // manager and the cells stay in step.
        if (Constants.menuLayoutType == Constants.MenuLayoutType.List) {
            binding.recyclerView1.setLayoutManager(new LinearLayoutManager(BYODMenu.this));
            // setUpViews runs again on each BasketDeleted; the list keeps the spacing it got first.
            if (binding.recyclerView1.getItemDecorationCount() == 0)
                binding.recyclerView1.addItemDecoration(new VerticalSpaceItemDecoration(NomNomUIUtils.dpToPx(0), NomNomUIUtils.dpToPx(10)));
        } else if (Constants.menuLayoutType == Constants.MenuLayoutType.Grid) {
            // Grid mode shows three categories per row and adds no spacing.
            binding.recyclerView1.setLayoutManager(new GridLayoutManager(BYODMenu.this, 3));
        }
        binding.recyclerView1.setAdapter(adapter);
        setTitle("Menu");
        binding.byodToolbar.toolbar.setNavigationIcon(R.drawable.blue_trash);
        binding.byodToolbar.toolbar.setNavigationContentDescription(R.string.adaDeleteBasket);
        // The navigation icon shares onClick, where it falls through to the delete prompt.
        binding.byodToolbar.toolbar.setNavigationOnClickListener(this);
        binding.byodToolbar.basketFABContainer.setVisibility(View.VISIBLE);
        // Runs before refreshView so the badge can find a basket.
        createBasketIfNeeded();
        refreshView();
    }

    private void loadData() {
        // The dialog stays up until the final completion block dismisses it, whether or not the
        // load fails.
        LoadingDialog.show(BYODMenu.this, getString(R.string.menuStatus));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // Runs off the UI thread: it configures MenuService with the saved ids, then
                // fetches and parses the categories.
                String restaurantId = NomNomSharedPreferenceHandler.getString("restaurantId", null);
                String locationId = NomNomSharedPreferenceHandler.getString("locationId", null);
                String checkId = NomNomSharedPreferenceHandler.getString("checkId", null);
                MenuService.sharedInstance().configure(restaurantId, locationId, checkId);
                final LinkedHashMap categories = ProductCategory.getParseCategories(MenuService.sharedInstance().itemCategories());
                // The map is refilled on the UI thread because the adapter reads it there.
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception exception) {
                        items.clear();
                        sectionMap.clear();
                        sectionMap.putAll(categories);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                LoadingDialog.dismiss();
                // A non-null exception from the load is shown in an alert.
                if (exception != null)
                    NomNomUtils.showErrorAlert(BYODMenu.this, exception);
            }
        });
    }

    private void refreshView() {
        BYODBasket basket = BYODBasketService.sharedInstance().getByodBasket();
        // With no basket the badge is left as it is, and only the description below is updated.
        if (basket != null) {
            // The count shows only when the basket has line items and the service counts at least
            // one product.
            if (basket.basketLineItems.size() > 0 && BYODBasketService.sharedInstance().getTotalProductsCount() > 0) {
                binding.byodToolbar.basketFAB.setBackground(getDrawable(R.drawable.navbar_icon_basketfull_colored));
                binding.byodToolbar.basketFABText.setText(String.valueOf(BYODBasketService.sharedInstance().getTotalProductsCount()));
                binding.byodToolbar.basketFABText.setVisibility(View.VISIBLE);
            } else {
                binding.byodToolbar.basketFABText.setVisibility(View.INVISIBLE);
                binding.byodToolbar.basketFAB.setBackground(getDrawable(R.drawable.navbar_icon_basketempty));
            }
        }
        // For example, this reads "Goto basket 2 items" after the badge shows 2.
        binding.byodToolbar.basketFAB.setContentDescription(String.format("Goto basket %1$s items", binding.byodToolbar.basketFABText.getText()));
    }

    /**
     * Opens the dashboard instead of returning to the previous screen, and closes this one.
     */
    protected void finishActivity() {
        TransitionManager.startActivity(BYODMenu.this, DashboardActivity.class);
        BYODMenu.this.finish();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always goes through the delete prompt.
        showDeleteBasketDialog();
    }

    @Override
    public void onClick(View view) {
        if (view.equals(binding.byodToolbar.basketFAB)) {
            TransitionManager.startActivity(BYODMenu.this, BYODBasketActivity.class);
            BYODMenu.this.finish();
        } else if (view.equals(binding.checkoutButton)) {
            // Checkout opens on top, and this screen stays open.
            TransitionManager.startActivity(BYODMenu.this, BYODCheckoutActivity.class);
        } else {
            // Any other view, which here is the toolbar navigation icon, asks to delete the
            // basket.
            showDeleteBasketDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityByodMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        registerBasketReceivers();
        // setUpViews must run before loadData, because loadData notifies the adapter that
        // setUpViews creates.
        setUpViews();
        loadData();
        binding.checkoutButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), basketReceiver);
    }
}
