/*
 * Central HTTP layer: a lazily created singleton holds one OkHttpClient, while host, API key,
 * logging flag and context live in static fields set by initialize. Each send helper funnels into
 * sendRequest, which fills an endpoint's path template, appends it to the host, builds the request
 * for the method, adds the Authorization header and, for some endpoints, the retry interceptor. It
 * then executes synchronously and hands the response to parseResponse, which returns JSON for
 * status 200 and throws OloException otherwise. initialize, or setUpOkHttpClient with a client,
 * must come before any request, since httpClient starts null.
 */
package com.seltatix.olosdk.Services;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltatix.apps.NomNomStock.Utils.Errors.OloException;
import com.seltatix.apps.NomNomStock.Utils.OloUtils;

import logging.ErrorLogger;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OloService {
    
    
//region Class Variables
    
    private static String baseUrl = "https://api.olosandbox.com/v1.1";
    
    private static String apiKey = "YOUR_OLO_API_KEY";
    
    private OkHttpClient httpClient;
    /**
     * Optional; when set, sendRequest adds it only for endpoints listed in
     * OloUtils.RetryEndpoints, and getCustomUrlRequest adds it for every call.
     */
    private Interceptor retryInterceptor;
    
    protected OloService(){
        
    }
    
    // 60 second default for submit basket timeout
    public static int submitBasketTimeout=60;
    
//endregion
    
    
//region Singleton Plumbing

    private static OloService instance = null;
    
    
    private static Context appContext = null;
    
    private static boolean loggingEnabled = false;
    
    /**
     * Creates the instance on first use and returns that same object afterwards.
     */
    public static OloService sharedInstance(){
        if(instance == null){
            instance = new OloService();
        }
        
        return instance;
    }
    
    /**
     * Keeps the current submitBasketTimeout, 60 seconds unless changed earlier, by passing it
     * through to the full overload.
     */
    public static void initialize(Context context, String host, String apiKey, boolean doLogging) {
        initialize(context, host, apiKey, doLogging, OloService.submitBasketTimeout);
    }
    
    /**
     * Static settings are replaced on every call, but the HTTP client is built only when none
     * exists yet. A client installed earlier through setUpOkHttpClient therefore survives
     * re-initialization, and the context is assigned before the default client reads its cache
     * directory.
     */
    public static void initialize(Context context, String host, String apiKey, boolean doLogging, int submitBasketTimeout) {
    
        appContext = context;
        OloService.baseUrl = host;
        OloService.apiKey = apiKey;
        OloService.loggingEnabled = doLogging;
        OloService.submitBasketTimeout = submitBasketTimeout;

        if(sharedInstance().httpClient == null){
            setUpOkHttpClient(null, null);
        }
    }

    /**
     * With a null client this builds a default one cached under the app cache directory, so
     * appContext must already be set; a supplied client is used as is, without the cache or
     * timeouts. The retry interceptor is replaced on every call, so passing null clears one set
     * earlier.
     */
    public static void setUpOkHttpClient(OkHttpClient okHttpClient, Interceptor retryInterceptor){
        OloService oloService = sharedInstance();
        if(okHttpClient == null) {
            // 10 * 1024 * 1024 = 10,485,760 bytes of disk cache; the connect, read and write
            // timeouts below are each 20 seconds.
            int cacheSize = 10 * 1024 * 1024; // 10 MiB
            File cacheDirectory = new File(appContext.getCacheDir(), "okhttpCache");
            Cache cache = new Cache(cacheDirectory, cacheSize);

            okHttpClient = new OkHttpClient.Builder().cache(cache)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS).build();
            oloService.httpClient = okHttpClient;
        }else {
            oloService.httpClient = okHttpClient;
        }
        oloService.retryInterceptor = retryInterceptor;
        
    }

