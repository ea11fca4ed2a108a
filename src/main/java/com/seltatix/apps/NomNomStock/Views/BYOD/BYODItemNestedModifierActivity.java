/*
 * Lets the user pick the nested modifiers of one option on a separate screen and hands the choice
 * back to the screen that opened it. show parcels the option, its category and any earlier
 * selection; onCreate unwraps them, and initViews fills a BYODItemModifiersLayout with the
 * option's own categories and either the earlier nested choices or the defaults. The layout works
 * on selectedModifierList directly, so the list holds the current choices when the confirm button
 * runs submitResult. Confirmation stops while a required category is empty; otherwise option,
 * choices and category go back with RESULT_OK, and deeper nesting repeats the round trip through
 * onActivityResult.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.seltatix.apps.NomNomStock.Model.BYODItemModifierSelected;
import com.seltatix.apps.NomNomStock.Model.Modifiers;
import com.seltatix.apps.NomNomStock.Model.Option;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityProductNestedModifierBinding;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import rx.functions.Func1;

public class BYODItemNestedModifierActivity extends BaseActivity implements BYODItemModifierActivityListener {
    Option option;
    Modifiers modifiers;
    BYODItemModifierSelected selected;
    /**
     * Shared with the modifiers layout, because refreshView passes this same list to update.
     */
    protected List selectedModifierList = new ArrayList();

    /**
     * View to refocus for accessibility after returning from a deeper picker.
     */
    View pendingFocusView;
    private ActivityProductNestedModifierBinding binding;
    BYODItemModifiersLayout modifiersLayout;
    public List<Modifiers> productModifierCategories = new ArrayList<>();

    private boolean hasSelected() {
        return this.selected != null;
    }

    private void onConfirmClick(View view) {
        submitResult();
    }

    private void loadNestedModifiers() {
        if (this.selected != null && this.selected.getModifiers() != null) {
            // Copies the earlier nested choices so that editing starts from them.
            this.selectedModifierList.addAll(this.selected.getModifiers());
        }
    }

    private void loadModifiers() {
        this.productModifierCategories.clear();
        this.productModifierCategories.addAll(this.option.modifiers);
        if (hasSelected()) {
            loadNestedModifiers();
        } else {
            // With no earlier selection, starts from the defaults of the required categories,
            // leaving out those that getProductModifiers filters away.
            loadDefaultModifiers(getProductModifiers());
        }
        this.refreshView();
        binding.addOrUpdateProductButton.setActivated(true);
    }

    private void initViews() {
        modifiersLayout = findViewById(R.id.itemModifiersLayout);
        modifiersLayout.attachHost(this, this);
        if (this.option != null && this.modifiers != null) {
            setTitle(this.option.name);
            modifiersLayout.attachHost(this, this);

            loadModifiers();
        }
        binding.addOrUpdateProductButton.setOnClickListener((View view) -> onConfirmClick(view));
    }

    public static void show(Activity currentActivity, Option option, Modifiers category, BYODItemModifierSelected selected, int requestCode) {
        // Does nothing for a missing or finishing activity, a missing option or a missing
        // category; a null earlier selection is still wrapped and sent.
        if (currentActivity == null || currentActivity.isFinishing() || option == null || category == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putParcelable("productModifier", Parcels.wrap(option));
        bundle.putParcelable("productModifierCategory", Parcels.wrap(category));
        bundle.putParcelable("productModifierSelected", Parcels.wrap(selected));

        TransitionManager.startActivityForResultNewInstance(currentActivity, BYODItemNestedModifierActivity.class, bundle, requestCode);
    }

    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    @Override
    public void saveFocusView(View view) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
        // A view is stored only while touch exploration is on, so otherwise onPostResume has
        // nothing to refocus.
        if (accessibilityManager.isTouchExplorationEnabled() && view != null) {
            pendingFocusView = view;
        }
    }

    void submitResult() {
        if (this.productModifierCategories == null)
            return;

        // Blocks confirmation while a required category has no choice; refreshView rebuilds the
        // layout's adapter so the rows are redrawn.
        if (modifiersLayout.isCustomizationRequired() && !modifiersLayout.areAllRequiredModifiersSelected()) {
            NomNomAlertViewUtils.showAlert(this,getString(R.string.productMandatoryItemsPrompt));
            refreshView();
            return;
        }

        // Reuses the launching intent, so its extras travel back with the result, and the three
        // keys below replace their earlier values.
        Intent intent = getIntent();
        intent.putExtra("productModifier", Parcels.wrap(this.option));
        intent.putExtra("selectedModifiers", Parcels.wrap(this.selectedModifierList));
        intent.putExtra("productModifierCategory", Parcels.wrap(this.modifiers));
        // Activity finished ok, return the data
        setResult(RESULT_OK,intent);
        finish();
    }

    protected void loadDefaultModifiers(List productModifierCategories) {
        // Replaces the list with a new one from the layout; refreshView must follow so that the
        // layout works on this new list.
        this.selectedModifierList = modifiersLayout.getDefaultModifiers(productModifierCategories);
    }

    public List<Modifiers> getProductModifiers() {
        if (this.productModifierCategories != null) {
            return Observable.from(this.productModifierCategories).filter(new Func1<Modifiers, Boolean>() {
                @Override
                public Boolean call(Modifiers vo) {
                    // Leaves out any category whose lowercased name contains the
                    // productModifierSize string.
                    return !vo.name.toLowerCase().contains(getString(R.string.productModifierSize));
                }
            }).toList().toBlocking().firstOrDefault(new ArrayList<>());
        }
        return new ArrayList<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == BYODItemModifiersLayout.RequestCodeNestedModifier || requestCode == BYODItemModifiersLayout.RequestCodeNestedModifierEdit) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = intent.getExtras();

                Option product = Parcels.unwrap(bundle.getParcelable("productModifier"));
                List<BYODItemModifierSelected> selectedProducts = Parcels.unwrap(bundle.getParcelable("selectedModifiers"));
                Modifiers modifiers = Parcels.unwrap(bundle.getParcelable("productModifierCategory"));

                // A new pick is applied before the nested choices are attached, since
                // addSelectedNestedModifiers only updates an existing entry; an edit keeps the
                // selection and only replaces the nested choices.
                if (requestCode == BYODItemModifiersLayout.RequestCodeNestedModifier) {
                    modifiersLayout.applySelection(modifiers, product);
                }

                modifiersLayout.addSelectedNestedModifiers(product, selectedProducts);
            }
            // Rows are redrawn even when the deeper picker was cancelled.
            modifiersLayout.refresh();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityProductNestedModifierBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();

        this.option = Parcels.unwrap(extras.getParcelable("productModifier"));
        this.modifiers = Parcels.unwrap(extras.getParcelable("productModifierCategory"));
        this.selected = Parcels.unwrap(extras.getParcelable("productModifierSelected"));

        initViews();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (pendingFocusView != null) {
            final View view = pendingFocusView;
            // Cleared before posting so the event is sent once; it reaches the saved view one
            // second after resume.
            pendingFocusView = null;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    view.sendAccessibilityEvent(8);
                }
            };
            view.postDelayed(runnable, 1000);

        }
    }

    public void refreshView() {
        // Hands the layout this activity's categories and list, which rebuilds its adapter.
        modifiersLayout.update(productModifierCategories, this.selectedModifierList);
    }
}
