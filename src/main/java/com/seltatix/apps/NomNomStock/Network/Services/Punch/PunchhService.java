/*
 * Sends signed JSON requests to the Punchh mobile API through one shared, lazily created instance
 * and turns each response into a body string or a PunchhException. initialize must run first: it
 * stores the context, URL, client id, signing key and app details, and creates a default cached
 * OkHttpClient when none is set. Each send method calls sendRequest. sendRequest formats the
 * endpoint path, adds the client id, signs the path and payload, and sets the headers. It then
 * runs the call on the calling thread, broadcasts the elapsed time locally and passes the response
 * to handleResponse.
 */
package com.seltatix.apps.NomNomStock.Network.Services.Punch;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;
import com.seltatix.apps.NomNomStock.Utils.PunchhConstants.PunchhEndpoint;
import com.seltatix.apps.NomNomStock.Utils.PunchhException;
import com.seltatix.apps.NomNomStock.Utils.Signature;

import logging.ErrorLogger;

import java.io.File;
import java.io.IOException;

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

import static com.seltatix.apps.NomNomStock.Utils.PunchhConstants.RetryEndpoints;

public class PunchhService {
    /**
     * Used for display metrics, the cache directory and local broadcasts; it stays null until
     * configure runs.
     */
    public Context appContext;
    private static PunchhService instance = null;
    private OkHttpClient httpClient;
    /**
     * Applied only to endpoints listed in RetryEndpoints; null means no retry interceptor is
     * added.
     */
    private Interceptor retryInterceptor;
    private String baseUrl;
    private String clientId;
    private String appName;
    private String appVersion;
    private int appBuild;
    /**
     * Key passed to Signature.getSignature to build the x-pch-digest header on every request.
     */
    private String signingKey;
    private boolean debugLogging;
    /**
     * Static, but written through configure on each initialize, so the value from the last call is
     * sent in the punchh-app-device-id header.
     */
    private static String deviceId;
    private final static MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    private String buildUrl(String endpoint) {
        return baseUrl + endpoint;
    }
    /**
     * Maps the screen density factor to an Android resource bucket name by checking thresholds
     * from highest down; for example a density of 2.625 fails the 4.0 and 3.0 checks and returns
     * "xhdpi", and anything below 1.0 falls through to "ldpi".
     */
    private String densityBucket() {
        double density = appContext.getResources().getDisplayMetrics().density;

        if( density >= 4.0 ) {
            return "xxxhdpi";
        }
        if( density >= 3.0 ) {
            return "xxhdpi";
        }
        if(density >= 2.0){
            return "xhdpi";
        }
        if(density >= 1.5){
            return "hdpi";
        }

        if(density >= 1.0) {
            return "mdpi";
        }

        return "ldpi";
    }

    /**
     * Produces a string of the form
     * appName/appVersion/appBuild(Android;make;model;release;bucket), with no space before the
     * parenthesis.
     */
    private String userAgent() {
        String make = android.os.Build.MANUFACTURER;
        String model  = android.os.Build.MODEL;
        String version = Build.VERSION.RELEASE;
        String bucket = densityBucket();

        return appName +  "/" + appVersion + "/" + appBuild + "(Android;" + make + ";" + model + ";" + version + ";" + bucket + ")";
    }

