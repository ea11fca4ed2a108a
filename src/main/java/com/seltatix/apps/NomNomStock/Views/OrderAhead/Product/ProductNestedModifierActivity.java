/*
 * Screen for choosing the nested modifiers of one modifier, opened for a result through show() and
 * returning its picks to the caller. show() wraps the modifier, its category and any earlier
 * selection with Parcels. onCreate unwraps them, registers a "ModifiersUpdated" receiver that
 * recolours the add button, and fills the embedded ProductModifiersLayout. selectedModifiers
 * starts from the earlier selection or from defaults, and it is the list handed to that layout on
 * each refresh. On confirm, validateAndFinish either shows an error panel naming the categories
 * that still lack a choice, or puts the picks on the intent and finishes with RESULT_OK.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityProductNestedModifierBinding;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class ProductNestedModifierActivity extends BaseActivity implements ProductModifierActivityListener
{
	/**
	 * Raw list of the current nested picks; refreshView passes it to the layout, and it is
	 * returned as the "selectedModifiers" result extra.
	 */
	protected List selectedModifiers;
	private ActivityProductNestedModifierBinding binding;
	public List<ProductModifierCategory> productModifierCategories;
	ProductModifier productModifier;
	ProductModifierCategory productModifierCategory;
	ProductModifierSelected productModifierSelected;
	View focusView;
	/**
	 * Reused buffers for the error text; validateAndFinish empties both after each use so that
	 * messages don't pile up across attempts.
	 */
	StringBuilder htmlErrorBuilder=new StringBuilder();
	StringBuilder errorTextBuilder=new StringBuilder();

	/**
	 * Seeds the list with the nested picks carried over from the caller, which is the path taken
	 * when an existing pick is edited.
	 */
	private void addExistingModifiers()
	{
		if (productModifierSelected != null && productModifierSelected.getModifiers() != null)
			selectedModifiers.addAll(productModifierSelected.getModifiers());
	}

	public ProductNestedModifierActivity()
	{
		productModifierCategories = new ArrayList<>();
		selectedModifiers = new ArrayList<>();
	}

	private boolean hasSelectedModifier()
	{
		return productModifierSelected != null;
	}

	private void onAddOrUpdateClick(View view)
	{
		validateAndFinish();
	}

	private void onCancelClick(View view)
	{
		closeMessage();
	}

	/**
	 * Copies the modifier's own categories, then seeds selectedModifiers either from the existing
	 * pick or, for a new pick, from defaults over the non-size categories, and only then runs the
	 * first refresh.
	 */
	private void setupData()
	{
		productModifierCategories.clear();
		productModifierCategories.addAll(productModifier.modifierCategories);

		if (hasSelectedModifier())
		{
			addExistingModifiers();
		}
		else
		{
			setSelectedDefaults(getProductModifiers());
		}

		refreshView();
		binding.addOrUpdateProductButton.setActivated(true);
	}

	/**
	 * Runs updateButton on each "ModifiersUpdated" broadcast so the button colour follows the
	 * selection; it is registered in onCreate and unregistered in onDestroy.
	 */
	BroadcastReceiver modifiersReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (NomNomNotificationManager.isIntentActionEqual(intent, "ModifiersUpdated"))
			{
				updateButton();
			}
		}
	};

	private void registerModifiersReceiver()
	{
		NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), modifiersReceiver, "ModifiersUpdated");
	}

	private void setupViews()
	{
		binding.nestedProductModifiersLayout.productModifiersLayout.attachActivity(this, this);
		// Data is loaded only when both the modifier and its category arrived; otherwise the list
		// stays empty, but the buttons are still wired.
		if (productModifier != null && productModifierCategory != null)
		{
			setTitle(productModifier.name);
			binding.nestedProductModifiersLayout.productModifiersLayout.attachActivity(this, this);
			setupData();
		}

		binding.addOrUpdateProductButton.setOnClickListener(this::onAddOrUpdateClick);
		binding.modifierSelectError.cancelBtn.setOnClickListener(this::onCancelClick);
	}

	/**
	 * Does nothing for a null or finishing activity, or when the modifier or category is missing;
	 * a null earlier selection is still passed to Parcels.wrap and sent.
	 */
	public static void show(Activity activity, ProductModifier productModifier, ProductModifierCategory productModifierCategory, ProductModifierSelected productModifierSelected, int requestCode)
	{
		if (activity != null && !activity.isFinishing())
		{
			if (productModifier != null && productModifierCategory != null)
			{
				Bundle args = new Bundle();
				args.putParcelable("productModifier", Parcels.wrap(productModifier));
				args.putParcelable("productModifierCategory", Parcels.wrap(productModifierCategory));
				args.putParcelable("productModifierSelected", Parcels.wrap(productModifierSelected));
				TransitionManager.startActivityForResultNewInstance(activity, ProductNestedModifierActivity.class, args, requestCode);
			}
		}
	}

	@Override
	protected boolean isCrossButtonRequired()
	{
		return true;
	}

	void validateAndFinish()
	{
		if (productModifierCategories == null)
			return;

		// An error is shown only when the layout reports that customization is required and some
		// required category is still unselected.
		if(binding.nestedProductModifiersLayout.productModifiersLayout.isCustomizationRequired() && ! binding.nestedProductModifiersLayout.productModifiersLayout.areAllRequiredModifiersSelected())
		{
			htmlErrorBuilder.append("<font color='#000000'><b>Error: </b>Please select an option for </font>");
			errorTextBuilder.append("Error: Please select an option for ");

			for(ProductModifierCategory productModifierCategory : binding.nestedProductModifiersLayout.productModifiersLayout.remainingModifierCategory)
			{
				htmlErrorBuilder.append( "'" + productModifierCategory.name +  "', ");
				errorTextBuilder.append( productModifierCategory.name +  ", ");
			}
			// Removes the trailing ", " after the last category name, so categories A and B read
			// "...for 'A', 'B'".
			htmlErrorBuilder.setLength(htmlErrorBuilder.length() - 2);
			errorTextBuilder.setLength(errorTextBuilder.length() -2);
			String message= htmlErrorBuilder.toString();
			// The plain-text copy, without HTML markup, is the version announced to accessibility
			// services.
			NomNomUtils.announceAccessibilityEvent(this,errorTextBuilder.toString());

			binding.modifierSelectError.rlMain.setVisibility(View.VISIBLE);
			binding.modifierSelectError.largeOrderText.setText(Html.fromHtml(message));
			binding.modifierSelectError.largeOrderText.setFocusable(true);
			binding.modifierSelectError.cancelBtn.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
			binding.modifierSelectError.cancelBtn.setFocusableInTouchMode(true);
			binding.modifierSelectError.cancelBtn.requestFocus();
			// Focus is requested on the cancel button now and again through
			// AsyncLoader.loadOnUIThread, so the request is repeated after the current UI work.
			AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock()
			{
				@Override
				public void run(Exception e)
				{
					binding.modifierSelectError.cancelBtn.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
					binding.modifierSelectError.cancelBtn.setFocusableInTouchMode(true);
					binding.modifierSelectError.cancelBtn.requestFocus();
				}
			});
			errorTextBuilder.setLength(0);
			htmlErrorBuilder.setLength(0);

			refreshView();

		}
		else
		{
			// The result reuses this activity's launch intent, so its original extras travel back
			// with the three result extras, the same keys being overwritten.
			Intent intent = getIntent();
			intent.putExtra("productModifier", Parcels.wrap(productModifier));
			intent.putExtra("selectedModifiers", Parcels.wrap(selectedModifiers));
			intent.putExtra("productModifierCategory", Parcels.wrap(productModifierCategory));
			setResult(RESULT_OK, intent);
			finish();
		}
	}



	/**
	 * Replaces selectedModifiers with a new list from the layout instead of filling the existing
	 * one.
	 */
	protected void setSelectedDefaults(List allModifiers)
	{
		selectedModifiers = binding.nestedProductModifiersLayout.productModifiersLayout.getDefaultModifiers(allModifiers);
	}


	public void closeMessage()
	{
		binding.modifierSelectError.rlMain.setVisibility(View.GONE);
	}


	/**
	 * Only the category name is lowercased before the contains test against the
	 * productModifierSize string. toList emits one list, so toBlocking returns it at once, and a
	 * null source gives an empty list.
	 */
	public List<ProductModifierCategory> getProductModifiers()
	{
		if (productModifierCategories != null)
		{
			// Leave out the size categories
			return (List) rx.Observable.from(productModifierCategories)
					.filter(new rx.functions.Func1()
					{
						@Override
						public Object call(Object category)
						{
							return !((ProductModifierCategory)category).name.toLowerCase().contains(getString(R.string.productModifierSize));
						}
					})
					.toList()
					.toBlocking()
					.firstOrDefault(new ArrayList<>());

		}
		else
			return new ArrayList<>();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results from nested screens opened from this one. A new pick first marks the modifier
		// selected in its category and then stores its nested picks, while an edit only replaces
		// the nested picks; the list is refreshed even when the child screen was cancelled.
		if (requestCode == ProductModifiersLayout.RequestCodeNestedModifier || requestCode == ProductModifiersLayout.RequestCodeNestedModifierEdit)
		{
			if (resultCode == RESULT_OK)
			{
				Bundle extras = data.getExtras();
				ProductModifier productModifier = Parcels.unwrap(extras.getParcelable("productModifier"));
				List selectedModifiers = Parcels.unwrap(extras.getParcelable("selectedModifiers"));
				ProductModifierCategory productModifierCategory = Parcels.unwrap(extras.getParcelable("productModifierCategory"));
				if (requestCode == ProductModifiersLayout.RequestCodeNestedModifier)
				{
					binding.nestedProductModifiersLayout.productModifiersLayout.selectModifierForCategory(productModifierCategory, productModifier);
				}
				binding.nestedProductModifiersLayout.productModifiersLayout.addSelectedNestedModifiers(productModifier, selectedModifiers);
			}
			binding.nestedProductModifiersLayout.productModifiersLayout.refresh();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding=ActivityProductNestedModifierBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		registerModifiersReceiver();
		Bundle args = getIntent().getExtras();
		productModifier = Parcels.unwrap(args.getParcelable("productModifier"));
		productModifierCategory = Parcels.unwrap(args.getParcelable("productModifierCategory"));
		productModifierSelected = Parcels.unwrap(args.getParcelable("productModifierSelected"));
		setupViews();

		updateButton();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), modifiersReceiver);
	}

	@Override
	protected void onPostResume()
	{
		super.onPostResume();
		// The saved view is used once: one focus event is sent about a second later on the UI
		// thread.
		if (focusView != null)
		{
			View focus = focusView;
			focusView = null;
			Runnable runnable = new Runnable()
			{
				public void run()
				{
					focus.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
				}
			};
			focus.postDelayed(runnable, 1000);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		Analytics.getInstance().trackScreen("product_nested_modifier_screen");
	}

	/**
	 * Passes the current selectedModifiers list object, which is why setupData calls this only
	 * after setSelectedDefaults may have replaced that list.
	 */
	public void refreshView()
	{
		binding.nestedProductModifiersLayout.productModifiersLayout.update(productModifierCategories, selectedModifiers, true, this, false, binding.nestedScrollView, false);
	}

	/**
	 * Keeps the view only while touch exploration is on; onPostResume then sends it one delayed
	 * focus event.
	 */
	@Override
	public void saveFocusView(View view)
	{
		AccessibilityManager accessibilityManager = (AccessibilityManager)getSystemService(ACCESSIBILITY_SERVICE);
		if (accessibilityManager.isTouchExplorationEnabled() && view != null)
		{
			focusView = view;
		}
	}

	/**
	 * Primary colour once every required modifier is chosen and grey otherwise; the button stays
	 * clickable either way, and validateAndFinish makes the actual check.
	 */
	public void updateButton()
	{
		if (binding.nestedProductModifiersLayout.productModifiersLayout.areAllRequiredModifiersSelected())
		{
			binding.addOrUpdateProductButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
		}
		else
		{
			binding.addOrUpdateProductButton.setBackgroundColor(getResources().getColor(R.color.colorGrey7));
		}
	}
}
