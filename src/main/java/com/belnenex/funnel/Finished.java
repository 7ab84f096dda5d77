/*
 * Final funnel screen: it records in the private "prefs" file that the funnel has been completed.
 * Its next image passes a BeginView intent to Symphony.displayLargeAd, and small_space receives a
 * Symphony.displaySmallAd.
 */
package com.belnenex.funnel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.belnenex.R;
import com.belnenex.orchestra.Symphony;
import com.belnenex.views.BeginView;

public class Finished extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.funnel_finished);

        // Marks funnel as finished
        SharedPreferences sharedPreferences = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so onCreate is not blocked.
        sharedPreferences.edit().putBoolean("funnel_finished", true).apply();

        ImageView next = findViewById(R.id.next);

        next.setOnClickListener(view -> Symphony.displayLargeAd(this, new Intent(this, BeginView.class)));

        LinearLayout smallSpace = findViewById(R.id.small_space);
        Symphony.displaySmallAd(smallSpace);
    }
}
