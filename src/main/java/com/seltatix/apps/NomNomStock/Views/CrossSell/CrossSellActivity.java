/*
 * Runs the cross-sell step before checkout: it shows suggested products in a two-column grid and
 * keeps each pick in the shared CrossSellService selection list. Tapping customize calls
 * loadModifiers, which fetches the product's modifier categories on a background thread and
 * returns to the UI thread. There the product is either added right away (no categories) or shown
 * in a slide-up modifier panel that confirmModifierSelection closes. Broadcasts from the adapter
 * and the modifier layout reach notificationReceiver, which recomputes the basket-plus-selections
 * total shown on the checkout button. Checkout adds or updates basket items for every selection;
 * skip clears them first.
 */
package com.seltatix.apps.NomNomStock.Views.CrossSell;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductSelected;
import com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSells;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.CrossSellService;
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivityCrossSellBinding;

import org.parceler.Parcels;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class CrossSellActivity extends BaseActivity implements CrossSellModifierActivityListener {
	//	variables
	CrossSellService crossSellService;
	CrossSells crossSells;
	CrossSellProductAdapter productAdapter;
	ArrayList crossSellProductList;
	CrossSellProductViewHolder productViewHolder;
	Product currentProduct;
	String title = "";
	String subtitle = "";
	String notes = "";

	CrossSellModifierLayout modifierLayout;

	/**
	 * Taken once when the activity is built; its subtotal is the base of every total, and its
	 * deliveryMode decides whether the bundled user is passed on to checkout.
	 */
	Basket basket = CheckoutService.sharedInstance().getBasket();
	/**
	 * Set to 0 in confirmModifierSelection; modifiersTotal is scratch space that refreshTotalCost
	 * reuses for each selected product.
	 */
	double itemTotal;
	double modifiersTotal;
	public List<ProductModifierSelected> selectedModifiers = new ArrayList<ProductModifierSelected>();
	public int quantity = 1;
	public List<ProductModifierCategory> productModifierCategories = new ArrayList<>();
	public String specialInstruction;
	public List<CrossSellProductSelected> selectedList;

	/**
	 * Shared buffers for the missing-option message, emptied after each use so messages do not
	 * pile up.
	 */
	StringBuilder errorHtml = new StringBuilder();
	StringBuilder errorText = new StringBuilder();
	private ActivityCrossSellBinding binding;

	/**
	 * Starts the screen with an empty bundle, so getBundledUser finds no "user" extra.
	 */
	static public void show(Activity activity) {
		if (activity != null && !activity.isFinishing()) {
			Bundle bundle = new Bundle();
			TransitionManager.startActivity(activity, CrossSellActivity.class, bundle);
		}
	}
	/**
	 * Each notification type has its own check: a product update recomputes the total, a clear
	 * request rebuilds the grid from fresh service data, and a modifier change re-evaluates the
	 * done button.
	 */
	BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.CrossSellProductUpdated.val)) {
				refreshView();
			}
			if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.ClearCrossSellSelectedList.val)) {
				reinitialize();
			}if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.ModifiersUpdated.val)) {
				updateDoneButton();
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before setupViews, because setupViews uses modifierLayout and the
		// recycler; receivers are registered last and removed in onDestroy.
		binding = ActivityCrossSellBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		super.setupToolbar();
		toolbar.setNavigationIcon(R.drawable.back_button);

		binding.crossSellModifierLayoutDisplay.modifierSelectError.cancelBtn.setOnClickListener(this::onCloseMessageClicked);
		modifierLayout = (CrossSellModifierLayout) binding.crossSellModifierLayoutDisplay.getRoot();
		setTitle("Suggestions");
		setupViews();
		registerReceivers();
	}

	private void reinitialize() {
		setupViews();
	}

	/**
	 * Only the category name is lower-cased, not the resource string, so the substring test
	 * matches only when that resource text is itself lower case.
	 */
	private Boolean isNotSizeCategory(ProductModifierCategory element){
		return !element.name.toLowerCase().contains(getString(R.string.productModifierSize));
	}

	/**
	 * The parameter shadows the field; the field is cleared first so categories from an earlier
	 * product never leak into this one.
	 */
	private void onModifierCategoriesLoaded(List<ProductModifierCategory> productModifierCategories, Product product, CrossSellProductViewHolder productViewHolder, Exception error) {
		this.productModifierCategories.clear();
		if (productModifierCategories != null && productModifierCategories.size() != 0){

			this.productModifierCategories.addAll(productModifierCategories);
			// A product picked before is reopened with its saved modifiers, so editing starts from
			// the last choice rather than the defaults.
			CrossSellProductSelected p = CrossSellService.getSharedInstance().getSelectedCrossSellProductFromId(product.productId);

			//pre-select modifiers for the product if already selected else apply defaults
			if (p != null) {
				showModifierLayout(this.productModifierCategories, p.selectedModifiers, product);
				setFocus();
			} else {
				// Defaults come only from non-size categories (getProductModifiers), while the
				// panel still receives every category.
				applyDefaultModifiers(getProductModifiers());
				showModifierLayout(this.productModifierCategories, selectedModifiers, product);
			}
		} else {
			// No categories means nothing to customize: the product is selected as-is, its card
			// switches to quantity controls, and the broadcast updates the total.
			productViewHolder.showQuantityContainer();
			productViewHolder.hideCustomizeButton();
			CrossSellService.getSharedInstance().addSelectedProduct(new CrossSellProductSelected(product));
			productViewHolder.itemView.setContentDescription(product.name + " selected ");
			NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.CrossSellProductUpdated);
		}
	}

	/**
	 * Runs on the background thread started by loadModifiers; the fetch happens there and the
	 * result is handed to the UI thread.
	 */
	private void loadModifierCategories(Product product, CrossSellProductViewHolder productViewHolder) throws Exception {
		List<ProductModifierCategory> productModifierCategories = ProductMenuService.sharedInstance().modifierCategories(product);
		AsyncLoader.loadOnUIThread((error) -> {
			onModifierCategoriesLoaded(productModifierCategories, product, productViewHolder, error);
		});
	}
	/**
	 * Runs after the background block and closes the dialog opened in loadModifiers.
	 */
	private void onModifiersLoadComplete(Exception error) {
		LoadingDialog.dismiss();
		if (binding.crossSellModifierContainer.getVisibility() == View.VISIBLE){
			setFocus();
		}
	}

	/**
	 * Remembers the card's view holder, which confirmModifierSelection and onBackPressed later
	 * use, so this must run before either of them.
	 */
	public void loadModifiers(Product product, CrossSellProductViewHolder productViewHolder) {
		this.productViewHolder = productViewHolder;
		LoadingDialog.show(this, getString(R.string.pleaseWait));

		AsyncLoader.load(
				() -> loadModifierCategories(product, productViewHolder),
				(error) -> {
					onModifiersLoadComplete(error);
				}
		);
	}
	/**
	 * Posted to the UI thread after the error banner appears, so focus is requested again once the
	 * banner is laid out.
	 */
	private void focusCancelButton(Exception error){
		binding.crossSellModifierLayoutDisplay.modifierSelectError.cancelBtn.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		binding.crossSellModifierLayoutDisplay.modifierSelectError.cancelBtn.setFocusableInTouchMode(true);
		binding.crossSellModifierLayoutDisplay.modifierSelectError.cancelBtn.requestFocus();
	}
	private void onCloseMessageClicked(View v) {
		closeMessage();
	}

	public void closeMessage() {
		binding.crossSellModifierLayoutDisplay.modifierSelectError.rlMain.setVisibility(View.GONE);
	}
	private void onAddToBasketClicked(View v) {
		addCrossSellsToBasket();
	}
	private void onSkipClicked(View v) {
		skipButtonPressed();
	}
	private void onDoneModifierClicked(View v) {
		confirmModifierSelection();
	}
	/**
	 * loadData must run first, because the adapter and the title fields read crossSells and
	 * crossSellProductList. The first checkout label shows only the basket subtotal; updateButton
	 * later adds the selections.
	 */
	private void setupViews() {
		modifierLayout.attachActivity(this, this);
		loadData();
		productAdapter = new CrossSellProductAdapter(this, crossSellProductList);
		binding.csProductRecycler.setLayoutManager(new GridLayoutManager(this, 2));
		binding.csProductRecycler.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		//set up products
		title = crossSells.getTitle();
		subtitle = crossSells.getSubtitle();

		productAdapter.setBasketSubTotal(crossSells.getCurrentSubtotal());
		binding.csProductRecycler.setAdapter(productAdapter);
		updateDoneButton();
		binding.csCheckoutButton.setText(String.format(getString(R.string.proceedCheckout).toUpperCase(), FormatterMap.getStringWithMinFractionDigits(basket.subtotal, 2)));
		binding.csCheckoutButton.setOnClickListener(this::onAddToBasketClicked);
		binding.skipButton.setOnClickListener(this::onSkipClicked);
		binding.doneModSelectionButton.setOnClickListener(this::onDoneModifierClicked);
	}

	/**
	 * Only turns the button grey; it stays clickable, and confirmModifierSelection shows the error
	 * banner when required options are missing.
	 */
	public void disableDoneButton() {
		binding.doneModSelectionButton.setBackgroundColor(Color.DKGRAY);
	}

	/**
	 * Runs on a background thread; the billing-scheme lookup happens there, and navigation happens
	 * back on the UI thread.
	 */
	private void loadBillingSchemes() throws Exception {
		List billingSchemes = CheckoutService.sharedInstance().getAvailableBillingSchemes();
		AsyncLoader.loadOnUIThread((Exception error) -> {
			proceedAfterSkip(billingSchemes, error);
		});
	}
	private void proceedAfterSkip(List billingSchemes, Exception error) {
		// Dispatch and Delivery orders pass the user bundled by show(activity, user); every other
		// mode passes null.
		if (basket.deliveryMode.equals(DeliveryMode.Dispatch.val) || basket.deliveryMode.equals(DeliveryMode.Delivery.val)) {
			NomNomUtils.proceedToCheckout(this, getBundledUser(), billingSchemes);
		} else {
			NomNomUtils.proceedToCheckout(this, null, billingSchemes);
		}
	}

	private void onSkipComplete(Exception error) {
		LoadingDialog.dismiss();
		if (error != null) {
			NomNomUtils.showErrorAlert(this, error);
		}
	}
	public void skipButtonPressed() {
		// Selections are cleared before navigating, so skipping adds nothing to the basket.
		CrossSellService.getSharedInstance().removeAllSelected();
		LoadingDialog.show(this, getString(R.string.pleaseWait));
		AsyncLoader.load(
				() -> loadBillingSchemes(),
				(error) -> {
					onSkipComplete(error);
				}
		);
	}

	private void applyDefaultModifiers(List<ProductModifierCategory> productModifierCategories) {
		// Replaces the field list rather than editing it, and resets any special instruction
		// carried over from the last product.
		selectedModifiers = modifierLayout.getDefaultModifiers(productModifierCategories);
		specialInstruction = "";
		modifierLayout.setVisibility(View.VISIBLE);
	}

	private void updateButton() {
		double subTotalCost = refreshTotalCost();
		String updatedTotal = FormatterMap.getStringWithMinFractionDigits(subTotalCost, 2);
		binding.csCheckoutButton.setText(String.format(getString(R.string.proceedCheckout), updatedTotal));
		binding.csCheckoutButton.announceForAccessibility("updated total is $" + updatedTotal);
	}

	/**
	 * Runs the basket changes on a background thread: a product already in the basket is updated
	 * with the selection's quantity and modifiers, otherwise it is added; both pass an empty
	 * special instruction. An exception reaches the completion block, which closes the dialog and
	 * shows an alert.
	 */
	public void addCrossSellsToBasket() {
		LoadingDialog.show(this, getString(R.string.pleaseWait));
		AsyncLoader.load(new AsyncLoader.SyncBlock() {
			@Override
			public void run() throws Exception {
				for (CrossSellProductSelected item : CrossSellService.getSharedInstance().getSelectedDisplayableCrossSellList()) {
					if (!CrossSellService.getSharedInstance().isProductAlreadyInBasket(item.displayableProduct.productId))
						CheckoutService.sharedInstance().addBasketItem(item.displayableProduct, item.quantity, item.getSelectedModifiers(), "");
					else {
						CheckoutService.sharedInstance().updateBasketItem(CheckoutService.sharedInstance().getBasket().getBasketProductFromId(item.displayableProduct.productId), item.quantity, item.getSelectedModifiers(), "");
					}
				}
				// Schemes are fetched after the basket changes so they reflect the updated basket.
				final List billingSchemes = CheckoutService.sharedInstance().getAvailableBillingSchemes();
				AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
					@Override
					public void run(Exception error) {
						if (basket.deliveryMode.equals(DeliveryMode.Dispatch.val) || basket.deliveryMode.equals(DeliveryMode.Delivery.val)) {
							NomNomUtils.proceedToCheckout(CrossSellActivity.this, getBundledUser(), billingSchemes);
						} else {
							NomNomUtils.proceedToCheckout(CrossSellActivity.this, null, billingSchemes);
						}

					}
				});

			}
		}, new AsyncLoader.CompletionBlock() {
			@Override
			public void run(Exception error) {
				LoadingDialog.dismiss();
				if (error != null) {
					NomNomUtils.showErrorAlert(CrossSellActivity.this, error);
				}
			}
		});
	}
	/**
	 * Moves accessibility and touch focus to the checkout button.
	 */
	public void setFocus() {
		binding.csCheckoutButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		binding.csCheckoutButton.setFocusableInTouchMode(true);
		binding.csCheckoutButton.requestFocus();
	}
	/**
	 * Stores the product for confirmModifierSelection, hides the grid and checkout button, and
	 * slides the panel up.
	 */
	public void showModifierLayout(List<ProductModifierCategory> productModifierCategories, List<ProductModifierSelected> selectedModifiers, Product product) {
		currentProduct = product;
		binding.csCheckoutButton.setVisibility(View.GONE);
		binding.crossellMenuItemsContainer.setVisibility(View.GONE);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top_animation);
		ViewGroup view = (ViewGroup) this.findViewById(R.id.crossSellModifierContainer);
		view.startAnimation(animation);
		view.setVisibility(View.VISIBLE);
		binding.doneModSelectionButton.setVisibility(View.VISIBLE);
		updateDoneButton();
		modifierLayout.update(productModifierCategories, selectedModifiers, product);
	}
	/**
	 * Removes size categories; the RxJava chain runs on an in-memory list, so toBlocking returns
	 * at once, with an empty list as the fallback.
	 */
	public List<ProductModifierCategory> getProductModifiers() {
		if (this.productModifierCategories != null) {
			return Observable.from(this.productModifierCategories).filter(element -> isNotSizeCategory(element))
					.toList()
					.toBlocking()
					.singleOrDefault(new ArrayList<>());
		}
		else {
			return new ArrayList<>();
		}
	}
	@Override
	public void saveFocusView(View view) { }
	/**
	 * Adds each selection's unit price (product cost plus modifier costs) times its quantity to
	 * the basket subtotal. Example: subtotal 20, product 5, modifiers 1 and 0.5, quantity 2 gives
	 * 20 + 6.5 × 2 = 33.
	 */
	public double refreshTotalCost() {
		double subtotal = basket.subtotal;
		for (CrossSellProductSelected p : CrossSellService.getSharedInstance().getSelectedDisplayableCrossSellList()) {
			// get the modifier total cost
			modifiersTotal = 0.0;
			for (ProductModifierSelected m : p.selectedModifiers) {
				modifiersTotal += m.productModifier.cost;
			}
			// add the product cost, then add the item total * quantity to the subtotal
			modifiersTotal += p.displayableProduct.cost;
			subtotal += modifiersTotal * p.quantity;
		}
		return subtotal;
	}
	public void refreshView() {
		updateButton();
		binding.csCheckoutButton.announceForAccessibility("updated total is $" + FormatterMap.getStringWithMinFractionDigits(refreshTotalCost(), 2));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both request codes merge nested modifiers into the layout. Only RequestCodeNestedModifier also selects the
		// parent modifier in its category. The layout refreshes even when the result is not OK.
		if (requestCode == CrossSellModifierLayout.RequestCodeNestedModifier || requestCode == CrossSellModifierLayout.RequestCodeNestedModifierEdit) {
			if (resultCode == RESULT_OK) {
				// On RESULT_OK the extras hold the parent modifier, the nested selections and the
				// category, each wrapped with Parcels.
				Bundle b = data.getExtras();
				ProductModifier productModifier = Parcels.unwrap( b.getParcelable("productModifier"));
				List nestedProductModifiers = Parcels.unwrap(b.getParcelable("selectedModifiers"));
				ProductModifierCategory productModifierCategory = Parcels.unwrap(b.getParcelable("productModifierCategory"));
				if (requestCode == CrossSellModifierLayout.RequestCodeNestedModifier) {
					modifierLayout.selectModifier(productModifierCategory, productModifier);
				}
				modifierLayout.addSelectedNestedModifiers(productModifier, nestedProductModifiers);
				updateDoneButton();
			}
			modifierLayout.refresh();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Works on currentProduct and productViewHolder, set by showModifierLayout and loadModifiers.
	 * A complete selection is saved to the service and the panel closes; otherwise a banner lists
	 * the categories still missing an option.
	 */
	void confirmModifierSelection() {
		if (modifierLayout.areAllRequiredModifiersSelected()) {
			itemTotal = 0;
			CrossSellProductSelected p ;
			// An existing selection is updated in place so its quantity is kept; otherwise a new
			// one is added.
			p = CrossSellService.getSharedInstance().getSelectedCrossSellProductFromId(currentProduct.productId);
			if (p == null) {
				p = new CrossSellProductSelected(currentProduct);
				p.setSelectedModifiers(modifierLayout.selectedModifiers);
				CrossSellService.getSharedInstance().addSelectedProduct(p);
			} else {
				p.setSelectedModifiers(modifierLayout.selectedModifiers);
			}
			NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.CrossSellProductUpdated);
			productViewHolder.setSelectedModifierText(currentProduct.productId);
			productViewHolder.showQuantityContainer();
			// The total is announced twice: once from the done button before it hides, and once
			// from the checkout button that replaces it.
			String message = "updated total is $" + FormatterMap.getStringWithMinFractionDigits(refreshTotalCost(), 2);
			binding.doneModSelectionButton.announceForAccessibility(message);
			binding.doneModSelectionButton.setVisibility(View.GONE);
			binding.crossSellModifierContainer.setVisibility(View.GONE);
			binding.csCheckoutButton.setVisibility(View.VISIBLE);
			String updatedTotal = "$" + FormatterMap.getStringWithMinFractionDigits(refreshTotalCost(), 2);
			binding.csCheckoutButton.announceForAccessibility("updated total is " + updatedTotal);
			binding.crossellMenuItemsContainer.setVisibility(View.VISIBLE);
			setFocus();
		} else {
			errorHtml.append("<font color='#000000'><b>Error: </b>Please select an option for </font>");
			errorText.append("Error: Please select an option for ");
			// Each missing category adds its name and ", "; the two setLength calls then drop the
			// last separator. Example: Sauce and Side give "Error: Please select an option for
			// Sauce, Side".
			for (ProductModifierCategory remainingModifierCategory : modifierLayout.remainingModifierCategory) {
				errorHtml.append("'" + remainingModifierCategory.name + "', ");
				errorText.append(remainingModifierCategory.name + ", ");
			}
			errorHtml.setLength(errorHtml.length() - 2);
			errorText.setLength(errorText.length() - 2);
			String message = errorHtml.toString();

			NomNomUtils.announceAccessibilityEvent(this, errorText.toString());
			binding.crossSellModifierLayoutDisplay.modifierSelectError.rlMain.setVisibility(View.VISIBLE);
			binding.crossSellModifierLayoutDisplay.modifierSelectError.largeOrderText.setText(Html.fromHtml(message));

			// Focus is requested now, and again through the posted focusCancelButton.
			binding.crossSellModifierLayoutDisplay.modifierSelectError.cancelBtn.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
			binding.crossSellModifierLayoutDisplay.modifierSelectError.cancelBtn.setFocusableInTouchMode(true);
			binding.crossSellModifierLayoutDisplay.modifierSelectError.cancelBtn.requestFocus();

			AsyncLoader.loadOnUIThread((error) -> {
				focusCancelButton(error);
			});
			errorText.setLength(0);
			errorHtml.setLength(0);
		}
	}
	/**
	 * Called after each modifier change; the banner is hidden once all required options are
	 * chosen.
	 */
	public void updateDoneButton() {
		if (modifierLayout.areAllRequiredModifiersSelected()) {
			binding.doneModSelectionButton.setClickable(true);
			binding.doneModSelectionButton.setEnabled(true);
			binding.doneModSelectionButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
			binding.crossSellModifierLayoutDisplay.modifierSelectError.rlMain.setVisibility(View.GONE);
		} else {
			disableDoneButton();
		}
	}
	/**
	 * Reads fresh data from the shared service on each call, so reinitialize picks up a cleared
	 * selection list.
	 */
	public void loadData() {
		crossSellService = CrossSellService.getSharedInstance();
		crossSells = crossSellService.getCrossSells();
		crossSellProductList = crossSellService.getCrossSellProductList();
	}

	/**
	 * Reads the "user" extra written by show(activity, user).
	 */
	public User getBundledUser() {
		Bundle b = TransitionManager.getBundle(this);
		return Parcels.unwrap(b.getParcelable("user"));
	}

	static public void show(Activity activity, User user) {
		if (activity != null && !activity.isFinishing()) {
			Bundle bundle = new Bundle();
			bundle.putParcelable("user", Parcels.wrap(user));
			TransitionManager.startActivity(activity, CrossSellActivity.class, bundle);
		}
	}

	/**
	 * Hidden from here and shown again in onResume, so the heading comes back whenever the screen
	 * returns to the front.
	 */
	public void hideHeadingContainer() {
		modifierLayout.hideHeadingContainer();

	}

	@Override
	protected void onResume() {
		super.onResume();
		modifierLayout.showHeadingContainer();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Uses the same application context the receivers were registered with.
		NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), notificationReceiver);
	}

	@Override
	public void onBackPressed() {
		// A hidden grid means the modifier panel is open: back closes the panel without saving the
		// edit and returns focus to the card. Otherwise the screen broadcasts CrossSellItemsAdded
		// and closes, leaving selections in the service.
		if (binding.crossellMenuItemsContainer.getVisibility() == View.GONE) {
			binding.doneModSelectionButton.setVisibility(View.GONE);
			binding.crossSellModifierContainer.setVisibility(View.GONE);
			binding.csCheckoutButton.setVisibility(View.VISIBLE);
			binding.crossellMenuItemsContainer.setVisibility(View.VISIBLE);
			binding.crossSellModifierLayoutDisplay.modifierSelectError.rlMain.setVisibility(View.GONE);
			productViewHolder.setFocus("");

		} else {
			NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.CrossSellItemsAdded);
			finish();
		}
	}

	/**
	 * One receiver handles all three types; onReceive tells them apart.
	 */
	private void registerReceivers() {
		NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.CrossSellProductUpdated);
		NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.ClearCrossSellSelectedList);
		NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.ModifiersUpdated);
	}
}
