package app.models;

import java.io.Serializable;

/**
 * A serie (an anime a character appears in); preferenceStatus is 1 while it is in the user's
 * preferences.
 */
public final class Serie implements Serializable {
    public final int id;
    public final String name;
    public final String url;
    public final String imageUrl;
    public final int type;
    /**
     * This is the only field that is not final, so preference status can change without building a
     * new Serie.
     */
    public int preferenceStatus;

    public Serie(int id, String name, String url, String imageUrl, int type, int preferenceStatus) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.imageUrl = imageUrl;
        this.type = type;
        this.preferenceStatus = preferenceStatus;
    }
}
