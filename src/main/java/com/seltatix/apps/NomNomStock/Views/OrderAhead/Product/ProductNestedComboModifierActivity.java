/*
 * Runs a picker screen that lets the user choose the nested options of a combo product modifier,
 * in one of two modes chosen by the request code the caller passed in. In multiple-selection mode
 * it shows one category, merges the caller's earlier picks into it and returns the category with
 * the list of picks. In nested mode it shows every category of the given modifier, starts from the
 * previous selection or from defaults, and returns the modifier with its chosen sub-modifiers.
 * Adapter click callbacks and results from child instances of this same screen update the shared
 * selection lists. submitSelection checks those lists against mandatory and minimum-count rules
 * before returning the result on the launching intent.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models.ProductCategorySelectedModifier;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models.ProductMultipleSelectedModifier;
import com.seltatix.apps.NomNomStock.databinding.ActivityProductNestedComboModifierBinding;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the listener interface so the modifiers layout and the option adapter can call back
 * into the selection lists below.
 */
public class ProductNestedComboModifierActivity extends BaseActivity implements ProductModifierActivityListener {
    /**
     * In nested mode, the modifier whose own categories are listed on this screen.
     */
    ProductModifier modifier;
    /**
     * Category the modifier was picked from; in multiple-selection mode it is the only category
     * shown, and its modifier list is edited in place.
     */
    ProductModifierCategory category;
    /**
     * Previous selection for the modifier, or null when it is picked for the first time; this
     * decides between restoring picks and loading defaults.
     */
    ProductModifierSelected selected;
    /**
     * Set by saveFocusView only while touch exploration is on, and cleared again in onPostResume
     * once its focus event is scheduled.
     */
    View focusView;
    /**
     * Modifiers of the previous selection, refilled by getSelectedModifierIds and cleared by
     * removeCategoryModifiers; rebuildCategorySelected matches category options against it.
     */
    private final List selectedProductModifiers = new ArrayList();
    /**
     * Categories handed to the adapter; in multiple-selection mode it holds only category.
     */
    public List<ProductModifierCategory> productModifierCategories = new ArrayList();
    private ProductComboOptionListAdapter adapter;
    /**
     * Raw list of ProductModifierSelected entries; most adds check contains first, so duplicate
     * prevention depends on that type's equality.
     */
    protected List selectedModifiers = new ArrayList();
    /**
     * ProductCategorySelectedModifier entries; updateCategorySelection keeps one entry per
     * category id by removing the old one before adding.
     */
    private final List categorySelectedModifiers = new ArrayList();
    /**
     * Replaced in onCreate by the list the caller sent in multiple-selection mode; picks are added
     * and removed by equality.
     */
    public List<ProductMultipleSelectedModifier> multipleSelectModifiers = new ArrayList();
    /**
     * Read from the "resultCode" extra, which show sets to the same value as the request code, so
     * the screen knows which mode it was launched in.
     */
    int launchRequestCode;
    /**
     * Both lists are rebuilt by every call to areAllRequiredModifiersSelected; missingCategoryIds
     * also goes to the adapter and loses an id when an option in that category is clicked.
     */
    public ArrayList<ProductModifierCategory> remainingModifierCategory = new ArrayList<>();
    protected ArrayList missingCategoryIds = new ArrayList();
    /**
     * Set from the modifier's first category by updateMultiSelection; it picks the submit path and
     * whether sub-nested results are copied into selectedModifiers.
     */
    public Boolean isMultiSelection = false;
    /**
     * Sent back under "onSideData" on both nested-mode result paths.
     */
    String sideData = "";
    private ActivityProductNestedComboModifierBinding binding;
    /**
     * Recolours the done button when a "ModifiersUpdated" broadcast arrives; it is registered in
     * onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver modifiersUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NomNomNotificationManager.isIntentActionEqual(intent, "ModifiersUpdated"))
                updateButton();
        }
    };

    /**
     * Opens this screen in nested mode; nothing happens when the activity is missing or finishing,
     * or the modifier or category is null, while a null previous selection is still wrapped and
     * sent.
     */
    public static void show(Activity activity, ProductModifier productModifier, ProductModifierCategory productModifierCategory, ProductModifierSelected productModifierSelected, int requestCode) {
        if (activity != null && !activity.isFinishing() && productModifier != null && productModifierCategory != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("productModifier", Parcels.wrap(productModifier));
            bundle.putParcelable("productModifierCategory", Parcels.wrap(productModifierCategory));
            bundle.putParcelable("productModifierSelected", Parcels.wrap(productModifierSelected));
            bundle.putInt("resultCode", requestCode);
            TransitionManager.startActivityForResultNewInstance(activity, ProductNestedComboModifierActivity.class, bundle, requestCode);
        }
    }

    /**
     * Opens this screen in multiple-selection mode; only the category has to be non-null, and the
     * list of earlier picks is wrapped as given.
     */
    public static void show(Activity activity, ProductModifierCategory productModifierCategory, List<ProductMultipleSelectedModifier> list, int requestCode) {
        if (activity != null && !activity.isFinishing()) {
            if (productModifierCategory != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("productModifierCategory", Parcels.wrap(productModifierCategory));
                bundle.putParcelable("productMultipleSelectedModifierList", Parcels.wrap(list));
                bundle.putInt("resultCode", requestCode);
                TransitionManager.startActivityForResultNewInstance(activity, ProductNestedComboModifierActivity.class, bundle, requestCode);
            }
        }
    }

