/*
 * Shows the user's recent orders in a pull-to-refresh list and lets them start a new order. When
 * the view is first created, it registers broadcast receivers, loads a saved image map from shared
 * preferences and builds the adapter around the recentOrders list it shares. Each resume reloads
 * orders on a background thread and swaps them into that list on the UI thread. A pull-to-refresh
 * forces a download: the OrdersUpdated broadcast that follows triggers a reload from cached data,
 * and DataDownloaded broadcasts stop the spinner. A generation counter lets a newer load win over
 * one still running.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.DataDownloadManager;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.OrderService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.FavoriteRecentOrder.StartNewOrderInterface;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.ViewHolders.RecentOrderItemViewHolder;
import com.seltatix.apps.NomNomStock.databinding.FragmentOrderListBinding;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class OrderRecentsFragment extends BaseDashboardFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        RecentOrderItemViewHolder.ScrollToPostionListener,
        StartNewOrderInterface {

    private FragmentOrderListBinding binding;
    /**
     * Starts as OriginalData and becomes CachedData after the first OrdersUpdated broadcast,
     * staying that way for this fragment's life, so later resumes also read the cache.
     */
    private DataOrigin dataOrigin = DataOrigin.OriginalData;
    private Map imageMap = new HashMap<>();
    private OrderRecentsAdapter adapter;
    private Subscription refreshSubscription;
    /**
     * Raised by each cancel; a load remembers the value it started with and drops its result if
     * the value has moved on. Example: load A reads 1, a second refresh raises it to 2, so A's UI
     * callback sees 1 != 2 and returns without touching the list.
     */
    private volatile int loadGeneration;
    /**
     * The adapter holds this same list, so loads change it in place with clear and addAll instead
     * of replacing it; in the code shown it is only touched on the UI thread.
     */
    private final List<RecentOrder> recentOrders = new ArrayList<>();
    /**
     * One receiver handles both notification types registered in registerReceivers; it is
     * unregistered in onDestroy.
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.OrdersUpdated.val)) {
                dataOrigin = DataOrigin.CachedData;
                refreshData();
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.DataDownloaded.val)) {
                stopRefreshIfDownloaded();
            }
        }
    };

    /**
     * On the UI thread, parses the "images" preference as a String-to-String JSON map and then
     * builds the adapter with it.
     */
    private void loadImageMap() {
        imageMap.clear();
        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                Gson gson = new Gson();
                String json = NomNomSharedPreferenceHandler.getString("images", null);
                Type type = new TypeToken<HashMap<String, String>>() {
                }.getType();
                imageMap = gson.fromJson(json, type);
                setUpAdapter(imageMap);
            }
        });
    }

    /**
     * Returns early when the layout has no swipe view. The completion hides the dialog, logs any
     * error and turns the spinner off.
     */
    private void refreshData() {
        if (binding.swipeRefreshLayout == null)
            return;

        binding.swipeRefreshLayout.setRefreshing(true);
        // Cancelling first also raises loadGeneration, so a result from an earlier load still in
        // flight is discarded.
        cancelRefreshSubscription();
        refreshSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                loadData();
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                hideDialog();

                if (e != null) {
                    logging.ErrorLogger.logException(e);
                }

                if (binding.swipeRefreshLayout != null) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void registerReceivers() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), downloadReceiver, NomNomNotificationTypes.OrdersUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), downloadReceiver, NomNomNotificationTypes.DataDownloaded);
    }

    /**
     * The adapter receives the shared recentOrders list. Orders loaded before this runs show at
     * once, and orders loaded later appear through notifyDataSetChanged.
     */
    private void setUpAdapter(Map imageMap) {
        adapter = new OrderRecentsAdapter(this, recentOrders, imageMap, Boolean.FALSE, this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);


        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));
        binding.swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Turns the spinner off only once every RecentOrders call tracked by DataDownloadManager
     * reports done, so a partial download leaves it spinning.
     */
    private void stopRefreshIfDownloaded() {
        if (DataDownloadManager.areAllCallsDownloaded(DataDownloadManager.ServiceType.RecentOrders)) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void cancelRefreshSubscription() {
        loadGeneration++;
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
    }

    public static OrderRecentsFragment getInstance() {
        return new OrderRecentsFragment();
    }

    @Override
    protected boolean isCancelButtonVisible() {
        return true;
    }

    @Override
    protected int getToolbarVisibility() {
        return View.VISIBLE;
    }

    @Override
    protected boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    protected boolean isLogoVisible() {
        return false;
    }

    /**
     * Runs on the background thread from refreshData. The generation is read here, after
     * refreshData's cancel raised it, so it matches unless yet another refresh starts before the
     * UI callback runs.
     */
    private void loadData() throws Exception {
        final int generation = loadGeneration;

        OrderService.sharedInstance().favoriteOrders(dataOrigin);
        final List<RecentOrder> orders = OrderService.sharedInstance().recentOrders(dataOrigin);


        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                // A load cancelled by a newer one leaves the list to the newer load.
                if (generation != loadGeneration) {
                    return;
                }

                recentOrders.clear();
                recentOrders.addAll(orders);
                // Orders whose status matches "Canceled" ignoring case, such as "CANCELED", are
                // dropped.
                recentOrders.removeIf(order -> order.status.equalsIgnoreCase("Canceled")
                );
                // The adapter may not exist yet if this load finishes before loadImageMap's UI
                // block runs; setUpAdapter then picks up the filled list.
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    public void currentItemPostion(int postion) {
        binding.recyclerView.scrollToPosition(postion);
    }

    @Override
    public void enableAccessibility(boolean enable) {
        if (binding.orderListWrapper == null)
            return;

        // NO_HIDE_DESCENDANTS hides the wrapper and all its children from accessibility services;
        // YES exposes it again.
        if (enable) {
            binding.orderListWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else {
            binding.orderListWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.orderRecentsTitle);
    }

    @Override
    public boolean isBottomBarVisible() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView survives view recreation, so inflation, receiver registration and adapter
        // setup happen once per fragment instance, and the cached view is returned afterwards.
        if (contentView == null) {
            binding = FragmentOrderListBinding.inflate(inflater, container, false);
            contentView = binding.getRoot();
            registerReceivers();
            loadImageMap();
            enableAccessibility(true);
        }

        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), downloadReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels the running load and advances the generation, so a result arriving after the
        // view is gone is ignored.
        cancelRefreshSubscription();

        if (binding.swipeRefreshLayout != null) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.swipeRefreshLayout.destroyDrawingCache();
            binding.swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner goes off right away; the forced download later sends OrdersUpdated, which
        // reloads through refreshData and shows the spinner again.
        binding.swipeRefreshLayout.setRefreshing(false);

        DataDownloadManager.forceDownload(DataDownloadManager.ServiceType.RecentOrders);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
        Analytics.getInstance().trackScreen("recent_order_screen");
    }

    public String readJSONFromAsset() {
        String json = null;
        try {
            // Reads the asset into one buffer sized by available() and decodes it as UTF-8;
            // returns null when opening or reading throws.
            InputStream is = getActivity().getAssets().open("image.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void startNewOrder() {
        // With a basket already open, broadcasts a switch back to the dashboard; otherwise opens
        // the handoff screen for a result under the dashboard's start-order request code.
        if (CheckoutService.sharedInstance().getBasket() != null) {
            NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), NomNomNotificationTypes.SwitchToDashBoardFromSettings);
        } else {
            TransitionManager.startActivityForResult(getActivity(), HandoffActivity.class, null, DashboardActivity.START_ORDER_REQUEST_CODE);
        }
    }
}
