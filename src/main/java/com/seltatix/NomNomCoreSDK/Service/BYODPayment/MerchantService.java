/*
 * Sends HTTP requests to a merchant service through one shared OkHttp client and turns each reply
 * into a JSONObject or a NomNomException. The static initialize stores the context, base URL and
 * logging flag, then builds a default client unless one is already installed. setUpOkHttpClient
 * can instead install a caller's client and an optional interceptor. sendGet passes to
 * sendRequest, which formats the endpoint path, builds the request, runs it synchronously and
 * hands the Response to handleResponse. A 200 body that is a top-level JSON array is nested inside
 * an object by parseResponseBody, so callers get a JSONObject in both cases.
 */
package com.seltatix.NomNomCoreSDK.Service.BYODPayment;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MerchantService {
    private static MerchantService instance;
    private static String baseUrl;
    private static Context context;
    private static boolean loggingEnabled;
    /**
     * sendRequest adds the authenticator interceptor only for endpoints in this list; every other
     * endpoint goes through the plain shared client.
     */
    public static final ArrayList<MerchantEndpoint> RetryEndpoints = new ArrayList<MerchantEndpoint>(Arrays.asList(MerchantEndpoint.merchant));
    protected MerchantService() {
    }
    /**
     * Set by setUpOkHttpClient, directly or through initialize; sendRequest dereferences it, so
     * one of those must run before any request.
     */
    private OkHttpClient authenticatedHttpClient;
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * May be null, in which case sendRequest adds no interceptor for any endpoint.
     */
    private Interceptor authenticator;

    public enum MerchantEndpoint {
        /**
         * The %s is filled by String.format in sendRequest, so merchant with the argument "42"
         * becomes baseUrl followed by "/mid/42".
         */
        merchant("/mid/%s");

        private final String value;
        MerchantEndpoint(String s) {
            value = s;
        }
        public String getValue() {
            return value;
        }
    }

    private String buildUrl(String endpointPath) {
        // Plain concatenation with no separator handling, so a base URL that ends in a slash
        // yields a double slash before the path.
        return baseUrl + endpointPath;
    }

    private JSONObject handleResponse(Response response) throws IOException, JSONException,NomNomException {
        int statusCode = response.code();
        // The body is read in full here because an OkHttp body can be consumed only once; all
        // later parsing works from this string.
        String string  = response.body().string();

        if (loggingEnabled) {
            Timber.tag("Response");
            Timber.d(string + "");
        }
        // A 200 with an empty body skips parsing and falls through to return null, so callers must
        // handle a null result.
        if (statusCode == 200) {
            if(string.length()>0) {
                return parseResponseBody(string);
            }
        } else {
            if (string.length() > 0) {
                // An error body must be JSON with a string "message" and an integer "num". A body
                // without them makes org.json throw JSONException instead of NomNomException.
                JSONObject jsonObject = new JSONObject(string);
                String message = jsonObject.getString("message");
                Timber.tag("SiteCoreServiceError");
                Timber.d(message);
                int errorCode = jsonObject.getInt("num");
                // Codes 100 and 101 send a local AuthFailure broadcast on the stored context
                // before throwing, so listeners registered for that action can react. Every other
                // code, inside or outside 200 to 299, throws with the server's message.
                if (errorCode == 100 || errorCode == 101) {
                    LocalBroadcastManager.getInstance(MerchantService.context).sendBroadcast(new Intent("AuthFailure"));
                    throw new NomNomException("Invalid Auth Token");
                } else if (errorCode >= 200 && errorCode < 300) {
                    throw new NomNomException(message);
                } else {
                    throw new NomNomException(message);
                }
            } else {
                // Reached for any non-200 status that has an empty body.
                throw new NomNomException("Unexpected Http Error");
            }
        }
        return null;
    }

    private JSONObject parseResponseBody(String string) throws JSONException {
        // Only the first value is read to pick a branch; the whole string is then parsed again. A
        // bare string or number throws JSONException.
        Object json = new JSONTokener(string).nextValue();
        if (json instanceof JSONObject)
            return new JSONObject(string);
        else if (json instanceof JSONArray)
            return wrapAsJsonObject(string);
        else
            throw new JSONException("Cannot parse the response String to JSONArray or JSONObject");
    }

    private JSONObject wrapAsJsonObject(String string) throws JSONException {
        // Nests the array under the key "jsonarray", so a body [1,2] is returned as an object
        // whose "jsonarray" entry holds [1,2].
        String newString = "{   \"jsonarray\" = "+string+"    }";
        return new JSONObject(newString);
    }

    public static void initialize(android.content.Context context, String baseUrl, boolean loggingEnabled) {
        MerchantService.context = context;
        MerchantService.baseUrl = baseUrl;
        MerchantService.loggingEnabled = loggingEnabled;
        // A client installed earlier through setUpOkHttpClient is kept; the default is built only
        // when none exists.
        if (sharedInstance().authenticatedHttpClient == null) {
            setUpOkHttpClient(null, null);
        }
    }

    public static void setUpOkHttpClient(OkHttpClient okHttpClient, Interceptor authenticator) {
        MerchantService instance = sharedInstance();
        if (okHttpClient == null) {
            // This reads context, so with a null client it needs initialize to have run first.
            File cacheFile = new File(context.getCacheDir(), "okhttpCache");
            Cache cache = new Cache(cacheFile, 10 * 1024 * 1024);
            // Default client: 20-second connect, write and read timeouts and no response cache.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .cache(null)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS);

            instance.authenticatedHttpClient = builder.build();
        } else {
            instance.authenticatedHttpClient = okHttpClient;
        }
        // Replaced on every call, so passing null removes a previously set interceptor.
        instance.authenticator = authenticator;
    }

    /**
     * Creates the single instance on first use, with no locking.
     */
    public static MerchantService sharedInstance() {
        if (instance == null) {
            instance = new MerchantService();
        }
        return instance;
    }

    public JSONObject sendGet(MerchantEndpoint endpoint, Object... args) throws IOException, JSONException,NomNomException {
        return sendRequest("GET", endpoint, null, args);
    }

    //based send request function
    public  JSONObject sendRequest(String method,MerchantEndpoint endPoint,String jsonParams, Object... args) throws IOException, JSONException,NomNomException {
        try {
            // String.format throws when args has fewer values than the path has placeholders;
            // extra values are ignored.
            String url = buildUrl(String.format(endPoint.getValue(),args));
            Request.Builder builder =null;
            if(method=="GET") {
                builder = new Request.Builder().url(url);
            }
            else if(method=="POST") {
                // A null jsonParams still sends an empty JSON-typed body, because OkHttp requires
                // a body for POST and PUT.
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
            Request request = builder.build();

            OkHttpClient httpClient =  null;
            // newBuilder derives a per-call client with the interceptor added, leaving the shared
            // client unchanged.
            if (authenticator != null && RetryEndpoints.contains(endPoint)) {
                httpClient = this.authenticatedHttpClient.newBuilder().addInterceptor(this.authenticator).build();
            } else {
                httpClient = this.authenticatedHttpClient;
            }
            // Blocks until the reply arrives or a timeout fires, so on Android it must not run on
            // the main thread.
            Response response = httpClient.newCall(request).execute();

            return handleResponse(response);
        } catch (IOException e) {
            throw e;
        }

    }
}
