/*
 * Binds row_reward_program_description, a LinearLayout root with a tierLabel TextView and a
 * tierTitle NomNomTextView. inflate builds the tree and calls bind. bind finds both children and
 * returns a holder whose fields are fixed at construction, or throws naming the first view it
 * could not find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowRewardProgramDescriptionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tierLabel;

  @NonNull
  public final NomNomTextView tierTitle;

  private RowRewardProgramDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tierLabel, @NonNull NomNomTextView tierTitle) {
    this.rootView = rootView;
    this.tierLabel = tierLabel;
    this.tierTitle = tierTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRewardProgramDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRewardProgramDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here. When attachToParent is true, the root is added to
    // parent afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.row_reward_program_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRewardProgramDescriptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is reassigned before each search. So if tierLabel is found but tierTitle is not, the
    // exception names tierTitle.
    missingId: {
      id = R.id.tierLabel;
      TextView tierLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tierLabel == null) {
        break missingId;
      }

      id = R.id.tierTitle;
      // A view with this id that is not a NomNomTextView fails this cast with ClassCastException
      // rather than being reported as missing.
      NomNomTextView tierTitle = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tierTitle == null) {
        break missingId;
      }

      return new RowRewardProgramDescriptionBinding((LinearLayout) rootView, tierLabel, tierTitle);
    }
    // The message is the fixed prefix joined to the full resource name of whichever id was last
    // assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
