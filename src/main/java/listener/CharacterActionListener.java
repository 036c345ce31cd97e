package listener;

import model.Character2;

/**
 * Told when a character's row or its chat button is tapped.
 */
public interface CharacterActionListener {
    void onAction(Character2 character);
}
