/*
 * Feeds a RecyclerView with the modifiers chosen for a product, one row each, from a list shared
 * with its caller. For each row it asks the ProductModifiersLayout for the saved selection under
 * that modifier's id. It walks that selection's nested choices to build a comma-joined name line,
 * a cost line and an image, and shows a customize button when further choices exist or can be
 * made. Taps on the remove area and on the customize button both go to one ModifierClickListener,
 * which gets the view, current position, modifier and category.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ProductYourSideAdapter extends RecyclerView.Adapter<ProductYourSideAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied; every element must be a ProductModifierSelected, since
     * onBindViewHolder casts it, and its size is the item count.
     */
    private final List selectedModifiers;
    private final ModifierClickListener clickListener;
    /**
     * Source of nested selections, looked up by modifierId, and of the Context used for resources.
     */
    private final ProductModifiersLayout modifiersLayout;

    public ProductYourSideAdapter(ProductModifiersLayout modifiersLayout,
                                  List<ProductModifierSelected> selectedModifierList,
                                  ModifierClickListener clickListener) {
        this.selectedModifiers = selectedModifierList;
        this.clickListener = clickListener;
        this.modifiersLayout = modifiersLayout;
    }

    /**
     * Adds the cost of the direct children of the given selection only, not their own children. A
     * null selection or null child list gives 0; children costing 0.5 and 1.25 give 1.75.
     */
    public double addNestedModifierCost(ProductModifierSelected modifierWithId) {
        double totalcost = 0;
        if (modifierWithId != null) {
            if (modifierWithId.getModifiers() != null) {
                for (ProductModifierSelected selected : modifierWithId.getModifiers()) {
                    totalcost += selected.productModifier.cost;
                }
            }
        }
        return totalcost;
    }

    /**
     * Collects nested modifiers depth first, each child before its own children: for a selection
     * with children B (holding C) and D the list gets B, C, D. Appends to the caller's list rather
     * than clearing it.
     */
    public void appendNestedModifier(ProductModifierSelected modifierWithId, List<ProductModifier> productModifiers) {
        if (modifierWithId != null) {
            if (modifierWithId.getModifiers() != null) {
                for (ProductModifierSelected selected : modifierWithId.getModifiers()) {
                    productModifiers.add(selected.productModifier);
                    appendNestedModifier(selected, productModifiers);
                }
            }
        }
    }

    /**
     * Same walk as appendNestedModifier, adding names instead, so for one selection both lists
     * line up index by index; the images parameter receives names.
     */
    public void appendNestedModifierNames(ProductModifierSelected modifierWithId, List<String> images) {
        if (modifierWithId != null) {
            if (modifierWithId.getModifiers() != null) {
                for (ProductModifierSelected selected : modifierWithId.getModifiers()) {
                    images.add(selected.productModifier.name);
                    appendNestedModifierNames(selected, images);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return selectedModifiers.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The row data: the chosen modifier and the category it was picked from, both passed on to
        // the click listener.
        final ProductModifier productModifier = ((ProductModifierSelected) selectedModifiers.get(position)).productModifier;
        final ProductModifierCategory category = ((ProductModifierSelected) selectedModifiers.get(position)).category;

        holder.productName.setText(productModifier.name);

        String calories = productModifier.getCalories();
        // When the modifier changes its parent's calorie count, the text gets a word for the
        // direction, so a value v becomes Adds v or Subtracts v.
        if (productModifier.adjustsParentCalories()) {
            calories = productModifier.addCaloriesToParent() ? "Adds " + calories : "Subtracts " + calories;
        }
        if (!calories.isEmpty()) {
            holder.productDescription.setVisibility(View.VISIBLE);
            holder.productDescription.setText(calories);
        } else {
            holder.productDescription.setVisibility(View.GONE);
        }

        // The remove area is always shown here. Both listeners send the same arguments, so the
        // receiver tells the taps apart by the view passed in; getAdapterPosition is read at tap
        // time, so it follows moves and can be RecyclerView.NO_POSITION once the row is gone.
        holder.ll_remove.setVisibility(View.VISIBLE);
        holder.ll_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClickListener(v, holder.getAdapterPosition(), productModifier, category);
            }
        });
        holder.btnCustomize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClickListener(v, holder.getAdapterPosition(), productModifier, category);
            }
        });

        // Names of every nested choice saved for this modifier, deeper levels included; an empty
        // list means nothing nested was chosen.
        List<String> modifierNamesList = new ArrayList<>();
        ProductModifierSelected selectedModifierWithIdParent = modifiersLayout.getSelectedModifierWithId(productModifier.modifierId);
        appendNestedModifierNames(selectedModifierWithIdParent, modifierNamesList);
        String productCost = "";

        // Only a positive own cost is shown; zero leaves productCost empty, which picks a branch
        // in the display cases below.
        if (productModifier.cost > 0) {
            productCost = FormatterMap.getStringWithMinFractionDigits(productModifier.cost, 2);
        }

        String productName = "";

        Bitmap bitmap;

        // Base path for modifier images; a matching metadata entry appends its value, and if none
        // matches the path stays as is and the extension test below decides.
        String url = "https://images.example/-/media/images/food/modifiers/";
        // Something nested was chosen, so the button is shown and the name line joins all nested
        // names, for example B, C, D. The image comes from the first nested modifier in that
        // order.
        if (modifierNamesList.size() > 0) {
            holder.btnCustomize.setVisibility(View.VISIBLE);
            productName = TextUtils.join(", ", modifierNamesList);
            List<ProductModifier> productModifiersList = new ArrayList<>();
            ProductModifierSelected selectedModifierWithId = modifiersLayout.getSelectedModifierWithId(productModifier.modifierId);
            appendNestedModifier(selectedModifierWithId, productModifiersList);

            if (productModifiersList.size() > 0) {
                ProductModifier firstNestedModifier = productModifiersList.get(0);

                if (firstNestedModifier.metaDataList.size() > 0) {
                    // The first metadata entry whose key equals the image_key_name string wins;
                    // later ones are skipped by the break.
                    for (int i = 0; i < firstNestedModifier.metaDataList.size(); i++) {
                        if (firstNestedModifier.metaDataList.get(i).key.equals(modifiersLayout.getContext().getResources().getString(R.string.image_key_name))) {
                            url = "https://images.example/-/media/images/food/modifiers/" + firstNestedModifier.metaDataList.get(i).val;
                            break;
                        }
                    }

                    // Picasso loads the URL only when it contains the modifier_image_extension
                    // string, with the thumb placeholder while loading and on error; otherwise
                    // ImageLoader.setImage is given this row's own modifier name, not the nested
                    // one's.
                    if (url.contains(modifiersLayout.getContext().getResources().getString(R.string.modifier_image_extension))) {
                        Picasso.get()
                                .load(url).placeholder(R.drawable.product_placeholder_thumb)
                                .error(R.drawable.product_placeholder_thumb).into(holder.productImage);
                    } else {
                        ImageLoader.setImage(productModifier.name, holder.productImage);
                    }
                } else {
                    ImageLoader.setImage(productModifier.name, holder.productImage);
                }
            }
            else {
                bitmap = BitmapFactory.decodeResource(modifiersLayout.getContext().getResources(),
                        R.drawable.product_placeholder_thumb);
                holder.productImage.setImageBitmap(bitmap);
            }

        } else {

            // No nested choices yet: the button shows only when the modifier has at least one
            // category to choose from, and a null or empty list hides it. Each path sets its
            // visibility because recycled holders keep old state.
            if (productModifier.modifierCategories != null) {
                if (productModifier.modifierCategories.size() > 0) {
                    holder.btnCustomize.setVisibility(View.VISIBLE);
                } else {
                    holder.btnCustomize.setVisibility(View.GONE);
                }
            } else {
                holder.btnCustomize.setVisibility(View.GONE);
            }

            // Same image lookup as above, on this modifier's own metadata.
            if (productModifier.metaDataList.size() > 0) {
                for (int i = 0; i < productModifier.metaDataList.size(); i++) {
                    if (productModifier.metaDataList.get(i).key.equals(modifiersLayout.getContext().getResources().getString(R.string.image_key_name))) {
                        url = "https://images.example/-/media/images/food/modifiers/" + productModifier.metaDataList.get(i).val;
                        break;
                    }
                }

                if (url.contains(modifiersLayout.getContext().getResources().getString(R.string.modifier_image_extension))) {
                    Picasso.get()
                            .load(url).placeholder(R.drawable.product_placeholder_thumb)
                            .error(R.drawable.product_placeholder_thumb).into(holder.productImage);
                } else {
                    ImageLoader.setImage(productModifier.name, holder.productImage);
                }
            } else {
                ImageLoader.setImage(productModifier.name, holder.productImage);
            }
        }

        // Four cases set the two text lines. With no own cost, the name line shows nested names if
        // any, and the cost line shows the sum of the direct nested costs only when above zero.
        // With an own cost, the cost line shows that cost alone and nested costs are not added:
        // own cost 2 with children costing 0.5 and 1 shows 2, while own cost 0 with the same
        // children shows 1.5.
        if (productCost.isEmpty()) {
            if (productName.isEmpty()) {
                holder.productModifierSelected.setVisibility(View.GONE);
                holder.textCost.setVisibility(View.GONE);
            } else {
                double totalCost = addNestedModifierCost(modifiersLayout.getSelectedModifierWithId(productModifier.modifierId));

                holder.productModifierSelected.setVisibility(View.VISIBLE);
                if (totalCost > 0) {
                    // The resource strings are format patterns taking the text, and the result is
                    // parsed as HTML so markup in them is rendered.
                    String name = String.format(modifiersLayout.getContext().getString(R.string.product_name_selected), productName);
                    holder.productModifierSelected.setText(Html.fromHtml(name));
                    String cost = String.format(modifiersLayout.getContext().getString(R.string.product_cost_selected), FormatterMap.getStringWithMinFractionDigits(totalCost, 2));
                    holder.textCost.setVisibility(View.VISIBLE);
                    holder.textCost.setText(Html.fromHtml(cost));
                } else {
                    String name = String.format(modifiersLayout.getContext().getString(R.string.product_name_selected), productName);
                    holder.productModifierSelected.setText(Html.fromHtml(name));
                    holder.textCost.setVisibility(View.GONE);
                }
            }
        } else {
            if (productName.isEmpty()) {
                holder.productModifierSelected.setVisibility(View.GONE);
                String cost = String.format(modifiersLayout.getContext().getString(R.string.product_cost_selected), productCost);
                holder.textCost.setVisibility(View.VISIBLE);
                holder.textCost.setText(Html.fromHtml(cost));
            } else {
                String name = String.format(modifiersLayout.getContext().getString(R.string.product_name_selected), productName);
                holder.productModifierSelected.setVisibility(View.VISIBLE);
                holder.productModifierSelected.setText(Html.fromHtml(name));
                String cost = String.format(modifiersLayout.getContext().getString(R.string.product_cost_selected), productCost);
                holder.textCost.setVisibility(View.VISIBLE);
                holder.textCost.setText(Html.fromHtml(cost));
            }
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.combo_custom_item_view, parent, false);
        return new ViewHolder(itemView);
    }

    interface ModifierClickListener {
        void onClickListener(View view, int position, ProductModifier productModifier, ProductModifierCategory productModifierCategory);
    }

    /**
     * Looks up each row view once at creation so later binds reuse the references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayoutCompat ll_remove;
        public ImageView productImage;
        public TextView productName;
        public TextView productDescription;
        public Button btnCustomize;
        public TextView productModifierSelected;
        public TextView textCost;

        public ViewHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.product_image);
            productName = (TextView) itemView.findViewById(R.id.product_name);
            productDescription = (TextView) itemView.findViewById(R.id.product_options);
            ll_remove = (LinearLayoutCompat) itemView.findViewById(R.id.ll_remove_multiple_section);
            btnCustomize = (Button) itemView.findViewById(R.id.btn_customize);
            productModifierSelected = (TextView) itemView.findViewById(R.id.productModifierSelected);
            textCost = itemView.findViewById(R.id.cost);
        }
    }
}
