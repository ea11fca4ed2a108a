/*
 * Binds the contact detail bottom sheet layout: a relative layout root with a cancel button, a
 * heading container, its heading text and a RecyclerView. inflate creates the tree and hands it to
 * bind, which resolves each child by id and fails with the id's resource name if one is absent.
 * The binding only holds the views; filling the RecyclerView and handling the cancel button are
 * left to its caller.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ContactDetailBottomSheetBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomButton cancel;

  @NonNull
  public final RelativeLayout headingTextLayout;

  /**
   * Found by id like the others; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NomNomTextView transferHeading;

  private ContactDetailBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomButton cancel, @NonNull RelativeLayout headingTextLayout,
      @NonNull RecyclerView recyclerView, @NonNull NomNomTextView transferHeading) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.headingTextLayout = headingTextLayout;
    this.recyclerView = recyclerView;
    this.transferHeading = transferHeading;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added below rather than by the inflater; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.contact_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactDetailBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Checked in the order cancel, headingTextLayout, recyclerView, transferHeading; the first
    // missing id stops the block.
    missingId: {
      id = R.id.cancel;
      NomNomButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.headingTextLayout;
      RelativeLayout headingTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingTextLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.transferHeading;
      NomNomTextView transferHeading = ViewBindings.findChildViewById(rootView, id);
      if (transferHeading == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException instead of
      // the missing-view exception.
      return new ContactDetailBottomSheetBinding((RelativeLayout) rootView, cancel,
          headingTextLayout, recyclerView, transferHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
