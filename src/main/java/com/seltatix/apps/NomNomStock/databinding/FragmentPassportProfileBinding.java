/*
 * Maps the passport profile layout, rooted in a PageCurlFrameLayout, onto final typed fields for
 * an arrow image, three NomNomImageViews and three NomNomTextViews. inflate builds the tree
 * without attaching, attaches it by hand if asked, and passes it to bind. bind looks up each child
 * ID in alphabetical order and either returns a full binding or throws for the first ID it cannot
 * find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.Passport.PageCurlFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentPassportProfileBinding {
  @NonNull
  private final PageCurlFrameLayout rootView;

  @NonNull
  public final ImageView arrowForward;

  @NonNull
  public final NomNomImageView bgImage;

  /**
   * The field name repeats its view type; it is a distinct view found by R.id.nomNomImageView,
   * separate from bgImage and passportFoodImage.
   */
  @NonNull
  public final NomNomImageView nomNomImageView;

  @NonNull
  public final NomNomImageView passportFoodImage;

  @NonNull
  public final NomNomTextView passportNumber;

  @NonNull
  public final NomNomTextView passportPersonEmail;

  @NonNull
  public final NomNomTextView passportPersonName;

  /**
   * Private, so bind is the only entry point; three parameters share NomNomImageView and three
   * share NomNomTextView, so the call in bind must keep this order.
   */
  private FragmentPassportProfileBinding(@NonNull PageCurlFrameLayout rootView,
      @NonNull ImageView arrowForward, @NonNull NomNomImageView bgImage,
      @NonNull NomNomImageView nomNomImageView, @NonNull NomNomImageView passportFoodImage,
      @NonNull NomNomTextView passportNumber, @NonNull NomNomTextView passportPersonEmail,
      @NonNull NomNomTextView passportPersonName) {
    this.rootView = rootView;
    this.arrowForward = arrowForward;
    this.bgImage = bgImage;
    this.nomNomImageView = nomNomImageView;
    this.passportFoodImage = passportFoodImage;
    this.passportNumber = passportNumber;
    this.passportPersonEmail = passportPersonEmail;
    this.passportPersonName = passportPersonName;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public PageCurlFrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentPassportProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent this throws a NullPointerException at addView; with
   * false, parent only supplies layout params for the root.
   */
  @NonNull
  public static FragmentPassportProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_passport_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassportProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names; if arrowForward and passportNumber
      // were both missing, arrowForward's ID is the one reported because it is tried first.
      id = R.id.arrowForward;
      ImageView arrowForward = ViewBindings.findChildViewById(rootView, id);
      if (arrowForward == null) {
        break missingId;
      }

      id = R.id.bgImage;
      NomNomImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.nomNomImageView;
      NomNomImageView nomNomImageView = ViewBindings.findChildViewById(rootView, id);
      if (nomNomImageView == null) {
        break missingId;
      }

      id = R.id.passportFoodImage;
      NomNomImageView passportFoodImage = ViewBindings.findChildViewById(rootView, id);
      if (passportFoodImage == null) {
        break missingId;
      }

      id = R.id.passportNumber;
      NomNomTextView passportNumber = ViewBindings.findChildViewById(rootView, id);
      if (passportNumber == null) {
        break missingId;
      }

      id = R.id.passportPersonEmail;
      NomNomTextView passportPersonEmail = ViewBindings.findChildViewById(rootView, id);
      if (passportPersonEmail == null) {
        break missingId;
      }

      id = R.id.passportPersonName;
      NomNomTextView passportPersonName = ViewBindings.findChildViewById(rootView, id);
      if (passportPersonName == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a root that is not a
      // PageCurlFrameLayout fails here with ClassCastException instead of the missing-view
      // message.
      return new FragmentPassportProfileBinding((PageCurlFrameLayout) rootView, arrowForward,
          bgImage, nomNomImageView, passportFoodImage, passportNumber, passportPersonEmail,
          passportPersonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, e.g.
    // "com.seltatix.apps.NomNomStock:id/passportNumber".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
