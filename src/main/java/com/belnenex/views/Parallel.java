/*
 * Lists the subjects from the "subjects" intent extra, a JSON array string, through
 * MechanismController. A link button appears when settings.telegram is set. Ads are shown when the
 * screen opens and when back is pressed.
 */
package com.belnenex.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnenex.R;
import com.belnenex.orchestra.JsonTools;
import com.belnenex.orchestra.Symphony;
import com.belnenex.orchestra.Tools;

import org.json.JSONArray;
import org.json.JSONException;

public class Parallel extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parallel);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        ImageView telegram = findViewById(R.id.telegram);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        try {
            // If the extra is not valid JSON, the exception is logged, no adapter is set and the
            // list stays empty.
            recyclerView.setAdapter(new MechanismController(new JSONArray(getIntent().getStringExtra("subjects"))));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String link = JsonTools.strFromObj("telegram", JsonTools.objFromObj("settings", Symphony.config));
        if (!link.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // When the Telegram app is installed the link opens there; otherwise any app that
            // handles the link may open it.
            if (Tools.isAppInstalled(Parallel.this, "org.telegram.messenger")) {
                intent.setPackage("org.telegram.messenger");
            }
            telegram.setOnClickListener(v -> startActivity(intent));
        } else {
            // With no link configured, the button is hidden.
            telegram.setVisibility(View.GONE);
        }

        Symphony.displaySmallAd(findViewById(R.id.gallery_small_space));
        Symphony.displaySmallAd(findViewById(R.id.small_space));
        Symphony.displayForwardAd(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super has already started finishing, with this activity as the ad's context.
        Symphony.displayBackwardAd(Parallel.this);
    }
}