    /**
     * First adds every currently selected option of every listed category to selectedModifiers,
     * then returns new entries for those whose modifier is still selected, each with quantity 1.
     * Example: categories A{x selected, y} and B{z selected}, with selectedModifiers holding y:
     * the first pass makes it y, x, z; y is not selected, so x and z are returned.
     */
    private List collectSelectedModifiers() {
        int i;
        for (i = 0; i < this.productModifierCategories.size(); i++) {
            List<ProductModifier> productModifiers = this.productModifierCategories.get(i).modifiers;
            for (int j = 0; j < productModifiers.size(); j++) {
                if (productModifiers.get(j).isSelected()) {
                    ProductModifierSelected productModifierSelected = new ProductModifierSelected(productModifiers.get(j), 1);
                    if (!this.selectedModifiers.contains(productModifierSelected))
                        this.selectedModifiers.add(productModifierSelected);
                }
            }
        }
        List selectedModifiers = new ArrayList();
        for (i = 0; i < this.selectedModifiers.size(); i++) {
            if ((((ProductModifierSelected) this.selectedModifiers.get(i)).productModifier.isSelected()))
                selectedModifiers.add(new ProductModifierSelected(((ProductModifierSelected) this.selectedModifiers.get(i)).productModifier, 1));
        }
        return selectedModifiers;
    }

    /**
     * Copies the per-category picks into selectedModifiers. When selectedModifiers is empty, every
     * pick is added. Otherwise a pick is added only when some existing entry has a different id.
     * Example: entries [x], pick x adds nothing; pick z meets x first, differs, and is added.
     */
    private void syncSelectedModifiers() {
        int i = 0;
        int b;
        if (this.selectedModifiers.size() > 0) {
            for (b = 0; b < this.categorySelectedModifiers.size(); b++) {
                ProductModifierSelected productModifierSelected = new ProductModifierSelected(((ProductCategorySelectedModifier) this.categorySelectedModifiers.get(b)).productModifier.productModifier, 1);
                int b1 = 0;
                while (true) {
                    if (b1 < this.selectedModifiers.size()) {
                        // The first entry with a different id ends the scan, so at most one add
                        // happens for each per-category pick.
                        if (productModifierSelected.productModifier.modifierId != ((ProductModifierSelected) this.selectedModifiers.get(b1)).productModifier.modifierId) {
                            productModifierSelected = new ProductModifierSelected(((ProductCategorySelectedModifier) this.categorySelectedModifiers.get(b)).productModifier.productModifier, 1);
                            if (!this.selectedModifiers.contains(productModifierSelected))
                                this.selectedModifiers.add(productModifierSelected);
                            break;
                        }
                        b1++;
                        continue;
                    }
                    break;
                }
            }
        } else {
            while (i < this.categorySelectedModifiers.size()) {
                ProductModifierSelected productModifierSelected = new ProductModifierSelected(((ProductCategorySelectedModifier) this.categorySelectedModifiers.get(i)).productModifier.productModifier, 1);
                if (!this.selectedModifiers.contains(productModifierSelected))
                    this.selectedModifiers.add(productModifierSelected);
                i++;
            }
        }
    }

    /**
     * Adds the returned sub-picks whose modifier is selected, with quantity 1 and no duplicates;
     * used after a sub-nested result in multi-selection.
     */
    private void addSelectedFromList(List<ProductModifierSelected> modifiers) {
        for (int b = 0; b < modifiers.size(); b++) {
            ProductModifier productModifier = modifiers.get(b).productModifier;
            if (productModifier.isSelected()) {
                ProductModifierSelected productModifierSelected = new ProductModifierSelected(productModifier, 1);
                if (!this.selectedModifiers.contains(productModifierSelected))
                    this.selectedModifiers.add(productModifierSelected);
            }
        }
    }

    /**
     * Multi-selection is on only when the first category allows other than exactly one pick and is
     * not mandatory. Example: maxSelects 3 and optional gives true; maxSelects 1 or mandatory
     * gives false. Later categories are not consulted.
     */
    private void updateMultiSelection(ProductModifier productModifier) {
        if ((productModifier.modifierCategories != null)) {
            boolean bool = false;
            if (productModifier.modifierCategories.get(0).maxSelects != 1 && !(productModifier.modifierCategories.get(0)).isMandatory)
                bool = true;
            this.isMultiSelection = bool;
        } else {
            this.isMultiSelection = false;
        }
    }

    /**
     * Linear search by category id over the per-category picks; returns -1 when the category has
     * no pick yet.
     */
    private int indexOfCategory(ProductModifierCategory productModifierCategory) {
        for (int b = 0; b < this.categorySelectedModifiers.size(); b++) {
            if (((ProductCategorySelectedModifier) this.categorySelectedModifiers.get(b)).modifierCategoryId == productModifierCategory.modifierCategoryId.longValue())
                return b;
        }
        return -1;
    }

    /**
     * Restores the previous picks with addAll, so entries already in selectedModifiers are not
     * checked for duplicates.
     */
    private void addSelectedFromPrevious() {
        if (this.selected != null && this.selected.getModifiers() != null)
            this.selectedModifiers.addAll(this.selected.getModifiers());
    }

