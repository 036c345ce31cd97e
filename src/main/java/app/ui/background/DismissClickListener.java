package app.ui.background;

import android.content.DialogInterface;

import app.fragments.ChatsFragment;
import app.fragments.LikesFragment;
import app.fragments.ProfileFragment;
import app.fragments.SuperLikesFragment;
import selveno.waifinder.activities.CharacterDetailsActivity;
import selveno.waifinder.activities.ChatActivity;
import selveno.waifinder.activities.LoginActivity;
import selveno.waifinder.activities.PreferencesActivity;

/**
 * Every index only cancels the dialog. The constants read into locals are never used, so a new
 * index behaves the same.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int index;

    public DismissClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // An index with no case falls to default, which also cancels, so no index value is
        // rejected.
        switch (index) {
            case 0: {
                int UNSET_VALUE = CharacterDetailsActivity.UNSET_VALUE;
                dialogInterface.cancel();
                break;
            }
            case 1: {
                int UNSET_VALUE = CharacterDetailsActivity.UNSET_VALUE;
                dialogInterface.cancel();
                break;
            }
            case 2: {
                int UNSET_VALUE = ChatActivity.UNSET_VALUE;
                dialogInterface.cancel();
                break;
            }
            case 3: {
                int UNSET_VALUE = LoginActivity.UNSET_VALUE;
                dialogInterface.cancel();
                break;
            }
            case 4: {
                int UNSET_VALUE = PreferencesActivity.UNSET_VALUE;
                dialogInterface.cancel();
                break;
            }
            case 5: {
                int UNSET_VALUE = PreferencesActivity.UNSET_VALUE;
                dialogInterface.cancel();
                break;
            }
            case 6: {
                int DEFAULT_MODE = ChatsFragment.STATE_NONE;
                dialogInterface.cancel();
                break;
            }
            case 7: {
                int DEFAULT_MODE = LikesFragment.DEFAULT_MODE;
                dialogInterface.cancel();
                break;
            }
            case 8: {
                int DEFAULT_MODE = LikesFragment.DEFAULT_MODE;
                dialogInterface.cancel();
                break;
            }
            case 9: {
                int DEFAULT_POSITION = ProfileFragment.DEFAULT_POSITION;
                dialogInterface.cancel();
                break;
            }
            case 10: {
                int DEFAULT_POSITION = ProfileFragment.DEFAULT_POSITION;
                dialogInterface.cancel();
                break;
            }
            case 11: {
                int DEFAULT_POSITION = ProfileFragment.DEFAULT_POSITION;
                dialogInterface.cancel();
                break;
            }
            case 12: {
                int DEFAULT_POSITION = SuperLikesFragment.DEFAULT_POSITION;
                dialogInterface.cancel();
                break;
            }
            default: {
                int DEFAULT_POSITION = SuperLikesFragment.DEFAULT_POSITION;
                dialogInterface.cancel();
            }
        }
    }
}
