/*
 * Holds the modifier categories for one item and the list of chosen options, and applies the
 * selection rules when a row is tapped. Rows read state through getSelectedModifierWithId and
 * change it through updateModifierQuantity and productModifierSelected, while applySelection
 * chooses among the required, single-choice and multi-choice rules. An option with nested
 * categories opens BYODItemNestedModifierActivity instead, and the host feeds the result back
 * through applySelection and addSelectedNestedModifiers. attachHost must come before update, which
 * uses the activity, and update must come before any selection, refresh or tap, because it creates
 * the adapter.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.BYODItemModifierSelected;
import com.seltatix.apps.NomNomStock.Model.Modifiers;
import com.seltatix.apps.NomNomStock.Model.Option;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.SimpleListDividerDecorator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class BYODItemModifiersLayout extends RelativeLayout {

    /**
     * Request codes for the nested picker: the first means the option was not yet chosen, the
     * second that only its nested choices are being edited.
     */
    public static final int RequestCodeNestedModifier = 8072;
    public static final int RequestCodeNestedModifierEdit = 8073;
    protected BYODItemModifierActivityListener listener;
    public List<Modifiers> productModifierCategories;
    /**
     * Replaced by the list passed to update or setSelectedModifiers, so changes made here also
     * show in the caller's list.
     */
    public List<BYODItemModifierSelected> selectedModifiers = new ArrayList<>();
    BYODItemModifierAdapter adapter;
    /**
     * Ids of required categories that had no selection in the last areAllRequiredModifiersSelected
     * call.
     */
    protected ArrayList missingRequiredIds = new ArrayList();
    protected Activity activity;
    private RecyclerView recyclerView = null;

    public BYODItemModifiersLayout(Context context) {
        super(context);
        this.productModifierCategories = new ArrayList<>();
    }

    public BYODItemModifiersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.productModifierCategories = new ArrayList<>();
    }

    public BYODItemModifiersLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.productModifierCategories = new ArrayList<>();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void setOptionQuantity(Option option, int quantity) {
        // Matches with Option.equals, updates the first matching entry and stops; otherwise it
        // appends a new entry, which keeps one entry per option when all changes go through here.
        for (BYODItemModifierSelected v : selectedModifiers) {
            if (v.productModifier.equals(option)) {
                v.quantity = quantity;
                return;
            }
        }

        // A new entry carries no nested choices until addSelectedNestedModifiers attaches them.
        BYODItemModifierSelected newSelected = new BYODItemModifierSelected(option, quantity);
        selectedModifiers.add(newSelected);
    }

    private int countSelectedInCategory(Modifiers cat) {
        int count = 0;
        // Collects the category's option ids, then counts selected entries whose option id is
        // among them; this counts entries, not quantities.
        List<String> productOptions = Observable.from(cat.options).map(new Func1<Option, String>() {
            @Override
            public String call(Option vo) {
                return vo.id;
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<String>());
        for (BYODItemModifierSelected selected : selectedModifiers) {
            if (productOptions.contains(selected.productModifier.id)) {
                count++;
            }
        }
        return count;
    }

    private void removeSelection(Option option) {
        Iterator<BYODItemModifierSelected> i = selectedModifiers.iterator();
        while (i.hasNext()) {
            BYODItemModifierSelected selected = i.next();
            // Removes only the first matching entry.
            if (selected.productModifier.equals(option)) {
                i.remove();
                return;
            }
        }
    }

    private void removeCategorySelections(Modifiers category) {
        Iterator<BYODItemModifierSelected> i = selectedModifiers.iterator();
        while (i.hasNext()) {
            BYODItemModifierSelected selected = i.next();
            // Drops each selected entry whose option equals any option of the category, which
            // clears the category before a single new choice is set.
            for (Option option : category.options) {
                if (option.equals(selected.productModifier)) {
                    i.remove();
                }
            }
        }
    }

    //Returns true if the option was not selected before and is selected now, false otherwise
    private boolean selectRequired(Modifiers productModifierCategory, Option productModifier) {
        boolean selected = getSelectedModifierWithId(productModifier.id) == null;
        // Tapping an option already chosen in a required category changes nothing, so a tap cannot
        // empty a required category.
        if (selected) {
            removeCategorySelections(productModifierCategory);
            setOptionQuantity(productModifier, 1);
            adapter.notifyDataSetChanged();
        }
        return selected;
    }

    private boolean toggleSelection(Modifiers productModifierCategory, Option productModifier) {
        BYODItemModifierSelected selected = getSelectedModifierWithId(productModifier.id);
        if (selected != null) {
            removeSelection(selected.productModifier);
            adapter.notifyDataSetChanged();
            return false;
        } else if (productModifierCategory.maxSelection != 0 && countSelectedInCategory(productModifierCategory) >= productModifierCategory.maxSelection) {
            NomNomAlertViewUtils.showAlert(activity,String.format(getContext().getString(R.string.productSelectAmount), productModifierCategory.maxSelection));
            return false;
        }
        setOptionQuantity(productModifier, 1);
        adapter.notifyDataSetChanged();
        return true;
    }

    /**
     * Unlike the other rules, returns true when the option was selected before the tap and has now
     * been removed.
     */
    private boolean toggleSingleSelection(Modifiers cat, Option product) {
        BYODItemModifierSelected selected = getSelectedModifierWithId(product.id);
        boolean isSelected = selected != null;
        if (isSelected) {
            removeSelection(selected.productModifier);
        } else {
            removeCategorySelections(cat);
            setOptionQuantity(product, 1);
        }
        adapter.notifyDataSetChanged();
        return isSelected;
    }

    public void addSelectedNestedModifiers(Option option, List<BYODItemModifierSelected> nestedSelected) {
        if (nestedSelected == null)
            return;
        // Attaches the nested choices only to an existing entry for the option; if the option is
        // not selected nothing is stored, so the selection must be applied first.
        for (BYODItemModifierSelected selected : selectedModifiers) {
            if (selected.productModifier.equals(option)) {
                selected.setModifiers(nestedSelected);
                return;
            }
        }
    }

    public boolean areAllRequiredModifiersSelected() {
        // Rebuilt on every call; a required category with no options is always reported missing.
        missingRequiredIds.clear();
        final int catCount = productModifierCategories.size();
        for (int j = 0; j < catCount; j++) {
            Modifiers cat = productModifierCategories.get(j);
            if (!cat.isRequired)
                continue;

            List<Option> cvp = cat.options;
            final int prodCount = cvp.size();
            boolean found = false;
            for (int i = 0; i < prodCount; i++) {
                Option op = cvp.get(i);
                BYODItemModifierSelected selected = getSelectedModifierWithId(op.id);
                if (selected == null) {
                    continue;
                }

                found = true;
                break;
            }

            if (found == false) {
                missingRequiredIds.add(cat.id);
            }
        }
        return missingRequiredIds.isEmpty();
    }

    protected void attachHost(Activity activity, BYODItemModifierActivityListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public List<BYODItemModifierSelected> getDefaultModifiers(List<Modifiers> productModifierCategories) {
        if (productModifierCategories != null) {
            // Keeps the required categories, flattens their options, keeps those marked default
            // and wraps each at quantity 1; a null category list gives null rather than an empty
            // list.
            List<Option> defaultModifiers = Observable.from(Observable.from(Observable.from(productModifierCategories).filter(new Func1<Modifiers, Boolean>() {
                @Override
                public Boolean call(Modifiers productModifierCategory) {
                    return productModifierCategory.isRequired;
                }
            }).toList().toBlocking().firstOrDefault(new ArrayList<Modifiers>()))
                    .flatMapIterable(new Func1<Modifiers, Iterable<Option>>() {
                        @Override
                        public Iterable<Option> call(Modifiers productModifierCategory) {
                            return productModifierCategory.options;
                        }
                    }).toList().toBlocking().firstOrDefault(new ArrayList<Option>()))
                    .filter(new Func1<Option, Boolean>() {
                        @Override
                        public Boolean call(Option vo) {
                            return vo.isDefault;
                        }
                    }).toList().toBlocking().firstOrDefault(new ArrayList<Option>());
            List<BYODItemModifierSelected> ret = Observable
                    .from(defaultModifiers)
                    .map(new Func1<Option, BYODItemModifierSelected>() {
                        @Override
                        public BYODItemModifierSelected call(Option vo) {
                            return new BYODItemModifierSelected(vo, 1);
                        }
                    }).toList().toBlocking().firstOrDefault(new ArrayList<BYODItemModifierSelected>());
            return ret;
        }
        return null;
    }

    public BYODItemModifierSelected getSelectedModifierWithId(final String id) {
        // Linear scan that returns the first entry with that option id, or null.
        return Observable.from(selectedModifiers)
                .filter(new Func1<BYODItemModifierSelected, Boolean>() {
                    @Override
                    public Boolean call(BYODItemModifierSelected byodItemModifierSelected) {
                        return byodItemModifierSelected.productModifier.id.equals(id);
                    }
                })
                .toBlocking()
                .firstOrDefault(null);
    }

    public List<BYODItemModifierSelected> getSelectedModifiers() {
        // Returns the live list that the layout changes, not a copy.
        return selectedModifiers;
    }

    protected boolean applySelection(final Modifiers category, final Option product) {
        // Required categories take priority over maxSelection, so a required category with
        // maxSelection 1 still uses selectRequired.
        if (category.isRequired) {
            return selectRequired(category, product);
        } else if (category.getMaxSelection() == 1) {
            return toggleSingleSelection(category, product);
        } else {
            return toggleSelection(category, product);
        }
    }

    /**
     * True whenever there are any categories, even if none is required.
     */
    public boolean isCustomizationRequired() {
        return !productModifierCategories.isEmpty();
    }

    public boolean isCustomized() {
        // Returns true once a selection is not among the defaults, or matches one with a different
        // quantity; the matching relies on BYODItemModifierSelected equality.
        final List<BYODItemModifierSelected> combosModifiers = getDefaultModifiers(productModifierCategories);
        final List<BYODItemModifierSelected> selections = getSelectedModifiers();
        if (combosModifiers == null || selections == null)
            return false;

        for (int i = 0; i < selections.size(); i++) {
            BYODItemModifierSelected s = selections.get(i);
            if (combosModifiers.contains(s)) {
                if (combosModifiers.get(combosModifiers.indexOf(s)).quantity != s.quantity) {
                    return true;
                }
                continue;
            }
            return true;
        }
        return false;
    }

    public void productModifierSelected(View view, Modifiers category, Option prodModifier, boolean edit) {
        // Options without nested categories, or already selected when not editing, are applied
        // here. Otherwise the tapped view is kept for accessibility focus and the nested choices
        // open.
        if (prodModifier.modifiers.size() == 0 || (getSelectedModifierWithId(prodModifier.id) != null && !edit)) {
            applySelection(category, prodModifier);
            // Other parts of the app learn of the change through a "ModifiersUpdated" broadcast.
            NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), "ModifiersUpdated");
        } else {
            listener.saveFocusView(view);
            // With the edit code the host keeps the option's current selection and only replaces
            // its nested choices.
            BYODItemNestedModifierActivity.show(activity, prodModifier, category, getSelectedModifierWithId(prodModifier.id), edit ? RequestCodeNestedModifierEdit : RequestCodeNestedModifier);
        }
    }

    public void refresh() {
        // Redraws all rows from the current selection; needs update to have created the adapter.
        adapter.notifyDataSetChanged();
    }

    public void setSelectedModifiers(List<BYODItemModifierSelected> selectedModifiers) {
        this.selectedModifiers = selectedModifiers;
    }

    public void update(List<Modifiers> productModifierCategories, List<BYODItemModifierSelected> selectedModifiers) {

        this.productModifierCategories = productModifierCategories;
        this.selectedModifiers = selectedModifiers;

        // A new adapter is built on each call, so update also serves to redraw with new data.
        adapter = new BYODItemModifierAdapter(this, productModifierCategories);

        recyclerView = this.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // Divider between the modifier rows
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(activity, R.drawable.list_divider), true));
        }

        recyclerView.setNestedScrollingEnabled(false);
    }

    public void updateModifierQuantity(Option option, int newQuantity) {
        // A quantity of zero deletes the option's entry; the adapter is not notified here, because
        // the calling row sets its own text.
        if (newQuantity == 0) {
            //Remove modifier
            removeSelection(option);
        } else {
            setOptionQuantity(option, newQuantity);
        }
    }
}
