/*
 * Binds a LinearLayout-rooted bottom-sheet layout holding six NomNomButton children. inflate
 * creates the view tree from R.layout.edit_card_option_bottom_sheet, attaches it only when asked,
 * and passes the root to bind. bind looks up each button by ID and builds the binding only if all
 * six are found. Callers then reach the buttons through the public final fields and the root
 * through getRoot().
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

/**
 * Provides direct access to all the views for a single view binding.
 */
@SuppressWarnings("all")
public final class EditCardOptionBottomSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NomNomButton cancel;

  @NonNull
  public final NomNomButton deleteCard;

  @NonNull
  public final NomNomButton editCard;

  @NonNull
  public final NomNomButton mergeCard;

  @NonNull
  public final NomNomButton setAsPreferred;

  @NonNull
  public final NomNomButton transferCard;

  private EditCardOptionBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull NomNomButton cancel,
      @NonNull NomNomButton deleteCard, @NonNull NomNomButton editCard,
      @NonNull NomNomButton mergeCard, @NonNull NomNomButton setAsPreferred,
      @NonNull NomNomButton transferCard) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.deleteCard = deleteCard;
    this.editCard = editCard;
    this.mergeCard = mergeCard;
    this.setAsPreferred = setAsPreferred;
    this.transferCard = transferCard;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditCardOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so layout attributes on the root
    // that depend on a parent's layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCardOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root;
    // Passing false keeps the returned view as the new LinearLayout while a given parent still
    // supplies layout parameters; attaching is left to the addView call below, which needs parent
    // to be non-null.
    root = inflater.inflate(R.layout.edit_card_option_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCardOptionBottomSheetBinding bind(@NonNull View view) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the ID that failed. The
    // buttons are checked in the order cancel, deleteCard, editCard, mergeCard, setAsPreferred,
    // transferCard, and only the first missing one is reported.
    missingId: {
      id = R.id.cancel;
      NomNomButton cancel = (NomNomButton) ViewBindings.findChildViewById(view, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.deleteCard;
      NomNomButton deleteCard = (NomNomButton) ViewBindings.findChildViewById(view, id);
      if (deleteCard == null) {
        break missingId;
      }

      id = R.id.editCard;
      NomNomButton editCard = (NomNomButton) ViewBindings.findChildViewById(view, id);
      if (editCard == null) {
        break missingId;
      }

      id = R.id.mergeCard;
      NomNomButton mergeCard = (NomNomButton) ViewBindings.findChildViewById(view, id);
      if (mergeCard == null) {
        break missingId;
      }

      id = R.id.setAsPreferred;
      NomNomButton setAsPreferred = (NomNomButton) ViewBindings.findChildViewById(view, id);
      if (setAsPreferred == null) {
        break missingId;
      }

      id = R.id.transferCard;
      NomNomButton transferCard = (NomNomButton) ViewBindings.findChildViewById(view, id);
      if (transferCard == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast throws ClassCastException if
      // bind was given a view that is not a LinearLayout.
      return new EditCardOptionBottomSheetBinding((LinearLayout) view, cancel, deleteCard, editCard,
          mergeCard, setAsPreferred, transferCard);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
