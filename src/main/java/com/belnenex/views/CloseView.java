/*
 * Closing screen with small and medium ads and an optional Telegram link. Pressing back opens a
 * dialog offering exit, rate or home, instead of leaving the screen.
 */
package com.belnenex.views;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belnenex.R;
import com.belnenex.funnel.Started;
import com.belnenex.orchestra.JsonTools;
import com.belnenex.orchestra.StartIoPlatform;
import com.belnenex.orchestra.Symphony;
import com.belnenex.orchestra.Tools;

public class CloseView extends AppCompatActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_close);
		Symphony.displaySmallAd(findViewById(R.id.small_space));
		Symphony.displayMediumAd(findViewById(R.id.medium_space));
		Symphony.displayForwardAd(this);
		ImageView telegramView = findViewById(R.id.telegram);
		if (!JsonTools.strFromObj("telegram", JsonTools.objFromObj("settings", Symphony.config)).isEmpty())
		{
			Intent telegram = new Intent(Intent.ACTION_VIEW, Uri.parse(JsonTools.strFromObj("telegram", JsonTools.objFromObj("settings", Symphony.config))));
			if (Tools.isAppInstalled(this, "org.telegram.messenger"))
				telegram.setPackage("org.telegram.messenger");
			telegramView.setOnClickListener(v -> startActivity(telegram));
		}
		else telegramView.setVisibility(View.GONE);
	}

	/**
	 * super.onBackPressed is not called, so the activity stays open until a dialog button acts.
	 */
	@Override
	public void onBackPressed()
	{
		Dialog dialog = new Dialog(this, R.style.Dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_close);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// Touching outside the dialog dismisses it and leaves the user on this screen.
		dialog.setCanceledOnTouchOutside(true);

		TextView exitButton = dialog.findViewById(R.id.exit);
		TextView rateButton = dialog.findViewById(R.id.rate);
		TextView homeButton = dialog.findViewById(R.id.home);

		exitButton.setOnClickListener(v -> {
			StartIoPlatform.showExit(CloseView.this);
			// Requests the Start.io exit ad, then closes this activity and those below it in the
			// task that share its affinity.
			finishAffinity();
		});
		rateButton.setOnClickListener(v -> {
			// Opens this app's Play Store listing through an ACTION_VIEW intent built from the
			// package name.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
		});

		homeButton.setOnClickListener(v -> {
			// Home leads to Started only while the funnel setting is on and the "funnel_finished"
			// preference is still false; otherwise it leads to BeginView.
			if (JsonTools.boolFromObj("funnel", JsonTools.objFromObj("settings", Symphony.config)) &&
				!CloseView.this.getSharedPreferences("prefs", MODE_PRIVATE).getBoolean("funnel_finished", false))
			{
				Symphony.displayLargeAd(CloseView.this, new Intent(CloseView.this, Started.class));
			}
			else Symphony.displayLargeAd(CloseView.this, new Intent(CloseView.this, BeginView.class));
		});
		// This medium ad slot belongs to the dialog's own layout, not the activity's.
		Symphony.displayMediumAd(dialog.findViewById(R.id.medium_space));
		dialog.show();
	}
}
