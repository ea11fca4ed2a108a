/*
 * Wraps the terms-and-conditions dialog layout so callers get typed references to its title,
 * description, agreement checkbox and checkbox label without looking them up. Both inflate
 * overloads lead into bind, which finds every child by ID once and passes them to the private
 * constructor. getRoot returns the ConstraintLayout to use as the dialog content. A missing child
 * stops the whole binding with a NullPointerException naming that ID, so a returned binding holds
 * all four views.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class TermsAndConditionsDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newTermsDescription;

  @NonNull
  public final TextView newTermsTitle;

  @NonNull
  public final CheckBox termsAgreed;

  @NonNull
  public final TextView termsAgreedText;

  private TermsAndConditionsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newTermsDescription, @NonNull TextView newTermsTitle,
      @NonNull CheckBox termsAgreed, @NonNull TextView termsAgreedText) {
    this.rootView = rootView;
    this.newTermsDescription = newTermsDescription;
    this.newTermsTitle = newTermsTitle;
    this.termsAgreed = termsAgreed;
    this.termsAgreedText = termsAgreedText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsAndConditionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsAndConditionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.terms_and_conditions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsAndConditionsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before testing the result, so breaking out leaves id set to
    // the first absent view. For example, if terms_agreed is absent, the two TextViews found
    // before it are discarded and id equals R.id.terms_agreed.
    missingId: {
      id = R.id.new_terms_description;
      TextView newTermsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newTermsDescription == null) {
        break missingId;
      }

      id = R.id.new_terms_title;
      TextView newTermsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newTermsTitle == null) {
        break missingId;
      }

      id = R.id.terms_agreed;
      CheckBox termsAgreed = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (termsAgreed == null) {
        break missingId;
      }

      id = R.id.terms_agreed_text;
      TextView termsAgreedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsAgreedText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root fails here with
      // ClassCastException rather than the missing-ID error.
      return new TermsAndConditionsDialogBinding((ConstraintLayout) rootView, newTermsDescription,
          newTermsTitle, termsAgreed, termsAgreedText);
    }
    // getResourceName gives the full name in package:type/entry form, which is what the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
