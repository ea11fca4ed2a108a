/*
 * Holds a product to add to a basket and turns it into JSON. addChoiceCustomField,
 * removeChoiceWithId and removeAllChoices replace the choices array wholesale, matching entries by
 * choiceId. toJSON then writes the product fields and adds a "choices" array only if at least one
 * choice remains.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloNewBasketProduct {
    /// <summary>
    /// The id of the product.
    /// </summary>
    public Long productId;

    /// <summary>
    /// The number of products being ordered.
    /// </summary>
    public int quantity;

    /// <summary>
    /// The product options.
    /// </summary>
    public String options;

    /// <summary>
    /// Special instructions for the item(s).
    /// </summary>
    public String specialInstructions;

    /// <summary>
    /// The recipient.
    /// </summary>
    public String recipient;

    /// <summary>
    /// The choices of the product.
    /// </summary>
    public OloBatchProductChoice[] choices;

    public OloNewBasketProduct(long productId, int quantity, String options, String specialInstructions, String recipient, OloBatchProductChoice[] choices) {
        this.productId = productId;
        this.quantity = quantity;
        this.options = options;
        this.specialInstructions = specialInstructions;
        this.recipient = recipient;
        this.choices = choices;
    }

    /**
     * Adds or replaces a choice keyed by choiceId. A null array is first made empty. The first
     * entry with the same choiceId is overwritten in place; otherwise the choice is appended to a
     * new array one entry longer. For example, with choices of ids 5 and 7, adding id 7 replaces
     * the second entry, and adding id 9 gives three entries.
     */
    public void addChoiceCustomField(OloBatchProductChoice choice) {
        if (choices == null) {
            choices = new OloBatchProductChoice[0];
        }

        // search if choice Custom Field with same choiceId already exists to be updated
        boolean found = false;
        for (int i = 0; i < choices.length; i++) {
            if (choices[i].choiceId == choice.choiceId ) {
                choices[i] = choice;
                found = true;
                break;
            }
        }

        if (!found) {
            List<OloBatchProductChoice> newList = new ArrayList<OloBatchProductChoice>(Arrays.asList(choices));
            newList.add(choice);
            choices = newList.toArray(new OloBatchProductChoice[0]);
        }
    }

    public void removeAllChoices() {
        choices = new OloBatchProductChoice[0];
    }

    /**
     * Only the first entry with the given id is removed, because the method returns right after,
     * so a later duplicate stays. Null or empty choices are left unchanged.
     */
    public void removeChoiceWithId (int _choiceId) {
        if (choices != null && choices.length > 0) {
            for (int i = 0; i < choices.length; i++) {
                if (choices[i].choiceId == _choiceId) {
                    List<OloBatchProductChoice> mylist = new ArrayList<OloBatchProductChoice>(Arrays.asList(choices));
                    mylist.remove(i);
                    choices = mylist.toArray(new OloBatchProductChoice[0]);
                    return;
                }
            }
        }
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("productid", productId);
        json.put("quantity", quantity);
        json.put("options", options);
        json.put("specialinstructions", specialInstructions);
        json.put("recipient", recipient);
        // With no choices, the "choices" key is left out entirely rather than written as an empty
        // array.
        if (choices == null || choices.length <= 0) {
            return json;
        }

        JSONArray choicesArray = new JSONArray();
        for (int i = 0; i < choices.length; i++) {
            choicesArray.put(i, choices[i].toJSON());
        }
        json.put("choices", choicesArray);
        return json;
    }
}
