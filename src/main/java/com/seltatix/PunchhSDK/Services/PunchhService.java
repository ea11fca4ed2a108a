/*
 * Sends the signed HTTP requests made by the Punchh service classes and turns each reply into body
 * text or a PunchhException. initialize stores app identity, keys and context in the lazily
 * created shared instance, then builds a default OkHttp client with a disk cache, so it must run
 * before any request. The verb helpers all go through sendRequest. sendRequest formats the
 * endpoint path, adds the client key, computes the digest header and attaches device and auth
 * headers. It then runs the call on the calling thread, broadcasts its timing and hands the
 * response to parseResponse.
 */
package com.seltatix.PunchhSDK.Services;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;
import com.seltatix.apps.NomNomStock.Utils.PunchhException;
import com.seltatix.apps.NomNomStock.Utils.Signature;

import logging.ErrorLogger;

import java.io.File;
import java.io.IOException;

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

public class PunchhService {

    /**
     * A single instance per process, created by sharedInstance and shared by every service class.
     */
    private static PunchhService instance;
    private OkHttpClient httpClient;
    /**
     * Added to the client only for endpoints listed in PunchhConstants.RetryEndpoints.
     */
    private Interceptor retryInterceptor;
    private String baseUrl;
    private String appName;
    private String appVersion;
    private String clientKey;
    private String signingKey;
    private int buildNumber;
    /**
     * Used for the cache directory, the display density and local broadcasts, so it must be set
     * before the first request.
     */
    public Context appContext;
    private boolean loggingEnabled;
    /**
     * Static and set by configure, then sent on every request as the punchh-app-device-id header.
     */
    private static String deviceId;
    /**
     * The media type for non-GET bodies. GET requests send no body.
     */
    private static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * Plain concatenation with no separator inserted, so baseUrl and the endpoint templates must
     * already agree on the slash between them.
     */
    private String buildUrl(String endpoint) {
        return baseUrl + endpoint;
    }

    /**
     * Maps the display density to the nearest lower bucket. For example, 2.625 is at least 2.0 but
     * below 3.0, so it gives "xhdpi", and 0.75 falls through to "ldpi".
     */
    private String getDensityQualifier() {
        double logicalDensity = appContext.getResources().getDisplayMetrics().density;
        if (logicalDensity >= 4.0) {
            return "xxxhdpi";
        }
        if (logicalDensity >= 3.0) {
            return "xxhdpi";
        }
        if (logicalDensity >= 2.0) {
            return "xhdpi";
        }
        if (logicalDensity >= 1.5) {
            return "hdpi";
        }
        if (logicalDensity >= 1) {
            return "mdpi";
        }
        return "ldpi";
    }

