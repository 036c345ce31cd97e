package listener;

import model.Character;

/**
 * Told when a character's row is long pressed.
 */
public interface CharacterClickListener {
    void onLongClick(int position, Character character);
}
