/*
 * ViewHolder for a dismissible "Poor Connection." banner in a RecyclerView. The banner starts
 * hidden, setText shows it along with an optional last-updated time, and the cancel icon hides it
 * again. Each visibility change is posted through AsyncLoader.loadOnUIThread, so show and hide can
 * be called from any thread.
 */
package com.seltatix.apps.NomNomStock.Views.Generic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;

import java.text.DateFormat;
import java.util.Date;

public class PoorConnectionItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView messageView;
    RelativeLayout container;

    public PoorConnectionItemViewHolder(View itemView) {
        super(itemView);
        container = (RelativeLayout) itemView.findViewById(R.id.poorConnectionViewContainer);
        // initViews ends by calling hide, so the banner starts out hidden.
        initViews(itemView);
    }

    private void initViews(View itemView) {
        ImageView cancelButton = (ImageView) itemView.findViewById(R.id.headerCancelButton);
        cancelButton.setOnClickListener(this);
        messageView = (TextView) itemView.findViewById(R.id.recyclerViewHeaderText);
        hide();
    }

    public void hide() {
        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                // The exception argument is ignored; the container is hidden regardless.
                container.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        hide();
    }

    /**
     * date is epoch milliseconds; a value of zero or below gives just "Poor Connection.". A
     * positive value appends the weekday and 12-hour time, for example "Poor Connection. Last
     * updated Mon at 3:05 PM".
     */
    public void setText(long date) {
        show();
        String sub = "";
        if (date > 0) {
            DateFormat df1 = FormatterMap.getDateFormatterWithFormat("EEE");
            DateFormat df2 = FormatterMap.getDateFormatterWithFormat("h:mm a");
            Date newDate = new Date(date);
            sub = " Last updated " + df1.format(newDate) + " at " + df2.format(newDate);
        }
        messageView.setText("Poor Connection." + sub);
    }

    public void show() {
        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {

            @Override
            public void run(Exception e) {
                container.setVisibility(View.VISIBLE);
            }
        });
    }
}
