/*
 * Signs and sends JSON requests to one payment backend and maps the replies to a JSONObject or a
 * NomNomException. initialize stores the base URL, keys, context and logging flag in static fields
 * and builds a default OkHttpClient. setUpOkHttpClient can replace the client and set an
 * interceptor. Each sendGet, sendPost or sendPut call goes through request: it formats the
 * endpoint path, adds baseUrl, signs the method, host, path, body and a timestamp in seconds, adds
 * the key, signature and timestamp headers, picks a client, runs the call synchronously, and
 * passes the result to handleResponse. Every request depends on initialize having run, because of
 * the client, context and keys.
 */
package com.seltatix.NomNomCoreSDK.Service.BYODPayment;

import android.content.Context;
import android.content.Intent;

import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;

import logging.ErrorLogger;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BYODPaymentService
{
    /**
     * Created on the first sharedInstance call; initialize and setUpOkHttpClient both configure
     * this one object.
     */
    private static BYODPaymentService instance;
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * The static configuration below is set by initialize and shared by every request.
     */
    private static boolean loggingEnabled;
    private static String baseUrl;
    private static Context appContext;
    private static String apiKey;
    private static String secretKey;
    /**
     * Set by setUpOkHttpClient; it stays null until initialize or setUpOkHttpClient runs.
     */
    private OkHttpClient httpClient;
    /**
     * Applied only to requests whose endpoint is in RetryEndpoints. It may be null.
     */
    private Interceptor authenticator;

    private BYODPaymentService()
    {

    }

    /**
     * Only requests to these endpoints are sent through a client that carries the authenticator
     * interceptor.
     */
    public static final ArrayList<PaymentEndpoints> RetryEndpoints =
            new ArrayList<>(Arrays.asList(
                    PaymentEndpoints.session,
                    PaymentEndpoints.authorizeAndCapture
                ));

    /**
     * Path templates appended to baseUrl. Each %s is filled in order by String.format from the
     * send method's trailing arguments. Extra arguments are ignored, and missing ones throw
     * MissingFormatArgumentException.
     */
    public enum PaymentEndpoints
    {
        session ("/v2/session"),
        authorizeAndCapture("/v2/authorizeAndCapture"),
        refund ("/v2/refund"),
        voidPayment ("/v2/restaurants/%s/orders/%s/transcations/%s/void"),
        Purchase ("/v2/%s/transactions/purchase?brand=ihop"),
        Refund ("/v2/%s/transactions/refund?brand=ihop"),

        CheckDetails("/v2/orders/%s"),
        CheckDetailsV3("/v3/orders/%s"),

        payBYOD("/v2/token-pay"),
        payBYODV3("/v3/token-pay"),

        BYODRestaurants("/v2/restaurants");


        private final String value;
        PaymentEndpoints(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    /**
     * Calling it again updates the keys, URL and context but keeps the existing client and
     * authenticator, because a default client is built only when none exists yet.
     */
    public static void initialize(Context context, String baseUrl, String key, String secretKey, boolean doLogging) {
        appContext = context;
        apiKey = key;
        BYODPaymentService.baseUrl = baseUrl;
        BYODPaymentService.secretKey = secretKey;
        loggingEnabled = doLogging;
        BYODPaymentService service = BYODPaymentService.sharedInstance();
        if (service.httpClient == null)
            setUpOkHttpClient(null, null);
    }


    /**
     * Plain string concatenation. Every path starts with "/", so a baseUrl that ends in "/"
     * produces "//" in the URL.
     */
    private String endpointUrl(String endpoint) {
        return baseUrl + endpoint;
    }

    private JSONObject wrapAsArray(String string) throws JSONException
    {
        // Builds the text {"jsonarray" = [...]}, which org.json's parser accepts with "=" as the
        // key separator. The resulting object holds the whole array under "jsonarray".
        String toJsonTpye = "{   \"jsonarray\" = "+string+"    }";
        return new JSONObject(toJsonTpye);
    }

    private JSONObject parseResponse(String response) throws JSONException
    {

        // nextValue reads only the first JSON value to choose the branch. A top-level string,
        // number or boolean reaches the exception below.
        Object json = new JSONTokener(response).nextValue();
        if (json instanceof JSONObject )
        {
            // Parses the complete string again as an object.
            return new JSONObject(response);
        }
        else if (json instanceof JSONArray)
        {
                //-- a top-level array is wrapped in a JSONObject under the "jsonarray" key
                return wrapAsArray(response);
        }
        else
        {
            throw new JSONException("Cannot parse the response String to JSONArray or JSONObject");
        }

    }

    private JSONObject handleResponse(Response response) throws IOException, JSONException, NomNomException
    {
        int code = response.code();
        // string() reads the whole body and closes it, so the body can be read only once and every
        // later step uses this copy.
        String stringResponse = response.body().string();

        if (loggingEnabled) {
            ErrorLogger.tag("Response");
            ErrorLogger.logError("" + stringResponse);
        }

        // Only an HTTP 200 counts as success. A 201 or 204 goes to the error branch, and a 204
        // with an empty body ends in "Unexpected Http Error".
        if (code == 200)
        {
            // Callers get null for an empty 200 body.
            if (stringResponse.length()>0)
                return parseResponse(stringResponse);
            else
                return null;
        }
        else
        {
            if (stringResponse.length()>0)
            {
                // An error body has to be a JSON object with "message" and "code". If it is not, a
                // JSONException propagates instead of a NomNomException.
                JSONObject obj = new JSONObject(stringResponse);
                String errorMessage = obj.getString("message");
                ErrorLogger.tag("StatusCodeError");
                ErrorLogger.logError(errorMessage);
                // The code is read from the body, not the HTTP status. A 500 response whose body
                // says code 402 is treated as a declined payment.
                int statusCode = obj.getInt("code");

                // Body codes 100 and 101 broadcast an "AuthFailure" intent through
                // LocalBroadcastManager on appContext before throwing, so listeners can react to
                // the failed auth.
                if (statusCode == 100 || statusCode == 101)
                {
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("AuthFailure"));
                    throw new NomNomException("Invalid Auth Token");
                }

                // A 2xx code inside an error body passes the server's message through with no
                // status code attached.
                if (statusCode >= 200 && statusCode < 300)
                    throw new NomNomException(errorMessage);

                // The known codes below are replaced by fixed user-facing messages that carry the
                // code. Any other code falls through to the server message without a code.
                if (statusCode == 400)
                    throw new NomNomException("The request is invalid.", statusCode);
                else if (statusCode == 402)
                    throw new NomNomException("The payment has been declined. Please try again with a different credit/debit card or pay at the cashier.", statusCode);
                else if (statusCode == 404)
                    throw new NomNomException("The requested check does not exist.", statusCode);
                else if (statusCode == 409)
                    throw new NomNomException("The requested check is being accessed by the POS at the moment. Please try again later or pay at the cashier.", statusCode);
                else if (statusCode == 500)
                    throw new NomNomException("An unexpected error has occurred.", statusCode);
                else if (statusCode == 504)
                    throw new NomNomException("The payment request has timed out. Please contact a server to confirm your check status.", statusCode);

                throw new NomNomException(errorMessage);
            }
            else
            {
                throw new NomNomException("Unexpected Http Error");
            }
        }
    }

    private JSONObject request(String requestType, PaymentEndpoints endpoint, String body, Object... theFormat) throws IOException, JSONException, NomNomException
    {
        String url = endpointUrl(String.format(endpoint.getValue(), theFormat));
        // Seconds since the epoch, truncated. For example, 5999 ms gives "5". The same string is
        // signed and sent in X-Timestamp, so the two always match.
        String timeStamp = (new Date().getTime()/1000) + "";

        // Used only to get the host and path for the signature. URL.getPath leaves out the query
        // string, so a query such as the one on Purchase is not signed.
        URL refined = new URL(url);
        Request.Builder requestBuilder = null;
        String signature = null;
        if (requestType == "GET") {
            requestBuilder = new Request.Builder()
                    .url(url);
            // A GET has no body and signs an empty string in its place.
            signature = Signature.getSignature(secretKey, requestType, refined.getHost(), refined.getPath(), "", timeStamp);

        } else if (requestType == "POST")
        {

            // A null POST body is sent and signed as an empty string, so the signed content
            // matches what goes over the wire.
            if(body!=null)
            {
                requestBuilder = new Request.Builder()
                        .url(url)
                        .post(RequestBody.create(MEDIA_TYPE_JSON, body));

                signature = Signature.getSignature(secretKey, requestType, refined.getHost(), refined.getPath(), body, timeStamp);
            }
            else
            {
                requestBuilder = new Request.Builder()
                        .url(url)
                        .post(RequestBody.create(MEDIA_TYPE_JSON, ""));

                signature = Signature.getSignature(secretKey, requestType, refined.getHost(), refined.getPath(), "", timeStamp);
            }
        } else if (requestType == "PUT")
        {

            if(body!=null)
            {
                requestBuilder = new Request.Builder()
                        .url(url)
                        .put(RequestBody.create(MEDIA_TYPE_JSON, body));
            }
            else
            {
                requestBuilder = new Request.Builder()
                        .url(url)
                        .put(RequestBody.create(MEDIA_TYPE_JSON, ""));
            }
            // As with POST, a null body is signed as "".
            signature = Signature.getSignature(secretKey, requestType, refined.getHost(), refined.getPath(), body != null ? body : "", timeStamp);
        } else if (requestType == "DELETE")
        {

            if(body!=null)
            {
                requestBuilder = new Request.Builder()
                        .url(url)
                        .delete(RequestBody.create(MEDIA_TYPE_JSON, body));
            }
            else
            {
                requestBuilder = new Request.Builder()
                        .url(url)
                        .delete();
            }
        }


        requestBuilder.addHeader("Content-Type", "application/json");
        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("x-api-key", apiKey);
        requestBuilder.addHeader("X-Signature",signature);
        requestBuilder.addHeader("X-Timestamp",timeStamp);


        Request request = requestBuilder.build();
        OkHttpClient client = null;
        // A derived client is built for each retry-endpoint request. newBuilder shares the base
        // client's connection pool and settings and only adds the interceptor.
        if (authenticator == null || !RetryEndpoints.contains(endpoint)) //-- only the retry endpoints go through the authenticator
            client = httpClient;
        else
            client = httpClient.newBuilder().addInterceptor(authenticator).build();

        // execute() blocks the calling thread until the response arrives or a 20 s timeout on the
        // default client fires.
        Response response = client.newCall(request).execute();

        return handleResponse(response);
    }

    /**
     * Trailing arguments fill the endpoint's placeholders; body may be null or "".
     */
    public JSONObject sendPost(PaymentEndpoints endpoint, String body,Object... theFormat) throws IOException, JSONException, NomNomException {
        return request("POST", endpoint, body,theFormat);
    }

    public JSONObject sendGet(PaymentEndpoints endpoint, Object... theFormat) throws IOException, JSONException, NomNomException {
        return request("GET", endpoint, null,theFormat);
    }

    public JSONObject sendPut(PaymentEndpoints endpoint, String body,Object... theFormat) throws IOException, JSONException, NomNomException {
        return request("PUT", endpoint, body,theFormat);
    }

    /**
     * Passing null builds a default client with a 10 MiB disk cache in the app cache directory and
     * 20 s connect, write and read timeouts. This path needs appContext to be set. The
     * authenticator is replaced on every call, so passing null removes any earlier one.
     */
    public static void setUpOkHttpClient(OkHttpClient client, Interceptor authenticator) {
        BYODPaymentService service = BYODPaymentService.sharedInstance();

        if (client == null) {
            File httpCacheDirectory = new File(appContext.getCacheDir(), "okhttpCache");
            Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .cache(cache)
                    .connectTimeout(20L, TimeUnit.SECONDS)
                    .writeTimeout(20L, TimeUnit.SECONDS)
                    .readTimeout(20L, TimeUnit.SECONDS);
            service.httpClient = builder.build();
        } else
            service.httpClient = client;

        service.authenticator = authenticator;
    }

    public static BYODPaymentService sharedInstance() {
        if (instance == null)
            instance = new BYODPaymentService();

        return instance;
    }

}
