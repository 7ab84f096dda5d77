/*
 * Shows a screen whose one button opens the update link from Symphony.config with an ACTION_VIEW
 * intent, which the system hands to an app that can show it.
 */
package com.belnenex.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.belnenex.R;
import com.belnenex.orchestra.JsonTools;
import com.belnenex.orchestra.Symphony;

/**
 * Shown instead of the app while settings.update holds a link; the button opens that link.
 */
public class UpdateView extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_update);

        Button getItOn = findViewById(R.id.getItOn);
        // The link is read on each click, not at creation. JsonTools turns a missing settings
        // object or update key into an empty string rather than throwing.
        getItOn.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(JsonTools.strFromObj("update", JsonTools.objFromObj("settings", Symphony.config))))));
    }
}
