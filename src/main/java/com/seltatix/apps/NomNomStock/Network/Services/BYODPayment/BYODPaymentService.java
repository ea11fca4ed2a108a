/*
 * Sends signed HTTP requests to the BYOD payment API and turns each reply into a JSONObject or a
 * NomNomException. initialize stores the base URL, API key, secret, context and debug flag in
 * static fields, then builds a default OkHttpClient unless one already exists. sendGet, sendPost
 * and sendPut pass through executeRequest, which fills in the endpoint path, signs the request
 * with Signature, adds the auth headers and runs the call on the calling thread. handleResponse
 * then parses a 200 body and maps any other status to an exception, broadcasting "AuthFailure"
 * when the body's error code is 100 or 101.
 */
package com.seltatix.apps.NomNomStock.Network.Services.BYODPayment;

import android.content.Context;
import android.content.Intent;

import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import logging.ErrorLogger;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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

public class BYODPaymentService
{

    /**
     * Paths are appended to baseUrl, and the %s placeholders are filled in order by String.format
     * in executeRequest, so CheckDetails with the argument "42" becomes "/v2/orders/42"; too few
     * arguments make String.format throw.
     */
    public enum PaymentEndpoints
    {
        session("/v2/session"),
        authorizeAndCapture("/v2/authorizeAndCapture"),
        refund("/v2/refund"),
        voidPayment("/v2/restaurants/%s/orders/%s/transcations/%s/void"),
        Purchase("/v2/%s/transactions/purchase?brand=samplebrand"),
        Refund("/v2/%s/transactions/refund?brand=samplebrand"),
        CheckDetails("/v2/orders/%s"),
        CheckDetailsV3("/v3/orders/%s"),
        payBYOD("/v2/token-pay"),
        payBYODV3("/v3/token-pay"),
        BYODRestaurants("/v2/restaurants");

        private final String value;

        PaymentEndpoints(String value)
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
     * The configured interceptor is attached only for endpoints in this list, here session and
     * authorizeAndCapture.
     */
    public static final ArrayList<PaymentEndpoints> RetryEndpoints = new ArrayList<PaymentEndpoints>(
            Arrays.asList(
                    PaymentEndpoints.session,
                    PaymentEndpoints.authorizeAndCapture
            )
    );
    /**
     * These static fields are written by initialize and read by every request; context is used for
     * the cache directory and for the auth-failure broadcast.
     */
    private static BYODPaymentService instance;
    private static Context context;
    private static String baseUrl;
    private static String apiKey;
    private static String secret;
    private static boolean debug;
    /**
     * Set by setUpOkHttpClient; executeRequest dereferences it, so initialize or setUpOkHttpClient
     * must run before any send.
     */
    private OkHttpClient client;
    private Interceptor interceptor;

    private BYODPaymentService()
    {
    }

    /**
     * Plain concatenation: the endpoint paths begin with "/", so baseUrl should carry no trailing
     * slash, or the URL gets a double slash.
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
     * JSONTokener reads only the first value to decide the shape; an object is parsed again from
     * the full body, an array is wrapped under the key "jsonarray", and a bare string, number or
     * literal is rejected.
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

    /**
     * The body is read with string(), which consumes it, so it is read once here and reused for
     * both the success and error paths.
     */
    private JSONObject handleResponse(Response response) throws IOException, JSONException, NomNomException
    {
        JSONObject res;
        String responseBody;
        JSONObject errorObj;
        String message = "";
        int code ;
        code = response.code();
        responseBody = response.body().string();

        if (debug)
            ErrorLogger.logEvent("Response");

        switch (code)
        {
            // A 200 with an empty body returns null rather than an empty object, so callers must
            // handle null.
            case 200:
                if (responseBody.length() > 0)
                {
                    res = parseResponse(responseBody);
                    break;
                }
                res = null;
                break;
            // Because default sits before the listed cases, every status other than 200 falls into
            // this error path, not just the listed ones.
            default:
            case 0:
            case 400:
            case 401:
            case 402:
            case 404:
            case 409:
            case 500:
            case 504:
                if (responseBody.length() > 0)
                {
                    // A non-empty error body must be a JSON object with "message" and "code"; if
                    // either is missing, a JSONException is thrown instead of a NomNomException.
                    errorObj = new JSONObject(responseBody);
                    message = errorObj.getString("message");
                    ErrorLogger.logEvent("StatusCodeError");
                    ErrorLogger.logMessage(message);
                    // access token is invalid
                    int errorCode = errorObj.getInt("code");
                    // This switch is on the code inside the body, not the HTTP status, so a 500
                    // status whose body carries code 402 produces the "declined" message.
                    switch (errorCode)
                    {
                        case 100:
                        case 101:
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("AuthFailure"));
                            throw new NomNomException("Invalid Auth Token");
                        // Codes 200 and 201 only leave the inner switch, so they still end in the
                        // exception below, carrying the server's message.
                        case 200:
                        case 201:
                            break;
                        case 400:
                            throw new NomNomException("The request is invalid.", errorCode);
                        case 402:
                            throw new NomNomException("The payment has been declined. Please try again with a different credit/debit card or pay at the cashier.", errorCode);
                        case 404:
                            throw new NomNomException("The requested check does not exist.", errorCode);
                        case 409:
                            throw new NomNomException("The requested check is being accessed by the POS at the moment. Please try again later or pay at the cashier.", errorCode);
                        case 500:
                            throw new NomNomException("An unexpected error has occurred.", errorCode);
                        case 504:
                            throw new NomNomException("The payment request has timed out. Please contact a server to confirm your check status.", errorCode);
                        default:
                            throw new NomNomException(message);
                    }
                    throw new NomNomException(message);
                }
                // An error status with an empty body gives this generic message and no error code.
                throw new NomNomException("Unexpected Http Error");

        }
        return res;
    }

