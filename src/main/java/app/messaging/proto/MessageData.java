/*
 * Immutable record of one message's metadata and raw payload, with its kind, platform and event
 * typed through the proto enums.
 */
package app.messaging.proto;

public final class MessageData {
    public final String analyticsLabel;
    public final String collapseKey;
    public final MessageEvent eventType;
    public final SdkPlatform platform;
    public final String messageId;
    public final MessageType messageType;
    public final String packageName;
    public final String rawPayload;
    public final String sender;
    public final String to;
    public final long timestamp;
    public final int ttl;

    /**
     * The arguments come in a different order from the field declarations. ttl sits between
     * collapseKey and to, and eventType comes before analyticsLabel, so callers must follow this
     * parameter order.
     */
    public MessageData(long timestamp, String messageId, String sender, MessageType messageType, SdkPlatform platform, String packageName, String collapseKey, int ttl, String to, MessageEvent eventType, String analyticsLabel, String rawPayload) {
        this.timestamp = timestamp;
        this.messageId = messageId;
        this.sender = sender;
        this.messageType = messageType;
        this.platform = platform;
        this.packageName = packageName;
        this.collapseKey = collapseKey;
        this.ttl = ttl;
        this.to = to;
        this.eventType = eventType;
        this.analyticsLabel = analyticsLabel;
        this.rawPayload = rawPayload;
    }
}
