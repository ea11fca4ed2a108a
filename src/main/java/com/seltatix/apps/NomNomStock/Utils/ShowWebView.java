/*
 * Opens in-app web pages and outside links from an Activity. Each named entry point reads a URL
 * from string resources, pairs it with a fixed English title and passes both to show(), which
 * hands them to WebViewActivity.show. showDeeplink instead gives the raw URL to whichever app
 * handles a view intent. Both paths catch any exception and send it to ErrorLogger, so callers get
 * no sign that a page failed to open.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.WebView.WebViewActivity;

import logging.ErrorLogger;

public class ShowWebView {

    public static void contactUs(Activity activity) {
        // Titles are string literals, not resources, so they read the same in every locale; only
        // the URL can change with the build's resources.
        show(activity, "Contact Us", activity.getString(R.string.urlContactUs));
    }

    public static void faqs(Activity activity) {
        show(activity, "Help & FAQs", activity.getString(R.string.urlFaq));
    }

    public static void giftCards(Activity activity) {
        show(activity, "Gift Cards", activity.getString(R.string.giftCardURL));
    }

    public static void openAboutUs(Activity activity) {
        show(activity, "About Us", activity.getString(R.string.urlAboutUs));
    }

    public static void openOnlineShop(Activity activity) {
        show(activity, "Shop Now", activity.getString(R.string.urlOnlineShop));
    }

    public static void privacyPolicy(Activity activity) {
        show(activity, "Privacy Policy", activity.getString(R.string.urlPrivacyPolicy));
    }

    /**
     * Uses its own URL setting, not R.string.urlPrivacyPolicy, so it can point somewhere other than
     * privacyPolicy().
     */
    public static void paynGoPrivacyPolicy(Activity activity) {
        // Uses the same "Privacy Policy" title as privacyPolicy(), so the two screens share a
        // title even when their URLs differ.
        show(activity, "Privacy Policy", activity.getString(R.string.settings_page_dinein_privacy_url));
    }

    public static void paynGotermsAndConditionsPage(Activity activity) {
        show(activity, "Terms And Conditions", activity.getString(R.string.settings_page_dinein_terms_url));
    }

    public static void termsAndConditionsPage(Activity activity) {
        show(activity, "Terms of Use", activity.getString(R.string.urlTermsAndConditions));
    }

    /**
     * The "?device=app" query string is part of the setting's URL and is sent to the server as is.
     */
    public static void updatedTermsAndConditionsPage(Activity activity) {
        // Shares the "Terms And Conditions" title with paynGotermsAndConditionsPage and
        // rewardProgramTermsAndConditionsPage; only the resource URL tells them apart.
        show(activity, "Terms And Conditions", activity.getString(R.string.settings_page_updated_terms_url));
    }

    public static void updatedRewardsFAQ(Activity activity) {
        show(activity, "Rewards FAQs", activity.getString(R.string.settings_page_rewards_faq_url));
    }

    public static void rewardProgramTermsAndConditionsPage(Activity activity) {
        show(activity, "Terms And Conditions", activity.getString(R.string.urlRewardProgramTAndC));
    }

    public static void allergenAndNutritionInfo(Activity activity) {
        show(activity, "Nutrition & Allergens", activity.getString(R.string.allergenAndNutritionInfoURL));
    }

    public static void yourAdvertisingPage(Activity activity) {
        show(activity, "Your Advertising Choices", activity.getString(R.string.urlYourAdvertisingChoices));
    }

    public static void showPassportLegal(Activity activity) {
        show(activity, "Passport", activity.getString(R.string.urlPassportLegal));
    }

    public static void showPersonalInfo(Activity activity) {
        show(activity, "Do Not Sell My Personal Information", activity.getString(R.string.urlDoNotSellPersonalInfo));
    }

    public static void openDeleteAccount(Activity activity) {
        show(activity, "Delete Account", activity.getString(R.string.urlDeleteAccount));
    }


    /**
     * Show {@link WebViewActivity} by sending url to it
     *
     * @param activity source activity
     * @param title    title of webviewer
     * @param url      url to load
     */
    public static void show(Activity activity, String title, String url) {
        // Any exception thrown while starting the screen, including one from WebViewActivity.show,
        // is logged and swallowed here. The method returns normally either way.
        try {
            WebViewActivity.show(activity, title, url);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Show content outside the app
     */
    public static void showDeeplink(Activity activity, String url) {
        try {
            // Android picks an app that handles ACTION_VIEW for this URI, so the URL's scheme
            // decides what opens. If no app matches, startActivity throws
            // ActivityNotFoundException, and the catch below logs it instead of crashing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


}