    /**
     * Returns the ids of the previous selection, or an empty list when there is none, and refills
     * selectedProductModifiers as a side effect.
     */
    private List getSelectedModifierIds() {
        List<Long> ids = new ArrayList();
        if ((this.selected != null && this.selected.getModifiers().size() > 0)) {
            this.selectedProductModifiers.clear();
            for (ProductModifierSelected productModifierSelected : this.selected.getModifiers()) {
                ids.add(Long.valueOf(productModifierSelected.productModifier.modifierId));
                this.selectedProductModifiers.add(productModifierSelected.productModifier);
            }
        }
        return ids;
    }

    /**
     * True whenever a previous selection object was passed, even if it has no modifiers.
     */
    private boolean hasPreviousSelection() {
        boolean bool;
        if (this.selected != null) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    private void onErrorCancelClicked(View view) {
        closeMessage();
    }

    private void onDoneClicked(View view) {
        submitSelection();
    }

    private void onBackClicked(View view) {
        handleBack();
    }

    /**
     * Loads the modifier's categories, then seeds selectedModifiers either from the previous
     * selection or from the layout's defaults for categories that pass the size filter. The order
     * matters: refreshView must run after seeding so the adapter and rebuildCategorySelected see
     * the restored picks.
     */
    private void setupCategories() {
        this.productModifierCategories.clear();
        this.productModifierCategories.addAll(this.modifier.modifierCategories);
        if (hasPreviousSelection()) {
            addSelectedFromPrevious();
        } else {
            setDefaultModifiers(getProductModifiers());
        }
        refreshView();
        this.binding.addOrUpdateProductButton.setActivated(true);
    }

    /**
     * Uses the application context, matching the unregister call in onDestroy.
     */
    private void registerModifierReceiver() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), this.modifiersUpdatedReceiver, "ModifiersUpdated");
    }

    /**
     * Removes from the previous selection every entry whose id belongs to this category. Removal
     * goes through the iterator to avoid ConcurrentModificationException. It does nothing when
     * there is no previous selection.
     */
    private void removeCategoryModifiers(ProductModifierCategory productModifierCategory) {
        if (this.selected != null && this.selected.getModifiers().size() > 0) {
            // Clearing this means rebuildCategorySelected finds no previous picks until
            // getSelectedModifierIds refills the list from what is left.
            this.selectedProductModifiers.clear();
            Iterator<ProductModifierSelected> iterator = this.selected.getModifiers().iterator();
            while (iterator.hasNext()) {
                ProductModifierSelected productModifierSelected = iterator.next();
                int b = 0;
                while (true) {
                    if (b < (productModifierCategory.modifiers.size())) {
                        // Options are matched by id; the break removes each previous entry at most
                        // once.
                        if ((productModifierCategory.modifiers.get(b) .modifierId == productModifierSelected.productModifier.modifierId)) {
                            iterator.remove();
                            break;
                        }

                        b++;
                        continue;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Rebuilt from scratch: one entry for each listed option that is also in the previous
     * selection, found with the modifiers' equals, so a category can get more than one entry here.
     */
    private void rebuildCategorySelected() {
        this.categorySelectedModifiers.clear();
        for (int b = 0; b < this.productModifierCategories.size(); b++) {
            for (int b1 = 0; b1 < this.productModifierCategories.get(b).modifiers.size(); b1++) {
                if (this.selectedProductModifiers.contains(this.productModifierCategories.get(b).modifiers.get(b1)))
                    this.categorySelectedModifiers.add(new ProductCategorySelectedModifier(new ProductModifierSelected(this.productModifierCategories.get(b).modifiers.get(b1), 1), this.productModifierCategories.get(b).modifierCategoryId.longValue()));
            }
        }
    }

    /**
     * The layout is attached even when modifier or category is missing; categories are only set up
     * when both exist and the modifier has categories.
     */
    private void setupLayout() {
        this.binding.nestedProductModifiersLayout.productModifiersLayout.attachActivity(this, this);
        if ((this.modifier != null) && (this.category != null)) {
            this.binding.nestedProductModifiersLayout.productModifiersLayout.attachActivity(this, this);
            if (this.modifier.modifierCategories != null)
                setupCategories();
        }
    }

    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    /**
     * Three paths: multiple-selection mode returns the category and picks; multi-selection nested
     * mode also checks minimum counts; single-selection nested mode returns selectedModifiers
     * directly. In both nested paths a missing mandatory category keeps the screen open and
     * redraws it.
     */
    void submitSelection() {
        Intent intent;
        if (this.productModifierCategories == null)
            return;
        if (this.launchRequestCode == ProductModifiersLayout.RequestCodeMultipleSelectionModifier) {
            List<ProductModifier> modifiers = this.category.modifiers;
            // Each pick still in the category list is marked selected and removed from it, undoing
            // what addPreviousSelectedModifier added at launch, so the returned category lists
            // only options that were not picked.
            for (int b = 0; b < this.multipleSelectModifiers.size(); b++) {
                if (modifiers.contains(this.multipleSelectModifiers.get(b).productModifier)) {
                    this.multipleSelectModifiers.get(b).productModifier.setSelected(true);
                    modifiers.remove(this.multipleSelectModifiers.get(b).productModifier);
                }
            }
            intent = getIntent();
            intent.putExtra("productModifierCategory", Parcels.wrap(this.category));
            intent.putExtra("productMultipleSelectedModifierList", Parcels.wrap(this.multipleSelectModifiers));
            // The launching intent is reused, so its original extras,
            // including "resultCode", go back with the new ones.
            setResult(RESULT_OK, intent);
            finish();
        } else if (this.isMultiSelection) {
            // Per-category picks must be merged into selectedModifiers before the mandatory check,
            // which looks entries up by id there.
            syncSelectedModifiers();
            if (areAllRequiredModifiersSelected()) {
                List list = collectSelectedModifiers();
                if (this.modifier.modifierCategories != null) {
                    int b = 0;
                    while (true) {
                        if (b < this.modifier.modifierCategories.size()) {
                            ProductModifierCategory modifierCategory;
                            modifierCategory = this.modifier.modifierCategories.get(b);
                            // minSelects is compared with the total number of picks across all
                            // categories, not with this category's own count. Example: minSelects
                            // 2 with one pick shows an alert naming the category and keeps the
                            // screen open.
                            if ((modifierCategory.minSelects <= 0) || (modifierCategory.minSelects <= list.size()))
                                b++;
                            else {
                                NomNomAlertViewUtils.showAlert(this, modifierCategory.name);
                                return;
                            }
                        } else {
                            break;
                        }
                    }
                }
                intent = getIntent();
                intent.putExtra("productModifier", Parcels.wrap(this.modifier));
                intent.putExtra("selectedModifiers", Parcels.wrap(list));
                intent.putExtra("productModifierCategory", Parcels.wrap(this.category));
                intent.putExtra("onSideData", this.sideData);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Redrawing passes the freshly filled missingCategoryIds to a new adapter.
                refreshView();
            }
        } else {
            syncSelectedModifiers();
            if (areAllRequiredModifiersSelected()) {
                Intent intent1 = getIntent();
                intent1.putExtra("productModifier", Parcels.wrap(this.modifier));
                // Unlike the multi-selection path, this returns the shared list itself, including
                // any nested picks attached to its entries.
                intent1.putExtra("selectedModifiers", Parcels.wrap(this.selectedModifiers));
                intent1.putExtra("productModifierCategory", Parcels.wrap(this.category));
                intent1.putExtra("onSideData", this.sideData);
                setResult(RESULT_OK, intent1);
                finish();
            } else {
                refreshView();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        // Both codes attach the returned nested picks in the layout, and 8072 also selects the
        // modifier there. Any response other than RESULT_OK is ignored.
        if ((requestCode == ProductModifiersLayout.RequestCodeNestedModifier) || (requestCode == ProductModifiersLayout.RequestCodeNestedModifierEdit)) {
            if (responseCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                // The child screen returns the same keys that submitSelection sets in nested mode.
                ProductModifier productModifier = Parcels.unwrap(bundle.getParcelable("productModifier"));
                List selectedModifiers = Parcels.unwrap(bundle.getParcelable("selectedModifiers"));
                ProductModifierCategory productModifierCategory = Parcels.unwrap(bundle.getParcelable("productModifierCategory"));
                if (requestCode == ProductModifiersLayout.RequestCodeNestedModifier)
                    this.binding.nestedProductModifiersLayout.productModifiersLayout.selectModifierForCategory(productModifierCategory, productModifier);
                this.binding.nestedProductModifiersLayout.productModifiersLayout.addSelectedNestedModifiers(productModifier, selectedModifiers);
            }
        } else if ((requestCode == ProductModifiersLayout.RequestCodeSubNestedModifier) && (responseCode == RESULT_OK)) {
            Bundle bundle = data.getExtras();
            ProductModifier productModifier = Parcels.unwrap(bundle.getParcelable("productModifier"));
            List<ProductModifierSelected> selectedModifiers = Parcels.unwrap(bundle.getParcelable("selectedModifiers"));
            ProductModifierCategory productModifierCategory = Parcels.unwrap(bundle.getParcelable("productModifierCategory"));
            // This test is the negation of the one in addProductModifier, so the nested picks go
            // to the store that addProductModifier used for this category: multipleSelectModifiers
            // for optional multi-pick categories, selectedModifiers otherwise.
            if (((productModifierCategory.maxSelects != 1) || (productModifierCategory.modifiers.size() <= 1)) && (!productModifierCategory.isMandatory)) {
                addSelectedNestedMultipleModifier(productModifier, productModifierCategory, selectedModifiers);
            } else {
                addSelectedNestedModifiers(productModifier, selectedModifiers);
            }
            // The list is redrawn before copying selected sub-picks into selectedModifiers, so
            // those copies affect later submits, not this redraw.
            refreshView();
            if (this.isMultiSelection)
                addSelectedFromList(selectedModifiers);
        }
        // The base class receives every result, including ones handled above.
        super.onActivityResult(requestCode, responseCode, data);
    }

    /**
     * Inserts this category's earlier picks at the front of its option list when absent, then
     * sorts by ProductModifier's natural order; submitSelection and handleBack take them out
     * again.
     */
    public void addPreviousSelectedModifier() {
        for (ProductMultipleSelectedModifier productMultipleSelectedModifier : this.multipleSelectModifiers) {
            if (productMultipleSelectedModifier.modifierCategoryId.equals(this.category.modifierCategoryId) && !this.category.modifiers.contains(productMultipleSelectedModifier.productModifier))
                this.category.modifiers.add(0, productMultipleSelectedModifier.productModifier);
        }
        Collections.sort(this.category.modifiers);
    }

    /**
     * For single-choice or mandatory categories the pick goes into selectedModifiers; otherwise it
     * is marked selected and tracked in multipleSelectModifiers. In either branch, if the pick is
     * already tracked and this is not an edit, only the category's pick is replaced; otherwise a
     * child instance of this screen opens for the option's own categories, seeded with the
     * existing entry.
     */
    public void addProductModifier(View view, final ProductModifier pModifier, final ProductModifierCategory pCategory, int quantity, final boolean isEdit) {
        if ((((pCategory.maxSelects == 1) && (pCategory.modifiers.size() > 1)) || (pCategory.isMandatory))) {
            ProductModifierSelected newPrdModifier = new ProductModifierSelected(pModifier, quantity);
            if (!this.selectedModifiers.contains(newPrdModifier))
                this.selectedModifiers.add(newPrdModifier);
            ProductModifierSelected prevProdctModSelected = getSelectedModifierWithId(pModifier.modifierId);
            if (prevProdctModSelected != null && !isEdit) {
                updateCategorySelection(pModifier, pCategory);
            } else {
                // prevProdctModSelected may be null, and show still wraps and sends it as the
                // previous selection.
                show(this, pModifier, pCategory, prevProdctModSelected, ProductModifiersLayout.RequestCodeSubNestedModifier);
            }
            return;
        } else {
            pModifier.setSelected(true);
            ProductMultipleSelectedModifier productMultipleSelectedModifier = new ProductMultipleSelectedModifier(pModifier, 1, pCategory.modifierCategoryId, 0);
            if (pModifier.isSelected()) {
                if (!this.multipleSelectModifiers.contains(productMultipleSelectedModifier))
                    this.multipleSelectModifiers.add(productMultipleSelectedModifier);
            } else {
                this.multipleSelectModifiers.remove(productMultipleSelectedModifier);
            }
            final ProductMultipleSelectedModifier multSelectedModifier = getMultipleSelectedModifierWithId(pModifier.modifierId);
            if (multSelectedModifier != null && !isEdit)
                updateCategorySelection(pModifier, pCategory);
            else {
                ProductModifierSelected selectedModifier = null;
                if (multSelectedModifier != null) {
                    // Copies the entry and its nested picks, keeping their quantities, into a
                    // ProductModifierSelected, the type the child screen takes as its previous
                    // selection.
                    selectedModifier = new ProductModifierSelected(multSelectedModifier.productModifier, multSelectedModifier.quantity);
                    List<ProductModifierSelected> modifierList = new ArrayList<>();
                    for (int multSelModiIndex = 0; multSelModiIndex < multSelectedModifier.getModifiers().size(); multSelModiIndex++) {
                        modifierList.add(new ProductModifierSelected(multSelectedModifier.getModifiers().get(multSelModiIndex).productModifier, multSelectedModifier.getModifiers().get(multSelModiIndex).quantity));
                    }
                    selectedModifier.setModifiers(modifierList);
                }
                show(this, pModifier, pCategory, selectedModifier, ProductModifiersLayout.RequestCodeSubNestedModifier);
            }
        }
    }

    /**
     * Attaches the returned nested picks to the first entry whose modifier equals the given one; a
     * null list or no matching entry changes nothing.
     */
    public void addSelectedNestedModifiers(ProductModifier productModifier, List<ProductModifierSelected> productModifierSelectedList) {
        if (productModifierSelectedList == null)
            return;
        for (ProductModifierSelected productModifierSelected : (List<ProductModifierSelected>) this.selectedModifiers) {
            if (productModifierSelected.productModifier.equals(productModifier)) {
                productModifierSelected.setModifiers(productModifierSelectedList);
                break;
            }
        }
    }

    /**
     * Converts each returned pick into a multi-pick entry tagged with the category id and its
     * position in the returned list, then stores them on the first matching multi-pick; a null
     * list changes nothing.
     */
    public void addSelectedNestedMultipleModifier(ProductModifier productModifier, ProductModifierCategory productModifierCategory, List<ProductModifierSelected> productModifierSelectedList) {
        if (productModifierSelectedList == null)
            return;
        for (ProductMultipleSelectedModifier productMultipleSelectedModifier : this.multipleSelectModifiers) {
            if (productMultipleSelectedModifier.productModifier.equals(productModifier)) {
                List<ProductMultipleSelectedModifier> modifiers = new ArrayList();
                for (int b = 0; b < productModifierSelectedList.size(); b++)
                    modifiers.add(new ProductMultipleSelectedModifier(productModifierSelectedList.get(b).productModifier, productModifierSelectedList.get(b).quantity, productModifierCategory.modifierCategoryId, b));
                productMultipleSelectedModifier.setModifiers(modifiers);
                break;
            }
        }
    }

    /**
     * A mandatory category counts as filled when any of its options is in selectedModifiers by id
     * or is a default option. Example: options a (not default) and b (default) satisfy it with
     * nothing picked. Each unfilled category is recorded in both lists, and the result is true
     * only when none is recorded.
     */
    public boolean areAllRequiredModifiersSelected() {
        boolean bool = true;
        this.missingCategoryIds.clear();
        this.remainingModifierCategory.clear();
        int i =productModifierCategories.size();
        categories:
        for (int b = 0; b < i; b++) {
            ProductModifierCategory productModifierCategory = productModifierCategories.get(b);
            if (productModifierCategory.isMandatory) {
                List<ProductModifier> list = productModifierCategory.modifiers;
                int j = list.size();
                for (int b1 = 0; b1 < j; b1++) {
                    ProductModifier productModifier = list.get(b1);
                    // The labelled continue moves straight to the next category once one option
                    // satisfies it.
                    if ((getSelectedModifierWithId(productModifier.modifierId) != null) || (productModifier.isDefault))
                        continue categories;
                }
                this.missingCategoryIds.add(productModifierCategory.modifierCategoryId);
                this.remainingModifierCategory.add(productModifierCategory);
            }
        }
        if (!this.missingCategoryIds.isEmpty())
            bool = false;
        return bool;
    }

    public void closeMessage() {
        this.binding.modifierSelectError.rlMain.setVisibility(View.GONE);
    }

    /**
     * In multiple-selection mode the picks added to the category's option list at launch are
     * removed before the screen closes without setting a result.
     */
    void handleBack() {
        if (this.launchRequestCode == ProductModifiersLayout.RequestCodeMultipleSelectionModifier)
            removedSelectedModifier(this.productModifierCategories);
        // Calls the superclass directly, because onBackPressed here routes into this method and
        // would recurse.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityProductNestedComboModifierBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        registerModifierReceiver();
        // The extras are expected to be present; both show methods supply them.
        Bundle bundle = getIntent().getExtras();
        this.launchRequestCode = bundle.getInt("resultCode");
        this.category = Parcels.unwrap(bundle.getParcelable("productModifierCategory"));
        // Multiple-selection mode shows only the passed category, with the earlier picks merged
        // in, and uses a close icon.
        if (this.launchRequestCode == ProductModifiersLayout.RequestCodeMultipleSelectionModifier) {
            this.multipleSelectModifiers = Parcels.unwrap(bundle.getParcelable("productMultipleSelectedModifierList"));
            addPreviousSelectedModifier();
            this.productModifierCategories.clear();
            this.productModifierCategories.add(this.category);
            refreshView();
            this.binding.addOrUpdateProductButton.setBackgroundResource(R.drawable.custom_button_red);
            this.binding.layoutToolbar.imgBack.setImageResource(R.drawable.app_closebuttons_ihopblue);
            this.binding.layoutToolbar.imgBack.setContentDescription(getResources().getString(R.string.close_button));
        } else {
            // The previous selection must be unwrapped before setupLayout, since setupCategories
            // tests it to choose between restoring picks and loading defaults.
            this.modifier = Parcels.unwrap(bundle.getParcelable("productModifier"));
            updateMultiSelection(this.modifier);
            this.selected = Parcels.unwrap(bundle.getParcelable("productModifierSelected"));
            setupLayout();
            // Runs after the layout is set up because it asks the layout whether required
            // modifiers are chosen.
            updateButton();
            this.binding.layoutToolbar.imgBack.setImageResource(R.drawable.app_backbuttons_ihopblue);
            this.binding.layoutToolbar.imgBack.setContentDescription(getResources().getString(R.string.BackButtonPressed));
        }
        this.binding.modifierSelectError.cancelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onErrorCancelClicked(view);
            }
        });
        this.binding.addOrUpdateProductButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onDoneClicked(view);
            }
        });
        this.binding.layoutToolbar.imgBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackClicked(view);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the receiver does not outlive the screen.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), this.modifiersUpdatedReceiver);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The view is cleared before scheduling, so the focus event is replayed only once per
        // saved view. The focus event is sent after 1000 ms on the main thread.
        if (this.focusView != null) {
            final View sendingFocusView = this.focusView;
            this.focusView = null;
            Runnable sendAccessibilityRunnable = new Runnable() {
                @Override
                public void run() {
                    sendingFocusView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            };
            sendingFocusView.postDelayed(sendAccessibilityRunnable, 1000L);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen view each time the screen comes to the front.
        Analytics.getInstance().trackScreen("product_nested_modifier_screen");
    }

    /**
     * Returns the first multi-pick whose modifier id matches, or null. The Observable runs
     * synchronously over the in-memory list; the untyped call bridges to the typed one.
     */
    public ProductMultipleSelectedModifier getMultipleSelectedModifierWithId(final long modifierId) {
        return (ProductMultipleSelectedModifier) rx.Observable.from(this.multipleSelectModifiers)
                .filter(new rx.functions.Func1() {
                    @Override
                    public Object call(Object object) {
                        return call((ProductMultipleSelectedModifier) object);
                    }

                    public Boolean call(ProductMultipleSelectedModifier multipleSelectedModifier) {
                        return multipleSelectedModifier.productModifier.modifierId == modifierId;
                    }
                }).toBlocking().firstOrDefault(null);
    }

    /**
     * Returns the categories whose lower-cased name does not contain the size string resource;
     * because only the name is lower-cased, a string with capitals would never match. An empty
     * list is returned when the categories list is null.
     */
    public List<ProductModifierCategory> getProductModifiers() {
        List<ProductModifierCategory> productModifierCategories = this.productModifierCategories;
        if (null != productModifierCategories) {
            return (List) rx.Observable.from(productModifierCategories).
                    filter(new rx.functions.Func1() {
                        @Override
                        public Object call(Object object) {
                            return call((ProductModifierCategory) object);
                        }

                        public Boolean call(ProductModifierCategory productModifierCategory) {
                            return !productModifierCategory.name.toLowerCase().contains(ProductNestedComboModifierActivity.this.getString(R.string.productModifierSize));
                        }
                    }).toList().toBlocking().firstOrDefault(new ArrayList());
        }

        return new ArrayList();
    }

    /**
     * Returns the first entry in selectedModifiers with the given modifier id, or null; several
     * checks here treat a non-null result as the option being picked.
     */
    public ProductModifierSelected getSelectedModifierWithId(final long modifierId) {
        return (ProductModifierSelected) rx.Observable.from(this.selectedModifiers).filter(new rx.functions.Func1() {
            @Override
            public Object call(Object object) {
                return call((ProductModifierSelected) object);
            }

            public Boolean call(ProductModifierSelected productModifierSelected) {
                boolean bool;
                if (productModifierSelected.productModifier.modifierId == modifierId) {
                    bool = true;
                } else {
                    bool = false;
                }
                return bool;
            }
        }).toBlocking().firstOrDefault(null);
    }

    /**
     * Same as addSelectedNestedModifiers, but returns the updated entry, or null when the list is
     * null or no entry matches.
     */
    public ProductModifierSelected getSelectedNestedModifiers(ProductModifier productModifier, List<ProductModifierSelected> list) {
        if (list == null)
            return null;
        for (ProductModifierSelected productModifierSelected : (List<ProductModifierSelected>) this.selectedModifiers) {
            if (productModifierSelected.productModifier.equals(productModifier)) {
                productModifierSelected.setModifiers(list);
                return productModifierSelected;
            }
        }
        return null;
    }

    /**
     * Replaces the category's pick by removing the old entry and adding the new one at the end, so
     * list order follows recency. A null modifier clears selectedModifiers but leaves the
     * per-category picks.
     */
    void updateCategorySelection(ProductModifier productModifier, ProductModifierCategory productModifierCategory) {
        if (productModifier != null) {
            if (indexOfCategory(productModifierCategory) < 0) {
                this.categorySelectedModifiers.add(new ProductCategorySelectedModifier(new ProductModifierSelected(productModifier, 1), productModifierCategory.modifierCategoryId.longValue()));
            } else {
                this.categorySelectedModifiers.remove(indexOfCategory(productModifierCategory));
                this.categorySelectedModifiers.add(new ProductCategorySelectedModifier(new ProductModifierSelected(productModifier, 1), productModifierCategory.modifierCategoryId.longValue()));
            }
        } else {
            this.selectedModifiers.clear();
        }
    }

    /**
     * Handles a click on a single-choice option. Picking an option that has its own categories
     * clears other picks in the category and opens a child screen; picking a plain option replaces
     * the category's pick; unpicking clears all picks.
     */
    private ProductComboOptionListAdapter.OnItemClickListener onItemClickListener = new ProductComboOptionListAdapter.OnItemClickListener() {
        @Override
        public void onClickListener(View view, ProductModifier productModifier, ProductModifierCategory productModifierCategory, int position, boolean submit) {
            if (productModifier.modifierCategories != null) {
                if (productModifier.isSelected()) {
                    if (indexOfCategory(productModifierCategory) < 0) {
                        removedSelectedModifier(productModifierCategory, productModifier);
                        // Passing true for isEdit makes addProductModifier open the child screen
                        // in both of its branches instead of only updating the category.
                        addProductModifier(view, productModifier, productModifierCategory, 1, true);
                    } else {
                        removedSelectedModifier(productModifierCategory, productModifier);
                        categorySelectedModifiers.remove(indexOfCategory(productModifierCategory));
                        // The previous selection's entries for this category are dropped too, so
                        // rebuildCategorySelected cannot bring the old pick back.
                        removeCategoryModifiers(productModifierCategory);
                        addProductModifier(view, productModifier, productModifierCategory, 1, true);
                    }
                    // Removing the id clears the missing-category highlight the next time the
                    // adapter is built.
                    missingCategoryIds.remove(productModifierCategory.modifierCategoryId);
                } else {
                    removedSelectedModifier(productModifierCategory, productModifier);
                    removeCategoryModifiers(productModifierCategory);
                    selectedModifiers.clear();
                    categorySelectedModifiers.clear();
                }
            } else if (productModifier.isSelected()) {
                removedSelectedModifier(productModifierCategory, productModifier);
                removeCategoryModifiers(productModifierCategory);
                updateCategorySelection(productModifier, productModifierCategory);
                ProductModifierSelected productModifierSelected = new ProductModifierSelected(productModifier, 1);
                if (!selectedModifiers.contains(productModifierSelected))
                    selectedModifiers.add(productModifierSelected);
                missingCategoryIds.remove(productModifierCategory.modifierCategoryId);
            } else {
                removedSelectedModifier(productModifierCategory, productModifier);
                removeCategoryModifiers(productModifierCategory);
                selectedModifiers.clear();
                categorySelectedModifiers.clear();
            }
            // Submits by clicking the done button, which runs submitSelection.
            if (submit)
                binding.addOrUpdateProductButton.performClick();
        }

        @Override
        public void onClickMultipleItemListener(View view, ProductModifier productModifier, ProductModifierCategory productModifierCategory, int position) {
            if (launchRequestCode == ProductModifiersLayout.RequestCodeMultipleSelectionModifier) {
                ProductMultipleSelectedModifier productMultipleSelectedModifier = new ProductMultipleSelectedModifier(productModifier, 1, productModifierCategory.modifierCategoryId, position);
                if (!productModifier.isSelected()) {
                    // Removal relies on ProductMultipleSelectedModifier equality, since a new
                    // object is built for the lookup.
                    multipleSelectModifiers.remove(productMultipleSelectedModifier);
                    return;
                }
                if (!multipleSelectModifiers.contains(productMultipleSelectedModifier))
                    multipleSelectModifiers.add(productMultipleSelectedModifier);
            } else if (!productModifier.isSelected()) {
                if (indexOfCategory(productModifierCategory) >= 0)
                    categorySelectedModifiers.remove(indexOfCategory(productModifierCategory));
                ProductModifierSelected productModifierSelected = new ProductModifierSelected(productModifier, 1);
                selectedModifiers.remove(productModifierSelected);
            } else {
                updateCategorySelection(productModifier, productModifierCategory);
                ProductModifierSelected productModifierSelected = new ProductModifierSelected(productModifier, 1);
                if (!selectedModifiers.contains(productModifierSelected))
                    selectedModifiers.add(productModifierSelected);
            }
        }
    };

    /**
     * Builds a new adapter on each call from the categories, the previous selection ids and the
     * missing category ids, so every redraw shows the current state.
     */
    public void refreshView() {
        this.adapter = new ProductComboOptionListAdapter(this, this.binding.nestedProductModifiersLayout.productModifiersLayout, this.productModifierCategories, true, false, getSelectedModifierIds(), this.missingCategoryIds, this.onItemClickListener);
        this.binding.recyclerViewAddMoreItem.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerViewAddMoreItem.setAdapter(this.adapter);
        this.binding.recyclerViewAddMoreItem.setNestedScrollingEnabled(false);
        // Calling getSelectedModifierIds again refills selectedProductModifiers just before
        // rebuildCategorySelected reads it.
        if (getSelectedModifierIds().size() > 0)
            rebuildCategorySelected();
    }

    /**
     * Removes from selectedModifiers each pick from the same category whose id differs from the
     * clicked option, keeping the clicked one. Example: options a, b, c with picks a and c;
     * clicking b removes both, clicking a removes only c. The break after each removal stops the
     * index shift from skipping entries.
     */
    public void removedSelectedModifier(ProductModifierCategory productModifierCategory, ProductModifier productModifier) {
        if (this.selectedModifiers.size() != 0)
            for (int b = 0; b < productModifierCategory.modifiers.size(); b++) {
                for (int b1 = 0; b1 < this.selectedModifiers.size(); b1++) {
                    if (productModifierCategory.modifiers.get(b).modifierId == ((ProductModifierSelected) this.selectedModifiers.get(b1)).productModifier.modifierId && productModifier.modifierId != (((ProductModifierSelected) this.selectedModifiers.get(b1)).productModifier).modifierId) {
                        this.selectedModifiers.remove(b1);
                        break;
                    }
                }
            }
    }

    /**
     * Takes every multi-pick's modifier out of each category's option list, undoing
     * addPreviousSelectedModifier.
     */
    public void removedSelectedModifier(List<ProductModifierCategory> productModifierCategories) {
        for (ProductModifierCategory productModifierCategory : productModifierCategories) {
            List<ProductModifier> modifiers = productModifierCategory.modifiers;
            for (int b = 0; b < this.multipleSelectModifiers.size(); b++)
                modifiers.remove(this.multipleSelectModifiers.get(b).productModifier);
        }
    }

    @Override
    public void saveFocusView(View view) {
        // Saves the view only while touch exploration is on, so onPostResume can return focus to
        // it; a null view is ignored.
        if (((AccessibilityManager) getSystemService("accessibility")).isTouchExplorationEnabled() && view != null)
            this.focusView = view;
    }

    /**
     * Replaces the list object rather than filling it, so any earlier reference to the old list
     * stops seeing updates.
     */
    protected void setDefaultModifiers(List list) {
        this.selectedModifiers = this.binding.nestedProductModifiersLayout.productModifiersLayout.getDefaultModifiers(list);
    }

    /**
     * True as soon as any listed category is mandatory; false for an empty list.
     */
    public boolean nestedModifierMandatoryOrNot() {
        int i = this.productModifierCategories.size();
        for (int b = 0; b < i; b++) {
            if ((this.productModifierCategories.get(b)).isMandatory)
                return true;
        }
        return false;
    }

    /**
     * Colours the done button from the layout's own required-modifier check, not from
     * areAllRequiredModifiersSelected here: red when complete, dark red otherwise.
     */
    public void updateButton() {
        if (this.binding.nestedProductModifiersLayout.productModifiersLayout.areAllRequiredModifiersSelected()) {
            this.binding.addOrUpdateProductButton.setBackgroundResource(R.drawable.custom_button_red);
        } else {
            this.binding.addOrUpdateProductButton.setBackgroundResource(R.drawable.custom_button_dark_red);
        }
    }
}
