/*
 * Shared OkHttp client for the NomNom API. It turns an endpoint pattern plus arguments into a URL
 * under a base address, sends a GET, POST, PUT or DELETE with an optional JSON body, and returns
 * the reply as a string or JSONObject. initialize must run first, because it stores the
 * application context, base URL and logging flag that client setup and error handling read.
 * Non-200 replies are parsed for a message and a code and raised as NomNomException; codes 100 and
 * 101 also broadcast an AuthFailure intent.
 */
package com.seltatix.NomNomCoreSDK.Service;

import android.content.Context;
import android.content.Intent;

import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;
import com.seltatix.apps.NomNomStock.Utils.NomNomAPI;

import logging.ErrorLogger;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Cache;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public class NomNomService {

	public static final MediaType MEDIA_TYPE_JSON = MediaType.get("application/json; charset=utf-8");

	/**
	 * This static state is set by initialize and read by instance calls. The context is needed
	 * both for the cache directory and for the auth-failure broadcast.
	 */
	private static Context context;
	private static String baseUrl = "http://api.example";
	private static NomNomService instance;
	private static boolean loggingEnabled;

	private OkHttpClient httpClient;
	/**
	 * This is null unless set through setUpOkHttpClient, and when present it is added only for
	 * endpoints listed in RetryEndpoints.
	 */
	private Interceptor retryInterceptor;

	// Protected Constructor
	protected NomNomService() {

	}

	private String buildUrl(String endpoint) {
		return baseUrl + endpoint;
	}

	private String parseResponse(Response response) throws IOException, JSONException, NomNomException {
		int responseCode = response.code();
		// The body can be read only once, so it is captured here before logging and parsing.
		String responseString = response.body().string();

		if (loggingEnabled) {
			ErrorLogger.tag("Response");
			ErrorLogger.logError(responseString + "");
		}

		// Only exactly 200 counts as success, so a 201 or 204 goes down the error path and throws.
		if (responseCode == HttpURLConnection.HTTP_OK) {
			// An empty success body yields null, which sendRequest maps to an empty JSONObject.
			return (responseString.length() > 0) ? responseString : null;
		} else {
			// Try to parse the error message
			if (responseString.length() > 0) {
				// An error body must be JSON with both a message field and a num field; otherwise
				// a JSONException is thrown instead of a NomNomException.
				JSONObject responseJson = new JSONObject(responseString);
				String errorMessage = responseJson.getString("message");
				ErrorLogger.tag("NomNomServiceError");
				ErrorLogger.logError(errorMessage);
				// Handle invalid authToken error
				int errorNum = responseJson.getInt("num");
				// Codes 100 and 101 are the only ones that notify listeners before throwing. Every
				// other code, including the 200 to 299 range, only throws with the server message.
				if (errorNum == 100 || errorNum == 101) {
					// Send Logout notification
					androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context)
							.sendBroadcast(new Intent("AuthFailure"));
					throw new NomNomException("Invalid Auth Token");
				}

				// Throw a user defined exception
				else if (errorNum >= 200 && errorNum < 300) {
					throw new NomNomException(errorMessage);
				}

				// Other errors
				else {
					throw new NomNomException(errorMessage);
				}
			} else {
				throw new NomNomException("Unexpected Http Error");
			}
		}
	}

	public static void initialize(Context applicationContext, String baseEndpoint, boolean enableLogging) {
		context = applicationContext;
		baseUrl = baseEndpoint;
		loggingEnabled = enableLogging;

		// If OkHttpClient is not setup yet, then create one now
		if (sharedInstance().httpClient == null) {
			// This creates the default client, which reads context, so it must stay after the
			// assignments above.
			setUpOkHttpClient(null, null);
		}
	}

	/**
	 * Without a custom client this reads context, so calling it before initialize fails. A custom
	 * interceptor given here replaces any earlier one, and null removes it.
	 */
	public static void setUpOkHttpClient(OkHttpClient customHttpClient, Interceptor customInterceptor) {
		NomNomService nnsInstance = sharedInstance();

		// Use user defined OkHttpClient
		if (customHttpClient != null) {
			nnsInstance.httpClient = customHttpClient;
		} else {
			// A cache is created, but the client is built without one
			File httpCacheDirectory = new File(context.getCacheDir(), "okhttpCache");
			long cacheSize = 10 * 1024 * 1024;
			Cache cache = new Cache(httpCacheDirectory, cacheSize);

			// Setup Client
			nnsInstance.httpClient = new OkHttpClient.Builder()
					.cache(null)
					.connectTimeout(20, TimeUnit.SECONDS)
					.writeTimeout(20, TimeUnit.SECONDS)
					.readTimeout(20, TimeUnit.SECONDS)
					.build();
		}

		nnsInstance.retryInterceptor = customInterceptor;
	}

	public static NomNomService sharedInstance() {
		if (instance == null) {
			instance = new NomNomService();
		}
		return instance;
	}

	public JSONObject sendDelete(NomNomAPI.NomNomEndpoint endpoint, String requestString, Object... args)
			throws IOException, JSONException, NomNomException {
		return sendRequest("DELETE", endpoint, requestString, args);
	}

	public JSONObject sendGet(NomNomAPI.NomNomEndpoint endpoint, Object... args) throws IOException, JSONException, NomNomException {
		return sendRequest("GET", endpoint, null, args);
	}

	public String sendGetStringResponse(NomNomAPI.NomNomEndpoint endpoint, Object... args) throws IOException, JSONException, NomNomException {
		return sendRequestWithStringResponse("GET", endpoint, null, args);
	}

	public JSONObject sendPost(NomNomAPI.NomNomEndpoint endpoint, String requestString, Object... args) throws IOException, JSONException, NomNomException {
		return sendRequest("POST", endpoint, requestString, args);
	}

	public JSONObject sendPut(NomNomAPI.NomNomEndpoint endpoint, String requestString, Object... args) throws IOException, JSONException, NomNomException {
		return sendRequest("PUT", endpoint, requestString, args);
	}

	public JSONObject sendRequest(String requestType, NomNomAPI.NomNomEndpoint endpoint, String requestString, Object... args) throws IOException, JSONException,
			NomNomException {
		String responseString = sendRequestWithStringResponse(requestType, endpoint, requestString, args);
		return (responseString != null) ? new JSONObject(responseString) : new JSONObject();
	}

	public String sendRequestWithStringResponse(String requestType, NomNomAPI.NomNomEndpoint endpoint, String requestString,
												Object... args) throws IOException, JSONException, NomNomException {

		Response response;
		// The endpoint value is a format pattern filled with args, so a pattern such as /users/%s
		// with argument 42 becomes baseUrl plus /users/42.
		String url = buildUrl(String.format(endpoint.getValue(), args));
		Request request = null;
		if ("GET".equals(requestType)) {
			request = new Request.Builder().url(url).build();
		} else if ("POST".equals(requestType)) {
			// POST and PUT always send a JSON body, using an empty string when none is given; only
			// DELETE can be sent without a body.
			if (requestString != null) {
				request = new Request.Builder().url(url).post(RequestBody.create(MEDIA_TYPE_JSON, requestString)).build();
			} else {
				request = new Request.Builder().url(url).post(RequestBody.create(MEDIA_TYPE_JSON, "")).build();
			}
		} else if ("PUT".equals(requestType)) {
			if (requestString != null) {
				request = new Request.Builder().url(url).put(RequestBody.create(MEDIA_TYPE_JSON, requestString)).build();
			} else {
				request = new Request.Builder().url(url).put(RequestBody.create(MEDIA_TYPE_JSON, "")).build();
			}
		} else if ("DELETE".equals(requestType)) {
			if (requestString != null) {
				request = new Request.Builder().url(url).delete(RequestBody.create(MEDIA_TYPE_JSON, requestString)).build();
			} else {
				request = new Request.Builder().url(url).delete().build();
			}
		}

		OkHttpClient client = httpClient;
		// A derived client that shares the base client's settings is built for each such call.
		// This way the interceptor applies only to retry-listed endpoints and never changes the
		// shared httpClient.
		if (retryInterceptor != null && NomNomAPI.RetryEndpoints.contains(endpoint)) {
			//add the retry interceptor
			client = httpClient.newBuilder().addInterceptor(retryInterceptor).build();
		}
		response = client.newCall(request).execute();

		return parseResponse(response);
	}
}
