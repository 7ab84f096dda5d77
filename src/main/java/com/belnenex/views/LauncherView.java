/*
 * Startup screen that fetches the remote config, decodes it with Tools.decode and stores its "x"
 * and "y" objects in Symphony.config and Symphony.catalog. It then opens UpdateView, Started or
 * BeginView and finishes itself. If the request fails or the reply can't be parsed, a retry view
 * appears, and tapping it sends the request again. Back presses are ignored.
 */
package com.belnenex.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.belnenex.R;
import com.belnenex.funnel.Started;
import com.belnenex.orchestra.JsonTools;
import com.belnenex.orchestra.Symphony;
import com.belnenex.orchestra.Tools;

import org.json.JSONObject;

public class LauncherView extends AppCompatActivity {

    private LinearLayout is_loading;
    private LinearLayout try_again;
    private RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_opener);
        Tools.hideSystemUI(this);
        is_loading = findViewById(R.id.loading);
        try_again = findViewById(R.id.retry);

        // Retrying goes through the same requestConfig as the first attempt.
        try_again.setOnClickListener(view -> requestConfig());
        requestConfig();
    }

    private void requestConfig() {
        // Each attempt resets the screen to the loading state.
        try_again.setVisibility(View.GONE);
        is_loading.setVisibility(View.VISIBLE);

        // The system property config.server, when set, points the app at another config server
        // (the stand-in in stubs/); unset, as on a phone, the built-in address is used.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, System.getProperty("config.server", Tools.decode(Symphony.API)) + "?id=" + getPackageName(), response -> {
            try {
                // The body is decoded before JSON parsing. Any exception in this block, including
                // a bad decode, falls to the catch and shows the retry view.
                JSONObject res = new JSONObject(Tools.decode(response));
                Symphony.config = res.optJSONObject("x");
                Symphony.catalog = res.optJSONObject("y");
                String update = JsonTools.strFromObj("update", JsonTools.objFromObj("settings", Symphony.config));
                // A non-empty settings.update wins over the funnel check.
                if (!update.isEmpty()) {
                    startActivity(new Intent(getApplicationContext(), UpdateView.class));
                } else {
                    // check funnel
                    if (JsonTools.boolFromObj("funnel", JsonTools.objFromObj("settings", Symphony.config)) && !getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("funnel_finished", false)) {
                        startActivity(new Intent(getApplicationContext(), Started.class));
                    } else {
                        // Reached when settings.funnel is false, or when the "funnel_finished"
                        // preference is already true.
                        startActivity(new Intent(getApplicationContext(), BeginView.class));
                    }
                }
                // Runs only on success, so back from the next screen never returns here.
                finish();
            } catch (Exception e) {
                try_again.setVisibility(View.VISIBLE);
                is_loading.setVisibility(View.GONE);
            }

        }, error -> {
            try_again.setVisibility(View.VISIBLE);
            is_loading.setVisibility(View.GONE);
        });
        // The queue is created once and reused across retries. onDestroy stops it.
        if (queue == null) queue = Volley.newRequestQueue(LauncherView.this);
        queue.add(stringRequest);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (queue != null) queue.stop();
    }

    /**
     * Left empty so back does nothing while the config loads.
     */
    @Override
    public void onBackPressed() {

    }
}
