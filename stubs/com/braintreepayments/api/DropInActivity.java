package com.braintreepayments.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the payment drop-in's DropInActivity (not served by Maven Central). It takes no
 * payment: it closes at once as cancelled, unless a test has set a result with
 * {@link #setResultForTests}, which it then returns as paid (RESULT_OK with the result extra).
 */
public class DropInActivity extends AppCompatActivity {
    static final String EXTRA_AUTHORIZATION = "com.braintreepayments.api.EXTRA_AUTHORIZATION";

    private static volatile DropInResult resultForTests;

    /** Makes the next drop-in screens answer with this result; null makes them cancel again. */
    public static void setResultForTests(DropInResult result) {
        resultForTests = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DropInResult result = resultForTests;
        if (result != null) {
            setResult(Activity.RESULT_OK, new Intent().putExtra(DropInResult.EXTRA_DROP_IN_RESULT, result));
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }
}
