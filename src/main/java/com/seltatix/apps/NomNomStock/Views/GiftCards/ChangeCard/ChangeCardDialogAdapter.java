/*
 * ArrayAdapter that draws each gift card row in ChangeCardDialog with its balance, its name, and a
 * tick when its card id matches the dialog's preferred card. Rows are recycled through a
 * ViewHolder kept in the view tag. Picasso loads the card image only when a row's image URL
 * changes.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.ChangeCard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;

import java.util.List;

public class ChangeCardDialogAdapter extends ArrayAdapter<StoreValueCard> {
    ChangeCardDialog dialog;

    static class ViewHolder {
        ImageView cardImage;
        TextView amountView;
        TextView nameView;
        ImageView tickView;
        /**
         * URL of the image last loaded into this row, so a recycled row showing the same card
         * skips the reload.
         */
        String imageUrl;
    }

    public ChangeCardDialogAdapter(ChangeCardDialog context, List<StoreValueCard> cardList) {
        // Layout resource 0 is given because getView inflates row_change_gift_card itself.
        super(context.getContext(), 0, cardList);
        dialog = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its views looked up once; a recycled row takes its holder from
        // the tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.row_change_gift_card, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.cardImage = convertView.findViewById(R.id.cardImage);
            viewHolder.amountView = convertView.findViewById(R.id.cardAmount);
            viewHolder.nameView = convertView.findViewById(R.id.cardName);
            viewHolder.tickView = convertView.findViewById(R.id.tickSign);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        StoreValueCard card = getItem(position);
        viewHolder.amountView.setText("$" + FormatterMap.getStringWithMinFractionDigits(card.getBalance(), 2));
        // Compares by card id, so a different object for the same card still gets the tick; every
        // other row sets the tick INVISIBLE, clearing any tick left from recycling.
        if (dialog.preferredCard != null && card.getCardId().equals(dialog.preferredCard.getCardId())) {
            viewHolder.tickView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tickView.setVisibility(View.INVISIBLE);
        }
        // A null or empty card name shows as the default gift card label, giving for example
        // "<default> - " followed by the card's last three digits.
        String name = (card.getCardName() == null || card.getCardName().isEmpty()) ? dialog.getString(R.string.giftCardDefault) : card.getCardName();
        viewHolder.nameView.setText(name + " - " + card.lastThreeDigits());
        String imageUrl = card.getImage();

        // Only reload the image when the row shows a different card image
        if (!(viewHolder.imageUrl != null && viewHolder.imageUrl.equals(imageUrl))) {
            Picasso.get().load(imageUrl).placeholder(R.drawable.card_loading).into(viewHolder.cardImage);
            viewHolder.imageUrl = imageUrl;
        }

        return convertView;
    }
}
