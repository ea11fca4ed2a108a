/*
 * Coordinates background downloads of the signed-in user's data and tracks each ServiceType in
 * three shared static lists: pending, succeeded and failed. Each fetch method claims its type
 * through tryBeginDownload, runs a service call in an AsyncLoader background block, and passes the
 * outcome to recordResult, which takes the type out of pending, records success or failure and
 * broadcasts DataDownloaded. Callers then use areAllCallsDownloaded, isSuccess and getFailures to
 * see where things stand. startDownloadingData drives one round: with force it wipes all state
 * first, and without force it retries only types already marked failed. The time of each success
 * is saved per type in shared preferences.
 */
package com.seltatix.apps.NomNomStock.Managers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.MetaDataService;
import com.seltatix.apps.NomNomStock.Network.Services.NewsService;
import com.seltatix.apps.NomNomStock.Network.Services.OrderService;
import com.seltatix.apps.NomNomStock.Network.Services.RewardService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.Utils.ApplicationStateHandler;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class DataDownloadManager {

    /**
     * Every thread that starts or completes a download shares these lists, and every read or write
     * of them happens in a method synchronized on the class or in the synchronized block of
     * startDownloadingData.
     */
    static List<ServiceType> succeededTypes = new ArrayList<>();
    static List<ServiceType> failedTypes = new ArrayList<>();
    /**
     * A type can be in pendingTypes and failedTypes at the same time, because tryBeginDownload
     * adds it to pending without clearing an earlier failure.
     */
    static List<ServiceType> pendingTypes = new ArrayList<>();

    public DataDownloadManager() {

    }

    /**
     * The type string is both the shared-preferences key for last-updated times and the name that
     * getFailures returns.
     */
    public enum ServiceType {
        UserData("UserData"),
        AccountStatus("AccountStatus"),
        AccountHistory("AccountHistory"),
        CheckInHistory("CheckInHistory"),
        Notifications("Notifications"),
        GiftCards("GiftCards"),
        RecentOrders("RecentOrders"),
        FavoriteOrders("FavoriteOrders"),
        RichMessages("RichMessages");

        public String type;

        ServiceType(String type) {
            this.type = type;
        }
    }

    /**
     * Returns the names of the given types that are currently failed, in argument order, and a
     * type passed twice appears twice. Example: GiftCards and UserData with only GiftCards failed
     * gives ["GiftCards"]; no arguments gives an empty array.
     */
    public static synchronized String[] getFailures(ServiceType... t) {

        ArrayList<String> addables = new ArrayList<>();
        for (int i = 0; i< t.length; i++) {
            ServiceType type = t[i];
            if (failedTypes.contains(type)) {
                addables.add(type.type);
            }
        }

        String[] result = new String[addables.size()];
        result = addables.toArray(result);
        return result;
    }

    /**
     * True only when each given type has an outcome, success or failure, and is not pending; no
     * arguments gives true. The pending check comes first because a retried type can still carry
     * its old failure.
     */
    public static synchronized boolean areAllCallsDownloaded(ServiceType... t) {
        boolean result = true;
        for (int i = 0; i < t.length; i++) {
            ServiceType type = t[i];
            if (pendingTypes.contains(type)) {
                result = false;
                break;
            }
            if (!failedTypes.contains(type) && !succeededTypes.contains(type)) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * True when every given type is in succeededTypes, with no arguments giving true; pending
     * state is not checked here.
     */
    public static synchronized boolean isSuccess(ServiceType... t) {
        boolean result = true;
        for (int i = 0; i < t.length; i++) {
            ServiceType type = t[i];
            if (!succeededTypes.contains(type)) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Claims a type under the class lock: it starts only when force is set or the type last
     * failed, and never while it is already pending. Example: without force, a type that succeeded
     * or was never tried returns false, while a failed type is added to pending and returns true.
     */
    private static synchronized boolean tryBeginDownload(boolean force, ServiceType type) {
        boolean should = true;
        should &= (force || failedTypes.contains(type));
        should &= (!pendingTypes.contains(type));

        if (should == true) {
            pendingTypes.add(type);
        }

        return should;
    }

    /**
     * Clears pending and any old outcome before recording the new one. The last-updated time is
     * stored only on success. The broadcast goes out for both outcomes, so listeners can recheck
     * areAllCallsDownloaded.
     */
    private static synchronized void recordResult(ServiceType type, Exception e) {
        pendingTypes.remove(type);
        failedTypes.remove(type);
        succeededTypes.remove(type);
        if (e == null) {
            // Saved before the type joins succeededTypes and under the same lock, so anyone who
            // sees the success can already read its time with getLastUpdatedAt.
            DataDownloadManager.persistLastUpdated(type.type);
            succeededTypes.add(type);
            ErrorLogger.log("DataDownload %s %s", "%s: Success", type.type);
        } else {
            failedTypes.add(type);
            ErrorLogger.log("DataDownload %s %s", "%s: Failed", type.type);
        }
        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), NomNomNotificationTypes
                .DataDownloaded);
    }

    /**
     * Claims GiftCards and fetches all cards in the background; recordResult treats a null
     * exception from the completion block as success.
     */
    private static void fetchGiftCards(final boolean force) {
        if (!tryBeginDownload(force, ServiceType.GiftCards)) return;

        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.OriginalData);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                recordResult(ServiceType.GiftCards, e);
            }
        });
    }

    /**
     * The other fetch methods record their outcome through this; it only forwards to recordResult.
     */
    static void handleCompletion(ServiceType type, Exception e) {
        recordResult(type, e);
    }
    private static void fetchNotifications(final boolean force) {
        if (!tryBeginDownload(force, ServiceType.Notifications)) return;

        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                NewsService.sharedInstance().getRichMessages(DataOrigin.OriginalData);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                handleCompletion(ServiceType.Notifications, e);
            }
        });
    }
    private static void fetchAccountStatus(final boolean force) {
        if (!tryBeginDownload(force, ServiceType.AccountStatus)) return;

        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                RewardService.sharedInstance().accountStatus(DataOrigin.OriginalData);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                handleCompletion(ServiceType.AccountStatus, e);
            }
        });
    }
    /**
     * Once user information loads, the same background block chains into the recent and favorite
     * order fetches with the returned user. Those calls return at once while their type is still
     * pending from startDownloadingData, and otherwise start another download under the same force
     * rule. If getUserInformation throws, neither order refresh runs and UserData is recorded as
     * failed.
     */
    private static void fetchUserData(final boolean force, final User user) {
        if (!tryBeginDownload(force, ServiceType.UserData)) return;

        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                User returnUser = UserService.sharedInstance().getUserInformation(user, DataOrigin.OriginalData);
                refreshRecentOrders(force, returnUser);
                refreshFavoriteOrders(force, returnUser);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                handleCompletion(ServiceType.UserData, e);
            }
        });
    }
    /**
     * With an empty Olo token the block does nothing and ends without error, so RecentOrders is
     * recorded as a success even though no orders were fetched.
     */
    private static void fetchRecentOrders(final boolean force, final User user) {
        if (!tryBeginDownload(force, ServiceType.RecentOrders)) return;

        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // orders are only fetched when the user has an Olo auth token
                if (!TextUtils.isEmpty(user.getOloAuthToken())) {
                    OrderService.sharedInstance().recentOrders(DataOrigin.OriginalData);
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                handleCompletion(ServiceType.RecentOrders, e);
            }
        });

    }

    static void refreshRecentOrders(final boolean force, final User user) {
        fetchRecentOrders(force, user);
    }

    /**
     * Same shape as fetchRecentOrders: an empty Olo token skips the call but still records
     * FavoriteOrders as succeeded.
     */
    private static void fetchFavoriteOrders(final boolean force, final User user) {
        if (!tryBeginDownload(force, ServiceType.FavoriteOrders)) return;

        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                if (!TextUtils.isEmpty(user.getOloAuthToken())) {
                    OrderService.sharedInstance().favoriteOrders(DataOrigin.OriginalData);
                }

            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                handleCompletion(ServiceType.FavoriteOrders, e);
            }
        });
    }

    static void refreshFavoriteOrders(final boolean force, final User user) {
        fetchFavoriteOrders(force, user);
    }

    private static void fetchRichMessages(final boolean force) {
        if (!tryBeginDownload(force, ServiceType.RichMessages)) return;
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                NewsService.sharedInstance().getRichMessages(DataOrigin.OriginalData);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                handleCompletion(ServiceType.RichMessages, e);
            }
        });
    }

    /**
     * No completion block is given, so this fetch claims no ServiceType and sends no
     * DataDownloaded broadcast.
     */
    public static void fetchMetaData() {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
            }
        });
    }
    /**
     * The version check runs in the background, and the alert is posted to the UI thread and shown
     * only when the check returns false.
     */
    public static void checkVersionUpdates() {

        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                final boolean versionOk = MetaDataService.sharedInstance().checkAppVersion("4.8.40");
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception e) {
                        if (!versionOk) {
                            promptAppUpdate();
                        }
                    }
                });
            }
        });
    }

    static void promptAppUpdate() {
        showOutdatedVersionAlert();
    }

    /**
     * A live activity is needed to host the dialog; with none, or one that is finishing, the
     * prompt is skipped. The button opens the Play Store page for this app's own package name.
     */
    private static void showOutdatedVersionAlert() {
        final AppCompatActivity currentActivity = ApplicationStateHandler.get().getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing()) return;
        NomNomAlertViewUtils.showAlert(currentActivity, "You are using an outdated version of this app. Please update to " +
                        "the latest version to continue using the app.", null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NomNomUIUtils.showGooglePlayPage(currentActivity, currentActivity.getApplication()
                                .getPackageName());
                    }
                }, false);
    }

    /**
     * Stores the current wall-clock milliseconds under the given key; commit writes synchronously,
     * so the value is saved before recordResult marks the type succeeded.
     */
    public static void persistLastUpdated(String key) {
        Context context = NomNomApplication.getAppContext();
        SharedPreferences prefs = context.getSharedPreferences("lastTimeUpdates", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, System.currentTimeMillis());
        editor.commit();
    }

    /**
     * Returns 0 for a key never stored, so 0 means no success has been recorded yet.
     */
    public static long getLastUpdatedAt(String key) {
        Context context = NomNomApplication.getAppContext();
        SharedPreferences prefs = context.getSharedPreferences("lastTimeUpdates", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Leaves each given type failed and not pending, which is what tryBeginDownload needs to
     * restart it in the non-forced round that follows, while other succeeded types are left alone.
     * Clearing pending lets a new download start even while an older one is running, and whichever
     * finishes last sets the outcome. With no authenticated user the types stay failed and nothing
     * starts.
     */
    public static synchronized void forceDownload(ServiceType... t) {
        for (int i = 0; i< t.length; i++) {
            ServiceType type = t[i];
            succeededTypes.remove(type);
            failedTypes.remove(type);
            failedTypes.add(type);
            pendingTypes.remove(type);
        }
        startDownloadingData(false);
    }

    /**
     * Does nothing without an authenticated user. force clears all three lists, so every type
     * becomes eligible; otherwise only failed types start.
     */
    public static void startDownloadingData(final boolean force) {

        if (!UserService.sharedInstance().isUserAuthenticated()) return;

        synchronized (DataDownloadManager.class) {
            if (force) {
                succeededTypes.clear();
                failedTypes.clear();
                pendingTypes.clear();
            }
        }
        // -- Step 1 --
        final User loggedUser = UserService.sharedInstance().getLoggedInUser();
        // The logged-in user is read once and passed both to the user-data chain and to the direct
        // order fetches below.
        DataDownloadManager.fetchUserData(force, loggedUser);

        DataDownloadManager.fetchNotifications(force);
        DataDownloadManager.fetchGiftCards(force);
        DataDownloadManager.fetchAccountStatus(force);

        // -- Step 2 --
        DataDownloadManager.fetchRecentOrders(force, loggedUser);
        // The order types are started here and also from fetchUserData's chain; the pending check
        // lets only one download of each run at a time.
        DataDownloadManager.fetchFavoriteOrders(force, loggedUser);

        DataDownloadManager.fetchRichMessages(force);
    }
}
