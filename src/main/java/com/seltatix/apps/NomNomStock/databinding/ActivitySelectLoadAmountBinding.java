/*
 * Holds typed references for the amount entry screen R.layout.activity_select_load_amount. These
 * are ten digit Buttons named zero through nine, four constantAmount buttons, a backspace
 * ImageView, the dollarSign and loadAmount NomNomTextViews, a done button with its container, and
 * a Button named fadeView. inflate builds the tree and hands it to bind. bind finds all twenty
 * children by ID and returns the binding or throws with the name of the first ID that has no view.
 * The class keeps no amount or input state; it only exposes the views.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySelectLoadAmountBinding {
  /**
   * Returned by getRoot; every public field is a descendant of this RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backspace;

  @NonNull
  public final Button constantAmount1;

  @NonNull
  public final Button constantAmount2;

  @NonNull
  public final Button constantAmount3;

  @NonNull
  public final Button constantAmount4;

  @NonNull
  public final NomNomTextView dollarSign;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final RelativeLayout doneBtnContainer;

  @NonNull
  public final Button eight;

  @NonNull
  public final Button fadeView;

  @NonNull
  public final Button five;

  @NonNull
  public final Button four;

  /**
   * A text view rather than an edit field; the binding itself never sets its text.
   */
  @NonNull
  public final NomNomTextView loadAmount;

  @NonNull
  public final Button nine;

  @NonNull
  public final Button one;

  @NonNull
  public final Button seven;

  @NonNull
  public final Button six;

  @NonNull
  public final Button three;

  @NonNull
  public final Button two;

  @NonNull
  public final Button zero;

  /**
   * Twenty views are taken by position, sixteen of them Buttons. The order is alphabetical by
   * field name, not keypad order (eight, fadeView, five, four), so a same-typed swap compiles
   * silently and binds a digit to the wrong field.
   */
  private ActivitySelectLoadAmountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backspace, @NonNull Button constantAmount1, @NonNull Button constantAmount2,
      @NonNull Button constantAmount3, @NonNull Button constantAmount4,
      @NonNull NomNomTextView dollarSign, @NonNull Button doneBtn,
      @NonNull RelativeLayout doneBtnContainer, @NonNull Button eight, @NonNull Button fadeView,
      @NonNull Button five, @NonNull Button four, @NonNull NomNomTextView loadAmount,
      @NonNull Button nine, @NonNull Button one, @NonNull Button seven, @NonNull Button six,
      @NonNull Button three, @NonNull Button two, @NonNull Button zero) {
    this.rootView = rootView;
    this.backspace = backspace;
    this.constantAmount1 = constantAmount1;
    this.constantAmount2 = constantAmount2;
    this.constantAmount3 = constantAmount3;
    this.constantAmount4 = constantAmount4;
    this.dollarSign = dollarSign;
    this.doneBtn = doneBtn;
    this.doneBtnContainer = doneBtnContainer;
    this.eight = eight;
    this.fadeView = fadeView;
    this.five = five;
    this.four = four;
    this.loadAmount = loadAmount;
    this.nine = nine;
    this.one = one;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.two = two;
    this.zero = zero;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLoadAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLoadAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and a true attachToParent
    // needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_select_load_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLoadAmountBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it at the first missing ID. For
    // example, if backspace through doneBtnContainer are present but eight is not, the message
    // names eight even if later digits are also missing.
    missingId: {
      id = R.id.backspace;
      ImageView backspace = ViewBindings.findChildViewById(rootView, id);
      if (backspace == null) {
        break missingId;
      }

      id = R.id.constantAmount1;
      Button constantAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (constantAmount1 == null) {
        break missingId;
      }

      id = R.id.constantAmount2;
      Button constantAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (constantAmount2 == null) {
        break missingId;
      }

      id = R.id.constantAmount3;
      Button constantAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (constantAmount3 == null) {
        break missingId;
      }

      id = R.id.constantAmount4;
      Button constantAmount4 = ViewBindings.findChildViewById(rootView, id);
      if (constantAmount4 == null) {
        break missingId;
      }

      id = R.id.dollarSign;
      NomNomTextView dollarSign = ViewBindings.findChildViewById(rootView, id);
      if (dollarSign == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.doneBtnContainer;
      RelativeLayout doneBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (doneBtnContainer == null) {
        break missingId;
      }

      // Digit lookups follow alphabetical field order, so eight is checked before five and zero is
      // checked last.
      id = R.id.eight;
      Button eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      // Declared as a Button, so a view with this ID must be a Button subclass or bind fails with
      // ClassCastException.
      id = R.id.fadeView;
      Button fadeView = ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      id = R.id.five;
      Button five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      Button four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.loadAmount;
      NomNomTextView loadAmount = ViewBindings.findChildViewById(rootView, id);
      if (loadAmount == null) {
        break missingId;
      }

      id = R.id.nine;
      Button nine = ViewBindings.findChildViewById(rootView, id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.one;
      Button one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.seven;
      Button seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      Button six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.three;
      Button three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      Button two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.zero;
      Button zero = ViewBindings.findChildViewById(rootView, id);
      if (zero == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivitySelectLoadAmountBinding((RelativeLayout) rootView, backspace,
          constantAmount1, constantAmount2, constantAmount3, constantAmount4, dollarSign, doneBtn,
          doneBtnContainer, eight, fadeView, five, four, loadAmount, nine, one, seven, six, three,
          two, zero);
    }
    // getResourceName yields the full name, such as package:id/zero, and throwing ensures no
    // caller receives a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
