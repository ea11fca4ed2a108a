/*
 * Holds one line item being configured as a shared singleton, together with the item's modifier
 * groups and the groups the user has picked. modifierCategories fetches an item's modifier groups
 * from ItemResource, caches them by item id and indexes every option, nested ones too, by option
 * id into itemModifierMap. modifiers, selectedModifiers and lineItem start null and are public, so
 * they must be assigned before add, empty, validate or getSubtotal run. The option methods then
 * edit lineItem.options, and getSubtotal sums prices from it.
 */
package com.seltatix.apps.NomNomStock.Network.Services;

import com.seltatix.apps.NomNomStock.Model.Item;
import com.seltatix.apps.NomNomStock.Model.LineItem;
import com.seltatix.apps.NomNomStock.Model.Modifiers;
import com.seltatix.apps.NomNomStock.Model.Option;
import com.seltatix.apps.NomNomStock.Utils.Resources.ItemResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LineItemService {

    public static LineItemService dNLineItemService;

    /**
     * Option id to Option; entries are only added, by indexModifiers, and a later option with the
     * same id replaces an earlier one.
     */
    private final HashMap itemModifierMap = new HashMap<>();

    /**
     * Item id to its list of modifier groups, filled only after a successful fetch.
     */
    private final HashMap itemModifierCache = new HashMap<>();

    public List<Modifiers> modifiers;
    public List<Modifiers> selectedModifiers;
    public LineItem lineItem = null;

    private LineItemService() {
    }

    // Indexes every option, including nested ones, by its id
    private void indexModifiers(List<Modifiers> modifiers) {
        if (modifiers != null) {
            for (Modifiers modifier : modifiers) {
                List<Option> options = modifier.options;
                if (options != null) {
                    for (Option option : options) {
                        itemModifierMap.put(option.getId(), option);
                        indexModifiers(option.modifiers);
                    }
                }
            }
        }
    }

    public static LineItemService sharedInstance() {
        if (dNLineItemService == null) {
            dNLineItemService = new LineItemService();
        }

        return dNLineItemService;
    }

    public void add (Modifiers modifier){
        this.modifiers.add(modifier);
    }

    /**
     * Both lists are cleared in place rather than replaced, so any other holder of the same list
     * objects sees them emptied.
     */
    public void empty(){
        lineItem = null;
        modifiers.clear();
        selectedModifiers.clear();
    }

    public HashMap<String, Option> getItemModifierMap() {
        return itemModifierMap;
    }

    public List<Modifiers> getSelectedModifiers() {
        return selectedModifiers;
    }

    public double getSubtotal (){
        // Base price plus each chosen option's price, e.g. 5.00 with options of 0.50 and 1.25
        // gives 6.75; quantity is not applied.
        double subtotal = lineItem.price;
        for (int i = 0; i < lineItem.options.size(); i++){
            subtotal = subtotal + lineItem.options.get(i).price;
        }
        return subtotal;
    }

    public HashMap<String, List<Modifiers>> getitemModifierCache() {
        return itemModifierCache;
    }

    public List<Modifiers> modifierCategories(Item item) throws Exception {
        // On a hit the stored list is returned without indexing again, since its options were
        // indexed on the first fetch; if ItemResource throws, nothing is cached and the next call
        // fetches again.
        List<Modifiers> cache = (List<Modifiers>) itemModifierCache.get(item.getId());
        if (cache != null) {
            return cache;
        }
        List<Modifiers> return_modifiers = modifierCategoriesForProduct(item);
        itemModifierCache.put(item.getId(), return_modifiers);

        indexModifiers(return_modifiers);
        return return_modifiers;
    }


    public List<Modifiers> modifierCategoriesForProduct(Item item) throws Exception {

        return ItemResource.getModifiers(item.getId());

    }

    public void remove(Modifiers modifier){
        for (int i = 0; i < selectedModifiers.size(); i++){
            if (selectedModifiers.get(i).id.equals(modifier.id)) {
                selectedModifiers.remove(i);
                break;
            }
        }
    }

    public void setQuantity(int quantity){
        lineItem.quantity = quantity;
    }

    public boolean validate(){
        List<Modifiers> requiredModifers = new ArrayList<>();
        int requiredModifersAdded = 0;
        for (Modifiers m: modifiers){
            if (m.isRequired){
                requiredModifers.add(m);
            }
        }
        // Each selected group counts once per required group with the same id, and the result is
        // true when the count reaches the number of required groups, e.g. required A and B with
        // selected A, B and C gives 2 of 2; with no required groups it returns true.
        for(Modifiers i : requiredModifers){
            for (Modifiers m: selectedModifiers){
                if (i.id.equals(m.id)){
                    requiredModifersAdded++;
                }
            }
        }
        if (requiredModifers.size() <= requiredModifersAdded){
            return true;
        }
        else {
            return false;
        }
    }

    public void add (Option option){
        // Options are kept unique by id, so adding one whose id is already present does nothing.
        for (int i = 0; i < lineItem.options.size(); i++){
            if (lineItem.options.get(i).id.equals(option.id)){
               return;
            }
        }
        lineItem.options.add(option);
    }

    public void remove(Option option){
        for(int i = 0; i < lineItem.options.size(); i++){
            if (lineItem.options.get(i).id.equals(option.id)){
                lineItem.options.remove(i);
                break;
            }
        }
    }
}
