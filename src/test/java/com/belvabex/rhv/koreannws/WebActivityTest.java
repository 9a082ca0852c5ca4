/*
 * Tests the article page screen, which takes the page address from the "URL123" extra and the
 * source name from "NS3" and shows the page in a WebView. The tests drive its WebViewClient
 * directly through the Robolectric shadow: the progress bar follows page start, finish and error,
 * http links stay in the view, and other schemes go out as an ACTION_VIEW intent. open() builds a
 * new activity each time and keeps its WebView.
 */
package com.belvabex.rhv.koreannws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

public class WebActivityTest extends NewsApiTest {

    private WebActivity activity;
    private WebView webView;

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.WebView);
    }

    private void open(String url, String source) {
        open(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("URL123", url).putExtra("NS3", source));
    }

    @Test
    public void aTapOnAnArticleOpensItsPageWithItsSourceName() throws Exception {
        enqueueArticles(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("NS3", 0);
        RecyclerView list = Robolectric.buildActivity(MainActivity.class, intent).setup().get()
                .findViewById(R.id.main_content_one_recyler);
        settle(list);

        // A tap on the whole row, not on a child view, opens the article; row 1 is the second
        // enqueued article.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://news.test/1", started.getStringExtra("URL123"));
        assertEquals("Source 1", started.getStringExtra("NS3"));

        // The started intent is reused as is, so the page screen gets exactly the extras the list
        // put in it.
        open(started);
        // The shadow records the last address passed to loadUrl.
        assertEquals("https://news.test/1", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("Source 1", ((TextView) activity.findViewById(R.id.web_content_title)).getText().toString());
    }

    @Test
    public void theProgressBarShowsWhileAPageLoadsAndLinksStayInTheView() {
        open("https://news.test/a", "Source");
        View progress = activity.findViewById(R.id.progressbar);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        client.onPageStarted(webView, "https://news.test/a", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onPageFinished(webView, "https://news.test/a");
        assertEquals(View.GONE, progress.getVisibility());

        client.onPageStarted(webView, "https://news.test/b", null);
        // No onPageFinished follows here, so the error callback alone must hide the bar.
        client.onReceivedError(webView, new Request(), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "host lookup";
            }
        });
        assertEquals(View.GONE, progress.getVisibility());

        // false means the WebView loads the link itself; both the String and the
        // WebResourceRequest overloads are checked.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://news.test/other"));
        assertFalse(client.shouldOverrideUrlLoading(webView, new Request()));
    }

    @Test
    public void linksToOtherAppsOpenThoseApps() {
        open("https://news.test/a", "Source");
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // tel: and mailto: links are taken over (true) and sent out as a view intent; each started
        // intent is read before the next link.
        for (String link : new String[] {"tel:112", "mailto:desk@news.test"}) {
            assertTrue(client.shouldOverrideUrlLoading(webView, link));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(link, started.getDataString());
        }
    }

    @Test
    public void backStepsThroughHistoryThenLeavesAndRefreshReloads() {
        open("https://news.test/a", "Source");
        ShadowWebView shadow = shadowOf(webView);

        shadowOf(activity).clickMenuItem(R.id.menu_web_refresh);
        assertEquals(1, shadow.getReloadInvocations());

        shadow.setCanGoBack(true);
        // With history, the back key is consumed (true) and steps the WebView back once.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadow.getGoBackInvocations());

        shadow.setCanGoBack(false);
        // Without history, the key must reach the framework's default back handling, which acts on
        // key up after a tracked key down, so both events are sent; goBack stays at one call.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBackPictureClosesTheScreen() {
        open("https://news.test/a", "Source");
        // Clicking the back picture is enough to finish the screen, with no key event involved.
        activity.findViewById(R.id.webActivity_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A main-frame request for another page. */
    private static class Request implements WebResourceRequest {
        public Uri getUrl() {
            return Uri.parse("https://news.test/other");
        }

        public boolean isForMainFrame() {
            return true;
        }

        public boolean isRedirect() {
            return false;
        }

        public boolean hasGesture() {
            return true;
        }

        public String getMethod() {
            return "GET";
        }

        public Map<String, String> getRequestHeaders() {
            return null;
        }
    }
}
