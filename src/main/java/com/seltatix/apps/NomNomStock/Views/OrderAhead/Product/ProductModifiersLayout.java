/*
 * Holds the modifier choices for one product screen and keeps the on-screen lists in step with
 * them. Categories live in three lists: the main list, an optional list for multiple-selection
 * categories, and a "your side" list for categories that already have a choice. Choices live in
 * two lists: selectedModifiers for main-list picks and multipleSelectModifiers for optional picks.
 * update() must run first, after attachActivity: it splits the categories, builds the three
 * adapters and finds the views, and most mutators end in checkingYourSideViewShowOrNot, which uses
 * those adapters. Modifiers with nested categories open ProductNestedComboModifierActivity, and
 * changes are broadcast as "ModifiersUpdated".
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierMetaData;
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models.ProductMultipleSelectedModifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class ProductModifiersLayout extends RelativeLayout {
    /**
     * Request codes passed to ProductNestedComboModifierActivity.show. The first is used when a
     * nested modifier is opened for a new pick, the second when an existing pick is opened again
     * from a custom button, and the last when a whole optional category is opened for multiple
     * selection.
     */
    public static final int RequestCodeNestedModifier = 8072;
    public static final int RequestCodeNestedModifierEdit = 8073;
    public static final int RequestCodeSubNestedModifier = 8074;
    public static final int RequestCodeMultipleSelectionModifier = 8075;

    // Activity that hosts us
    protected Activity activity;
    /**
     * Receives saveFocusView before each nested screen is launched; must be set through
     * attachActivity before any launch.
     */
    protected ProductModifierActivityListener activityListener;

    // Product modifier categories shown in the main list
    public List<ProductModifierCategory> productModifierCategories = new ArrayList<>();
    /**
     * Optional categories that moveOptionalCategoriesToMultiple takes out of the main list; shown
     * by the second list view, whose picks go to multipleSelectModifiers.
     */
    public List<ProductModifierCategory> multipleSelectionModifierCategory = new ArrayList<>();
    /**
     * Categories that received a pick. They are appended without a contains check. The your-side
     * click handler in update uses the row position it receives as an index into this list.
     */
    public List<ProductModifierCategory> yourSideProductCategories = new ArrayList<>();

    // Selection of modifiers: nested groups, more complex to search than flat model
    public List<ProductModifierSelected> selectedModifiers = new ArrayList<>();

    /**
     * Picks made in optional categories. Each entry carries its category id, which the cost,
     * count, name and image helpers below filter on.
     */
    public List<ProductMultipleSelectedModifier> multipleSelectModifiers = new ArrayList<>();


    // List of required categories with none selected after validation
    protected ArrayList missingCategoryIds = new ArrayList<>();

    // Views
    private RecyclerView recyclerView = null;
    private RecyclerView recyclerViewMultipleSector = null;
    private ConstraintLayout yourSideLayout = null;
    private RecyclerView recyclerViewYourSide = null;
    ProductModifierAdapter modifierAdapter;

    private ProductComboOptionListAdapter productCategoryAdapter;
    private ProductComboOptionListAdapter multipleSelectionCategoryAdapter;
    private ProductYourSideAdapter yourSideAdapter;
    /**
     * The category objects matching missingCategoryIds after the last validation; cleared and
     * rebuilt on each call.
     */
    public ArrayList<ProductModifierCategory> remainingModifierCategory = new ArrayList<ProductModifierCategory>();

    /**
     * Boxed values that stay null until update() assigns them.
     */
    Boolean isAdvancedMode, isCompactMode;

    private NestedScrollView scrollView;

    public ProductModifiersLayout(Context context) {
        super(context);
    }

    public ProductModifiersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductModifiersLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public List<ProductMultipleSelectedModifier> productMultipleModifier = new ArrayList<>();

    /**
     * Moves optional categories out of the main list. With isAdvancedMode true, nothing moves.
     * Otherwise a category with maxSelects 1 and more than one modifier stays, and any other
     * non-mandatory category moves. Example: a non-mandatory category with maxSelects 3 and three
     * modifiers gets positions 0, 1, 2 and moves. A non-mandatory category with maxSelects 1 and a
     * single modifier also moves. Mandatory categories stay.
     */
    private void moveOptionalCategoriesToMultiple(Boolean isAdvancedMode) {
        Iterator iterator = productModifierCategories.iterator();
        while (iterator.hasNext()) {
            ProductModifierCategory productModifierCategory = (ProductModifierCategory) iterator.next();
            // Keeps single-choice categories that offer a real choice in the main list. The first
            // branch is empty so the else-if is skipped for them.
            if (isAdvancedMode == false && productModifierCategory.maxSelects == 1 && productModifierCategory.modifiers.size() > 1 && isAdvancedMode == false) {
                // Single-choice categories stay in the main list
            } else if (productModifierCategory.isMandatory == false && isAdvancedMode == false) {
                // Stores each modifier's position in its category before the move. The
                // optional-list code later uses this position to rebuild the original order.
                for (int j = 0; j < productModifierCategory.modifiers.size(); j++) {
                    productModifierCategory.modifiers.get(j).setIndexPosition(j);
                }
                multipleSelectionModifierCategory.add(productModifierCategory);
                // Removal goes through the iterator so the loop over productModifierCategories can
                // continue without a ConcurrentModificationException.
                iterator.remove();
            }
        }
    }

    /**
     * Counts how many entries in selectedModifiers belong to the category, matching by modifier
     * id. Optional picks in multipleSelectModifiers are not counted. Example: the category holds
     * ids 5, 6, 7 and the selections hold ids 5 and 9, so the result is 1.
     */
    private int countSelectedInCategory(final ProductModifierCategory category) {
        List<Long> modifierIds = Observable.from(category.modifiers).map(new Func1<ProductModifier, Long>() {
            @Override
            public Long call(ProductModifier modifier) {
                return modifier.modifierId;
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<>());

        int result = 0;
        for (ProductModifierSelected ps : selectedModifiers) {
            if (modifierIds.contains(ps.productModifier.modifierId)) {
                result++;
            }
        }
        return result;
    }

    /**
     * Clears earlier picks from this category before a new one is added. Every selected entry
     * whose modifier equals one of the category's modifiers is removed. The category is then
     * appended to the your-side list and the views refresh. It does not take the category out of
     * productModifierCategories.
     */
    private void moveCategoryToYourSide(ProductModifierCategory category) {
        for (Iterator<ProductModifierSelected> iterator = selectedModifiers.iterator(); iterator.hasNext(); ) {
            ProductModifierSelected ps = iterator.next();
            for (ProductModifier productModifier : category.modifiers) {
                if (productModifier.equals(ps.productModifier)) {
                    iterator.remove();
                }
            }
        }
        yourSideProductCategories.add(category);
        checkingYourSideViewShowOrNot();
    }

    /**
     * Selection rule for mandatory categories. Tapping a modifier that is already picked changes
     * nothing and returns false, so a mandatory choice cannot be cleared this way. Otherwise the
     * category's old pick is replaced by this one with quantity 1, and the method returns true.
     */
    private boolean selectIfNotSelected(ProductModifierCategory category, ProductModifier modifier) {
        boolean notSelected = getSelectedModifierWithId(modifier.modifierId) == null;
        if (notSelected) {
            moveCategoryToYourSide(category);
            addOrUpdateProductModifier(modifier, 1);
        }
        return notSelected;
    }

    /**
     * Toggle for multi-pick categories with a limit. It returns true only when the modifier was
     * added. An existing pick is removed and the method returns false. A new pick is added unless
     * the limit is reached. Example: with maxSelects 2 and two picks already counted, the alert is
     * shown and nothing changes.
     */
    private boolean toggleOptionalModifier(ProductModifierCategory category, ProductModifier modifier) {
        ProductModifierSelected existingModifier = getSelectedModifierWithId(modifier.modifierId);

        if (existingModifier != null) {
            removeSelectedModifier(existingModifier.productModifier);
            modifierAdapter.notifyDataSetChanged();
            return false; // product was toggle UNSELECTED
        } else {
            // Max selects 0 -> Don't impose any limitations
            if (category.maxSelects == 0 || countSelectedInCategory(category) < category.maxSelects) {
                addOrUpdateProductModifier(modifier, 1);
                modifierAdapter.notifyDataSetChanged();
                return true; // product was toggle SELECTED
            } else {
                // The resource string is formatted with the category's limit, so the alert states
                // the maximum number of picks.
                String message = String.format(getContext().getString(R.string.productSelectAmount), category.maxSelects);
                NomNomAlertViewUtils.showAlert(activity, message);
                return false;
            }
        }
    }

    /**
     * Toggle for single-choice optional categories. A new pick first clears the category through
     * moveCategoryToYourSide. The return value is the state before the tap, so true means the
     * modifier was just removed. This is the opposite meaning from toggleOptionalModifier's return
     * value.
     */
    private boolean toggleSingleSelectionModifier(ProductModifierCategory category, ProductModifier modifier) {
        ProductModifierSelected existingModifier = getSelectedModifierWithId(modifier.modifierId);
        boolean isSelected = existingModifier != null;
        if (isSelected) {
            removeSelectedModifier(existingModifier.productModifier);
        } else {
            moveCategoryToYourSide(category);
            addOrUpdateProductModifier(modifier, 1);
        }
        return isSelected;
    }


    /**
     * Appends productModifier to each optional category that already holds a modifier with the
     * same id. The scan of a category stops at the first match, then the views refresh.
     */
    public void addMultipleProductCategoryUpdated(ProductModifier productModifier) {
        for (ProductModifierCategory category : multipleSelectionModifierCategory) {
            List<ProductModifier> modifierList = category.modifiers;
            for (int i = 0; i < modifierList.size(); i++) {
                if (modifierList.get(i).modifierId == productModifier.modifierId) {
                    modifierList.add(productModifier);
                    break;
                }
            }
        }
        checkingYourSideViewShowOrNot();
    }


    /**
     * Upsert by the equals of ProductMultipleSelectedModifier. If an equal entry exists, the first
     * one is removed and the new object is appended. The latest quantity and index therefore win,
     * and the entry moves to the end of the list.
     */
    public void addMultipleSelectModifier(ProductMultipleSelectedModifier productMultipleSelectedModifier) {
        if (!multipleSelectModifiers.contains(productMultipleSelectedModifier)) {
            multipleSelectModifiers.add(productMultipleSelectedModifier);
        } else {
            multipleSelectModifiers.remove(productMultipleSelectedModifier);
            multipleSelectModifiers.add(productMultipleSelectedModifier);
        }
    }

    /**
     * Records an optional pick with its list position, then hides the modifier from its category's
     * available choices. A modifier with nested categories then opens the nested screen in edit
     * mode, because true is passed as the custom-button flag. The final step is an accessibility
     * announcement naming the modifier.
     */
    public void addOptionalProductModifier(View view, ProductModifier productModifier, ProductModifierCategory category, int quantity, int indexPosition) {
        addMultipleSelectModifier(new ProductMultipleSelectedModifier(productModifier, quantity, category.modifierCategoryId, indexPosition));
        removeMultipleProductCategoryUpdated(productModifier);
        if (productModifier.modifierCategories != null) {
            multipleSelectionAddMoreItem(view, category, productModifier, true);
        }
        checkingYourSideViewShowOrNot();
        view.announceForAccessibility(getContext().getString(R.string.modifier_is_selected_pdp, productModifier.name));
    }

    /**
     * Same flow as addOptionalProductModifier, but the entry is built without an index position.
     */
    public void addOptionalProductModifierNew(View view, ProductModifier productModifier, ProductModifierCategory category, int quantity) {
        addMultipleSelectModifier(new ProductMultipleSelectedModifier(productModifier, quantity, category.modifierCategoryId));
        removeMultipleProductCategoryUpdated(productModifier);
        if (productModifier.modifierCategories != null) {
            multipleSelectionAddMoreItem(view, category, productModifier, true);
        }
        checkingYourSideViewShowOrNot();
        view.announceForAccessibility(getContext().getString(R.string.modifier_is_selected_pdp, productModifier.name));
    }

    /**
     * Changes the quantity of an existing selection. A modifier that is not in
     * selectedModifiers is added with the given quantity.
     */
    public void addOrUpdateProductModifier(ProductModifier productModifier, int quantity) {
        // Matching uses ProductModifier.equals, not the id. The early return keeps one entry per
        // equal modifier on this path. No refresh or broadcast is made here.
        for (ProductModifierSelected iter : selectedModifiers) {
            if (iter.productModifier.equals(productModifier)) {
                iter.quantity = quantity;
                return;
            }
        }
        selectedModifiers.add(new ProductModifierSelected(productModifier, quantity));
    }


    /**
     * Entry point for a main-list pick. A modifier that is already selected only gets its quantity
     * changed and the method returns at once, with no category move and no announcement. A new
     * pick copies the category's index position and re-sorts selectedModifiers by natural order.
     * It is then routed by category type.
     */
    public void addProductModifier(View view, ProductModifier productModifier, ProductModifierCategory category, int quantity) {
        for (ProductModifierSelected iter : selectedModifiers) {
            if (iter.productModifier.equals(productModifier)) {
                iter.quantity = quantity;
                return;
            }
        }
        ProductModifierSelected productModifierSelected = new ProductModifierSelected(productModifier, category, quantity);
        productModifierSelected.setIndexPosition(category.getIndexPosition());
        selectedModifiers.add(productModifierSelected);
        Collections.sort(selectedModifiers);
        // Same test that kept a category in the main list in moveOptionalCategoriesToMultiple,
        // widened to include mandatory categories.
        if ((category.maxSelects == 1 && category.modifiers.size() > 1) || category.isMandatory == true) {

            // The custom flag is true and the pick was just added. A modifier with nested
            // categories therefore opens the nested screen with the edit request code and this
            // selection. removeProductCategory then moves the category to the your-side list.
            productModifierSelected(view, category, productModifier, true);
            /* Remove product category after selected any product modifier */
            removeProductCategory(category);
        } else {
            checkingYourSideViewShowOrNot();
            yourSideProductCategories.add(category);
            // The optional path records the pick with quantity 1, whatever quantity was passed in.
            addOptionalProductModifierNew(view, productModifier, category, 1);
        }
        checkingYourSideViewShowOrNot();
        view.announceForAccessibility(getContext().getString(R.string.modifier_is_selected_pdp, productModifier.name));
    }

    /**
     * Attaches selected nested modifiers to the matching selected modifier
     *
     * @param selectedNestedModifiers List of selected nested modifiers
     */
    public void addSelectedNestedModifiers(ProductModifier modifier, List<ProductModifierSelected> selectedNestedModifiers) {
        // A null result, for example from a cancelled nested screen, leaves the selections
        // untouched.
        if (selectedNestedModifiers == null) {
            return;
        }

        // The first selection equal to modifier takes the nested list, and the early return skips
        // the refresh below. The refresh only runs when nothing matched.
        for (ProductModifierSelected selectedModifier : selectedModifiers) {
            if (selectedModifier.productModifier.equals(modifier)) {
                selectedModifier.setModifiers(selectedNestedModifiers);
                return;
            }

        }
        refresh();
    }

    /**
     * Nested picks for an optional selection are rewrapped under the outer category's id. Their
     * list position becomes their index. Example: nested [A x1, B x2] become (A, 1, catId, 0) and
     * (B, 2, catId, 1).
     */
    public void addSelectedNestedMultipleModifier(ProductModifier modifier, ProductModifierCategory category, List<ProductModifierSelected> selectedNestedModifiers) {
        if (selectedNestedModifiers == null) {
            return;
        }

        for (ProductMultipleSelectedModifier selectedModifier : multipleSelectModifiers) {
            if (selectedModifier.productModifier.equals(modifier)) {
                List<ProductMultipleSelectedModifier> productSelectModifiers = new ArrayList<>();
                for (int i = 0; i < selectedNestedModifiers.size(); i++) {
                    productSelectModifiers.add(new ProductMultipleSelectedModifier(selectedNestedModifiers.get(i).productModifier, selectedNestedModifiers.get(i).quantity, category.modifierCategoryId, i));
                }
                selectedModifier.setModifiers(productSelectModifiers);
                return;
            }

        }
        refresh();
    }

    /**
     * Sends categories back from the your-side list to the main list when they contain the
     * modifier. The break only leaves the inner modifier loop, so the outer loop continues and
     * every your-side entry containing it is moved. The main list is re-sorted after each insert.
     */
    public void addSelectedProductCategory(ProductModifier productModifier) {
        for (Iterator<ProductModifierCategory> iterator = yourSideProductCategories.iterator(); iterator.hasNext(); ) {
            ProductModifierCategory modifierCategory = iterator.next();
            for (ProductModifier modifier : modifierCategory.modifiers) {
                if (modifier.equals(productModifier)) {
                    productModifierCategories.add(modifierCategory);
                    Collections.sort(productModifierCategories);
                    iterator.remove();
                    break;
                }
            }
        }
        checkingYourSideViewShowOrNot();
    }

    /**
     * Depth-first walk of optional nested picks. Each name is added before its children's names;
     * the outer modifier's own name is not added. Example: nested A (with child A1) and B give [A,
     * A1, B].
     */
    public void appendMultipleNestedModifierNames(ProductMultipleSelectedModifier selectedModifier, List<String> names) {
        if (selectedModifier != null && selectedModifier.getModifiers() != null) {
            for (ProductMultipleSelectedModifier nested : selectedModifier.getModifiers()) {
                names.add(nested.productModifier.name);
                appendMultipleNestedModifierNames(nested, names);
            }
        }
    }

    /**
     * Returns names of nested modifiers by adding them to names list
     * Enables recursive append to traverse full hierarchy of selected modifiers
     */
    public void appendNestedModifierNames(ProductModifierSelected selectedModifier, List<String> names) {
        if (selectedModifier != null && selectedModifier.getModifiers() != null) {
            for (ProductModifierSelected nested : selectedModifier.getModifiers()) {
                names.add(nested.productModifier.name);
                appendNestedModifierNames(nested, names);
            }
        }
    }

    /**
     * @return Whether all required modifier categories have at least one modifier selected
     */
    public boolean areAllRequiredModifiersSelected() {
        missingCategoryIds.clear();   // this will contain the IDs of the missing modifiers (categories)
        remainingModifierCategory.clear();
        final int numberOfCategories = productModifierCategories.size();
        for (int n = 0; n < numberOfCategories; n++) {
            ProductModifierCategory category = productModifierCategories.get(n);

            // If category is required for selection
            if (category.isMandatory) {
                // Search for any selection under given (modifier category)
                final List<ProductModifier> modifierList = category.modifiers;
                final int numberOfModifiers = modifierList.size();
                boolean isSelected = false;
                for (int m = 0; m < numberOfModifiers; m++) {
                    if (getSelectedModifierWithId(modifierList.get(m).modifierId) != null) {
                        isSelected = true;
                        break;
                    }
                }

                // If not selected add to the missing categories
                if (!isSelected) {
                    missingCategoryIds.add(category.modifierCategoryId);
                    remainingModifierCategory.add(category);
                }
            }
        }

        // True if there are no missing category IDs (of modifiers)
        return missingCategoryIds.isEmpty();
    }

    public void checkingSelectedItemAlreadyAddedOrNot() {
        // A null selection list, for example passed into update, returns before the final view
        // refresh.
        if (selectedModifiers == null) {
            return;
        } else {
            // Places preselected modifiers into the right lists after update. Each selection is
            // looked up in every category of the main list and then of the optional list.
            for (Iterator<ProductModifierSelected> iterator = selectedModifiers.iterator(); iterator.hasNext(); ) {
                ProductModifierSelected productModifierSelected = iterator.next();
                ProductModifier modifier = productModifierSelected.productModifier;
                /* If selected modifier already added in list */

                for (Iterator<ProductModifierCategory> iterator1 = productModifierCategories.iterator(); iterator1.hasNext(); ) {
                    ProductModifierCategory modifierCategory = iterator1.next();
                    if (modifierCategory.modifiers.contains(modifier)) {
                        // Single-choice or mandatory categories leave the main list for the
                        // your-side list. For other categories, the category is added to your-side
                        // but stays in the main list, and the pick moves into
                        // multipleSelectModifiers.
                        if ((modifierCategory.maxSelects == 1 && modifierCategory.modifiers.size() > 1) || modifierCategory.isMandatory == true) {
                            iterator1.remove();
                            yourSideProductCategories.add(modifierCategory);
                        } else {
                            yourSideProductCategories.add(modifierCategory);
                            /* Move the selected modifier to the multiple selection list */
                            iterator.remove();
                            // The pick is re-created with quantity 1 and index 0. The quantity it
                            // had in selectedModifiers is not carried over.
                            addMultipleSelectModifier(new ProductMultipleSelectedModifier(modifier, 1, modifierCategory.modifierCategoryId, 0));
                            removeMultipleProductCategoryUpdated(modifier);
                        }
                    }
                }

                /* Optional Multiple section product category remove if already added */
                for (Iterator<ProductModifierCategory> iterator2 = multipleSelectionModifierCategory.iterator(); iterator2.hasNext(); ) {
                    ProductModifierCategory modifierCategory = iterator2.next();
                    if (modifierCategory.modifiers.contains(modifier)) {
                        // In the optional list, a matching pick stays in selectedModifiers. It is
                        // also marked selected, copied into the optional picks, and hidden from
                        // the category's available modifiers.
                        if ((modifierCategory.maxSelects == 1 && modifierCategory.modifiers.size() > 1) || modifierCategory.isMandatory == true) {
                            iterator2.remove();
                            yourSideProductCategories.add(modifierCategory);
                        } else {
                            yourSideProductCategories.add(modifierCategory);
                            modifier.setSelected(true);
                            addMultipleSelectModifier(new ProductMultipleSelectedModifier(modifier, 1, modifierCategory.modifierCategoryId, 0));
                            removeMultipleProductCategoryUpdated(modifier);
                        }
                    }
                }
            }
        }
        checkingYourSideViewShowOrNot();
    }

    /**
     * The your-side section is visible only while selectedModifiers is non-empty; optional picks
     * do not affect it. The method then notifies all three adapters and broadcasts
     * "ModifiersUpdated" on the application context. It needs the views and adapters created in
     * update.
     */
    public void checkingYourSideViewShowOrNot() {
        if (selectedModifiers.size() > 0) {
            yourSideLayout.setVisibility(VISIBLE);
        } else {
            yourSideLayout.setVisibility(GONE);
        }
        yourSideAdapter.notifyDataSetChanged();
        productCategoryAdapter.notifyDataSetChanged();
        multipleSelectionCategoryAdapter.notifyDataSetChanged();
        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), "ModifiersUpdated");
    }

    /**
     * Must be called before update: the activity is passed to the layout managers there and to
     * every nested-screen launch.
     */
    protected void attachActivity(Activity activity, ProductModifierActivityListener activityListener) {
        this.activity = activity;
        this.activityListener = activityListener;
    }

    /**
     * Returns the preset choices: the modifiers flagged isDefault inside mandatory categories,
     * each wrapped with quantity 1. Each stage collects to a list before the next begins. A null
     * argument gives null. Example: a mandatory category [A default, B] and an optional category
     * [C default] give [A x1].
     */
    public List<ProductModifierSelected> getDefaultModifiers(List<ProductModifierCategory> productModifierCategories) {
        return productModifierCategories != null ? Observable
                .from(Observable
                        .from(Observable
                                .from(Observable
                                        .from(productModifierCategories)
                                        .filter(new Func1<ProductModifierCategory, Boolean>() {
                                            @Override
                                            public Boolean call(ProductModifierCategory productModifierCategory) {
                                                return productModifierCategory.isMandatory;
                                            }
                                        }).toList().toBlocking().firstOrDefault(new ArrayList<ProductModifierCategory>()))
                                .flatMapIterable(new Func1<ProductModifierCategory, Iterable<ProductModifier>>() {
                                    @Override
                                    public Iterable<ProductModifier> call(ProductModifierCategory productModifierCategory) {
                                        return productModifierCategory.modifiers;
                                    }
                                }).toList().toBlocking().firstOrDefault(new ArrayList<ProductModifier>()))
                        .filter(new Func1<ProductModifier, Boolean>() {
                            @Override
                            public Boolean call(ProductModifier productModifier) {
                                return productModifier.isDefault;
                            }
                        }).toList().toBlocking().firstOrDefault(new ArrayList<ProductModifier>()))
                .map(new Func1<ProductModifier, ProductModifierSelected>() {
                    @Override
                    public ProductModifierSelected call(ProductModifier productModifier) {
                        return new ProductModifierSelected(productModifier, 1);
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<ProductModifierSelected>())
                : null;
    }

    /**
     * Adds up the unit cost of every optional pick, ignoring quantity. Example: costs 0.5 and 1.25
     * give 1.75, even if one entry has quantity 2.
     */
    public double getExtraCostForMultipleSelectedModifier() {
        double price = 0;
        if (multipleSelectModifiers.size() == 0) {
            return price;
        }
        for (int i = 0; i < multipleSelectModifiers.size(); i++) {
            price = price + multipleSelectModifiers.get(i).productModifier.cost;
        }
        return price;
    }

    /**
     * Same sum, restricted to picks whose category id equals the argument through Long.equals. An
     * empty list returns 0.
     */
    public double getModifierExtraCost(Long modifierCategoryId) {
        double price = 0;
        if (multipleSelectModifiers.size() == 0) {
            return price;
        }
        for (int i = 0; i < multipleSelectModifiers.size(); i++) {
            if (multipleSelectModifiers.get(i).modifierCategoryId.equals(modifierCategoryId)) {
                price = price + multipleSelectModifiers.get(i).productModifier.cost;
            }
        }
        return price;
    }

    /**
     * Builds an image address from the metadata of this category's picks. A later matching entry
     * overwrites an earlier one, so the last pick with the image key decides. The value is the
     * fixed prefix, then the metadata value, then the extension resource. If nothing matches, the
     * result is an empty string.
     */
    public String getModifierUpdatedImage(Long modifierCategoryId) {
        String imageUrl = "";
        if (multipleSelectModifiers.size() == 0) {
            return imageUrl;
        }
        for (int i = 0; i < multipleSelectModifiers.size(); i++) {
            if (multipleSelectModifiers.get(i).modifierCategoryId.equals(modifierCategoryId)) {
                if (multipleSelectModifiers.get(i).productModifier.metaDataList.size() > 0) {
                    List<ProductModifierMetaData> productModifierMetaDataList = multipleSelectModifiers.get(i).productModifier.metaDataList;
                    for (int j = 0; j < productModifierMetaDataList.size(); j++) {
                        if (productModifierMetaDataList.get(j).key.equals(this.getResources().getString(R.string.image_key_name))) {
                            imageUrl = "https://www.restaurant.example/-/media/images/food/modifiers/" + productModifierMetaDataList.get(j).val + this.getResources().getString(R.string.modifier_image_extension);
                        }
                    }
                }

            }
        }
        return imageUrl;
    }

    /**
     * Linear scan by id returning the first optional pick found, or null.
     */
    public ProductMultipleSelectedModifier getMultipleSelectedModifierWithId(final long id) {
        return Observable
                .from(multipleSelectModifiers)
                .filter(new Func1<ProductMultipleSelectedModifier, Boolean>() {
                    @Override
                    public Boolean call(ProductMultipleSelectedModifier item) {
                        return item.productModifier.modifierId == id;
                    }
                })
                .toBlocking()
                .firstOrDefault(null);
    }

    /**
     * Returns the field itself, so changes made by callers change this layout's state.
     */
    public List<ProductMultipleSelectedModifier> getMultipleSelectedModifiers() {
        return multipleSelectModifiers;
    }

    /**
     * Counts entries in the category, not the sum of their quantities.
     */
    public int getSelectedModifierCount(Long modifierCategoryId) {
        int count = 0;
        for (int i = 0; i < multipleSelectModifiers.size(); i++) {
            if (multipleSelectModifiers.get(i).modifierCategoryId.equals(modifierCategoryId)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Builds the preview text for a category. Each pick's name is followed by its nested names, in
     * list order, joined with ", ". Example: Cheese with nested Extra, then Bacon, gives "Cheese,
     * Extra, Bacon". No picks give an empty string.
     */
    public String getSelectedModifierName(Long modifierCategoryId) {
        String previewString = "";
        if (multipleSelectModifiers.size() == 0) {
            return previewString;
        }
        List<String> modifierName = new ArrayList<>();
        for (int i = 0; i < multipleSelectModifiers.size(); i++) {
            if (multipleSelectModifiers.get(i).modifierCategoryId.equals(modifierCategoryId)) {
                modifierName.add(multipleSelectModifiers.get(i).productModifier.name);
                List<String> nestedModifierName = new ArrayList<>();
                appendMultipleNestedModifierNames(getMultipleSelectedModifierWithId(multipleSelectModifiers.get(i).productModifier.modifierId), nestedModifierName);
                if (nestedModifierName.size() > 0) {
                    modifierName.addAll(nestedModifierName);
                }
            }
        }
        if (modifierName.size() > 0) {
            previewString = TextUtils.join(", ", modifierName);
        }
        return previewString;
    }

    /**
     * Returns the selected modifier with the given modifier id, or null if it is not selected
     */
    public ProductModifierSelected getSelectedModifierWithId(final long id) {
        // A linear scan on each call. Several loops call this per modifier, so the cost grows with
        // categories times selections.
        return Observable
                .from(selectedModifiers)
                .filter(new Func1<ProductModifierSelected, Boolean>() {
                    @Override
                    public Boolean call(ProductModifierSelected item) {
                        return item.productModifier.modifierId == id;
                    }
                })
                .toBlocking()
                .firstOrDefault(null);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ProductModifierSelected> getSelectedModifiers() {
        return selectedModifiers;
    }

    /**
     * Picks the selection rule for a category. Categories with choice quantities are left
     * unchanged and return false. The mandatory check comes before maxSelects, so a mandatory
     * single-choice category uses select-only rather than toggling. The meaning of the return
     * value depends on the branch taken.
     */
    protected boolean selectModifierForCategory(ProductModifierCategory category, ProductModifier modifier) {
        if (category.supportsChoiceQuantities) {
            return false;
        } else if (category.isMandatory) {
            return selectIfNotSelected(category, modifier);
        } else if (category.maxSelects == 1) {
            // Single select
            return toggleSingleSelectionModifier(category, modifier);
        } else {
            // Multiple select with max.
            return toggleOptionalModifier(category, modifier);
        }
    }

    /**
     * True while any category remains in the main list. That includes non-mandatory single-choice
     * categories, and all categories in advanced mode.
     */
    public boolean isCustomizationRequired() {
        return !productModifierCategories.isEmpty();
    }

    /**
     * Defaults are computed from the current main list only. The method walks the selected list
     * and returns true on the first entry that is not a default or has a different quantity. A
     * default that is absent from the selection is not examined by this walk.
     */
    public boolean isCustomized() {
        List<ProductModifierSelected> defaultModifiers = getDefaultModifiers(productModifierCategories);
        List<ProductModifierSelected> selectedModifiers = getSelectedModifiers();

        if (defaultModifiers != null && selectedModifiers != null) {
            for (int i = 0; i < selectedModifiers.size(); i++) {
                ProductModifierSelected selected = selectedModifiers.get(i);
                if (!defaultModifiers.contains(selected)) {
                    return true;
                } else {
                    // indexOf locates the equal default so its quantity can be compared. Example:
                    // selected A x2 against default A x1 gives true.
                    selected = defaultModifiers.get(defaultModifiers.indexOf(selected));
                    if (selected.quantity != selectedModifiers.get(i).quantity) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Saves focus, then opens the multi-select screen with the live optional-pick list and the
     * multiple-selection request code.
     */
    public void multipleSelectCustomButton(View view, ProductModifierCategory selectCategory) {
        activityListener.saveFocusView(view);
        ProductNestedComboModifierActivity.show(activity, selectCategory, multipleSelectModifiers, RequestCodeMultipleSelectionModifier);
    }

    /**
     * Optional-list counterpart of productModifierSelected. A modifier with nested categories
     * opens the nested screen when it is not yet an optional pick, or when the custom button was
     * used, which selects the edit request code. An existing pick is passed as a new selection
     * object with quantity 1. Without nested categories, the tap goes through
     * selectModifierForCategory, which works on selectedModifiers.
     */
    public void multipleSelectionAddMoreItem(final View view, final ProductModifierCategory selectedProductModifierCategory, ProductModifier selectedModifier, boolean isCustomButtonClick) {
        if (selectedModifier.modifierCategories != null) {
            final ProductMultipleSelectedModifier existingComplexModifier = getMultipleSelectedModifierWithId(selectedModifier.modifierId);
            if (existingComplexModifier == null || (isCustomButtonClick)) {
                int requestCode = isCustomButtonClick ? RequestCodeNestedModifierEdit : RequestCodeNestedModifier;
                activityListener.saveFocusView(view);
                ProductNestedComboModifierActivity.show(activity, selectedModifier, selectedProductModifierCategory,
                        existingComplexModifier != null ? new ProductModifierSelected(existingComplexModifier.productModifier, 1) : null, requestCode);
                return;
            }
        }

        selectModifierForCategory(selectedProductModifierCategory, selectedModifier);
        // Notify that the modifiers were updated
        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), "ModifiersUpdated");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }


    /**
     * Opens the nested modifier screen for the given modifier unless it is already selected
     */
    public void productModifierItem(final View view, final ProductModifierCategory selectedProductModifierCategory, final ProductModifier selectedModifier, boolean isCustomButtonClick) {
        // Launches the nested screen without checking for nested categories itself. The your-side
        // handler in update calls it for modifiers that have none.
        final ProductModifierSelected selectedComplexModifier = getSelectedModifierWithId(selectedModifier.modifierId);

        // Launch activity for complex selection
        if (selectedComplexModifier == null || (isCustomButtonClick)) {
            int requestCode = isCustomButtonClick ? RequestCodeNestedModifierEdit : RequestCodeNestedModifier;
            activityListener.saveFocusView(view);
            ProductNestedComboModifierActivity.show(activity, selectedModifier, selectedProductModifierCategory, selectedComplexModifier, requestCode);
        } else {
            // Notify that the modifiers were updated
            NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), "ModifiersUpdated");
        }
    }

    /**
     * Modifiers with nested categories open the nested screen when not yet selected, or in edit
     * mode from a custom button, with the existing selection passed in. The early return skips the
     * selection rules. Plain modifiers go through selectModifierForCategory and then broadcast.
     */
    public void productModifierSelected(final View view, final ProductModifierCategory selectedProductModifierCategory, final ProductModifier selectedModifier, boolean isCustomButtonClick) {
        if (selectedModifier.modifierCategories != null) {
            final ProductModifierSelected existingComplexModifier = getSelectedModifierWithId(selectedModifier.modifierId);
            if (existingComplexModifier == null || (isCustomButtonClick == true)) {
                int requestCode = isCustomButtonClick ? RequestCodeNestedModifierEdit : RequestCodeNestedModifier;
                activityListener.saveFocusView(view);
                ProductNestedComboModifierActivity.show(activity, selectedModifier, selectedProductModifierCategory, existingComplexModifier, requestCode);
                return;
            }
        }

        selectModifierForCategory(selectedProductModifierCategory, selectedModifier);
        // Notify that the modifiers were updated
        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), "ModifiersUpdated");
    }

    /**
     * Redraws the three lists without changing the your-side visibility and without sending a
     * broadcast.
     */
    public void refresh() {
        productCategoryAdapter.notifyDataSetChanged();
        yourSideAdapter.notifyDataSetChanged();
        multipleSelectionCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Returns optional picks to their categories. Picks whose category id matches an optional
     * category are unmarked, appended back to that category's modifiers, re-sorted and removed
     * from multipleSelectModifiers. Picks for other category ids stay.
     */
    public void refreshData() {
        for (int i = 0; i < multipleSelectionModifierCategory.size(); i++) {
            for (Iterator<ProductMultipleSelectedModifier> iterator = multipleSelectModifiers.iterator(); iterator.hasNext(); ) {
                ProductMultipleSelectedModifier selectModifier = iterator.next();
                if (selectModifier.modifierCategoryId.equals(multipleSelectionModifierCategory.get(i).modifierCategoryId)) {
                    selectModifier.productModifier.setSelected(false);
                    multipleSelectionModifierCategory.get(i).modifiers.add(selectModifier.productModifier);
                    Collections.sort(multipleSelectionModifierCategory.get(i).modifiers);
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Removes the first optional pick equal to the modifier. Unlike
     * removedMultipleSelectionModifiernew, it does not put the modifier back into its category's
     * choices.
     */
    public void removeMultipleProductCategory(View view, ProductModifier productModifier) {
        for (Iterator<ProductMultipleSelectedModifier> iterator = multipleSelectModifiers.iterator(); iterator.hasNext(); ) {
            ProductMultipleSelectedModifier multipleSelectedModifier = iterator.next();
            if (multipleSelectedModifier.productModifier.equals(productModifier)) {
                iterator.remove();
                break;
            }
        }
        checkingYourSideViewShowOrNot();
        view.announceForAccessibility(getContext().getString(R.string.modifier_is_unseleted_content, productModifier.name));
    }

    /**
     * In each optional category, removes the first modifier with this id, so it no longer shows as
     * available.
     */
    public void removeMultipleProductCategoryUpdated(ProductModifier productModifier) {
        for (ProductModifierCategory category : multipleSelectionModifierCategory) {
            List<ProductModifier> modifierList = category.modifiers;

            for (int i = 0; i < modifierList.size(); i++) {
                if (modifierList.get(i).modifierId == productModifier.modifierId) {
                    modifierList.remove(i);
                    break;
                }
            }
        }
        checkingYourSideViewShowOrNot();
    }

    /**
     * Takes the first main-list category with the same id out of the main list and appends the
     * given category to the your-side list. The refresh runs before that append.
     */
    public void removeMultipleSectionProduct(ProductModifierCategory category) {
        for (Iterator<ProductModifierCategory> iterator = productModifierCategories.iterator(); iterator.hasNext(); ) {
            ProductModifierCategory modifierCategory = iterator.next();
            if (modifierCategory.modifierCategoryId.equals(category.modifierCategoryId)) {
                iterator.remove();
                break;
            }
        }
        checkingYourSideViewShowOrNot();
        yourSideProductCategories.add(category);
    }

    /**
     * Removes the first optional category with the same id. No your-side entry is added.
     */
    public void removeMultipleSelectionProductCategory(ProductModifierCategory category) {
        for (Iterator<ProductModifierCategory> iterator = multipleSelectionModifierCategory.iterator(); iterator.hasNext(); ) {
            ProductModifierCategory modifierCategory = iterator.next();
            if (modifierCategory.modifierCategoryId.equals(category.modifierCategoryId)) {
                iterator.remove();
                break;
            }
        }
        checkingYourSideViewShowOrNot();
    }

    /**
     * Same steps as removeMultipleSectionProduct: the first match by id leaves the main list, then
     * the category is appended to your-side after the refresh.
     */
    public void removeProductCategory(ProductModifierCategory category) {
        for (Iterator<ProductModifierCategory> iterator = productModifierCategories.iterator(); iterator.hasNext(); ) {
            ProductModifierCategory modifierCategory = iterator.next();
            if (modifierCategory.modifierCategoryId.equals(category.modifierCategoryId)) {
                iterator.remove();
                break;
            }
        }
        checkingYourSideViewShowOrNot();
        yourSideProductCategories.add(category);
    }

    /**
     * Removes the first selection equal to the modifier, together with any nested picks stored on
     * it, then refreshes and broadcasts.
     */
    public void removeSelectedModifier(ProductModifier modifier) {
        for (Iterator<ProductModifierSelected> iterator = selectedModifiers.iterator(); iterator.hasNext(); ) {
            ProductModifierSelected selectModifier = iterator.next();
            if (selectModifier.productModifier.equals(modifier)) {
                iterator.remove();
                break;
            }
        }
        checkingYourSideViewShowOrNot();
    }

    /**
     * Clears every optional pick of one category. Each is unmarked and returned to that category's
     * modifiers in sorted order. The announcement uses the generic unselected text.
     */
    public void removedMultipleSelectionModifier(View view, Long categoryId) {
        for (int i = 0; i < multipleSelectionModifierCategory.size(); i++) {
            if (multipleSelectionModifierCategory.get(i).modifierCategoryId.equals(categoryId)) {
                for (Iterator<ProductMultipleSelectedModifier> iterator = multipleSelectModifiers.iterator(); iterator.hasNext(); ) {
                    ProductMultipleSelectedModifier selectModifier = iterator.next();
                    if (selectModifier.modifierCategoryId.equals(categoryId)) {
                        selectModifier.productModifier.setSelected(false);
                        multipleSelectionModifierCategory.get(i).modifiers.add(selectModifier.productModifier);
                        Collections.sort(multipleSelectionModifierCategory.get(i).modifiers);
                        iterator.remove();
                    }
                }
            }
        }
        view.announceForAccessibility(getContext().getString(R.string.modifier_is_unseleted));
        checkingYourSideViewShowOrNot();
    }

    /**
     * Returns one modifier to its optional category. A pick is removed only when it equals the
     * modifier and belongs to the category being scanned. If no pick matches, the method only
     * announces and refreshes.
     */
    public void removedMultipleSelectionModifiernew(View view, ProductModifier productModifier) {
        for (int i = 0; i < multipleSelectionModifierCategory.size(); i++) {
            for (Iterator<ProductMultipleSelectedModifier> iterator = multipleSelectModifiers.iterator(); iterator.hasNext(); ) {
                ProductMultipleSelectedModifier selectModifier = iterator.next();
                if (selectModifier.productModifier.equals(productModifier) && selectModifier.modifierCategoryId.equals(multipleSelectionModifierCategory.get(i).modifierCategoryId)) {
                    selectModifier.productModifier.setSelected(false);
                    multipleSelectionModifierCategory.get(i).modifiers.add(selectModifier.productModifier);
                    Collections.sort(multipleSelectionModifierCategory.get(i).modifiers);
                    iterator.remove();
                }
            }
        }
        view.announceForAccessibility(getContext().getString(R.string.modifier_is_unseleted));
        checkingYourSideViewShowOrNot();
    }

    /**
     * Swaps the list reference without refreshing the views; call refresh or
     * checkingYourSideViewShowOrNot afterwards.
     */
    public void setSelectedModifiers(List<ProductModifierSelected> selectedModifiers) {
        this.selectedModifiers = selectedModifiers;
    }

    /**
     * Updates view with given modifier category and a list of currently selected modifiers
     */
    public void update(List<ProductModifierCategory> productModifierCategories, List<ProductModifierSelected> selectedModifiers, boolean isAdvancedMode, Activity context, boolean isCompactMode, NestedScrollView scrollView, boolean isAutomation) {
        // Both lists are kept by reference, and moveOptionalCategoriesToMultiple removes entries
        // from the caller's category list. That list must therefore support removal.
        this.productModifierCategories = productModifierCategories;
        this.selectedModifiers = selectedModifiers;
        this.isAdvancedMode = isCompactMode;

        this.scrollView = scrollView;
        this.isCompactMode = isAutomation;
        // Runs before the adapters are built, so the main adapter receives the list without the
        // optional categories.
        moveOptionalCategoriesToMultiple(isAdvancedMode);

        // Both item-click callbacks are empty; clicks are not handled through this listener.
        productCategoryAdapter = new ProductComboOptionListAdapter(getContext(), this, productModifierCategories, isAdvancedMode, isCompactMode, scrollView, isAutomation, null, null, new ProductComboOptionListAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(View childView, ProductModifier modifier, ProductModifierCategory category, int position, boolean isCustomButtonClick) {
            }

            @Override
            public void onClickMultipleItemListener(View childView, ProductModifier modifier, ProductModifierCategory category, int position) {
            }
        });

        // Views are looked up here rather than in onFinishInflate. Methods that touch them need
        // update to have run, and the inflated layout must contain these ids.
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(productCategoryAdapter);
        // Nested scrolling is turned off so that the outer NestedScrollView scrolls the three
        // lists as one page.
        recyclerView.setNestedScrollingEnabled(false);

        multipleSelectionCategoryAdapter = new ProductComboOptionListAdapter(getContext(), this, multipleSelectionModifierCategory, isAdvancedMode, isCompactMode, scrollView, isAutomation, null, null, new ProductComboOptionListAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(View view, ProductModifier modifier, ProductModifierCategory category, int position, boolean isCustomButtonClick) {
            }

            @Override
            public void onClickMultipleItemListener(View view, ProductModifier modifier, ProductModifierCategory category, int position) {
            }
        });

        recyclerViewMultipleSector = findViewById(R.id.recyclerViewMultipleSector);
        recyclerViewMultipleSector.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewMultipleSector.setAdapter(multipleSelectionCategoryAdapter);
        recyclerViewMultipleSector.setNestedScrollingEnabled(false);

        yourSideLayout = findViewById(R.id.cl_your_side);
        recyclerViewYourSide = findViewById(R.id.recyclerview_your_side);
        // Remove button: the pick leaves selectedModifiers, its category returns to the main list,
        // and any optional pick of it returns to its category. Customize button: the row position
        // indexes yourSideProductCategories, and the custom flag forces the edit request code.
        yourSideAdapter = new ProductYourSideAdapter(this, selectedModifiers, (view, position, modifier, category) -> {
            if (view.getId() == R.id.ll_remove_multiple_section) {
                /* Remove selected item from the your side list and return it to its category */
                view.announceForAccessibility(getContext().getString(R.string.modifier_is_unseleted_content, modifier.name));
                removeSelectedModifier(modifier);
                addSelectedProductCategory(modifier);
                removedMultipleSelectionModifiernew(view, modifier);
            } else if (view.getId() == R.id.btn_customize) {
                if (modifier.modifierCategories != null) {
                    productModifierSelected(view, yourSideProductCategories.get(position), modifier, true);
                } else {
                    productModifierItem(view, yourSideProductCategories.get(position), modifier, true);
                }
            }
        });

        recyclerViewYourSide.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewYourSide.setAdapter(yourSideAdapter);
        recyclerViewYourSide.setNestedScrollingEnabled(false);
        /*Check selected list and from product modifier category remove item if already added */
        checkingSelectedItemAlreadyAddedOrNot();
        checkingYourSideViewShowOrNot();
    }


    /**
     * Applies the result of the multi-select screen. All optional picks, across every category,
     * are replaced by the returned list. The matching optional category's available modifiers are
     * then replaced by the returned category's modifiers.
     */
    public void updateCustomizeMultipleSelectionModifier(ProductModifierCategory productModifierCategory, List<ProductMultipleSelectedModifier> customizedSelectedList) {
        multipleSelectModifiers.clear();
        multipleSelectModifiers.addAll(customizedSelectedList);

        /* Replace after customize if modifier deselected then modifier move to main list */
        for (int i = 0; i < multipleSelectionModifierCategory.size(); i++) {
            if (multipleSelectionModifierCategory.get(i).modifierCategoryId.equals(productModifierCategory.modifierCategoryId)) {
                multipleSelectionModifierCategory.get(i).modifiers.clear();
                multipleSelectionModifierCategory.get(i).modifiers.addAll(productModifierCategory.modifiers);
            }
        }

        checkingYourSideViewShowOrNot();
    }

    /**
     * Changes modifier quantity or removes it if the updated quantity is 0
     */
    public void updateModifierQuantity(ProductModifier productModifier, int updatedQuantity) {
        // A quantity of 0 removes the selection. Any other value adds or updates the
        // selection.
        if (updatedQuantity == 0) {
            // Removal goes through removeSelectedModifier, which refreshes and broadcasts. The
            // update path below does neither.
            removeSelectedModifier(productModifier);
        } else {
            addOrUpdateProductModifier(productModifier, updatedQuantity);
        }
    }

    /**
     * Drops selections whose mandatory nested categories have no nested picks, and sends their
     * categories back to the main list. i-- offsets the index shift caused by the removal, and
     * break leaves the nested-category loop. Example: with [X, Y] and X missing nested picks, i
     * goes from 0 to -1 and back to 0, so Y is checked next.
     */
    public void yourSideDataValidation() {
        for (int i = 0; i < selectedModifiers.size(); i++) {
            ProductModifier modifier = selectedModifiers.get(i).productModifier;
            if (modifier.modifierCategories != null) {
                for (int j = 0; j < modifier.modifierCategories.size(); j++) {
                    if (modifier.modifierCategories.get(j).isMandatory) {
                        List<String> modifierNames = new ArrayList<>();
                        // Looks the selection up again by id; an empty name list means no nested
                        // picks are stored on it.
                        appendNestedModifierNames(getSelectedModifierWithId(modifier.modifierId), modifierNames);
                        if (modifierNames.size() == 0) {
                            removeSelectedModifier(modifier);
                            addSelectedProductCategory(modifier);
                            i--;
                            break;
                        }
                    }
                }
            }
        }
    }

}
