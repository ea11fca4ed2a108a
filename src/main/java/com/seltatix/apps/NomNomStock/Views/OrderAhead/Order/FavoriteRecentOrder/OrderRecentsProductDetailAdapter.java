/*
 * Lists the products of one order in a nested RecyclerView, one row per product. Each row shows
 * the product name with quantity, the names of its choices, its special instructions and a rounded
 * image. The image path is looked up by product name in the supplied map and appended to a fixed
 * image base URL. Products with no entry load the bare base URL. Picasso shows the placeholder
 * drawable while loading and on any load error.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.FavoriteRecentOrder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.seltatix.apps.NomNomStock.Model.OrderChoice;
import com.seltatix.apps.NomNomStock.Model.OrderProduct;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;

import rx.Observable;

import rx.functions.Func1;

public class OrderRecentsProductDetailAdapter extends RecyclerView.Adapter {

    /**
     * Maps product name to image path. It may be null, which is treated like a map with no
     * entries.
     */
    private final Map<String, String> productImages;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView productImageView;
        public NomNomTextView productTitle;
        public NomNomTextView productCalorie;
        public NomNomTextView otherDetails;

        public ViewHolder(View view) {
            super(view);
            productImageView = view.findViewById(R.id.product_image);
            productTitle = view.findViewById(R.id.tv_product_name);
            productCalorie = view.findViewById(R.id.tv_calorie);
            otherDetails = view.findViewById(R.id.tv_other_details);
        }
    }
    /**
     * Raw list holding the OrderProduct items passed to the constructor; each row casts its
     * element back to OrderProduct.
     */
    private final List products;

    public OrderRecentsProductDetailAdapter(List<OrderProduct> list, Map<String, String> productImages) {
        this.products = list;
        this.productImages = productImages;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recent_product_list_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Bridges the framework's untyped callback to the typed overload below. The cast holds
        // because onCreateViewHolder only creates this adapter's ViewHolder.
        onBindViewHolder((ViewHolder) viewHolder, i);
    }



    public void onBindViewHolder(ViewHolder vh, int index) {
        OrderProduct product = (OrderProduct) products.get(index);
        vh.productTitle.setText(product.getNameWithQuantity());
        // Choices named "none" in any letter case are dropped; firstOrDefault supplies an empty
        // list if nothing is emitted.
        List<OrderChoice> filteredOrderChoices = Observable.from(product.choices).filter(new Func1<OrderChoice, Boolean>() {
            @Override
            public Boolean call(OrderChoice orderChoice) {
                return !orderChoice.name.equalsIgnoreCase("none");
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList());
        String categoryName = "";
        // Joins the remaining choice names with commas, for example "Rice, Beans, Salsa", with no
        // separator after the last; no choices leave an empty string.
        for (int i = 0; i < filteredOrderChoices.size(); i++) {
            categoryName = categoryName + filteredOrderChoices.get(i).name;
            if (i != filteredOrderChoices.size() - 1) {
                categoryName = categoryName + ", ";
            }
        }
        String imageBaseUrl = "https://olo-images-live.imgix.net/";
        String imageUrl = imageBaseUrl;
        String imageNamePieces;
        // The lookup key is the plain product name, not the name with quantity used for the title.
        if (productImages != null && productImages.containsKey(product.getName())) {
            imageNamePieces =  productImages.get(product.getName());
            imageUrl = imageBaseUrl + imageNamePieces;
        }else
            imageUrl = imageBaseUrl;

        // Rounded corners of radius 10, without turning the image into an oval.
        Transformation transformation = new RoundedTransformationBuilder().cornerRadius(10f).oval(false).build();
        Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.product_placeholder_thumb)
                .error(R.drawable.product_placeholder_thumb)
                .transform(transformation)
                .into(vh.productImageView);

        // The calorie text view shows the joined choice names.
        vh.productCalorie.setText(categoryName);
        vh.otherDetails.setText(product.specialInstructions);

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

}
