package com.seltatix.apps.NomNomStock.Views.OrderAhead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketProduct;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.ProductActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.ProductNestedComboModifierActivity;

import org.junit.Before;
import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The product screen: its modifiers, the rule that a required one must be chosen, and adding to the basket. */
public class ProductTest extends OrderScreenTest {
    @Before
    public void startPickupOrder() throws Exception {
        OrderScreens.configureUsers();
        OrderScreens.startPickupBasket(101);
    }

    @Test
    public void aRequiredModifierLeftOutAddsNothingAndOnceChosenTheProductIsAddedWithItsCost() throws Exception {
        Product pancakes = OrderScreens.product(1001L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class)
                .putExtra("product", Parcels.wrap(pancakes));
        Activity screen = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        // The required syrup starts at its default; the user takes it out.
        OrderScreens.until(() -> OrderScreens.findText(screen, "Maple Syrup") != null);
        AppJobs.assertShownWithSize(screen.findViewById(R.id.locationIcon), screen.findViewById(R.id.imgArrow));
        assertNotNull(((ImageView) screen.findViewById(R.id.img_back)).getDrawable());
        assertNotNull(((ImageView) screen.findViewById(R.id.increaseQuantity)).getDrawable());
        // the toppings' customize screen: each row's check and arrow have an image, and Done is on screen
        OrderScreens.clickInRow(screen, "Add a topping", R.id.btn_customize);
        Activity toppings = OrderScreens.next(ProductNestedComboModifierActivity.class);
        View topping = OrderScreens.rowOf(toppings, "Whipped Cream");
        assertNotNull(((ImageView) topping.findViewById(R.id.img_check)).getDrawable());
        assertNotNull(((ImageView) topping.findViewById(R.id.img_arrow_right)).getDrawable());
        int[] done = new int[2];
        toppings.findViewById(R.id.addOrUpdateProductButton).getLocationInWindow(done);
        assertTrue(done[1] + toppings.findViewById(R.id.addOrUpdateProductButton).getHeight() <= toppings.getWindow().getDecorView().getHeight());
        // a topping with no choices of its own is checked in its row
        assertEquals(View.VISIBLE, topping.findViewById(R.id.img_check).getVisibility());
        OrderScreens.clickRow(toppings, "Whipped Cream");
        assertTrue(OrderScreens.rowOf(toppings, "Whipped Cream").findViewById(R.id.img_check).isSelected());
        AppJobs.assertShownWithSize(screen.findViewById(R.id.ll_remove_multiple_section), OrderScreens.rowOf(screen, "Maple Syrup").findViewById(R.id.ll_remove_multiple_section));
        OrderScreens.clickInRow(screen, "Maple Syrup", R.id.ll_remove_multiple_section);

        screen.findViewById(R.id.addOrUpdateProductButton).performClick();
        OrderScreens.settle();
        assertEquals(0, CheckoutService.sharedInstance().getBasket().products.size());

        OrderScreens.clickRow(screen, "Blueberry Syrup");
        screen.findViewById(R.id.addOrUpdateProductButton).performClick();
        OrderScreens.until(() -> CheckoutService.sharedInstance().getBasket().products.size() == 1);
        Basket basket = CheckoutService.sharedInstance().getBasket();
        assertEquals(7.99 + 0.50, basket.subtotal, 0.001);
        assertTrue(basket.products.get(0).choices.get(0).name.contains("Blueberry"));
    }

    @Test
    public void anInstructionEmptiedWhileEditingABasketItemIsTakenOffTheItem() throws Exception {
        // a store that takes allergy instructions, and a coffee in the basket with one
        NomNomSharedPreferenceHandler.put("isLocationAllergen", true);
        Product coffee = OrderScreens.product(1005L);
        String allergies = RuntimeEnvironment.getApplication().getString(R.string.allergies_key);
        CheckoutService.sharedInstance().addBasketItem(coffee, 1, new ArrayList<>(), allergies + " no sugar");
        BasketProduct line = CheckoutService.sharedInstance().getBasket().products.get(0);
        assertEquals(allergies + " no sugar", line.specialInstructions);

        // the basket's edit opens the product screen with the line's instruction in the field
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class)
                .putExtra("product", Parcels.wrap(coffee))
                .putExtra("basketProduct", Parcels.wrap(line));
        Activity screen = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        EditText instruction = screen.findViewById(R.id.txt_instruction);
        OrderScreens.until(() -> "no sugar".contentEquals(instruction.getText()));

        // the user empties the field and updates the item
        instruction.setText("");
        screen.findViewById(R.id.addOrUpdateProductButton).performClick();
        OrderScreens.until(() -> CheckoutService.sharedInstance().getBasket().products.get(0).specialInstructions.isEmpty());
    }

    @Test
    public void aNestedChoiceStaysShownWhenItsListIsBoundAgain() throws Exception {
        Product breakfast = OrderScreens.product(1003L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class)
                .putExtra("product", Parcels.wrap(breakfast));
        Activity screen = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        // the eggs start scrambled; the user takes that out and picks fried, which has its own choices
        OrderScreens.until(() -> OrderScreens.findText(screen, "Scrambled") != null);
        OrderScreens.clickInRow(screen, "Scrambled", R.id.ll_remove_multiple_section);
        OrderScreens.clickRow(screen, "Fried");
        Activity fried = OrderScreens.next(ProductNestedComboModifierActivity.class);
        // over easy is the default; the user picks over hard instead
        OrderScreens.until(() -> OrderScreens.findText(fried, "Over Hard") != null);
        OrderScreens.clickInRow(fried, "Over Hard", R.id.img_check);
        assertTrue(OrderScreens.rowOf(fried, "Over Hard").findViewById(R.id.img_check).isSelected());

        // the list binds its rows again, as after scrolling back: the pick is still the one shown
        ((RecyclerView) fried.findViewById(R.id.recyclerViewAddMoreItem)).getAdapter().notifyDataSetChanged();
        assertTrue(OrderScreens.rowOf(fried, "Over Hard").findViewById(R.id.img_check).isSelected());
        assertFalse(OrderScreens.rowOf(fried, "Over Easy").findViewById(R.id.img_check).isSelected());
        assertFalse(fried.isFinishing());
    }
}