//endregion
    
    
//region Private Methods
    
    public static final MediaType MEDIA_TYPE_JSON
            = MediaType.get("application/json; charset=utf-8");
    
    /**
     * Plain concatenation with no separator added, so host and endpoint template must agree on the
     * slash between them.
     */
    private String buildUrl(String endpoint) {
        return baseUrl + endpoint;
    }
    
    /**
     * Reads the body once into a string (an OkHttp body can be consumed only once and string()
     * closes it), then logs it when logging is enabled before deciding success or failure.
     */
    private JSONObject parseResponse(final Response response) throws IOException, JSONException, OloException {
        
        final int responseCode = response.code();
        String responseBodyString = response.body().string();

        if (loggingEnabled) {
            ErrorLogger.tag("Response");
            ErrorLogger.logError("" + responseBodyString);
        }
        
        // Only status 200 counts as success; any other code, including other 2xx codes, goes to
        // the error branch. An empty 200 body returns null instead of an object.
        if (responseCode == 200) {
            
            if (responseBodyString.length() > 0) {
                JSONObject responseBodyObject = new JSONObject(responseBodyString);
                return responseBodyObject;
            }
            return null;
        }
        else {
            // Error bodies must be JSON with a "message" string and a "num" integer, otherwise
            // JSONException escapes in place of an OloException; the message is logged whether or
            // not logging is enabled.
            if (responseBodyString.length() > 0) {
                JSONObject responseBodyObject = new JSONObject(responseBodyString);
                String errorMessage = responseBodyObject.getString("message");
                ErrorLogger.tag("OloServiceError");
                ErrorLogger.logError(errorMessage);
                int errorCode = responseBodyObject.getInt("num");
                // Server codes 100 and 101 send a local "AuthFailure" broadcast through appContext
                // before throwing with a fixed message; every other code is thrown with the
                // server's message, the 200–299 branch and the rest alike.
                if (errorCode == 100 || errorCode == 101){
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("AuthFailure"));
                    throw new OloException("Invalid Auth Token", errorCode);
                }else if (errorCode >= 200 && errorCode < 300) {
                    throw new OloException(errorMessage ,errorCode);
                } else {
                    throw new OloException(errorMessage ,errorCode);
                }
            }
            
            // Reached for a non-200 status with an empty body; the HTTP status becomes the error
            // code, so a bare 503 reply throws OloException with code 503.
            throw new OloException("Unexpected Http Error", responseCode);
        }
    }

    //endregion


