/*
 * Shows the nested modifier categories of one product modifier so the user can pick options, then
 * returns the picks to the activity that opened it. show() packs the product, modifier, category
 * and any earlier selection into extras, and onCreate unpacks them before initView fills the
 * CrossSellModifierLayout. The productModifierCategories and selectedModifiers lists are shared
 * with the layout through refreshView, and finishWithSelection sends selectedModifiers back
 * through setResult. A receiver registered in onCreate and removed in onDestroy re-checks the done
 * button whenever a ModifiersUpdated broadcast arrives. Results from deeper nested screens are
 * merged into the layout in onActivityResult.
 */
package com.seltatix.apps.NomNomStock.Views.CrossSell;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityCrossSellProductNestedModifierBinding;

import rx.functions.Func1;
import org.parceler.Parcels;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class CrossSellProductNestedModifierActivity extends BaseActivity implements CrossSellModifierActivityListener {

    private ActivityCrossSellProductNestedModifierBinding binding;
    /**
     * Categories shown on this screen; populateView empties and refills this list, and the same
     * list is handed to the layout on every refresh.
     */
    public List<ProductModifierCategory> productModifierCategories = new ArrayList<>();
    /**
     * Holds either the earlier selection copied from productModifierSelected or the layout's
     * defaults; this is the list returned under the "selectedModifiers" extra.
     */
    protected List selectedModifiers = new ArrayList();
    /**
     * Set only by saveFocusView while touch exploration is on; onPostResume reads it once and
     * clears it.
     */
    View focusView;

    CrossSellModifierLayout modifierLayout;
    Product product;
    ProductModifier productModifier;
    ProductModifierCategory productModifierCategory;
    ProductModifierSelected productModifierSelected;
    BroadcastReceiver modifiersUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.ModifiersUpdated.val)) {
                updateDoneButton();
            }
        }
    };

    /**
     * Appends to selectedModifiers without clearing it first; a selection whose modifier list is
     * null adds nothing.
     */
    private void loadSelectedModifiers() {
        if (productModifierSelected != null && productModifierSelected.getModifiers() != null) {
            selectedModifiers.addAll(productModifierSelected.getModifiers());
        }
    }        
    /**
     * A non-null selection means an earlier choice is being edited, so populateView skips the
     * defaults even when that selection has no modifiers.
     */
    private boolean hasSelectedModifierState() {
        return productModifierSelected != null;
    }

    private void onDoneClicked(View view) {
        finishWithSelection();
    }

    /**
     * Order matters: categories are copied first because getProductModifiers filters
     * productModifierCategories, and refreshView runs last so the layout receives the final
     * selectedModifiers list.
     */
    private void populateView() {
        productModifierCategories.clear();

        productModifierCategories.addAll(productModifier.modifierCategories);

        if (hasSelectedModifierState()) {
            loadSelectedModifiers();
        } else {
            setDefaultModifiers(this.getProductModifiers());
        }

        refreshView();
        // Only sets the activated state; enabled and clickable are controlled separately by
        // disableDoneButton and updateDoneButton.
        binding.addOrUpdateProductButton.setActivated(true);

        binding.addOrUpdateProductButton.setOnClickListener(view -> onDoneClicked(view));
    }

    private void registerModifiersReceiver() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), modifiersUpdatedReceiver, NomNomNotificationTypes.ModifiersUpdated);

    }
    /**
     * The done button starts disabled. The title is set and the layout filled only when both the
     * modifier and its category arrived, otherwise the layout stays empty.
     */
    private void initView() {

        modifierLayout.attachActivity(this, this);
        disableDoneButton();

        if (productModifier != null && productModifierCategory != null) {
            this.setTitle(productModifier.name);

            modifierLayout.attachActivity(this, this);
            modifierLayout.hideHeadingContainer();
            populateView();
        }
    }


    /**
     * Does nothing when the caller is null or finishing, or when the modifier or category is null;
     * productModifierSelected may be null, which makes the new screen apply default modifiers. The
     * bundle keys must match the ones onCreate reads.
     */
    public static void show(Activity activity, Product product, ProductModifier productModifier, ProductModifierCategory productModifierCategory, ProductModifierSelected productModifierSelected, int requestCode) {
        if (activity != null && !activity.isFinishing()) {
            if(productModifier == null || productModifierCategory == null)
                return;
            if(activity instanceof CrossSellActivity){
                ((CrossSellActivity) activity).hideHeadingContainer();
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("product", Parcels.wrap(product));
            bundle.putParcelable("productModifier", Parcels.wrap(productModifier));
            bundle.putParcelable("productModifierCategory", Parcels.wrap(productModifierCategory));
            bundle.putParcelable("productModifierSelected", Parcels.wrap(productModifierSelected));
            TransitionManager.startActivityForResultNewInstance(activity, CrossSellProductNestedModifierActivity.class, bundle, requestCode);
        }
    }

    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    /**
     * If the layout needs customization and a required modifier is still missing, the view is
     * refreshed and the screen stays open. Otherwise the launching intent is reused to carry the
     * result, under the same keys that onActivityResult here reads from deeper screens.
     */
    void finishWithSelection() {

        if (productModifierCategories == null)
            return;

        if (modifierLayout.isCustomizationRequired() && !modifierLayout.areAllRequiredModifiersSelected()) {
            refreshView();
            return;
        }

        Intent intent = getIntent();

        intent.putExtra("product", (Parcels.wrap(product)));
        intent.putExtra("productModifier", (Parcels.wrap(productModifier)));
        intent.putExtra("selectedModifiers", (Parcels.wrap(selectedModifiers)));
        intent.putExtra("productModifierCategory", (Parcels.wrap(productModifierCategory)));

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Replaces the list object rather than filling it, so refreshView must run afterwards for the
     * layout to see the new list.
     */
    protected void setDefaultModifiers(List productModifierCategories) {
        selectedModifiers = modifierLayout.getDefaultModifiers(productModifierCategories);
    }


    public void disableDoneButton() {
        binding.addOrUpdateProductButton.setEnabled(false);
        binding.addOrUpdateProductButton.setClickable(false);
    }


    /**
     * Keeps each category whose lowercased name does not contain the productModifierSize string.
     * Only the name is lowercased, so the resource text must itself be lowercase to match. toList
     * emits exactly one list, so singleOrDefault returns the filtered list; a null category list
     * yields an empty list.
     */
    public List<ProductModifierCategory> getProductModifiers() {
        List<ProductModifierCategory> list = new ArrayList<>();

        if (productModifierCategories != null) {
            return Observable.from(productModifierCategories).filter(new Func1<ProductModifierCategory, Boolean>() {

                @Override
                public Boolean call(ProductModifierCategory category) {
                    return !category.name.toLowerCase().contains(getString(R.string.productModifierSize));
                }

            }).toList().toBlocking().singleOrDefault(new ArrayList<>());
        }
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Both request codes merge nested selections into the layout. Only RequestCodeNestedModifier also selects the
        // modifier in its category first. On any other result the layout is still refreshed.
        switch (requestCode) {

            case CrossSellModifierLayout.RequestCodeNestedModifier:
            case CrossSellModifierLayout.RequestCodeNestedModifierEdit: {
                if (resultCode == RESULT_OK) {
                    // The extras use the keys that finishWithSelection writes.
                    Bundle bundle = data.getExtras();
                    ProductModifier productModifier = Parcels.unwrap(bundle.getParcelable("productModifier"));
                    List nestedSelectedModifiers = Parcels.unwrap(bundle.getParcelable("selectedModifiers"));
                    ProductModifierCategory productModifierCategory = Parcels.unwrap(bundle.getParcelable("productModifierCategory"));

                    // A new pick must first be selected in its category; an edit refers to a
                    // modifier that is already selected.
                    if (requestCode == CrossSellModifierLayout.RequestCodeNestedModifier) {
                        modifierLayout.selectModifier(productModifierCategory, productModifier);
                    }

                    modifierLayout.addSelectedNestedModifiers(productModifier, nestedSelectedModifiers);
                }
                modifierLayout.refresh();
            }
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = ActivityCrossSellProductNestedModifierBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // Looked up in the inflated root set just above, so this must follow setContentView.
        modifierLayout = findViewById(R.id.crossSellModifierLayout);

        // Keys match those written by show(); productModifierSelected unwraps to null when no
        // earlier selection was passed.
        Bundle bundle = getIntent().getExtras();
        product = Parcels.unwrap(bundle.getParcelable("product"));
        productModifier = Parcels.unwrap(bundle.getParcelable("productModifier"));
        productModifierCategory = Parcels.unwrap(bundle.getParcelable("productModifierCategory"));
        productModifierSelected = Parcels.unwrap(bundle.getParcelable("productModifierSelected"));

        initView();
        // The receiver is registered on the application context, so it outlives this activity
        // unless onDestroy unregisters it.
        registerModifiersReceiver();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), modifiersUpdatedReceiver);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The field is cleared before posting, so one saved view produces at most one focus event.
        if (focusView != null) {
            View focus = focusView;
            focusView = null;

            // Send the focus event for the saved view after a one second delay
            Runnable task = new Runnable() {
                public void run() {
                    focus.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            };

            focus.postDelayed(task, 1000);
        }
    }

    public void refreshView() {
        modifierLayout.update(productModifierCategories, selectedModifiers, product);
    }

    /**
     * Keeps the view only when touch exploration is enabled; a null view is ignored.
     */
    public void saveFocusView(View focus) {
        AccessibilityManager manager = (AccessibilityManager) this.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager.isTouchExplorationEnabled() && focus != null) {
            focusView = focus;
        }
    }

    /**
     * Enabled and clickable only when the layout reports that all required modifiers are selected,
     * otherwise both are turned off again.
     */
    public void updateDoneButton() {
        if (modifierLayout.areAllRequiredModifiersSelected()) {
            binding.addOrUpdateProductButton.setClickable(true);
            binding.addOrUpdateProductButton.setEnabled(true);
        } else {
            disableDoneButton();
        }
    }

}
