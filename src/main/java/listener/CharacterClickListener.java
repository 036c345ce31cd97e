package listener;

import model.Character2;

/**
 * Told when a character's row is long pressed.
 */
public interface CharacterClickListener {
    void onLongClick(int position, Character2 character);
}
