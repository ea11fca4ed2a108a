/*
 * Binds row_social_referral_item, a CardView root with seven named children, among them date text,
 * a date layout, a details button and a dismiss text. inflate creates the tree and passes it to
 * bind. bind searches the children one by one and returns a holder only when all seven are found.
 * Otherwise bind throws, naming the first id it could not find.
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

public final class RowSocialReferralItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final NomNomImageView bckImage;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout datelayout;

  @NonNull
  public final NomNomTextView detailMsg;

  @NonNull
  public final Button detailsButton;

  @NonNull
  public final TextView dismiss;

  @NonNull
  public final NomNomTextView surveyTitle;

  private RowSocialReferralItemBinding(@NonNull CardView rootView,
      @NonNull NomNomImageView bckImage, @NonNull TextView date,
      @NonNull RelativeLayout datelayout, @NonNull NomNomTextView detailMsg,
      @NonNull Button detailsButton, @NonNull TextView dismiss,
      @NonNull NomNomTextView surveyTitle) {
    this.rootView = rootView;
    this.bckImage = bckImage;
    this.date = date;
    this.datelayout = datelayout;
    this.detailMsg = detailMsg;
    this.detailsButton = detailsButton;
    this.dismiss = dismiss;
    this.surveyTitle = surveyTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSocialReferralItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSocialReferralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.row_social_referral_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSocialReferralItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookup order is bckImage, date, datelayout, detailMsg, detailsButton, dismiss,
    // surveyTitle. If date is found but datelayout is not, the exception names datelayout, and the
    // last four views are never searched.
    missingId: {
      id = R.id.bckImage;
      NomNomImageView bckImage = (NomNomImageView) ViewBindings.findChildViewById(rootView, id);
      if (bckImage == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.datelayout;
      RelativeLayout datelayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (datelayout == null) {
        break missingId;
      }

      id = R.id.detailMsg;
      NomNomTextView detailMsg = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailMsg == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      // A view with this id that is not a Button fails the cast with ClassCastException rather
      // than being reported as missing.
      Button detailsButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.dismiss;
      TextView dismiss = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.surveyTitle;
      NomNomTextView surveyTitle = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (surveyTitle == null) {
        break missingId;
      }

      // The CardView cast comes last. A layout with another root type passes every lookup and then
      // fails here.
      return new RowSocialReferralItemBinding((CardView) rootView, bckImage, date, datelayout,
          detailMsg, detailsButton, dismiss, surveyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the prefix with the full resource name of the id that was last assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
