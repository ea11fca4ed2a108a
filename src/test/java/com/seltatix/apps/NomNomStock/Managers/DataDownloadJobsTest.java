package com.seltatix.apps.NomNomStock.Managers;

import static com.seltatix.apps.NomNomStock.AppJobs.idleUntil;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.Managers.DataDownloadManager.ServiceType;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewUser;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloUserService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;

import localservers.LocalServers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The background download of a signed-in ordering user's data, as the download service runs it
 * after the app's start: the user and their recent and favourite orders come down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NomNomApplication.class)
public class DataDownloadJobsTest {
    private static LocalServers servers;

    @BeforeClass
    public static void startServers() throws Exception {
        servers = AppJobs.startServers();
    }

    @AfterClass
    public static void stopServers() {
        servers.stop();
    }

    @After
    public void endProcess() {
        AppJobs.endProcess();
    }

    @Test
    public void downloadsTheSignedInUsersData() throws Exception {
        AppJobs.startApp();
        OloUserService.createNewUser(new OloNewUser("Ada", "Lovelace", "ada@example.com", "secret-1", "2175550100"));
        UserService.sharedInstance().authenticate("ada@example.com", "secret-1");

        // What the service's worker thread runs for the intent that starts it.
        Robolectric.setupService(DataDownloadService.class)
                .onHandleIntent(new Intent(RuntimeEnvironment.getApplication(), DataDownloadService.class));
        ServiceType[] ordering = {ServiceType.UserData, ServiceType.RecentOrders, ServiceType.FavoriteOrders};
        idleUntil("the user's downloads finished", () -> DataDownloadManager.areAllCallsDownloaded(ordering));
        assertTrue(DataDownloadManager.isSuccess(ordering));
    }
}
