/*
 * Second funnel screen: either the male or the female image leads on to Rate through
 * Symphony.displayLargeAd, and small_space receives a Symphony.displaySmallAd.
 */
package com.belnenex.funnel;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.belnenex.R;
import com.belnenex.orchestra.Symphony;

public class Gender extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.funnel_gender);

        ImageView male = findViewById(R.id.male);
        ImageView female = findViewById(R.id.female);

        // Both listeners build the same Rate intent and neither records which image was pressed,
        // so Rate receives no extras either way.
        male.setOnClickListener(view -> Symphony.displayLargeAd(this, new Intent(this, Rate.class)));
        female.setOnClickListener(view -> Symphony.displayLargeAd(this, new Intent(this, Rate.class)));

        LinearLayout smallSpace = findViewById(R.id.small_space);
        Symphony.displaySmallAd(smallSpace);
    }
}
