/*
 * Shows the store linked to a check-in transaction that arrives through the transition bundle. It
 * looks up the store by the transaction's store number from cached data, then fills a store item
 * view holder using the last location kept on StoreHomeFragment. It then fetches a fresh location
 * off the main thread and fills the holder again once that succeeds. An exception during the
 * lookup or setup is logged and closes the screen.
 */
package com.seltatix.apps.NomNomStock.Views.Profile;

import android.os.Bundle;

import com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Services.StoreService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Utils.UserLocation;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeFragment;
import com.seltatix.apps.NomNomStock.Views.Store.ViewHolders.StoreItemViewHolder;
import com.seltatix.apps.NomNomStock.databinding.ActivityStoreTransactionBinding;

import org.parceler.Parcels;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StoreTransactionDetailActivity extends BaseActivity {

    private ActivityStoreTransactionBinding binding;
    /**
     * Set to cached data in onCreate before showTransaction reads it, so this lookup never asks
     * for fresh store data.
     */
    private DataOrigin dataOrigin;

    private LoyaltyTransaction getTransaction(){
        return Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("transaction"));
    }

    private void showTransaction(){
        LoyaltyTransaction transaction = getTransaction();
        if(transaction == null) return;

        Date date = transaction.getDate();
        String formattedDate = new SimpleDateFormat(getString(R.string.formatTransactionDate)).format(date);
        setTitle(formattedDate);
        try {
            // Runs on the main thread; an exception from the lookup lands in the catch below and
            // closes the screen.
            final Store store = StoreService.sharedInstance().getStoreByNumber(transaction.getStoreNumber(), dataOrigin);
            final StoreItemViewHolder viewHolder = new StoreItemViewHolder(null, this, binding.transactionStoreView.storeDetail, Constants.StoreType.Transaction);
            // The first fill uses the shared location from an earlier fetch, so the store shows at
            // once, before a new fix arrives.
            viewHolder.invalidate(store, StoreHomeFragment.userLocation);

            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    // The fresh location is written back to the shared static field, so any other
                    // code reading StoreHomeFragment.userLocation sees it too.
                    StoreHomeFragment.userLocation = UserLocation.fetchCurrentLocation(StoreTransactionDetailActivity.this);
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception exception) {
                    // A failed location fetch leaves the first fill in place and is not reported
                    // to the user.
                    if (exception == null) {
                        viewHolder.invalidate(store, StoreHomeFragment.userLocation);
                    }
                }
            });
        }catch (Exception e){
            logging.ErrorLogger.logException(e);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityStoreTransactionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dataOrigin = DataOrigin.CachedData;
        showTransaction();
    }
}
