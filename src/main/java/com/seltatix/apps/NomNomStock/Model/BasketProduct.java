/*
 * Holds one product line of a basket, copied from an OloBasketProduct, with its chosen
 * BasketChoice options, and builds display strings from it. commaSeparatedChoices turns the
 * choices into one line. commaSeparatedChoicesInstructionName adds the special instructions and
 * recipient to that line. The two name methods add a quantity suffix to the result of
 * NomNomCoreUtils.getProductName.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.text.TextUtils;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketChoice;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketProduct;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import rx.Observable;

@Parcel
public class BasketProduct {
    public long basketProductId;
    public long productId;
    /**
     * This field is private, unlike the others, so BasketProduct$$Parcelable reaches it by
     * reflection under the name "name"; renaming it breaks parceling.
     */
    private String name;
    public int quantity;
    public String recipientName;
    public double baseCost;
    public double totalCost;
    public String specialInstructions;
    public ArrayList<BasketChoice> choices;

    public BasketProduct() { }

    /**
     * Each choice becomes its name, plus " (xN)" when quantity is above 1, and any entry whose
     * lowercased text contains "none" is dropped. For example, "Extra Cheese" x1, "Rice" x2 and
     * "None" x1 give "Extra Cheese, Rice (x2)"; a null list, or nothing left after filtering,
     * gives "".
     */
    public String commaSeparatedChoices() {
        if (choices != null) {
            int count = choices.size();
            String[] items = new String[count];
            for (int i = 0; i < count; i++) {
                BasketChoice c = choices.get(i);
                if (c.quantity > 1) {
                    items[i] = c.name + " (x" + c.quantity + ")";
                } else
                    items[i] = (c.name);
            }
            List<String> filteredList = Observable.from(items).filter(s -> !s.toLowerCase().contains("none")).toList().toBlocking().firstOrDefault(new ArrayList<>());
            if (filteredList.size() > 0) {
                return TextUtils.join(", ", filteredList);
            }
        }
        return "";
    }

    /**
     * Joins the non-empty parts in the order choices, instructions, then "For " plus recipient.
     * For example, "Rice (x2)" and "no salt" with no recipient give "Rice (x2), no salt", and all
     * parts empty gives "".
     */
    public String commaSeparatedChoicesInstructionName() {
        ArrayList<String> lines = new ArrayList<>();
        String choices = commaSeparatedChoices();
        if (!TextUtils.isEmpty(choices)) {
            lines.add(choices);
        }
        if (!TextUtils.isEmpty(specialInstructions)) {
            lines.add(specialInstructions);
        }
        if (!TextUtils.isEmpty(recipientName)) {
            lines.add("For " + recipientName);
        }
        return TextUtils.join(", ", lines);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BasketProduct(OloBasketProduct oloBasketProduct) {
        basketProductId = oloBasketProduct.basketProductId;
        productId = oloBasketProduct.productId;
        name = oloBasketProduct.name;
        quantity = oloBasketProduct.quantity;
        recipientName = oloBasketProduct.recipient;
        baseCost = oloBasketProduct.baseCost;
        totalCost = oloBasketProduct.totalCost;
        specialInstructions = oloBasketProduct.specialInstructions;
        OloBasketChoice[] tempChoices = oloBasketProduct.choices;
        // choices is never null after this constructor; a missing source array leaves it empty,
        // and the synchronous Observable adds choices in source order.
        choices = new ArrayList<>();
        if (tempChoices != null) {
            Observable.from(tempChoices)
                    .map(oloBasketChoice -> new BasketChoice((OloBasketChoice) oloBasketChoice))
                    .subscribe(basketChoice -> choices.add((BasketChoice) basketChoice));
        }
    }

    /**
     * A quantity of 3 appends " (x3)"; a quantity of 1 or less adds nothing.
     */
    public String getProductNameWithQuantity() {
        String nameWithQuantity = NomNomCoreUtils.getProductName(name);
        if (quantity > 1) {
            nameWithQuantity += " (x" + quantity + ")";
        }
        return nameWithQuantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    /**
     * Same as getProductNameWithQuantity, except the suffix for quantity 3 is " (3)" and not "
     * (x3)".
     */
    public String getProductNameWithQuantity_checkout() {
        String nameWithQuantity = NomNomCoreUtils.getProductName(name);
        if (quantity > 1) {
            nameWithQuantity += " (" + quantity + ")";
        }
        return nameWithQuantity;
    }
}
