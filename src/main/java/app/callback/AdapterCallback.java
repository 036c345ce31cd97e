package app.callback;

import listener.CharacterClickListener;

import model.Character;

/**
 * The chats list's long press (kind 23): a chat is not deleted from the list, so it does nothing.
 */
public final class AdapterCallback implements CharacterClickListener {
    public final int kind;

    public AdapterCallback(int kind) {
        this.kind = kind;
    }

    /**
     * The kind is never read here, so every long press is ignored whatever the position.
     */
    @Override
    public void onLongClick(int position, Character character) {
    }
}
