/*
 * Shows a cross-sell screen just before checkout. It reads cross-sell categories cached as JSON in
 * shared preferences and drops every category whose products are all already in the current
 * basket. CrossSellLayout shows what is left; when nothing is left, the screen goes straight to
 * checkout. The billing schemes that show() puts into the transition bundle are read back in
 * onCreate and later forwarded to NomNomUtils.proceedToCheckout. onCreate does the first load and
 * sets a flag so that the first onResume does not load a second time.
 */
package com.seltatix.apps.NomNomStock.Views.CrossSell;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.gson.reflect.TypeToken;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketProduct;
import com.seltatix.apps.NomNomStock.Model.BillingScheme;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.ViewModel.BasketViewModel;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket.BasketActivity;
import com.seltatix.apps.NomNomStock.databinding.CrossSellActivityBinding;

import org.parceler.Parcels;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ActivityCrossSell extends BaseActivity implements CrossSellModifierActivityListener {
	/**
	 * Unwrapped from the "billingSchemeList" bundle entry in onCreate and passed unchanged to
	 * NomNomUtils.proceedToCheckout.
	 */
	List billingSchemes;
	private CrossSellActivityBinding binding;
	CrossSellLayout crossSellLayout;
	com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
	/**
	 * Replaced by the parsed preference list on every load, so it can become null when the
	 * preference key is absent.
	 */
	ArrayList<ProductCategory> crossSellProducts = new ArrayList();
	/**
	 * Set only by prefillUserFromPreferences for users who are not authenticated; otherwise it
	 * keeps its previous value, which starts as null.
	 */
	User user;
	private Store store;
	/**
	 * True only between onCreate and the first onResume, which clears it instead of reloading.
	 */
	private boolean loadedInCreate;
	BasketViewModel basketViewModel;

	/**
	 * Shows a loading dialog that onBasketLoaded dismisses; with no basket it dismisses the dialog
	 * itself and never reaches checkout.
	 */
	private void loadBasketAndCheckout() {
		LoadingDialog.show(this, this.getString(R.string.menuStatus));
		final Basket basket = CheckoutService.sharedInstance().getBasket();
		if (basket == null) {
			LoadingDialog.dismiss();
			return;
		}
		// The basket is captured before the async step, so onBasketLoaded decides on that instance
		// even if the shared basket changes meanwhile.
		AsyncLoader.load(this::prefillUserFromPreferences, e1 -> onBasketLoaded(basket, e1));
	}

	private List getBillingSchemes() {
		// Reads the same key that show() writes; if the screen is started without it, the
		// unwrapped list is whatever Parcels returns for a missing parcel.
		Parcelable billingSchemesParcel = TransitionManager.getBundle(this).getParcelable("billingSchemeList");
		return Parcels.unwrap(billingSchemesParcel);
	}

	/**
	 * Falls back to Unknown when there is no basket, so isOrderTypeDeliveryOrDipatch then returns
	 * false.
	 */
	private DeliveryMode getDeliveryMode() {
		Basket basket = CheckoutService.sharedInstance().getBasket();
		if (basket != null)
			return DeliveryMode.fromString(basket.deliveryMode);
		else
			return DeliveryMode.Unknown;
	}

	/**
	 * Builds a guest user from the saved contact fields, using an empty string for any field that
	 * was never saved.
	 */
	private void prefillUserFromPreferences() {
		if (!UserService.sharedInstance().isUserAuthenticated()) {
			user = new User();
			user.setFirstName(NomNomSharedPreferenceHandler.getString("userFirstName", ""));
			user.setLastName(NomNomSharedPreferenceHandler.getString("userLastName", ""));
			user.setEmailAddress(NomNomSharedPreferenceHandler.getString("userEmail", ""));
			user.setContactNumber(NomNomSharedPreferenceHandler.getString("userPhoneNumber", ""));
		}
	}

	private void onBasketLoaded(Basket basket, Exception e1) {
		// The dialog is dismissed before the error check, so it closes on failure as well; on
		// failure the exception is only logged and checkout does not start.
		LoadingDialog.dismiss();
		if (e1 != null) {
			logging.ErrorLogger.logException(e1);
			return;
		}
		// Only dispatch and delivery orders pass the prefilled user to checkout; every other mode
		// passes null.
		if (basket.deliveryMode.equals(DeliveryMode.Dispatch.val) || basket.deliveryMode.equals(DeliveryMode.Delivery.val)) {
			NomNomUtils.proceedToCheckout(this, user, billingSchemes);
		} else {
			NomNomUtils.proceedToCheckout(this, null, billingSchemes);
		}
	}

	private void loadCrossSellProducts(Store store) {
		// A null store returns before any dialog is shown, so the screen stays empty and no
		// checkout is triggered.
		if (store == null)
			return;
		LoadingDialog.show(this, this.getString(R.string.menuStatus));
		AsyncLoader.load(new AsyncLoader.SyncBlock() {
			@Override
			public void run() throws Exception {
				// The outer block only schedules this work on the UI thread, because reading the
				// list can lead to view updates or to starting checkout.
				AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
					@Override
					public void run(Exception e1) {
						crossSellProducts = getSharedPreference(getString(R.string.CheckoutCrossSellList));
						// A missing or empty cached list skips the cross-sell step and goes to
						// checkout.
						if (crossSellProducts == null || crossSellProducts.isEmpty())
							continueToCheckout(ActivityCrossSell.this);
						else
							showCrossSellCategories(crossSellProducts);
					}
				});
			}
		}, new AsyncLoader.CompletionBlock() {
			@Override
			public void run(Exception e1) {
				LoadingDialog.dismiss();
				if (e1 != null) {
					NomNomUtils.showErrorAlert(ActivityCrossSell.this, e1);
				}
			}
		});
	}

	public static void show(Activity activity, List<BillingScheme> billingSchemes) {
		// Does nothing for a null or finishing activity; otherwise the caller is finished right
		// after the new screen starts.
		if (activity != null && !activity.isFinishing()) {
			Bundle b1 = new Bundle();
			b1.putParcelable("billingSchemeList", Parcels.wrap(billingSchemes));
			TransitionManager.startActivity(activity, ActivityCrossSell.class, b1);
			activity.finish();
		}
	}


	static void continueToCheckout(ActivityCrossSell ctx) {
		ctx.loadBasketAndCheckout();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = CrossSellActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		crossSellLayout = binding.crossSellLayout.productModifiersLayout;

		this.billingSchemes = getBillingSchemes();

		crossSellLayout.initialize(this, this, this, binding.processOrder);

		this.store = CheckoutService.sharedInstance().getStore();
		// onResume skips the load right after onCreate, and reloads and re-filters the list against
		// the current basket each time the screen comes back.
		loadCrossSellProducts(store);
		loadedInCreate = true;

		basketViewModel = BasketViewModel.Companion.get(this);

		binding.backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showBasket();
			}
		});

		binding.closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The menu-category broadcast is sent before the back press, so listeners receive
				// it while this screen is closing.
				NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), NomNomNotificationTypes.SwitchToMenuCategory);

				ActivityCrossSell.this.onBackPressed();
			}
		});

		binding.processOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Skipping the offer goes straight to checkout and is reported as a cross-sell
				// skip.
				continueToCheckout(ActivityCrossSell.this);
				Analytics.getInstance().trackSkipCrossSells();
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();

		this.store = CheckoutService.sharedInstance().getStore();

		// Clearing the flag means every later resume reloads, so items added to the basket
		// meanwhile are filtered out again.
		if (loadedInCreate)
			loadedInCreate = false;
		else
			loadCrossSellProducts(store);
		Analytics.getInstance().trackScreen("cross_sell_screen");
	}

	View focusView;
	@Override
	public void saveFocusView(View view) {
		final AccessibilityManager accessibilityManager = (AccessibilityManager)getSystemService(Context.ACCESSIBILITY_SERVICE);
		if (accessibilityManager.isTouchExplorationEnabled()) {
			if (view != null)
				this.focusView = view;
		}
	}

	protected void showCrossSellCategories(List<ProductCategory> crossSellCategories) {
		LoadingDialog.show(this, this.getString(R.string.pleaseWait));
		final Basket basket = CheckoutService.sharedInstance().getBasket();
		List<ProductCategory> notAddedCategories = new ArrayList<ProductCategory>();
		List<Product> crossSellProducts = new ArrayList<>();
		List<Product> notAddedProducts = new ArrayList<>();

		// A null list goes to checkout, matching the empty-list case in loadCrossSellProducts.
		if(crossSellCategories == null) {
			LoadingDialog.dismiss();
			loadBasketAndCheckout();
			return;
		}

		if (crossSellCategories.size() > 0) {
			// Keep only categories that still offer a product not yet in the basket
			for (int index = 0; index < crossSellCategories.size(); index++) {
				// Cleared for each category because only its size decides whether to keep that
				// category; the kept category is passed whole, including products already in the
				// basket.
				notAddedProducts.clear();
				crossSellProducts = crossSellCategories.get(index).products;
				if (crossSellProducts != null && !crossSellProducts.isEmpty()) {
					for (int innerIndex = 0; innerIndex < crossSellProducts.size(); innerIndex++) {
						if (isProductAlreadyInBasket(crossSellProducts.get(innerIndex).productId, basket) == false) {
							notAddedProducts.add(crossSellProducts.get(innerIndex));
						}
					}
				}
				if (notAddedProducts.size() > 0 && !notAddedProducts.isEmpty())
					notAddedCategories.add(crossSellCategories.get(index));
			}

			// With nothing left to offer after filtering, checkout starts immediately instead of
			// showing an empty layout.
			if (notAddedCategories.size() > 0 && !notAddedCategories.isEmpty()) {
				LoadingDialog.dismiss();
				this.crossSellLayout.update(notAddedCategories);
			}
			else {
				LoadingDialog.dismiss();
				loadBasketAndCheckout();
			}
		}
	}

	public String getDeliveryAddress() {
		return NomNomSharedPreferenceHandler.getString("deliveryAddress", "");
	}

	public ArrayList<ProductCategory> getSharedPreference(String key) {
		ArrayList<ProductCategory> crossSellCategories = null;

		// A null default lets a missing key be told apart from stored data; the TypeToken gives
		// Gson the generic list type it needs to build ProductCategory items.
		String crossSellData = NomNomSharedPreferenceHandler.getString(key, null);
		if (crossSellData != null) {
			com.google.gson.Gson gson = new com.google.gson.Gson();
			Type type = new TypeToken<List<ProductCategory>>() {
			}.getType();
			crossSellCategories = gson.fromJson(crossSellData, type);
		}
		return crossSellCategories;
	}

	public boolean isOrderTypeDeliveryOrDipatch() {
		return (getDeliveryMode() == DeliveryMode.Delivery
				|| getDeliveryMode() == DeliveryMode.Dispatch);
	}

	public boolean isProductAlreadyInBasket(long productId, Basket basket) {
		// A linear scan that matches on productId alone, so any basket line with that id counts as
		// added; basket and its products must be non-null.
		for (BasketProduct loopItem : basket.products) {
			if (loopItem.productId == productId)
				return true;
		}
		return false;
	}

	public void showBasket() {
		// Does nothing when there is no basket.
		Basket basket = CheckoutService.sharedInstance().getBasket();
		if (basket != null)
			BasketActivity.show(this, basket);
	}

}
