package com.seltatix.apps.NomNomStock.Managers;

import static com.seltatix.apps.NomNomStock.AppJobs.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.Managers.DataDownloadManager.ServiceType;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewUser;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloUserService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.DownloadManager.ConstantsKt;
import com.seltatix.apps.NomNomStock.Utils.DownloadManager.FileDownloadWorker;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import localservers.LocalServers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The app's background downloads against the local servers: a signed-in ordering user's data as
 * the download service runs it after the app's start, its retry when the device comes back
 * online, and a file saved by the download worker.
 */
public class DataDownloadJobsTest extends AppJobs {
    private static final ServiceType[] ORDERING = {ServiceType.UserData, ServiceType.RecentOrders, ServiceType.FavoriteOrders};
    @Test
    public void downloadsTheSignedInUsersData() throws Exception {
        signIn("ada@example.com");

        // What the service's worker thread runs for the intent that starts it.
        runDownloadService();
        idleUntil("the user's downloads finished", () -> DataDownloadManager.areAllCallsDownloaded(ORDERING));
        assertTrue(DataDownloadManager.isSuccess(ORDERING));
    }

    @Test
    public void retriesFailedDownloadsWhenTheDeviceComesOnline() throws Exception {
        signIn("grace@example.com");
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);

        // Offline: the ordering backend can't be reached, so the user's downloads fail.
        servers.ordering.stop();
        runDownloadService();
        idleUntil("the offline downloads finished", () -> DataDownloadManager.areAllCallsDownloaded(ORDERING));
        assertFalse(DataDownloadManager.isSuccess(ORDERING));

        // Back on Wi-Fi: Android broadcasts the connectivity change to the manifest's receiver.
        servers.ordering.start(LocalServers.DEFAULT_PORTS.get("ordering"));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleUntil("the downloads retried", () -> DataDownloadManager.isSuccess(ORDERING));
    }

    @Test
    public void downloadWorkerSavesTheFile() throws Exception {
        // The app's start has set up WorkManager with the Application's configuration.
        AppJobs.startApp();
        Context app = RuntimeEnvironment.getApplication();

        // The home page's video, by the keys the worker reads.
        String url = servers.baseUrl("static") + "/-/media/Files/home/video.mp4";
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(FileDownloadWorker.class)
                .setInputData(new Data.Builder().putString(ConstantsKt.KEY_FILE_URL, url)
                        .putString(ConstantsKt.KEY_FILE_NAME, ConstantsKt.KEY_VIDEO_NAME)
                        .putString(ConstantsKt.KEY_FILE_TYPE, "mp4").build()).build();
        WorkManager.getInstance(app).enqueue(request);
        idleUntil("the download finished", () -> {
            try {
                return WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), ConstantsKt.KEY_VIDEO_NAME);
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }

    /** From the app's start, a new ordering user signs in. */
    private static void signIn(String email) throws Exception {
        AppJobs.startApp();
        OloUserService.createNewUser(new OloNewUser("Ada", "Lovelace", email, "secret-1", "2175550100"));
        UserService.sharedInstance().authenticate(email, "secret-1");
    }

    private static void runDownloadService() {
        Robolectric.setupService(DataDownloadService.class)
                .onHandleIntent(new Intent(RuntimeEnvironment.getApplication(), DataDownloadService.class));
    }
}
