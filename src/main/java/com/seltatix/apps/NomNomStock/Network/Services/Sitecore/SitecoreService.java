package com.seltatix.apps.NomNomStock.Network.Services.Sitecore;

import android.content.Context;

import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;
import com.seltatix.apps.NomNomStock.Utils.UniqueDeviceId;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The CMS news feed for the signed-in user, as one shared instance. The base URL and API key come
 * from initialize, which must run before any request.
 */
public class SitecoreService {

    private static SitecoreService instance;
    /**
     * sendGet adds the retry interceptor only for these endpoints.
     */
    public final static ArrayList<SitecoreEndpoint> RetryEndpoints = new ArrayList<>(Collections.singletonList(
            SitecoreEndpoint.feed
    ));
    /**
     * One id for the life of the process, sent with every feed request.
     */
    private static final String sessionId = UUID.randomUUID().toString();
    private static Context appContext;
    private static String baseUrl;
    private static String apiKey;
    private Interceptor retryInterceptor;
    private OkHttpClient httpClient;

    protected SitecoreService() {
    }

    /**
     * A repeat call updates the URL and key but keeps the client.
     */
    public static void initialize(Context context, String appBaseUrl, String shadowedApiKey) {
        appContext = context;
        baseUrl = appBaseUrl;
        apiKey = shadowedApiKey;
        if (SitecoreService.sharedInstance().httpClient == null) {
            SitecoreService.setUpOkHttpClient(null, null);
        }
    }

    /**
     * A null client builds a default one with 20 second timeouts. The retry interceptor is
     * replaced on every call, and passing null removes it.
     */
    public static void setUpOkHttpClient(OkHttpClient client, Interceptor retry) {
        SitecoreService shared = SitecoreService.sharedInstance();
        if (client == null) {
            shared.httpClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        } else {
            shared.httpClient = client;
        }
        shared.retryInterceptor = retry;
    }

    public static SitecoreService sharedInstance() {
        if (instance == null) {
            instance = new SitecoreService();
        }
        return instance;
    }

    public static String getDeviceId() {
        return UniqueDeviceId.getId(appContext);
    }

    public static String getSessionId() {
        return sessionId;
    }

    /**
     * The args fill the endpoint's %s placeholders in order, URL-encoded.
     */
    public JSONObject sendGet(SitecoreEndpoint endpoint, Object... args) throws IOException, JSONException, NomNomException {
        Object[] encoded = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            encoded[i] = encode(args[i]);
        }
        Request request = new Request.Builder()
                .url(baseUrl + String.format(endpoint.getValue(), encoded))
                .addHeader("Accept", "application/json")
                .addHeader("x-api-key", apiKey)
                .build();

        OkHttpClient client = httpClient;
        if (retryInterceptor != null && SitecoreService.RetryEndpoints.contains(endpoint)) {
            client = httpClient.newBuilder().addInterceptor(retryInterceptor).build();
        }

        // execute() blocks, so this must not run on the Android main thread.
        Response response = client.newCall(request).execute();
        return parseResponse(response);
    }

    private static String encode(Object arg) throws UnsupportedEncodingException {
        return arg == null ? "" : URLEncoder.encode(arg.toString(), "UTF-8");
    }

    /**
     * Only 200 counts as success; an empty 200 body returns null. Any other code throws, with the
     * server's "message" when the body carries one.
     */
    private JSONObject parseResponse(Response response) throws IOException, JSONException, NomNomException {
        int code = response.code();
        String responseString = response.body().string();
        if (code != 200) {
            if (responseString.length() > 0) {
                throw new NomNomException(new JSONObject(responseString).optString("message", "Unexpected Http Error"));
            }
            throw new NomNomException("Unexpected Http Error");
        }
        return responseString.length() > 0 ? new JSONObject(responseString) : null;
    }

    public enum SitecoreEndpoint {
        feed("/sitecore/news/feed?email=%s&deviceToken=%s&sessionId=%s");

        private final String value;

        SitecoreEndpoint(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }
}
