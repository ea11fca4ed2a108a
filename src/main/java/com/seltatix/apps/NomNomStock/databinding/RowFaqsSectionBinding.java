/*
 * Wraps the row_faqs_section layout, whose root is itself a single NomNomTextView exposed as
 * sectionHeaderText. There are no child lookups, so bind fails only on a null root or on a root of
 * another type.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class RowFaqsSectionBinding {
   private final NomNomTextView rootView;

   public final NomNomTextView sectionHeaderText;

   private RowFaqsSectionBinding(NomNomTextView rootView, NomNomTextView sectionHeaderText) {
      this.rootView = rootView;
      this.sectionHeaderText = sectionHeaderText;
   }

   public NomNomTextView getRoot() {
      return rootView;
   }

   public static RowFaqsSectionBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static RowFaqsSectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.row_faqs_section, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Without a child lookup there is no missing ID to report, so the only check is an explicit
    * null test on the root.
    */
   public static RowFaqsSectionBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // A root that is not a NomNomTextView throws ClassCastException here.
      NomNomTextView sectionHeaderText = (NomNomTextView) rootView;

      // rootView and sectionHeaderText end up as the same object.
      return new RowFaqsSectionBinding((NomNomTextView) rootView, sectionHeaderText);
   }
}
