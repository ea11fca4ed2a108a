/*
 * Binds the row_survey_answer layout, giving typed access to a RelativeLayout root, the
 * answerOption text, the optionContainer layout and tickImageView. Views come from inflate, which
 * passes the new root to bind, or from bind called directly on an existing view. bind resolves the
 * three children by id in a fixed order and throws on the first one absent, so a returned binding
 * has every field non-null.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowSurveyAnswerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomTextView answerOption;

  /**
   * Found by id through ViewBindings.findChildViewById, which searches the root's children, so
   * this is a separate view from the root even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout optionContainer;

  @NonNull
  public final ImageView tickImageView;

  private RowSurveyAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomTextView answerOption, @NonNull RelativeLayout optionContainer,
      @NonNull ImageView tickImageView) {
    this.rootView = rootView;
    this.answerOption = answerOption;
    this.optionContainer = optionContainer;
    this.tickImageView = tickImageView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is this row's root; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_survey_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSurveyAnswerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order is answerOption, optionContainer, tickImageView; the first null decides which
      // id the error reports.
      id = R.id.answerOption;
      NomNomTextView answerOption = ViewBindings.findChildViewById(rootView, id);
      if (answerOption == null) {
        break missingId;
      }

      id = R.id.optionContainer;
      RelativeLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.tickImageView;
      ImageView tickImageView = ViewBindings.findChildViewById(rootView, id);
      if (tickImageView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails with ClassCastException for
      // a root that is not a RelativeLayout.
      return new RowSurveyAnswerBinding((RelativeLayout) rootView, answerOption, optionContainer,
          tickImageView);
    }
    // For example, a missing tickImageView yields a message ending in ":id/tickImageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
