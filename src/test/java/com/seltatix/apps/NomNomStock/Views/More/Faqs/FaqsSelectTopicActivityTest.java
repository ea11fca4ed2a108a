/*
 * Starts the local servers once for the class, builds the FAQ topic screen, waits for its topics
 * to load, and checks the topic names in order.
 */
package com.seltatix.apps.NomNomStock.Views.More.Faqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seltatix.apps.NomNomStock.StartRunner;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The FAQ screen loads its topics from the FAQ server that settings_faq_url names. */
@RunWith(RobolectricTestRunner.class)
public class FaqsSelectTopicActivityTest {

    @BeforeClass
    public static void startServers() throws Exception {
        StartRunner.startServers();
    }

    @AfterClass
    public static void stopServers() {
        StartRunner.stopServers();
    }

    @Test
    public void listsTheTopicsOfTheFaqServer() throws Exception {
        FaqsSelectTopicActivity activity = Robolectric.buildActivity(FaqsSelectTopicActivity.class).setup().get();

        // This is a 20-second deadline. Every 50 ms the loop idles the main looper, so callbacks
        // posted by the loading work can run, until the adapter is set.
        long end = System.currentTimeMillis() + 20_000;
        while (activity.adapter == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // Copying the key set into a list makes the comparison check the map's iteration order as
        // well as its keys.
        assertEquals(Arrays.asList("Ordering", "Rewards"), new ArrayList<Object>(activity.topicMap.keySet()));
    }
}
