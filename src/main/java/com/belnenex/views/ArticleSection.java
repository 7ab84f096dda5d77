/*
 * Builds one article section from a heading, an image URL and paragraph text, inflating its layout
 * into itself and requesting a medium ad for the section's own slot.
 */
package com.belnenex.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnenex.R;
import com.belnenex.orchestra.Symphony;
import com.squareup.picasso.Picasso;

public class ArticleSection extends LinearLayout
{
	public ArticleSection(Context context)
	{
		super(context);
	}

	public ArticleSection(Context context, String heading, String figure, String paragraph)
	{
		super(context);
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.article_section, this, true);

		TextView headingView = findViewById(R.id.article_section_heading);
		ImageView figureView = findViewById(R.id.article_section_figure);
		TextView paragraphView = findViewById(R.id.article_section_paragraph);

		// An empty heading hides its view. An empty figure leaves the image view as inflated,
		// without hiding it.
		if (!heading.isEmpty()) headingView.setText(heading);
		else headingView.setVisibility(View.GONE);
		// Picasso loads the figure asynchronously and shows the launcher icon if the load fails.
		if (!figure.isEmpty()) Picasso.get().load(figure).error(R.mipmap.ic_launcher).into(figureView);
		paragraphView.setText(paragraph);
		Symphony.displayMediumAd(findViewById(R.id.medium_space));
	}
}
