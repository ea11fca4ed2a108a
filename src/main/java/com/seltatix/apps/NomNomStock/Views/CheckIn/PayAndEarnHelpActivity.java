/*
 * Static help screen for check-in that only inflates its layout and sets its title, and it asks
 * its base class for a close button. show starts it through TransitionManager but skips the launch
 * when the calling activity is null or already finishing.
 */
package com.seltatix.apps.NomNomStock.Views.CheckIn;

import android.app.Activity;
import android.os.Bundle;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;

public class PayAndEarnHelpActivity extends BaseActivity {
    public static void show(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            TransitionManager.startActivity(activity, PayAndEarnHelpActivity.class);
        }
    }

    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_and_earn_help);
        setTitle(getString(R.string.checkInTitle));
    }
}
