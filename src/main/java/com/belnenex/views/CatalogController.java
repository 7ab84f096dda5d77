/*
 * Adapts a JSONObject into a list in which each row shows one key, in the order names() returns
 * them. Tapping a row looks up that key's value. A nested object opens another CatalogView, and a
 * non-empty array opens Parallel with the subjects. An empty array goes through displayLargeAd
 * with a null intent; any other value type does nothing.
 */
package com.belnenex.views;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belnenex.R;
import com.belnenex.orchestra.Symphony;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class CatalogController extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	public static final int ITEM_VIEW_TYPE = 1;
	private final JSONObject entry;

	public CatalogController(JSONObject content)
	{
		entry = content;
		// Stable ids equal positions, which holds only while the object is not modified after the
		// adapter is built.
		setHasStableIds(true);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		CardView v = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.board_catalog, parent, false);
		return new ItemHolder(v);
	}

	/**
	 * names() is rebuilt on every bind. It is null only for an empty object, but then getItemCount
	 * is zero and no bind happens.
	 */
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		((ItemHolder) holder).textView.setText(Objects.requireNonNull(entry.names()).optString(position));
	}

	@Override
	public int getItemCount()
	{
		return entry.length();
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	class ItemHolder extends RecyclerView.ViewHolder
	{
		TextView textView;

		ItemHolder(CardView view)
		{
			super(view);
			textView = view.findViewById(R.id.guide_item_text);
			// Objects open a nested catalog, arrays open the list of subjects
			view.setOnClickListener(v -> {
				// The position is read at click time, so the key matches the row's current place
				// in the list.
				Object entity = entry.opt(Objects.requireNonNull(entry.names()).optString(getAbsoluteAdapterPosition()));
				if (entity instanceof JSONObject)
					Symphony.displayLargeAd(v.getContext(), new Intent(v.getContext(), CatalogView.class).putExtra("modules", entity.toString()));
				else if (entity instanceof JSONArray)
				{
					if (((JSONArray) entity).length() > 0)
					{
						Symphony.displayLargeAd(v.getContext(), new Intent(v.getContext(), Parallel.class).putExtra("subjects", entity.toString()));
					}
					else Symphony.displayLargeAd(v.getContext(), null);
				}
			});
		}
	}
}
