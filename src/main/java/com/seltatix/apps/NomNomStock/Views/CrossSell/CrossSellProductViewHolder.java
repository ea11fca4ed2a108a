/*
 * Binds one cross-sell product row and turns taps on it into changes to the selection kept by the
 * shared CrossSellService. invalidate fills the name, calories, cost, image and accessibility
 * descriptions; onClick then routes add, subtract, customize and row taps. After each quantity
 * change the quantity is read back from the service, shown, announced for accessibility and
 * broadcast as CrossSellProductUpdated. Customizing, or tapping a row that is not selected, hands
 * the product and this holder to the activity's loadModifiers. A static receiver is registered
 * once for all rows, guarded by a static flag.
 */
package com.seltatix.apps.NomNomStock.Views.CrossSell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;
import com.seltatix.apps.NomNomStock.Network.Services.CrossSellService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import java.util.List;

public class CrossSellProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView subtractButton;
    private final TextView addButton;
    private final RoundedImageView imageView;
    private final NomNomTextView nameText;
    private final NomNomTextView caloriesText;
    private final NomNomTextView costText;
    private final NomNomTextView quantityText;
    private final NomNomTextView customizeButton;
    private Product product;
    private List selectedModifiers;
    private final RelativeLayout selectedContainer;
    private final RelativeLayout borderContainer;
    private final RelativeLayout quantityContainer;
    /**
     * Mirrors the quantity stored in CrossSellService for this product; it is reset to 1 when the
     * row is deselected.
     */
    private int selectedQuantity = 1;
    private final TextView modifierContainer;
    private final RelativeLayout closeButton;
    private final CrossSellActivity activity;
    View itemView;

    /**
     * Reused buffer for the modifier list text; setSelectedModifierText empties it after each use.
     */
    StringBuffer modifierText = new StringBuffer();

    /**
     * The holder is the click listener for the row and three of its buttons, and onClick tells
     * them apart by view id.
     */
    public CrossSellProductViewHolder(CrossSellActivity parent, View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        selectedContainer = (RelativeLayout) itemView.findViewById(R.id.crossSellMenuItemSelected);
        quantityContainer = (RelativeLayout) itemView.findViewById(R.id.quantityContainer);
        closeButton = (RelativeLayout) itemView.findViewById(R.id.closeBtn);
        modifierContainer = (TextView) itemView.findViewById(R.id.modifierContainerText);
        activity = parent;
        customizeButton = (NomNomTextView) itemView.findViewById(R.id.customizeModifier);
        subtractButton = (TextView) itemView.findViewById(R.id.subtractQuantity);
        quantityText = (NomNomTextView) itemView.findViewById(R.id.quantity);
        addButton = (TextView) itemView.findViewById(R.id.addQuantity);
        caloriesText = (NomNomTextView) itemView.findViewById(R.id.gdProductCalories);
        nameText = (NomNomTextView) itemView.findViewById(R.id.gdProductName);
        costText = (NomNomTextView) itemView.findViewById(R.id.gdProductCost);
        imageView = (RoundedImageView) itemView.findViewById(R.id.gdProductImage);
        this.itemView = itemView;
        borderContainer = (RelativeLayout) itemView.findViewById(R.id.backgroundBorder);

        subtractButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        customizeButton.setOnClickListener(this);
        registerDisableCrossSellsReceiver();
    }

    /**
     * Static, so it is shared by every holder; once set, no shown code clears it.
     */
    private static boolean disableCrossSellsReceiverRegistered;

    static BroadcastReceiver disableCrossSellsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.DisableCrossSells.val)) {

            }
        }
    };

    /**
     * When the displayed quantity is "1" the product is removed from the service and its quantity
     * box hidden instead of dropping to zero. Otherwise the service lowers the quantity and the
     * new value is read back; for example 3 becomes 2 and "2" is shown.
     */
    private void decreaseQuantity() {
        if (quantityText.getText().equals("1")) {
            CrossSellService.getSharedInstance().removeSelectedProduct(product);
            closeButton.announceForAccessibility(product.name + " removed");
            hideQuantityContainer();
            itemView.setContentDescription(nameText.getText() + "  " + caloriesText.getText() + "  " + costText.getText());
        } else {
            CrossSellService.getSharedInstance().decreaseProductQuantity(product);
            selectedQuantity = CrossSellService.getSharedInstance().getSelectedCrossSellProductFromId(product.productId).quantity;
            quantityText.setText("" + selectedQuantity);
            closeButton.announceForAccessibility(quantityText.getText() + "remaining");
        }
    }

    /**
     * The service holds the count; the shown value is read back from it, so 2 becomes 3 only if
     * the service raised it.
     */
    private void increaseQuantity() {
        CrossSellService.getSharedInstance().increaseProductQuantity(product);
        selectedQuantity = CrossSellService.getSharedInstance().getSelectedCrossSellProductFromId(product.productId).quantity;
        quantityText.setText(selectedQuantity + "");
    }

    /**
     * Each holder calls this, but only the first call registers, which keeps the receiver from
     * being registered once per row.
     */
    private void registerDisableCrossSellsReceiver() {
        if (!disableCrossSellsReceiverRegistered) {
            NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), disableCrossSellsReceiver, NomNomNotificationTypes.DisableCrossSells);
            disableCrossSellsReceiverRegistered = true;
        }

    }

    public void hideCustomizeButton() {
        customizeButton.setVisibility(View.GONE);
    }

    /**
     * Clearing the background removes the selected border that showShowQuantityContainer sets.
     */
    public void hideQuantityContainer() {
        selectedContainer.setVisibility(View.GONE);
        borderContainer.setBackground(null);
    }

    /**
     * Binds the row without changing the quantity box's visibility. Calories are hidden when the
     * string is empty, and cost is shown with a "+$" prefix, so a cost of 2.5 reads "+$2.5". The
     * descriptions are built from the texts just set, so they must come after those setText calls.
     */
    public void invalidate(Product product, int position, List selectedModifiers) {
        Picasso.get().load(product.imageUrl).placeholder(R.drawable.product_placeholder).error(R.drawable.product_placeholder).into(imageView);
        this.product = product;
        nameText.setText(product.name.toUpperCase());
        if (!"".equals(product.getCalories())) {
            caloriesText.setVisibility(View.VISIBLE);
            caloriesText.setText("+" + product.getCalories().toUpperCase());
        } else {
            caloriesText.setVisibility(View.GONE);
        }
        costText.setVisibility(View.VISIBLE);
        costText.setText("+$" + product.cost + "");
        this.selectedModifiers = selectedModifiers;

        closeButton.setContentDescription(quantityText.getText() + "added");
        itemView.setContentDescription(nameText.getText() + "  " + caloriesText.getText() + "  " + costText.getText());
        addButton.setContentDescription("add quantity " + product.name + " button");
        subtractButton.setContentDescription("subtract quantity " + product.name + " button");
        customizeButton.setContentDescription("customize " + product.name + " button");

    }

    /**
     * Add and subtract update the service and then rebuild the close button description from the
     * new quantity. The row tap toggles: a selected product is removed and its quantity reset to
     * 1, while an unselected one goes to loadModifiers, just like the customize button.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.addQuantity) {
            increaseQuantity();
            closeButton.setContentDescription(quantityText.getText() + "added");
            closeButton.announceForAccessibility(quantityText.getText() + "added");
            NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.CrossSellProductUpdated);
        } else if (view.getId() == R.id.subtractQuantity) {
            decreaseQuantity();
            closeButton.setContentDescription(quantityText.getText() + "added");
            NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.CrossSellProductUpdated);
        } else if (view.getId() == R.id.customizeModifier) {
            activity.loadModifiers(product, this);
        } else {
            if (CrossSellService.getSharedInstance().getSelectedCrossSellProductFromId(product.productId) != null) {
                CrossSellService.getSharedInstance().removeSelectedProduct(product);
                hideQuantityContainer();
                quantityText.setText("1");
                selectedQuantity = 1;
                itemView.announceForAccessibility(product.name + " removed");
                itemView.setContentDescription(nameText.getText() + "  " + caloriesText.getText() + "  " + costText.getText());
                NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.CrossSellProductUpdated);
            } else {
                activity.loadModifiers(product, this);
            }
        }
    }

    public void resetContentDescrption(String text) {
        itemView.announceForAccessibility(text);
    }

    /**
     * Sends the focus event and then moves input focus to the row itself.
     */
    public void setFocus(String text) {
        itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        itemView.setFocusableInTouchMode(true);
        itemView.requestFocus();

    }

    /**
     * The product must already be selected in CrossSellService, and product must be set by
     * invalidate. Modifier names are joined with newlines and the trailing newline is removed, so
     * two picks give "Ketchup\nMustard". Empty text hides the container. The buffer is emptied so
     * the next call starts fresh.
     */
    public void setSelectedModifierText(long productId) {
        List<ProductModifierSelected> modifiers = CrossSellService.getSharedInstance().getSelectedCrossSellProductFromId(productId).selectedModifiers;
        for (ProductModifierSelected productModifierSelected : modifiers) {
            modifierText.append(productModifierSelected.productModifier.name + "\n");
        }

        if (modifierText.length() > 0) {
            modifierText.deleteCharAt(modifierText.length() - 1);
            modifierContainer.setVisibility(View.VISIBLE);
            modifierContainer.setText(modifierText);
            modifierText.delete(0, modifierText.length());
            itemView.setContentDescription(product.name + " selected with following options " + modifierContainer.getText());

        } else {
            itemView.setContentDescription(product.name + " selected ");
            modifierContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the quantity box and marks the row with the selected border; hideQuantityContainer
     * undoes both.
     */
    public void showQuantityContainer() {
        selectedContainer.setVisibility(View.VISIBLE);
        borderContainer.setBackgroundResource(R.drawable.cross_sell_selected_border);
    }

    /**
     * The cost string is shown as given, with only the "+$" prefix added.
     */
    public void updateCost(String cost) {
        costText.setText("+$" + cost);
    }
}
