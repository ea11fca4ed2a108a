/*
 * List row that shows one section title using the row_dashboard_section layout, with the stored
 * title written into the row's text on each bind.
 */
package com.seltatix.apps.NomNomStock.Views.Dashboard;

import android.view.View;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.R;

import de.a_2;
import de.b_2;

import java.util.List;

public class SectionHeaderItem extends a_2<SectionHeaderItem.SectionViewHolder> {

    public static class SectionViewHolder extends b_2 {
        private final TextView titleView;

        public SectionViewHolder(View view) {
            super(view);
            // The whole row view is cast to TextView, so the layout's root must be a TextView or
            // construction fails with ClassCastException.
            titleView = (TextView) view;
        }
    }

    String title;

    public SectionHeaderItem(String title) {
        this.title = title;
    }

    public int getType() {
        return R.id.sectionHeader;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.row_dashboard_section;
    }

    @Override
    public SectionViewHolder getViewHolder(View view) {
        return new SectionViewHolder(view);
    }

    @Override
    public void bindView(SectionViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.titleView.setText(title);
    }
}
