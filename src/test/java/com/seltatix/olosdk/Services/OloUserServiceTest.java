/*
 * Runs the user service's sign-up and sign-in calls against a local ordering server started fresh
 * for each test. OloService is pointed at that server's base URL before any call, and the server
 * is stopped afterwards. The scenario creates an account, signs in with the same credentials, and
 * checks that a wrong password raises OloException.
 */
package com.seltatix.olosdk.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloLoginResponseUser;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewUser;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewUserResponse;
import com.seltatix.apps.NomNomStock.Utils.Errors.OloException;

import localservers.LocalServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The core SDK's ordering-account calls that its user repository signs up and signs in through. */
@RunWith(RobolectricTestRunner.class)
public class OloUserServiceTest {

    private LocalServers servers;

    @Before
    public void start() throws Exception {
        servers = LocalServers.start();
        // Must run after the servers start, since it takes the ordering base URL from them.
        OloService.initialize(RuntimeEnvironment.getApplication(), servers.baseUrl("ordering"), "test-key", false);
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void signUpThenSignInAndAWrongPasswordIsRefused() throws Exception {
        OloNewUserResponse created = OloUserService.createNewUser(new OloNewUser("Ann", "Lee", "ann@example.com", "secret1!", "5550100"));
        assertFalse(created.authToken.isEmpty());

        OloLoginResponseUser signedIn = OloUserService.authenticate("ann@example.com", "secret1!", null);
        // Signing in returns the same token the sign-up produced, along with the name given at
        // sign-up.
        assertEquals(created.authToken, signedIn.authToken);
        assertEquals("Ann", signedIn.firstName);

        try {
            OloUserService.authenticate("ann@example.com", "wrong", null);
            fail("a wrong password must not sign in");
        } catch (OloException expected) {
            // The exact message is pinned, so the wording that reaches the exception is part of
            // what this test checks.
            assertEquals("Invalid email or password.", expected.getMessage());
        }
    }
}
