/*
 * Lists the keys of a catalog JSON object through CatalogController. The object comes from the
 * "modules" extra when a nested catalog is opened, or from Symphony.catalog otherwise. Medium,
 * small and forward ads are requested on create, and a backward ad after back.
 */
package com.belnenex.views;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnenex.R;
import com.belnenex.orchestra.Symphony;

import org.json.JSONException;
import org.json.JSONObject;

public class CatalogView extends AppCompatActivity
{
	private JSONObject modules;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_catalog);

		// Starting from an empty object means the adapter always gets a non-null object, even when
		// parsing fails or no catalog is available.
		modules = new JSONObject();
		LinearLayout noContentLayout = findViewById(R.id.noContent);
		RecyclerView recyclerView = findViewById(R.id.recycler);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));

		// The extra takes precedence over Symphony.catalog, used only when it is non-null and
		// non-empty, and otherwise the no-content view is shown. A malformed extra leaves the list
		// empty without that view.
		if (getIntent().getStringExtra("modules") != null)
		{
			try
			{
				modules = new JSONObject(getIntent().getStringExtra("modules"));
			}
			catch (JSONException ex)
			{
				ex.printStackTrace();
			}
		}
		else if (Symphony.catalog != null && Symphony.catalog.length() != 0) modules = Symphony.catalog;
		else noContentLayout.setVisibility(View.VISIBLE);
		recyclerView.setAdapter(new CatalogController(modules));
		Symphony.displayMediumAd(findViewById(R.id.medium_space));
		Symphony.displaySmallAd(findViewById(R.id.small_space));
		Symphony.displayForwardAd(this);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		Symphony.displayBackwardAd(this);
	}
}