    /**
     * Reads the body once as a string, so the Response body cannot be read again afterwards; a 2xx
     * status returns that string and every other status ends in a PunchhException.
     */
    private String handleResponse(Response response) throws IOException, JSONException, PunchhException {
        int statusCode = response.code();
        String payload = response.body().string();
        if(debugLogging) {
            ErrorLogger.header("Response");
            ErrorLogger.log(payload);
        }

        if (!response.isSuccessful()) {
                boolean hasDeviceSharedError=false;
            // Auth failures broadcast the AuthFailure action so listeners can react before the
            // exception reaches the caller.
            if(statusCode == 401 || statusCode == 403) {
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent(PunchhConstants.PunchhBroadcastKey.AuthFailure.val));
                throw new PunchhException("Auth failure", statusCode);
            }
            else if(payload.length()>0) {
                // nextValue throws JSONException on malformed text, and that exception propagates
                // instead of a PunchhException.
                JSONTokener tokener = new JSONTokener(payload);
                Object json = tokener.nextValue();
                if(json instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) json;


                    String errorMessage = jsonObject.toString();
                    if(jsonObject.has("errors")){
                        // getString turns a non-string "errors" value into its JSON text, so
                        // objects and arrays still produce a message.
                        errorMessage = jsonObject.getString("errors");
                        // If "errors" is a string or array, there is no device flag.
                        JSONObject errorJsonObject=jsonObject.optJSONObject("errors");
                        if(errorJsonObject != null && errorJsonObject.has("device_already_shared"))
                            hasDeviceSharedError=true;

                    }else if(jsonObject.has("error")){
                        errorMessage = jsonObject.getString("error");
                    }
                    // The extra code marks a device limit error only when "errors" is an object
                    // containing device_already_shared; otherwise it is 0.
                    throw new PunchhException(errorMessage, statusCode, hasDeviceSharedError ? PunchhException.FBDeviceLimitError : 0);
                }
                else if(json instanceof JSONArray) {
                    JSONArray jsonArray = (JSONArray) json;
                    // An array body is wrapped as {"error": "<array text>"}, and that JSON text
                    // becomes the message.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", jsonArray.toString());
                    throw new PunchhException(jsonObject.toString(), statusCode);
                }
            }
            else {
                throw new PunchhException("Unexpected Http Error", statusCode);
            }

