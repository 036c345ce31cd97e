package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.g0_2;

import java.util.ArrayList;

import listener.CharacterActionListener;
import listener.CharacterClickListener;
import model.Character2;
import selveno.waifinder.R;

/**
 * Binds matched characters to rows and wires card, chat and long-press handlers for each.
 */
public final class CharacterListAdapter extends g0_2 {
    public final Context context;
    public final ArrayList<Character2> characters;

    public final CharacterActionListener onCardClick;
    public final CharacterActionListener onChatClick;
    public final CharacterClickListener onLongClick;

    /**
     * Pages shown so far; it drives the item count in a().
     */
    public int loadedPages = 1;

    public CharacterListAdapter(ArrayList<Character2> characters, Context context, CharacterActionListener onCardClick,
        CharacterActionListener onChatClick, CharacterClickListener onLongClick) {

        this.characters = characters;
        this.context = context;
        this.onCardClick = onCardClick;
        this.onChatClick = onChatClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public e1_2 f(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_match, parent, false);
        CharacterViewHolder characterViewHolder = new CharacterViewHolder(view);
        return characterViewHolder;
    }

    @Override
    public void e(e1_2 holder, int pos) {
        CharacterViewHolder h = (CharacterViewHolder) holder;
        // Loads the image into the row, reusing the holder's ImageView.
        com.bumptech.glide.b_2.e(this.context).l(this.characters.get(pos).imageUrl).A(n2.c_2.b())
                .t(r2.e_2.s()).w(h.image);

        String name = this.characters.get(pos).name;
        h.name.setText(name);

        Character2 character = this.characters.get(pos);
        // Kind 0 sends a card tap to onCardClick; kind 1 below sends a chat tap to onChatClick.
        ActionClickListener cardListener = new ActionClickListener(this.onCardClick, character, pos, 0);

        View view = h.a;
        view.setOnClickListener(cardListener);

        CharacterLongClickListener longClickListener = new CharacterLongClickListener(this.onLongClick, character, pos);
        view.setOnLongClickListener(longClickListener);

        ActionClickListener chatListener = new ActionClickListener(this.onChatClick, character, pos, 1);
        ((CharacterViewHolder) holder).chatButton.setOnClickListener(chatListener);

    }

    @Override
    public int a() {
        // Shows every item when loadedPages*50 exceeds the size, else loadedPages*10: with one
        // page, 30 items shows 30, but 80 items shows 10.
        return loadedPages * 50 > this.characters.size() ? this.characters.size() : loadedPages * 10;
    }
}
