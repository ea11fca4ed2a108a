/*
 * Wires six option views in a dialog fragment's view (edit, delete, cancel, set as preferred,
 * transfer, merge) so that every click goes to the fragment's single onClick(View). That method
 * receives the clicked view and must tell the six apart from it. Nothing is stored on the
 * fragment; the binding keeps each view only so unbind() can detach its listener later. Clicks
 * pass through Butter Knife's DebouncingOnClickListener, which guards against a rapid repeat
 * click.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.EditCard;

import android.view.View;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditCardOptionsDialogFragment_ViewBinding implements Unbinder {
  private EditCardOptionsDialogFragment target;

  private View editCardView;

  private View deleteCardView;

  private View cancelView;

  private View setAsPreferredView;

  private View transferCardView;

  private View mergeCardView;

  /**
   * There is no one-argument form, so the caller passes the fragment's inflated view as source.
   * Each lookup throws IllegalStateException if its id is missing, and the views found before it
   * are left with listeners set.
   */
  public EditCardOptionsDialogFragment_ViewBinding(final EditCardOptionsDialogFragment target,
      View source) {
    this.target = target;

    // One local is reused for all six lookups; the field copy of each view is what unbind() needs.
    View view;
    view = Utils.findRequiredView(source, R.id.editCard, "method 'onClick'");
    editCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteCard, "method 'onClick'");
    deleteCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setAsPreferred, "method 'onClick'");
    setAsPreferredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transferCard, "method 'onClick'");
    transferCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mergeCard, "method 'onClick'");
    mergeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the activity bindings, nothing on the fragment is nulled here, because no fragment
    // fields were assigned; only listeners are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    editCardView.setOnClickListener(null);
    editCardView = null;
    deleteCardView.setOnClickListener(null);
    deleteCardView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    setAsPreferredView.setOnClickListener(null);
    setAsPreferredView = null;
    transferCardView.setOnClickListener(null);
    transferCardView = null;
    mergeCardView.setOnClickListener(null);
    mergeCardView = null;
  }
}
