/*
 * Wraps the fragment_submit_passport_error layout, a ConstraintLayout holding a close ImageView
 * and two NomNomTextViews. inflate builds the view tree and hands its root to bind. bind looks up
 * the three children in order and either returns a binding that holds them or throws, naming the
 * first id it could not find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentSubmitPassportErrorBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Only a reference; any click handling must be set by the code that owns the binding.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final NomNomTextView textView3;

  @NonNull
  public final NomNomTextView textView4;

  private FragmentSubmitPassportErrorBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView closeIcon, @NonNull NomNomTextView textView3,
      @NonNull NomNomTextView textView4) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSubmitPassportErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitPassportErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.fragment_submit_passport_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitPassportErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.textView3;
      NomNomTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      NomNomTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root, and any other type throws
      // ClassCastException.
      return new FragmentSubmitPassportErrorBinding((ConstraintLayout) rootView, closeIcon,
          textView3, textView4);
    }
    // id is the last one assigned, so it names the child whose lookup returned null.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
