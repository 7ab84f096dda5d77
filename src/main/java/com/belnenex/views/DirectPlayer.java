/*
 * Builds an ExoPlayer when the screen is created, binds it to the layout's player view and plays
 * the "url" extra. The player is kept in a field so onDestroy can release it.
 */
package com.belnenex.views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belnenex.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Plays the stream whose url comes in the "url" extra with ExoPlayer.
 */
public class DirectPlayer extends AppCompatActivity {
    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streaming);

        StyledPlayerView playerView = findViewById(R.id.exoPlayerView);
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(getIntent().getStringExtra("url")));
        // Set before prepare, so playback begins by itself once enough media is buffered.
        player.setPlayWhenReady(true);
        player.prepare();
    }

    @Override
    protected void onDestroy() {
        // Frees the player's resources before the activity is torn down. The player is always
        // built in onCreate, so it is set here.
        player.release();
        super.onDestroy();
    }
}
