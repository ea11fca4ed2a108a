/*
 * Shows a scrolling list of current loyalty rewards and stored-value cards, with one card kept as
 * the preferred card. onCreateView builds the view once and registers for notification broadcasts.
 * Each onResume calls loadData, which reads rewards and cards on a background thread, works out
 * the preferred card, and then refills the two lists the adapter holds on the UI thread. A
 * pull-to-refresh forces a fresh download. When a DataDownloaded broadcast arrives, the
 * poor-connection banner is updated; any other registered broadcast reloads from cached data.
 */
package com.seltatix.apps.NomNomStock.Views.CheckIn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltatix.apps.NomNomStock.Managers.DataDownloadManager;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Network.Services.RewardService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.BrightnessHandler;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.SimpleListDividerDecorator;
import com.seltatix.apps.NomNomStock.Utils.VerticalSpaceItemDecoration;
import com.seltatix.apps.NomNomStock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.PoorConnectionItemViewHolder;
import com.seltatix.apps.NomNomStock.databinding.FragmentCheckinHomeBinding;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

import rx.functions.Func1;

public class CheckInHomeFragment extends BaseDashboardFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    CheckInHomeAdapter adapter;
    /**
     * Raw list handed to the adapter in setupRecyclerView; it is cleared and refilled in place,
     * never replaced, so the adapter keeps seeing the same instance.
     */
    ArrayList rewards = new ArrayList();
    /**
     * Shared with the adapter in the same way as rewards and also only mutated in place.
     */
    public List<StoreValueCard> storeValueCardList = new ArrayList<>();
    /**
     * Kept across reloads; loadData re-matches it by card id against each freshly fetched card
     * list.
     */
    public StoreValueCard preferredCard;
    /**
     * Origin used by each onResume reload; it starts as cached data.
     */
    public DataOrigin dataOrigin = DataOrigin.CachedData;
    private FragmentCheckinHomeBinding binding;
    /**
     * Holds only the most recent load; onDestroy unsubscribes it.
     */
    Subscription loadSubscription;
    private PoorConnectionItemViewHolder poorConnectionViewHolder;

    /**
     * Registered for five notification types in registerReceivers: DataDownloaded only refreshes
     * the download status and banner, while every other type reloads the lists from cached data.
     */
    BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.DataDownloaded.val)) {
                checkDataDownloaded();
            } else
                loadData(DataOrigin.CachedData);
        }
    };

    /**
     * Sets the spinner, runs the sync block off the UI thread, and the second block always clears
     * the spinner afterwards; returns early when the binding has no refresh layout.
     */
    private void loadData(DataOrigin origin) {
        if (binding.swipeRefreshLayout == null)
            return;
        binding.swipeRefreshLayout.setRefreshing(true);
        loadSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
                                                public void run() throws Exception {
                                                    // Current rewards only, sorted by expiry date
                                                    final List<LoyaltyReward> availableRewards = Observable.from(RewardService.sharedInstance().getAvailableRewards(origin))
                                                            .filter(new Func1<LoyaltyReward, Boolean>() {
                                                                public Boolean call(LoyaltyReward loyaltyReward) {

                                                                    // Drops rewards that are not yet active (isFuture
                                                                    // true).
                                                                    return !loyaltyReward.isFuture();
                                                                }
                                                            })
                                                            .toSortedList(new rx.functions.Func2<LoyaltyReward, LoyaltyReward, Integer>
                                                                    () {
                                                                // Rewards without an expiry sort first, then dated
                                                                // ones ascending, for example [Mar 5, null, Jan 2]
                                                                // becomes [null, Jan 2, Mar 5]; two nulls compare
                                                                // equal.
                                                                public Integer call(LoyaltyReward a, LoyaltyReward b) {
                                                                    if (a.getExpiresOn() == null)
                                                                        return b.getExpiresOn() == null ? 0 : -1;
                                                                    if (a.getExpiresOn() != null && b.getExpiresOn() != null)
                                                                        return a.getExpiresOn().compareTo(b.getExpiresOn());

                                                                    // Reached only when a has a date and b has none, so
                                                                    // a is placed after b.
                                                                    return 1;
                                                                }
                                                            })
                                                            .toBlocking()
                                                            .single();
                                                    // Fetched on the background thread together with the
                                                    // rewards so both lists are published in the same UI
                                                    // update.
                                                    List<StoreValueCard> storeValueCards = StoreValueCardService.sharedInstance().fetchAllCards(origin);

                                                    // With no cards at all there can be no preferred
                                                    // card.
                                                    if (storeValueCards.isEmpty()) preferredCard = null;
                                                    else {
                                                        // First load with no choice yet: ask the service for
                                                        // its stored preference.
                                                        if (preferredCard == null) {
                                                            preferredCard = StoreValueCardService.sharedInstance().getPreferredCard();
                                                        } else {
                                                            // Swap to the freshly fetched instance with the same
                                                            // id so the adapter shows current card data rather
                                                            // than the stale object.
                                                            boolean cardExists = false;
                                                            for (StoreValueCard card : storeValueCards) {
                                                                if (card.getCardId().equals(preferredCard.getCardId())) {
                                                                    preferredCard = card;
                                                                    cardExists = true;
                                                                    break;
                                                                }
                                                            }

                                                            // The previously chosen card no longer exists in the
                                                            // fetched list.
                                                            if (!cardExists) preferredCard = null;

                                                        }
                                                    }

                                                    // Fallback when the service gave no preference or
                                                    // the old one vanished: use the first card, e.g.
                                                    // preferred "B" with cards [A, C] ends up as A.
                                                    if (preferredCard == null && storeValueCards.size() > 0) {
                                                        preferredCard = storeValueCards.get(0);
                                                    }

                                                    // The lists are only changed on the UI thread, since
                                                    // the adapter reads them there; the null check skips
                                                    // the update if the view has gone away meanwhile.
                                                    AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                                                        public void run(Exception e) {
                                                            if (binding.swipeRefreshLayout == null)
                                                                return;

                                                            // clear plus addAll keeps the list objects the
                                                            // adapter was constructed with.
                                                            rewards.clear();
                                                            rewards.addAll(availableRewards);
                                                            storeValueCardList.clear();
                                                            storeValueCardList.addAll(storeValueCards);
                                                            notifyAdapterChanged();
                                                        }
                                                    });
                                                }
                                            }, new AsyncLoader.CompletionBlock() {
                                                public void run(Exception e) {
                                                    if (binding.swipeRefreshLayout == null) return;
                                                    binding.swipeRefreshLayout.setRefreshing(false);
                                                }
                                            }
        );
    }

    /**
     * Full rebind, because both lists may change length and order.
     */
    private void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Title text depends on Constants.checkInTabType through getTitle.
     */
    private void setupTitle() {
        ((TextView) contentView.findViewById(R.id.title)).setText(getTitle());
    }

    private void setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // Created here, before the first checkDataDownloaded call in onCreateView, which relies on
        // it for the banner.
        poorConnectionViewHolder = new PoorConnectionItemViewHolder(contentView.findViewById(R.id.poorConnectionViewContainer));
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);
                                    }

                                    @Override
                                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                        // Pull-to-refresh is allowed only while the first visible
                                        // row's top is not above the list top; after scrolling
                                        // down 40 px, top is -40, so the gesture scrolls instead
                                        // of refreshing. An empty list gives 0 and keeps refresh
                                        // enabled.
                                        int topRowVerticalPosition =
                                                (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                                        0 : recyclerView.getChildAt(0).getTop();
                                        binding.swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);

                                    }
                                }

        );

    }

    /**
     * Registered on the application context and undone in onDestroy, so broadcasts still arrive
     * while the view is detached.
     */
    private void registerReceivers() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.CardsUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.RewardsUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.AccountStatusUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.MetaDataUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.DataDownloaded);
    }

    private void setupRecyclerView() {
        // The fragment itself is passed along with the two shared lists the adapter renders.
        adapter = new CheckInHomeAdapter((BaseActivity) getActivity(), this, storeValueCardList, rewards);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        Drawable mDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.list_divider);
        binding.recyclerView.addItemDecoration(new SimpleListDividerDecorator(mDrawable, true));
        binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(NomNomUIUtils.dpToPx(0), NomNomUIUtils.dpToPx(10)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is cached across view recreation, so this setup runs once per fragment
        // instance. The binding must be inflated first because every setup step uses it.
        // checkDataDownloaded runs last to reflect downloads that finished before the view
        // existed.
        if (contentView == null) {
            binding = FragmentCheckinHomeBinding.inflate(inflater, container, false);
            contentView = binding.getRoot();
            setupTitle();
            setupRecyclerView();
            registerReceivers();
            setupSwipeRefresh();
            setupToolbar();
            checkDataDownloaded();
        }
        return contentView;
    }

    @Override
    protected int getToolbarVisibility() {
        // The base toolbar is hidden; setupToolbar styles this layout's own app bar and nav icon
        // instead.
        return View.GONE;
    }

    private void setupToolbar() {
        ImageView navDrawerIcon = (ImageView) contentView.findViewById(R.id.navDrawerIcon);
        navDrawerIcon.setOnClickListener(this);
        NomNomUtils.setImageColor(navDrawerIcon, R.color.colorAction);
        binding.appBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAction));
    }

    private void checkDataDownloaded() {
        // Acts only once both the AccountStatus and GiftCards downloads have completed; while
        // either is pending nothing changes and the spinner stays on.
        boolean isCompleted = DataDownloadManager.areAllCallsDownloaded(DataDownloadManager.ServiceType.AccountStatus, DataDownloadManager.ServiceType.GiftCards);
        boolean isSuccess = DataDownloadManager.isSuccess(DataDownloadManager.ServiceType.AccountStatus, DataDownloadManager.ServiceType.GiftCards);
        if (isCompleted)
            handleDownloadResult(isSuccess);
    }

    /**
     * Stops the spinner. On success it stores the time under "CheckInHome" and hides the banner;
     * on failure the banner shows the last time stored under that same key.
     */
    private void handleDownloadResult(boolean isSuccess) {
        if (binding.swipeRefreshLayout != null)
            binding.swipeRefreshLayout.setRefreshing(false);
        if (isSuccess) {
            DataDownloadManager.persistLastUpdated("CheckInHome");
            if (poorConnectionViewHolder != null)
                poorConnectionViewHolder.hide();
        } else {
            long lastUpdatedTime = DataDownloadManager.getLastUpdatedAt("CheckInHome");
            if (poorConnectionViewHolder != null) {
                poorConnectionViewHolder.setText(lastUpdatedTime);
            }

        }
    }

    @Override
    public String getTitle() {
        return getString(Constants.checkInTabType == Constants.CheckInTabType.Pay ? R.string.pay : R.string.earn);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from a card picker: the "selectedCard" extra is unwrapped with Parceler and
        // becomes the preferred card, which the next loadData re-matches by id. Nothing happens
        // before the adapter exists.
        if (data != null) {
            if (adapter != null) {
                preferredCard = (StoreValueCard) org.parceler.Parcels.unwrap(data.getParcelableExtra("selectedCard"));
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stays on until a DataDownloaded broadcast leads checkDataDownloaded to see
        // both downloads completed.
        binding.swipeRefreshLayout.setRefreshing(true);
        DataDownloadManager.forceDownload(DataDownloadManager.ServiceType.AccountStatus, DataDownloadManager.ServiceType.GiftCards);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment becomes visible, so changes made on other screens show
        // up.
        loadData(dataOrigin);
    }

    @Override
    public void onClick(View view) {
        if (getActivity() != null && !getActivity().isFinishing()) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BrightnessHandler.resetBrightness();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a load still in flight and removes the receiver registered in onCreateView.
        if (loadSubscription != null)
            loadSubscription.unsubscribe();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), notificationReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only stops the refresh animation; the binding itself is kept because contentView is
        // reused by onCreateView.
        if (binding.swipeRefreshLayout != null) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.swipeRefreshLayout.destroyDrawingCache();
            binding.swipeRefreshLayout.clearAnimation();

        }
    }
}
