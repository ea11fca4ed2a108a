/*
 * Shows the user's stored-value cards in a pull-to-refresh list and keeps that list in step with
 * gift-card downloads. onCreate starts loadCards, which fetches cards on a background thread and
 * copies them into the cards list that initViews hands to the adapter; refreshAdapter then shows
 * or hides the done button depending on how many cards there are. A single receiver, registered on
 * the application context, reacts to two broadcasts. DataDownloaded leads to checkDownloadState
 * and onDownloadFinished, and any other action reloads the cards. A pull-to-refresh forces a
 * gift-card download, and its outcome returns through that same broadcast. Subclasses change the
 * screen by overriding isTransferring, initViews, getCards and refreshAdapter.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.ManageCards;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltatix.apps.NomNomStock.Managers.DataDownloadManager;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.PoorConnectionItemViewHolder;
import com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.ImportCard.AddExistingCardActivity;
import com.seltatix.apps.NomNomStock.Views.GiftCards.GiftCards.GiftCardsAdapter;
import com.seltatix.apps.NomNomStock.Views.GiftCards.Reload.AddCardOptionsDialogFragment;
import com.seltatix.apps.NomNomStock.databinding.ActivityManageCardsBinding;

import java.util.ArrayList;
import java.util.List;

public class ManageCardsActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener {

    protected ActivityManageCardsBinding binding;
    protected GiftCardsAdapter adapter;
    protected PoorConnectionItemViewHolder poorConnectionHolder;
    /**
     * The same list instance is passed to the adapter in initViews, so loadCards clears and
     * refills it in place rather than assigning a new list.
     */
    protected List cards = new ArrayList<>();

    /**
     * Set to CachedData in onCreate before loadCards runs; the background fetch in loadCards reads
     * it.
     */
    private DataOrigin dataOrigin;
    /**
     * DataDownloaded re-checks the download state, and any other registered action (CardsUpdated)
     * reloads the list. Nothing runs once the activity is finishing.
     */
    BroadcastReceiver cardsReceiver = new BroadcastReceiver
            () {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFinishing()) {
                if (NomNomNotificationManager.isIntentActionEqual(intent,
                        NomNomNotificationTypes.DataDownloaded.val)) {
                    checkDownloadState();
                } else {
                    loadCards();
                }
            }

        }
    };
    /**
     * Always stops the refresh spinner. On success it stores the gift-card update time and hides
     * the poor-connection banner; on failure it gives the banner the last stored update time
     * instead.
     */
    private void onDownloadFinished(boolean isSuccess) {
        SwipeRefreshLayout swipeRefreshLayout = binding
                .swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (isSuccess) {
            // store the timestamp for comparison
            DataDownloadManager.persistLastUpdated(DataDownloadManager.ServiceType.GiftCards.type);
            if (poorConnectionHolder != null) {
                poorConnectionHolder.hide();
            }
        } else {
            long gcUpdatedAt = DataDownloadManager.getLastUpdatedAt(DataDownloadManager.ServiceType.GiftCards.type);
            if (poorConnectionHolder != null) {
                poorConnectionHolder.setText(gcUpdatedAt);
            }
        }
    }


    /*
    fetch the cards via a background task;
    if successful, the list is replaced and the adapter refreshed,
    if it fails, no update is done to the current visual state
     */
    private void loadCards() {
        // The spinner is turned on here and turned off again in the UI completion block.
        binding
                .swipeRefreshLayout.setRefreshing(true);
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // Runs off the UI thread. The result is held in a final local so that the
                // UI-thread block can read it.
                final List cards = StoreValueCardService.sharedInstance().fetchAllCards(dataOrigin);
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception e) {
                        // Guards against touching views after the activity has started finishing
                        // while the fetch was still running.
                        if (!isFinishing()) {
                            binding.swipeRefreshLayout
                                    .setRefreshing(false);
                            // If there is an exception or no adapter yet, the list and views are
                            // left as they were. A null result still refreshes the adapter, but
                            // with the old list.
                            if (e == null && adapter != null) {
                                if (cards != null) {
                                    ManageCardsActivity.this.cards.clear();
                                    ManageCardsActivity.this.cards.addAll(cards);
                                }
                                refreshAdapter();
                            }
                        }

                    }
                });
            }
        });
    }    protected void refreshAdapter() {
        // The done button is shown, enabled and activated only when there is at least one card;
        // with an empty list it is removed from the layout.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (cards.size() > 0) {
                binding.doneButton.setVisibility(View.VISIBLE);
                binding.doneButton.setEnabled(true);
                binding.doneButton.setActivated(true);
            } else {
                binding.doneButton.setVisibility(View.GONE);
            }
        }
    }    private void registerReceivers() {
        // Both registrations use the same receiver on the application context, which is why
        // onDestroy must unregister it.
        NomNomNotificationManager.registerReceiver(
                NomNomApplication.getAppContext(),
                cardsReceiver, NomNomNotificationTypes.CardsUpdated);
        NomNomNotificationManager.registerReceiver(
                NomNomApplication.getAppContext(),
                cardsReceiver,
                NomNomNotificationTypes.DataDownloaded);
    }    private void setupSwipeRefresh() {

        binding.swipeRefreshLayout.setOnRefreshListener(this);

        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(
                NomNomApplication.getAppContext(),
                com.seltatix.apps.NomNomStock.R.color.colorPrimary));

        // Pull-to-refresh is enabled only while the scroll view's vertical offset is at least 0.
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = binding.scrollView.getScrollY();
                binding.swipeRefreshLayout.setEnabled(scrollY >= 0);
            }
        });
    }


    /**
     * With at least one card it opens AddExistingCardActivity; with none it shows the add-card
     * options dialog. Either way the transferringCard flag goes into the arguments.
     */
    public void showUpBottomSheet() {
        boolean isTransferring = isTransferring();

        Bundle bundle = new Bundle();
        bundle.putBoolean("transferringCard", isTransferring);

        if (!cards.isEmpty()) {
            AddExistingCardActivity.show(ManageCardsActivity.this, bundle);

        } else {
            AddCardOptionsDialogFragment addCardOptionsDialogFragment = new
                    AddCardOptionsDialogFragment();
            addCardOptionsDialogFragment.setArguments(bundle);
            addCardOptionsDialogFragment.show(getSupportFragmentManager(), addCardOptionsDialogFragment.getTag());

        }
    }

    /**
     * Empty in this class; the method has the same signature as CardSelectedInterface's list-state
     * callback.
     */
    public void refreshSelectCardListState(List<StoreValueCard>
                                                   selectedCards) {

    }

    /**
     * The base screen is never transferring. The value is passed to the adapter in initViews and
     * to the add-card flow in showUpBottomSheet.
     */
    protected boolean isTransferring() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int
            resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 123 is handled. A non-empty result message from an OK result is
            // shown as a congratulations alert.
            case 123:
                // on Add card activity finish , this activity also get called
                // on this result so we need to extract the message
                // and show on this alert
                if (data != null && resultCode == Activity.RESULT_OK) {
                    String resultMessage = data.getStringExtra
                            (getString(com.seltatix.apps.NomNomStock.R.string.resultMessage));
                    if (resultMessage != null &&
                            !resultMessage.isEmpty()) {
                        NomNomAlertViewUtils.showAlert(this,
                                resultMessage,
                                getString(com
                                        .seltatix.apps.NomNomStock.R.string.resultCongrats));
                    }
                    break;
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating the binding must come first, because loadCards turns on the spinner through
        // binding.
        binding = ActivityManageCardsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be set before loadCards, which passes it to the fetch.
        dataOrigin = DataOrigin.CachedData;
        setTitle(getString(com.seltatix.apps.NomNomStock.R.string.giftCardManageTitle));
        loadCards();
        // Runs after loadCards has started; the UI completion block checks that the adapter
        // exists, so a result that arrived before it was created would be ignored.
        initViews();
        setupSwipeRefresh();
        registerReceivers();
        // Catches a download that finished before the receiver was registered, which the broadcast
        // alone would miss.
        checkDownloadState();
    }

    protected void initViews() {
        adapter = new GiftCardsAdapter(this, isTransferring(),
                cards);
        poorConnectionHolder = new PoorConnectionItemViewHolder(binding.poorConnectionViewContainer.poorConnectionViewContainer);
    }

    protected List getCards() {
        return cards;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(),
                cardsReceiver);
    }

    @Override
    public void onRefresh() {
        // The spinner stays on until the DataDownloaded broadcast leads to onDownloadFinished.
        binding.swipeRefreshLayout.setRefreshing(true);
        DataDownloadManager.forceDownload(DataDownloadManager.ServiceType.GiftCards);
    }    private void checkDownloadState() {

        // Only gift-card downloads are checked. While they are still pending nothing happens, and
        // the later broadcast calls this method again.
        DataDownloadManager.ServiceType[] serviceTypes = new DataDownloadManager.ServiceType[]{
                DataDownloadManager.ServiceType.GiftCards};
        boolean isDownLoaded = DataDownloadManager.areAllCallsDownloaded(serviceTypes);
        boolean isSuccessFull = DataDownloadManager.isSuccess(serviceTypes);
        if (isDownLoaded) {
            onDownloadFinished(isSuccessFull);
        }
    }
}
