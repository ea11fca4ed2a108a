/*
 * Sends JSON HTTP requests to one configured base URL through a single lazily created shared
 * instance, and turns the replies into JSONObject results or NomNomException errors. initialize
 * stores the base URL, API key, logging flag and other settings in static fields, and builds a
 * default OkHttp client when none exists. setUpOkHttpClient can instead install a caller-supplied
 * client and a retry interceptor. Each send method goes through sendRequest, which fills the
 * endpoint template, adds the JSON and API-key headers, runs the call synchronously on the calling
 * thread and hands the response to parseResponse.
 */
package com.seltatix.apps.NomNomStock.Network.Services.Sitecore;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;

import logging.ErrorLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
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

@SuppressWarnings("ALL")
public class SiteCoreIsDineEnable {

    private static SiteCoreIsDineEnable instance;
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * sendRequest adds retryInterceptor only for endpoints that this list contains.
     */
    public final static ArrayList<SitecoreService.SitecoreEndpoint> RetryEndpoints = new ArrayList<>(Collections.singletonList(
            SitecoreService.SitecoreEndpoint.feed
    ));
    private static String baseUrl;
    private static String storeBrand = "";
    private static String environmentName = "";
    /**
     * setUpOkHttpClient reads this for the cache directory and parseResponse reads it for the
     * auth-failure broadcast, so initialize must set it before either runs.
     */
    private static Context appContext;
    private static String apiKey;
    private static String locale = "";
    private static boolean loggingEnabled;
    /**
     * Null means requests get no retry wrapping; only setUpOkHttpClient sets this field.
     */
    private Interceptor retryInterceptor;
    private OkHttpClient httpClient;

    protected SiteCoreIsDineEnable() {
    }

    /**
     * The static fields are assigned before the client check because setUpOkHttpClient reads
     * appContext. An existing client is kept, so calling initialize again changes the URL, key and
     * flags but leaves the client and interceptor as they were.
     */
    public static void initialize(Context context, String appBaseUrl, String shadowedApiKey, String brand, String environment, String shadowedLocale, boolean logging) {
        appContext = context;
        apiKey = shadowedApiKey;
        baseUrl = appBaseUrl;
        loggingEnabled = logging;
        storeBrand = brand;
        environmentName = environment;
        locale = shadowedLocale;
        if (SiteCoreIsDineEnable.sharedInstance().httpClient == null) {
            SiteCoreIsDineEnable.setUpOkHttpClient(null, null);
        }
    }

