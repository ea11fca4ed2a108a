/*
 * Wraps the row_get_help layout, whose LinearLayout root also serves as the storeDetail field and
 * holds an answer TextView and a question NomNomTextView. inflate creates the tree and passes it
 * to bind, which looks up the two children and throws a NullPointerException naming the first one
 * missing.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class RowGetHelpBinding {
   private final LinearLayout rootView;

   /**
    * Typed as a plain TextView, while question uses NomNomTextView.
    */
   public final TextView answer;

   public final NomNomTextView question;

   /**
    * Holds the same object as rootView, since bind assigns it from the root.
    */
   public final LinearLayout storeDetail;

   private RowGetHelpBinding(LinearLayout rootView, TextView answer, NomNomTextView question,
       LinearLayout storeDetail) {
      this.rootView = rootView;
      this.answer = answer;
      this.question = question;
      this.storeDetail = storeDetail;
   }

   public LinearLayout getRoot() {
      return rootView;
   }

   public static RowGetHelpBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static RowGetHelpBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.row_get_help, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static RowGetHelpBinding bind(View rootView) {
      // id holds the view being looked up, reported if it is missing.
      int id;
      // Only answer and question are looked up, so these are the only two IDs the exception can
      // name; with both missing, only answer is reported.
      missingId: {
         id = R.id.answer;
         TextView answer = ViewBindings.findChildViewById(rootView, R.id.answer);
         if (answer == null) {
            break missingId;
         }

         id = R.id.question;
         NomNomTextView question = ViewBindings.findChildViewById(rootView, R.id.question);
         if (question == null) {
            break missingId;
         }

         // No lookup is needed here, and a root that is not a LinearLayout throws
         // ClassCastException.
         LinearLayout storeDetail = (LinearLayout) rootView;

         return new RowGetHelpBinding((LinearLayout) rootView, answer, question, storeDetail);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
