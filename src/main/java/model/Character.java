package model;

import java.io.Serializable;

/**
 * A character: a card to swipe, a like or super like, a chat partner. matchId is the match it
 * belongs to in the lists.
 */
public final class Character implements Serializable {
    public final int id;
    public final String name;
    public final String imageUrl;
    public final String description;
    /**
     * Mutable and left out of equals and hashCode, so it can change without moving the character
     * within a hash set.
     */
    public int matchId;

    public Character(int id, String name, String imageUrl, String description) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.description = description;
    }

    /** One character is one id, whichever copy of it a list holds. */
    @Override
    public boolean equals(Object other) {
        return other instanceof Character && ((Character) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
