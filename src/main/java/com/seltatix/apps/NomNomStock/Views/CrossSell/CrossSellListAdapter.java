/*
 * Shows cross-sell suggestions as a vertical list of category rows, each with a title and a nested
 * three-column grid of that category's products. For each bound row it reads the shared checkout
 * basket, drops products the basket already holds, and hands the rest to a new
 * CrossSellListItemAdapter whose clicks are forwarded to the listener given here.
 */
package com.seltatix.apps.NomNomStock.Views.CrossSell;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketProduct;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.R;

import java.util.ArrayList;
import java.util.List;

public class CrossSellListAdapter extends RecyclerView.Adapter {

    private final Activity activity;
    private final Context context;
    private final CrossSellLayout layout;
    private final OnItemClickListener clickListener;
    private final List categories;
    /**
     * Replaced on every bind, so it refers to the adapter of the row bound most recently, not to
     * any particular row.
     */
    public CrossSellListItemAdapter crossSellListItemAdapter;
    public CrossSellListAdapter(Activity activity, Context context, CrossSellLayout layout, List<ProductCategory> categories, OnItemClickListener clickListener){
        this.activity = activity;
        this.categories = categories;
        this.layout = layout;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Receives the tapped view from any product in any nested grid.
     */
    public interface OnItemClickListener {

        void onClickListener(View view);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.sectionHeaderText);
            recyclerView = itemView.findViewById(R.id.recycleview_selection_item);
        }
    }

    /**
     * Linear scan comparing ids; an empty basket yields false.
     */
    public boolean isProductAlreadyInBasket(long productId, Basket basket){
        for(BasketProduct product : basket.products){
            if( product.productId == productId){
                return true;
            }
        }
        return false;
    }
    /**
     * RecyclerView calls this generic form; the cast relies on onCreateViewHolder returning this
     * class's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder)holder,position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {

        ProductCategory category = (ProductCategory)categories.get(position);

        List<Product> products = category.getProducts();

        holder.title.setText(category.getName());

        List<Product> existingProducts = new ArrayList<>();

        Basket basket = CheckoutService.sharedInstance().getBasket();
        // With no basket the row keeps the title just set but gets no new grid.
        if(basket == null) return;

        // Keeps only products whose id is absent from the basket: a category of five products with
        // two already in the basket shows three.
        for(int i = 0;i< products.size(); i++){
            if(isProductAlreadyInBasket(products.get(i).productId, basket) == false){
                existingProducts.add(products.get(i));
            }
        }

        crossSellListItemAdapter = new CrossSellListItemAdapter(activity, existingProducts, new CrossSellListItemAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(View view) {
                clickListener.onClickListener(view);
            }
        });
        // Three columns, each product taking one span, so five products fill one full line and two
        // cells of the next.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        gridLayoutManager.setSpanSizeLookup( new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                    return 1;
            }
        });

        holder.recyclerView.setLayoutManager(gridLayoutManager);
        holder.recyclerView.setAdapter(crossSellListItemAdapter);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached to the parent here; RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cross_sell_list_adapter, parent, false);
        return new ViewHolder(view);
    }
}
