/*
 * Sends JSON HTTP requests that carry an x-api-key header and returns each reply as a JSONObject,
 * throwing NomNomException for server errors. The static initialize stores the context, base URL,
 * API key, three extra settings and logging flag, then builds a default OkHttp client unless one
 * was already installed. The four send wrappers all pass to sendRequest, which formats the
 * endpoint path, picks a plain or interceptor-wrapped client, runs the call synchronously and
 * gives the Response to handleResponse. A successful body must be a top-level JSON object, because
 * handleResponse parses it directly with the JSONObject constructor.
 */
package com.seltatix.NomNomCoreSDK.Service.Sitecore;

import com.seltatix.apps.NomNomStock.Network.Services.Sitecore.SitecoreService;
import android.content.Context;
import android.content.Intent;

import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SiteCoreIsDineEnable {
    private static SiteCoreIsDineEnable instance;
    private static String baseUrl;
    /**
     * Sent as the x-api-key header by sendRequest on every request; it is set only by initialize.
     */
    private static String apiKey;

    private static String extraSettingOne = "";
    private static String extraSettingTwo = "";
    private static String extraSettingThree = "";

    private static android.content.Context context;
    private static boolean loggingEnabled;
    /**
     * sendRequest adds the authenticator only when the endpoint it is given is contained in this
     * list.
     */
    public static final ArrayList<SitecoreService.SitecoreEndpoint> RetryEndpoints = new ArrayList<SitecoreService.SitecoreEndpoint>(
            Arrays.asList(SitecoreService.SitecoreEndpoint.feed));
    protected SiteCoreIsDineEnable() {
    }
    /**
     * Installed by setUpOkHttpClient, directly or through initialize; every send method needs it
     * to be non-null.
     */
    private OkHttpClient authenticatedHttpClient;
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private Interceptor authenticator;
    public enum siteCoreEndpoint {
        /**
         * The path has no format placeholder, so any args passed to the send methods are ignored
         * by String.format.
         */
        isDineInEnabled("/mobile/android/version");

        private final String value;

        siteCoreEndpoint(String s) {
            value = s;
        }

        public String getValue() {
            return value;
        }
    }

    private String buildUrl(String endpointPath) {
        // Plain concatenation: a base URL ending in a slash yields a double slash before
        // "/mobile/android/version".
        return baseUrl + endpointPath;
    }

    private JSONObject handleResponse(Response response) throws IOException, JSONException,NomNomException {
        int statusCode = response.code();
        // Read once into a string because an OkHttp body can be consumed only once.
        String string  = response.body().string();

        if (loggingEnabled) {
            Timber.tag("Response");
            Timber.d(string + "");
        }

        // A 200 with an empty body falls through and returns null.
        if (statusCode == 200) {
            if(string.length()>0) {
                // A top-level array or a bare value here makes the JSONObject constructor throw
                // JSONException.
                return new JSONObject(string);
            }
        } else {
            if(string.length()>0) {
                // The error body must hold a string "message" and an integer "num"; otherwise
                // JSONException is thrown instead of NomNomException.
                JSONObject jsonObject = new JSONObject(string);
                String message = jsonObject.getString("message");
                Timber.tag("SiteCoreServiceError");
                Timber.d(message);
                int errorCode = jsonObject.getInt("num");
                // Codes 100 and 101 first broadcast AuthFailure locally on the stored context,
                // then throw; any other code throws with the server's message.
                if (errorCode == 100 || errorCode == 101) {
                    LocalBroadcastManager.getInstance(SiteCoreIsDineEnable.context).sendBroadcast(new Intent("AuthFailure"));
                    throw new NomNomException("Invalid Auth Token");
                } else if (errorCode >= 200 && errorCode < 300) {
                    throw new NomNomException(message);
                } else {
                    throw new NomNomException(message);
                }
            }
            else {
                // Reached for any non-200 status that has an empty body.
                throw new NomNomException("Unexpected Http Error");
            }

        }
        return null;

    }

    /**
     * Each call overwrites every stored setting with the values passed, nulls included, but leaves
     * an existing HTTP client in place.
     */
    public static void initialize(android.content.Context context, String baseUrl, String apiKey,String extraSettingOne,String extraSettingTwo,String extraSettingThree, boolean loggingEnabled) {
        SiteCoreIsDineEnable.context = context;
        SiteCoreIsDineEnable.apiKey = apiKey;
        SiteCoreIsDineEnable.baseUrl = baseUrl;
        SiteCoreIsDineEnable.loggingEnabled = loggingEnabled;
        SiteCoreIsDineEnable.extraSettingOne = extraSettingOne;
        SiteCoreIsDineEnable.extraSettingTwo = extraSettingTwo;
        SiteCoreIsDineEnable.extraSettingThree = extraSettingThree;

        // This check lets a client installed earlier through setUpOkHttpClient survive initialize.
        if(sharedInstance().authenticatedHttpClient==null) {
            setUpOkHttpClient(null, null);
        }
    }



    public static void setUpOkHttpClient(OkHttpClient okHttpClient, Interceptor authenticator) {
        SiteCoreIsDineEnable instance = sharedInstance();
        if(okHttpClient==null)
        {
            // Reads context, so when no client is passed this requires initialize to have run
            // first.
            File cacheFile = new File(context.getCacheDir(), "okhttpCache");
            Cache cache = new Cache(cacheFile, 10 * 1024 * 1024); // 10 MB

            // Default client: no response cache and 20-second connect, write and read timeouts.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .cache(null)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS);

            instance.authenticatedHttpClient = builder.build();

        }
        else
        {
            instance.authenticatedHttpClient = okHttpClient;
        }
        // Replaced on every call, so passing null clears a previously set interceptor.
        instance.authenticator = authenticator;

    }

    /**
     * Lazily creates the single instance on first use, with no locking.
     */
    public static SiteCoreIsDineEnable sharedInstance() {
        if (instance == null) {
            instance = new SiteCoreIsDineEnable();
        }
        return instance;
    }

    /**
     * A null jsonParams still sends a POST with an empty JSON-typed body.
     */
    public JSONObject sendPost(SiteCoreIsDineEnable.siteCoreEndpoint endpoint, String jsonParams, Object... args) throws IOException, JSONException,NomNomException {
        return sendRequest("POST",endpoint,jsonParams,args);
    }

    public JSONObject sendGet(SiteCoreIsDineEnable.siteCoreEndpoint endpoint, Object... args) throws IOException, JSONException,NomNomException {
        return sendRequest("GET", endpoint, null,args);
    }

    public JSONObject sendPut(SiteCoreIsDineEnable.siteCoreEndpoint endpoint, String jsonParams, Object... args) throws IOException, JSONException,NomNomException {
        return sendRequest("PUT", endpoint, jsonParams,args);
    }

    /**
     * With a null jsonParams this sends a DELETE with no body at all, unlike POST and PUT, which
     * send an empty one.
     */
    public JSONObject sendDelete(SiteCoreIsDineEnable.siteCoreEndpoint endpoint, String jsonParams,Object... args) throws IOException, JSONException,NomNomException {
        return sendRequest("DELETE", endpoint,jsonParams,args);
    }

    //based send request function
    public JSONObject sendRequest(String method,SiteCoreIsDineEnable.siteCoreEndpoint endPoint,String jsonParams, Object... args) throws IOException, JSONException,NomNomException {
        try {
            // String.format throws on missing arguments and ignores extra ones.
            String url = buildUrl(String.format(endPoint.getValue(),args));
            Request.Builder builder =null;
            if(method=="GET") {
                builder = new Request.Builder().url(url);
            }
            else if(method=="POST") {
                if(jsonParams!=null)
                    builder = new Request.Builder().url(url).post(RequestBody.create(MEDIA_TYPE_JSON,jsonParams));
                else
                    builder = new Request.Builder().url(url).post(RequestBody.create(MEDIA_TYPE_JSON,""));
            }
            else if(method=="PUT") {
                if(jsonParams!=null)
                    builder = new Request.Builder().url(url).put(RequestBody.create(MEDIA_TYPE_JSON,jsonParams));
                else
                    builder = new Request.Builder().url(url).put(RequestBody.create(MEDIA_TYPE_JSON,""));
            }
            else if(method=="DELETE") {
                if(jsonParams!=null)
                    builder = new Request.Builder().url(url).delete(RequestBody.create(MEDIA_TYPE_JSON,jsonParams));
                else
                    builder = new Request.Builder().url(url).delete();

            }
            builder.addHeader("Content-Type", "application/json");
            builder.addHeader("Accept", "application/json");
            // The static key from initialize; it must be set before the request is built.
            builder.addHeader("x-api-key", apiKey);


            Request request = builder.build();

            OkHttpClient httpClient =  null;

            // newBuilder creates a per-call client with the interceptor added and leaves the
            // shared client as it was.
            if (authenticator != null && RetryEndpoints.contains(endPoint)) {
                httpClient = this.authenticatedHttpClient.newBuilder().addInterceptor(this.authenticator).build();
            } else {
                httpClient = this.authenticatedHttpClient;
            }
            // Synchronous call that blocks the calling thread, so on Android it must not run on
            // the main thread.
            Response response = httpClient.newCall(request).execute();

            return handleResponse(response);
        } catch (IOException e) {
            throw e;
        }

    }


}
