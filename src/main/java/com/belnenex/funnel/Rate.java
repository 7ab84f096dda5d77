/*
 * Third funnel screen: the next image passes a Produce intent to Symphony.displayLargeAd. The rate
 * image opens the app's Play Store listing as a plain ACTION_VIEW link without advancing the
 * funnel, and small_space receives a Symphony.displaySmallAd.
 */
package com.belnenex.funnel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.belnenex.R;
import com.belnenex.orchestra.Symphony;

public class Rate extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.funnel_rate);

        ImageView next = findViewById(R.id.next);
        ImageView rate = findViewById(R.id.rate);

        next.setOnClickListener(view -> Symphony.displayLargeAd(this, new Intent(this, Produce.class)));

        rate.setOnClickListener(view -> {
            // Built from getPackageName(), so it follows the application id, e.g.
            // "...details?id=after.school.dal", not the Java package com.belnenex.
            String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
            // ACTION_VIEW on an https URI lets the system choose a handler, such as the Play Store
            // app or a browser.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        });

        LinearLayout smallSpace = findViewById(R.id.small_space);
        Symphony.displaySmallAd(smallSpace);
    }
}
