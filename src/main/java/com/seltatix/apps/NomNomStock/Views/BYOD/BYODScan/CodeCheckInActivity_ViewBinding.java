/*
 * Wires seven views of the code check-in screen into the activity's fields, from the scan button
 * and code entry field to the survey web view and its layout, and undoes this on unbind. Lookups
 * happen once at construction, against the decor view or a passed root. Unbind drops the activity
 * reference first, so it can run only once, and then nulls every field it set.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODScan;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.AnimatedEditText;
import com.seltatix.NomNomUISDK.Views.BYOD.DineNavigationButton;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class CodeCheckInActivity_ViewBinding implements Unbinder {
  private CodeCheckInActivity target;

  public CodeCheckInActivity_ViewBinding(CodeCheckInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeCheckInActivity_ViewBinding(CodeCheckInActivity target, View source) {
    this.target = target;

    // Each lookup passes the field name as text only for the error message; the field assignment
    // is what the activity reads later.
    target.scanCodeButton = Utils.findRequiredViewAsType(source, R.id.scanCodeButton, "field 'scanCodeButton'", DineNavigationButton.class);
    target.encodedText = Utils.findRequiredViewAsType(source, R.id.encodedText, "field 'encodedText'", AnimatedEditText.class);
    // The subText id feeds a field named subTextView, so the id and the field names differ here.
    target.subTextView = Utils.findRequiredViewAsType(source, R.id.subText, "field 'subTextView'", NomNomTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NomNomTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.surveyWebView = Utils.findRequiredViewAsType(source, R.id.surveyWebView, "field 'surveyWebView'", WebView.class);
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'webViewLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CodeCheckInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanCodeButton = null;
    target.encodedText = null;
    target.subTextView = null;
    target.title = null;
    target.toolbar = null;
    target.surveyWebView = null;
    target.webViewLayout = null;
  }
}
