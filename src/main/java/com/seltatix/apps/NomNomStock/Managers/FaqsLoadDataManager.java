/*
 * Fetches the FAQ payload as a raw string over HTTP and turns non-success replies into exceptions.
 * fetchData builds an OkHttp client on a single disk cache shared by the whole process, reads the
 * URL from a string resource, runs the call on the calling thread, then passes the response to
 * parseResponse, which logs the body and checks the status.
 */
package com.seltatix.apps.NomNomStock.Managers;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;

import logging.ErrorLogger;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class FaqsLoadDataManager {

    /**
     * Created lazily under the class lock so every client built here reuses one cache instance for
     * the same directory.
     */
    @Nullable
    private static Cache sharedCache;

    @Nullable
    private static String parseResponse(@NonNull final Response response) throws Exception {
            int status = response.code();
            String jsonResponse = response.body().string();
            ErrorLogger.tag("Response");
            ErrorLogger.logError("%s",jsonResponse );

            // A non-200 reply with a body is read as JSON, and its "message" value becomes the
            // exception text; the body must hold that key.
            if (status != 200 && jsonResponse.length() > 0) {
                JSONObject errorDict = new JSONObject(jsonResponse);
                String message  = errorDict.getString("message");
                ErrorLogger.tag("FaqServiceError");
            ErrorLogger.logError(message);

                throw  new Exception(message);
            }

            // Reached only by a non-200 reply with an empty body.
            if (status != 200) {
                throw new Exception("Unexpected response status " + status);
            }

            // A 200 reply with an empty body gives null instead of "".
            return jsonResponse.length() > 0 ? jsonResponse : null;

    }

    @Nullable
    public static String fetchData(@NonNull final Activity activity) throws Exception {
        // make network call to fetch data
        File okhttpCache = new File(activity.getCacheDir(), "okhttpCache");
        Cache cache;
        synchronized (FaqsLoadDataManager.class) {
            if (sharedCache == null) {
                // 10 * 1024 * 1024 = 10,485,760 bytes of disk cache.
                sharedCache = new Cache(okhttpCache, 10 * 1024 * 1024);
            }
            cache = sharedCache;
        }
        OkHttpClient httpClient = new OkHttpClient.Builder().cache(cache).connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS).build();

        Request.Builder builder = new Request.Builder();
        Request request = builder.url(activity.getString(R.string.settings_faq_url)).build();
        // execute() blocks until the reply or a 20-second timeout, so callers must be off the main
        // thread.
        Response response = httpClient.newCall(request).execute();

        return parseResponse(response);
    }

}