    /**
     * A null client is replaced by a default one with 20-second connect, write and read timeouts
     * and no response cache; a non-null client is used as given. The retry argument always
     * replaces the stored interceptor, even when it is null.
     */
    public static void setUpOkHttpClient(OkHttpClient client, Interceptor retry) {
        SiteCoreIsDineEnable shared = SiteCoreIsDineEnable.sharedInstance();
        if (client == null) {
            File cacheDirectory = new File(appContext.getCacheDir(), "okhttpCache");
            Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024); // 10 MB
            OkHttpClient.Builder builder = new OkHttpClient.Builder().cache(null);
            builder.connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS);
            shared.httpClient = builder.build(); // instance variable
        } else {
            shared.httpClient = client;
        }
        shared.retryInterceptor = retry;
    }

    public static SiteCoreIsDineEnable sharedInstance() {
        if (instance == null) {
            instance = new SiteCoreIsDineEnable();
        }
        return instance;
    }


    /**
     * This is plain concatenation with no separator, so endpoint templates begin with a slash, as
     * isDineInEnabled does.
     */
    private String buildUrl(String endpoint) {
        return baseUrl + endpoint;
    }

    public JSONObject sendGet(SiteCoreIsDineEnable.siteCoreEndpoint endpoint, Object... args) throws IOException, JSONException, NomNomException {
        return this.sendRequest("GET", endpoint, null, args);
    }

    public JSONObject sendPost(SiteCoreIsDineEnable.siteCoreEndpoint endpoint, String jsonString, Object... args) throws IOException, JSONException, NomNomException {
        return this.sendRequest("POST", endpoint, jsonString, args);
    }

    public JSONObject sendPut(SiteCoreIsDineEnable.siteCoreEndpoint endpoint, String jsonString, Object... args) throws IOException, JSONException, NomNomException {
        return this.sendRequest("PUT", endpoint, jsonString, args);
    }

    public JSONObject sendDelete(SiteCoreIsDineEnable.siteCoreEndpoint endpoint, String jsonString, Object... args) throws IOException, JSONException, NomNomException {
        return this.sendRequest("DELETE", endpoint, jsonString, args);
    }

    /**
     * String.format fills the endpoint template, inserting args verbatim, and the result is
     * appended to baseUrl. isDineInEnabled has no placeholders, so it always yields baseUrl +
     * "/mobile/android/version" whatever args are passed. POST and PUT always send a body, an
     * empty JSON-typed one when jsonString is null, while DELETE sends no body in that case.
     */
    public JSONObject sendRequest(String action, SiteCoreIsDineEnable.siteCoreEndpoint endpoint, String jsonString, Object... args) throws IOException, JSONException, NomNomException {

        String endpointUrl = this.buildUrl(String.format(endpoint.getValue(), args));
        Request.Builder builder = null;
        if (action == "GET") {
            builder = new Request.Builder().url(endpointUrl);
        } else if (action == "POST") {
            if (jsonString != null) {
                RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonString);
                builder = new Request.Builder().url(endpointUrl).post(body);
            } else {
                RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "");
                builder = new Request.Builder().url(endpointUrl).post(body);
            }
        } else if (action == "PUT") {
            if (jsonString != null) {
                RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonString);
                builder = new Request.Builder().url(endpointUrl).put(body);
            } else {
                RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "");
                builder = new Request.Builder().url(endpointUrl).put(body);
            }
        } else if (action == "DELETE") {
            if (jsonString != null) {
                RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonString);
                builder = new Request.Builder().url(endpointUrl).delete(body);
            } else {
                builder = new Request.Builder().url(endpointUrl).delete();
            }
        }

        builder.addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
                .addHeader("x-api-key", apiKey);

        Request request = builder.build();

        OkHttpClient client = null;
        // The derived client carries the extra interceptor for this call only, so the shared
        // httpClient stays unchanged for other endpoints.
        if (retryInterceptor != null && SiteCoreIsDineEnable.RetryEndpoints.contains(endpoint)) {
            client = httpClient.newBuilder().addInterceptor(retryInterceptor).build();
        } else {
            client = httpClient;
        }

        Response response = client.newCall(request).execute();
        return this.parseResponse(response);
    }

    /**
     * Reads the whole body once as a string, so it cannot be read again later. Any non-200 reply
     * throws: an empty body gives "Unexpected Http Error", and a non-empty body must be a JSON
     * object with "message" and "num" or a JSONException is thrown instead. A 200 reply with an
     * empty body returns null.
     */
    private JSONObject parseResponse(Response response) throws IOException, JSONException, NomNomException {
        int errorCode = response.code();
        String responseString = response.body().string();

        if (loggingEnabled) {
            ErrorLogger.tag("Response");
            ErrorLogger.error(responseString);
        }

        if (errorCode != 200) {
            if (responseString.length() > 0) {

                JSONObject jsonObject = new JSONObject(responseString);
                String message = jsonObject.getString("message");

                ErrorLogger.tag("SiteCoreServiceError");
                ErrorLogger.error(message);

                int scErrorCode = jsonObject.getInt("num");
                // Codes 100 and 101 notify listeners through a local "AuthFailure" broadcast and
                // then throw; every other code throws with the server's message.
                if (scErrorCode == 100 || scErrorCode == 101) {
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("AuthFailure"));
                    throw new NomNomException("Invalid Auth Token");
                } else if (scErrorCode >= 200 && scErrorCode < 300) {
                    throw new NomNomException(message);
                }
                throw new NomNomException(message);
            } else {
                throw new NomNomException("Unexpected Http Error");
            }
        } else {
            JSONObject jsonObject = null;
            if (responseString.length() > 0) {
                jsonObject = new JSONObject(responseString);
            }
            return jsonObject;
        }
    }


    /**
     * This is the only endpoint this class accepts, and its path has no format placeholders.
     */
    public static enum siteCoreEndpoint {
        isDineInEnabled("/mobile/android/version");


        private final String value;

        private siteCoreEndpoint(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }
}
