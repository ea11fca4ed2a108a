/*
 * Sends JSON HTTP requests that carry an x-api-key header and returns replies as JSONObject,
 * mapping server error bodies to NomNomException. initialize stores the context, base URL, API
 * key, extra settings and logging flag, then builds a default client with a 10 MB disk cache
 * unless one was installed through setUpOkHttpClient. sendGet and sendPost go through sendRequest,
 * which formats the endpoint path, picks a plain or interceptor-wrapped client, runs the call
 * synchronously and passes the Response to handleResponse. sendRequestAllergenStatus instead turns
 * a plain-text reply into a true or false flag in shared preferences and returns nothing.
 */
package com.seltatix.NomNomCoreSDK.Service.Sitecore;

import android.content.Context;
import android.content.Intent;

import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;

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

public class SitecoreNewHostService {
    private static SitecoreNewHostService instance;
    private static String baseUrl;
    private static String apiKey;
    private static String extraSettingOne = "";
    private static String extraSettingTwo = "";
    private static String extraSettingThree = "";

    private static Context context;
    private static boolean loggingEnabled;
    /**
     * Only these three endpoints get the authenticator interceptor, and only when one has been
     * set.
     */
    public static final ArrayList<SitecoreEndpoint> RetryEndpoints = new ArrayList<SitecoreEndpoint>(Arrays.asList(SitecoreEndpoint.onBoarding,SitecoreEndpoint.isAlcoholic,SitecoreEndpoint.surveyDetails));
    protected SitecoreNewHostService() {
    }
    /**
     * Set by initialize or setUpOkHttpClient; every send method dereferences it, so one of them
     * must run first.
     */
    private OkHttpClient authenticatedHttpClient;
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private Interceptor authenticator;
    public enum SitecoreEndpoint {

        surveyDetails("/dineequity/indexing/submitonlineordersurvey"),
        /**
         * The two placeholders are filled in order, so crossSell with "7" and "abc" gives
         * "/dineequity/home/order/crosssell?restaurantid=7&basketid=abc". String.format does not
         * URL-encode these values.
         */
        crossSell("/dineequity/home/order/crosssell?restaurantid=%s&basketid=%s"),
        appversion("/mobile/android/version"),
        onBoarding("/dineequity/ordertypes/dinein/android/instructions"),
        isAlcoholic("/dineequity/menu/categories/alcohol"),
        getHidePayInRestaurants("/dineequity/payment/gethidepayinrestaurants"),
        /**
         * Takes one argument for rid and is used through sendRequestAllergenStatus, which reads a
         * plain-text reply.
         */
        getCheckLocationAllergenStatus("/dineequity/menu/AcceptLocationAllergenInstructions?rid=%s"),
        getHPCStatus("/sitecore/menu/GetStoreHpcStatus?basketId=%s");

        private final String value;

        SitecoreEndpoint(String s) {
            value = s;
        }

        public String getValue() {
            return value;
        }
    }

    private String buildUrl(String endpointPath) {
        // Plain concatenation, so a base URL ending in a slash yields a double slash before the
        // path.
        return baseUrl + endpointPath;
    }

