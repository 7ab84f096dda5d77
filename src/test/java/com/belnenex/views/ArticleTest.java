/*
 * Tests ArticleView, which gets its subject as a JSON string in the "subject" extra, and the
 * players its image starts. The source field picks the player: youtube starts YoutubePlayer,
 * direct starts DirectPlayer and vimeo starts EmbeddedPlayer, each given the stream field. Each
 * player is then opened from the recorded intent to check what it loads. A final test checks how
 * EmbeddedPlayer handles back.
 */
package com.belnenex.views;

import static com.belnenex.Screens.follow;
import static com.belnenex.Screens.idle;
import static com.belnenex.Screens.open;
import static com.belnenex.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.belnenex.R;
import com.belnenex.Screens;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The article of a subject and the players it starts. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    @Before
    public void setUp() throws Exception {
        Screens.start("{}", "{}");
    }

    private static ArticleView article(String subject) {
        // Test subjects are written with ' and swapped to " before the extra is set, as
        // Screens.json does for configs.
        return open(ArticleView.class, new Intent().putExtra("subject", subject.replace('\'', '"')));
    }

    /** Clicks the image of an article with that stream and source, and opens the player started. */
    private static Activity play(String stream, String source) throws Exception {
        // Only these fields are set; follow fails the test if the click started no screen.
        article("{'title':'T','image':'http://localhost/i.png','stream':'" + stream + "','source':'" + source + "'}")
                .findViewById(R.id.subject_image).performClick();
        return follow();
    }

    @Test
    public void showsTitleImageAndOneSectionPerEntry() {
        ArticleView page = article("{'title':'Fractions','image':'http://localhost/f.png','article':["
                + "{'heading':'Halves','figure':'','paragraph':'One of two.'},{'heading':'','figure':'','paragraph':'More.'}]}");
        assertEquals("Fractions", ((TextView) page.findViewById(R.id.subject_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.subject_image).getVisibility());
        // With no stream the play mark is hidden while the image stays visible.
        assertEquals(View.GONE, page.findViewById(R.id.subject_play).getVisibility());
        ViewGroup sections = page.findViewById(R.id.subject_article);
        // One section view is added for each entry of the article array, in order.
        assertEquals(2, sections.getChildCount());
        assertEquals("One of two.", ((TextView) sections.getChildAt(0).findViewById(R.id.article_section_paragraph)).getText().toString());
        // An empty heading hides that section's heading view.
        assertEquals(View.GONE, sections.getChildAt(1).findViewById(R.id.article_section_heading).getVisibility());

        ArticleView plain = article("{'title':'No image'}");
        // Without an image field the image view is hidden.
        assertEquals(View.GONE, plain.findViewById(R.id.subject_image).getVisibility());
    }

    @Test
    public void aStreamStartsThePlayerOfItsSource() throws Exception {
        // A stream field is what makes the play mark visible.
        assertEquals(View.VISIBLE, article("{'stream':'s','source':'youtube'}").findViewById(R.id.subject_play).getVisibility());

        Activity youtube = play("dQw4w9WgXcQ", "youtube");
        assertEquals(YoutubePlayer.class, youtube.getClass());
        assertEquals("https://www.youtube.com/embed/dQw4w9WgXcQ",
                shadowOf((WebView) youtube.findViewById(R.id.youtube_view)).getLastLoadedUrl());

        Activity direct = play("http://localhost/stream.mp4", "direct");
        assertEquals(DirectPlayer.class, direct.getClass());
        // The current media item holds the uri the player was given, so this checks that the url
        // extra reached ExoPlayer unchanged.
        assertEquals("http://localhost/stream.mp4", ((StyledPlayerView) direct.findViewById(R.id.exoPlayerView))
                .getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());

        Activity embedded = play("http://localhost/page.html", "vimeo");
        assertEquals(EmbeddedPlayer.class, embedded.getClass());
        assertEquals("http://localhost/page.html",
                shadowOf((WebView) embedded.findViewById(R.id.embeddedWebView)).getLastLoadedUrl());
    }

    @Test
    public void withoutANetworkAToastSaysSo() {
        ArticleView page = article("{'stream':'s','source':'youtube'}");
        // Leaves the connectivity manager with no networks, so the click must not start a player.
        shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        page.findViewById(R.id.subject_image).performClick();
        assertNull(started());
        // A toast with the connection string is shown instead.
        assertEquals(page.getString(R.string.str_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEmbeddedPlayerClosesOnASecondBackWithinTwoSeconds() {
        EmbeddedPlayer player = open(EmbeddedPlayer.class, new Intent().putExtra("url", "http://localhost/p.html"));
        player.onBackPressed();
        // Idling runs the posted work that puts the snackbar on screen.
        idle();
        assertFalse(player.isFinishing());
        // The snackbar stands beside the player's own layout.
        assertEquals(2, ((ViewGroup) player.findViewById(android.R.id.content)).getChildCount());
        // The second back within two seconds finishes the player.
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