    private JSONObject executeRequest(String method, PaymentEndpoints endpoint, String postData, Object... endpointArgs)
            throws IOException, JSONException, NomNomException
    {
        // The endpoint arguments are formatted into the path before the URL is parsed, so host and
        // path in the signature are those of the final URL.
        String resolvedUrl = resolveUrl(String.format(endpoint.getValue(), endpointArgs));

        // Milliseconds divided by 1000 gives whole Unix seconds, truncated; the same string is
        // signed and sent as X-Timestamp.
        Long unix = new Date().getTime() / 1000;
        String timeStamp = unix.toString();
        String signature = null;
        Request.Builder builder = null;
        URL url = new URL(resolvedUrl);
        if (method == "GET"){
            builder = new Request.Builder().url(resolvedUrl);
            // GET has no body, so an empty string is signed in its place.
            signature = Signature.getSignature(secret, method, url.getHost(), url.getPath(), "", timeStamp);
        }else if (method == "POST"){
            if (postData != null){
                builder = new Request.Builder().url(resolvedUrl).post(RequestBody.create(MEDIA_TYPE_JSON, postData));
                signature = Signature.getSignature(secret, method, url.getHost(), url.getPath(), postData, timeStamp);
            }else{
                // A null postData is still sent as an empty JSON body, and "" is signed, so the
                // signature matches what goes on the wire.
                builder = new Request.Builder().url(resolvedUrl).post(RequestBody.create(MEDIA_TYPE_JSON, ""));
                signature = Signature.getSignature(secret, method, url.getHost(), url.getPath(), "", timeStamp);
            }
        }else if ( method == "PUT"){
            if (postData != null){
                builder = new Request.Builder().url(resolvedUrl).put(RequestBody.create(MEDIA_TYPE_JSON, postData));
                signature = Signature.getSignature(secret, method, url.getHost(), url.getPath(), postData, timeStamp);
            }else{
                builder = new Request.Builder().url(resolvedUrl).put(RequestBody.create(MEDIA_TYPE_JSON, ""));
                signature = Signature.getSignature(secret, method, url.getHost(), url.getPath(), "", timeStamp);
            }
        }else if ( method == "DELETE" ){
            if (postData != null){
                builder = new Request.Builder().url(resolvedUrl).delete(RequestBody.create(MEDIA_TYPE_JSON, postData));
            }else{
                builder = new Request.Builder().url(resolvedUrl).delete();
            }
        }

        // X-Signature and X-Timestamp must carry exactly the values passed to getSignature, or the
        // signature no longer matches the request.
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("Accept", "application/json");
        builder.addHeader("x-api-key", apiKey);
        builder.addHeader("X-Signature", signature);
        builder.addHeader("X-Timestamp", timeStamp);

        Request request = builder.build();

        OkHttpClient client;
        // newBuilder derives a client that shares the base client's connection pool and cache; it
        // is rebuilt on each matching call because the interceptor may change through
        // setUpOkHttpClient.
        if (interceptor != null && RetryEndpoints.contains(endpoint))
        {
            client = this.client.newBuilder().addInterceptor(interceptor).build();
        }
        else
        {
            client = this.client;
        }
        return handleResponse(client.newCall(request).execute());
    }

    /**
     * Credentials are overwritten on every call, but the client is built only the first time, so
     * an earlier custom client survives a later initialize.
     */
    public static void initialize(Context context1, String serviceurl, String api_key, String api_secret, boolean debug1)
    {
        context = context1;
        apiKey = api_key;
        baseUrl = serviceurl;
        secret = api_secret;
        debug = debug1;
        if (sharedInstance().client == null)
            setUpOkHttpClient(null, null);
    }

    /**
     * With a null client, a default is built with a 10 MiB cache (10 * 1024 * 1024 bytes) in the
     * app cache dir and 20-second timeouts; that reads context, so initialize must have set it.
     * The interceptor is always replaced, so passing null removes it.
     */
    public static void setUpOkHttpClient(OkHttpClient client, Interceptor interceptor)
    {
        BYODPaymentService instance = sharedInstance();
        if (client == null)
        {
            File okhttpCache = new File(context.getCacheDir(), "okhttpCache");
            Cache cache = new Cache(okhttpCache, 10 * 1024 * 1024);
            instance.client = new OkHttpClient.Builder()
                    .cache(cache)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        else
            instance.client = client;

        instance.interceptor = interceptor;
    }

    /**
     * The instance is created lazily on first use and reused afterwards.
     */
    public static BYODPaymentService sharedInstance()
    {
        if (instance == null)
            instance = new BYODPaymentService();
        return instance;
    }

    /**
     * The call blocks until the response arrives, so call it off the main thread; the args fill
     * the endpoint's %s placeholders.
     */
    public JSONObject sendGet(PaymentEndpoints endpoint, Object... args)
            throws IOException, JSONException, NomNomException {
        return executeRequest("GET", endpoint, null, args);
    }

    public JSONObject sendPost(PaymentEndpoints endpoint, String postData, Object... args)
            throws IOException, JSONException, NomNomException {
        return executeRequest("POST", endpoint, postData, args);
    }

    public JSONObject sendPut(PaymentEndpoints endpoint, String postData, Object... args)
            throws IOException, JSONException, NomNomException {
        return executeRequest("PUT", endpoint, postData, args);
    }
}
