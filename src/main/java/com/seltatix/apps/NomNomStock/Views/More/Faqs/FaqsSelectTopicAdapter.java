/*
 * Backs the FAQ topic list with one section that has a custom header reading "TOPICS". There is
 * one row per entry in the topic map shared with FaqsSelectTopicActivity. createRowViewHolder
 * builds a SectionViewHolder for the header type and a FaqsViewHolder for every other type.
 * Binding a row finds the topic at the row's index in the map's insertion order and passes it with
 * its questions to the holder.
 */
package com.seltatix.apps.NomNomStock.Views.More.Faqs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.FaqsQuestionAnswer;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath;
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.NomNomStock.Views.Store.ViewHolders.SectionViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FaqsSelectTopicAdapter extends SectionRecyclerViewAdapter {
    LinkedHashMap<String, List<FaqsQuestionAnswer>> topicMap;
    Activity activity;

    public FaqsSelectTopicAdapter(Activity activity, LinkedHashMap<String, List<FaqsQuestionAnswer>> map) {
        this.activity = activity;
        topicMap = map;
    }

    @Override
    protected int getNumberOfSections() {
        return 1;
    }

    @Override
    protected int getNumberOfRows(int section) {
        // The row count follows the shared map, so it changes if the activity adds topics before
        // the list is redrawn.
        return topicMap.size();
    }

    @Override
    protected int getRowViewType(IndexPath ip) {
        return ItemViewType.RowItemView.value;
    }

    @Override
    protected int getSectionHeaderViewType(int section) {
        // The header type of 1 is checked in createRowViewHolder to choose the header layout.
        return ItemViewType.CustomSectionHeaderItemView.value;
    }

    @Override
    protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ItemViewType.CustomSectionHeaderItemView.value) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faqs_section, parent, false);
            return new SectionViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faqs, parent, false);
            return new FaqsViewHolder(activity, view);
        }
    }

    @Override
    protected void onBindRowViewHolder(RecyclerView.ViewHolder genericHolder, IndexPath ip) {
        FaqsViewHolder holder = (FaqsViewHolder) genericHolder;
        // A LinkedHashMap can't be indexed, so the keys are copied into a list on each bind to
        // look up the position. For example, with topics "Orders" and "Payments" in that order,
        // row index 1 gives "Payments".
        String topic = new ArrayList<String>(topicMap.keySet()).get(ip.rowIndex);
        holder.invalidate(topic, topicMap.get(topic));

    }

    @Override
    protected void onBindCustomSectionHeader(RecyclerView.ViewHolder genericHolder, int section) {
        ((SectionViewHolder) genericHolder).invalidate("TOPICS");
    }

    private enum ItemViewType {
        RowItemView(0),
        CustomSectionHeaderItemView(1);

        public final int value;

        ItemViewType(int value) {
            this.value = value;
        }
    }
}
