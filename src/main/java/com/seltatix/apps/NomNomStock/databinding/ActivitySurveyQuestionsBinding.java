/*
 * Gives typed access to the survey-question screen: option container, background image, tick-mark
 * view, hint text, submit button and survey layout, all under a RelativeLayout root. inflate
 * creates the view tree and delegates to bind. bind checks the six children one by one and throws
 * on the first missing one, so each looked-up field of a returned instance is non-null.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.More.TickMarkView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySurveyQuestionsBinding {
  private final RelativeLayout rootLayout;

  public final LinearLayout answerOptionsContainer;

  public final ImageView background;

  public final TickMarkView checkView;

  public final NomNomTextView hint;

  public final Button submitButton;

  public final LinearLayout surveyLayout;

  private ActivitySurveyQuestionsBinding(RelativeLayout rootLayout,
      LinearLayout answerOptionsContainer, ImageView background, TickMarkView checkView,
      NomNomTextView hint, Button submitButton, LinearLayout surveyLayout) {
    this.rootLayout = rootLayout;
    this.answerOptionsContainer = answerOptionsContainer;
    this.background = background;
    this.checkView = checkView;
    this.hint = hint;
    this.submitButton = submitButton;
    this.surveyLayout = surveyLayout;
  }

  public RelativeLayout getRoot() {
    return rootLayout;
  }

  public static ActivitySurveyQuestionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySurveyQuestionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed to inflate only for layout parameters, and attaching is left to addView.
    // With attachToRoot false, inflate returns the inflated root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.activity_survey_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySurveyQuestionsBinding bind(View rootView) {
    int id;
    // The labeled block lets each null check jump straight to the single throw below, with id
    // recording which lookup failed. Lookups run in the order written, so if both hint and
    // submitButton are missing the error names hint.
    missingId: {
      id = R.id.answerOptionsContainer;
      LinearLayout answerOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerOptionsContainer == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.checkView;
      TickMarkView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.hint;
      NomNomTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.surveyLayout;
      LinearLayout surveyLayout = ViewBindings.findChildViewById(rootView, id);
      if (surveyLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivitySurveyQuestionsBinding((RelativeLayout) rootView,
          answerOptionsContainer, background, checkView, hint, submitButton, surveyLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
