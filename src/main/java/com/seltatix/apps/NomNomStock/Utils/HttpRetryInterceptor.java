/*
 * Retries a request through the OkHttp chain until a response is successful or maxRetries attempts
 * have been made. Each attempt counts toward the limit whether it throws or not, and a response
 * outside the 2xx range counts as a failure.
 */
package com.seltatix.apps.NomNomStock.Utils;

import logging.ErrorLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRetryInterceptor implements Interceptor {
    private final int maxRetries;

    public HttpRetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        final Request request = chain.request();

        // With maxRetries at 0 or below, no attempt runs and null is returned.
        int retries = 0;
        Response response = null;
        boolean success = false;
        IOException exception = null;

        while (!success && retries < maxRetries) {
            exception = null;
            // The earlier failed response is closed before the next attempt, so its body and
            // connection are released.
            if (response != null) {
                response.close();
                response = null;
            }
            try {
                response = chain.proceed(request);
                success = response != null && response.isSuccessful();
                retries += 1;
            } catch (Exception e) {
                ErrorLogger.logMessage("Request is not successful - " + retries);
                if (e instanceof IOException) {
                    exception = (IOException) e;
                } else {
                    exception = new IOException(e);
                }
                retries += 1;
            }
        }

        // Only an exception from the final attempt is rethrown, as an IOException. Otherwise the
        // last response is returned even if unsuccessful.
        if (exception != null) {
            throw exception;
        }

        return response;
    }
}
