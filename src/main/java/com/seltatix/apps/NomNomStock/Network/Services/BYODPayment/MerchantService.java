/*
 * Fetches merchant data from a second service that uses the same request and response flow as the
 * payment client, but sends no API key or signature headers. initialize stores the context, base
 * URL and debug flag in static fields and creates a default client once. sendGet delegates to
 * sendRequest, which builds the request from a method name and a formatted endpoint path, adds the
 * interceptor when the endpoint is listed for retries, and blocks on the call. handleResponse
 * parses a 200 body into a JSONObject; any other status becomes a NomNomException, and error
 * numbers 100 or 101 also broadcast "AuthFailure".
 */
package com.seltatix.apps.NomNomStock.Network.Services.BYODPayment;

import android.content.Context;
import android.content.Intent;

import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MerchantService
{

    public enum MerchantEndpoint
    {
        /**
         * The %s is filled by String.format in sendRequest, so merchant with "77" resolves to
         * baseUrl + "/mid/77".
         */
        merchant("/mid/%s");

        private final String value;

        MerchantEndpoint(String value)
        {
            this.value = value;
        }

        public String getValue()
        {
            return value;
        }

    }

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * merchant is the only endpoint, so whenever an interceptor is configured it applies to every
     * merchant request.
     */
    public static final ArrayList<MerchantEndpoint> RetryEndpoints = new ArrayList<>(Collections.singletonList(MerchantEndpoint.merchant));

    private static MerchantService instance;
    /**
     * These static fields are shared by all calls and set by initialize; context is needed both
     * for the default client and for the auth-failure broadcast.
     */
    private static Context context;
    private static String baseUrl;
    private static boolean debug;

    private OkHttpClient client;
    private Interceptor interceptor;

    /**
     * The constructor is protected rather than private, so subclasses in this package or elsewhere
     * can create instances apart from sharedInstance.
     */
    protected MerchantService()
    {
    }

    /**
     * Plain concatenation, so baseUrl and the "/mid/%s" path must not both supply a slash.
     */
    private String resolveUrl(String url)
    {
        return baseUrl + url;
    }

    // Wraps a top-level JSON array so it can be returned as a JSONObject
    private JSONObject wrapArray(String body) throws JSONException {
        String json = "{   \"jsonarray\" = " + body + "    }";
        return new JSONObject(json);
    }

    /**
     * Only the first token decides the shape: an object is re-parsed from the body, an array is
     * stored under "jsonarray", and any other top-level value throws a JSONException.
     */
    private JSONObject parseResponse(String body) throws JSONException {
        Object json = new JSONTokener(body).nextValue();
        if (json instanceof JSONObject) {
            return new JSONObject(body);
        }
        else if (json instanceof JSONArray) {
            return wrapArray(body);
        }
        else {
            throw new JSONException("Cannot parse the response String " +
                    "to JSONArray or JSONObject");
        }
    }

    private JSONObject handleResponse(Response response) throws IOException, JSONException, NomNomException
    {
        JSONObject res;
        String responseBody;
        JSONObject errorObj;
        String message = "";
        int code ;
        code = response.code();
        responseBody = response.body().string();

        // Unlike the payment client, debug mode here logs the whole response body as well as the
        // event.
        if (debug) {
            ErrorLogger.logEvent("Response");
            ErrorLogger.logMessage(responseBody);
        }

        if (code == 200) {
            if (responseBody.length() > 0) {
                res = parseResponse(responseBody);
            } else {
                // A 200 with no body yields null, so callers must check for it.
                res = null;
            }
        } else {
            if (responseBody.length() > 0) {
                // The error body must hold "message" and a numeric "num"; if either is missing, a
                // JSONException is thrown in place of a NomNomException.
                errorObj = new JSONObject(responseBody);
                message = errorObj.getString("message");
                ErrorLogger.logEvent("SiteCoreServiceError");
                ErrorLogger.logMessage(message);
                int errorCode = errorObj.getInt("num");
                // Only numbers 100 and 101 trigger the broadcast; every other number, including
                // 200 to 299, throws with the server's message.
                if (errorCode == 100 || errorCode == 101) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("AuthFailure"));
                    throw new NomNomException("Invalid Auth Token");
                } else if (errorCode >= 200 && errorCode < 300) {
                    throw new NomNomException(message);
                } else {
                    throw new NomNomException(message);
                }
            } else {
                throw new NomNomException("Unexpected Http Error");
            }
        }
        return res;
    }



    /**
     * This service takes no key or secret, so its requests carry only the content-type and accept
     * headers.
     */
    public static void initialize(Context context1, String serviceurl, boolean debug1)
    {
        context = context1;
        baseUrl = serviceurl;
        debug = debug1;
        if (sharedInstance().client == null)
            setUpOkHttpClient(null, null);
    }

    /**
     * With a null client, a default with 20-second connect, write and read timeouts is built; that
     * branch reads context, so initialize must run first. The interceptor is replaced on every
     * call, and null clears it.
     */
    public static void setUpOkHttpClient(OkHttpClient client, Interceptor interceptor)
    {
        MerchantService instance = sharedInstance();
        if (client == null)
        {
            File okhttpCache = new File(context.getCacheDir(), "okhttpCache");
            Cache cache = new Cache(okhttpCache, 10 * 1024 * 1024);
            // Response caching is disabled for this client
            instance.client = new OkHttpClient.Builder()
                    .cache(null)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        else
            instance.client = client;

        instance.interceptor = interceptor;
    }

    public static MerchantService sharedInstance()
    {
        if (instance == null)
            instance = new MerchantService();
        return instance;
    }

    public JSONObject sendGet(MerchantEndpoint endpoint, Object... args)
            throws IOException, JSONException, NomNomException
    {
        return sendRequest("GET", endpoint, null, args);
    }

    /**
     * The method is compared with fixed strings, and the path arguments are formatted into the
     * endpoint before it is joined to baseUrl.
     */
    public JSONObject sendRequest(String method, MerchantEndpoint endpoint, String postData, Object... endpointArgs)
            throws IOException, JSONException, NomNomException
    {
        String resolvedUrl = resolveUrl(String.format(endpoint.getValue(), endpointArgs));

        Request.Builder builder = null;
        if (method == "GET"){
            builder = new Request.Builder().url(resolvedUrl);
        }else if (method == "POST"){
            if (postData != null){
                builder = new Request.Builder().url(resolvedUrl).post(RequestBody.create(MEDIA_TYPE_JSON, postData));
            }else{
                // A null postData is sent as an empty JSON body instead of no body, so POST and
                // PUT always carry a body.
                builder = new Request.Builder().url(resolvedUrl).post(RequestBody.create(MEDIA_TYPE_JSON, ""));
            }
        }else if ( method == "PUT"){
            if (postData != null){
                builder = new Request.Builder().url(resolvedUrl).put(RequestBody.create(MEDIA_TYPE_JSON, postData));
            }else{
                builder = new Request.Builder().url(resolvedUrl).put(RequestBody.create(MEDIA_TYPE_JSON, ""));
            }
        }else if ( method == "DELETE" ){
            if (postData != null){
                builder = new Request.Builder().url(resolvedUrl).delete(RequestBody.create(MEDIA_TYPE_JSON, postData));
            }else{
                builder = new Request.Builder().url(resolvedUrl).delete();
            }
        }

        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("Accept", "application/json");
        Request request = builder.build();

        OkHttpClient client;
        // The derived client shares the base client's connection pool; it is rebuilt on each call
        // so the current interceptor is used.
        if (interceptor != null && RetryEndpoints.contains(endpoint))
        {
            client = this.client.newBuilder().addInterceptor(interceptor).build();
        }
        else
        {
            client = this.client;
        }
        // execute() blocks the calling thread, and the Response is handed whole to handleResponse,
        // which reads its body.
        Response response = client.newCall(request).execute();
        return handleResponse(response);
    }
}
