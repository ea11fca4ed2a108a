/*
 * Binds the row_choose_design layout, whose RelativeLayout root is exposed twice, through getRoot
 * and as storeDetail, beside a RoundedImageView and an ImageView child. bind looks up imageview,
 * then tickSign, and throws naming the first absent one. storeDetail needs no lookup, so it is
 * never the id reported in the error.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;

public final class RowChooseDesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imageview;

  @NonNull
  public final RelativeLayout storeDetail;

  @NonNull
  public final ImageView tickSign;

  private RowChooseDesignBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imageview, @NonNull RelativeLayout storeDetail,
      @NonNull ImageView tickSign) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.storeDetail = storeDetail;
    this.tickSign = tickSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChooseDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChooseDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params and attaching happens by hand below; passing true
    // without a parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_choose_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChooseDesignBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so it names the missing view on failure
    int id;
    missingId: {
      id = R.id.imageview;
      RoundedImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // storeDetail is the root cast to RelativeLayout, so it is the same object getRoot returns.
      // This cast throws ClassCastException if the root is another type, before tickSign is
      // searched.
      RelativeLayout storeDetail = (RelativeLayout) rootView;

      id = R.id.tickSign;
      ImageView tickSign = ViewBindings.findChildViewById(rootView, id);
      if (tickSign == null) {
        break missingId;
      }

      return new RowChooseDesignBinding((RelativeLayout) rootView, imageview, storeDetail, tickSign);
    }
    // If tickSign is the absent view, id was set to R.id.tickSign just before its check, so the
    // message ends in id/tickSign rather than naming imageview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
