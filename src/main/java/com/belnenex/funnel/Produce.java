/*
 * Fourth funnel screen: a progress bar is shown for a fixed wait and then swapped for the next
 * button. Its click passes a Finished intent to Symphony.displayLargeAd, and small_space receives
 * a Symphony.displaySmallAd.
 */
package com.belnenex.funnel;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.belnenex.R;
import com.belnenex.orchestra.Symphony;

public class Produce extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.funnel_produce);

        ImageView next = findViewById(R.id.next);
        ProgressBar loading = findViewById(R.id.loading);

        next.setOnClickListener(view -> Symphony.displayLargeAd(this, new Intent(this, Finished.class)));

        LinearLayout smallSpace = findViewById(R.id.small_space);
        Symphony.displaySmallAd(smallSpace);

        // Swaps the progress bar for the next button after four seconds
        CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // CountDownTimer posts its callbacks to the looper of the thread that created it,
                // here the main thread, so these views can be changed directly.
                loading.setVisibility(View.GONE);
                next.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }
}
