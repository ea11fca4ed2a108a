/*
 * Holds one topic row in the FAQ topic list. The constructor sends clicks on the row's R.id.faqs
 * view to this holder. invalidate stores the topic name and its questions and shows the name. A
 * click wraps the questions with Parceler under "list", adds "topicName", and opens
 * FaqsSelectQuestionActivity, which reads exactly these two keys.
 */
package com.seltatix.apps.NomNomStock.Views.More.Faqs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.FaqsQuestionAnswer;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;

import org.parceler.Parcels;

import java.util.List;

public class FaqsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView titleText;
    String topicName;
    List<FaqsQuestionAnswer> questions;
    Activity activity;

    public FaqsViewHolder(Activity activity, View itemView) {
        super(itemView);
        bindViews(itemView);
        this.activity = activity;
    }

    private void bindViews(View itemView) {
        itemView.findViewById(R.id.faqs).setOnClickListener(this);
        titleText = (TextView) itemView.findViewById(R.id.textView);
    }

    /**
     * The adapter calls this on each bind, so a click always uses the topic last bound to this
     * holder.
     */
    public void invalidate(String topic, List<FaqsQuestionAnswer> questions) {
        this.topicName = topic;
        this.questions = questions;
        titleText.setText(topic);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Renaming either key here breaks loading in FaqsSelectQuestionActivity.
        bundle.putParcelable("list", Parcels.wrap(questions));
        bundle.putString("topicName", topicName);
        TransitionManager.startActivity(activity, FaqsSelectQuestionActivity.class, bundle);
    }
}
