/*
 * Backs a RecyclerView that lists the modifiers of one product modifier category on the combo
 * screen, using one of four row layouts and keeping selection state both in the adapter and on
 * each ProductModifier. getItemViewType picks the row kind from the multiSelect flag and the
 * category's maxSelects and isMandatory, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills in names, images, calories and cost and wires the click handlers.
 * Single-choice rows share one selectedPosition (-1 for none) and redraw the previously chosen row
 * through notifyItemChanged; multi-select rows toggle each modifier's own selected flag, capped by
 * hasRoomForSelection. Existing picks are read back from the ProductNestedComboModifierActivity
 * that the context is cast to, and user choices are reported through OnItemClickListener.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.ImageLoader;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models.ProductMultipleSelectedModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ComboSelectionListAdapter extends RecyclerView.Adapter {

    /**
     * Row kinds returned by getItemViewType and used as case labels in onCreateViewHolder and
     * onBindViewHolder, so their values must stay distinct.
     */
    private final int viewTypeGrid = 1;
    private final int viewTypeList = 2;
    private final int viewTypeAddMore = 3;
    private final int viewTypeAddMoreMultiSelect = 4;
    /**
     * Items shown, one row each; read by getItemCount and by every bind, so a change to this list
     * needs a matching RecyclerView notify call before the rows update.
     */
    public List<ProductModifier> modifiers;
    /**
     * Used only for its Context when formatting strings such as the price and the unselected
     * content descriptions.
     */
    private final ProductModifiersLayout modifiersLayout;
    private final OnItemClickListener clickListener;
    /**
     * Supplies maxSelects, isMandatory and its own modifiers list; hasRoomForSelection counts
     * selections across category.modifiers, not across the adapter's modifiers.
     */
    private final ProductModifierCategory category;
    private final boolean multiSelect;
    private final Context context;
    /**
     * Ids treated as already chosen when binding multi-select rows; this adapter only reads them.
     */
    private final List selectedModifierIds;
    /**
     * Holder from the latest list-row bind; each later list bind overwrites it.
     */
    ViewHolderList listHolder;
    /**
     * Adapter position of the one chosen row in single-choice mode, or -1 when none; set by taps
     * and by the restore steps in binding, and read by getSelected.
     */
    private int selectedPosition;

    /**
     * Keeps the given lists by reference, so selection flags set here on ProductModifier objects
     * are visible to whoever built them. context is later cast to
     * ProductNestedComboModifierActivity in the single-choice and multi-select binds, so it must
     * be that activity for those row kinds.
     */
    public ComboSelectionListAdapter(Context context, ProductModifiersLayout listLayout, ProductModifierCategory category, List<ProductModifier> modifiers, boolean multiSelect, int selectedPosition, List<Long> selectedModifierIds, OnItemClickListener clickListener) {
        this.modifiers = modifiers;
        this.clickListener = clickListener;
        this.modifiersLayout = listLayout;
        this.category = category;
        this.multiSelect = multiSelect;
        this.selectedPosition = selectedPosition;
        this.selectedModifierIds = selectedModifierIds;
        this.context = context;
    }

    /**
     * Tells whether one more modifier may be checked. A maxSelects of zero or less means no cap;
     * otherwise the selected items in category.modifiers are counted. With maxSelects 2 and one
     * selected, 2 > 1 returns true; with two selected it returns false.
     */
    private boolean hasRoomForSelection() {
        if (category.maxSelects <= 0) {
            return true; // infinite number of selections possible.
        }
        int selCount = 0;
        for (int i = 0; i < category.modifiers.size(); i++) {
            ProductModifier mod = category.modifiers.get(i);
            if (mod.isSelected()) {
                selCount += 1;
            }
        }
        return category.maxSelects > selCount;
    }

    /**
     * Fills the calorie and cost views of a row; all four row kinds share this.
     */
    private void bindCaloriesAndCost(TextView txtCalorie, TextView txtCost, ProductModifier modifier) {

        // Set the calorie text.
        String calText = modifier.getCalories();
        // Adds a direction word in front, so a modifier whose calories read "50 Cal" and that adds
        // to its parent shows "Adds 50 Cal".
        if (modifier.adjustsParentCalories()) {
            calText = (modifier.addCaloriesToParent() ? "Adds " : "Subtracts ") + calText;
        }
        //Hide the calorie text view if both base calories and max calories from that category are empty
        String baseCals = modifier.baseCalories;
        String maxCals = modifier.maxCalories;
        // Visibility depends only on baseCalories and maxCalories, not on calText; the text is
        // shown when either of the two is non-empty.
        if ((baseCals == null || baseCals.isEmpty())
                && (maxCals == null || maxCals.isEmpty())) {
            txtCalorie.setVisibility(View.GONE);
        } else {
            txtCalorie.setVisibility(View.VISIBLE);

            // Texts longer than 12 characters are split at the first space so the qualifier sits
            // on its own line. Such a text must contain a space, or calDetail[1] throws
            // ArrayIndexOutOfBoundsException.
            if (calText.length() > 12) {
                String[] calDetail = calText.split(" ", 2);
                String calQualifier = calDetail[0];
                String calRangeDetail = calDetail[1];

                //Seperate the range to use the lowest value first if its below the higher value
                if (calRangeDetail.contains("-")) {
                    // Example: "Adds 250-120 Cal" gives qualifier "Adds" and range "250-120 Cal";
                    // splitting the range on '-' yields "250" and "120 Cal", and the first word of
                    // the latter gives a high value of 120.
                    String[] calRangeValues = calRangeDetail.split("-");
                    String lowVal = calRangeValues[0];
                    String highVal = calRangeValues[1].split(" ")[0];

                    // Both bounds must be plain integers, otherwise parseInt throws
                    // NumberFormatException.
                    int lowValInt = Integer.parseInt(lowVal);
                    int highValInt = Integer.parseInt(highVal);

                    // Reversed ranges are swapped and the unit is rewritten as " Cal", so the
                    // example shows "Adds", a line break, then "120-250 Cal". Ordered ranges keep
                    // their original remaining text.
                    if (highValInt < lowValInt) {
                        txtCalorie.setText(calQualifier + "\n" + highVal + "-" + lowVal + " Cal");
                    } else {
                        txtCalorie.setText(calQualifier + "\n" + calRangeDetail);
                    }
                } else {
                    txtCalorie.setText(calQualifier + "\n" + calRangeDetail);
                }

            } else {
                // Texts of 12 characters or fewer are shown unchanged on one line.
                txtCalorie.setText(calText);
            }
        }

        // Only an exact zero hides the price; any other value, including a negative one, is shown.
        if (modifier.cost == 0.0) {
            txtCost.setVisibility(View.GONE);
        } else {
            txtCost.setVisibility(View.VISIBLE);
            // Two decimals in the device locale, so 1.5 becomes 1.50 (or 1,50 where the locale
            // uses a decimal comma), which is then placed into R.string.price_pdp.
            String formattedCost = String.format(Locale.getDefault(), "%.2f", modifier.cost);
            txtCost.setText(String.format(modifiersLayout.getContext().getString(R.string.price_pdp), formattedCost));
        }
    }

    /**
     * Collects the names of all nested selections under mod, depth first with each parent before
     * its children, without adding mod's own name. A tree where mod holds A (with child A1) and B
     * yields A, A1, B. A null mod or a null child list adds nothing, and names is appended to,
     * never cleared.
     */
    public void appendMultipleNestedModifierNames(ProductMultipleSelectedModifier mod, List<String> names) {
        if (mod == null || mod.getModifiers() == null) return;
        for (ProductMultipleSelectedModifier modi : mod.getModifiers()) {
            names.add(modi.productModifier.name);
            appendMultipleNestedModifierNames(modi, names);
        }
    }

    /**
     * Same walk as appendMultipleNestedModifierNames, over the single-choice
     * ProductModifierSelected tree.
     */
    public void appendNestedModifierNames(ProductModifierSelected mod, List<String> names) {
        if (mod == null || mod.getModifiers() == null) return;
        for (ProductModifierSelected modi : mod.getModifiers()) {
            names.add(modi.productModifier.name);
            appendNestedModifierNames(modi, names);
        }
    }

    @Override
    public int getItemCount() {
        // One row per modifier.
        return modifiers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Multi-select categories use add-more rows: single-choice rows when at most one pick is
        // allowed or a pick is required, and independent toggle rows otherwise.
        if (multiSelect) {

            if (category.maxSelects == 1 || category.isMandatory) {
                return viewTypeAddMore;
            } else {
                return viewTypeAddMoreMultiSelect;
            }

        } else {
            // Without multiSelect, every branch returns the grid type.
            if (category.maxSelects == 1 && category.modifiers.size() > 1 && !multiSelect) {
                if (category.isMandatory) {
                    return viewTypeGrid;
                }
                return viewTypeGrid;

            } else {
                if (category.isMandatory) {
                    return viewTypeGrid;
                }
                return viewTypeGrid;
            }
        }

    }

    /**
     * Returns the modifier at the single-choice position, or null when none is chosen; relies on
     * selectedPosition being a valid index whenever it is not -1.
     */
    public ProductModifier getSelected() {
        if (selectedPosition != -1) {
            return modifiers.get(selectedPosition);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Branches on the holder's own type, which matches what onCreateViewHolder built, so each
        // cast below holds.
        int viewType = holder.getItemViewType();
        // Base address for modifier images. Each case appends the value of the first metadata
        // entry whose key equals R.string.image_key_name; if no key matches, the base stays as it
        // is.
        String url = "https://www.restaurant.example/-/media/images/food/modifiers/";

        switch (viewType) {
            // Grid rows show name, image, calories and cost; a tap reports the modifier with
            // fromOnclick false and changes no selection state in the adapter.
            case viewTypeGrid:
                ViewHolderGrid gridHolder = (ViewHolderGrid) holder;
                final ProductModifier gmod = modifiers.get(position);
                gridHolder.productName.setText(gmod.name);

                // If the built address lacks R.string.modifier_image_extension, ImageLoader picks
                // an image by the modifier name instead; that also happens when there is no
                // metadata at all.
                if (gmod.metaDataList.size() > 0) {
                    for (int i = 0; i < gmod.metaDataList.size(); i++) {
                        if (gmod.metaDataList.get(i).key.equals(context.getResources().getString(R.string.image_key_name))) {
                            url = url + gmod.metaDataList.get(i).val;
                            break;
                        }
                    }
                    if (url.contains(context.getResources().getString(R.string.modifier_image_extension))) {
                        // Picasso shows the thumbnail placeholder while loading and on failure.
                        Picasso.get().load(url).placeholder(R.drawable.product_placeholder_thumb).error(R.drawable.product_placeholder_thumb).into(gridHolder.productImage);
                    } else {
                        ImageLoader.setImage(gmod.name, gridHolder.productImage);
                    }
                } else {
                    ImageLoader.setImage(gmod.name, gridHolder.productImage);
                }


                bindCaloriesAndCost(gridHolder.calorie, gridHolder.cost, gmod);

                gridHolder.rlMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ComboSelectionListAdapter.this.clickListener.onClickListener(v, gmod, false);
                    }
                });
                break;
            // List rows are filled like grid rows; a tap marks the modifier selected and reports
            // it together with its adapter position.
            case viewTypeList:
                listHolder = (ViewHolderList) holder;
                final ProductModifier lmod = modifiers.get(position);

                listHolder.productName.setText(lmod.name);

                if (lmod.metaDataList.size() > 0) {
                    for (int i = 0; i < lmod.metaDataList.size(); i++) {
                        if (lmod.metaDataList.get(i).key.equals(context.getResources().getString(R.string.image_key_name))) {
                            url = url + lmod.metaDataList.get(i).val;
                            break;
                        }
                    }
                    if (url.contains(context.getResources().getString(R.string.modifier_image_extension))) {
                        Picasso.get().load(url).placeholder(R.drawable.product_placeholder_thumb).error(R.drawable.product_placeholder_thumb).into(listHolder.productImage);
                    } else {
                        ImageLoader.setImage(lmod.name, listHolder.productImage);
                    }
                } else {
                    ImageLoader.setImage(lmod.name, listHolder.productImage);
                }


                bindCaloriesAndCost(listHolder.calorie, listHolder.cost, lmod);

                listHolder.rl_main_multiple_selection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lmod.setSelected(true);
                        // getAdapterPosition is read at tap time rather than using the bound
                        // position, so the value stays correct after items move.
                        ComboSelectionListAdapter.this.clickListener.onClickMultipleItemListener(v, lmod, holder.getAdapterPosition());
                    }
                });

                break;

            // Single-choice rows: the adapter tracks the one chosen row in selectedPosition and
            // mirrors it on the modifier's selected flag and on the check icon.
            case viewTypeAddMore:
                final ViewHolderAddMore addMoreHolderAdapter = (ViewHolderAddMore) holder;
                final ProductModifier addMoremod = modifiers.get(position);

                if (addMoremod.name != null) {
                    // The name is placed into a format resource and rendered as HTML.
                    String cost = String.format(modifiersLayout.getContext().getString(R.string.product_name_combo_add_more_no_cost), addMoremod.name);
                    addMoreHolderAdapter.productName.setText(Html.fromHtml(cost));

                    // Select the default modifier while nothing is selected yet. A row bound again
                    // starts at -1, so another pick that the combo screen holds for this category
                    // counts as a selection too.
                    boolean otherPicked = false;
                    // Checks whether the activity holds a selection for any other modifier in this
                    // list; the result stays false when context is not
                    // ProductNestedComboModifierActivity.
                    for (ProductModifier other : modifiers)
                        otherPicked |= other.modifierId != addMoremod.modifierId && context instanceof ProductNestedComboModifierActivity
                                && ((ProductNestedComboModifierActivity) context).getSelectedModifierWithId(other.modifierId) != null;
                    // Picks a default only when no row is chosen and no other modifier is picked,
                    // then reports it with fromOnclick true, the only call in this adapter that
                    // passes true.
                    if (addMoremod.isDefault && selectedPosition == -1 && !otherPicked) {
                        addMoremod.setSelected(true);
                        addMoreHolderAdapter.img_check.setContentDescription(addMoremod.name);
                        addMoreHolderAdapter.img_check.setSelected(true);
                        addMoreHolderAdapter.productModifierSelected.setVisibility(View.GONE);
                        addMoreHolderAdapter.imgNestedSelected.setVisibility(View.GONE);
                        // Claiming the position makes later default rows and the restore steps
                        // below skip, because both require -1.
                        selectedPosition = holder.getAdapterPosition();
                        clickListener.onClickListener(addMoreHolderAdapter.img_check.getRootView(), addMoremod, true);
                    }
                }

                bindCaloriesAndCost(addMoreHolderAdapter.productDescription, addMoreHolderAdapter.product_cost, addMoremod);
                if (selectedPosition == -1) { // nothing selected yet, so restore a selection the activity already holds for this modifier
                    addMoreHolderAdapter.img_check.setSelected(false);
                    addMoreHolderAdapter.img_check.setContentDescription(modifiersLayout.getContext().getString(R.string.modifier_is_unseleted_content, addMoremod.name));
                    // Nested picks are checked first: if the activity's entry for this modifier
                    // has nested names, they are listed and the row claims the position; otherwise
                    // a plain held entry only checks the row.
                    List<String> names = new ArrayList<>();
                    // context is cast here without a type check, so a different Context type
                    // throws ClassCastException.
                    appendNestedModifierNames(((ProductNestedComboModifierActivity) context).getSelectedModifierWithId(addMoremod.modifierId), names);
                    if (names.size() > 0) {
                        String bothAddOnNames = TextUtils.join(", ", names);
                        addMoreHolderAdapter.productModifierSelected.setText(bothAddOnNames);

                        addMoreHolderAdapter.imgNestedSelected.setVisibility(View.VISIBLE);
                        addMoreHolderAdapter.productModifierSelected.setVisibility(View.VISIBLE);

                        selectedPosition = holder.getAdapterPosition();
                    } else if (((ProductNestedComboModifierActivity) context).getSelectedModifierWithId(addMoremod.modifierId) != null) {
                        addMoreHolderAdapter.img_check.setSelected(true);
                        addMoreHolderAdapter.img_check.setContentDescription(addMoremod.name);
                        addMoreHolderAdapter.imgNestedSelected.setVisibility(View.VISIBLE);

                        selectedPosition = holder.getAdapterPosition();
                    }
                } else if (selectedPosition == holder.getAdapterPosition()) {
                    if (addMoremod.modifierCategories != null) {
                        addMoreHolderAdapter.imgNestedSelected.setVisibility(View.VISIBLE);
                        addMoreHolderAdapter.productModifierSelected.setVisibility(View.VISIBLE);

                        List<String> names = new ArrayList<>();
                        appendNestedModifierNames(((ProductNestedComboModifierActivity) context).getSelectedModifierWithId(addMoremod.modifierId), names);
                        if (names.size() > 0) {
                            String bothAddOnNames = TextUtils.join(", ", names);
                            addMoreHolderAdapter.productModifierSelected.setText(bothAddOnNames);
                            addMoreHolderAdapter.productModifierSelected.setVisibility(View.VISIBLE);
                        }
                    } else {
                        addMoreHolderAdapter.img_check.setSelected(true);
                        addMoreHolderAdapter.img_check.setContentDescription(addMoremod.name);
                        addMoreHolderAdapter.imgNestedSelected.setVisibility(View.GONE);
                    }
                } else {
                    // Every row other than the chosen one is fully reset, because a recycled
                    // holder may still show another row's state.
                    addMoreHolderAdapter.img_check.setSelected(false);
                    addMoreHolderAdapter.img_check.setContentDescription(modifiersLayout.getContext().getString(R.string.modifier_is_unseleted_content, addMoremod.name));
                    addMoreHolderAdapter.imgNestedSelected.setVisibility(View.GONE);
                    addMoreHolderAdapter.productModifierSelected.setVisibility(View.GONE);
                }

                // Parents get an arrow in place of the check; INVISIBLE keeps the check's space in
                // the layout. The row click below decides what to do by which of the two is
                // visible.
                if (addMoremod.modifierCategories != null) {
                    addMoreHolderAdapter.img_check.setVisibility(View.INVISIBLE);
                    addMoreHolderAdapter.imgArrow.setVisibility(View.VISIBLE);
                } else {
                    addMoreHolderAdapter.img_check.setVisibility(View.VISIBLE);
                    addMoreHolderAdapter.imgArrow.setVisibility(View.INVISIBLE);
                }

                // Image loading works as for grid rows.
                if (addMoremod.metaDataList.size() > 0) {
                    for (int i = 0; i < addMoremod.metaDataList.size(); i++) {
                        if (addMoremod.metaDataList.get(i).key.equals(context.getResources().getString(R.string.image_key_name))) {
                            url = url + addMoremod.metaDataList.get(i).val;
                            break;
                        }
                    }
                    if (url.contains(context.getResources().getString(R.string.modifier_image_extension))) {
                        Picasso.get().load(url).placeholder(R.drawable.product_placeholder_thumb).error(R.drawable.product_placeholder_thumb).into(addMoreHolderAdapter.productImage);
                    } else {
                        ImageLoader.setImage(addMoremod.name, addMoreHolderAdapter.productImage);
                    }
                } else {
                    ImageLoader.setImage(addMoremod.name, addMoreHolderAdapter.productImage);
                }

                // Toggles this row. When it becomes the chosen row, the old row is redrawn through
                // notifyItemChanged while selectedPosition still holds the old index, so that row
                // draws unchecked; swapping the two steps would redraw the wrong row.
                addMoreHolderAdapter.img_check.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (selectedPosition != holder.getAdapterPosition()) {
                            addMoremod.setSelected(true);

                            addMoreHolderAdapter.img_check.setContentDescription(addMoremod.name);
                            addMoreHolderAdapter.img_check.setSelected(true);
                            addMoreHolderAdapter.productModifierSelected.setVisibility(View.GONE);
                            addMoreHolderAdapter.imgNestedSelected.setVisibility(View.GONE);

                            notifyItemChanged(selectedPosition);
                            selectedPosition = holder.getAdapterPosition();
                            clickListener.onClickListener(v, addMoremod, false);
                        } else {
                            // Tapping the chosen row again clears it and leaves no selection.
                            addMoremod.setSelected(false);

                            addMoreHolderAdapter.img_check.setContentDescription(modifiersLayout.getContext().getString(R.string.modifier_is_unseleted_content, addMoremod.name));
                            addMoreHolderAdapter.img_check.setSelected(false);
                            addMoreHolderAdapter.productModifierSelected.setVisibility(View.GONE);
                            addMoreHolderAdapter.imgNestedSelected.setVisibility(View.GONE);

                            selectedPosition = -1;
                            notifyItemChanged(selectedPosition);
                            clickListener.onClickListener(v, addMoremod, false);
                        }
                    }
                });

                // The arrow is for parents only: it marks the modifier selected, reports it, shows
                // the nested indicator, then redraws the previous row and makes this one the
                // chosen row.
                addMoreHolderAdapter.imgArrow.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (addMoremod.modifierCategories != null) {
                            addMoremod.setSelected(true);
                            clickListener.onClickListener(v, addMoremod, false);

                            addMoreHolderAdapter.productModifierSelected.setVisibility(View.VISIBLE);
                            addMoreHolderAdapter.imgNestedSelected.setVisibility(View.VISIBLE);

                            notifyItemChanged(selectedPosition);
                            selectedPosition = holder.getAdapterPosition();
                        }
                    }
                });

                // The nested indicator clears this row's selection and reports the modifier.
                addMoreHolderAdapter.imgNestedSelected.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        addMoremod.setSelected(false);

                        addMoreHolderAdapter.img_check.setSelected(false);
                        addMoreHolderAdapter.img_check.setContentDescription(modifiersLayout.getContext().getString(R.string.modifier_is_unseleted_content, addMoremod.name));
                        addMoreHolderAdapter.productModifierSelected.setVisibility(View.GONE);
                        addMoreHolderAdapter.imgNestedSelected.setVisibility(View.GONE);

                        selectedPosition = -1;
                        notifyItemChanged(selectedPosition);
                        clickListener.onClickListener(v, addMoremod, false);
                    }
                });

                // A row tap repeats the arrow action for parents and the check toggle otherwise,
                // reporting the arrow or check view rather than the row itself.
                addMoreHolderAdapter.llMainAddOn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addMoreHolderAdapter.imgArrow.getVisibility() == View.VISIBLE) {
                            if (addMoremod.modifierCategories != null) {
                                addMoremod.setSelected(true);
                                clickListener.onClickListener(addMoreHolderAdapter.imgArrow, addMoremod, false);
                                addMoreHolderAdapter.productModifierSelected.setVisibility(View.VISIBLE);
                                addMoreHolderAdapter.imgNestedSelected.setVisibility(View.VISIBLE);

                                notifyItemChanged(selectedPosition);
                                selectedPosition = holder.getAdapterPosition();
                            }

                        } else if (addMoreHolderAdapter.img_check.getVisibility() == View.VISIBLE) {
                            // Same toggle as a tap on img_check, including redrawing the old row
                            // before selectedPosition changes.
                            if (selectedPosition != holder.getAdapterPosition()) {
                                addMoremod.setSelected(true);

                                addMoreHolderAdapter.img_check.setContentDescription(addMoremod.name);
                                addMoreHolderAdapter.img_check.setSelected(true);
                                addMoreHolderAdapter.productModifierSelected.setVisibility(View.GONE);
                                addMoreHolderAdapter.imgNestedSelected.setVisibility(View.GONE);

                                notifyItemChanged(selectedPosition);
                                selectedPosition = holder.getAdapterPosition();
                                clickListener.onClickListener(addMoreHolderAdapter.img_check, addMoremod, false);
                            } else {
                                addMoremod.setSelected(false);

                                addMoreHolderAdapter.img_check.setContentDescription(modifiersLayout.getContext().getString(R.string.modifier_is_unseleted_content, addMoremod.name));
                                addMoreHolderAdapter.img_check.setSelected(false);
                                addMoreHolderAdapter.productModifierSelected.setVisibility(View.GONE);
                                addMoreHolderAdapter.imgNestedSelected.setVisibility(View.GONE);

                                selectedPosition = -1;
                                notifyItemChanged(selectedPosition);
                                clickListener.onClickListener(addMoreHolderAdapter.img_check, addMoremod, false);
                            }
                        }
                    }
                });

                break;
            // Multi-select rows: each modifier keeps its own selected flag, so several rows can be
            // on at once.
            case viewTypeAddMoreMultiSelect:
                final ViewHolderAddMoreMultiSelect listHolderAddMoreMultiSelect = (ViewHolderAddMoreMultiSelect) holder;
                final ProductModifier modifier = modifiers.get(position);

                if (modifier.name != null) {
                    String cost = String.format(modifiersLayout.getContext().getString(R.string.product_name_combo_add_more_no_cost), modifier.name);
                    listHolderAddMoreMultiSelect.productName.setText(Html.fromHtml(cost));
                }

                bindCaloriesAndCost(listHolderAddMoreMultiSelect.productDescription, listHolderAddMoreMultiSelect.product_cost, modifier);

                if (modifier.modifierCategories != null) {
                    listHolderAddMoreMultiSelect.img_check.setVisibility(View.INVISIBLE);
                    listHolderAddMoreMultiSelect.imgArrow.setVisibility(View.VISIBLE);
                } else {
                    listHolderAddMoreMultiSelect.img_check.setVisibility(View.VISIBLE);
                    listHolderAddMoreMultiSelect.imgArrow.setVisibility(View.INVISIBLE);
                }

                // A row counts as chosen if its flag is set, if its position equals
                // selectedPosition, or if its id is in selectedModifierIds. Binding then writes
                // the flag back to the modifier, so ids taken from the list become model
                // selections when the row is first shown.
                if (modifier.isSelected() || ((selectedPosition == holder.getAdapterPosition()) || selectedModifierIds.contains(modifier.modifierId))) {

                    if (modifier.modifierCategories != null) {  /// This modifier is a parent modifier
                        listHolderAddMoreMultiSelect.imgNestedSelected.setSelected(true);
                        modifier.setSelected(true);
                        listHolderAddMoreMultiSelect.imgNestedSelected.setVisibility(View.VISIBLE);

                        List<String> names = new ArrayList<>();
                        // Names come from the activity's multiple-selection tree for this
                        // modifier, and none are shown when it has no nested picks.
                        appendMultipleNestedModifierNames(((ProductNestedComboModifierActivity) context).getMultipleSelectedModifierWithId(modifier.modifierId), names);

                        if (names.size() > 0) {
                            String bothAddOnNames = TextUtils.join(", ", names);
                            listHolderAddMoreMultiSelect.productModifierSelected.setText(bothAddOnNames);
                            listHolderAddMoreMultiSelect.productModifierSelected.setVisibility(View.VISIBLE);
                        }

                    } else {
                        listHolderAddMoreMultiSelect.img_check.setSelected(true);
                        listHolderAddMoreMultiSelect.img_check.setContentDescription(modifier.name);
                        modifier.setSelected(true);
                    }

                } else {
                    // Unchosen rows are reset for reuse: the nested indicator and names are
                    // hidden, parents clear the indicator and plain rows clear the check.
                    listHolderAddMoreMultiSelect.imgNestedSelected.setVisibility(View.GONE);
                    listHolderAddMoreMultiSelect.productModifierSelected.setVisibility(View.GONE);
                    if (modifier.modifierCategories != null) {  /// This modifier is a parent modifier
                        listHolderAddMoreMultiSelect.imgNestedSelected.setSelected(false);
                    } else {
                        listHolderAddMoreMultiSelect.img_check.setSelected(false);
                        listHolderAddMoreMultiSelect.img_check.setContentDescription(modifiersLayout.getContext().getString(R.string.modifier_is_unseleted_content, modifier.name));
                    }
                }

                if (modifier.metaDataList.size() > 0) {
                    for (int i = 0; i < modifier.metaDataList.size(); i++) {
                        if (modifier.metaDataList.get(i).key.equals(context.getResources().getString(R.string.image_key_name))) {
                            url = url + modifier.metaDataList.get(i).val;
                            break;
                        }
                    }
                    if (url.contains(context.getResources().getString(R.string.modifier_image_extension))) {
                        // For this row kind, the error drawable is card_loading rather than the
                        // thumbnail placeholder.
                        Picasso.get().load(url).placeholder(R.drawable.product_placeholder_thumb).error(R.drawable.card_loading).into(listHolderAddMoreMultiSelect.productImage);
                    } else {
                        ImageLoader.setImage(modifier.name, listHolderAddMoreMultiSelect.productImage);
                    }
                } else {
                    ImageLoader.setImage(modifier.name, listHolderAddMoreMultiSelect.productImage);
                }

                List<String> nestedNames = new ArrayList<>();
                appendNestedModifierNames(((ProductNestedComboModifierActivity) context).getSelectedModifierWithId(modifier.modifierId), nestedNames);

                // The nested indicator flips this modifier's flag and the indicator with it, then
                // reports the modifier with its adapter position.
                listHolderAddMoreMultiSelect.imgNestedSelected.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (modifier.isSelected()) {
                            modifier.setSelected(false);
                            listHolderAddMoreMultiSelect.imgNestedSelected.setSelected(false);
                            listHolderAddMoreMultiSelect.imgNestedSelected.setContentDescription(modifiersLayout.getContext().getString(R.string.modifier_is_unseleted_content, modifier.name));
                            listHolderAddMoreMultiSelect.imgNestedSelected.setVisibility(View.GONE);
                            listHolderAddMoreMultiSelect.productModifierSelected.setVisibility(View.GONE);
                        } else {
                            modifier.setSelected(true);
                            listHolderAddMoreMultiSelect.imgNestedSelected.setSelected(true);
                            listHolderAddMoreMultiSelect.imgNestedSelected.setContentDescription(modifier.name);
                            listHolderAddMoreMultiSelect.imgNestedSelected.setVisibility(View.VISIBLE);
                            listHolderAddMoreMultiSelect.productModifierSelected.setVisibility(View.VISIBLE);
                        }
                        clickListener.onClickCustomizeMultipleItemListener(v, modifier, listHolderAddMoreMultiSelect.getAdapterPosition());

                    }
                });

                // Arrow taps on parents mark them selected and report them through
                // onClickMultipleItemListener.
                listHolderAddMoreMultiSelect.imgArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (modifier.modifierCategories != null) {
                            modifier.setSelected(true);
                            clickListener.onClickMultipleItemListener(v, modifier, holder.getAdapterPosition());
                        }
                    }
                });

                listHolderAddMoreMultiSelect.llMainAddOn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { // Click on the entire row
                        // While the arrow is visible, a row tap acts like a tap on the arrow.
                        if (listHolderAddMoreMultiSelect.imgArrow.getVisibility() == View.VISIBLE) {
                            if (modifier.modifierCategories != null) {
                                modifier.setSelected(true);
                                clickListener.onClickMultipleItemListener(listHolderAddMoreMultiSelect.imgArrow, modifier, holder.getAdapterPosition());
                            }
                        } else if (modifier.modifierCategories != null) {
                            // Parent rows without a visible arrow toggle the nested indicator, and
                            // selecting is allowed only while hasRoomForSelection is true. With
                            // maxSelects 2 and two already on, nothing changes, but the listener
                            // is still called.
                            listHolderAddMoreMultiSelect.productModifierSelected.setVisibility(View.VISIBLE);
                            if (modifier.isSelected()) {
                                modifier.setSelected(false);
                                listHolderAddMoreMultiSelect.imgNestedSelected.setSelected(false);
                                listHolderAddMoreMultiSelect.imgNestedSelected.announceForAccessibility(modifiersLayout.getContext().getString(R.string.modifier_is_unseleted_content, modifier.name));
                                listHolderAddMoreMultiSelect.imgNestedSelected.setVisibility(View.GONE);
                            } else if (hasRoomForSelection()) {
                                modifier.setSelected(true);
                                listHolderAddMoreMultiSelect.imgNestedSelected.setSelected(true);
                                listHolderAddMoreMultiSelect.imgNestedSelected.announceForAccessibility(modifier.name);
                                listHolderAddMoreMultiSelect.imgNestedSelected.setVisibility(View.VISIBLE);
                            }
                            clickListener.onClickCustomizeMultipleItemListener(v, modifier, listHolderAddMoreMultiSelect.getAdapterPosition());
                        } else {
                            // Plain rows hide the nested parts and toggle the check under the same
                            // cap; each change is announced for accessibility.
                            listHolderAddMoreMultiSelect.productModifierSelected.setVisibility(View.GONE);
                            listHolderAddMoreMultiSelect.imgNestedSelected.setVisibility(View.GONE);
                            if (modifier.isSelected()) {
                                modifier.setSelected(false);
                                listHolderAddMoreMultiSelect.img_check.setSelected(false);
                                listHolderAddMoreMultiSelect.img_check.announceForAccessibility(modifiersLayout.getContext().getString(R.string.modifier_is_unseleted_content, modifier.name));
                            } else if (hasRoomForSelection()) {
                                modifier.setSelected(true);
                                listHolderAddMoreMultiSelect.img_check.announceForAccessibility(modifier.name);
                                listHolderAddMoreMultiSelect.img_check.setSelected(true);
                            }
                            clickListener.onClickCustomizeMultipleItemListener(v, modifier, listHolderAddMoreMultiSelect.getAdapterPosition());
                        }
                    }
                });
                break;
        }

    }

    /**
     * Inflates the layout for the type from getItemViewType; both add-more types use the same row
     * layout with different holder classes. An unknown type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        switch (viewType) {
            case viewTypeGrid:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_product_combo_selection, parent, false);
                return new ViewHolderGrid(v);
            case viewTypeList:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_product_combo_multiple_selection, parent, false);
                return new ViewHolderList(v);
            case viewTypeAddMore:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_customize_add_some_item_view, parent, false);
                return new ViewHolderAddMore(v);
            case viewTypeAddMoreMultiSelect:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_customize_add_some_item_view, parent, false);
                return new ViewHolderAddMoreMultiSelect(v);
        }
        return null;
    }

    /**
     * Holder for list rows; its cost and calorie ids differ from those in the grid row.
     */
    public static class ViewHolderList extends RecyclerView.ViewHolder {
        public ImageView productImage;
        public TextView productName, calorie, cost, productDescription, productModifierSelected;
        public RelativeLayout rl_main_multiple_selection;

        public ViewHolderList(View itemView) {
            super(itemView);
            this.productImage = (ImageView) itemView.findViewById(R.id.productImage);
            this.productName = (TextView) itemView.findViewById(R.id.productName);
            this.productDescription = (TextView) itemView.findViewById(R.id.productDescription);
            this.rl_main_multiple_selection = (RelativeLayout) itemView.findViewById(R.id.rl_main_multiple_selection);
            this.cost = (TextView) itemView.findViewById(R.id.combo_multi_cost);
            this.calorie = (TextView) itemView.findViewById(R.id.combo_multi_calorie);
        }
    }

    /**
     * Holder for grid rows, with the whole row rl_main as the tap target.
     */
    public static class ViewHolderGrid extends RecyclerView.ViewHolder {
        public ImageView productImage;
        public TextView productName, calorie, cost, productDescription;
        public RelativeLayout rlMain;

        public ViewHolderGrid(View itemView) {
            super(itemView);
            this.productImage = (ImageView) itemView.findViewById(R.id.productImage);
            this.productName = (TextView) itemView.findViewById(R.id.productName);
            this.productDescription = (TextView) itemView.findViewById(R.id.productDescription);
            this.rlMain = (RelativeLayout) itemView.findViewById(R.id.rl_main);
            this.cost = (TextView) itemView.findViewById(R.id.combo_cost);
            this.calorie = (TextView) itemView.findViewById(R.id.combo_calorie);
        }
    }

    /**
     * Holder for single-choice add-more rows; img_check and imgArrow swap visibility depending on
     * whether the modifier has nested categories.
     */
    public static class ViewHolderAddMore extends RecyclerView.ViewHolder {
        public ImageView img_check, productImage, imgArrow, imgNestedSelected;
        public TextView product_cost, productName, productDescription, productModifierSelected;
        public RadioButton radioButton;
        public ConstraintLayout llMainAddOn;

        public ViewHolderAddMore(View itemView) {
            super(itemView);
            this.productImage = (ImageView) itemView.findViewById(R.id.product_image);
            this.productName = (TextView) itemView.findViewById(R.id.product_name);
            this.productDescription = (TextView) itemView.findViewById(R.id.product_options);
            this.product_cost = (TextView) itemView.findViewById(R.id.product_cost);
            this.img_check = (ImageView) itemView.findViewById(R.id.img_check);
            this.radioButton = (RadioButton) itemView.findViewById(R.id.radioButton);
            this.llMainAddOn = (ConstraintLayout) itemView.findViewById(R.id.llMainAddOn);
            this.productModifierSelected = (TextView) itemView.findViewById(R.id.productModifierSelected);
            this.imgArrow = (ImageView) itemView.findViewById(R.id.img_arrow_right);
            this.imgNestedSelected = (ImageView) itemView.findViewById(R.id.img_nested_check);
        }
    }

    /**
     * Holder for multi-select rows; it looks up the same ids as ViewHolderAddMore because both
     * inflate the same layout.
     */
    public static class ViewHolderAddMoreMultiSelect extends RecyclerView.ViewHolder {
        public ImageView img_check, productImage, imgArrow, imgNestedSelected;
        public TextView product_cost, productName, productDescription, productModifierSelected;
        public RadioButton radioButton;
        public ConstraintLayout llMainAddOn;

        public ViewHolderAddMoreMultiSelect(View itemView) {
            super(itemView);
            this.productImage = (ImageView) itemView.findViewById(R.id.product_image);
            this.productName = (TextView) itemView.findViewById(R.id.product_name);
            this.productDescription = (TextView) itemView.findViewById(R.id.product_options);
            this.product_cost = (TextView) itemView.findViewById(R.id.product_cost);
            this.img_check = (ImageView) itemView.findViewById(R.id.img_check);
            this.radioButton = (RadioButton) itemView.findViewById(R.id.radioButton);
            this.llMainAddOn = (ConstraintLayout) itemView.findViewById(R.id.llMainAddOn);
            this.productModifierSelected = (TextView) itemView.findViewById(R.id.productModifierSelected);
            this.imgArrow = (ImageView) itemView.findViewById(R.id.img_arrow_right);
            this.imgNestedSelected = (ImageView) itemView.findViewById(R.id.img_nested_check);
        }
    }

    /**
     * Callbacks to the screen: onClickListener serves grid taps and single-choice changes,
     * onClickMultipleItemListener serves list taps and multi-select arrows, and
     * onClickCustomizeMultipleItemListener serves multi-select toggles.
     */
    public interface OnItemClickListener {
        /**
         * fromOnclick is true only for the automatic default pick made during binding; user taps
         * pass false.
         */
        void onClickListener(View v, ProductModifier modifier, boolean fromOnclick);

        void onClickMultipleItemListener(View v, ProductModifier modifier, int position);

        void onClickCustomizeMultipleItemListener(View v, ProductModifier modifier, int position);
    }
}
