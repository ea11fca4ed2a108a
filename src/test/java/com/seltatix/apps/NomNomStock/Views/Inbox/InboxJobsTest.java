/*
 * Checks the inbox screen end to end against messages served by the local messaging server. Two
 * messages are added before the application starts, so the SDK's first inbox fetch already finds
 * them. The single test lists them newest first, opens the newest, and expects the unread tab to
 * drop it. The server lives for the whole class, and the app process is ended after each test.
 */
package com.seltatix.apps.NomNomStock.Views.Inbox;

import static com.seltatix.apps.NomNomStock.AppJobs.follow;
import static com.seltatix.apps.NomNomStock.AppJobs.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.salesforce.marketingcloud.local.LocalMessagingServer;
import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;

import java.util.Date;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The inbox over the marketing SDK's inbox, as the local messaging server serves it: newest
 * message first, opening one shows it and marks it read, and the unread tab then leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NomNomApplication.class)
public class InboxJobsTest {
    /**
     * Shared by the whole class, because it must exist before the application and its SDK start.
     */
    private static LocalMessagingServer messaging;

    /** Runs before the application is created, so that the SDK's first inbox fetch finds the messages. */
    @BeforeClass
    public static void startServer() throws Exception {
        messaging = AppJobs.startMessaging();
        long now = System.currentTimeMillis();
        // m-1 is dated 86,400,000 ms, one day, before now, and m-2 3,600,000 ms, one hour, before
        // now, so m-2 is the newer and is listed first.
        messaging.addInboxMessage("m-1", "Free coffee", "Any morning this week.", "This week", new Date(now - 86_400_000L));
        messaging.addInboxMessage("m-2", "New menu", "Try the new stacks.", "Now in stores", new Date(now - 3_600_000L));
    }

    @AfterClass
    public static void stopServer() {
        messaging.close();
    }

    @After
    public void endProcess() throws Exception {
        // Ends the app process after each test, so the next one starts the application afresh.
        AppJobs.endProcess();
    }

    @Test
    public void inbox() throws Exception {
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        RecyclerView list = inbox.findViewById(R.id.recyclerViewInbox);
        idleUntil("two messages listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Measuring and laying out at 1080 by 1920 makes the list create its rows; without this,
        // getChildAt(0) has no row to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View newest = list.getChildAt(0);
        assertEquals("New menu", ((TextView) newest.findViewById(R.id.tvTitle)).getText().toString());

        newest.performClick();
        // follow gets the message screen the click started.
        InboxMessageActivity message = follow(InboxMessageActivity.class);
        TextView body = message.findViewById(R.id.tvDesc);
        idleUntil("the message shown", () -> "Try the new stacks.".contentEquals(body.getText()));

        TabLayout tabs = inbox.findViewById(R.id.tab_layout);
        // Tab 1 is the unread tab; with m-2 now read, 2 − 1 = 1 message should remain.
        tabs.getTabAt(1).select();
        idleUntil("one unread message", () -> list.getAdapter().getItemCount() == 1);
    }
}
