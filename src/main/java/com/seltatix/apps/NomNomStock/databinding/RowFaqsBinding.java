/*
 * Wraps the row_faqs layout, whose RelativeLayout root also serves as the faqs field and contains
 * one NomNomTextView found by the textView ID. inflate creates the tree and passes it to bind,
 * which throws a NullPointerException naming textView if that child is absent.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class RowFaqsBinding {
   private final RelativeLayout rootView;

   /**
    * Holds the same object as rootView; it is taken from the root, not looked up.
    */
   public final RelativeLayout faqs;

   public final NomNomTextView textView;

   private RowFaqsBinding(RelativeLayout rootView, RelativeLayout faqs, NomNomTextView textView) {
      this.rootView = rootView;
      this.faqs = faqs;
      this.textView = textView;
   }

   public RelativeLayout getRoot() {
      return rootView;
   }

   public static RowFaqsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static RowFaqsBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.row_faqs, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static RowFaqsBinding bind(View rootView) {
      // id holds the view being looked up, reported if it is missing.
      int id;
      missingId: {
         // This runs before id is first assigned; that is allowed because id is read only after a
         // break, and the only break follows its assignment.
         RelativeLayout faqs = (RelativeLayout) rootView;

         id = R.id.textView;
         NomNomTextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
         if (textView == null) {
            break missingId;
         }

         // The root is cast twice, once here and once for faqs, so a non-RelativeLayout root fails
         // at the earlier cast.
         return new RowFaqsBinding((RelativeLayout) rootView, faqs, textView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