            // Reached only when a non-empty body parses to neither an object nor an array, such as
            // a bare string or number.
            throw new PunchhException("Some error occurred while performing your request.", statusCode);

        }

        return payload;
    }

    /**
     * Only stores values; it leaves httpClient and the retry interceptor untouched.
     */
    private void configure(Context context, String appVersion, int appBuild,
                        String serverUrl, String clientId, String signingKey, String appName,String deviceId, boolean debugMode) {
        this.baseUrl = serverUrl;
        this.clientId = clientId;
        this.signingKey = signingKey;
        this.appName = appName;
        this.appVersion = appVersion;
        this.appBuild = appBuild;
        this.appContext = context;
        this.debugLogging = debugMode;
        this.deviceId=deviceId;
    }

    public static void initialize(Context context, String appVersion, int appBuild,
                                  String serverUrl, String clientId, String signingKey, String appName,String deviceId, boolean debugMode) throws Exception {

        PunchhService service = PunchhService.sharedInstance();

        service.configure(context, appVersion, appBuild, serverUrl, clientId, signingKey, appName,deviceId, debugMode);

        // A client set earlier, by a previous initialize or a direct setUpOkHttpClient call, is
        // kept across later initialize calls.
        if(service.httpClient == null) {
            PunchhService.setUpOkHttpClient(null, null);
        }
    }

    /**
     * With a null client, builds one with a 10 MiB disk cache (10 * 1024 * 1024 bytes) in the app
     * cache directory. That step needs appContext, so configure must have run first. The
     * interceptor is stored as given, so passing null removes any earlier retry interceptor.
     */
    public static void setUpOkHttpClient(OkHttpClient client, Interceptor interceptor) {
        // Set default client if needed and cache values
        PunchhService service = PunchhService.sharedInstance();

        if(client == null){
            File httpCacheDirectory = new File(service.appContext.getCacheDir(), "okhttpCache");
            Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);

            client = new OkHttpClient.Builder()
                    .cache(cache)
                    .build();
        }

        service.httpClient = client;
        service.retryInterceptor = interceptor;
    }

    public static PunchhService sharedInstance() {
        if (instance == null) {
            instance = new PunchhService();
        }
        return instance;
    }

    public String sendDelete(PunchhEndpoint endpoint, JSONObject data, String accessToken, Object ...params) throws IOException, JSONException, PunchhException {
        return this.sendRequest("DELETE", endpoint, data, accessToken, params);
    }

    public String sendGet(PunchhEndpoint endpoint) throws IOException, JSONException, PunchhException {
        // Sends no token and no path arguments, so the endpoint template must need no format
        // arguments.
        return sendGet(endpoint, new JSONObject(), null);
    }

    public String sendPatch(PunchhEndpoint endpoint, JSONObject data, String accessToken, Object ...params) throws IOException, JSONException, PunchhException {
        return this.sendRequest("PATCH", endpoint, data, accessToken, params);
    }

    public String sendPost(PunchhEndpoint endpoint, JSONObject data, String accessToken, Object ...params) throws IOException, JSONException, PunchhException {
        return this.sendRequest("POST", endpoint, data, accessToken, params);
    }

    public String sendPut(PunchhEndpoint endpoint, JSONObject data, String accessToken, Object ...params) throws IOException, JSONException, PunchhException {
        return this.sendRequest("PUT", endpoint, data, accessToken, params);
    }

    public String sendRequest(String type, PunchhEndpoint endpoint, JSONObject data, String accessToken, Object ...params) throws IOException, JSONException, PunchhException {
        // The endpoint value is a String.format template filled from params; a template such as
        // "users/%s" with "42" gives "users/42", and the same formatted suffix is both appended to
        // baseUrl and signed.
        String urlSuffix = String.format(endpoint.getValue(), params);
        String serverUrl = buildUrl(urlSuffix);

        String payload;
        String signature;

        RequestBody body = null;

        // GET ignores data entirely, so callers may pass null; the client id goes into the query
        // string, joined with & when the path already has a query.
        if(type.equals("GET")) {
            String additionalQueryParameters = "?client=" + this.clientId;

            if (urlSuffix.contains("?")) {
                additionalQueryParameters = "&client=" + this.clientId;
            }

            serverUrl += additionalQueryParameters;

            urlSuffix += additionalQueryParameters;
            payload = "";
            // The signed path is "/api2/mobile/" plus the suffix including the client parameter,
            // e.g. "/api2/mobile/users/42?client=ID" with an empty payload, whatever baseUrl is.
            signature = Signature.getSignature(this.signingKey, "/api2/mobile/" + urlSuffix, payload);
        }
        else {
            // Other methods add "client" to the caller's own JSONObject, so data must be non-null
            // and is changed for the caller; the signature covers the exact body text that is
            // sent.
            data.put("client", this.clientId);
            payload = data.toString();

            signature = Signature.getSignature(this.signingKey, "/api2/mobile/" + urlSuffix, payload);

            body = RequestBody.create(PunchhService.jsonMediaType, payload);
        }


        Request.Builder builder = new Request.Builder()
                .url(serverUrl);


            // Any type other than the four named methods falls through to a plain GET with no
            // body.
            builder = type == "POST" ? builder.post(body) :
                    type == "PUT" ?  builder.put(body)  :
                        type == "DELETE" ?  builder.delete(body)  :
                                type == "PATCH" ?  builder.patch(body)  :
                                    builder.get(); // it will be get


        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Accept-Language", "en");
        builder.addHeader("x-pch-digest", signature);
        builder.addHeader("punchh-app-device-id", this.deviceId);
        builder.addHeader("User-Agent", userAgent());

        if(accessToken != null) {
            builder.addHeader("Authorization", "Bearer " + accessToken);
        }

        OkHttpClient client = this.httpClient;

        // For retry endpoints a separate client carrying the interceptor is built on each call;
        // newBuilder shares the base client's connection pool and cache.
        if(this.retryInterceptor != null && RetryEndpoints.contains(endpoint)) {
            client = this.httpClient.newBuilder()
                    .addInterceptor(this.retryInterceptor)
                    .build();
        }

        Request request = builder.build();

        long then = System.currentTimeMillis();

        // execute blocks until the response arrives, so this must run off the main thread; if it
        // throws IOException, no heartbeat is broadcast.
        Response response = client.newCall(request).execute();

        // Fire off network stats
        long diff = System.currentTimeMillis() - then;
        // The heartbeat carries the elapsed milliseconds and the unformatted endpoint template,
        // not the filled-in path.
        Intent apiHeartbeatIntent = new Intent("API");
        Bundle bundle = new Bundle();
        bundle.putLong("time", diff);
        bundle.putString("endpoint", endpoint.getValue());
        bundle.putString("SDK", "Punchh");
        apiHeartbeatIntent.putExtras(bundle);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(apiHeartbeatIntent);

        return this.handleResponse(response);
    }

    public String sendGet(PunchhEndpoint endpoint, JSONObject data, String accessToken, Object ...params) throws IOException, JSONException, PunchhException {
        return this.sendRequest("GET", endpoint, data, accessToken, params);
    }
}
