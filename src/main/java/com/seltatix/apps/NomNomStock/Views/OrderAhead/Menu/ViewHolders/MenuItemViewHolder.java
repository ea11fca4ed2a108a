/*
 * Binds a ProductCategory to a menu row showing its name and image, and opens that category when
 * the row is tapped. Taps go to the MenuCategoryFragment that is the parent of the given
 * MenuFragment. The image comes from the category's images hash when that hash has entries, and
 * from imageUrl otherwise.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.ViewHolders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.MenuCategoryFragment;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.MenuFragment;

public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Activity activity;
    MenuCategoryFragment categoryFragment;

    TextView productNameView;
    AppCompatImageView categoryImage;
    ProductCategory category;

    public MenuItemViewHolder(Activity activity, View itemView, MenuFragment menuFragment) {
        super(itemView);
        this.activity = activity;
        // The cast requires the MenuFragment's parent to be a MenuCategoryFragment; any other
        // parent causes a ClassCastException during construction.
        this.categoryFragment = (MenuCategoryFragment)menuFragment.getParentFragment();

        productNameView = (TextView)itemView.findViewById(R.id.productName);
        categoryImage = (AppCompatImageView)itemView.findViewById(R.id.iv_category);
        // The shared row layout's description view is hidden for categories.
        itemView.findViewById(R.id.productDescription).setVisibility(View.GONE);
        itemView.setOnClickListener(this);
    }

    public void invalidate(ProductCategory category){
        this.category = category;
        productNameView.setText(this.category.getName());
        String image="";
        // When the hash is non-empty, its productImagesHash entry is used even if that entry is
        // missing, and imageUrl is not consulted.
        if (this.category.imagesHash!=null && !this.category.imagesHash.isEmpty()){
            image = this.category.imagesHash.get(activity.getString(R.string.productImagesHash));
        }else {
            image=this.category.imageUrl;
        }
        // A null or empty image cancels any pending Picasso load into this recycled view, so an
        // earlier row's image cannot arrive late, and then shows the mask drawable.
        if (image!=null && !image.isEmpty())
        Picasso.get().load(image)
                .placeholder(R.drawable.menu_image_mask).error(R.drawable.menu_image_mask).into(categoryImage);
        else {
            Picasso.get().cancelRequest(categoryImage);
            categoryImage.setImageResource(R.drawable.menu_image_mask);
        }
    }

    @Override
    public void onClick(View v) {
        // Opens whichever category invalidate bound last.
        categoryFragment.openCategory(category);
    }
}