    private JSONObject wrapAsJsonObject(String string) throws JSONException {
        // Puts the array under the key "jsonarray", so a body [1,2] comes back as an object whose
        // "jsonarray" entry holds [1,2].
        String newString = "{   \"jsonarray\" = "+string+"    }";
        return new JSONObject(newString);

    }
    private JSONObject parseResponseBody(String string) throws JSONException {
        // Looks at the first value only to choose between object parsing and array wrapping; a
        // bare string or number throws JSONException.
        Object json = new JSONTokener(string).nextValue();
        if (json instanceof JSONObject)
            return new JSONObject(string);
        else if (json instanceof JSONArray)
            return wrapAsJsonObject(string);
        else
            throw new JSONException("Cannot parse the response String to JSONArray or JSONObject");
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
                return parseResponseBody(string);
            }
        } else {
            if(string.length()>0) {
                // The error body must carry a string "message" and an integer "num", or
                // JSONException replaces NomNomException.
                JSONObject jsonObject = new JSONObject(string);
                String message = jsonObject.getString("message");
                Timber.tag("SiteCoreServiceError");
                Timber.d(message);
                int errorCode = jsonObject.getInt("num");
                // Codes 100 and 101 broadcast AuthFailure locally before throwing; all other codes
                // throw with the server's message.
                if (errorCode == 100 || errorCode == 101) {
                    LocalBroadcastManager.getInstance(SitecoreNewHostService.context).sendBroadcast(new Intent("AuthFailure"));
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
     * Each call overwrites every stored setting, nulls included, but keeps an existing client.
     */
    public static void initialize(Context context, String baseUrl, String apiKey,String extraSettingOne,String extraSettingTwo,String extraSettingThree, boolean loggingEnabled) {
        SitecoreNewHostService.context = context;
        SitecoreNewHostService.apiKey = apiKey;
        SitecoreNewHostService.baseUrl = baseUrl;
        SitecoreNewHostService.loggingEnabled = loggingEnabled;
        SitecoreNewHostService.extraSettingOne = extraSettingOne;
        SitecoreNewHostService.extraSettingTwo = extraSettingTwo;
        SitecoreNewHostService.extraSettingThree = extraSettingThree;

        // This check keeps a client installed earlier through setUpOkHttpClient.
        if(sharedInstance().authenticatedHttpClient==null) {
            setUpOkHttpClient(null, null);
        }
    }


    public static void setUpOkHttpClient(OkHttpClient okHttpClient, Interceptor authenticator) {
        SitecoreNewHostService instance = sharedInstance();
         if(okHttpClient==null)
         {
            // Reads context, so when no client is passed this needs initialize to have run first.
            File cacheFile = new File(context.getCacheDir(), "okhttpCache");
            Cache cache = new Cache(cacheFile, 10 * 1024 * 1024); // 10 MB

             // This default client uses the 10 MB disk cache in the okhttpCache folder, so a
             // cacheable GET reply can be served from disk under normal HTTP caching rules. It
             // also sets 20-second timeouts.
             OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .cache(cache)

                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS);

             instance.authenticatedHttpClient = builder.build();

         }
         else
         {
             instance.authenticatedHttpClient = okHttpClient;
         }
         // Replaced on every call, so passing null clears the interceptor.
         instance.authenticator = authenticator;

    }

    /**
     * Lazily creates the single instance on first use, with no locking.
     */
    public static SitecoreNewHostService sharedInstance() {
        if (instance == null) {
            instance = new SitecoreNewHostService();
        }
        return instance;
    }

    /**
     * A null jsonParams still sends a POST with an empty JSON-typed body.
     */
    public JSONObject sendPost(SitecoreNewHostService.SitecoreEndpoint endpoint, String jsonParams, Object... args) throws IOException, JSONException,NomNomException {
        return sendRequest("POST",endpoint,jsonParams,args);
    }

    public JSONObject sendGet(SitecoreNewHostService.SitecoreEndpoint endpoint, Object... args) throws IOException, JSONException,NomNomException {
        return sendRequest("GET",endpoint,null,args);
    }

    public JSONObject sendRequest(String method, SitecoreNewHostService.SitecoreEndpoint endPoint, String jsonParams, Object... args) throws IOException, JSONException,NomNomException {
        try {
            // String.format throws when args has fewer values than the path has placeholders;
            // extra values are ignored.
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
            // The static key from initialize is sent on every request.
            builder.addHeader("x-api-key", apiKey);


            Request request = builder.build();

             OkHttpClient httpClient =  null;

            // newBuilder derives a per-call client with the interceptor added, leaving the shared
            // client unchanged.
            if (authenticator != null && RetryEndpoints.contains(endPoint)) {
                httpClient = this.authenticatedHttpClient.newBuilder().addInterceptor(this.authenticator).build();
            } else {

                httpClient = this.authenticatedHttpClient;
            }
            // Blocks the calling thread until the reply or a timeout, so it must run off the
            // Android main thread.
            Response response = httpClient.newCall(request).execute();

            return handleResponse(response);
        } catch (IOException e) {
            throw e;
        }

    }


    /**
     * Returns nothing and does not parse JSON; its only result is the "isLocationAllergen" shared
     * preference.
     */
    public void sendRequestAllergenStatus(SitecoreNewHostService.SitecoreEndpoint endPoint, Object... args) throws IOException {
        try {
            String url = buildUrl(String.format(endPoint.getValue(),args));
            Request.Builder builder = new Request.Builder().url(url);
            builder.addHeader("Content-Type", "application/json");
            builder.addHeader("Accept", "application/json");
            builder.addHeader("x-api-key", apiKey);


            Request request = builder.build();

            OkHttpClient httpClient =  null;

            // getCheckLocationAllergenStatus is not in RetryEndpoints, so for that endpoint the
            // plain client is always used.
            if (authenticator != null && RetryEndpoints.contains(endPoint)) {
                httpClient = this.authenticatedHttpClient.newBuilder().addInterceptor(this.authenticator).build();
            } else {
                httpClient = this.authenticatedHttpClient;
            }
            Response response = httpClient.newCall(request).execute();

            if (response.code() == 200){
                String responseString = response.body().string();
                if (responseString.length() > 0) {
                    // A body of "true" in any letter case stores true; any other non-empty body,
                    // such as "false" or a JSON document, stores false. An empty 200 body leaves
                    // the stored value unchanged.
                    if (responseString.equalsIgnoreCase("true")) {
                        NomNomSharedPreferenceHandler.put("isLocationAllergen", true);
                    } else {
                        NomNomSharedPreferenceHandler.put("isLocationAllergen", false);
                    }
                }
            }else {
                // The body is not read on this branch, so it is closed explicitly to release the
                // connection. Any non-200 status then stores false.
                response.close();
                NomNomSharedPreferenceHandler.put("isLocationAllergen", false);
            }

        } catch (IOException e) {
            throw e;
        }

    }

}
