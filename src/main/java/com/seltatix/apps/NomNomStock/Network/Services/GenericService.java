/*
 * Sends JSON HTTP requests through an OkHttp client to paths appended to a base URL, and turns
 * each reply into a JSONObject or an exception. The constructor picks or builds the client and
 * fills a header map with the JSON content headers and the API key. sendGet, sendPost and sendPut
 * all route into sendRequest, which formats the path, attaches every header in the map, runs the
 * call synchronously and hands the response to handleResponse. Successful bodies are parsed by
 * parseJson, which wraps top-level arrays in an object; other status codes are read as a JSON
 * error carrying a message and a num code.
 */
package com.seltatix.apps.NomNomStock.Network.Services;

import android.content.Context;
import android.content.Intent;

import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;

import logging.ErrorLogger;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Set;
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

/**
 * This class is responsible for Get/ Set methods of Generic requests using OkHttpClient
 */

public class GenericService {

    /**
     * Content type given to every request body that sendRequest builds.
     */
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Raw map of header name to value; sendRequest casts each value to String, so every value put
     * here must be a string.
     */
    private HashMap headers = new HashMap();

    private final Context context;
    private final String apiKey;
    private final String baseUrl;
    private final boolean loggingEnabled;

    /**
     * Set only through setUpOkHttpClient, which the constructor calls, and a null argument there
     * builds a default client, so this is non-null once construction finishes.
     */
    private OkHttpClient client;

    /*
     * Initialize a GenericService with the Params Set
     */
    public GenericService(Context context, OkHttpClient client, String baseUrl, String apiKey, boolean loggingEnabled) {
        // context must be assigned before setUpOkHttpClient runs, because building the default
        // client reads context.getCacheDir().
        this.context = context;
        this.apiKey = apiKey;
        this.baseUrl = baseUrl;
        this.loggingEnabled = loggingEnabled;

        // A null client makes setUpOkHttpClient build a cached client with 20-second timeouts;
        // otherwise the given client is used as is.
        setUpOkHttpClient(client, null);

        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        headers.put("x-api-key", apiKey);
    }

    /*
     * Build and return the URL for the requests
     */
    private String buildUrl(String url) {
        // Plain concatenation, so a base ending in "/api" and a path "/items/7" give
        // ".../api/items/7"; the slash between them must come from one of the two parts.
        return baseUrl + url;
    }


    /**
     * Builds object text whose single key "jsonarray" holds the array, so [1,2] becomes an object
     * with jsonarray set to [1,2].
     */
    private JSONObject parseJsonArray(String response) throws JSONException {
        String array_beginning = "{   \"jsonarray\" = ";
        String array_end = "    }";
        return new JSONObject(array_beginning + response + array_end);
    }

    /*
     * These two methods handle JSON Arrays gracefully
     */
    private JSONObject parseJson(String input) throws JSONException {
        // nextValue reads only the first value to decide the type; the full input is then parsed
        // again as an object or wrapped as an array, and a top-level string or number ends in the
        // JSONException below.
        Object json = new JSONTokener(input).nextValue();
        if (json instanceof JSONObject)
            return new JSONObject(input);
        else if (json instanceof JSONArray) {
            return parseJsonArray(input);
        }
        throw new JSONException("Cannot parse the response String to JSONArray or JSONObject");
    }

