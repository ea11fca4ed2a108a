/*
 * Binds a SelectLoadAmountActivity's keypad-style layout. Five views are stored on the activity
 * (done button, backspace, fade overlay, toolbar container, amount text), and eighteen views get
 * click handlers. All clicks go to one of two activity methods. doneButtonPressed() serves the
 * done button, its container and the fade overlay. onViewClicked(View) serves backspace, four
 * preset amounts and the ten digit keys, so the activity must tell them apart by the view passed
 * in. unbind() nulls the five fields, then detaches every listener in the order they were added.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.Reload;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectLoadAmountActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); null afterwards marks the binding as released.
   */
  private SelectLoadAmountActivity target;

  private View doneBtnView;

  private View backspaceView;

  /**
   * Binding-side copy of the fade overlay. It shares its name with the activity's fadeView field,
   * which is assigned separately through target.
   */
  private View fadeView;

  /**
   * Container around the done button; tapping it, not just the button, also triggers
   * doneButtonPressed().
   */
  private View doneBtnContainerView;

  private View constantAmount1View;

  private View constantAmount2View;

  private View constantAmount3View;

  private View constantAmount4View;

  private View oneView;

  private View twoView;

  private View threeView;

  private View fourView;

  private View fiveView;

  private View sixView;

  private View sevenView;

  private View eightView;

  private View nineView;

  private View zeroView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public SelectLoadAmountActivity_ViewBinding(SelectLoadAmountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectLoadAmountActivity_ViewBinding(final SelectLoadAmountActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing id or a wrong type
    // is reported with both uses.
    view = Utils.findRequiredView(source, R.id.doneBtn, "field 'doneBtn' and method 'doneButtonPressed'");
    target.doneBtn = Utils.castView(view, R.id.doneBtn, "field 'doneBtn'", Button.class);
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doneButtonPressed();
      }
    });
    // Backspace is stored as a plain View with no cast. It shares onViewClicked with the number
    // keys, so that method must recognise it by the view passed in.
    view = Utils.findRequiredView(source, R.id.backspace, "field 'backspace' and method 'onViewClicked'");
    target.backspace = view;
    backspaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Tapping the fade overlay finishes entry the same way as the done button, since both call
    // doneButtonPressed().
    view = Utils.findRequiredView(source, R.id.fadeView, "field 'fadeView' and method 'doneButtonPressed'");
    target.fadeView = view;
    fadeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doneButtonPressed();
      }
    });
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", LinearLayout.class);
    // loadAmount must be a NomNomTextView from the UI SDK; the lookup throws if the view at that
    // id is another class.
    target.loadAmount = Utils.findRequiredViewAsType(source, R.id.loadAmount, "field 'loadAmount'", NomNomTextView.class);
    // A third route to doneButtonPressed(). The debouncing listener guards against a rapid repeat
    // click, so a quick double tap is meant to reach the activity once.
    view = Utils.findRequiredView(source, R.id.doneBtnContainer, "method 'doneButtonPressed'");
    doneBtnContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doneButtonPressed();
      }
    });
    // The four preset amounts go to onViewClicked(View) like the digits; which amount each one
    // stands for is decided in the activity, not here.
    view = Utils.findRequiredView(source, R.id.constantAmount1, "method 'onViewClicked'");
    constantAmount1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.constantAmount2, "method 'onViewClicked'");
    constantAmount2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.constantAmount3, "method 'onViewClicked'");
    constantAmount3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.constantAmount4, "method 'onViewClicked'");
    constantAmount4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Ten digit keys follow, one to nine and then zero, each bound the same way. Adding a key
    // means a new field, a block here and a matching pair of lines in unbind().
    view = Utils.findRequiredView(source, R.id.one, "method 'onViewClicked'");
    oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.two, "method 'onViewClicked'");
    twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.three, "method 'onViewClicked'");
    threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.four, "method 'onViewClicked'");
    fourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.five, "method 'onViewClicked'");
    fiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.six, "method 'onViewClicked'");
    sixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seven, "method 'onViewClicked'");
    sevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eight, "method 'onViewClicked'");
    eightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nine, "method 'onViewClicked'");
    nineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // zero is looked up last but is required like the rest. A layout without it makes the
    // constructor throw after the other seventeen listeners are already set.
    view = Utils.findRequiredView(source, R.id.zero, "method 'onViewClicked'");
    zeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the activity's fields be cleared after this binding is marked
    // released.
    SelectLoadAmountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five fields assigned on the activity are nulled; the other fifteen clickable views
    // were never stored there.
    target.doneBtn = null;
    target.backspace = null;
    target.fadeView = null;
    target.toolbarContainer = null;
    target.loadAmount = null;

    // Each listener is removed before its field is nulled, because that field is the binding's
    // only reference to the view.
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
    backspaceView.setOnClickListener(null);
    backspaceView = null;
    fadeView.setOnClickListener(null);
    fadeView = null;
    doneBtnContainerView.setOnClickListener(null);
    doneBtnContainerView = null;
    constantAmount1View.setOnClickListener(null);
    constantAmount1View = null;
    constantAmount2View.setOnClickListener(null);
    constantAmount2View = null;
    constantAmount3View.setOnClickListener(null);
    constantAmount3View = null;
    constantAmount4View.setOnClickListener(null);
    constantAmount4View = null;
    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    threeView.setOnClickListener(null);
    threeView = null;
    fourView.setOnClickListener(null);
    fourView = null;
    fiveView.setOnClickListener(null);
    fiveView = null;
    sixView.setOnClickListener(null);
    sixView = null;
    sevenView.setOnClickListener(null);
    sevenView = null;
    eightView.setOnClickListener(null);
    eightView = null;
    nineView.setOnClickListener(null);
    nineView = null;
    // zero is cleared last, mirroring the binding order. After this the binding holds no views,
    // and any further unbind() call throws at the check above.
    zeroView.setOnClickListener(null);
    zeroView = null;
  }
}
