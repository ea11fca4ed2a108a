/*
 * Sends JSON requests for the paths in SitecoreEndpoint through one lazily created shared
 * instance, and returns parsed JSON or throws NomNomException. initialize records the base URL,
 * API key and logging flag in static fields, and builds a default cached OkHttp client if none is
 * set. setUpOkHttpClient can supply another client and a retry interceptor instead. sendGet and
 * sendPost go through sendRequest and parseResponse, and a reply that is a top-level JSON array is
 * wrapped in an object. sendRequestAllergenStatus stores a boolean preference rather than
 * returning data.
 */
package com.seltatix.apps.NomNomStock.Network.Services.Sitecore;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;

import logging.ErrorLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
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

public class SitecoreNewHostService {

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * sendRequest and sendRequestAllergenStatus add the retry interceptor only for these three
     * endpoints, and only when one has been installed.
     */
    public final static ArrayList<SitecoreEndpoint> RetryEndpoints = new ArrayList<>(Arrays.asList(
            SitecoreEndpoint.onBoarding,
            SitecoreEndpoint.isAlcoholic,
            SitecoreEndpoint.surveyDetails

    ));
    private static SitecoreNewHostService instance;
    private static String baseUrl;
    private static String storeBrand = "";
    private static String environmentName = "";
    /**
     * This is read when building the default client's cache directory and when broadcasting an
     * auth failure, so initialize must set it first.
     */
    private static Context appContext;
    private static String apiKey;
    private static String locale = "";
    private static boolean loggingEnabled;
    private Interceptor retryInterceptor;
    private OkHttpClient httpClient;

    protected SitecoreNewHostService() {
    }

    /**
     * The settings are stored before the client check because setUpOkHttpClient reads appContext.
     * On later calls a client that already exists is kept, together with its interceptor.
     */
    public static void initialize(Context context, String appBaseUrl, String shadowedApiKey, String brand, String environment, String shadowedLocale, boolean logging) {
        appContext = context;
        apiKey = shadowedApiKey;
        baseUrl = appBaseUrl;
        loggingEnabled = logging;
        storeBrand = brand;
        environmentName = environment;
        locale = shadowedLocale;
        if (SitecoreNewHostService.sharedInstance().httpClient == null) {
            SitecoreNewHostService.setUpOkHttpClient(null, null);
        }
    }

