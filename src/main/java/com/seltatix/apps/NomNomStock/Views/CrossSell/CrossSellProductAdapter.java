/*
 * Feeds CrossSellActivity's product list into a RecyclerView. Each row is inflated from
 * cross_sell_row_product into a CrossSellProductViewHolder, and each bind passes the row's
 * product, its position and the whole list to the holder's invalidate(). The basket subtotal and
 * cross-sell product list are only stored here for later readers, and replacing the displayed list
 * does not notify the view.
 */
package com.seltatix.apps.NomNomStock.Views.CrossSell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProduct;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.R;

import java.util.ArrayList;
import java.util.List;

public class CrossSellProductAdapter extends RecyclerView.Adapter {
    public ArrayList<Product> displayableProductList;
    private double basketSubTotal;
    /**
     * Raw list set through setCsProducts(); nothing in this adapter reads it.
     */
    private List csProducts;
    CrossSellActivity activity;

    /**
     * The list is raw, so each element is cast to Product only when it is bound.
     */
    public CrossSellProductAdapter(CrossSellActivity activity, ArrayList displayableProd) {
        this.displayableProductList = displayableProd;
        this.activity = activity;
    }

    public double getBasketSubTotal() {
        return basketSubTotal;
    }

    @Override
    public int getItemCount() {
        return displayableProductList.size();
    }

    /**
     * The framework calls this generic overload; the cast routes to the typed one and holds
     * because onCreateViewHolder() only creates CrossSellProductViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((CrossSellProductViewHolder) viewHolder, position);
    }

    public void setBasketSubTotal(double basketSubTotal) {
        this.basketSubTotal = basketSubTotal;
    }

    public void setCrossSellActivity(CrossSellActivity activity) {
        this.activity = activity;
    }

    public void setCsProducts(List<CrossSellProduct> csProducts) {
        this.csProducts = csProducts;
    }

    /**
     * Swaps the list without notifying, so callers must trigger a refresh for rows to change.
     */
    public void setDisplayableProductList(ArrayList displayableProductList) {
        this.displayableProductList = displayableProductList;
    }

    public void onBindViewHolder(CrossSellProductViewHolder holder, int position) {
        Product model = displayableProductList.get(position);
        holder.invalidate(model, position, displayableProductList);
    }

    @Override
    public CrossSellProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, as RecyclerView attaches rows itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.cross_sell_row_product, parent, false);
        return new CrossSellProductViewHolder(activity, view);
    }
}
