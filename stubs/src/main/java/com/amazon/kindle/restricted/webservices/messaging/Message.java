// Stand-in for the device's server messaging service: a message of a topic with a payload.
package com.amazon.kindle.restricted.webservices.messaging;

/**
 * A message to or from the store's servers: a topic and a payload, whose text form is Base64.
 */
public class Message {
    private static int nextId = 1;

    private final String id;
    private final String topic;
    private final byte[] payload;

    public Message(String topic, byte[] payload) {
        synchronized (Message.class) {
            this.id = String.valueOf(nextId++);
        }
        this.topic = topic;
        this.payload = payload;
    }

    public String getId() { return id; }
    public String getTopic() { return topic; }
    /** @return the payload in Base64, or null */
    public String getPayload() {
        return payload == null ? null : java.util.Base64.getEncoder().encodeToString(payload);
    }
}
