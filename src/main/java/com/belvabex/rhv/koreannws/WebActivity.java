/*
 * Opens a page in a WebView, taking the toolbar title and URL from the intent extras under
 * AppConst.TAG_NAME and AppConst.TAG_URL. MyWebViewClients keeps http, https and YouTube links
 * inside the WebView and sends other URL schemes to an external app through ACTION_VIEW. It shows
 * the progress bar from page start until the page finishes or an error arrives. The back key walks
 * the WebView history before leaving, the toolbar image closes the screen and the refresh menu
 * item reloads the page, while the WebView is paused and resumed together with the activity.
 */
package com.belvabex.rhv.koreannws;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belvabex.rhv.koreannws.helper.bd.AppConst;

public class WebActivity extends AppCompatActivity {
    private WebView webView;
    private ProgressBar progressBar;
    private Toolbar toolbar;
    private TextView textView;
    private String tag_url;
    private ImageView image;
    public static String TAG = "DRG";
    /**
     * Set when a YouTube link is loaded and cleared in onPause.
     */
    private boolean isShowWebView = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // init must run before the toolbar, title and click listener below use the views it finds.
        init();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Intent intent = getIntent();
        textView.setText(intent.getStringExtra(AppConst.TAG_NAME));
        tag_url = intent.getStringExtra(AppConst.TAG_URL);

        backList();
        setWebView();
    }

    private void init() {
        webView = findViewById(R.id.WebView);
        progressBar = findViewById(R.id.progressbar);
        toolbar = findViewById(R.id.web_toolbar);
        textView = findViewById(R.id.web_content_title);
        image = findViewById(R.id.webActivity_back);
    }

    private void setWebView() {
        WebSettings setting = webView.getSettings();
        // JavaScript is enabled, and the wide viewport with overview mode makes the page start
        // zoomed out to fit the screen width.
        setting.setJavaScriptEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new MyWebViewClients());
        webView.loadUrl(tag_url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history while there is any; with no history left, the key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_web, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After reloading, the method still returns the superclass result instead of consuming the
        // selection.
        if (item.getItemId() == R.id.menu_web_refresh) {
            webView.reload();
        }

        return super.onOptionsItemSelected(item);
    }

    private class MyWebViewClients extends WebViewClient {

        /**
         * This overload serves API levels below 24, and the WebResourceRequest overload below is
         * used from 24 on. Both go through handlerUri, so a link gets the same decision on every
         * level.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG, "shouldOverrideUrlLoading " +url.toLowerCase());
            return handlerUri(url);
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Log.e(TAG, "shouldOverrideUrlLoading N" +request.getUrl().getPath());
            return handlerUri(request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.e(TAG, "shouldOverrideUrlLoading N" +url);
            // The bar appears at each page start and is hidden again in onPageFinished or
            // onReceivedError.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        /**
         * The error is only logged, and hiding the bar keeps a failed load from leaving it
         * spinning.
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Log.d("ERROR", " --- r " + request.toString());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                Log.d("ERROR"," --- er "+error.getErrorCode());
            }
            progressBar.setVisibility(View.GONE);
        }

        /**
         * Returns false to let the WebView load the URL and true once another app has taken it.
         * The checks run in order: a URL containing youtube.com stays inside and sets
         * isShowWebView, then http and https stay inside, and anything else, such as a tel: or
         * mailto: link, is offered to an external activity.
         */
        private boolean handlerUri(String uri) {
            if (uri.contains("youtube.com")) {
                isShowWebView = true;
                return false;
            }
            if (uri.startsWith("http://") || uri.startsWith("https://")) return false;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app takes the link, so the WebView loads it itself.
                return false;
            }
            return true;
        }
    }

    private void backList() {
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "Pause");
        // Pauses the WebView's processing while the activity is in the background, and onResume
        // restarts it.
        webView.onPause();
        isShowWebView = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "Resume");
        webView.onResume();
    }
}
