/*
 * RecyclerView adapter that shows subject JSON objects as cards with a title and image, mixing in
 * ad cards. The constructor builds a padded copy of the subjects where null entries mark ad slots.
 * getItemViewType maps those nulls to AD_TYPE, and onCreateViewHolder fills ad cards through
 * Symphony.displayMediumAd. Tapping a subject card passes its JSON string to ArticleView through
 * Symphony.displayLargeAd.
 */
package com.belnenex.views;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belnenex.R;
import com.belnenex.orchestra.JsonTools;
import com.belnenex.orchestra.Symphony;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;

public class MechanismController extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int AD_TYPE = 1;
    private final JSONArray subjects;

    // Copies the subjects, inserting a null ad slot every "collection" items
    public MechanismController(JSONArray subjects) {
        this.subjects = new JSONArray();
        // The interval is read from config frequency.collection and defaults to 3. Example with 7
        // subjects and interval 3: S0 S1 S2 null S3 S4 S5 null S6, giving 9 items. The i > 0 check
        // keeps an ad from coming first, and an interval of 0 or less adds no ads.
        int adInterval = JsonTools.intFromObj("collection", JsonTools.objFromObj("frequency", Symphony.config), 3);
        for (int i = 0; i < subjects.length(); i++) {
            if (i > 0) {
                if (adInterval > 0 && (i % adInterval == 0)) {
                    this.subjects.put(null);
                }
            }
            this.subjects.put(JsonTools.objFromArr(i, subjects));
        }
        // Stable IDs are just positions in the padded list, as getItemId shows.
        setHasStableIds(true);
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries inserted by the constructor are the ad slots.
        return this.subjects.isNull(position) ? AD_TYPE : 0;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            CardView v = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.native_card, parent, false);
            LinearLayout nativeAdLay = v.findViewById(R.id.medium_space);
            // onBindViewHolder does nothing for ad holders, so ad content is loaded only here,
            // when the card is created.
            Symphony.displayMediumAd(nativeAdLay);
            return new NativeHolder(v);
        } else {
            CardView v = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.board_parallel, parent, false);
            return new SubjectHolder(v);
        }

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubjectHolder) {
            SubjectHolder subjectHolder = (SubjectHolder) holder;
            subjectHolder.textView.setText(JsonTools.strFromObj("title", JsonTools.objFromArr(position, subjects)));
            // Positions index the padded list, so titles and images line up with the ad gaps. An
            // empty image, a pending load and a failed load all show the launcher icon.
            if (!JsonTools.strFromObj("image", JsonTools.objFromArr(position, subjects)).isEmpty()) {
                Picasso.get().load(JsonTools.strFromObj("image", JsonTools.objFromArr(position, subjects))).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(subjectHolder.imageView);
            } else {
                Picasso.get().load(R.mipmap.ic_launcher).into(subjectHolder.imageView);
            }
        }
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return this.subjects.length();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class SubjectHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;

        SubjectHolder(CardView v) {
            super(v);
            textView = v.findViewById(R.id.crd_txt);
            imageView = v.findViewById(R.id.crd_img);
            // The position is read at click time, so the right subject is sent even after the
            // holder has been rebound.
            v.setOnClickListener((View m) -> Symphony.displayLargeAd(m.getContext(), new Intent(m.getContext(), ArticleView.class).putExtra("subject", JsonTools.objFromArr(getAbsoluteAdapterPosition(), subjects).toString())));
        }
    }

    /**
     * Holds no view references, because ad cards are never rebound.
     */
    static class NativeHolder extends RecyclerView.ViewHolder {
        NativeHolder(View v) {
            super(v);
        }
    }
}
