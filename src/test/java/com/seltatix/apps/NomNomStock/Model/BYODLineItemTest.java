/*
 * Builds a dine-in line from a JSON item, adds a picked option that has a nested option, and
 * checks price, choice text and the JSON sent to update the check.
 */
package com.seltatix.apps.NomNomStock.Model;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** A dine-in basket line: its unit price, choice text and check-update JSON from the picked options. */
@RunWith(RobolectricTestRunner.class)
public class BYODLineItemTest {

    private static Option option(String id, String name, double price) {
        Option option = new Option();
        option.id = id;
        option.name = name;
        option.price = price;
        return option;
    }

    @Test
    public void linePricesAndSendsNestedOptions() throws Exception {
        Item item = new Item(new JSONObject("{\"id\":\"i1\",\"name\":\"Pancakes\",\"price\":8.5,\"images\":[]}"));
        BYODLineItem line = new BYODLineItem(item);
        // The side is picked twice, and its nested option once.
        BYODItemModifierSelected side = new BYODItemModifierSelected(option("o1", "Eggs", 2.0), 2);
        side.setModifiers(Collections.singletonList(new BYODItemModifierSelected(option("o2", "Scrambled", 0.5), 1)));
        line.selectedList.add(side);
        // Quantity goes only into the JSON; the expected price below leaves it out, so getPrice is
        // the unit price.
        line.quantity = 3;

        // 8.5 base + 2 × 2.0 side + 0.5 nested = 13.0.
        assertEquals(8.5 + 2 * 2.0 + 0.5, line.getPrice(), 1e-9);
        assertEquals("Eggs, Scrambled", line.commaSeparatedChoices());
        JSONObject json = line.getAsJSONObject();
        assertEquals("i1", json.getString("id"));
        assertEquals(3, json.getInt("quantity"));
        JSONObject nested = json.getJSONArray("modifiers").getJSONObject(0).getJSONArray("modifiers").getJSONObject(0);
        assertEquals("o2", nested.getString("id"));
    }
}
