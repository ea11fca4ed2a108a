/*
 * Fills a SplashActivity's view fields from its layout and clears them on unbind. Every lookup is
 * required, so a layout missing any of the six ids makes the constructor throw before the activity
 * can use its fields. unbind nulls each field and may be called only once.
 */
package com.seltatix.apps.NomNomStock.Views.Splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Without an explicit source, the search starts at the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splash_main = Utils.findRequiredViewAsType(source, R.id.splash_main, "field 'splash_main'", ConstraintLayout.class);
    target.progressSpinner = Utils.findRequiredViewAsType(source, R.id.progressSpinner, "field 'progressSpinner'", ProgressBar.class);
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcomeText, "field 'welcomeText'", NomNomTextView.class);
    target.fetchingInfoText = Utils.findRequiredViewAsType(source, R.id.fetchingInfoText, "field 'fetchingInfoText'", TextView.class);
    // Field names need not match ids: ivDowntime is read from iv_down_time, and tvDowntime from
    // tv_downtime.
    target.ivDowntime = Utils.findRequiredViewAsType(source, R.id.iv_down_time, "field 'ivDowntime'", ImageView.class);
    target.tvDowntime = Utils.findRequiredViewAsType(source, R.id.tv_downtime, "field 'tvDowntime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A repeated unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splash_main = null;
    target.progressSpinner = null;
    target.welcomeText = null;
    target.fetchingInfoText = null;
    target.ivDowntime = null;
    target.tvDowntime = null;
  }
}
