/*
 * Renders a vertical list with one row per modifier category of a combo product. Each row holds a
 * header, a nested three-column grid of that category's modifiers (a ComboSelectionListAdapter), a
 * required-label state and a summary of the modifier currently chosen for the category. Almost
 * every decision reads from or writes to the shared ProductModifiersLayout: it reports selected
 * counts, names, costs, images and missing categories, and it receives add, remove and customize
 * actions. Clicks in the nested grid are routed by view id, either straight to that layout or out
 * through OnItemClickListener. The selectedIds list is shared and consumed during binding, so
 * binding order decides which category gets which preselected modifier.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;

import java.util.ArrayList;
import java.util.List;

public class ProductComboOptionListAdapter extends RecyclerView.Adapter<ProductComboOptionListAdapter.ViewHolder> {
    private final List<ProductModifierCategory> categories;
    private final ProductModifiersLayout modifiersLayout;
    private NestedScrollView scrollView;
    private final boolean showErrors;
    /**
     * One-shot flag. It is set by the first constructor and cleared after the first scroll, so
     * later binds of row 0 do not move the NestedScrollView again.
     */
    private boolean scrollPending;
    private final boolean fullWidthRows;
    /**
     * Replaced on every bind, so it refers only to the grid adapter of the most recently bound
     * row.
     */
    private ComboSelectionListAdapter comboSelectionAdapter;
    private final OnItemClickListener listener;
    /**
     * Ids of preselected modifiers. The list passed in is mutated, because each bind removes the
     * id it matches.
     */
    private final List<Long> selectedIds;
    /**
     * Category ids whose required label is painted red when showErrors is false.
     */
    private final ArrayList<Long> errorCategoryIds;
    private final Context context;

    /**
     * Variant that can scroll to errors: scrollView and scrollPending let the first bind of row 0
     * move the scroll position to the required label.
     */
    public ProductComboOptionListAdapter(
            Context context,
            ProductModifiersLayout modifiersLayout,
            List<ProductModifierCategory> categories,
            boolean fullWidthRows,
            boolean showErrors,
            NestedScrollView scrollView,
            boolean scrollPending, List<Long> selectedIds, ArrayList<Long> errorCategoryIds, OnItemClickListener listener) {
        this.categories = categories;
        this.modifiersLayout = modifiersLayout;
        this.fullWidthRows = fullWidthRows;
        this.showErrors = showErrors;
        this.scrollView = scrollView;
        this.scrollPending = scrollPending;
        this.listener = listener;
        this.selectedIds = selectedIds;
        this.errorCategoryIds = errorCategoryIds;
        this.context = context;

    }
    /**
     * Variant without scrolling: scrollView stays null and scrollPending stays false, so the
     * scroll step in onBindViewHolder never runs.
     */
    public ProductComboOptionListAdapter(
            Context context,
            ProductModifiersLayout modifiersLayout,
            List<ProductModifierCategory> categories,
            boolean fullWidthRows,
            boolean showErrors, List<Long> selectedIds, ArrayList<Long> errorCategoryIds, OnItemClickListener listener) {
        this.categories = categories;
        this.modifiersLayout = modifiersLayout;
        this.fullWidthRows = fullWidthRows;
        this.showErrors = showErrors;
        this.listener = listener;
        this.selectedIds = selectedIds;
        this.errorCategoryIds = errorCategoryIds;
        this.context = context;

    }
    /**
     * Callbacks for nested grid clicks that this adapter does not hand to ProductModifiersLayout
     * itself; both receive the category that owns the modifier.
     */
    public interface OnItemClickListener {
        void onClickListener(View view, ProductModifier item, ProductModifierCategory category, int position, boolean isChecked);
        void onClickMultipleItemListener(View customizeButton, ProductModifier modifier, ProductModifierCategory category, int position);

    }
    // Returns the index of the first modifier matching a selected id and removes that id from the list
    private int removeSelectedModifierIndex(List<ProductModifier> modifierList,  List<Long> selectedIds) {
        // With null selectedIds nothing is consumed and -1 comes back. The outer loop runs over
        // selectedIds, so the earliest id that matches anything wins, and j is the first modifier
        // carrying that id.
        if (selectedIds != null) {
            for (int i = 0; i < selectedIds.size(); i++) {
                for (int j = 0; j < modifierList.size(); j++) {
                    if (selectedIds.get(i) == modifierList.get(j).modifierId) {
                        // Removing the id keeps it from being matched again when a later category
                        // is bound.
                        selectedIds.remove(i);
                        return j;
                    }
                }
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // One row per category, including categories that have no modifiers.
        return categories.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductModifierCategory category = categories.get(position);

        holder.sectionHeaderText.setText(category.name);
        // A category with no modifiers keeps its row but hides the header text.
        if (category.modifiers.isEmpty()){
            holder.sectionHeaderText.setVisibility(View.GONE);
        }else {
            holder.sectionHeaderText.setVisibility(View.VISIBLE);
        }


        // The nested adapter gets this category's preselected index, or -1, together with the
        // selectedIds list that has already been shortened.
        comboSelectionAdapter = new ComboSelectionListAdapter(
                context,
                modifiersLayout,
                category,
                category.modifiers, fullWidthRows, removeSelectedModifierIndex(category.modifiers, selectedIds) ,selectedIds ,new ComboSelectionListAdapter.OnItemClickListener() {
            @Override
            public void onClickCustomizeMultipleItemListener(View view, ProductModifier modifier, int position) {
                listener.onClickMultipleItemListener(view, modifier, category, position);
            }

            @Override
            public void onClickListener(View v, ProductModifier item, boolean isChecked) {
                // Routing is by view id. Customize and main-row clicks go to
                // ProductModifiersLayout, while check and arrow clicks leave through listener with
                // holder.getAdapterPosition(), which is the row's current position rather than its
                // position at bind time.
                if (v.getId() == R.id.btn_customize) {
                    modifiersLayout.productModifierItem(v, category, item, true);
                } else if (v.getId() == R.id.rl_main) {
                    modifiersLayout.addProductModifier(v, item, category, 1);
                } else if (v.getId() == R.id.img_nested_check) {
                    listener.onClickListener(v, item, category, holder.getAdapterPosition(), isChecked);
                } else if (v.getId() == R.id.ll_remove_multiple_section) {
                    modifiersLayout.removeMultipleProductCategory(v, item);
                }else if (v.getId() == R.id.img_arrow_right) {
                    listener.onClickListener(v, item, category, holder.getAdapterPosition(), isChecked);
                }else if (v.getId() == R.id.img_check) {
                    listener.onClickListener(v, item, category, holder.getAdapterPosition(), isChecked);
                }
            }

            @Override
            public void onClickMultipleItemListener(View view, ProductModifier modifier, int position) {
                // Here position is the modifier's index inside the nested grid, not this adapter's
                // row position; the arrow click always reports isChecked as false.
                if (view.getId() == R.id.rl_main_multiple_selection ) {
                    modifiersLayout.addOptionalProductModifier(view, modifier, category, 1, position );
                } else if (view.getId() == R.id.img_arrow_right) {
                    listener.onClickListener(view, modifier, category, position, false);
                }
            }
        });

        // Three spans per line. With fullWidthRows every cell takes all three, giving one modifier
        // per line; otherwise each cell takes one, giving three per line.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(modifiersLayout.activity, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if (fullWidthRows)
                    return 3;
                return 1;
            }
        });
        holder.recyclerView.setLayoutManager(gridLayoutManager);
        holder.recyclerView.setAdapter(comboSelectionAdapter);

        // The grid and customize button hide once a multi-select category reaches its limit. For
        // example, maxSelects 2 with 2 selected hides them, while maxSelects 1 never hides them.
        int category1 = category.maxSelects;
        if (category1 > 1 && category1 <= modifiersLayout.getSelectedModifierCount(category.modifierCategoryId)) {
            holder.recyclerView.setVisibility(View.GONE);
            holder.customizeButton.setVisibility(View.GONE);
        }
        else {
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.customizeButton.setVisibility(View.VISIBLE);
        }
        // Mandatory categories show the required label and its layout whether or not they are
        // listed as missing; optional categories hide both.
        if (category.isMandatory && (modifiersLayout.missingCategoryIds.contains(category.modifierCategoryId))) {
            holder.requiredLabel.setSelected(true);
            holder.requiredLabel.setVisibility(View.VISIBLE);
            holder.requiredLayout.setVisibility(View.VISIBLE);

        }
        else if (category.isMandatory) {
            holder.requiredLabel.setSelected(true);
            holder.requiredLabel.setVisibility(View.VISIBLE);
            holder.requiredLayout.setVisibility(View.VISIBLE);
        }
        else {
            holder.requiredLabel.setVisibility(View.GONE);
            holder.requiredLayout.setVisibility(View.GONE);
        }

        if (showErrors) {
            // The scroll runs only while binding row 0, and at most once. It reads the label's
            // on-screen location and scrolls to its x and 500 pixels below its y.
            if (scrollPending) {
                if (position == 0) {
                    int[] location = new int[2];
                    holder.requiredLabel.getLocationOnScreen(location);

                    int x = location[0];
                    int y = location[1];

                    scrollView.scrollTo( x, y + 500);
                    scrollPending = false;
                }
            }
            // With showErrors, every row's required label gets the red bold italic style,
            // whichever category it belongs to.
            holder.requiredLabel.setTextColor(ContextCompat.getColor(modifiersLayout.getContext(), R.color.red1));
            Typeface font = ResourcesCompat.getFont(context, R.font.montserrat_bold);
            holder.requiredLabel.setTypeface(font, Typeface.ITALIC);

        }
        else if ( errorCategoryIds != null && errorCategoryIds.size() > 0 && errorCategoryIds.contains(category.modifierCategoryId)  ) {
            holder.requiredLabel.setTextColor(ContextCompat.getColor(modifiersLayout.getContext(), R.color.red1));
            Typeface font = ResourcesCompat.getFont(context, R.font.montserrat_bold);
            holder.requiredLabel.setTypeface(font, Typeface.ITALIC);
        }
        else {
            // In this case only the text color is set; the typeface is left as the row last had
            // it.
            holder.requiredLabel.setTextColor(ContextCompat.getColor(modifiersLayout.getContext(), R.color.colorGrey8));

        }
        // The name, cost and image are rewritten from this category's selected modifier name, and
        // cleared when it has none.
        String selectedModifierName = "";
        selectedModifierName = modifiersLayout.getSelectedModifierName(category.modifierCategoryId);
        if (!selectedModifierName.isEmpty()) {
            holder.productName.setText(selectedModifierName);
            double extraCost = modifiersLayout.getModifierExtraCost(category.modifierCategoryId);
            // A zero extra cost hides the cost line. Otherwise the amount is formatted with at
            // least two fraction digits, inserted into a string resource and rendered as HTML.
            if (extraCost != 0) {
                holder.costText.setVisibility(View.VISIBLE);
                String formattedCost = FormatterMap.getStringWithMinFractionDigits(extraCost, 2);
                String costTextPrefixed = String.format(modifiersLayout.getContext().getString(R.string.product_cost_selected_multiple), formattedCost);
                holder.costText.setText(Html.fromHtml(costTextPrefixed));
            } else {
                holder.costText.setVisibility(View.GONE);
            }
                String url = modifiersLayout.getModifierUpdatedImage(category.modifierCategoryId);
                if(url.contains(modifiersLayout.getContext().getResources().getString(R.string.modifier_image_extension))) //load the image only when the URL has the expected image extension
                {
                    Picasso picasso = Picasso.get();
                    String imageToLoad = url;
                    picasso.load(imageToLoad).placeholder(R.drawable.product_placeholder_thumb).error(R.drawable.product_placeholder_thumb).into(holder.productImage);
                }
                else { //otherwise show the placeholder image
                Bitmap bm = BitmapFactory.decodeResource(modifiersLayout.getContext().getResources(), R.drawable.product_placeholder_thumb);
                holder.productImage.setImageBitmap(bm);
            }

        }
        else {
            holder.productName.setText("");
            holder.costText.setVisibility(View.GONE);
            // Cancelling any pending Picasso load for this recycled ImageView stops a late result
            // from replacing the placeholder.
            Picasso.get().cancelRequest(holder.productImage);
            holder.productImage.setImageResource(R.drawable.product_placeholder_thumb);
        }
        // Listeners are set again on every bind so that they capture the category this holder now
        // shows.
        holder.removeSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifiersLayout.removedMultipleSelectionModifier(v ,category.modifierCategoryId );
            }
        });
        holder.customizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifiersLayout.multipleSelectCustomButton(v ,category );

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // All rows share one layout, so viewType is ignored.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_section_new, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up each child view once per inflated row, so binding does not search the hierarchy
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView sectionHeaderText;
        TextView requiredLabel;
        TextView optionalLabel;
        RecyclerView recyclerView;
        LinearLayoutCompat requiredLayout;
        TextView subTitle;
        LinearLayoutCompat mainLayout;
        TextView productName;
        ImageView productImage;
        TextView costText;
        TextView selectedModifierText;
        LinearLayoutCompat removeSection;
        Button customizeButton;

        public ViewHolder(View itemView) {
            super(itemView);
            sectionHeaderText = itemView.findViewById(R.id.sectionHeaderText);
            requiredLabel = itemView.findViewById(R.id.required);
            optionalLabel = itemView.findViewById(R.id.optional);
            recyclerView = itemView.findViewById(R.id.recycleview_selection_item);
            requiredLayout = itemView.findViewById(R.id.ll_required);
            subTitle = itemView.findViewById(R.id.text_sub_title);
            mainLayout = itemView .findViewById(R.id.ll_main);
            productName = itemView.findViewById(R.id.product_name);
            productImage = itemView.findViewById(R.id.product_image);
            costText = itemView.findViewById(R.id.cost);
            selectedModifierText = itemView.findViewById(R.id.productModifierSelected);
            removeSection = itemView.findViewById(R.id.ll_remove_multiple_section);
            customizeButton = itemView.findViewById(R.id.btn_customize);
        }
    }
}
