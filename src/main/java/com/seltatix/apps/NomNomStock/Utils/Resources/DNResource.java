/*
 * Central HTTP layer for the app's service calls. A lazily created shared instance holds the
 * OkHttp clients, and static fields hold the base URL, bearer token, application context and
 * logging flag that initialize sets. Resource classes call sendGet, sendPost or sendPut, which
 * route through sendRequest. sendRequest builds a URL from an endpoint template, attaches the
 * token, may add a retry interceptor, executes the call synchronously and passes the response to
 * handleResponse. handleResponse turns a 200 body into a JSONObject, with arrays wrapped under
 * "jsonarray", and maps other statuses to the DN exception types.
 */
package com.seltatix.apps.NomNomStock.Utils.Resources;

import android.content.Context;
import android.content.Intent;

import com.seltatix.apps.NomNomStock.Utils.DNUtils;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNErrorHandlingMessage;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNException;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNItemNotFoundException;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNSubtotalZeroException;

import logging.ErrorLogger;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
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

public class DNResource {

	/**
	 * Content type for every request body built in sendRequest, including the empty bodies sent
	 * for POST and PUT when there is no payload.
	 */
	public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

	/**
	 * Set only by initialize; appContext supplies the cache directory for the default clients and
	 * the context for the auth-failure broadcast.
	 */
	private static Context appContext;
	private static String baseUrl;
	private static String authToken;
	private static boolean loggingEnabled;

	private static DNResource instance;
	/**
	 * Created by the first default client setup and then reused, so both default clients share one
	 * 10 MiB cache in the okhttpCache directory.
	 */
	private static Cache defaultCache;
	public static String geoFenceUrl;

	/**
	 * Request context set by the configure methods; ItemResource reads restaurantId and locationId
	 * from here when it fills its endpoint path.
	 */
	public String locationId;
	public String restaurantId;
	public String successUrl;
	public String failureUrl;
	public String checkId;

	private OkHttpClient okHttpClient;
	/**
	 * When built by default it does not follow redirects; it is public so callers can pass it to
	 * the sendRequest overload that takes a client.
	 */
	public OkHttpClient nonRedirectableClient;
	/**
	 * Both setUp methods write this field, so the last one called decides the interceptor;
	 * sendRequest adds it only for endpoints in DNUtils.RetryEndpoints.
	 */
	private Interceptor retryInterceptor;

	/**
	 * Protected so that outside callers obtain the object through sharedInstance.
	 */
	protected DNResource() {
	}

	/**
	 * Plain concatenation, so the endpoint path must supply any separator that the base URL lacks.
	 */
	private String buildUrl(String path) {
		return baseUrl + path;
	}

	/**
	 * Gives array responses the same JSONObject return type as object responses; callers read the
	 * array back with getJSONArray("jsonarray").
	 */
	private JSONObject wrapJsonArray(String jsonString) throws JSONException {
		String wrappedJson = "{ " +
				"  \"jsonarray\" = " +
				jsonString +
				"  " +
				"  }";
		return new JSONObject(wrappedJson);
	}

	private JSONObject parseResponseBody(String responseString) throws JSONException {
		// Reads only the first JSON value to decide the shape, then parses the whole string again;
		// for a body like "[{...}]" nextValue returns a JSONArray, so the body is wrapped.
		Object jsonObject = new JSONTokener(responseString).nextValue();
		if (jsonObject instanceof JSONObject) {
			return new JSONObject(responseString);
		} else if (jsonObject instanceof JSONArray) {
			return wrapJsonArray(responseString);
		} else {
			// Reached for bare scalar bodies such as a lone number or quoted string.
			throw new JSONException("Cannot parse the response String to JSONArray or JSONObject");
		}
	}

