package model;

/**
 * One chat message; type 1 when the user sent it.
 */
public final class ChatMessage {
    public final String text;
    /**
     * Any type other than 1 is a message the user did not send.
     */
    public final int type;

    public ChatMessage(String text, int type) {
        this.text = text;
        this.type = type;
    }
}
