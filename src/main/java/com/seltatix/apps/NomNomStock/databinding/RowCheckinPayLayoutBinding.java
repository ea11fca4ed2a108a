/*
 * Holds typed references to the views of the row_checkin_pay_layout layout. These are the card
 * name, balance and update text, the add-card text, two buttons, an indicator container, a
 * RecyclerView and the root itself. Both inflate overloads inflate the layout and end in bind,
 * which looks up eight children by id in a fixed order. bind returns a holder only once all eight
 * are found. The first lookup that comes back null ends the search and is reported in a
 * NullPointerException.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowCheckinPayLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NomNomTextView addNewCard;

  @NonNull
  public final NomNomTextView cardBalance;

  @NonNull
  public final NomNomTextView cardName;

  /**
   * Same object as the private root: bind casts rootView itself instead of searching for a child,
   * so this field has no id lookup that could fail.
   */
  @NonNull
  public final LinearLayout cardsLayout;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final NomNomButton loadAndManage;

  @NonNull
  public final NomNomButton quickLoad;

  /**
   * Looked up like the other children; the holder sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NomNomTextView updatedAt;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null.
   */
  private RowCheckinPayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NomNomTextView addNewCard, @NonNull NomNomTextView cardBalance,
      @NonNull NomNomTextView cardName, @NonNull LinearLayout cardsLayout,
      @NonNull LinearLayout indicatorContainer, @NonNull NomNomButton loadAndManage,
      @NonNull NomNomButton quickLoad, @NonNull RecyclerView recyclerView,
      @NonNull NomNomTextView updatedAt) {
    this.rootView = rootView;
    this.addNewCard = addNewCard;
    this.cardBalance = cardBalance;
    this.cardName = cardName;
    this.cardsLayout = cardsLayout;
    this.indicatorContainer = indicatorContainer;
    this.loadAndManage = loadAndManage;
    this.quickLoad = quickLoad;
    this.recyclerView = recyclerView;
    this.updatedAt = updatedAt;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckinPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckinPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; the row is attached by hand
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_checkin_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckinPayLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addNewCard;
      NomNomTextView addNewCard = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (addNewCard == null) {
        break missingId;
      }

      id = R.id.cardBalance;
      NomNomTextView cardBalance = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardBalance == null) {
        break missingId;
      }

      id = R.id.cardName;
      NomNomTextView cardName = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      // Sits between the text lookups and the container lookup but leaves id unchanged, so a view
      // missing after this point still reports its own id.
      LinearLayout cardsLayout = (LinearLayout) rootView;

      id = R.id.indicatorContainer;
      LinearLayout indicatorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.loadAndManage;
      NomNomButton loadAndManage = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (loadAndManage == null) {
        break missingId;
      }

      id = R.id.quickLoad;
      NomNomButton quickLoad = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (quickLoad == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.updatedAt;
      NomNomTextView updatedAt = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (updatedAt == null) {
        break missingId;
      }

      return new RowCheckinPayLayoutBinding((LinearLayout) rootView, addNewCard, cardBalance,
          cardName, cardsLayout, indicatorContainer, loadAndManage, quickLoad, recyclerView,
          updatedAt);
    }
    // When addNewCard, cardBalance and cardName are found but indicatorContainer is not, id holds
    // R.id.indicatorContainer and the lookups for the buttons, list and updatedAt never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
