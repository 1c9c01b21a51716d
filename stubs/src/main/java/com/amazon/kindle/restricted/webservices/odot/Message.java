// Stand-in for the device's webservices host API (webservices.odot): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.odot;

public class Message {
    public Object getId() { return null; }
    public Object getPayload() { return null; }
    public Object getTopic() { return null; }
    public Message(String topic, byte[] payload) {
    }
}
