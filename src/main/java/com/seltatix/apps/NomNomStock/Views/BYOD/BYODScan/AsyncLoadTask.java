/*
 * Resolves a scanned table link on a background thread and returns "true" or "false". It rewrites
 * the link to https, requests it without following redirects and reads a 303 response. If the
 * redirect target is a check-in page of the expected form, it saves the store id, location id and
 * reward code to shared preferences and sets the controller's table code. The result is also kept
 * in responseStatus.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODScan;

import android.net.Uri;
import android.os.AsyncTask;

import com.seltatix.apps.NomNomStock.Network.Services.BYODPayment.BYODPaymentController;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.Resources.DNResource;

import java.io.IOException;
import java.net.URL;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

public class AsyncLoadTask extends AsyncTask<String, Void, String> {

    /**
     * Created lazily by sharedInstance; every later call returns this same object.
     */
    private static AsyncLoadTask instance;
    String responseStatus;
    String storeId;
    String locationId;
    String redirectLocation;
    /**
     * The subdomain group has no "?", so only hosts that begin with one of the three listed
     * prefixes match.
     */
    Pattern qikserveUrlPattern = Pattern.compile("(https|http)://((api-us|uat|dev)\\.)qikserve\\.(net|io)/.*");
    /**
     * The redirect target must use https and carry an id followed by a 13-digit rewardcode, then
     * the store and location ids.
     */
    Pattern checkinUrlPattern = Pattern.compile("https://((www|wwwqat2017|wwwdev2017|qa)\\.)(restaurant)\\.example/en/dine-in/initiate\\?id=[a-zA-Z0-9]*&rewardcode=[0-9]{13}.*");

    public static AsyncLoadTask sharedInstance() {
        if (instance == null) {
            instance = new AsyncLoadTask();
        }
        return instance;
    }

    public void matchCheckinUrlPattern() {

    }

    public String setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
        return responseStatus;
    }

    @Override
    protected String doInBackground(String... params) {
        String checkInStatus = "false";
        try {

            URL url;
            if (!params[0].contains("http"))
                url = new URL("https://" + params[0]);
            else {
                url = new URL(params[0].replace("http:", "https:"));
            }

            // A link on any other host is never requested, and the result stays "false".
            if (qikserveUrlPattern.matcher(url.toString()).matches()) {
                Request.Builder builder = new Request.Builder().url(url);
                // The 303 test below works only because this client returns the redirect response
                // itself instead of following it.
                Response response = DNResource.sharedInstance().nonRedirectableClient.newCall(builder.build()).execute();
                try {
                // The scanned link redirects to the check-in page that carries the store and location ids
                if (response.code() == 303) {
                    redirectLocation = response.header("Location");

                    Uri uri = Uri.parse(redirectLocation);
                    // A status other than 303, or a Location that fails the pattern, leaves the
                    // status "false" and saves nothing.
                    if (checkinUrlPattern.matcher(uri.toString()).matches()) {
                        storeId = uri.getQueryParameter("storeId");
                        locationId = uri.getQueryParameter("locationId");
                        NomNomSharedPreferenceHandler.put("restaurantId", storeId);
                        NomNomSharedPreferenceHandler.put("locationId", locationId);
                        // the visit's reward code, which the loyalty check-in sends once the check is paid
                        NomNomSharedPreferenceHandler.put("Rewardcode", uri.getQueryParameter("rewardcode"));
                        // the table's printed code, which paying for its check sends
                        BYODPaymentController.sharedInstance().tableCode = uri.getQueryParameter("id");
                        checkInStatus = "true";
                    }
                }
                } finally {
                    // Closing in finally releases the response on every path, including when
                    // nothing matched.
                    response.close();
                }
            }
        } catch (IOException e) {
            // Any IOException, including a MalformedURLException from new URL, is printed and
            // yields "false".
            e.printStackTrace();
        }
        // Stores the result in responseStatus and also returns it as the task result.
        return setResponseStatus(checkInStatus);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
    }

}
