/*
 * Tests the article list screen, which reads its section index from the "NS3" extra: section 0
 * asks for Korean top headlines with no category, sections 1 to 5 add
 * AppConst.TAG_Category[section], and each row shows time with source, title and a category label
 * coloured from R.array.category_color. Section 4 is expected as a vertical list, the rest as a
 * two-column grid. A failed request must leave the list empty without closing the screen.
 */
package com.belvabex.rhv.koreannws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvabex.rhv.koreannws.helper.bd.AppConst;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

public class MainActivityTest extends NewsApiTest {

    private MainActivity activity;

    private RecyclerView launch(int section) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("NS3", section);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.main_content_one_recyler);
        settle(list);
        return list;
    }

    /** The text in view that reads label, or null. */
    private static TextView label(View view, String label) {
        // Depth-first search: the view itself is checked before its children, and the first match
        // in that order is returned.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // The instanceof test in the loop condition makes a plain view end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = label(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void headlinesShowEachArticleWithTimeSourceTitleAndLabel() throws Exception {
        enqueueArticles(3);
        RecyclerView list = launch(0);

        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("/v2/top-headlines", url.encodedPath());
        assertEquals("kr", url.queryParameter("country"));
        assertNull(url.queryParameter("category"));
        assertTrue(Arrays.asList(AppConst.API1, AppConst.API2, AppConst.API3).contains(url.queryParameter("apiKey")));

        assertEquals(AppConst.TAG_DE[0], ((TextView) activity.findViewById(R.id.text_tool)).getText().toString());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(3, rows(list));
        // Row 2 holds the third article, published at 09:12 and from "Source 2", with time and
        // source joined by " - ".
        assertEquals("09:12 - Source 2", text(list, 2, R.id.main_row_one_text_time).getText().toString());
        assertEquals("Title 2", text(list, 2, R.id.main_row_one_text_title).getText().toString());
        TextView category = text(list, 2, R.id.main_row_one_text_category);
        assertEquals(AppConst.TAG_DE[0], category.getText().toString());
        assertEquals(activity.getResources().getIntArray(R.array.category_color)[0], category.getCurrentTextColor());
    }

    @Test
    public void eachSectionAsksForItsCategoryAndLabelsItsRows() throws Exception {
        int[] colors = RuntimeEnvironment.getApplication().getResources().getIntArray(R.array.category_color);
        assertEquals(6, colors.length);
        for (int section = 1; section < 6; section++) {
            // Each pass enqueues a fresh response and launches a new activity, so takeRequest
            // below reads that pass's own request.
            enqueueArticles(2);
            RecyclerView list = launch(section);

            assertEquals(AppConst.TAG_Category[section], server.takeRequest().getRequestUrl().queryParameter("category"));
            assertEquals(2, rows(list));
            // The label is found by its text rather than by view id.
            TextView category = label(list.findViewHolderForAdapterPosition(1).itemView, AppConst.TAG_DE[section]);
            assertEquals("section " + section, colors[section], category.getCurrentTextColor());
            if (section == 4) {
                assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
                assertEquals(LinearLayoutManager.VERTICAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
            } else {
                assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            }
        }
    }

    @Test
    public void aFailedRequestLeavesTheListEmptyAndTheScreenUp() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(401));
        // rows() gives 0 whether the adapter was never set or was set empty, so either outcome
        // passes.
        assertEquals(0, rows(launch(0)));
        assertFalse(activity.isFinishing());

        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        assertEquals(0, rows(launch(2)));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void appConstRules() {
        // getDate keeps the hours and minutes of the ISO-8601 time and drops the seconds.
        assertEquals("09:41", AppConst.getDate("2026-12-18T09:41:07Z"));
        Set<String> keys = new HashSet<>();
        // With 200 draws, a key drawn one time in three would be missed with chance about
        // 3·(2/3)^200, near 2 in 10^35, so the set should hold all three.
        for (int i = 0; i < 200; i++) {
            keys.add(AppConst.getRandomApi());
        }
        assertEquals(new HashSet<>(Arrays.asList(AppConst.API1, AppConst.API2, AppConst.API3)), keys);
    }
}
