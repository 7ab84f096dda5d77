/*
 * First funnel screen: it initializes Symphony and waits on a progress bar before revealing next,
 * which passes a Gender intent to Symphony.displayLargeAd. Back presses are routed to CloseView
 * the same way, and small_space receives a Symphony.displaySmallAd.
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
import com.belnenex.views.CloseView;

public class Started extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs before setContentView and before every other Symphony call in this screen, and
        // among the funnel screens only this one calls initialize.
        Symphony.initialize(this);

        setContentView(R.layout.funnel_started);

        ImageView next = findViewById(R.id.next);
        ProgressBar loading = findViewById(R.id.loading);

        next.setOnClickListener(view -> Symphony.displayLargeAd(this, new Intent(this, Gender.class)));

        LinearLayout smallSpace = findViewById(R.id.small_space);
        Symphony.displaySmallAd(smallSpace);

        // Swaps the progress bar for the next button after four seconds
        CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                loading.setVisibility(View.GONE);
                next.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so this method does not finish the activity itself,
        // and FLAG_ACTIVITY_NO_ANIMATION skips the transition into CloseView.
        Symphony.displayLargeAd(this, new Intent(this, CloseView.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }
}
