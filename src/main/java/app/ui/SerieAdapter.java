/*
 * Lists series in a RecyclerView, each as a circle-cropped image, a name and a button whose icon
 * shows whether the serie is already a preference. The button goes through ActionClickListener
 * with kind 2. That class treats the stored listener as a serie listener and an ActionHolder and
 * opens the add or delete dialog. The row count is capped in pages of 50, as in the character
 * list.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import actions.ActionHolder;

import java.util.ArrayList;

import listener.SerieActionListener;
import app.models.Serie;
import selveno.waifinder.R;

public final class SerieAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<Serie> series;
    public final SerieActionListener listener;
    public int loadedPages = 1;

    /**
     * An ActionHolder is stored as a SerieActionListener with no cast, so ActionHolder must be a
     * subtype of it; ActionClickListener later casts it back to ActionHolder.
     */
    public SerieAdapter(ArrayList<Serie> series, Context context, ActionHolder listener) {
        this.series = series;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_serie, parent, false);
        SerieViewHolder serieViewHolder = new SerieViewHolder(view);
        return serieViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SerieViewHolder h = (SerieViewHolder) holder;

        Glide.with(this.context).load(this.series.get(position).imageUrl).transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.circleCropTransform()).into(h.image);

        String name = this.series.get(position).name;
        h.name.setText(name);

        Resources res = this.context.getResources();

        // Status 1 shows the delete icon, matching the delete prompt opened for that status; any
        // other status shows the favorite icon.
        int icon = this.series.get(position).preferenceStatus == 1 ? R.drawable.delete : R.drawable.favorite;
        Drawable addIcon = ResourcesCompat.getDrawable(res, icon, null);
        h.addButton.setImageDrawable(addIcon);

        Serie serie = this.series.get(position);

        // Kind 2 is neither 0 nor 1, which sends the click to ActionClickListener's serie branch.
        ActionClickListener listener = new ActionClickListener(this.listener, serie, position, 2);
        h.addButton.setOnClickListener(listener);

    }

    @Override
    public int getItemCount() {
        // Same rule as the character list: with one page, 40 series shows 40, and 60 series shows
        // 50.
        return loadedPages * 50 > this.series.size() ? this.series.size() : loadedPages * 50;
    }
}
