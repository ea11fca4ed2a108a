/*
 * Binds the row_survey_question layout: a RelativeLayout root with an arrow image and a question
 * text found by id. bind looks up those two children, throwing with the missing id's name if
 * either is absent. It uses the root itself as questionView, so getRoot and questionView return
 * the same view.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class RowSurveyQuestionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView question;

  /**
   * Not looked up; bind assigns the root to it.
   */
  @NonNull
  public final RelativeLayout questionView;

  private RowSurveyQuestionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView question, @NonNull RelativeLayout questionView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.question = question;
    this.questionView = questionView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row's own root; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_survey_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSurveyQuestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // arrow is looked up before question, so if both are missing the error names arrow.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout, and it runs
      // only after both children were found.
      RelativeLayout questionView = (RelativeLayout) rootView;

      return new RowSurveyQuestionBinding((RelativeLayout) rootView, arrow, question,
          questionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
