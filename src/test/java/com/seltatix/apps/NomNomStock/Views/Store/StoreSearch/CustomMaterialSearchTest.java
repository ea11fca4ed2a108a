/*
 * Drives the search bar through its inner views the way a user would. Text set on the field
 * narrows the suggestion list, and a click on a row both fills the bar and reports that row to the
 * query listener once. The listener only records submitted queries so the test can count them.
 */
package com.seltatix.apps.NomNomStock.Views.Store.StoreSearch;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The store search bar: typing narrows the suggestions, and a tapped one is searched at once. */
@RunWith(RobolectricTestRunner.class)
public class CustomMaterialSearchTest {

    @Test
    public void typingFiltersAndATappedSuggestionIsSubmitted() {
        CustomMaterialSearch searchView = new CustomMaterialSearch(RuntimeEnvironment.getApplication());
        List<String> submitted = new ArrayList<>();
        // Submit-on-click is turned on before the click below, which the test then expects to
        // reach onQueryTextSubmit.
        searchView.setSubmitOnClick(true);
        searchView.setSuggestions(new String[]{"Nearby stores", "Main Street", "Harbor Road"});
        searchView.setOnQueryTextListener(new CustomMaterialSearch.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                submitted.add(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // The bar is the column's first child (back, field, clear), the suggestion list its second.
        ViewGroup column = (ViewGroup) searchView.getChildAt(0);
        EditText field = (EditText) ((ViewGroup) column.getChildAt(0)).getChildAt(1);
        ListView suggestions = (ListView) column.getChildAt(1);
        // Lowercase "street" leaves one of the three suggestions, "Main Street", so the filter the
        // test expects ignores case and need not match at the start of a suggestion.
        field.setText("street");
        assertEquals(1, suggestions.getAdapter().getCount());

        // Position 0 is counted in the filtered list, so it is "Main Street" and not the first of
        // the original three.
        suggestions.performItemClick(null, 0, 0);
        assertEquals("Main Street", searchView.getSearchText());
        assertEquals(1, submitted.size());
        assertEquals("Main Street", submitted.get(0));
    }
}