	/**
	 * Always throws. Only status 500 gets endpoint-specific text; for example, a 500 on
	 * close_check tells the user to contact the server about the check status. Any other status,
	 * such as the 422 passed in by handleResponse, gets the generic retry message.
	 */
	private void throwForStatus(DNUtils.DNEndpoint endpoint, int status) throws DNErrorHandlingMessage {
		switch (status) {
			case 500:
				switch (endpoint) {
					case get_check:
						throw new DNErrorHandlingMessage("There was an error retrieving your check. Please try again or pay at the restaurant.", status);
					case close_check:
						throw new DNErrorHandlingMessage("There was an error processing your payment. Please contact your server for your check status.", status);
					case payment_check:
						throw new DNErrorHandlingMessage("Payment is not available now. Please pay at the restaurant.", status);
					case restaurants_menu:
					case item_modifiers:
					case update_check:
					default:
						throw new DNErrorHandlingMessage("There was an error while trying to process your request. Please try again.", status);
				}
			default:
				throw new DNErrorHandlingMessage("There was an error while trying to process your request. Please try again.", status);
		}
	}

	/**
	 * Handles response based on the status and the types of data in the response.
	 * Throws various types of exceptions to be handled by external resource classes.
	 * @param response
	 * @param endPoint
	 * @return JSONObject
	 */
	private JSONObject handleResponse(Response response, DNUtils.DNEndpoint endPoint) throws IOException, JSONException,
			DNException, DNItemNotFoundException, DNErrorHandlingMessage, DNSubtotalZeroException {
		int status = response.code();
		String responseString = null;

		// string() reads the whole body into memory and closes it, so the logged text and the
		// parsed text both come from this single copy.
		responseString =  response.body().string();

		if (loggingEnabled) {
			ErrorLogger.tag("Response");
			ErrorLogger.e(responseString);
		}

		switch (status) {
			case 200:
				// An empty 200 body yields null rather than an empty object.
				if (responseString.length() > 0) {
					return parseResponseBody(responseString);
				}

				return null;
			default:
				// An error body must be a JSON object with a "message" string; otherwise the
				// constructor or getString throws JSONException instead of a DN exception.
				if (responseString.length() > 0) {
					JSONObject errorObject = new JSONObject(responseString);
					String message = errorObject.getString("message");
					ErrorLogger.tag("DNServiceError");
					ErrorLogger.e(message);

					switch (status) {
						case 100:
						case 101:
							// Statuses 100 and 101 are treated as an invalid token: a local
							// "AuthFailure" broadcast lets registered receivers react before the
							// exception reaches the caller.
							androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("AuthFailure"));
							throw new DNException("Invalid Auth Token", status);
						default:
							// A 2xx status other than 200 that carries a body is reported as a
							// DNException with the server's message.
							if (status >= 200 && status < 300) {
								throw new DNException(message, status);
							} else if(status == 404) {
								throw new DNItemNotFoundException(message, status);
							} else if (status == 502 && (endPoint == DNUtils.DNEndpoint.get_check)) {
								throw new DNSubtotalZeroException("Your check is being edited by your server. Please check back in a few minutes.", status);
							} else if (status == 500 || status == 422) {
								throwForStatus(endPoint, status);
							} else {
								throw new DNException(message, status);
							}
					}
				} // handle errors with msg from server
				else {
					// With no body there is no server message, so only the status is reported,
					// with the generic text.
					throw new DNException("There was an error while trying to process your request. Please try again.", status);
				}
		}