    /*
     * Parse response and handle parsing of data
     */
    private JSONObject handleResponse(Response response) throws IOException, JSONException, NomNomException {
        int code = response.code();
        // string() consumes the whole body in one read, so it is read once here before the status
        // check and reused for logging, parsing and errors.
        String body = response.body().string();
        if (loggingEnabled) {
            ErrorLogger.tag("Response");
            ErrorLogger.log(body);
        }

        // Only 200 counts as success; other 2xx codes such as 201 or 204 take the error branch.
        if (code == 200) {
            if (body.length() > 0) {
                return parseJson(body);
            } else {
                // An empty 200 body yields null, so callers must handle a null result.
                return null;
            }
        } else {   // If we get anything besides a 200, it is an error
            // An error body must be a JSON object with a string "message" and an int "num"; a
            // missing key or a non-JSON body raises JSONException instead of NomNomException.
            if (body.length() > 0) {
                JSONObject errorObj = new JSONObject(body);
                String message = errorObj.getString("message");
                ErrorLogger.tag("StatusCodeError");
                ErrorLogger.log(message);
                int status = errorObj.getInt("num");
                // num 100 or 101 means a rejected token, and an AuthFailure intent is handed to
                // androidx.localbroadcastmanager.content.LocalBroadcastManager before throwing.
                if (status == 100 || status == 101) {
                    Intent intent = new Intent("AuthFailure");
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    throw new NomNomException("Invalid Auth Token");
                } else if (status >= 200 && status < 300) {
                    throw new NomNomException(message);
                } else {
                    throw new NomNomException(message);
                }
            } else {
                // An error with an empty body gives this generic message, and the HTTP status code
                // is not included in it.
                throw new NomNomException("Unexpected Http Error");
            }
        }
    }

    public JSONObject sendGet(String url, Object... args) throws IOException, JSONException, NomNomException {
        return sendRequest("GET", url, null, args);
    }

    public JSONObject sendPost(String url, String body, Object... args) throws IOException, JSONException, NomNomException {
        return sendRequest("POST", url, body, args);
    }

    public JSONObject sendPut(String url, String body, Object... args) throws IOException, JSONException, NomNomException {
        return sendRequest("PUT", url, body, args);
    }


    /*
     * Send all the request across and handle any errors and data returned
     */
    public JSONObject sendRequest(String method, String url, String body, Object... args) throws IOException, JSONException, NomNomException {
        // The path is a format string filled with args before the base is prepended, e.g.
        // "/items/%s" with "42" gives base + "/items/42"; a literal percent sign in the path must
        // be written as %%.
        url = buildUrl(String.format(url, args));
        Request.Builder request = null;

        if(method == "GET"){
            request = new Request.Builder().url(url);
        }  else if (method == "POST"){
            // POST and PUT always carry a body, an empty JSON-typed one when body is null, while a
            // DELETE with a null body sends none.
            if (body != null) {
                request = new Request.Builder().url(url).post(RequestBody.create(MEDIA_TYPE_JSON, body));
            }else{
                request = new Request.Builder().url(url).post(RequestBody.create(MEDIA_TYPE_JSON, ""));
            }
        }  else if (method == "PUT"){
            if (body != null) {
                request = new Request.Builder().url(url).put(RequestBody.create(MEDIA_TYPE_JSON, body));
            }else{
                request = new Request.Builder().url(url).put(RequestBody.create(MEDIA_TYPE_JSON, ""));
            }
        }  else if (method == "DELETE"){
            if (body != null) {
                request = new Request.Builder().url(url).delete(RequestBody.create(MEDIA_TYPE_JSON, body));
            } else {
                request = new Request.Builder().url(url).delete();
            }
        }

        // Every header in the map is added to each request, including x-api-key unless setHeaders
        // has replaced the map.
        Set<String> keys = headers.keySet();
        for(String key:keys){
            request.addHeader(key,(String) headers.get(key));
        }

        Request completeRequest = request.build();
        // execute blocks the calling thread until the response arrives or a timeout fires, so this
        // must not run on the Android main thread.
        Response response = client.newCall(completeRequest).execute();

        return handleResponse(response);
    }


    /**
     * Replaces the whole map built in the constructor, so the new map must itself carry
     * Content-Type, Accept and x-api-key if requests still need them.
     */
    public void setHeaders(HashMap headers) {
        this.headers = headers;
    }

    public void setUpOkHttpClient(OkHttpClient client, Interceptor interceptor){
        if (client == null) {
            //10 Mb cache Max Size
            File dir = new File(context.getCacheDir(), "okhttpCache");
            // That is 10,485,760 bytes, stored in the okhttpCache folder under the app cache
            // directory.
            Cache mCache = new Cache(dir, 10 * 1024 * 1024);

            this.client = new OkHttpClient.Builder()
                    .cache(mCache)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();

        } else{
            this.client = client;
        }
    }
}
