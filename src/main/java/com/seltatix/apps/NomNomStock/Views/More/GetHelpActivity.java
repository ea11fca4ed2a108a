/*
 * Displays a single FAQ entry with a close button. It reads a Parceler-wrapped FaqsQuestionAnswer
 * under "faqsModel" and a topic name under "topicName" from the TransitionManager bundle. It fills
 * the question and answer views from the model and uses the topic name as the screen title.
 */
package com.seltatix.apps.NomNomStock.Views.More;

import android.os.Bundle;

import com.seltatix.apps.NomNomStock.Model.FaqsQuestionAnswer;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityFaqsBinding;

import org.parceler.Parcels;

public class GetHelpActivity extends BaseActivity {
    FaqsQuestionAnswer faqsModel;
    String topicName;
    private ActivityFaqsBinding binding;

    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFaqsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        populateFromBundle();
        // topicName is set only inside populateFromBundle, so this call has to come after it.
        setTitle(topicName);
    }

    private void populateFromBundle() {
        // The caller must supply this bundle with a wrapped model under "faqsModel", because both
        // are used without a null check.
        Bundle bundle = TransitionManager.getBundle(this);
        faqsModel = Parcels.unwrap(bundle.getParcelable("faqsModel"));
        topicName = bundle.getString("topicName");

        binding.question.setText(faqsModel.getQuestion());
        binding.answer.setText(faqsModel.getAnswer());
    }
}
