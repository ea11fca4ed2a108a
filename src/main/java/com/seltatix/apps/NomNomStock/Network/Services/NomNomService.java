/*
 * Sends HTTP requests to a JSON API through one shared OkHttp client and turns the replies into
 * strings or JSONObject values. initialize stores the application context, base URL and debug flag
 * in static fields and builds the default client once. setUpOkHttpClient can replace the client
 * and set a retry interceptor. Each send method formats an endpoint template with its arguments,
 * appends it to the base URL, builds a request for its HTTP verb and runs it synchronously;
 * parseResponse then returns the body or throws NomNomException. initialize must run before any
 * request, because the client and the context come from it.
 */
package com.seltatix.apps.NomNomStock.Network.Services;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;
import com.seltatix.apps.NomNomStock.Utils.NomNomAPI;

import logging.ErrorLogger;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NomNomService {
    private static NomNomService instance = null;

    /**
     * Static, so it is shared with the single instance; initialize sets it, and it is used both to
     * find the cache directory and to send the auth-failure broadcast.
     */
    private static Context context;

    /**
     * Prefix for every request URL; initialize replaces it, and buildUrl joins it to the endpoint
     * path without adding any separator.
     */
    private static String baseUrl = "http://api.example";
    private static boolean debugLogging;
    /**
     * Optional; when set, it is added only to requests whose endpoint is listed in
     * NomNomAPI.RetryEndpoints.
     */
    private Interceptor retryInterceptor;
    private OkHttpClient httpClient;

    protected NomNomService() {
    }

    /**
     * Plain concatenation, so the slash between base and path must come from one of them; for
     * example, a base with no trailing slash plus "/orders" gives base/orders.
     */
    private String buildUrl(String urlWithParams) {
        return baseUrl + urlWithParams;
    }

    /**
     * Reads the whole body once, because an OkHttp body can be read only once. Returns the text
     * for status 200 with content and null for 200 with an empty body. Any other status throws,
     * including other 2xx codes such as 201 or 204.
     */
    private String parseResponse(Response response) throws IOException, JSONException, NomNomException {
        final int statusCode = response.code();
        final String jsonStr = response.body().string();
        if (debugLogging) {
            ErrorLogger.logTag("Response");
            ErrorLogger.logMessage(jsonStr);
        }
        if (statusCode != 200) {
            if (jsonStr.length() > 0) {
                // A non-200 body must be JSON with a string "message" and an int "num"; if either
                // is missing, JSONObject throws JSONException rather than NomNomException.
                JSONObject json = new JSONObject(jsonStr);
                String message = json.getString("message");
                ErrorLogger.logTag("NomNomServiceError");
                ErrorLogger.logMessage(message);
                int num = json.getInt("num");
                // A num of 100 or 101 marks a rejected token: a local "AuthFailure" broadcast lets
                // registered receivers react before the exception reaches the caller. Any other
                // num rethrows the server's message.
                if (num == 100 || num == 101) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("AuthFailure"));
                    throw new NomNomException("Invalid Auth Token");
                } else if (num >= 200 && num < 300) {
                    throw new NomNomException(message);
                }
                else {
                    throw new NomNomException(message);
                }
            }
            else {
                // Non-200 status with an empty body, so there is no server message to pass on.
                throw new NomNomException("Unexpected Http Error");
            }
        } else if (jsonStr.length() > 0) {
            return jsonStr;
        }

        // Reached only for status 200 with an empty body; sendRequest maps this null to an empty
        // JSONObject.
        return null;

    }

    /**
     * The context, URL and debug flag are overwritten on every call, but the client is built only
     * on the first call unless setUpOkHttpClient is called directly.
     */
    public static void initialize(Context context, String baseUrl, boolean debugLogging) {
        NomNomService.context = context;
        NomNomService.baseUrl = baseUrl;
        NomNomService.debugLogging = debugLogging;
        if (NomNomService.sharedInstance().httpClient != null) {
            return;
        }
        // Passing nulls builds the default client and clears any retry interceptor.
        NomNomService.setUpOkHttpClient(null, null);
    }

    /**
     * A supplied client is used as is; null builds one with 20-second connect, write and read
     * timeouts. That path reads NomNomService.context, so initialize must have set it first. The
     * interceptor is always replaced, so passing null removes it.
     */
    public static void setUpOkHttpClient(OkHttpClient httpClient, Interceptor retryInterceptor) {
        NomNomService server = NomNomService.sharedInstance();
        if (httpClient == null) {

            File cacheDirectory = new File(NomNomService.context.getCacheDir(), "okhttpCache");
            Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024);
            // The cache object is created but the client is built without a cache
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                    .cache(null);
            httpClientBuilder.connectTimeout(20L, TimeUnit.SECONDS)
                    .writeTimeout(20L, TimeUnit.SECONDS)
                    .readTimeout(20L, TimeUnit.SECONDS);
            server.httpClient = httpClientBuilder.build();
        } else {
            server.httpClient = httpClient;
        }
        server.retryInterceptor = retryInterceptor;
    }

    /**
     * Creates the instance lazily on the first call, with no locking.
     */
    public static NomNomService sharedInstance() {
        if (instance == null)
            instance = new NomNomService();
        return instance;

    }

    /**
     * Content type of every request body, including the empty bodies sent for POST and PUT without
     * data.
     */
    static final public MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");


    /**
     * params fill the format specifiers in the endpoint template; for example, a template such as
     * "/orders/%s" with "42" gives "/orders/42".
     */
    public JSONObject sendDelete(NomNomAPI.NomNomEndpoint url, String data, Object... params) throws IOException, JSONException, NomNomException {
        return sendRequest("DELETE", url, data, params);
    }

    public JSONObject sendGet(NomNomAPI.NomNomEndpoint url, Object... params) throws IOException, JSONException, NomNomException {
        return sendRequest("GET", url, null, params);
    }

    public String sendGetStringResponse(NomNomAPI.NomNomEndpoint url, Object... params) throws IOException, JSONException, NomNomException {
        return sendRequestWithStringResponse("GET", url, null, params);
    }

    public JSONObject sendPost(NomNomAPI.NomNomEndpoint url, String data, Object... params) throws IOException, JSONException, NomNomException {
        return sendRequest("POST", url, data, params);
    }

    public JSONObject sendPut(NomNomAPI.NomNomEndpoint url, String data, Object... params) throws IOException, JSONException, NomNomException {
        return sendRequest("PUT", url, data, params);
    }

    /**
     * A successful response with no body gives an empty JSON object.
     */
    public JSONObject sendRequest(String method, NomNomAPI.NomNomEndpoint partialUrl, String bodyStr, Object... params) throws IOException, JSONException, NomNomException {
        String responseStr = sendRequestWithStringResponse(method, partialUrl, bodyStr, params);

        // A non-empty body must be a JSON object; a top-level array makes JSONObject throw
        // JSONException.
        return responseStr != null ? new JSONObject(responseStr) : new JSONObject();
    }

    public String sendRequestWithStringResponse(String method, NomNomAPI.NomNomEndpoint partialUrl, String bodyStr, Object... params) throws IOException, JSONException, NomNomException {
        // String.format throws if the template needs more arguments than params supplies, and it
        // ignores extra params.
        String url = this.buildUrl(String.format(partialUrl.getValue(), params));
        Request request = null;
        // Method names are matched exactly and case-sensitively; only these four upper-case names
        // build a request.
        if ("GET".equals(method)) {
            request = new Request.Builder()
                    .url(url)
                    .build();
        } else if ("POST".equals(method)) {
            if (bodyStr != null) {
                request = new Request.Builder()
                        .url(url)
                        .post(RequestBody.create(MEDIA_TYPE_JSON, bodyStr))
                        .build();
            } else {
                // OkHttp requires a body for POST, so a missing body becomes an empty JSON-typed
                // one; PUT does the same.
                request = new Request.Builder()
                        .url(url)
                        .post(RequestBody.create(MEDIA_TYPE_JSON, ""))
                        .build();
            }

        } else if ("PUT".equals(method)) {
            if (bodyStr != null) {
                request = new Request.Builder()
                        .url(url)
                        .put(RequestBody.create(MEDIA_TYPE_JSON, bodyStr))
                        .build();
            } else {
                request = new Request.Builder()
                        .url(url)
                        .put(RequestBody.create(MEDIA_TYPE_JSON, ""))
                        .build();
            }

        } else if ("DELETE".equals(method)) {
            if (bodyStr != null) {
                request = new Request.Builder()
                        .url(url)
                        .delete(RequestBody.create(MEDIA_TYPE_JSON, bodyStr))
                        .build();
            } else {
                // DELETE without data uses OkHttp's bodiless delete().
                request = new Request.Builder()
                        .url(url)
                        .delete()
                        .build();
            }

        }

        OkHttpClient configHttpClient = this.httpClient;

        // The derived client shares the base client's connection pool and settings. It is built
        // for each call, so the shared client never gains the interceptor.
        if (this.retryInterceptor != null && NomNomAPI.RetryEndpoints.contains(partialUrl)) {
            configHttpClient = this.httpClient.newBuilder().addInterceptor(this.retryInterceptor).build();
        }

        Call call = configHttpClient.newCall(request);
        Response response = null;
        // execute blocks the calling thread until the reply arrives or a timeout throws
        // IOException, so on Android callers must run it off the main thread.
        response = call.execute();

        return this.parseResponse(response);
    }
}
