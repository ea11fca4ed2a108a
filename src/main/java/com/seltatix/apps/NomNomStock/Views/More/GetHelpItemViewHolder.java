/*
 * Holds the question and answer views of one help row and refills them from a GetHelpModel in
 * invalidate. The question is hidden when it is null or empty. The answer is drawn in one of three
 * ways: as a clickable web link, as HTML with a span that opens an in-app activity, or as plain
 * HTML.
 */
package com.seltatix.apps.NomNomStock.Views.More;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.TextViewUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;

public class GetHelpItemViewHolder extends RecyclerView.ViewHolder
{
    TextView questionView,answerView;
    Activity activity;
    public GetHelpItemViewHolder(View itemView, Activity activity) {
        super(itemView);
        bindViews(itemView);
        this.activity=activity;
    }

    private void showAnswerAsWebLink(String htmlAnswer){
        TextViewUtils.makeHtmlLinkClickable(activity, answerView, htmlAnswer);
    }

    /**
     * The span captures activityClass and the stored activity, so a tap on the link starts that
     * screen from the hosting activity.
     */
    private void showAnswerWithActivityLink(String htmlAnswer, Class activityClass) {
        ClickableSpan spanToSet = new ClickableSpan() {
            @Override
            public void onClick(final View view) {
                TransitionManager.startActivity(activity, activityClass);
            }
        };
        TextViewUtils.setTextViewHTML(answerView, htmlAnswer, spanToSet);
    }

    private void bindViews(View v) {
        questionView = (TextView) v.findViewById(R.id.question);
        answerView = (TextView) v.findViewById(R.id.answer);
    }

    /**
     * Called again each time a recycled row is rebound, so every branch sets its own visibility
     * and text. Without that, a reused row could stay GONE or show an old answer.
     */
    public void invalidate(GetHelpModel getHelpModel) {
        String question = getHelpModel.getQuestion();
        if(question == null || getHelpModel.getQuestion().isEmpty()) {
            questionView.setVisibility(View.GONE);
        } else {
            questionView.setVisibility(View.VISIBLE);
            questionView.setText(question);
        }

        // The web flag is checked before the activity class, so it wins if setters have set both.
        if(getHelpModel.isTakeToWeb()) {
            showAnswerAsWebLink(getHelpModel.getAnswer());
        } else if (getHelpModel.getTakeToThisActivity() != null) {
            showAnswerWithActivityLink(getHelpModel.getAnswer(), getHelpModel.getTakeToThisActivity());
        }else {
            TextViewUtils.setHtml(answerView, getHelpModel.getAnswer());
        }
    }
}
