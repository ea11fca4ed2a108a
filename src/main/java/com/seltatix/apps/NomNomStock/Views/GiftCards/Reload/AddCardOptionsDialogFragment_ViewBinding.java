/*
 * Routes clicks from three views in a dialog fragment's view (add an existing card, get a new
 * card, cancel) to the fragment's onClick(View). That method gets the clicked view and so must
 * tell the three apart itself. No fragment fields are set; the binding holds the views only so
 * unbind() can remove the listeners.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.Reload;

import android.view.View;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddCardOptionsDialogFragment_ViewBinding implements Unbinder {
  private AddCardOptionsDialogFragment target;

  private View addExistingCardView;

  private View getNewCardView;

  private View cancelView;

  public AddCardOptionsDialogFragment_ViewBinding(final AddCardOptionsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addExistingCard, "method 'onClick'");
    addExistingCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.getNewCard, "method 'onClick'");
    getNewCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Searched only within this fragment's source view, so R.id.cancel resolves to this dialog's
    // own cancel view even though the edit-card options layout uses the same id.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind() twice throws. A missed call leaves each view holding a listener that
    // references the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addExistingCardView.setOnClickListener(null);
    addExistingCardView = null;
    getNewCardView.setOnClickListener(null);
    getNewCardView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
