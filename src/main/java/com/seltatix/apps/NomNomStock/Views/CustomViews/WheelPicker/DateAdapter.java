/*
 * Shows a list of date strings as tappable rows and keeps at most one row highlighted as selected.
 * onBindViewHolder paints each row grey on white, or black on the selected drawable, according to
 * selectedPositions. Its click handler styles the tapped row at once and reports that row's string
 * to the SelectedDateValue listener. It then records the new position and re-binds the previously
 * selected row so that row returns to the unselected look.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews.WheelPicker;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;

import java.util.ArrayList;
import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolder> {
    /**
     * Raw list read by position; getItemCount treats null as empty, and the bind and click code
     * cast each entry to CharSequence or String.
     */
    List items;

    /**
     * Holds zero or one position, because the click handler clears the list before adding, so
     * index 0 is the current selection whenever the list is non-empty.
     */
    private final ArrayList selectedPositions = new ArrayList<Integer>();


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout linearLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);

        }
    }



    SelectedDateValue listener;
    public DateAdapter(List<String> items, SelectedDateValue listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card_18, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.title.setText((CharSequence) items.get(position));

        // Both branches set text color and background because a recycled row keeps the look of
        // whatever position it last showed.
        if(!selectedPositions.contains(position)){
            holder.title.setTextColor(ContextCompat.getColor(holder.title.getContext(), R.color.colorGrey2));
            holder.title.setBackgroundColor( Color.WHITE);
        }else{
            holder.title.setTextColor(ContextCompat.getColor(holder.title.getContext(), R.color.black));
            holder.title.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.list_item_selected));

        }

        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.title.setTextColor(ContextCompat.getColor(holder.title.getContext(), R.color.black));
                v.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.list_item_selected));
                listener.selectedDateValue((String) items.get(position));
                if (selectedPositions.isEmpty()) {
                    selectedPositions.add(position);
                }else{
                    // Example: with position 2 selected, tapping row 5 leaves [5] in the list and
                    // calls notifyItemChanged(2), which re-binds row 2 in grey; the tapped row is
                    // styled directly above rather than re-bound.
                    int selectedPosition = (int) selectedPositions.get(0);
                 selectedPositions.clear();
                    selectedPositions.add(position);
                    notifyItemChanged(selectedPosition);

                }

            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list yields 0 so the RecyclerView shows no rows instead of failing on size().
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }
}
