package app.ui.background;

import app.fragments.ChatsFragment;
import app.fragments.ProfileFragment;
import app.network.BackendClient;

import java.util.HashMap;

import org.json.JSONArray;

import session.Session;

/**
 * Work for several screens, picked by kind: 13 stops the chats list's refresh spinner, 14 logs the
 * profile's user out (the stored rows are cleared, then the login screen opens), 16 MainActivity's
 * start-up work (the characters whose chat the user opened, from the backend, count toward the chat
 * limit).
 */
public final class ScreenWork implements Runnable {
    public final Object owner;
    public final int kind;

    public ScreenWork(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                ((ChatsFragment) owner).refreshLayout.setRefreshing(false);
                return;
            case 14:
                ProfileFragment profile = (ProfileFragment) owner;
                // Local data is updated first; logOut is then queued on the UI thread, because
                // this may run off it.
                profile.updateLocalData(true);
                profile.requireActivity().runOnUiThread(profile::logOut);
                return;
            // Any kind other than 13 and 14 runs the start-up work.
            default:
                try {
                    JSONArray chats = BackendClient.request("GET", new HashMap<>(),
                            "https://api.backend.example/chats/" + Session.user.id).getJSONArray("chats");
                    // The lock is held over the whole loop, so no other code locking the list can
                    // interleave with a check and its add. This keeps each id in the list only
                    // once.
                    synchronized (Session.openedChats) {
                        for (int i = 0; i < chats.length(); i++) {
                            Integer characterId = chats.getJSONObject(i).getInt("id_character");
                            if (!Session.openedChats.contains(characterId)) {
                                Session.openedChats.add(characterId);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
