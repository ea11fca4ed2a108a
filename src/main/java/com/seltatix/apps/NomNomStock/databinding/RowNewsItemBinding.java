/*
 * Binds the row_news_item layout, a CardView root holding a bottom container, date text, dismiss
 * button and message text. inflate builds the tree and bind looks up all four children by id,
 * creating the holder only once every one is found. A missing child makes bind throw a
 * NullPointerException whose message names the first id that failed.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowNewsItemBinding implements ViewBinding {
  private final CardView rootView;

  public final RelativeLayout bottomlayout;

  public final TextView date;

  public final Button dismissBtn;

  public final NomNomTextView newsMessage;

  private RowNewsItemBinding(CardView rootView, RelativeLayout bottomlayout,
      TextView date, Button dismissBtn, NomNomTextView newsMessage) {
    this.rootView = rootView;
    this.bottomlayout = bottomlayout;
    this.date = date;
    this.dismissBtn = dismissBtn;
    this.newsMessage = newsMessage;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static RowNewsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowNewsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the CardView is returned; attachToParent triggers
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowNewsItemBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the failing view; with dismissBtn absent
    // the error names dismissBtn even though date and bottomlayout were found.
    missingId: {
      id = R.id.bottomlayout;
      RelativeLayout bottomlayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomlayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dismissBtn;
      Button dismissBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.newsMessage;
      NomNomTextView newsMessage = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (newsMessage == null) {
        break missingId;
      }

      // The root cast happens last, after all lookups; a root that is not a CardView fails here.
      return new RowNewsItemBinding((CardView) rootView, bottomlayout, date, dismissBtn,
          newsMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
