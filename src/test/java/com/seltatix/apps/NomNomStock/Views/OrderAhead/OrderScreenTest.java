package com.seltatix.apps.NomNomStock.Views.OrderAhead;

import com.seltatix.apps.NomNomStock.NomNomApplication;

import localservers.LocalServers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What the ordering screen tests run on: the app's Application, the local servers on the ports the
 * settings name, and the process state cleared after each case.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NomNomApplication.class)
abstract class OrderScreenTest {
    static LocalServers servers;

    @BeforeClass
    public static void startServers() throws Exception {
        servers = OrderScreens.startServers();
    }

    @After
    public void endProcess() throws Exception {
        OrderScreens.endProcess();
    }

    @AfterClass
    public static void stopServers() {
        servers.stop();
    }
}
