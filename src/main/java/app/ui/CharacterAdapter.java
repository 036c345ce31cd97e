/*
 * Shows characters as cards in an ArrayAdapter, inflating card_content and filling each card with
 * the character's image through Glide and its name. The constructor passes no items to the
 * ArrayAdapter superclass. For that reason count, item, emptiness and removal are overridden to
 * work on the visible copy.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import model.Character;
import selveno.waifinder.R;

/**
 * Keeps the full character list alongside a visible copy; removals only shrink the copy, and
 * count, item and view lookups read the copy too.
 */
public final class CharacterAdapter extends ArrayAdapter {
    public final Context context;
    /**
     * Only the reference to the caller's list is kept, and remove never touches it, so it still
     * holds every character passed in.
     */
    public final ArrayList<Character> characters;
    public ArrayList<Character> visibleCharacters;

    public CharacterAdapter(Context context, ArrayList<Character> characters) {
        super(context, R.layout.card_content);
        this.context = context;
        this.characters = characters;
        // A separate list, so later changes to the caller's list do not reach what is shown.
        this.visibleCharacters = new ArrayList<>();

        // Adding all the characters to the visible list.
        this.visibleCharacters.addAll(characters);
    }

    @Override
    public int getCount() {
        return this.visibleCharacters.size();
    }

    @Override
    public Object getItem(int position) {
        return this.visibleCharacters.get(position);
    }

    /**
     * Emptiness follows the visible list, like getCount.
     */
    @Override
    public boolean isEmpty() {
        return this.visibleCharacters.isEmpty();
    }

    @Override
    public void remove(Object o) {
        // Removes the first element equal to o, or nothing if none matches; no change notification
        // is sent here.
        this.visibleCharacters.remove((Character) o);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // position indexes the visible list, so it must be below getCount.
        Character character = this.visibleCharacters.get(position);

        // Initing a view.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // If the inflater service is missing, convertView stays null and null is returned.
            if (layoutInflater != null) {
                convertView = layoutInflater.inflate(R.layout.card_content, parent, false);
            }
        }

        if (convertView != null) {
            ImageView characterImageView = convertView.findViewById(R.id.imageViewCharacterImage);
            Glide.with(this.context).load(character.imageUrl).centerCrop().into(characterImageView);

            TextView characterNameTextView = convertView.findViewById(R.id.textViewCharacterName);
            characterNameTextView.setText(character.name);
        }

        return convertView;
    }
}
