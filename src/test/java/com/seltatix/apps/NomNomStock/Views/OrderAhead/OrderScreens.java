package com.seltatix.apps.NomNomStock.Views.OrderAhead;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.mparticle.Rokt;
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager;
import com.radiusnetworks.flybuy.sdk.util.SingletonHolder;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.MenuFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeFragment;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import localservers.LocalServers;

import org.joda.time.DateTimeZone;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.function.ThrowingRunnable;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** What the ordering screen tests share: the splash screen's set-up and waiting for the screens. */
public final class OrderScreens {
    private OrderScreens() {
    }

    /**
     * Starts the local servers on the ports the app's settings name, waiting up to five minutes
     * while another run on this machine holds them.
     */
    static LocalServers startServers() throws Exception {
        return AppJobs.startServers();
    }

    /**
     * As the splash screen does before any screen that reads the user, on a fresh install where
     * nobody is signed in; and the image loader's provider, which Android registers from the
     * library's manifest.
     */
    static void configureUsers() throws ReflectiveOperationException {
        forgetBroadcastReceivers();
        Robolectric.setupContentProvider(PicassoProvider.class);
        try {
            UserService.configure(UserService.UserProvider.Olo, null, NomNomApplication.isIDMService);
        } catch (Exception alreadyConfigured) {
        }
        UserService.sharedInstance().clearUserSession();
    }

    /** A guest basket at the store, for pickup, as the handoff screens leave it. */
    static void startPickupBasket(int storeId) throws Exception {
        Store store = StoreService.sharedInstance().storeById(storeId, DataOrigin.OriginalData);
        CheckoutService.sharedInstance().newGuestOrder(store);
        CheckoutService.sharedInstance().setDeliveryMode(DeliveryMode.Pickup);
    }

    /** The product of the basket's store menu with this id. */
    static Product product(long productId) throws Exception {
        for (Product product : ProductMenuService.sharedInstance().allProducts(CheckoutService.sharedInstance().getStore())) {
            if (product.productId == productId) {
                return product;
            }
        }
        throw new AssertionError("no product " + productId);
    }

    /** The shown text view with exactly this text, or null. */
    static TextView findText(Activity activity, String text) {
        layout(activity);
        return findText(activity.getWindow().getDecorView(), text);
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row that shows this text, where the row takes taps. */
    static void clickRow(Activity activity, String text) {
        View row = rowOf(activity, text);
        clickable(row).performClick();
        idle();
    }

    /** Scrolls the list until a row shows this text. */
    static void scrollTo(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getItemCount() && findText(activity, text) == null; i++) {
            list.scrollToPosition(i);
        }
    }

    /** Taps the view with this id in the list row that shows this text. */
    static void clickInRow(Activity activity, String text, int viewId) {
        rowOf(activity, text).findViewById(viewId).performClick();
        idle();
    }

    /** The list row that shows this text. */
    static View rowOf(Activity activity, String text) {
        View view = findText(activity, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the main looper and the background work run for a second. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    /**
     * Robolectric keeps one class loader for many tests where Android starts a new process: forgets
     * the pickup SDK's notify singleton and the marketing SDK, which the Application configures
     * once per process, the placement kit's start, which a process makes on its first checkout,
     * the basket, which a new process reads back from storage that each test starts empty, the
     * store list's last found location, and the menu's cached "All" page.
     */
    static void endProcess() throws ReflectiveOperationException {
        CheckoutService.sharedInstance().setBasket(null);
        StoreHomeFragment.userLocation = null;
        Field menuPage = MenuFragment.class.getDeclaredField("cachedInstance");
        menuPage.setAccessible(true);
        menuPage.set(null, null);
        SFMCSdk.tearDown();
        Field started = Rokt.class.getDeclaredField("started");
        started.setAccessible(true);
        started.set(null, false);
        forgetBroadcastReceivers();
    }

    /**
     * The in-app broadcast manager is a static singleton that outlives Robolectric's test: screens
     * of an earlier test (another class's Dashboard) would still hear this test's broadcasts, where
     * a new process starts with none registered.
     */
    private static void forgetBroadcastReceivers() throws ReflectiveOperationException {
        Field manager = LocalBroadcastManager.class.getDeclaredField("mInstance");
        manager.setAccessible(true);
        manager.set(null, null);
        Field instance = SingletonHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(NotifyManager.Companion, null);
    }

    /**
     * Runs the body in a time zone where it is now this hour of the day (the seed's store hours are
     * local times), as the device's and the date library's zone, then puts both back.
     */
    static void atLocalHour(int hour, ThrowingRunnable body) throws Throwable {
        TimeZone zone = TimeZone.getDefault();
        DateTimeZone dateZone = DateTimeZone.getDefault();
        int offset = Math.floorMod(hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", offset)));
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        try {
            body.run();
        } finally {
            TimeZone.setDefault(zone);
            DateTimeZone.setDefault(dateZone);
        }
    }

    /** The seed store's hours for today's weekday, in the default time zone. */
    static JSONObject todaysHours(JSONObject store) throws JSONException {
        JSONArray hours = store.getJSONArray("hours");
        String weekday = new SimpleDateFormat("EEE", Locale.US).format(new Date());
        for (int i = 0; i < hours.length(); i++) {
            if (hours.getJSONObject(i).getString("weekday").equals(weekday)) {
                return hours.getJSONObject(i);
            }
        }
        return null;
    }

    /** Runs what the main looper holds. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            Thread.sleep(20);
        }
    }

    /** Waits until the app starts an activity of this type, starts it as Android would, and returns it. */
    static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        until(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Waits until the list shows at least this many rows, and returns it. */
    static RecyclerView await(Activity activity, int listId, int rows) throws InterruptedException {
        until(() -> {
            RecyclerView list = activity.findViewById(listId);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= rows;
        });
        return activity.findViewById(listId);
    }

    /** Measures and lays out the window, so that lists bind their rows. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        idle();
    }

    /** The host has no geocoding service: every address resolves to the middle of Springfield. */
    @Implements(Geocoder.class)
    public static class ShadowAddressGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, name);
            address.setCountryCode("US");
            address.setLatitude(39.80);
            address.setLongitude(-89.645);
            return Collections.singletonList(address);
        }
    }

    /** The host has no Play services app: the app's check for them finds them, as on a phone. */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowPlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }
}
