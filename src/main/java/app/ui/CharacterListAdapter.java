/*
 * Feeds a RecyclerView of matched characters, showing each as a circle-cropped image and a name.
 * Each row gets three actions: a tap on the card, a long press, and the chat button. Card taps go
 * through ActionClickListener with kind 0, chat taps with kind 1, and long presses through
 * CharacterLongClickListener. loadedPages caps the rows shown at 50 per page.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import listener.CharacterActionListener;
import listener.CharacterClickListener;
import model.Character;
import selveno.waifinder.R;

public final class CharacterListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<Character> characters;

    public final CharacterActionListener onCardClick;
    public final CharacterActionListener onChatClick;
    public final CharacterClickListener onLongClick;

    /**
     * Starts at one page, so at most 50 rows show until a caller raises it.
     */
    public int loadedPages = 1;

    public CharacterListAdapter(ArrayList<Character> characters, Context context, CharacterActionListener onCardClick,
        CharacterActionListener onChatClick, CharacterClickListener onLongClick) {

        this.characters = characters;
        this.context = context;
        this.onCardClick = onCardClick;
        this.onChatClick = onChatClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_match, parent, false);
        CharacterViewHolder characterViewHolder = new CharacterViewHolder(view);
        return characterViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        CharacterViewHolder h = (CharacterViewHolder) holder;
        // Glide binds the load to this context and targets the holder's image, so a recycled row's
        // older request for that view is replaced.
        Glide.with(this.context).load(this.characters.get(pos).imageUrl).transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.circleCropTransform()).into(h.image);

        String name = this.characters.get(pos).name;
        h.name.setText(name);

        Character character = this.characters.get(pos);
        // Listeners are rebuilt on every bind so a recycled row carries the character and position
        // it now shows.
        ActionClickListener cardListener = new ActionClickListener(this.onCardClick, character, pos, 0);

        View view = h.itemView;
        view.setOnClickListener(cardListener);

        CharacterLongClickListener longClickListener = new CharacterLongClickListener(this.onLongClick, character, pos);
        view.setOnLongClickListener(longClickListener);

        // Set even when CharacterViewHolder has hidden the chat button because chat is disabled.
        ActionClickListener chatListener = new ActionClickListener(this.onChatClick, character, pos, 1);
        ((CharacterViewHolder) holder).chatButton.setOnClickListener(chatListener);

    }

    @Override
    public int getItemCount() {
        // Shows every item when loadedPages*50 exceeds the size, else loadedPages*50: with one
        // page, 30 items shows 30, and 80 items shows 50.
        return loadedPages * 50 > this.characters.size() ? this.characters.size() : loadedPages * 50;
    }
}
