/*
 * Loads YouTube's embed page for the id in the "id" extra into a WebView, with JavaScript turned
 * on so the embedded player can run.
 */
package com.belnenex.views;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.belnenex.R;

/**
 * Plays the YouTube video whose id comes in the "id" extra, in YouTube's embed page.
 */
public class YoutubePlayer extends AppCompatActivity {
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);

        WebView youtubeView = findViewById(R.id.youtube_view);
        youtubeView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links followed inside the page in this WebView instead of
        // passing them to another app.
        youtubeView.setWebViewClient(new WebViewClient());
        youtubeView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("id"));
    }
}
