package com.seltatix.apps.NomNomStock.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of the dine-in basket: a menu item, how many, and the modifier options picked for it.
 * Parceled through BYODLineItem$$Parcelable.
 */
@Parcel
public class BYODLineItem {
    public String id;
    String name;
    double basePrice;
    public int quantity;
    public List<BYODItemModifierSelected> selectedList = new ArrayList<>();

    /**
     * No-argument constructor used by BYODLineItem$$Parcelable.read.
     */
    public BYODLineItem() {

    }

    /**
     * One of the item with nothing picked yet.
     */
    public BYODLineItem(Item item) {
        this.id = item.getId();
        this.name = item.getName();
        this.basePrice = item.getPrice();
        this.quantity = 1;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<BYODItemModifierSelected> getSelectedList() {
        return selectedList;
    }

    /**
     * Price of one unit: the item's price plus each picked option's price times its quantity,
     * nested options included.
     */
    public double getPrice() {
        return basePrice + modifiersPrice(selectedList);
    }

    private static double modifiersPrice(List<BYODItemModifierSelected> selections) {
        double amount = 0;
        if (selections == null) {
            return amount;
        }
        for (BYODItemModifierSelected selected : selections) {
            amount += selected.productModifier.price * selected.quantity + modifiersPrice(selected.getModifiers());
        }
        return amount;
    }

    /**
     * The picked option names in order, nested ones after their parent, e.g. "Eggs, Scrambled,
     * Bacon"; "" when nothing is picked.
     */
    public String commaSeparatedChoices() {
        List<String> names = new ArrayList<>();
        collectNames(selectedList, names);
        return String.join(", ", names);
    }

    private static void collectNames(List<BYODItemModifierSelected> selections, List<String> names) {
        if (selections == null) {
            return;
        }
        for (BYODItemModifierSelected selected : selections) {
            names.add(selected.productModifier.name);
            collectNames(selected.getModifiers(), names);
        }
    }

    /**
     * The line as the check update takes it: {"id", "quantity", "modifiers": [{"id", "quantity",
     * "modifiers": [...]}]}.
     */
    public JSONObject getAsJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("quantity", quantity);
        json.put("modifiers", modifiersJson(selectedList));
        return json;
    }

    private static JSONArray modifiersJson(List<BYODItemModifierSelected> selections) throws JSONException {
        JSONArray array = new JSONArray();
        if (selections == null) {
            return array;
        }
        for (BYODItemModifierSelected selected : selections) {
            JSONObject json = new JSONObject();
            json.put("id", selected.productModifier.id);
            json.put("quantity", selected.quantity);
            json.put("modifiers", modifiersJson(selected.getModifiers()));
            array.put(json);
        }
        return array;
    }
}
