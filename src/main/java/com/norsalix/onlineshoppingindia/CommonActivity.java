/*
 * Shows one shop's web page inside an AdvancedWebView, taking the address, action bar title and a
 * store link from the intent extras "page_link", "page_title" and "play_store_link". onCreate sets
 * up the view and loads the page only when a network is connected; otherwise it shows a dialog
 * that either opens system settings or closes the screen. When the user comes back from settings,
 * onResume loads the page if nothing has loaded yet. The shared webViewClient shows the progress
 * bar while a page loads and can hand page_url to an outside app. Back, the home arrow and the
 * store menu item leave the screen or open the store link.
 */
package com.norsalix.onlineshoppingindia;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import im.delight.android.webview.AdvancedWebView;

public class CommonActivity extends AppCompatActivity{
    private AdvancedWebView webView;
    ActionBar actionBar;
    String cachePath;
    ProgressBar progressBar;
    String playStoreLink = "";
    /**
     * Read from the "page_link" extra. The page is first loaded from it, and the web view client
     * later opens this same address in an outside app, not the address that finished or failed.
     */
    String page_url = "";
    String webName = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        page_url = intent.getStringExtra("page_link");
        webName = intent.getStringExtra("page_title");
        playStoreLink = intent.getStringExtra("play_store_link");

        actionBar.setTitle(webName);

        // The cache directory path is handed to the web view's app cache a few lines below.
        cachePath = getApplicationContext().getCacheDir().getAbsolutePath();

        progressBar = findViewById(R.id.pbProcessing);
        int color = getResources().getColor(R.color.colorPrimaryDark);
        // MULTIPLY tints the spinner's indeterminate drawable with colorPrimaryDark.
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        webView = findViewById(R.id.webViewShow);
        // The web view renders on a hardware layer from API 19 (KitKat) and on a software layer
        // below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }
        webView.setClickable(true);
        webView.setFocusableInTouchMode(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even a stale one, and
        // goes to the network only when there is none.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCachePath(cachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.getUseWideViewPort();
        webSettings.setDatabaseEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setEnableSmoothTransition(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // The client is attached only together with a load. Offline, nothing loads here, and
        // onResume is left to load the page after a connection appears.
        if (isNetworkAvailable()) {
            webView.setWebViewClient(webViewClient);
            webView.loadUrl(page_url);
        } else {
            showNoConnectionDialog();
        }
    }

    @Override
    @SuppressLint({ "NewApi", "Override" })
    protected void onResume() {
        super.onResume();
        webView.onResume();
        if (isNetworkAvailable()) {
            // A null URL means nothing has been loaded yet, for example when onCreate found no
            // network. Coming back from the settings screen with a connection then loads the page
            // here.
            if (webView.getUrl() == null) {
                webView.setWebViewClient(webViewClient);
                webView.loadUrl(page_url);
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onPause() {
        // The web view is paused before the activity's own pause runs.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        webView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are also passed to the web view, including the one for request code 0 from the
        // settings screen opened by the dialog.
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.custome_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow and back both finish the screen with the same slide-out animation.
        if (id == android.R.id.home) {
            webView.removeAllViews();
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else if (id == R.id.referralLink) {
            Toast.makeText(getApplicationContext(), "Open With GooglePlay", Toast.LENGTH_SHORT).show();
            // The store link is opened by whatever app handles ACTION_VIEW for that address.
            Uri uri = Uri.parse(playStoreLink);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
        // The result comes from super for every item, including the two handled above, instead of
        // a fixed true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The screen finishes only when webView.onBackPressed() returns true. A false return
        // leaves the activity open on its current page.
        if (webView.onBackPressed()) {
            webView.removeAllViews();
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    /**
     * Both load paths share this client. The progress bar is shown from the start of a page until
     * it finishes or fails.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            Log.d("WebViewClient", "onPageStarted");
            setProgressBarIndeterminateVisibility(true);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("WebViewClient", "shouldOverrideUrlLoading : " + url);
            // Every navigation is loaded in this same view and true is returned, so the WebView's
            // default handling of the link is skipped.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("WebViewClient", "onPageFinished : " + webView.getProgress());
            progressBar.setVisibility(View.GONE);
            // When a page finishes on an address that does not begin with "http", page_url is
            // opened with ACTION_VIEW. The finished address itself is not opened.
            if (!url.startsWith("http")) {
                Uri uri = Uri.parse(page_url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Log.d("WebViewClient", "onReceivedError");
            progressBar.setVisibility(View.GONE);
            // Only a failed page, not one of its images or scripts, is handed to an outside viewer.
            if (request.isForMainFrame()) {
                Uri uri = Uri.parse(page_url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }
    };

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so that case also counts as
        // offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void showNoConnectionDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View promptsView = layoutInflater.inflate(R.layout.no_internet_dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Warning...!");
        alertDialogBuilder.setMessage("Sorry ! Your device do not have Internet Connection. Please Re-Connect your Device.");
        alertDialogBuilder.setView(promptsView);
        // The dialog cannot be dismissed by back or an outside tap, so only its two buttons close
        // it.
        alertDialogBuilder.setCancelable(false);
        final AlertDialog alert = alertDialogBuilder.create();
        final Button subBtn = promptsView.findViewById(R.id.submitDialog);
        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentSettings = new Intent(android.provider.Settings.ACTION_SETTINGS);
                // The settings screen returns through onActivityResult, and the later onResume
                // loads the page if a connection is now available.
                startActivityForResult(intentSettings, 0);
                alert.cancel();
            }
        });
        Button cancelBtn = promptsView.findViewById(R.id.cancelDialog);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the whole screen, not just the dialog.
                finish();
                alert.cancel();
            }
        });
        alert.show();
    }
}
