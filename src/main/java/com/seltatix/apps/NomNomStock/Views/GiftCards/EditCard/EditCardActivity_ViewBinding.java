/*
 * Connects an EditCardActivity to its layout on top of the card-design binding it extends. The
 * superclass constructor binds its own views first, then this adds the background image and the
 * done button, whose clicks call the activity's onClick(). unbind() undoes this level and then
 * calls the superclass unbind(), so one call releases the whole chain.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.EditCard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.BaseSelectCardDesignActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditCardActivity_ViewBinding extends BaseSelectCardDesignActivity_ViewBinding {
  private EditCardActivity target;

  private View doneBtnView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set
   * when this runs.
   */
  public EditCardActivity_ViewBinding(EditCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditCardActivity_ViewBinding(final EditCardActivity target, View source) {
    super(target, source);

    this.target = target;

    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.doneBtn, "field 'doneBtn' and method 'onClick'");
    target.doneBtn = Utils.castView(view, R.id.doneBtn, "field 'doneBtn'", Button.class);
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditCardActivity target = this.target;
    // A second unbind() fails here, before it can reach and clear the superclass bindings a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.doneBtn = null;

    // Dropping the listener removes the view's link to the anonymous listener, which holds the
    // activity.
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;

    super.unbind();
  }
}
