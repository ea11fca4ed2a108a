/*
 * Binds the order_date_time_picker layout: a LinearLayout root that also serves as
 * bottomsheetOrder, plus a save button, a ll_date_time container, two RecyclerViews and two
 * TextViews for the selected date and time. inflate builds the tree and passes it to bind. bind
 * resolves the six child ids in a fixed order and creates the binding only when all of them exist.
 * Otherwise it throws, naming the first missing id by its resource name.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class OrderDateTimePickerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomsheetOrder;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvSelectedTime;

  /**
   * bind passes the same object as rootView and bottomsheetOrder.
   */
  private OrderDateTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomsheetOrder, @NonNull AppCompatButton btnSave,
      @NonNull LinearLayout llDateTime, @NonNull RecyclerView rvDate, @NonNull RecyclerView rvTime,
      @NonNull TextView tvSelectedDate, @NonNull TextView tvSelectedTime) {
    this.rootView = rootView;
    this.bottomsheetOrder = bottomsheetOrder;
    this.btnSave = btnSave;
    this.llDateTime = llDateTime;
    this.rvDate = rvDate;
    this.rvTime = rvTime;
    this.tvSelectedDate = tvSelectedDate;
    this.tvSelectedTime = tvSelectedTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching happens only in the step below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.order_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDateTimePickerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can report exactly which view was
    // absent.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing id can be reported.
      LinearLayout bottomsheetOrder = (LinearLayout) rootView;
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ll_date_time;
      LinearLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
        break missingId;
      }

      // rv_date is checked before rv_time; if both are missing, only rv_date appears in the
      // message.
      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tv_selected_time;
      TextView tvSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTime == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new OrderDateTimePickerBinding((LinearLayout) rootView, bottomsheetOrder, btnSave,
          llDateTime, rvDate, rvTime, tvSelectedDate, tvSelectedTime);
    }
    // Runs only after a break; id then names the failed lookup, resolved to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
