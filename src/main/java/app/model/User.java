package app.model;

import java.util.ArrayList;

import session.Session;

/**
 * A signed-in user as the backend answers the login, with the password typed and the series in
 * the user's preferences.
 */
public final class User {
    public int id;
    public String name;
    public String email;
    /** The characters wanted: 1 waifus, 0 husbandos, 2 both. */
    public int gender;
    public int login;
    public String token;
    /**
     * This is the password as typed, kept in memory.
     */
    public String password;
    public ArrayList<Preference> preferences;
    /**
     * ActionHolder compares a new push token with this one and sends only a changed token.
     */
    public String deviceToken;

    public User(int id, String name, String email, int gender, int login, String token, String password,
            ArrayList<Preference> preferences, String deviceToken) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.gender = gender;
        this.login = login;
        this.token = token;
        this.password = password;
        this.preferences = preferences;
        this.deviceToken = deviceToken;
    }

    /** Keeps this user, with its changes, as the session's user. */
    public void save() {
        // The session holds this object, not a copy, so later changes to it show through
        // Session.user.
        Session.user = this;
    }
}
