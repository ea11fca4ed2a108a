/*
 * Extends the manage-cards binding for a SelectMergeCardActivity, which the super call shows is a
 * ManageCardsActivity. The superclass fills all five shared fields first. This constructor then
 * finds the done button again, reassigns the same field, and makes its clicks call
 * doneButtonPressed().
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.MergeCards;

import android.view.View;
import android.widget.Button;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.GiftCards.ManageCards.ManageCardsActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectMergeCardActivity_ViewBinding extends ManageCardsActivity_ViewBinding {
  /**
   * Separate from the superclass's private target, so each level's already-cleared check tracks
   * only its own state.
   */
  private SelectMergeCardActivity target;

  private View doneButtonView;

  public SelectMergeCardActivity_ViewBinding(SelectMergeCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectMergeCardActivity_ViewBinding(final SelectMergeCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'doneButtonPressed'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", Button.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doneButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    SelectMergeCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneButton = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;

    // Must run after this level's cleanup. The superclass still holds its own target, so its check
    // passes, and it nulls doneButton again along with the other four fields.
    super.unbind();
  }
}
