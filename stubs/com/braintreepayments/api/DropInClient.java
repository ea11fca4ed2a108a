package com.braintreepayments.api;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the payment drop-in's DropInClient (not served by Maven Central): opens the
 * stand-in DropInActivity for a result. Only the members the app calls.
 */
public class DropInClient {
    private final String authorization;
    private final DropInRequest request;

    public DropInClient(Context context, String authorization, DropInRequest request) {
        this.authorization = authorization;
        this.request = request;
    }

    /** Starts the drop-in screen; its result comes back to the activity's onActivityResult. */
    @SuppressWarnings("deprecation")
    public void launchDropInForResult(FragmentActivity activity, int requestCode) {
        Intent intent = new Intent(activity, DropInActivity.class);
        intent.putExtra(DropInActivity.EXTRA_AUTHORIZATION, authorization);
        activity.startActivityForResult(intent, requestCode);
    }
}
