/*
 * Feeds one section of FAQ questions into the section recycler. It has no section header, and each
 * row is a FaqsQuestionViewHolder. The question list and topic name come from
 * FaqsSelectQuestionActivity, and the adapter keeps a reference to that list rather than a copy.
 * Binding a row picks the question at the row's index and passes the topic along, so a click can
 * carry both.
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

import java.util.List;

public class FaqsSelectQuestionAdapter extends SectionRecyclerViewAdapter {
    List<FaqsQuestionAnswer> questions;
    Activity activity;
    String topicName;

    public FaqsSelectQuestionAdapter(Activity activity, String topicName, List<FaqsQuestionAnswer> questions) {
        this.activity = activity;
        this.questions = questions;
        this.topicName = topicName;
    }

    @Override
    protected int getNumberOfSections() {
        return 1;
    }

    @Override
    protected int getNumberOfRows(int section) {
        // For example, three questions give rows 0 to 2 in section 0.
        return questions.size();
    }

    @Override
    protected int getRowViewType(IndexPath ip) {
        // Every row reports type 0, so createRowViewHolder always builds a FaqsQuestionViewHolder.
        return ItemViewType.RowItemView.value;
    }

    @Override
    protected int getSectionHeaderViewType(int section) {
        // The header type returned here tells the base adapter that this section has no header.
        return SRVNoSectionHeaderViewType;
    }

    @Override
    protected RecyclerView.ViewHolder createRowViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ItemViewType.RowItemView.value) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faqs, parent, false);
            return new FaqsQuestionViewHolder(activity, view);
        } else
            return null;
    }

    @Override
    protected void onBindRowViewHolder(RecyclerView.ViewHolder genericHolder, IndexPath ip) {
        // The cast holds because the only row type creates FaqsQuestionViewHolder.
        FaqsQuestionViewHolder holder = (FaqsQuestionViewHolder) genericHolder;
        FaqsQuestionAnswer faq = questions.get(ip.rowIndex);
        holder.invalidate(topicName ,faq);
    }

    @Override
    protected void onBindCustomSectionHeader(RecyclerView.ViewHolder genericHolder, int section) {

    }

    private enum ItemViewType {
        RowItemView(0),
        NoSectionItemView(1);

        public final int value;

        ItemViewType(int value) {
            this.value = value;
        }
    }
}
