/*
 * Binds the row_contact_detail layout: a RelativeLayout root, exposed through both getRoot and the
 * questionView field, and a single TextView child found by the contactDetail id. bind either
 * returns a binding holding these or throws naming the missing child.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;

public final class RowContactDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactDetail;

  @NonNull
  public final RelativeLayout questionView;

  private RowContactDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactDetail, @NonNull RelativeLayout questionView) {
    this.rootView = rootView;
    this.contactDetail = contactDetail;
    this.questionView = questionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand means a null parent works only with
    // attachToParent false; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContactDetailBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so it names the missing view on failure
    int id;
    missingId: {
      id = R.id.contactDetail;
      TextView contactDetail = ViewBindings.findChildViewById(rootView, id);
      if (contactDetail == null) {
        break missingId;
      }

      // questionView is the root itself, cast rather than searched for, so it cannot be missing. A
      // root of another type throws ClassCastException here.
      RelativeLayout questionView = (RelativeLayout) rootView;

      return new RowContactDetailBinding((RelativeLayout) rootView, contactDetail, questionView);
    }
    // The only break out of the block follows the contactDetail lookup, so whenever this line runs
    // the message names contactDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
