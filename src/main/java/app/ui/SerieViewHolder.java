/*
 * Holds the image, name and add or remove button of one serie row, found once per inflated view so
 * SerieAdapter's binds only set content and listeners.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.floatingactionbutton.FloatingActionButton;

import selveno.waifinder.R;

public final class SerieViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView name;
    public final FloatingActionButton addButton;

    public SerieViewHolder(View itemView) {
        super(itemView);
        this.image = itemView.findViewById(R.id.imageViewSerie);
        this.name = itemView.findViewById(R.id.textViewName);
        this.addButton = itemView.findViewById(R.id.floatingActionButton);
    }
}
