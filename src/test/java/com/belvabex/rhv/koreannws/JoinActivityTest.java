/*
 * Tests the start-up screen against MockWebServer: a strip of headlines fed by one top-headlines
 * request for Korea, and a fixed grid of six sections from AppConst.TAG_DE that open MainActivity.
 * launch() builds a fresh activity and waits, at most five seconds per list, until both lists have
 * an adapter, so each test enqueues its response before launching and the responses are used in
 * order.
 */
package com.belvabex.rhv.koreannws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belvabex.rhv.koreannws.helper.bd.AppConst;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class JoinActivityTest extends NewsApiTest {

    private JoinActivity activity;

    private RecyclerView launch() throws InterruptedException {
        activity = Robolectric.buildActivity(JoinActivity.class).setup().get();
        RecyclerView strip = activity.findViewById(R.id.header_join_recyler);
        settle(strip);
        settle(activity.findViewById(R.id.join_recy_main));
        return strip;
    }

    @Test
    public void showsFiveRandomHeadlinesAndTheSectionsThatOpenMainActivity() throws Exception {
        enqueueArticles(6);
        RecyclerView strip = launch();

        // takeRequest waits for the screen's first request; any of the three AppConst keys is
        // accepted for apiKey.
        RecordedRequest request = server.takeRequest();
        assertEquals("/v2/top-headlines", request.getRequestUrl().encodedPath());
        assertEquals("kr", request.getRequestUrl().queryParameter("country"));
        assertEquals(null, request.getRequestUrl().queryParameter("category"));
        assertTrue(Arrays.asList(AppConst.API1, AppConst.API2, AppConst.API3)
                .contains(request.getRequestUrl().queryParameter("apiKey")));

        assertEquals(5, rows(strip));
        for (int row = 0; row < 5; row++) {
            String title = text(strip, row, R.id.main_row_two_text_title).getText().toString();
            // Five of the six enqueued titles are shown, in no fixed order, so only their form is
            // checked.
            assertTrue(title, title.matches("Title [0-5]"));
            // The time comes from publishedAt: for "Title 3", charAt(6) is '3' and that article
            // was published at 09:13.
            assertEquals("09:1" + title.charAt(6), text(strip, row, R.id.main_row_one_text_time).getText().toString());
        }

        RecyclerView grid = activity.findViewById(R.id.join_recy_main);
        assertEquals(6, rows(grid));
        for (int row = 0; row < 6; row++) {
            assertEquals(AppConst.TAG_DE[row], text(grid, row, R.id.rpw_text_content_header).getText().toString());
        }
        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.content_header).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The tapped row's position, 3, is passed on as the section index in the "NS3" extra.
        assertEquals(3, started.getIntExtra("NS3", -1));
    }

    @Test
    public void fourArticlesOrAnErrorLeaveTheStripEmpty() throws Exception {
        enqueueArticles(4);
        // Four articles, fewer than five, give no strip rows; a 500 answer also leaves the strip
        // empty or without an adapter, while the section grid still fills.
        assertEquals(0, rows(launch()));

        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals(0, rows(launch()));
        assertEquals(6, rows(activity.findViewById(R.id.join_recy_main)));
    }
}
