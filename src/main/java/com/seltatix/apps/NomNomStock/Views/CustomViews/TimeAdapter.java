/*
 * Shows a list of times as tappable cards and tracks a single selected position. Binding formats
 * each Date as a lower-case time and styles the card as selected or unselected. A tap styles the
 * card as selected at once, reports its date to the SelectedTimeValue listener and replaces the
 * stored selection. It then rebinds the previously selected row so that row returns to the
 * unselected style.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Views.CustomViews.WheelPicker.SelectedTimeValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter {

    List dates;
    SelectedTimeValue listener;
    /**
     * Holds at most one boxed position, the current selection, and starts empty.
     */
    private final ArrayList selectedPositions = new ArrayList();

    public TimeAdapter(List<Date> dates, SelectedTimeValue listener) {
        this.listener = listener;
        this.dates = dates;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder holder = new ViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_card_18,
                        parent,
                        false));
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (dates == null) {
            return 0;
        } else {
            return dates.size();
        }
    }

    /**
     * This only swaps the list reference and notifies nothing, so visible rows change only when
     * the adapter is told to refresh.
     */
    public void updateList(List<Date> dates) {
        List<String> newSports = new ArrayList<>();
        this.dates = dates;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Bridges RecyclerView's generic signature to the typed overload. onCreateViewHolder only
        // creates this ViewHolder type.
        onBindViewHolder((ViewHolder) holder,position);
    }

    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Date date = (Date) dates.get(position);
        // A null date leaves whatever text a recycled holder already showed.
        if (date != null) {
            String d = FormatterMap.getFormattedDate(date, FormatterMap.FormattingType.Time).toLowerCase();
            holder.title.setText(d);
        }

        // Both styles are set explicitly on every bind because holders are reused across
        // positions.
        if (!(this.selectedPositions.contains(position))) {
            holder.title.setTextColor(ContextCompat.getColor(holder.title.getContext(), R.color.colorGrey2));
            holder.title.setBackgroundColor(Color.WHITE);
        } else {
            holder.title.setTextColor(ContextCompat.getColor(holder.title.getContext(), R.color.black));
            holder.title.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),
                    R.drawable.list_item_selected));
        }



        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.title.setTextColor(ContextCompat.getColor(holder.title.getContext(), R.color.black));
                v.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),
                        R.drawable.list_item_selected));

                // The position and date used here are the ones captured at bind time.
                listener.selectedTimeValue(date);
                if (selectedPositions.isEmpty()) {
                    selectedPositions.add(position);
                    return;
                }

                // Example: with row 2 selected, tapping row 5 stores 5 and rebinds row 2 as
                // unselected. A first tap only stores its position.
                int prev = (Integer) selectedPositions.get(0);
                selectedPositions.clear();

                selectedPositions.add(position);
                notifyItemChanged(prev);
            }
        });

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title);
        }
    }
}
