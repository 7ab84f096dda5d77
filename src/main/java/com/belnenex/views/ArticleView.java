/*
 * Shows one subject passed as a JSON string in the "subject" extra: its title, an optional image,
 * an optional play action, and ArticleSection views built from its "article" array. startPlayer
 * picks a player activity from the source name and routes the launch through
 * Symphony.displayLargeAd, which receives the intent. Ads are requested for the medium and small
 * slots, plus a forward ad on create and a backward ad after back. A Telegram link from the
 * settings config is wired to an icon when present.
 */
package com.belnenex.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belnenex.R;
import com.belnenex.orchestra.JsonTools;
import com.belnenex.orchestra.Symphony;
import com.belnenex.orchestra.Tools;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleView extends AppCompatActivity
{
	/**
	 * Without a network it only shows a toast. With one, it builds the player intent and hands it
	 * to displayLargeAd instead of starting it here.
	 */
	public static void startPlayer(Context context, String media, String source)
	{
		if (Tools.isNetworkAvailable(context))
		{
			Intent intent;

			switch (source)
			{
				case "youtube":
					// The YouTube player receives the media as an "id" extra; the other players
					// read it as a "url" extra.
					intent = new Intent(context, YoutubePlayer.class);
					intent.putExtra("id", media);
					break;
				case "direct":
					intent = new Intent(context, DirectPlayer.class);
					intent.putExtra("url", media);
					break;
				// Unknown sources are played through the embedded player
				case "embedded":
				default:
					intent = new Intent(context, EmbeddedPlayer.class);
					intent.putExtra("url", media);
					break;
			}
			Symphony.displayLargeAd(context, intent);
		}
		else Toast.makeText(context, context.getResources().getString(R.string.str_connection), Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_article);

		TextView titleView = findViewById(R.id.subject_title);
		ImageView imageView = findViewById(R.id.subject_image);
		ImageView playView = findViewById(R.id.subject_play);
		LinearLayout articleLayout = findViewById(R.id.subject_article);
		ImageView telegramView = findViewById(R.id.telegram);

		try
		{
			// A malformed extra throws JSONException, which skips the rest of this block. The ad
			// and Telegram setup below still runs.
			JSONObject data = new JSONObject(getIntent().getStringExtra("subject"));
			titleView.setText(data.optString("title"));
			if (!data.optString("image").isEmpty())
				Picasso.get().load(data.optString("image")).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imageView);
			else imageView.setVisibility(View.GONE);
			if (!data.optString("stream").isEmpty())
			{
				playView.setVisibility(View.VISIBLE);
				// The click listener sits on the image view, not on the play icon.
				imageView.setOnClickListener(v -> {
					startPlayer(this, data.optString("stream"), data.optString("source"));
				});
			}
			else playView.setVisibility(View.GONE);
			JSONArray article = data.optJSONArray("article");
			// A missing article array gives a loop bound of zero, so no sections are added.
			for (int i = 0; i < (article != null ? article.length() : 0); i++)
			{
				articleLayout.addView(new ArticleSection(this,
					article.optJSONObject(i).optString("heading"),
					article.optJSONObject(i).optString("figure"),
					article.optJSONObject(i).optString("paragraph")
				));
			}
		}
		catch (JSONException ex)
		{
			ex.printStackTrace();
		}
		Symphony.displayMediumAd(findViewById(R.id.medium_space));
		Symphony.displaySmallAd(findViewById(R.id.small_space));
		Symphony.displayForwardAd(this);
		if (!JsonTools.strFromObj("telegram", JsonTools.objFromObj("settings", Symphony.config)).isEmpty())
		{
			Intent telegram = new Intent(Intent.ACTION_VIEW, Uri.parse(JsonTools.strFromObj("telegram", JsonTools.objFromObj("settings", Symphony.config))));
			// When the Telegram app is installed, the link opens directly in it; otherwise the
			// system picks a handler for the URI.
			if (Tools.isAppInstalled(this, "org.telegram.messenger"))
				telegram.setPackage("org.telegram.messenger");
			telegramView.setOnClickListener(v -> startActivity(telegram));
		}
		else telegramView.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed()
	{
		// The back press is handled first, then the backward ad is requested.
		super.onBackPressed();
		Symphony.displayBackwardAd(this);
	}
}
