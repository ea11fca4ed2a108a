/*
 * Lists the user's favorite orders with pull-to-refresh. onCreateView registers broadcast
 * receivers once and reads a stored image URL map, and the recycler view and adapter are then set
 * up on the UI thread. Each onResume and each OrdersUpdated broadcast calls fetchFavorites. It
 * runs loadData through AsyncLoader, which posts a sorted copy of the orders into the shared
 * favoriteOrders list. loadGeneration ties each posted result to the fetch that started it, so
 * results from cancelled fetches are dropped. onRefresh only forces a download and does not fetch
 * the list itself.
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
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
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
import com.seltatix.apps.NomNomStock.databinding.FragmentOrderListBinding;

import logging.ErrorLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import rx.Subscription;

public class OrderFavoritesFragment extends BaseDashboardFragment implements SwipeRefreshLayout.OnRefreshListener, StartNewOrderInterface {
    /**
     * One list for the fragment's whole life, handed to the adapter by reference, so loadData
     * clears and refills it instead of replacing it.
     */
    private final List favoriteOrders = new ArrayList<>();
    private OrderFavoritesAdapter adapter;
    private FragmentOrderListBinding binding;
    private Subscription loadSubscription;
    /**
     * cancelFetch increments it, and a loadData result is applied only if the value it captured
     * still matches. It is volatile so that a read on another thread sees the latest increment.
     */
    private volatile int loadGeneration;
    /**
     * Passed to OrderService on every fetch; an OrdersUpdated broadcast sets it to CachedData
     * before refetching.
     */
    private DataOrigin dataOrigin = DataOrigin.CachedData;
    private Map imageUrls = new HashMap();
    /**
     * One receiver handles two actions. OrdersUpdated triggers a refetch. DataDownloaded only
     * stops the spinner, and only once all favorite-order downloads are done.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.OrdersUpdated.val)) {
                dataOrigin = DataOrigin.CachedData;
                fetchFavorites();
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.DataDownloaded.val)) {
                hideRefreshIfDownloaded();
            }
        }
    };

    public static OrderFavoritesFragment getInstance() {
        OrderFavoritesFragment frag = new OrderFavoritesFragment();

        return frag;
    }

    @Override
    protected int getToolbarVisibility() {
        return View.VISIBLE;
    }

    @Override
    protected boolean isLogoVisible() {
        return false;
    }

    @Override
    protected boolean isCancelButtonVisible() {
        return true;
    }

    @Override
    protected boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.orderFavoriteTitle);
    }

    @Override
    public boolean isBottomBarVisible() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Receivers are registered only on first inflation, which matches the single unregister in
        // onDestroy.
        if (contentView == null) {
            binding = FragmentOrderListBinding.inflate(inflater, container, false);
            contentView = binding.getRoot();
            registerUpdateReceivers();
            loadImageUrls();
        }
        return this.contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy, not onDestroyView, to pair with the one-time registration;
        // the receiver stays active while a cached contentView is reused.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), updateReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling bumps loadGeneration, so a result still queued for the UI thread is discarded
        // instead of updating a destroyed view.
        cancelFetch();
        if (binding.swipeRefreshLayout != null) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.swipeRefreshLayout.destroyDrawingCache();
            binding.swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared at once; forceDownload only starts the download, and the list is
        // not refetched here.
        binding.swipeRefreshLayout.setRefreshing(false);
        DataDownloadManager.forceDownload(DataDownloadManager.ServiceType.FavoriteOrders);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, including the first, using the current dataOrigin.
        fetchFavorites();
        Analytics.getInstance().trackScreen("order_favorites_screen");
    }

    @Override
    public void startNewOrder() {
        // If a basket already exists, a broadcast asks to switch to the dashboard. Otherwise
        // HandoffActivity starts with the dashboard's start-order request code.
        if (CheckoutService.sharedInstance().getBasket() != null) {
            NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), NomNomNotificationTypes.SwitchToDashBoardFromSettings);
        } else {
            TransitionManager.startActivityForResult(getActivity(), HandoffActivity.class, null, DashboardActivity.START_ORDER_REQUEST_CODE);
        }
    }

    private void loadImageUrls() {
        // The old map is cleared first. The UI-thread task then replaces imageUrls with the map
        // parsed from the "images" preference. If that preference is absent, getString returns
        // null and Gson returns null, so the adapter receives null.
        imageUrls.clear();
        AsyncLoader.loadOnUIThread((ex) -> {
                    Gson gson = new Gson();
                    String json = NomNomSharedPreferenceHandler.getString("images", null);
                    Type type = new TypeToken<HashMap<String, String>>() {
                    }
                            .getType();

                    imageUrls = gson.fromJson(json, type);
                    // The adapter is created only here, after parsing; until then adapter is null
                    // and loadData skips notifying it.
                    setupRecyclerView(imageUrls);
                }
        );
    }

    private void fetchFavorites() {
        if (binding.swipeRefreshLayout == null) {
            return;
        }

        // The spinner turns on at the start. The completion callback turns it off whether or not
        // loadData threw, after logging any exception.
        binding.swipeRefreshLayout.setRefreshing(true);

        // Any earlier fetch is cancelled first, so only the latest fetch can post results.
        cancelFetch();

        loadSubscription = AsyncLoader.load(
                () -> loadData(),
                (ex) -> {
                    if (ex != null) {
                        ErrorLogger.log(ex);
                    }

                    if (binding.swipeRefreshLayout != null) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
    }

    private void registerUpdateReceivers() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), updateReceiver, NomNomNotificationTypes.OrdersUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), updateReceiver, NomNomNotificationTypes.DataDownloaded);
    }

    private void setupRecyclerView(Map<String, String> imageUrls) {
        adapter = new OrderFavoritesAdapter(this, this.favoriteOrders, imageUrls, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));
        binding.swipeRefreshLayout.setEnabled(true);
    }

    private void hideRefreshIfDownloaded() {
        // The spinner is cleared only when DataDownloadManager reports every FavoriteOrders call
        // complete; a partial download leaves it spinning.
        if (DataDownloadManager.areAllCallsDownloaded(DataDownloadManager.ServiceType.FavoriteOrders)) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void cancelFetch() {
        // The increment happens even without an active subscription. A result already posted to
        // the UI thread with the old generation is then ignored.
        loadGeneration++;
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
    }

    private void loadData() throws Exception {
        // The generation is captured before the service call, so a cancel during the call marks
        // this result as stale.
        final int generation = loadGeneration;
        List orders = OrderService.sharedInstance().favoriteOrders(dataOrigin);
        AsyncLoader.loadOnUIThread((ex) -> {
            if (generation != loadGeneration) {
                return;
            }
            // Sorted by favorite order id, highest first: ids 3, 9, 5 become 9, 5, 3.
            List result = (List) orders.stream().sorted(Comparator.comparingInt(FavoriteOrder::getFavoriteOrderId).reversed())
                    .collect(Collectors.toList());

            // Clearing and refilling keeps the same list object the adapter holds. If the adapter
            // does not exist yet, the list is still filled and is shown once setupRecyclerView
            // builds it.
            OrderFavoritesFragment.this.favoriteOrders.clear();
            OrderFavoritesFragment.this.favoriteOrders.addAll(result);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
    }
}
