/*
 * Holds one shared OkHttpClient and sends the requests of the other service classes, returning
 * each reply body as a JSONObject. initialize stores the base URL, API key, logging flag and
 * basket timeout in static fields, and builds a default client if none exists. setUpOkHttpClient
 * can instead install a supplied client and an optional interceptor. The verb helpers all lead to
 * the client-taking sendRequest, which formats the endpoint path, adds the Authorization header
 * and passes the response to parseResponse. Configuration must happen before the first request,
 * because the client field starts empty.
 */
package com.seltatix.apps.NomNomStock.Network.Services.Olo;

import android.content.Context;
import android.content.Intent;

import com.seltatix.apps.NomNomStock.Utils.Errors.OloException;
import com.seltatix.apps.NomNomStock.Utils.OloUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import logging.ErrorLogger;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OloService {

    public final static MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Value is in seconds. It is public and mutable, and the four-argument initialize passes it
     * back in, so that overload keeps whatever value was set before.
     */
    public static int submitBasketTimeout = 60;
    /**
     * Protected, so code outside the package and its subclasses must go through sharedInstance.
     */
    protected OloService() {

    }
    /**
     * Needed for the cache directory and for the local broadcast; only initialize sets it.
     */
    private static Context appContext;
    private static boolean loggingEnabled;

    private OkHttpClient httpClient;
    private okhttp3.Interceptor interceptor;
    /**
     * Created on the first sharedInstance call and never replaced afterwards.
     */
    private static OloService instance = null;
    private static String baseUrl = "https://api.olosandbox.com/v1.1";
    private static String apiKey = "YOUR_OLO_API_KEY";

    /**
     * The static settings are overwritten on every call, but the HTTP client is built only the
     * first time. A later call therefore changes the URL and key but keeps the existing client and
     * interceptor.
     */
    public static void initialize(final Context context, final String url, final String apiKey, final boolean _loggingEnabled, final int submitBasketTimeout) {
        appContext = context;
        baseUrl = url;
        OloService.apiKey = apiKey;
        loggingEnabled = _loggingEnabled;
        OloService.submitBasketTimeout = submitBasketTimeout;

        if (sharedInstance().httpClient == null) {
            setUpOkHttpClient(null, null);
        }
    }

    public static void initialize(final Context context, final String url, final String apiKey, final boolean _loggingEnabled) {
        initialize(context, url, apiKey, _loggingEnabled, submitBasketTimeout);
    }

    /**
     * When okHttpClient is null, builds a client with a 10 MiB disk cache under the app cache
     * directory and 20-second connect, write and read timeouts; that path reads appContext, so
     * initialize must run first. The interceptor is stored apart from the client and replaced on
     * every call, so a null argument clears it.
     */
    public static void setUpOkHttpClient(final OkHttpClient okHttpClient, okhttp3.Interceptor interceptor) {
        OloService sharedService = OloService.sharedInstance();
        if (okHttpClient == null) {
            File cacheDir = new File(appContext.getCacheDir(), "okhttpCache");
            int cacheSize = 10 * 1024 * 1024; // 10 MiB
            Cache cache = new Cache(cacheDir, cacheSize);

            sharedService.httpClient = new OkHttpClient.Builder()
                    .cache(cache)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS).build();

        } else {
            sharedService.httpClient = okHttpClient;
        }

        sharedService.interceptor = interceptor;
    }

    public static OloService sharedInstance() {
        if (instance == null) {
            instance = new OloService();
        }

        return instance;
    }

    private String buildUrl(String endpoint) {
        return String.format("%s%s", baseUrl, endpoint);
    }

    /**
     * Fetches an absolute URL without the base URL or the Authorization header. The stored
     * interceptor, if set, is added on every call here, whereas sendRequest adds it only for retry
     * endpoints.
     */
    public JSONObject getCustomUrlRequest(String url) throws JSONException, OloException, IOException {
        Request request = new Request.Builder()
                .url(url)
                .build();
        OkHttpClient client = httpClient;
        if (interceptor != null) {
            client = client.newBuilder()
                    .addInterceptor(interceptor)
                    .build();
        }
        Response response = client.newCall(request).execute();
        return parseResponse(response);
    }

    /**
     * A 200 reply with a body is parsed as a JSONObject, and a 200 with an empty body returns
     * null. Any other status throws OloException. With a body, the JSON must hold "message" and
     * "num" (otherwise JSONException is thrown), and num becomes the error code. With no body, the
     * HTTP status is the code: for example, an empty 503 reply gives code 503.
     */
    private JSONObject parseResponse(Response response) throws IOException, JSONException, OloException {
        int statusCode = response.code();
        // string() consumes the whole body, so the body cannot be read a second time.
        String json = response.body().string();

        if (loggingEnabled) {
            ErrorLogger.tag("Response");
            ErrorLogger.e(json);
        }

        if (statusCode != 200) {

            if (json.length() > 0) {

                JSONObject jsonObject = new JSONObject(json);
                String message = jsonObject.getString("message");

                ErrorLogger.tag("OloServiceError");
                ErrorLogger.e(message);

                int errorCode = jsonObject.getInt("num");

                // Error numbers 100 and 101 send a local "AuthFailure" broadcast before throwing,
                // so registered receivers can react to a rejected token whatever the call was.
                if (errorCode == 100 || errorCode == 101) {
                    Intent i = new Intent("AuthFailure");
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(i);
                    throw new OloException("Invalid Auth Token", errorCode);
                } else if (errorCode >= 200 && errorCode < 300) {
                    throw new OloException(message, errorCode);
                } else {
                    throw new OloException(message, errorCode);
                }
            } else {
                throw new OloException("Unexpected Http Error", statusCode);
            }
        } else if (json.length() > 0) {
            return new JSONObject(json);
        }

        return null;
    }

    public JSONObject sendDelete(OloUtils.OloEndpoint endpoint, String json, Object... objects) throws IOException, JSONException, OloException {
        return sendRequest("DELETE", endpoint, json, objects);
    }

    public JSONObject sendGet(OloUtils.OloEndpoint endpoint, Object... objects) throws IOException, JSONException, OloException {
        return sendRequest("GET", endpoint, null, objects);
    }

    public JSONObject sendPost(OloUtils.OloEndpoint endpoint, String json, Object... objects) throws IOException, JSONException, OloException {
        return sendRequest("POST", endpoint, json, objects);
    }

    public JSONObject sendPut(OloUtils.OloEndpoint endpoint, String json, Object... objects) throws IOException, JSONException, OloException {
        return sendRequest("PUT", endpoint, json, objects);
    }

    public JSONObject sendRequest(final String method, OloUtils.OloEndpoint endpoint, String json, Object... objects) throws IOException, JSONException, OloException {
        return sendRequest(httpClient, method, endpoint, json, objects);
    }

    /**
     * Derives a client that shares the base client's settings but uses the given read timeout in
     * seconds; the connect and write timeouts keep their base values.
     */
    public JSONObject sendRequestWithTimeout(int timeout, final String method, OloUtils.OloEndpoint endpoint, String json, Object... objects) throws IOException, JSONException, OloException {
        OkHttpClient client = httpClient
                .newBuilder()
                .readTimeout(timeout, TimeUnit.SECONDS)
                .build();
        return sendRequest(client, method, endpoint, json, objects);
    }

    public JSONObject sendPost(int timeout, OloUtils.OloEndpoint endpoint, String json, Object... objects) throws IOException, JSONException, OloException {
        return sendRequestWithTimeout(timeout, "POST", endpoint, json, objects);
    }

    /**
     * The variadic arguments fill the endpoint's format string in order, and the result is
     * appended to baseUrl; for example, a template with two %s and the arguments (token, id) puts
     * both into the path. POST and PUT always send a JSON body, which is empty when json is null,
     * while DELETE sends no body when json is null.
     */
    public JSONObject sendRequest(OkHttpClient client, final String method, OloUtils.OloEndpoint endpoint, String json, Object... objects) throws IOException, JSONException, OloException {

        String url = buildUrl(String.format(endpoint.getValue(), objects));

        Request request = null;
        if (method == "GET") {
            request = new Request.Builder()
                    .url(url)
                    .build();
        } else if (method == "POST") {
            if (json != null) {
                RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
                request = new Request.Builder()
                        .url(url)
                        .post(body)
                        .build();
            } else {
                RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "");
                request = new Request.Builder()
                        .url(url)
                        .post(body)
                        .build();
            }
        } else if (method == "PUT") {
            if (json != null) {
                RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
                request = new Request.Builder()
                        .url(url)
                        .put(body)
                        .build();
            } else {
                RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "");
                request = new Request.Builder()
                        .url(url)
                        .put(body)
                        .build();
            }
        } else if (method == "DELETE") {
            if (json != null) {
                RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
                request = new Request.Builder()
                        .url(url)
                        .delete(body)
                        .build();
            } else {
                request = new Request.Builder()
                        .url(url)
                        .delete()
                        .build();
            }
        }

        // The key header is added after the verb-specific build, so GET, POST, PUT and DELETE
        // requests all carry it.
        request = request.newBuilder().addHeader("Authorization", "OloKey " + apiKey).build();

        // The interceptor applies only to endpoints listed in OloUtils.RetryEndpoints; every other
        // endpoint uses the client unchanged.
        if (interceptor != null && OloUtils.RetryEndpoints.contains(endpoint)) {
            client = client.newBuilder()
                    .addInterceptor(interceptor)
                    .build();
        }

        // execute blocks the calling thread until the reply arrives or a timeout elapses.
        Response response = client.newCall(request).execute();
        return parseResponse(response);
    }
}
