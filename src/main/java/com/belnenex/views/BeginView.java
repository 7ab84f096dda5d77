package com.belnenex.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.belnenex.R;
import com.belnenex.orchestra.Symphony;

/**
 * Home screen: start leads through a large ad to the catalog of Symphony.catalog.
 */
public class BeginView extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // As in Started, the other screen LauncherView opens: sets up the ad networks and the
        // open-ad watcher before this screen asks for ads.
        Symphony.initialize(this);

        setContentView(R.layout.view_start);

        Button start = findViewById(R.id.start);
        start.setOnClickListener(view -> Symphony.displayLargeAd(this, new Intent(this, CatalogView.class)));
    }

    @Override
    public void onBackPressed() {
        Symphony.displayLargeAd(this, new Intent(this, CloseView.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }
}
