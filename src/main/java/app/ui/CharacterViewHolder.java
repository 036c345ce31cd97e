/*
 * Holds the image, name and chat button of one match row, found once so each bind only sets
 * content.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.floatingactionbutton.FloatingActionButton;

import config.FeatureFlags;
import selveno.waifinder.R;

public final class CharacterViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView name;
    public final FloatingActionButton chatButton;

    public CharacterViewHolder(View itemView) {
        super(itemView);
        this.image = itemView.findViewById(R.id.imageViewCharacter);
        this.name = itemView.findViewById(R.id.textViewName);
        // The button is used right after lookup, so the layout must contain
        // floatingActionButtonChat or the constructor throws.
        this.chatButton = itemView.findViewById(R.id.floatingActionButtonChat);

        // Show the chat button only when chat is enabled.
        this.chatButton.setVisibility(FeatureFlags.chatsEnabled ? View.VISIBLE : View.GONE);
    }
}
