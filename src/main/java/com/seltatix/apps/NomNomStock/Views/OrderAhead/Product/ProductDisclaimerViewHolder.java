/*
 * Binds one disclaimer to a text view: plain text when it has no code or no mobile-app image,
 * otherwise text with an image placed through ImageLoader.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.Disclaimer;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.ImageLoader;

public class ProductDisclaimerViewHolder extends RecyclerView.ViewHolder {

    Activity activity;
    TextView disclaimerText;

    public ProductDisclaimerViewHolder(Activity activity,View itemView) {
        super(itemView);
        this.activity = activity;
        disclaimerText = itemView.findViewById(R.id.disclaimerText);
    }

    public void invalidate(Disclaimer disclaimer){
        if(disclaimer.code==null){
            disclaimerText.setText(disclaimer.disclaimer);
        }else{
            // When code is non-null, images must be a non-null map; its mobile-app entry decides
            // between image-decorated and plain text.
            String imageUrl = disclaimer.images.get("mobile-app");
            if (imageUrl != null) {
                ImageLoader.loadImagesInText(activity, disclaimerText, disclaimer.disclaimer, disclaimer.name, disclaimer.code, imageUrl);
            }else {
                disclaimerText.setText(disclaimer.disclaimer);
            }
        }
    }


}
