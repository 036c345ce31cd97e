package app.ui;

import android.view.View;

import listener.CharacterClickListener;
import model.Character;

/**
 * Reports a long press with its bound position and character, then returns true so the event is
 * consumed and the row's click does not follow.
 */
public final class CharacterLongClickListener implements View.OnLongClickListener {
    public final CharacterClickListener listener;
    public final Character character;
    public final int position;

    public CharacterLongClickListener(CharacterClickListener listener, Character character, int position) {
        this.listener = listener;
        this.character = character;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        this.listener.onLongClick(this.position, this.character);

        return true;
    }
}