		return null;
	}

	/**
	 * Must run before any request, and before any setUp call that passes a null client, because
	 * default setup reads appContext for the cache directory. Clients that earlier setUp calls
	 * already installed are kept.
	 */
	public static void initialize(Context appContext, String baseUrl, String authToken, boolean enableLogging) {
		DNResource.appContext = appContext;
		DNResource.baseUrl = baseUrl;
		DNResource.authToken = authToken;
		DNResource.loggingEnabled = enableLogging;
		DNResource instance = DNResource.sharedInstance();
		if (instance.okHttpClient == null) {
			DNResource.setUpOkHttpClient(null, null);
		}
		if (instance.nonRedirectableClient == null) {
			DNResource.setUpNonRedirectableOkHttpClient(null, null);
		}
	}

	/**
	 * A null client builds a default one with 20-second timeouts, no redirect following and the
	 * shared defaultCache; a supplied client is used as given. In both cases the interceptor
	 * argument replaces retryInterceptor, even when it is null.
	 */
	public static void setUpNonRedirectableOkHttpClient(OkHttpClient client, Interceptor rxInterceptor) {
		DNResource instance = DNResource.sharedInstance();
		if (client == null) {
			int cacheSize = 10 * 1024 * 1024; // 10 MiB
			File cacheDirectory = new File(appContext.getCacheDir(), "okhttpCache");
			Cache cache = defaultCache != null ? defaultCache : (defaultCache = new Cache(cacheDirectory, cacheSize));
			instance.nonRedirectableClient = new OkHttpClient.Builder().cache(cache)
					.connectTimeout(20, TimeUnit.SECONDS)
					.writeTimeout(20, TimeUnit.SECONDS)
					.readTimeout(20, TimeUnit.SECONDS)
					.followRedirects(false)
					.build();
		} else {
			instance.nonRedirectableClient = client;
		}
		instance.retryInterceptor = rxInterceptor;
	}

	/**
	 * Same as the non-redirecting setup but with 30-second timeouts and default redirect handling;
	 * the short sendRequest overload uses this client.
	 */
	public static void setUpOkHttpClient(OkHttpClient client, Interceptor rxInterceptor) {
		DNResource instance = DNResource.sharedInstance();
		if (client == null) {
			int cacheSize = 10 * 1024 * 1024; // 10 MiB
			File cacheDirectory = new File(appContext.getCacheDir(), "okhttpCache");
			Cache cache = defaultCache != null ? defaultCache : (defaultCache = new Cache(cacheDirectory, cacheSize));
			instance.okHttpClient = new OkHttpClient.Builder().cache(cache)
					.connectTimeout(30, TimeUnit.SECONDS)
					.writeTimeout(30, TimeUnit.SECONDS)
					.readTimeout(30, TimeUnit.SECONDS)
					.build();
		} else {
			instance.okHttpClient = client;
		}
		instance.retryInterceptor = rxInterceptor;
	}

	/**
	 * Creates one instance on the first call; the resource classes store it in static fields when
	 * they load, so they see later configure and setUp calls.
	 */
	public static DNResource sharedInstance() {
		if (instance == null) {
			instance = new DNResource();
		}

		return instance;
	}

	public void configure(String restaurantId, String locationId) {
		this.restaurantId = restaurantId;
		this.locationId = locationId;
	}

	/**
	 * Also sets checkId, which the two-argument form leaves unchanged from any earlier call.
	 */
	public void configure(String restaurantId, String locationId, String checkId) {
		this.restaurantId = restaurantId;
		this.locationId = locationId;
		this.checkId = checkId;
	}

	public void configurePostPaymentUrls(String successUrl, String failureUrl) {
		this.successUrl = successUrl;
		this.failureUrl = failureUrl;
	}

	/**
	 * Send a GET request to an endpoint.
	 *
	 * @param endPoint
	 * @param arguments
	 * @return JSONObject
	 */
	public JSONObject sendGet(DNUtils.DNEndpoint endPoint, Object... arguments) throws IOException, JSONException,
			DNException, DNItemNotFoundException, DNErrorHandlingMessage, DNSubtotalZeroException {
		return sendRequest("GET", endPoint, null, arguments);
	}

	/**
	 * Send a POST request to an endpoint.
	 *
	 * @param endPoint
	 * @param arguments
	 * @return JSONObject
	 */
	public JSONObject sendPost(DNUtils.DNEndpoint endPoint, String body, Object... arguments) throws IOException,
			JSONException, DNException, DNItemNotFoundException, DNErrorHandlingMessage, DNSubtotalZeroException {
		return sendRequest("POST", endPoint, body, arguments);
	}

	/**
	 * Send a PUT request to an endpoint.
	 *
	 * @param endPoint
	 * @param arguments
	 * @return JSONObject
	 */
	public JSONObject sendPut(DNUtils.DNEndpoint endPoint, String body, Object... arguments) throws IOException,
			JSONException, DNException, DNItemNotFoundException, DNErrorHandlingMessage, DNSubtotalZeroException {
		return sendRequest("PUT", endPoint, body, arguments);
	}

	public JSONObject sendRequest(String methodName, DNUtils.DNEndpoint endPoint, String payload, Object... arguments)
			throws IOException, JSONException, DNException, DNItemNotFoundException, DNErrorHandlingMessage,
			DNSubtotalZeroException {
		// Uses the redirect-following client; pass nonRedirectableClient to the other overload
		// when redirects must not be followed.
		return sendRequest(this.okHttpClient, methodName, endPoint, payload, arguments);
	}

	/**
	 * Base method utilized by all GET,POST,PUT,DELETE requests.
	 * Creates requests based on the method name, endpoint enum and params.
	 * Then utilizes handleResponse to check the response from the server.
	 * Will log the response if enabled.
	 *
	 * @param methodName
	 * @param endPoint
	 * @param arguments
	 * @return JSONObject
	 */
	public JSONObject sendRequest(OkHttpClient okHttpClient, String methodName, DNUtils.DNEndpoint endPoint, String payload,
			Object... arguments) throws IOException, JSONException, DNException, DNItemNotFoundException,
			DNErrorHandlingMessage, DNSubtotalZeroException {

		// The endpoint value is a format template filled in order from arguments. For a template
		// "/a/%s/b/%s" and arguments "r1", "l1", the URL is baseUrl + "/a/r1/b/l1". Too few
		// arguments make String.format throw.
		String path = buildUrl(String.format(endPoint.getValue(), arguments));
		Request.Builder requestBuilder = null;

		if (methodName == "GET") {
			requestBuilder = new Request.Builder().url(path);

		} else if (methodName == "POST") {
			// OkHttp requires a body for POST and PUT, so a null payload becomes an empty JSON
			// body.
			if (payload != null) {
				requestBuilder = new Request.Builder().url(path).post(RequestBody.create(MEDIA_TYPE_JSON, payload));
			} else {
				requestBuilder = new Request.Builder().url(path).post(RequestBody.create(MEDIA_TYPE_JSON, ""));
			}

		} else if (methodName == "PUT") {
			if (payload != null) {
				requestBuilder = new Request.Builder().url(path).put(RequestBody.create(MEDIA_TYPE_JSON, payload));
			} else {
				requestBuilder = new Request.Builder().url(path).put(RequestBody.create(MEDIA_TYPE_JSON, ""));
			}

		} else if (methodName == "DELETE") {
			if (payload != null) {
				requestBuilder = new Request.Builder().url(path).delete(RequestBody.create(MEDIA_TYPE_JSON, payload));
			} else {
				// With no payload, DELETE is sent without a body.
				requestBuilder = new Request.Builder().url(path).delete();
			}
		}

		// Every request carries the token from initialize as a bearer credential.
		requestBuilder.addHeader("Authorization", "Bearer " + authToken);

        // The interceptor goes on a copy built from the client, so the stored client stays
        // unchanged and endpoints outside RetryEndpoints never use it.
        if (this.retryInterceptor != null && DNUtils.RetryEndpoints.contains(endPoint)) {
            OkHttpClient rxClient = okHttpClient.newBuilder().addInterceptor(this.retryInterceptor).build();
            okHttpClient = rxClient;
        }

		Call call = okHttpClient.newCall(requestBuilder.build());

		// execute() blocks until the response arrives, so on Android this must run off the main
		// thread; network failures surface as IOException.
		Response response = call.execute();
		return handleResponse(response, endPoint);
	}
}
