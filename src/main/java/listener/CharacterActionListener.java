package listener;

import model.Character;

/**
 * Told when a character's row or its chat button is tapped.
 */
public interface CharacterActionListener {
    /**
     * One callback serves both row and chat-button taps, so it cannot tell them apart.
     */
    void onAction(Character character);
}
