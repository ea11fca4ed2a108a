package com.seltatix.apps.NomNomStock.Views;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.squareup.picasso.PicassoProvider;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewUser;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhUser;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloUserService;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhUserService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.Security.Cryptor;
import com.seltatix.apps.NomNomStock.StartRunner;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * What the account screens' tests share. They run on the app's own Application, with the local
 * servers up on the ports the app's settings name before it is created (as for StartRunner), and
 * the JDK's own TLS (the hosted sign-in server serves HTTPS with it; the host's default TLS
 * provider can't run that server).
 * Helpers: a member signed in as a sign-in leaves one (ordering user and loyalty member, the
 * session user, the stored loyalty token), and waiting on the main looper for a screen's
 * background work.
 */
@Config(application = NomNomApplication.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AccountScreenTest {

    /** Before the application is created, so that its set-up finds the servers up. */
    @BeforeClass
    public static void startServers() throws Exception {
        StartRunner.startServers();
    }

    @AfterClass
    public static void stopServers() {
        StartRunner.stopServers();
    }

    /** The image loader's provider, which the library's manifest adds in a merged build. */
    @Before
    public void startTheImageLoader() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** The marketing SDK outlives the application in this process; the next one configures it anew. */
    @After
    public void endTheMarketingSdk() {
        SFMCSdk.tearDown();
    }

    /** Signs a new member up with the ordering and loyalty services and makes it the session user. */
    public static User signUp(String email, String password) throws Exception {
        UserService.configure(UserService.UserProvider.Olo, null, false);
        UserService.sharedInstance().clearUserSession();
        PunchhUser member = new PunchhUser();
        member.setEmailId(email);
        member.setPassword(password);
        member.setFirstName("Ada");
        String loyaltyToken = PunchhUserService.signUpUser(member).getAccessToken();
        // The identity flavour's repository creates no remote user: the member signs up with the
        // ordering service and signs in, as the identity server does for a hosted sign-up.
        OloUserService.createNewUser(new OloNewUser("Ada", "Lovelace", email, password, "2175550100"));
        User user = UserService.sharedInstance().authenticate(email, password);
        user.setPunchhAuthToken(loyaltyToken);
        UserService.sharedInstance().saveAndUpdateUser(user);
        Cryptor.getInstance().encryptValues(loyaltyToken, "PunchAuthToken");
        return user;
    }

    /** Runs the main looper until the condition holds (background calls answer on it); fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The error a form field (a text input layout or a view holding one) shows, or null. */
    public static CharSequence errorOf(View field) {
        if (field instanceof TextInputLayout) {
            return ((TextInputLayout) field).getError();
        }
        if (field instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) field;
            for (int i = 0; i < group.getChildCount(); i++) {
                CharSequence error = errorOf(group.getChildAt(i));
                if (error != null) {
                    return error;
                }
            }
        }
        return null;
    }
}
