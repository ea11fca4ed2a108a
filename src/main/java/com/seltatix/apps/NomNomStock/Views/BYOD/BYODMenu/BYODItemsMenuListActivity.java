/*
 * Shows one category's items grouped by name and keeps a basket badge in the toolbar current. show
 * packs the Category into the launch bundle, and setUpViews unpacks it, groups its items into an
 * ordered map and hands that map to BYODItemsMenuAdapter. The basket count comes from the shared
 * BYODBasketService and is redrawn when a BasketUpdated broadcast arrives. Receivers are
 * registered in onCreate and removed in onDestroy.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODMenu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Category;
import com.seltatix.apps.NomNomStock.Model.Dine.BYODBasketService;
import com.seltatix.apps.NomNomStock.Model.Item;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Utils.VerticalSpaceItemDecoration;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODBasket.BYODBasketActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityByodItemMenuBinding;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BYODItemsMenuListActivity extends BaseActivity implements View.OnClickListener {
    BYODItemsMenuAdapter adapter;
    private ActivityByodItemMenuBinding binding;

    /**
     * The bundle key "byodItems" must match the one getCategory reads back.
     */
    public static void show(Activity fromActity, Category category) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("byodItems", Parcels.wrap(category));
        TransitionManager.startActivity(fromActity, BYODItemsMenuListActivity.class, bundle);
    }

    private Category getCategory() {
        // Each call unwraps a fresh Category from the launch bundle, and both setUpViews and
        // groupItemsByName call it.
        Bundle bundle = TransitionManager.getBundle(BYODItemsMenuListActivity.this);
        return Parcels.unwrap(bundle.getParcelable("byodItems"));
    }

    // Groups the category's items by name; the group with an empty name is kept first.
    private LinkedHashMap groupItemsByName() {
        Category category = getCategory();
        LinkedHashMap items = new LinkedHashMap<String, List<Item>>();

        for (Item item : category.items) {
            String itemName = item.getName();
            // An item whose name was already seen joins that name's list, so once the empty-name
            // group is placed first it stays first.
            if (items.containsKey(itemName)) {
                List<Item> itemList = (List) items.get(itemName);
                itemList.add(item);
            } else {
                List<Item> menuGroup = new ArrayList<Item>();
                menuGroup.add(item);
                if (itemName.isEmpty()) {
                    // Puts the new empty-name group in front by rebuilding the map. With items
                    // "Burger", "", "Fries" the map goes {Burger}, then {"", Burger}, then {"",
                    // Burger, Fries}.
                    LinkedHashMap tmp = (LinkedHashMap) items.clone();
                    items.clear();
                    items.put(itemName, menuGroup);
                    items.putAll(tmp);
                } else {
                    items.put(itemName, menuGroup);
                }
            }
        }

        return items;
    }

    BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is also registered for BasketDeleted, but only BasketUpdated redraws
            // the badge.
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketUpdated.val))
                refreshView();
        }
    };

    private void registerBasketReceivers() {
        // Registers on the application context, the same context onDestroy uses to unregister.
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketDeleted);
    }

    private void setUpViews() {
        Category category = getCategory();
        // With no category the list stays empty, but the basket button is still shown and wired
        // below.
        if (category != null) {
            setTitle(String.valueOf(category.getName()));
            adapter = new BYODItemsMenuAdapter(BYODItemsMenuListActivity.this, groupItemsByName());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(BYODItemsMenuListActivity.this));
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(NomNomUIUtils.dpToPx(10), NomNomUIUtils.dpToPx(10)));
            Analytics.getInstance().trackCategoryScreens(String.valueOf(category.getName()));
        }

        binding.byodToolbar.basketFABContainer.setVisibility(View.VISIBLE);
        binding.byodToolbar.basketFAB.setOnClickListener(this);
        // Draws the badge once at start, and basketReceiver handles later updates.
        refreshView();
    }

    private void refreshView() {
        // A count above zero shows the full basket icon and the number. Otherwise the number is
        // hidden and the empty icon is shown.
        if (BYODBasketService.sharedInstance().getTotalProductsCount() > 0) {
            binding.byodToolbar.basketFAB.setBackground(getDrawable(R.drawable.navbar_icon_basketfull_colored));
            binding.byodToolbar.basketFABText.setText(Integer.toString(BYODBasketService.sharedInstance().getTotalProductsCount()));
            binding.byodToolbar.basketFABText.setVisibility(View.VISIBLE);
        } else {
            binding.byodToolbar.basketFABText.setVisibility(View.INVISIBLE);
            binding.byodToolbar.basketFAB.setBackground(getDrawable(R.drawable.navbar_icon_basketempty));
        }
        // Screen readers hear the badge text, for example "Goto basket 3 items" when three
        // products are in the basket.
        binding.byodToolbar.basketFAB.setContentDescription(String.format("Goto basket %1$s items", binding.byodToolbar.basketFABText.getText()));
    }

    @Override
    public void onClick(View view) {
        if (view.equals(binding.byodToolbar.basketFAB)) {
            TransitionManager.startActivity(BYODItemsMenuListActivity.this, BYODBasketActivity.class);
            // Finishing here means this screen is not left behind the basket screen.
            BYODItemsMenuListActivity.this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setUpViews and refreshView read its views.
        binding=ActivityByodItemMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        registerBasketReceivers();
        setUpViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), basketReceiver);
    }
}