//region Public Methods

    public JSONObject getCustomUrlRequest(String customUrl) throws JSONException, OloException, IOException {

        // The URL is used exactly as given, without the base host or the Authorization header, and
        // the retry interceptor is added whenever one is set, regardless of endpoint.
        Request.Builder requestBuilder = new Request.Builder().url(customUrl);
        OkHttpClient Client = httpClient;
        if(retryInterceptor != null) {
            Client = httpClient.newBuilder()
                    .addInterceptor(retryInterceptor)
                    .build();
        }

        Response response = Client.newCall(requestBuilder.build()).execute();
        return parseResponse(response);

    }
    
    public JSONObject sendDelete(
            OloUtils.OloEndpoint EndPoint,
            String postBody,
            Object... formatArgs
            ) throws  IOException, JSONException, OloException {
        return sendRequest("DELETE", EndPoint, postBody, formatArgs);
    }
    
    public JSONObject sendGet(
            OloUtils.OloEndpoint EndPoint,
            Object... formatArgs
    ) throws  IOException, JSONException, OloException {
        return sendRequest("GET", EndPoint, null, formatArgs);

    }
    
    public JSONObject sendPost(
            OloUtils.OloEndpoint EndPoint,
            String postBody,
            Object... formatArgs
            ) throws  IOException, JSONException, OloException {
        
        
        return sendRequest("POST", EndPoint, postBody, formatArgs);

    }
    public JSONObject sendPut(
            OloUtils.OloEndpoint EndPoint,
            String postBody,
            Object... formatArgs
            ) throws IOException, JSONException, OloException {
        return sendRequest("PUT", EndPoint, postBody, formatArgs);
    }
    
    public JSONObject sendRequest(
            String method,
            OloUtils.OloEndpoint EndPoint,
            String postBody,
            Object... formatArgs
    )throws IOException, JSONException, OloException {
        return sendRequest(httpClient,method,EndPoint,postBody,formatArgs);
    }
    
    public JSONObject sendRequestWithTimeout(
            int currentTimeOut,
            String method,
            OloUtils.OloEndpoint EndPoint,
            String postBody,
            Object... formatArgs
    )throws IOException, JSONException, OloException {
        
       // Only the write and read timeouts change; the connect timeout comes from the shared client.
       // The derived client shares its connection pool and cache.
       OkHttpClient temphttpClient= httpClient.newBuilder().writeTimeout(currentTimeOut, TimeUnit.SECONDS).readTimeout(currentTimeOut, TimeUnit.SECONDS).build();
        
        return sendRequest(temphttpClient,method,EndPoint,postBody,formatArgs);
    }
    
    /**
     * Same as the plain sendPost, but read and write timeouts are currentTimeOut seconds for this
     * call only.
     */
    public JSONObject sendPost(
            int currentTimeOut,
            OloUtils.OloEndpoint EndPoint,
            String postBody,
            Object... formatArgs
    ) throws IOException, JSONException, OloException {
        return sendRequestWithTimeout(currentTimeOut,"POST",EndPoint,postBody,formatArgs);
    }
    
    public JSONObject sendRequest(
            OkHttpClient httpClient,
            String method,
            OloUtils.OloEndpoint EndPoint,
            String postBody,
            Object... formatArgs
            ) throws IOException, JSONException, OloException {

        try{
            // The endpoint value is a format template: with a template "/items/%d/notes" and
            // arguments (42), the path becomes "/items/42/notes" before the host is prefixed.
            // String.format ignores a surplus argument and throws MissingFormatArgumentException
            // for a missing one.
            String requestUrl = String.format(EndPoint.getValue(), formatArgs);
            String completeUrl = buildUrl(requestUrl);
            Request.Builder requestBuilder = null;
            
            // Only GET, POST, PUT and DELETE build a request; any other method leaves
            // requestBuilder null, and the header call below then throws.
            if(method == "GET") {
                requestBuilder = new Request.Builder().url(completeUrl);
            }
            else if(method == "POST") {
                // OkHttp requires a body for POST and PUT, so a null postBody is sent as an empty
                // JSON-typed body; DELETE may go without one.
                if(postBody != null) {
                    requestBuilder = new Request.Builder()
                            .url(completeUrl)
                            .post(RequestBody.create(MEDIA_TYPE_JSON, postBody));
                }
                else{
                    requestBuilder = new Request.Builder()
                            .url(completeUrl)
                            .post(RequestBody.create(MEDIA_TYPE_JSON, ""));
                }
            }
            else if(method == "PUT") {
                if(postBody != null) {
                    requestBuilder = new Request.Builder()
                            .url(completeUrl)
                            .put(RequestBody.create(MEDIA_TYPE_JSON, postBody));
                }
                else{
                    requestBuilder = new Request.Builder()
                            .url(completeUrl)
                            .put(RequestBody.create(MEDIA_TYPE_JSON, ""));
                }
            }
            else if(method == "DELETE") {
                if(postBody != null) {
                    requestBuilder = new Request.Builder()
                            .url(completeUrl)
                            .delete(RequestBody.create(MEDIA_TYPE_JSON, postBody));
                }
                else{
                    requestBuilder = new Request.Builder()
                            .url(completeUrl)
                            .delete();
                }
            }
            
            requestBuilder.header("Authorization", "OloKey " + apiKey);

            OkHttpClient Client = httpClient;
            // The interceptor is attached to a derived client only for endpoints in
            // OloUtils.RetryEndpoints; other calls use the given client untouched, so timeouts
            // from sendRequestWithTimeout carry over either way.
            if(retryInterceptor != null && OloUtils.RetryEndpoints.contains(EndPoint)) {
                Client = httpClient.newBuilder()
                        .addInterceptor(retryInterceptor)
                        .build();
            }

            // execute() blocks the calling thread until the reply arrives or a timeout raises
            // IOException, so these methods must not run on the Android main thread.
            Response response = Client.newCall(requestBuilder.build()).execute();
            
            return parseResponse(response);
        }
        
        catch (IOException e)  { throw e;}

    }
    
    //endregion
}
