/*
 * Holds one question row in the FAQ question list. The constructor makes the row's R.id.faqs view
 * send clicks to this holder. invalidate stores the topic name and question for the current
 * position and shows the question text. A click packs the question, wrapped with Parceler, and the
 * topic name into a Bundle and opens GetHelpActivity.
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
import com.seltatix.apps.NomNomStock.Views.More.GetHelpActivity;

import org.parceler.Parcels;

public class FaqsQuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView questionText;
    FaqsQuestionAnswer question;
    String topicName;
    Activity activity;

    public FaqsQuestionViewHolder(Activity activity, View itemView) {
        super(itemView);
        bindViews(itemView);
        this.activity = activity;
    }

    private void bindViews(View itemView) {
        itemView.findViewById(R.id.faqs).setOnClickListener(this);
        questionText = (TextView) itemView.findViewById(R.id.textView);
    }

    /**
     * The adapter calls this on each bind, so a recycled holder always clicks through to the
     * question last bound to it.
     */
    public void invalidate(String topic,FaqsQuestionAnswer faqs) {
        topicName = topic;
        question = faqs;
        this.questionText.setText(faqs.getQuestion());
    }

    @Override
    public void onClick(View v) {
        // The keys "faqsModel" and "topicName" are what the opened screen has to read back.
        Bundle bundle = new Bundle();
        bundle.putParcelable("faqsModel", Parcels.wrap(question));
        bundle.putString("topicName",topicName);
        TransitionManager.startActivity(activity,GetHelpActivity.class,bundle);
    }
}
