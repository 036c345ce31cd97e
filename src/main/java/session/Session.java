package session;

import java.util.ArrayList;

import app.model.User;

/**
 * What the app knows of the signed-in user while it runs.
 */
public final class Session {
    /** The signed-in user, or null. */
    public static volatile User user;
    /** The ids of the characters whose chat the user opened; the chat limit counts them. */
    public static final ArrayList<Integer> openedChats = new ArrayList<>();

    /**
     * The class holds only static state and is never instantiated.
     */
    private Session() {
    }
}
