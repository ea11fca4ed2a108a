/*
 * One grid cell that shows a card design's background image and a tick when it is the adapter's
 * selected design. The adapter calls invalidate on each bind, which stores the design and
 * refreshes the cell. A tap on the cell toggles the selection through the adapter, which rebinds
 * every row so all ticks update.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardDesign;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;

public class CardDesignViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView tickSign;
    ImageView imageView;

    Activity activity;
    String backgroundUrl;
    SelectCardAdapter adapter;

    public CardDesignViewHolder(Activity activity, View view, SelectCardAdapter adapter) {
        super(view);

        this.activity = activity;
        this.adapter = adapter;

        bindViews(view);
    }

    private void bindViews(View view) {
        imageView = view.findViewById(R.id.imageview);
        tickSign = view.findViewById(R.id.tickSign);

        view.setOnClickListener(this);
    }

    private StoreValueCardDesign design;

    public void invalidate(StoreValueCardDesign design) {
        this.design = design;

        StoreValueCardDesign selectedDesign = adapter.getSelectedDesign();

        String url = design.getBackgroundImageUrl();

        // Picasso loads again only when the URL differs from the one last loaded into this
        // recycled holder, so the rebinding after every selection change does not reload unchanged
        // images.
        if (this.backgroundUrl == null || !this.backgroundUrl.equals(url)) {
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.card_loading)
                    .into(imageView);

            this.backgroundUrl = url;
        }

        // Matching by design id rather than by object identity means a design with the same id
        // from another list instance still counts as selected.
        if (selectedDesign != null && selectedDesign.getDesignId() == design.getDesignId()) {
            tickSign.setVisibility(View.VISIBLE);
        } else {
            tickSign.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        StoreValueCardDesign selectedDesign = adapter.getSelectedDesign();

        // Tapping the selected design clears the selection and tapping any other design selects
        // it; the design used is the one set by the last invalidate.
        if (selectedDesign != null && selectedDesign.getDesignId() == this.design.getDesignId()) {
            if (selectedDesign.getDesignId() == this.design.getDesignId()) {
                adapter.setSelectedDesign(null);
            }
        } else {
            adapter.setSelectedDesign(this.design);
        }
    }
}
