/*
 * Binds the activity_complete_migration layout, whose only named child is a background ImageView
 * under a RelativeLayout root. inflate builds the tree and defers to bind, which throws a
 * NullPointerException naming the background id if that view is absent.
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

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityCompleteMigrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView background;

  private ActivityCompleteMigrationBinding(@NonNull RelativeLayout root,
      @NonNull ImageView background) {
    this.root = root;
    this.background = background;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCompleteMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, not by the inflater.
    View root = inflater.inflate(R.layout.activity_complete_migration, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteMigrationBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only path to the exception is a missing background, so id is
    // always R.id.background there.
    missingId: {
      id = R.id.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityCompleteMigrationBinding((RelativeLayout) rootView, background);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
