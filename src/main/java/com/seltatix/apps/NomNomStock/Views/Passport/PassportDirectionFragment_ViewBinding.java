package com.seltatix.apps.NomNomStock.Views.Passport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PassportDirectionFragment_ViewBinding implements Unbinder {
  private PassportDirectionFragment target;

  private View viewArrowForward;

  /**
   * Binds a fragment's inflated view. Four required child views are written into the fragment's
   * fields, and the forward arrow gets a debounced listener that calls setUpForwardButton. There
   * is no one-argument constructor, so the caller passes the fragment's own root view as source.
   * After unbind the fields are null, so the fragment must not use them.
   */
  public PassportDirectionFragment_ViewBinding(final PassportDirectionFragment target, View source) {
    this.target = target;

    View view;
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bgImage, "field 'bgImage'", ImageView.class);
    target.addImageContainer = Utils.findRequiredViewAsType(source, R.id.addImageContainer, "field 'addImageContainer'", RelativeLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", NomNomTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The arrow is looked up only for its listener. It is kept in viewArrowForward because the
    // fragment has no field for it and unbind still has to detach the listener.
    view = Utils.findRequiredView(source, R.id.arrowForward, "method 'setUpForwardButton'");
    viewArrowForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setUpForwardButton();
      }
    });
  }

  @Override
  public void unbind() {
    PassportDirectionFragment target = this.target;
    // Calling unbind twice throws IllegalStateException rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.addImageContainer = null;
    target.description = null;
    target.title = null;

    viewArrowForward.setOnClickListener(null);
    viewArrowForward = null;
  }
}