    private String getUserAgent() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String version = Build.VERSION.RELEASE;
        String density = getDensityQualifier();
        String deviceFormat = "(Android;" + manufacturer + ";" + model + ";" + version + ";" + density + ")";
        // For example, appName "App", version "1.2" and build 34 give
        // "App/1.2/34(Android;maker;model;release;xhdpi)", with no space before the parenthesis.
        return appName + "/" + appVersion + "/" + buildNumber + deviceFormat;
    }

    /**
     * Returns the body of a 2xx reply. Every other status throws PunchhException, with the message
     * taken from the body where possible.
     */
    private String parseResponse(Response response) throws IOException, JSONException, PunchhException {
        int statusCode = response.code();
        // string() consumes the body, so it is read once and the same text is used for logging and
        // for the result.
        String bodyString = response.body().string();

        if (loggingEnabled) {
            ErrorLogger.tag("Response");
            ErrorLogger.logDebug(bodyString + "");
        }
        if (response.isSuccessful()) {
            return bodyString;
        } else if (statusCode == 401 || statusCode == 403) {
            Intent intent = new Intent(PunchhConstants.PunchhBroadcastKey.AuthFailure.val);
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
            throw new PunchhException("Auth failure", statusCode);
        } else if (bodyString.length() > 0) {
            // nextValue may return an object, an array or a bare value. Malformed text throws
            // JSONException out of this method instead of PunchhException.
            Object json = new JSONTokener(bodyString).nextValue();
            if (json instanceof JSONObject) {
                JSONObject obj = (JSONObject) json;
                String errorString = obj.toString();
                // Only object bodies pass this third constructor argument. Array bodies and bare
                // values use the two-argument form.
                int device_already_shared = 0;
                if (obj.has("errors")) {
                    errorString = obj.getString("errors");
                    // Flag is 1 when the errors object has device_already_shared, else 0. If
                    // "errors" is not an object, the flag is 0.
                    JSONObject errorsObj = obj.optJSONObject("errors");
                    device_already_shared = errorsObj != null && errorsObj.has("device_already_shared") ? 1 : 0;
                } else if (obj.has("error"))
                    errorString = obj.getString("error");
                throw new PunchhException(errorString, statusCode, device_already_shared);
            } else if (json instanceof JSONArray) {
                // An array body such as ["a","b"] becomes the message {"error":"[\"a\",\"b\"]"}.
                JSONArray jsonArray = (JSONArray) json;
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("error", jsonArray.toString());
                throw new PunchhException(jsonObj.toString(), statusCode);
            } else {
                // Reached for a bare string or number body, whose text is not kept in the message.
                String errorString = "Some error occurred while performing your request.";
                throw new PunchhException(errorString, statusCode);
            }
        } else {
            // An error status with an empty body has nothing to parse.
            String errorString = "Unexpected Http Error";
            throw new PunchhException(errorString, statusCode);
        }
    }

    /**
     * Only stores values. The HTTP client is built separately, so changing keys here never
     * rebuilds it.
     */
    private void configure(Context context, String appVersion, int buildNumber, String baseUrl, String clientKey, String signingKey, String appName, String deviceId, boolean loggingEnabled) throws Exception {
        this.baseUrl = baseUrl;
        this.clientKey = clientKey;
        this.signingKey = signingKey;
        this.appName = appName;
        this.appVersion = appVersion;
        this.buildNumber = buildNumber;
        this.appContext = context;
        this.loggingEnabled = loggingEnabled;
        PunchhService.deviceId = deviceId;
    }

    public static void initialize(Context context, String appVersion, int buildNumber, String baseUrl, String clientKey, String signingKey, String appName, String deviceId, boolean loggingEnabled) throws Exception {
        PunchhService service = PunchhService.sharedInstance();
        // configure runs first because the default client needs appContext for its cache
        // directory.
        service.configure(context, appVersion, buildNumber, baseUrl, clientKey, signingKey, appName, deviceId, loggingEnabled);
        // A repeated initialize keeps the existing client, including one supplied earlier through
        // setUpOkHttpClient.
        if (service.httpClient == null)
            setUpOkHttpClient(null, null);
    }

    /**
     * The interceptor is replaced on every call, so passing null clears any earlier retry
     * interceptor. The default path needs appContext, so it must not run before configure.
     */
    public static void setUpOkHttpClient(OkHttpClient client, Interceptor interceptor) {
        PunchhService service = PunchhService.sharedInstance();
        if (client == null) {
            File directory = new File(service.appContext.getCacheDir(), "okhttpCache");
            int cacheSize = 10 * 1024 * 1024; // 10 MiB
            Cache cache = new Cache(directory, cacheSize);
            service.httpClient = new OkHttpClient.Builder()
                    .cache(cache)
                    .build();
        } else
            service.httpClient = client;
        service.retryInterceptor = interceptor;
    }

    /**
     * Created lazily on first call. Configuration lives on this one object, so every service class
     * sees the same keys and client.
     */
    public static PunchhService sharedInstance() {
        if (instance == null) {
            instance = new PunchhService();
        }
        return instance;
    }

    public String sendDelete(PunchhConstants.PunchhEndpoint endpoint, JSONObject params, String authToken, Object... uuids) throws IOException, JSONException, PunchhException {
        return sendRequest("DELETE", endpoint, params, authToken, uuids);
    }

    public String sendGet(PunchhConstants.PunchhEndpoint endpoint, JSONObject params, String authToken, Object... uuids) throws IOException, JSONException, PunchhException {
        return sendRequest("GET", endpoint, params, authToken, uuids);
    }

    /**
     * Unauthenticated GET with no path arguments: no Authorization header is added.
     */
    public String sendGet(PunchhConstants.PunchhEndpoint endpoint) throws IOException, JSONException, PunchhException {
        return sendGet(endpoint, new JSONObject(), null);
    }

    public String sendPatch(PunchhConstants.PunchhEndpoint endpoint, JSONObject params, String authToken, Object... uuids) throws IOException, JSONException, PunchhException {
        return sendRequest("PATCH", endpoint, params, authToken, uuids);
    }

    public String sendPost(PunchhConstants.PunchhEndpoint endpoint, JSONObject params, String authToken, Object... uuids) throws IOException, JSONException, PunchhException {
        return sendRequest("POST", endpoint, params, authToken, uuids);
    }

    public String sendPut(PunchhConstants.PunchhEndpoint endpoint, JSONObject params, String authToken, Object... uuids) throws IOException, JSONException, PunchhException {
        return sendRequest("PUT", endpoint, params, authToken, uuids);
    }

    /**
     * Signs, sends and parses one request. IOException, JSONException and PunchhException from any
     * step reach the caller unchanged.
     */
    public String sendRequest(String methodType, PunchhConstants.PunchhEndpoint endpoint, JSONObject params, String authToken, Object... uuids) throws IOException, JSONException, PunchhException {
        try {
            // The varargs fill the endpoint template's format specifiers in order. A template with
            // one %s and the argument "abc" gets "abc" in that slot, while too few arguments make
            // String.format throw.
            String endpointPath = String.format(endpoint.getValue(), uuids);
            String url = buildUrl(endpointPath);
            String digest;
            RequestBody requestBody = null;
            if (methodType.equals("GET")) {
                // The query starts with "?" unless the path already has one. So "x" becomes
                // "x?client=K" and "x?a=1" becomes "x?a=1&client=K".
                String appendClientKey = "?client=" + clientKey;
                if (endpointPath.contains("?"))
                    appendClientKey = "&client=" + clientKey;
                url += appendClientKey;
                endpointPath += appendClientKey;
                // For GET the digest covers "/api2/mobile/" plus the path with its client query,
                // and an empty body.
                digest = Signature.getSignature(signingKey, "/api2/mobile/" + endpointPath, "");
            } else {
                // Writes the client key into the caller's params before serializing, so the signed
                // text equals the sent body. params must be non-null for every non-GET call.
                params.put("client", clientKey);
                String jsonData = params.toString();
                digest = Signature.getSignature(signingKey, "/api2/mobile/" + endpointPath, jsonData);
                requestBody = RequestBody.create(jsonMediaType, jsonData);
            }

            Request.Builder builder = new Request.Builder()
                    .url(url);
            //Request builder
            if (methodType == "POST") {
                // POST, PUT, DELETE and PATCH attach the signed JSON body, while the final branch
                // builds a bodyless GET.
                builder = builder.post(requestBody);
            } else if (methodType == "PUT") {
                builder = builder.put(requestBody);
            } else if (methodType == "DELETE") {
                builder = builder.delete(requestBody);
            } else if (methodType == "PATCH") {
                builder = builder.patch(requestBody);
            } else {
                builder = builder.get();
            }
            builder.addHeader("Content-Type", "application/json");
            builder.addHeader("Accept", "application/json");
            builder.addHeader("Accept-Language", "en");
            builder.addHeader("x-pch-digest", digest);
            builder.addHeader("punchh-app-device-id", deviceId);
            String userAgent = getUserAgent();
            builder.addHeader("User-Agent", userAgent);

            // Without a token no Authorization header is sent, and a 401 or 403 reply is then
            // handled by parseResponse.
            if (authToken != null)
                builder.addHeader("Authorization", "Bearer " + authToken);

            OkHttpClient client = httpClient;
            // For retry endpoints a derived client is built per request. OkHttp's newBuilder
            // shares the base client's cache and connection pool.
            if (retryInterceptor != null && PunchhConstants.RetryEndpoints.contains(endpoint)) {
                client = client.newBuilder().addInterceptor(retryInterceptor)
                        .build();
            }

            Request request = builder.build();
            long startTime = System.currentTimeMillis();
            // execute blocks until the reply arrives, so callers must not invoke this on Android's
            // main thread.
            Response response = client.newCall(request).execute();
            long endTime = System.currentTimeMillis();

            // Only the network call is timed. The beacon is broadcast for error statuses too,
            // before parseResponse throws, but not when execute throws IOException.
            long totalTime = endTime - startTime;
            Intent intentBeacon = new Intent("API");
            Bundle dataBundle = new Bundle();
            dataBundle.putLong("time", totalTime);
            dataBundle.putString("endpoint", endpoint.getValue());
            dataBundle.putString("SDK", "Punchh");
            intentBeacon.putExtras(dataBundle);
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intentBeacon);

            return parseResponse(response);
        } catch (IOException e) {
            throw e;
        }
    }
}
