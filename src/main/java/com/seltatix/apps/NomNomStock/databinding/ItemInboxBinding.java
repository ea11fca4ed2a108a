/*
 * Binds the item_inbox layout: a ConstraintLayout root with a LinearLayout, three text views, and
 * a plain View field named viewDot. inflate delegates to bind. bind finds the five children in a
 * fixed order and fails with a NullPointerException naming the first missing id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ItemInboxBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id ll_details.
   */
  @NonNull
  public final LinearLayout llDetails;

  /**
   * Looked up under the id text_date. It is typed as AppCompatTextView, while tvDesc and tvTitle
   * are plain TextView.
   */
  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewDot;

  private ItemInboxBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llDetails,
      @NonNull AppCompatTextView textDate, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull View viewDot) {
    this.rootView = rootView;
    this.llDetails = llDetails;
    this.textDate = textDate;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewDot = viewDot;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the inflated root. A true attachToParent then adds it to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.item_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.text_date;
      AppCompatTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      return new ItemInboxBinding((ConstraintLayout) rootView, llDetails, textDate, tvDesc, tvTitle,
          viewDot);
    }
    // id holds the lookup that failed, for example R.id.tvTitle when only tvTitle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
