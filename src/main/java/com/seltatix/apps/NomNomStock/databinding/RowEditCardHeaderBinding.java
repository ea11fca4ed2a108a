/*
 * Wraps the row_edit_card_header layout, whose LinearLayout root also serves as the sectionHeader
 * field and holds an AppCompatEditText found by the cardName ID. inflate builds the view tree and
 * calls bind, which throws a NullPointerException naming cardName if that view is absent.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;

public final class RowEditCardHeaderBinding {
   private final LinearLayout rootView;

   public final AppCompatEditText cardName;

   /**
    * Holds the same object as rootView; bind assigns it from the root itself.
    */
   public final LinearLayout sectionHeader;

   private RowEditCardHeaderBinding(LinearLayout rootView, AppCompatEditText cardName,
       LinearLayout sectionHeader) {
      this.rootView = rootView;
      this.cardName = cardName;
      this.sectionHeader = sectionHeader;
   }

   public LinearLayout getRoot() {
      return rootView;
   }

   public static RowEditCardHeaderBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static RowEditCardHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.row_edit_card_header, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static RowEditCardHeaderBinding bind(View rootView) {
      // id holds the view being looked up, reported if it is missing.
      int id;
      // cardName is the only child looked up, so it is the only ID this block can report.
      missingId: {
         id = R.id.cardName;
         AppCompatEditText cardName = ViewBindings.findChildViewById(rootView, R.id.cardName);
         if (cardName == null) {
            break missingId;
         }

         // The root becomes sectionHeader without a lookup, so this step cannot break out of the
         // block.
         LinearLayout sectionHeader = (LinearLayout) rootView;

         return new RowEditCardHeaderBinding((LinearLayout) rootView, cardName, sectionHeader);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
