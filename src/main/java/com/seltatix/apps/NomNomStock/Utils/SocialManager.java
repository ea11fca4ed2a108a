/*
 * Opens a social profile in its native app when possible and in the browser otherwise. Each method
 * builds the app and web URLs from the username or ID, picks one by checking the installed package
 * named in string resources (or by trying the launch), and starts a view intent through
 * TransitionManager.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.seltatix.apps.NomNomStock.R;

public class SocialManager {

    public static void takeToFacebook(Activity activity, String facebookId, String username) {
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        String facebookUrl = buildFacebookUrl(activity, facebookId, username);
        facebookIntent.setData(Uri.parse(facebookUrl));
        TransitionManager.startActivity(activity, facebookIntent);
    }

    private static String buildFacebookUrl(Activity activity, String facebookId, String username){
        String webUrl = "https://www.facebook.com/"+username;
        String appUrl = "fb://page/" + facebookId;
        PackageManager packageManager = activity.getPackageManager();
        String facebookPackage = activity.getResources().getString(R.string.facebookPackageName);
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(facebookPackage, 0);
            // An app that is installed but disabled gets the web URL, the same as one that is not
            // installed.
            if (applicationInfo.enabled) {
                return appUrl;
            } else {
                return webUrl;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return webUrl;
        }
    }

    public static void takeToInstagram(Activity activity, String username) {
        String instagramAppPackageName = activity.getResources().getString(R.string.instagramPackageName);
        String urlWithUsername = "http://instagram.com/_u/" + username;
        String urlWithoutUsername = "http://instagram.com/" + username;

        Uri uri = Uri.parse(urlWithUsername);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        // The intent is pinned to the Instagram package. If starting it raises
        // ActivityNotFoundException, the catch sends a plain view intent for the /username web URL
        // without the "_u" segment.
        likeIng.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        likeIng.setPackage(instagramAppPackageName);

        try {
            TransitionManager.startActivity(activity, likeIng);
        } catch (ActivityNotFoundException e) {
            TransitionManager.startActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(urlWithoutUsername)));
        }
    }

    public static void takeToTwitter(Activity activity, String username) {
        String twitterPackageName = activity.getResources().getString(R.string.twitterPackageName);
        String urlLaunchApp = "twitter://user?screen_name=" + username;
        String urlLaunchBrowser = "https://twitter.com/" + username;

        PackageManager pm = activity.getPackageManager();
        Intent twitterIntent;
        try {
            // Used only as an installed-package check; its result is ignored. Any exception, not
            // just NameNotFoundException, falls back to the browser URL.
            pm.getPackageInfo(twitterPackageName, 0);
            twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlLaunchApp));
        } catch (Exception e) {
            twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlLaunchBrowser));
        }

        TransitionManager.startActivity(activity, twitterIntent);
    }

}
