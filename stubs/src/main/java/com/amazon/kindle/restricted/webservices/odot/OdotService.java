// Stand-in for the device's metrics message (odot) service: messages for the maker's servers are dropped (no server here).
package com.amazon.kindle.restricted.webservices.odot;

public class OdotService {
    public void send(String topic, byte[] payload, DeliveryOptions options) { }
    public void sendMessage(String topic, byte[] payload, DeliveryOptions options) { send(topic, payload, options); }
    public void a(String topic, byte[] payload, DeliveryOptions options) { send(topic, payload, options); }
    public void enqueueMessage(String topic, byte[] payload, Object options) { }
    public void enqueue(String topic, byte[] payload, OdotMessageOptions options) throws OdotException { }
    public void sendMessage(Message message, Object options) { }
}
