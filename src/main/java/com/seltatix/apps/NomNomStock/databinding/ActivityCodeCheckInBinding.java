/*
 * Binds the activity_code_check_in layout, which holds a text entry area, a scan button, a
 * sub-text area, a WebView and an included toolbar. inflate creates the tree and calls bind. bind
 * walks the ten children in field order. For the toolbar, it looks up the included root as a plain
 * View and wraps it in a nested ToolbarBinding, so the toolbar field is a binding rather than a
 * view. A NullPointerException names the first child that is absent, and a returned instance has
 * all fields set.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.BYOD.DineNavigationButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.AnimatedEditText;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityCodeCheckInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout Title;

  @NonNull
  public final AnimatedEditText encodedText;

  @NonNull
  public final LinearLayout encodedTextContainer;

  @NonNull
  public final DineNavigationButton scanCodeButton;

  @NonNull
  public final NomNomTextView subText;

  @NonNull
  public final LinearLayout subTextContainer;

  @NonNull
  public final WebView surveyWebView;

  /**
   * A nested binding for the included toolbar layout, built by ToolbarBinding.bind. It is not a
   * view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ImageView underline;

  @NonNull
  public final LinearLayout webViewLayout;

  /**
   * Takes the already-built ToolbarBinding rather than the toolbar View, so the nested binding is
   * created once, in bind.
   */
  private ActivityCodeCheckInBinding(@NonNull RelativeLayout root, @NonNull LinearLayout Title,
      @NonNull AnimatedEditText encodedText, @NonNull LinearLayout encodedTextContainer,
      @NonNull DineNavigationButton scanCodeButton, @NonNull NomNomTextView subText,
      @NonNull LinearLayout subTextContainer, @NonNull WebView surveyWebView,
      @NonNull ToolbarBinding toolbar, @NonNull ImageView underline,
      @NonNull LinearLayout webViewLayout) {
    this.root = root;
    this.Title = Title;
    this.encodedText = encodedText;
    this.encodedTextContainer = encodedTextContainer;
    this.scanCodeButton = scanCodeButton;
    this.subText = subText;
    this.subTextContainer = subTextContainer;
    this.surveyWebView = surveyWebView;
    this.toolbar = toolbar;
    this.underline = underline;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCodeCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The check below does that when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_code_check_in, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeCheckInBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a break leaves it pointing at the absent view.
    int id;
    missingId: {
      id = R.id.Title;
      LinearLayout Title = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.Title);
      if (Title == null) {
        break missingId;
      }

      id = R.id.encodedText;
      // Uses the app's AnimatedEditText class. A different view type under this id fails the cast
      // with a ClassCastException.
      AnimatedEditText encodedText = (AnimatedEditText) ViewBindings.findChildViewById(rootView, R.id.encodedText);
      if (encodedText == null) {
        break missingId;
      }

      id = R.id.encodedTextContainer;
      LinearLayout encodedTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.encodedTextContainer);
      if (encodedTextContainer == null) {
        break missingId;
      }

      id = R.id.scanCodeButton;
      // The scan button must be a DineNavigationButton for the cast to succeed.
      DineNavigationButton scanCodeButton = (DineNavigationButton) ViewBindings.findChildViewById(rootView, R.id.scanCodeButton);
      if (scanCodeButton == null) {
        break missingId;
      }

      id = R.id.subText;
      NomNomTextView subText = (NomNomTextView) ViewBindings.findChildViewById(rootView, R.id.subText);
      if (subText == null) {
        break missingId;
      }

      id = R.id.subTextContainer;
      LinearLayout subTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.subTextContainer);
      if (subTextContainer == null) {
        break missingId;
      }

      id = R.id.surveyWebView;
      // Only the WebView reference is stored. Nothing here loads content into it.
      WebView surveyWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.surveyWebView);
      if (surveyWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as an untyped View, because the include's root is handed to its own binding class
      // and not cast here.
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the toolbar happens before underline and webViewLayout are looked up, so an error
      // raised inside ToolbarBinding.bind appears before those two are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.underline;
      ImageView underline = (ImageView) ViewBindings.findChildViewById(rootView, R.id.underline);
      if (underline == null) {
        break missingId;
      }

      id = R.id.webViewLayout;
      LinearLayout webViewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.webViewLayout);
      if (webViewLayout == null) {
        break missingId;
      }

      // Gets binding_toolbar, not the raw toolbar View, as its toolbar argument.
      return new ActivityCodeCheckInBinding((RelativeLayout) rootView, Title, encodedText,
          encodedTextContainer, scanCodeButton, subText, subTextContainer, surveyWebView,
          binding_toolbar, underline, webViewLayout);
    }
    // For example, if surveyWebView is absent, the seven earlier lookups succeed, id is
    // R.id.surveyWebView, and the message carries that resource's package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
