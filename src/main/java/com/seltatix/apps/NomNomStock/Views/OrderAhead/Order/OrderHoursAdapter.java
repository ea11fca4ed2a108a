/*
 * Feeds a list of order-time choices to an AdapterView, one row per list entry, where a null entry
 * stands for the "as soon as possible" choice and any other Date is shown as a formatted time.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;

import java.util.Date;
import java.util.List;

public class OrderHoursAdapter extends BaseAdapter {
    Context context;
    /**
     * Raw list that holds the dates given to the constructor; getView casts each entry back to
     * Date.
     */
    List dates;

    public OrderHoursAdapter(Context context, List<Date> dates) {
        this.dates = dates;
        this.context = context;
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public Object getItem(int i) {
        return dates.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are the positions themselves, so they are not stable if the list changes.
        return i;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = view;
        // A recycled row view is reused as is; inflation happens only when none is passed in.
        if (v == null) {
            v = inflater.inflate(R.layout.order_date_adpter_item, parent, false);
        }
        Date date = (Date)dates.get(index);
        TextView timeLabel = (TextView) v.findViewById(R.id.tv_order_time);
        // A null date becomes the ASAP label, so a caller can put null first to offer an immediate
        // order.
        if (date == null) {
            timeLabel.setText(v.getContext().getString(R.string.orderTimeSelectorASAP));
        } else {
            timeLabel.setText(FormatterMap.getFormattedDate(date, FormatterMap.FormattingType.Time));

        }
        return v;
    }
}
