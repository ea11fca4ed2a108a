package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

/**
 * The type Row contact section header binding.
 */
public final class RowContactSectionHeaderBinding {
  /**
   * Holds the views of row_contact_section_header. rootView and questionView are always the same
   * RelativeLayout, because bind passes the root for both.
   */
  private final RelativeLayout rootView;

  public final TextView contactType;

  public final RelativeLayout questionView;

  private RowContactSectionHeaderBinding(RelativeLayout rootView,
      TextView contactType, RelativeLayout questionView) {
    this.rootView = rootView;
    this.contactType = contactType;
    this.questionView = questionView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate row contact section header binding.
   *
   * @param inflater the inflater
   * @return the row contact section header binding
   */
  public static RowContactSectionHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate row contact section header binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the row contact section header binding
   */
  public static RowContactSectionHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params. The view is added by hand
    // below, so bind gets the row root and never the parent.
    View root = inflater.inflate(R.layout.row_contact_section_header, parent, false);
    // If attachToParent is true with a null parent, this fails with NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind row contact section header binding.
   *
   * @param rootView the root view
   * @return the row contact section header binding
   */
  public static RowContactSectionHeaderBinding bind(View rootView) {
    int id;
    // id keeps the last id tried, so when a lookup comes back null the exception below names that
    // view.
    missingId: {
      id = R.id.contactType;
      TextView contactType = ViewBindings.findChildViewById(rootView, id);
      if (contactType == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout. Any other root type throws ClassCastException
      // here, after the contactType lookup has passed.
      RelativeLayout questionView = (RelativeLayout) rootView;

      return new RowContactSectionHeaderBinding(questionView, contactType,
          questionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
