/*
 * Opens a social profile in its native app when that app is present, or else in the browser. Every
 * intent is launched through TransitionManager.startActivity. Package names come from string
 * resources. Facebook and Twitter use a package lookup to decide, while Instagram uses an intent
 * restricted to its package.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.seltatix.NomNomUISDK.R;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;

public class SocialManager {

    /**
     * Builds the page-id scheme link when the Facebook app is installed and enabled. A missing or
     * disabled app falls back to the web address built from the username, so callers must pass
     * both identifiers.
     */
    private static String buildFacebookUri(final Activity activity, String facebookPageId, String facebookWebUserName) {
        final String facebookUri = "https://www.facebook.com/" + facebookWebUserName;
        final String fbSchemePrefix = "fb://page/";
        final String facebookPackageName = activity.getResources().getString(R.string.facebookPackageName);
        String fbUrl = fbSchemePrefix + facebookPageId;
        try {
            PackageManager packageManager = activity.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(facebookPackageName, 0);
            if (!applicationInfo.enabled)
                fbUrl = facebookUri;
        } catch (PackageManager.NameNotFoundException e) {
            fbUrl = facebookUri;
        }
        return fbUrl;
    }

    public static void takeToFacebook(final Activity activity, String facebookPageId, String facebookUsername) {
        String facebookUri = buildFacebookUri(activity, facebookPageId, facebookUsername);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(facebookUri));
        TransitionManager.startActivity(activity, intent);
    }

    public static void takeToInstagram(final Activity activity, String hashtag)
    {
        final String instagramPackageName = activity.getResources().getString(R.string.instagramPackageName);
        String appUrl = "http://instagram.com/_u/" + hashtag;
        String webUrl = "http://instagram.com/" + hashtag;
        Uri uri = Uri.parse(appUrl);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        // Restricting the intent to the Instagram package makes the launch fail with
        // ActivityNotFoundException when that app is absent. The web fallback below runs only if
        // TransitionManager.startActivity lets that exception escape.
        likeIng.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        likeIng.setPackage(instagramPackageName);

        try {
            TransitionManager.startActivity(activity, likeIng);
        } catch (ActivityNotFoundException e) {
            TransitionManager.startActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }

    public static void takeToTwitter(final Activity activity, String user) {
        final String twitterPackageName = activity.getResources().getString(R.string.twitterPackageName);
        String nativeUrl = "twitter://user?screen_name=" + user;
        String webUrl = "https://twitter.com/" + user;

        Intent intent = null;
        try {
            // getPackageInfo throws when the app is not installed, and any exception here selects
            // the web profile.
            activity.getPackageManager().getPackageInfo(twitterPackageName, 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(nativeUrl));
        } catch (Exception ex) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        }
        TransitionManager.startActivity(activity,intent);
    }
}
