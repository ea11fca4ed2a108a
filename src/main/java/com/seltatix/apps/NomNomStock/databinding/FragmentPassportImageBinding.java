/*
 * Gives typed access to the views of the passport image page, whose root is a PageCurlFrameLayout.
 * Callers use inflate, which creates the tree from R.layout.fragment_passport_image and passes it
 * to bind, or call bind directly on an existing tree. bind requires all nine child views and
 * returns a binding only when each is found; otherwise it throws naming the first missing ID.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.RotatedImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomRelativeLayout;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.Passport.PageCurlFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentPassportImageBinding {
  /**
   * Held with its custom type so getRootView gives PageCurlFrameLayout methods without a cast;
   * getRoot returns the same object as a plain View.
   */
  @NonNull
  private final PageCurlFrameLayout rootView;

  @NonNull
  public final NomNomRelativeLayout addImageContainer;

  @NonNull
  public final LinearLayout addImageView;

  @NonNull
  public final ImageView arrowForward;

  @NonNull
  public final NomNomImageView bgImage;

  @NonNull
  public final NomNomTextView description;

  /**
   * Typed as RotatedImageView, so the lookup's result is cast to that type on assignment and a
   * view of another class under this ID would fail with a ClassCastException.
   */
  @NonNull
  public final RotatedImageView loadedImage;

  @NonNull
  public final ImageView stamp;

  @NonNull
  public final ImageView tape;

  @NonNull
  public final NomNomTextView title;

  /**
   * Only bind calls this; arguments must arrive in the declared order, since ImageView and
   * NomNomTextView each appear more than once and a swap would still compile.
   */
  private FragmentPassportImageBinding(@NonNull PageCurlFrameLayout rootView,
      @NonNull NomNomRelativeLayout addImageContainer, @NonNull LinearLayout addImageView,
      @NonNull ImageView arrowForward, @NonNull NomNomImageView bgImage,
      @NonNull NomNomTextView description, @NonNull RotatedImageView loadedImage,
      @NonNull ImageView stamp, @NonNull ImageView tape, @NonNull NomNomTextView title) {
    this.rootView = rootView;
    this.addImageContainer = addImageContainer;
    this.addImageView = addImageView;
    this.arrowForward = arrowForward;
    this.bgImage = bgImage;
    this.description = description;
    this.loadedImage = loadedImage;
    this.stamp = stamp;
    this.tape = tape;
    this.title = title;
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
  public static FragmentPassportImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false so the returned view is the layout root; attaching
   * happens afterwards via parent.addView, which needs a non-null parent whenever attachToParent
   * is true.
   */
  @NonNull
  public static FragmentPassportImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_passport_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassportImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id set to that view's ID for the
    // message after it.
    missingId: {
      id = R.id.addImageContainer;
      NomNomRelativeLayout addImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (addImageContainer == null) {
        break missingId;
      }

      id = R.id.addImageView;
      LinearLayout addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
        break missingId;
      }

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

      id = R.id.description;
      NomNomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.loadedImage;
      RotatedImageView loadedImage = ViewBindings.findChildViewById(rootView, id);
      if (loadedImage == null) {
        break missingId;
      }

      id = R.id.stamp;
      ImageView stamp = ViewBindings.findChildViewById(rootView, id);
      if (stamp == null) {
        break missingId;
      }

      id = R.id.tape;
      ImageView tape = ViewBindings.findChildViewById(rootView, id);
      if (tape == null) {
        break missingId;
      }

      id = R.id.title;
      NomNomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting happens only after every child is found, so a root of the wrong type passes all
      // lookups and then throws ClassCastException here.
      return new FragmentPassportImageBinding((PageCurlFrameLayout) rootView, addImageContainer,
          addImageView, arrowForward, bgImage, description, loadedImage, stamp, tape, title);
    }
    // Gives the full name, such as "com.seltatix.apps.NomNomStock:id/title", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
