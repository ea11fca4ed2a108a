/*
 * Shows the rewards tab's rich messages in a pull-to-refresh list and reacts to app-wide
 * notifications. The first onCreateView builds the list, registers one receiver for several
 * notification types, and starts a background load from cached data. That load reads the messages,
 * renames the passport message, sets the badge count, and then refills the shared richMessages
 * list on the UI thread. Pull-to-refresh only forces a download, and the notifications that follow
 * update the connection banner or reload the cache. Order actions open child fragments over the
 * list or start the handoff activity.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltatix.apps.NomNomStock.Managers.BadgeManager;
import com.seltatix.apps.NomNomStock.Managers.DataDownloadManager;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.RichMessage;
import com.seltatix.apps.NomNomStock.Model.RichMessageCta;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.NewsService;
import com.seltatix.apps.NomNomStock.Network.Services.OrderStarter;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.SimpleListDividerDecorator;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Utils.VerticalSpaceItemDecoration;
import com.seltatix.apps.NomNomStock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.PoorConnectionItemViewHolder;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.OrderFavoritesFragment;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.OrderRecentsFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreDetail.StoreAlternativeDetailFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreDetail.StoreDetailFragment;
import com.seltatix.apps.NomNomStock.databinding.FragmentRewardHomeBinding;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public class RewardsHomeFragment extends BaseDashboardFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener{
	/**
	 * Assigned only inside the first onCreateView; every other method reads the views through it.
	 */
	private FragmentRewardHomeBinding binding;
	/**
	 * The running background load; it is cancelled before each new load and again in onDestroy.
	 */
	Subscription loadSubscription;
	RewardsHomeAdapter adapter;
	/**
	 * The list handed to the adapter in setupViews. It is cleared and refilled in place, never
	 * reassigned, so notifyDataSetChanged is called on the same instance passed to setDataList.
	 */
	List richMessages = new ArrayList();
	Subscription refreshSubscription;
	PoorConnectionItemViewHolder poorConnectionHolder;

	/**
	 * openNearestStoreDetail does nothing while this is null.
	 */
	Store nearestStore;
	/**
	 * A single receiver serves every registered action and dispatches by action name. The checks
	 * run in order and return early, so only actions that match none of them reach the cache
	 * reload at the end.
	 */
	BroadcastReceiver notificationReceiver = new BroadcastReceiver() {

		public void onReceive(Context context, Intent intent) {
			if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.DataDownloaded.val)) {
				updateFromDownloadStatus();
				return;
			}
			if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketUpdated.val) ||
				NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketCreated.val)) {

				// Child fragments are cleared on basket changes only while the activity is alive
				// and this fragment is in front.
				if (!getActivity().isFinishing() && getIsInFront()) {
					clearChildFragments();
				}
				return;
			}
			if (NomNomNotificationManager.isIntentActionEqual(intent, "OpenFavoriteOrder")) {
				favoriteOrder();
				return;
			}


			// Every other registered action, such as RichMessagesUpdated, MetaDataUpdated and
			// PassportUpdated, ends here and reloads the list from cached data.
			loadRichMessages(DataOrigin.CachedData);
		}
	};

	/**
	 * Sets the messageId of the first passport message to the fixed value "Passport"; if no
	 * message matches, the list is left unchanged. It runs on the loader thread before the list
	 * reaches the UI.
	 */
	private void markPassportMessage(List richMessages) {
		RichMessage passportMessage = findPassportMessage(richMessages);
		if (passportMessage != null) {
			passportMessage.messageId = "Passport";
		}
	}

	/**
	 * Always stops the spinner. On success it records a "RewardsHome" last-updated time and hides
	 * the banner. On failure the banner shows the last time recorded for that key.
	 */
	private void updateConnectionStatus(boolean isConnected) {
		if (binding.swipeRefreshLayout != null) {
			binding.swipeRefreshLayout.setRefreshing(false);
		}
		if (isConnected) {
			DataDownloadManager.persistLastUpdated("RewardsHome");
			if (poorConnectionHolder != null) {
				poorConnectionHolder.hide();
			}
		} else {
			long lastUpdatedValue = DataDownloadManager.getLastUpdatedAt("RewardsHome");
			if (poorConnectionHolder != null) {
				poorConnectionHolder.setText(lastUpdatedValue);
			}
		}
	}

	@Override
	protected int getToolbarVisibility() {
		return View.GONE;
	}

	// Returns the message whose primary web-link CTA is of type "passport" and stores that link's bucket name.
	private RichMessage findPassportMessage(List richMessages) {
		// Messages are checked in list order, and the first match both wins and sets the stored
		// bucket name.
		for (RichMessage message : (List<RichMessage>) richMessages) {
			// The primary CTA is the first entry whose ctaType is "primary", or null if there is
			// none. The blocking lookup runs on the calling thread.
			RichMessageCta primaryCta = (RichMessageCta) Observable.from(message.ctas).
				filter(input -> ((RichMessageCta) input).ctaType.equals("primary"))
				.toBlocking().firstOrDefault(null);
			if (primaryCta == null) {
				continue;
			}
			if (!primaryCta.type.equals(RichMessage.RichMessageType.WebLink.val)) {
				continue;
			}
			Uri ctaUrl = Uri.parse(primaryCta.link);
			String type = ctaUrl.getQueryParameter("type");
			String bucketName = ctaUrl.getQueryParameter("name");

			// The type check ignores case, so a link with type=PASSPORT matches as well as
			// type=passport.
			if (type != null && type.equalsIgnoreCase("passport")) {
				NomNomSharedPreferenceHandler.put("s3BucketName", bucketName);
				return message;
			}
		}
		return null;
	}

	/**
	 * Runs on the UI thread. It returns without touching the list when the layout is gone.
	 */
	private void onRichMessagesLoaded(List richMessages, Exception error) {
		if (binding.swipeRefreshLayout == null) {
			return;
		}
		this.richMessages.clear();
		this.richMessages.addAll(richMessages);
		adapter.notifyDataSetChanged();
		updateRefreshView();
	}

	/**
	 * Runs off the UI thread through AsyncLoader.load. The badge count equals the number of
	 * messages, so three messages give a badge of 3. If getRichMessages throws, the method stops
	 * before the UI hand-off, and the list keeps its previous contents.
	 */
	private void fetchRichMessages(DataOrigin cachedData) throws Exception {
		BadgeManager.getInstance().clearItems();

		List richMessages = NewsService.sharedInstance().getRichMessages(cachedData);
		markPassportMessage(richMessages);
		BadgeManager.getInstance().updateBadgeCount(richMessages.size());

		AsyncLoader.loadOnUIThread((e -> onRichMessagesLoaded(richMessages, e)));
	}

	/**
	 * Completion callback of the load. It stops the spinner, and an error switches the banner to
	 * the offline state showing the last-updated time.
	 */
	private void onLoadFinished(Exception error) {
		if (binding.swipeRefreshLayout != null) {
			binding.swipeRefreshLayout.setRefreshing(false);
			if (error != null) {
				updateConnectionStatus(false);
			}
		}
	}

	/**
	 * The basket is discarded and the handoff activity started only when the confirmation reports
	 * true. A false result keeps the current basket.
	 */
	private void onBasketConfirmed(boolean cleanupRequired) {
		if (cleanupRequired) {
			CheckoutService.sharedInstance().deleteBasket();
			TransitionManager.startActivityForResult(requireActivity(), HandoffActivity.class, null, DashboardActivity.START_ORDER_REQUEST_CODE);
		}
	}

	/**
	 * Sends the confirmation result to the activity's UI thread before the basket is changed or an
	 * activity is started.
	 */
	private void confirmOnUiThread(FragmentActivity activity, boolean cleanupRequired) {
		activity.runOnUiThread(() -> onBasketConfirmed(cleanupRequired));
	}

	/**
	 * Cancels any earlier load first, so at most one load subscription is held at a time. The
	 * spinner stays on until onLoadFinished turns it off.
	 */
	private void loadRichMessages(DataOrigin cachedData) {
		if (binding.swipeRefreshLayout == null) {
			return;
		}
		cancelSubscriptions();
		binding.swipeRefreshLayout.setRefreshing(true);
		loadSubscription = AsyncLoader.load(() -> fetchRichMessages(cachedData), e -> onLoadFinished(e));
	}

	private void updateRefreshView() {
		RecyclerView recyclerView = binding.recyclerView;
	}

	/**
	 * Must run before the first loadRichMessages, because onRichMessagesLoaded calls
	 * notifyDataSetChanged on the adapter created here. The list gets a divider and 10dp of
	 * vertical spacing between rows.
	 */
	private void setupViews() {
		adapter = new RewardsHomeAdapter(getActivity(), this);
		adapter.setDataList(richMessages);

		LinearLayoutManager llManager = new LinearLayoutManager(getActivity());

		binding.recyclerView.setLayoutManager(llManager);
		binding.recyclerView.setAdapter(adapter);
		binding.recyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(getActivity(), R.drawable.list_divider), true));
		binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(0, NomNomUIUtils.dpToPx(10)));

		binding.swipeRefreshLayout.setOnRefreshListener(this);
		poorConnectionHolder = new PoorConnectionItemViewHolder(binding.rewardRowPoorConnection.poorConnectionViewContainer);
		binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));
	}

	/**
	 * Registers on the application context, so the receiver outlives this fragment's views. It is
	 * removed in onDestroy, not onDestroyView.
	 */
	private void registerReceivers() {
		NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.RichMessagesUpdated);
		NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.MetaDataUpdated);
		NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.DataDownloaded);
		NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.BasketUpdated);
		NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.BasketCreated);
		NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, "OpenFavoriteOrder");
		NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, "PassportUpdated");
	}

	/**
	 * The banner changes only once every Notifications call has finished. While calls are still
	 * pending, nothing is updated.
	 */
	private void updateFromDownloadStatus() {
		boolean richMessagesDownloaded = DataDownloadManager.areAllCallsDownloaded(DataDownloadManager.ServiceType.Notifications);
		boolean isConnected = DataDownloadManager.isSuccess(DataDownloadManager.ServiceType.Notifications);
		if (richMessagesDownloaded) {
			updateConnectionStatus(isConnected);
		}
	}

	private void cancelSubscriptions() {
		if (loadSubscription != null) {
			loadSubscription.unsubscribe();
		}
		if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
			refreshSubscription.unsubscribe();
		}
	}

	protected void setupSubclassViews() {
	}

	@Override
	public void enableAccessibility(boolean accessibilityStatus) {
		if (binding.rewardHomeWrapper == null) {
			return;
		}
		if (accessibilityStatus) {
			binding.rewardHomeWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		} else {
			binding.rewardHomeWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
		}
	}

	/**
	 * Also triggered by the "OpenFavoriteOrder" notification. The favourites fragment replaces
	 * R.id.container and is added to the back stack, so Back returns to the list.
	 */
	public void favoriteOrder() {
		Activity activity = getActivity();
		if (activity != null && !activity.isFinishing()) {
			binding.rewardHomeWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

			OrderFavoritesFragment favoritesFragment = OrderFavoritesFragment.getInstance();
			getChildFragmentManager().beginTransaction().replace(R.id.container, favoritesFragment)
				.addToBackStack("FavoritesFragment").commit();
		}
	}

	@Override
	public String getTitle() {
		return getString(R.string.rewards);
	}

	/**
	 * With an existing basket, the user must confirm before it is discarded. Without one, the
	 * handoff activity starts at once with START_ORDER_REQUEST_CODE.
	 */
	public void newOrder() {
		FragmentActivity activity = getActivity();
		if (activity != null && !activity.isFinishing()) {
			if (CheckoutService.sharedInstance().getBasket() != null) {
				OrderStarter.showConfirmationAlert(activity, success -> confirmOnUiThread(activity, success));
				return;
			}
			CheckoutService.sharedInstance().deleteBasket();
			TransitionManager.startActivityForResult(requireActivity(), HandoffActivity.class, null, DashboardActivity.START_ORDER_REQUEST_CODE);
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (contentView == null) {
			binding = FragmentRewardHomeBinding.inflate(inflater, container, false);
			contentView = binding.getRoot();
			setupViews();
			registerReceivers();
			setupSubclassViews();
			loadRichMessages(DataOrigin.CachedData);
			updateFromDownloadStatus();
			binding.rewardHomeWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		}
		return contentView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		cancelSubscriptions();
		NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), notificationReceiver);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (binding.swipeRefreshLayout != null) {
			binding.swipeRefreshLayout.setRefreshing(false);
			binding.swipeRefreshLayout.destroyDrawingCache();
			binding.swipeRefreshLayout.clearAnimation();
		}
	}

	@Override
	public void onRefresh() {
		binding.swipeRefreshLayout.setRefreshing(false);
		DataDownloadManager.forceDownload(DataDownloadManager.ServiceType.AccountStatus, DataDownloadManager.ServiceType.Notifications);
	}

	@Override
	public void onResume() {
		super.onResume();
		boolean isRewardUpdateRequired = NomNomSharedPreferenceHandler.getBoolean("isRewardUpdateRequired", false);
		if (isRewardUpdateRequired) {
			NomNomSharedPreferenceHandler.put("isRewardUpdateRequired", false);
		}
	}

	public void openNavDrawer() {
		Activity activity = getActivity();
		if (activity != null) {
			activity.isFinishing();
		}
	}

	/**
	 * Constants.storeDetailViewType selects which detail fragment opens, and both are shown
	 * through the child fragment manager.
	 */
	public void openNearestStoreDetail() {
		if (nearestStore != null) {
			if (Constants.storeDetailViewType == Constants.StoreUIViewType.NomNom) {
				StoreDetailFragment.show(getChildFragmentManager(), nearestStore,false);
			} else {
				StoreAlternativeDetailFragment.show(getChildFragmentManager(), nearestStore, false);
			}
		}
	}

	/**
	 * Works like favoriteOrder but shows recent orders under the "RecentsFragment" back-stack
	 * entry.
	 */
	public void recentOrder() {
		Activity activity = getActivity();
		if (activity != null && !activity.isFinishing()) {
			binding.rewardHomeWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

			OrderRecentsFragment recentsFragment = OrderRecentsFragment.getInstance();
			getChildFragmentManager().beginTransaction().replace(R.id.container, recentsFragment)
				.addToBackStack("RecentsFragment").commit();
		}
	}
}
