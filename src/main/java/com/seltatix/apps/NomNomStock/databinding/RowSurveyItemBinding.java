/*
 * Binds the row_survey_item layout, whose root is a CardView, exposing its image, date text and
 * layout, dismiss text, button, message and title as typed fields. inflate creates the view tree
 * without attaching it, optionally adds it to the parent, then calls bind. bind resolves seven
 * children by id in declaration order and, on the first one not found, throws a
 * NullPointerException naming that id. Only a fully resolved binding is ever constructed.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowSurveyItemBinding {
  /**
   * Private; exposed through getRoot as the CardView itself.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final NomNomImageView bckImage;

  /**
   * Declared as a plain TextView, unlike the NomNomTextView fields, so the layout's view with this
   * id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout datelayout;

  @NonNull
  public final TextView dismiss;

  /**
   * Likewise a plain Button rather than a project view class.
   */
  @NonNull
  public final Button surveyButton;

  @NonNull
  public final NomNomTextView surveyMessage;

  @NonNull
  public final NomNomTextView surveyTitle;

  /**
   * Private so every instance comes from bind, after all seven lookups succeeded.
   */
  private RowSurveyItemBinding(@NonNull CardView rootView, @NonNull NomNomImageView bckImage,
      @NonNull TextView date, @NonNull RelativeLayout datelayout, @NonNull TextView dismiss,
      @NonNull Button surveyButton, @NonNull NomNomTextView surveyMessage,
      @NonNull NomNomTextView surveyTitle) {
    this.rootView = rootView;
    this.bckImage = bckImage;
    this.date = date;
    this.datelayout = datelayout;
    this.dismiss = dismiss;
    this.surveyButton = surveyButton;
    this.surveyMessage = surveyMessage;
    this.surveyTitle = surveyTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSurveyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; the root's layout params are then not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, which bind needs to cast to
    // CardView.
    View root = inflater.inflate(R.layout.row_survey_item, parent, false);
    // addView would throw on a null parent, so a true attachToParent needs one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSurveyItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checked in order bckImage, date, datelayout, dismiss, surveyButton, surveyMessage,
      // surveyTitle; for example, with both dismiss and surveyTitle missing, the error names
      // dismiss.
      id = R.id.bckImage;
      NomNomImageView bckImage = ViewBindings.findChildViewById(rootView, id);
      if (bckImage == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.datelayout;
      RelativeLayout datelayout = ViewBindings.findChildViewById(rootView, id);
      if (datelayout == null) {
        break missingId;
      }

      id = R.id.dismiss;
      TextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.surveyButton;
      Button surveyButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyButton == null) {
        break missingId;
      }

      id = R.id.surveyMessage;
      NomNomTextView surveyMessage = ViewBindings.findChildViewById(rootView, id);
      if (surveyMessage == null) {
        break missingId;
      }

      id = R.id.surveyTitle;
      NomNomTextView surveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveyTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new RowSurveyItemBinding((CardView) rootView, bckImage, date, datelayout, dismiss,
          surveyButton, surveyMessage, surveyTitle);
    }
    // The resource name gives the full id of the missing view, as package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
