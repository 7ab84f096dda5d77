/*
 * Shows the page at the "url" intent extra full-screen and in landscape inside a WebView with
 * JavaScript, DOM storage, pop-up windows and autoplay turned on. onCreate reads the extras,
 * builds an HTTP data source factory whose user agent comes from getUserAgent, sets up the WebView
 * and loads the page. Back presses go through closePlayer, which closes the activity only on a
 * second press within two seconds.
 */
package com.belnenex.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belnenex.R;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Log;
import com.google.android.material.snackbar.Snackbar;

public class EmbeddedPlayer extends AppCompatActivity {
    private static final String TAG = "ActivityEmbeddedPlayer";
    RelativeLayout parent_view;
    String video_url, user_agent;
    private DefaultDataSource.Factory dataSourceFactory;
    WebView embeddedWebView;
    /**
     * Time in milliseconds of the last back press that showed the hint. Starting at 0 means the
     * first press always shows the hint, because the current time minus 0 is far above 2000.
     */
    private long exitTime = 0;

    @SuppressLint({"SourceLockedOrientationActivity", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_embedded);
        // Bar colours are changed only on Android O and later; older versions keep the theme's
        // bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Intent intent = getIntent();
        video_url = intent.getStringExtra("url");
        user_agent = intent.getStringExtra("user_agent");
        parent_view = findViewById(R.id.parent_view);
        // Cross-protocol redirects let the source follow http to https hops. The user agent comes
        // from getUserAgent, not from the user_agent extra.
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true).setUserAgent(getUserAgent());
        dataSourceFactory = new DefaultDataSource.Factory(getApplicationContext(), httpDataSourceFactory);
        Log.d(TAG, "user agent : " + getUserAgent());

        embeddedWebView = findViewById(R.id.embeddedWebView);
        embeddedWebView.setFocusableInTouchMode(false);
        embeddedWebView.setFocusable(false);
        WebSettings webSettings = embeddedWebView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Lets embedded media start playing without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        embeddedWebView.loadUrl(video_url);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // a browser.
        embeddedWebView.setWebViewClient(new WebViewClient());

    }

    @Override
    public void onBackPressed() {
        closePlayer();
    }

    /**
     * Builds a Dalvik-style agent such as "Dalvik/2.1.0 (Linux; U; Android 13; Pixel 7
     * Build/TQ3A)". An empty release becomes "1.0", the model is added only when the codename is
     * "REL", and an empty build ID drops the " Build/" part.
     */
    private String getUserAgent() {
        StringBuilder result = new StringBuilder(64);
        result.append("Dalvik/");
        result.append(System.getProperty("java.vm.version"));
        result.append(" (Linux; U; Android ");

        String version = Build.VERSION.RELEASE;
        result.append(version.length() > 0 ? version : "1.0");

        if ("REL".equals(Build.VERSION.CODENAME)) {
            String model = Build.MODEL;
            if (model.length() > 0) {
                result.append("; ");
                result.append(model);
            }
        }

        String id = Build.ID;
        if (id.length() > 0) {
            result.append(" Build/");
            result.append(id);
        }

        result.append(")");
        return result.toString();

    }

    public void closePlayer() {
        // Example: a hint at t=10000 followed by a press at 11500 gives a gap of 1500, which is
        // not above 2000, so the activity finishes. A press at 12500 instead gives 2500, so the
        // hint shows again and the timer restarts.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Snackbar.make(parent_view, getString(R.string.press_again_to_close_player), Snackbar.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

}
