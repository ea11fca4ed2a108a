/*
 * Connects a date-and-time picker view to its layout. Two RecyclerViews and two TextViews are
 * stored into the target, and clicks on the save button are forwarded to the target's onClick
 * along with the clicked view. Only the two-argument constructor exists, so the caller must supply
 * the root view to search. Unbind nulls the four fields and detaches the save listener.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;

public class CustomDateTimePickerView_ViewBinding implements Unbinder {
  private CustomDateTimePickerView target;

  private View saveButtonView;

  public CustomDateTimePickerView_ViewBinding(final CustomDateTimePickerView target, View source) {
    this.target = target;

    View view;
    target.recyclerViewTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'recyclerViewTime'", RecyclerView.class);
    target.recyclerViewDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'recyclerViewDate'", RecyclerView.class);
    target.textViewSelectedDate = Utils.findRequiredViewAsType(source, R.id.tv_selected_date, "field 'textViewSelectedDate'", TextView.class);
    target.textViewSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'textViewSelectedTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This listener is attached to no other view, so the view passed in is always the save
        // button.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomDateTimePickerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTime = null;
    target.recyclerViewDate = null;
    target.textViewSelectedDate = null;
    target.textViewSelectedTime = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