    /**
     * A null client is replaced by a default one with a 10 MB disk cache in the okhttpCache folder
     * under the app cache directory and 20-second connect, write and read timeouts. The retry
     * argument replaces the stored interceptor on every call, so passing null removes retry
     * handling.
     */
    public static void setUpOkHttpClient(OkHttpClient client, Interceptor retry) {
        SitecoreNewHostService shared = SitecoreNewHostService.sharedInstance();
        if (client == null) {
            File cacheDirectory = new File(appContext.getCacheDir(), "okhttpCache");
            Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024); // 10 MB
            OkHttpClient.Builder builder = new OkHttpClient.Builder().cache(cache);
            builder.connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS);
            shared.httpClient = builder.build(); // instance variable
        } else {
            shared.httpClient = client;
        }
        shared.retryInterceptor = retry;
    }

    public static SitecoreNewHostService sharedInstance() {
        if (instance == null) {
            instance = new SitecoreNewHostService();
        }
        return instance;
    }


    /**
     * This is plain concatenation with no separator, so every endpoint template starts with a
     * slash.
     */
    private String buildUrl(String endpoint) {
        return baseUrl + endpoint;
    }

    public JSONObject sendGet(SitecoreEndpoint endpoint, Object... args) throws IOException, JSONException, NomNomException {
        return this.sendRequest("GET", endpoint, null, args);

    }

    public JSONObject sendPost(SitecoreEndpoint endpoint, String jsonString, Object... args) throws IOException, JSONException, NomNomException {
        return this.sendRequest("POST", endpoint, jsonString, args);
    }

    /**
     * String.format fills the template and inserts args verbatim with no URL encoding, so
     * crossSell with "42" and "abc" becomes
     * "/dineequity/home/order/crosssell?restaurantid=42&basketid=abc". Too few args for the
     * placeholders makes String.format throw, and extra args are ignored. POST and PUT fall back
     * to an empty JSON body when jsonString is null.
     */
    public JSONObject sendRequest(String action, SitecoreEndpoint endpoint, String jsonString, Object... args) throws IOException, JSONException, NomNomException {

        String endpointUrl = buildUrl(String.format(endpoint.getValue(), args));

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
        // The derived client adds the interceptor for this call only; httpClient itself stays
        // unwrapped.
        if (retryInterceptor != null && SitecoreNewHostService.RetryEndpoints.contains(endpoint)) {
            client = httpClient.newBuilder().addInterceptor(retryInterceptor).build();
        } else {
            client = httpClient;
        }

        Response response = client.newCall(request).execute();
        return this.parseResponse(response);
    }

    /**
     * Always sends a GET and writes the outcome to the isLocationAllergen preference rather than
     * returning it. A 200 body equal to "true" in any letter case stores true, and any other
     * non-empty text stores false. An empty 200 body leaves the stored value unchanged, and any
     * other status stores false.
     */
    public void sendRequestAllergenStatus(SitecoreEndpoint endpoint, Object... args) throws IOException {

        String endpointUrl = buildUrl(String.format(endpoint.getValue(), args));
        Request.Builder builder = null;
        builder = new Request.Builder().url(endpointUrl);
        builder.addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
                .addHeader("x-api-key", apiKey);

        Request request = builder.build();
        OkHttpClient client = null;
        if (retryInterceptor != null && SitecoreNewHostService.RetryEndpoints.contains(endpoint)) {
            client = httpClient.newBuilder().addInterceptor(retryInterceptor).build();
        } else {
            client = httpClient;
        }
        Response response = client.newCall(request).execute();
        int errorCode = response.code();
        if (errorCode == 200) {
            String responseString = response.body().string();
            if (responseString.length() > 0)
                NomNomSharedPreferenceHandler.put("isLocationAllergen", responseString.equalsIgnoreCase("true") ? true : false);
        } else {
            // The unread body is closed here so that the response is released.
            response.body().close();
            NomNomSharedPreferenceHandler.put("isLocationAllergen", false);
        }
    }

    /**
     * Every non-200 reply throws, either with the "message" and "num" fields of a JSON object body
     * or with "Unexpected Http Error" when the body is empty. A 200 reply with an empty body
     * returns null; any other 200 body goes through parseJsonText.
     */
    private JSONObject parseResponse(Response response) throws IOException, JSONException, NomNomException {

        int errorCode = response.code();
        JSONObject jsonObject = null;
        String responseString = response.body().string();

        if (loggingEnabled) {
            ErrorLogger.tag("Response");
            ErrorLogger.error("%s", responseString);
        }

        if (errorCode != 200) {
            if (responseString.length() > 0) {

                jsonObject = new JSONObject(responseString);

                String message = jsonObject.getString("message");

                ErrorLogger.tag("SiteCoreServiceError");
                ErrorLogger.error(message);

                int scErrorCode = jsonObject.getInt("num");
                // Codes 100 and 101 count as auth failures; every other num, including 200 to 299,
                // throws with the server's message.
                if (scErrorCode == 100 || scErrorCode == 101) {
                    //Send Broadcast Auth Failure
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

            if (responseString.length() > 0) {
                jsonObject = parseJsonText(responseString);
            }
            return jsonObject;

        }
    }

    /**
     * The tokenizer reads only the first value to find its type, and the full string is then
     * parsed again. Any top-level value other than an object or array, such as a bare string or
     * number, raises JSONException.
     */
    private JSONObject parseJsonText(String responseString) throws JSONException {
        Object json = new JSONTokener(responseString).nextValue();
        JSONObject jsonObject;
        if (json instanceof JSONObject) {
            jsonObject = new JSONObject(responseString);

        } else if (json instanceof JSONArray) {
            jsonObject = parseJsonArrayWrapper(responseString);
        } else {
            throw new JSONException("Cannot parse the response String to JSONArray or JSONObject");
        }
        return jsonObject;
    }

    /**
     * org.json accepts = as a key separator, so "[1,2]" becomes an object whose "jsonarray" key
     * holds [1,2]. Callers read array replies under that key.
     */
    private JSONObject parseJsonArrayWrapper(String responseString) throws JSONException {
        String str = "{   \"jsonarray\" = " + responseString + "    }";
        return new JSONObject(str);
    }


    /**
     * Each value is a path template appended to the base URL, and its %s markers are filled in
     * order from the args of the send methods.
     */
    public enum SitecoreEndpoint {
        surveyDetails("/dineequity/indexing/submitonlineordersurvey"),
        crossSell("/dineequity/home/order/crosssell?restaurantid=%s&basketid=%s"),
        appversion("/mobile/android/version"),
        onBoarding("/dineequity/ordertypes/dinein/android/instructions"),
        isAlcoholic("/dineequity/menu/categories/alcohol"),
        getHidePayInRestaurants("/dineequity/payment/gethidepayinrestaurants"),
        getCheckLocationAllergenStatus("/dineequity/menu/AcceptLocationAllergenInstructions?rid=%s"),
        getHPCStatus("/sitecore/menu/GetStoreHpcStatus?basketId=%s"),
        getNewsHeroFeed("/sitecore/news/HeroFeed"),
        getMarketingFeed("/sitecore/news/MarketingFeed"),
        getXBOXFeed("/sitecore/news/xboxfeed"),
        getRestaurantDetails("/sitecore/locations/GetRestaurantDetails?storenumber=%s"),
        getMarketingPopupDetails("/sitecore/news/marketingpopup");


        private final String value;

        private SitecoreEndpoint(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }
}
