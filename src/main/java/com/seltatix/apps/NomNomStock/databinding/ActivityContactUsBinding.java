/*
 * Holds the views of the activity_contact_us layout in typed final fields, so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each of the seven required children by id, casts it to its declared type and
 * hands them all to the private constructor. If any child is absent, bind throws instead, so an
 * instance only exists when every field is non-null.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind casts the view it is given to RelativeLayout, so the
   * layout's top element must be one or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView contactNum;

  /**
   * Declared as the app's NomNomTextView, so the element with this id must be that class or the
   * cast in bind fails.
   */
  @NonNull
  public final NomNomTextView customerHeader;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView faqText;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final NomNomTextView helpHeader;

  private ActivityContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull TextView contactNum,
      @NonNull NomNomTextView customerHeader, @NonNull TextView email,
      @NonNull TextView faqText, @NonNull TextView feedbackText,
      @NonNull NomNomTextView helpHeader) {
    this.rootView = rootView;
    this.background = background;
    this.contactNum = contactNum;
    this.customerHeader = customerHeader;
    this.email = email;
    this.faqText = faqText;
    this.feedbackText = feedbackText;
    this.helpHeader = helpHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // while parent can still supply layout parameters; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the throw below with its id.
    int id;
    missingId: {
      // id is overwritten before each lookup, so the exception names the first missing view in
      // this order; with background and email both absent, the message names background.
      id = R.id.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.contactNum;
      TextView contactNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactNum == null) {
        break missingId;
      }

      id = R.id.customerHeader;
      NomNomTextView customerHeader = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (customerHeader == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.faqText;
      TextView faqText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.feedbackText;
      TextView feedbackText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.helpHeader;
      NomNomTextView helpHeader = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (helpHeader == null) {
        break missingId;
      }

      return new ActivityContactUsBinding((RelativeLayout) rootView, background, contactNum,
          customerHeader, email, faqText, feedbackText, helpHeader);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
