package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.g0_2;

import b0.i_2;

import callback.ActionHolder;

import java.util.ArrayList;

import listener.SerieActionListener;
import model.Character;
import selveno.waifinder.R;

/**
 * Binds series to rows; the button's icon and its action both follow each serie's preference
 * status.
 */
public final class SerieAdapter extends g0_2 {
    public final Context context;
    public final ArrayList<Character> series;
    public final SerieActionListener listener;
    public int loadedPages = 1;

    public SerieAdapter(ArrayList<Character> series, Context context, ActionHolder listener) {
        this.series = series;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public e1_2 f(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_serie, parent, false);
        SerieViewHolder serieViewHolder = new SerieViewHolder(view);
        return serieViewHolder;
    }

    @Override
    public void e(e1_2 holder, int position) {
        SerieViewHolder h = (SerieViewHolder) holder;

        com.bumptech.glide.b_2.e(this.context).l(this.series.get(position).imageUrl).A(n2.c_2.b())
                .t(r2.e_2.s()).w(h.image);

        String name = this.series.get(position).name;
        h.name.setText(name);

        Resources res = this.context.getResources();

        // Status 1 means already preferred, so the delete icon shows; any other value shows the
        // favorite icon.
        int icon = this.series.get(position).preferenceStatus == 1 ? R.drawable.delete : R.drawable.favorite;
        Drawable addIcon = i_2.a(res, icon, null);
        h.addButton.setImageDrawable(addIcon);

        Character serie = this.series.get(position);

        // Kind 2 falls to the serie branch of ActionClickListener, which asks before toggling the
        // preference.
        ActionClickListener listener = new ActionClickListener(this.listener, serie, position, 2);
        h.addButton.setOnClickListener(listener);

    }

    @Override
    public int a() {
        // Same rule as the character list: with one page, 40 series shows 40, but 60 series shows
        // 10.
        return loadedPages * 50 > this.series.size() ? this.series.size() : loadedPages * 10;
    }
}
