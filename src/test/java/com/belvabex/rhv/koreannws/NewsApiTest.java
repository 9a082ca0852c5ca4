package com.belvabex.rhv.koreannws;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The screens' tests run against okhttp's MockWebServer, which the "newsapi.url" setting names. */
@RunWith(RobolectricTestRunner.class)
public abstract class NewsApiTest {

    protected final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws IOException {
        server.start();
        System.setProperty("newsapi.url", server.url("/v2/").toString());
        // The host creates the manifest's providers; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.belvabex.rhv.koreannws.com.squareup.picasso");
    }

    @After
    public void stopServer() throws IOException {
        System.clearProperty("newsapi.url");
        server.shutdown();
    }

    /** Answers the next request with n articles: "Title i" from "Source i", published at 09:1i. */
    protected void enqueueArticles(int n) {
        StringBuilder json = new StringBuilder("{\"status\":\"ok\",\"totalResults\":" + n + ",\"articles\":[");
        for (int i = 0; i < n; i++) {
            json.append(i == 0 ? "" : ",").append("{\"source\":{\"id\":null,\"name\":\"Source ").append(i)
                    .append("\"},\"title\":\"Title ").append(i).append("\",\"url\":\"https://news.test/").append(i)
                    .append("\",\"urlToImage\":null,\"publishedAt\":\"2026-12-18T09:1").append(i).append(":00Z\"}");
        }
        server.enqueue(new MockResponse().setBody(json.append("]}").toString()));
    }

    /** Lets the screen's request come back (up to five seconds) and lays the list out. */
    protected static void settle(RecyclerView list) throws InterruptedException {
        for (int i = 0; i < 250 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static TextView text(RecyclerView list, int row, int id) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }
}
