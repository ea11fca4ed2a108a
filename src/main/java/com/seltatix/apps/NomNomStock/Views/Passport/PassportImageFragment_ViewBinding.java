/*
 * Wires a fragment's image-adding view. Four images, a container and a text view are looked up
 * under the given root and written into the fragment's fields, and the container also acts as a
 * click target that calls addImageView. Every lookup is required, so a layout missing any of these
 * ids makes the constructor throw an exception naming the field. unbind clears the six fields and
 * the container's listener, and it may be called only once.
 */
package com.seltatix.apps.NomNomStock.Views.Passport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PassportImageFragment_ViewBinding implements Unbinder {
  private PassportImageFragment target;

  private View viewAddImageContainer;

  public PassportImageFragment_ViewBinding(final PassportImageFragment target, View source) {
    this.target = target;

    View view;
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bgImage, "field 'bgImage'", ImageView.class);
    target.loadedImage = Utils.findRequiredViewAsType(source, R.id.loadedImage, "field 'loadedImage'", ImageView.class);
    target.stamp = Utils.findRequiredViewAsType(source, R.id.stamp, "field 'stamp'", ImageView.class);
    target.tape = Utils.findRequiredViewAsType(source, R.id.tape, "field 'tape'", ImageView.class);
    // The container is found once and used twice: it is cast to RelativeLayout for the field and
    // wired to addImageView. If the view is of another type, the cast fails with the field named
    // in the message.
    view = Utils.findRequiredView(source, R.id.addImageContainer, "field 'addImageContainer' and method 'addImageView'");
    target.addImageContainer = Utils.castView(view, R.id.addImageContainer, "field 'addImageContainer'", RelativeLayout.class);
    viewAddImageContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addImageView();
      }
    });
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", NomNomTextView.class);
  }

  @Override
  public void unbind() {
    PassportImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.loadedImage = null;
    target.stamp = null;
    target.tape = null;
    target.addImageContainer = null;
    target.description = null;

    // Removing the listener drops the anonymous listener's hold on the fragment, so a later tap on
    // the container cannot reach addImageView.
    viewAddImageContainer.setOnClickListener(null);
    viewAddImageContainer = null;
  }
}
