/*
 * Holds the modifier choices for one product and shows them in a RecyclerView. update() stores the
 * categories, the selected list and the product, and builds a new CrossSellModifierAdapter;
 * attachActivity() has to run first, since update() uses the activity for the layout manager and
 * the divider drawable. Row clicks arrive at productModifierSelected(). It either opens the nested
 * modifier screen, or calls selectModifier(), which picks a mandatory, single-select or optional
 * rule by category and then refreshes the adapter. areAllRequiredModifiersSelected() and
 * isCustomized() read the same selectedModifiers list to check completeness and to detect changes
 * from the defaults.
 */
package com.seltatix.apps.NomNomStock.Views.CrossSell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.SimpleListDividerDecorator;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class CrossSellModifierLayout extends RelativeLayout {

    /**
     * Request code for the nested modifier screen when a modifier is chosen for the first time;
     * RequestCodeNestedModifierEdit is sent instead when the row's edit control was clicked.
     */
    public static final int RequestCodeNestedModifier = 8072;
    public static final int RequestCodeNestedModifierEdit = 8073;
    protected Activity activity;
    protected CrossSellModifierActivityListener activityListener;
    /**
     * Categories being shown, replaced wholesale by update(); a non-empty list is what
     * isCustomizationRequired() reports.
     */
    public List<ProductModifierCategory> productModifierCategories = new ArrayList<>();
    /**
     * Current selection state, one entry per chosen modifier with its quantity; update() and
     * setSelectedModifiers() swap in the caller's list, and getSelectedModifiers() hands back that
     * same list object.
     */
    public List<ProductModifierSelected> selectedModifiers = new ArrayList<>();
    /**
     * Rebuilt on every areAllRequiredModifiersSelected() call with the ids of mandatory categories
     * that still have nothing selected; remainingModifierCategory holds the matching category
     * objects in the same order.
     */
    protected ArrayList requiredCategoryIds = new ArrayList<>();
    public ArrayList<ProductModifierCategory> remainingModifierCategory = new ArrayList<>();
    CrossSellModifierAdapter adapter;
    Product product;
    Toolbar toolbar;
    NomNomTextView titleView;
    ImageButton crossIconButton;
    ImageButton walletButton;
    private RecyclerView modifierRecyclerView = null;

    public CrossSellModifierLayout(Context context) {
        super(context);
    }

    public CrossSellModifierLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrossSellModifierLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Inserts or updates: an entry whose modifier equals the given one gets the new quantity in
     * place, otherwise a new entry is appended, so a modifier never appears twice through this
     * path.
     */
    private void setSelectedModifier(ProductModifier modifier, int quantity) {
        for (ProductModifierSelected selectedModifier : selectedModifiers) {
            if (selectedModifier.productModifier.equals(modifier)) {
                selectedModifier.quantity = quantity;
                return;
            }
        }
        ProductModifierSelected selectedModifier = new ProductModifierSelected(modifier, quantity);
        selectedModifiers.add(selectedModifier);
    }

    /**
     * Gathers the ids of every modifier in the category, then counts selected entries whose
     * modifier id is among them; e.g. a category with ids 5, 6, 7 and selections 5 and 9 gives 1.
     */
    private int countSelectedInCategory(final ProductModifierCategory category) {
        List<Long> modifierIds = Observable.from(category.modifiers).map(new Func1<ProductModifier, Long>() {
            @Override
            public Long call(ProductModifier productModifier) {
                return productModifier.modifierId;
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<>());
        int count = 0;
        for (ProductModifierSelected selectedModifier : selectedModifiers) {
            if (modifierIds.contains(selectedModifier.productModifier.modifierId))
                count++;
        }
        return count;
    }

    private void onCrossIconClicked(View view) {
        crossIconPressed();
    }

    /**
     * Removes only the first entry whose modifier equals the given one and stops there.
     */
    private void removeSelectedModifier(ProductModifier modifier) {
        Iterator<ProductModifierSelected> it = selectedModifiers.iterator();
        while (it.hasNext()) {
            ProductModifierSelected selectedModifier = it.next();
            if (selectedModifier.productModifier.equals(modifier)) {
                it.remove();
                return;
            }
        }
    }

    /**
     * Drops every selected entry whose modifier equals any modifier of the category, whatever its
     * quantity, which clears the category before a replacement choice is added.
     */
    private void removeSelectedInCategory(ProductModifierCategory category) {
        Iterator<ProductModifierSelected> it = selectedModifiers.iterator();
        while (it.hasNext()) {
            ProductModifierSelected selectedModifier = it.next();
            for (ProductModifier otherModifier : category.modifiers) {
                if (otherModifier.equals(selectedModifier.productModifier))
                    it.remove();
            }
        }
    }

    /**
     * Tapping an already selected mandatory modifier changes nothing and returns false, so a
     * mandatory category cannot be emptied this way; otherwise the category is cleared and this
     * modifier becomes its only selection, with quantity 1.
     */
    private boolean selectMandatoryModifier(ProductModifierCategory category, ProductModifier modifier) {
        ProductModifierSelected modifierSelected = getSelectedModifierWithId(modifier.modifierId);
        boolean selected = modifierSelected == null;
        if (selected) {
            removeSelectedInCategory(category);
            setSelectedModifier(modifier, 1);
            adapter.notifyDataSetChanged();
        }
        return selected;
    }

    /**
     * Deselects when the modifier is already chosen. Otherwise it enforces the category cap, where
     * a maxSelects of 0 means no limit; e.g. with maxSelects 2 and two already chosen, an alert
     * names the limit and nothing changes. Returns true only when a modifier was added.
     */
    private boolean toggleOptionalModifier(ProductModifierCategory category, ProductModifier modifier) {
        ProductModifierSelected modifierSelected = getSelectedModifierWithId(modifier.modifierId);
        if (modifierSelected != null) {
            removeSelectedModifier(modifierSelected.productModifier);
            adapter.notifyDataSetChanged();
            return false;
        } else {
            if (category.maxSelects != 0 && countSelectedInCategory(category) >= category.maxSelects) {
                NomNomAlertViewUtils.showAlert(activity, String.format(getContext().getString(R.string.productSelectAmount), category.maxSelects));
                return false;
            }
            setSelectedModifier(modifier, 1);
            adapter.notifyDataSetChanged();
            return true;
        }
    }

    /**
     * Unlike the other selection helpers, the result is the state before the tap: true means the
     * modifier was selected and has just been removed. False means it was absent and now replaces
     * whatever else the category held.
     */
    private boolean toggleSingleSelectModifier(ProductModifierCategory category, ProductModifier modifier) {
        boolean selected = false;
        ProductModifierSelected modifierSelected = getSelectedModifierWithId(modifier.modifierId);
        if (modifierSelected != null) {
            selected = true;
        }
        if (selected) {
            removeSelectedModifier(modifierSelected.productModifier);
        } else {
            removeSelectedInCategory(category);
            setSelectedModifier(modifier, 1);
        }
        adapter.notifyDataSetChanged();
        return selected;
    }

    /**
     * Attaches the nested choices to the first selected entry whose modifier equals the given one;
     * if that modifier is not selected, or the list is null, nothing is stored.
     */
    public void addSelectedNestedModifiers(ProductModifier selectedModifier, List<ProductModifierSelected> nestedModifiers) {
        if (nestedModifiers != null) {
            for (ProductModifierSelected modifierSelected : selectedModifiers) {
                if (modifierSelected.productModifier.equals(selectedModifier)) {
                    modifierSelected.setModifiers(nestedModifiers);
                    break;
                }
            }
        }
    }

    /**
     * A mandatory category counts as satisfied when any of its modifiers is selected, matched by
     * modifier id. The two lists are cleared and refilled as a side effect, so callers read
     * remainingModifierCategory only after this call. No mandatory categories at all yields true.
     */
    public boolean areAllRequiredModifiersSelected() {
        requiredCategoryIds.clear();
        remainingModifierCategory.clear();
        int size = productModifierCategories.size();
        for (int i = 0; i < size; i++) {
            ProductModifierCategory category = productModifierCategories.get(i);
            if (category.isMandatory) {
                List<ProductModifier> modifiers = category.modifiers;
                int count = modifiers.size();
                boolean atLeastOnePresent = false;
                for (int j = 0; j < count; j++) {
                    ProductModifier otherModifier = modifiers.get(j);
                    if (getSelectedModifierWithId(otherModifier.modifierId) != null) {
                        atLeastOnePresent = true;
                        break;
                    }
                }
                if (!atLeastOnePresent) {
                    requiredCategoryIds.add(category.modifierCategoryId);
                    remainingModifierCategory.add(category);
                }
            }
        }
        return requiredCategoryIds.isEmpty();
    }

    /**
     * Only goes back when hosted by CrossSellActivity; in any other host the tap does nothing.
     */
    public void crossIconPressed() {
        if (activity instanceof CrossSellActivity) {
            activity.onBackPressed();
        }
    }

    protected void attachActivity(Activity activity, CrossSellModifierActivityListener activityListener) {
        this.activity = activity;
        this.activityListener = activityListener;
    }

    /**
     * Defaults come only from mandatory categories: each modifier flagged isDefault becomes an
     * entry with quantity 1. A null list gives null, and no defaults give an empty list.
     */
    public List<ProductModifierSelected> getDefaultModifiers(List<ProductModifierCategory> productModifierCategories1) {
        if (productModifierCategories1 != null) {
            return Observable.from(productModifierCategories1)
                    .filter(new Func1<ProductModifierCategory, Boolean>() {
                        @Override
                        public Boolean call(ProductModifierCategory category) {
                            return category.isMandatory;
                        }
                    })
                    .flatMapIterable(new Func1<ProductModifierCategory, Iterable<ProductModifier>>() {
                        @Override
                        public Iterable<ProductModifier> call(ProductModifierCategory category) {
                            return category.modifiers;
                        }
                    })
                    .filter(new Func1<ProductModifier, Boolean>() {
                        @Override
                        public Boolean call(ProductModifier modifier) {
                            return modifier.isDefault;
                        }
                    })
                    .map(new Func1<ProductModifier, ProductModifierSelected>() {
                        @Override
                        public ProductModifierSelected call(ProductModifier modifier) {
                            return new ProductModifierSelected(modifier, 1);
                        }
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<>());
        }
        return null;
    }

    /**
     * Matches by modifier id rather than by equals, returning the first such entry or null when
     * the modifier is not selected.
     */
    public ProductModifierSelected getSelectedModifierWithId(final long modifierId) {
        return Observable.from(selectedModifiers)
                .filter(new Func1<ProductModifierSelected, Boolean>() {
                    @Override
                    public Boolean call(ProductModifierSelected selected) {
                        return selected.productModifier.modifierId == modifierId;
                    }
                })
                .toBlocking()
                .firstOrDefault(null);
    }

    public List<ProductModifierSelected> getSelectedModifiers() {
        return selectedModifiers;
    }

    public void hideHeadingContainer() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(GONE);
    }

    /**
     * True whenever any category exists, mandatory or not.
     */
    public boolean isCustomizationRequired() {
        return !productModifierCategories.isEmpty();
    }

    /**
     * Walks only the current selections, so it reports true when some selection is not a default
     * or has a different quantity. It leaves out defaults that were deselected: defaults {A×1,
     * B×1} against selections {A×1} give false. Matching uses ProductModifierSelected equality
     * through contains and indexOf.
     */
    public boolean isCustomized() {
        List<ProductModifierSelected> defaultModifiers = getDefaultModifiers(productModifierCategories);
        List<ProductModifierSelected> selectedModifiers = getSelectedModifiers();
        if (defaultModifiers != null && selectedModifiers != null) {
            for (int i = 0; i < selectedModifiers.size(); i++) {
                ProductModifierSelected selectedModifier = selectedModifiers.get(i);
                if (!defaultModifiers.contains(selectedModifier)) {
                    return true;
                } else {
                    ProductModifierSelected defaultModifier = defaultModifiers.get(defaultModifiers.indexOf(selectedModifier));
                    if (defaultModifier.quantity != selectedModifier.quantity)
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * The order of the checks decides the rule: choice quantities win over everything, then
     * mandatory, then a maxSelects of exactly 1, and any other cap falls through to the optional
     * toggle.
     */
    protected boolean selectModifier(ProductModifierCategory category, ProductModifier modifier) {
        if (category.supportsChoiceQuantities) {
            // We never select/deselect modifiers when they support choice quantities
            return false;
        } else if (category.isMandatory) {
            return selectMandatoryModifier(category, modifier);
        } else if (category.maxSelects == 1) {
            return toggleSingleSelectModifier(category, modifier);
        } else {
            return toggleOptionalModifier(category, modifier);
        }
    }

    /**
     * Listeners check the activity at click time, so they still work when attachActivity() runs
     * after inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        crossIconButton = findViewById(R.id.crossIconModifier);
        walletButton = findViewById(R.id.wallet);
        crossIconButton.setOnClickListener(v -> {
            if (activity instanceof CrossSellActivity) {
                activity.onBackPressed();
            }
        });
        toolbar = findViewById(R.id.toolbar);

        toolbar.setNavigationOnClickListener(v -> {
            if (activity instanceof CrossSellActivity) {
                activity.onBackPressed();
            }
        });
        // setFocus() then replaces the close button's listener with one that goes through
        // crossIconPressed(), which has the same effect.
        setFocus();
    }

    /**
     * A modifier with nested categories opens the nested screen when it is not yet selected or
     * when edit was clicked. Any existing selection is passed along (null when new), and the
     * method returns without touching the selection or broadcasting. Tapping such a modifier when
     * it is already selected, without edit, falls through to the normal select/toggle rules.
     */
    public void productModifierSelected(View view, ProductModifierCategory productCategory, ProductModifier modifier, boolean edit) {
        int requestCode = RequestCodeNestedModifier;
        if (modifier.modifierCategories != null && modifier.modifierCategories.size() != 0) {
            ProductModifierSelected nestedSelectedModifier = getSelectedModifierWithId(modifier.modifierId);
            if (nestedSelectedModifier == null || edit) {
                if (edit)
                    requestCode = RequestCodeNestedModifierEdit;

                activityListener.saveFocusView(view);
                CrossSellProductNestedModifierActivity.show(activity, product, modifier, productCategory, nestedSelectedModifier, requestCode);
                return;
            }
        }
        selectModifier(productCategory, modifier);
        // Broadcasts ModifiersUpdated after every direct selection attempt, including ones that
        // changed nothing.
        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), NomNomNotificationTypes.ModifiersUpdated);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Looks the close button up again so it works when called from update() as well as after
     * inflation. It sets the spoken label, then announces and requests focus so accessibility
     * services start on the close control.
     */
    public void setFocus() {
        crossIconButton = findViewById(R.id.crossIconModifier);
        crossIconButton.setContentDescription("select preferences close");
        crossIconButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        crossIconButton.setFocusableInTouchMode(true);
        crossIconButton.requestFocus();
        crossIconButton.setOnClickListener(v -> onCrossIconClicked(v));
    }

    /**
     * Replaces the list reference without notifying the adapter; a refresh() is needed for rows to
     * show it.
     */
    public void setSelectedModifiers(List<ProductModifierSelected> selectedModifiers) {
        this.selectedModifiers = selectedModifiers;
    }

    public void showHeadingContainer() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(VISIBLE);
    }

    /**
     * Sets up the toolbar first: right-to-left direction places the navigation close icon on the
     * right, with its own spoken label. The state is then stored and the done button refreshed.
     */
    public void update(List<ProductModifierCategory> categories, List<ProductModifierSelected> selectedModifiers, Product product) {
        toolbar = findViewById(R.id.toolbar);

        toolbar.setNavigationOnClickListener(v -> {
            if (activity instanceof CrossSellActivity) {
                activity.onBackPressed();
            }
        });
        titleView = findViewById(R.id.title);
        titleView.setText("SELECT YOUR PREFERENCES");
        titleView.setTextColor(Color.GRAY);
        toolbar.setNavigationIcon(R.drawable.cross_btn);
        toolbar.requestFocus();
        toolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        toolbar.setNavigationContentDescription("select your preferences cancel");
        setFocus();

        this.product = product;
        this.productModifierCategories = categories;
        this.selectedModifiers = selectedModifiers;
        // Runs after the new categories and selections are stored but before the adapter is
        // attached.
        if (activity instanceof CrossSellActivity) {
            ((CrossSellActivity) activity).updateDoneButton();
        }
        // A fresh adapter is built on every call, bound to this layout so its rows can call back
        // into it.
        this.adapter = new CrossSellModifierAdapter(this, categories);
        modifierRecyclerView = findViewById(R.id.modifierRecyclerView);
        modifierRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        modifierRecyclerView.setAdapter(adapter);
        modifierRecyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        modifierRecyclerView.addItemDecoration(new SimpleListDividerDecorator(
                ContextCompat.getDrawable(activity, R.drawable.dashed_line), true));
        // Nested scrolling is turned off, leaving scrolling to the enclosing container.
        modifierRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * A quantity of 0 removes the modifier entirely; any other value is written through
     * setSelectedModifier(). The adapter is not notified here.
     */
    public void updateModifierQuantity(ProductModifier modifier, int quantity) {
        if (quantity == 0) {
            removeSelectedModifier(modifier);
        } else {
            setSelectedModifier(modifier, quantity);
        }
    }

}
