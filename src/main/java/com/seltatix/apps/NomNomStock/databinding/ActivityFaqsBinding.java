/*
 * Binds the activity_faqs layout, a RelativeLayout holding a question text view and an answer text
 * view. Unlike the other fields, faqs is not looked up by id: bind uses the root itself, so faqs
 * and getRoot return the same object.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityFaqsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final NomNomTextView answer;

  /**
   * Same instance as rootView; see bind.
   */
  public final RelativeLayout faqs;

  public final NomNomTextView question;

  private ActivityFaqsBinding(RelativeLayout rootView, NomNomTextView answer, RelativeLayout faqs,
      NomNomTextView question) {
    this.rootView = rootView;
    this.answer = answer;
    this.faqs = faqs;
    this.question = question;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityFaqsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFaqsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFaqsBinding bind(View rootView) {
    int id;
    // Only answer and question can trigger the missing-view exception.
    missingId: {
      id = R.id.answer;
      NomNomTextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      // Reuses the root rather than searching for it, so no id is checked for faqs. A root of any
      // other type fails here with ClassCastException before question is looked up.
      RelativeLayout faqs = (RelativeLayout) rootView;

      id = R.id.question;
      NomNomTextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      return new ActivityFaqsBinding((RelativeLayout) rootView, answer, faqs, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
