/*
 * Binds an activity's completion text, CirclePageIndicator and submit button. The constructor
 * fills the two fields and attaches a debounced listener that calls submitPressed. unbind nulls
 * both fields and detaches that listener.
 */
package com.seltatix.apps.NomNomStock.Views.Passport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.viewpagerindicator.CirclePageIndicator;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PassportProfileActivity_ViewBinding implements Unbinder {
  private PassportProfileActivity target;

  private View viewButton;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups throw.
   */
  public PassportProfileActivity_ViewBinding(PassportProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PassportProfileActivity_ViewBinding(final PassportProfileActivity target, View source) {
    this.target = target;

    View view;
    target.completedText = Utils.findRequiredViewAsType(source, R.id.completedText, "field 'completedText'", TextView.class);
    target.indicators = Utils.findRequiredViewAsType(source, R.id.indicators, "field 'indicators'", CirclePageIndicator.class);
    // The button has no field on the activity and only its listener is bound, so viewButton is the
    // sole reference unbind can use.
    view = Utils.findRequiredView(source, R.id.button, "method 'submitPressed'");
    viewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitPressed();
      }
    });
  }

  @Override
  public void unbind() {
    PassportProfileActivity target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completedText = null;
    target.indicators = null;

    viewButton.setOnClickListener(null);
    viewButton = null;
  }
}
