/*
 * Shows the reward catalog screen, with a points label above a two-column grid of redeemables.
 * onCreate sets the layout and fills the label from cached account status. It then builds the
 * grid, starts a background load of redeemables from cached metadata, and registers one receiver
 * for account-history and loyalty-redemption notifications. When either notification arrives, the
 * receiver recomputes the label and redraws the grid; onDestroy unregisters it.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.RewardCatalog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedemption;
import com.seltatix.apps.NomNomStock.Network.Services.MetaDataService;
import com.seltatix.apps.NomNomStock.Network.Services.RewardService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Views.CustomViews.VerticalSpacesGridItemDecoration;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RewardsCatalogActivity extends BaseActivity {

    /**
     * Built in setupRecyclerView; the receiver and the loader's completion block both call
     * notifyDataSetChanged on it, so they rely on onCreate having built it first.
     */
    RewardCatalogAdapter adapter;
    /**
     * Cleared and refilled only inside the loader's completion block, which runs on the UI thread.
     */
    List redeemables = new ArrayList<>();
    /**
     * One receiver serves both notification types registered in registerReceivers, so either
     * update refreshes the label and redraws the whole grid.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshPoints(RewardsCatalogActivity.this);
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Lets the anonymous receiver reach the private updatePointsLabel of the given activity.
     */
    static void refreshPoints(RewardsCatalogActivity activity) {
        activity.updatePointsLabel();
    }

    /**
     * Any exception from the lookup is logged and null is returned, so callers must handle a null
     * redemption.
     */
    public LoyaltyRedemption getLoyaltyRedemption(int redemptionId) {
        try {
            return RewardService.sharedInstance().getLoyaltyRedemptionForId(redemptionId);
        } catch (Exception exception) {
            logging.ErrorLogger.logException(exception);
        }
        return null;
    }

    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_catalog);

        setTitle(getString(R.string.rewardCatalog));

        // Each of these steps finds views by id, so they must follow setContentView; the grid is
        // built before loading and before receivers are registered, so their callbacks find a
        // non-null adapter.
        updatePointsLabel();
        setupRecyclerView();
        loadRedeemables(DataOrigin.CachedData);
        registerReceivers();
    }

    @Override
    protected void onDestroy() {
        NomNomNotificationManager.unRegisterReceiver(this, receiver);
        super.onDestroy();
    }

    /**
     * If the cached status can't be read, any exception (including one from a null status) yields
     * 0, so the label shows zero points instead of failing.
     */
    private int getRedeemablePoints2() {
        try {
            return RewardService.sharedInstance().accountStatus(DataOrigin.CachedData).getRedeemablePoints();
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    private void loadRedeemables(DataOrigin origin) {
        // The metadata fetch runs off the UI thread, and its result is handed to loadOnUIThread so
        // the list and adapter are only touched on the UI thread.
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                final List loadedRedeemables = MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData).getRedeemables();
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception exception) {
                        // Clearing before addAll replaces the contents, so repeated loads don't
                        // duplicate items.
                        redeemables.clear();
                        redeemables.addAll(loadedRedeemables);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void updatePointsLabel() {
        TextView pointsLabel = (TextView) findViewById(R.id.redeemablePoints);
        pointsLabel.setText(String.format(getString(R.string.rewardCatalogPoints), getRedeemablePoints2()));
    }

    private void registerReceivers() {
        NomNomNotificationManager.registerReceiver(this, receiver, NomNomNotificationTypes.AccountHistoryUpdated);
        NomNomNotificationManager.registerReceiver(this, receiver, NomNomNotificationTypes.LoyaltyRedemptionUpdated);
    }

    private void setupRecyclerView() {
        adapter = new RewardCatalogAdapter(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Two items per row; the decoration gets spacing of 10dp and 15dp converted to pixels,
        // with both of its boolean options off.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new VerticalSpacesGridItemDecoration(
                NomNomUIUtils.dpToPx(10),
                NomNomUIUtils.dpToPx(15),
                false,
                false));
    }
}
